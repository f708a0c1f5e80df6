package t101107.FSM.Defender;

import EDU.gatech.cc.is.util.Vec2;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

/**
 * State in which this defender acts as a second keeper, placing itself next to our goalkeeper near
 * our goal line.
 */
public class SegundoPortero extends State {

	/***
	 * Algoritmo que hace posicionarse al defensa encima del portero
	 */
	@Override
	public int takeStep(WorldAPI wa) {
		
		wa.setDisplayString("SegundoPortero");
		this.nombre = Estado.SegundoPortero;
		wa.avoidCollisions();
		
		//calculamos nuestra posición y la de la portería sumándole nuestra coordenada.
		Vec2 yo = wa.getPosition();
		// The goal vector is relative to this robot, so adding our own position gives the goal in
		// field coordinates.
		Vec2 miPorteria = wa.getOurGoal();
		miPorteria.add(yo);
		
		//nos movemos hacia la línea de gol
		muevete(wa, miPorteria);
		
		//definimos una constante grande
		double distancia = 100;
		
		//se definen e inicializan las variables a utilizar
		double x = 0;
		double y = 0;
		
		Vec2 posPortero;
		Vec2 posvI;
		Vec2 posvI2;
		Vec2 mates [];

		mates = wa.getTeammates();

		//visitamos las posiciones de nuestro equipo
		for (int i = 0; i < 4; i++){
			posvI = mates[i];
			// A copy is kept because sub() below changes posvI, which is the same object as the
			// teammates array entry.
			posvI2 = new Vec2(mates [i]);
			posvI.sub(wa.getOurGoal());
			
			//elegimos de las posiciones visitadas, aquella que tenga menor coordenada r, ésta será la posición del portero
			if (distancia>posvI.r){
				// Keeps the teammate closest to our goal, taken as the keeper. The start value of
				// 100 means any teammate closer than 100 replaces it; if none does, x and y stay
				// at 0.
				distancia=posvI.r;
				x = posvI2.x;
				y = posvI2.y;
			}    //end if
		}     //end for

		//definimos la posición del portero
		posPortero = new Vec2 (x,y);
		// Turns the keeper's relative position into field coordinates, like the goal above.
		posPortero.add(wa.getPosition());

		//En caso de colisionar con el contrario, movemos el segundo portero para desbloquearnos
		if (wa.blocked() && wa.opponentBlocking())
		{
		// Turning a quarter turn at full speed sideslips an opponent that blocks us.
		wa.setSteerHeading(wa.getSteerHeading() + Math.PI / 2);
		wa.setSpeed(1);
		}


		//En caso de que estemos jugando hacia la derecha
		if (wa.getFieldSide() == 1){
			// si aún no estamos junto a nuestra portería, nos dirigimos hacia ella
			if (wa.getPosition().x >  - 1.37 + wa.getPlayerRadius() * 2){
				//el jugador está en busca y captura
				wa.setSteerHeading(Math.PI);
				wa.setSpeed(1);
			}
			//nos movemos para quedarnos en nuestra zona y no entrar más allá
			else{
				// Ball in field coordinates, used below to test it against the goal mouth band of
				// -0.25 to 0.25 in y.
				Vec2 posBall = wa.getBall();
				double alfa=posBall.t;
				Vec2 enPorteria = wa.getBall();
				enPorteria.add(wa.getPosition());

				//Si el balón entra en la línea de portería, no lo evitamos y vamos a por él
				if (((-0.25<enPorteria.y) && (enPorteria.y<0.25))  ||
						((0.25<enPorteria.y) && wa.getPosition().y<0.25) ||
						(enPorteria.y<-0.25 && (wa.getPosition ().y>-0.25)))
				{
					// The sign of the ball angle picks whether to slide up or down along the goal
					// line. A ball dead ahead (0) faces back to PI.
					if (alfa>0) {wa.setSteerHeading(wa.getFieldSide() * Math.PI / 2);}
					else if (alfa<0) {wa.setSteerHeading(-1 * wa.getFieldSide() * Math.PI / 2);}
					else {wa.setSteerHeading(Math.PI);}
					//el portero se queda cerca de su compañero, no se aleja excesivamente, está dos radios por delante
					if (wa.getPosition().y < posPortero.y + 2 * wa.getPlayerRadius() ){wa.setSpeed(1);
					}else {wa.setSpeed(0);}	 
				}
				//va hacia abajo para quedarse cerca de la línea de portería
				else if (wa.getPosition ().y > 0.25){wa.setSteerHeading(-1 * wa.getFieldSide() * Math.PI / 2);wa.setSpeed(1);}
				else if (wa.getPosition ().y < -0.25)		{wa.setSteerHeading(wa.getFieldSide() * Math.PI / 2);wa.setSpeed(1);}
				else {wa.setSteerHeading(Math.PI);wa.setSpeed(0);}
			}
		}

		//En caso de que estemos jugando hacia la izquierda
		else{
			//si aún no estamos junto a nuestra portería, nos dirigimos hacia ella
			if (wa.getPosition().x <  1.37 - wa.getPlayerRadius() * 2){
				//el 2 está en busca y captura
				wa.setSteerHeading(0);
				wa.setSpeed(1);
			}
			//nos desplazamos para quedarnos dentro de nuestra zona y no entrar más allá
			else{
				Vec2 posBall = wa.getBall();

				//nos alineamos en el eje x con el balón
				double alfa=posBall.t;
				Vec2 enPorteria = wa.getBall();
				enPorteria.add(wa.getPosition());

				//Si el balón entra en la línea de portería, no lo evitamos y vamos a por él
				if (((-0.25 < enPorteria.y) && (enPorteria.y < 0.25))  || 
 				    ((0.25< enPorteria.y) && wa.getPosition().y < 0.25) ||
				    (enPorteria.y < -0.25  && (wa.getPosition ().y > -0.25)))
				{
					//vamos hacia el eje
					wa.setSteerHeading(0);
					// Steers just under a quarter turn toward the ball's side, so a little forward
					// motion stays mixed in.
					if (alfa>0)
					{wa.setSteerHeading( 1.5607963267948965);} //ángulo algo menor que PI/2
					else if (alfa<0) {wa.setSteerHeading(- 1.5607963267948965);}
					//el portero se queda cerca de su compañero, no se aleja excesivamente, está dos radios por delante
					if (wa.getPosition().y < posPortero.y + 2 * wa.getPlayerRadius() ){wa.setSpeed(1);
					}else {wa.setSpeed(0);}	 
				}
				//va hacia abajo para quedarse cerca de la línea de portería
				else if (wa.getPosition ().y > 0.25){wa.setSteerHeading( - 1.5607963267948965);wa.setSpeed(1);}
				else if (wa.getPosition ().y < -0.25){wa.setSteerHeading( 1.5607963267948965);wa.setSpeed(1);}
				else {wa.setSteerHeading(0);wa.setSpeed(0);}

			}
		}

		// Si podemos pateamos. Si estamos jugando a la derecha y la pelota
		// esta en nuestro lado golpeamos, si estamos jugando a la izquierda
		// y la pelota está en nuestro lado también golpeamos.
		if (wa.canKick()) {    //si podemos golpear

			if (wa.getFieldSide() == 1 && wa.getBall().t < Math.PI && wa.getBall().t > -Math.PI){
				wa.kick();
			}
			if (wa.canKick()) {
				if (wa.getFieldSide() == -1 && wa.getBall().t > -Math.PI  && wa.getBall().t < Math.PI){
					wa.kick();
				}
			}
		}

		//definimos el estado para finalizar
		sigEstado(wa);
		// sigEstado picks the next state; the return value is always 0.
		return 0;
	}
}
