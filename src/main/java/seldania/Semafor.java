/*
 * Simulates a traffic light as three colour names; color() prints the current one and canviDeColor
 * steps the index through them in order.
 */
package seldania;

/**
 * Una classe molt sencilleta: simula un semàfor.
 *
 */

public class Semafor {

    private String []colors = new String [3];
    private short color;

    public Semafor() {
        colors[0] = "Ambar";
        colors[1] = "Vermell";
        colors[2] = "Verd";
        color = 0;
    }

    public void color() {
        System.out.println("El semafor esta en: "+ colors[color]);
    }

    public void canviDeColor() {
        color++;
        // Wraps the index from 3 back to 0.
        color %= colors.length;
    }

}
