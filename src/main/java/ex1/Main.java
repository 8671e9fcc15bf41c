/*
 * Fills a String-keyed catalogue of Llibre items, then prints its keys and the results of some
 * lookups and membership checks.
 */
package ex1;

public class Main {
    public static void main(String[] args) {
        CatalegGeneric<String, Llibre> cataleg = new CatalegGeneric<>();

        // All the adds share one try, so the first failure skips the adds after it, but the
        // printing below still runs with whatever was added.
        try {
            String[] autors = {"Rita la cantaora", "Manolo el del bombo", "Greta y los garbo", "Pepito"};
            String[] categories = {"Aventura", "Terror", "CI-FI", "Altres"};
            cataleg.afegirObjecte(new Llibre());
            cataleg.afegirObjecte(new Llibre("123", "Titol", "Editorial", 10, 10.123F, "Sinopsi", autors, categories));
            cataleg.afegirObjecte(new Llibre("456", "Titol 2", "Editorial 2", 10, 20.456F, "Sinopsi", autors, categories));
            cataleg.afegirObjecte(new Llibre("678", "Titol 3", "Editorial 3", 10, 30.100F, "Sinopsi", autors, categories));
            cataleg.afegirObjecte(new Llibre("910", "Titol 4", "Editorial 4", 10, 40.200F, "Sinopsi", autors, categories));
            cataleg.afegirObjecte(new Llibre("111", "Titol 5", "Editorial 5", 10, 50.300F, "Sinopsi", autors, categories));
            cataleg.afegirObjecte(new Llibre("213", "Titol 6", "Editorial 6", 10, 60.400F, "Sinopsi", autors, categories));
        } catch (Exception e) {
            System.out.println("Excepcio: " + e.getMessage());
        }

        cataleg.mostraCataleg();
        // obtenirObjecte returns null for an absent key, so these two lines need 123 and 111 to
        // have been added.
        System.out.println("El llibre amb ISBN 123: " + cataleg.obtenirObjecte("123").getTitol());
        System.out.println("El llibre amb ISBN 111: " + cataleg.obtenirObjecte("111").getTitol());
        // The word no is inserted only when enCataleg reports that the key is absent.
        System.out.println("El llibre 910" + (!cataleg.enCataleg("910") ? " no" : "") + " existeix");
        System.out.println("El llibre 920" + (!cataleg.enCataleg("920") ? " no" : "") + " existeix");
        System.out.println("El llibre 111" + (!cataleg.enCataleg("111") ? " no" : "") + " existeix");
        System.out.println("El llibre 112" + (!cataleg.enCataleg("112") ? " no" : "") + " existeix");
    }
}
