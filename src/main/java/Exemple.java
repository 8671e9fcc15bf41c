import java.util.ArrayList;
import java.util.Date;

import aldara.Producte;
import beans.FormulariAfegirBean;
import beans.LlibreBean;
import data.Data;
import examen.Salud;
import logica.UsuariBD;
import seldania.Semafor;

/**
	Exemple de les classes que cap programa no fa servir.
	Necessita la base de dades bdllibres i l'origen ODBC BDllibres (vegeu el README)
*/
public class Exemple {

	/**
	 * Steps run in order and any exception ends main, so a failure in one example stops every
	 * example after it, including the database ones.
	 */
	public static void main(String[] args) throws Exception {
		// Els servidors d'hora i de data
		System.out.println(new TimeServer(1, "Mac"));
		System.out.println(new DateServer(2, "Amiga"));

		// Un producte que no caduca i un que si
		System.out.println(new Producte(1.5f, "P1", "Pa"));
		System.out.println(new Producte(0.9f, "P2", "Llet", new Date()));

		// Una data: el seu nom, el dia seguent i el signe
		Data dia = new Data(24, 6, 2025);
		System.out.println(dia.escriure() + ", l'endema " + dia.seguent() + ", signe " + dia.horoscop());

		// Un semafor que canvia de color
		Semafor semafor = new Semafor();
		semafor.color();
		semafor.canviDeColor();
		semafor.color();

		// Un cub i un mutant
		ValvaVik.Cub cub = new ValvaVik.Cub(3);
		cub.setUnitats("cm");
		System.out.println(cub + ", volum " + cub.volum() + ". " + new ValvaVik.Mutante().habla());

		// Els llibres afegits al formulari
		ArrayList<LlibreBean> llibres = new ArrayList<LlibreBean>();
		llibres.add(new LlibreBean("0131872486", "2"));
		llibres.add(new LlibreBean("8420541125", "1"));
		FormulariAfegirBean formulari = new FormulariAfegirBean();
		formulari.setLlibresAfegits(llibres);
		System.out.println(formulari.getLlibresAfegits());

		// Els titols de la taula llibres, per l'origen de dades ODBC BDllibres
		BD bd = new BD("ACCESS", "", 0, "BDllibres", "", "");
		// The result is printed before desconecta, because a JDBC result set can no longer be read
		// once its connection is closed.
		bd.mostrarResultat(bd.consulta("SELECT titol FROM llibres"));
		bd.desconecta();

		// L'usuari demo de la taula usuaris
		UsuariBD usuari = new UsuariBD();
		System.out.println("Usuari " + usuari.getUsuari() + ", clau " + usuari.getClau());

		// Un index de massa corporal, desat a la taula salud
		examen.BD bdSalud = new examen.BD("MYSQL", "127.0.0.1", 3306, "bdllibres", "root", "");
		// 70 and 1.75 give 70 / 1.75² ≈ 22.86, the same figures the tests check.
		Salud salud = new Salud("demo", 70f, 1.75f, bdSalud);
		System.out.println("IMC " + salud.getImc() + ": " + salud.getMissatgeImc() + ", desat: " + salud.insereixRegistre());
		// bdSalud is its own connection, separate from bd, so it is closed separately.
		bdSalud.desconecta();
	}
}
