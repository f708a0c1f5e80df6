package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Portero. Devuelve 1 si hay un rival a menos de 0.2 y la bola está a más de 0.6; devuelve 2 si la
 * bola está muy cerca y la portería a una distancia entre 0.1 y 0.2; en otro caso 0.
 */
public class EstadoPorteroInicial extends State {

	public EstadoPorteroInicial(){}
	
	public EstadoPorteroInicial(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		
		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Portero inicial");

		// Si la bola está en nuestro campo según el signo de SIDE, sale a por ella y chuta.
		if (robot.getBall().x*JinetesDelApocalipsis.getSIDE()>0){
			// Si estamos en nuestro campo...
			
			robot.getMove().sett(robot.getBall().t);
			robot.getMove().setr(1);
			
			robot.setKickit(true);

		} else {
			//Si estamos lejos de nuestra portería, volvemos a ella con avoidcollision
		if ((java.lang.Math.abs(robot.getOurgoal().x)>(robot.getROBOT_RADIUS()*1.4))||(java.lang.Math.abs(robot.getOurgoal().y)>(robot.getROBOT_RADIUS()*4.25))) {
			//Al inicio tenemos que quedarnos en nuestra porteria, un poco alejados de ella
		 if ((java.lang.Math.abs(robot.getOurgoal().x)>(robot.getROBOT_RADIUS()*1.4))||(java.lang.Math.abs(robot.getOurgoal().y)>(robot.getROBOT_RADIUS()*4.25))) {
			robot.getMove().sett(robot.getOurgoal().t);
			robot.getMove().setr(1.0);
			robot.avoidcollision();
		 }
		} else {
			//Si estamos cerca de nuestra porteria, nos movemos a lo largo de ella siguiendo la altura de la pelota
			
			if (robot.getBall().y>0){
				// Solo importa el signo de y, porque setr normaliza el módulo después.
				robot.getMove().sety(2.0);
			} else {
				robot.getMove().sety(-2.0);
			}
			
			robot.getMove().setx(JinetesDelApocalipsis.getSIDE());

			//Necesitamos quedarnos quietos
			if ((java.lang.Math.abs(robot.getBall().y)<robot.getROBOT_RADIUS()*0.15))  {
				robot.getMove().setr(0);
			} else {
			
			robot.getMove().setr(1);
			}
		}

		}
		Vec2 pelota=new Vec2(0,0);
		pelota.setr(robot.getBall().r);
		pelota.sett(robot.getBall().t);
		pelota.sub(JinetesDelApocalipsis.getME());
		
		Vec2 bloqueador=new Vec2(0,0);
		bloqueador.setr(robot.getClosest_opp().r);
		bloqueador.sett(robot.getClosest_opp().t);
		bloqueador.sub(JinetesDelApocalipsis.getME());
		
		
		// Los umbrales mínimos excluyen vectores nulos.
		if (bloqueador.r>0.000000001 &&  bloqueador.r < 0.2 && pelota.r > 0.6) {
			return 1;
		} else if(pelota.r>0.00001 && pelota.r < 0.016){
			Vec2 porteria = new Vec2(0,0);
			porteria.setr(robot.getOurgoal().r);
			porteria.sett(robot.getOurgoal().t);
			porteria.sub(JinetesDelApocalipsis.getME());
			if (porteria.r > 0.1 && porteria.r < 0.2) 
				return 2;
		}
		
			return 0;
	}	

}
