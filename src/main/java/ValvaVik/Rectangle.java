/*
 * Rectangle whose base and height are each validated positive by their own setter before area and
 * perimeter use them.
 */
package ValvaVik;

public class Rectangle extends Figura{
    private float base;
    private float altura;
    
    public Rectangle(float base, float altura) throws EntersException{
        // The base is set first, so a bad base throws before the height is checked.
        setBase(base);
        setAltura(altura);
    }
    
    public void setBase(float base) throws EntersException{
        if(base <= 0)
            throw new EntersException("El valor de la base no pot ser negatiu o zero!");
        
        this.base = base;
    }
    
    public void setAltura(float altura) throws EntersException{
        if(altura <= 0)
            throw new EntersException("El valor de l'altura no pot ser negatiu o zero!");
        
        this.altura = altura;
    }
    
    public float getBase(){
        return base;
    }
    
    public float getAltura(){
        return altura;
    }
    
    public float calcularArea(){
        // For base 2.2 and height 6, area is 13.2 and the perimeter below is 16.4.
        return getBase() * getAltura();
    }
    
    public float calcularPerimetre(){
        return (2 * getBase()) + (2 * getAltura());
    }
}
