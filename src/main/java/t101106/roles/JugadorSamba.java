package t101106.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.Role;

/**
 * Jugador "basico" con una estado de "cabeza" FSM.
 */
public class JugadorSamba extends Role
{
   //Genera por defecto...
	private static final long serialVersionUID = -3790419505947633274L;

	private StateContext sContext;
   private Vec2 lastPos;

   private PeleTeamManager manager;
   private String name;

   /**
    *Crea un rol con un nombre y un estado inicial.
    */
   public JugadorSamba(String initName, State initState){
      sContext=new StateContext(initState);
      lastPos=new Vec2(0,0);
      name=initName;
   }

   public String getName() {
      return name;
   }

   public State getState() {
      return sContext.getState();
   }

   public Vec2 getPosition() {
      return lastPos;
   }
   
   public void changeState(State varState){
	   sContext.setState(varState);
   }

   @Override
   public int configure(){
      manager = PeleTeamManager.getInstance();
      manager.addPlayer(this);
      return 0;
   }

   /**
    * Swaps both name and state, so the two players exchange roles entirely.
    */
   public void swapRoles(JugadorSamba j){
      String tmpa = this.getName();
      this.name = j.getName();
      j.name = tmpa;
      
      State ts = this.getState();
      this.changeState(j.getState());
      j.changeState(ts);
   }

   public void gameOver(){
   }

   public int takeStep(){
      // See if we are at the correct state and chainge if necesary
      sContext.update(worldAPI);
      // The position is cached after the state update so getPosition returns the last step's value
      // to other players.
      lastPos=worldAPI.getPosition();
      manager.setStateName(this, sContext.getState().getName());
      worldAPI.setDisplayString(getName() +": "+ sContext.getState().getName());
      return 0;
   }
}
