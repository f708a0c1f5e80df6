package t101108.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101108.TeamManager.CatenaccioTeamManager;

import teams.rolebased.Role;

/**
 * Role de Anelka, extremo.
 */
public class Anelka extends Role {
	
	private final int Espera  = 1;
	private final int Activo = 2;
	private Vec2 DriblandoSpot = new Vec2(0,0);
	private Vec2 AnelkaEsperaSpot = new Vec2(0,0);
	private int state = -1;
	private int lado;
	
	/**
	 * Método que reemplaza al constructor para configurar opcionalmente los parámetros
	 * de los behaviors.
	 * @return - un 0 simbolizando el fin de la configuración.
	 */
	public int configure (){
		worldAPI.setDisplayString("Anelka");
		lado = 0;
		// Since positions are relative to the robot, a negative goal x means our goal lies toward
		// negative x from us.
		if (worldAPI.getOurGoal().x < 0 ) lado = -1;
		else lado = 1;
		return 0;
	} //end configure
	
	public void gameOver(){ } 
	
	/**
	 * Paso simple de trancisión del role de calidad baja.
	 * @return - un 0 simbolizando la terminación del paso.
	 */
	public int takeStep(){
	 	
		// The dribble target stands 0.9 from us, offset 30 degrees from the ball's angle. The
		// offset side depends on whether the ball is above or below us.
		DriblandoSpot.setr(0.9);
		
		if (worldAPI.getBall().y < 0) DriblandoSpot.sett(worldAPI.getBall().t + Math.PI/6*lado);
		else DriblandoSpot.sett(worldAPI.getBall().t - Math.PI/6*lado);
		// Adds a further 0.1 rad nudge toward the side of the opponents' goal.
		if ( worldAPI.getOpponentsGoal().y < 0) DriblandoSpot.sett(DriblandoSpot.t + 0.1*lado);
		else DriblandoSpot.sett(DriblandoSpot.t - 0.1*lado);
 		AnelkaEsperaSpot.sett(worldAPI.getOurGoal().t);
		
		
		// estados
		if  ( ((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOpponentsGoal())
			  <=((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOurGoal()) ||
			  worldAPI.getBall().x*lado < 0)
		{
			// Active when the ball is at least as close to their goal as to ours, or lies on the
			// side given by ball.x*lado < 0.
			state = Activo;
		}
		else state = Espera;
		
		// ejecutar los estados
		if (state == Activo)
		{
			worldAPI.setSteerHeading(DriblandoSpot.t);
			worldAPI.setSpeed(1);
			if (worldAPI.canKick() && 
				((CatenaccioTeamManager) worldAPI.getTeamManager()).isLookingFront(worldAPI.getSteerHeading(),lado) &&
				worldAPI.getOpponentsGoal().r < 1.0 &&
				worldAPI.canKick()) worldAPI.kick();
		}
		if (state == Espera)
		{	
			// si estamos bloqueados evitamos las colisiones
			if (worldAPI.blocked()) 
				worldAPI.avoidCollisions();
			// retrocedemos hacia nuestra portería mientras no estemos claramente más cerca de ella
			else if (worldAPI.getOpponentsGoal().r -1.0 <=
					 worldAPI.getOurGoal().r)
			{
				// Heads back toward our goal until we are more than 1.0 closer to it than to
				// theirs.
				worldAPI.setSteerHeading(AnelkaEsperaSpot.t);
				worldAPI.setSpeed(0.9);
			}	
			else worldAPI.setSpeed(0.0);
		}
		
		return 0;
	} //end takeStep
	
} //end class
