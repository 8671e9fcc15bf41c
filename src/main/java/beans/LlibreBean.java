/*
 * Holds a book id and a quantity, both as text, and prints them together as one readable line.
 */
package beans;

public class LlibreBean {
	private String idLlibre;
	private String quantitat;

	public LlibreBean(String idLlibre, String quantitat) {
	    this.idLlibre = idLlibre;
	    this.quantitat = quantitat;
	}

	@Override
	public String toString() {
	    return "Llibre " + idLlibre + " (" + quantitat + " unitats)";
	}
}
