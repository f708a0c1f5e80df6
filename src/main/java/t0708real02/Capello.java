package t0708real02;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class Capello 
{
	private ArrayList<String> listaCasos;

	/**
	 * Slots 1 to 4 hold the team, so every loop over this array starts at 1. All four slots must
	 * be filled through setJugador before any method that reads them runs.
	 */
	private Capellista[] jugadores = new Capellista[5]; // la posición 0 no se usa
	private ArrayList<String> listaEstrategias;
	
	private int miCampo;
	
	public Capello(Capellista jugador, int miCampo)
	{
		this.miCampo = miCampo;
		leeBC();
	}
	
	public void leeBC()
	{
		try
		{
			// lee los casos en una lista
			listaCasos = new ArrayList<String>();
			boolean estrategias = false;
			// The file is looked up next to this class on the classpath. Any failure is only
			// printed, so the lists can be left partial or null.
			BufferedReader reader = new BufferedReader(new FileReader(new File(getClass().getResource("CapelloEstrategias.txt").toURI())));
			String linea = reader.readLine();
			// The marker line itself is never stored. Reading the strategies resumes on the line
			// after it.
			while(linea != null && !estrategias)
			{
				listaCasos.add(linea);
				linea = reader.readLine();
				if("/estrategias".equals(linea))
					estrategias = true;
			}
			// lee las estrategias en otra lista
			listaEstrategias = new ArrayList<String>();
			linea = reader.readLine();
			while(linea != null)
			{
				listaEstrategias.add(linea);
				linea = reader.readLine();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/** Lee los números de la descripción del caso y devuelve un array con ellos */
	public int[] analizaString(String s)
	{
		int[] resul = new int[4];
		// The case line must hold single digits at characters 0, 2 and 4. The strategy index runs
		// from character 6 to the end and may have several digits, so "2 1 5 12" gives [2, 1, 5,
		// 12].
		resul[0] = Integer.parseInt(s.substring(0,1));
		resul[1] = Integer.parseInt(s.substring(2,3));
		resul[2] = Integer.parseInt(s.substring(4,5));
		resul[3] = Integer.parseInt(s.substring(6)); // hasta el final de la cadena
		return resul;
	}
	
	public int[] analizaEstrategia(String s)
	{
		int[] resul = new int[5];
		// The strategy line must hold five single digits at even positions, for example "4 5 1 6
		// 2".
		resul[0] = Integer.parseInt(s.substring(0,1));
		resul[1] = Integer.parseInt(s.substring(2,3));
		resul[2] = Integer.parseInt(s.substring(4,5));
		resul[3] = Integer.parseInt(s.substring(6,7));
		resul[4] = Integer.parseInt(s.substring(8,9));
		return resul;
	}

	public void setJugador(Capellista jugador, int numero) {
		// se supone que todos los miembros del equipo están incluidos
		jugadores[numero] = jugador;
	}

	/** Busca el caso más similar y coge su estrategia */
	public void pedirConsejo(int resultado, int cuadrante, int fraccionTiempo) 
	{
		int mejor = calcularMejorSimilitud(listaCasos,resultado,fraccionTiempo,cuadrante);
		// Coge la estrategia en función del mejor caso
		setEstrategia(analizaString(listaCasos.get(mejor))[3]);
	}

	/** Hay que comunicar a todos los jugadores cuál es su rol */
	private void setEstrategia(int estrategia) 
	{
		// The strategy number is a zero-based index into the lines that follow the "/estrategias"
		// marker.
		setEstrategiaJugadores(analizaEstrategia(listaEstrategias.get(estrategia)));
	}

	/** Hay que decirle a cada jugador qué rol tiene de manera que su combinación
	 *  tenga sentido (orden creciente de coordenada x): el más retrasado en la primera posición, y así sucesivamente.
	 */
	private void setEstrategiaJugadores(int[] estrategia) 
	{
		// Both arrays are rear-first, so the rearmost player gets the first role in the ordered
		// strategy.
		Capellista[] orden = ordenJugadores();
		Integer[] ordenEstrategia = ordenEstrategia(estrategia);
		orden[0].setRol(ordenEstrategia[0]);
		orden[1].setRol(ordenEstrategia[1]);
		orden[2].setRol(ordenEstrategia[2]);
		orden[3].setRol(ordenEstrategia[3]);
	}
	
	/** Ordena los roles de la estrategia: 4, 5, 1, 6, 2 y 3.
	 * Si el jugador más atrasado es el defensa y nos contratacan, se usa el orden de ordenDefensa.
	 */
	private Integer[] ordenEstrategia(int[] estrategia) {
		// hayDefensas records whether the strategy contains a role 1, which is required before the
		// defender-first order can be chosen.
		boolean hayDefensas = false;
		ArrayList<Integer> orden = new ArrayList<Integer>();
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 4) // interior
				orden.add(4);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 5) // regateador
				orden.add(5);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 1) // defensa
			{
				hayDefensas = true;
				orden.add(1);
			}
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 6)
				orden.add(6);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 2)
				orden.add(2);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 3) // pelotazo
				orden.add(3);
		}
		// Only four roles are handed out, one for each player in ordenJugadores.
		Integer[] resul = new Integer[4];
		resul = orden.toArray(resul);
		// si el más atrasado es el defensa y además me contratacan, el defensa irá el primero
		if(hayDefensas && jugadores[masAtras()].getRol() == 1 && meContratacan())
		{
			resul = ordenDefensa(estrategia);
		}
		return resul;
	}
	
	private Integer[] ordenDefensa(int[] estrategia)
	{
		ArrayList<Integer> orden = new ArrayList<Integer>();
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 1) // defensa
				orden.add(1);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 4) // interior
				orden.add(4);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 5) // regateador
				orden.add(5);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 6)
				orden.add(6);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 2)
				orden.add(2);
		}
		for(int i=0; i<estrategia.length;i++)
		{
			if(estrategia[i] == 3) // pelotazo
				orden.add(3);
		}
		Integer[] resul = new Integer[4];
		resul = orden.toArray(resul);
		return resul;
	}

	/** Nos contratacan si como mucho tres jugadores están por delante del balón */
	private boolean meContratacan() 
	{
		int cuenta = 0;
		for(int i=1; i<jugadores.length; i++)
		{
			// Each of the four players is asked for its own position relative to the ball.
			if(jugadores[i].estoyDelanteBalon())
				cuenta++;
		}
		// With four players, this is true unless all four are ahead of the ball.
		if(cuenta <= 3)
			return true;
		else
			return false;
	}

	/** Devuelve en un array los Capellistas ordenados del más atrasado al más adelantado */
	private Capellista[] ordenJugadores() {
		Capellista[] orden = new Capellista[4];
		orden[0] = jugadores[1];
		orden[1] = jugadores[2];
		orden[2] = jugadores[3];
		orden[3] = jugadores[4];
		for(int i=1; i< jugadores.length; i++)
		{
			int pos = 0;
			for(int j=1; j < jugadores.length; j++)
			{
				// Multiplying by -miCampo flips the x axis so that a smaller product always means
				// further back, whichever side the team plays on. pos counts how many team-mates
				// are strictly further back, so it is the player's index from the rear.
				if(jugadores[i].miPosicion.x * (-miCampo) > jugadores[j].miPosicion.x * (-miCampo))
					pos++;
			}
			orden[pos] = jugadores[i];
		}
		return orden;
	}

	/** Calcula el caso más similar por comparación con los datos aportados: 
	 * resultado, tiempo y cuadrante del balón en el momento de consulta
	 */
	private int calcularMejorSimilitud(ArrayList<String> casos, int resultado, int tiempo, int cuadrante) 
	{
		// The search starts at case 0 and only a strictly higher score replaces it. Ties keep the
		// earlier line, and if every case scores 0, case 0 is used.
		int mejor = 0;
		int similitudMejor = 0;
		for(int i=0; i<casos.size(); i++)
		{
			int similitud = calcularSimilitud(casos.get(i), resultado, tiempo, cuadrante);
			if(similitud > similitudMejor)
			{
				similitudMejor = similitud;
				mejor = i;
			}
		}
		return mejor;
	}

	/** Calcula la similitud del caso con el dado por parámetro. */
	private int calcularSimilitud(String caso, int resultado, int tiempo, int cuadrante) {
		int[] casoNum = analizaString(caso); // [0] resultado, [1] tiempo, [2] cuadrante balón, [3] estrategia
		int sim = 0;
		// Resultado
		if(casoNum[0] == resultado) // es igual
			sim += 3;
		// Si es próximo al que queremos incrementamos similitud
		else if(casoNum[0] == resultado+1 || casoNum[0] == resultado-1)
			sim += 1;
		// Tiempo
		if(casoNum[1] == tiempo)
			sim += 3;
		else if(casoNum[1] == tiempo+1 || casoNum[1] == tiempo-1)
			sim += 1;
		// Quadrants 8 to 15 fold onto 0 to 7, so both halves share the same neighbour table below.
		if(cuadrante > 7)
			cuadrante -= 8;
		// Alrededor del cuadrante
		switch(cuadrante)
		{
		case 0: if(casoNum[2] == 0) sim +=4; if(casoNum[2] == 4) sim +=1; if(casoNum[2] == 1) sim +=1;
		break;
		case 1: if(casoNum[2] == 1) sim +=4; if(casoNum[2] == 2) sim +=2; if(casoNum[2] == 5) sim +=3; if(casoNum[2] == 0) sim +=1;
		break;
		case 2: if(casoNum[2] == 2) sim +=4; if(casoNum[2] == 1) sim +=2; if(casoNum[2] == 6) sim +=3; if(casoNum[2] == 3) sim +=1;
		break;
		case 3: if(casoNum[2] == 3) sim +=4; if(casoNum[2] == 7) sim +=1; if(casoNum[2] == 2) sim +=1;
		break;
		case 4: if(casoNum[2] == 4) sim +=4; if(casoNum[2] == 0) sim +=1; if(casoNum[2] == 5) sim +=2;
		break;
		case 5: if(casoNum[2] == 5) sim +=4; if(casoNum[2] == 6) sim +=1; if(casoNum[2] == 4) sim +=2; if(casoNum[2] == 1) sim +=3;
		break;
		case 6: if(casoNum[2] == 6) sim +=4; if(casoNum[2] == 5) sim +=1; if(casoNum[2] == 7) sim +=3; if(casoNum[2] == 2) sim +=3;
		break;
		case 7: if(casoNum[2] == 7) sim +=4; if(casoNum[2] == 3) sim +=1; if(casoNum[2] == 6) sim +=3;
		break;
		}
		if(casoNum[2] == cuadrante) // es igual
			sim += 3;
		else if(casoNum[1] == tiempo+1 || casoNum[1] == tiempo-1) // Si es próximo al que queremos incrementamos similitud
			sim += 1;
		return sim;
	}

	/** Cuando un jugador sale, hay que reajustar el orden de la lista */
	public void relevo(int miNumero, int rolOrigen, int rolCambio) 
	{	
		// el más atrasado, sin contar al que sale, toma el rol de origen
		jugadores[masAtras(miNumero)].setRol(rolOrigen);		
	}

	/** Devuelve el jugador que esté más atrasado*/
	private int masAtras(int excepcion) 
	{
		int resul = 0;
		// 300 is the starting bound. A player whose flipped x is 300 or more is never picked, and
		// then 0 is returned.
		double x = 300;
		for(int i=1; i<jugadores.length;i++)
		{
			// The player who is leaving is skipped, so the role passes to the rearmost of the
			// rest.
			if(i == excepcion)
				;
			else if(jugadores[i].miPosicion.x * (-miCampo) < x)
			{
				x = jugadores[i].miPosicion.x * (-miCampo);
				resul = i;
			}
		}
		return resul;
	}
	
	private int masAtras()
	{
		int resul = 0;
		double x = 300;
		for(int i=1; i<jugadores.length;i++)
		{
			if(jugadores[i].miPosicion.x * (-miCampo) < x)
			{
				x = jugadores[i].miPosicion.x * (-miCampo);
				resul = i;
			}
		}
		return resul;		
	}
}
