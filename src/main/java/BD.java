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

/**
 * Holds one JDBC connection, which the constructor opens at once. The conectat flag guards conecta
 * and desconecta, so conecta does nothing while already connected.
 */
public class BD {
    protected String hostname;
    protected int port;
    protected String DBName;
    protected String login;
    protected String password;

    protected String URL;
    protected Connection conexio;

    protected boolean conectat = false;

	protected ResultSet resultats;



    /**
    * Llistat de soportes de BD a traves de JDBC
    */
    public enum tipusBD {
        MYSQL, ACCESS
    }

    /**
    * Tipus de la base de dades, de manera predeterminada es MYSQL
    */
    protected tipusBD tipus = tipusBD.MYSQL;


    /**
    * Constructor amb el tipus de BD en text
    * @param tipus Tipus de la base de dades
    * @param hostname Servidor on es troba la BD
    * @param port Port del servidor on es troba la BD
    * @param DBName Nom de la base de dades
    * @param login Nom d'usuari per accedir a la BD
    * @param password Password de l'usuari per accedir a la BD
    * @throws Exception Excepcio generica
    */
    public BD(String tipus, String hostname, int port, String DBName, String login, String password) throws Exception {
		// Passem el tipus a majuscula
        tipus = tipus.toUpperCase();
		// Comprovem el tipus i cridem a la funcio correcte de conexio
        if (tipus.equals("MYSQL")) {
            // Only "MYSQL", in any case, picks MySQL. Every other value, unknown ones included,
            // takes the ODBC path. A null tipus throws NullPointerException from toUpperCase.
            conectaGeneric(hostname, port, DBName, login, password);
        } else {
            conectaAccess(DBName, login, password);
        }
    }


    /**
    * Constructor amb el tipus de BD en Enum
    * @param tipus Tipus de la base de dades
    * @param hostname Servidor on es troba la BD
    * @param port Port del servidor on es troba la BD
    * @param DBName Nom de la base de dades
    * @param login Nom d'usuari per accedir a la BD
    * @param password Password de l'usuari per accedir a la BD
    * @throws Exception Excepcio generica
    */
    public BD(tipusBD tipus, String hostname, int port, String DBName, String login, String password) throws Exception {
		// Comprovem el tipus i cridem a la funcio correcte de conexio
		switch (tipus) {
			// A null enum makes the switch throw NullPointerException. ACCESS, like any other
			// value, falls to default.
			case MYSQL:
				conectaGeneric(hostname, port, DBName, login, password);
			break;
			default:
				conectaAccess(DBName, login, password);
			break;
		}
    }


    
    /**
    * Conectar amb la base de dades MySQL
    * @param hostname Servidor on es troba la BD
    * @param port Port del servidor on es troba la BD
    * @param DBName Nom de la base de dades
    * @param login Nom d'usuari per accedir a la BD
    * @param password Password de l'usuari per accedir a la BD
    * @throws Exception Excepcio generica
    */
    private void conectaGeneric(String hostname, int port, String DBName, String login, String password) throws Exception {           
		// Assginem el tipus BD
		tipus = tipusBD.MYSQL;
		
        // Asignem els parametres
        setHostname(hostname);
        // All fields must be set before setURL, which reads them through the getters. setURL must
        // run before conecta, which reads getURL.
        setPort(port);
        setDBName(DBName);
        setLogin(login);
        setPassword(password);
		
        // Intentem connectar amb la BD
        setURL();
        conecta();
    }

    
    
    /**
    * Conectar amb la base de dades d'access
    * @param DBName Nom de la base de dades
    * @param login Nom d'usuari per accedir a la BD
    * @param password Password de l'usuari per accedir a la BD
    * @throws Exception Excepcio generica
    */
    private void conectaAccess(String DBName, String login, String password) throws Exception {           
		// Assginem el tipus BD
		tipus = tipusBD.ACCESS;
		
        // Asignem els parametres
        setHostname(hostname);
        setPort(port);
        // tipus is already ACCESS here, so setURL builds the ODBC form, which uses only DBName,
        // login and password.
        setDBName(DBName);
        setLogin(login);
        setPassword(password);
		
        // Intentem connectar amb la BD
        setURL();
        conecta();
    }


    
    /**
    * Metode per canviar la propietat d'autoComit de la connexio
    * @param autoComit AutoComit
    */
    public void setAutoComit(boolean autoComit) throws Exception {
        // conexio is null until conecta succeeds, so these transaction calls need a connected
        // object.
        conexio.setAutoCommit(autoComit);
    }

    /**
    * Metode per llegir la propietat d'autoComit de la connexio
    * @return AutoComit
    */
    public boolean getAutoComit() throws Exception {
        return conexio.getAutoCommit();
    }


    
    /**
    * Metode per fer commit
     * @throws Exception Excepcio generica
    */
	public void commit() throws Exception {
		conexio.commit();
	}

    /**
    * Metode per fer rollback
     * @throws Exception Excepcio generica
    */
	public void rollback() throws Exception {
		conexio.rollback();
	}
    


    /**
    * Metode per canviar el hostname
    * @param hostname Hostname
    */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    /**
    * Metode per llegir el hostname
    * @return hostname
    */
    public String getHostname() {
        return hostname;
    }

    /**
    * Metode per canviar el port
    * @param port Port
    */
    public void setPort(int port) {
        this.port = port;
    }

    /**
    * Metode per llegir el port
    * @return port
    */
    public float getPort() {
        return port;
    }

    /**
    * Metode per canviar el nom de la bd
    * @param DBName Nom de la base de dades.
    */
    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    /**
    * Metode per llegir el nom de la bd
    * @return Nom de la bd
    */
    public String getDBName() {
        return DBName;
    }

    /**
    * Metode per canviar el login
    * @param login Nom d'usuari
    */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
    * Metode per llegir el login
    * @return Login
    */
    public String getLogin() {
        return login;
    }

    /**
    * Metode per canviar el password
    * @param password Password
    */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
    * Metode per llegir el password
    * @return Password
    */
    public String getPassword() {
        return password;
    }


    protected void setURL() {
        if (tipus == tipusBD.MYSQL) {
            URL = "jdbc:mysql://"+getHostname()+":"+(int)getPort()+"/"+getDBName()+"?user="+getLogin()+"&password="+getPassword();
        } else {
            URL = "jdbc:odbc:"+getDBName()+";UID="+getLogin()+";PWD="+getPassword();
        }
    }

    public String getURL() {
        return URL;
    }

    
    
    /**
     * Only changes the flag; it opens and closes nothing.
     */
    public void setConectat(boolean conectat) {
        this.conectat = conectat;
    }

    public boolean getConectat() {
        return conectat;
    }
    
    
    
	/**
	* Metode per canviar els resultats
	* @param resultats Els resultats de la query
	*/
	public void setResultats(ResultSet resultats) {
		this.resultats = resultats;
	}
    
	/**
	* Metode per llegir els resultats
	* @return Els resultats de la query
	*/
	public ResultSet getResultats() {
		return resultats;
	}
    


    /**
    * Metode per conectar amb la base de dades
     * @return Si s'ha conectat o no
     * @throws Exception Excepcions de la BBDD
    */
    public boolean conecta() throws Exception {
        // Returns true only when this call opened the connection. It returns false if the object
        // was already connected, even though a connection exists.
        boolean conectat = false;
        // Si no estem connectats, heu de connectar
        if (getConectat() == false) {
			// Registrem el Driver corresponent al tipus de BD
			if (tipus == tipusBD.MYSQL) {
				// MySQL registers a driver instance. The ODBC path loads the bridge class by name
				// and throws ClassNotFoundException if that class is absent.
				DriverManager.registerDriver(new Driver());
			} else {
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			}
			// Intentem conectar
			conexio = DriverManager.getConnection(getURL());
			// getConnection throws on failure, so the exception propagates and conectat stays
			// false.
			if (conexio != null) {
				conectat = true;
				setConectat(conectat);
			}
        }
        return conectat;
    }



    /**
    * Metode per desconectar de la base de dades
     * @return Si s'ha desconectat o no
    */
    public boolean desconecta() {
        // Returns true only when a live connection was closed. If close fails, the message is
        // printed and the flag stays true.
        boolean desconectat = false;
        // Si estem connectats, podem desconnectar
        if (getConectat()) {
            try {
                conexio.close();
                desconectat = true;
                setConectat(!desconectat);
            } catch (Exception e) {
                System.out.println("Excepcio: "+e.getMessage());
            }
        }
        return desconectat;
    }



    /**
    * Metode per fer una consulta a la base de dades
     * @param consulta String amb el codi de la consulta
     * @return ResultSet de la consulta
     * @throws Exception Excepcions de la BBDD
    */
    public ResultSet consulta(String consulta) throws Exception {
        // Returns null when not connected or when the query is blank. The Statement stays open
        // because the returned ResultSet depends on it, and that ResultSet is also kept in
        // resultats.
        ResultSet resultat = null;
        // Si estem connectats i la query es correcta, pot fer la query
        if (getConectat() && !consulta.trim().isEmpty()) {
            Statement sentencia = conexio.createStatement();
            resultat = sentencia.executeQuery(consulta);
			setResultats(resultat);
        }
        return resultat;
    }

    /**
    * Metode per fer una consulta de modificació a la base de dades
     * @param consultaModificacio String amb el codi de la consulta
     * @return true o false depenent si s'ha modificat o no
     * @throws Exception Excepcions de la BBDD
    */
    public boolean consultaModificacio(String consultaModificacio) throws Exception {
        // The Statement is closed even when executeUpdate throws, and the exception then
        // propagates. true means the statement ran, not that rows changed.
        boolean totBe = false;
        // Si estem connectats i la query es correcta, pot fer la query
        if (getConectat() && !consultaModificacio.trim().isEmpty()) {
            Statement sentencia = conexio.createStatement();
            try {
             sentencia.executeUpdate(consultaModificacio);
            } finally {
             sentencia.close();
            }
             totBe = true;
        }
        return totBe;
    }

    
    
    /**
    * Metode per mostrar els resultats d'una query per pantalla
     * @param resultat ResultSet a mostrar
     * @throws Exception Excepcions de la BBDD
    */
    public void mostrarResultat(ResultSet resultat) throws Exception {
        if (resultat == null) {
            System.out.println("El resultat es null!!!");
            return;
        }
        ResultSetMetaData metaData = resultat.getMetaData();
        // Les columnes de JDBC comencen per 1
        for (int x=1; x<=metaData.getColumnCount(); x++) {
            String columna = metaData.getColumnName(x);
            System.out.print(columna+"\t");
        }
        System.out.println("");
        // This consumes the ResultSet, so a forward-only result can't be shown twice. SQL NULL
        // values print as "null".
        while (resultat.next()) {
            for (int x=1; x<=metaData.getColumnCount(); x++) {
                System.out.print(resultat.getString(x)+"\t");
            }
            System.out.println("");
        }

    }



    /**
    * Metode per importar un arxiu d'instruccions SQL a una BD
     * @param fitxer Es el nom de l'arxiu de les instruccions
     * @return Si s'ha executat tot correctament o no
     * @throws Exception Excepcions de la BBDD
    */
	public boolean importa(String fitxer) throws Exception {
		// Runs the whole file as one transaction: autocommit off, all statements in one batch,
		// commit if all succeed and rollback otherwise. The previous autocommit value is restored
		// at the end.
		System.out.println("Accedint a "+fitxer+"...");
		
		boolean totBe = true;
		boolean autoComitBackup;

		// Agafem l'autoComit previ
		autoComitBackup = getAutoComit();
		
		// Posem l'autoComit a false
		setAutoComit(false);
		
		// Preparem el FileReader pel fitxer amb les instruccions SQL
		BufferedReader br = null;		
		// Preparem la variable pels strings amb les sentencies i el contador
		String[] linies = new String[127];
		// Initial capacity is 127 slots, doubled whenever it fills.
		int numLinies = 0;
		
		try {
			System.out.println("--- Llegint arxiu...");
			String linia;
			br = new BufferedReader(new FileReader(fitxer));
			// Fem un bucle per anar llegint les linies
			int x = 0;
			linies[0] = "";
			while ((linia = br.readLine()) != null) {
				// Skips blank lines and lines whose first non-space character is #, so "   # x" is
				// skipped too.
				if (!linia.trim().equals("") && !linia.trim().substring(0,1).equals("#")) {
					
					// Transformem les multiples linies en una, i cada sentencia de la línia en una linia
					while (linia.indexOf(";") != -1) {
						String liniaNeta = linia.trim();
						// Afegeix la primera part de la línia a la linia que toca
						linies[x] = linies[x]+liniaNeta.substring(0, liniaNeta.indexOf(";")+1);
						System.out.println("Linia #"+x+": "+linies[x]);
						x++;
						// The array grows before linies[x] is written, e.g. x = 127 makes the
						// length 254.
						if (x == linies.length) {
							linies = Arrays.copyOf(linies, x*2);
						}
						// Comença a agafar linies en una nova linia, amb la resta de la línia
						linies[x] = "";
						linia = liniaNeta.substring(liniaNeta.indexOf(";")+1);
					}
					if (!linia.trim().equals("")) {
						linies[x] += linia+"\n";
					}
				}
			}		
			// Counts only statements closed by ';'. Text after the last ';' stays in linies[x] and
			// is never executed.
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

		// Executem les sentencies
		if (totBe && linies != null) {
			
			System.out.println("--- Executant linies...");
			
			// Fem l'afegir llinies al batch
			Statement stmt = conexio.createStatement();
			// Anem inserint les linies
			for (int x=0; x<numLinies; x++) {
				if (!linies[x].trim().equals("")) {
					stmt.addBatch(linies[x]);
				}
			}
			
			// Anem fent l'execucio, depenent de la variable totBe
			try {
				// Any failure in the batch leads to rolling back the whole transaction, since
				// autocommit is off.
				stmt.executeBatch();
			} catch (Exception e) {
				System.out.println("Error a l'executar les linies.");
				System.out.println(e.getMessage());
				totBe = false;
			}
			stmt.close();

			System.out.println("--- Fi de l'execucio de les linies.");
			
			// Comprovem el valor de la variable totBe per saber si fem commit o rollback
			if (totBe == false) {
				rollback();
				System.out.println("Fem rollback.");
			} else { // Si el valor es correcte, fa el commit si es possible
				commit();
				System.out.println("Fem commit.");
			}
			
		} else {
			totBe = false;
			System.out.println("No es poden executar les linies.");
		}

		// Tornem a posar l'autoComit com estava
		setAutoComit(autoComitBackup);
		// Mostrem el resultat per pantalla
		if (totBe) {
			System.out.println("L'operacio ha resultat satisfactoria.");
		} else {
			System.out.println("L'operacio ha resultat erronea.");
		}
		return totBe;	
	}
	
	
	
    /**
    * Codifica un text per mostrar-lo dins d'HTML
     * @param text Text a codificar
     * @return Text codificat
    */
	private static String escapaHtml(String text) {
		// String.valueOf turns null into "null". & is replaced first so the entities produced by
		// the later replacements are not escaped again.
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}



    /**
    * Metode per importar unes instruccions SQL a una BD
     * @param instruccions Les instruccions SQL
	 * @param out Per mostrar resultats per la web
     * @return Si s'ha executat tot correctament o no
     * @throws Exception Excepcions de la BBDD
    */
	public boolean importaInstruccions(String instruccions, PrintWriter out) throws Exception {		
		// Same transaction scheme as importa, but it reads from text and writes HTML to out. Every
		// echoed statement and error message passes through escapaHtml.
		boolean totBe = true;
		boolean autoComitBackup;

		// Agafem l'autoComit previ
		autoComitBackup = getAutoComit();
		
		// Posem l'autoComit a false
		setAutoComit(false);
		
		// Preparem els strings amb les sentencies i el contador
		String[] linies = new String[127];
		int numLinies = 0;
		
		try {
			out.println("--- Llegint instruccions...<br>");
			// Fem un bucle per anar llegint les linies			
			int x = 0;
			linies[0] = "";
			// Les línies de comentari (#) no formen part de cap instruccio
			instruccions = instruccions.replaceAll("(?m)^\\s*#.*$", "");
			// Splits at each ';'. In "a;b;c" only "a;" and "b;" are kept, and the trailing "c" is
			// dropped.
			while (instruccions.indexOf(";") != -1) {
				String instruccio = instruccions.substring(0, instruccions.indexOf(";")+1).trim();
				instruccions = instruccions.substring(instruccions.indexOf(";")+1).trim();
				// Drops empty pieces, such as the one between ";;".
				if (!instruccio.trim().equals("") && !instruccio.trim().substring(0,1).equals("#")) {
					// The array grows before the write, as in importa.
					if (x == linies.length) {
						linies = Arrays.copyOf(linies, x*2);
					}
					linies[x++] = instruccio;
					out.println(escapaHtml(instruccio)+"<br>");
				}
			}		
			numLinies = x;
			
			out.println("--- Les instruccions han estat llegides.<br>");
		} catch (Exception e) {
			out.println(escapaHtml(e.getMessage())+"<br>");
			out.println("Les instruccions no es poden llegir.<br>");
			totBe = false;
		}

		// Executem les sentencies
		if (totBe && numLinies > 0) {
			
			out.println("--- Executant linies...<br>");
			
			// Fem l'afegir llinies al batch
			Statement stmt = conexio.createStatement();
			// Anem inserint les linies
			for (int x=0; x<numLinies; x++) {
				if (!linies[x].trim().equals("")) {
					stmt.addBatch(linies[x]);
				}
			}
			
			// Anem fent l'execucio, depenent de la variable totBe
			try {
				// Update counts are summed, e.g. {1, 3, 0} gives 4.
				int[] updateCounts = stmt.executeBatch();
				int filesAfectades = 0;
				for (int x = 0; x < updateCounts.length; x++) {
					filesAfectades += updateCounts[x];
				}
				out.println("Files afectades: "+filesAfectades+"<br>");
			} catch (Exception e) {
				out.println("Error a l'executar les linies.<br>");
				out.println(escapaHtml(e.getMessage())+"<br>");
				totBe = false;
			}
			stmt.close();

			out.println("--- Fi de l'execucio de les linies.<br>");
			
			// Comprovem el valor de la variable totBe per saber si fem commit o rollback
			if (totBe == false) {
				rollback();
				out.println("Fem rollback.<br>");
			} else { // Si el valor es correcte, fa el commit si es possible
				commit();
				out.println("Fem commit.<br>");
			}
			
		} else {
			totBe = false;
			out.println("No es poden executar les linies.<br>");
		}

		// Tornem a posar l'autoComit com estava
		setAutoComit(autoComitBackup);
		// Mostrem el resultat per pantalla
		if (totBe) {
			out.println("L'operacio ha resultat satisfactoria.<br>");
		} else {
			out.println("L'operacio ha resultat erronea.<br>");
		}
		return totBe;	
	}
	
	
        
}
