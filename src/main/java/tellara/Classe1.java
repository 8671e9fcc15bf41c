/*
 * Declares an empty public class in the tellara package with no members.
 */
package tellara;

public class Classe1 {
}
