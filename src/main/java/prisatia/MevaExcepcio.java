package prisatia;

/**
 * Excepció pròpia que permet especificar el missatge d'error que volem.
 *
 */

public class MevaExcepcio extends Exception {

    /**
     * This is a checked exception, so callers must catch or declare it.
     */
    public MevaExcepcio (String msg) {
        super(msg);
    }

}
