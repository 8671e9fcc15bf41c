/*
 * Product whose getPreu doubles the stored preu, so 2 gives 4.
 */
package animals;

public class Poma extends Producte{

    public Poma (int preu){
        super(preu);
    }

    @Override
    public int getPreu(){
        return preu*2;
    }

}
