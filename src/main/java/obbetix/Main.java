/*
 * Console demonstration of the generic cart filled with books. It adds products, overwrites
 * quantities, increments, decrements, removes and empties, printing the cart after each stage.
 * Each group of calls sits in its own try block, so an ExceptionECC stops only the rest of that
 * group and the demo continues.
 */
package obbetix;

public class Main {

    public static void main(String[] args) {
        
        // Typed to Producte, so any product implementation can share this cart.
        CarretCompra<Producte> carret = new CarretCompra<>();
        
        carret.mostraItems();
        
        try {
            // Whatever the no-argument book reports as its reference becomes the key, and an
            // exception from it is only printed.
            carret.afegeixItem(new Llibre());
        }
        catch(Exception e) {
            System.out.println(e.getMessage());
        }
        
        carret.mostraItems();
        
        try {
            String[] autors = {"Autor"};
            String[] categories = {"Categoria"};
            Llibre llibre1 = new Llibre("ISBN1", "Titol 1", "Editorial 1", 12.20f, "Sinopsi 1", autors, categories);
            Llibre llibre2 = new Llibre("ISBN2", "Titol 2", "Editorial 2", 22.20f, "Sinopsi 2", autors, categories);
            Llibre llibre3 = new Llibre("ISBN3", "Titol 3", "Editorial 3", 32.20f, "Sinopsi 3", autors, categories);
            Llibre llibre4 = new Llibre("ISBN4", "Titol 4", "Editorial 4", 42.20f, "Sinopsi 4", autors, categories);

            // Each book is new to the cart, so each starts with quantity 1.
            carret.afegeixItem(llibre1);
            carret.afegeixItem(llibre2);
            carret.afegeixItem(llibre3);
            carret.afegeixItem(llibre4);
        }
        catch(Exception e) {
            System.out.println(e.getMessage());
        }
        
        carret.mostraItems();

        try {            
            // Updates to a reference not in the cart are ignored silently; the zero quantity for
            // ISBN4 removes it, leaving ISBN1 at 12, ISBN2 at 1 and ISBN3 at 10.
            carret.actualitzaQuantitatItem("-1", 123);
            carret.actualitzaQuantitatItem("ISBN1", 12);
            carret.actualitzaQuantitatItem("ISBN2", 1);
            carret.actualitzaQuantitatItem("ISBN3", 10);
            carret.actualitzaQuantitatItem("ISBN4", 0);
        }
        catch(Exception e) {
            System.out.println(e.getMessage());
        }

        carret.mostraItems();

        try {
            // The hundred single steps take ISBN1 from 12 to 112, ISBN2 becomes 2 and ISBN3 drops
            // from 10 to 9; the decrement of "-1" only changes something if an entry has that
            // reference.
            carret.incrementaItem("ISBN1", 100);
            carret.incrementaItem("ISBN2");
            carret.decrementaItem("-1", 100);
            carret.decrementaItem("ISBN3");
        }
        catch(Exception e) {
            System.out.println(e.getMessage());
        }
        
        carret.mostraItems();
        
        carret.eliminaItem("ISBN1");
        
        carret.mostraItems();
        
        // ISBN1 was just removed and NOEXISTEIX was never added, so both report 0 rather than
        // failing.
        System.out.println("Hi han amb referencia ISBN1: " + carret.getQuantitatItem("ISBN1"));
        System.out.println("Hi han amb referencia ISBN2: " + carret.getQuantitatItem("ISBN2"));
        System.out.println("Hi han amb referencia ISBN3: " + carret.getQuantitatItem("ISBN3"));
        System.out.println("Hi han amb referencia NOEXISTEIX: " + carret.getQuantitatItem("NOEXISTEIX") + "\n\n");
        
        try {
            System.out.println("Accedim a un item directament (ElementObbeTix): " + carret.getItem("ISBN2").getReferencia());
            // getItem returns the raw element type, so the product must be cast to Llibre to reach
            // its title; a missing entry would raise a NullPointerException, which is caught and
            // printed.
            System.out.println("Accedim a un item directament (Llibre, que es un casting d'un objecte Producte): " + ((Llibre)carret.getItem("ISBN2").getElement()).getTitol() + "\n\n");
        }
        catch(Exception e) {
            System.out.println("EXCEPCIO: " + e.getMessage());
        }
        
        carret.buidar();
        
        carret.mostraItems();
    }
    
}
