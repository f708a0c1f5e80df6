package t101102;

import EDU.gatech.cc.is.util.Vec2;

//Define espacios en el campo
//método constructor: vec2 desde el que se quiere comprobar que posición ocupa 
//	respecto a los espacios definidos

//enElRadioDe(punto) 	devuelve TRUE cuando vec2 está 
//en el radio de tolerancia de punto

//enRectAreaIzq 	devuelve TRUE cuando vec2 está 
//					en el área izquierda

//enRectAreaDer 	devuelve TRUE cuando vec2 está 
//					en el área derecha

//enCuadSupIzq 		devuelve TRUE cuando vec2 está 
//					en cuadrado superior izquierdo de ayuda del portero

//enCuadSupDer 		devuelve TRUE cuando vec2 está 
//					en cuadrado superior derecho de ayuda del portero

//enCuadInfIzq 		devuelve TRUE cuando vec2 está 
//					en cuadrado inferior izquierdo de ayuda del portero

//enCuadInfDer 		devuelve TRUE cuando vec2 está 
//					en cuadrado inferior derecho de ayuda del portero

//enRectDefIzq 		devuelve TRUE cuando vec2 está 
//					en el rectángulo de paso defensivo del portero de la izq

//enRectDefDer 		devuelve TRUE cuando vec2 está 
//					en el rectángulo de paso defensivo del portero de la der

public class Utiles {
	
	/**
	 * This is the position tested by every check, fixed when the object is built.
	 */
	Vec2 vec2;
	
	public Utiles(Vec2 v) {
		vec2 = v;
	}
	
	//para comprobar que un punto está en el espacio deseado
	//se le da un margen de tolerancia arbitrario que marcamos
	//A MANO
	public boolean enElRadioDe(Vec2 punto) {
		// It is a square of half side 0.05, not a circle, and the bounds are inclusive.
		if (vec2.x >= punto.x - 0.05 && vec2.x <= punto.x + 0.05
		 && vec2.y >= punto.y - 0.05 && vec2.y <= punto.y + 0.05){
			return true;
		}else {return false;}
	}
	
	public boolean enRectAreaIzq() {
		// The y bounds here are strict, so y = plus or minus 0.25 falls into the corner squares
		// instead, which use inclusive bounds.
		if (this.vec2.y < 0.25 && this.vec2.y > -0.25 
				&& this.vec2.x <= -1.025 && this.vec2.x >= -1.175){
			return true;
		}else {return false;}
	}
	
	public boolean enRectAreaDer() {
		if (this.vec2.y < 0.25 && this.vec2.y > -0.25 
				&& this.vec2.x >= 1.025 && this.vec2.x <= 1.175){
			return true;
		}else {return false;}
	}
	
	public boolean enCuadSupIzq() {
		// The x band from -1.175 to -1.025 matches the left area, so the area and the two corner
		// squares stack along the same strip from y -0.6 to 0.6.
		if (this.vec2.x <= -1.025 && this.vec2.x >= -1.175
				&& this.vec2.y >= 0.25 && this.vec2.y <= 0.6){
			return true;
		}else {return false;}
	}
	
	public boolean enCuadSupDer() { 
		if (this.vec2.x >= 1.025 && this.vec2.x <= 1.175
				&& this.vec2.y >= 0.25 && this.vec2.y <= 0.6){
			return true;
		}else {return false;}
	}

	public boolean enCuadInfIzq() {
		if (this.vec2.x <= -1.025 && this.vec2.x >= -1.175
				&& this.vec2.y <= -0.25 && this.vec2.y >= -0.6){
			return true;
		}else {return false;}
	}

	public boolean enCuadInfDer() {
		if (this.vec2.x >= 1.025 && this.vec2.x <= 1.175
				&& this.vec2.y <= -0.25 && this.vec2.y >= -0.6){
			return true;
		}else {return false;}
	}
	
	public boolean enRectDefDer() {
		// A point outside every region returns false from all of these methods.
		if (this.vec2.x <= 0.9 && this.vec2.x >= 0.3
				&& this.vec2.y >= -0.3 && this.vec2.y <= 0.3){
			return true;
		}else {return false;}
	}
	
	public boolean enRectDefIzq() {
		if (this.vec2.x >= -0.9 && this.vec2.x <= -0.3
				&& this.vec2.y >= -0.3 && this.vec2.y <= 0.3){
			return true;
		}else {return false;}
	}
	
	
	
}
