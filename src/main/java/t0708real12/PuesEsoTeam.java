/*
 * Passes every simulation step to one shared coach obtained in Configure, along with the robot's
 * slot index.
 */
package t0708real12;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

import t0708real12.libreriaPuesEso.Entrenador;
import t0708real12.libreriaPuesEso.EntrenadorSingleton;

public class PuesEsoTeam extends ControlSystemSS
{
   private Entrenador _entrenador;

   public PuesEsoTeam()
   {
   }
   
   public void Configure()
   {
      // Configure must run before TakeStep, or _entrenador is still null.
      _entrenador = EntrenadorSingleton.getInstancia(abstract_robot);
   }
   
   public int TakeStep()
   {
      //identidad debe dar 0,1,2,3,4,0,1,2,3,4...
      _entrenador.TakeStep(abstract_robot.getID() % 5, abstract_robot);
      return(0);
   }
}
