package obbetix;

/**
 * Excepcio generada pels errors al crear element del carret
 * 
 */
public class ExceptionECC extends Exception {
    
    /**
     * The message goes to Exception, so getMessage returns it, as Main prints.
     */
    public ExceptionECC(String msg) {
        super(msg);
    }
    
}
