package t091008;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Control system for one robot of the team. Each TakeStep picks a role (0 goalkeeper, 1 sweeper, 2
 * marker of their defender, 3 forward, 4 marker of their keeper), computes a target point for it,
 * steers around robots in the way and sets speed and kick.
 */
public class JMPTeam extends ControlSystemSS
{

	/**
	 * While true, TakeStep keeps the role stored in posicionAnterior instead of choosing a new
	 * one. A role branch sets it when its avoidance search fails, and clears it on a direct path
	 * or when the ball is close.
	 */
	boolean bloqueado;
	/**
	 * Role chosen on the previous step. It seeds mynum so that a blocked robot keeps its role.
	 */
	int posicionAnterior;
	/**
	 * Absolute ball positions, index 0 newest. Slots 1..9 are what the extrapolation in TakeStep
	 * reads.
	 */
	Vec2[] ballAnteriores;

	public JMPTeam()
	{

	}

	public void Configure()
	{
		// MI POSICION INIT
		posicionAnterior = abstract_robot.getPlayerNumber(0);

		// ESTADOS INIT
		bloqueado = false;

		// Historial de posiciones absolutas del balon
		ballAnteriores = new Vec2[10];
		// creo que es 0 ya que no tengo ninguna reentrada anterior
		ballAnteriores[0] = new Vec2(0, 0);
		ballAnteriores[1] = new Vec2(0, 0);
		ballAnteriores[2] = new Vec2(0, 0);
		ballAnteriores[3] = new Vec2(0, 0);
		ballAnteriores[4] = new Vec2(0, 0);
		ballAnteriores[5] = new Vec2(0, 0);
		ballAnteriores[6] = new Vec2(0, 0);
		ballAnteriores[7] = new Vec2(0, 0);
		ballAnteriores[8] = new Vec2(0, 0);
		ballAnteriores[9] = new Vec2(0, 0);
	}

	boolean masCercanoAlBalon(Vec2 miPosicion, Vec2 ball, long curr_time)
	{

		// The ball comes relative to this robot. Adding miPosicion turns it into the absolute
		// point that masCercanoA expects.
		Vec2 aux = new Vec2(ball.x + miPosicion.x, ball.y + miPosicion.y);
		return masCercanoA(miPosicion, aux, curr_time);
	}

	// / Devuelve la posicion del portero derecho del equipo contrario (la
	// esquina)
	// / aunque en realidad se toma al portero cuando coincide que es ambos
	// serian iguales
	// / y cuando no se puntua mucho mas
	public Vec2 porteroContrario(Vec2 miPosicion, long curr_time)
	{

		// beta and lado are not used below. The keeper is taken as the opponent furthest toward
		// their goal side.
		double beta = Math.PI - abstract_robot.getSteerHeading(curr_time);
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		int lado;
		if (theirgoal.x > 0)
		{
			lado = 1;
		}
		else
		{
			lado = -1;
		}

		Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
		Vec2[] players = new Vec2[equipoContrario.length];

		// Posiciones absolutas de los rivales
		for (int c = 0; c < equipoContrario.length; c++)
		{
			players[c] = new Vec2(equipoContrario[c].x + miPosicion.x,
					equipoContrario[c].y + miPosicion.y);
		}

		Vec2 portero = new Vec2(0, 0);
		for (int n = 0; n < equipoContrario.length; n++)
		{
			// lado turns "furthest toward +x" and "furthest toward -x" into one comparison.
			// Because portero starts at x = 0, an opponent on our half is never chosen. With no
			// opponents past the centre, (0, 0) is returned before the y nudge.
			if (players[n].x * lado > portero.x * lado)
			{
				// The point is pulled 0.04 back toward the field from the keeper's x.
				portero.setx(players[n].x - lado * 0.04);
				portero.sety(players[n].y);
			}
		}
		// The point moves 0.04 toward the centre line in y. With y exactly 0 it moves to +0.04.
		if (portero.y > 0)
		{
			portero.sety(portero.y - 0.04);
		}
		else
		{
			portero.sety(portero.y + 0.04);
		}

		return portero;
	}

	// / Objetivo: Devuelve la posicion del defensa derecho del equipo
	// contrario (la
	// / esquina) aunque en realidad se toma al portero cuando coincide que es
	// ambos
	// / serian iguales y cuando no se puntua mucho mas
	// / explicacion para jugador de futbol a partir de la del portero
	public Vec2 defensaContrario(Vec2 miPosicion, long curr_time)
	{

		// beta is not used. The search starts from x = -1 or +1, the far side, so any opponent
		// counts.
		double beta = Math.PI - abstract_robot.getSteerHeading(curr_time);
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		Vec2 portero = new Vec2(0, 0);
		Vec2 defensa = new Vec2(0, 0);

		int lado;
		if (theirgoal.x > 0)
		{
			lado = 1;
			// Starting values: portero is on the opposite end, defensa at y = -1 or +1. If only
			// one opponent is found, defensa ends up at that start point (x 0, y -/+1).
			portero.setx(-1);
			defensa.sety(-1);
		}
		else
		{
			lado = -1;
			portero.setx(1);
			defensa.sety(1);
		}

		Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
		Vec2[] players = new Vec2[equipoContrario.length];

		// Posiciones absolutas de los rivales
		for (int c = 0; c < equipoContrario.length; c++)
		{
			players[c] = new Vec2(equipoContrario[c].x + miPosicion.x,
					equipoContrario[c].y + miPosicion.y);
		}

		for (int n = 0; n < equipoContrario.length; n++)
		{
			if (lado > 0)
			{
				if (players[n].x > portero.x)
				{
					// Before a new deepest opponent replaces portero, the previous deepest one is
					// moved into defensa. An opponent not deeper than portero but deeper than
					// defensa replaces defensa directly, so defensa ends as the second deepest.
					defensa.setx(portero.x);
					defensa.sety(portero.y);

					// As in porteroContrario, the stored point is shifted 0.04 back toward the
					// field. defensa stores that shifted value, not the raw position.
					portero.setx(players[n].x - lado * 0.04);
					portero.sety(players[n].y);
				}
				else if (players[n].x - lado * 0.04 > defensa.x)
				{
					defensa.setx(players[n].x - lado * 0.04);
					defensa.sety(players[n].y);
				}
			}
			else
			{
				if (players[n].x < portero.x)
				{
					defensa.setx(portero.x);
					defensa.sety(portero.y);

					portero.setx(players[n].x - lado * 0.04);
					portero.sety(players[n].y);
				}
				else if (players[n].x - lado * 0.04 < defensa.x)
				{
					defensa.setx(players[n].x - lado * 0.04);
					defensa.sety(players[n].y);
				}
			}
		}

		return defensa;
	}

	// / Objetivo: determinar si el robot calculado es el mas cercano a la
	// posicion deseada (ej: mas cercano a goal)
	// / posicionDestino es un absoluto mundo
	boolean masCercanoA(Vec2 miPosicion, Vec2 posicionDestino, long curr_time)
	{

		// Returns false as soon as any teammate is strictly nearer to the absolute target. Ties
		// and an empty teammate list give true.
		Vec2 distancia = new Vec2(posicionDestino.x - miPosicion.x,
				posicionDestino.y - miPosicion.y);
		Vec2[] misCompaneros = abstract_robot.getTeammates(curr_time);

		for (int i = 0; i < misCompaneros.length; i++)
		{
			// Teammate vectors are relative to this robot, so adding miPosicion makes them
			// absolute.
			Vec2 temp = new Vec2(misCompaneros[i].x + miPosicion.x,
					misCompaneros[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(posicionDestino.x - temp.x,
					posicionDestino.y - temp.y);

			if (their_dist.r < distancia.r)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Counts teammates that are strictly nearer to posicionDestino and whose path there passes
	 * pasillo within the avoidance search. 0 means this robot is the nearest reachable one, 1
	 * means the second nearest.
	 */
	int masCercanoAInt(Vec2 miPosicion, Vec2 posicionDestino, Vec2 ball,
			long curr_time)
	{

		int i;
		int cantidad = 0;
		Vec2 distancia = new Vec2(posicionDestino.x - miPosicion.x,
				posicionDestino.y - miPosicion.y);
		Vec2[] misCompaneros = abstract_robot.getTeammates(curr_time);

		for (i = 0; i < misCompaneros.length; i++)
		{
			Vec2 temp = new Vec2(misCompaneros[i].x + miPosicion.x,
					misCompaneros[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(posicionDestino.x - temp.x,
					posicionDestino.y - temp.y);

			// Aqui hay que calcular si se llega sin bloqueo
			int contador = 1;
			// Same search as in TakeStep: up to 50 rotated and shrunk candidate points. contador
			// reaching 51 means no free corridor was found.
			int limite = 51;
			double giro = (2 * Math.PI / 50);
			Vec2 posAux = new Vec2(0, 0);
			Vec2 misCompaneroOriginal = new Vec2(0, 0);
			posAux.setx(posicionDestino.x);
			posAux.sety(posicionDestino.y);
			// The candidate points are turned and shrunk about the teammate, whose path to each
			// is tested.
			while (!pasillo(temp, posAux, ball, curr_time)
					&& contador < limite)
			{
				if (contador % 1 == 0)
				{
					posAux.setx(posAux.x - temp.x);
					posAux.sety(posAux.y - temp.y);
					posAux.rotate(giro * contador);
					// REDUCCION DE CIRCULO
					posAux.setr(posAux.r * 0.8);
					posAux.setx(posAux.x + temp.x);
					posAux.sety(posAux.y + temp.y);
				}
				else
				{
					posAux.setx(posAux.x - temp.x);
					posAux.sety(posAux.y - temp.y);
					posAux.rotate(-giro * contador);
					// REDUCCION DE CIRCULO
					posAux.setr(posAux.r * 0.8);
					posAux.setx(posAux.x + temp.x);
					posAux.sety(posAux.y + temp.y);
				}
				contador++;
			}
			boolean bloq;
			if (contador < limite)
			{
				bloq = false;
			}
			else
			{
				bloq = true;
			}

			// A teammate counts only if it is both nearer and not blocked. A blocked nearer
			// teammate does not take the role away from this robot.
			if (their_dist.r < distancia.r && bloq != true)
			{
				cantidad++;
			}
		}

		return cantidad;
	}

	// / Es mas cercano que los otros compañeros al ball en el campo o que el
	// enemigo
	// / o si la distancia al ball es menor que un valor, devolvera true.
	public boolean masCercanoAlBalonDelCampo(Vec2 miPosicion, Vec2 ball,
			long curr_time)
	{

		// Chequeado al ball del campo con los compañeros
		Vec2[] misCompaneros = abstract_robot.getTeammates(curr_time);
		// ball.r is this robot's own distance to the ball. The loop lowers it to the closest
		// distance of any member of our team.
		double miDistancia = ball.r;
		for (int i = 0; i < misCompaneros.length; i++)
		{
			Vec2 temp = new Vec2(misCompaneros[i].x + miPosicion.x,
					misCompaneros[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(miPosicion.x + ball.x - temp.x,
					miPosicion.y + ball.y - temp.y);

			if (their_dist.r < miDistancia)
			{
				miDistancia = their_dist.r;
			}
		}

		// Chequeado al ball del campo con los enemigos
		Vec2[] misRivales = abstract_robot.getOpponents(curr_time);
		// 3 is above the field diagonal (about 2.74 for 2.74 × 1.52), so any opponent replaces it.
		// With no opponents the side check depends only on distance.
		double suDistancia = 3; // Valor mayor que la distancia mas grande del
								// campo.
		for (int i = 0; i < misRivales.length; i++)
		{
			Vec2 temp = new Vec2(misRivales[i].x + miPosicion.x,
					misRivales[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(miPosicion.x + ball.x - temp.x,
					miPosicion.y + ball.y - temp.y);

			if (their_dist.r < suDistancia)
			{
				suDistancia = their_dist.r;
			}
		}

		// Resultado
		if (miDistancia < suDistancia)
		{
			return true;
		}
		return false;
	}

	/**
	 * True when our team is closer to the ball than theirs and the ball is not deep in our zone
	 * (0.8 from our goal side toward the centre), or whenever the ball is beyond 0.8 on the other
	 * side.
	 */
	public boolean atacando(Vec2 miPosicion, Vec2 ball, Vec2 ourgoal,
			long curr_time)
	{

		// Chequeado al ball del campo con los compañeros
		Vec2[] misCompaneros = abstract_robot.getTeammates(curr_time);
		// The loops repeat masCercanoAlBalonDelCampo. ourgoal is relative, so only its sign gives
		// the side.
		double miDistancia = ball.r;
		for (int i = 0; i < misCompaneros.length; i++)
		{
			Vec2 temp = new Vec2(misCompaneros[i].x + miPosicion.x,
					misCompaneros[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(miPosicion.x + ball.x - temp.x,
					miPosicion.y + ball.y - temp.y);

			if (their_dist.r < miDistancia)
			{
				miDistancia = their_dist.r;
			}
		}

		// Chequeado al ball del campo con los enemigos
		Vec2[] misRivales = abstract_robot.getOpponents(curr_time);
		double suDistancia = 3; // Valor mayor que la distancia mas grande del
								// campo.
		for (int i = 0; i < misRivales.length; i++)
		{
			Vec2 temp = new Vec2(misRivales[i].x + miPosicion.x,
					misRivales[i].y + miPosicion.y);
			Vec2 their_dist = new Vec2(miPosicion.x + ball.x - temp.x,
					miPosicion.y + ball.y - temp.y);

			if (their_dist.r < suDistancia)
			{
				suDistancia = their_dist.r;
			}
		}

		// Resultado
		if ((ourgoal.x > 0 && ball.x + miPosicion.x < 0.8 && miDistancia < suDistancia)
				|| (ourgoal.x < 0 && ball.x + miPosicion.x > -0.8 && miDistancia < suDistancia)
				|| (ourgoal.x > 0 && ball.x + miPosicion.x < -0.8)
				|| (ourgoal.x < 0 && ball.x + miPosicion.x > 0.8))
		{
			return true;
		}
		return false;
	}

	/**
	 * Angle gap as a fraction of a full turn, folded to the short way round, range 0 to 0.5.
	 * Example: headings 0.1 and 6.2 give |6.1| > PI, so (2PI - 6.1)/2PI ≈ 0.029. A threshold of
	 * 0.1 is about 36 degrees.
	 */
	public double diferencia(double angulo1, double angulo2)
	{

		double aux1 = Math.abs(angulo1 - angulo2);
		if (aux1 < Math.PI)
		{
			return (aux1 / (2 * Math.PI));
		}
		else
		{
			return (((2 * Math.PI) - aux1) / (2 * Math.PI));
		}
	}

	public boolean tiroAPuerta(Vec2 origen, long curr_time)
	{

		// direccion en la que apuntamos
		Vec2 destino;
		double beta = Math.PI - abstract_robot.getSteerHeading(curr_time);
		// The aim point is on the line x = -1.37, projected from the heading. The shot test always
		// uses the -x goal line, whatever side the team attacks.
		destino = new Vec2(-1.37, (Math.sin(beta) * (origen.x + 1.37))
				+ origen.y);

		// Auxiliar para obtener el vector direccion.
		Vec2 auxGiro = new Vec2();
		auxGiro.setx(destino.x - origen.x);
		auxGiro.sety(destino.y - origen.y);

		// Comprobaciones de acceso rapido para tiro
		if (destino.y < 0.21
				&& destino.y > -0.21 && auxGiro.r < 0.5)
		{
			// Calculo matriz y robots que me estorban
			double alfa = (Math.PI / 2.0) - auxGiro.t;
			double r = 0.06;
			// Corridor half width is 1.15 robot radii: 1.15 × 0.06 = 0.069.
			double margen = 1.15 * r;

			Vec2[] miEquipo = abstract_robot.getTeammates(curr_time);
			Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
			Vec2[] players = new Vec2[equipoContrario.length];

			// Calculo distancias con respecto a robot
			for (int c = 0; c < equipoContrario.length; c++)
			{
				// Robot vectors are used relative to this robot, because origen is the robot
				// itself.
				players[c] = new Vec2(equipoContrario[c].x, equipoContrario[c].y);
				players[c].sett(players[c].t + alfa);
			}

			for (int n = 0; n < equipoContrario.length; n++)
			{
				if (players[n].x < margen && players[n].x > -margen
						&& players[n].y > 0 && players[n].y < auxGiro.r)
				{
					return false;
				}
			}

			players = new Vec2[miEquipo.length];

			// Calculo distancias con respecto a robot
			for (int c = 0; c < miEquipo.length; c++)
			{
				players[c] = new Vec2(miEquipo[c].x, miEquipo[c].y);
				players[c].sett(players[c].t + alfa);
			}

			for (int n = 0; n < miEquipo.length; n++)
			{
				if (players[n].x < margen && players[n].x > -margen
						&& players[n].y > 0 && players[n].y < auxGiro.r)
				{
					return false;
				}
			}
			return true;

		}

		return false;
	}

	/**
	 * Dribble hint. After rotating so the path to destino runs along +y, it finds the nearest
	 * robot in a corridor 3 radii (0.18) wide each side over the next 0.4 + 0.06. It returns that
	 * robot's forward distance, signed by which side of the path it is on and by lado, or 0 when
	 * nothing is found.
	 */
	public double regate(Vec2 origen, Vec2 destino, long curr_time)
	{

		// Calculo matriz y robots que me estorban
		int lado = 0;
		int dev = 0;
		// Initial "nearest" is the goal point moved 0.1 past the line, so only robots nearer than
		// that can replace it.
		Vec2 masCercano = new Vec2(0, destino.y - origen.y);
		if (destino.x < 0)
		{
			lado = 1;
			masCercano.setx(destino.x - 0.1 - origen.x);
		}
		else
		{
			lado = -1;
			masCercano.setx(destino.x + 0.1 - origen.x);
		}

		// Auxiliar para obtener el vector direccion.
		Vec2 auxGiro = new Vec2();
		auxGiro.setx(destino.x - origen.x);
		auxGiro.sety(destino.y - origen.y);
		// The look-ahead distance is fixed at 0.4 whatever the real distance to destino.
		if (auxGiro.r != 0.4)
		{
			auxGiro.setr(0.4);
		}

		double alfa = (Math.PI / 2.0) - auxGiro.t;
		double r = 0.06;
		double margen = 3 * r;

		// Target beyond the side lines (±0.761) gives an immediate ±1 without looking at robots. A
		// result of magnitude 1 falls outside every band that TakeStep tests except the final
		// else.
		if (destino.y > 0.761)
		{
			return (1 * lado);
		}
		else if (destino.y < -0.761)
		{
			return (-1 * lado);
		}

		Vec2[] miEquipo = abstract_robot.getTeammates(curr_time);
		Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
		Vec2[] players = new Vec2[equipoContrario.length];

		// Calculo distancias con respecto a robot
		for (int c = 0; c < equipoContrario.length; c++)
		{
			players[c] = new Vec2(equipoContrario[c].x, equipoContrario[c].y);
			players[c].sett(players[c].t + alfa);
		}

		for (int n = 0; n < equipoContrario.length; n++)
		{
			if (players[n].x < margen && players[n].x >= 0 && players[n].y > 0
					&& players[n].y < (auxGiro.r + r)
					&& players[n].r < masCercano.r)
			{
				masCercano.setx(players[n].x);
				masCercano.sety(players[n].y);
				dev = 1 * lado;
			}
			if (players[n].x < 0 && players[n].x > -margen && players[n].y > 0
					&& players[n].y < (auxGiro.r + r)
					&& players[n].r < masCercano.r)
			{
				masCercano.setx(players[n].x);
				masCercano.sety(players[n].y);
				dev = -1 * lado;
			}
		}

		players = new Vec2[miEquipo.length];

		// Calculo distancias con respecto a robot
		for (int c = 0; c < miEquipo.length; c++)
		{
			players[c] = new Vec2(miEquipo[c].x, miEquipo[c].y);
			players[c].sett(players[c].t + alfa);
		}

		for (int n = 0; n < miEquipo.length; n++)
		{
			if (players[n].x < margen && players[n].x >= 0 && players[n].y > 0
					&& players[n].y < (auxGiro.r + r)
					&& players[n].r < masCercano.r)
			{
				masCercano.setx(players[n].x);
				masCercano.sety(players[n].y);
				dev = 1 * lado;
			}
			if (players[n].x < 0 && players[n].x > -margen && players[n].y > 0
					&& players[n].y < (auxGiro.r + r)
					&& players[n].r < masCercano.r)
			{
				masCercano.setx(players[n].x);
				masCercano.sety(players[n].y);
				dev = -1 * lado;
			}
		}

		// dev is 0 when no robot was found, so the result is 0. A robot on the right (x ≥ 0) and
		// one on the left are told apart by the sign.
		return dev * masCercano.y;
	}

	// / Si existe una desviacion mayor a un cierto umbral en el radio o en el
	// angulo dara false
	// / ademas si hay en medio robots que no sean el ball mas cercano al
	// original, es decir,
	// / si el ball esta tras de ellos, podra pasar, aunque se preferira pasar
	// con desviacion en angulo
	public boolean pasillo(Vec2 origen, Vec2 destino, Vec2 ball, long curr_time)
	{

		// Auxiliar para obtener el vector direccion.
		Vec2 auxGiro = new Vec2();
		auxGiro.setx(destino.x - origen.x);
		auxGiro.sety(destino.y - origen.y);

		// Evitar que se calcule con circulos pequeños y que me considere
		// bloqueado
		// si solo me puede bloquear el ball por la extrema proximidad a mi
		if (auxGiro.r > 0.07)
		{

			if (auxGiro.r > 0.12)
			{
				// Only the first 0.12 of the path is checked, so far robots never block.
				auxGiro.setr(0.12);
			}

			// Calculo matriz y robots que me estorban
			double alfa = (Math.PI / 2.0) - auxGiro.t;
			double r = 0.06;
			// Corridor half width is 2 robot radii, 0.12, plus half a radius of extra length.
			double margen = 2 * r;
			// Robots and ball are seen from origen, not from this robot, and the ball is rotated
			// into the same frame as the robots.
			Vec2 desdeOrigen = abstract_robot.getPosition(curr_time);
			desdeOrigen.sub(origen);
			Vec2 ballGiro = new Vec2(ball.x + desdeOrigen.x, ball.y + desdeOrigen.y);
			ballGiro.sett(ballGiro.t + alfa);

			// Destino fuera del campo
			if (destino.x > 1.37 || destino.x < -1.37 || destino.y > 0.761
					|| destino.y < -0.761)
			{
				return false;
			}

			Vec2[] miEquipo = abstract_robot.getTeammates(curr_time);
			Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
			Vec2[] players = new Vec2[equipoContrario.length];

			// Calculo distancias con respecto a robot
			for (int c = 0; c < equipoContrario.length; c++)
			{
				players[c] = new Vec2(equipoContrario[c].x + desdeOrigen.x, equipoContrario[c].y + desdeOrigen.y);
				players[c].sett(players[c].t + alfa);
			}

			for (int n = 0; n < equipoContrario.length; n++)
			{
				if (players[n].x < margen && players[n].x > -margen
						&& players[n].y > 0
						&& players[n].y < (auxGiro.r + r * 0.5))
				{
					// The ball is tested in the same rotated frame as the robots.
					if (!(ballGiro.x < margen) || // Si esta a una
															// distancia mayor
															// que la del
															// tiday
						!(ballGiro.x > -margen)
						|| !(ballGiro.y > 0)
						|| !(ballGiro.y < (auxGiro.r + r * 0.5)))
					{
						return false;
					}
					else
					{
						// Solo se comprueba la distancia, el tiday esta
						// calculado
						// teniendo en cuenta la posicion en la que se me
						// solicita,
						// En base al ball auxiliar, luego tengamos en cuenta que
						// el ball
						// esta siendo desviado tambien por el tiday.
						if (ballGiro.r > players[n].r)
						{
							return false;
						}
					}
				}
			}

			players = new Vec2[miEquipo.length];

			// Calculo distancias con respecto a robot
			for (int c = 0; c < miEquipo.length; c++)
			{
				players[c] = new Vec2(miEquipo[c].x + desdeOrigen.x, miEquipo[c].y + desdeOrigen.y);
				players[c].sett(players[c].t + alfa);
			}

			for (int n = 0; n < miEquipo.length; n++)
			{
				if (players[n].x < margen && players[n].x > -margen
						&& players[n].y > 0
						&& players[n].y < (auxGiro.r + r * 0.5))
				{
					if (!(ballGiro.x < margen) || // Si esta a una
															// distancia mayor
															// que la del
															// tiday
						!(ballGiro.x > -margen)
						|| !(ballGiro.y > 0)
						|| !(ballGiro.y < (auxGiro.r + r * 0.5)))
					{
						return false;
					}
					else
					{
						// Solo se comprueba la distancia, el tiday esta
						// calculado
						// teniendo en cuenta la posicion en la que se me
						// solicita,
						// En base al ball auxiliar, luego tengamos en cuenta que
						// el ball
						// esta siendo desviado tambien por el tiday.
						if (ballGiro.r > players[n].r)
						{
							return false;
						}
					}
				}
			}
			return true;
		}
		return true;
	}

	public int TakeStep()
	{

		Vec2 result = new Vec2(0, 0);
		long curr_time = abstract_robot.getTime();

		// //////////////////////// //
		// Locations of Things //
		// //////////////////////// //
		// ------------OWN------------//
		Vec2 miPosicion = abstract_robot.getPosition(curr_time);
		// ---------PELOTA REAL-------//
		Vec2 ballActual = abstract_robot.getBall(curr_time);

		// ---------HISTORIAL DEL BALON-------//
		// OJO situadas al centro del campo
		// Para que el rebote no la lleve al centro sino a los laterales
		// usamos esto, y para pasillo, con el anterior vale solo
		int limSup = 9;
		// Shifts the history down one slot, i to i + 1, before slot 0 is overwritten. A slot
		// receives the current ball only where slot i already equals it. Otherwise the older value
		// moves on.
		for (int i = limSup - 1; i >= 0; i--)
		{
			if (ballActual.x + miPosicion.x == ballAnteriores[i].x
					&& ballActual.y + miPosicion.y == ballAnteriores[i].y)
			{
				ballAnteriores[i + 1].setx(ballActual.x + miPosicion.x);
				ballAnteriores[i + 1].sety(ballActual.y + miPosicion.y);
			}
			else
			{
				ballAnteriores[i + 1].setx(ballAnteriores[i].x);
				ballAnteriores[i + 1].sety(ballAnteriores[i].y);
			}
		}
		ballAnteriores[0].setx(ballActual.x + miPosicion.x);
		ballAnteriores[0].sety(ballActual.y + miPosicion.y);

		// With the ball within 0.6, the extrapolation uses the previous step (slot 1) instead of
		// slot 9, so it reacts faster near the ball.
		if (ballActual.r < 0.6)
		{
			limSup = 1;
		}

		// Posicion extrapolada del balon, relativa a mi
		Vec2 ball = new Vec2(2 * (ballAnteriores[0].x - miPosicion.x)
				- (ballAnteriores[limSup].x - miPosicion.x), 2
				* (ballAnteriores[0].y - miPosicion.y)
				- (ballAnteriores[limSup].y - miPosicion.y));

		// ----------GOALS----------//
		Vec2 ourgoal = abstract_robot.getOurGoal(curr_time);
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		// ----------DESTINO PUNTERO----------//
		// ORIGINAL (0,0)
		Vec2 destino = new Vec2(0, 0);

		// dev mas un lado se ira hacia arriba
		double reg = 0;
		// Dribble avoidance is only computed with the ball within 0.1. Otherwise reg stays 0.
		if (ball.r < 0.1)
		{
			reg = regate(miPosicion, theirgoal, curr_time);
		}

		// ----------------FUNCIONES---------------//
		// ---------------Targets---------------//
		int lado = 0;
		// lado is +1 when their goal is at negative x, i.e. it points toward our own goal. Targets
		// add 1.31·lado to move toward our side.
		if (theirgoal.x < 0)
		{
			lado = 1;
		}
		else
		{
			lado = -1;
		}

		double correctorX = 0.03 * lado;
		double correctorY = 0;

		double factorX = 0.1 * lado;
		double factorY = ball.y;

		boolean atacando = atacando(miPosicion, ball, ourgoal, curr_time);
		boolean regateando = false;
		boolean retroceder;

		// The ball is level with or behind us relative to their goal (small tolerances 0.042 and
		// 0.045), and not at either end line. Then the approach point is shifted to our side and
		// away from the ball in y, so the robot comes round behind it.
		if (((ball.x >= -0.042 && theirgoal.x < 0) || (ball.x <= 0.045 && theirgoal.x > 0))
				&& ball.x + miPosicion.x < 1.3 && ball.x + miPosicion.x > -1.3)
		{
			correctorX += factorX;
			if (ball.y >= 0)
			{
				correctorY = -0.05 + factorY;
			}
			else
			{
				correctorY = 0.05 + factorY;
			}
			retroceder = true;
		}
		else
		{
			retroceder = false;

			if (atacando)
			{
				// reg bands pick a lateral offset for the approach. Its magnitude is the forward
				// distance of the obstacle and its sign is its side.
				if (reg > 0.05 && reg < 0.15)
				{
					correctorY = -0.04;
				}
				else if (reg > 0.15 && reg < 0.4)
				{
					regateando = true;
					correctorY = 0.04;

				}
				else if (reg < 0.5 && reg > -0.15)
				{
					destino.sety(miPosicion.y + 0.07);
					correctorY = 0.041;
				}
				else if (reg < -0.15 && reg > -0.4)
				{
					regateando = true;
					correctorY = -0.04;
				}
				else
				{
					destino.sety(0); // Me devuelve 0 sino no se porque
				}

				// With no obstacle ahead, the y offset moves the ball toward the centre, in
				// proportion to its height, and is limited to ±0.04.
				if (reg > -0.05 && reg < 0.05)
				{
					double factorAltura1 = ((ball.y + miPosicion.y - destino.y) * 0.18);
					double factorAltura2 = ((ball.y + miPosicion.y) * 0.18);

					correctorY = ((factorAltura1 * 1) + (factorAltura2 * 1.5) + factorY);
					if (correctorY > 0.04)
					{
						correctorY = 0.04;
					}
					if (correctorY < -0.04)
					{
						correctorY = -0.04;
					}
					else
					{
						abstract_robot.setDisplayString("00");
					}

				}
			}
		}

		Vec2 portero;
		// Away from the ball, or when it has to go back, the keeper target is 3/4 of the way
		// toward our goal (x ±1.31) and its y shrinks with ball distance, kept within ±0.22 (about
		// the goal width). Otherwise it goes straight at the ball.
		if ((masCercanoAlBalon(miPosicion, ball, curr_time) == false)
				&& ((ball.r < 0.35) == false || retroceder))
		{
			portero = new Vec2(
					(1.31 * lado * 3 + ball.x + miPosicion.x + correctorX) / 4,
					(ball.y + miPosicion.y + correctorY) * (1 - ball.r));
			if (portero.y > 0.22)
			{
				portero.sety(0.22);
			}
			if (portero.y < -0.22)
			{
				portero.sety(-0.22);
			}

		}
		else
		{
			portero = new Vec2(ball.x + miPosicion.x + correctorX, ball.y
					+ miPosicion.y + correctorY);
			if (portero.y > 0.35)
			{
				portero.sety(0.35);
			}
			if (portero.y < -0.35)
			{
				portero.sety(-0.35);

			}
		}

		Vec2 libero;
		if ((masCercanoAlBalon(miPosicion, ball, curr_time) == false)
				&& ((ball.r < 0.35) == false || retroceder))
		{
			// Beyond 1.0 from the ball the sweeper centres in y. It is kept on our half, at least
			// 0.3 from the centre line, with y cut to a third there.
			if (ball.r > 1.0)
			{
				libero = new Vec2((1.31 * lado + ball.x + miPosicion.x + correctorX) / 2, 0);

			}
			else
			{
				libero = new Vec2((1.31 * lado + ball.x + miPosicion.x + correctorX) / 2, (ball.y
						+ miPosicion.y + correctorY)
						* (1 - ball.r));
			}
			if (libero.y > 0.6)
			{
				libero.sety(0.6);
			}
			if (libero.y < -0.6)
			{
				libero.sety(-0.6);
			}
			if (lado == 1 && libero.x < 0.3 * 1.0)
			{
				libero.setx(0.3 * 1.0);
				libero.sety(libero.y / 3 ); // Para que se centre el libero en medio campo
			}
			if (lado == -1 && libero.x > -0.3  * 1.0)
			{
				libero.setx(-0.3  * 1.0);
				libero.sety(libero.y / 3);
			}
		}
		else
		{
			libero = new Vec2(ball.x + miPosicion.x + correctorX, ball.y
					+ miPosicion.y + correctorY);
		}

		Vec2 suPortero = new Vec2(0, 0);
		suPortero = porteroContrario(miPosicion, curr_time);

		Vec2 suDefensa = new Vec2(0, 0);
		if (atacando)
		{
			suDefensa = defensaContrario(miPosicion, curr_time);
		}
		else
		{
			// When not attacking, the defender marker stands 0.15 on our side of the centre line,
			// not on an opponent.
			suDefensa.setx(lado * 0.15);
			suDefensa.sety(0);
		}

		Vec2 delantero;
		if (atacando)
		{
			delantero = new Vec2(ball.x + miPosicion.x + correctorX, ball.y
					+ miPosicion.y + correctorY);
			// Limites campo
			if (delantero.x > 1.32)
			{
				delantero.setx(1.32);
			}
			if (delantero.x < -1.32)
			{
				delantero.setx(-1.32);
			}
			if (delantero.y > 0.67)
			{
				delantero.sety(0.67);
				delantero.setx(delantero.x + lado * 0.06);
			}
			if (delantero.y < -0.67)
			{
				delantero.sety(-0.67);
				delantero.setx(delantero.x + lado * 0.06);
			}
		}
		else
		{
			// When defending with the ball deep in our zone, the forward waits at 0.7 on our side,
			// on the centre line.
			if ((ball.x + miPosicion.x > 0.7 && ourgoal.x > 0)
					|| (ball.x + miPosicion.x < -0.7 && ourgoal.x < 0))
			{
				delantero = new Vec2(0.7 * lado, 0);
			}
			else
			{
				delantero = new Vec2(ball.x + miPosicion.x + correctorX, ball.y
						+ miPosicion.y + correctorY);
			}
		}
		// Limites
		if (portero.x > 1.37)
		{
			portero.setx(1.36);
		}
		if (libero.x > 1.37)
		{
			libero.setx(1.36);
		}
		if (portero.x < -1.37)
		{
			portero.setx(-1.36);
		}
		if (libero.x < -1.37)
		{
			libero.setx(-1.36);
		}

		// Away from the goal mouth, x is kept within 1.34.
		if (delantero.x > 1.34 && (delantero.y > 0.25 || delantero.y < -0.25))
		{
			delantero.setx(1.34);
		}
		if (delantero.x < -1.34 && (delantero.y > 0.25 || delantero.y < -0.25))
		{
			delantero.setx(-1.34);
		}

		// Point on our goal line at the ball's height, used to rank who is nearest our goal.
		Vec2 miPorteria = new Vec2(1.35 * lado, ball.y + miPosicion.y);
		Vec2 ballAbs = new Vec2(ball.x + miPosicion.x, ball.y + miPosicion.y);

		// ***************** CEREBRO : P! ASIGNACION DE POSICION JUGADOR
		int mynum = abstract_robot.getPlayerNumber(curr_time);
		// The value from getPlayerNumber is replaced at once by the previous role. That role
		// stands when bloqueado is set.
		mynum = this.posicionAnterior;
		// Condiciones para cambiar
		if (!bloqueado)
		{
			if (!atacando)
			{
				// Order of tests sets role priority. When defending: goal first, then second
				// nearest goal, ball, their keeper, their defender. When attacking, the ball comes
				// first. Several robots can end up in the same role.
				if (masCercanoAInt(miPosicion, miPorteria, ball, curr_time) == 0)
				{
					mynum = 0; // Soy 0, el mas cercano a mi porteria
				}
				else if (masCercanoAInt(miPosicion, miPorteria, ball, curr_time) == 1)
				{
					// Segundo mas cercano a mi porteria
					mynum = 1;
				}
				else if (masCercanoAInt(miPosicion, ballAbs, ball, curr_time) == 0)
				{
					mynum = 3; // Soy 3, el mas cercano al balon
				}
				else if (masCercanoAInt(miPosicion, suPortero, ball, curr_time) == 0)
				{
					mynum = 4; // Soy 4, el mas cercano al portero contrario
				}
				else if (masCercanoAInt(miPosicion, suDefensa, ball, curr_time) == 0)
				{
					mynum = 2; // Soy 2, el mas cercano al defensa contrario
				}
				else
				{
					mynum = 3;
				}
			}
			else
			{
				if (masCercanoAInt(miPosicion, ballAbs, ball, curr_time) == 0)
				{
					mynum = 3; // Soy 3, el mas cercano al balon
				}
				else if (masCercanoAInt(miPosicion, suPortero, ball, curr_time) == 0)
				{
					mynum = 4; // Soy 4, el mas cercano al portero contrario
				}
				else if (masCercanoAInt(miPosicion, suDefensa, ball, curr_time) == 0)
				{
					mynum = 2;
				}
				else if (masCercanoAInt(miPosicion, miPorteria, ball, curr_time) == 0)
				{
					// El mas cercano a mi porteria
					mynum = 0;
				}
				else if (masCercanoAInt(miPosicion, miPorteria, ball, curr_time) == 1)
				{
					// Segundo mas cercano a mi porteria
					mynum = 1;
				}
				else
				{
					mynum = 0;
				}

			}
		}
		this.posicionAnterior = mynum;

		// ---------------CONFIG DE EVITACION----------------//
		double giro = 2 * Math.PI / 50;
		int contador = 1;
		int limite = 51;
		Vec2 posAux = new Vec2();

		// ---------------THE JUGADORES----------------//
		if (mynum == 0) // Portero
		{
			if (ball.r > 0.2)
			{
				contador = 1;
				posAux.setx(portero.x);
				posAux.sety(portero.y);
				while (!pasillo(miPosicion, posAux, ball, curr_time)
						&& contador < limite)
				{
					if (contador % 1 == 0)
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(giro * contador);
						// Shrinking stops at 0.1, so candidates never collapse onto the robot.
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8);// REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					else
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(-giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8); // REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					contador++;
				}
				if (contador < limite)
				{
					// contador 1 means the direct target was clear. Only then is the blocked state
					// cleared.
					if (contador == 1)
					{
						abstract_robot.setDisplayString("0no col"); // Limpia
																	// el
																	// campo
						// despues de bloqueo y al salir hacia delante
						bloqueado = false;
					}
					else
					{
						abstract_robot.setDisplayString("0col");
					}
					result.setx(posAux.x - miPosicion.x);
					result.sety(posAux.y - miPosicion.y);
				}
				else
				{
					abstract_robot.setDisplayString("0ine");
					bloqueado = true;
				}
			}
			else
			{
				bloqueado = false;
				abstract_robot.setDisplayString("0no col");
				result.setx(libero.x - miPosicion.x);
				result.sety(libero.y - miPosicion.y);
			}

			abstract_robot.setSteerHeading(curr_time, result.t);
			double orientacion = abstract_robot.getSteerHeading(curr_time);
			// Full speed only when nearly facing the target (under about 36 degrees) and not
			// already there. Otherwise speed drops with the number of avoidance tries: 1 −
			// contador/50, e.g. 10 tries gives 0.8.
			if (diferencia(orientacion, result.t) < 0.1 && result.r > 0.005)
			{
				abstract_robot.setSpeed(curr_time, 1);
			}
			else
			{
				if (contador > 1)
				{
					abstract_robot.setSpeed(curr_time, (1)
							- contador * (1.0 / (limite - 1)));

				}
				else
				{
					abstract_robot.setSpeed(curr_time, 0);
				}
			}
			// Kick only when attacking and a straight shot is clear.
			if (tiroAPuerta(miPosicion, curr_time) && atacando)
			{
				abstract_robot.kick(curr_time);
			}
		}
		else if (mynum == 1)// Libero
		{
			if (ball.r > 0.2)
			{ // Ponerlo mas ancho porque al acercarse va a rebotar bien,
				// sino se encuentra con uno debe mirar o cariar
				contador = 1;
				posAux.setx(libero.x);
				posAux.sety(libero.y);
				while (!pasillo(miPosicion, posAux, ball, curr_time)
						&& contador < limite)
				{
					if (contador % 1 == 0)
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8);// REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					else
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(-giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8); // REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					contador++;
				}
				if (contador < limite)
				{
					if (contador == 1)
					{
						abstract_robot.setDisplayString("1no col"); // Limpia
																	// el
																	// campo
						// despues de bloqueo y al salir hacia delante
						bloqueado = false;
					}
					else
					{
						abstract_robot.setDisplayString("1col");
					}
					result.setx(posAux.x - miPosicion.x);
					result.sety(posAux.y - miPosicion.y);
				}
				else
				{
					abstract_robot.setDisplayString("1ien");
					bloqueado = true;
				}
			}
			else
			{
				bloqueado = false;
				abstract_robot.setDisplayString("1no col");
				result.setx(libero.x - miPosicion.x);
				result.sety(libero.y - miPosicion.y);
			}

			abstract_robot.setSteerHeading(curr_time, result.t);
			double orientacion = abstract_robot.getSteerHeading(curr_time);
			if (diferencia(orientacion, result.t) < 0.1)
			{
				// The sweeper always uses the scaled speed. Contador 1 gives 0.98, not full speed.
				abstract_robot.setSpeed(curr_time, (1 ) - contador * (1.0 / (limite - 1)));
			}
			else
			{
				abstract_robot.setSpeed(curr_time, 0);
			}
			if (tiroAPuerta(miPosicion, curr_time) && atacando)
			{
				abstract_robot.kick(curr_time);
			}
		}
		else if (mynum == 2)// Marcador de su defensa
		{
			posAux.setx(suDefensa.x - miPosicion.x);
			posAux.sety(suDefensa.y - miPosicion.y);

			// Within 0.1 of the marked opponent, the search is skipped and the robot heads
			// straight at it.
			if (posAux.r > 0.1)
			{
				contador = 1;
				posAux.setx(suDefensa.x);
				posAux.sety(suDefensa.y);
				while (!pasillo(miPosicion, posAux, ball, curr_time)
						&& contador < limite)
				{
					if (contador % 1 == 0)
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8);// REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					else
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(-giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8); // REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					contador++;
				}
				if (contador < limite)
				{
					if (contador == 1)
					{
						abstract_robot.setDisplayString("2no col"); // Limpia el
																	// campo
						// despues de bloqueo y al salir hacia delante
						bloqueado = false;
					}
					else
					{
						abstract_robot.setDisplayString("2col");
					}
					result.setx(posAux.x - miPosicion.x);
					result.sety(posAux.y - miPosicion.y);
				}
				else
				{
					abstract_robot.setDisplayString("2ine");
					bloqueado = true;
				}
			}
			else
			{
				result.setx(posAux.x);
				result.sety(posAux.y);
			}
			abstract_robot.setSteerHeading(curr_time, result.t);
			double orientacion = abstract_robot.getSteerHeading(curr_time);
			if (diferencia(orientacion, result.t) < 0.2 && result.r > 0.01)
			{
				abstract_robot.setSpeed(curr_time, (1)
						- contador * (1.0 / (limite - 1)));
			}
			else
			{
				abstract_robot.setSpeed(curr_time, 0);
			}
			if (tiroAPuerta(miPosicion, curr_time) && atacando)
			{
				abstract_robot.kick(curr_time);
			}
		}
		else if (mynum == 3)// Delantero
		{
			if (ball.r > 0.15)
			{ // Ponerlo mas ancho porque al acercarse va a rebotar bien
				// sino se encuentra con uno debe mirar o cariar
				contador = 1;
				posAux.setx(delantero.x);
				posAux.sety(delantero.y);
				while (!pasillo(miPosicion, posAux, ball, curr_time)
						&& contador < limite)
				{
					if (contador % 1 == 0)
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8);// REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					else
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(-giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8); // REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					contador++;
				}

				if (contador < limite)
				{
					if (contador == 1)
					{
						abstract_robot.setDisplayString("3no col"); // Limpia
																	// el
																	// campo
						// despues de bloqueo y al salir hacia delante
						bloqueado = false;
					}
					else
					{
						abstract_robot.setDisplayString("3col");
					}
					result.setx(posAux.x - miPosicion.x);
					result.sety(posAux.y - miPosicion.y);
				}
				else
				{
					abstract_robot.setDisplayString("3ine");
					bloqueado = true;
				}
			}
			else
			{
				bloqueado = false;
				abstract_robot.setDisplayString("3no col");
				result.setx(delantero.x - miPosicion.x);
				result.sety(delantero.y - miPosicion.y);
			}

			abstract_robot.setSteerHeading(curr_time, result.t);
			double orientacion = abstract_robot.getSteerHeading(curr_time);
			// While dribbling round an obstacle the forward moves at a fixed 0.5 whatever its
			// heading.
			if (regateando == false)
			{
				if (diferencia(orientacion, result.t) < 0.2)
				{
					abstract_robot.setSpeed(curr_time, (1)
							- contador * (1.0 / (limite - 1))); // Solo si no
																// estoy
																// regateando
				}
				else
				{
					abstract_robot.setSpeed(curr_time, 0);
				}
			}
			else
			{
				abstract_robot.setSpeed(curr_time, 0.5);
			}
			if (tiroAPuerta(miPosicion, curr_time) && atacando)
			{
				abstract_robot.kick(curr_time);
			}
		}
		else if (mynum == 4)// Marcador de su portero
		{
			posAux.setx(suPortero.x - miPosicion.x);
			posAux.sety(suPortero.y - miPosicion.y);

			if (posAux.r > 0.1)
			{
				contador = 1;
				posAux.setx(suPortero.x);
				posAux.sety(suPortero.y);
				while (!pasillo(miPosicion, posAux, ball, curr_time)
						&& contador < limite)
				{
					if (contador % 1 == 0)
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8);// REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					else
					{
						posAux.setx(posAux.x - miPosicion.x);
						posAux.sety(posAux.y - miPosicion.y);
						posAux.rotate(-giro * contador);
						if (posAux.r > 0.1)
						{
							posAux.setr(posAux.r * 0.8); // REDUCCION DE CIRCULO
						}
						posAux.setx(posAux.x + miPosicion.x);
						posAux.sety(posAux.y + miPosicion.y);
					}
					contador++;
				}
				if (contador < limite)
				{
					if (contador == 1)
					{
						abstract_robot.setDisplayString("4no col"); // Limpia el
																	// campo
						// despues de bloqueo y al salir hacia delante
						bloqueado = false;
					}
					else
					{
						abstract_robot.setDisplayString("4col");
					}
					result.setx(posAux.x - miPosicion.x);
					result.sety(posAux.y - miPosicion.y);
				}
				else
				{
					abstract_robot.setDisplayString("4ine");
					bloqueado = true;
				}
			}
			else
			{
				result.setx(posAux.x);
				result.sety(posAux.y);
			}
			abstract_robot.setSteerHeading(curr_time, result.t);
			double orientacion = abstract_robot.getSteerHeading(curr_time);
			if (diferencia(orientacion, result.t) < 0.2 && result.r > 0.01)
			{
				abstract_robot.setSpeed(curr_time, (1)
						- contador * (1.0 / (limite - 1)));
			}
			else
			{
				abstract_robot.setSpeed(curr_time, 0);
			}
			if (tiroAPuerta(miPosicion, curr_time) && atacando)
			{
				abstract_robot.kick(curr_time);
			}
		}
		return 0;
	}
}
