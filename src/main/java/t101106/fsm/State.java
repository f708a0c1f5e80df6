package t101106.fsm;

import teams.rolebased.WorldAPI;

/**
 * Interfaz para los estados de todos los jugadores.
 */

public interface State {
   /**
    * Actualiza el estado. Esta es la funcion que se llamara
    * cada vez que se tenga que actualizar la maquina de estados.
    *
    * @param wp Este es el objeto que nos da toda la informacion
    *		sobre el estado actual del mundo.
    * @param stcontext Objeto contexto del estado.
    */
   public void update(WorldAPI wp,  StateContext stcontext);
   
   /**
    * Obtiene el nombre del estado.
    * 
    * @return Nombre del estado.
    */ 
   public String getName();
}
