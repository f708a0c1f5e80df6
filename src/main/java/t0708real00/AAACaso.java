package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAACaso	{
	
	//Número de goles al inicio del caso y al final
	private int GolesFavorInicio;
	private int GolesContraInicio;
	private int GolesFavorFinal;
	private int GolesContraFinal;
	/**
	 * Final fields stay 0 until their setters run, so before that this is minus the starting
	 * count.
	 */
	public int getGolesMarcados(){
		return GolesFavorFinal-GolesFavorInicio;
	}
	
	public int getGolesRecibidos(){
		return GolesContraFinal-GolesContraInicio;
	}
	
	//Tiempo transcurrido desde el inicio del partido
	private long tiempo;
	public long getTiempo(){
		return tiempo;
	}
	
	//Posición de nuestros jugadores (roles asignados) al inicio del caso
	private int[] roles;
	
	public int[] getRoles(){
		return roles;
	}
	
	//Tiempo minimo a mantener los roles, así controlamos el cambio de estrategias.
	private long mantenerTiempoMinimo;
	
	//Array de vectores representando las posiciones de los compañeros y contrarios al inicio del caso
	private Vec2[] compañeros;
	private Vec2[] contrarios;
	
	private int resultado;
	
	//Posible estrategia asociada al caso
	private String estrategia;
	
	public long getMantenerTiempoMinimo(){
		return mantenerTiempoMinimo;
	}
	
	public int getResultado(){
		// The cached field is recomputed on every call, so it is stale until this getter runs.
		// Example: favour 2 to 5 and against 1 to 2 gives 3 - 1 = 2.
		resultado=getGolesMarcados()-getGolesRecibidos();
		return resultado;
	}
	
	//Constructores
	public AAACaso(
			int golesFavor,
			int golesContra,
			long tiempo,
			int[] roles,
			long mantenerTiempoMinimo,
			String estrategia){
		this.GolesFavorInicio=golesFavor;
		this.GolesContraInicio=golesContra;
		this.tiempo=tiempo;
		this.roles=roles;
		this.mantenerTiempoMinimo=mantenerTiempoMinimo;
		this.estrategia=estrategia;
	}



	/**
	 * This constructor leaves tiempo, roles and estrategia at defaults; getRoles returns null for
	 * such a case.
	 */
	public AAACaso(int golesFavor,	int golesContra){
		this.GolesFavorInicio=golesFavor;
		this.GolesContraInicio=golesContra;

	}
	
	//Metodo para comparar dos casos, respecto al caso objetivo(goles a favor, goles en contra, tiempo transcurrido)
	public boolean esPeor(
			AAACaso otroCaso,
			int golesFavor,
			int golesContra,
			double tiempo
			){
		
		//Distancia aproximada de nuestro caso al mejor (goles a favor, goles en contra, tiempo transcurrido)
		int cf = this.GolesFavorInicio-golesFavor;
		// cf and cc keep their sign, while co1 and co2 are absolute, so cf > co1 compares a signed
		// gap with a distance.
		int cc = this.GolesContraInicio-golesContra;
		
		//Distancia aproximada del otro caso al objetivo (goles a favor, goles en contra, tiempo transcurrido)
		//podriamos calcular puntuacion de otro Caso aquí mismo...
		int co1 = Math.abs(otroCaso.GolesFavorInicio-golesFavor);
		int co2 = Math.abs(otroCaso.GolesContraInicio-golesContra);
		
		//resultado objetivo
		int resObjetivo = golesFavor-golesContra;
		
		//resultado posible del otro caso
		int resPosibleCo=otroCaso.GolesFavorInicio-otroCaso.GolesContraInicio;
		
		//resultado actual
		int thisResolts = this.GolesFavorInicio-this.GolesContraInicio;
	
		
		
		//Si el resultado objetivo es positivo
		if(resObjetivo>0){
			
			//Si en el otro caso tambien lo es...
			if(resPosibleCo>0){
				
				//Preferiremos siempre los casos en los que igualemos el marcador, y si no...
				if(!(thisResolts<=0)) {
					
					//nos quedaremos con aquel que mas difiera del obj. de goles a favor (luego seguro se acerca al 0)
					if(cf>co1) return true;
					else return false;
				}
				else return true;
			}
			else return false; //Si modificar el otro caso implica que resultado del caso sea negativo, no seria valido. Mejor nuestro caso
		}
		
		else if(resObjetivo<0){
			// Mirrors the positive branch: when this case is level or ahead, the losing other case
			// is preferred.
			if(resPosibleCo<0){
				if(thisResolts>=0) return true;
				else{
					//nos quedaremos con aquel que mas difiera del obj. de goles a favor
					if(cf>co1) return true;
					else return false;
				}
			}
			else return false;
		}
		else return false;

		
	}

	public static void main(String[] args){
		int IniGolesFavor=10;
		int IniGolesContra=10;
		
		AAACaso mejor=new AAACaso(5,1);
		AAACaso peor=new AAACaso(5,6);
		
		
		
	
		System.out.println("Objetivo F:" + IniGolesFavor + "    C: " + IniGolesContra);
		System.out.println("Mejor:     " + mejor.toString());
		System.out.println("Peor:      " + peor.toString());
		
		// With target 10-10 the target difference is 0, so esPeor returns false and the first case
		// is printed.
		if(mejor.esPeor(peor,IniGolesFavor,IniGolesContra,0)) System.out.println("Solución:  "+peor.toString());
		else System.out.println("Solución:  "+mejor.toString());
	}
	
	public String toString(){
		return new StringBuilder("F: ").append(GolesFavorInicio).append("    C: ").append(GolesContraInicio).toString();
	}

	public void setGolesFavorInicio(int golesFavorInicio) {
		GolesFavorInicio = golesFavorInicio;
	}


	public void setGolesContraInicio(int golesContraInicio) {
		GolesContraInicio = golesContraInicio;
	}


	public void setGolesFavorFinal(int golesFavorFinal) {
		GolesFavorFinal = golesFavorFinal;
	}


	public void setGolesContraFinal(int golesContraFinal) {
		GolesContraFinal = golesContraFinal;
	}
}
