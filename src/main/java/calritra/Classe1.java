/*
 * Declares an empty public class with no fields or methods.
 */
package calritra;

public class Classe1 {
	
}
