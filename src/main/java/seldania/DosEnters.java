/*
 * Holds two integers set through setters and computes their sum, difference, product, quotient,
 * remainder and equality; dividir and modul return 0 when y is zero instead of dividing.
 */
package seldania;

public class DosEnters {

	private int x;
	private int y;
	
	int sumar()
	{
		return this.x+this.y;
	}
	
	int restar()
	{
		return this.x-this.y;
	}
	
	int multiplicar()
	{
		return this.x*this.y;
	}
	
	int dividir()
	{
		if (this.y != 0)
			return this.x/this.y;
		else
			return 0;
	}
	
	int modul()
	{
		if (this.y != 0)
			return this.x%this.y;
		else
			return 0;
	}
	
	boolean iguals()
	{
		return this.x == this.y;
	}
	
	String esciure()
	{
		return "\nx = "+this.x+", y = "+this.y;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	public void setY(int valor) {
		this.y = valor;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	
}
