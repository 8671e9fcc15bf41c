/*
 * Declares an empty class with no fields or methods.
 */
package examen;

public class ServerLlistatIMC {
}
