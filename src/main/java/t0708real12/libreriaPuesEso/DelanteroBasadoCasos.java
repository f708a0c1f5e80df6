/*
 * Drives one forward robot each step. With the ball within 0.10 it hands control to the offensive
 * routine in Utilidades. When it is the closest player and its team lacks the ball, it runs
 * straight at the ball; otherwise it tries to block. Blocking either chases the opponent nearest
 * their goal or moves to a spot blended from the case table built in the constructor, through the
 * inherited calcularPosicion. Each step reads the robot through a fresh Utilidades.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class DelanteroBasadoCasos extends JugadorBasadoCasos {

	public DelanteroBasadoCasos(boolean soyDelEquipoEste) {
		// The last argument makes calcularPosicion blend the 3 cases with the smallest difference,
		// each weighted (sum − own)/(2·sum); differences 1, 2, 3 give 5/12, 4/12 and 3/12, which
		// add up to 1.
		super(0.5,0.3,3);
		setPosiciones(construirComportamientoMedioCentroBasadoCasos(soyDelEquipoEste));
	}
	
	/**
	 * Holds the case table as given; soyDelEquipoEste is passed into each Posicion rather than
	 * applied to the values here.
	 */
	private Vector<Posicion> construirComportamientoMedioCentroBasadoCasos(boolean soyDelEquipoEste){
		
		Vector<Posicion> posiciones = new Vector<Posicion>(0,1);
		
		posiciones.add(new Posicion(300,0.700,-157.5,0.800,soyDelEquipoEste));
		posiciones.add(new Posicion(315,0.500,-172.5,1.000,soyDelEquipoEste));
		posiciones.add(new Posicion(337.5,0.400,-180,0.900,soyDelEquipoEste));
		posiciones.add(new Posicion(67.5 ,0.700,142.5,0.800,soyDelEquipoEste));
		posiciones.add(new Posicion(52.5,0.500,165,0.900,soyDelEquipoEste));
		posiciones.add(new Posicion(37.5,0.300,180,0.950,soyDelEquipoEste));	
		
		posiciones.add(new Posicion(307.5,0.900,-150,1.000,soyDelEquipoEste));
		posiciones.add(new Posicion(60,0.800,150,1.000,soyDelEquipoEste));
		
		posiciones.add(new Posicion(320,1.150,-160,1.250,soyDelEquipoEste)); 
			posiciones.add(new Posicion(40,1.150,160,1.250,soyDelEquipoEste));
				posiciones.add(new Posicion(327.5,1.250,-170,1.270,soyDelEquipoEste));
					posiciones.add(new Posicion(32.5,1.250,170,1.270,soyDelEquipoEste));
		posiciones.add(new Posicion(322.5,0.700,-170,0.950,soyDelEquipoEste));
		posiciones.add(new Posicion(42.5,0.700,170,0.950,soyDelEquipoEste)); 
			posiciones.add(new Posicion(350,0.700,-160,1.200,soyDelEquipoEste));
				posiciones.add(new Posicion(10,0.700,170,1.200,soyDelEquipoEste));
		
			posiciones.add(new Posicion(05,0.900,-175,1.250,soyDelEquipoEste)); 
				posiciones.add(new Posicion(355,0.900,175,1.250,soyDelEquipoEste));
					posiciones.add(new Posicion(30,1.370,170,1.300,soyDelEquipoEste));
						posiciones.add(new Posicion(330,1.370,-170,1.300,soyDelEquipoEste));
							posiciones.add(new Posicion(20,1.300,170,1.300,soyDelEquipoEste));
								posiciones.add(new Posicion(340,1.300,-170,1.300,soyDelEquipoEste));
								
		
		

		return posiciones;
	}
	@Override
	public int TakeStep(SocSmall abstract_robot) {
		Utilidades util = new Utilidades(abstract_robot);
		abstract_robot.setDisplayString("Delantero");
		
		if(util.ego_ball.r<.10){
			System.out.println("Delantero"+": Tengo el balon!");//Si tengo el balon voy a su vertiente ofensiva
			util.comportamientoMedioCentroAIKHomoG();
		}else if(util.soyElMasCercanoAlBalon()&&!util.balonEnMiEquipo()){//En caso de que no tenga el balon y sea el mas cercano voy a por el
			System.out.println("Delantero"+": A por el balon, soy el que mas cerca esta.");
			Vec2 posicion = new Vec2();
			posicion.setr(util.ball.r);
			posicion.sett(util.ball.t);
			// Subtracting the robot's own position gives a vector from the robot to the target, so
			// its angle t is the heading to steer.
			posicion.sub(abstract_robot.getPosition(util.curr_time));	
			double velocidad=1;
			
			
			abstract_robot.setSpeed(util.curr_time, velocidad);
			abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			
	
		}else{//En caso contrario intento bloquear al jugador del equipo contrario
			System.out.println("Delantero"+": Intento el bloqueo.");
			intentarBloquearOponente(util,abstract_robot);
		}
	
		// Runs after whichever branch ran, so it is the last call on the robot in this step.
		util.avoidcollision();
		return 0;
	}
	
	@Override
	public String imprimirNombre(){
		return "AtaqueBasadoCasos";
	}
	private void intentarBloquearOponente(Utilidades util,SocSmall abstract_robot){//Encuentro al compi mas cercano al balon
		int compMasProximo = -1;
		// 1000 is the starting minimum; compMasProximo stays -1 when no teammate passes
		// estaCercanoAlBalon.
		double minDist = 1000;
		double distCompi;
		Vec2 temp;
		
		for(int i=0;i<util.ego_teammates.length;i++){
			if(util.estaCercanoAlBalon(util.teammates[i])){
				temp = new Vec2(util.teammates[i]);
				temp.sub(util.getBall());
				distCompi = temp.r;
				if(distCompi < minDist){
					minDist=distCompi;
					compMasProximo = i;
				}
			}
		}
		if(compMasProximo != -1){//Hay algun compañero en mi equipo cerca del balon
			System.out.println("Delantero"+": compa\u00f1ero mas proximo-->" + compMasProximo);
			Vec2 port = new Vec2(util.teammates[compMasProximo]);
			port.sub(util.theirgoal);
			double distPorteria = port.r;
			
			// Only a teammate within 0.2 of theirgoal triggers blocking; otherwise the forward
			// moves toward the case-based spot at full speed.
			if(distPorteria < 0.2){//Esta cerca de su porteria
				System.out.println("Delantero"+": Estoy bloqueando al oponente.");
				bloquearOponente(util,abstract_robot);
			}else{//Posicionarse con la heuristica
			
				Vec2 posicion = calcularPosicion(util,util.me);
				double velocidad=1;
				
				
				abstract_robot.setSpeed(util.curr_time, velocidad);
				abstract_robot.setSteerHeading(util.curr_time, posicion.t);
		
			}
		}else{//Nadie esta cerca del balon y busco posicion
			System.out.println("Delantero"+": Busco posicion.");
			
			
			Vec2 posicion = calcularPosicion(util,util.me);
			// Half speed here, against full speed in the other positioning path; calcularVelocidad
			// is not used by either.
			double velocidad=0.5;
			
			
			abstract_robot.setSpeed(util.curr_time, velocidad);
			abstract_robot.setSteerHeading(util.curr_time, posicion.t);
		}
			
	}
	/**
	 * Picks the opponent closest to theirgoal, with the same 1000 starting minimum, and steers
	 * straight at it at full speed.
	 */
	private void bloquearOponente(Utilidades util,SocSmall abstract_robot){
		int opMasProximo = -1;
		double minDist = 1000;
		double distOp;
		Vec2 temp;
		
		for(int i=0;i<util.opponents.length;i++){
			temp = new Vec2(util.opponents[i]);
			temp.sub(util.theirgoal);
			distOp = temp.r;
			if(distOp < minDist){
				minDist=distOp;
				opMasProximo = i;
			}
		}
		Vec2 posicion = new Vec2();
		posicion.setr(util.opponents[opMasProximo].r);
		posicion.sett(util.opponents[opMasProximo].t);
		posicion.sub(abstract_robot.getPosition(util.curr_time));	
		double velocidad=1;
		
		
		abstract_robot.setSpeed(util.curr_time, velocidad);
		abstract_robot.setSteerHeading(util.curr_time, posicion.t);
	}
}
