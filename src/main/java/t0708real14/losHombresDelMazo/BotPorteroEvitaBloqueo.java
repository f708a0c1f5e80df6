package t0708real14.losHombresDelMazo;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Goalkeeper that stands on the line from its goal to the ball at distance 0.32 from the goal,
 * since 0.32 squared is 0.1024.
 */
public class BotPorteroEvitaBloqueo extends StateBot{
	
	public BotPorteroEvitaBloqueo(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("EvitaBloqueo");
		Vec2 resultado = new Vec2(0,0);
		Vec2 BalonRespectoPorteria = new Vec2(coach.posPelota);
		BalonRespectoPorteria.sub(coach.miPorteria);		
		//Recta que une la pelota con la porteria
		double x = Math.sqrt(0.1024/(1+Math.pow(BalonRespectoPorteria.y/BalonRespectoPorteria.x,2)));
		// The sign taken from -miCampo places the point on the field side of the goal.
		x = x*-coach.miCampo;
		double y = x*BalonRespectoPorteria.y/BalonRespectoPorteria.x;
		resultado.setx(x);
		resultado.sety(y);
		//Desdoblamiento del Vector
		resultado.add(coach.miPorteria);
		//Comprobacion de si estoy demasiado cerca de la posicion
		double h = Math.sqrt(resultado.x*resultado.x+resultado.y*resultado.y);
		if(h < coach.RADIO_BOT*0.4)
			resultado.setr(0.0);
		else
			resultado.setr(1.0);
		//Si la pelota esta mas cerca de la porteria que yo, ir a por el balon
		if(coach.miPorteria.r > BalonRespectoPorteria.r){
			resultado.sett(coach.posPelota.t);
			resultado.setr(1.0);
		}
		avoidcollision(resultado);
		//Movimiento hacia el objetivo
		coach.getBot().setSteerHeading(coach.tiempo_actual, resultado.t);
		coach.getBot().setSpeed(coach.tiempo_actual, resultado.r);	
	}
	
}
