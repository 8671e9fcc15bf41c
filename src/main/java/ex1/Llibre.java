/*
 * Book record for the generic catalogue contract, keyed by its ISBN as a String; only the key and
 * the title are read back, and the other fields are just held.
 */
package ex1;

public class Llibre implements LlibreGeneric<String> {

    private String isbn;
    private String titol;
    private String editorial;
    private int edicio;
    private float preu;
    private String sinopsi;
    private String[] autors;
    private String[] categories;

    /**
     * Blank book: empty strings, zero edition and price, and empty author and category arrays
     * rather than null.
     */
    public Llibre() {
        this("", "", "", 0, 0F, "", new String[0], new String[0]);
    }

    public Llibre(String isbn, String titol, String editorial, int edicio, float preu, String sinopsi, String[] autors, String[] categories) {
        this.isbn = isbn;
        this.titol = titol;
        this.editorial = editorial;
        this.edicio = edicio;
        this.preu = preu;
        this.sinopsi = sinopsi;
        this.autors = autors;
        this.categories = categories;
    }

    @Override
    public String getClau() {
        return isbn;
    }

    public String getTitol() {
        return titol;
    }
}
