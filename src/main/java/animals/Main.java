/*
 * Fills an Animal array with several subclasses and prints what each habla returns, then sums
 * getPreu over three products and prints the total.
 */
package animals;

import dai2.Animal;

public class Main {
    public static void main (String[] args){
        Animal[] vectorA= new Animal[4];
        vectorA[0]=new Animal(2,2);
        vectorA[1]=new Gato(3,3);
        vectorA[2]=new Perro(4,4,true);
        vectorA[3]=new LoroMutante(2,2);


        for(int x=0;x<vectorA.length;x++){
            System.out.println(vectorA[x].habla());
        }

        Producte[] vP= new Producte[3];
        vP[0]=new Patata(10);
        vP[1]=new Poma(2);
        vP[2]=new Taronja(5);

        // Each getPreu applies its own class's multiplier, so the total is 10*5 + 2*2 + 5*2 = 64.
        int preuFinal=0;

        for(int i=0; i<vP.length; i++){
            preuFinal+=vP[i].getPreu();
        }

        System.out.println("Preu total: "+preuFinal);
    }
}
