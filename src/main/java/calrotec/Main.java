/*
 * Builds several Data objects and one DataNaixement, then prints the age the latter computes;
 * exceptions are caught and their messages printed instead of ending the program.
 */
package calrotec;

import data.Data;
import data.DataNaixement;
import data.EntersException;

public class Main {

	public static void main(String[] args) {		
		Data dateta1 = null;
		Data dateta2 = null;
		Data dateta3 = null;
		Data dateta4 = null;
		
		// One exception skips the remaining constructions in this block and leaves their variables
		// null.
		try {
			dateta1 = new Data(1, 3, 3456);
			dateta2 = new Data();
			dateta3 = new Data(dateta1);
			dateta4 = new Data();
		} catch (EntersException e) {
			System.out.println("Hi ha la seguent excepcio: "+e.getMessage());
		} catch (Exception e) {
			System.out.println("Hi ha la seguent excepcio general: "+e.getMessage());
		}
		
		DataNaixement dateta0 = null;
		// Runs even if the first block failed, since it uses none of those objects.
		try {
			dateta0 = new DataNaixement(7, 10, 1984);
			System.out.println("La edat es: "+dateta0.calcularEdat());
		} catch (Exception e) {
			System.out.println("Hi ha la seguent excepcio: "+e.getMessage());
		}
	}
}
