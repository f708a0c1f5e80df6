package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/**
 * Base for case-based players: scores stored positions against the ball and blends the nearest
 * ones into a target.
 */
public abstract class JugadorBasadoCasos implements Comportamiento{
	
	private int _estadoAnterior;
	private int _estadoActual;
	
	public double _constanteVelocidad;
	public double _sumaVelocidad;
	public int _numeroCasosProximos;
	
	private Vector<Posicion> _posiciones;			//Conjunto de casos para la elección de una posicion
	
	public JugadorBasadoCasos(double constanteVelocidad,double sumaVelocidad,int numeroCasosProximos){
			
			_constanteVelocidad = constanteVelocidad;
			_sumaVelocidad = sumaVelocidad;
			_numeroCasosProximos = numeroCasosProximos;
	}
		
	/* Se evalua la diferencia entre los elementos del vector y el vector de posicion */	
	private void valorarPosiciones(Vec2 balon){	
		for(int i=0;i<_posiciones.size();i++){
			Posicion.compararVecPosicion(balon,_posiciones.get(i));
		}
	}
	
	/*	Se busca la posicion de menor diferencia, se quita del vector y se devuelve 	*/
	
	private Posicion cogerMejor(Vector<Posicion> posiciones){
		int mejorI = 0;											
		double mejor = posiciones.get(0).getDiferencia();		
		
		for(int i=1;i<posiciones.size();i++){
			if(posiciones.get(i).getDiferencia()<mejor){
				mejor = posiciones.get(i).getDiferencia();
				mejorI = i;
			}
		}
		Posicion masCercana = posiciones.get(mejorI);
		posiciones.remove(mejorI);
		return masCercana;
	}
	
	/* Devuelve las numPosiciones posiciones mas proximas, ordenadas de menor a mayor diferencia */
	
	private Vector<Posicion> cogerProximas(int numPosiciones){
		Vector<Posicion> proximas = new Vector<Posicion>(0,1);
		// A working copy, so removing the best cases leaves _posiciones intact.
		Vector<Posicion> posiciones = new Vector<Posicion>(0,1);
		
		for(int i=0;i<_posiciones.size();i++){
			posiciones.add(_posiciones.get(i));
		}
		
		// Requires numPosiciones no larger than the table size, otherwise cogerMejor reads from an
		// empty vector.
		for(int i=0; i < numPosiciones ; i++){
			proximas.add(cogerMejor(posiciones));
		}
		
		return proximas;
	}
	/* Calcula el peso de cada posicion a partir de su diferencia */
	private double [] calcularPonderaciones(Vector<Posicion> posiciones){
		double [] ponderaciones = new double [posiciones.size()];	//Array de valores ponderados
		double sumaDif = 0;											//Suma de las diferencias calculadas
		
		for(int i=0;i<posiciones.size();i++){
			sumaDif += posiciones.get(i).getDiferencia();
		}
		
		for(int i=0; i< posiciones.size();i++){
			// Weights (S - d_i)/((n-1)S) sum to 1 and favour smaller differences; with differences
			// 1,2,3 (S=6, n=3) they are 5/12, 4/12, 3/12. Needs n greater than 1 and S nonzero, or
			// the result is NaN or infinite.
			ponderaciones[i] = ((sumaDif - posiciones.get(i).getDiferencia())/((posiciones.size()-1)*sumaDif));
		}
		
		
		return ponderaciones;
	}
	
	/*Devuelve una combinacion de casos proximos al estado actual determinado por un peso asociada a cada caso*/
	public Vec2 calcularPosicion(Utilidades util, Vec2 me){
		/* Balance de posición del CBR */
		valorarPosiciones(util.ball);
		Vector<Posicion> proximas = cogerProximas(_numeroCasosProximos);
		double r = 0,t = 0;
		
		double [] ponderaciones = calcularPonderaciones(proximas);
		
		for(int i=0; i<ponderaciones.length;i++){
			// Weighted averaging of angles breaks across the 0/360 wrap, so 350 and 10 average
			// near 180.
			r += proximas.get(i).getRAso()*ponderaciones[i];
			t += proximas.get(i).getTAso()*ponderaciones[i];
		}
		Vec2 resultado = new Vec2();
		resultado.setr(r);
		resultado.sett((t*2*Math.PI/360));
		// The blended point is made relative to the robot, so its angle is the steering heading.
		resultado.sub(me);
		return resultado;
	}
	
	/*Calcula la velocidad para que el robot se dezplace a una determinada posicion*/
	public double calcularVelocidad(Utilidades util, Vec2 posicion){
		/* Calculo en función de la distancia al objetivo */
		double velocidad = (posicion.r / _constanteVelocidad) + _sumaVelocidad;
		
		if(velocidad>1.0){
			velocidad = 1.0;
		}
		return velocidad;
	}
	
	public void setPosiciones(Vector<Posicion> posiciones){
		_posiciones = posiciones;
	}
	
	public Vector<Posicion> getPosiciones(){
		return _posiciones;
	}
		
	public int getEstadoAnterior(){
		return _estadoAnterior;
	}
	
	public int getEstadoActual(){
		return _estadoActual;
	}
	
	/**
	 * Returns true only when the new state differs from the previous one.
	 */
	public boolean cambiarEstado(int estadoActual){
		_estadoAnterior  = _estadoActual;
		_estadoActual = estadoActual;
		if(_estadoAnterior != _estadoActual){
			return true;
		}
		else{
			return false;
		}
	}
	
	public void inicializaEstado(int estadoInicial){
		_estadoAnterior = estadoInicial;
		_estadoActual = estadoInicial;
	}
	
}
