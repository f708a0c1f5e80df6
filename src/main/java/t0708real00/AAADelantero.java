/*
 * Runs a forward's step: head for a shooting position behind the ball toward the opponents' goal,
 * kicking or clearing when in reach. Farther off, it can aim at a predicted ball position, or take
 * up a flanking spot beside the teammate nearest the ball. Each branch only overwrites resultado,
 * and the single heading at the end steers the robot at full speed.
 */
package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAADelantero extends AAAEstado {

	public AAADelantero( AAARobot r )   {	  
		super( r );  
	}

	public  int takeStep( long curr_time ){
		super.takeStep( curr_time );
		Vec2 resultado = new Vec2();
		
		// Returns -1 when blocked, unlike the central role, which returns 0.
		if (estaBloqueado()) return -1;
		
		// Inteligencia: Vamos al balón, y si todo va bien disparamos en base a la posición de la portería.
		resultado = damePosicionDeTiro(balon, suPorteria);
		// The ball counts as in reach within one robot radius plus 0.01.
		if(balon.r <= RADIO_ROBOT+0.01){
			
			if(abstract_robot.canKick(tiempo) && estoyDetrasDelBalon() && estiloDeJuego.disparoFacil){
			  abstract_robot.kick(tiempo);
			}
			
			if(estiloDeJuego.despejandoACorner){
				/*
				 * Si no estamos detrás del balón y este está en nuestro campo,
				 * lo despejamos hacia el córner.
				 */
				if((!estoyDetrasDelBalon()) && ((miCampo == 1)?(balonAbsoluta.x > 0.0):(balonAbsoluta.x < 0.0))){
					// The corner's x sign follows the ball's absolute x and its y sign the ball's
					// relative y. The result is made relative to the robot before being used as
					// the shot target.
					Vec2 despejandoACorner = new Vec2((balonAbsoluta.x > 0.0)?1.37:-1.37, (balon.y > 0.0)?0.7625:-0.7625);
					despejandoACorner.sub(yoAbsoluta);
					resultado = damePosicionDeTiro(balon, despejandoACorner);
					estableceVectorVelocidad(resultado.t, 1.0);
				}
			}
		} else{
			if(estiloDeJuego.predictivo && (!estoyDetrasDelBalon() || !(balon.r < RADIO_ROBOT*3.0))){
				// Prediction horizon grows with distance: a ball 4 radii away gives (4 - 1) * 14 =
				// 42 turns.
				double turnosDePrediccion = (balon.r/RADIO_ROBOT - 1.0)*14.0;
				Vec2 prediccion = predicePosicionBalonAbsoluta(turnosDePrediccion);
				prediccion.sub(yoAbsoluta);
				if(!estoyEnMedio(prediccion, balon)){
					
					Vec2 objetivo = ajustaTrayectoria(prediccion, MARGEN_CHOQUE_ROBOTS, false, null);
					// If path correction changed the distance and we are not behind the ball, the
					// prediction is pushed 80 turns further ahead.
					if(objetivo.r != prediccion.r && (!estoyDetrasDelBalon())){
						turnosDePrediccion += 80.0 ;
						prediccion = predicePosicionBalonAbsoluta(turnosDePrediccion);
						prediccion.sub(yoAbsoluta);
					}
					
					resultado = ajustaTrayectoria(damePosicionDeTiro(prediccion, suPorteria), MARGEN_CHOQUE_ROBOTS, false, null);
				} else{
					resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, false, null);
				}
			} else{
				resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, false, null);
			}
			
			if(estiloDeJuego.conGuarda){
				if(!soyElMasCercanoAlBalon() && tieneElBalon(companeros)){
					
					Vec2 companeroDelanteAbsoluta = new Vec2(estiloDeJuego.roles[dameCompaneroMasCercaDelBalon()].jugadorAbsoluta);
					Vec2 balonReferidoACompaneroDelante = new Vec2(balonAbsoluta);
					balonReferidoACompaneroDelante.sub(companeroDelanteAbsoluta);
			
					// rc is the slope from the lead teammate to the ball. (1, -1/rc) is
					// perpendicular to it, scaled to 2 robot radii from that teammate.
					double rc = balonReferidoACompaneroDelante.y/balonReferidoACompaneroDelante.x;
					
					Vec2 posicionLateral = new Vec2(1.0, -1/rc);
					posicionLateral.setr(RADIO_ROBOT*2.0);
					posicionLateral.add(companeroDelanteAbsoluta);
					posicionLateral.sub(yoAbsoluta);
					
					resultado = posicionLateral;
					resultado = ajustaTrayectoria(resultado, MARGEN_CHOQUE_ROBOTS, true, null);
					estableceVectorVelocidad(resultado.t, 1.0);
				} 
			}
		}
		
		// Applies to every path, using whichever target the branches above left in resultado.
		estableceVectorVelocidad(resultado.t, 1.0);
		return(0);
	}
	
	public void transiciones(){}
}
