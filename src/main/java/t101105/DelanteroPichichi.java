package t101105;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Forward with three states: normal positioning, chasing the ball, and blocking the closest rival
 * when the chaser is near the ball.
 */
public class DelanteroPichichi extends Role{
	
	// Datos que va tener en cuenta la entidad delantero para
	// cambiar de estado y realizar sus acciones:
	
	private int estado; // Estado normal(1), reposicion(2) y de bloqueo(3)
	// 1 si estoy colocado, 2 si tengo que colocarme
	private int colocado;
	private int colocadoNuestraZona; // Si esta colocado la derecha o izquierda
	private boolean cazaBolasCerca; // Si el cazabolas esta cerca de la bola

	// Si esta mirando a porteria de la contraria o ir a por la bola
	// 1 cuando ir a por la bola , 2 cuando girar hacia la portera contraria.
	private int estaIrBola;
	// Indica si mira hacia la porteria contraria
	private int puedoTirarAtacando;

	public int configure()
	{
		// Display name
		worldAPI.setDisplayString("Yafar Nacho");
		// Seteando el estado del delantero
		estado = 1;
		colocado = 2;
		colocadoNuestraZona = 1;
		cazaBolasCerca = false;
		puedoTirarAtacando = 0;
		return 0;
	}

	public void gameOver()
	{
		return;
	}


	public int takeStep()
	{
		cambiaEstado();
		
		if(estado == 1) //Estado normal(1)
		{
			worldAPI.setSpeed(1);
			// Positioned: steers at the ball, with its y mirrored toward the middle when our goal
			// lies off-centre beyond 0.25.
			if(colocado == 1){
				double yMaxima = 0.25, yMinima = -0.25;
				Vec2 ball = worldAPI.getBall();
				Vec2 ourGoal = worldAPI.getOurGoal();
				// Edits the vector returned by getBall in place before taking its angle.
				if(ourGoal.y > yMaxima){ // un poco mas medio
					if(ball.y < 0)
						ball.y = -ball.y;	
				}
				else if(ourGoal.y < yMinima){ // un poco mas medio
					if(ball.y > 0)
						ball.y = -ball.y;	
				}
				
				Vec2 target = new Vec2(ball.x , ball.y);
				double angulo = target.t;
				// Any avoidance heading is overwritten by the setSteerHeading below in the same
				// step.
				if(worldAPI.blocked())
					worldAPI.avoidCollisions();
				worldAPI.setSteerHeading(angulo);
				worldAPI.setSpeed(1);
			}
			else if(colocado == 2)
			{
				Vec2 vecPorNuestra = worldAPI.getOurGoal();
				Vec2 vecPorContra = worldAPI.getOpponentsGoal();
	
				if(colocadoNuestraZona == 1)
				{
					worldAPI.setSteerHeading(vecPorContra.t);
					worldAPI.setSpeed(1);
				}
				else if(colocadoNuestraZona == 2)
				{
					worldAPI.setSteerHeading(vecPorNuestra.t);
					worldAPI.setSpeed(1);
				}
				
				if(worldAPI.blocked()) worldAPI.avoidCollisions();
			}
			
		}
		else if(estado == 2){ // Estado reposición para cuando el cazabolas no esta cerca de la bola(2)
			worldAPI.setSpeed(1);
			if(estaIrBola == 1)
				ponerseDetrasdelabolaBueno();
			else
				girarHaciaPorteriaContraria();
			// Only kicks when the heading lies inside the attacking window computed in
			// cambiaEstado.
			if(puedoTirarAtacando == 1 && worldAPI.canKick())
				worldAPI.kick();
			
			if(worldAPI.blocked()) worldAPI.avoidCollisions();
		}
		else if(estado == 3){ // Estado bloqueando al rival mas cercano(3)
			Vec2 vect = worldAPI.getBall();
			Vec2 vectInv=new Vec2(-1.0*vect.x,-1.0*vect.y);
			worldAPI.setSpeed(1);
			worldAPI.blockClosest();
		}
		return 0;
	}

	/*
	 * Setter para saber cuando hay que bloquear.
	 */
	public void setCerca(boolean cerca)
	{
		cazaBolasCerca = cerca;
	}

	private void girarHaciaPorteriaContraria()
	{
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}


	private void ponerseDetrasdelabolaBueno()
	{
		Vec2 vectBall = worldAPI.getBall();
		worldAPI.setSteerHeading(vectBall.t);
	}


	private void cambiaEstado(){
		
		int campo = worldAPI.getFieldSide();
		if(campo == 1)
		{
			// Windows are in radians; the upper bound 6.8 lies past 2*PI, so headings up to 2*PI
			// pass.
			if( (worldAPI.getSteerHeading() < 0.8 && worldAPI.getSteerHeading() > 0.0) || (worldAPI.getSteerHeading() < 6.8 && worldAPI.getSteerHeading() > 5.4) )
				puedoTirarAtacando = 1;
			else
				puedoTirarAtacando = 0;
		}
		else
		{
			if(worldAPI.getSteerHeading() > 2.4 && worldAPI.getSteerHeading() < 3.6)
				puedoTirarAtacando = 1;
			else
				puedoTirarAtacando = 0;
		}
		
		if(worldAPI.canKick())
			estaIrBola = 2;
		else if(worldAPI.canKick() == false)
			estaIrBola = 1;
		
		worldAPI.getPosition();
		Vec2 bola = worldAPI.getBall();
		Vec2 posicion =worldAPI.getPosition();
		// Global x of the ball is our x plus the relative x; y is left relative.
		Vec2 posicionGlobalBall = new Vec2(posicion.x + bola.x , bola.y);
		int side = worldAPI.getFieldSide();	
	
		// Dependiendo del lado del campo en el que estemos
		if (side == 1){
			// On side 1 a negative x means the ball is in the zone where this role stays in state
			// 1.
			if( posicionGlobalBall.x < 0 ){
				estado = 1;
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				Vec2 porteriaNuestra = worldAPI.getOurGoal();
				// colocado becomes 1 only when our goal is more than 7/3 as far as theirs; the
				// second test holds whenever the first does.
				if( (modulo(porteriaNuestra)*0.3) > (modulo(porteriaContraria)*0.7) && (modulo(porteriaNuestra)*0.1) <= (modulo(porteriaContraria)*0.9) )
					colocado = 1;
				else{
					colocado = 2;
					if ( (modulo(porteriaNuestra)*0.3) <= (modulo(porteriaContraria)*0.7) )
						colocadoNuestraZona = 1; // A la derecha
					else if ( (modulo(porteriaNuestra)*0.1) > (modulo(porteriaContraria)*0.9) )
						colocadoNuestraZona = 2;
					else // Si no se cumple ninguna me pongo a la derecha
						colocadoNuestraZona = 1;
				}
			}
			else if(cazaBolasCerca)
			{
				estado = 3;
			}
			else
				estado = 2;
		}
		// Separate if: sides other than 1 or -1 keep the previous state.
		if (side == -1){
			if( posicionGlobalBall.x > 0 ){
				estado = 1;
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				Vec2 porteriaNuestra = worldAPI.getOurGoal();
				if( (modulo(porteriaNuestra)*0.3) > (modulo(porteriaContraria)*0.7) && (modulo(porteriaNuestra)*0.1) <= (modulo(porteriaContraria)*0.9) )
					colocado = 1;
				else{
					colocado = 2;
					if ( (modulo(porteriaNuestra)*0.3) <= (modulo(porteriaContraria)*0.7) )
						colocadoNuestraZona = 1; // A la derecha
					else if ( (modulo(porteriaNuestra)*0.1) > (modulo(porteriaContraria)*0.9) )
						colocadoNuestraZona = 2;
					else // Si no se cumple ninguna me pongo a la derecha
						colocadoNuestraZona = 1;
				}
			}
			else if(cazaBolasCerca)
			{
				estado = 3;
			}
			else
				estado = 2;
		}
	}
	
	private double modulo (Vec2 bola){
		return Math.sqrt( bola.x * bola.x + bola.y * bola.y );
	}
	
}
