import java.util.Calendar;

/**
 * The response is day/month/year without zero padding, so a day below 10 prints as one digit.
 */
public class DateServer extends Server {
	Calendar calendari;

	public DateServer(int id, String nom) throws MevaExcepcio {
		super(id, nom);
		startCalendari();
	}

	public void startCalendari() {
		calendari = Calendar.getInstance();
	}

	private Calendar getCalendari() {
		return calendari;
	}

	public String getResponse(String[] args) throws NetException {
		String resposta;
		// La data es la del moment de la peticio
		startCalendari();
		// El format de data és: Dia/Mes/Any
		resposta = getDia() + "/" + getMes() + "/" + getAny();
		return resposta;
	}

	/**
	 * getResponse replaces calendari as a side effect. On NetException the message is printed and
	 * "" is returned.
	 */
	public String toString() {
		try {
			return "[" + this.getId() + "] " + this.getNom() +
					" [" + this.getResponse(null) + "]";
		} catch (NetException e) {
			System.out.println("[NetException] El calendari no existeix!");
			return "";
		}
	}

	public boolean equals(Object ob) {
		// Utilitzem el mateix equals de la classe pare
		return super.equals(ob);
	}

	// Metodes internals
	public String getDia() throws NetException {
		String dia;

		if (getCalendari() != null) {
			// Per indicar que volem obtenir el dia utilitzem la constant Calendar.DAY_OF_MONTH
			dia = "" + getCalendari().get(Calendar.DAY_OF_MONTH);
		} else {
			throw new NetException("El calendari no existeix!");
		}

		return dia;
	}

	public String getMes() throws NetException {
		String mes;

		if (getCalendari() != null) {
			// Per indicar que volem obtenir el mes utilitzem la constant Calendar.MONTH
			// Els mesos van de 0 a 11, per això sumem 1
			mes = "" + (getCalendari().get(Calendar.MONTH) + 1);
		} else {
			throw new NetException("El calendari no existeix!");
		}
		return mes;
	}

	public String getAny() throws NetException {
		String any;

		if (getCalendari() != null) {
			// Per indicar que volem obtenir l'any utilitzem la constant Calendar.YEAR
			any = "" + getCalendari().get(Calendar.YEAR);
		} else {
			throw new NetException("El calendari no existeix!");
		}

		return any;
	}
}
