package utils;

import java.io.IOException;

public class Utilitats {

	// Llegeix una linia de l'entrada estandard i la retorna com a enter (0 si no ho es)
	public static int llegirNumero()
	{
		String linia = "";
		try {
			int caracter;
			// Es llegeix caracter a caracter per no agafar les linies seguents
			while ((caracter = System.in.read()) != -1 && caracter != '\n')
				linia += (char)caracter;
			// trim drops surrounding spaces and the '\r' of a "\r\n" line end. Empty input gives
			// 0.
			return Integer.parseInt(linia.trim());
		} catch (IOException | NumberFormatException e) {
			return 0;
		}
	}
}
