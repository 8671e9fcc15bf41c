/*
 * A checked exception that Server throws when a name is null or blank.
 */
package net;

public class MevaExcepcio extends Exception {
    public MevaExcepcio(String missatge) {
        super(missatge);
    }
}
