/*
 * For each known role, shoots at goal when the ball is kickable; otherwise defensor and delantero
 * block an opponent, portero covers goal, megaDefensor chases the ball, and delanteroTocapelotas
 * heads to the opposing front centre.
 */
package t101114.states;

import t101114.players.Acciones;
import t101114.players.MatchState;

import teams.rolebased.WorldAPI;

public class PosesionContrarioNuestroCampo implements MatchState{
	
	@Override
	public int accionARealizar(WorldAPI wApi,String role){
		// Role strings are distinct, so at most one branch acts; unknown roles do nothing, and a
		// null role throws here.
		if(role.equals("defensor")){
			if(wApi.canKick()){
				Acciones.chutarAPuerta(wApi);
			}else{
				Acciones.bloquearContrario(wApi);
			}
		}
		if(role.equals("portero")){
			if(wApi.canKick()){
				Acciones.chutarAPuerta(wApi);
			}else{ //Si no puede chutar
				Acciones.taparPorteria(wApi);
			}
		}
		if(role.equals("delantero")){
			if(wApi.canKick()){
				Acciones.chutarAPuerta(wApi);
			}else{
				Acciones.bloquearContrario(wApi);			
			}
		}
		if(role.equals("megaDefensor")){
			if(wApi.canKick()){
				Acciones.chutarAPuerta(wApi);
			}else{
				Acciones.correrHaciaBalon(wApi);
			}
		}
		if(role.equals("delanteroTocapelotas")){//Mi equipo NO tiene el balón
			if(wApi.canKick()){
				Acciones.chutarAPuerta(wApi);
			}else{
				Acciones.irALaFrontalContraria(wApi, Acciones.Lado.centro);
			}
		}
		return 0;
	}

	@Override
	public String getStateName() {
		return null;
	}
}
