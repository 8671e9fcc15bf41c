/*
 * Server whose reply is a four-operation calculation on the request parameters, formatted so that
 * whole results print without a decimal part.
 */
package net;

public class CalculServer extends Server {

    public CalculServer(int id, String nom) throws MevaExcepcio {
        super(id, nom);
    }

    @Override
    public String getResponse(String[] parametres) throws NetException {
        return Calcula(parametres);
    }

    // parametres: l'operador (+, -, * o /) i els dos numeros
    public static String Calcula(String[] parametres) throws NetException {
        // Exactly three entries are needed: the operator at index 0 and the operands at 1 and 2;
        // numbers are parsed before the operator is checked, so a bad number is reported first.
        if (parametres == null || parametres.length != 3)
            throw new NetException("Cal l'operador i dos numeros!");
        double a, b, resultat;
        try {
            a = Double.parseDouble(parametres[1]);
            b = Double.parseDouble(parametres[2]);
        } catch (NumberFormatException e) {
            throw new NetException("Els valors han de ser numeros!");
        }
        switch (parametres[0]) {
            case "+": resultat = a + b; break;
            case "-": resultat = a - b; break;
            case "*": resultat = a * b; break;
            case "/": resultat = a / b; break;
            default: throw new NetException("L'operador " + parametres[0] + " no existeix!");
        }
        // Whole, finite results within long range print as integers, e.g. 6/3 gives 2.0 and prints
        // 2, while 2/3 keeps 0.6666666666666666 and 1/0 stays Infinity.
        if (resultat == Math.rint(resultat) && !Double.isInfinite(resultat) && Math.abs(resultat) < Long.MAX_VALUE)
            return "" + (long) resultat;
        return "" + resultat;
    }
}
