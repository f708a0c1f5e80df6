package t101106.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101106.CCirculos;
import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

/**
 * Estado/Role conocedor de todas las componentes importantes del juego.
 */

public abstract class Base implements State
{
   protected String name="Base";

   public Base(){
      reset();
   }
	
   protected Vec2 opponentWithBall;
   protected Vec2 mateWithBall;
   
   protected JugadorSamba jugDel;
   protected JugadorSamba jugApo2;
   protected JugadorSamba jugDef;
   
   
   protected PeleTeamManager mister;

   protected boolean iAmTheClosestToBallOfOurTeam;
   protected boolean iHaveTheBall;
   
   /**
    * Para el desfuzzificador.
    */
   protected CCirculos cc=null;
   
   protected void reset(){

      opponentWithBall = null;
      mateWithBall = null;

      iAmTheClosestToBallOfOurTeam = false;
      iHaveTheBall = false;
   }

   /**
    * Indica si tenemos la bola y que ningun contrario esta cerca.
    */
   protected boolean haveWeTheBall(){
      if(mateWithBall!=null && opponentWithBall==null) return true;
      return false;
   }

   /**
    * Indica si tienen la bola los contrarios.
    */
   protected boolean haveTheyTheBall(){
      if(opponentWithBall!=null && mateWithBall==null) return true;
      return false;
   }

   /**
    * Indica que se la estan disputando.
    */
   protected boolean areFightingForTheBall(){
      if(mateWithBall!=null && opponentWithBall!=null) return true;
      return false;
   }
   
	protected boolean enElCentro;
   /**
    * Actualiza todas las atribuciones para este estado y rol.
    */
   protected void updateAttrib( WorldAPI wapi ){

      // Clearing first keeps possession flags from the previous step when nobody is near the ball
      // now.
      reset();

      // A player counts as holding the ball when it is within two player radii of it.
      final double DISTANCIA_POSESION= wapi.getPlayerRadius()*2;

      Vec2 bola = wapi.getBall();

      //LISTAS DE ROBOTS
      Vec2 []rivales=wapi.getOpponents();
      Vec2 []colegas=wapi.getTeammates();

      /**
       * Si alguno de los rivales tiene la bola...
       */
      for(Vec2 rival:rivales){
	// If several rivals are near the ball, the last one in the array is kept.
	if (rival.distance(bola)< DISTANCIA_POSESION)
         opponentWithBall = rival;
      }
      /**
       * Si alguno de los colegas tiene la bola...
       */
      double minD=Double.POSITIVE_INFINITY;
      for(Vec2 colega:colegas){
	if (colega.distance(bola)< DISTANCIA_POSESION)
         mateWithBall = colega;
         // This test runs for every teammate, not only those near the ball, so minD is the closest
         // teammate distance overall; it stays infinite with no teammates.
         if(colega.distance(bola)<minD)
            minD = colega.distance(bola);
      }

      /**
       * Obtenemos el sistema tacticas
      */
      mister=(PeleTeamManager)wapi.getTeamManager();
      
      /**
      * Los jugadores basicos.
      */
      jugDef = mister.getPlayerByName("3Def");
      jugDel = mister.getPlayerByName("2Del");
      jugApo2 = mister.getPlayerByName("5Apo2");
      
       /**
       * Compara la distancia del jugador que actualiza este estado a la bola
       * con la distancia mas pequenia de sus compañeros.
       * Si minD > bola indica que el jugador que actualiza esta mas cerca de la bola
       * que el resto del equipo.
       */
      iAmTheClosestToBallOfOurTeam=(minD>bola.r);

      /**
       * Si lo tenemos nosotros.
       */
      iHaveTheBall=(wapi.getBall().r<DISTANCIA_POSESION);
     
      // True when this player stands within one player radius of the field origin.
      enElCentro=(wapi.getPosition().r<wapi.getPlayerRadius());
      
      // The helper is built once per state object and refreshed every step.
      if (cc == null)
	cc = new CCirculos(wapi.getPlayerRadius());
      cc.update(wapi);
	
   }

	public String getName() {
		return this.name;
	}

   /**
    * Actualiza el modo de este rol al traves de su MAQUINA DE ESTADOS FINITOS.
    */
   public void update( WorldAPI wapi, StateContext stcontext ){
      updateAttrib(wapi); //ACTUALIZAMOS LOS COMPONENTES
   }
}
