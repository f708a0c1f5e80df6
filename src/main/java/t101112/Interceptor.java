/*
 * Steers a Bravo or Charlie player onto the ball deep in its own half, estimating ball motion from
 * a reading refreshed every third step.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Interceptor implements State {
	/**
	 * The step count and stored ball reading persist across calls and advance only in the
	 * intercepting branch.
	 */
	private int cont = 0;
	private Vec2 ini;
	
	public String dameEstado(){
		return "Interceptando";
	}
	
	public int takeStep(WorldAPI worldAPI, Role rol, String ant){
		
		if (worldAPI.goalkeeperBlocked() && rol instanceof Bravo)
			((Bravo)rol).cambiarEstado("Cubriendo");
		
		if (!((worldAPI.getBall().x)*worldAPI.getFieldSide() > 0.0))
			if (rol instanceof Bravo)
				((Bravo)rol).cambiarEstado("Recolocando"); 
			else
				((Charlie)rol).cambiarEstado("Recolocando"); 
		
		if (worldAPI.blocked() || worldAPI.teammateBlocking())
			if (rol instanceof Bravo)
				((Bravo)rol).cambiarEstado("Bloqueado");
			else
				((Charlie)rol).cambiarEstado("Bloqueado");
		
		// Bravo keeps intercepting up to x times side of 0, Charlie only below -0.3.
		if (worldAPI.getPosition().x*worldAPI.getFieldSide() > -0.3) {
			if (rol instanceof Charlie)
				((Charlie) rol).cambiarEstado("Volviendo");
			else if (worldAPI.getPosition().x*worldAPI.getFieldSide() > 0.0)
				((Bravo) rol).cambiarEstado("Volviendo");
		}
		else{
			
			// sample the ball position every third step
			if(cont%3 == 0){
				// The ball is sampled when cont is 0, 3, 6 and so on; on those steps fin is read
				// in the same step, so the difference is normally zero and the player heads
				// straight at the ball.
				ini = worldAPI.getBall();
				cont++;
			}
			else{
				cont ++;
			}
			Vec2 fin = worldAPI.getBall();
			
			// Example: ini.r 0.5 and fin.r 0.44 give -0.02, negative as the ball comes nearer.
			double velocidadBalon = (fin.r - ini.r)/3.0;
			double angTrayectoria = fin.t-ini.t;
			double aob = Math.PI - (angTrayectoria - worldAPI.getBall().t);
			
			if(velocidadBalon == 0.0){
				worldAPI.setSteerHeading(worldAPI.getBall().t);
				worldAPI.setSpeed(1.0);
			}
			else{
				double anguloDef = Math.sin(aob)/velocidadBalon;
				
				System.out.println(velocidadBalon);
				System.out.println(anguloDef);
				worldAPI.setSteerHeading(anguloDef);
				worldAPI.setSpeed(1.0);
				if(worldAPI.getBall().r-worldAPI.getPlayerRadius()<0.02){
					if (rol instanceof Bravo)
						((Bravo)rol).cambiarEstado("Contraatacando");
					else
						((Charlie)rol).cambiarEstado("Volviendo");
				}
			}
		}
		
		return 0;
	}

}
