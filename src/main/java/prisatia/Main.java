package prisatia;

/**
 * Programa principal del programa.
 *
 */

public class Main {

    public static void main (String args[]) {
        
        Cataleg biblioteca = new Cataleg();
        // Creem un primer llibre per afegir al cataleg
        Llibre llibre = new Llibre("1234", "Titol", "Editorialeta",
                                    (short)1, 12.56f, "Sinopsi", "Autor", "Categoria");
        
        // Intentem afegir el llibre al cataleg
        try {
            // If this add throws, the empty book is neither created nor added.
            biblioteca.afegirLlibre(llibre);
            
            // Creem un altre llibre buit i l'intentem afegir al cataleg
            llibre = new Llibre();
            biblioteca.afegirLlibre(llibre);
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }
        
        // Each code is checked against the catalogue, which only holds "1234" if the first add
        // succeeded.
        String[] ISBNaBuscar = { "2", "-1", "123", "1234" };
        
        // Busquem tots els ISBNaBuscar i mostrem si existeixen o no
        for (short x = 0; x < ISBNaBuscar.length; x++) {
            System.out.println( (biblioteca.enCataleg(ISBNaBuscar[x])) ?
                                "El llibre " + ISBNaBuscar[x] + " existeix" :
                                "El llibre " + ISBNaBuscar[x] + " no existeix" );
        }
        
        System.out.println("Mostrem el cataleg: ");
        
        // Mostrem el cataleg
        biblioteca.mostraCataleg();
        
        // Intentem afegir el llibre al cataleg un altre cop
        try {
            // This re-adds whichever book llibre last referred to, normally the empty one from the
            // try block above.
            biblioteca.afegirLlibre(llibre);
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }
        
        // The variable stays null if the constructor below throws.
        PilaEnllacos links = null;
        
        // Intentem crear una pila de enllaç (url i text)
        // amb el nom BeBits i la url que sigui :)
        try {
            links = new PilaEnllacos("BeBits", "http://www.bebits.com");
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }
        
        System.out.println(links.escriurePila());

        // Afegim altres links
        try {
            // The first add that throws skips all the links after it.
            links.afegirLink("Haiku", "http://www.haiku-os.org");
            links.afegirLink("CAAD", "http://www.caad.es");
            links.afegirLink("Opera", "http://www.opera.com");
            links.afegirLink("Stratos", "http://www.stratos-ad.com");
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }
        
        System.out.println(links.escriurePilaHTML());
        
        // Intentem crear un HTML amb el contingut dels enllaços,
        // primer amb paràmetres personalitzats i després per defecte.
        try {
            // If the customised file fails, the default one is not attempted.
            links.creaObreHTML("personalitzat", "html");
            links.creaObreHTML();
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }
        
    }
    
}
