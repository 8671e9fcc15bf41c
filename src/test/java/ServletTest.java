/*
 * Starts embedded Jetty on a free port serving src/main/webapp and drives the ex5 search servlet
 * over HTTP. The helpers open connections without following redirects, and pagina also requires
 * status 200 and decodes the body as UTF-8. The test covers search by title, by author and by
 * both, no matches, blank input, concurrent requests, and a redirect to the error page after the
 * servlet's database is disconnected.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

// El servlet ac1.ex5 a Jetty, amb el web.xml, el formulari i error.html de src/main/webapp
class ServletTest {

    static HttpURLConnection peticio(Server jetty, String cami) throws Exception {
        // The path, including its query string, is resolved against the server's base URI.
        HttpURLConnection connexio = (HttpURLConnection) new URL(jetty.getURI().resolve(cami).toURL().toString()).openConnection();
        // Redirects are not followed, so a 302 and its Location header stay visible to the caller.
        connexio.setInstanceFollowRedirects(false);
        return connexio;
    }

    static String pagina(Server jetty, String cami) throws Exception {
        HttpURLConnection connexio = peticio(jetty, cami);
        assertEquals(200, connexio.getResponseCode());
        return new String(connexio.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    void cercaDeLlibres() throws Exception {
        // Port 0 lets the system choose a free port, and getURI reports the real one after start.
        Server jetty = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Parent-first loading makes the webapp use the classes already on the test classpath, so
        // the cast to ac1.ex5 further down matches the class the container loaded.
        webapp.setParentLoaderPriority(true);
        jetty.setHandler(webapp);
        jetty.start();
        try {
            assertTrue(pagina(jetty, "/").contains("<form action=\"ex5\""));
            String perTitol = pagina(jetty, "/ex5?llibre=thinking");
            assertTrue(perTitol.startsWith("Mostrant llibres per titol: <br>") && perTitol.contains("Titol: Thinking in Java<br>"), perTitol);
            // An author with an empty title counts as a search by author, and the lowercase
            // "eckel" is expected to find both of that author's books.
            String perAutor = pagina(jetty, "/ex5?autor=eckel&llibre=");
            assertTrue(perAutor.startsWith("Mostrant llibres per autor: <br>") && perAutor.contains("Piensa en Java")
                    && perAutor.contains("Thinking in Java") && !perAutor.contains("Schildt"), perAutor);
            String totsDos = pagina(jetty, "/ex5?autor=eckel&llibre=piensa");
            assertTrue(totsDos.startsWith("Mostrant llibres per titol i autor: <br>") && totsDos.contains("ISBN: 8420541125<br>")
                    && !totsDos.contains("Thinking"), totsDos);
            assertTrue(pagina(jetty, "/ex5?llibre=o'reilly+zzz").contains("No hi han resultats! :("));
            // The "+" decodes to a space, so a blank author with an empty title counts as no input
            // at all.
            assertEquals("Has de ficar alguna cosa\n", pagina(jetty, "/ex5?autor=+&llibre="));

            // Moltes cerques alhora: cadascuna rep nomes els seus llibres
            ExecutorService clients = Executors.newFixedThreadPool(8);
            // Forty requests alternate between a title query and an author query on eight threads,
            // checking that results never leak from one concurrent request into another.
            List<Future<String>> respostes = new ArrayList<>();
            for (int x = 0; x < 40; x++) {
                String cami = x % 2 == 0 ? "/ex5?llibre=thinking" : "/ex5?autor=schildt&llibre=";
                respostes.add(clients.submit(() -> pagina(jetty, cami)));
            }
            for (int x = 0; x < 40; x++) {
                String text = respostes.get(x).get();
                // != between two booleans is an exclusive or: exactly one name must appear, and
                // "Schildt" only at odd indexes.
                assertTrue(text.contains("Schildt") != text.contains("Thinking") && text.contains("Schildt") == (x % 2 == 1), text);
            }
            clients.shutdown();

            ServletHolder.Wrapper servlet = (ServletHolder.Wrapper) webapp.getServletHandler().getServlet("ex5").getServlet();
            ((ac1.ex5) servlet.getWrapped()).bd.desconecta();
            // With the database disconnected, the request is expected to redirect to error.html.
            HttpURLConnection senseBD = peticio(jetty, "/ex5?llibre=java");
            assertEquals(302, senseBD.getResponseCode());
            assertTrue(senseBD.getHeaderField("Location").endsWith("/error.html"));
            assertFalse(pagina(jetty, "/error.html").isEmpty());
        } finally {
            // Stopping in finally releases the port and threads even when an assertion fails.
            jetty.stop();
        }
    }
}
