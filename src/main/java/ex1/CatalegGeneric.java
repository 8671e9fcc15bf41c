/*
 * Keeps items in a Hashtable under the key each one returns from getClau, and refuses a null item
 * or a key that is already present. afegirColeccio brings in the entries of another catalogue
 * whose keys are missing here. Two of the constructors build on afegirObjecte and afegirColeccio.
 */
package ex1;

import java.util.Hashtable;

public class CatalegGeneric <K, V extends LlibreGeneric<K> >{

    private Hashtable<K, V > Coleccio = new Hashtable<K, V >();

    public CatalegGeneric () {

    }

    public CatalegGeneric(V obj1) throws MevaExcepcio{
        afegirObjecte(obj1);
    }

    public CatalegGeneric(CatalegGeneric<K,V> coleccio) throws MevaExcepcio{
        afegirColeccio(coleccio);
    }

    public void afegirObjecte(V objecte) throws MevaExcepcio {
        if (objecte == null) {
            throw(new MevaExcepcio("L'objecte apunta a null!"));
        } else if (enCataleg(objecte)) {
            throw(new MevaExcepcio (("L'objecte ja existeix en la col\u00b7leccio!")));
        }

        // Hashtable refuses a null key, so an item whose getClau returns null already fails with
        // NullPointerException in enCataleg.
        Coleccio.put(objecte.getClau(), objecte);
    }

    public void afegirColeccio(CatalegGeneric<K, V> coleccio) throws MevaExcepcio {
        for(K clau: coleccio.Coleccio.keySet()){
            // Keys already present are skipped, so on a shared key this catalogue keeps its own
            // item and no duplicate exception is raised.
            if(!enCataleg(clau)) {
                V objecte = coleccio.obtenirObjecte(clau);
                afegirObjecte(objecte);
            }
        }
    }

    public V obtenirObjecte(K clau) {
        // Returns null when the key is absent.
        return Coleccio.get(clau);
    }

    public boolean enCataleg(K clau) {
        boolean trobat = false;

        trobat = Coleccio.containsKey(clau);

        return trobat;
    }

    public boolean enCataleg(V objecte){
        return enCataleg(objecte.getClau());
    }

    public void mostraCataleg(){
        V objecte;

        // Hashtable iteration order is unspecified, so the keys print in no set order.
        for (K clau: Coleccio.keySet()){
            objecte = obtenirObjecte(clau);
            System.out.println("[" + objecte.getClau() + "]");
        }


    }
}
