/*
 * Keeps an Alfa keeper beyond x of minus or plus 1.29 and shifts it up or down within about 0.22
 * of y = 0 toward the ball's bearing; away from that line it requests A porteria.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Portero implements State
{
	public int takeStep(WorldAPI w, Role r, String ant)
	{

		Vec2 vector=w.getBall();
		if (w.getFieldSide()>0) 
			if (w.getPosition().x>-1.29) ((Alfa)r).cambiarEstado("A porteria");
						
			else 
			{
				w.setSteerHeading(0.0);
				// At y exactly 0.22 both tests hold and the second wins, heading up.
				if(w.getPosition().y >= 0.22)
				{ 
					w.setSpeed(0.0);
					w.setSteerHeading(-Math.PI / 2);
				}
				if( w.getPosition().y <= 0.22)
				{
					w.setSpeed(0.0);
					w.setSteerHeading(Math.PI / 2);
				}
				// Example: y 0.1 and ball bearing 0.5 give full speed upward, while bearings
				// within ±0.2 leave the keeper still.
				if (vector.t>0.2) 
				{
					if (w.getPosition().y<0.22)  
					{
						w.setSteerHeading(Math.PI / 2);
						w.setSpeed(1.0);
					}
				}
				else if (vector.t<-0.2) 
				{
					if (w.getPosition().y>-0.22) 
					{
						w.setSteerHeading(-Math.PI / 2);
						w.setSpeed(1.0);
					}
				}
			}
		else if (w.getPosition().x<1.29) ((Alfa)r).cambiarEstado("A porteria");
			
		else{
			w.setSpeed(0.0);
			w.setSteerHeading(Math.PI);
			if(w.getPosition().y >= 0.22){ 
				w.setSpeed(0.0);
				w.setSteerHeading(-Math.PI / 2);
			}
			if( w.getPosition().y <= 0.22){
				w.setSpeed(0.0);
				w.setSteerHeading(Math.PI / 2);
			}
			if (vector.t>0.2) 
			{
				if (w.getPosition().y<0.22)  
				{
					w.setSpeed(0.0);
					w.setSteerHeading(Math.PI / 2);
					w.setSpeed(1.0);
				}
			}
			else if (vector.t<-0.2) 
			{
				if (w.getPosition().y>-0.22) 
				{
					w.setSpeed(0.0);
					w.setSteerHeading(-Math.PI / 2);
					w.setSpeed(1.0);
				}
			}		
		}				
	return 0;
	}
	
	public String dameEstado() {return "Portero";}	
}
