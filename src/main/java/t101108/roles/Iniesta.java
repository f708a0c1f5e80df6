package t101108.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101108.TeamManager.CatenaccioTeamManager;

import teams.rolebased.Role;

/**
 * Role de Iniesta, delantero.
 */
public class Iniesta extends Role {
	
	private final int Defendiendo = 2;
	private final int Atacando = 3;
	private int state = -1;
	private int lado;
	private Vec2 DriblandoSpot = new Vec2(0,0);
	private Vec2 EsperandoSpot = new Vec2(0,0);
	
	/**
	 * Método que reemplaza al constructor para configurar opcionalmente los parámetros
	 * de los behaviors.
	 * @return - un 0 simbolizando el fin de la configuración.
	 */
	public int configure (){
		worldAPI.setDisplayString("Iniesta");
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
		
		DriblandoSpot.setr(0.9);
		if ( worldAPI.getBall().y < 0) DriblandoSpot.sett(worldAPI.getBall().t + Math.PI/6*lado);
		else DriblandoSpot.sett(worldAPI.getBall().t - Math.PI/6*lado);
		if ( worldAPI.getOpponentsGoal().y < 0) DriblandoSpot.sett(DriblandoSpot.t + 0.1*lado);
		else DriblandoSpot.sett(DriblandoSpot.t - 0.1*lado);
		EsperandoSpot.sett(worldAPI.getOurGoal().t);
		
		// Steers away only when a teammate, not an opponent, is in the way.
		if (worldAPI.teammateBlocking()) worldAPI.avoidCollisions();
		
		// decidir si defender o atacar según la posición del balón
		if  ( ((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOpponentsGoal())
			  <=
              ((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOurGoal()) ||
			  worldAPI.getBall().x*lado < 0 )	
		{
			// Uses the same attack test as Anelka: the ball is nearer their goal, or it is on the
			// side given by ball.x*lado < 0.
			state = Atacando;
		} 
		else state = Defendiendo;
		
		// ejecutar los estados
		if (state == Defendiendo)
		{
			// defender si es necesario...
			if (((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOpponentsGoal()) < 
				((CatenaccioTeamManager) worldAPI.getTeamManager()).distance(worldAPI.getBall(),worldAPI.getOurGoal())*2)
			{
				// Chases the ball when its distance to their goal is under twice its distance to
				// ours; otherwise it goes to the wait heading.
				worldAPI.setSteerHeading(DriblandoSpot.t);
				worldAPI.setSpeed(1);
			}
			else
			{
				worldAPI.setSteerHeading(EsperandoSpot.t);
				worldAPI.setSpeed(0.9);
			}
		}
		if (state == Atacando) {
			worldAPI.setSteerHeading(DriblandoSpot.t);
			worldAPI.setSpeed(1);
			if (worldAPI.canKick() && 
				((CatenaccioTeamManager) worldAPI.getTeamManager()).isLookingFront(worldAPI.getSteerHeading(),lado) &&
				worldAPI.getOpponentsGoal().r < 1.0 &&
				worldAPI.canKick()) worldAPI.kick();
		}
		return 0;
	} // end takeStep
	
} //end class
