package ValvaVik;

public class Main{
    public static void main(String args[]){
        try{
            // prova de figures
            provaFigures();
        }catch(EntersException e){
            // One invalid dimension ends the whole run here, and nothing is printed, because
            // printing starts only after all five shapes exist.
            System.out.print("EXCEPCIO TRACTADA AMB CATCH: " + e.getMessage());
        }catch(Exception e){
            System.out.print(e.getMessage());
        }
    }
    
    private static void provaFigures() throws EntersException{
        // array de figures per mostrar noms
        String [] figures = {"Quadrat","Triangle","Cercle","Elipse","Rectangle"};
        
        // array on s'afegiran les diferents figures
        // com que l'array es de tipus Object podra emmagatzemar qualsevol objecte
        Object [] vector = new Object[5];
        
        // creem les diferents instancies de figures i les afegim a l'array general
        vector[0] = new Quadrat(2.5f);
        vector[1] = new Triangle(3f,4f,5f);
        vector[2] = new Cercle(3.5f);
        vector[3] = new Elipse(4.6f,6.9f);
        vector[4] = new Rectangle(2.2f,6f);
     
        // mostrem les dades de totes les figures iterant l'array
        for(short x = 0; x<vector.length; x++){
            // figures and vector must keep the same length and order, since the label is picked by
            // the same index.
            System.out.println("*** Figura: " + figures[x]);
            // Every element must be a Figura, or the cast throws and the generic catch prints its
            // message.
            mostraArea((Figura)vector[x]);
            mostraPerimetre((Figura)vector[x]);
            System.out.println("");
        }
    }
    
    // funcio que mostra la area de les diferents figures emmagatzemades
    private static void mostraArea(Figura figura){
        System.out.println("Area: "+figura.calcularArea());
    }
    
    // funcio que mostra el perimetre de les diferents figures emmagatzemades
    private static void mostraPerimetre(Figura figura){
        System.out.println("Perimetre: "+figura.calcularPerimetre());
    }
}
