/**
 * Classe que defineix una excepció genèrica per tot el sistema
 * Ús: s'empra per indicar un error en un sistema que no necessiti un tractament
 * Ús: només cal indicar el missatge d'error che es mostrarà per pantalla
 */
public class MevaExcepcio extends Exception {
    
    /**
     * Checked exception; Server.setNom throws it for a null or blank name.
     */
    public MevaExcepcio(String missatge) {
        // La crida al constructor de la clase pare serveix
        // per indicar que aquesta clase es una excepcio (Exception)
        super(missatge);
    }
    
}
