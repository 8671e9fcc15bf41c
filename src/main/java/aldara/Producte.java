/*
 * Models an item for sale with a price, a code, an optional description and an optional expiry
 * date, and checks each value in its setter. The three constructors chain, so every constructor
 * runs the price and code checks first and then adds one more field. A check that fails throws, so
 * no object is built. toString reads every field back through the getters.
 */
package aldara;

import java.util.Date;

import segona_part.AProducte;

//- Producte: Un article que es ven en una botiga. S’identifica per un codi. 
//           Te un preu de venda. Pot tenir una descripció. Pot tenir una data de caducitat.

public class Producte extends AProducte {

    protected float preu;
    protected String codi;
    /**
     * Starts as an empty string, so toString prints no "null" when the two-argument constructor is
     * used.
     */
    protected String descripcio = "";
    /**
     * Null means the product does not expire, and toString then prints {No caduca}.
     */
    protected Date dataCaducitat = null;

    public Producte(float preu, String codi) throws Exception {
        setPreu(preu);
        setCodi(codi);
    }

    public Producte(float preu, String codi, String descripcio) throws Exception {
        this(preu, codi);
        setDescripcio(descripcio);
    }

    public Producte(float preu, String codi, String descripcio, Date dataCaducitat) throws Exception {
        this(preu, codi, descripcio);
        setDataCaducitat(dataCaducitat);
    }

    public void setPreu(float preu) throws Exception {
        // Zero is allowed for a free product. A negative price such as -1.5 throws and leaves the
        // old value in place.
        if (preu >= 0)
            this.preu = preu;
        else
            throw new Exception("El preu ha de ser 0 (gratis) o superior");
    }

    public float getPreu() {
        return preu;
    }

    public void setCodi(String codi) throws Exception {
        if (codi != null)
            this.codi = codi;
        else
            throw new Exception("El codi no pot ser nul");
    }

    public String getCodi() {
        return codi;
    }

    public void setDescripcio(String descripcio) throws Exception {
        if (descripcio != null)
            this.descripcio = descripcio;
        else
            throw new Exception("La descripcio no pot ser nul");
    }

    public String getDescripcio() {
        return descripcio;
    }

    /**
     * There is no check here, so passing null turns the product back into one that does not
     * expire.
     */
    public void setDataCaducitat(Date dataCaducitat) {
        this.dataCaducitat = dataCaducitat;
    }

    public Date getDataCaducitat() {
        return dataCaducitat;
    }

    @Override
    public String toString() {
        // For example, code A1, description Pa and price 1.5f give "[A1] Pa (1.5)".
        String cadena = "[" + getCodi() + "] " + getDescripcio() + " (" + getPreu() + ")";
        if (getDataCaducitat() != null)
            cadena = cadena + " {" + getDataCaducitat() + "}";
        else
            cadena = cadena + " {No caduca}";
        return cadena;
    }
}
