/*
 * Ellipse with two radii, each checked positive by its own setter, giving an exact area and an
 * approximate perimeter.
 */
package ValvaVik;

public class Elipse extends Figura{
    private float radiA;
    private float radiB;
    
    public Elipse(float radiA, float radiB) throws EntersException{
        setRadiA(radiA);
        setRadiB(radiB);
    }
    
    public void setRadiA(float radiA) throws EntersException{
        if(radiA <= 0)
            throw new EntersException("El valor del radi no pot ser negatiu o zero!");
        
        this.radiA = radiA;
    }
    
    public void setRadiB(float radiB) throws EntersException{
        if(radiB <= 0)
            throw new EntersException("El valor del radi no pot ser negatiu o zero!");
        
        this.radiB = radiB;
    }
    
    public float getRadiA(){
        return radiA;
    }
    
    public float getRadiB(){
        return radiB;
    }
    
    public float calcularArea(){
        return (float) Math.PI * getRadiA() * getRadiB();
        
    }
    
    public float calcularPerimetre(){
        // The perimeter is approximated as pi times the sum of the arithmetic mean A and the
        // quadratic mean B of the radii; for 4.6 and 6.9, A is 5.75, B is about 5.86, giving about
        // 36.49.
        float A = (getRadiA() + getRadiB())/2;
        float B = (float) Math.sqrt((Math.pow(getRadiA(), 2) + Math.pow(getRadiB(), 2))/2);
        float perimetre = (float) Math.PI * (A + B);
        return perimetre;
    }
}
