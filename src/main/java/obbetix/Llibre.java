/*
 * Book that can go into the shopping cart: its ISBN serves as the product reference and its price
 * comes straight from the stored field; the title is also readable and the other fields are only
 * held.
 */
package obbetix;

/**
 * Llibre que es pot afegir al carret de la compra: la seva referencia es l'ISBN.
 * 
 */
public class Llibre implements Producte {
    
    private String isbn;
    private String titol;
    private String editorial;
    private float preu;
    private String sinopsi;
    private String[] autors;
    private String[] categories;
    
    /**
     * Blank book with empty strings, zero price and empty arrays, so no field starts as null.
     */
    public Llibre() {
        this("", "", "", 0f, "", new String[0], new String[0]);
    }
    
    public Llibre(String isbn, String titol, String editorial, float preu, String sinopsi, String[] autors, String[] categories) {
        this.isbn = isbn;
        this.titol = titol;
        this.editorial = editorial;
        this.preu = preu;
        this.sinopsi = sinopsi;
        this.autors = autors;
        this.categories = categories;
    }
    
    @Override
    public String getReferencia() {
        return isbn;
    }
    
    @Override
    public float getPreu() {
        return preu;
    }
    
    public String getTitol() {
        return titol;
    }
    
}
