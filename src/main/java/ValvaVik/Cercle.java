/*
 * Circle shape that validates its radius in setRadi, so area and perimeter are computed only from
 * a positive radius.
 */
package ValvaVik;

public class Cercle extends Figura{
    private float radi;
    

    public Cercle(float radi) throws EntersException{
        setRadi(radi);
    }
    
    public void setRadi(float radi) throws EntersException{
        // Zero also throws, and the radius keeps its previous value when it does.
        if(radi <= 0)
            throw new EntersException("El valor del radi no pot ser negatiu o zero!");
        
        this.radi = radi;
    }
    
    public float getRadi(){
        return radi;
    }
    
    public float calcularArea() {
        return (float) Math.PI * getRadi() * getRadi(); 
    }
    
    public float calcularPerimetre(){
        return 2 * (float) Math.PI * getRadi();
    }

}
