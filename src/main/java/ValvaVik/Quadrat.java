/*
 * Square whose side is checked positive in setCostat, giving area as side squared and perimeter as
 * four sides.
 */
package ValvaVik;

public class Quadrat extends Figura{
    private float costat;
    

    public Quadrat(float costat) throws EntersException{
        setCostat(costat);
    }
    
    public void setCostat(float costat) throws EntersException{
        if(costat <= 0)
            throw new EntersException("El valor del costat no pot ser negatiu o zero!");
        
        this.costat = costat;
    }
    
    public float getCostat(){
        return costat;
    }
    
    public float calcularArea(){
        // With side 2.5 this gives area 6.25 and, below, perimeter 10.
        return getCostat() * getCostat();
    }
    
    public float calcularPerimetre(){
        return 4 * getCostat();
    }

}
