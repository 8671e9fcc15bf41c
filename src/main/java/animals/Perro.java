/*
 * Animal subclass that keeps a tail flag and answers habla with a fixed dog phrase.
 */
package animals;

import dai2.Animal;

public class Perro extends Animal{

    protected boolean cola;

    public Perro(int patas, int ojos, boolean cola){
        super(patas,ojos);
        this.cola = cola;
    }

    @Override
    public String habla() {
        return "Soy un perro";
    }
}
