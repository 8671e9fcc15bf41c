/*
 * Substitut del visor d'applets (appletviewer o el navegador), que Java 17 ja no te:
 * una finestra que crea l'applet, li dona la seva mida, en crida init() i start()
 * com ho faria el navegador, la mostra i li dona el focus del teclat.
 * Us: java visor.VisorApplet CLASSE AMPLADA ALCADA
 */
package visor;

import java.applet.Applet;

import javax.swing.JFrame;

public class VisorApplet {

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setSize(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        applet.setPreferredSize(applet.getSize());

        JFrame finestra = new JFrame(args[0]);
        // Closing exits without calling stop() or destroy(), unlike appletviewer.
        finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        finestra.add(applet);
        finestra.pack();
        finestra.setVisible(true);

        applet.init();
        applet.start();
        applet.setFocusable(true);
        applet.requestFocusInWindow();
    }
}
