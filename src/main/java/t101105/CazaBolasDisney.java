/*
 * Ball-chasing role. Each step it refreshes whether it can kick and whether the ball is within
 * 0.2. It then steers at the ball or lines up behind it toward the opponents' goal, depending on
 * the blocker's state and blocked flag that ManagerRec passes in. ManagerRec also reads
 * isCercaDeBola to pass on to the forward.
 */
package t101105;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class CazaBolasDisney extends Role{
	
	private boolean haBloqueado;
	private int estadoDelBloqueador;
	private boolean cercaDeBola;
	
	private int estaIrBola;

	private int estado;

	int primeraVez;
	
	/**
	 * Until the first call these keep the values set in configure, false and 1.
	 */
	public void setInforBloqueador(boolean haBlo, int estadoBlo)
	{
		haBloqueado = haBlo;
		estadoDelBloqueador = estadoBlo;
	}

	public int configure()
	{
		// Display name
		worldAPI.setDisplayString("La Bestia Edu");
		
		haBloqueado = false;
		estadoDelBloqueador = 1;
		
		// Seteando el estado de ir bola
		estado = 1;
		estaIrBola = 1;
		cercaDeBola = false;
		primeraVez = 0;
		return 0;
	}

	public void gameOver()
	{
		return;
	}


	public int takeStep()
	{
		// Runs first so that the branches below use this step's kick check.
		cambiaEstado();

		// Si el Bloqueador esta en el estado 1, ir a por la bola directamente
		if(estadoDelBloqueador == 1){
			if(estaIrBola == 1)
				ponerseDetrasdelabolaBueno();
			else
				girarHaciaPorteriaContraria();
			worldAPI.setSpeed(1);
		}
		else if(estadoDelBloqueador == 2)
		{
			if(haBloqueado)
			{
				if(estaIrBola == 1)
					ponerseDetrasdelabolaBueno();
				else
					girarHaciaPorteriaContraria();
				worldAPI.setSpeed(1);
				
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				Vec2 porteriaNuestra = worldAPI.getOurGoal();
				// Shoots only when the opponents' goal is much nearer than ours: with ours at 3.5
				// and theirs at 1.4, 1.05 > 0.98 passes.
				if( (modulo(porteriaNuestra)*0.3) > (modulo(porteriaContraria)*0.7) && worldAPI.canKick()){
					// Lines up behind the ball toward a point offset by (1,1) from the opponents'
					// goal vector, then kicks.
					Vec2 componer = new Vec2 (1+worldAPI.getOpponentsGoal().x , 1+worldAPI.getOpponentsGoal().y);
					worldAPI.setBehindBall(componer);
					worldAPI.kick();
				}
			}	
			else{
				if(estaIrBola == 1)
					ponerseDetrasdelabolaBueno();
				else
					girarHaciaPorteriaContraria();
				worldAPI.setSpeed(1);
			}
		}
		// En cualquier otro estado del bloqueador vamos directamente a por la bola
		else if(estaIrBola == 1){
			ponerseDetrasdelabolaBueno();
		}
		else
			girarHaciaPorteriaContraria();
		
		return 0;
	}

	private void girarHaciaPorteriaContraria(){
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}


	private void ponerseDetrasdelabolaBueno()
	{
		Vec2 vectBall = worldAPI.getBall();
		worldAPI.setSteerHeading(vectBall.t);
	}

	
	private void cambiaEstado()
	{
		Vec2 bola = worldAPI.getBall();

		// Either branch leaves estaIrBola at 2 when a kick is possible and at 1 otherwise.
		if(worldAPI.canKick())
			estaIrBola = 2;
		else if(worldAPI.canKick() == false)
			estaIrBola = 1;
		
		// A ball at exactly 0.2 counts as near; it is far only when the distance is greater than
		// 0.2.
		if( modulo(bola) > 0.2)
			cercaDeBola = false;
		else
			cercaDeBola = true;
	}
	
	private double modulo (Vec2 bola){
		return Math.sqrt( bola.x * bola.x + bola.y * bola.y );
	}
	
	/**
	 * Returns the value from the last cambiaEstado, or false before the first step.
	 */
	public boolean isCercaDeBola()
	{
		return cercaDeBola;
	}
}
