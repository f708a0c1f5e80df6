/*
 * Runs one player as a state machine whose entry state follows the objective the coach queues. The
 * constructor registers each state under its name for setSigEstado. On each step, takeStep maps a
 * newly changed objective to its entry state, initialises the state if it differs from the current
 * one, and then hands the step to it. Each step also records whether the player can kick, which
 * the coach reads for its goalkeeper override.
 */
package t101107;

import java.util.Hashtable;

import t101107.FSM.Atacar.AvanzaConBall;
import t101107.FSM.Atacar.BloqueaClosest;
import t101107.FSM.Atacar.BuscarFreeMate;
import t101107.FSM.Atacar.ChutarGol;
import t101107.FSM.Atacar.Desbloquearse;
import t101107.FSM.Atacar.Despejo;
import t101107.FSM.Atacar.GoToBall;
import t101107.FSM.Atacar.PaseDirecto;
import t101107.FSM.Atacar.VolverCentro;
import t101107.FSM.Defender.AlineadoConBall;
import t101107.FSM.Defender.BuscarDelantero;
import t101107.FSM.Defender.DefenderPorteria;
import t101107.FSM.Defender.EmpujarPortero;
import t101107.FSM.Defender.SegundoPortero;

public class MiJugador extends Jugador {	
	
	private boolean ayuda;
	
	public MiJugador() {
		
		tabla = new Hashtable<>();
		
		tabla.put("AvanzaConBall", new AvanzaConBall() );
		tabla.put("BuscarFreeMate", new BuscarFreeMate() );
		tabla.put("ChutarGol", new ChutarGol() );
		tabla.put("Desbloquearse", new Desbloquearse() );
		tabla.put("Despejo", new Despejo() );
		tabla.put("GoToBall", new GoToBall() );
		tabla.put("PaseDirecto", new PaseDirecto() );
		tabla.put("VolverCentro", new VolverCentro() );
		
		tabla.put("DefenderPorteria", new DefenderPorteria() );
		tabla.put("AlineadoConBall", new AlineadoConBall() );
		tabla.put("BloqueaClosest", new BloqueaClosest() );
		tabla.put("BuscarDelantero", new BuscarDelantero() );
		tabla.put("SegundoPortero", new SegundoPortero() );
		tabla.put("EmpujarPortero", new EmpujarPortero() );
	}
	
	@Override
	public int configure() {
		
		ayuda = false;
		
		return 0;
	}
	
			public void gameOver(){
				
				// Only player 0 asks the coach to save.
				if(worldAPI.getPlayerNumber()==0)
					((Entrenador)worldAPI.getTeamManager()).salva();
				
			}
	
	
	public int takeStep() {

		// A change of objective only picks the entry state; Goleador and Bloqueador share
		// GoToBall.
		if( nombreCur == null || !nombreCur.equals(nombreSig) ){
			
			
			switch(nombreSig){
			
			case Portero:
				
				
				setSigEstado("AlineadoConBall");
				
				break;
				
			case Goleador:
				
				
				setSigEstado("GoToBall"); 
				
				break;
				
			case Defensa:
				
				
				setSigEstado("DefenderPorteria");
				
				break;
				
			case Bloqueador:
				
				
				setSigEstado("GoToBall"); 
				
				break;
				
			case Backup:
				
				
				setSigEstado("BuscarDelantero");
				
				break;
				
				
			default:
				
				break;
			
			}
							
		}
		
		nombreCur = nombreSig;
		
		
		// init runs only when the state changes, not on every step.
		if( cur == null || !cur.equals(sig) ){
			
			sig.init(this);
			
		}
		
		
		cur = sig;
		
		if( worldAPI.canKick() ){
			ayuda = true;
		}
		else{
			ayuda = false;
		}
		
		return cur.takeStep( worldAPI );
		
	}
	
	
	
	public boolean getAyuda(){
		return ayuda;
	}
	
	public void setAyuda(boolean ayuda){
		this.ayuda = ayuda;
	}


}
