/*
 * A checked exception that CatalegGeneric throws for a null item or a duplicate key.
 */
package ex1;

public class MevaExcepcio  extends Exception{

    public MevaExcepcio(String msg) {
        super(msg);
    }
}
