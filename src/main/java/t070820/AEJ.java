package t070820;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class AEJ extends ControlSystemSS {
	//Definiciones de roles de los jugadores.
	private final int NUM_JUGADORES = 5;
	private final int PORTERO = 0;
	private final int MARCADOR = 1;
	private final int DEF_CENTRAL = 2;
	private final int MEDIO_DEF = 3;
	private final int MEDIO_OF = 4;
	/**
	 * Roles are matched by value against rol_jugador, so these constants must stay distinct.
	 */
	private final int DELANTERO_BLOQ = 5;
	private final int DELANTERO_GOLEADOR = 6;
	private final int ESTRAT_GANANDO = 0;
	private final int ESTRAT_PERDIENDO = 1;
	private final int ESTRAT_DESESPERADA = 2;
	private static double AREA = 0.4; //Area de nuestro area de penalti
	private static double RIVAL_CERCA = 0.10; //Distancia a partir de la cual
											 // consideramos que nos pueden
											 // dar con la pelota.
	private static double PELOTA_CERCA = 0.10; //Distancia a partir de la cual
										  // consideramos que tenemos la
										  // pelota.
	private static double ANCHO_PORTERIA = 0.5;
	private int estrategia;
	private int[] rol_jugador;
	private long curr_time;
	private final long total_time = 60000;
	private long mynum; //get num robot
	private double rotation;
	private Vec2 pelota;
	private Vec2 mi_porteria;
	private Vec2 su_porteria;
	private Vec2[] companeros;
	private Vec2[] rivales;
	private Vec2 closest_comp;
	private Vec2 closest_rival;
	private Vec2 closest_comp_pelota;
	private Vec2 closest_riv_pelota;
	private Vec2 movimiento;
	private boolean kickit; //Saber si chutar
	/**
	 * Static, so it is shared by every instance in the same JVM. Configure sets it from the sign
	 * of our goal's x.
	 */
	private static int CAMPO; // 1 si estamos en el lado derecho, -1 si estamos en el izquierdo
	/**
	 * The robot's own position in egocentric coordinates. Sensor vectors are relative to it, so
	 * their r is the distance from me.
	 */
	private static final Vec2 yo = new Vec2(0, 0); // Nuestra posición en coordenadas relativas (origen)
	private static Vec2 yo_abs; // Representación nuestra en posición
	private final double ROBOT_RADIUS;
	private boolean tenemos_balon;
	private boolean balon_en_nuestro_campo; // Balón en lado nuestro o contrario.
	private int ganando;

	public AEJ () {
		ROBOT_RADIUS = 0.06;
	}

	/**
	* Gets called once time starts.
	*/
	public void Configure(){
		curr_time = abstract_robot.getTime();
		if (abstract_robot.getOurGoal(curr_time).x < 0.0) { // Campo izquierdo
			CAMPO = -1;
		}
		else { // Campo derecho.
			CAMPO = 1;
		}
		ganando = 0;
		tenemos_balon = true;
		yo_abs = new Vec2 (0,0);
		movimiento = new Vec2 (0,0);
		kickit = false;
		rol_jugador = new int[NUM_JUGADORES];
	}

	/**
	* Run one timestep. Return 0 if successful or
	* 1 if the controller has died.
	*/
	public int TakeStep() {
		update_env();
		aplicar_estrategia();
		ejecutar_estrategia();
		ejecutar();
		return 0;
	}

	/**
	* Modifica los valores que se describieron previamente.
	*/
	private void update_env() {
		curr_time = abstract_robot.getTime();
		// Net goal difference, accumulated one step at a time. Positive means we lead.
		ganando += abstract_robot.getJustScored(curr_time);
		// This runs before curr_time-dependent data is refreshed for the step, but curr_time
		// itself is already current.
		elegir_estrategia();
		mynum = abstract_robot.getPlayerNumber(curr_time);
		pelota = abstract_robot.getBall(curr_time);
		mi_porteria = abstract_robot.getOurGoal(curr_time);
		su_porteria = abstract_robot.getOpponentsGoal(curr_time);
		companeros = abstract_robot.getTeammates(curr_time);
		rivales = abstract_robot.getOpponents(curr_time);
		yo_abs = abstract_robot.getPosition(curr_time);
		closest_comp = closest_to(yo,companeros); // El compañero más próximo a mi
		closest_rival = closest_to(yo,rivales); // El rival más próximo a mi
		Vec2 temp1 = new Vec2(0,0);
		Vec2 temp2 = new Vec2(0,0);
		// Cual es el compañero que más cerca tiene la pelota.
		temp2 = closest_to(pelota,companeros);
		temp1.sett(temp2.t);
		temp1.setr(temp2.r);
		temp1.sub(pelota);
		// Es el compañero más próximo a la pelota, o yo?
		if (temp1.r > pelota.r) {
			closest_comp_pelota = yo;
		}
		else {
			closest_comp_pelota = temp2; 
		}
		// Cual es el rival que más cerca tiene la pelota.
		closest_riv_pelota = closest_to(pelota,rivales);
		temp1 = new Vec2(0,0);
		temp2 = new Vec2(0,0);
		// Copy through t and r so the later sub() does not alter the shared vectors that iguales()
		// and reference checks rely on.
		temp1.sett(closest_comp_pelota.t); // tengo que ser yo o un compañero.
		temp2.sett(closest_riv_pelota.t); // un rival
		temp1.setr(closest_comp_pelota.r);
		temp2.setr(closest_riv_pelota.r);
		temp1.sub(pelota);
		temp2.sub(pelota);
		// ¿Estamos más cerca de la pelota que el rival?
		tenemos_balon = temp1.r < temp2.r;
		// El balón está en nuestro campo o en el contrario
		balon_en_nuestro_campo = (distancia(pelota,mi_porteria) <
								  distancia(pelota,su_porteria));
		rotation = abstract_robot.getSteerHeading(curr_time);
		movimiento.sett(0);
		movimiento.setr(0);
		kickit = false;
	}

	/**
	* Establecer la estrategia en función de los goles marcados.
	*/
	private void elegir_estrategia() {
		if (ganando > 0) {
			estrategia = ESTRAT_GANANDO;
		}
		else {
			// Desperate mode applies only when behind with less than 15000 ms left of total_time.
			// For example, at curr_time 46000 the remaining time is 14000.
			if ( (ganando < 0)&&(total_time-curr_time < 15000) ) {
				estrategia = ESTRAT_DESESPERADA;
			}
			else {
				estrategia = ESTRAT_PERDIENDO;
			}
		}
	}

	/**
	* Una vez que se ha elegido la estrategia, se asignan los roles
	* que tendrá cada jugador durante el partido.
	*/
	private void aplicar_estrategia() {
		// Every strategy keeps player 0 as goalkeeper. Only players 1 to 4 change role.
		switch (estrategia) {
			case ESTRAT_GANANDO: 
				rol_jugador[0] = PORTERO;
				rol_jugador[1] = MARCADOR;
				rol_jugador[2] = DEF_CENTRAL;
				rol_jugador[3] = MEDIO_DEF;
				rol_jugador[4] = DELANTERO_BLOQ;
				break;
			case ESTRAT_PERDIENDO: 
				rol_jugador[0] = PORTERO;
				rol_jugador[1] = MARCADOR;
				rol_jugador[2] = MEDIO_OF;
				rol_jugador[3] = DELANTERO_GOLEADOR;
				rol_jugador[4] = DELANTERO_BLOQ;
				break;
			case ESTRAT_DESESPERADA:
				rol_jugador[0] = PORTERO;
				rol_jugador[1] = MEDIO_DEF;
				rol_jugador[2] = MEDIO_OF;
				rol_jugador[3] = DELANTERO_GOLEADOR;
				rol_jugador[4] = DELANTERO_BLOQ;
				break;
			default: break;
		}
	}

	/**
	* Se ejecutan los roles designados para el jugador en cuestion.
	*/
	private void ejecutar_estrategia() {
		// mynum indexes rol_jugador, so player numbers must stay within 0..NUM_JUGADORES-1 or the
		// lookup throws.
		int mynumI = new Long(mynum).intValue();
		if (rol_jugador[mynumI] == PORTERO)
			portero();
		else if (rol_jugador[mynumI] == MARCADOR)
			marcador();
		else if (rol_jugador[mynumI] == DEF_CENTRAL)
			defensa_central();
		else if (rol_jugador[mynumI] == MEDIO_DEF)
			medio_def();
		else if (rol_jugador[mynumI] == DELANTERO_BLOQ)
			delantero_centro();
		else if (rol_jugador[mynumI] == DELANTERO_GOLEADOR)
			delantero_goleador();
		else if (rol_jugador[mynumI] == MEDIO_OF)
			medio_of();
	}

	/**
	* Envia las ordenes al robot.
	*/
	private void ejecutar() {
		abstract_robot.setSteerHeading(curr_time,movimiento.t);
		abstract_robot.setSpeed(curr_time,movimiento.r);
		abstract_robot.setDisplayString(rolJugador(new
										Long(mynum).intValue()));
		if ( kickit && abstract_robot.canKick(curr_time) ) {
			abstract_robot.kick(curr_time);
		}
	}

	private void portero() {
		if (distancia(mi_porteria,pelota) < AREA ) {
			if ( (distancia(closest_comp_pelota, pelota) < distancia(closest_riv_pelota, pelota)) && (iguales(closest_comp_pelota,yo))) {
				//Puede despejar
				//¿Esta detras mio?
				movimiento.sett(pelota.t);
				movimiento.setr(1.0);
				kickit = false;
				if (!esta_detras_deMi(pelota)) {
					kickit = true;
				}
				else {
					movimiento.sett(mi_porteria.t);
					movimiento.setr(1.0);
				}
			}
			else {
				// Too far from our goal, measured from its relative vector, so the keeper returns
				// home before guarding.
				if ( (Math.abs(mi_porteria.x)>AREA)||(Math.abs(mi_porteria.y)>AREA/2) ) {
					movimiento.sett(mi_porteria.t);
					movimiento.setr(1.0);
				}
				else {
					// A large y with x = CAMPO gives a mostly sideways heading, so the keeper
					// slides along the goal line toward the ball's side.
					if ( pelota.y > 0 )
						movimiento.sety(7.0);
					else
						movimiento.sety(-7.0);
					movimiento.setx(CAMPO);
					// Inside this band the keeper stops: 0.15 * 0.06 = 0.009 of lateral offset.
					if ( Math.abs(pelota.y) < 0.15 * ROBOT_RADIUS ) {
						movimiento.setr(0.0);
					}
					else {
						movimiento.setr(1.0);
					}
					kickit = true;
				}
			}
		}
		else {
			if ( (Math.abs(mi_porteria.x)>AREA)||(Math.abs(mi_porteria.y)>AREA/2) ) {
				movimiento.sett(mi_porteria.t);
				movimiento.setr(1.0);
			}
			else {
				if ( pelota.y > 0 ) {
					movimiento.sety(7.0);
				}
				else {
					movimiento.sety(-7.0);
				}
				movimiento.setx(CAMPO);
				if ( Math.abs(pelota.y) < 0.15 * ROBOT_RADIUS ) {
					movimiento.setr(0.0);
				}
				else {
					movimiento.setr(1.0);
				}
				kickit = true;
			}
		}
 	}

	private void marcador() {
		Vec2 jugador_a_marcar = closest_to(mi_porteria,rivales);
		// Marking point: the goal vector is shortened to one robot radius measured from the rival
		// nearest our goal, i.e. a spot just goal-side of that rival. This overwrites mi_porteria
		// for the rest of the step, and it is only refreshed in update_env.
		mi_porteria.sub(jugador_a_marcar);
		mi_porteria.setr(ROBOT_RADIUS);
		mi_porteria.add(jugador_a_marcar);
		movimiento.sett(mi_porteria.t);
		movimiento.setr(1);
		// Reference comparison: closest_to returns an element of the rivales array, so this is
		// true only when the marked rival is not the same object as the nearest rival.
		if ( jugador_a_marcar != closest_rival ) {
			evitar_choque();
		}
		if ( (distancia(closest_comp_pelota, pelota) < distancia(closest_riv_pelota, pelota)) && (iguales(closest_comp_pelota,yo)) ) {
			movimiento.sett(pelota.t);
			movimiento.setr(1.0);
			if (!esta_detras_deMi(pelota)) { // Si la pelota está detras mio no tiro
				kickit = true;
			}
		}
	}

	private void medio_def() {
		if (!tenemos_balon) {
			if (balon_en_nuestro_campo) {
				if ( distancia(mi_porteria,pelota) < AREA*2 ) { // Pelota cerca de nuestra portería
					Vec2 riv_fuera_area_closest_port = closest_to_fuera_mi_area(mi_porteria,rivales);
					movimiento.sett(riv_fuera_area_closest_port.t);
					movimiento.setr(1.0);
					if (esta_detras_deMi(pelota)) {
						paseLargo();
					}
				}
				else {
					if (!esta_detras_deMi(pelota) && iguales (yo,closest_comp_pelota)) {
						ir_a_por_pelota();
					}
					else {
						Vec2 riv_fuera_area_closest_port = closest_to_fuera_mi_area(mi_porteria,rivales);
						movimiento.sett(riv_fuera_area_closest_port.t);
						movimiento.setr(1.0);
					}
				}
			}
			else {
				mantenerPosicion(CAMPO*0.15,0);
			}
		}
		else {
			if (!iguales (yo,closest_comp_pelota)) {
				mantenerPosicion(CAMPO*0.15,0);
			}
			else {
				medio_of();
			}
		}
	}

	private void delantero_centro() {
		Vec2 su_portero = closest_to(su_porteria,rivales);
		// Same trick against their goal: su_porteria becomes a point one robot radius from the
		// rival nearest it. su_porteria stays modified until the next update_env.
		su_porteria.sub(su_portero);
		su_porteria.setr(ROBOT_RADIUS);
		su_porteria.add(su_portero);
		movimiento.sett(su_porteria.t);
		movimiento.setr(1);
		if ( su_portero != closest_rival ) {
			evitar_choque();
		}
	}

	private void defensa_central() {
		double distPelotaPorteria = distancia(pelota,mi_porteria);
		if (distPelotaPorteria <= AREA*2) {
			if ( esta_detras_deMi(pelota) ) {
				movimiento.sett(pelota.t);
				movimiento.setr(1.0);
			}
			else {
				movimiento.sett(pelota.t);
				movimiento.setr(1.0);
				kickit = true;
			}
		}
		else {
			// The bounds are a box around the goal, from the goal vector relative to us; the heading
			// is left unchanged there.
			if ( ( Math.abs (mi_porteria.x) < 0.55) && ( Math.abs (mi_porteria.y) < 0.1 ) ){
				movimiento.setr(1.0);
			}
			else {
				// The heading targets a point 0.5 in front of our goal, on the field side, in
				// relative terms.
				movimiento.sett(Math.atan2(mi_porteria.y,mi_porteria.x - 0.5 * CAMPO));
				movimiento.setr(1.0);
			}
			kickit = true;
		}
		// Collision avoidance only applies when the ball is far (over 0.9) from our goal, so a
		// defender near the ball is never steered away.
		if (distPelotaPorteria > 0.9) {
			evitar_choque();
		}
	}

	public void delantero_goleador() {
		Vec2 posteIzquierdo;
		Vec2 posteDerecho;
		
		posteIzquierdo = new Vec2(su_porteria.x, su_porteria.y + ANCHO_PORTERIA/2);
		posteDerecho = new Vec2(su_porteria.x, su_porteria.y - ANCHO_PORTERIA/2);
		
		//Disparar en caso de que estemos preparados (vamos a la portería y tenemos el balón)
		if(abstract_robot.canKick(curr_time))
		{
			// The ball bearing must fall between the two post bearings. The order of the
			// comparison flips with the side we play on.
			if ( (CAMPO == 1 && (pelota.t > posteIzquierdo.t && pelota.t < posteDerecho.t)) ) 
			{ 
				movimiento.setx(pelota.x);
				movimiento.sety(pelota.y);
				kickit = true;
			} 
			else if (CAMPO == -1 && (pelota.t < posteIzquierdo.t && pelota.t > posteDerecho.t))
			{ 
				movimiento.setx(pelota.x);
				movimiento.sety(pelota.y);
				kickit = true;
			}
		} 
		else { //No tenemos balón
			// Both my x and the ball's x have the sign opposite to CAMPO, which means both are in
			// the opponents' half.
			if((yo_abs.x * CAMPO) < 0 && (pelota.x * CAMPO < 0) ) 
			{ 
				//el delantero y el balón están en el campo contrario: va a por la pelota
				if (pelota.y > su_porteria.y)
				{
					// Aim slightly behind the ball on our side, 0.05 toward our half, offset in y,
					// so the push goes toward their goal.
					movimiento.setx(pelota.x + CAMPO * 0.05);
					movimiento.sety(pelota.y + 0.01);
				} 
				else if ( pelota.y < su_porteria.y)
				{
					movimiento.setx(pelota.x + CAMPO * 0.05);
					movimiento.sety(pelota.y - 0.01);
				}
				else
				{
					movimiento.setx(pelota.x);
					movimiento.sety(pelota.y);
				}
			} 
			else
			{
				//Se dirige a una posición fija del campo contrario
				movimiento.sety(- 0.4);
				movimiento.setx(- 0.3 * CAMPO);
				// The absolute target becomes relative by subtracting my absolute position.
				movimiento.sub(yo_abs);
			}
		}

		//Evita chocarse con los compañeros
		evitar_choque();
		//Acelera 
		movimiento.setr(1.0);
	}


	private void medio_of() {
		//variables locales
		Vec2 posteIzquierdo, posteDerecho;

		posteIzquierdo = new Vec2(su_porteria.x, su_porteria.y + ANCHO_PORTERIA/2);
		posteDerecho = new Vec2(su_porteria.x, su_porteria.y - ANCHO_PORTERIA/2);

		//Disparar en caso de que estemos preparados (vamos a la portería y tenemos el balón)
		if(abstract_robot.canKick(curr_time)) 
		{ 
			//falta asegurarse que no haya ningún contrario delante
			if ( (CAMPO == 1 && (pelota.t > posteIzquierdo.t && pelota.t < posteDerecho.t)) ) 
			{

				movimiento.setx(pelota.x);
				movimiento.sety(pelota.y);
				movimiento.setr(1.0);			
				kickit = true;

			} 
			else if (CAMPO == -1 && (pelota.t < posteIzquierdo.t && pelota.t > posteDerecho.t))
			{

				movimiento.setx(pelota.x);
				movimiento.sety(pelota.y);
				movimiento.setr(1.0);
				kickit = true;
			}
		} 
		else 
		{ //No tenemos balón
			// The ball is close, and adding the goal vector makes the test hold when the ball lies
			// on the far side of me from their goal.
			if(pelota.r <= 0.3 && Math.abs(pelota.x + su_porteria.x) > Math.abs(su_porteria.x)) 
			{ 
				//la pelota está cerca: se coloca junto a ella del lado de nuestra portería
				if (pelota.y < su_porteria.y)
				{
					movimiento.setx(pelota.x + CAMPO * 0.05);
					movimiento.sety(pelota.y - 0.01);
				} 
				else 
				{
					movimiento.setx(pelota.x + CAMPO * 0.05);
					movimiento.sety(pelota.y + 0.01);
				}

				movimiento.setr(1.0);


			}
			else
			{
				if(pelota.r <= 0.3) 
				{
					//si está cerca, va por ella
					movimiento.setx(pelota.x + 0.1 * CAMPO);
					movimiento.sety(pelota.y);
				} 
				else {
					//Se dirige a la posición (0.2 * CAMPO, 0)
					movimiento.setx(0.2 * CAMPO);
					movimiento.sety(0);
					// Same absolute-to-relative conversion, with a target of (0.2*CAMPO, 0).
					movimiento.sub(yo_abs);
					movimiento.setr(1.0);
				}
			}
		}
		//Acelera
		movimiento.setr(1.0);

	}

	private boolean esta_detras_deMi(Vec2 elemento) {
		// Positive x times CAMPO means the element is toward our own goal side, so it counts as
		// behind me.
		if (elemento.x * CAMPO > 0)
			return true;
		else return false;
	}

	private Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// Starts at 9999, so with an empty array the result is a fresh zero vector, which equals
		// yo under iguales.
		double dist = 9999.0;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for (int i=0; i<objects.length; i++) {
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

	//De los que están fuera de nuestro área, el más cercano al punto dado.
	private Vec2 closest_to_fuera_mi_area(Vec2 point, Vec2[] objects) {
		double dist = 9999.0;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for (int i=0; i<objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			// Rivals inside our area are skipped. If all of them are inside, the zero vector is
			// returned and the movement heading is taken from it.
			if ( (temp.r < dist) && (distancia(objects[i],mi_porteria)>AREA) ) {
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	private void evitar_choque() {
		// The threshold is 0.06 * 1.4 = 0.084. Teammates take precedence over rivals, and the
		// response is to head directly away at full speed.
		if (closest_comp.r < ROBOT_RADIUS*1.4) {
			movimiento.setx(-closest_comp.x);
			movimiento.sety(-closest_comp.y);
			movimiento.setr(1);
		}
		else {
			if (closest_rival.r < ROBOT_RADIUS*1.4) {
				movimiento.setx(-closest_rival.x);
				movimiento.sety(-closest_rival.y);
				movimiento.setr(1);
			}				
		}
	}

	private double distancia(Vec2 vec1, Vec2 vec2) {
		Vec2 aux = new Vec2(0, 0);
		aux.sett(vec1.t);
		aux.setr(vec1.r);
		aux.sub(vec2);
		return aux.r;
	}

	private boolean iguales(Vec2 vec1, Vec2 vec2) {
		// Exact float equality is used, so it is meaningful mainly when comparing against yo or
		// against vectors copied unchanged.
		if (vec1.x == vec2.x && vec1.y == vec2.y && vec1.r == vec2.r && vec1.t == vec2.t) {
			return true;
		}
		else {
			return false;
		}
	}

	private void conducir_balon() {
		movimiento.sett(su_porteria.t);
		movimiento.setr(1.0);
	}

	private void pase(Vec2 destino) {
		movimiento.sett(destino.t);
		// The speed is set to the target's distance, so a pass to a near teammate moves slowly.
		movimiento.setr(destino.r);
		kickit = true;
	}

	private void disparar() {
		movimiento.sett(su_porteria.t);
		movimiento.setr(1.0);
		kickit = true;
	}

	/**
	*  Pase al compañero más cercano.
	*/
	private void paseCorto() {
		pase(closest_comp);
	}

	/**
	*  Pase al compañero más cercano a la portería contraria, o disparo
	*  si ese compañero soy yo.
	*/
	private void paseLargo() {
		Vec2 comp_mas_adelantado = closest_to(su_porteria,companeros);
		// The teammate nearest their goal may come back as the zero vector, for example with no
		// teammates, and it is then treated as me.
		if (iguales(comp_mas_adelantado,yo)) {
			disparar();
		}
		else {
			pase(comp_mas_adelantado);
		}

	}
	
	private void ir_a_por_pelota() {
		movimiento.sett(pelota.t);
		movimiento.setr(1.0);
	}

	/**
	* Mantenerse en una posición dada para esperar la oportunidad para robar
	* la pelota.
	*/
	private void mantenerPosicion(double x, double y) {
		// A bang-bang step of fixed ±0.5 per axis toward the target point. Only the direction
		// matters, since the speed comes from r.
		if ( yo_abs.x > x )
			movimiento.setx(-0.5);
		else
			movimiento.setx(0.5);
		if ( yo_abs.y > y )
			movimiento.sety(-0.5);
		else
			movimiento.sety(0.5);
		evitar_choque();
	}

	private String rolJugador(int i) {
		if (rol_jugador[i] == PORTERO) return "PORTERO";
		else {
			if (rol_jugador[i] == MARCADOR) return "MARCADOR";
			else {
				if (rol_jugador[i] == DEF_CENTRAL) return "DEF_CENT";
				else {
					if (rol_jugador[i] == MEDIO_DEF) return "MEDIO_DEF";
					else {
						if (rol_jugador[i] == MEDIO_OF) return "MEDIO_OF";
						else {
							if (rol_jugador[i] == DELANTERO_BLOQ) return "DEL_BLOQ";
							else {
								if (rol_jugador[i] == DELANTERO_GOLEADOR) return "DEL_GOL";
								else return "blank";
							}
						}
					}
				}
			}
		}
	}
}
