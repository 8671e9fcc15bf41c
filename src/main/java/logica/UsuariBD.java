/*
 * The constructor connects once to a local MySQL database and copies the user name and key of the
 * row in the usuaris table that matches 'demo'. Any failure is printed and the constructor still
 * returns. This includes a failed connection or an empty result, and both fields then stay as
 * empty strings.
 */
package logica;

import dades.BD;

import java.sql.ResultSet;

public class UsuariBD {

    private String usuari = "";
    private String clau = "";

    public UsuariBD() {
        BD bd = null;
        try {
            bd = new BD("MYSQL", "127.0.0.1", 3306, "bdllibres", "root", "");
            bd.conecta();
            bd.consulta("SELECT * FROM usuaris WHERE usuari LIKE 'demo'");
            ResultSet resultats = bd.getResultats();
            // Only the first matching row is read, and any further rows are ignored.
            if (resultats.next()) {
                setUsuari(resultats.getString("usuari"));
                setClau(resultats.getString("clau"));
            }
            else
                throw new Exception("No hi han usuaris a la taula d'usuaris!!!");
            resultats.close();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            // es desconecta tambe si no hi ha usuaris o hi ha hagut un error
            if (bd != null) bd.desconecta();
        }
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    public String getClau() {
        return clau;
    }

    public void setClau(String clau) {
        this.clau = clau;
    }
}
