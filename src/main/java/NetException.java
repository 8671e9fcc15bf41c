/**
 * Classe que encapsula una excepció per la xarxa
 * Ús: canviar el missatge que es mostrarà per pantalla
 */
public class NetException extends Exception {
        /**
         * Checked exception; the date and time getters throw it when calendari is null.
         */
        public NetException(String missatge) {
            // La crida al constructor de la clase pare serveix
            // per indicar que aquesta clase es una excepcio (Exception)
            super(missatge);
        }
    }
