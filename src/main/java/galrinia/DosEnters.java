/*
 * Pair of non-negative integers: the checking constructor throws on a negative x, then on a
 * negative y; the empty one leaves both zero.
 */
package galrinia;

public class DosEnters {

	protected int x;
	protected int y;

	public DosEnters() {
	}

	public DosEnters(int x, int y) throws EntersException {
		if (x < 0)
			throw new EntersException("El valor de X no pot ser negatiu!");
		this.x = x;

		if (y < 0)
			throw new EntersException("El valor de Y no pot ser negatiu!");
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
