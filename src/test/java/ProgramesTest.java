/*
 * Runs each program's main with a fixed standard input and compares what it prints. sortida swaps
 * System.out and System.in for in-memory UTF-8 streams, runs the code and restores both in
 * finally, so a failing program cannot leave the streams redirected for later tests; BDTest reuses
 * it too. Most checks use contains, startsWith or endsWith, so only the stable parts of the output
 * are fixed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.Period;

import org.junit.jupiter.api.Test;

// Cada programa, amb la seva entrada, i el que escriu per pantalla
class ProgramesTest {

    /**
     * Lets the lambdas given to sortida throw checked exceptions, which Runnable would not allow.
     */
    interface Codi {
        void executa() throws Exception;
    }

    static String sortida(String entrada, Codi codi) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // Autoflush is on, and the bytes are read back with the same charset they were written in.
        System.setOut(new PrintStream(text, true, "UTF-8"));
        System.setIn(new ByteArrayInputStream(entrada.getBytes("UTF-8")));
        try {
            codi.executa();
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        // Read only after the original streams are back, so a thrown exception skips this and
        // propagates instead.
        return text.toString("UTF-8");
    }

    @Test
    void programesSenzills() throws Exception {
        assertEquals("Hola Dai2\n", sortida("", () -> tellara.Main.main(null)));
        assertEquals("Vector: [31, 38, 42, 43, 47, 49, 54, 65, 86]\n", sortida("", () -> torvetra.Main.main(null)));
        assertEquals("", sortida("", () -> calritra.Main.main(null)));
        String vectors = sortida("", () -> dravitec.Main.main(null));
        assertTrue(vectors.contains("Elements en la posicio 3: 4\n"), vectors);
        assertTrue(vectors.contains("La hashtable lamevataulaGenerica conte l'index dits\n"), vectors);
    }

    @Test
    void menusLlegeixenCadaLinia() throws Exception {
        // Each answer sits on its own line, with blank lines for the INTRO pauses, checking that
        // the menu reads one whole line per prompt.
        String menu = sortida("2\n\n12\n-255\n\n0\n", () -> seldania.Main.main(null));
        assertTrue(menu.contains("El maxim es: 48\nPrem INTRO"), menu);
        // -255 is expected as -FF, its hexadecimal form with the sign kept.
        assertTrue(menu.contains("El numero es: -FF\nPrem INTRO"), menu);
        assertTrue(menu.endsWith("Opcio: \nAdeu!\n"), menu);
        menu = sortida("3\n2\n10\n\n8\n", () -> elretia.Main.main(null));
        // 1024 is 2 to the 10th, from the inputs 2 and 10.
        assertTrue(menu.contains("El resultat es: 1024\nPrem INTRO"), menu);
        assertTrue(menu.endsWith("Opcio: \nAdeu!\n"), menu);
    }

    @Test
    void edat() throws Exception {
        // The expected age is counted in whole years from the fixed birth date to today, so the
        // test keeps passing as time goes on.
        int edat = Period.between(LocalDate.of(1984, 11, 7), LocalDate.now()).getYears();
        assertTrue(sortida("", () -> calrotec.Main.main(null)).endsWith("La edat es: " + edat + "\n"));
    }

    @Test
    void animalsIFigures() throws Exception {
        assertEquals("Soy un animal\nSoy un gato\nSoy un perro\n\nPreu total: 64\n", sortida("", () -> animals.Main.main(null)));
        // No trailing newline is expected after the exception message.
        assertEquals("EXCEPCIO TRACTADA AMB CATCH: El valor de X no pot ser negatiu!", sortida("", () -> galrinia.Main.main(null)));
        assertEquals("*** Figura: Quadrat\nArea: 6.25\nPerimetre: 10.0\n\n*** Figura: Triangle\nArea: 6.0\nPerimetre: 12.0\n\n"
                + "*** Figura: Cercle\nArea: 38.484512\nPerimetre: 21.99115\n\n*** Figura: Elipse\nArea: 99.71416\nPerimetre: 36.486057\n\n"
                + "*** Figura: Rectangle\nArea: 13.200001\nPerimetre: 16.4\n\n", sortida("", () -> ValvaVik.Main.main(null)));
    }

    @Test
    void catalegGeneric() throws Exception {
        String text = sortida("", () -> ex1.Main.main(null));
        // Counts the lines starting with [, seven in all, including the empty list [].
        assertEquals(7, text.lines().filter(linia -> linia.startsWith("[")).count(), text);
        assertTrue(text.contains("[]\n") && text.contains("[213]\n"), text);
        assertTrue(text.contains("El llibre amb ISBN 123: Titol\nEl llibre amb ISBN 111: Titol 5\n"), text);
        assertTrue(text.endsWith("910 existeix\nEl llibre 920 no existeix\nEl llibre 111 existeix\nEl llibre 112 no existeix\n"), text);
    }

    @Test
    void repositoriDeServidors() throws Exception {
        String text = sortida("", () -> ex2.Main.main(null));
        assertTrue(text.contains("[3] SGI\n") && text.contains("[6] KK\n") && text.contains("[7] Ay ["), text);
        assertTrue(text.contains("el servidor temps ja esta!\nel servidor temps2 no esta\nel servidor temps no esta\n"), text);
        assertTrue(text.contains("El calcul es: 5\nEl calcul es: -1\nEl calcul es: 6\nEl calcul es: 0.6666666666666666\n"), text);
        // The output must end with a time line and then a date line; the pattern allows one or two
        // digits per field and a four-digit year.
        assertTrue(text.matches("(?s).*\n\\d{1,2}:\\d{1,2}:\\d{1,2}\n\\d{1,2}/\\d{1,2}/\\d{4}\n"), text);
    }

    @Test
    void carret() throws Exception {
        String text = sortida("", () -> obbetix.Main.main(null));
        assertTrue(text.contains("[ISBN4] => 1 (42.2 x 1 = 42.2)\n"), text);
        // Everything from the five-item listing on must no longer show ISBN4.
        String despres = text.substring(text.indexOf("Items: 5"));
        assertTrue(!despres.contains("ISBN4") && despres.contains("[ISBN1] => 112"), text);
        assertTrue(text.contains("ISBN1: 0\nHi han amb referencia ISBN2: 2\nHi han amb referencia ISBN3: 9\n"), text);
        assertTrue(text.endsWith("Titol 2\n\n\nNo hi han items a la cistella!\n"), text);
    }

    @Test
    void catalegIEnllaços() throws Exception {
        String text = sortida("", () -> prisatia.Main.main(null));
        assertTrue(text.startsWith("El llibre 2 no existeix\nEl llibre -1 no existeix\nEl llibre 123 no existeix\nEl llibre 1234 existeix\n"), text);
        assertTrue(text.contains("[1234] Titol\nExcepcio: El llibre ja existeix en el cataleg!\n[BeBits] => http://www.bebits.com\n"), text);
        assertTrue(text.contains("<a href=\"http://www.stratos-ad.com\">Stratos</a><br>\n<a href=\"http://www.opera.com\">"), text);
        // delete returns true only if the program created personalitzat.html; enllacos.html is
        // removed without a check.
        assertTrue(new File("personalitzat.html").delete());
        new File("enllacos.html").delete();
    }
}
