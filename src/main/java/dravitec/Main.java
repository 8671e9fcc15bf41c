package dravitec;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Main {
    public static void main(String[] args) {
        ferCosesVector();

        ferCosesHash();

    }

    public static void ferCosesVector() {
        //Vector
        Vector elmeuvector = new Vector();
        elmeuvector.addElement(1);
        elmeuvector.addElement(2);
        elmeuvector.addElement(3);
        elmeuvector.addElement("sdfsdf343");
        elmeuvector.addElement(4);
        elmeuvector.addElement("sdfsdf");
        // With 1, 2 and 3 ahead of it, index 3 is "sdfsdf343", so the vector becomes [1, 2, 3, 4,
        // "sdfsdf"] and get(2) is the Integer 3. Any earlier index would make the cast below throw
        // ClassCastException.
        elmeuvector.removeElementAt(3);
        Integer a = (Integer)elmeuvector.get(2); // Retorna el valor que hay en el índice 2

        elmeuvector.size();

        // Mostrar todas las posiciones con FOR
        for (int x=0; x<elmeuvector.size(); x++) {
            System.out.println("Elements en la posicio "+x+": "+elmeuvector.get(x));
        }

        // Mostrar todas las posiciones con FOREACH
        for (Object objecteActual : elmeuvector) {
            System.out.println("[AMB FOREACH] Valor = "+objecteActual);
        }

        // Si queremos imprimir todos los elementos damos usar el toString()
        System.out.println(elmeuvector);

        elmeuvector.clear(); // Elimina TODOS los elementos

        // Comprobamos si la colección está vacía usando el método isEmpty()
        boolean esVuida = elmeuvector.isEmpty();
        if(esVuida) {
            System.out.println("La col\u00b7leccio es buida!");
        } else {
            System.out.println("La col\u00b7leccio NO es buida!");
        }

        //Als vecors s'hi poden barrejar tipus
        elmeuvector.addElement(1);
        elmeuvector.addElement(2);
        elmeuvector.addElement(3);
        elmeuvector.addElement("sdfsdf343");
        elmeuvector.addElement(4);
        elmeuvector.addElement("sdfsdf");
        elmeuvector.removeElementAt(3);

        int element = 2;
        //Cercar algún element amb el mètode contains()
        boolean existeix = elmeuvector.contains(element);
        if (existeix) {
            System.out.println("El element existeix!");
        } else {
            System.out.println("El element NO existeix!");
        }

        //Afegir tots els elements al mateix vector (es dupliquen)
        elmeuvector.addAll(elmeuvector);

        // Obtenemos la capacidad del vector
        int capacitat = elmeuvector.capacity();
        System.out.println("La capacitat del vector es: "+capacitat);

        //Clonem el vector
        Vector elmeuvectorClonat = (Vector) elmeuvector.clone();

        // Refer la capacitat d'un vector
        elmeuvector.ensureCapacity(capacitat+10);
        System.out.println("La NOVA capacitat del vector es: " + elmeuvector.capacity());

        // Obtenim el primer i ultim element
        if(elmeuvector.size()>0) {
            try {
                System.out.println( "El primer element es (amb get): " + elmeuvector.get(0) );
                System.out.println( "El primer element es (amb firstElement): " + elmeuvector.firstElement() );
                System.out.println( "L'ultimn element es (amb get): " + elmeuvector.get(elmeuvector.size()-1) );
                System.out.println( "L'ultimn element es (amb firstElement): " + elmeuvector.lastElement() );
            }
            catch( NoSuchElementException e ) {
                System.out.println( "Excepcio: " + e.getMessage() + " (no existeix l'element)" );
            }
            catch( Exception e ) {
                System.out.println( "Excepcio: " + e.getMessage() );
            }
        }

        // Comprimir el vector i ajustarlo al tamaño
        elmeuvector.trimToSize();
        System.out.println("La NOVA capacitat del vector \"comprimit\" es: " + elmeuvector.capacity());

        // Converteixo un vector a array, per mostrar-lo per pantalla
        System.out.println("Passem el vector a una array i mostrem el seu metode toString: "+elmeuvector.toArray());
    }

    public static void ferCosesHash() {
        // Hashtable throws NullPointerException on a null key or value, so nothing put in either
        // table may be null.
        Hashtable lamevataula = new Hashtable(); // Hasttable solo Objects Ranodmns
        Hashtable<String, Integer> lamevataulaGenerica = new Hashtable<String, Integer>(); // Hasttable de String--Int (alq conocemos las keys)
        Object lomeuobjecte = new Object();

        // Tenemos dos opciones para añadir valores
        // Forma 1 -> Llistar index i després dir-li després a quin index el volem afegir
        lamevataula.put(lomeuobjecte, "JQK");

        // Forma 2 -> Creem l'index a la taula
        lamevataula.put("IndexABC", "XYZ");
        lamevataula.put("IndexXYZ", "ABC");

        lamevataulaGenerica.put("edat", 34);
        lamevataulaGenerica.put("dits", 20);
        lamevataulaGenerica.put("ulls", 2);

        // o esborrem l'index ulls amb el metode remove
        lamevataulaGenerica.remove("ulls");

        // A plain Object key uses identity equals and hashCode, so only this same instance finds
        // "JQK".
        Object elmeuobjecte = lamevataula.get(lomeuobjecte);//obtenim l'objecte de l'index lomeuobjecte
        Integer elmeuinteger = lamevataulaGenerica.get("dits");//obtenim el integer de l'index dits

        // Obtenir el nombre d'elements a la taula
        System.out.println("El nombre d'elements de lamevataula es: " + lamevataula.size());
        // This prints 2, because "ulls" was removed from the three entries.
        System.out.println("El nombre d'elements de lamevataulaGenerica es: " + lamevataulaGenerica.size());

        Enumeration elmeuenumeration = lamevataula.keys();
        Object elmeuobjecte2 = new Object();
        // Keys come back in hash order, not insertion order.
        while( elmeuenumeration.hasMoreElements() ) {
            elmeuobjecte = elmeuenumeration.nextElement();
            //Com no tenim el tipus de variable no ho podem fer servir
            //pel fet de que podria ser string o inteteguer, pero com
            //aixi no fa falta saberlo, el afegim com a objecte
            elmeuobjecte2 = lamevataula.get(elmeuobjecte);
                System.out.println("[AMB ENUMERATION] L'element en lamevataula es: " + elmeuobjecte + " (amb valor " + elmeuobjecte2 + ")");
        }

        Iterator elmeuiterator = lamevataulaGenerica.keySet().iterator();
        while( elmeuiterator.hasNext() ) {
            String elmeustring = (String)elmeuiterator.next();
            //com sabem que os, ja podem cargar en aixo un string
            //cada cop que movem el iterat
            elmeuinteger = lamevataulaGenerica.get(elmeustring);
            //la resta es igual
            System.out.println("[AMB COLLECTION/ITERATOR] L'element en lamevataulaGenerica es: " + elmeustring + " (amb valor " + elmeuinteger + ")");
        }

        // Mostrar el contingut amb FOREACH
        for(Object elmeuobjecte3: lamevataula.keySet()) { // keyset, obtenim TOTES les keys
            System.out.println("[AMB FOREACH] (lamevataula) L'index " + elmeuobjecte3 + " conte " + lamevataula.get(elmeuobjecte3));
        }
        for(String elmeuobjecte4: lamevataulaGenerica.keySet()) { // keyset, obtenim TOTES les keys
            System.out.println("[AMB FOREACH] (lamevataulaGenerica) L'index " + elmeuobjecte4 + " conte " + lamevataulaGenerica.get(elmeuobjecte4));
        }

        // Mostram el contenido
        System.out.println("El toString de la taula hash lamevataula es: " + lamevataula);

        // The clone is shallow: keys and values are shared, but the tables are separate. Clearing
        // the copy leaves lamevataula with its 3 entries.
        Hashtable<String, Integer> lamevataula2 = (Hashtable)lamevataula.clone(); // Copiamos la hashTable original en otra
        lamevataula2.clear();

        // Saber son contingut, si està buida
        boolean esBuida = lamevataula2.isEmpty();
        if(esBuida) {
            System.out.println("La taula lamevataula2 es buida!");
        } else {
            System.out.println("La taula lamevataula2 NO es buida!");
        }

        // Saber son contingut, si està buida
        if( lamevataula.isEmpty() ) {
            System.out.println("La taula lamevataula es buida!");
        } else {
            System.out.println("La taula lamevataula NO es buida!");
        }

        // Passar tot el contingut a una altra Hashtable
        lamevataula2.putAll(lamevataula);

        System.out.println("Ara lamevataula2 conte: "+lamevataula2);

        Integer a = lamevataulaGenerica.get("dits");
        Object o = lamevataula.get("IndexXYZ");
        System.out.println("L'objecte a conte: "+a);
        System.out.println("L'objecte o conte: "+o);

        // Obtenir el tamaño de la taula
        System.out.println("El tamany de lamevataula es: "+lamevataula.size());

        // contains() looks at values, not keys. This table only holds Strings, so the boxed 20 is
        // not found.
        if( lamevataula.contains(20) ) { // lamevataula Hashtable sense genèric
            System.out.println("La hashtable lamevataula conte el valor 20");
        } else {
            System.out.println("La hashtable lamevataula NO conte el valor 20");
        }

        // This is true, because "dits" maps to 20.
        if( lamevataulaGenerica.contains(20) ) { // Hashtable amb genèric
            System.out.println("La hashtable lamevataulaGenerica conte el valor 20");
        } else {
            System.out.println("La hashtable lamevataulaGenerica NO conte el valor 20");
        }

        // "dits" is a key only in lamevataulaGenerica, so this is false.
        if( lamevataula.containsKey("dits") ) { // lamevataula Hashtable sense genèric
            System.out.println("La hashtable lamevataula conte l'index dits");
        } else {
            System.out.println("La hashtable lamevataula NO conte l'index dits");
        }

        if( lamevataulaGenerica.containsKey("dits") ) { // lamevataulaGenerica Hashtable amb genèric
            System.out.println("La hashtable lamevataulaGenerica conte l'index dits");
        } else {
            System.out.println("La hashtable lamevataulaGenerica NO conte l'index dits");
        }

	}
}
