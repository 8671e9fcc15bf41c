/*
 * A Server whose response is the current date as day/month/year. Each getResponse call replaces
 * the stored Calendar with a new one before it reads the day, month and year, so the answer
 * reflects the time of the call, not the time of construction. toString puts that answer after the
 * id and name.
 */
package net;

import java.util.Calendar;

public class DateServer extends Server {

    /**
     * This field is package-private, so other classes in net can set it to null, and each getter
     * then throws NetException.
     */
    Calendar calendari;

    public DateServer(int id, String nom) throws MevaExcepcio {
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
        // The parts are not zero-padded, so the fifth day of the third month gives "5/3/" followed
        // by the year.
        String resposta =  getDia() + "/" + getMes() + "/" + getAny();
        return resposta;
    }

    @Override
    public String toString() {
        try {
            return "[" + getId() + "] " + getNom() + " [" + getResponse(null) + "]";
        } catch (NetException e) {
            System.out.println("[NetException] El calendari no existeix!");
            // Returns an empty string because toString cannot declare the checked NetException.
            return "";
        }
    }

    @Override
    public boolean equals(Object ob) {
        // Equality compares only the id, as in Server, so a DateServer and a TimeServer with the
        // same id are equal.
        return super.equals(ob);
    }

    public String getDia() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        String dia = ""+getCalendari().get(Calendar.DAY_OF_MONTH);
        return dia;
    }

    public String getMes() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        // Calendar.MONTH comença a 0
        String mes = ""+(getCalendari().get(Calendar.MONTH) + 1);
        return mes;
    }

    public String getAny() throws NetException {
        if (getCalendari() == null)
            throw new NetException("El calendari no existeix!");
        String any = ""+getCalendari().get(Calendar.YEAR);
        return any;
    }
}
