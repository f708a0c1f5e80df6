package t101106.fsm;

import teams.rolebased.WorldAPI;

public class StateContext {
   private State state;
   
   public StateContext(State initState){
      state = initState;
   }

   public void setState(State s) {
      // Any state can be set, including null, which would fail on the next update.
      state = s;
    }

   /**
    * Actualiza el estado. Esta es la funcion que se llamara
    * cada vez que se tenga que actualizar la maquina de estados.
    *
    * @param wp Este es el objeto que nos da toda la informacion
    *		sobre el estado actual del mundo.
    */
   public void update(WorldAPI wp) {
      // The current state may call setState on this context during its update, so the replacement
      // takes effect only from the next call.
      state.update(wp,this);
   }
   
   
	public State getState() {
		return this.state;
	}
}
