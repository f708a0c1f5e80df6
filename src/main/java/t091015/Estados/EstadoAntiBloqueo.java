package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Estado que se activa cuando un rival cercano se interpone. TakeStep devuelve 1 mientras el rival
 * más cercano siga a 0.3 o menos, y 0 en los demás casos.
 */
public class EstadoAntiBloqueo extends State{

	public EstadoAntiBloqueo(){}
	
	public EstadoAntiBloqueo(JinetesDelApocalipsis ro) {
		super(ro);
	}

	/**
	 * Calcula la dirección contraria a la del robot del equipo contrario que me bloquea
	 * @param robotRegateado; robot que está bloqueando mi línea de disparo
	 */
	private void regateaLe(Vec2 robotRegateado){

		// Se modifica el vector recibido, que pasa a apuntar en sentido contrario al bloqueador
		// con módulo 1.
		Vec2 awayfromclosest = robotRegateado;
		double angulo=awayfromclosest.t+Math.PI;
		awayfromclosest.sett(angulo);
		awayfromclosest.setr(1.0);
	}





	@Override
	public int TakeStep() {

		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Antibloqueo");

		Vec2 bloqueador = new Vec2(0,0);
		bloqueador.setr(robot.getClosest_opp().r);
		bloqueador.sett(robot.getClosest_opp().t);

		Vec2 pelota = new Vec2(0, 0);
		pelota.setr(robot.getBall().r);
		pelota.sett(robot.getBall().t);
		// Resta la posición propia a un vector que ya es egocéntrico. El valor resultante solo se
		// muestra en pantalla.
		pelota.sub(JinetesDelApocalipsis.getME());

		mirobot.setDisplayString("Le regateo");
		mirobot.setDisplayString(String.valueOf(pelota.r));

	
		Vec2 esquiva = new Vec2(bloqueador.x, bloqueador.y);
		regateaLe(esquiva);
		Vec2 direccion = new Vec2(robot.getTheirgoal().x, robot.getTheirgoal().y);
		direccion.add(esquiva);
		robot.setMove(direccion);

		mirobot.setSpeed(time, 0.2);

		// Si la x propia está en (0.1, 0.2], sale con 0 antes de mirar al rival.
		if(JinetesDelApocalipsis.getME().x > 0.1 &&  JinetesDelApocalipsis.getME().x <= 0.2){
			return 0;
		}

		mirobot.getReceiveChannel();


			if(robot.getClosest_opp().r > 0.3){
				//El rival está demasiado lejos para preocuparme por él
				return 0;
			}

			// bloqueador.r es la misma distancia que se comprobó justo antes, así que aquí siempre
			// es 0.3 o menos y la condición no se cumple.
			if(bloqueador.r > 0.3 && robot.getRol().toString().equals("Delantero")){
				robot.cambiaDeEstado(new EstadoDelanteroInicial(robot));

			}



			return 1;



	}

}
