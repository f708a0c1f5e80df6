package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAADefensa extends AAAEstado {
	
	double factorDistIntercepcion = 0.8;
	double radioDeAccion = 6.0;

	public AAADefensa(AAARobot r, double factorDistIntercepcion, double radioDeAccion)   {	  
		super( r );
		this.factorDistIntercepcion = factorDistIntercepcion;
		// The radius argument is in robot radii, for example 6.0 becomes 6 * RADIO_ROBOT.
		this.radioDeAccion = RADIO_ROBOT*radioDeAccion;
	}

	public  int takeStep( long curr_time ){
		super.takeStep( curr_time );
		
		Vec2 resultado = new Vec2(0.0,0.0);
		// Starts at maximum length so the first opponent behind the ball always replaces it; with
		// none, contrarios[0] stays selected.
		Vec2 balonReferidoAlContrario = new Vec2(Double.MAX_VALUE,Double.MAX_VALUE);
		Vec2 contrario = new Vec2(contrarios[0]);
		Vec2 contrarioAbsoluta = new Vec2(contrariosAbsoluta[0]);
		
		/* Si el balón se encuentra entre tu porteria y nuestro control, y la
		 * distancia del balón a nuestro control es menor que un radio
		 * basado en el radio del robot, entonces es la hora de cambiar de rol.
		 */

		if(estoyDetrasDelBalon() && !tieneElBalon(companeros) && balon.r < radioDeAccion && miPorteria.r < RADIO_ROBOT*8.0){
			/* 
			 * Si no debe bloquearse, sigue buscando al balón, si este está
			 * cerca de el tira.
			 */
			owner.cambiameElRol(dameCompaneroMasLejosDelBalon());
			new AAADelantero(owner).takeStep(curr_time);
			return 0;
		}
		
		/*
		 * Entre los contrarios que están detrás del balón, busca el que
		 *   está más cerca de él.
		 */
		for(int i = 0; i < contrariosAbsoluta.length; i ++){
			if(estaDetrasDelBalon(contrariosAbsoluta[i], suCampo)){
				Vec2 tmp = new Vec2(balon);
				tmp.sub(contrarios[i]);
				if(tmp.r < balonReferidoAlContrario.r){
					balonReferidoAlContrario =  new Vec2(tmp);
					contrario = new Vec2(contrarios[i]);
					contrarioAbsoluta = new Vec2(contrariosAbsoluta[i]);
				}
			}
		}
		
		// The interception point lies on the opponent-to-ball line, at factorDistIntercepcion
		// times the ball's distance from our goal, measured from the opponent.
		if(tieneTiro(contrarioAbsoluta, suCampo)){
			/*
			 * Movimiento defensa intercepcion al contrario más adelantado.
			 */
			resultado = new Vec2(contrario);
			balonReferidoAlContrario.setr(miPorteriaReferidaAlBalon.r*factorDistIntercepcion);
			resultado.add(balonReferidoAlContrario);
			
			if(resultado.r > RADIO_ROBOT){
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, true, contrario);
				estableceVectorVelocidad(resultado.t, 1.0);
				return 0;
			} else if (resultado.r > RADIO_ROBOT/3.0){
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, true, contrario);
				estableceVectorVelocidad(resultado.t, 0.25);
				return 0;
			} else{
				// Se para mirando hacia el balón
				estableceVectorVelocidad(balon.t, 0.0);
				return 0;
			}
		}
		else{
			/*
			 * Movimiento defensa intercepcion en progresión con la distancia del balón
			 * a nuestra porteria.
			 */
			resultado = new Vec2(miPorteria);
			resultado.sub(balon);
			resultado.setr(resultado.r*factorDistIntercepcion);
			resultado.add(balon);
			if(resultado.r > RADIO_ROBOT*2.0){
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, true, null);
				estableceVectorVelocidad(resultado.t, 1.0);
				return 0;
			} else{
				// Se para mirando hacia el balón
				estableceVectorVelocidad(balon.t, 0.0);
				return 0;
			}
		}
	}
	
	public void transiciones(){
		
	}
}
