/*
 * Applet entry point that starts Main with itself, then forwards each pressed key's code to
 * Main.procesarTecla; getPanelJuego hands out the applet's own Graphics.
 */
package gui;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JApplet;

import principal.Main;

public class TetrisApplet extends JApplet {

    public TetrisApplet() {

    }

    public void init() {

        // Iniciem la classe principal
        Main.start(this);

        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                TetrisFormKeyPressed(evt);
            }
        });

    }

    /**
     * Overrides paint so that it draws nothing.
     */
    public void paint(Graphics g) { }

    public Graphics getPanelJuego() {
        return getGraphics();
    }

    private void TetrisFormKeyPressed(KeyEvent evt) {
        Main.procesarTecla(evt.getKeyCode());
    }

}
