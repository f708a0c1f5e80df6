package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/** Medio Centro Ofensivo basado en casos.
 * */
public class MedioCentroOfensivoBasadoCasos  extends JugadorBasadoCasos {
	/**
	 * Ball position seen on the previous step. It starts as a fresh Vec2 before the first step.
	 */
	private Vec2 posBolAnt=new Vec2();
	
	/**
	 * Indica si somos del equipo este.
	 */
	private final boolean soyDelEquipoEste;
	
	/**
	 * @param soyDelEquipoEste booleano que indica si soymos del equipo este.
	 */
	public MedioCentroOfensivoBasadoCasos(boolean soyDelEquipoEste) {
		super(0.5, 0.3, 4);
		this.soyDelEquipoEste=soyDelEquipoEste;
		setPosiciones(construirComportamientoMedioCentroOfensivoBasadoCasos(soyDelEquipoEste));
	}
	
	
	//---------------------------------------------------------------
	/** Crea un vector con el comportamiento del medio centro ofensivo
	 * @param soyDelEquipoEste positivo si es Equipo Este
	 * @result devuelve el comportamiento
	 */
	public static Vector<Posicion> construirComportamientoMedioCentroOfensivoBasadoCasos(boolean soyDelEquipoEste) {
		// Capacity 0 with increment 1 makes the Vector grow by one slot on each add. The order of
		// the adds is the order of the cases handed to setPosiciones.
		Vector<Posicion> posiciones=new Vector<Posicion>(0,1);
		posiciones.add(new Posicion(247.5,0.6,45,0.7,soyDelEquipoEste));
		posiciones.add(new Posicion(180,0.2,0,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(112.5,0.7,-45,0.6,soyDelEquipoEste));
		posiciones.add(new Posicion(210,1,90,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(180,0.7,180,0.3,soyDelEquipoEste));
		posiciones.add(new Posicion(150,1,-90,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(180,1.2,-180,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(210,0.7,75,0.3,soyDelEquipoEste));
		posiciones.add(new Posicion(150,0.7,-75,0.3,soyDelEquipoEste));
		posiciones.add(new Posicion(202.5,1.25,120,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(157.5,1.25,-120,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(270,0.5,89,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(0,0,180,0.3,soyDelEquipoEste));
		posiciones.add(new Posicion(90,0.5,-89,0.5,soyDelEquipoEste));
		posiciones.add(new Posicion(0,0.2,180,0.1,soyDelEquipoEste));
		posiciones.add(new Posicion(300,0.6,59,0.6,soyDelEquipoEste));
		posiciones.add(new Posicion(0,0.6,0,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(60,0.6,-59,0.6,soyDelEquipoEste));
		posiciones.add(new Posicion(90,0.2,-89,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(270,0.2,89,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(30,0.4,-30,0.45,soyDelEquipoEste));
		posiciones.add(new Posicion(330,0.4,30,0.45,soyDelEquipoEste));
		posiciones.add(new Posicion(330,1,45,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(330,1.37,45,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(345.,1,30,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(345,1.37,30,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(0,0.8,0,0.2,soyDelEquipoEste));
		posiciones.add(new Posicion(0,1.2,0,0.35,soyDelEquipoEste));
		posiciones.add(new Posicion(15,1,-30,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(15,1.37,-30,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(30,1,-45,0.8,soyDelEquipoEste));
		posiciones.add(new Posicion(30,1.37,-45,0.8,soyDelEquipoEste));
		return posiciones;
	}
	

	//---------------------------------------------------------------
	/** Toma paso.
	 * */
	@Override
	public int TakeStep(SocSmall abstract_robot){
		// A new Utilidades is built on every step from the robot passed in, so none of its state
		// carries over between steps.
		Utilidades util=new Utilidades(abstract_robot);

		abstract_robot.setDisplayString("Medio Centro Ofensivo");

		// Only when the robot is away from the ball does it steer to a position from the case
		// table. Near the ball, it either carries the ball or falls back to the shared midfield
		// behaviour.
		if(!util.estaCercanoAlBalon(abstract_robot.getPosition(util.curr_time))){
			Vec2 posicion=calcularPosicion(util, util.me);
			
			double velocidad = .5;
			
			abstract_robot.setSpeed(util.curr_time, velocidad);
			abstract_robot.setSteerHeading(util.curr_time,
					posicion.t);

			util.avoidcollision();
		} else if(util.tengoElBalon()){
			// With a shot available the robot kicks at once. Otherwise it drives at full speed
			// toward (-1.2, 0) for the east team, or (1.2, 0) for the west team, instead of shooting.
			if(util.tengoTiro()){
				abstract_robot.kick(util.curr_time);
			} else {
				// This targets the point at distance 1.2 and angle PI for the east team, which is
				// (-1.2, 0), or angle 0 for the west team, which is (1.2, 0).
				// Subtracting the robot's own position turns it into an egocentric vector toward
				// that point, and posicion.t is the heading toward it.
				Vec2 posicion=new Vec2(); 
				posicion.setr(1.2);
				posicion.sett(soyDelEquipoEste ? Math.PI : 0);  
				posicion.sub(abstract_robot.getPosition(util.curr_time));
				
				double velocidad = 1; 
				
				abstract_robot.setSpeed(util.curr_time, velocidad);
				abstract_robot.setSteerHeading(util.curr_time,
						posicion.t);
				
				util.avoidcollision();
			}
		} else {
			util.comportamientoMedioCentroAIKHomoG();
			util.avoidcollision();
		}

		// Si el balon no se ha movido desde el paso anterior, mirar hacia el
		if((posBolAnt.x==util.ball.x)&& (posBolAnt.y==util.ball.y)){
			abstract_robot.setSteerHeading(util.curr_time,util.ball.t);
		}
		// This keeps the same Vec2 object as util.ball, not a copy of its coordinates. The
		// comparison on the next step reads x and y from this object.
		posBolAnt=util.ball;
	
		// The return value is always 0.
		return 0;
	}
	
	@Override
	public String imprimirNombre() {return "MedioCentroOfensivo";}
}
