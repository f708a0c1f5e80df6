package t0708real08;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Goalkeeper role: keeps on a line just in front of our goal, level with the ball but inside the
 * posts, and clears the ball (kicking it away) when it comes within reach of the area.
 */
public class Portero_ISBCUnited extends Estado {

	private long tiempo; // Tiempo actual
	private double RADIO_ROBOT = 0.06; // Area de influencia del robot
	private double POSTE = 0.25; // Distancia del centro de la porteria a cada poste
	private double AREA = 0.35; // Distancia a la que sale a despejar

	private Vec2 mover; // Como maximo 1 todo para avanzar

	@Override
	public int takeStep() {
		// Everything is rebuilt every step: one instance is shared by every robot given this role.
		mover = new Vec2(0, 0);
		boolean despejar = false;

		SocSmallSim abstract_robot = (SocSmallSim) robot.getAbstractRobot();
		tiempo = abstract_robot.getTime();
		Vec2 balon = abstract_robot.getBall(tiempo);
		Vec2 nuestra_porteria = abstract_robot.getOurGoal(tiempo);
		Vec2 yo = abstract_robot.getPosition(tiempo);

		// Posiciones absolutas de la pelota y de nuestra porteria
		Vec2 pelota = new Vec2(balon.x + yo.x, balon.y + yo.y);
		Vec2 porteria = new Vec2(nuestra_porteria.x + yo.x, nuestra_porteria.y + yo.y);
		// Hacia dentro del campo desde nuestra porteria
		double dentro = -Math.signum(porteria.x);

		Vec2 pelota_porteria = new Vec2(pelota.x, pelota.y);
		pelota_porteria.sub(porteria);

		// Ball within 0.35 of the goal centre: charge it and kick.
		if (pelota_porteria.r < AREA) {
			// La pelota esta en el area: vamos a por ella y la despejamos
			mover.sett(balon.t);
			mover.setr(1);
			despejar = true;
		} else {
			// Nos quedamos delante de la porteria, a la altura de la pelota entre los postes
			double y = Math.max(-POSTE + RADIO_ROBOT, Math.min(POSTE - RADIO_ROBOT, pelota.y));
			// The post sits 1.5 radii (0.09) from the goal line, on the field side.
			Vec2 puesto = new Vec2(porteria.x + dentro * RADIO_ROBOT * 1.5, y);
			puesto.sub(yo);
			// Within 0.02 of the post the robot stops and faces the ball.
			if (puesto.r < RADIO_ROBOT / 3) {
				// Ya estamos: miramos a la pelota sin movernos
				mover.sett(balon.t);
				mover.setr(0);
			} else {
				mover.sett(puesto.t);
				mover.setr(1);
			}
		}

		abstract_robot.setSteerHeading(tiempo, mover.t);
		abstract_robot.setSpeed(tiempo, mover.r);
		if (despejar && abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);
		return (0);
	}
}
