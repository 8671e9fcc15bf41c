/*
 * A birth date built on Data, whose calcularEdat gives the whole years from it to today's date.
 */
package data;

public class DataNaixement extends Data{

    public DataNaixement(byte dia, byte mes, short any) throws EntersException {
        super(dia, mes, any);
    }

    public DataNaixement(int dia, int mes, int any) throws EntersException {
        super(dia, mes, any);
    }

    public DataNaixement(Data altraData) throws EntersException {
        super(altraData);
    }

    /**
     * The implicit super() call sets today's date.
     */
    public DataNaixement() throws EntersException {
    }

    public DataNaixement(int any) throws EntersException {
        // Month 1 is February in Data's 0-based months, so this gives 1 February of that year.
        super(1, 1, any);
    }

    public short calcularEdat() throws EntersException {
        Data dataActual = new Data();
        short edat = 0;

        // The printed months are 0-based, as stored.
        System.out.println("Data de naixement: " + this.getDia() + "/" + this.getMes() + "/" + this.getAny());
        System.out.println("Data actual: " + dataActual.getDia() + "/" + dataActual.getMes() + "/" + dataActual.getAny());

        // Throws if the birth date is after today and gives 0 on the same day. Otherwise the year
        // difference drops by one while this year's birthday is still ahead; for example, born
        // 20-4-2000 with today 10-4-2024 gives 23.
        if (dataActual.compara(this) == -1) {
            throw new EntersException("La data de naixement es posterior a l'actual!");
        } else if(dataActual.compara(this) == 0) {
            //Tens 0 anys :)
        } else {
            edat = (short) (dataActual.getAny() - this.getAny());

            if (dataActual.getMes() < getMes()) {
                edat--;
            } else if (dataActual.getMes() == getMes() && dataActual.getDia() < getDia()) {
                edat--;
            }
        }

        return edat;
    }
}
