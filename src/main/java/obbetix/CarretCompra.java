/*
 * Generic shopping cart that stores one ElementCarretCompra per product reference, so each product
 * appears once with its quantity. Every lookup, update and removal resolves to the reference
 * string, and the overloads taking a product or a cart element only extract that reference and
 * delegate. Quantity changes go through actualitzaQuantitatItem, which removes the entry once the
 * quantity would reach zero or less. Operations on a reference that is not in the cart do nothing,
 * apart from the two afegeixItem methods, which create the entry.
 */
package obbetix;

import java.util.Hashtable;

/**
 * Carret de la compra generic. Accepta objectes que implementin la interficie "Producte"
 * 
 */
public class CarretCompra<ITEM extends Producte> {
    
    /**
     * Keyed by the product's reference, so adding a second product with the same reference changes
     * the existing entry instead of creating another.
     */
    private Hashtable<String,ElementCarretCompra<ITEM>> items;
    
    public CarretCompra() {
        this.items = new Hashtable<>();
    }
    
    /**
     * Returns the raw element type, or null when the reference is absent; existeixItem relies on
     * that null.
     */
    public ElementCarretCompra getItem(String referencia) {
        return this.items.get(referencia);
    }
    
    public ElementCarretCompra getItem(ITEM element) {
        return getItem(element.getReferencia());
    }
    
    public ElementCarretCompra getItem(ElementCarretCompra element) {
        return getItem(element.getReferencia());
    }
    
    public boolean eliminaItem(String referencia) {
        return (this.items.remove(referencia)!=null);
    }
    
    /**
     * An absent reference reports 0 instead of throwing, which afegeixItem uses to start a new
     * product at quantity 1.
     */
    public int getQuantitatItem(String referencia) {
        int quantitat = 0;
        if(existeixItem(referencia)) {
            quantitat = getItem(referencia).getQuantitat();
        }
        
        return quantitat;
    }
    
    public int getQuantitatItem(ITEM element) {
        return getQuantitatItem(element.getReferencia());
    }
    
    public int getQuantitatItem(ElementCarretCompra element) {
        return getQuantitatItem(element.getReferencia());
    }
    
    public boolean existeixItem(ITEM element) {
        return existeixItem(element.getReferencia());
    }
    
    public boolean existeixItem(ElementCarretCompra element) {
        return existeixItem(element.getReferencia());
    }
    
    public boolean existeixItem(String referencia) {
        return (getItem(referencia) != null);
    }
    
    public void incrementaItem(ITEM element) throws ExceptionECC {
        incrementaItem(element.getReferencia());
    }
    
    public void decrementaItem(ITEM element) throws ExceptionECC {
        decrementaItem(element.getReferencia());
    }
    
    public void incrementaItem(ElementCarretCompra element) throws ExceptionECC {
        incrementaItem(element.getReferencia());
    }
    
    public void decrementaItem(ElementCarretCompra element) throws ExceptionECC {
        decrementaItem(element.getReferencia());
    }
    
    /**
     * Does nothing for an unknown reference; it never creates an entry, so afegeixItem is the only
     * way to add a product.
     */
    public void incrementaItem(String referencia) throws ExceptionECC {
        if(existeixItem(referencia)) {
            int quantitat = getItem(referencia).getQuantitat();
            actualitzaQuantitatItem(referencia, quantitat+1);
        }
    }
    
    /**
     * Going through actualitzaQuantitatItem means an item at quantity 1 is removed: 1 becomes 0,
     * which is not above zero, so the entry is deleted rather than left at zero.
     */
    public void decrementaItem(String referencia) throws ExceptionECC {
        if(existeixItem(referencia)) {
            int quantitat = getItem(referencia).getQuantitat();
            if(quantitat>0) {
                actualitzaQuantitatItem(referencia, quantitat-1);
            }
            else {
                eliminaItem(referencia);
            }
        }
    }
    
    /**
     * A quantity of zero or less removes the item instead of being rejected, so setQuantitat's
     * exception is not raised on this path; for example a quantity of 0 drops the entry.
     */
    public void actualitzaQuantitatItem(String referencia, int quantitat) throws ExceptionECC {
        if(existeixItem(referencia)) {
            if(quantitat>0) 
                getItem(referencia).setQuantitat(quantitat);
            else
                eliminaItem(referencia);
        }
    }
    
    public void incrementaItem(ITEM element, int increment) throws ExceptionECC {
        incrementaItem(element.getReferencia(), increment);
    }
    
    public void decrementaItem(ITEM element, int decrement) throws ExceptionECC {
        decrementaItem(element.getReferencia(), decrement);
    }
    
    public void incrementaItem(ElementCarretCompra element, int increment) throws ExceptionECC {
        incrementaItem(element.getReferencia(), increment);
    }
    
    public void decrementaItem(ElementCarretCompra element, int decrement) throws ExceptionECC {
        decrementaItem(element.getReferencia(), decrement);
    }
    
    /**
     * A negative increment is treated as a decrement of its absolute value, so incrementaItem(ref,
     * -3) lowers the quantity by 3. Otherwise the quantity rises one unit at a time, each step
     * checking again that the item exists.
     */
    public void incrementaItem(String referencia, int increment) throws ExceptionECC {
        if(increment<0) {
            decrementaItem(referencia, Math.abs(increment));
        }
        else {
            while(increment-- > 0) {
                incrementaItem(referencia);
            }
        }
    }
    
    /**
     * Steps down one unit at a time; once the item is removed, the remaining steps find nothing
     * and do nothing, so decrementing 5 from a quantity of 2 just removes it.
     */
    public void decrementaItem(String referencia, int decrement) throws ExceptionECC {
        if(decrement<0) {
            incrementaItem(referencia, Math.abs(decrement));
        }
        else {
            while(decrement-- > 0) {
                decrementaItem(referencia);
            }
        }
    }
    
    /** Torna a afegir una unitat de l'element al carret de la compra
     * @param element L'element del carret a afegir que implementi la interficie "Producte"
     * @throws obbetix.ExceptionECC 
     */
    public void afegeixItem(ITEM element) throws ExceptionECC {
        // For a product not yet in the cart the current quantity is 0, so it is added with
        // quantity 1; otherwise the stored quantity goes up by one.
        afegeixItem(element, getQuantitatItem(element.getReferencia())+1);
    }
    
    /** Afegeix un element al carret de la compra amb la quantitat requerida
     */
    public void afegeixItem(ITEM element, int quantitat) throws ExceptionECC {
        // Unlike the update methods, this path lets the element's own checks apply: a quantity of
        // zero or less throws ExceptionECC, for both existing and new entries.
        String referencia = element.getReferencia();
        if(existeixItem(element)) {
            getItem(element).setQuantitat(quantitat);
        }
        else {
            ElementCarretCompra<ITEM> item = new ElementCarretCompra<>(element,quantitat);
            this.items.put(referencia, item);
        }
    }
    
    public int nombreItems() {
        return this.items.size();
    }
    
    public void buidar() {
        this.items.clear();
    }
    
    /**
     * Entries appear in the Hashtable's iteration order, not the order they were added, each on
     * its own line.
     */
    public String obtenirItems() {
        String cadena = "";
        for(ElementCarretCompra item : this.items.values()) {
            cadena += "\n" + item.toString();
        }
        
        return cadena;
    }
    
    /**
     * Prints to standard output; an empty cart gets a message instead of a blank list.
     */
    public void mostraItems() {
        if(nombreItems() > 0) {
            System.out.println(obtenirItems());
            System.out.println("Items: " + nombreItems() + "\n\n");
        }
        else {
            System.out.println("No hi han items a la cistella!");
        }
    }
    
}
