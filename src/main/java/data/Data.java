/*
 * Holds a checked calendar date as a day, a month from 0 to 11 like Calendar.MONTH, and a year,
 * and writes it in Catalan with help from Calendar. Every change goes through setAny, setMes and
 * setDia, and each of these checks that the stored day still exists. setData runs them in a fixed
 * order and rolls back on failure. The other methods compare dates, step one day with Calendar,
 * give weekday and month names, and map the day of the year to a zodiac sign.
 */
package data;

import java.util.Calendar;

public class Data {

    private byte dia;
    private byte mes;   //Valors entre 0 i 11
    private short any;

    public Data(byte dia, byte mes, short any) throws EntersException {
        setData(dia, mes, any);
    }

    public Data(int dia, int mes, int any) throws EntersException {
        // The casts keep only the low bits, so a year above 32767 wraps negative and setAny then
        // rejects it.
        this((byte) dia, (byte) mes, (short)any);
    }

    public Data(Data altraData) throws EntersException {
        copiarData(altraData);
    }

    public Data() throws EntersException {
        // Calendar.MONTH is already 0-based, so it matches the mes range with no adjustment.
        Calendar calendari = Calendar.getInstance();
        byte dia = (byte) calendari.get(Calendar.DAY_OF_MONTH);
        byte mes = (byte) calendari.get(Calendar.MONTH);
        short any = (short) calendari.get(Calendar.YEAR);

        setData(dia, mes, any);
    }

    public void setData(byte dia, byte mes, short any) throws EntersException {
        // The old values are kept so that a failed call leaves the date as it was.
        byte diaAnterior = this.dia, mesAnterior = this.mes;
        short anyAnterior = this.any;
        // El dia es torna a comprovar amb el mes i l'any nous; si la data no existeix, es deixa l'anterior
        this.dia = 0;
        // With dia at 0, setAny and setMes skip their day check, so only setDia judges the day
        // against the new month and year. For example, moving 31-0-2023 to 29-1-2024 would
        // otherwise fail in setMes, because February has no 31st.
        try {
            setAny(any);
            setMes(mes);
            setDia(dia);
        }
        catch (EntersException e) {
            // Restoring all three fields undoes the year and month already written before the day
            // was rejected.
            this.dia = diaAnterior;
            this.mes = mesAnterior;
            this.any = anyAnterior;
            throw e;
        }
    }

    public byte getDia() {
        return dia;
    }

    public void setDia(byte dia) throws EntersException {
        // The day is checked against the month and year already stored; zero and negative days
        // fail because existeixDiaMesAny requires dia > 0.
        if (!this.existeixDiaMesAny(dia, this.getMes(), this.getAny())) {
            throw new EntersException("El dia " + dia + " no existeix per al mes (" + this.getMes() + ") i any (" + this.getAny() + ") donats.");
        }
        else {
            this.dia = dia;
        }
    }

    public byte getMes() {
        return mes;
    }

    public void setMes(byte mes) throws EntersException{
        if (mes >= 0 && mes <= 11) {
            // El dia que ja hi ha ha d'existir al mes nou
            if (this.getDia() != 0 && !this.existeixDiaMesAny(this.getDia(), mes, this.getAny())) {
                throw new EntersException("El dia " + this.getDia() + " no existeix per al mes (" + mes + ") i any (" + this.getAny() + ") donats.");
            }
            this.mes = mes;
        }
        else {
            throw new EntersException("El valor del mes ha de ser entre 0 i 11.");
        }
    }

    public short getAny() {
        return any;
    }

    public void setAny(short any) throws EntersException {
        // Only negative years are refused, so year 0 passes. A stored 29-1-2024 cannot move to
        // 2023, because February 2023 has 28 days.
        if (any < 0) {
            throw new EntersException("El valor de l'any no pot ser negatiu.");
        }
        else if (this.getDia() != 0 && !this.existeixDiaMesAny(this.getDia(), this.getMes(), any)) {
            throw new EntersException("El dia " + this.getDia() + " no existeix per al mes (" + this.getMes() + ") i any (" + any + ") donats.");
        }
        else {
            this.any = any;
        }
    }

    protected boolean existeixDiaMesAny(byte dia, byte mes, short any){
        byte maxim = diesMes(dia, mes, any);

        return (dia > 0 && dia <= maxim);
    }

    protected byte diesMes(byte dia, byte mes, short any) {
        // Month lengths are indexed by the 0-based month, so mes must be 0 to 11 or the array
        // access throws.
        byte[] dies = {31,28,31,30,31,30,31,31,30,31,30,31};
        byte maxim = dies[mes];

        // Only February, at index 1, gains a day in leap years.
        if (mes == 1 && esBixest(any)){
            maxim = 29;
        }
        return maxim;
    }

    protected boolean esBixest(short any) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (any % 4 == 0 && any % 100 != 0) || any % 400 == 0;
    }

    public void copiarData(Data altraData) throws EntersException {
        // Going through setData checks the copied values and leaves this date unchanged if they
        // are rejected.
        setData(altraData.getDia(), altraData.getMes(), altraData.getAny());
    }

    public String dataActual() {
        Calendar calendari = Calendar.getInstance();
        return lleigirData(calendari);
    }

    public String diaText(byte dia, byte mes, short any) {
        String[] dies = {"Diumenge", "Dilluns", "Dimarts", "Dimecres", "Dijous", "Divendres", "Dissabte"};
        Calendar calendari = Calendar.getInstance();
        // Calendar.set also takes the 0-based month; the time of day stays at now, which does not
        // change the weekday.
        calendari.set(any, mes, dia);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes dies
        // from Diumenge.
        return dies[calendari.get(Calendar.DAY_OF_WEEK) -1];
    }

    public String diaText(byte dia) {
        return diaText(dia, this.getMes(), this.getAny());
    }

    public String diaText() {
        Calendar calendari = Calendar.getInstance();
        byte dia = (byte) calendari.get(Calendar.DAY_OF_MONTH);
        byte mes = (byte) calendari.get(Calendar.MONTH);
        short any = (short) calendari.get(Calendar.YEAR);
        return diaText(dia, mes, any);
    }

    public String mesText(byte mes) {
        String[] mesos = {"Gener", "Febrer", "Març", "Abril", "Maig", "Juny",
                "Juliol", "Agost", "Setembre", "Octubre", "Novembre", "Desembre"};
        // mes must be 0 to 11 or the array access throws.
        return mesos[mes];
    }

    /**
     * Because it takes a Data, this overloads Object.equals instead of overriding it; code holding
     * the value as an Object gets identity comparison.
     */
    public boolean equals(Data altraData) {
        return (this.getDia() == altraData.getDia() && this.getMes() == altraData.getMes() && this.getAny() == altraData.getAny());
    }

    /**
     * Returns 0 when equal, 1 when this date is later, and otherwise -1, comparing year, then
     * month, then day. For example, 5-2-2024 against 10-1-2024 gives 1 from the month.
     */
    public byte compara(Data altraData) {
        if (this.equals(altraData)) {
            return 0;
        }
        else if (this.getAny() > altraData.getAny()) {
            return 1;
        }
        else if (this.getAny() == altraData.getAny() && this.getMes() > altraData.getMes()) {
            return 1;
        }
        else if (this.getAny() == altraData.getAny() && this.getMes() == altraData.getMes() && this.getDia() > altraData.getDia()) {
            return 1;
        }

        return -1;
    }

    @Override
    public String toString() {
        // For example, dia 5, mes 2, any 2024 prints 5-Març-2024.
        return this.getDia() + "-" + mesText(this.getMes()) + "-" + this.getAny();
    }

    public String escriure() {
        // For example, 1-0-2024 gives Dilluns 1 de Gener de 2024.
        return this.diaText(this.getDia()) + " " + this.getDia() + " de " + mesText(this.getMes())
                + " de " + this.getAny();
    }

    public String escriure(byte dia, byte mes, short any) {
        return this.diaText(dia, mes, any) + " " + dia + " de " + mesText(mes)
                + " de " + any;
    }

    public String escriure(Calendar calendari) {
        // Reads the Calendar's own fields and ignores this object's date.
        byte dia = (byte) calendari.get(Calendar.DAY_OF_MONTH);
        byte mes = (byte) calendari.get(Calendar.MONTH);
        short any = (short) calendari.get(Calendar.YEAR);
        return this.diaText(dia, mes, any) + " " + dia + " de " + mesText(mes)
                + " de " + any;
    }

    public String anterior() {
        Calendar calendari = Calendar.getInstance();
        calendari.set(this.getAny(), this.getMes(), this.getDia());
        // Calendar.add carries across months and years, so 1-0-2024 gives Diumenge 31 de Desembre
        // de 2023; only a text is returned and the stored date does not change.
        calendari.add(Calendar.DAY_OF_MONTH, -1);
        return lleigirData(calendari);
    }

    public String seguent() {
        Calendar calendari = Calendar.getInstance();
        calendari.set(this.getAny(), this.getMes(), this.getDia());
        calendari.add(Calendar.DAY_OF_MONTH, 1);
        return lleigirData(calendari);
    }

    public String lleigirData(Calendar calendari) {
        return escriure(calendari);
    }

    public String lleigirData(byte dia, byte mes, short any) {
        return escriure(dia, mes, any);
    }

    public String horoscop() {
        return horoscop(this.getDia(), this.getMes(), this.getAny());
    }

    public String horoscop(byte dia, byte mes, short any) {
        String[] signes = {"Acuari", "Peixos", "Aries", "Taure",
                "Geminis", "Cancer", "Leo", "Verge","Lliura",
                "Escorpio","Sagitari","Capricorn"};
        short diaAny = diaDelAny(dia, mes, any);
        // Dia de l'any en que comença cada signe, des d'Acuari (20 de gener)
        short[] inicis = {20, 50, 80, 110, 141, 172, 204, 235, 266, 296, 326, 356};
        // Days 1 to 19, which come before the first start, keep index 11, Capricorn.
        short index = 11;
        // The loop stops at the first start greater than diaAny and keeps the last one reached.
        // For example, 15 March in a non-leap year is day 74, which is past 50 but not 80, so the
        // sign is Peixos. The starts are fixed day numbers, so in a leap year each sign after
        // February begins one calendar day earlier.
        for (short x = 0; x < inicis.length && diaAny >= inicis[x]; x++) {
            index = x;
        }
        return signes[index];
    }

    public short diaDelAny(byte dia, byte mes, short any){
        // Adds the lengths of the months before mes, then the day; for example, 15-2-2024 gives 31
        // + 29 + 15 = 75. The result is at most 366, so a short holds it.
        short dies = 0;
        for (byte x = 0; x < mes; x++){
            dies += diesMes(dia, x, any);
        }

        dies += dia;

        return dies;
    }
}
