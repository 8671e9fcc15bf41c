/*
 * Product whose getPreu doubles the stored preu, so 3 gives 6.
 */
package animals;

public class pomes extends Producte{

    public pomes (int preu){
        super(preu);
    }

    @Override
    public int getPreu(){
        return preu*2;
    }

}
