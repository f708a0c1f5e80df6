/*
 * Coaches a five-robot team by choosing a lineup strategy every ten seconds of play, either from a
 * case-based reasoning cycle or from rules based on score and match phase. takeStep turns elapsed
 * match time into ten-second checkpoints. At each checkpoint, dameEstrategia grades the previous
 * decision by whether goals were scored, stores it as a case, builds a query from positions and
 * score, and applies a retrieved strategy only if that strategy has positive effectiveness. The
 * set methods queue one objective per robot index, and each Jugador applies it on its own next
 * step. Between checkpoints, takeStep may turn robot 1 into a goalkeeper for a while, and salva
 * stores the cases once.
 */
package t101107;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Collection;

import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CBRQuery;
import jcolibri.exception.ExecutionException;

import t101107.Casos.ABots;
import t101107.Casos.BotSolution;
import t101107.Casos.BotsDescription;
import t101107.Casos.Entrenamiento;

import teams.rolebased.TeamManager;
import teams.rolebased.WorldAPI;

public class Entrenador extends TeamManager {

	private Entrenamiento cbr;
	/**
	 * Own score at the previous checkpoint; a higher score at the next checkpoint counts as
	 * success for the strategy chosen in between.
	 */
	private int goles;


	boolean guardado;
	/**
	 * Case for the current interval: its description is the situation at the last checkpoint and
	 * its solution is the strategy chosen then; it is added to casos at the following checkpoint.
	 */
	CBRCase aCase;
	Collection<CBRCase> casos;

	private est estrategia;
	private boolean buscarEst;
	/**
	 * Steps counted while buscarEst is set; takeStep clears both after 25 steps.
	 */
	private int tiempoEst;
	private Jugador.Objetivo estadoAntiguo;
	/**
	 * Robot index and objective restored before the goalkeeper override is reconsidered; every set
	 * method resets them to robot 0 as Portero, which those lineups already give robot 0.
	 */
	private int jugadorAntiguo;

	boolean mitadPartido = false;

	int cuarto = 1;


	boolean estaHecho = false;

	/**
	 * Number of the next ten-second checkpoint, starting at 1.
	 */
	int decimo;
	
		/**
		 * The case-based switch in dameEstrategia acts only on Defender, SuperDefensa, Atacar and
		 * Kamikaze; the other values are set only by the rule-based fallback.
		 */
		public enum est { Defender, SuperDefensa, Atacar, Kamikaze, SuperDefensaSuave, KamikazeSuave, DefenderAgresivo, AtacarAgresivo, };
		
		public int configure() {
			
			goles=0;
			
			aCase = new CBRCase();
			
			cbr = new Entrenamiento();	
			
			// A configuration failure is only printed, so the coach still starts with the Atacar
			// lineup below.
			try {
				cbr.configure();
				cbr.preCycle();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
			
			casos = cbr.getCasos();
			
			guardado = false;
			
			// Atacar is the lineup in force until the first checkpoint.
			setAtacar();
			
			decimo = 1;
			
			buscarEst = false;
			tiempoEst = 0;
				
			
			return 0;
		}
		
		/**
		 * Called at each checkpoint with the phase c from dameCuarto (1 to 4). It first grades the
		 * strategy of the interval just ended: that strategy gains one effectiveness point if our
		 * score rose since the last call and loses one otherwise, so a score of 2 at both
		 * checkpoints gives -1.
		 */
		public void dameEstrategia(WorldAPI wa, int c){
					
					buscarEst = true;
					
					if(wa.getMyScore() > goles ){		
						
						BotSolution bs = (BotSolution)aCase.getSolution();
						
						if( bs != null ) {
							
							bs.setEfectivo(bs.getEfectivo()+1);
							
							aCase.setSolution( bs );
						}							
					}
					else {
					
						BotSolution bs = (BotSolution)aCase.getSolution();
						
						if( bs != null ) {

							bs.setEfectivo(bs.getEfectivo()-1);
							
							aCase.setSolution( bs );
						}
							
					}
					
					// Stored before the new query so the next call compares against this
					// checkpoint's score.
					goles = wa.getMyScore();
					
					
					
					// On the first call the blank case from configure has no description, so
					// nothing is stored.
					if(aCase.getDescription() != null && aCase.getDescription() != null){
						casos.add(aCase);
					}
					
					
					
					aCase = null;
					aCase = new CBRCase();
					BotsDescription queryComponent = new BotsDescription();
					
					
					queryComponent.setGolesFavor(wa.getMyScore());
					queryComponent.setGolesContra(wa.getOpponentScore());
					
					queryComponent.setPorcentajeJuego( wa.getMatchRemainingTime()/wa.getMatchTotalTime() );
					
					
					// Slot 0 is robot 0's own position, and slots 1 to 4 come from getTeammates,
					// which must return at least four entries.
					Vec2 mV[] = new Vec2[5];
					mV[0] = wa.getPosition();			
					Vec2 mates[] = wa.getTeammates();
					mV[1] = mates[0];
					mV[2] = mates[1];
					mV[3] = mates[2];
					mV[4] = mates[3];
								
					ABots m = new ABots(mV);
					queryComponent.setPosJugadores(m);
				
					
					Vec2 oV[] = wa.getOpponents();

					ABots o = new ABots(oV);
					queryComponent.setPosOponentes(o);
					
					
					queryComponent.setSide(wa.getFieldSide());
					
					queryComponent.setPosBalon(wa.getBall());
				
					CBRQuery query = new CBRQuery();
					query.setDescription(queryComponent);
					
					aCase.setDescription(queryComponent);
					
					// A failing cycle is swallowed; getSolReal then decides between the case
					// branch and the rules below.
					try {
						cbr.cycle(query);
					} catch (ExecutionException e) {

					}
					
					BotSolution sol = cbr.getSolReal();
					
					
					// Only a retrieved solution with effectiveness above zero is applied; a null
					// or non-positive one falls through to the rules.
					if (sol != null && sol.getEfectivo() > 0) {
						
						
						aCase.setSolution(sol);				
						
						// Reloads the collection and removes the fresh case from it; the next
						// checkpoint adds the case back with its updated grade.
						casos = cbr.getCasos();

						casos.remove(aCase);
	

						
						// A retrieved strategy outside these four cases leaves the current lineup
						// unchanged.
						switch(sol.getEstrategia()){
						
							case Defender:
								
								setDefender();
								break;
								
							case SuperDefensa:
								
								setSuperDefensa();
								break;
								
								
							case Atacar:
								
								setAtacar();
								break;
								
								
							case Kamikaze:
								
								setKamikaze();
								break;
						
						}
							
					} else {

						BotSolution solReglas = new BotSolution();
						solReglas.setEfectivo(0);
						
						// Rule-based fallback: the case records, with zero effectiveness, the
						// strategy in force before this switch, and the new lineup depends on
						// phase c and goal difference.
						BotSolution sol2 = new BotSolution();
						sol2.setEfectivo(0);
						sol2.setEstrategia(estrategia);
						aCase.setSolution(sol2);
						// A tie counts with trailing: in phase 3, a score of 1-1 gives 0 and
						// KamikazeSuave, while 2-1 gives SuperDefensaSuave.
						int marcador = wa.getMyScore()-wa.getOpponentScore();
						
						switch(c){
							case 1:
								if(marcador <= 0){
									setAtacar();
								}
								else{
									setDefender();
								}
								break;
							case 2:
								if(marcador <= 0){
									
									setAtacarAgresivo();
								}
								else{
									
									setDefenderAgresivo();
								}
								break;
							case 3:
								if(marcador <= 0){
										setKamikazeSuave();
								}
								else{
									
									setSuperDefensaSuave();
								}
								break;
							case 4:
								if(marcador <= 0){
									
									setKamikaze();
								}
								else{
									
									setSuperDefensa();
								}
								break;
							default:
								break;
						
						}
					}
			
		}			
		
		public est getEstrategia(){
			return estrategia;
		}
		
		/**
		 * Runs once per simulation step and makes at most one decision per step; any marks that
		 * were passed are caught up on the following steps.
		 */
		public int takeStep(){
			
			if(buscarEst){
				tiempoEst++;
			}
			
			if(tiempoEst >= 25){
				tiempoEst = 0;
				buscarEst = false;
			}
			
			WorldAPI wa = ((Jugador)getRobot(0)).getWa();
			
			// Number of ten-second intervals in the match, with times in milliseconds as the
			// division by 1000 implies; for example, 600000 gives 60.
			int nVeces = Math.round( wa.getMatchTotalTime()/1000/10 );
			
			double tiempoJugado = (wa.getMatchTotalTime()-wa.getMatchRemainingTime())/1000;
			
				
			// A decision fires once elapsed seconds exceed decimo*10: first after 10 s, then after
			// 20 s, and so on.
			if( ((int)tiempoJugado) > decimo*10){
				
				cuarto = dameCuarto(nVeces, decimo);
				
				dameEstrategia( wa, cuarto );
				
				decimo++;
			}	
			
			// The goalkeeper override starts only once robot 0's state machine has a current
			// state.
			if( ((Jugador)getRobot(0)).getCur() != null ){
				
				Vec2 ball = wa.getBall();
				// The ball vector is offset by robot 0's position for the side test; multiplying
				// by getFieldSide mirrors x, so one threshold serves either side.
				ball.add(wa.getPosition());
				
				if(((MiJugador)getRobot(0)).getAyuda() || ball.x*wa.getFieldSide() < -0.75 ){
					
					// The previous override is always undone first; then, if robot 0 can kick or
					// the ball is past -0.75, robot 1 again becomes a goalkeeper aligned with the
					// ball.
					setEstadoAnterior();
					setPorteroBloqueado();
					
				}
				else{
					
					setEstadoAnterior();				
					
				}
			}		
			
			return 0;
		}
		
		/**
		 * Writes the cases and closes the cycle only once; guardado stays false after a failure,
		 * so a later call retries.
		 */
		public void salva(){
			
			if(!guardado){
				
				try {
					cbr.guardarCasos(casos);
					cbr.postCycle();
					guardado = true;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				
			}
		}
		
		private void setEstadoAnterior(){
			
			((Jugador) getRobot(jugadorAntiguo)).setObj(estadoAntiguo);
			
		}
		
		/**
		 * Saves robot 1's applied objective, since getObj returns the one in effect and not a
		 * pending setObj, before forcing robot 1 to Portero in its AlineadoConBall state.
		 */
		private void setPorteroBloqueado(){
			
			int futuroPortero = 1;

			jugadorAntiguo = futuroPortero;
			estadoAntiguo = ((Jugador)getRobot(jugadorAntiguo)).getObj();
			
			((Jugador)getRobot(jugadorAntiguo)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(jugadorAntiguo)).setSigEstado( "AlineadoConBall" );
			
		}
		
		/**
		 * Each set method records the strategy and queues one objective for each robot index from
		 * 0 to 4.
		 */
		private void setAtacar(){
			
			estrategia = est.Atacar;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Backup );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		private void setDefender(){
			
			estrategia = est.Defender;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Backup );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		
		private void setAtacarAgresivo(){
			estrategia = est.AtacarAgresivo;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Backup );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Backup );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Goleador );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		private void setDefenderAgresivo(){
			estrategia = est.DefenderAgresivo;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		private void setKamikazeSuave(){
			estrategia = est.KamikazeSuave;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Backup );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		private void setSuperDefensaSuave(){
			estrategia = est.SuperDefensaSuave;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Bloqueador );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		private void setKamikaze(){
			estrategia = est.Kamikaze;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Goleador );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Goleador );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Goleador );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Goleador );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		/**
		 * Robots 0 and 4 both get Portero in this lineup.
		 */
		private void setSuperDefensa(){
			estrategia = est.SuperDefensa;
			
			((Jugador)getRobot(0)).setObj( Jugador.Objetivo.Portero );
			((Jugador)getRobot(1)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(2)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(3)).setObj( Jugador.Objetivo.Defensa );
			((Jugador)getRobot(4)).setObj( Jugador.Objetivo.Portero );
			
			estadoAntiguo = Jugador.Objetivo.Portero;
			jugadorAntiguo = 0;
			
		}
		
		/**
		 * Maps a checkpoint to a phase by how many intervals remain. With 60 intervals,
		 * checkpoints 1–51 give 1, 52–54 give 2, 55–57 give 3 and 58–60 give 4, and a checkpoint
		 * past the end keeps the default of 1.
		 */
		public int dameCuarto(int ndecimos, int decimo){
			
			int cuarto = 1;
				
				if(ndecimos-decimo >= 9){
					cuarto = 1;
				}else if(ndecimos-decimo >= 6){
					cuarto = 2;
				}else if(ndecimos-decimo >= 3){
					cuarto = 3;
				}
				else if(ndecimos-decimo >= 0){
					cuarto = 4;
				}
				
			
			
			return cuarto;
			
		}
		
		/**
		 * True when any of the five players could kick on its last step, since each MiJugador sets
		 * ayuda from canKick.
		 */
		public boolean necesitaAyuda(){
			
			boolean b = false;
			
			for(int i=0; i<5; i++){
				
				MiJugador j = (MiJugador)getRobot(i);
				b = b || j.getAyuda();
				
			}
			
			return b;
		}

}
