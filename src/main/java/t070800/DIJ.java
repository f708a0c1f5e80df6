package t070800;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Every target built in TakeStep is a vector relative to the robot, because getBall and the goal
 * getters return egocentric positions and setSteerHeading only uses the angle of vectorFinal.
 */
public class DIJ extends ControlSystemSS{
	public void Configure() {
		abstract_robot.setBaseSpeed(0.6);
	}
	
	
	public int TakeStep() {
		Vec2 vectorFinal = new Vec2(0, 0); // vector de posicion
		Vec2 vectorPosicion = new Vec2(abstract_robot.getPosition((long) -1)); // coordenadas del jugador
		long tiempoActual = abstract_robot.getTime(); // tiempo en el momento
		Vec2 pelota = abstract_robot.getBall(tiempoActual); // coordenadas de la pelota
		Vec2 porteria = abstract_robot.getOurGoal(tiempoActual); // coordenadas de nuestra puerta
		Vec2 meta = abstract_robot.getOpponentsGoal(tiempoActual); // coordenadas de la puerta contraria
		// vectorGol is a point 0.06 beyond the ball on the side away from the opponents' goal, so
		// heading there approaches the ball from behind and pushes it toward their goal.
		Vec2 vectorGol = new Vec2(pelota.x, pelota.y); // vector gol
		vectorGol.sub(meta); // restar a las coordenadas de la pelota la posicion de la meta contraria
		vectorGol.setr(0.06); // establecer la  escala
		vectorGol.add(pelota); // sumar el vector a la pelota
		Vec2 vectorPase = new Vec2(pelota.x, pelota.y); // se crea el vector de pase a partir de las coordenadas de la pelota
		vectorPase.sub(meta); // se le resta la posicion de la meta contraria
		// Five times the same offset puts the passing spot 0.3 behind the ball on the same line,
		// far enough back to line up a push.
		vectorPase.setr(0.06*5); // se establece la escala
		vectorPase.add(pelota); // se suma el vector a la pelota (punto donde hay q colocarse p pasar)
		Vec2 centroCampo = new Vec2(-0.2, 0); // se coloca un punto -0.2 en el eje de las X
		// vectorPosicion is absolute and porteria is relative, so their sum is the absolute x of
		// our goal; its sign picks which half-field point, 0.2 or -0.2, this player defends.
		if (vectorPosicion.x+porteria.x>0) // si la cordenada X del jugador + la puerta es mayor de 0
			centroCampo.setx(0.2); // coloca centro de campo en la posicion 0.2 en X
		centroCampo.sub(vectorPosicion); // se le resta la posicion del jugador
		// southspot is 0.38125 below the passing spot, a lower lane kept by player 2.
		Vec2 southspot = new Vec2(vectorPase.x, vectorPase.y-.38125); //se crea un vector con las coordenadas X de la posicion de pase - 0.38125 en Y
		double y = pelota.y; // se inicializa y como las coordenadas Y de la pelota
		// The goalkeeper follows the ball's y only while it is on the opposite side of the robot's
		// own y band; if both are on the same side beyond 0.1 it recentres at y = 0.
		if (pelota.y > 0 && vectorPosicion.y > 0.1) // si pelota en positivas de Y y posicion tambien Y>0.1...
			y = 0; // se pone Y a 0
		else if (pelota.y < 0 && vectorPosicion.y < -0.1) // sino si pelota en Y negativas y posicion tambien...
			y = 0; // se pone Y a 0
		Vec2 vectorPortero = new Vec2(porteria.x, y); // vector del portero con las coordenadas X de nuestra puerta y la Y calculada
		// todo esto son posibles posiciones de referencia para cada uno de los jugadores del equipo
		
		int numeroJugador = abstract_robot.getPlayerNumber(tiempoActual); // numero de jugador actual
		// lejos is the same 0.3 used for the passing offset, reused as the distance at which
		// players 1 and 2 switch from holding their spot to chasing the ball.
		double lejos = 0.06*5;
		if (numeroJugador == 0) { // portero
			if (pelota.r > 0.35) // portero va a lo mio y espera a q se acerque a 0.35
				vectorFinal = vectorPortero; //se le pone la posicion al vector final a ir
			else
				vectorFinal = vectorGol; // demasiado cerca: va a por la pelota
		} else if (numeroJugador == 1) {
			if (pelota.r > lejos)
				vectorFinal = centroCampo; // se va pa su zona y la defiende
			else
				vectorFinal = vectorGol; // a arrasar con todo
		} else if (numeroJugador == 2) {
			if (pelota.r > lejos)
				vectorFinal = southspot; // se va pa su zona y la defiende
			else
				vectorFinal = vectorGol; // va a por la pelota
		} else if (numeroJugador == 4) {
			vectorFinal = vectorGol; // va siempre a por la pelota
		} else if (numeroJugador == 3) {
			vectorFinal = vectorGol; // va siempre a por la pelota
		}	
		
		// Speed is always set to 1, so the only thing each role changes is the heading.
		abstract_robot.setSteerHeading(tiempoActual, vectorFinal.t); // establece la direccion de movimiento del jugador al vector final que se ha generado
		abstract_robot.setSpeed(tiempoActual, 1); // velocidad de jugador
		// meta, relative to the robot, is tested inside a 0.5 by 0.2 box; kicking only when close to
		// the opponents' goal avoids wasting the ball mid-field.
		if ((abstract_robot.canKick(tiempoActual)) && (Math.abs(meta.x) < 0.5) && (Math.abs(meta.y) < 0.2) ) // si puedo meter gol...
			abstract_robot.kick(tiempoActual); // pues a tiro que vamos p'alante
				
		return 0;
	}
}
