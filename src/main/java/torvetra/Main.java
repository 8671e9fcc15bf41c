/*
 * Sorts a fixed int array into ascending order and prints it.
 */
package torvetra;

import java.util.Arrays;

public class Main {
    public static void main(String[] args) {
        int v[] = {31,42,43,54,65,86,47,38,49};
        // Sorts in place, so the printout reads [31, 38, 42, 43, 47, 49, 54, 65, 86].
        Arrays.sort(v);
        // Todos
        System.out.println("Vector: "+Arrays.toString(v));
    }
}
