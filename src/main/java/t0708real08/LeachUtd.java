/*
 * Robot controller that picks its role from the case base and runs that role every step. takeStep
 * rebuilds a query from the ball zone and the net score, asks Entrenador for the closest case, and
 * runs the role that case assigns.
 */
package t0708real08;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

public class LeachUtd extends ControlSystemSS
{

	public Estado estado_actual;
	public Estado estado_siguiente;

	private int cont_pasos;
	private int marcador_global = 0;

	// 1 si la porteria contraria esta en x positivo, -1 si no
	private int side;

	/**
	 * Inicializa el estado, el lado del campo y la base de casos.
	 */
	public void Configure()
	{
		estado_actual = new Delantero_ISBCUnited();
		cont_pasos = 0;
		// side flips the zone tests in obtener_query so that zone 3 is always the opponent's end.
		Vec2 goal = abstract_robot.getOpponentsGoal((long) 0);

		if (goal.x > 0)
		{
			side = 1;
		} else
			side = -1;

		Entrenador.carga_basecasos();
	}

	public int takeStep()
	{

		// Re-plans once the counter passes 100 or right after a goal. The goal is added to
		// marcador_global only below, so the query built on that step still sees the old score.
		if (cont_pasos > 100
				|| ((SocSmallSim) getAbstractRobot()).getJustScored((long) -1) != 0)
		{
			cont_pasos = 0;

			Caso query = obtener_query();

			Caso caso_recuperado = Entrenador.obten_caso_mas_parecido(query);
			estado_actual = Entrenador.decide3(this, caso_recuperado);
		}

		marcador_global += ((SocSmallSim) getAbstractRobot()).getJustScored((long) -1);

		cont_pasos++;
		estado_actual.init(this);

		estado_actual.takeStep();

		return (0);
	}

	//balon: 1 zona propia ; 2 centro ; 3 zona contraria
	private Caso obtener_query()
	{
		long curr_time = getAbstractRobot().getTime();

		// Posicion absoluta del balon
		Vec2 ball = ((SocSmallSim) getAbstractRobot()).getBall(curr_time);

		Vec2 mi_pos = ((SocSmallSim) getAbstractRobot()).getPosition();

		// getBall is relative to the robot, so adding its position gives field coordinates. For
		// example, side -1 with x at -0.8 gives zone 3.
		ball.add(mi_pos);

		int balon;
		if (side == 1)
		{
			if (ball.x < -0.6)
			{
				balon = 1;

			} else if (ball.x > 0.6)
			{
				balon = 3;
			} else
			{
				balon = 2;
			}

		} else
		{
			if (ball.x < -0.6)
			{
				balon = 3;
			} else if (ball.x > 0.6)
			{
				balon = 1;

			} else
			{
				balon = 2;
			}
		}

		int marcador;
		if (marcador_global == 0)
		{
			marcador = 0;
		} else if (marcador_global > 0)
		{
			marcador = 1;
		} else
			marcador = 2;

		return new Caso(balon, marcador);
	}
}
