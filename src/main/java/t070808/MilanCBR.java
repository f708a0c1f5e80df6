package t070808;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Control system for one robot of a five-player team. Player 0 also runs a case-based loop that
 * picks the team strategy every DELAY ms.
 */
public class MilanCBR extends ControlSystemSS {

	// estrategias: defensiva, media y ofensiva
	static final int D = 1;
	static final int M = 2;
	static final int O = 3;

	/**
	 * Set in cumpleTiempo. If both nearest players are at the same point, the value is 1.
	 */
	private int PSB; // poseedor de la pelota: 1 -contrarios- 0 -mios

	// estrategia actual (D, M u O)
	private static int estado; // modo juego

	/**
	 * Overwritten each step. They hold the previous step's time and ball.
	 */
	long last_time;
	Vec2 last_ball;

	// última posición relativa de la portería propia de cada jugador,
	// indexada por número de jugador
	Vec2[] last_pos;

	public static int este = 0; // puntuación para defender por el este
	public static int oeste = 0; // puntuación para defender por el oeste

	private long curr_time, mynum;
	private double rotation;

	private Vec2 ball, ourgoal, theirgoal;
	private Vec2 teammates[], opponents[];
	private Vec2 closest_team, closest_opp, closest_to_ball, closest_opp_ball;
	private Vec2 move;

	private boolean kickit;

	/**
	 * Static, so every instance shares it. It is -1 when our goal is at negative x.
	 */
	private static int SIDE;

	// My own position
	private final static Vec2 ME = new Vec2(0, 0);

	private final int POSITIVO = 1;
	private final int NEGATIVO = -1;
	private final int DELAY = 500;

	/**
	 * Static and created only by player 0. The shared case base used by every instance.
	 */
	private static CBR cbr;
	private Timer temporizador;
	private Caso caso;
	private Caso elegido;
	private boolean ini;
	private int marcadorMio;
	private int marcadorSuyo;
	private int marcadorMioAntes;
	private int marcadorSuyoAntes;
	private int ataco; // 1 si atacamos de izquierda a derecha, 0 si de derecha
						// a izquierda

	private final double MARGEN_SIMILITUD = 0.9;

	/**
	 * Static and shared by all players. Nothing in this class ever clears it.
	 */
	public static StringBuffer log = new StringBuffer();;

	/*** Bot Initialization ***/
	public void configure() {

		// This runs before takeStep, so the time is read here to find the side.
		curr_time = abstract_robot.getTime();

		// determine whose side we're on
		if (abstract_robot.getOurGoal(curr_time).x < 0)
			SIDE = NEGATIVO;
		else
			SIDE = POSITIVO;
		move = new Vec2(0, 0);

		// Middle strategy until the first timer run picks a case.
		estado = M; // comienza con la estrategia media

		// hay que detectar si es el primero que se carga porque en ese momento
		// se carga la case y se lanzan los calculos cada cierto tiempo
		if (abstract_robot.getPlayerNumber(curr_time) == 0) {
			cbr = new CBR();
			cbr.cargaCasos();
			// Marks that no case has been chosen yet, so the first timer run must not score
			// anything.
			ini = true;
			this.marcadorMioAntes = 0;
			this.marcadorSuyoAntes = 0;
			this.marcadorMio = 0;
			this.marcadorSuyo = 0;
			temporizador = new Timer(DELAY, new TimerListener());
			temporizador.start();
		}
	}

	// Creo una clase que implementa la interfaz ActionListener
	class TimerListener implements ActionListener {
		/**
		 * The timer is stopped and then restarted at the end of cumpleTiempo. Runs therefore never
		 * overlap, and each gap is DELAY ms after the previous run ends. It fires on the Swing
		 * event thread, not the simulation thread.
		 */
		public void actionPerformed(ActionEvent evt) {
			temporizador.stop();
			cumpleTiempo();
		}
	}

	/**
	 * Scores the previously chosen case by the goal difference since the last run. It then builds
	 * a case from the current field and picks the next strategy.
	 */
	private void cumpleTiempo() {
		// Attacking direction is the opposite of our goal's side: a goal at negative x gives 1,
		// meaning left to right.
		if (SIDE == NEGATIVO) {
			this.ataco = 1;
		} else {
			this.ataco = 0;
		}

		log.append("marcadorMioAntes: " + this.marcadorMioAntes + "\n");
		log.append("marcadorSuyoAntes: " + this.marcadorSuyoAntes + "\n");
		log.append("marcadorMio: " + this.marcadorMio + "\n");
		log.append("marcadorSuyo: " + this.marcadorSuyo + "\n");

		// comprueba si el contador de miMarcador es mayor que el de suMarcador
		// es entonces que hemos marcado y le damos mas peso en el siguiente
		// estado
		// al elegido final, si no es así le quitamos
		if (!ini) {
			int difMiMarcador = this.marcadorMio - this.marcadorMioAntes;
			int difSuMarcador = this.marcadorSuyo - this.marcadorSuyoAntes;

			// A tie in goals since the last run leaves every score unchanged.
			if (difMiMarcador > difSuMarcador) {
				log.append("la diferencia es a mi favor.\n");
				// hay que discernir antes si el caso es nuevo o un rehuzo de
				// una antigua
				if (CBR.similitudLocal(this.caso, this.elegido) < this.MARGEN_SIMILITUD) {
					// las situaciones son diferentes: se guarda el caso nuevo
					// con la estrategia del elegido
					log
							.append("es un caso diferente, lo inserto y aumento el valor de elegido\n");
					this.caso.cambiaPuntuacion(this.POSITIVO);
					this.caso.setEstrategia(this.elegido.getEstrategia());
					cbr.nuevoCaso(this.caso);
					cbr.actualizaPuntuacion(this.elegido, POSITIVO);
				} else {
					log.append("es un mismo caso, aumento el valor de elegido\n");
					// las situaciones son tan similares que damos validez al
					// porque del resultado y se lo ponemos al elegido
					cbr.actualizaPuntuacion(this.elegido, this.POSITIVO);
				}
			} else if (difMiMarcador < difSuMarcador) {
				log.append("la diferencia NO es a mi favor\n");
				log.append("disminuyo el valor de elegido\n");
				cbr.actualizaPuntuacion(this.elegido, this.NEGATIVO);
			}
			// Saved after every scored run, even when nothing changed. The goal baselines then
			// move forward so the next run sees only new goals.
			cbr.salvaCasos();
			this.marcadorMioAntes = this.marcadorMio;
			this.marcadorSuyoAntes = this.marcadorSuyo;
		}

		long curr_time = abstract_robot.getTime();
		Vec2 jugador = abstract_robot.getPosition(curr_time);
		// b. forma un Caso con los y pelota y los compañeros y contrincantes
		// todos en la misma columna
		// 1. clasifícalos por el cuadrilado de posición en el campo
		int c_jugador = cuadrito(jugador.x, jugador.y);
		Vec2 pelota = abstract_robot.getBall(curr_time);
		int c_pelota = cuadrito(jugador.x + pelota.x, jugador.y + pelota.y);
		Vec2[] compas = abstract_robot.getTeammates(curr_time);
		// Four teammates and five opponents fill these arrays. Any slot that is not filled stays
		// 0, which is a real cell index.
		int[] c_compas = new int[4];
		for (int i = 0; i < compas.length; i++) {
			Vec2 compa = compas[i];
			int cuadrito = cuadrito(jugador.x + compa.x, jugador.y + compa.y);
			c_compas[i] = cuadrito;
		}
		Vec2[] otros = abstract_robot.getOpponents(curr_time);
		int[] c_otros = new int[5];
		for (int i = 0; i < otros.length; i++) {
			Vec2 otro = otros[i];
			int cuadrito = cuadrito(jugador.x + otro.x, jugador.y + otro.y);
			c_otros[i] = cuadrito;
		}

		// el poseedor de la pelota es el más cercano a ella entre el contrario
		// y el compañero más próximos
		Vec2[] aux = new Vec2[2];
		// These come from the latest update_env of this same instance.
		aux[0] = closest_opp_ball;
		aux[1] = closest_to_ball;
		Vec2 aux2 = closest_to(ball, aux);

		if (aux2.x == closest_opp_ball.x && aux2.y == closest_opp_ball.y) {
			PSB = 1; // 1 = son los contrarios (IA)
		} else {
			PSB = 0; // 0 = soy yo
		}

		caso = new Caso(c_compas, c_otros, c_jugador, c_pelota, estado, PSB, 0,
				ataco);
		Vector casosSimilares = CBR.devuelveCasosSimilares(caso);
		log.append("caso del partido: " + caso.toString() + "\n");
		// 3. aplica las estrategias aprendidas y pasa a la siguiente fase
		boolean ya = false;
		// The list is walked from its end, which the comments treat as the most similar case.
		int indice = casosSimilares.size() - 1;
		int pos = indice;
		int numElegidos = 3;
		// arrays con los casos elegidos y sus puntuaciones
		int elegidos[] = new int[4];
		int puntuac[] = new int[4];
		int ind = 0;
		// Cases with negative scores are skipped. Up to three cases with non-negative scores are
		// collected.
		while (!ya && indice >= 0) {
			if (numElegidos == 0)
				ya = true;
			// vamos cogiendo del último al primero, es decir del mas similar al
			// menos
			int puntu = ((Caso) casosSimilares.elementAt(indice))
					.getPuntuacion();
			if (puntu < 0) {
				indice--;
				continue;
			} else {
				elegidos[ind] = indice;
				puntuac[ind] = puntu;
				ind++;
				numElegidos--;
				indice--;
			}
		}
		// hemos cogido los mas similares y vamos a cojer el de mayor
		// puntuación entre ellos
		if (numElegidos <= 0) {
			int mejor = -1;
			for (int m = 0; m < elegidos.length; m++) {
				log.append("ELEGIDOS[" + m + "]:" + elegidos[m]);
				if (puntuac[m] > mejor) {
					mejor = puntuac[m];
					pos = elegidos[m];
				}
			}
		} else {
			// With fewer than three candidates, the first one collected is used. If none was
			// collected, this is index 0.
			pos = elegidos[0];
		}
		elegido = (Caso) casosSimilares.elementAt(pos);
		log.append("caso elegido: " + elegido.toString() + "\n");
		estado = elegido.getEstrategia();
		log.append("cambio a estado: " + estado + "\n");

		// The timer restarts only here. An exception above would leave it stopped.
		ini = false;
		temporizador.start();
	}

	/*** TAKE STEP, called iteratively by Interact ***/
	/*** returns success ***/
	public int takeStep() {

		// Five slots, one per player number 0..4.
		if (last_pos == null)
			last_pos = new Vec2[5];

		// hay que detectar si el robot es un jugador
		if (abstract_robot.getPlayerNumber(curr_time) == 0) {
			// el jugador número 0 se queda vigilando a ver si marcamos o nos
			// meten un gol
			if (abstract_robot.getJustScored(curr_time) == 1) {
				marcadorMio++;
			} else if (abstract_robot.getJustScored(curr_time) == -1) {
				marcadorSuyo++;
			}

		}

		// This must run before aplica_estrategia, because the strategies read the fields it fills
		// and the move it resets.
		update_env(); // figure out the world

		aplica_estrategia();

		// set output parameters
		abstract_robot.setSteerHeading(curr_time, move.t);

		abstract_robot.setSpeed(curr_time, move.r);

		if (kickit && abstract_robot.canKick(curr_time)) {
			abstract_robot.kick(curr_time);
		}

		last_time = curr_time;
		last_ball = new Vec2(ball.x, ball.y);
		// The long player number is turned into an int index. This keeps our goal's relative
		// position so the next step can tell if the robot moved.
		last_pos[Integer.parseInt(String.valueOf(mynum))] = new Vec2(ourgoal.x,
				ourgoal.y);

		return (0);
	}

	// ---------------------------------

	private void update_env() {

		Vec2 temp = new Vec2(0, 0);

		curr_time = abstract_robot.getTime();
		mynum = abstract_robot.getPlayerNumber(curr_time);

		ball = abstract_robot.getBall(curr_time);
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);

		// Update information about environment
		closest_team = closest_to(ME, teammates);
		closest_opp = closest_to(ME, opponents);
		// If there are no teammates, this is (0,0), which is the robot itself.
		Vec2 closest = closest_to(ball, teammates);
		closest_opp_ball = closest_to(ball, opponents);

		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);

		// temp is the teammate-to-ball vector and ball.r is our own distance to the ball. If the
		// teammate is farther away, this robot counts as closest.
		if (temp.r > ball.r)
			closest_to_ball = ME;
		else
			closest_to_ball = closest;

		rotation = abstract_robot.getSteerHeading(curr_time);
		this.move.sett(0);
		this.move.setr(0);
		kickit = false;

	}

	private void portero() {

		// The sign of the ball's x, times SIDE, tells if the ball is on the goal's side of the
		// keeper.
		if (ball.x * SIDE > 0.0) /* si la pelota esta detrás de mi */
		{
			move.sett(ball.t);
			move.setr(1);
			kickit = true;
		} else if (Math.abs(ourgoal.x) > 0.06 * 1.4
				|| Math.abs(ourgoal.y) > 0.06 * 4.25) /*
														 * si no estoy
														 * en mi porteria
														 * voy
														 */
		{
			/* hacia mi porteria */

			move.sett(ourgoal.t);
			move.setr(1);
		}

		else {
			/*
			 * si la pelota esta por encima de mi me muevo arriba,
			 * si no me muevo abajo
			 */

			if (ball.y > 0)
				move.sety(7.0);
			else
				move.sety(-7.0);

			// SIDE on x with ±7 on y makes the move mostly vertical, with a slight pull toward our
			// goal.
			move.setx(SIDE);

			// Below 0.009 in y the keeper holds still.
			if (Math.abs(ball.y) < 0.06 * 0.15)
				move.setr(0); /* la pelota está centrada: me quedo quieto */
			else
				move.setr(1);
		}
		avoidcollision();
	}

	/*
	 * El delantero_offside: se coloca junto al portero contrario
	 */
	private void play_offside() {

		Vec2 goalie = closest_to(theirgoal, opponents);

		// This changes the theirgoal field in place. The target is 0.06 from the goalie toward the
		// goal, and update_env refreshes it next step.
		theirgoal.sub(goalie);
		theirgoal.setr(0.06);
		theirgoal.add(goalie);

		move.sett(theirgoal.t);
		move.setr(1);

		if (goalie != closest_opp)
			avoidcollision();
	}

	/*
	 * play central: si es el más cercano a la pelota la lleva a la portería
	 * contraria, si no se coloca detrás del centro del campo
	 */
	private void play_center() {

		/* guarda la posicion del centro del campo en center */

		Vec2 center = new Vec2(0, 0);
		center = abstract_robot.getPosition(curr_time);
		// The negated egocentric position gives the vector to the field origin.
		center.setr(-center.r);

		if (closest_to_ball == ME)
			pasa_pelota_al_jugador(theirgoal);
		else {
			get_behind(center, theirgoal);
			if (behind_point(center, theirgoal))
				abstract_robot.setSpeed(curr_time, 0);
			else
				abstract_robot.setSpeed(curr_time, 1);

			avoidcollision();
		}
	}

	// p: jugador al que conducir la pelota para darle (pase)
	private void conduce_pelota_al_jugador(Vec2 jugador) {
		drive_ball_to(jugador);
	}

	// p: jugador al que conducir la pelota para darle (pase)
	private void pasa_pelota_al_jugador(Vec2 jugador) {
		// Manhattan distance. For example, (0.03, 0.03) gives 0.06, so the player is close enough
		// to kick or line up.
		if (distancia(jugador) < 0.07) {
			if (behind_point(ball, jugador))
				kickit = true;
			else {
				kickit = false;
				get_behind(ball, jugador);
			}
		} else {
			conduce_pelota_al_jugador(jugador);
		}
	}

	// el robot se coloca entre el jugador y la portería contraria para que no
	// llegue a poder tirar
	private void cubre_jugador(Vec2 jugador) {
		if (opponents.length > 0) {
			get_behind(jugador, theirgoal);
			kickit = true;
			avoidcollision();
		}
	}

	// si la pelota está cerca la lleva a la portería contraria, si no espera
	// junto al área contraria
	private void espera_area_contraria() {
		// Within 0.7 of the ball in x and 1.1 of their goal in x, the player drives toward the
		// goal. Otherwise it waits 0.2 off that goal.
		if (Math.abs(ball.x) < 0.7 && Math.abs(theirgoal.x) < 1.1) {
			this.pasa_pelota_al_jugador(theirgoal);
			abstract_robot.setDisplayString("Conduce gol");
		} else {
			Vec2 point = (Vec2) theirgoal.clone();
			double x = 0;
			if (SIDE == POSITIVO) {
				x = theirgoal.x + 0.2;
			} else {
				x = theirgoal.x - 0.2;
			}
			point.setx(x);
			this.get_behind(point, theirgoal);
			this.avoidcollision();
			abstract_robot.setDisplayString("Espera area contraria");
		}

	}

	// delante de la portería propia, desplazado 0.2 en x
	private void espera_defensa() {
		if (Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1) {
			this.pasa_pelota_al_jugador(theirgoal);
			abstract_robot.setDisplayString("Conduce");
		} else {
			Vec2 point = (Vec2) ourgoal.clone();
			double x = 0;
			if (SIDE == POSITIVO) {
				x = ourgoal.x - 0.2;
			} else {
				x = ourgoal.x + 0.2;
			}
			point.setx(x);
			this.get_behind(point, ourgoal);
			this.avoidcollision();
			abstract_robot.setDisplayString("Espera defensa");
		}
	}

	// delante de la portería propia, desplazado 0.2 en x e y+0.2
	private void espera_defensa_alto() {
		if (Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1) {
			this.pasa_pelota_al_jugador(theirgoal);
			abstract_robot.setDisplayString("Conduce");
		} else {
			Vec2 point = (Vec2) ourgoal.clone();
			double x = 0;
			double y = 0;
			if (SIDE == POSITIVO) {
				x = ourgoal.x - 0.2;
				y = ourgoal.y + 0.2;
			} else {
				x = ourgoal.x + 0.2;
				y = ourgoal.y + 0.2;
			}
			point.setx(x);
			point.sety(y);
			this.get_behind(point, ourgoal);
			this.avoidcollision();
			abstract_robot.setDisplayString("Espera defensa alto");
		}
	}

	// delante de la portería propia, desplazado 0.2 en x e y-0.2
	private void espera_defensa_bajo() {
		if (Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1) {
			this.pasa_pelota_al_jugador(theirgoal);
			abstract_robot.setDisplayString("Conduce");
		} else {
			Vec2 point = (Vec2) ourgoal.clone();
			double x = 0;
			double y = 0;
			if (SIDE == POSITIVO) {
				x = ourgoal.x - 0.2;
				y = ourgoal.y - 0.2;
			} else {
				x = ourgoal.x + 0.2;
				y = ourgoal.y - 0.2;
			}
			point.setx(x);
			point.sety(y);
			this.get_behind(point, ourgoal);
			this.avoidcollision();
			abstract_robot.setDisplayString("Espera defensa bajo");
		}
	}

	/* conduce la pelota hacia point y chuta si está alineado y cerca */
	private void drive_ball_to(Vec2 point) {

		// The ball must be lined up with the target. A kick needs the heading within π/8 of the
		// target and the target nearer than 0.9.
		if (behind_point(ball, point) && ball.t < 0.06 * 4.0) {
			move.sett(point.t);
			move.setr(1);

			if (Math.abs(rotation - point.t) < Math.PI * 0.125
					&& point.r < 0.06 * 15.0)
				kickit = true;
		} else {
			get_behind(ball, point);
			avoidcollision();
		}
	}

	// return the Vector of point closest to the given point
	private Vec2 closest_to(Vec2 point, Vec2 objects[]) {

		// With an empty array the result is (0,0), the robot's own position.
		double dist = 9999;
		Vec2 result = new Vec2(0, 0);
		Vec2 temp = new Vec2(0, 0);

		for (int i = 0; i < objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);

			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}

		return result;
	}

	// point es la pelota, orient es el punto al que quieres llegar
	private void get_behind(Vec2 point, Vec2 orient) {

		// An offset of length 0.108 pointing from the target back past the point. If the robot is
		// on the wrong side, the offset is turned 90° so it goes around the ball.
		Vec2 behind_point = new Vec2(0, 0);
		double behind = 0;
		double point_side = 0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);
		behind_point.setr(-0.06 * 1.8);

		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		if (behind > 0.0) {
			if (point_side > 0.0)
				behind_point.sett(behind_point.t + (Math.PI / 2));
			else
				behind_point.sett(behind_point.t - (Math.PI / 2));
		}

		move.sett(point.t);
		move.setr(point.r);
		move.add(behind_point);
		move.setr(1);
	}

	private boolean behind_point(Vec2 point, Vec2 orient) {

		// Aligned when the bearings differ by less than 0.1π (18°). No wrap at ±π is done.
		if (Math.abs(point.t - orient.t) < Math.PI * 0.1)
			return true;
		else
			return false;
	}

	// si el robot está bloqueado se aparta del robot más cercano
	private void avoidcollision() {

		// Teammates are checked before opponents. The robot backs straight away from whichever is
		// within 0.084.
		if (bloqueado()) {
			if (closest_team.r < 0.06 * 1.4) {
				move.setx(-closest_team.x);
				move.sety(-closest_team.y);
				move.setr(1);
			} else if (closest_opp.r < 0.06 * 1.4) {
				move.setx(-closest_opp.x);
				move.sety(-closest_opp.y);
				move.setr(1);
			}
		}

	}

	private double distancia(Vec2 point1) {
		return Math.abs(point1.x) + Math.abs(point1.y);
	}

	/**
	 * It counts as blocked when our goal's relative position is exactly the same as last step,
	 * meaning the robot did not move. This is always false on a player's first step.
	 */
	private boolean bloqueado() {
		if (last_pos[Integer.parseInt(String.valueOf(mynum))] != null) {
			if (last_pos[Integer.parseInt(String.valueOf(mynum))].x == ourgoal.x
					&& last_pos[Integer.parseInt(String.valueOf(mynum))].y == ourgoal.y) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	private void estrategia_media_defensiva() {
		if (mynum == 0) {
			portero(); // 0: portero
			abstract_robot.setDisplayString("portero");
		} else if (mynum == 1) {
			this.espera_defensa_alto();
		} else if (mynum == 2) {
			this.espera_defensa_bajo();
		} else if (mynum == 3) {
			play_center(); // 3: central
			abstract_robot.setDisplayString("Central");
		} else {
			play_offside(); // 4: jugador adelantado
			abstract_robot.setDisplayString("bloqueador");
		}

	}

	private void estrategia_media() {
		if (mynum == 0) {
			portero(); // 0: portero
			abstract_robot.setDisplayString("portero");
		} else if (mynum == 1) {
			this.espera_defensa();
		} else if (mynum == 2) {
			abstract_robot.setDisplayString("Central");
			play_center(); // 2: central
		} else if (mynum == 3) {
			play_center(); // 3: central
			abstract_robot.setDisplayString("Central");
		} else {
			play_offside(); // 4: jugador adelantado
			abstract_robot.setDisplayString("bloqueador");
		}
	}

	private void estrategia_media_ofensiva() {
		if (mynum == 0) {
			portero(); // 0: portero
			abstract_robot.setDisplayString("portero");
		} else if (mynum == 1) {
			this.espera_defensa();
		} else if (mynum == 2) {
			abstract_robot.setDisplayString("Central");
			play_center(); // 2: central
		} else if (mynum == 3) {
			this.espera_area_contraria();
		} else {
			play_offside(); // 4: jugador adelantado
			abstract_robot.setDisplayString("bloqueador");
		}
	}

	private void aplica_estrategia() {
		// Any value other than D, M or O leaves move at zero speed.
		switch (estado) {
		case M:
			estrategia_media();
			break;
		case D:
			estrategia_media_defensiva();
			break;
		case O:
			estrategia_media_ofensiva();
			break;
		}
	}

	/**
	 * Puts a point in a 4x4 grid, numbered row by row from the top-left: x splits at -0.735, 0 and
	 * 0.735, y at 0.4125, 0 and -0.4125. For example, (0.8, 0.5) gives 3 and (-0.1, -0.1) gives 9.
	 * A NaN coordinate fails every test and gives 16.
	 */
	public int cuadrito(double x, double y) {
		int cuadrito = 16;

		if (x > 0 && y > 0) { // primer cuadrante
			if (x > 0.735) {
				if (y > 0.4125) {
					cuadrito = 3;
				} else {
					cuadrito = 7;
				}
			} else { // medio campo
				if (y > 0.4125) {
					cuadrito = 2;
				} else {
					cuadrito = 6;
				}
			}
		} else if (x > 0 && y <= 0) { // cuarto cuadrante
			if (x > 0.735) {
				if (y < -0.4125) {
					cuadrito = 15;
				} else {
					cuadrito = 11;
				}
			} else { // medio campo
				if (y < -0.4125) {
					cuadrito = 14;
				} else {
					cuadrito = 10;
				}
			}
		} else if (x <= 0 && y > 0) { // segundo cuadrante
			if (x < -0.735) {
				if (y > 0.4125) {
					cuadrito = 0;
				} else {
					cuadrito = 4;
				}
			} else { // medio campo
				if (y > 0.4125) {
					cuadrito = 1;
				} else {
					cuadrito = 5;
				}
			}
		} else if (x <= 0 && y <= 0) { // tercer cuadrante
			if (x < -0.735) {
				if (y < -0.4125) {
					cuadrito = 12;
				} else {
					cuadrito = 8;
				}
			} else { // medio campo
				if (y < -0.4125) {
					cuadrito = 13;
				} else {
					cuadrito = 9;
				}
			}
		}
		return cuadrito;
	}
}
