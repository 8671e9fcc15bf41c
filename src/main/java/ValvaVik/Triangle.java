/*
 * Triangle given by three side lengths; setABC checks that each side is positive and that the
 * sides satisfy the triangle inequality before storing all three, and each single-side setter
 * reuses it with the other two current sides.
 */
package ValvaVik;

public class Triangle extends Figura{
    private float a;
    private float b;
    private float c;
    
    public Triangle(float a, float b, float c) throws EntersException {
        setABC(a, b, c);
    }
    
    public float getA(){
        return a;
    }
    
    public float getB(){
        return b;
    }
    
    public float getC(){
        return c;
    }
    
    public void setA(float a) throws EntersException{
        setABC(a, getB(), getC());
    }
    
    public void setB(float b) throws EntersException{
        setABC(getA(), b, getC());
    }
    
    public void setC(float c) throws EntersException{
        setABC(getA(), getB(), c);
    }
    
    public void setABC(float a,float b, float c) throws EntersException{
        if(a <= 0)
            throw new EntersException("El valor de A no pot ser negatiu o zero!");
        
        if(b <= 0)
            throw new EntersException("El valor de B no pot ser negatiu o zero!");
        
        if(c <= 0)
            throw new EntersException("El valor de C no pot ser negatiu o zero!");
        
        // The inequality is strict, so degenerate sides like 1, 2, 3 are rejected; nothing is
        // stored unless every check passes.
        if(!triangleValid(a, b, c))
            throw new EntersException("El triangle es impossible!");
        this.a = a;
        this.b = b;
        this.c = c;
    }
    
    public boolean triangleValid(float a, float b, float c){
        boolean valid = (a < b + c) && (b < a + c) && (c < a + b);
        
        return valid;
    }
    
    public float calcularArea(){
        // Heron's formula: for sides 3, 4, 5 the semiperimeter is 6 and the area is sqrt(6·3·2·1)
        // = 6, while the perimeter below is 12.
        float semiperimetre = (getA() + getB() + getC()) / 2;
        float area = (float) Math.sqrt(semiperimetre * (semiperimetre - getA()) * (semiperimetre - getB()) * (semiperimetre - getC()));
        
        return area;
        
    }
    
    public float calcularPerimetre(){
        return getA() + getB() + getC();
    }
}
