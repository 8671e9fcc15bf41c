package principal;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Timer;

import gui.TetrisApplet;

/**
 * All game state is static. start, procesarTecla and the timer's baixa are synchronized on the
 * class, so key presses and ticks never run at the same time.
 */
public class Main {

    // Mides del pou (en caselles) i de cada casella (en pixels)
    static final int AMPLADA = 10;
    static final int ALCADA = 20;
    static final int CASELLA = 24;

    // Les set peces, com a caselles relatives al seu centre (la y creix cap avall)
    static final int[][][] PECES = {
        {{-1, 0}, {0, 0}, {1, 0}, {2, 0}},  // I
        {{0, 0}, {1, 0}, {0, 1}, {1, 1}},   // O
        {{-1, 0}, {0, 0}, {1, 0}, {0, 1}},  // T
        {{0, 0}, {1, 0}, {-1, 1}, {0, 1}},  // S
        {{-1, 0}, {0, 0}, {0, 1}, {1, 1}},  // Z
        {{-1, 0}, {0, 0}, {1, 0}, {1, 1}},  // J
        {{-1, 0}, {0, 0}, {1, 0}, {-1, 1}}  // L
    };
    /**
     * Uses the same order as PECES: index tipus for the falling piece, and the cell value minus 1
     * for the well.
     */
    static final Color[] COLORS = {Color.CYAN, Color.YELLOW, Color.MAGENTA, Color.GREEN,
            Color.RED, Color.BLUE, Color.ORANGE};

    static TetrisApplet applet;
    static Timer rellotge;
    // Cada casella del pou: 0 si es buida, o el tipus de peca + 1
    static int[][] pou;
    /**
     * The falling piece's cells. gira replaces this array rather than changing it, so PECES is
     * never altered.
     */
    static int[][] peca;
    /**
     * pecaX and pecaY are the well column and row that each relative cell is added to.
     */
    static int tipus, pecaX, pecaY;
    static int files, punts;
    static boolean acabat;
    /**
     * Piece types still to come from the current bag.
     */
    static List<Integer> bossa = new ArrayList<>();

    // Comença una partida nova que es dibuixa a l'applet
    public static synchronized void start(TetrisApplet tetrisApplet) {
        applet = tetrisApplet;
        // Indexed pou[fila][columna], with row 0 at the top.
        pou = new int[ALCADA][AMPLADA];
        files = 0;
        punts = 0;
        acabat = false;
        bossa.clear();
        // In an empty well the first piece always fits, so novaPeca does not reach rellotge.stop()
        // before a timer exists.
        novaPeca();
        // Stops the previous game's timer so that two timers do not both drop the piece.
        if (rellotge != null) {
            rellotge.stop();
        }
        // Cada tic la peca baixa una fila
        rellotge = new Timer(500, e -> baixa());
        rellotge.start();
        dibuixa();
    }

    // Mou, gira o deixa caure la peca segons la tecla premuda
    public static synchronized void procesarTecla(int tecla) {
        // Keys are ignored before start and after game over.
        if (pou == null || acabat) {
            return;
        }
        switch (tecla) {
            case KeyEvent.VK_LEFT:
                mou(-1);
                break;
            case KeyEvent.VK_RIGHT:
                mou(1);
                break;
            case KeyEvent.VK_UP:
                gira();
                break;
            case KeyEvent.VK_DOWN:
                baixa();
                break;
            case KeyEvent.VK_SPACE:
                // Hard drop: the piece moves down while the next row fits, then is fixed at once
                // without waiting for the tick.
                while (cap(peca, pecaX, pecaY + 1)) {
                    pecaY++;
                }
                fixa();
                break;
        }
        dibuixa();
    }

    // Treu les peces en ordre aleatori: les set abans de repetir-ne cap
    static void novaPeca() {
        if (bossa.isEmpty()) {
            for (int x = 0; x < PECES.length; x++) {
                bossa.add(x);
            }
            Collections.shuffle(bossa);
        }
        // Each type comes out once in every seven pieces before the bag refills.
        tipus = bossa.remove(0);
        peca = PECES[tipus];
        pecaX = AMPLADA / 2 - 1;
        // Una fila per sota de dalt, perque pugui girar tan bon punt surt
        pecaY = 1;
        // A new piece that overlaps filled cells ends the game and stops the timer.
        if (!cap(peca, pecaX, pecaY)) {
            acabat = true;
            rellotge.stop();
        }
    }

    // Si les caselles de la peca, a la posicio donada, son dins del pou i lliures
    static boolean cap(int[][] caselles, int x, int y) {
        for (int[] casella : caselles) {
            int columna = x + casella[0];
            int fila = y + casella[1];
            // Bounds are tested before pou is indexed, so cells outside the well return false
            // instead of throwing.
            if (columna < 0 || columna >= AMPLADA || fila < 0 || fila >= ALCADA || pou[fila][columna] != 0) {
                return false;
            }
        }
        return true;
    }

    static void mou(int direccio) {
        if (cap(peca, pecaX + direccio, pecaY)) {
            pecaX += direccio;
        }
    }

    static void gira() {
        // La O no gira
        if (tipus == 1) {
            return;
        }
        int[][] girada = new int[peca.length][];
        for (int x = 0; x < peca.length; x++) {
            // Quarter turn (x, y) -> (-y, x). Since y grows downward, (1, 0) goes to (0, 1), which
            // is clockwise on screen.
            girada[x] = new int[] {-peca[x][1], peca[x][0]};
        }
        // The turned piece is not shifted to make room. If it does not fit where it is, the piece
        // keeps its old shape.
        if (cap(girada, pecaX, pecaY)) {
            peca = girada;
        }
    }

    // Baixa la peca una fila; si no pot, la deixa al pou
    static synchronized void baixa() {
        if (acabat) {
            return;
        }
        if (cap(peca, pecaX, pecaY + 1)) {
            pecaY++;
        } else {
            fixa();
        }
        dibuixa();
    }

    // Deixa la peca al pou, treu les files plenes i en treu una de nova
    static void fixa() {
        for (int[] casella : peca) {
            // Stores tipus + 1 so that 0 still means empty.
            pou[pecaY + casella[1]][pecaX + casella[0]] = tipus + 1;
        }
        int treuen = 0;
        for (int fila = ALCADA - 1; fila >= 0; fila--) {
            boolean plena = true;
            for (int columna = 0; columna < AMPLADA; columna++) {
                plena = plena && pou[fila][columna] != 0;
            }
            if (plena) {
                // Every row above moves down one, and a new empty row goes on top.
                for (int y = fila; y > 0; y--) {
                    pou[y] = pou[y - 1].clone();
                }
                pou[0] = new int[AMPLADA];
                treuen++;
                // Undoes the loop's decrement, so the row that has just dropped into this index is
                // checked too. Two adjacent full rows are therefore both removed.
                fila++;
            }
        }
        files += treuen;
        // 100 points per row, with no bonus for several at once: 4 rows give 400.
        punts += 100 * treuen;
        // The next piece is chosen after full rows are cleared, so its fit check sees the cleared
        // well.
        novaPeca();
    }

    // Dibuixa el pou, la peca que cau i la puntuacio als grafics de l'applet
    static void dibuixa() {
        // Nothing is drawn while the applet provides no graphics.
        Graphics g = applet.getPanelJuego();
        if (g == null) {
            return;
        }
        // Drawing goes into an off-screen image that is copied in one step, so no half-drawn frame
        // is shown. Size 10*24+140 = 380 by 480 pixels, with the extra 140 on the right for the
        // score.
        BufferedImage imatge = new BufferedImage(AMPLADA * CASELLA + 140, ALCADA * CASELLA, BufferedImage.TYPE_INT_RGB);
        Graphics gi = imatge.getGraphics();
        gi.setColor(Color.DARK_GRAY);
        gi.fillRect(0, 0, imatge.getWidth(), imatge.getHeight());
        gi.setColor(Color.BLACK);
        gi.fillRect(0, 0, AMPLADA * CASELLA, ALCADA * CASELLA);
        for (int fila = 0; fila < ALCADA; fila++) {
            for (int columna = 0; columna < AMPLADA; columna++) {
                if (pou[fila][columna] != 0) {
                    dibuixaCasella(gi, columna, fila, COLORS[pou[fila][columna] - 1]);
                }
            }
        }
        if (!acabat) {
            for (int[] casella : peca) {
                dibuixaCasella(gi, pecaX + casella[0], pecaY + casella[1], COLORS[tipus]);
            }
        }
        gi.setColor(Color.WHITE);
        gi.drawString("Punts: " + punts, AMPLADA * CASELLA + 15, 30);
        gi.drawString("Files: " + files, AMPLADA * CASELLA + 15, 55);
        if (acabat) {
            gi.drawString("FI DEL JOC", AMPLADA * CASELLA + 15, 90);
        }
        gi.dispose();
        g.drawImage(imatge, 0, 0, null);
        // The Graphics from getPanelJuego is disposed after this single use.
        g.dispose();
    }

    static void dibuixaCasella(Graphics g, int columna, int fila, Color color) {
        g.setColor(color);
        // Each cell is drawn one pixel short of its size, leaving a one-pixel grid line.
        g.fillRect(columna * CASELLA, fila * CASELLA, CASELLA - 1, CASELLA - 1);
    }
}
