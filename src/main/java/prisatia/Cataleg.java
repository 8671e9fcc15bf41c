package prisatia;

import java.util.Hashtable;

/**
 * Cataleg de llibres, indexat per l'ISBN de cada llibre.
 *
 */

public class Cataleg {

    /**
     * One book per ISBN. Hashtable rejects a null key, so a book with a null ISBN throws
     * NullPointerException in enCataleg.
     */
    private Hashtable<String, Llibre> llibres = new Hashtable<String, Llibre>();

    /**
     * Afegeix un llibre al cataleg.
     *
     * @param llibre El llibre a afegir.
     * @throws MevaExcepcio Si el llibre es null o el seu ISBN ja es al cataleg.
     */

    public void afegirLlibre (Llibre llibre) throws MevaExcepcio {
        if (llibre == null)
            throw new MevaExcepcio("El llibre apunta a null!");
        // A duplicate ISBN is refused rather than replaced, so put never overwrites a book.
        if (enCataleg(llibre.getISBN()))
            throw new MevaExcepcio("El llibre ja existeix en el cataleg!");
        llibres.put(llibre.getISBN(), llibre);
    }

    /**
     * Diu si hi ha un llibre amb aquest ISBN al cataleg.
     *
     * @param ISBN L'ISBN a cercar.
     * @return true si hi es.
     */

    public boolean enCataleg (String ISBN) {
        return llibres.containsKey(ISBN);
    }

    /**
     * Mostra per pantalla tots els llibres del cataleg.
     */

    public void mostraCataleg () {
        // The order follows the Hashtable, not the order of insertion.
        for (Llibre llibre : llibres.values())
            System.out.println("[" + llibre.getISBN() + "] " + llibre.getTitol());
    }

}
