/*
 * Base product holding a package-visible preu that getPreu returns unchanged; subclasses such as
 * Patata override getPreu to scale it.
 */
package animals;

public class Producte {

    int preu;

    public Producte(int preu){
        this.preu=preu;
    }

    public int getPreu(){
        return preu;
    }

}
