package galrinia;

import dai2.Animal;

/**
 * An Animal subclass whose habla returns its own text instead of the Animal one.
 */
public class Gato extends Animal{
	
	public Gato(int patas, int ojos) {
		super(patas, ojos);
	}

	@Override
	public String habla() {
		return "Soy un gato";
	}
}
