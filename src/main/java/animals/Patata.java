/*
 * Product whose getPreu returns five times the stored preu, so 10 gives 50.
 */
package animals;

public class Patata extends Producte{

    public Patata (int preu){
        super(preu);
    }

    @Override
    public int getPreu(){
        return preu*5;
    }

}
