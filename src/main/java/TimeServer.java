import java.util.Calendar;

/**
	Classe que hereda les propietats i metodes de Servidor i
	que mostra l'horari actual
*/
public class TimeServer extends Server {
	/** Creem l'atribut Calendari
	*/
	Calendar calendari;
	
	// Creem el constructor amb el que heretem les propietats i metodes de Servidor
	/**
	* @param id Id del servidor
	* @param nom Nom del servidor
	* @throws MevaExcepcio Excepcio gestionada per defecte
	*/
	public TimeServer(int id, String nom) throws MevaExcepcio {
		// Cridem al constructor pare
        super(id, nom);
		// I inicialitzem el calendari
		this.startCalendari();
	}
	
	/**
		Inicialitza el calendari amb la data i hora actuals
	*/
	public void startCalendari() {
		// Takes a fresh snapshot of the current time. getResponse calls this on every request, so
		// the stored calendar is replaced each time.
		this.calendari = Calendar.getInstance();
	}
	
	private Calendar getCalendari() {
		return this.calendari;
	}
	
	
	
    /**
    * Métode que realitza la petició
    * @param args Les opcions disponible per la resposta
	* @return String amb la resposta
	* @throws NetException Si la resposta contemé algún error la cridada al métode la gestiona
    */
	public String getResponse(String[] args) throws NetException {
		// args is ignored, so null is accepted. Fields are not zero padded: 9:05:07 prints as
		// "9:5:7".
		String resposta;
		
		// L'hora es la del moment de la peticio
		this.startCalendari();
		// El format de l'hora és en Hores:Minuts:Segons
		resposta = this.getHora() + ":" + this.getMinuts() + ":" + this.getSegons();

		return resposta;
	}
	
	
	// Métode toString heretat modificat per incloure el calendari
    public String toString() {
		// Calling getResponse replaces calendari. On NetException the message is printed and "" is
		// returned.
		try {
			return "[" +this.getId() + "] " + this.getNom() +
					" ["+this.getResponse(null)+"]";
		} catch (NetException e) {
			System.out.println("[NetException] El calendari no existeix!");
			return "";
		}
    }

	// Métode equals heretat
    public boolean equals(Object ob) {
		// Utilitzo el mateix equals de la classe pare tot i que no és imprescindible
        return super.equals(ob);
    }
	
	
	// Mètodes internals
	
	/**
		Método que retorna l'hora actual
		@return hora L'hora actual
		@throws NetException Si la resposta contemé algún error la cridada al métode la gestiona
	*/
	public String getHora() throws NetException {
		String hora;

		if (this.getCalendari() != null) {
			// HOUR_OF_DAY gives 0 to 23, not the 12-hour value.
			hora = "" + this.getCalendari().get(Calendar.HOUR_OF_DAY);
		} else {
			throw new NetException("El calendari no existeix!");
		}
		
		return hora;
	}

	/**
		Método que retorna els minuts actuals
		@return minuts Els minuts actuals
		@throws NetException Si la resposta contemé algún error la cridada al métode la gestiona
	*/
	public String getMinuts() throws NetException {
		String minuts;

		if (this.getCalendari() != null) {
			// Per indicar que volem obtenir els minuts utilitzem la constant Calendar.MINUTE
			minuts = "" + this.getCalendari().get(Calendar.MINUTE);
		} else {
			throw new NetException("El calendari no existeix!");
		}
		return minuts;
	}

	/**
		Método que retorna els segons actuals
		@return segons Els segons actuals
		@throws NetException Si la resposta contemé algún error la cridada al métode la gestiona
	*/
	public String getSegons() throws NetException {
		String segons;

		if (this.getCalendari() != null) {
			// Per indicar que volem obtenir els segons utilitzem la constant Calendar.SECOND
			segons = "" + this.getCalendari().get(Calendar.SECOND);
		} else {
			throw new NetException("El calendari no existeix!");
		}
		return segons;
	}
}
