package dades;

import com.mysql.jdbc.Driver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import javax.servlet.jsp.JspWriter;

public class BD{

	protected String hostname;
	protected int port;
	protected String DBName;
	protected String login;
	protected String password;
	protected String URL;
	protected Connection conexio;
	protected boolean conectat = false;
	protected ResultSet resultats;
	public enum tipusBD{MYSQL,ACCESS};
	protected tipusBD tipus = tipusBD.MYSQL;

	public BD(String tipus,String hostname, int port, String DBName, String login,
	String password) throws Exception {
	
		tipus = tipus.toUpperCase();
		if (tipus.equals("MYSQL"))
		{
			conectaGeneric(hostname,port,DBName,login,password);	
		}
		else
		{
			conectaAccess(DBName,login,password);
		}

	}

	public BD(tipusBD tipus,String hostname, int port, String DBName, String login,
		String password) throws Exception {
		
			switch (tipus) 
			{
			
			case MYSQL:	
					conectaGeneric(hostname,port,DBName,login,password);		
			
					break;			
			default:
					conectaAccess(DBName,login,password);
					break;
			}
			

	}
	
	private void conectaGeneric(String hostname, int port, String DBName, String login,
		String password) throws Exception {
			tipus = tipusBD.MYSQL;
			setHostname(hostname);
			setPort(port);
			setDBName(DBName);
			setLogin(login);
			setPassword(password);
			setURL();
			conecta();

		}	
		
	private void conectaAccess(String DBName, String login,
		String password) throws Exception {
			tipus = tipusBD.ACCESS;
			setHostname(hostname);
			setPort(port);
			setDBName(DBName);
			setLogin(login);
			setPassword(password);
			setURL();
			conecta();

		}		

	public void setAutoComit(boolean autoComit) throws Exception
	{
		conexio.setAutoCommit(autoComit);
	}	

	public boolean getAutoComit() throws Exception
	{
		return conexio.getAutoCommit();
	}	

	public void commit() throws Exception
	{
		conexio.commit();
	}

	public void rollback() throws Exception
	{
		conexio.rollback();
	}	

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public float getPort() {
		return port;
	}

	public void setDBName(String DBName) {
		this.DBName = DBName;
	}

	public String getDBName() {
		return DBName;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getLogin() {
		return login;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	protected void setURL() {
		if (tipus==tipusBD.MYSQL)
		{
			URL="jdbc:mysql://" + getHostname() + ":" + (int) getPort() + "/"
				+ getDBName() + "?user=" + getLogin() + "&password=" + getPassword();
		}
		else
		{
			URL = "jdbc:odbc:BDllibres";
		}	
	}

	public String getURL() {
		return URL;
	}

	public void setConectat(boolean conectat) {
		this.conectat = conectat;
	}

	public boolean getConectat() {
		return conectat;
	}
	
	public void setResultats(ResultSet resultats) {
		this.resultats = resultats;
	}

	public ResultSet getResultats() {
		return resultats;
	}

	public boolean conecta() throws Exception {
		boolean conectat = false;
		if (!getConectat()) 
		{
			if (tipus==tipusBD.MYSQL)
			{			
				DriverManager.registerDriver(new Driver());
			}	
			else
			{
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			}							
			conexio = DriverManager.getConnection(getURL());
			if (conexio != null) 
			{
				conectat = true;
				setConectat(conectat);		
			}
		}
		return conectat;
	}

	public boolean desconecta() {
		boolean desconectat = false;
		if (getConectat()) {
			try {
				conexio.close();
				desconectat = true;
				setConectat(!desconectat);
			} catch (Exception e) {
				System.out.println("Excepcio: " + e.getMessage());
			}
		} 
		return desconectat;
	}
	
	public ResultSet consulta(String consulta) throws Exception {
		ResultSet resultat = null;
		if (getConectat()) 
		{
			if (!consulta.trim().isEmpty()) 
			{
				Statement sentencia = conexio.createStatement();
				resultat = sentencia.executeQuery(consulta);
				setResultats(resultat);
			}		
		} 
		return resultat;
	}

	public boolean consultaModificacio(String consultaModificacio) throws Exception {
		boolean totBe = false;
		if (getConectat()) 
		{
			if (!consultaModificacio.trim().isEmpty()) 
			{
				Statement sentencia = conexio.createStatement();
				sentencia.executeUpdate(consultaModificacio);
					totBe = true;
					sentencia.close();
			}		
		} 
		return totBe;
	}

	public void mostrarResultat(ResultSet resultat) throws Exception
	{
		if (resultat==null)
		{
			System.out.println ("El resultat es null!!!");
			return;
		} 
		ResultSetMetaData metaData = resultat.getMetaData(); 
		// genera la capçalera
		for (int x=1;x <= metaData.getColumnCount(); x++)
		{
			String columna = metaData.getColumnName(x);
			System.out.println(columna + "\t");
		}	
		System.out.println("");	
		while (resultat.next())
		{
			for (int x=1; x <= metaData.getColumnCount();x++)
			{
				System.out.println(resultat.getString(x) + "\t");
			}
			System.out.println("");	
		}
	}	

	public void mostrarResultatLlibres(ResultSet resultat, JspWriter out, String paginaEsborrar, String paginaModificar, String paginaAlta) throws Exception
	{
		if (resultat==null)
		{
			out.println ("El resultat es null!!!");
			return;
		} 
		ResultSetMetaData metaData = resultat.getMetaData(); 
		// genera la capçalera en una taula
		out.println("<table border=\"2\"><tr>");
		for (int x=1;x <= metaData.getColumnCount(); x++)
		{
			String columna = metaData.getColumnName(x);
			out.println("<td><b>" + columna + "</b></td>");
		}
		out.println("<td><i>esborra</i></td>");
		out.println("<td><i>modifica</i></td>");
		out.println("<td><i>afegir</i></td>");				
		out.println("</tr>");	
		//genera les files de dades
		while (resultat.next())
		{
			out.println("<tr>");
			String isbn=resultat.getString("isbn");
			for (int x=1; x <= metaData.getColumnCount();x++)
			{
				out.println("<td>" + resultat.getString(x) + "</td>");
			}
			String autor=resultat.getString("autor");
			String editorial=resultat.getString("editorial");
			String titol=resultat.getString("titol");
			String preu=resultat.getString("preu");
			out.println("<td><a href=\"" + paginaEsborrar + "?accio=esborrar&isbn=" + isbn + "\">esborra</a></td>");
			out.println("<td><a href=\"" + paginaModificar + "?isbn=" + isbn + "&autor=" + autor + "&editorial=" + editorial + "&titol=" + titol + "\">modifica</a></td>");
			out.println("<td align=\"center\"><center><a href=\"afegirCarret.jsp?ISBN=" + isbn + "&autor=" + autor + "&editorial=" + editorial + "&titol=" + titol + "&preu=" + preu + "\" title=\"afegir al carret\"><img src=\"carret.gif\" alt=\"afegir al carret\" title=\"afegir al carret\" border=\"0\"></a></center></td>");			
			out.println("</tr>");
		}	
		out.println("</table>");			
		out.println("<br><a href=\"" + paginaAlta+ "\">Alta d'un nou llibre</a><br><br>");				
	}		

	public void mostrarResultat(ResultSet resultat, JspWriter out) throws Exception
	{
		if (resultat==null)
		{
			out.println ("El resultat es null!!!");
			return;
		} 
		ResultSetMetaData metaData = resultat.getMetaData(); 
		// genera la capçalera en una taula
		out.println("<table border=\"2\"><tr>");
		for (int x=1;x <= metaData.getColumnCount(); x++)
		{
			String columna = metaData.getColumnName(x);
			out.println("<td><b>" + columna + "</b></td>");
		}	
		out.println("</tr>");	
		//genera les files de dades
		while (resultat.next())
		{
			out.println("<tr>");
			for (int x=1; x <= metaData.getColumnCount();x++)
			{
				out.println("<td>" + resultat.getString(x) + "</td>");
			}
			out.println("</tr>");
		}	
		out.println("</table>");			
	}	

	public boolean importa(String fitxer) throws Exception
	{
		System.out.println("Accedint a " + fitxer + "...");
		boolean totBe=true;

		boolean autoComitBackup = getAutoComit();
		setAutoComit(false);
		
		BufferedReader br=null;
		String linia;
		String[] linies=new String[127];


		byte numLinies=0;
		

		try
		{
			System.out.println("--- Llegint arxiu...");

   		br= new BufferedReader(new FileReader(fitxer));
   		linies[0]="";
   		byte x=0;
       	while((linia=br.readLine())!=null)
		{
			if (!linia.trim().equals("") && !linia.trim().substring(0,1).equals("#"))
			{
				// llegim la linia tota llegint fins a cada ;
				if (linia.indexOf(";")!=-1) // si hi ha ; acabem una instruccio
				{
					linies[x] = linies[x] + linia.trim().substring(0,linia.trim().indexOf(";")+1);
					System.out.println("Linia #" + x + ": " + linies[x]);
					x++;
					linies[x] = linia.trim().substring(linia.trim().indexOf(";")+1);					
				}
				else
				{
					linies[x] = linies[x] + linia;
				}
			}
		}
		numLinies=x;
		System.out.println("--- L'arxiu ha estat llegit.");

		}
		catch (Exception e)
		{
       	System.out.println(e.getMessage());
       	System.out.println ("L'arxiu no es pot llegir.");
       	totBe=false;
		}
		finally
		{
			try 
			{
				if (br!=null)
				{
					br.close();
					System.out.println("L'arxiu s'ha tancat.");
				}	
			}
			catch (Exception e)
			{
       		System.out.println(e.getMessage());
       		System.out.println ("L'arxiu no s'ha pogut tancar.");
        		totBe=false;      	
			}
     	}

		if (totBe && linies!=null)
		{
			System.out.println("--- Executant linies...");
			Statement stmt = conexio.createStatement();
			for (byte x=0;x<numLinies;x++)
			{
				if (!linies[x].trim().equals(""))
				{
					stmt.addBatch(linies[x]);
				}
			}	
			try
			{
				stmt.executeBatch();
			}
			catch (Exception e)
			{
				System.out.println("Error a l'executar les linies.");
				System.out.println(e.getMessage());				
				totBe=false;
			}
			System.out.println("--- Fi de l'execucio de les linies.");
			
			if (!totBe) 
			{
				rollback();
				System.out.println("Fem rollback.");
			}
			else
			{
				commit();
				System.out.println("Fem commit.");
			}	
		}
		else
		{
			totBe=false;
			System.out.println("No es poden executar les linies.");
		}

		setAutoComit(autoComitBackup);
		
		if (totBe)
		{
			System.out.println("L'operacio ha resultat satisfactoria.");
		}
		else
		{
			System.out.println("L'operacio ha resultat erronea.");
		}

		return totBe;
	}

	public boolean importaInstruccions(String instruccions, PrintWriter out) throws Exception
	{
		boolean totBe=true;
		int filesAfectades;

		boolean autoComitBackup = getAutoComit();
		setAutoComit(false);

		String[] linies=new String[127];
		byte numLinies=0;
		String instruccio;
		
		try
		{
			out.println("--- Llegint instruccions...<br>");
			linies[0]="";
			byte x=0;
			
			while (instruccions.indexOf(";")!=-1)
			{
				instruccio = instruccions.substring(0,instruccions.indexOf(";")+1).trim();
				instruccions = instruccions.substring(instruccions.indexOf(";")+1).trim();
				
				if (!instruccio.trim().equals("") && !instruccio.trim().substring(0,1).equals("#"))
				{			
					linies[x++] = instruccio;
					out.println(instruccio+"<br>");
				}
			}

			numLinies=x;
			out.println("--- Les instruccions han estat llegides.<br>");

		}
		catch (Exception e)
		{
       	out.println(e.getMessage()+"<br>");
       	out.println ("Les instruccions no es poden llegir.<br>");
       	totBe=false;
		}

		if (totBe && numLinies>0)
		{
			out.println("--- Executant linies...<br>");
			Statement stmt = conexio.createStatement();
			for (byte x=0;x<numLinies;x++)
			{
				if (!linies[x].trim().equals(""))
				{
					stmt.addBatch(linies[x]);
				}
			}	
			try
			{
				int[] updateCounts = stmt.executeBatch();				
				filesAfectades=0;
				for (int x=0;x<updateCounts.length;x++)
				{
					filesAfectades+=updateCounts[x];
				}
				out.println("Files afectades: "+ filesAfectades + "<br>");				
			}
			catch (Exception e)
			{
				out.println("Error a l'executar les linies.<br>");
				out.println(e.getMessage()+"<br>");				
				totBe=false;
			}
			out.println("--- Fi de l'execucio de les linies.<br>");
			
			if (!totBe) 
			{
				rollback();
				out.println("Fem rollback.<br>");
			}
			else
			{
				commit();
				out.println("Fem commit.<br>");
			}	
		}
		else
		{
			totBe=false;
			out.println("No es poden executar les linies.<br>");
		}

		setAutoComit(autoComitBackup);
		
		if (totBe)
		{
			out.println("L'operacio ha resultat satisfactoria.<br>");
		}
		else
		{
			out.println("L'operacio ha resultat erronea.<br>");
		}
		
		return totBe;
	}	  
}
