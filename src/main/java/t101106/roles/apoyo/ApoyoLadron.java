package t101106.roles.apoyo;

import t101106.CCirculos;
import t101106.fsm.StateContext;
import t101106.roles.Base;

import teams.rolebased.WorldAPI;

/**
 * Cuando se tiene que robar la bola para tener una opcion mas al equipo se
 * estudia en este role.
 *
*/
public class ApoyoLadron extends Base
{
   private String name="Ladron";
   CCirculos cc=null;
	public void update(WorldAPI wapi, StateContext stcontext)
	{
      super.update(wapi,stcontext);

      // The avoidance radius is 1.2 player radii, slightly wider than the base helper uses.
      if(cc==null) cc=new CCirculos(wapi.getPlayerRadius()*1.2);

      // The state only lasts while rivals alone hold the ball; otherwise it returns to the initial
      // support state.
      if(haveTheyTheBall()){
         cc.update(wapi);

         // The displayed name shows the avoidance helper's debug text.
         name=cc.getDebugString();
         double angulo = cc.pushToPointToDest(wapi.getBall(), wapi.getOpponentsGoal());
         wapi.setSteerHeading(angulo);
			wapi.setSpeed(1.0);
      }else
         stcontext.setState(new EstadoInicialApoyo());
	}

   public String getName() {
      return name;
   }
}
