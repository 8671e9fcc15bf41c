/*
 * Substitut del pont JDBC-ODBC (sun.jdbc.odbc.JdbcOdbcDriver), que Java 8 va treure.
 * Accepta les URL jdbc:odbc:NOM[;UID=usuari;PWD=contrasenya] i, com un origen de dades ODBC,
 * passa la connexio a la base de dades que li dona la propietat del sistema odbc.NOM, amb la
 * seva URL JDBC:
 *   -Dodbc.BDllibres="jdbc:mysql://127.0.0.1:3306/bdllibres?user=root&password="
 * Un UID no buit, amb el seu PWD, pren el lloc de l'usuari i la contrasenya de l'origen.
 * Sense aquesta propietat, refusa la connexio.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] atributs = url.substring(PREFIX.length()).split(";");
        String nom = atributs[0];
        String desti = System.getProperty("odbc." + nom);
        if (desti == null) {
            throw new SQLException("L'origen de dades ODBC " + nom + " no existeix: falta la propietat odbc." + nom
                    + " amb la URL JDBC de la seva base de dades");
        }
        Properties propietats = new Properties();
        propietats.putAll(info);
        String usuari = "", clau = "";
        for (String atribut : atributs) {
            if (atribut.startsWith("UID=")) {
                usuari = atribut.substring(4);
            } else if (atribut.startsWith("PWD=")) {
                clau = atribut.substring(4);
            }
        }
        if (!usuari.isEmpty()) {
            propietats.setProperty("user", usuari);
            propietats.setProperty("password", clau);
        }
        return DriverManager.getConnection(desti, propietats);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
