package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

public class AAABloqueador extends AAAEstado
{
  public AAABloqueador(AAARobot r)
  {
    super(r);
  }

  /**
   * Calls sensores directly rather than super.takeStep, so transiciones is not run from this step.
   */
  public int takeStep(long curr_time)
  {
    sensores( curr_time);
		
    // Both vectors are egocentric. The result is null when no opponents are seen, and reading its
    // heading then throws.
    Vec2 porteroOponente = masCercano(suPorteria, oponentes);

    
    // SIDE -1 picks the west-side rule; any other value falls to the else branch, which only acts
    // on 1.
    if (owner.getSIDE()==-1){
    	//Si soy campo izquierda, y la porteria enemiga cae en el SE o en el SO. Voy hacia la izquierda, y si no, a nuestra porteria directamente
    	if (posicionRobot.octant()==0||posicionRobot.octant()==7)
    		movimiento.sett(porteroOponente.t);
    	else
    		movimiento.sett(suPorteria.t);
    }
    
    else{
    	//Al contrario, el bloqueador si es campo derecha, y la porteria cae el NO o el NE, vamos a pos a la izquierda, o bien a la porteria
    	if (owner.getSIDE()==1 && (posicionRobot.octant()==3||posicionRobot.octant()==4))
    		movimiento.sett(porteroOponente.t);
    	else
    		movimiento.sett(suPorteria.t);
    }
    
    // Full speed whichever heading was chosen above; the step always returns 0.
    movimiento.setr( 1.0 );
    // Sends the heading and speed chosen above with the caller's time.
    ejecutaMovimiento(curr_time);
    return(0);
   }
  
  public void transiciones(){}
  
}
