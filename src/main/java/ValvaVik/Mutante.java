/*
 * Persona implementation with a fixed habla text; calculaIMC and vuela do nothing.
 */
package ValvaVik;

public class Mutante implements Persona{
    
    public String habla(){
        return "Soc un mutant";
    }
    
    public void calculaIMC(){
    
    }
    
    public void vuela(){
    
    }
}
