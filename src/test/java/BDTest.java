/*
 * Integration tests that drive four database wrapper classes through reflection, so one
 * parameterized test can make the same calls on each of them by name. connecta builds an instance
 * with the shared six-argument constructor against a local MySQL database. crida calls a public
 * method by name and argument count, and files counts the rows of a scratch table. The tests
 * create, fill and drop that table, and check SQL import, the ODBC-style connection through a
 * system property, HTML output to a JSP writer, the demo user and a body-mass record.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.jsp.JspWriter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// Les quatre classes BD, sobre la base de dades bdllibres que prepara bdllibres.sh
class BDTest {

    /**
     * Builds the named class through its (type, host, port, database, user, password) constructor;
     * the cause of an InvocationTargetException is rethrown, so assertThrows sees the
     * constructor's own exception, such as an SQLException.
     */
    static Object connecta(String classe, String tipus) throws Exception {
        try {
            return Class.forName(classe).getConstructor(String.class, String.class, int.class, String.class, String.class, String.class)
                    .newInstance(tipus, "127.0.0.1", 3306, "bdllibres", "root", "");
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * Takes the first public method whose name and argument count match, without checking
     * parameter types; null comes back both when nothing matches and for void methods, and the
     * importaInstruccions checks accept null.
     */
    static Object crida(Object bd, String metode, Object... arguments) throws Exception {
        for (Method m : bd.getClass().getMethods()) {
            if (m.getName().equals(metode) && m.getParameterCount() == arguments.length) {
                return m.invoke(bd, arguments);
            }
        }
        return null;
    }

    /**
     * next() must run first to move onto the single row that COUNT(*) returns.
     */
    static int files(Object bd) throws Exception {
        ResultSet resultat = (ResultSet) crida(bd, "consulta", "SELECT COUNT(*) FROM proves_bd");
        resultat.next();
        return resultat.getInt(1);
    }

    @ParameterizedTest
    @ValueSource(strings = {"BD", "dades.BD", "ixrorex.BD", "examen.BD"})
    void consultesIImportacions(String classe, @TempDir Path carpeta) throws Exception {
        Object bd = connecta(classe, "MYSQL");
        assertEquals(true, crida(bd, "consultaModificacio", "CREATE TABLE IF NOT EXISTS proves_bd (id INT PRIMARY KEY, nom VARCHAR(20))"));
        try {
            // Emptied first, so the counts start from zero even if an earlier run left rows
            // behind.
            crida(bd, "consultaModificacio", "DELETE FROM proves_bd");
            // The file mixes a comment line, an indented statement and a statement split over two
            // lines; both inserts must land, giving two rows.
            Path bo = Files.writeString(carpeta.resolve("bo.sql"),
                    "# dues files\n    INSERT INTO proves_bd VALUES (1, 'u');\nINSERT INTO proves_bd\nVALUES (2, 'dos');\n");
            assertEquals(true, crida(bd, "importa", bo.toString()));
            assertEquals(2, files(bd));
            // A good insert followed by one into a missing table: importa must report false and
            // the count must stay at two, so row 3 must not remain either.
            Path dolent = Files.writeString(carpeta.resolve("dolent.sql"),
                    "INSERT INTO proves_bd VALUES (3, 'tres');\nINSERT INTO taula_inexistent VALUES (1);\n");
            assertEquals(false, crida(bd, "importa", dolent.toString()));
            assertEquals(2, files(bd));

            StringWriter web = new StringWriter();
            // Both statements share one line; the expected 3 affected rows are the insert of row 4
            // plus the update of rows 1 and 2.
            Object fet = crida(bd, "importaInstruccions", "# comentari\nINSERT INTO proves_bd VALUES (4, 'q'); UPDATE proves_bd SET nom = 'x' WHERE id < 3;",
                    new PrintWriter(web, true));
            assertTrue(fet == null || web.toString().contains("Files afectades: 3<br>") && (Boolean) fet, web.toString());

            // Mes sentencies que les 127 del principi, d'un fitxer i d'unes instruccions
            StringBuilder moltes = new StringBuilder();
            for (int id = 10; id < 140; id++) {
                moltes.append("INSERT INTO proves_bd VALUES (" + id + ", 'n');\n");
            }
            assertEquals(true, crida(bd, "importa", Files.writeString(carpeta.resolve("moltes.sql"), moltes).toString()));
            // 130 file rows (ids 10 to 139) plus rows 1 and 2, plus row 4 when importaInstruccions
            // exists: 132 or 133.
            assertEquals(fet == null ? 132 : 133, files(bd));
            // The file rows are removed so the same 130 statements can run again through
            // importaInstruccions without duplicate keys.
            crida(bd, "consultaModificacio", "DELETE FROM proves_bd WHERE id >= 10");
            fet = crida(bd, "importaInstruccions", moltes.toString(), new PrintWriter(web, true));
            // The web writer still holds the earlier output, so the check only needs the new count
            // to be present in it.
            assertTrue(fet == null || web.toString().contains("Files afectades: 130<br>") && (Boolean) fet, web.toString());

            ResultSet resultat = (ResultSet) crida(bd, "consulta", "SELECT id FROM proves_bd WHERE id = 2");
            // mostrarResultat writes to standard output, captured with ProgramesTest.sortida; the
            // expected text is the column name, then each value, each followed by a tab.
            String text = ProgramesTest.sortida("", () -> crida(bd, "mostrarResultat", resultat));
            assertEquals("id\t\n2\t\n", text);
        } finally {
            // Runs even when an assertion fails; the table is dropped and desconecta must report
            // true.
            crida(bd, "consultaModificacio", "DROP TABLE proves_bd");
            assertEquals(true, crida(bd, "desconecta"));
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"BD", "dades.BD", "ixrorex.BD", "examen.BD"})
    void accesPelPontOdbc(String classe) throws Exception {
        // L'origen de dades te el nom de la base de dades, i l'usuari i la contrasenya de la connexio
        System.clearProperty("odbc.bdllibres");
        // Without the property, an ACCESS connection must fail with an SQLException whose message
        // names the missing property.
        assertTrue(assertThrows(SQLException.class, () -> connecta(classe, "ACCESS")).getMessage().contains("odbc.bdllibres"));
        // The property maps the data-source name to a JDBC URL of the local MySQL database, so the
        // ACCESS path reaches the same llibres table.
        System.setProperty("odbc.bdllibres", "jdbc:mysql://127.0.0.1:3306/bdllibres");
        try {
            Object bd = connecta(classe, "ACCESS");
            ResultSet resultat = (ResultSet) crida(bd, "consulta", "SELECT titol FROM llibres WHERE isbn = '0131872486'");
            assertTrue(resultat.next());
            assertEquals("Thinking in Java", resultat.getString(1));
            crida(bd, "desconecta");
        } finally {
            // Cleared again so the other parameter runs and tests start without it.
            System.clearProperty("odbc.bdllibres");
        }
    }

    // Pagina JSP que guarda el que s'hi escriu
    static class Pagina extends JspWriter {
        /**
         * Every print, println and write overload appends to this builder, so a test can read the
         * whole page as one string; println adds a newline.
         */
        StringBuilder text = new StringBuilder();
        /**
         * Zero buffer size with autoflush, and flush and close do nothing, so output never leaves
         * the builder.
         */
        Pagina() { super(0, true); }
        public void println(String x) { text.append(x).append('\n'); }
        public void newLine() { text.append('\n'); }
        public void print(boolean b) { text.append(b); }
        public void print(char c) { text.append(c); }
        public void print(int i) { text.append(i); }
        public void print(long l) { text.append(l); }
        public void print(float f) { text.append(f); }
        public void print(double d) { text.append(d); }
        public void print(char[] s) { text.append(s); }
        public void print(String s) { text.append(s); }
        public void print(Object obj) { text.append(obj); }
        public void println() { newLine(); }
        public void println(boolean x) { println("" + x); }
        public void println(char x) { println("" + x); }
        public void println(int x) { println("" + x); }
        public void println(long x) { println("" + x); }
        public void println(float x) { println("" + x); }
        public void println(double x) { println("" + x); }
        public void println(char[] x) { println(new String(x)); }
        public void println(Object x) { println("" + x); }
        /**
         * Empties the builder so one page object can be reused between renders.
         */
        public void clear() { text.setLength(0); }
        public void clearBuffer() { clear(); }
        public void flush() { }
        public void close() { }
        public int getRemaining() { return 0; }
        public void write(char[] cbuf, int off, int len) { text.append(cbuf, off, len); }
    }

    @Test
    void llibresEnUnaPaginaJsp() throws Exception {
        dades.BD bd = new dades.BD("MYSQL", "127.0.0.1", 3306, "bdllibres", "root", "");
        Pagina pagina = new Pagina();
        // With a writer, mostrarResultat renders an HTML table: a header row of bold column names,
        // then one row per record, each cell on its own line.
        bd.mostrarResultat(bd.consulta("SELECT isbn, titol FROM llibres WHERE isbn = '0131872486'"), pagina);
        assertEquals("<table border=\"2\"><tr>\n<td><b>isbn</b></td>\n<td><b>titol</b></td>\n</tr>\n<tr>\n"
                + "<td>0131872486</td>\n<td>Thinking in Java</td>\n</tr>\n</table>\n", pagina.text.toString());
        pagina.clear();
        // The three page names become the delete link, the modify link and the closing new-book
        // link; the link values are URL-encoded, with spaces as +.
        bd.mostrarResultatLlibres(bd.consulta("SELECT * FROM llibres WHERE isbn = '0131872486'"), pagina, "esborra.jsp", "modifica.jsp", "alta.jsp");
        String html = pagina.text.toString();
        assertTrue(html.contains("<td><a href=\"esborra.jsp?accio=esborrar&isbn=0131872486\">esborra</a></td>"), html);
        assertTrue(html.contains("<a href=\"modifica.jsp?isbn=0131872486&autor=Bruce+Eckel&editorial=Prentice+Hall&titol=Thinking+in+Java\">"), html);
        // The cart link uses a fixed page name and adds the price with two decimals.
        assertTrue(html.contains("afegirCarret.jsp?ISBN=0131872486&autor=Bruce+Eckel&editorial=Prentice+Hall&titol=Thinking+in+Java&preu=45.50\""), html);
        assertTrue(html.endsWith("</table>\n<br><a href=\"alta.jsp\">Alta d'un nou llibre</a><br><br>\n"), html);

        // Un titol amb & es mostra com a text i no talla l'enllaç
        bd.consultaModificacio("INSERT INTO llibres VALUES ('0596101495', 'Java & XML', 'Brett McLaughlin', 'O''Reilly', 44.99)");
        try {
            pagina.clear();
            bd.mostrarResultatLlibres(bd.consulta("SELECT * FROM llibres WHERE isbn = '0596101495'"), pagina, "esborra.jsp", "modifica.jsp", "alta.jsp");
            html = pagina.text.toString();
            // In cell text & is escaped as &amp;, while in the link & becomes %26 and the
            // apostrophe %27, so the query string keeps its parameters apart.
            assertTrue(html.contains("<td>Java &amp; XML</td>") && html.contains("&editorial=O%27Reilly&titol=Java+%26+XML\">"), html);
        } finally {
            // Removes the inserted book even when an assertion fails, then closes the connection.
            bd.consultaModificacio("DELETE FROM llibres WHERE isbn = '0596101495'");
            bd.desconecta();
        }
    }

    @Test
    void usuariDemo() {
        logica.UsuariBD usuari = new logica.UsuariBD();
        // The constructor alone must yield the demo user and key.
        assertEquals("demo", usuari.getUsuari());
        assertEquals("demo", usuari.getClau());
    }

    @Test
    void indexDeMassaCorporal() throws Exception {
        examen.BD bd = new examen.BD("MYSQL", "127.0.0.1", 3306, "bdllibres", "root", "");
        examen.Salud salud = new examen.Salud("prova_imc", 70f, 1.75f, bd);
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.857, matched to within 0.01.
        assertEquals(22.86f, salud.getImc(), 0.01f);
        assertEquals("estas saludable", salud.getMissatgeImc());
        // 120 / 1.7² = 120 / 2.89 ≈ 41.5, which falls in the top band.
        assertEquals("tens obesitat morbida, t'has d'operar", new examen.Salud("u", 120f, 1.7f, bd).getMissatgeImc());
        // A zero weight and a weight of 301 are both rejected by dadesCorrectes.
        assertFalse(new examen.Salud("u", 0f, 1.7f, bd).dadesCorrectes());
        assertFalse(new examen.Salud("u", 301f, 1.7f, bd).dadesCorrectes());
        try {
            assertTrue(salud.insereixRegistre());
            // The record is stored with the current date, so the query filters on CURDATE();
            // cleanup deletes every row of this login.
            ResultSet resultat = bd.consulta("SELECT imc FROM salud WHERE login = 'prova_imc' AND data = CURDATE()");
            assertTrue(resultat.next());
            assertEquals(22.86f, resultat.getFloat(1), 0.01f);
        } finally {
            bd.consultaModificacio("DELETE FROM salud WHERE login = 'prova_imc'");
            bd.desconecta();
        }
    }
}
