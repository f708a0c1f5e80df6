/*
 * Plays a forward whose positions come from a fixed table of cases built for its team side. Each
 * step makes a fresh Utilidades for the robot. When the ball is close and in a central strip ahead
 * of the robot, it hands control to the shared midfield behaviour. Otherwise it moves at full
 * speed toward the position the case base works out, and once there it stops and turns to a fixed
 * diagonal heading.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/** Comportamiento de otro delantero basado en casos.
 * */
public class OtroDelanteroBasadoEnCasos  extends JugadorBasadoCasos {
	
	/**
	 * Constructor, inicializa parametros y posiciones.
	 * @param util Herramienta de utilidades para saber el equipo.
	 */
	public OtroDelanteroBasadoEnCasos(Utilidades util) {
		super(0.5, 0.3, 2);
		// The team side is read from the Utilidades passed in, so that object must already be
		// built for this robot before the table is made.
		setPosiciones(construirComportamientoOtroDelanteroBasadoCasos(util.soyDelEquipoEste()));
	}
	
	//---------------------------------------------------------------
	/** Crea un vector con el comportamiento del otro delantero
	 * @param soyDelEquipoEste positivo si es Equipo Este
	 * @result devuelve el comportamiento
	 */
	public static Vector<Posicion> construirComportamientoOtroDelanteroBasadoCasos(boolean soyDelEquipoEste) {
		// Initial capacity 0 with increment 1 makes the Vector grow by one slot on each add, so
		// its size ends equal to the number of rows added.
		Vector<Posicion> posiciones=new Vector<Posicion>(0,1);
		posiciones.add(new Posicion(37.5,1.2,0,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(22.5,1.2,0,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(7.5,1.2,0,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(352.5,1.2,0,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(337.5,1.2,0,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(322.5,1.2,0,0.1,soyDelEquipoEste));
		// From here the rows come in pairs whose first values add to 360 (105/255, 120/240, … down
		// to a lone 180), repeated for second values 0.2 to 1.2 in steps of 0.2. The third value
		// is -162 or 162.
		posiciones.add(new Posicion(105.,0.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(255.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(120.,0.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(240.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,0.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,0.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(105.,0.4,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(255.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(120.,0.4,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(240.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,0.4,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,0.4,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,0.4,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(105.,0.6,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(255.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(120.,0.6,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(240.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,0.6,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,0.6,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,0.6,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(120.,0.8,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(240.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,0.8,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,0.8,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,0.8,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,1,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,1,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,1,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,1,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,1,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,1,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,1,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(135.,1.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(225.,1.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(150.,1.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,1.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,1.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,1.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,1.2,162,1.122,soyDelEquipoEste));

		posiciones.add(new Posicion(150.,0.2,-162.,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(210.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(165.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(195.,0.2,162,1.122,soyDelEquipoEste));
		posiciones.add(new Posicion(180.,0.2,162,1.122,soyDelEquipoEste));
		return posiciones;
	}

	
	/** Toma paso.
	 * */
	@Override
	public int TakeStep(SocSmall abstract_robot) {
		Utilidades util = new Utilidades(abstract_robot);
		Vec2 posicion;
		util.abstract_robot.setDisplayString("OtroDelantero");

		// The condition holds when the ball lies in the strip of |y| < 0.25 and, on x, on the side
		// the team attacks. For the east team with me.x = 0.5, a ball at (0.2, 0.1) passes; a ball
		// at (0.7, 0.1) does not.
		boolean condicion=false;
		if(util.soyDelEquipoEste()){
			condicion=(util.ball.x<util.me.x)&&( (util.ball.y>-0.25)&&(util.ball.y<0.25) );
		} else {
			condicion=(util.ball.x>util.me.x)&&( (util.ball.y>-0.25)&&(util.ball.y<0.25) );
		}
		// A ball within 0.3 that passes the condition runs the midfield behaviour here. The
		// else-if below then skips the positioning branch, so these commands are not overwritten.
		if ((util.ego_ball.r<0.3) && condicion) 
			util.comportamientoMedioCentroAIKHomoG();
		
		// A ball closer than 0.1 always takes this branch, whatever the strip condition gives.
		if(util.ego_ball.r<0.1){
			util.abstract_robot.setDisplayString("OtroDelanteroDeCentro");
			util.comportamientoMedioCentroAIKHomoG();
		} else if (!((util.ego_ball.r<0.3) && condicion)) {
			// The target comes from the case base and is relative to the robot, so its r is the
			// distance still to travel.
			posicion=calcularPosicion(util, util.me);

			// Beyond 0.06 the robot drives at full speed; within it, it stops, which keeps it from
			// circling a reached point.
			if(posicion.r>0.06){
				util.abstract_robot.setSpeed(util.curr_time, 1.);
				util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			}	else {
				util.abstract_robot.setSpeed(util.curr_time, 0.);
				double steer;
				// The heading points diagonally back toward y = 0. For the east team with me.y > 0
				// it is 225 degrees (toward -x, -y); for the west team with me.y > 0 it is 315
				// degrees (toward +x, -y).
				if(util.soyDelEquipoEste()){
					if(util.me.y>0){
						steer=225.;
					}else{steer=135;}
				}else{
					if(util.me.y>0){
						steer=315;
					}else{steer=45;}
				}
				// grados a radianes
				steer=2.*steer*Math.PI/360.;
				// The degrees were turned into radians just above. For example, 225 becomes
				// 2*225*PI/360 = 1.25*PI, about 3.93.
				util.abstract_robot.setSteerHeading(util.curr_time,
						steer);
			}
		}
		// Every path returns 0.
		return 0;
	}
	
	/**
	 * This name tells this player apart from the others that share the case-based base class.
	 */
	@Override
	public String imprimirNombre() {return "OtroDelanteroBasadoCasos";}
}
