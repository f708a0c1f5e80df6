/*
 * Action that kicks on every step and always returns 0.
 */
package t101116.acciones;

import t101116.role.MyRole;

public class Chutar implements Accion{

	public int takeStep(MyRole r) {
			
			r.getWorldApi().kick();
		return 0;
	}
	
	public Chutar clone(){
		return new Chutar();
	}

}
