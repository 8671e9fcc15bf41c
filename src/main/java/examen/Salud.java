/*
 * Holds one user's weight, height and body mass index, computed as weight divided by height
 * squared, and checks them against fixed limits. It inserts the index into the salud table through
 * the shared BD connection. The constructor runs the setters, which ignore invalid values so the
 * fields keep their defaults, and then derives imc. dadesCorrectes must pass before
 * insereixRegistre writes anything.
 */
package examen;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class Salud {
	
	protected String usuari;
	/**
	 * Zero means the value was never set; dadesCorrectes rejects it.
	 */
	protected float pes=0f, altura=0f, imc=0f;
	protected BD bd;
	public static final float maximPes=300f;
	public static final float maximAltura=3f; 
	
	public  Salud (String usuari, float pes, float altura, BD bd){
		this.setUsuari(usuari);
		this.setPes(pes);
		this.setAltura(altura);
		this.setBd(bd);
		// setImc must run after pes and altura are set; the setters do not recompute it, so later
		// changes need another setImc call.
		this.setImc();
	}
	public  String getUsuari(){
		return this.usuari;
	}
	public  void setUsuari(String usuari){
		if (usuari!=null && !usuari.trim().equals("")) this.usuari=usuari.trim();
	}
	public  float getPes(){
		return this.pes;
	}
	public  void setPes(float pes){
		if(pes>0) this.pes=pes;
	}
	
	public  float getAltura(){
		return this.altura;
	}
	public  void setAltura(float altura){
		if (altura>0) this.altura=altura;
	}
	public  float getImc(){
		return this.imc;
	}
	public  void setImc(){
		// For example, pes 70 and altura 1.75 give 70 / 3.0625 ≈ 22.86.
		if (this.getAltura()!=0) this.imc=this.getPes()/(float) Math.pow(this.getAltura(), 2);
	}
	public  BD getBd(){
		return this.bd;
	}
	public  void setBd(BD bd){
		if (bd!=null) this.bd=bd;
	}
	public  boolean dadesCorrectes(){
		boolean correctes=true;
		correctes=( (this.getUsuari()!=null && !this.getUsuari().equals("")) && 
		                   this.getBd()!=null &&
		                   
		                   this.getAltura()>0f && this.getPes()>0f && this.getImc()>0f && 
		                   this.getPes()<=Salud.maximPes && this.getAltura()<=Salud.maximAltura );

		return correctes;
	}
	public  boolean insereixRegistre() throws Exception{
		boolean totBe=true;
		if (!this.dadesCorrectes()){return false;}
		int [] filesFicades;
		// The isolation level and autocommit setting are saved so finally can restore them on the
		// shared connection.
		int transactionLevelBackup=this.bd.conexio.getTransactionIsolation();
		boolean autocomitBackup=this.bd.getAutoComit();
		PreparedStatement stmt = null;
		try{
			this.bd.conexio.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
			this.bd.setAutoComit(false);
			// CURDATE() lets the database supply the date.
			stmt = this.bd.conexio.prepareStatement("INSERT INTO salud(login, data, imc) VALUES(?, CURDATE(), ?)");
			stmt.setString(1, this.getUsuari());
			stmt.setFloat(2, this.getImc());
			stmt.addBatch();
			filesFicades = stmt.executeBatch();
						
			// The batch has one entry, so filesFicades holds one count.
			if ((filesFicades[0]>0)){
				this.bd.commit();
			}
			else{
				this.bd.rollback();
				totBe=false;
			}
		}
		catch(Exception e){this.bd.rollback(); throw e;}
		finally{
			if (stmt!=null) stmt.close();
			this.bd.setAutoComit(autocomitBackup);
			this.bd.conexio.setTransactionIsolation(transactionLevelBackup);
		}

		return totBe;
	}
	
	public  String getMissatgeImc(){
		String missatge="";
		float imc= this.getImc();
		// Bands are below 18.5, 18.5 to under 25, 25 to under 30, 30 to under 40, and 40 and up;
		// each value matches exactly one, and 22.86 is healthy.
		if(imc<18.5){missatge="estas massa prim, tens malnutricio.";}
		if (imc>=18.5 && imc<25){missatge="estas saludable";}
		if (imc>=25 && imc<30){missatge="tens sobrepes";}
		if (imc>=30 && imc<40){missatge="obesitat lleu";}
		if (imc>=40){missatge="tens obesitat morbida, t'has d'operar";}
		return missatge;
	}
}
