package obbetix;

/**
 * Interficie bàsica amb els minims camps i funcions que han de implementar
 * els elements que s'afegiran desprès al gerent del carret.
 * 
 */
public interface Producte {

    /** Retorna el codi de referencia del producte, únic i diferent per a cada producte
     * @return Codi de referencia únic del producte
     */
    public String getReferencia();
    
    /** Retorna el preu del producte
     * @return float amb el preu del producte
     */
    public float getPreu();
    
}
