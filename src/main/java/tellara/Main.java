/*
 * When run, prints one fixed greeting line to standard output and ends.
 */
package tellara;

public class Main {

    public static void main(String[] args) {
        System.out.println("Hola Dai2");
    }
}
