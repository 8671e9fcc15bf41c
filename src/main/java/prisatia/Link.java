package prisatia;

/**
 * Guarda una adreça amb un enllaç.
 * És un enllaç senzill, només amb el text de l'enllaç i la url.
 * Es pot especificar si l'enllaç és complet o no :)
 *
 */

public class Link {

    private String text;
    private String URL;
    /**
     * A link is absolute unless the three-argument constructor or setAbsolut says otherwise.
     */
    private boolean absolut = true;

    /**
     * No tindrà constructor per defecte.
     */

    private Link () {
    }

    /**
     * Aquest constructor demana el nom i la url de l'enllaç.
     *
     * L'enllaç per defecte és absolut.
     *
     * @param text Text de l'enllaç.
     * @param URL URL de l'enllaç.
     * @throws MevaExcepcio Si no tenen contingut.
     */

    public Link (String text, String URL) throws MevaExcepcio {
        // Both values go through the setters, so a null or blank text or URL throws before the
        // link can be used.
        setText(text);
        setURL(URL);
    }

    /**
     * Aquest constructor permet especificar si l'enllaç és absolut o no.
     *
     * @param text Text de l'enllaç.
     * @param URL URL de l'enllaç.
     * @param absolut Si l'enllaç és absolut.
     * @throws MevaExcepcio Si no tenen contingut.
     */

    public Link (String text, String URL, boolean absolut) throws MevaExcepcio {
        setText(text);
        setURL(URL);
        setAbsolut(absolut);
    }

    /**
     * Modifica el text de l'enllaç.
     *
     * @param text El text de l'enllaç.
     * @throws MevaExcepcio Si no conté res o només espais en blanc.
     */

    public void setText (String text) throws MevaExcepcio {
        if (text == null || text.trim().isEmpty())
            throw new MevaExcepcio("El text ha de contenir alguna cosa!");
        // Only blank input is rejected, and the text is stored untrimmed, surrounding spaces
        // included.
        this.text = text;
    }

    /**
     * Modifica la URL de l'enllaç.
     *
     * @param URL La URL de l'enllaç.
     * @throws MevaExcepcio Si no conté res o només espais en blanc.
     */
    public void setURL (String URL) throws MevaExcepcio {
        if (URL == null || URL.trim().isEmpty())
            throw new MevaExcepcio("L'URL ha de contenir alguna cosa!");
        this.URL = URL;
    }

    /**
     * Defineix si l'enllaç és absolut o no.
     *
     * @param absolut true -> absolut, false -> no absolut.
     */

    public void setAbsolut (boolean absolut) {
        this.absolut = absolut;
    }

    /**
     * Retorna el text de l'enllaç.
     *
     * @return El text de l'enllaç.
     */

    public String getText () {
        return text;
    }

    /**
     * Retorna la url en format String.
     *
     * @return La URL en format String.
     */

    public String getURL () {
        return URL;
    }

    /**
     * Retorna si l'enllaç és absolut o no.
     *
     * @return true -> l'enllaç és absolut, false -> no.
     */

    public boolean getAbsolut () {
        return absolut;
    }

    /**
     * Mostra l'enllaç en format [TEXT] => URL.
     *
     * @return [TEXT] => URL.
     */

    public String toString () {
        return ("[" + getText() + "] => " + getURL());
    }

    /**
     * Un link serà igual a un altre link si el seu URL és igual.
     *
     * @param obj L'objecte amb el que voleu comprobar si és iguals.
     * @return True si és igual.
     */

    public boolean equals (Object obj) {
        // Only the URL is compared, so two links with different text or absolute flags are still
        // equal.
        if (obj instanceof Link)
            return getURL() == null ? ((Link)obj).getURL() == null
                                    : getURL().equals(((Link)obj).getURL());
        return false;
    }

    /**
     * Dos links iguals, amb el mateix URL, tenen el mateix codi hash.
     *
     * @return El codi hash del URL.
     */

    public int hashCode () {
        // Hashing only the URL keeps hashCode consistent with equals, which matters for hash-based
        // collections.
        return getURL() == null ? 0 : getURL().hashCode();
    }

}
