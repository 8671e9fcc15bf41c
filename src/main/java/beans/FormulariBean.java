/*
 * Struts form bean holding message and error text for a page, the current user's id and the id of
 * a selected user. The text fields start as null and both ids start at 0 until set.
 */
package beans;

import org.apache.struts.action.ActionForm;

public class FormulariBean extends ActionForm{
	private String missatges;
	private String errors;
	private int idUsuari;
	private int idUsuariSeleccionat;
		
	public String getMissatges() {
		return missatges;
	}
		
	public void setMissatges(String missatges) {
	    this.missatges = missatges;
	}
		
	public String getErrors() {
	    return errors;
	}
		
	public void setErrors(String errors) {
	    this.errors = errors;
	}

	public int getIdUsuari() {
	    return idUsuari;
	}

	public void setIdUsuari(int idUsuari) {
	    this.idUsuari = idUsuari;
	}
	
	public int getIdUsuariSeleccionat() {
	    return idUsuariSeleccionat;
	}

	public void setIdUsuariSeleccionat(int idUsuariSeleccionat) {
	    this.idUsuariSeleccionat = idUsuariSeleccionat;
	}
	    
}
