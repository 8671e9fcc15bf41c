/*
 * Abstract base for shapes; subclasses supply area and perimeter computations in float.
 */
package ValvaVik;

public abstract class Figura {
    protected float perimetre;
    protected float area;
    public String unitat = "cm";
    
    public abstract float calcularArea();
    public abstract float calcularPerimetre();
}
