package t0708real14.losHombresDelMazo;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Free defender that chases the ball in its own half and otherwise heads back toward the origin,
 * with half chosen by miCampo.
 */
public class BotDefensaLibero extends StateBot{
	
	public BotDefensaLibero(){
	}
	
	/**
	 * Estrategia Defensiva Libre
	 */
	public void takeStep(){
		coach.getBot().setDisplayString("Libero");
		// Adding the relative ball vector to the bot position gives the ball in field coordinates,
		// and all four branches use it to judge which half the ball is in.
		Vec2 balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
		balonRespectoOrigen.add(coach.posPelota);
		//Pelota en mi campo?
		if(balonRespectoOrigen.x < 0 && coach.miCampo==-1){
			if(tengoPelota()){
				conducePelotaLibero();
				avoidcollision();
			}
			else{
				coach.mover.sett(coach.posPelota.t);
				coach.mover.setr(1.0);
			}
		}
		//Pelota en el campo Rival?
		else if(balonRespectoOrigen.x >= 0 && coach.miCampo==-1){
			if(tengoPelota()){
				conducePelotaLibero();
				avoidcollision();
			}
			else{
				Vec2 posBot = coach.getBot().getPosition(coach.tiempo_actual);
				// Negating the bot position makes the move vector point back toward the field
				// origin.
				coach.mover.setx(-1.0 * posBot.x);
				coach.mover.sety(-1.0 * posBot.y);
				coach.mover.setr(1.0);
			}
		}
		//Pelota en el campo Rival?
		else if(balonRespectoOrigen.x <= 0 && coach.miCampo==1){
			if(tengoPelota()){
				conducePelotaLibero();	
				avoidcollision();
			}
			else{
				Vec2 posBot = coach.getBot().getPosition(coach.tiempo_actual);
				coach.mover.setx(-1.0 * posBot.x);
				coach.mover.sety(-1.0 * posBot.y);
				coach.mover.setr(1.0);
			}
		}
		//Pelota en mi campo?
		else if(balonRespectoOrigen.x > 0 && coach.miCampo==1){
			if(tengoPelota()){
				conducePelotaLibero();	
				avoidcollision();
			}
			else{
				coach.mover.sett(coach.posPelota.t);
				coach.mover.setr(1.0);
			}
		}
		
		coach.getBot().setSteerHeading(coach.tiempo_actual, coach.mover.t);
		// Speed is always 1 here, so the r set on mover in the branches does not affect this call.
		coach.getBot().setSpeed(coach.tiempo_actual, 1 );
	}
	
	private void conducePelotaLibero(){
		//Comprobacion de si tengo el balon en una posicion favorable y mirando a la porteria contraria
		if(behind_point(coach.posPelota, coach.suPorteria)){
			// This is the angle between the ball direction and the direction opposite their goal,
			// and its sign chooses which side to steer around by 0.8 rad scaled by miCampo.
			double anguloDiferencia = coach.posPelota.t-coach.suPorteria.t-Math.PI;
			if(anguloDiferencia >= 0){
				coach.mover.sett(coach.suPorteria.t  + -0.8*coach.miCampo);
				coach.mover.setr(1.0);
			}else{
				coach.mover.sett(coach.suPorteria.t - -0.8*coach.miCampo);
				coach.mover.setr(1.0);
			}
		}else{
			double angulo = coach.posPelota.t;
			Vec2 resultado = new Vec2();
			// With the ball at a bearing between 0 and pi, it offsets by -0.876 rad times miCampo;
			// otherwise by the opposite sign, always at speed 0.89.
			if(angulo >= 0 && angulo <= Math.PI){
				resultado.t = coach.posPelota.t +(-0.876*coach.miCampo);
				resultado.r= 0.89;
				coach.mover=resultado;
			}else{
				resultado.t = coach.posPelota.t -(-0.876 *coach.miCampo);
				resultado.r= 0.89;
				coach.mover=resultado;
				// This early return skips the kick check, so the bot only kicks when the ball
				// bearing is between 0 and pi or it is behind the ball.
				return;
			}	
		}
		//Chutar si la pelota esta cerca
		double h = Math.abs(coach.posPelota.r);
		if(h<0.6){
			coach.chutar=true;
		}
		coach.getBot().setDisplayString("Libero");
	}
}
