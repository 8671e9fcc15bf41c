/*
 * Product whose getPreu doubles the stored preu, so 5 gives 10.
 */
package animals;

public class Taronja extends Producte{

    public Taronja (int preu){
        super(preu);
    }

    @Override
    public int getPreu(){
        return preu*2;
    }

}
