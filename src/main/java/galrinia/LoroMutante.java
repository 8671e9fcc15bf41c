/*
 * A Loro subclass that adds vuela, a fixed text, and keeps habla from Loro.
 */
package galrinia;

public class LoroMutante extends Loro{
	
	public LoroMutante(int patas, int ojos) {
		super(patas, ojos);
	}

    public String vuela() {
		return "vuelo...";
	}
}
