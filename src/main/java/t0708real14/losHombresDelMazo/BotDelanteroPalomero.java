/*
 * Chooses a forward's move from the half the ball is in and whether this bot holds it. In its own
 * half it clears the ball or returns to a spot; in the rival half it drives the ball or chases it.
 * Results go only into coach.mover.
 */
package t0708real14.losHombresDelMazo;

import EDU.gatech.cc.is.util.Vec2;

public class BotDelanteroPalomero extends StateBot{
	
	public BotDelanteroPalomero(){
	}
	
	public void takeStep(){
		// Bot position plus the relative ball vector gives the ball in field coordinates; own half
		// means x < 0 when miCampo is -1 and x >= 0 when it is 1.
		Vec2 balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
		balonRespectoOrigen.add(coach.posPelota);
		//Pelota en mi campo?
		if(balonRespectoOrigen.x < 0 && coach.miCampo==-1){
			if(tengoPelota())
				sacarPelota();
			else{
				// Mover becomes (0,-0.3) minus MI_POSICION; its r stays that distance, so 0.5 away
				// gives r 0.5.
				Vec2 centro = new Vec2(0,-0.3);
				centro.sub(coach.MI_POSICION);
				coach.mover = centro;
				// Within 0.01, stop and face π/2 rather than steer along a near-zero vector.
				if(coach.mover.r < 0.01){
					coach.mover.r=0;
					coach.mover.t = Math.PI/2;
				}
			}
		}
		//Pelota en el campo Rival?
		else if(balonRespectoOrigen.x >= 0 && coach.miCampo==-1){
			if(tengoPelota()){
				System.out.println("Vamos a conducir la pelota");
				conducirBalon();
			}
			else{
				coach.mover.sett(coach.posPelota.t);
				coach.mover.setr(1.0);
			}
		}
		//Pelota en el campo Rival?
		else if(balonRespectoOrigen.x < 0 && coach.miCampo==1){
			if(tengoPelota())
				conducirBalon();
			else{
				coach.mover.sett(coach.posPelota.t);
				coach.mover.setr(1.0);
			}
		}
		//Pelota en mi campo?
		else if(balonRespectoOrigen.x >= 0 && coach.miCampo==1){
			if(tengoPelota())
				sacarPelota();
			else{
				Vec2 centro = new Vec2(0,-0.3);
				centro.sub(coach.MI_POSICION);
				coach.mover = centro;
				if(coach.mover.r < 0.01){
					coach.mover.r=0;
					coach.mover.t = Math.PI/2;
				}
				else 
					coach.mover.r = 1.0;
			}
		}
	
	}
	
}
