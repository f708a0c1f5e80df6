/*
 * Blocks a chosen opponent once it is the nearest one, otherwise moves toward it.
 */
package t101116.acciones;

import EDU.gatech.cc.is.util.Vec2;

import t101116.role.MyRole;

import teams.rolebased.WorldAPI;

public class Bloquear implements Accion {
	
	/**
	 * Index into the opponents array of the player to block.
	 */
	int index;
	
	
	public Bloquear(int index){
		this.index = index;
	}

	@Override
	public int takeStep(MyRole r) {
		Vec2 posOponent = r.getWorldApi().getOpponents()[index];
		WorldAPI w = r.getWorldApi();
		// Blocks only when the nearest opponent lies within two player radii of the target;
		// otherwise the step is handed to MoverseA aimed at the target.
		if(w.getClosestOpponent().distance(posOponent) < 2* r.getWorldApi().getPlayerRadius()){
			w.setDisplayString("Bloqueo a " + index);
			w.blockClosest();
		}else{
			w.setDisplayString("Busco a " + index);
			return new MoverseA(posOponent).takeStep(r);
		}
		return 0;
	}

	@Override
	public Bloquear clone() {
		return new Bloquear(index);		
	}

}
