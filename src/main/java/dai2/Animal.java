/*
 * Stores the counts passed as patas and ojos, protected so subclasses can read them, with a
 * generic habla text that Gato and Loro override.
 */
package dai2;

public class Animal {

    protected int patas;
    protected int ojos;

    public Animal(int patas, int ojos){
        this.patas = patas;
        this.ojos = ojos;
    }

    public String habla() {
        return "Soy un animal";
    }
}
