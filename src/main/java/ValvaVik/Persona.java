/*
 * Contract requiring a spoken text and an IMC calculation step.
 */
package ValvaVik;

public interface Persona {
    public abstract String habla();
    public abstract void calculaIMC();
}
