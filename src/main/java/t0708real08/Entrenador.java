/*
 * Holds one shared case base and picks roles from it. carga_basecasos fills a static list with
 * nine cases, one for each pairing of the two leading numbers (1 to 3 with 0 to 2), and each case
 * carries five roles. obten_caso_mas_parecido scores a query against every stored case with
 * similitud and returns the best one. decide3 then returns the role stored for the calling robot's
 * player number. carga_basecasos must run before the lookup, or the list is still null.
 */
package t0708real08;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;

import java.util.ArrayList;

public class Entrenador
{

	/**
	 * Shared by all players and replaced on every load rather than added to, so repeated loads
	 * still hold exactly nine cases.
	 */
	private static ArrayList base_casos;

	public static void carga_basecasos()
	{

		Caso caso1 = new Caso(3, 0, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Medio_EquipoFutbol(), new Delantero_ISBCUnited(),
				new Delantero_ISBCUnited());
		Caso caso2 = new Caso(3, 1, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Defensa_EquipoMACA(), new Medio_EquipoFutbol(), new Delantero_ISBCUnited());
		Caso caso3 = new Caso(3, 2, new Defensa_EquipoMACA(), new Medio_EquipoFutbol(),
				new Delantero_ISBCUnited(), new Delantero_ISBCUnited(), new Delantero_ISBCUnited());
		Caso caso4 = new Caso(2, 0, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Medio_EquipoFutbol(), new Delantero_ISBCUnited(), new Delantero_ISBCUnited());
		Caso caso5 = new Caso(2, 1, new Portero_ISBCUnited(), new Medio_EquipoFutbol(),
				new Delantero_ISBCUnited(), new Delantero_ISBCUnited(), new Delantero_ISBCUnited());
		Caso caso6 = new Caso(2, 2, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Defensa_EquipoMACA(), new Medio_EquipoFutbol(), new Delantero_ISBCUnited());
		Caso caso7 = new Caso(1, 0, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Defensa_EquipoMACA(), new Medio_EquipoFutbol(), new Delantero_ISBCUnited());
		Caso caso8 = new Caso(1, 1, new Portero_ISBCUnited(), new Defensa_EquipoMACA(),
				new Medio_EquipoFutbol(), new Delantero_ISBCUnited(), new Delantero_ISBCUnited());
		Caso caso9 = new Caso(1, 2, new Portero_ISBCUnited(), new Portero_ISBCUnited(),
				new Defensa_EquipoMACA(), new Defensa_EquipoMACA(), new Medio_EquipoFutbol());

		base_casos = new ArrayList();
		base_casos.add(caso1);
		base_casos.add(caso2);
		base_casos.add(caso3);
		base_casos.add(caso4);
		base_casos.add(caso5);
		base_casos.add(caso6);
		base_casos.add(caso7);
		base_casos.add(caso8);
		base_casos.add(caso9);

	}

	public static Caso obten_caso_mas_parecido(Caso query)
	{
		int max = 0;
		int indice_max = 0;
		// The bound of nine matches the number of cases added in carga_basecasos. A strict
		// greater-than keeps the first case on ties. Because max starts at 0, a query that scores
		// 0 against every case gets case 0.
		for (int i = 0; i < 9; i++)
		{
			//Obtengo el caso mas parecido por similitud.
			int sim = similitud(query, (Caso) base_casos.get(i));
			if (sim > max)
			{
				indice_max = i;
				max = sim;
			}
		}
		return (Caso) base_casos.get(indice_max);

	}

	private static int similitud(Caso query, Caso caso)
	{
		//logica para calcular la similitud entre un caso y el otro
		int n = 0;
		// With ball values from 1 to 3, as obtener_query produces them, this scores 2 for the same
		// zone, 1 for neighbouring zones and 0 for opposite ends.
		int sim_balon = 2 - Math.abs(query.getBalon() - caso.getBalon());

		int sim_marcador = 0;

		// An equal score gives 2, two different nonzero scores give 0, and a case where only one
		// side is 0 gives 1. Example: query (3,0) against case (2,1) scores 1 + 1 = 2.
		if (query.getMarcador() == caso.getMarcador())
		{
			sim_marcador = 2;
		} else if (query.getMarcador() != 0 && caso.getMarcador() != 0)
		{
			sim_marcador = 0;
		} else
			sim_marcador = 1;

		n = sim_balon + sim_marcador;

		return n;
	}

	public static Estado decide3(LeachUtd jugador, Caso caso)
	{
		//decide la funcionalidad del robot = jugador técnico
		long curr_time = jugador.getAbstractRobot().getTime();

		// Player numbers 0 to 3 map to their own role slots, and any other number falls through to
		// slot 4.
		if (((SocSmallSim) jugador.getAbstractRobot()).getPlayerNumber(curr_time) == 0)
		{
			return caso.getRol_jug0();
		} else if (((SocSmallSim) jugador.getAbstractRobot()).getPlayerNumber(curr_time) == 1)
		{
			return caso.getRol_jug1();
		} else if (((SocSmallSim) jugador.getAbstractRobot()).getPlayerNumber(curr_time) == 2)
		{
			return caso.getRol_jug2();
		} else if (((SocSmallSim) jugador.getAbstractRobot()).getPlayerNumber(curr_time) == 3)
		{
			return caso.getRol_jug3();
		} else
			return caso.getRol_jug4();

	}
}
