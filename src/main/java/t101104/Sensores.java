/*
 * Cached snapshot of what one robot senses: refresh copies ball, teammates, opponents, both goals
 * and position from WorldAPI, and derives ball and robot velocity as the change since the previous
 * refresh. The other methods read only this cache, so their answers reflect the last refresh.
 * Before any refresh, the ball and goals sit at 999999 and the position is null. Helpers build
 * points around the ball and turn velocities into angles in (−π, π], shifted by π when our goal
 * has positive x.
 */
package t101104;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public final class Sensores {
	
	
		private WorldAPI abstract_robot;
		private long timestamp;
		private Vec2 pelota;
		private Vec2 miporteria;
		private Vec2 suporteria;
		private Vec2[] compis;
		private Vec2[] enemigos;
		private Vec2 miPosicion;
		/**
		 * Robot displacement between the last two refresh calls.
		 */
		double velx;
		double vely;
		private double posantx, posanty;
		/**
		 * Ball displacement between the last two refresh calls.
		 */
		double pvelx;
		double pvely;
		private double pposantx, pposanty;
		
		Sensores(WorldAPI A){
			abstract_robot = A;
			pelota = new Vec2(999999,999999);
			miporteria = new Vec2(999999,999999);
			suporteria = new Vec2(999999,999999);
			compis = new Vec2[1];
			compis[0] = new Vec2(999999,999999);
			enemigos = new Vec2[1];
			enemigos[0] = new Vec2(999999,999999);
		}
			
		
		void refresh(){
			// The old ball coordinates must be read before pelota is replaced, or pvelx and pvely
			// would compare the new ball with itself.
			pposantx = pelota.x;
			pposanty = pelota.y;
			pelota = abstract_robot.getBall();
			pvelx = pelota.x - pposantx;
			pvely = pelota.y - pposanty;
			compis = abstract_robot.getTeammates();
			enemigos = abstract_robot.getOpponents();
			miporteria = abstract_robot.getOurGoal();
			suporteria = abstract_robot.getOpponentsGoal();
			miPosicion = abstract_robot.getPosition();
			// On the first refresh posantx and posanty are still 0, so the velocity equals the
			// position itself.
			velx = getPosicion().x - posantx;
			vely = getPosicion().y - posanty;
			posantx = getPosicion().x;
			posanty = getPosicion().y;
		}
		
		public Vec2 getPosicion(){
			return miPosicion;
		}
		
		public Vec2 getVelPelota(){
			return new Vec2(pvelx,pvely);
		}
		
		public long getTimestamp(){
			return timestamp;
		}
		
		public Vec2 getPelota(){
			return pelota;
		}
		
		public boolean enNuestroCampo(){
			if(Tools.distancia(pelota, miporteria) < Tools.distancia(pelota, suporteria))
				return true;
			return false;
		}
		
		public Vec2 getMiporteria(){
			return miporteria;
		}
		
		public Vec2 getMiporteriaTop(){
			return new Vec2(miporteria.x,miporteria.y+Tools.TAM_PORTERIA/2);
		}
		
		public Vec2 getMiporteriaBottom(){
			return new Vec2(miporteria.x,miporteria.y-Tools.TAM_PORTERIA/2);
		}
		
		/**
		 * Returns a clone, so callers such as direccionRespectoOpponentGoal can normalize it
		 * without changing the cached goal.
		 */
		public Vec2 getSuporteria(){
			return (Vec2)suporteria.clone();
		}
		
		public Vec2 getSuporteriaTop(){
			return new Vec2(suporteria.x,suporteria.y+Tools.TAM_PORTERIA/2);
		}
		
		public Vec2 getSuporteriaBottom(){
			return new Vec2(suporteria.x,suporteria.y-Tools.TAM_PORTERIA/2);
		}
		
		public Vec2[] getCompis(){
			return compis;
		}
		
		public Vec2[] getEnemigos(){
			return enemigos;
		}
		
		public boolean soyIzquierdo(){
			if(miporteria.x < 0) 
				return true;
			return false;
		}
		
		public boolean soyDerecho(){
			if(miporteria.x > 0)
				return true;
			return false;
		}
		
		public Vec2[] getAmigosEnemigos(){
			return Tools.union(compis, enemigos);
		}
		
		public boolean estoyEnParteSuperior(){
			if(miPosicion.y > 0.1) return true;
			else return false;
		}
		
		public boolean estoyEnParteInferior(){
			return !estoyEnParteSuperior();
		}
		
		public Vec2 detrasPelota(){
			return detrasPelota(getSuporteria());
		}
		
		public Vec2 delantePelota(){
			return delantePelota(getSuporteria());
		}
		
		public Vec2 detrasPelota(Vec2 punto){
			Vec2 p2 = (Vec2) getPelota().clone();
			
			p2.sub(punto);
			p2.setr(0.06);
			p2.add(getPelota());
			
			return p2;
		}
		
		public Vec2 delantePelota(Vec2 punto){
			Vec2 p2 = (Vec2) getPelota().clone();
			
			p2.sub(punto);
			p2.setr(-0.06);
			p2.add(getPelota());
			
			return p2;
		}
		
		public Vec2 nortePelota(){
			Vec2 p2 = new Vec2(getPelota().x, getPelota().y+abstract_robot.getPlayerRadius()*2.5);
			
			return p2;
		}
		
		public Vec2 surPelota(){
			Vec2 p2 = new Vec2(getPelota().x, getPelota().y-abstract_robot.getPlayerRadius()*2.5);
			
			return p2;
		}

		public double direccionRespectoOpponentGoal(){
			Vec2 vel = new Vec2(velx,vely);
			vel.normalize(1.0);
			Vec2 port = getSuporteria();
	  		port.normalize(1.0);
	  		port.add(vel);
	  		double result;
	  		
	  		// Angle in [0, 2π) from the quadrant of port, with 0 for a zero vector; it is then
	  		// shifted by π on the right side and mapped into (−π, π].
	  		if(port.x == 0){ 
	  		    if (port.y > 0) result = Math.PI/2;
	  		    else if (port.y < 0) result = 3*Math.PI/2;
	  		    else result = 0;
	  		} else if (port.x > 0){
	  			if(port.y >= 0 ) 
	  				result = Math.atan(port.y/port.x); 
	  			else 
	  				result = Math.atan(port.y/port.x) + 2*Math.PI;
	  		}else
	  			result = Math.atan(port.y/port.x) + Math.PI;
	  		
	  		if(soyDerecho()){
	  			result += Math.PI;
	  			result %= 2*Math.PI;
	  		}
	  		if(result > Math.PI)
  				result -= 2*Math.PI;
	  		return result;
		}
		
		/**
		 * Same angle rule applied to the robot velocity: velx 0 and vely −1 give 3π/2, which
		 * becomes −π/2 on the left side and π/2 on the right side.
		 */
		public double direccionJugador(){		
			  		double result;
			  		 
			 		if(velx == 0){ 
			  		    if (vely > 0) result = Math.PI/2;
			  		    else if (vely < 0) result = 3*Math.PI/2;
			  		    else result = 0;
			  		} else if (velx > 0){
			  			if(vely >= 0 ) 
			  				result = Math.atan(vely/velx); 
			  			else 
			  				result = Math.atan(vely/velx) + 2*Math.PI;
			  		}else
			  			result = Math.atan(vely/velx) + Math.PI;
			  		
			  		if(soyDerecho()){
			  			result += Math.PI;
			  			result %= 2*Math.PI;
			  		}
			  		if(result > Math.PI)
			  			result -= 2*Math.PI;
			  		return result;
				
		}
		
		/**
		 * Index of the opponent with the smallest r; 0 when the array is empty or no r is under
		 * 9999.
		 */
		public int enemigoMasCercano(){
			double dist = 9999;
			int ret = 0;
			for(int i=0;i<enemigos.length;i++)
				if(enemigos[i].r < dist){
					ret = i;
					dist = enemigos[i].r;
				}
			return ret;
		}
	}
