package prisatia;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Stack;

/**
 * Pila d'enllaços (Link) que es pot escriure com a text o com a pagina HTML.
 *
 */

public class PilaEnllacos {

    /**
     * The last link added is the top, and both writers list from there down.
     */
    private Stack<Link> pila = new Stack<Link>();

    /**
     * Crea la pila amb el seu primer enllaç.
     *
     * @param text Text de l'enllaç.
     * @param url URL de l'enllaç.
     * @throws MevaExcepcio Si no tenen contingut.
     */

    public PilaEnllacos (String text, String url) throws MevaExcepcio {
        // The constructor adds the first link, so every PilaEnllacos holds at least one.
        afegirLink(text, url);
    }

    /**
     * Afegeix un enllaç al cim de la pila.
     *
     * @param text Text de l'enllaç.
     * @param url URL de l'enllaç.
     * @throws MevaExcepcio Si no tenen contingut.
     */

    public void afegirLink (String text, String url) throws MevaExcepcio {
        // If creating the Link throws, the exception is passed on and the stack is left unchanged.
        pila.push(new Link(text, url));
    }

    /**
     * Escriu els enllaços, des del cim de la pila, un per linia.
     *
     * @return Els enllaços en format [TEXT] => URL.
     */

    public String escriurePila () {
        String text = "";
        // Index size-1 is the top: after adding A and then B, the text lists B before A.
        for (int x = pila.size() - 1; x >= 0; x--)
            text += pila.get(x) + "\n";
        return text;
    }

    /**
     * Escriu els enllaços, des del cim de la pila, com una pagina HTML.
     *
     * @return La pagina HTML amb els enllaços.
     */

    public String escriurePilaHTML () {
        // The page declares UTF-8, the same encoding creaObreHTML writes the file in, so the ç in
        // the title shows correctly.
        String html = "<html>\n<head><meta charset=\"UTF-8\"><title>Enllaços</title></head>\n<body>\n";
        for (int x = pila.size() - 1; x >= 0; x--)
            html += "<a href=\"" + pila.get(x).getURL() + "\">" + pila.get(x).getText() + "</a><br>\n";
        return html + "</body>\n</html>\n";
    }

    /**
     * Crea el fitxer nom.extensio amb la pagina HTML dels enllaços i l'obre.
     *
     * @param nom Nom del fitxer.
     * @param extensio Extensio del fitxer.
     * @throws MevaExcepcio Si no es pot escriure o no hi ha escriptori per obrir-lo.
     */

    public void creaObreHTML (String nom, String extensio) throws MevaExcepcio {
        // The name is relative to the working directory.
        File fitxer = new File(nom + "." + extensio);
        // try-with-resources closes the writer before the file is opened, so the page is complete
        // on disk.
        try (PrintWriter sortida = new PrintWriter(fitxer, "UTF-8")) {
            sortida.print(escriurePilaHTML());
        } catch (IOException e) {
            throw new MevaExcepcio("No es pot escriure " + fitxer + ": " + e.getMessage());
        }
        // Checked first because getDesktop and open cannot work where no desktop is supported. The
        // file is written either way.
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
            throw new MevaExcepcio("S'ha escrit " + fitxer + ", pero no hi ha cap escriptori per obrir-lo");
        try {
            Desktop.getDesktop().open(fitxer);
        } catch (IOException e) {
            throw new MevaExcepcio("S'ha escrit " + fitxer + ", pero no s'ha pogut obrir: " + e.getMessage());
        }
    }

    /**
     * Crea i obre la pagina HTML dels enllaços amb el nom per defecte, enllacos.html.
     *
     * @throws MevaExcepcio Si no es pot escriure o no hi ha escriptori per obrir-lo.
     */

    public void creaObreHTML () throws MevaExcepcio {
        creaObreHTML("enllacos", "html");
    }

}
