/*
 * A Server whose response is the current time as hour:minute:second on a 24-hour clock.
 * getResponse replaces the stored Calendar with a new one before it reads the fields, so each
 * answer is taken at the time of the call. toString adds that answer after the id and name.
 */
package net;

import java.util.Calendar;

public class TimeServer extends Server {

    Calendar calendari;

    public TimeServer(int id, String nom) throws MevaExcepcio {
        super(id, nom);
        startCalendari();
    }

    public void startCalendari() {
        this.calendari = Calendar.getInstance();
    }

    private Calendar getCalendari() {
        return calendari;
    }

    @Override
    public String getResponse(String[] array) throws NetException {
        startCalendari();
        // The parts are not zero-padded, so five minutes and seven seconds past nine gives
        // "9:5:7".
        String resposta =  getHora() + ":" + getMinuts() + ":" + getSegons();
        return resposta;
    }

    @Override
    public String toString() {
        try {
            // getResponse never reads its argument, so passing null here has no effect.
            return "[" + getId() + "] " + getNom() + " [" + getResponse(null) + "]";
        } catch (NetException e) {
            System.out.println("[NetException] El calendari no existeix!");
            // Returns an empty string because toString cannot declare the checked NetException.
            return "";
        }
    }

    @Override
    public boolean equals(Object ob) {
        return super.equals(ob);
    }

    public String getHora() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        // HOUR_OF_DAY runs from 0 to 23, so 3 PM reads as 15.
        String hora = ""+getCalendari().get(Calendar.HOUR_OF_DAY);
        return hora;
    }

    public String getMinuts() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        String minuts = ""+getCalendari().get(Calendar.MINUTE);
        return minuts;
    }

    public String getSegons() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        String segons = ""+getCalendari().get(Calendar.SECOND);
        return segons;
    }
}
