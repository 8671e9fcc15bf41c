/*
 * Stores servers by id in one of two structures chosen by parity: even ids go in a Hashtable keyed
 * by id, and odd ids go in a Vector that is searched linearly. Lookup, existence tests and removal
 * all repeat the same parity split, so an id is only ever searched where afegirServidor would have
 * put it. Null servers and repeated ids are rejected when adding.
 */
package ex2;

import java.util.Hashtable;
import java.util.Vector;

import net.MevaExcepcio;
import net.Server;

public class Repositori {
	/**
	 * Holds only even-id servers.
	 */
	private Hashtable<Integer,Server> Servidors;
	/**
	 * Holds only odd-id servers, in insertion order.
	 */
	private Vector<Server> ServidorsVector;

	public Repositori(){
		this.Servidors=new Hashtable<Integer,Server>();
		this.ServidorsVector=new Vector<Server>();
	}
	
	public Repositori(Server servidor) throws MevaExcepcio{
		this();
		this.afegirServidor(servidor);
	}
	
	public Repositori(Repositori repositori) throws MevaExcepcio{
		this();
		this.afegirRepositori(repositori);
	}
	
	public void afegirServidor(Server servidor) throws MevaExcepcio{
		if (servidor==null){throw new MevaExcepcio("El servidor apunta a null!");}
		// The check is by id, so a different Server object with an id already stored is rejected.
		if (this.enRepositori(servidor)){throw new MevaExcepcio("El servidor ja existeix en el repositori!");}
		if (servidor.getId()%2==0){
			this.Servidors.put(servidor.getId(), servidor);
		}
		else{
			this.ServidorsVector.addElement(servidor);
		}
		
	}
	
	public void afegirRepositori(Repositori repositori) throws MevaExcepcio{
		Server servidor;
		// Ids already present are skipped in both loops, so merging overlapping repositories adds
		// the new servers without throwing.
		for (int id:repositori.Servidors.keySet()){
			if (!this.enRepositori(id)){
				servidor=repositori.obtenirServidor(id);
				this.afegirServidor(servidor);
			}
		}
		for (Server servidorVector:repositori.ServidorsVector){
			if (!this.enRepositori(servidorVector)){
				this.afegirServidor(servidorVector);
			}
		}
	}
	public Server obtenirServidor(int id){
		Server servidor=null;
		if (id%2==0){
			servidor=Servidors.get(id);
		}
		else{
			// The loop stops at the first match because servidor becomes non-null.
			for (int x=0;x<ServidorsVector.size() && servidor==null;x++){
				if (id==ServidorsVector.get(x).getId()){
					servidor=ServidorsVector.get(x);
				}
			}
		}
		return servidor;
	}
	public boolean enRepositori(int id){
		boolean trobat=false;
		if (id%2==0){
			trobat=Servidors.containsKey(id);
		}
		else{
			for (int x=0;x<ServidorsVector.size() && !trobat;x++){
				if (id==ServidorsVector.get(x).getId()){
					trobat=true;
				}
			}			
		}
		return trobat;
	}
	public boolean enRepositori(Server servidor){
		return this.enRepositori(servidor.getId());
	}
	public void posar(Server servidor) throws MevaExcepcio{
		this.afegirServidor(servidor);
	}
	public Server obtenir(int id){
		return this.obtenirServidor(id);
	}
	public Server treure(int id){
		Server servidor=null;
		if (this.enRepositori(id)){
			servidor=this.obtenir(id);
			if (id%2==0){
				Servidors.remove(id);
			}
			else{
				// Adding rejects repeated ids, so at most one entry here has this id.
				for (int x=0;x<ServidorsVector.size();x++){
					if (ServidorsVector.get(x).getId()==id){
						ServidorsVector.remove(x);
					}
				}
			}
		}
		return servidor;
	}
	/**
	 * For example, a stored id 4 gives 2, a stored id 3 gives 1, and an unknown id gives 0.
	 */
	public int hiEs(int id){
		boolean existeix=this.enRepositori(id);
		if (existeix){
			if (id%2==0){
				return 2;
			}
			else{
				return 1;
			}
		}
		else{
			return 0;
		}
	}
	@Override
	public String toString(){
		String text="";
		Server servidor;
		// Even-id servers print in Hashtable iteration order, which is unspecified, followed by
		// odd-id servers in insertion order.
		for (int id:Servidors.keySet()){
			servidor=this.obtenirServidor(id);
			text=text+servidor.toString()+"\n";
		}
		for (int x=0;x<ServidorsVector.size();x++){
			text=text+ServidorsVector.get(x).toString()+"\n";
		}
		return text;
	}
}
