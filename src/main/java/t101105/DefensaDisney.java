package t101105;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Defender: holds a line by our goal while the ball is on our half, otherwise chases and clears
 * it.
 */
public class DefensaDisney extends Role{

	// Datos que va tener en cuenta la entidad defensa para
	// cambiar de estado y realizar sus acciones:

	// Estado que corresponde a defender o ir a por ella para
	// despejar
	private int estado;
	// 1 si estoy colocado en la porteria, 2 si estoy fuera
	private int colocado;
	private int colocadoDerecha; // Si esta colocado la derecha o izquierda
	// Si esta mirando a porteria de la contraria o ir a por la bola
	// 1 cuando ir a por la bola , 2 cuando girar hacia la portera contraria.
	private int estaIrBola;
	// Indica si mira hacia la porteria contraria
	private int puedoTirarDefendiendo;


	public int configure()
	{
		// Display name
		worldAPI.setDisplayString("Pinokio Puebla Satanico");
		// Seteando el estado
		estado = 1;
		puedoTirarDefendiendo = 0;
		return 0;
	}

	public void gameOver()
	{
		return;
	}


	public int takeStep()
	{
		cambiaEstado();
		worldAPI.setSpeed(1);

		if(estado == 1) //Estado normal(1)
			{
			if( colocado == 1){
				Vec2 ball = worldAPI.getBall();
				Vec2 ourGoal = worldAPI.getOurGoal();
				Vec2 target = new Vec2(ourGoal.x, ball.y);
				double angulo = target.t;
				worldAPI.setSteerHeading(angulo);
				worldAPI.setSpeed(1);
			}
			else{
				Vec2 vecPorNuestra = worldAPI.getOurGoal();
				Vec2 vecPorContra = worldAPI.getOpponentsGoal();
	
				if(colocadoDerecha == 1)
				{
					worldAPI.setSteerHeading(vecPorContra.t);
					worldAPI.setSpeed(1);
				}
				else if(colocadoDerecha == 2)
				{
					worldAPI.setSteerHeading(vecPorNuestra.t);
					worldAPI.setSpeed(1);
				}
				
				if(worldAPI.blocked()) worldAPI.avoidCollisions();
			}
		}
		else if (estado == 2 ){ // Estado defensivo(2)
			if(estaIrBola == 1){
				ponerseDetrasdelabolaBueno();
			}
			else
				girarHaciaPorteriaContraria();
			if(puedoTirarDefendiendo == 1 && worldAPI.canKick())
					worldAPI.kick();
			
			if(worldAPI.blocked()) worldAPI.avoidCollisions();

		}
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


	private void cambiaEstado(){
		if(worldAPI.canKick())
			estaIrBola = 2;
		else if(worldAPI.canKick() == false)
			estaIrBola = 1;
		Vec2 balon = worldAPI.getBall();
		Vec2 posicion = worldAPI.getPosition();
		// Ball position in field x uses our position plus the relative ball x, but y stays
		// relative.
		Vec2 posicionGlobalBall = new Vec2(posicion.x + balon.x , balon.y);
		int side = worldAPI.getFieldSide();	
		
		// Dependiendo del lado del campo en el que estemos
		if (side == 1){
			// Kicking is allowed only with the heading inside these radian windows facing the
			// opponents' side; the windows differ by field side.
			if( (worldAPI.getSteerHeading() < 1.2 && worldAPI.getSteerHeading() > 0.0) || (worldAPI.getSteerHeading() < 6.8 && worldAPI.getSteerHeading() > 5.0) )
				puedoTirarDefendiendo = 1;
			else
				puedoTirarDefendiendo = 0;
			if( posicionGlobalBall.x > 0.0){
				estado = 1;
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				Vec2 porteriaNuestra = worldAPI.getOurGoal();
				// colocado is 1 only when both conditions hold; otherwise colocadoDerecha picks
				// whether to steer toward their goal (1) or ours (2).
				if( (modulo(porteriaNuestra)*0.7) <= (modulo(porteriaContraria)*0.3) && (modulo(porteriaNuestra)*0.9) > (modulo(porteriaContraria)*0.1) )
					colocado = 1;
				else{
					colocado = 2;
					if ( (modulo(porteriaNuestra)*0.9) <= (modulo(porteriaContraria)*0.1) )
						colocadoDerecha = 1; // A la derecha
					else if ( (modulo(porteriaNuestra)*0.7) > (modulo(porteriaContraria)*0.3) )
						colocadoDerecha = 2;
					else // Si no se cumple ninguna me pongo a la derecha
						colocadoDerecha = 1;
				}
			}
			else
				estado = 2;
		}
		// A separate if, not else: side values other than 1 or -1 leave every state unchanged.
		if (side == -1){
			if( worldAPI.getSteerHeading() > 2.0 && worldAPI.getSteerHeading() < 4.0 )
				puedoTirarDefendiendo = 1;
			else
				puedoTirarDefendiendo = 0;
			if( posicionGlobalBall.x < 0.0){
				estado = 1;
				Vec2 porteriaContraria = worldAPI.getOpponentsGoal();
				Vec2 porteriaNuestra = worldAPI.getOurGoal();
				if( (modulo(porteriaNuestra)*0.7) <= (modulo(porteriaContraria)*0.3) && (modulo(porteriaNuestra)*0.9) > (modulo(porteriaContraria)*0.1) )
					colocado = 1;
				else{
					colocado = 2;
					// The side -1 branch tests the two ratios in the opposite order from side 1,
					// so the same distances can choose differently.
					if ( (modulo(porteriaNuestra)*0.7) <= (modulo(porteriaContraria)*0.3) )
						colocadoDerecha = 1; // A la derecha
					else if ( (modulo(porteriaNuestra)*0.9) > (modulo(porteriaContraria)*0.1) )
						colocadoDerecha = 2;
					else // Si no se cumple ninguna me pongo a la derecha
						colocadoDerecha = 1;							}
			}
			else
				estado = 2;
		}
	}

	
	private double modulo (Vec2 bola){
		return Math.sqrt( bola.x * bola.x + bola.y * bola.y );
	}
}
