/*
 * Wraps one JDBC connection to either a MySQL server or an ODBC data source. The constructors pick
 * the kind, store the settings through the setters, build the URL with setURL and open the link
 * with conecta, in that order, because setURL reads both the settings and the kind. Queries,
 * updates, transaction control and the script import all share the one conexio. consulta and
 * consultaModificacio do nothing unless conectat is true. importa reads a SQL file, splits it on
 * semicolons and runs the statements as one batch inside a transaction.
 */
package ixrorex;

import com.mysql.jdbc.Driver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Arrays;

public class BD {

    protected String hostname;
    protected int port;
    protected String DBName;
    protected String login;
    protected String password;
    protected String URL;
    /**
     * Stays null until conecta succeeds, and every transaction and query method dereferences it.
     */
    protected Connection conexio;
    /**
     * True only between a successful conecta and a successful desconecta; conecta checks it so
     * that it does not reconnect.
     */
    protected boolean conectat = false;
    /**
     * Holds the last ResultSet returned by consulta; each query replaces it, and nothing here
     * closes it.
     */
    protected ResultSet resultats;

    public enum tipusBD{
        MYSQL, ACCESS
    };
    /**
     * Chooses the driver and the URL format; each constructor overwrites this default through
     * conectaGeneric or conectaAccess.
     */
    protected tipusBD tipus = tipusBD.MYSQL;

    public BD (String tipus, String hostname, int port, String DBName, String login, String password) throws Exception{
        // Only the parameter is normalized here, so "mysql" or "MySql" both count as MYSQL, and
        // any other text selects the ODBC path.
        tipus = tipus.toUpperCase();

        if (tipus.equals("MYSQL")){
            conectaGeneric( hostname,  port,  DBName,  login,  password);
        }else{
            conectaAccess(DBName, login, password);
        }
    }
    /**
     * Works like the string constructor, but every enum value other than MYSQL goes to the ODBC
     * path.
     */
    public BD (tipusBD tipus, String hostname, int port, String DBName, String login, String password) throws Exception{

        switch (tipus){
            case MYSQL:
                conectaGeneric( hostname,  port,  DBName,  login,  password);
                break;
            default:
                conectaAccess(DBName, login, password);
                break;
        }

    }

    private void conectaGeneric (String hostname, int port, String DBName, String login, String password) throws Exception{
        // tipus is set first because setURL and conecta both branch on it.
        this.tipus = tipusBD.MYSQL;
        this.setHostname(hostname);
        this.setPort(port);
        this.setDBName(DBName);
        this.setLogin(login);
        this.setPassword(password);
        // setURL must run after the setters because it reads hostname, port, DBName, login and
        // password through the getters.
        this.setURL();
        this.conecta();
    }

    private void conectaAccess(String DBName, String login, String password) throws Exception{
        // For this kind, the URL that setURL builds uses only DBName, login and password.
        this.tipus = tipusBD.ACCESS;
        this.setHostname(hostname);
        this.setPort(port);
        this.setDBName(DBName);
        this.setLogin(login);
        this.setPassword(password);
        this.setURL();
        this.conecta();
    }

    /**
     * These four methods delegate to conexio, so they need a successful conecta first; importa
     * uses them to run its batch as one transaction.
     */
    public void setAutoComit(boolean autoComit) throws Exception{
        conexio.setAutoCommit(autoComit);
    }
    public boolean getAutoComit() throws Exception{
        return conexio.getAutoCommit();
    }
    public void commit() throws Exception{
        conexio.commit();
    }
    public void rollback() throws Exception{
        conexio.rollback();
    }

    public void setHostname (String hostname){
        this.hostname = hostname;
    }
    public String getHostname (){
        return this.hostname;
    }

    public void setPort (int port){
        this.port = port;
    }
    /**
     * Returns the int port widened to a float; setURL casts it back to int.
     */
    public float getPort (){
        return this.port;
    }

    public void setDBName (String DBName){
        this.DBName = DBName;
    }
    public String getDBName (){
        return this.DBName;
    }

    public void setLogin (String login){
        this.login = login;
    }
    public String getLogin (){
        return this.login;
    }

    public void setPassword (String password){
        this.password = password;
    }
    public String getPassword (){
        return this.password;
    }

    protected void setURL (){
        if ( tipus == tipusBD.MYSQL ){
            // The cast writes the port as an integer, so 3306 appears as 3306 rather than 3306.0;
            // login and password are added as query parameters.
            this.URL = "jdbc:mysql://" + this.getHostname() + ":" +
                    (int)this.getPort() + "/" + this.getDBName() +
                    "?user=" + this.getLogin() + "&password=" + this.getPassword();
        }else{
            // In ODBC form, DBName names the data source, and the UID and PWD attributes follow,
            // separated by semicolons.
            this.URL = "jdbc:odbc:" + this.getDBName() + ";UID=" + this.getLogin() + ";PWD=" + this.getPassword();
        }
    }
    public String getURL (){
        return this.URL;
    }

    public void setConectat (boolean conectat){
        this.conectat = conectat;
    }
    public boolean getConectat (){
        return this.conectat;
    }

    public void setResultats (ResultSet resultats){ this.resultats = resultats; }
    public ResultSet getResultats (){ return this.resultats; }

    /**
     * Returns a local flag that is true only when this call opened the connection; calling it
     * again while connected returns false and leaves conexio untouched.
     */
    public boolean conecta () throws Exception{
        boolean conectat = false;

        if ( !this.getConectat() ){
            if ( tipus == tipusBD.MYSQL){
                // The MySQL branch registers the imported Driver directly; the other branch loads
                // the JDBC-ODBC bridge by name, and Class.forName throws if that class cannot be
                // found.
                DriverManager.registerDriver( new Driver() );
            }else{
                Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            }
            // If this call fails, the exception leaves conecta before conectat is set, so conectat
            // stays false.
            this.conexio = DriverManager.getConnection( this.getURL() );
            if ( conexio != null ){
                conectat = true;
                this.setConectat( conectat );
            }
        }
        return conectat;
    }

    /**
     * Returns true only if this call closed the connection; if close throws, the message is
     * printed, false is returned and conectat stays true.
     */
    public boolean desconecta (){
        boolean desconectat = false;

        if ( this.getConectat() ){
            try {
                this.conexio.close();
                desconectat = true;
                this.setConectat( !desconectat );
            }catch(Exception e){
                System.out.println( "Excepcio: " + e.getMessage() );
            }
        }
        return desconectat;
    }

    public ResultSet consulta (String consulta) throws Exception{
        ResultSet resultat = null;

        // Returns null without running anything when not connected or when the text is blank.
        if ( this.getConectat() && !consulta.trim().isEmpty() ){
            // The statement stays open because closing it would also close the ResultSet it
            // returns.
            Statement sentencia = conexio.createStatement();
            resultat = sentencia.executeQuery( consulta );
            this.setResultats(resultat);
        }
        return resultat;
    }
    /**
     * Returns true once the update has run. A failing update throws to the caller after the
     * finally block closes the statement. When not connected, or when the text is blank, it
     * returns false.
     */
    public boolean consultaModificacio (String consultaModificacio) throws Exception{
        boolean totBe = false;

        if ( this.getConectat() && !consultaModificacio.trim().isEmpty() ){
            Statement sentencia = conexio.createStatement();
            try{
                sentencia.executeUpdate( consultaModificacio );
            }finally{
                sentencia.close();
            }
            totBe = true;
        }

        return totBe;
    }

    /**
     * Prints a tab-separated header of column names, then each row as strings. Reading moves the
     * cursor past the last row, so a second call on the same ResultSet prints only the header.
     */
    public void mostrarResultat (ResultSet resultat) throws Exception{
        if (resultat==null) {
            System.out.println("El resultat es null!!!");
            return;
        }

        ResultSetMetaData metaData = resultat.getMetaData();

        // Les columnes JDBC comencen per 1
        for (int x=1;x<=metaData.getColumnCount();x++){
            String columna = metaData.getColumnName( x );
            System.out.print( columna + "\t" );
        }
        System.out.println( "" );

        while ( resultat.next() ){
            for (int x=1;x<=metaData.getColumnCount();x++){
                // getString returns null for SQL NULL, and string concatenation prints that as the
                // word null.
                System.out.print( resultat.getString( x ) + "\t" );
            }
            System.out.println( "" );
        }
    }

    /**
     * Runs a SQL script as one transaction. It saves autocommit and switches it off, splits the
     * file into statements and sends them in one batch. It commits on success or rolls back on a
     * batch error, then restores autocommit. Returns true only when reading, closing and execution
     * all succeeded.
     */
    public boolean importa (String fitxer) throws Exception{

        System.out.println("Accedint a " + fitxer + "...");

        boolean totBe = true;
        boolean autoComitBackup = this.getAutoComit();

        this.setAutoComit( false );

        BufferedReader br = null;
        // Starts with 127 slots and doubles when full; each slot holds one statement, which may be
        // built from several lines.
        String[] linies = new String[127];
        int numLinies = 0;

        try{
            System.out.println("--- Llegint arxiu...");
            String linia;
            br = new BufferedReader( new FileReader(fitxer) );

            /**
             * La idea es llegir l'arxiu i depositar cada linia en una posicio del vector
             *   En cas de trobar mes d'una consulta per linia, l'anirem dividint
             *   a mida que les vagi trobant.
             */
            linies[0] = ""; int x = 0;
            while ( (linia=br.readLine()) != null ){
                // Skips blank lines and lines whose first non-blank character is #, even when they
                // contain a semicolon.
                if ( !linia.trim().equals("") && !linia.trim().substring(0, 1).equals("#") ){
                    while ( linia.indexOf(";") != -1 ){
                        // Appends the text up to and including the first semicolon to the current
                        // statement, which closes it. For example, the line "INSERT a; INSERT b;"
                        // gives linies[0] = "INSERT a;" and linies[1] = "INSERT b;" and leaves x
                        // at 2.
                        linies[x] = linies[x] + linia.trim().substring( 0, linia.trim().indexOf(";") + 1 );
                        System.out.println( "Linia #" + x + ": " + linies[x] );
                        x++;
                        // The array grows before linies[x] is written, which keeps the next index
                        // in range; at x = 127 it becomes 254 slots long.
                        if ( x == linies.length ){
                            linies = Arrays.copyOf( linies, x * 2 );
                        }
                        linies[x] = "";
                        linia = linia.trim().substring( linia.trim().indexOf(";") + 1 );
                    }
                    if ( !linia.trim().equals("") ){
                        // Text with no semicolon is kept with a newline, so "SELECT *" followed by
                        // "FROM t;" becomes "SELECT *\nFROM t;".
                        linies[x] = linies[x] + linia + "\n";
                    }
                }
            }
            // Only the x closed statements are counted, so text after the last semicolon in the
            // file is never executed.
            numLinies = x;
            System.out.println("--- L'arxiu ha estat llegit.");
        }catch(Exception e){
            System.out.println( e.getMessage() );
            System.out.println( "L'arxiu no es pot llegir." );
            totBe = false;
        }finally{
            // The reader is closed whether or not reading succeeded; a failure to close also marks
            // the import as failed.
            try {
                if ( br != null ){
                    br.close();
                    System.out.println("L'arxiu s'ha tancat.");
                }
            }catch(Exception e){
                System.out.println( e.getMessage() );
                System.out.println( "L'arxiu no s'ha pogut tancar." );
                totBe = false;
            }
        }

        if ( totBe && linies != null ){
            System.out.println("--- Executant linies...");
            Statement stmt = conexio.createStatement();

            for (int x=0;x<numLinies;x++){
                // Blank statements are left out of the batch.
                if ( !linies[x].trim().equals("") ){
                    stmt.addBatch(linies[x]);
                }
            }

            /**
             * Probem a executar les linies
             *   Si l'execucio falla, desfem els canvis (rollback)
            */
            try{
                // Any batch failure is caught so that the rollback below undoes every statement
                // already applied in this transaction.
                stmt.executeBatch();
            }catch(Exception e){
                System.out.println( "Error a l'executar les linies." );
                System.out.println( e.getMessage() );
                totBe = false;
            }
            stmt.close();
            System.out.println("--- Fi de l'execucio de les linies.");
            // commit and rollback act on the whole batch because autocommit was switched off
            // before it ran.
            if ( !totBe ){
                this.rollback();
                System.out.println("Fem rollback.");
            }else{
                this.commit();
                System.out.println("Fem commit.");
            }
        }else{
            totBe = false;
            System.out.println("No es poden executar les linies.");
        }

        // Restores the caller's autocommit setting on both the success path and the failure path.
        this.setAutoComit( autoComitBackup );
        if ( totBe ){
            System.out.println("L'operacio ha resultat satisfactoria.");
        }else{
            System.out.println("L'operacio ha resultat erronea.");
        }

        return totBe;
    }

}
