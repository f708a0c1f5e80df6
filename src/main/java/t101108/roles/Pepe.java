package t101108.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101108.TeamManager.CatenaccioTeamManager;

import teams.rolebased.Role;

/**
 * Role de Pepe, defensor.
 */
public class Pepe extends Role {

	final int Esperando = 1;
	final int Activo = 2;
	final int Descolocado = 3;
	private int state = -1;
	private int lado;
	private Vec2 PepeSpot = new Vec2(0,0);
	
	/**
	 * Método que reemplaza al constructor para configurar opcionalmente los parámetros
	 * de los behaviors.
	 * @return - un 0 simbolizando el fin de la configuración.
	 */
	public int configure (){
		worldAPI.setDisplayString("Pepe");
		if (worldAPI.getOurGoal().x < 0) lado = -1;
		else lado = 1;
		return 0;
	} //end configure
	
	public void gameOver(){ } 
	
	/**
	 * Paso simple de trancisión del role de calidad baja.
	 * @return - un 0 simbolizando la terminación del paso.
	 */
	public int takeStep(){
		
		double x = worldAPI.getOurGoal().x - worldAPI.getBall().x;
		double y = worldAPI.getBall().y - worldAPI.getOurGoal().y;
		double l = Math.sqrt(x*x + y*y);
		// Same guard-spot geometry as Casillas, but with a 0.75 radius so the defender stands
		// farther out.
		double alpha = Math.asin(y/l);
		PepeSpot.setx (worldAPI.getOurGoal().x - lado*Math.min(0.75,l)*Math.cos(alpha));
		PepeSpot.sety(worldAPI.getOurGoal().y + Math.min(0.75,l)*Math.sin(alpha));
		state = Esperando;
		
		// The Activo test also requires us to be closer to our goal than the ball is, so we only
		// step in from the goal side.
		if (PepeSpot.r>0.05) state = Descolocado;
		if (PepeSpot.r<=0.25 && worldAPI.getBall().r < 0.3 && ((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(new Vec2(0,0),worldAPI.getOurGoal())
			<
			((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOurGoal())) state = Activo;
		
		if (state == Esperando){
			worldAPI.setSteerHeading (worldAPI.getBall().t);
			worldAPI.setSpeed (0);
		}
		
		else if (state == Activo){
			worldAPI.setSteerHeading (worldAPI.getBall().t);
			worldAPI.setSpeed (1);
			if (worldAPI.canKick() && 
				((CatenaccioTeamManager) worldAPI.getTeamManager()).isLookingFront(worldAPI.getSteerHeading(),lado) )
				worldAPI.kick();
		}
		if (state == Descolocado)
		{
			worldAPI.setSteerHeading (PepeSpot.t);
			if (PepeSpot.r > 0.1) worldAPI.setSpeed(1);
			else worldAPI.setSpeed(0.7);
			// Stops when the ball is within 0.1 on the side where ball.x*lado > 0.
			if (worldAPI.getBall().x*lado > 0 && worldAPI.getBall().r < 0.1) worldAPI.setSpeed(0);
		}
		
		if(worldAPI.blocked())
			worldAPI.avoidCollisions();
		return 0;
	} //end takeStep
	
} //end class
