/*
 * Struts form bean that carries the add-a-book form's category id, book id and quantity as
 * strings, plus an error message and the HTML list of books already added. Each string field
 * starts as an empty string rather than null. The list is either set directly as text or built
 * from a list of LlibreBean objects, then read back wrapped in an HTML heading.
 */
package beans;

import java.util.ArrayList;

import org.apache.struts.action.ActionForm;

    public class FormulariAfegirBean extends ActionForm{
	
	private String idCategoria = "";
	private String idLlibre = "";
	private String quantitat = "";
	private String error = "";
	private String llibresAfegits = "";

	public FormulariAfegirBean() {
	}

	public String getIdCategoria() {
	    return idCategoria;
	}

	public void setIdCategoria(String idCategoria) {
	    this.idCategoria = idCategoria;
	}
	
	public String getIdLlibre() {
	    return idLlibre;
	}

	public void setIdLlibre(String idLlibre) {
	    this.idLlibre = idLlibre;
	}
	  
	public String getQuantitat() {
            return quantitat;
	}

	public void setQuantitat(String quantitat) {
            this.quantitat = quantitat;
	}
	
        public String getError() {

            return error;
        }

        public void setError(String error) {

            this.error = error;
        }
        
        /**
         * Builds the HTML fragment from the stored list, so what a page reads here is never the
         * raw field.
         */
        public String getLlibresAfegits() {
            
            String aux = llibresAfegits;
            // A blank or whitespace-only list, such as the one built from an empty ArrayList, is
            // replaced by a bold placeholder, so the heading is never followed by nothing.
            if(aux.trim().equals("")) {
                aux = "<b>Cap llibre afegit</b>";
            }

            return "<b>Llibres afegits:</b><br><br>" 
                    + aux;
        }

        public void setLlibresAfegits(String llibresAfegits) {

            this.llibresAfegits = llibresAfegits;
        }
        
        /**
         * Every element must be a LlibreBean or the cast throws ClassCastException; each
         * contributes its toString text followed by a line break, so two books give "A<br>B<br>".
         */
        public void setLlibresAfegits(ArrayList llibresLlistat) {

            String llibresAfegits = "";
            for(int x=0;x<llibresLlistat.size();x++) {
                LlibreBean llibre = (LlibreBean)llibresLlistat.get(x);
                llibresAfegits = llibresAfegits + llibre + "<br>";
            }
            
            setLlibresAfegits(llibresAfegits);
        }
	
    }
