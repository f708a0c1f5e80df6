package t101108.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101108.TeamManager.CatenaccioTeamManager;

import teams.rolebased.Role;

/**
 * Role de Casillas, portero.
 */
public class Casillas extends Role {
	
	private final int Esperando = 1;
	private final int Activo = 2;
	private final int Descolocado = 3;
	private Vec2 PorteroSpot = new Vec2(0,0);
	private int lado;
	
	/**
	 * Método que reemplaza al constructor para configurar opcionalmente los parámetros
	 * de los behaviors.
	 * @return - un 0 simbolizando el fin de la configuración.
	 */
	public int configure (){
		worldAPI.setDisplayString("Casillas");
		if ( worldAPI.getOurGoal().x < 0 ) lado = -1;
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
		// l is the ball's distance from our goal. It is 0 when the ball sits on the goal point,
		// which makes y/l below undefined.
		double l = Math.sqrt(x*x + y*y);
		double alpha = Math.asin(y/l);
		PorteroSpot.setx (worldAPI.getOurGoal().x - lado*Math.min(0.25,l)*Math.cos(alpha));
		PorteroSpot.sety(worldAPI.getOurGoal().y + Math.min(0.25,l)*Math.sin(alpha));
		int state = Esperando;
		
		// Counted as out of position when more than 0.05 from the guard spot. The Activo test
		// below overrides this.
		if (PorteroSpot.r > 0.05) state = Descolocado;
		if (PorteroSpot.r <= 0.25 && worldAPI.getBall().r < 0.4 && worldAPI.getBall().x*lado < 0) state = Activo;
		
		if (state == Esperando){
			worldAPI.setSteerHeading (worldAPI.getBall().t);
			worldAPI.setSpeed (0);
		} // portero espera que el balon se le acerque
		else if (state == Activo){
			worldAPI.setSteerHeading (worldAPI.getBall().t);
			worldAPI.setSpeed (1);
			if (worldAPI.canKick() && 
				((CatenaccioTeamManager) worldAPI.getTeamManager()).isLookingFront(worldAPI.getSteerHeading(),lado) )
				worldAPI.kick();
		} // portero se mueve hacia el balon y lo patea
		else if (state == Descolocado)
		{
			worldAPI.setSteerHeading (PorteroSpot.t);
			worldAPI.setSpeed(0.6);
		}
		
		// Collision avoidance runs after the heading and speed are set, so it gets the last say on
		// this step.
		if (worldAPI.blocked())
			worldAPI.avoidCollisions();
		
		return 0; 
	} //end takeStep
	
} //end class
