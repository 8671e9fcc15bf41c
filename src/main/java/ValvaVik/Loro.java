/*
 * Animal subtype whose habla returns an empty string.
 */
package ValvaVik;

import dai2.Animal;

public class Loro extends Animal{
    public Loro(int patas, int ojos) {
        super(patas, ojos);
    }
   
    @Override
    public String habla(){
        return "";
    }
}
