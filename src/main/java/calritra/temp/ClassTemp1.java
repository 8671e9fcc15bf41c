/*
 * Declares an empty public class with no fields or methods.
 */
package calritra.temp;

public class ClassTemp1 {
	
}
