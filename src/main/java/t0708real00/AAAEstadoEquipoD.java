/*
 * Per-step behaviour that refreshes the inherited perception fields, derives absolute positions
 * and reference points from them, and then hands the step to a new role behaviour picked from the
 * current play style. Player 0 also keeps the team bookkeeping: elapsed time, how long the ball
 * has stayed put, the score, and which of the relajado, defensivo or posesivo styles to use.
 */
package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAAEstadoEquipoD extends AAAEstado{
	public AAAEstadoEquipoD(AAARobot r){
		super(r);
	}
	public int takeStep(long curr_time) {
		tiempo = abstract_robot.getTime();
		miNumero = abstract_robot.getPlayerNumber(tiempo);
		yoAbsoluta = new Vec2(abstract_robot.getPosition(tiempo));
		balon = abstract_robot.getBall(tiempo);
		miPorteria = abstract_robot.getOurGoal(tiempo);
		suPorteria = abstract_robot.getOpponentsGoal(tiempo);
		companeros = abstract_robot.getTeammates(tiempo);
		contrarios = abstract_robot.getOpponents(tiempo);
		
		// Each teammate and opponent vector is lengthened by RADIO_ROBOT and keeps its direction.
		for(int i = 0; i < companeros.length; i++){
			companeros[i].setr(companeros[i].r + RADIO_ROBOT);
		}
		for(int i = 0; i < contrarios.length; i++){
			contrarios[i].setr(contrarios[i].r + RADIO_ROBOT);
		}
		
		// With no teammates or opponents in view the step ends here, so no role runs and player
		// 0's bookkeeping is skipped.
		if(contrarios.length == 0 || companeros.length == 0){
			return 0;
		}
		
		// miCampo is -1 when our goal lies at negative x, else 1; suCampo is its mirror.
		miCampo = ((abstract_robot.getOurGoal(tiempo).x < 0)? -1 : 1);
		suCampo = -miCampo;	
		companerosAbsoluta = new Vec2[companeros.length];
		contrariosAbsoluta = new Vec2[contrarios.length];
		// Absolute positions are the egocentric vectors plus our own position.
		for(int i = 0; i <  companeros.length; i++){
			companerosAbsoluta[i] = new Vec2(companeros[i]);
			companerosAbsoluta[i].  add(yoAbsoluta);
		}
		for(int i = 0; i < contrarios.length; i++){
			contrariosAbsoluta[i] = new Vec2(contrarios[i]);
			contrariosAbsoluta[i].  add(yoAbsoluta);
		}
		balonAbsoluta = new Vec2(balon);
		balonAbsoluta.  add(yoAbsoluta);
		
		// Fixed point at x = ±0.18 (three times 0.06) and y = 0.03; with miCampo = -1 it is
		// (-0.18, 0.03).
		puntoJugadorCentralAbsoluta = new Vec2(miCampo * 0.06 * 3, 0.06 / 2);
		puntoJugadorCentral = new Vec2(puntoJugadorCentralAbsoluta);
		puntoJugadorCentral.sub(yoAbsoluta);
		// Sum of the ball and own-goal vectors, shortened to 87% of its length, so a sum of length
		// 1.0 becomes 0.87.
		puntoDesbloqueo = new Vec2(balon);
		puntoDesbloqueo.add(miPorteria);
		puntoDesbloqueo.setr(puntoDesbloqueo.r*0.87);
		miPorteriaReferidaAlBalon = new Vec2(miPorteria);
		miPorteriaReferidaAlBalon.sub(balon);
		cornerInferior = new Vec2(miPorteria.x, miPorteria.y-0.7625);
		cornerSuperior = new Vec2(miPorteria.x, miPorteria.y+0.7625);

		estiloDeJuego.roles[miNumero].jugadorAbsoluta = yoAbsoluta;
		if(miNumero == 0){
			
			// Elapsed time grows by 3 per step; when the clock reads exactly 3 after more than 3
			// have passed it grows by 6 and the stall counter is cleared.
			if(tiempo == 3 && tiempoTranscurrido > 3){
				tiempoTranscurrido+=6;
				tiempoDeBloqueo=0;
			}else{
				tiempoTranscurrido+=3;
			}
			historial.add(balonAbsoluta);
			// A largest deviation of at most 0.0072 counts the ball as stalled and raises both
			// counters; more movement restarts the current one.
			if(historial.dameDesviacionMaxima() <= 0.0072){
				tiempoDeBloqueo++;
				tiempoDeBloqueoTotal++;
			}else{
				tiempoDeBloqueo = 0;
			}
			if(abstract_robot.getJustScored(tiempo) == 1){
				golesAFavor++;
				estiloDeJuego.reset();
			}else if(abstract_robot.getJustScored(tiempo) == -1){
				golesEnContra++;
				estiloDeJuego.reset();
			}
			// Style by goal difference: 0 or more relajado, -1 to -3 posesivo, -4 or -5 defensivo,
			// below -5 relajado with remontando set, after which the style never changes again. A
			// 1-5 score gives -4, so defensivo.
			if(!remontando){
				if((golesAFavor - golesEnContra) >= 0){
					if(estiloDeJuego != relajado){
						estiloDeJuego = relajado;
					}
				}else if((golesAFavor - golesEnContra) < -5){
					if(estiloDeJuego != relajado){
						estiloDeJuego = relajado;
					}
					remontando = true;
				}else if((golesAFavor - golesEnContra) < -3){
					if(estiloDeJuego != defensivo){
						estiloDeJuego = defensivo;
					}
				}else if((golesAFavor - golesEnContra) <= -1){
					if(estiloDeJuego != posesivo){
						estiloDeJuego = posesivo;
					}
				}
			}
		}
		
		// Codes 2 and 5 both run AAACentral; codes outside 0, 1, 2, 4 and 5 leave the robot
		// without a command this step.
		switch(estiloDeJuego.roles[miNumero].tipoJugador){
			case 0:{
				new AAABloqueador(owner).takeStep(curr_time);
				break;
			}
			case 4:{	
				new AAADefensa(owner,0.9, 6).takeStep(curr_time);
				break;
			}
			case 2:{
				new AAACentral(owner).takeStep(curr_time);
				break;
			}
			case 5:{	
				new AAACentral(owner).takeStep(curr_time);
				break;
			}
			case 1:{
				new AAADelantero(owner).takeStep(curr_time);
				break;
			}
		}
		return 0;
	}
	
	public void transiciones(){
		
	}
}
