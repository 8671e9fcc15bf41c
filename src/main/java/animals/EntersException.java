/*
 * Checked exception whose constructor just passes its message to Exception.
 */
package animals;

public class EntersException extends Exception{

    public EntersException(String msg) {
        super( msg);
    }

}
