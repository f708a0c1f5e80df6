/*
 * Keeps an Echo player level with the ball by sliding up or down in pulses, and requests Atacando
 * once the ball's x times side is positive.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Esperando implements State {

	public String dameEstado() {
		return "Esperando";
	}

	/**
	 * The counter is kept between calls and shared by both branches: from 0, the first off-level
	 * step leaves speed 0 and the second sets speed 1 and resets it.
	 */
	int c=0;
	boolean giro = false;
	boolean orientacion=false;
	public int takeStep(WorldAPI w, Role rol, String anterior ) {

		if(w.blocked() || w.teammateBlocking())
			((Echo)rol).cambiarEstado("Bloqueado");
		
		// The ball's lateral offset; the player moves only when it exceeds 0.1.
		double aux = Math.abs(java.lang.Math.sin(w.getBall().t)*w.getBall().r);
		w.setSpeed(0.0);
		if (w.getBall().t > 0.0 && Math.abs(aux) > 0.1)	{
			w.setSpeed(0.0);
			w.setSteerHeading(Math.PI / 2);

			c++;
			if(c==2)
			{
				w.setSpeed(1.0);
				c=0;
			}
			if(Math.abs(aux)<0.1)
				w.setSpeed(0.0);
		}

		else if(Math.abs(aux) > 0.1){
			w.setSpeed(0.0);
			w.setSteerHeading(4.71238898038469);
			
			c++;
			if(c==2)
			{
				w.setSpeed(1.0);
				c=0;
			}
			aux = -aux;
			if(Math.abs(aux)<0.1)
				w.setSpeed(0.0);
		}

		if(w.getBall().x * w.getFieldSide()>0.0)
			((Echo)rol).cambiarEstado("Atacando");
		return 0;
	}

}
