package t0708real04;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Equipo cuyos jugadores adoptan el rol de DefensaCierre: cada uno cubre a un contrario,
 * colocandose entre el y nuestra porteria, mientras el balon no este en campo enemigo.
 */
public class EnjutoMojamuTeam extends ControlSystemSS {
	/** Mitad de la anchura de la zona neutral, alrededor del centro del campo. */
	private static final double ZONA_NEUTRAL = 0.3;
	/** Distancia del contrario a la que se coloca el jugador que lo cubre. */
	private static final double DISTANCIA_CUBRIR = 0.15;

	private EnjutoRol rol;
	private long tiempo;

	public void Configure() {
		rol = new EnjutoRolDefensaCierre(this, abstract_robot);
	}

	public int TakeStep() {
		tiempo = abstract_robot.getTime();
		Vec2 balon = abstract_robot.getBall(tiempo);
		// Ball and goal are turned into absolute coordinates by adding our position.
		balon.add(abstract_robot.getPosition(tiempo));
		Vec2 porteria = abstract_robot.getOurGoal(tiempo);
		porteria.add(abstract_robot.getPosition(tiempo));
		int zona;
		// The neutral zone is |x| below 0.3 (zone 0). The same x sign as our goal means our half
		// (zone 1); anything else is zone 2.
		if (Math.abs(balon.x) < ZONA_NEUTRAL)
			zona = 0;
		else if (balon.x * porteria.x > 0)
			zona = 1;
		else
			zona = 2;
		rol.actuarRol(zona);
		abstract_robot.setDisplayString("DefensaCierre " + zona);
		return CSSTAT_OK;
	}

	/**
	 * El contrario que cubre este jugador: el que ocupa, por cercania a nuestra porteria, el
	 * puesto de su numero de jugador.
	 * @return posicion egocentrica del contrario
	 */
	public Vec2 calcularJugadorACubrir() {
		Vec2[] contrarios = abstract_robot.getOpponents(tiempo);
		final Vec2 porteria = abstract_robot.getOurGoal(tiempo);
		// Sorts the sensor array in place, nearest to our goal first.
		java.util.Arrays.sort(contrarios, (a, b) -> Double.compare(a.distance(porteria), b.distance(porteria)));
		// The modulo wraps player numbers past the opponent count. With no opponents it divides by
		// zero and throws.
		return contrarios[abstract_robot.getPlayerNumber(tiempo) % contrarios.length];
	}

	/**
	 * Se coloca entre el contrario y nuestra porteria, a poca distancia de el.
	 * @param contrario posicion egocentrica del contrario
	 */
	public void cubrirContra(Vec2 contrario) {
		// Point 0.15 from the opponent towards our goal. Opponent at (1,0) and goal at (-1,0) give
		// (0.85,0).
		Vec2 destino = abstract_robot.getOurGoal(tiempo);
		destino.sub(contrario);
		destino.setr(DISTANCIA_CUBRIR);
		destino.add(contrario);
		abstract_robot.setSteerHeading(tiempo, destino.t);
		// Stops within 0.02 of the point.
		abstract_robot.setSpeed(tiempo, destino.r > 0.02 ? 1.0 : 0.0);
	}
}
