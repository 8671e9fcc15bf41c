package ac1;

import ixrorex.BD;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ex5 extends HttpServlet {

    public BD bd=null;
    public PrintWriter out=null;

    // Un sol servlet atén totes les peticions: comparteixen out i bd, i per aixo s'atenen d'una en una
    protected synchronized void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        // When init could not build or connect the database, every request is sent to the error
        // page.
        if (bd==null || !bd.getConectat()) {
            response.sendRedirect("error.html");
        } else {
            // es llegeixen i formategen les dades del formulari
            response.setContentType("text/html;charset=UTF-8");
            out = response.getWriter();
            String autor=request.getParameter("autor");
            // Missing parameters become empty strings and surrounding spaces are dropped, so a
            // blank field counts as absent.
            autor = autor==null ? "" : autor.trim();
            String llibre=request.getParameter("llibre");
            llibre = llibre==null ? "" : llibre.trim();

            try {
                if((autor==null && llibre==null) || (autor.equals("") && llibre.equals(""))){ //si no hi ha ni autor ni titol
                    out.println("Has de ficar alguna cosa");
                }else{
                    // Title and author together search both columns; with only one, just that
                    // column is searched.
                    if(autor!=null && !(autor.equals(""))){
                        if(llibre!=null && !(llibre.equals(""))){// tenim autor i titol
                            out.println("Mostrant llibres per titol i autor: <br>");
                            mostraLlibre(llibre, autor);
                        }else{//nomes tenim autor
                            out.println("Mostrant llibres per autor: <br>");
                            mostraLlibresAutor(autor);
                        }
                    }else{
                        out.println("Mostrant llibres per titol: <br>");
                        mostraLlibresTitol(llibre);
                    }
                }

            } catch (Exception e) {
                log("Excepcio: " + e.getMessage());
                // Any query or read failure is logged and the client is sent to the error page.
                response.sendRedirect("error.html");
            }
            // The writer is closed after the catch, so it is closed whether or not a query threw.
            out.close();
        }

    }

    public void mostraResultats(ResultSet resultats) throws Exception{
        // Tracks whether at least one row came back, so an empty result prints the no-results
        // message instead.
        boolean existeixen=false;
        while(resultats.next()){
                existeixen=true;
                out.println("<br>ISBN: " + resultats.getString("ISBN") + "<br>");
                out.println("Titol: " + resultats.getString("Titol") + "<br>");
                out.println("Autor: " + resultats.getString("Autor") + "<br>");
                out.println("Preu: " + resultats.getString("Preu") + "<br>");
        }
        if(!existeixen) out.println("No hi han resultats! :(");

    }

    // escapa les barres i les cometes perque el text no trenqui la consulta SQL
    private String escapa(String text){
        // O'Brien becomes O''Brien, and a\b becomes a\\b.
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    public void mostraLlibresTitol(String llibre)throws Exception{// funcio que mostra tots els llibres el titol dels quals conte el text
        // The % on both sides matches the text anywhere in the title, and UPPER on both sides
        // ignores case.
        bd.consulta("SELECT * FROM llibres WHERE UPPER(titol) LIKE UPPER('%"+escapa(llibre)+"%')");
        ResultSet resultats = bd.getResultats();
        mostraResultats(resultats);
    }

     public void mostraLlibresAutor(String autor)throws Exception{// funcio que mostra tots els llibres l'autor dels quals conte el text
         bd.consulta("SELECT * FROM llibres WHERE UPPER(autor) LIKE UPPER('%"+escapa(autor)+"%')");
         ResultSet resultats = bd.getResultats();
        mostraResultats(resultats);
    }
     //Si tenim dades que contingui el text (exemple: OO Pensando = Thinking in Object Oriented...)
     public void mostraLlibre(String llibre,String autor) throws Exception{
         // Both conditions must hold: a book matches only when its title and its author each
         // contain their text.
         String textConsulta="SELECT * FROM llibres WHERE UPPER(titol) LIKE UPPER('%"+escapa(llibre)+"%')"+
                             " AND UPPER(autor) LIKE UPPER('%"+escapa(autor)+"%')";
         bd.consulta(textConsulta);
         ResultSet resultats = bd.getResultats();
         mostraResultats(resultats);
    }

    @Override
    public void init() throws ServletException {
        super.init();

        try {

            // es crea l'objecte de la BD
            // l'usuari i la contrasenya son parametres del servlet (web.xml)
            bd=new BD("MYSQL", "127.0.0.1", 3306, "bdllibres", getInitParameter("login"), getInitParameter("password"));

            // es conecta a la BD
            bd.conecta();
        } catch (Exception e) {
            // The failure is only logged; bd stays null or unconnected, so every request then goes
            // to error.html.
            log("Excepcio: " + e.getMessage());
        }

    }

    @Override
    public void destroy() {
        super.destroy();

        // es desconecta de MySQL i destrueix l'objecte bd
        if (bd!=null) bd.desconecta();
        // Clearing bd after disconnecting sends any late request down the error-page branch.
        bd=null;
    }

    /**
     * GET and POST are handled the same way, so the form may use either method.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }
    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
