/*
 * Base for the roles, holding the current and queued states. Each step shows a label, swaps in the
 * queued state when it differs (ending the old one, starting the new one), runs it, then calls
 * updSt to queue the next, so a choice takes effect one step later.
 */
package t101103.rol;

import t101103.estado.Estado;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public abstract class RoleAbs extends Role {

	protected EnRol rol;
	
	protected Estado currSt;
	protected Estado nextSt;
	
	/**
	 * Subclass configure must set both states before any step.
	 */
	public void configure(WorldAPI api) {
		this.worldAPI = api;
		configure();
	}

	@Override
	public void gameOver() {
	}

	@Override
	public final int takeStep() {
		
		String displayString = nextSt.ds()+"|"+ds();
		worldAPI.setDisplayString(displayString);
		
		if(! nextSt.equals(currSt)) {
			currSt.end();
			currSt = nextSt;
			currSt.init();
		}
		
		currSt.tStep(worldAPI);
		updSt();
		
		return 0;
	}
	
	protected abstract String ds();
	public abstract void updSt();
	
	public void takeStep(WorldAPI worldAPI) {
		
		// The label order is role then state, the reverse of takeStep().
		String displayString = ds()+"|"+nextSt.ds();
		worldAPI.setDisplayString(displayString);
		
		if(! nextSt.equals(currSt)) {
			currSt.end();
			currSt = nextSt;
			currSt.init();
		}
		
		currSt.tStep(worldAPI);
		updSt();
	}

	public void end() {
		
	}

	public void init() {
		
	}

	public EnRol getRol() {
		return rol;
	}

	public boolean isBloqueado() {
		return currSt.isBloqueqado();
	}
	
	public void setNextSt(Estado e) {
		nextSt = e;

	}

	public void setNextStTemporal(Estado e, int intervaloTiempo) {		
	}
	
}
