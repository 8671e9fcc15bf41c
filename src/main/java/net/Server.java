/*
 * Base class for named servers identified by an integer id. Subclasses supply getResponse, which
 * takes an array of arguments and returns a text answer. The constructor checks the name through
 * setNom and throws MevaExcepcio when it is rejected.
 */
package net;

public abstract class Server {

    private int id;
    private String nom;

    public Server(int id, String nom) throws MevaExcepcio {
        setId(id);
        setNom(nom);
    }

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNom(String nom) throws MevaExcepcio {
        // Trimming means names made only of spaces, such as "  ", are rejected along with null and
        // empty names.
        if ( (nom != null) && (!nom.trim().isEmpty()) )
            this.nom = nom;
        else
            throw new MevaExcepcio("El nom ha de contenir alguna cosa");
    }

    @Override
    public String toString() {
        return "["+getId()+"] "+getNom();
    }

    @Override
    public boolean equals(Object ob) {
        // Only the id is compared and names are ignored. Null or any object that is not a Server
        // gives false.
        boolean iguals = false;
        if (ob instanceof Server) {
            Server ob2 = (Server) ob;
            if ( ob2.getId() == getId() )
                iguals = true;
        }
        return iguals;
    }

    public abstract String getResponse(String[] par) throws NetException;
}
