/*
 * One cart entry, pairing a product with a quantity that the class keeps strictly positive. The
 * constructors and every quantity change go through setQuantitat, which throws ExceptionECC
 * instead of storing zero or less, and the element must be non-null. Prices are read from the
 * wrapped product each time, so the total follows the quantity.
 */
package obbetix;

/**
 * Element ja preparat per afegir al carret de la compra. Conté un objecte generic amb tots els
 * seus atributs i funcions i un camp més, la seva quantitat.
 *
 */
public class ElementCarretCompra<ELEMENT extends Producte> {
    
    private ELEMENT element;
    private int quantitat;
    
    public ElementCarretCompra(ELEMENT element) throws ExceptionECC {
        insertarElement(element, 1);
    }
    
    public ElementCarretCompra(ELEMENT element, int quantitat) throws ExceptionECC {
        insertarElement(element,quantitat);
    }
    
    private void insertarElement(ELEMENT element, int quantitat) throws ExceptionECC {
        setElement(element);
        setQuantitat(quantitat);
    }

    private void setElement(ELEMENT element) throws ExceptionECC {
        if(element != null) 
            this.element = element;
        else
            throw new ExceptionECC("L'element no pot ser null!");
    }

    /**
     * Public so CarretCompra can overwrite the quantity directly; that caller must first route
     * zero or negative values to removal.
     */
    public void setQuantitat(int quantitat) throws ExceptionECC {
        if(quantitat > 0)
            this.quantitat = quantitat;
        else
            throw new ExceptionECC("La quantitat no pot ser igual o inferior a zero!");
    }

    public ELEMENT getElement() {
        return element;
    }

    public int getQuantitat() {
        return quantitat;
    }
    
    public float getPreu() {
        return getElement().getPreu();
    }
    
    /**
     * Unit price times quantity, for example 12.20 x 3 = 36.60, subject to float rounding.
     */
    public float getPreuTotal() {
        return getPreu() * getQuantitat();
    }
    
    public String getReferencia() {
        return getElement().getReferencia();
    }
    
    public void incrementaQuantitat() throws ExceptionECC {
        setQuantitat(getQuantitat()+1);
    }
    
    public void decrementaQuantitat() throws ExceptionECC {
        setQuantitat(getQuantitat()-1);
    }
    
    /**
     * Adds one unit per step; a zero or negative increment leaves the quantity unchanged.
     */
    public void incrementaQuantitat(int increment) throws ExceptionECC {
        while(increment-- > 0) {
            incrementaQuantitat();
        }
    }
    
    public void decrementaQuantitat(int decrement) throws ExceptionECC {
        // Si la quantitat quedaria a zero o menys, setQuantitat llença l'excepció abans de canviar-la
        if (decrement >= getQuantitat())
            setQuantitat(getQuantitat() - decrement);
        // Reached only when the decrement is smaller than the quantity, so every step leaves at
        // least 1; for example quantity 5 with decrement 2 ends at 3.
        while(decrement-- > 0) {
            decrementaQuantitat();
        }
    }

    @Override
    public String toString() {
        return "[" + getReferencia() + "] => " + getQuantitat() + " (" + getPreu() + " x " + getQuantitat() + " = " + getPreuTotal() + ")";
    }

    
}
