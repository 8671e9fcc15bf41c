/*
 * Shows a numbered menu of small console exercises in a loop, reads each choice with
 * Utilitats.llegirNumero and dispatches it to a static method; the loop ends only on option 8.
 */
package elretia;

import utils.Utilitats;

public class Main {

	static void ex1()
	{
		short senar = 51;
		// Starts at 51 and steps by 2, so it prints the odd numbers 51 to 99.
		for (; senar < 100; senar+=2)
		{
			System.out.println(senar);
		}
	}
	
	static void ex2()
	{
		for (short x=0;x<10;x++)
		{
			for (short y=0;y<10;y++)
			{
				System.out.println(x+" x "+y+" = "+(x*y));
			}			
		}
		
	}
	
	static void ex3()
	{
		long base, exponent;
		long resultat = 1;
		System.out.print("\nFica la base: ");
		base = Utilitats.llegirNumero();
		System.out.print("\nFica l'exponent: ");
		exponent = Utilitats.llegirNumero();
		
		// Compares, then decrements, so base is multiplied in exponent times: 2 and 3 give 8, and
		// an exponent of zero or less leaves 1.
		while (exponent-- > 0)
			resultat*=base;
		System.out.println("\nEl resultat es: "+resultat);
	}
	
	static void ex4()
	{
		System.out.print("\nFica el nombre de linies: ");
		int linies_totals, linies;
		linies = linies_totals = Utilitats.llegirNumero();
		System.out.println("");
		// Decrements before each row, so each row gets linies spaces and the rest of the width as
		// stars: 3 gives "  *", " **", "***", and 0 or less prints no rows.
		while (linies-- > 0)
		{
			int x;
			for (x=0; x<linies; x++)
				System.out.print(" ");
			for (int y=x; y<linies_totals; y++)
				System.out.print("*");
			
			System.out.println("");
		}
	}
	
	static void ex5()
	{
		System.out.print("\nFica el nombre de linies: ");
		int linies = Utilitats.llegirNumero();
		System.out.println("");
		for (int x=0;x<linies;x++)
		{
			for (int y=0;y<=x;y++)
				System.out.print("*");
			System.out.println("");
		}
	}
	
	static void ex6(int linies)
	{
		System.out.println("");
		for (int x=0;x<linies;x++)
		{
			for (int y=0;y<=x;y++)
				System.out.print("*");
			System.out.println("");
		}
	}
	
	static void ex7(byte numero)
	{		
		// Recurses on the half before printing the current bit, so higher bits come first: 6 gives
		// 110 and 0 gives 0.
		if (numero >= 2)
			ex7((byte)(numero/2));
		if (numero%2 == 0)
			System.out.print("0");
		else
			System.out.print("1");
	}
	
	public static void main(String[] args) {
		short opcio;
		do
		{
			System.out.println("1) Exercici 1");
			System.out.println("2) Exercici 2");
			System.out.println("3) Exercici 3");
			System.out.println("4) Exercici 4");
			System.out.println("5) Exercici 5");
			System.out.println("6) Exercici 6");
			System.out.println("7) Exercici 7");
			System.out.println("8) Sortir");
			
			System.out.println("\nOpcio: ");
			opcio = (short)Utilitats.llegirNumero();
			
			switch (opcio)
			{
			case 1:
				ex1();
				break;
			case 2:
				ex2();
				break;
			case 3:
				ex3();
				break;
			case 4:
				ex4();
				break;
			case 5:
				ex5();
				break;
			case 6:
				ex6(10);
				ex6(3);
				ex6(12);
				break;
			case 7:
				for (byte x=0;x<10;x++)
				{
					System.out.print(x+" = ");
					ex7(x);
					System.out.println("");					
				}
				break;
			}
			
			// Pauses only after a valid exercise, so unknown options redraw the menu at once.
			if (opcio >= 1 && opcio <= 7)
			{
				System.out.println("Prem INTRO per tornar al menu.");
				Utilitats.llegirNumero();
			}
		} while (opcio != 8);
		
		System.out.println("Adeu!");
		
	}
}
