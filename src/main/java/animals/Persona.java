/*
 * Interface that requires one method, a void habla with no arguments.
 */
package animals;

public interface Persona {

    void habla();
}
