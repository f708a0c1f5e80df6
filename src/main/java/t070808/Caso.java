package t070808;

/**
 * One stored game situation: player squares, ball square, flags, chosen strategy and score.
 */
public class Caso {

	// un caso consta de:
	
	// un vector con las coordenadas de los cuadrados en el que se encuentran los 4 jugadores (compa) y el portero
	private int[] compa=new int[4];
	// un vector con las coordenadas de los cuadrados en el que se encuentran los 5 jugadores (otros) y el portero 
	private int[] otros=new int[5];
	// la coordenada en la que se encuentra la pelota
	private int pelota;
	// la coordenada del jugador que tiene efectivamente la pelota
	private int jugador;
	// (1)si el jugador atacó o (0) ha perdido la pelota en el vector “otros”
	private int posesion;
	// la acción mas apropiada a llevar a cabo
	private int estrategia;
	
	private int puntuacion;
	// (1) si el caso represente una situación de ataco
	private int ataco; 
	
	// constructor vacï¿½o
	protected Caso(){
		
	}
	
	// constructor con parï¿½metros
	protected Caso(int[] c, int[] o, int j, int p, int es, int po,int pu,int at){
		
		// The caller's arrays are copied element by element, so later changes to them do not reach
		// this case; c needs at least 4 entries and o at least 5.
		for(int i=0;i<4;i++){
			compa[i]=c[i];
		}
		for(int i=0;i<5;i++){
			otros[i]=o[i];
		}
		
		pelota=p;
		jugador= j;
		posesion=po;
		estrategia=es;
		
		puntuacion=pu;
		
		ataco=at;
		
	}
	
	// devuelve la coordenada de los cuadrados de los compaï¿½eros del equipo
	public int[] getCompa(){
		// Returns the internal array itself, so a caller writing into it changes this case.
		return compa;
	}
	
	// devuelve la coordenada de los cuadrados de los compaï¿½eros del otro equipo
	public int[] getOtros(){
		return otros;
	}
	
	// devuelve cual es la estrategia a seguir
	public int getEstrategia(){
		return estrategia;
	}
	
	// cambia la estrategia
	public void setEstrategia(int est){
		estrategia=est;
	}
	
	// devuelve la coordenada de la pelota
	public int getPelota(){
		return pelota;
	}
	
	// devuelve si se tiene la pelota
	public int getPosesion(){
		return posesion;
	}
	
	// devuelve el jugador seleccionado
	public int getJugador(){
		return jugador;
	}
	
	// devuelve la puntuacion del caso
	public int getPuntuacion(){
		return puntuacion;
	}
	// devuelve si se estï¿½ atacando o no
	public int getAtaco(){
		return ataco;
	}
	
	// funcion para copia un caso en otro
	public void copia(Caso c){
		
		// Copies values into this case's own arrays rather than sharing c's arrays.
		for(int i=0;i<4;i++){
			compa[i]=c.compa[i];
		}
		for(int i=0;i<5;i++){
			otros[i]=c.otros[i];
		}
		
		pelota=c.pelota;
		jugador= c.jugador;
		posesion=c.posesion;
		estrategia=c.estrategia;
		
		puntuacion=c.puntuacion;
		
		ataco=c.ataco;
		
	}
	
	// funcion que cambia la puntuación inicial del caso
	public void cambiaPuntuacion(int punt){
		// Adds to the current score rather than replacing it; negative values lower it.
		puntuacion=puntuacion+punt;
	}

	// funcion que escribe el caso en forma de string para que pueda ser guardado en un fichero
	@Override
	public String toString(){
		
		String res;
		
		// This field order is the one cargaCasos expects on a case's first line.
		res= jugador+","+pelota+","+estrategia+","+posesion+","+ataco+","+puntuacion+"\n";
		
		for(int i=0;i<4;i++){
			if(i==3){
				res=res+compa[i];
			}
			else{
				res=res+compa[i]+",";
			}
		}
		res=res+"\n";
		for(int i=0;i<5;i++){
			if(i==4){
				res=res+otros[i];
			}
			else{
				res=res+otros[i]+",";
			}
		}
		res=res+"\n";
		return res;
	}
}
