/*
 * Steers toward a heading derived from the opponent nearest the ball; speed is not set here.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Invisible extends Role{
	
	public int configure(){
		worldAPI.setDisplayString("RobarBalon");
		return 0;
	}
	
	public void gameOver(){}
	
	public int takeStep(){
		Vec2 balon = worldAPI.getBall();
		Vec2 [] oponentes = worldAPI.getOpponents();
		
		// dist is rebuilt from the ball after each opponent because sub changes it in place.
		Vec2 dist = new Vec2(balon);
		double distancia = 999.0;
		Vec2 masCercano = null;
		
		// find the opponent closest to the ball
		for(int i=0;i<oponentes.length; i++){
			dist.sub(oponentes[i]);
			if(Math.abs(dist.r) < distancia){
				distancia = dist.r;
				masCercano = oponentes[i];
			}
			dist = new Vec2(balon);
		}
	
		// With no opponents masCercano stays null and no heading is set.
		if (masCercano != null) {	
			Vec2 trayectoria = new Vec2 (masCercano);
			trayectoria.sub(balon);
			
			double angulo = 0;
			angulo = trayectoria.angle(masCercano) - Math.PI;
			angulo += masCercano.t;
			
			worldAPI.setSteerHeading(angulo);
		}
		return 0;
	}
	
}
