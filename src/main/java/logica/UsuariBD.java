package logica;

import dades.BD;

import java.sql.ResultSet;

public class UsuariBD {

    private String usuari = "";
    private String clau = "";

    public UsuariBD() {
        try {
            BD bd = new BD("MYSQL", "127.0.0.1", 3306, "bdllibres", "root", "");
            bd.conecta();
            bd.consulta("SELECT * FROM usuaris WHERE usuari LIKE 'demo'");
            ResultSet resultats = bd.getResultats();
            if (resultats.next()) {
                setUsuari(resultats.getString("usuari"));
                setClau(resultats.getString("clau"));
            }
            else
                throw new Exception("No hi han usuaris a la taula d'usuaris!!!");
            resultats.close();
            bd.desconecta();
        }
        catch(Exception e) {
            e.printStackTrace();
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
