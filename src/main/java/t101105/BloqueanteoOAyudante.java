package t101105;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Role that drives toward the opponents' goal, blocks their keeper, or blocks a forward, chosen by
 * estado.
 */
public class BloqueanteoOAyudante extends Role{

	private int estado; // Numero que corresponde a ayudar o bloquear
	private int estaCerca; // 1 si esta cerca de la bola, 2 si no
	private int estaIrBola; // Sabe si esta ir bola o ir portero
	int acabaDeMarcar;

	public int getEstado()
	{
		return estado;
	}
	
	public WorldAPI getWorldAPI()
	{
		return worldAPI;
	}

	public int configure()
	{
		// Display name
		worldAPI.setDisplayString("Aladdin");
		// Seteando el estado
		estaCerca = 1;
		estado = 1;
		return 0;
	}

	public void gameOver()
	{
		return;
	}


	/**
	 * cambiaEstado runs first so the branch below acts on this step's state.
	 */
	public int takeStep()
	{
		//Primero compruma en que estado esta y luego segun cada estado hacer esto
		cambiaEstado();
		// Estado 1: ir hacia un punto por encima de la porteria contraria
		if(estado == 1)
		{
			if(worldAPI.blocked())
				worldAPI.avoidCollisions();
			else{
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				double poderArriba = 1.0;
				Vec2 apuntaHaciaArriba = new Vec2(0.0 , poderArriba );
				// Aims one unit above the opponents' goal vector; only its angle t is used.
				Vec2 dirJugador = new Vec2(apuntaHaciaArriba.x + porteriaContraria.x, apuntaHaciaArriba.y + porteriaContraria.y );	
				worldAPI.setSteerHeading(dirJugador.t);
				worldAPI.setSpeed(1);
			}
		}
		// Estado 2: bloquear al portero contrario
		else if(estado == 2)
		{
			worldAPI.blockGoalKeeper();
		}
		else if(estado == 3)
		{
			if (estaCerca == 1)
			{
				worldAPI.blockGoalKeeper();	
			}
			else
			{
				worldAPI.setSpeed(1.0);
				worldAPI.blockForward();
			}
		}
		return 0;
	}


	private void cambiaEstado()
	{
		if(worldAPI.canKick())
			estaIrBola = 2;
		else if(worldAPI.canKick() == false)
			estaIrBola = 1;
		
		if(worldAPI.getJustScored() == 1)
			estado = 1;

		Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
		Vec2 porteriaNuestra = worldAPI.getOurGoal();

		// Once estado is 3 it is kept; from then on only estaCerca is refreshed.
		if(estado != 3){
			// Switches to blocking once the weighted distance to our goal exceeds the one to
			// theirs, i.e. ours is more than about 3.76 times farther.
			if((modulo(porteriaNuestra)*0.21) > (modulo(porteriaContraria)*0.79) )
				estado = 2;
			else
				estado = 1;
			if(estado == 2){
				int side = worldAPI.getFieldSide();
				if(side == 1){
					// Closer than 1.18 in x toward the middle, depending on field side, the
					// blocker moves on to state 3.
					if(worldAPI.getPosition().x < 1.18)
						estado = 3;
				}
				else if(side == -1){
					if(worldAPI.getPosition().x > -1.18)
						estado = 3;
				}
			}
		}
		else
		{
			Vec2 bola = worldAPI.getBall();
			if ( modulo(bola) > 0.15)
				estaCerca = 2;
			else
				estaCerca = 1;
		}
	}

	private void girarHaciaPorteriaContraria(){
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}


	private void ponerseDetrasdelabolaBueno()
	{
		Vec2 vectBall = worldAPI.getBall();
		worldAPI.setSteerHeading(vectBall.t);
	}


	private double modulo (Vec2 bola){
		return Math.sqrt( bola.x * bola.x + bola.y * bola.y );
	}

}
