/*
 * A cube built as TresEnters with x, y and z all equal to one side; volum joins their product with
 * the unit text.
 */
package ValvaVik;

public class Cub extends TresEnters{
    protected String unitats = "";
    
    public Cub(int x) throws EntersException{
        super(x,x,x);
    }
    
    public String volum(){
        return super.multiplicar() + getUnitats() + " cubics";
    }
    
    public void setUnitats(String unitats){
        this.unitats = unitats;
    }
    
    public String getUnitats(){
        return unitats;
    }
    
}
