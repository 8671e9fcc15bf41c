/*
 * Constructor instantiates and discards both temp classes; main does nothing.
 */
package calritra;

import calritra.temp.ClassTemp1;
import calritra.temp.ClassTemp2;

public class Main {

	public Main() {
		new ClassTemp1();
		new ClassTemp2();
	}
	
	public static void main(String[] args) {
		
	}
}
