/*
 * Runs a console menu of exercises on one shared ten-element array, plus string and matrix demos,
 * and reads each choice through Utilitats.llegirNumero. Every array option receives the same
 * vector object, so ex5 and ex9 rearrange it in place and change what later options see, and ex10
 * sorts it before searching. Small helpers print a prefix of an array and swap two positions,
 * while the matrix helpers serve ex14. The loop exits only on option 0.
 */
package seldania;

import utils.Utilitats;

public class Main {

	/**
	 * Prints only the first elements entries, so ex8 can show just the filled part of its
	 * oversized buffers.
	 */
	static void mostraVector(int[] v, short elements)
	{
		int x;
		for (x=0;x<elements;x++)
			System.out.print(v[x]+" ");
	}
	
	static void intercanvia(int[] v, int posa, int posb)
	{
		int a = v[posa];
		int b = v[posb];
		
		v[posa] = b;
		v[posb] = a;
	}
	
	static void ex1(int[] v)
	{		
		// Accumulates into a long so the total of int elements does not wrap.
		long suma = 0;
		for (short x=0;x<v.length;x++)
		{			
			suma+=v[x];
		}
		
		System.out.println("La suma es: "+suma);
	}
	
	static void ex2(int[] v)
	{
		// Starts from v[0], so the array must be non-empty; each larger value found replaces it.
		int maxim = v[0];
		for (short x=1;x<v.length;x++)
		{
			if (v[x] > maxim)
				maxim = v[x];
		}
		
		System.out.println("El maxim es: "+maxim);
	}
	
	static void ex3(int[] v)
	{
		int minim = v[0];
		for (short x=1;x<v.length;x++)
		{
			if (v[x] < minim)
				minim = v[x];
		}
		
		System.out.println("El minim es: "+minim);
	}
	
	static void ex4(int[] v)
	{
		boolean ordenat = true;
		
		// Stops at the first element that is larger than its successor, so the vector counts as
		// ordered only if it never decreases; the shared vector fails at once, since 12 > 8.
		for (short x=0;x<v.length-1;x++)
		{
			if (v[x] > v[x+1])
			{
				ordenat = false;
				break;
			}
		}
		
		if (ordenat)
			System.out.println("El vector esta ordenat");
		else
			System.out.println("El vector NO esta ordenat");
	}
	
	static void ex5(int[] v)
	{
		short y = (short)(v.length-1);		
		System.out.println("Vector original: ");
		mostraVector(v, (short)v.length);

		// Swaps mirrored pairs from both ends toward the middle, and with an odd length the centre
		// element stays put; the vector stays reversed afterwards.
		for (short x=0;x<v.length/2;x++)
		{
			intercanvia(v, x, y);
			y--;
		}

		System.out.println("\nVector invertit: ");
		mostraVector(v, (short)v.length);
		System.out.println("");
	}
	
	static void ex6(int[] v)
	{
		System.out.println("Es lo mateix que l'exercici 5.");
	}
	
	static void ex7(int[] v)
	{
		boolean capicua = true;
		
		short y = (short)(v.length-1);
		// Compares each element with its mirror from the end and stops at the first mismatch.
		for (short x=0;x<v.length/2;x++)
		{
			if (v[x] != v[y])
			{
				capicua = false;
				break;
			}
			y--;
		}
		
		if (capicua)
			System.out.println("El vector es capicua");
		else
			System.out.println("El vector NO es capicua");
	}
	
	static void ex8(int[] v)
	{
		// Each buffer is as long as the input, since all values may share one parity.
		int[] parells = new int[v.length];
		int[] senars = new int[v.length];
		short index_parells = 0, index_senars = 0;
		for (short x=0;x<v.length;x++)
		{
			// A negative odd value leaves remainder -1, so it still goes to the odd buffer.
			if (v[x] % 2 == 0)
			{
				parells[index_parells++] = v[x];
			} else
			{
				senars[index_senars++] = v[x];
			}
		}
		
		System.out.println("\nVector de parells: ");
		mostraVector(parells, index_parells);
		System.out.println("\nVector de senars: ");
		mostraVector(senars, index_senars);
		System.out.println("");
	}
	
	static void ex9(int[] v)
	{
		System.out.println("Vector original: ");
		mostraVector(v, (short)v.length);
		
		// Each outer pass bubbles the largest of v[0..x] into position x, so the sorted tail grows
		// by one each time.
		for (int x=v.length-1;x>=0;x--)
		{
			for (int y=0;y<x;y++)
			{
				if (v[y] > v[y+1])
					intercanvia(v, y, y+1);
			}
		}
		
		System.out.println("\nVector ordenat: ");
		mostraVector(v, (short)v.length);
		System.out.println("");
	}
	
	static int ex10(int[] v)
	{
		int posicio = -1;
		int minim = 0, maxim = v.length-1;
		int meitat = (v.length-1)/2;
		
		System.out.println("Fica el numero a cercar: ");
		int valor = Utilitats.llegirNumero();
		
		// The search needs ascending order, so the shared vector is sorted first and the returned
		// position refers to the sorted order; searching 23 checks indices 4, 7, 5 and 6, then
		// returns 6.
		ex9(v);
		
		while (minim <= maxim)
		{
			if (valor == v[meitat])
			{
				posicio = meitat;
				break;
			}
			
			if (valor > v[meitat])
				minim = meitat+1;
			else
				maxim = meitat-1;
			// The midpoint is recomputed after each narrowing; once minim passes maxim the loop
			// ends and posicio stays -1.
			meitat = (minim+maxim)/2;
		}
		
		if (posicio != -1)
			System.out.println("\nLa posicio es: "+posicio);
		else
			System.out.println("\nNo existeix el valor "+valor+".");
		
		// Returns the index found, or -1 when the value is absent.
		return posicio;
	}
	
	static void ex11(int[] v)
	{		
		boolean[] contats = new boolean[v.length];
		
		for (int i=0;i<contats.length;i++)
		{
			contats[i] = false;
		}
		
		for (int x=0;x<v.length;x++)
		{
			// Values already counted as a copy of an earlier element are skipped, so each value is
			// reported once.
			if (!contats[x])
			{
				int contador = 0;
				int valor = v[x];
				for (int y=x;y<v.length;y++)
				{
					if (v[y] == valor)
					{
						contador++;
						contats[y] = true;
					}
				}
				
				// contador includes the first occurrence, so the repetitions printed are one
				// fewer; in the shared vector, 12 and 14 each report 1.
				if (contador > 1)
				{
					System.out.print("\nEl numero "+valor+" esta repetit "+(contador-1)+" cop");
					if (contador > 2)
						System.out.print("s");
					System.out.print("\n");
				}
			}
		}
	}
	
	static void ex12(long numero)
	{
		String[] digits = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };
		
		// Un numero negatiu s'escriu amb el signe i el seu valor absolut
		if (numero < 0)
		{
			System.out.print("-");
			numero = -numero;
		}
		
		// The recursion prints the higher hex digits first: 300 gives 1, then 2, then C, so the
		// output is 12C.
		if (numero >= 16)
			ex12(numero/16);
		
		System.out.print(digits[(int)(numero%16)]);
	}

	static void ex13()
	{
		char[] vocals =  {'a', 'e', 'i', 'o', 'u'};
		int[] vocals_contador = new int[vocals.length];		
		
		String frase =  "El meu avi va anar a Cuba";
		// Lowercasing lets capital vowels count too; for this sentence a counts 6, e 2, i 1, o 0
		// and u 2.
		String frase_auxiliar = frase.toLowerCase();
		
		for (int x=0;x<frase.length();x++)
		{
			char caracter = frase_auxiliar.charAt(x);
			for (int y=0;y<vocals.length;y++)
				if (vocals[y] == caracter)
					vocals_contador[y]++;					
		}
		
		System.out.println("La frase \""+frase+"\" te...");
		for (int x=0;x<vocals.length;x++)
		{
			System.out.println("La vocal "+vocals[x]+" apareix: "+vocals_contador[x]);
		}
	}
	
	public static void mostra_matriu(int[][] matriu, int files, int columnes)
	{
		for (int f=0;f<files;f++)
		{
			for (int c=0;c<columnes;c++)
				System.out.print(matriu[f][c]+" ");
			System.out.println("");
		}
	}
	
	public static int[][] suma_matrius(int[][] matriu1, int[][] matriu2, int files, int columnes)
	{
		int[][] suma = new int[files][columnes];
		for (int f=0;f<files;f++)
		{
			for (int c=0;c<columnes;c++)
				suma[f][c] = matriu1[f][c]+matriu2[f][c];
		}
		return suma;
	}
	
	public static int[][] trasposar(int[][] matriu, int files, int columnes)
	{
		// The result has the dimensions swapped, with columnes rows and files columns.
		int[][] trasposada = new int[columnes][files];
		for (int f=0;f<files;f++)
		{
			for (int c=0;c<columnes;c++)
				trasposada[c][f] = matriu[f][c];
		}
		return trasposada;
	}
	
	public static int[][] multiplicar(int[][] matriu1, int[][] matriu2, int files1, int columnes1, int files2, int columnes2)
	{
		int[][] resultat = new int[files1][columnes2];
		
		// With mismatched sizes it prints an error and returns the result matrix still filled with
		// zeros.
		if (columnes1 != files2)
			System.out.println("ERROR: El primer membre de la multiplicacio ha de tenir el mateix nombre de columnes que files tingui el segon membre!");
		else
		{
			for (int m=0;m<files1;m++)
			{
				for (int q=0;q<columnes2;q++)
				{
					int casella = 0;
					// Each cell is the dot product of row m of the first matrix and column q of
					// the second; in ex14, cell [0][0] is 1*10+2*11+3*12 = 68.
					for (int x=0;x<columnes1;x++)
						casella+=matriu1[m][x] * matriu2[x][q];
					resultat[m][q] = casella;
				}
			}
		}
		
		return resultat;
	}

	public static void ex14()
	{		
		//		columnes
		int[][] a = {
				{   1,   2,   3    }, // files
				{   4,   5,   6    }
		};
		
		int[][] b = {
				{   10,  11,  12   }, // files
				{   13,  14,  15   }
		};		
		
		System.out.println("*** La matriu \"a\" es: ");
		mostra_matriu(a, 2, 3);
		System.out.println("*** La matriu \"b\" es: ");
		mostra_matriu(b, 2, 3);

		int[][] suma = suma_matrius(a, b, 2, 3);
		System.out.println("*** La suma de a+b es: ");
		mostra_matriu(suma, 2, 3);
		
		int[][] trasposada = trasposar(b, 2, 3);
		System.out.println("*** La trasposada de b es: ");
		mostra_matriu(trasposada, 3, 2);
		
		// Multiplying the 2x3 matrix a by the 3x2 transpose gives a 2x2 product with rows 68 86
		// and 167 212.
		int[][] producte = multiplicar(a, trasposada, 2, 3, 3, 2);
		System.out.println("*** El producte de A per B trasposada es: ");
		mostra_matriu(producte, 2, 2);
	}
	
	public static void main(String[] args) {
		int[] vector = new int[] { 12, 8, 23, 7, 12, 48, 36, 14, 14, 26 };

		short opcio;
		do
		{
			System.out.println("1) Suma dels elements");
			System.out.println("2) Valor maxim");
			System.out.println("3) Valor minim");			
			System.out.println("4) Ordenat de gran a petit?");
			System.out.println("5) Invertir vector (sobre ell)");
			System.out.println("6) Calcular vector invertit");
			System.out.println("7) Es capicua?");
			System.out.println("8) Vector de parells i vector de senars a partir de l'original");
			System.out.println("9) Ordenar (bombolla, de menor a major)");
			System.out.println("10) Cerca dicotomica (exercici 2)");
			System.out.println("11) Hi han numeros repetits? Quins i quants cops? (exercici 3)");
			System.out.println("12) [STRINGS] Passar un enter a hexadecimal");
			System.out.println("13) [STRINGS] Quantes vocals te un text");
			System.out.println("14) [MATRIUS] Exercici de matrius");
			System.out.println("0) Sortir");
			
			System.out.println("\nOpcio: ");
			opcio = (short)Utilitats.llegirNumero();
			
			switch (opcio)
			{
			case 1:
				ex1(vector);
				break;
			case 2:
				ex2(vector);
				break;
			case 3:
				ex3(vector);
				break;
			case 4:
				ex4(vector);
				break;
			case 5:
				ex5(vector);
				break;
			case 6:
				ex6(vector);
				break;
			case 7:
				ex7(vector);
				break;
			case 8:
				ex8(vector);
				break;
			case 9:
				ex9(vector);
				break;
			case 10:
				ex10(vector);
				break;
			case 11:
				ex11(vector);
				break;
			case 12:
				System.out.println("Fica un numero decimal enter: ");
				int numero = Utilitats.llegirNumero();
				
				System.out.print("\nEl numero es: ");
				ex12(numero);
				System.out.println("");
				break;
			case 13:
				ex13();
				break;
			case 14:
				ex14();				
				break;
			}
			
			// Pauses only after a listed option; any other value redraws the menu straight away.
			if (opcio >= 1 && opcio <= 14)
			{
				System.out.println("Prem INTRO pero tornar al menu.");
				Utilitats.llegirNumero();
			}
		} while (opcio != 0);
		
		System.out.println("Adeu!");
	}
}
