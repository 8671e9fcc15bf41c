/*
 * Builds a DosEnters from -1 and 0 and prints the message of any EntersException raised.
 */
package galrinia;

public class Main {
    public static void main(String[] args) {
        // The outer handler swallows any other Throwable, so the program then ends quietly.
        try {
            try{
                new DosEnters(-1,0);
            }
            catch (EntersException e){
                System.out.print("EXCEPCIO TRACTADA AMB CATCH: " + e.getMessage());
            }
        }
        catch (Throwable e) {
            // Qualsevol altre error s'ignora
        }

    }
}
