/*
 * Adds a third non-negative integer z to the x and y inherited from DosEnters; each setter here
 * funnels into setXYZ, and equality, text and arithmetic cover all three values.
 */
package ValvaVik;

import galrinia.DosEnters;

public class TresEnters extends DosEnters{
    protected int z;
    
    public TresEnters(int x, int y, int z) throws EntersException {
        setXYZ(x, y, z);
    }
    
    public void setZ(int z) throws EntersException{
        setXYZ(x,y,z);
    }
    
    public void setXZ(int x, int z) throws EntersException{
        setXYZ(x,y,z);
    }
    
    public void setYZ(int y, int z) throws EntersException{
        setXYZ(x,y,z);
    }
    
    public void setXYZ(int x,int y, int z) throws EntersException{
        // Values are checked and stored one at a time, so for (1,-2,3) x becomes 1 before the
        // throw while y and z keep their old values.
        if(x < 0)
            throw new EntersException("El valor de X no pot ser negatiu!");
        this.x = x;
        
        if(y < 0)
            throw new EntersException("El valor de Y no pot ser negatiu!");
        this.y = y;
        
        if(z < 0)
            throw new EntersException("El valor de Z no pot ser negatiu!");
        this.z = z;
    }
    
    public int getZ(){
        return z;
    }
    
    public boolean isParellZ(){
        return (z % 2) == 0;
    }
    
    public boolean equals(Object obj){
        // Any TresEnters subtype, Cub included, equals a TresEnters holding the same three values.
        if(obj instanceof TresEnters){
            TresEnters objB = (TresEnters)obj;
            return ((getX() == objB.getX()) && (getY() == objB.getY()) && (getZ() == objB.getZ()));
        }else{
            return false;
        }
    }
    
    public String toString(){
        return "Els meus valor son: x="+getX()+", y="+getY()+", z="+getZ();
    }
    
    public int sumar(){
        return this.getX()+this.getY()+this.getZ();
    }
    
    public int restar(){
        return this.getX()-this.getY()-this.getZ();
    }
    
    public int multiplicar(){
        return this.getX()*this.getY()*this.getZ();
    }
    
    //AQUEST CATCH ES INNECESARI DONAT QUE EL CONTROL DE LA EXCEPCIO
    //ES PODRIA FER DIRECTAMENT EN EL MAIN
    public int dividir(){
        try{
            // Divides left to right, so (20,2,3) gives 3; a zero y or z prints the exception
            // message and returns 0.
            return this.getX()/this.getY()/this.getZ();
        }catch(ArithmeticException e){
            System.out.println(e.getMessage());
            return 0;
        }
    }
    
    public int modul(){
        try{
            // Remainders follow the same order: (20,6,4) gives 20 % 6 = 2, then 2 % 4 = 2.
            return this.getX()%this.getY()%this.getZ();
        }catch(ArithmeticException e){
            System.out.println(e.getMessage());
            return 0;
        }
    }
    
}
