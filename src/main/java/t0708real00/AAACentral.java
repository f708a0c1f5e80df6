/*
 * Picks the central player's move each step. The player nearest the ball is swapped with the
 * teammate farthest from the ball and plays this step as a forward. Otherwise it falls back to a
 * defender when no teammate has the ball and no forward is behind the ball. Failing that, it heads
 * for the central point with a speed that depends on the distance left.
 */
package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAACentral extends AAAEstado{
	
	public AAACentral( AAARobot r )   {	  
		super( r );  
	}

	public  int takeStep( long curr_time ){
		super.takeStep( curr_time );
		
	
		if (estaBloqueado()) return 0;
		
		if(!soyElMasCercanoAlBalon()){
			int delanterosTotales = 0; // Numero total de delanteros.
			int delanterosNoUtiles = 0; // Numero de delanteros que están "atrás".
			int i = 0;
			// Scans all five role slots, counting forwards (type 1) and those not behind the ball
			// on our side.
			for(i=0; i < 5; i++){
				if(estiloDeJuego.roles[i].tipoJugador == 1){ // tipo delantero
					delanterosTotales++;
					if(!estaDetrasDelBalon(estiloDeJuego.roles[i].jugadorAbsoluta, miCampo))
						delanterosNoUtiles++;
				}
			}
			
			// With no forwards at all both counts are 0 and equal, so the player also defends,
			// using interception factor 0.55 and an action radius of 6 robot radii.
			if(!tieneElBalon(companeros) && delanterosTotales==delanterosNoUtiles)
				return new AAADefensa(owner, 0.55, 6.0).takeStep(curr_time);
			Vec2 resultado = new Vec2(puntoJugadorCentral);
			// Speed drops with distance: full beyond 2 radii, half beyond 1, a quarter without
			// path correction beyond 0.5, and a stop below that.
			if(resultado.r > RADIO_ROBOT*2.0){
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, false, null);
				estableceVectorVelocidad(resultado.t, 1.0);
				return 0;
			} else if(resultado.r > RADIO_ROBOT){
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, false, null);
				estableceVectorVelocidad(resultado.t, 0.5);
				return 0;
			} else if (resultado.r > RADIO_ROBOT/2.0){
				estableceVectorVelocidad(resultado.t, 0.25);
				return 0;
			} else{
				estableceVectorVelocidad(yoAbsoluta.t+Math.PI, 0.0);
			}
			return 0;
		}
		
		else{
			/* 
			 * Si no debe bloquearse, sigue buscando al balón, si este está
			 * cerca de el tira.
			 */
			owner.cambiameElRol(dameCompaneroMasLejosDelBalon());
			// The swap is requested first, then this step is played with forward behaviour.
			new AAADelantero(owner).takeStep(curr_time);
			return 0;
		}

	}
	
	public void transiciones(){
		
	}
}
