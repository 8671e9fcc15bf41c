/*
 * A checked exception that the date and time getters throw when their Calendar is null.
 */
package net;

public class NetException extends Exception {
    public NetException(String missatge) {
        super(missatge);
    }
}
