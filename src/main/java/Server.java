/**
	Classe que conté unes propietats d'un servidor
*/
public abstract class Server {
	// Creem variables privades que només es podran modificar de manera controlada
    private int id;
    /**
     * After construction nom is never null or blank, because setNom rejects those values. id has
     * no range check.
     */
    private String nom;
	
	/**
		Creem un constructor
		@param id Identificador del servidor
		@param nom Nom del servidor
		@throws MevaExcepcio Excepció propia que gestiona errors
	*/
    public Server(int id, String nom) throws MevaExcepcio {
        // Passem els paràmetres que rep per constructor a la variable
		setId(id);
        setNom(nom);
    }
    
    
    /**
    * Obté l'Id del servidor
    * @return Id del servidor
    */    
    public int getId() {
        return id;
    }
	
    /**
    * Obté el nom del servidor
    * @return Nom del servidor
    */    
    public String getNom() {
        return nom;
    }


    /**
    * Assignem el ID del servidor
    * @param id Id del servidor
    */    
    public void setId(int id) {
        this.id = id;
    }

    /**
    * Assignem el nom del servidor
    * @param nom Nom del servidor
    * @throws MevaExcepcio Si el nom és buit
    */    
    public void setNom(String nom) throws MevaExcepcio {
		// Comprovem que el nom sigui correcte si no llencem una excepció
        if (nom == null || nom.trim().isEmpty()) {
            // The constructor also goes through this check, so no Server is built with an invalid
            // name. A rejected name leaves the previous nom unchanged.
            throw new MevaExcepcio("El nom ha de contenir alguna cosa");
        } else {
            this.nom = nom;
        }
    }
	
	
	// Es recomana sobreescriure el toString a les subclasses
    public String toString() {
        return "[" +this.getId() + "] " + this.getNom();
    }
    
    /**
    * Comprovem si es igual a un altre servidor
    * @param ob Un altre servidor
    * @return Si es igual o no
    */    
    public boolean equals(Object ob) {
        // Servers are equal when id and nom match. The class is not compared, so a TimeServer and
        // a DateServer with the same id and nom are equal.
        boolean iguals = false;
		// Comprovem que 'ob' és del tipus Servidor
        if (ob instanceof Server) {
			// Fem un cast de l'objecte a servidor
            Server ob2 = (Server) ob;
			// Comprovem que els id i els noms siguin iguals
            if (ob2.getId() == this.getId() && ob2.getNom().equals(this.getNom())) {
                iguals = true;
            }
        }
        return iguals;
    }

	
	/*
		@param args Opcions de la petició
	*/
    public abstract String getResponse(String[] args) throws NetException;
}
