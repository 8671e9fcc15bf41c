/*
 * Exercises Repositori with sample servers: it adds seven servers, prints the contents, then
 * checks whether an added server and a never-added server are present. It removes one server and
 * checks again. It then calls CalculServer.Calcula with four operators and reads responses from
 * two stored servers, printing any exception message instead of stopping.
 */
package ex2;

import net.CalculServer;
import net.DateServer;
import net.TimeServer;

public class Main {
	public static void main(String[] args) {
		Repositori cluster=new Repositori();
		TimeServer temps=null,temps2=null;
		try {
			// Both are created, but only temps is posted, so temps2 is the absent case in the
			// lookups below.
			temps=new TimeServer(7,"Ay");
			temps2=new TimeServer(8,"Uy");
			// posar throws MevaExcepcio on null or a repeated id; one failure skips the remaining
			// adds in this block.
			cluster.posar(new TimeServer(1,"Mac"));
			cluster.posar(new DateServer(2,"Amiga"));
			cluster.posar(new CalculServer(3,"SGI"));
			cluster.posar(new TimeServer(4,"PC"));
			cluster.posar(new DateServer(5,"Sun"));
			cluster.posar(new CalculServer(6,"KK"));
			cluster.posar(temps);			
		} catch (Exception e) {			
			System.out.println(e.getMessage());		
		}
		System.out.println(cluster.toString());
		// hiEs gives 0 when absent and 1 or 2 when present, so any non-zero means present; temps
		// has id 7 and gives 1.
		String existeix=(cluster.hiEs(temps.getId())!=0)?"el servidor temps ja esta!":"el servidor temps no esta";
		System.out.println(existeix);
		existeix=(cluster.hiEs(temps2.getId())!=0)?"el servidor temps2 ja esta!":"el servidor temps2 no esta";
		System.out.println(existeix);
		// Removing id 7 takes it out of the odd-id list, so the next check prints "no esta".
		cluster.treure(temps.getId());
		existeix=(cluster.hiEs(temps.getId())!=0)?"el servidor temps ja esta!":"el servidor temps no esta";
		System.out.println(existeix);		
		try{
			
			// Each array holds an operator followed by two operand strings.
			String parametres[]={"+","2","3"};
			System.out.println("El calcul es: "+CalculServer.Calcula(parametres));
			String parametres2[]={"-","2","3"};
			System.out.println("El calcul es: "+CalculServer.Calcula(parametres2));
			String parametres3[]={"*","2","3"};
			System.out.println("El calcul es: "+CalculServer.Calcula(parametres3));
			String parametres4[]={"/","2","3"};
			System.out.println("El calcul es: "+CalculServer.Calcula(parametres4));
		
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
		try {
			// Ids 1 and 2 were posted as a TimeServer and a DateServer, matching these casts.
			System.out.println(((TimeServer) cluster.obtenir(1)).getResponse(null));
			System.out.println(((DateServer) cluster.obtenir(2)).getResponse(null));
		} catch (Exception e) {
			System.out.println(e.getMessage());		
		}
	}
}
