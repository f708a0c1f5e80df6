/*
 * Picks a five-role lineup by matching the current match situation against a fixed base of twelve
 * cases. The single lazily built instance sets a default lineup and loads the cases, each a Caso
 * with time, goal-difference and strategy thresholds paired with five roles. evaluarQuery scans
 * the cases in the order they were added and adopts the role list of the first match. Players read
 * their role from the current lineup by number through getEstrategiaI. When nothing matches, the
 * previous lineup stays in place between queries.
 */
package t0708real11;

import java.util.ArrayList;

public class CBR {
	/**
	 * Created on the first getINSTANCE call and reused afterwards.
	 */
	private static CBR INSTANCE = null;
	/**
	 * The current lineup. Index i is the role of player number i, with five entries.
	 */
	private ArrayList<Rol> alineacionSolucion;
	private ArrayList<CasoSolucion> baseCasos;

 	/**
 	 * A time threshold like the two below. Because matching uses strict less-than, a query at
 	 * exactly 20000 ms no longer fits the first-third cases.
 	 */
 	private static final long TIEMPO_PARTIDO = 60000; // 1 minuto
 	public static final long PRIMER_TERCIO = 20000; //0 - 20 segundos
 	public static final long SEGUNDO_TERCIO = 40000; //21 - 40 segundos

 	
 	private CBR()
 	{
 		// Roles de la alineacion
 		Rol rolApoyo = new RolApoyo(); 
 		Rol rolCentral = new RolCentral(); 
 		Rol rolConduceBalon = new RolConduceBalon(); 
 		Rol rolDefensa = new RolDefensa(); 
 		Rol rolPortero = new RolPortero(); 
 		
 		// Toda alineación empieza con un portero
 		alineacionSolucion = new ArrayList<>(5);
 		// The same rolConduceBalon object fills two slots, so any state it holds is shared by both
 		// players.
 		alineacionSolucion.add(rolPortero);
 		
 		alineacionSolucion.add(rolDefensa);
 		alineacionSolucion.add(rolApoyo);
 		alineacionSolucion.add(rolConduceBalon);
 		alineacionSolucion.add(rolConduceBalon);
 	
 		// Cargo la base de casos a partir de los casos 
 		baseCasos = new ArrayList<>();
 		cargarBaseDeCasos();
 	}
 	
 	public static CBR getINSTANCE()
 	{
 		// The first call builds the case base, so it must happen before evaluarQuery.
 		if (INSTANCE == null)
 			INSTANCE = new CBR();
 		
 		return INSTANCE;
 	}
 	
 	//Método para evaluar la query con casos del movimiento
 	public void evaluarQuery(Caso caso)
 	{
 		// The do-while reads entry 0 before any size check, so the case base must not be empty.
 		boolean encontrado = false;
 		int i = 0;
 		do {
 			// Obtengo caso i
 			Caso casoI = baseCasos.get(i).getCaso();
 			
			// Both values must be strictly below the case's thresholds. Example: time 15000,
			// difference 0, strategy 1 fails caso_01 and caso_02 because 0 is not below -1. It
			// matches caso_11, whose threshold is Long.MAX_VALUE.
			if((caso.getTiempoActual() < casoI.getTiempoActual()) 
					&& (caso.getDiferenciaGoles() < casoI.getDiferenciaGoles()))
			{
				// The strategy must be equal, not below a threshold.
				if (caso.getEstrategiaEquipo() == casoI.getEstrategiaEquipo())
					encontrado = true;
				else
					i++;
			}
			else i++;	
		} while(!encontrado && i < baseCasos.size());
		
		// Tomo la solucion del primer caso que encaja
		if (encontrado)
			alineacionSolucion = baseCasos.get(i).getSolucion();
	 }


 	public Rol getEstrategiaI(long miNumero) {
 		// The int cast means miNumero must be 0 to 4, or get throws IndexOutOfBoundsException.
 		return alineacionSolucion.get((int)miNumero);
 	}
 	
 	
 	//Método para cargar la base de casos. Será llamado desde el constructor de la clase
 	private void cargarBaseDeCasos()
 	{
 		// Roles de la alineacion
 		Rol rolApoyo = new RolApoyo(); 
 		Rol rolCentral = new RolCentral(); 
 		Rol rolConduceBalon = new RolConduceBalon(); 
 		Rol rolDefensa = new RolDefensa(); 
 		Rol rolPortero = new RolPortero(); 
 		
 		// El criterio de los casos se basa en el tiempo, la diferencia de goles y la estrategia
 		// 1er Tercio
 		Caso caso_01 = new Caso(PRIMER_TERCIO, -1, 1);  
 		CasoSolucion solucion_01 = new CasoSolucion(caso_01);
		solucion_01.añadirRol(rolPortero);
		solucion_01.añadirRol(rolDefensa);
		solucion_01.añadirRol(rolDefensa);
		solucion_01.añadirRol(rolConduceBalon);
		solucion_01.añadirRol(rolConduceBalon);
		
		Caso caso_02 = new Caso(PRIMER_TERCIO, -1, 0); 

 		CasoSolucion solucion_02 = new CasoSolucion(caso_02);
		solucion_02.añadirRol(rolPortero);
		solucion_02.añadirRol(rolDefensa);
		solucion_02.añadirRol(rolDefensa);
		solucion_02.añadirRol(rolConduceBalon);
		solucion_02.añadirRol(rolConduceBalon);
 		
 		// Long.MAX_VALUE catches every difference below it, so this covers first-third queries not
 		// caught by the losing cases above.
 		Caso caso_11 = new Caso(PRIMER_TERCIO, Long.MAX_VALUE, 1); 
 		CasoSolucion solucion_11 = new CasoSolucion(caso_11);
		solucion_11.añadirRol(rolPortero);
		solucion_11.añadirRol(rolDefensa);
		solucion_11.añadirRol(rolConduceBalon);
		solucion_11.añadirRol(rolConduceBalon);
		solucion_11.añadirRol(rolConduceBalon);
		
		Caso caso_12 = new Caso(PRIMER_TERCIO, Long.MAX_VALUE, 0); 
 		CasoSolucion solucion_12 = new CasoSolucion(caso_12);
		solucion_12.añadirRol(rolPortero);
		solucion_12.añadirRol(rolDefensa);
		solucion_12.añadirRol(rolConduceBalon);
		solucion_12.añadirRol(rolConduceBalon);
		solucion_12.añadirRol(rolConduceBalon);

 		// 2o Tercio
 		Caso caso_21 = new Caso(SEGUNDO_TERCIO, Long.MAX_VALUE, 1); 
 		CasoSolucion solucion_21 = new CasoSolucion(caso_21);
		solucion_21.añadirRol(rolPortero);
		solucion_21.añadirRol(rolCentral);
		solucion_21.añadirRol(rolApoyo);
		solucion_21.añadirRol(rolConduceBalon);
		solucion_21.añadirRol(rolApoyo);
		
		Caso caso_22 = new Caso(SEGUNDO_TERCIO, Long.MAX_VALUE, 0); 
 		CasoSolucion solucion_22 = new CasoSolucion(caso_22);
		solucion_22.añadirRol(rolPortero);
		solucion_22.añadirRol(rolCentral);
		solucion_22.añadirRol(rolDefensa);
		solucion_22.añadirRol(rolConduceBalon);
		solucion_22.añadirRol(rolDefensa);

 		// Ultimo tercio
 		Caso caso_31 = new Caso(TIEMPO_PARTIDO, -4, 1); 
 		CasoSolucion solucion_31 = new CasoSolucion(caso_31);
		solucion_31.añadirRol(rolPortero);
		solucion_31.añadirRol(rolDefensa);
		solucion_31.añadirRol(rolConduceBalon);
		solucion_31.añadirRol(rolConduceBalon);
		solucion_31.añadirRol(rolConduceBalon);
		
		Caso caso_32 = new Caso(TIEMPO_PARTIDO, -5, 0); 
 		CasoSolucion solucion_32 = new CasoSolucion(caso_32);
		solucion_32.añadirRol(rolPortero);
		solucion_32.añadirRol(rolDefensa);
		solucion_32.añadirRol(rolConduceBalon);
		solucion_32.añadirRol(rolConduceBalon);
		solucion_32.añadirRol(rolConduceBalon);

 		// Catches any remaining loss in the last third.
 		Caso caso_41 = new Caso(TIEMPO_PARTIDO, 0, 1); 
 		CasoSolucion solucion_41 = new CasoSolucion(caso_41);
		solucion_41.añadirRol(rolPortero);
		solucion_41.añadirRol(rolCentral);
		solucion_41.añadirRol(rolDefensa);
		solucion_41.añadirRol(rolConduceBalon);
		solucion_41.añadirRol(rolConduceBalon);
		
		Caso caso_42 = new Caso(TIEMPO_PARTIDO, 0, 0); 
 		CasoSolucion solucion_42 = new CasoSolucion(caso_42);
		solucion_42.añadirRol(rolPortero);
		solucion_42.añadirRol(rolCentral);
		solucion_42.añadirRol(rolDefensa);
		solucion_42.añadirRol(rolConduceBalon);
		solucion_42.añadirRol(rolConduceBalon);

 		// Last-third fallback for a draw or lead, with four defensa slots.
 		Caso caso_51 = new Caso(TIEMPO_PARTIDO, Long.MAX_VALUE, 1); 
 		CasoSolucion solucion_51 = new CasoSolucion(caso_51);
		solucion_51.añadirRol(rolPortero);
		solucion_51.añadirRol(rolDefensa);
		solucion_51.añadirRol(rolDefensa);
		solucion_51.añadirRol(rolDefensa);
		solucion_51.añadirRol(rolDefensa);
		
		Caso caso_52 = new Caso(TIEMPO_PARTIDO, Long.MAX_VALUE, 0); 
 		CasoSolucion solucion_52 = new CasoSolucion(caso_52);
		solucion_52.añadirRol(rolPortero);
		solucion_52.añadirRol(rolDefensa);
		solucion_52.añadirRol(rolDefensa);
		solucion_52.añadirRol(rolDefensa);
		solucion_52.añadirRol(rolDefensa);
		
		// Añado todos los casos
 		baseCasos.add(solucion_01);
 		baseCasos.add(solucion_02);
 		baseCasos.add(solucion_11);
 		baseCasos.add(solucion_12);
 		baseCasos.add(solucion_21);
 		baseCasos.add(solucion_22);
 		baseCasos.add(solucion_31);
 		baseCasos.add(solucion_32);
 		baseCasos.add(solucion_41);
 		baseCasos.add(solucion_42);
 		baseCasos.add(solucion_51);
 		baseCasos.add(solucion_52);
 	}


	public ArrayList<Rol> getAlineacionSolucion() {
		// Returns the live list, not a copy.
		return alineacionSolucion;
	}
	
	/**
	 * An inner class pairing a case with its lineup. The roles are stored in the order they will
	 * be indexed by player number.
	 */
	class CasoSolucion{
		private Caso caso;
		private ArrayList<Rol> solucion;
		
		public CasoSolucion(Caso caso){
			this.caso = caso;
			solucion = new ArrayList<>(5);
		}
		
		public Caso getCaso() {
			return caso;
		}
		public void setCaso(Caso caso) {
			this.caso = caso;
		}
		public ArrayList<Rol> getSolucion() {
			// evaluarQuery stores this list itself, so the active lineup and the stored case share
			// one list.
			return solucion;
		}
		public void añadirRol(Rol rol) {
			solucion.add(rol);
		}
		
		
	}

}
