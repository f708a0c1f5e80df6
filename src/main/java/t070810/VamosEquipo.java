package t070810;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/** VamosEquipo - Gana!
 */
public class VamosEquipo extends ControlSystemSS {

	private long curr_time,mynum;
	private double rotation;
	private Vec2 move, ball, ourgoal, theirgoal, teammates[], opponents[], closest_team, closest_opp, closest_to_ball, oponente_cerca_bola;
	private boolean disparo;
	// Equipo para el que juega el jugador
	private static int SIDE;
	// Posición actual del jugador
	private Vec2 ME = new Vec2(0.0, 0.0);
	
	// estado actual del jugador
	private int estadoActual = -1;
	
	// indica si hay linea de tiro hacia la porteria contraria
	private boolean puedoDisparar = false;
	
	
	/* 		CONSTANTES    */

	// radio aproximado del jugador
	private final double ROBOT_RADIUS = 0.06;
	// radio aproximado de la pelota
	private final double BALL_RADIUS = 0.01;
	// umbral para saber que estamos cerca de la pelota
	private final double CLOSENESS = 0.05;
	// Distancia que ocupa el estado de defensa desde el centro de la porteria
	private final double DEFENSE_RADIUS = 0.2;
	// Tamaño aproximado de la porteria
	private final double GOAL_WIDTH = 0.42;
	// rango de distancia en la que podremos pegar al balon
	private final double KICK_DISTANCE = 1.0;
	// distancia mínima al balón a la que se puede decir que otro robot lo defiende, hay que despejar.
	private final double DEFENDED_DISTANCE = 0.03;
	// MARCADOR DEL JUEGO
	private static int[] marcador = new int[2];
	
	
	/************ objetivo del jugador en función de estado ************/
	/**
	 * indica al robot que determine su siguiente aptitud
	 */
	private void calculaSiguienteEstado(int nuevoEstado){
		// se actualiza el estado
		if(nuevoEstado !=  estadoActual){
			estadoActual = nuevoEstado;
		}

		// States 3 and 5 both run the same side-attack behaviour; unknown values, including the
		// initial -1, leave move unchanged.
		switch (estadoActual) {
		case 1:
			actitudPortero();
			break;
		case 2:
			defensaCubrePorteria();
			break;
		case 3:
			actitudLateralAtaque();
			break;
		case 4:
			objetivoMarcar();
			break;
		case 5:
			actitudLateralAtaque();
			break;
		case 6:
			mantenerEnCentro();
			break;
		case 7:
			mantenerDistanciaIzq();
			break;
		case 8:
			mantenerDistanciaDer();
			break;

		default:
			break;
		}
	}
	/** 
	 * PORTERO estado ofensivo: buscar pelota, PORTERO Defensivo: ponerse
	 * delante del primitivo rango y en la linea vertical de la pelota, moverse
	 * a distancia maxima de 20 (0.2) metros desde el centro de la porteria PORTERO
	 * defiende o busca / evita la pelota segun corresponda
	 */
    private void actitudPortero() {
    	// Distancia de la pelota a nuestra porteria
    	Vec2 temp = new Vec2(ball);
    	// temp becomes the ball position relative to our goal; its x sign times SIDE tells how far
    	// upfield the ball is.
    	temp.sub(ourgoal);
    	// En caso de que la pelota se encuentre lejos de nuestra porteria.
    	if( temp.x * SIDE < -.4 )
    	{
    		abstract_robot.setDisplayString("POR - Defensa!");
    		// Placed 0.2 out from our goal along the ball direction, then aligned with the ball's
    		// height.
    		temp.setr(.2);
    		temp.add(ourgoal);
    		temp.sety(ball.y);
    		move = new Vec2(temp);
    		
        	// Si la pelota esta delante y cerca, ir a por ella
            if (detrasDe(ball, theirgoal) && ball.r < GOAL_WIDTH) {
        		move.sett(ball.t);
        		move.setr(ball.r);
        		disparo = false;
        		abstract_robot.setDisplayString("POR - Busco bola!");
        	}
        	// En caso de tener la pelota
        	else if (tengoPelota()) {
        		move.t = theirgoal.t;
        		abstract_robot.setDisplayString("POR - Despeje!");
        		if (abstract_robot.canKick(curr_time)) {
        			abstract_robot.kick(curr_time);						
        		}
        	}
    	} 
    	else 
    	{
        	if (temp.r > .2)
        	{
        		abstract_robot.setDisplayString("No bloquearas!");
        		// Step back toward a 0.2 ring around the goal, capped at 0.2 per step; e.g. temp.r
        		// 0.5 gives 0.2, temp.r 0.3 gives 0.1.
        		temp.setr(Math.min(temp.r - .2, .2));
				temp.add(ourgoal);
        		move = new Vec2(temp);
        	} else {
        		abstract_robot.setDisplayString("Portero - Defendiendo");
        		
    			double x = ourgoal.x;
    			double y = ball.y;
    			double yPor = ME.y;
    		
    			// se mueve con la pelota, siempre dentro de los límites de la porteria.
    			if(yPor > .26){
    				// Past about 0.26 from centre the keeper is sent to the opposite side instead
    				// of following the ball, keeping it inside the goal mouth.
    				y = -.2;
    			}	
    			else if(yPor < -.26){
    				y = .2;
    			}

    			move.setx(x);
    			move.sety(y);
    			disparo = false;
    			
    			// Stops only when the ball's y is within 0.009 of the goal axis; otherwise it
    			// moves at length 1.0.
    			if (Math.abs(ball.y) < .9 * BALL_RADIUS)
    			{
    				move.setr(0.0);
    			} else {
        			move.setr(1.0);
    			}
        	}
    	}

    }
    
    /**
     *  Cubre el centro de la defensa i evita poner el balon dentro de la porteria propia.
     */
	private void defensaCubrePorteria(){
		double yDefensa = ME.y;
		double y = ball.y;
		// en caso de que tengamos la pelota
		if(tengoPelota() && ! pelotaEnNuestroCampo(ball))
		{
			abstract_robot.setDisplayString("DEF - Intento despeje!");
			// Kicks without checking canKick, unlike the keeper and takeStep.
			abstract_robot.kick(curr_time);
		}
		else if(pelotaEnNuestroCampo(ball)){
			// en caso de que este detras de la pelota.
			if (detrasDe(ball, theirgoal))
			{
				abstract_robot.setDisplayString("DEF - La despejo!");
				move.sett(ball.t);
				move.setr(ball.r);
				disparo = false;
			} 
			// en caso de que no, me sitúo para poder despejar
			else {
				abstract_robot.setDisplayString("DEF - Me mantengo !");
				// en esta situacion hay que asegurarse de no ir a por la pelota
				// se calcula como situarse de manera que despeje hacia nuestro campo contrario.
				mantener_detras(ball, theirgoal);				
				evitarColision();
			}	
		}
		// en caso de que el balón no esté en nuestro campo.
		else 
		{
			abstract_robot.setDisplayString("DEF -Defendiendo!");
			// si el defensa se sale por arriba, bajar
			if(yDefensa > .51){
				// Beyond 0.51 in y the defender is pushed back across instead of tracking the
				// ball.
				y = -.2;
			}
			// si se sale por abajo, subir.
			else if(yDefensa < -.51){
				y = .2;
			}
			//en otro caso, seguir la altura de la pelota.
			move.sety(y);
			// Holds a line 0.8 out from our goal toward the field, using SIDE for direction.
			move.setx(ourgoal.x - .8*SIDE  );
			
		}
		
		// Runs on every branch, so a close robot can override any target set above, including the
		// chase branch.
		evitarColision();
	}
	
	/**
	 * se mueve a 1 m de la pelota, justo por detrás de la liona centrándose en
	 * la pelota lateral izquierda
	 */
	private void mantenerDistanciaIzq() {
		move.sett(ball.t);
		move.setr(1);
		disparo = false;
		abstract_robot.setDisplayString("L mantengo distancia!");
		// Aims a quarter turn from the closest-to-ball bearing, rotated by SIDE; the right-hand
		// version subtracts it instead.
		move.sett( closest_to_ball.t + (Math.PI / 2) * SIDE);
		move.sub(ME);
		evitarColision();
	}

	/**
	 * Mover al lado derecho mientras se mantiene la distancia entre nosotros y la
	 * pelota
	 */
	private void mantenerDistanciaDer() {
		move.sett(ball.t);
		move.setr(1);
		disparo = false;
		abstract_robot.setDisplayString("L mantengo distancia!");
		move.sett( closest_to_ball.t - (Math.PI / 2) * SIDE);
		move.sub(ME);
		evitarColision();
	}
	
	
	
	/**
     * objetivo de los delanteros sin la pelota:
     *  -Acompañar al compañero mas cercano a la pelota manteniendo la distancia
     *  ó
     *  -mantenerse adelantado a la pelota conforme ésta se mueve dentro de la semilinea
     *  del campo del oponente
     */
	private void objetivoMarcar(){

		// Reference comparison: true only when closest_to_ball is the same Vec2 object picked from
		// teammates.
		if (closest_to_ball == closest_team)
		{
			move = new Vec2(closest_to_ball);
    		disparo = false;
    		abstract_robot.setDisplayString("DEL mantengo dist!");
    		// Fixed offsets from the teammate nearest the ball, mirrored by SIDE.
    		move.setx(move.x + 3.5999999999999996 * SIDE);
    		move.sety(move.y + 1.92 * SIDE);
    		evitarColision();
		}
		else if (detrasDe(ball, theirgoal) && ball.r < 0.24 )
		{
			abstract_robot.setDisplayString("DEL -la tengo!");
			move = new Vec2(ataqueDirigido());
		}	
		else
		{
			abstract_robot.setDisplayString("DEL -detras de bola!");
			mantener_detras(ball, theirgoal);
			evitarColision();
		}
	}
	
	
	/**
	 * ejecutas lo necesario para mantener la pelota en el rango de salto 
	 * único asegurandote de no empezar a ir por ella,de primeras el jugador es 
	 * quién conseguirá detectar si se puede meter gol
	 */
    private void correConLaPelota() {
		if (closest_to_ball == closest_opp)
    		{
    			abstract_robot.setDisplayString("L en un rival");
    			move = new Vec2(ball);
    			disparo=false;
    		}
    		else if (detrasDe(ball, theirgoal) && ball.r < 0.24) 
    		{
    			// Si la pelota es alcanzable, ir a por ella
        		abstract_robot.setDisplayString("L - A la porteria");
        		disparo = false;
        		move = new Vec2(ataqueDirigido());
        	} 
    		else 
    		{
    			// en otro caso, seguiremos corriendo hasta estar en la situación adecuada
    			abstract_robot.setDisplayString("L-busco bola!");
    			mantener_detras(ball, theirgoal);
    			evitarColision();
    			disparo = false;
    		}
    	}
    
    /**
     * realiza la función de conducir la pelota en caso de tenerla o bien para mantenerse posicionado
     * si esta detras de la pelota, la van a ir cambiando estos enfoques
     */
     public Vec2 ataqueDirigido(){
	    	Vec2 objetivo;
	    	
	    	disparo = false;
	    	Vec2 suPorteria = new Vec2(abstract_robot.getOpponentsGoal(curr_time));

    		// comprobamos si la podemos preparar para disparar.
	    	if(puedoDisparar && Math.abs(suPorteria.r) < 1.0){
	    		disparo = true;
	    		Vec2 ball = new Vec2(abstract_robot.getBall(curr_time));
	    		puedoDisparar =false;
	    	}
	    	else{
	    		disparo = false;
	    	}
	    	
	    	// si no podemos disparar, vamos a por la bola
	    	if(!disparo){
	    		objetivo = new Vec2(abstract_robot.getBall(curr_time));
	    	    Vec2 suPorteria2 = new Vec2(abstract_robot.getOpponentsGoal(curr_time));
	    	    if (ME.y > 0) {
	    	    	// Aims 0.189 off the goal centre toward our own side of the y axis; at exactly
	    	    	// y 0 the centre is used.
	    	    	suPorteria2.y += .189;
	    	    }
	    	    if (ME.y < 0) {
	    	    	suPorteria2.y -= .189;
	    	    }
	        	objetivo.sub(suPorteria2);
	        	// Target is ROBOT_RADIUS behind the ball on the goal-to-ball line, so the robot
	        	// gets behind it before pushing.
	        	objetivo.setr(ROBOT_RADIUS);
	        	objetivo.add(abstract_robot.getBall(curr_time));
	    		
	        	
	        	// publicamos vectores hacia los postes
	    	    Vec2 posteArriba = new Vec2(0.0, 0.2);
	    	    Vec2 posteAbajo = new Vec2(0.0, -0.2);
	    	    posteArriba.add(suPorteria);
	    	    posteAbajo.add(suPorteria);
	    	    Vec2 aux = new Vec2(abstract_robot.getBall(curr_time));
	    	    
	    	    // si estamos en campo contrario
	    	    if(suPorteria.x > 0){
	    	    	// predeterminados
	    	    	if(posteAbajo.t > Math.PI/2){
	    	    		// Angles above pi/2 are shifted down so the post and ball angles compare
	    	    		// without a wraparound jump.
	    	    		posteAbajo.t -= 2*Math.PI;
	    	    	}
	    	    	if(aux.t > Math.PI/2){
	    	    		aux.t -= 2*Math.PI;
	    	    	}
	    	    	if(posteArriba.t > Math.PI/2){
	    	    		posteArriba.t -= 2*Math.PI;
	    	    	}
	    	    	// Si queremos disparar a gol sin peligro, aux.t tiene que estar entre posteArriba.t -SEGURIDAD y  posteAbajo.t + SEGURIDAD
	    	    	puedoDisparar = aux.t < posteArriba.t - .1 && aux.t > posteAbajo.t +.1;
	    	    }
	    	    // en caso de que estemos en campo propio
	    	    else{
	    	    	// de 0 a 2pi
	    	    	if(posteAbajo.t < 0){
	    	    		// Here angles are moved to 0 to 2pi, since facing the other way the posts
	    	    		// straddle pi.
	    	    		posteAbajo.t += 2*Math.PI;
	    	    	}
	    	    	if(aux.t < 0){
	    	    		aux.t += 2*Math.PI;
	    	    	}
	    	    	if(posteArriba.t < 0){
	    	    		posteArriba.t += 2*Math.PI;
	    	    	}

        	    	// Si queremos disparar a gol sin peligro, aux.t tiene que estar entre posteAbajo.t + SEGURIDAD y posteArriba.t -SEGURIDAD
        	    	puedoDisparar = aux.t > posteArriba.t + .1 && aux.t < posteAbajo.t - .1;
	    	    
	    	    }
	    	    
	    	}
	    	else{
	    		objetivo = new Vec2(abstract_robot.getBall(curr_time));
	    	}
    		return objetivo;
    }
     /**
		 * mueve al jugador para hacer posible los pases
		 */
	private void actitudLateralAtaque() {
		correConLaPelota();
	}
	
    private void mantenerEnCentro(){
		abstract_robot.setDisplayString("Delantero Manteniendo!");
		double yDel = ME.y;
		double y = ball.y;
		double x = theirgoal.x;
		// si el delantero se sale por arriba, bajar
		if(yDel > .56){
			y = -.5;
		}
		// si se sale por abajo, subir
		else if(yDel < -.56){
			y = .5;
		}
		//en otro caso, seguir la altura de la pelota
		move.setx(x + .7 * SIDE);
		move.sety(y);
		disparo = false;
		evitarColision();
    }

    // Funciones auxiliares

    
    /**
     * comprueba si estas lo suficientemente cerca como para tener la pelo
     */
	private boolean cercaDePelota(Vec2 yo) {
		Vec2 temp = new Vec2(yo.x,yo.y);
		temp.sub(ball);
		// Any distance up to 0.12 counts as near, wider than CLOSENESS.
		if (temp.r > 0.12) return false;
		else return true;
	}
	
	/**
	 * comprueba si estamos detras
	 */
	private boolean detrasDe(Vec2 objeto, Vec2 referencia) {
		// Raw difference of angles with no wrap, so bearings either side of +-pi fail this test
		// though nearly aligned.
		if ( Math.abs( objeto.t - referencia.t) < (Math.PI / 10) ){
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * comprueva si estamos detrás de la pelota, esta función sustituye a la anterior
	 * @IMPORTANTE EL LADO DEL EQ CONTRARIO CUENTA COMO DETRÁS, asi nos aseguraremos
	 * de fallar menos
	 */
	private boolean detrasPelota(){
		if(SIDE == -1){
			// First requires the ball further toward the opponents than ME, using SIDE for
			// direction.
			if(ball.x <= ME.x){
				abstract_robot.setDisplayString("No estoy detras!");
				return false;
			}
		} else {
			if(ball.x >= ME.x){
				abstract_robot.setDisplayString("No estoy detras!");
				return false;
			}
		}
		
        // publicamos vectores hacia los postes
        Vec2 posteSuperior = new Vec2(theirgoal.x, theirgoal.y + .21);
        Vec2 posteInferior = new Vec2(theirgoal.x, theirgoal.y - .21);
        posteSuperior.sub(ME);
        posteInferior.sub(ME);

        // Calcular ángulos relativos de los vectores suponiendo porterías horizontales.
        double rel_top = normalizar_zero( posteSuperior.t - ball.t );
        double rel_bot = normalizar_zero( posteInferior.t - ball.t );

        // True when the ball's bearing falls between the two post bearings, i.e. the ball lies on
        // a line toward their goal.
        return entre(0, rel_top, rel_bot);
	}
	
	private boolean tengoPelota(){
		if (!cercaDePelota(ME)) return false;
		if (!detrasPelota()) return false;
		return true;
	}
	
	private void actualizaMarcador(){
		
		// getJustScored is called twice; both calls use the same curr_time.
		if(abstract_robot.getJustScored(curr_time) == 1){
			marcador[0]++;
		}
		else if(abstract_robot.getJustScored(curr_time) == -1){
			marcador[1]++;
		}
	}
	
	/** Dice cuanto vamos ganando/perdiendo*/
	private int difGoles(){
		// The -1 start is always overwritten.
		int diferencia = -1;
		if(SIDE ==-1){
			diferencia = marcador[0] - marcador[1];
		}
		else{
			diferencia = marcador[1] - marcador[0];
		}
		return diferencia;
	}
	
	
	/**
	 * cambia el objetivo para mover al robot, este se apartara de inmediato en caso de estar cerca 
	 * mediante un intento.
	 */
	private void evitarColision() {
		// Threshold is 0.084, 0.7 of two robot radii; the teammate is checked first, so it wins
		// when both are close.
		if(closest_team.r < 2*ROBOT_RADIUS*.7){
			abstract_robot.setDisplayString("Evitando bloqueo - COMPI");
			// Moves directly away from the nearby robot.
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
		}
		else if(closest_opp.r < 2*ROBOT_RADIUS*.7){
			abstract_robot.setDisplayString("Evitando bloqueo - rival");
			move.setx(-closest_opp.x);
			move.sety(-closest_opp.y);
		}
	}
	
	
	// Funciones principales
    
    
    /** 
     * Primero conseguimos el tiempo actual y el lado al cual juega el
     * jugador.
     */
    public void configure () {
		curr_time = abstract_robot.getTime();
		// Set once here; takeStep does not recompute SIDE.
		if(abstract_robot.getOurGoal(curr_time).x < 0){
			SIDE = -1;
		} 
		else {
			SIDE = 1;
		}

		move = new Vec2(0.0, 0.0);
    }
    
	/** estado portero
	 */
	public int  portero(){

		int index=1;
		return index;
	}

	public int lateralIzquierdo(){
		
		int index=-1;
		
		// Differs from lateralDerecho, which accepts either condition; here both must hold.
		if (closest_to_ball != ME && 
				closest_to_ball == closest_team &&
				closest_team.r < 0.4) {
			index = 7;
		} else {
			index = 3;
		}

		return index;
	}
	public int lateralDerecho(){
		
		int index=-1;
		
		if (closest_to_ball != ME && 
				(closest_to_ball == closest_team ||
						closest_team.r < 0.4)) {
			index = 8;
		} else {
			index = 5;
		}

		return index;
	}
	public int delantero(){
		
		int index=-1;
		
		if (pelotaEnNuestroCampo(ball)){
			index = 6;
		} else {
			index = 4;
		}
		
		return index;
	}
	public int defensa(){
		int index=0;
		
		index = 2;	
		return index;
	}

    
    /**
     * En cada ciclo elige el estado segun el numero de jugador y aplica el movimiento resultante
     */
    public int takeStep ()
    {
    	// Result is discarded; this call has no effect.
    	difGoles();
    	
		//actualizar datos para la orden de movimiento
    	int index=-1;
    	
    	
		actualizar();
		
		// Player numbers 3 and any other unlisted value fall through to the striker role.
		if(mynum == 0){
			abstract_robot.setDisplayString("Portero");
			index=portero();
			calculaSiguienteEstado(index);
		}else if(mynum == 1){
			abstract_robot.setDisplayString("Defensa");
			index=defensa();
			calculaSiguienteEstado(index);
		}else if(mynum == 2){
			abstract_robot.setDisplayString("Lateral Izquierdo");
			index = lateralIzquierdo();
			calculaSiguienteEstado(index);
		}else if(mynum == 4){
			abstract_robot.setDisplayString("Lateral Derecho");
			index = lateralDerecho();
			calculaSiguienteEstado(index);
		}else {
			abstract_robot.setDisplayString("Delantero");
			index = delantero();
			calculaSiguienteEstado(index);
		}
		
		// Only the heading of move is used; speed is always 1.0.
		abstract_robot.setSteerHeading(curr_time, move.t );
		abstract_robot.setSpeed(curr_time, 1.0 );
	
		if (disparo)
			if (abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);
		
		return CSSTAT_OK;
    }
    
    /** ActualizA el estado global del motor de acción especial mente cada ciclo
     * */
    private void actualizar() {
    	Vec2 temp = new Vec2(0.0,0.0);
    
		curr_time = abstract_robot.getTime();
		mynum = abstract_robot.getPlayerNumber(curr_time);
		
		ME = abstract_robot.getPosition(curr_time);
		ball = abstract_robot.getBall(curr_time);
		
		ourgoal =  abstract_robot.getOurGoal(curr_time);
		theirgoal =  abstract_robot.getOpponentsGoal(curr_time);

		teammates = abstract_robot.getTeammates(curr_time);
		opponents  = abstract_robot.getOpponents(curr_time);

		closest_team = closest_to(ME, teammates);
		closest_opp = closest_to(ME, opponents);
		oponente_cerca_bola =  closest_to(ball, opponents);
		// Nearest teammate to the ball; ME is not in teammates, so it is compared separately
		// below.
		Vec2 closest = closest_to(ball, teammates);
		
		actualizaMarcador();

		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);
		
		// If that teammate is farther from the ball than we are, we count as nearest;
		// closest_to_ball is then ME by reference.
		if (temp.r > ball.r)	{
			closest_to_ball = ME;
		} else {
			closest_to_ball = closest;
		}
			

		rotation = abstract_robot.getSteerHeading(curr_time);
    	disparo = false;
	}
    
    private Vec2 closest_to ( Vec2 point, Vec2[] objects )
    {
    	// With an empty array the result is the zero vector, which callers then treat as a robot
    	// at distance 0.
    	double dist = 9999.0;
    	Vec2 result = new Vec2(0.0,0.0);
    	Vec2 temp = new Vec2(0.0,0.0);
    	    	
    	for (int i=0; i<objects.length; i++) {
    		temp.sett( objects[i].t );
    		temp.setr( objects[i].r );
    		temp.sub(point);
    		if ( temp.r < dist ) {
    			// Stores the array element itself, so reference checks such as closest_to_ball ==
    			// closest_team hold.
    			result = objects[i];
    			dist = temp.r;
    		}
    	}
    	
    	return result;
    }

    private void mantener_detras(Vec2 point, Vec2 orient) {
    	Vec2 behind_point = new Vec2(0.0,0.0);
    	double behind = 0.0;
    	double point_side = 0.0;
    	
    	behind_point.sett(orient.t);
    	behind_point.setr(orient.r);
    	
    	behind_point.sub(point);
    	// A negative length flips the vector: behind_point points from the ball away from the
    	// target, 0.108 long.
    	behind_point.setr( -0.108 );
    	
    	behind = Math.cos(Math.abs(point.t-behind_point.t));
        point_side = Math.sin(Math.abs(point.t-behind_point.t));
        
        // When we are on the near side, sidestep a quarter turn so the path goes around the ball
        // instead of pushing it backward.
        if (behind > 0.0)
        	if (point_side > 0.0) behind_point.sett(behind_point.t + Math.PI/2);
        	else behind_point.sett(behind_point.t - Math.PI/2);

        move.sett(point.t);
        move.setr(point.r);
        move.add(behind_point);
    	disparo = false;
        // Only the heading matters for steering, so length is normalised to 1.0.
        move.setr(1.0);
    }
    
    private boolean entre(double a, double b, double c){
    	
    	boolean asf = a <= Math.max(b,c) && a >= Math.min(b,c);
    	
    	if(asf){
    		abstract_robot.setDisplayString("Si estoy detras");
    	}
    	else{
    		abstract_robot.setDisplayString("No estoy detras");
    	}
        return asf;
        
    }
    
    /**
     * Normaliza un ángulo al intervalo [-pi, pi].
     */
    private double normalizar_zero(double t) {
    	while (t > Math.PI) t -= 2*Math.PI;
    	while (t < -Math.PI) t += 2*Math.PI;
    	return t;
    }
    
    /**
     * Saber si un elemento esta en nuestro campo
     */
    public boolean pelotaEnNuestroCampo(Vec2 elemento){
        Vec2 ball_abs;
    	int direction=1;
    	boolean nuestro_campo=true;
    	
    	if(abstract_robot.getOpponentsGoal(curr_time).x < abstract_robot.getOurGoal(curr_time).x){
    		direction=-1;
    	}
    	
    	ball_abs = new Vec2(elemento.x, elemento.y);
        // Adds our position to turn the relative vector into field coordinates.
        ball_abs.add( abstract_robot.getPosition(curr_time) );
        
        // Exactly on the centre line counts as the opponents' half.
        if( ball_abs.x * direction < 0.0 ) {
        	nuestro_campo= true;
        } else {
        	nuestro_campo = false;
        }
        return nuestro_campo;
    }

}
