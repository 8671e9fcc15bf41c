package prisatia;

/**
 * Un llibre del cataleg, identificat pel seu ISBN.
 *
 */

public class Llibre {

    private String ISBN;
    private String titol;
    private String editorial;
    /**
     * edicio is a short, so callers must cast an int literal, as (short)0 does in the empty
     * constructor.
     */
    private short edicio;
    private float preu;
    private String sinopsi;
    private String autor;
    private String categoria;

    /**
     * Crea un llibre buit.
     */

    public Llibre () {
        // The empty book uses empty strings and zeros rather than nulls.
        this("", "", "", (short)0, 0f, "", "", "");
    }

    /**
     * Crea un llibre amb totes les seves dades.
     */

    public Llibre (String ISBN, String titol, String editorial, short edicio,
                   float preu, String sinopsi, String autor, String categoria) {
        this.ISBN = ISBN;
        this.titol = titol;
        this.editorial = editorial;
        this.edicio = edicio;
        this.preu = preu;
        this.sinopsi = sinopsi;
        this.autor = autor;
        this.categoria = categoria;
    }

    /**
     * Retorna l'ISBN del llibre.
     *
     * @return L'ISBN.
     */

    public String getISBN () {
        return ISBN;
    }

    /**
     * Retorna el titol del llibre.
     *
     * @return El titol.
     */

    public String getTitol () {
        return titol;
    }

}
