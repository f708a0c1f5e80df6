/*
 * Midfielder behaviour without cases: each step refreshes the ball vector, lets play_medioCentro
 * write a desired vector into the shared direccion field, then steers along its angle at a speed
 * equal to its length and kicks whenever a shot is available. play_medioCentro goes for the
 * opponents' goal when holding the ball and for the ball when near it. Otherwise it moves to a
 * point offset from the robot's mirrored position, then checks for collisions.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class MedioCentro implements Comportamiento {
	Vec2 pelota;
	Vec2 direccion = new Vec2(0,0);
	int contador=0;

	@Override
	public int TakeStep(SocSmall abstract_robot) {
		Utilidades u=new Utilidades(abstract_robot);

		//LA POSICION DE LA PELOTA ESTA EN r Y t
		pelota=u.getBall();
		play_medioCentro(abstract_robot,u);
		abstract_robot.setSteerHeading(u.getCurr_time(), direccion.t);
		// Speed is the vector's length: 1 after get_behind or a collision dodge, but the raw goal
		// or ball distance in the other two branches.
		abstract_robot.setSpeed(u.getCurr_time(), direccion.r);
		if(u.tengoTiro()){
			abstract_robot.kick(u.getCurr_time());
		}
		return(0);
	}

	@Override
	public String imprimirNombre() {
		return "MedioCentro";
	}

	private void play_medioCentro(SocSmall abstract_robot,Utilidades u) {
		Vec2 center = new Vec2(0,0);
		center = abstract_robot.getPosition(u.getCurr_time());
		// Negating the length points the vector the opposite way, so a position at (0.5, 0)
		// becomes (-0.5, 0).
		center.setr(-center.r);

		//Tengo el balón y yo soy el MedioCentro
		if(u.tengoElBalon()){
			direccion.setx(u.theirgoal.x);
			direccion.sety(u.theirgoal.y);
			//Estoy cerca del balón
		}else if(u.estaCercanoAlBalon(abstract_robot.getPosition(u.getCurr_time()))){
			direccion.setx(pelota.x);
			direccion.sety(pelota.y);
			direccion.sett(pelota.t);

		} else{
			get_behind(center,u.theirgoal,u);
			avoidcollision(u);
		}
	}

	private void avoidcollision(Utilidades u) {
		// The threshold is 0.06*1.4 = 0.084; a teammate that close takes precedence over an
		// opponent, and the new direction points straight away from it at length 1.
		if(u.compañeroMasCercano().r<0.06*1.4){		
			direccion.setx(-u.compañeroMasCercano().x);
			direccion.sety(-u.compañeroMasCercano().y);
			direccion.setr(1);
		}else if(u.oponenteMasCercano().r<0.06*1.4){		
			direccion.setx(-u.oponenteMasCercano().x);
			direccion.sety(-u.oponenteMasCercano().y);
			direccion.setr(1);
		}
	}

	private void get_behind(Vec2 point, Vec2 orient,Utilidades u) {
		Vec2 behind_point = new Vec2(-10,0); /* initialized for debugging */
		double behind = -10;
		double point_side = -10;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);

		// orient minus point, after which a negative length of 0.06*1.8 = 0.108 reverses it,
		// leaving a short step pointing back from orient as seen from point.
		behind_point.sub(point);
		behind_point.setr(-0.06*1.8);
		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs((point.t- behind_point.t)));
		// The else belongs to the inner if, so when behind <= 0 no sideways turn is made.
		if (behind > 0) 
			if (point_side > 0)
				/* robot is < 90 degrees off so go to one side */
				behind_point.sett(behind_point.t+Math.PI/2);
			else
				behind_point.sett(behind_point.t-Math.PI/2);
		direccion.sett(point.t);
		direccion.setr(point.r);
		direccion.add(behind_point);
		// The length is forced to 1, which TakeStep then uses as the speed.
		direccion.setr(1);
	}
}
