/*
 * Exercises the model classes of several packages through JUnit assertions: figure and point
 * validation, a book catalogue and a generic shopping cart, a link stack written out as HTML,
 * calculator, time and date servers with a repository of servers, date arithmetic, and product and
 * form beans. Each test builds objects directly and checks the returned strings, counts, or thrown
 * exception types and messages. A helper reads a server's private calendari field by reflection,
 * so a test can change the server's stored time and then check that responses use the current
 * clock instead.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Les regles de les classes que fan servir els programes
class RegulesTest {

    @Test
    void figures() throws Exception {
        // Sides 1, 2 and 3 fail the triangle inequality because 1 + 2 is not greater than 3, so
        // construction must throw with exactly this message.
        assertEquals("El triangle es impossible!",
                assertThrows(ValvaVik.EntersException.class, () -> new ValvaVik.Triangle(1f, 2f, 3f)).getMessage());
        // A zero side is refused with a message that names side B, which is a separate check from
        // the inequality.
        assertEquals("El valor de B no pot ser negatiu o zero!",
                assertThrows(ValvaVik.EntersException.class, () -> new ValvaVik.Triangle(3f, 0f, 5f)).getMessage());
        ValvaVik.Triangle triangle = new ValvaVik.Triangle(3f, 4f, 5f);
        // On the 3-4-5 triangle, A = 10 would break the inequality because 4 + 5 < 10, so the
        // setter is expected to throw.
        assertThrows(ValvaVik.EntersException.class, () -> triangle.setA(10f));
        // A right triangle with legs 3 and 4 has area 3 * 4 / 2 = 6.
        assertEquals(6f, triangle.calcularArea());
        ValvaVik.TresEnters punt = new ValvaVik.TresEnters(1, 2, 3);
        assertEquals("El valor de Z no pot ser negatiu!",
                assertThrows(ValvaVik.EntersException.class, () -> punt.setZ(-1)).getMessage());
        // Expected to compare by value: a separate object with the same three coordinates is
        // equal, and one that differs only in Z is not.
        assertTrue(punt.equals(new ValvaVik.TresEnters(1, 2, 3)));
        assertFalse(punt.equals(new ValvaVik.TresEnters(1, 2, 4)));
        ValvaVik.Cub cub = new ValvaVik.Cub(3);
        cub.setUnitats("m");
        // An edge of 3 gives 3 * 3 * 3 = 27, and the unit set just before is joined directly after
        // the number.
        assertEquals("27m cubics", cub.volum());
        assertEquals("Soc un mutant", new ValvaVik.Mutante().habla());
    }

    @Test
    void catalegICarret() throws Exception {
        prisatia.Cataleg cataleg = new prisatia.Cataleg();
        cataleg.afegirLlibre(new prisatia.Llibre("1", "A", "E", (short)1, 1f, "S", "Autor", "C"));
        // The second book repeats the first argument "1" with different other data, so the
        // catalogue must refuse it as a duplicate.
        assertThrows(prisatia.MevaExcepcio.class,
                () -> cataleg.afegirLlibre(new prisatia.Llibre("1", "B", "E", (short)2, 2f, "S", "Autor", "C")));
        assertThrows(prisatia.MevaExcepcio.class, () -> cataleg.afegirLlibre(null));

        obbetix.CarretCompra<obbetix.Llibre> carret = new obbetix.CarretCompra<>();
        obbetix.Llibre llibre = new obbetix.Llibre("R", "T", "E", 2f, "S", new String[0], new String[0]);
        // Quantity trace for "R": start at 3, add 5 to get 8, subtract 2 to get 6.
        carret.afegeixItem(llibre, 3);
        assertEquals(3, carret.getQuantitatItem("R"));
        carret.incrementaItem("R", 5);
        carret.decrementaItem("R", 2);
        // The quantity can be looked up by the item object or by its key "R", and both lookups are
        // expected to agree.
        assertEquals(6, carret.getQuantitatItem(llibre));
        // A negative decrement adds: 6 - (-1) = 7.
        carret.decrementaItem("R", -1);
        assertEquals(7, carret.getQuantitatItem("R"));
        // Setting the quantity to zero removes the item entirely instead of leaving it stored with
        // 0.
        carret.actualitzaQuantitatItem("R", 0);
        assertFalse(carret.existeixItem("R"));
    }

    @Test
    void pilaEscritaEnHTML(@TempDir Path carpeta) throws Exception {
        prisatia.PilaEnllacos pila = new prisatia.PilaEnllacos("Haiku", "http://www.haiku-os.org");
        pila.afegirLink("Opera", "http://www.opera.com");
        // A name made only of a space is refused even though the URL is valid.
        assertThrows(prisatia.MevaExcepcio.class, () -> pila.afegirLink(" ", "http://www.opera.com"));
        // The newest link comes first, with one "[name] => url" line per entry and each line
        // ending in a newline.
        assertEquals("[Opera] => http://www.opera.com\n[Haiku] => http://www.haiku-os.org\n", pila.escriurePila());
        // The catch accepts a MevaExcepcio only when its message starts with "S'ha escrit"; any
        // other message fails the assertion.
        try {
            pila.creaObreHTML(carpeta.resolve("enllacos").toString(), "htm");
        } catch (prisatia.MevaExcepcio e) {
            assertTrue(e.getMessage().startsWith("S'ha escrit"), e.getMessage());
        }
        // The extension is joined to the base path, so "enllacos" with "htm" must produce
        // enllacos.htm in the temporary folder.
        String html = Files.readString(carpeta.resolve("enllacos.htm"));
        assertTrue(html.contains("<a href=\"http://www.opera.com\">Opera</a><br>\n<a href=\"http://www.haiku-os.org\">Haiku</a>"), html);
    }

    @Test
    void calculIRepositori() throws Exception {
        // An unknown operator "%" and a non-numeric operand "dos" must both be rejected.
        assertThrows(net.NetException.class, () -> net.CalculServer.Calcula(new String[] {"%", "2", "3"}));
        assertThrows(net.NetException.class, () -> net.CalculServer.Calcula(new String[] {"+", "dos", "3"}));
        // 5 / 2 must give "2.5", so the division is not integer division.
        assertEquals("2.5", new net.CalculServer(1, "C").getResponse(new String[] {"/", "5", "2"}));

        ex2.Repositori repositori = new ex2.Repositori(new net.TimeServer(1, "Mac"));
        repositori.posar(new net.DateServer(2, "Amiga"));
        repositori.posar(new net.CalculServer(3, "SGI"));
        // The copy must hold the servers that were added to the original before the copy was made.
        ex2.Repositori copia = new ex2.Repositori(repositori);
        // On the copy, ids 1 and 3 (a TimeServer and a CalculServer) must give 1, and id 2 (a
        // DateServer) must give 2.
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(copia.hiEs(1), copia.hiEs(2), copia.hiEs(3)));
        assertThrows(net.MevaExcepcio.class, () -> repositori.posar(null));
        // Id 3 already belongs to the CalculServer, so a server of another type with the same id
        // is still refused.
        assertThrows(net.MevaExcepcio.class, () -> repositori.posar(new net.TimeServer(3, "Altre")));
        assertThrows(net.MevaExcepcio.class, () -> new net.CalculServer(4, "  "));
    }

    @Test
    void servidorsDeTempsIData() throws Exception {
        // Hours, minutes and seconds may each have one or two digits, so zero padding is not
        // required.
        assertTrue(new TimeServer(1, "Mac").getResponse(null).matches("\\d{1,2}:\\d{1,2}:\\d{1,2}"));
        LocalDate avui = LocalDate.now();
        // The date has the form day/month/year without padding, and LocalDate gives the month
        // counting from 1.
        assertEquals(avui.getDayOfMonth() + "/" + avui.getMonthValue() + "/" + avui.getYear(), new DateServer(2, "Sun").getResponse(null));
        assertThrows(MevaExcepcio.class, () -> new DateServer(3, ""));
        assertThrows(MevaExcepcio.class, () -> new TimeServer(4, "   "));
    }

    // El calendari d'un servidor, per fer com si s'hagues creat en un altre moment
    static Calendar calendari(Object servidor) throws Exception {
        // getDeclaredField looks only at the runtime class, so each server passed in must declare
        // calendari itself. The value returned is the server's own Calendar, so changes made to it
        // affect the server.
        Field camp = servidor.getClass().getDeclaredField("calendari");
        camp.setAccessible(true);
        return (Calendar) camp.get(servidor);
    }

    @Test
    void servidorsRespondenAmbLaDataILHoraDeLaPeticio() throws Exception {
        TimeServer hora = new TimeServer(1, "Mac");
        net.TimeServer horaNet = new net.TimeServer(1, "Mac");
        DateServer data = new DateServer(2, "Sun");
        net.DateServer dataNet = new net.DateServer(2, "Sun");
        // The current hour is read once; later, responses are expected to carry this hour rather
        // than the stored one.
        int ara = LocalTime.now().getHour();
        for (Object servidor : new Object[] {hora, horaNet, data, dataNet}) {
            assertFalse(servidor.equals("Mac"));
            // Each stored calendar is moved back one day and set to 15h, so it differs from the
            // present in both date and hour.
            calendari(servidor).add(Calendar.DAY_OF_MONTH, -1);
            calendari(servidor).set(Calendar.HOUR_OF_DAY, 15);
        }
        // getHora is expected to read the stored calendar, so it reports the forced 15.
        assertEquals("15", hora.getHora());
        assertEquals("15", horaNet.getHora());
        // Setting the stored hour 12 hours away from now (for example, 21 when it is 9) guarantees
        // it never equals the current hour, so getResponse has to be reading the clock at request
        // time.
        calendari(hora).set(Calendar.HOUR_OF_DAY, (ara + 12) % 24);
        calendari(horaNet).set(Calendar.HOUR_OF_DAY, (ara + 12) % 24);
        assertEquals("" + ara, hora.getResponse(null).split(":")[0]);
        assertEquals("" + ara, horaNet.getResponse(null).split(":")[0]);
        LocalDate avui = LocalDate.now();
        // The stored date is yesterday, yet the response must be today's date.
        assertEquals(avui.getDayOfMonth() + "/" + avui.getMonthValue() + "/" + avui.getYear(), data.getResponse(null));
        assertEquals(avui.getDayOfMonth() + "/" + avui.getMonthValue() + "/" + avui.getYear(), dataNet.getResponse(null));
    }

    @Test
    void dates() throws Exception {
        assertEquals("La data de naixement es posterior a l'actual!",
                assertThrows(data.EntersException.class, () -> new data.DataNaixement(1, 0, 2999).calcularEdat()).getMessage());
        assertEquals("El valor de l'any no pot ser negatiu.",
                assertThrows(data.EntersException.class, () -> new data.Data(1, 0, -5)).getMessage());
        // Month 1 is February, and 29 February does not exist in 2023 because it is not a leap
        // year.
        assertThrows(data.EntersException.class, () -> new data.Data(29, 1, 2023));
        data.Data dia31 = new data.Data(31, 0, 2025);
        // Moving 31 January to month 3 would give 31 April, which has 30 days, so the change is
        // refused and the date stays as it was.
        assertThrows(data.EntersException.class, () -> dia31.setMes((byte)3));
        assertEquals("31-Gener-2025", dia31.toString());
        // setData changes day, month and year together, so 30 April is accepted where changing
        // only the month was not.
        dia31.setData((byte)30, (byte)3, (short)2025);
        assertEquals("30-Abril-2025", dia31.toString());
        String[] signes = new String[7];
        // Each pair is a day and a month counted from 0, all in 2023; the expected signs follow in
        // the same order.
        int[][] dates = {{5, 0}, {25, 0}, {19, 1}, {21, 2}, {15, 6}, {10, 11}, {25, 11}};
        for (int x = 0; x < dates.length; x++) {
            signes[x] = new data.Data(dates[x][0], dates[x][1], 2023).horoscop();
        }
        assertEquals(Arrays.asList("Capricorn", "Acuari", "Peixos", "Aries", "Cancer", "Sagitari", "Capricorn"), Arrays.asList(signes));
        data.Data dia = new data.Data(31, 11, 2025);
        // From 31 December 2025, seguent rolls over the month and the year, and both results
        // include the weekday name.
        assertEquals("Dijous 1 de Gener de 2026", dia.seguent());
        assertEquals("Dimarts 30 de Desembre de 2025", dia.anterior());
        // The month index 11 is December, so 31 December is day 365 in 2025 and day 366 in the
        // leap year 2024.
        assertEquals(365, dia.diaDelAny((byte)31, (byte)11, (short)2025));
        assertEquals(366, dia.diaDelAny((byte)31, (byte)11, (short)2024));
    }

    @Test
    void producteIFormulari() throws Exception {
        // A negative first argument must make the constructor throw.
        assertThrows(Exception.class, () -> new aldara.Producte(-1f, "P1"));
        // Without a date, the text shows "No caduca"; with one, the Date's own toString appears
        // between braces.
        assertEquals("[P1] Pa (1.5) {No caduca}", new aldara.Producte(1.5f, "P1", "Pa").toString());
        Date caducitat = new Date(0);
        assertEquals("[P2] Llet (0.9) {" + caducitat + "}", new aldara.Producte(0.9f, "P2", "Llet", caducitat).toString());

        beans.FormulariAfegirBean formulari = new beans.FormulariAfegirBean();
        assertEquals("<b>Llibres afegits:</b><br><br><b>Cap llibre afegit</b>", formulari.getLlibresAfegits());
        ArrayList<beans.LlibreBean> llibres = new ArrayList<>();
        llibres.add(new beans.LlibreBean("12", "2"));
        llibres.add(new beans.LlibreBean("7", "1"));
        formulari.setLlibresAfegits(llibres);
        // Each bean gives one line with its first value as the book and its second as the units,
        // in list order.
        assertEquals("<b>Llibres afegits:</b><br><br>Llibre 12 (2 unitats)<br>Llibre 7 (1 unitats)<br>", formulari.getLlibresAfegits());
    }
}
