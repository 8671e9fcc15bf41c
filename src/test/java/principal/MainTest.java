/*
 * Plays the Tetris game through TetrisApplet, sending key presses straight to the applet's key
 * listeners and reading the game state from static fields of Main. Before each test the applet is
 * initialised and the Main.rellotge timer is stopped, so only the simulated keys move the piece.
 * The tests cover rotation, sideways moves against the wall and against filled cells, clearing a
 * full row with its score, and game over.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import gui.TetrisApplet;

// El Tetris tal com el juga l'applet: les tecles li arriben pel seu KeyListener
class MainTest {

    TetrisApplet applet;

    @BeforeEach
    void comença() {
        applet = new TetrisApplet();
        applet.init();
        // Stopping the clock keeps timed drops from changing pecaY during a test.
        Main.rellotge.stop();
    }

    void prem(int tecla) {
        for (KeyListener escoltador : applet.getKeyListeners()) {
            // The event goes straight to each listener, so neither focus nor the event queue is
            // involved.
            escoltador.keyPressed(new KeyEvent(applet, KeyEvent.KEY_PRESSED, 0, 0, tecla, KeyEvent.CHAR_UNDEFINED));
        }
    }

    int columnaEsquerra() {
        // Starting at AMPLADA, beyond every column, lets the minimum settle on the leftmost
        // absolute column, which is pecaX plus a cell's x offset.
        int columna = Main.AMPLADA;
        for (int[] casella : Main.peca) {
            columna = Math.min(columna, Main.pecaX + casella[0]);
        }
        return columna;
    }

    @Test
    void lesTeclesMouenLaPecaFinsAlaParet() {
        // Tan bon punt surt, la peca gira, tret de la O
        int[][] abans = Main.peca;
        prem(KeyEvent.VK_UP);
        // The piece is expected to stay identical after rotating only when tipus is 1.
        assertEquals(Main.tipus == 1, Arrays.deepEquals(abans, Main.peca));
        int columna = columnaEsquerra();
        prem(KeyEvent.VK_LEFT);
        assertEquals(columna - 1, columnaEsquerra());
        // AMPLADA presses are enough to reach the wall from any start, and the extra presses must
        // not move the piece past column 0.
        for (int x = 0; x < Main.AMPLADA; x++) {
            prem(KeyEvent.VK_LEFT);
        }
        assertEquals(0, columnaEsquerra());
        prem(KeyEvent.VK_DOWN);
        prem(KeyEvent.VK_RIGHT);
        prem(KeyEvent.VK_RIGHT);
        assertEquals(2, Main.pecaY);
        assertEquals(2, columnaEsquerra());
        // Filling column 1 beside each leftmost cell blocks the piece, so the next left press must
        // leave it where it is.
        for (int[] casella : Main.peca) {
            if (Main.pecaX + casella[0] == 2) {
                Main.pou[Main.pecaY + casella[1]][1] = 1;
            }
        }
        prem(KeyEvent.VK_LEFT);
        assertEquals(2, columnaEsquerra());
    }

    @Test
    void unaFilaPlenaEsTreuIPuntua() {
        // baix ends as the largest row offset among the piece's cells, which is its bottom row.
        int baix = 0;
        for (int[] casella : Main.peca) {
            baix = Math.max(baix, casella[1]);
        }
        for (int x = 0; x < Main.AMPLADA; x++) {
            Main.pou[Main.ALCADA - 1][x] = 1;
        }
        // Clearing the cells under the piece's bottom row leaves gaps that only the dropped piece
        // can fill, completing the row.
        for (int[] casella : Main.peca) {
            if (casella[1] == baix) {
                Main.pou[Main.ALCADA - 1][Main.pecaX + casella[0]] = 0;
            }
        }
        prem(KeyEvent.VK_SPACE);
        assertEquals(1, Main.files);
        // One cleared row is expected to score 100 points.
        assertEquals(100, Main.punts);
        int plenes = 0;
        for (int casella : Main.pou[Main.ALCADA - 1]) {
            plenes += casella != 0 ? 1 : 0;
        }
        assertTrue(plenes < Main.AMPLADA);
    }

    @Test
    void elJocAcabaQuanElPouEsPle() {
        // Row 3 is filled except for its last column, so the dropped piece stops near the top and
        // the game must end.
        for (int x = 0; x < Main.AMPLADA - 1; x++) {
            Main.pou[3][x] = 1;
        }
        prem(KeyEvent.VK_SPACE);
        assertTrue(Main.acabat);
        int columna = Main.pecaX;
        // Once the game has ended, a right press must not move the piece.
        prem(KeyEvent.VK_RIGHT);
        assertEquals(columna, Main.pecaX);
    }
}
