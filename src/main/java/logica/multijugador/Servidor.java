/*
 * Declares an empty class in the multiplayer package with no members.
 */
package logica.multijugador;

public class Servidor {
}
