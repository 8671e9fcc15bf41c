/*
 * Wraps one JDBC Connection to either MySQL or an ODBC data source. It builds the URL from
 * hostname, port, database name and credentials, and connects from the constructor. The conectat
 * flag guards conecta and desconecta, so repeated calls neither reopen nor reclose. consulta runs
 * queries and keeps the last ResultSet, while consultaModificacio runs updates. importa and
 * importaInstruccions split SQL text on semicolons and run the statements as one batch with
 * autocommit off. They then commit or roll back the whole batch and restore the previous
 * autocommit setting.
 */
package examen;

import com.mysql.jdbc.Driver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Arrays;

public class BD {

	/**
	 * URL is derived by setURL from the other fields; the setters do not rebuild it.
	 */
	protected String hostname, DBName, login, password, URL;
	protected Connection conexio;
	protected int port;
	/**
	 * True only between a successful conecta and desconecta.
	 */
	protected boolean conectat = false;
	protected ResultSet resultats;
	public static enum tipusBD {MYSQL,ACCESS}; 	
	protected tipusBD tipus=tipusBD.MYSQL;
	

	public BD(String tipus, String hostname, int port, String DBName, String login, String password) throws Exception {
		// Any other string after uppercasing, such as "access" or "oracle", takes the ODBC path,
		// which ignores hostname and port.
		tipus=tipus.toUpperCase();
		if(tipus.equals("MYSQL")){
			this.conectaGeneric(hostname, port, DBName, login, password);
		}else{
			this.conectaAccess(DBName, login, password);
		}
	}
	
	public BD(tipusBD tipus, String hostname, int port, String DBName, String login, String password) throws Exception {
		switch(tipus){
			case MYSQL : this.conectaGeneric(hostname, port, DBName, login, password); break;
			// Covers ACCESS.
			default: this.conectaAccess(DBName, login, password); break;
		}
	}
	
	private void conectaGeneric(String hostname, int port, String DBName, String login, String password) throws Exception{

			// tipus must be set before setURL, because it picks the URL format.
			this.tipus=tipusBD.MYSQL;
			this.setHostname(hostname);
			this.setPort(port);
			this.setDBName(DBName);
			this.setLogin(login);
			this.setPassword(password);
			this.setURL();
			this.conecta();

	}
	
	private void conectaAccess(String DBName, String login, String password) throws Exception{
		this.tipus=tipusBD.ACCESS;
		// hostname and port here are the fields' current values, not parameters; the ODBC URL does
		// not use them.
		this.setHostname(hostname);
		this.setPort(port);
		this.setDBName(DBName);
		this.setLogin(login);
		this.setPassword(password);
		this.setURL();
		this.conecta();
	}
		
	
	public void setAutoComit(boolean autoComit) throws Exception {
		this.conexio.setAutoCommit(autoComit);

	}

	public boolean getAutoComit() throws Exception {
		return this.conexio.getAutoCommit();
	}

	public void commit() throws Exception {
		this.conexio.commit();
	}

	public void rollback() throws Exception {
		this.conexio.rollback();
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return this.hostname;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Returns the int port as a float; setURL casts it back so the URL shows 3306 rather than
	 * 3306.0.
	 */
	public float getPort() {
		return this.port;
	}

	public void setDBName(String DBName) {
		this.DBName = DBName;
	}

	public String getDBName() {
		return this.DBName;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getLogin() {
		return this.login;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return this.password;
	}

	protected void setURL() {
		if(tipus==tipusBD.MYSQL){
		this.URL = "jdbc:mysql://" + this.getHostname() + ":" + (int) this.getPort() + "/" + this.getDBName() + "?"
				+ "user=" + this.getLogin() + "&password=" + this.getPassword();
		}else{
			// With the same values this gives jdbc:odbc:d;UID=u;PWD=p.
			this.URL ="jdbc:odbc:" + this.getDBName() + ";UID=" + this.getLogin() + ";PWD=" + this.getPassword();
		}
	}

	public String getURL() {
		return this.URL;
	}

	public void setConectat(boolean conectat) {
		this.conectat = conectat;
	}

	public boolean getConectat() {
		return this.conectat;
	}

	public void setResultats(ResultSet resultats) {
		this.resultats = resultats;
	}

	public ResultSet getResultats() {
		return this.resultats;
	}

	public boolean conecta() throws Exception {

		boolean conectat = false;
		// Returns true only when this call opened a connection; if already connected it returns
		// false and leaves the connection untouched.
		if (!this.getConectat()) {
			if(this.tipus==tipusBD.MYSQL){
				DriverManager.registerDriver(new Driver());
			}else{
				// Loads the ODBC bridge driver by name, which throws ClassNotFoundException when
				// the class is absent.
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			}
			this.conexio = DriverManager.getConnection(this.getURL());
			if (this.conexio != null) {
				conectat = true;
				this.setConectat(conectat);
			}
		}
		return conectat;

	}

	/**
	 * A failure on close is printed and swallowed; conectat then stays true and false is returned.
	 */
	public boolean desconecta() {
		boolean desconectat = false;
		if (this.getConectat()) {
			try {
				this.conexio.close();
				desconectat = true;
				this.setConectat(!desconectat);
			} catch (Exception e) {
				System.out.println("Excepcio: " + e.getMessage());
			}
		}
		return desconectat;
	}

	public ResultSet consulta(String consulta) throws Exception {
		ResultSet resultat = null;
		// When not connected or given a blank query this returns null rather than throwing;
		// mostrarResultat prints a message for null.
		if (this.getConectat() && !consulta.trim().equals("")) {
			// Closing this Statement would also close the returned ResultSet, so it stays open
			// here.
			Statement sentencia = this.conexio.createStatement();
			resultat = sentencia.executeQuery(consulta);
			this.setResultats(resultat);
		}
		return resultat;
	}

	public boolean consultaModificacio(String consultaModificacio) throws Exception {
		boolean totBe = false;
		if (this.getConectat() && !consultaModificacio.trim().equals("")) {
			Statement sentencia = this.conexio.createStatement();
			try {
				// finally closes the statement even when executeUpdate throws; the exception then
				// propagates and totBe is never set.
				sentencia.executeUpdate(consultaModificacio);
			} finally {
				sentencia.close();
			}
			totBe = true;
		}
		return totBe;
	}

	/**
	 * Prints a tab-separated header of column names, then each row; SQL NULL values print as
	 * "null".
	 */
	public void mostrarResultat(ResultSet resultat) throws Exception {
		String columna;
		if (resultat == null) {
			System.out.println("El resultat es null!!!");
			return;
		}
		ResultSetMetaData metaData = resultat.getMetaData();
		// JDBC column indexes start at 1
		for (int x = 1; x <= metaData.getColumnCount(); x++) {
			columna = metaData.getColumnName(x);
			System.out.print(columna + "\t");
		}
		System.out.println("");
		while (resultat.next()) {
			for (int x = 1; x <= metaData.getColumnCount(); x++) {
				System.out.print(resultat.getString(x) + "\t");
			}
			System.out.println("");
		}
	}

	public boolean importa(String fitxer) throws Exception {
		System.out.println("Accedint a " + fitxer + "...");
		boolean totBe = true;
		boolean autoComitBackup = this.getAutoComit();
		this.setAutoComit(false);
		BufferedReader br = null;
		String linia;
		// Starts with 127 slots and doubles when full, for example 127 to 254.
		String linies[] = new String[127];
		int x, numLinies = 0;

		try {
			System.out.println("--- Llegint arxiu...");
			br = new BufferedReader(new FileReader(fitxer));
			linies[0] = "";
			x = 0;
			while ((linia = br.readLine()) != null) {

				// skip empty lines and comments
				if ((linia.trim().equals("")) || (linia.trim().substring(0, 1).equals("#"))) {
					continue;
				}
				// Each ';' closes the pending statement and starts an empty slot: a line "a; b"
				// gives linies[0]="a;" and leaves " b" for linies[1].
				while (linia.indexOf(";") != -1) {
					linies[x] = linies[x] + linia.trim().substring(0, linia.trim().indexOf(";") + 1);
					System.out.println("Linia #" + x + ": " + linies[x]);
					x++;
					if (x == linies.length) {
						linies = Arrays.copyOf(linies, x * 2);
					}
					linies[x] = "";
					linia = linia.trim().substring(linia.trim().indexOf(";") + 1);
				}
				if (!linia.trim().equals("")) {
					// Text without a ';' is carried with a newline into the next statement, so one
					// statement may span several lines.
					linies[x] = linies[x] + linia + "\n";
				}
			}
			// Counts only statements closed by ';'; text after the last ';' is not executed.
			numLinies = x;
			System.out.println("--- L'arxiu ha estat llegit.");
		} catch (Exception e) {
			System.out.println(e.getMessage());
			System.out.println("L'arxiu no es pot llegir.");
			totBe = false;
		} finally {
			try {
				if (br != null) {
					br.close();
					System.out.println("L'arxiu s'ha tancat.");
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				System.out.println("L'arxiu no s'ha pogut tancar.");
				totBe = false;

			}
		}
		// ---- Executem les linies ----
		if (totBe && linies != null) {
			System.out.println("--- Executant linies...");
			Statement stmt = this.conexio.createStatement();

			for (x = 0; x < numLinies; x++) {
				if (!linies[x].trim().equals("")) {
					stmt.addBatch(linies[x]);
				}
			}
			try {
				// Autocommit is off, so a failure in any batch statement leads to a rollback of
				// the whole batch.
				stmt.executeBatch();
			} catch (Exception e) {
				System.out.println("Error a l'executar les linies.");
				System.out.println(e.getMessage());
				totBe = false;
			}
			stmt.close();

			System.out.println("--- Fi de l'execucio de les linies.");
			if (!totBe) {
				this.rollback();
				System.out.println("Fem rollback.");
			} else {
				this.commit();
				System.out.println("Fem commit.");
			}
		} else {
			totBe = false;
			System.out.println("No es poden executar les linies.");
		}
		// Restores the autocommit setting captured before the import.
		this.setAutoComit(autoComitBackup);
		// ---- Acabem ----
		if (totBe) {
			System.out.println("L'operacio ha resultat satisfactoria.");
		} else {
			System.out.println("L'operacio ha resultat erronea.");
		}
		return totBe;
	}

	/**
	 * Does the same as importa, but takes the SQL as text and writes progress as HTML lines to
	 * out.
	 */
	public boolean importaInstruccions(String instruccions, PrintWriter out) throws Exception {
		boolean totBe = true;
		boolean autoComitBackup = this.getAutoComit();
		this.setAutoComit(false);
		String linies[] = new String[127];
		int x, numLinies = 0;
		String instruccio;

		try {
			// ---- Preparem les linies a executar ----
			out.println("--- Llegint instruccions...<br>");
			linies[0] = "";
			x = 0;
			// skip comment lines, also those just before an instruction
			instruccions = instruccions.replaceAll("(?m)^\\s*#.*$", "");
			// Each pass cuts the text up to and including the next ';', so "a; b;" yields "a;" and
			// then "b;"; text after the last ';' is dropped.
			while (instruccions.indexOf(";") != -1) {
				instruccio = instruccions.substring(0, instruccions.indexOf(";") + 1).trim();
				instruccions = instruccions.substring(instruccions.indexOf(";") + 1).trim();

				// skip empty instructions and comments
				if ((instruccio.trim().equals("")) || (instruccio.trim().substring(0, 1).equals("#"))) {
					continue;
				}
				if (x == linies.length) {
					linies = Arrays.copyOf(linies, x * 2);
				}
				linies[x++] = instruccio;
				out.println(instruccio + "<br>");
			}
			numLinies = x;
			out.println("--- Les instruccions han estat llegides.<br>");
		} catch (Exception e) {
			out.println(e.getMessage() + "<br>");
			out.println("Les instruccions no es poden llegir.<br>");
			totBe = false;
		}

		// Unlike importa, input with no statements counts as a failure.
		if (totBe && numLinies > 0) {
			// ---- Executar linies ----
			out.println("--- Executant linies...<br>");
			Statement stmt = this.conexio.createStatement();
			for (x = 0; x < numLinies; x++) {
				if (!linies[x].trim().equals("")) {
					stmt.addBatch(linies[x]);
				}
			}
			try {
				// Adds the per-statement update counts into one total; counts {1, 3} print 4.
				int updateCounts[] = stmt.executeBatch();
				int filesAfectades = 0;
				for (x = 0; x < updateCounts.length; x++)
					filesAfectades += updateCounts[x];
				out.println("Files afectades: " + filesAfectades + "<br>");
			} catch (Exception e) {
				out.println("Error a l'executar les linies.<br>");
				out.println(e.getMessage() + "<br>");
				totBe = false;
			}
			stmt.close();
			out.println("--- Fi de l'execucio de les linies.<br>");
			if (!totBe) {
				this.rollback();
				out.println("Fem rollback.<br>");
			} else {
				this.commit();
				out.println("Fem commit.<br>");
			}
		} else {
			totBe = false;
			out.println("No es poden executar les linies.<br>");
		}
		this.setAutoComit(autoComitBackup);
		// ---- Acabem ----
		if (totBe) {
			out.println("L'operacio ha resultat satisfactoria.<br>");
		} else {
			out.println("L'operacio ha resultat erronea.<br>");
		}
		return totBe;
	}
}
