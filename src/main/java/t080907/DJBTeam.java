package t080907;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/*
 * Explicación del equipo: 
 * Cada robot cumple un rol según su número y el estado del partido.
 * 
 * Los robots tienen las siguientes funciones especiales
 * Robot 0 Portero, el portero siempre se queda en el área de la portería para intentar interceptar los tiros
 * Robot 1 Defensa, se pone detrás del balón; cuando el marcador no está empatado marca al oponente libre más cercano
 * Robot 2 PorteroDefensa, se coloca entre el balón y nuestra portería; cuando vamos perdiendo se pone junto al portero contrario
 * Robot 3 Delantero se enfoca basicamente en meter goles; cuando vamos ganando marca al oponente libre más cercano
 * Robots 4 y siguientes Medio se colocan cerca del centro del campo y atacan si son los más cercanos al balón
 * */

public class DJBTeam extends ControlSystemSS {
	/* Las variables siguientes se usan para recibir informacion del ambiente */
	private long tiempo; // Tiempo actual.
	private long mi_id; // Numero que identifica al individuo en su equipo.
	private double rotation; // Direccion del cuerpo del individuo

	private Vec2 balon; // Posicion del balon relativa a nosotros.
	private Vec2 nuestra_porteria; // Posicion nuestra porteria relativa a nosotros.
	private Vec2 su_porteria; // Posicion de la porteria de ellos relativa a nosotros.

	/* Esto se usan para calcular nuestra ubicación relativa a las ubicación absoluta */
	private Vec2 pos_actual; // Posicion nuestra actual en el campo. (en coordenadas reales).
	private Vec2 pos_anterior; // Posicion anterior.

	/* Vectores calculados relativa a las distancias de los compañeros y del oponente */
	private Vec2[] companeros; // Vector de posiciones de compañeros en coordenadas relativas.
	private Vec2[]  opponents; // Vector de posiciones de los oponentes en coordenadas relativas.

	private Vec2 mas_cerca_compi; // Posicion del compañero mas cercano.
	private Vec2 mas_cerca_oponente; // El oponente mas cercano.  Contiene el angulo y distancia relativa entre ellos.
	private Vec2 mas_cerca_balon; // Compañero mas cercano al balon, o YO si nosotros estamos mas cerca.

	/* Esto se usan para manipular los componentes de movimiento */
	private Vec2 mov; // Vector desirable de dirección y fuerza (robot-centric)
	private boolean chutar; // ¿Patear o no patear?. Esa es la pregunta.
	private int      estadoPartido; // Diferencia de goles: positiva si vamos ganando, negativa si vamos perdiendo.
	private int              ladoCampo; // Lado de nuestra porteria: 1 = este, -1 = oeste.
	private double velocidad; // Nuestra velocidad actual.
	
	/* Constantes de tamaño y distancia */ 
	private final double RADIO_ROBOT = 0.06; // Radio de los robots
	final double GOAL_WIDTH = 0.4;    // Ancho total de las porterías
	final double KICK_DISTANCE = 1.0; // Distancia de pateo

	/* numero de steps que esta el robot en un lugar estatico */
	private int contador_bloqueo = 0;
	private final double LIMITE_BLOQUEO = 50; // limite de pasos para considerar que un robot esta bloqueado
	private final double PI = 3.141592653589793;
	private final double DISTANCIA_DEFENSIVA = 0.03;  // distancia a la que un compañero marca a un oponente
	private static final Vec2 YO = new Vec2(0,0);  // Nuestra posicion en coordenadas egocentricas.

	public DJBTeam() {
	}

	/* Esto se llama cuando el match se realiza para inicializar las variables */
	public void configure() {
		/* Inicializar todas las variables: */
		tiempo = abstract_robot.getTime();

		// The side is fixed once at start from the sign of our goal's x.
		if (abstract_robot.getOurGoal(tiempo).x < 0.0)
			ladoCampo = -1;
		else
			ladoCampo = 1;

		mov = new Vec2(0.0, 0.0);

		estadoPartido     = 0;
		pos_anterior = new Vec2(0.0, 0.0);
	}

	/* Esto se llama para tomar cada paso. Dentro se actualiza la posición actual y se decide que rol usar 
	 * Los vectores que tengamos se mandan al robot para que este en movimiento */

	public int takeStep() {

		/* Actualizar las coordenadas actuales */
		actualizar_sensores();

		abstract_robot.getJustScored(tiempo);

		/* cada robot cumple un rol segun su numero y el estado del partido */

		/* Inicializar el ángulo: */
		double RandomHeading = 0.0;

		// Jugados cada uno de los robots
		if (this.mi_id == 0){
			// seguir logica del portero
			if (estadoPartido > 0) {
				portero();
			} else if (estadoPartido < 0) {
				portero();						
			} else {
				portero();
			}
		} else if (this.mi_id == 1){			
			// seguir logica del defensa
			if (estadoPartido > 0) {			
				defensaExtremo();	
			} else if (estadoPartido < 0) {
				defensaExtremo();	
			} else {
				defensa();
			}
		} else if (this.mi_id == 2){			
			// seguir logica del portero defensa o cubre portero
			if (estadoPartido > 0) {			
				porteroDefensa();	
			} else if (estadoPartido < 0) {
				cubrePortero();	
			} else {
				porteroDefensa();
			}
		} else if (this.mi_id == 3) {
			// seguir logica del delantero
			if (estadoPartido > 0) {			
				defensaExtremo();	
			} else if (estadoPartido < 0) {
				delantero();	
			} else {
				delantero();
			}
		} else {			
			// seguir logica del mediocampo
			if (estadoPartido > 0) {			
				medio();	
			} else if (estadoPartido < 0) {
				medio();	
			} else {
				medio();
			}
		}
						
		/* anti atorarse: contar los pasos que nos quedamos en el mismo sitio y 
		 * si son demasiados movernos en una direccion al azar */
		if ((Math.abs(pos_actual.x - pos_anterior.x) == 0)  && (Math.abs(pos_actual.y - pos_anterior.y) == 0)){
			contador_bloqueo++;
		} else {
			contador_bloqueo = 0;
		}

		// After 50 unmoved steps a random heading is used until step 100, when the count restarts.
		// Robot 4 is excluded.
		if ((contador_bloqueo > LIMITE_BLOQUEO) && (mi_id != 4)){
			// seguir la logica de anti atorarse, el medio no la requiere
			RandomHeading = Math.random()*2.0*PI;
			abstract_robot.setSteerHeading(tiempo, RandomHeading); 
			if (contador_bloqueo > LIMITE_BLOQUEO*2){
				// reiniciar el contador
				contador_bloqueo = 0;
			}
			abstract_robot.setDisplayString("STUCK");
		} else {
			abstract_robot.setSteerHeading(tiempo, mov.t);
		}
			
		/* fijar la velocidad: */
		abstract_robot.setSpeed(tiempo, velocidad);

		// Patear si queremos patear y podemos patear
		if (chutar && abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);


		// Guardar la posicion actual:
		pos_anterior = new Vec2(pos_actual.x, pos_actual.y);

		return (CSSTAT_OK);
	}


	/* Leer los sensores del robot */
	private void actualizar_sensores() {
	
		Vec2 temp =  new Vec2(0.0, 0.0);
		Vec2 cerca;

		tiempo = abstract_robot.getTime();
		mi_id = abstract_robot.getPlayerNumber(tiempo);
		balon = abstract_robot.getBall(tiempo);
		nuestra_porteria = abstract_robot.getOurGoal(tiempo);
		su_porteria = abstract_robot.getOpponentsGoal(tiempo);
		companeros = abstract_robot.getTeammates(tiempo);
		opponents = abstract_robot.getOpponents(tiempo);
		mas_cerca_compi = closest_to(YO, companeros);
		mas_cerca_oponente = closest_to(YO, opponents);

		cerca = closest_to(balon, companeros);

		// Copies through t and r so that sub() does not modify the teammate vector stored in the
		// array.
		temp.sett(cerca.t);
		temp.setr(cerca.r);
		temp.sub(balon);

		// temp is the distance from the closest teammate to the ball and balon.r is ours. We count
		// as closest only when strictly nearer. A tie goes to the teammate.
		if (temp.r > balon.r)
			mas_cerca_balon = YO;
		else
			mas_cerca_balon = cerca;

		rotation = abstract_robot.getSteerHeading(tiempo);

		/* reiniciar el movimiento y el pateo en cada paso */
		mov.sett(0.0);
		mov.setr(0.0);
		chutar = false;

		// Each goal changes the difference by one. It is read here every step, so the value
		// depends on getJustScored reporting a goal only once.
		if (abstract_robot.getJustScored(tiempo) == -1)
			estadoPartido --;
		else if (abstract_robot.getJustScored(tiempo) == 1)
			estadoPartido ++;

		pos_actual = abstract_robot.getPosition(tiempo);
	}

	/* Portero: si el balon esta hacia nuestro lado va por el y patea;
	 * si esta en el area se mueve lateralmente siguiendo el balon;
	 * si no, vuelve a la porteria. */

	private void portero() {
		abstract_robot.setDisplayString("Portero");

		if ((balon.x * ladoCampo) > 0.0) {

			mov.sett(balon.t);
			mov.setr(1.0);
			chutar = true;

		} else if ((Math.abs(nuestra_porteria.x) > RADIO_ROBOT*1.4) || (Math.abs(nuestra_porteria.y) > RADIO_ROBOT*4.25)) {
			mov.sett(nuestra_porteria.t);
			mov.setr(1.0);
		} else {

			if (balon.y > 0.0)
				mov.sety(7.0);
			else
				mov.sety(-7.0);

			mov.setx(ladoCampo);  // para que por ningun momento se voltee

			// We stop moving sideways once the ball is within 0.009 in y.
			if (Math.abs(balon.y) < (RADIO_ROBOT*0.15))
				mov.setr(0.0);
			else
				mov.setr(1.0);
		}

		velocidad = 1.0;

	}
		
	//	cubrir al portero con un segundo portero.
	private void porteroDefensa() {
		abstract_robot.setDisplayString("portero Defensa"); 

		Vec2 BalonRespectoPorteria = new Vec2(balon);
		BalonRespectoPorteria.sub(nuestra_porteria);
		
		// punto a distancia 0.32 de nuestra porteria en la linea hacia el balon
		double x = Math.sqrt((0.1024/(1+ Math.pow((BalonRespectoPorteria.y/BalonRespectoPorteria.x), 2)) ));
		// The sign puts the point on the field side of our goal. ladoCampo is +1 when our goal is
		// east, so x becomes negative.
		x = x * -ladoCampo;
		double y = x*BalonRespectoPorteria.y/BalonRespectoPorteria.x; 
	
		mov.setx(x);
		mov.sety(y);
		// Adds the goal position so mov goes from us to the target rather than from the goal to
		// the target.
		mov.add(nuestra_porteria);
		
		double h = Math.sqrt(mov.x*mov.x + mov.y*mov.y);

		 // Within 0.024 of the target we stop instead of oscillating around it.
		 if (h < RADIO_ROBOT*0.4)
		 	mov.setr(0.0);
		 else
		 	mov.setr(1.0);
		
		// If we are farther from our goal than the ball is, the ball has passed us, so we go
		// straight for it.
		if (nuestra_porteria.r > BalonRespectoPorteria.r){
			mov.sett(balon.t);
			mov.setr(1.0);
		}
		// Speed follows the length set above, which is 0 or 1.
		velocidad = mov.r;
	}

	//tecnica Cuellera al Portero.
	private void cubrePortero() {
		abstract_robot.setDisplayString("offside");
		Vec2 goalie = closest_to(su_porteria, opponents);

		// This modifies su_porteria in place. It is valid only because actualizar_sensores reads
		// it again on every step. The result is a point one robot radius (0.06) from their goalie,
		// toward their goal.
		su_porteria.sub(goalie);
		su_porteria.setr(RADIO_ROBOT);
		su_porteria.add(goalie);

		// mover a las posiciones del su_porteria relativo a su arquero, a un radio de robot de distancia
		// esto trata de ponerse junto al arquero contrario

		mov.sett(su_porteria.t);
		mov.setr(1.0);
		// This compares references. closest_to returns the array element itself, so this is false
		// when the goalie is also our nearest opponent. Collision avoidance is then skipped and we
		// stay pressed against it.
		if (goalie != mas_cerca_oponente)
			avoidcollision();

		velocidad = 1.0;
	}

	// si somos los mas cercanos al balon atacamos, si no nos ponemos detras del balon
	private void defensa() {
		abstract_robot.setDisplayString("defensa");

		Vec2 backup = new Vec2(0,0);
	
		// This comparison works because actualizar_sensores assigns the YO object itself when we
		// are closest.
		if (mas_cerca_balon == YO) {
			delantero();
		} else {
			backup.sett(balon.t);
			backup.setr(balon.r);
			// Moves the target 0.18 in x toward our own goal side, so the defender stays between
			// the ball and our goal.
			backup.setx(backup.x + RADIO_ROBOT*3*this.ladoCampo);
			get_behind(backup,su_porteria);
			avoidcollision();
		}

		velocidad = 1.0;
	}


	// siempre cerca del medio del campo
	// 	si hay balon dele	
	// 	si no, avanzar con avoid collision 
	private void medio(){
		abstract_robot.setDisplayString("centro");

		// Absolute target (ladoCampo*0.18, 0.03). Subtracting pos_actual turns it into a vector
		// from us. This replaces the mov object, so it must run before any other use of mov in
		// this step.
		mov = new Vec2((ladoCampo *RADIO_ROBOT*3),(RADIO_ROBOT/2)); // elegir metros
		mov.sub(pos_actual); // estoy ahí?	
		if (mas_cerca_balon == YO) {
			delantero();
		} else if	 (mov.r > RADIO_ROBOT*2){ 
			avoidcollision();
			velocidad = mov.r;
		}else {
			avoidcollision();
			// ponerse ahí
			mov.sett(pos_actual.t+PI);
			velocidad = 0.0;
		}

	}

	// ir detras del balon alineado con la porteria contraria
	// y patear si estamos cerca de ella
	void delantero() {

		abstract_robot.setDisplayString("Attack"); 

		mov = new Vec2 (balon.x, balon.y);
		Vec2 GoalSpot = new Vec2(su_porteria.x, su_porteria.y);

		// Aims at the part of their goal 0.18 off centre on our side of the field.
		if (pos_actual.y > 0.0) 
			GoalSpot.y += GOAL_WIDTH*0.45;
		if (pos_actual.y < 0.0)
			GoalSpot.y -=  GOAL_WIDTH*0.45;

		// Ball minus aim point, scaled to 0.06 and added to the ball, gives a spot just behind the
		// ball on the line toward the aim point.
		mov.sub(GoalSpot);
		mov.setr(RADIO_ROBOT);
		mov.add(balon);

		// We kick only within 1.0 of their goal.
		if (Math.abs(su_porteria.r) < KICK_DISTANCE){
			chutar = true;
		} else {
			chutar = false;
		}

		velocidad = 1.0;
	}

	// marcar al oponente libre mas cercano; si no hay ninguno, defender
	public void defensaExtremo() {
				
		if (mas_cerca_balon == YO) {
			delantero();
		} else {
			// Sentinel value: any real opponent is nearer than 99999. If x is still 99999
			// afterwards, no opponent was left unmarked.
			Vec2 Victim = new Vec2(99999,0);

			for( int i = 0; i < opponents.length; i++ )
				if (Undefended(opponents[i])) 
					if (opponents[i].r < Victim.r)
						Victim = opponents [i];

			if (Victim.x == 99999) {
				defensa();
			} else {
				abstract_robot.setDisplayString("defensa extremo"); 				
				mov.sett(Victim.t);
				mov.setr(Victim.r);
			}
		}			

		velocidad = 1.0;
	}
		
	// indica si ningun compañero marca al oponente
	boolean Undefended(Vec2 opponent){

		Vec2 AbsOpp = EgoToAbs(opponent);
		Vec2 AbsPos;
		Vec2 DiffPos;


		for( int i = 0; i < companeros.length; i++ ){
			AbsPos = EgoToAbs(companeros[i]);
			DiffPos = new Vec2(AbsOpp.x - AbsPos.x, AbsOpp.y - AbsPos.y);
			// An opponent counts as marked if a teammate's centre is within 2*0.06 + 0.03 = 0.15
			// of it.
			if (DiffPos.r < ((2*RADIO_ROBOT) + DISTANCIA_DEFENSIVA)){ // dejarle obstaculo de 3 cms
				return false;
			}
		}

		return true;
	}

	// convierte coordenadas egocentricas a absolutas
	Vec2 EgoToAbs(Vec2 EgoPos){
		
		Vec2 AbsPosition = new Vec2(EgoPos.x, EgoPos.y); // obtener posición relativa robot a mapa
		AbsPosition.add(pos_actual); // añadir posición del robot, para conocer posición absoluta
		return(AbsPosition);
	}

	// devuelve el objeto mas cercano al punto
	private Vec2 closest_to(Vec2 point, Vec2[] objects){

		// With an empty array this returns a fresh (0,0), meaning our own position, not null.
		double dist = 9999.0;
		Vec2 result = new Vec2(0.0,0.0);

		Vec2 temp = new Vec2(0.0,0.0);

		for (int xx=0; xx<objects.length; xx++){
			temp.sett(objects[xx].t);
			temp.setr(objects[xx].r);

			temp.sub(point);

			if (temp.r < dist){
				result = objects[xx];
				dist = temp.r;
			}
		}

		return result;
	}

	private void get_behind(Vec2 point, Vec2 orient){ 

		Vec2 behind_point = new Vec2(0.0,0.0);
		double behind = 0.0;

		double point_ladoCampo = 0.0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);
		
		// A negative radius reverses the vector, giving a point 0.108 past the ball on the side
		// away from orient.
		behind_point.setr((-RADIO_ROBOT*1.8));

		behind = Math.cos(Math.abs(point.t - behind_point.t));
	
		point_ladoCampo = Math.sin(Math.abs(point.t - behind_point.t));

		// When that point lies toward the ball, it is rotated 90 degrees so we circle around the
		// ball instead of pushing it the wrong way.
		if (behind > 0.0){

			if (point_ladoCampo > 0.0)
				behind_point.sett(behind_point.t+PI/2);

			else
				behind_point.sett(behind_point.t-PI/2);
		}

		mov.sett(point.t);
		mov.setr(point.r);
		mov.add(behind_point);
		mov.setr(1.0);

	}

	private boolean behind_point(Vec2 point, Vec2 orient){ 

		//18 grados..
		if(Math.abs(point.t - orient.t) < (PI/10))
			return true;

		return false;
	}

	private void avoidcollision() {
		// Teammates take priority over opponents. Either one within 0.084 makes us move straight
		// away from it at full length.
		if (mas_cerca_compi.r < RADIO_ROBOT*1.4){
			mov.setx(-mas_cerca_compi.x);
			mov.sety(-mas_cerca_compi.y);
			mov.setr(1.0);
		} else if (mas_cerca_oponente.r < RADIO_ROBOT*1.4){
			mov.setx(-mas_cerca_oponente.x);
			mov.sety(-mas_cerca_oponente.y);
			mov.setr(1.0);
		}
	}


}
