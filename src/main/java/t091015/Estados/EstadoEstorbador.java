package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Se coloca a un radio de robot del rival más cercano a su portería, en la dirección de esa
 * portería.
 */
public class EstadoEstorbador extends State{

	public EstadoEstorbador() {
	}
	
	public EstadoEstorbador(JinetesDelApocalipsis ro){
		super(ro);
	}


	@Override
	public int TakeStep() {
		SocSmall mirobot=this.robot.getAbstractRobot();
		mirobot.setDisplayString("Estorbador");
		
		//En ppio le restamos al punto donde estamos el mediano
		
		Vec2 goalie=robot.closest_to(robot.getTheirgoal(),robot.getOpponents());
		
		// Modifica en sitio el vector devuelto por getTheirgoal, por lo que el valor cambiado
		// persiste si el getter devuelve la misma instancia.
		robot.getTheirgoal().sub(goalie);
		//Convertimos el vector en radio=Radio de robot
		robot.getTheirgoal().setr(robot.getROBOT_RADIUS());
		
		robot.getTheirgoal().add(goalie);
		
		//Nos movemos hacia allí
		robot.getMove().sett(robot.getTheirgoal().t);
		robot.getMove().setr(1.0);
		
		//Si no es el mediano.. me quito
		if (goalie!=robot.getClosest_opp())
			robot.avoidcollision();
	
		return 0;
	}

}
