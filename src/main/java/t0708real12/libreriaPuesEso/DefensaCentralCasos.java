package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;
import java.util.Vector;

public class DefensaCentralCasos extends JugadorBasadoCasos{

	/**
	 * Fetched lazily from the robot on the first TakeStep and reused on later steps.
	 */
	private Enumeration<Message> _mensajes;
	/**
	 * Only read in actualizarPosiciones: 1 selects the right-back cases, any other value the
	 * left-back cases.
	 */
	private int _tipoAlterado;
	
	public static final int NORMAL = 0;
	public static final int PERSIGUIENDO = 1;
	public static final int ALTERADO = 2;
	public static final int PORTERO = 3;


	public DefensaCentralCasos(Utilidades util) {
		// Same tuning that actualizarPosiciones restores for NORMAL: 0.5, 0.3 and 3 nearest cases.
		super(0.5,0.3, 3);
		this.inicializaEstado(NORMAL);
		_mensajes = null;
		setPosiciones(construirComportamientoDefensaCentralCasos(util.soyDelEquipoEste()));
	}
	
	/** Construir el comportamiento del Defensa Central, el primer caso es un caso "especial"
	 *  es decir su valor es constante.
	 */
	public static Vector <Posicion> construirComportamientoDefensaCentralCasos(boolean soyDelEquipoEste) {

		// Vector with capacity 0 and increment 1, so it grows one slot per add.
		Vector<Posicion> posiciones = new Vector <Posicion>(0,1);
		// Caso Especial Centro
		posiciones.add(new Posicion(180.0, 0.200, 0.0, 0.738, soyDelEquipoEste));
		// Resto de casos
		posiciones.add(new Posicion(112.5, 0.700, 15.0, 0.8, soyDelEquipoEste)); 
		// Mirror of the previous case: angle 360 - 112.5 = 247.5 and the third value negated.
		posiciones.add(new Posicion(247.5, 0.700, -15.0, 0.8, soyDelEquipoEste)); 
		posiciones.add(new Posicion(180.0, 0.700, 0.0, 0.5, soyDelEquipoEste)); 
		posiciones.add(new Posicion(142.5, 1.200, 0.0, 0.2, soyDelEquipoEste)); 
		posiciones.add(new Posicion(157.5, 1.200, 0.0, 0.2, soyDelEquipoEste)); 
		posiciones.add(new Posicion(172.5, 1.200, 0.0, 0.2, soyDelEquipoEste)); 
		posiciones.add(new Posicion(187.5, 1.200, 0.0, 0.2, soyDelEquipoEste)); 
		posiciones.add(new Posicion(202.5, 1.200, 0.0, 0.2, soyDelEquipoEste));
		// Breaks the 15-degree step of 142.5 to 202.5; the symmetric value would be 217.5.
		posiciones.add(new Posicion(215.5, 1.200, 0.0, 0.2, soyDelEquipoEste));

		
		// Casos Normales
		
		posiciones.add(new Posicion(0.0, 0.200, 0.0, 0.90, soyDelEquipoEste));
		// Cases come in mirrored pairs, angle a and 360 - a with the third value negated, e.g. 60
		// and 300 with 5 and -5.
		posiciones.add(new Posicion(60.0, 0.200, 5.0, 0.950, soyDelEquipoEste));
		posiciones.add(new Posicion(300, 0.200, -5.0, 0.950, soyDelEquipoEste));	
		posiciones.add(new Posicion(75.0, 0.600, 18.0 , 0.950, soyDelEquipoEste));
		posiciones.add(new Posicion(285.0, 0.600, -18.0, 0.950, soyDelEquipoEste));
			
		posiciones.add(new Posicion(45.0, 0.600, 15.0, 0.950, soyDelEquipoEste));
		posiciones.add(new Posicion(315.0, 0.600, -15.0, 0.950, soyDelEquipoEste));	
	
		posiciones.add(new Posicion(22.5, 0.600, 6.0, 1.050, soyDelEquipoEste));
		posiciones.add(new Posicion(337.5, 0.600, -6.0, 1.050, soyDelEquipoEste));	
	
		posiciones.add(new Posicion(0.0, 0.600, 0.0, 1.00, soyDelEquipoEste));
		posiciones.add(new Posicion(52.5, 0.900, 15.0, 1.1, soyDelEquipoEste));
		posiciones.add(new Posicion(307.5, 0.900, -15.0, 1.1, soyDelEquipoEste));

		posiciones.add(new Posicion(37.5, 0.900, 9.0, 1.169, soyDelEquipoEste));
		posiciones.add(new Posicion(322.5, 0.900, -9.0, 1.169, soyDelEquipoEste));
	
		posiciones.add(new Posicion(22.5, 0.900, 7.0, 1.169, soyDelEquipoEste));
		posiciones.add(new Posicion(337.5, 0.900, -7.0, 1.169, soyDelEquipoEste));
		
		posiciones.add(new Posicion(7.5, 0.900, 3.0, 1.157, soyDelEquipoEste));
		posiciones.add(new Posicion(352.5, 0.900, -3.0, 1.157, soyDelEquipoEste));

		posiciones.add(new Posicion(37.5, 1.100, 9.0, 1.240, soyDelEquipoEste));
		posiciones.add(new Posicion(322.5, 1.100, -9.0, 1.240, soyDelEquipoEste));
	
		posiciones.add(new Posicion(22.5, 1.100, 7.0, 1.240, soyDelEquipoEste));
		posiciones.add(new Posicion(337.5, 1.100, -7.0, 1.240, soyDelEquipoEste));		
		
		posiciones.add(new Posicion(7.5, 1.100, 3.5, 1.250, soyDelEquipoEste));
		posiciones.add(new Posicion(352.5, 1.100, -3.5, 1.250, soyDelEquipoEste));
		
		posiciones.add(new Posicion(22.5, 1.300, 10.0, 1.240, soyDelEquipoEste));
		posiciones.add(new Posicion(337.5, 1.300, -10.0, 1.240, soyDelEquipoEste));

		posiciones.add(new Posicion(7.5, 1.300, 10.0, 1.240, soyDelEquipoEste));
		posiciones.add(new Posicion(352.5, 1.300, -10.0, 1.240, soyDelEquipoEste));

		posiciones.add(new Posicion(22.5, 1.500, 10.0, 1.240, soyDelEquipoEste));
		posiciones.add(new Posicion(337.5, 1.500, -10.0, 1.240, soyDelEquipoEste));

		// 36 cases: the centre case, 9 more, then 26 normal ones.
		return posiciones;

	}

	
	/**
	 * Order matters: the state is decided, the case table is rebuilt only when the state changes,
	 * then the robot acts.
	 */
	public int TakeStep(SocSmall abstract_robot) {
		// En la primera ejecución se obtiene el canal de mensajes
		if (_mensajes == null)
			_mensajes = abstract_robot.getReceiveChannel(); // Mensajes recibidos últimoTime Step
		
		Utilidades util = new Utilidades(abstract_robot);

		
		// Counts the messages in _mensajes until two from other players are found or none are left.
		int estadoActual = decidirEstado(util);
		boolean cambio = cambiarEstado(estadoActual);

		if (cambio)
			actualizarPosiciones(util);
		
		actuar(util);

		return 0;
	}
	
	/** Decide el estado a partir de los mensajes recibidos y de la situación del balón **/
    public int decidirEstado(Utilidades util) {
    	
	  int nMensajes = 0;
      do {
 		// Si no hay mensajes se mira la situación
    	if (!(_mensajes.hasMoreElements())) {
			if (nMensajes == 1)
				return ALTERADO;
			// Si estoy persiguiendo sigo haciéndolo según dónde esté el balón
			if (getEstadoActual() == PERSIGUIENDO) {
				// Keeps chasing while the ball stays at x > 0 for the east team or x < 0 for the
				// west team.
				if (util.soyDelEquipoEste() && util.ball.x > 0){
					System.out.println("Caso Cen 1");
					return PERSIGUIENDO;
				}
				else if (util.soyDelEquipoOeste() && util.ball.x < 0) {
					System.out.println("Caso Cen 2");
					return PERSIGUIENDO;
				}
			}
			// Si no se puede ir a por el balón calculo la posición siguiente
			if (util.puedoIrAPorElBalon(360.0, 0.6)) {
				System.out.println("Caso Cen 3");
				return PERSIGUIENDO;
			}
			else {
				System.out.println("Caso Cen 5");
				return NORMAL;
			}
		}
		
		// Se recibe información del mensaje y se cambia la posición del
		// jugador
		Message m = _mensajes.nextElement();
		System.out.println(m.toString()+"<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

		if (m instanceof MensajeCerrarConDos) {
			// El mensaje no es mío
			if (((MensajeCerrarConDos)m).getID() != util.miIdentificador()) {
				System.out.println("Caso Der 4");
				nMensajes++;
				_tipoAlterado = ((MensajeCerrarConDos)m).getPosicion();
 			}						
		}
		// The loop takes the next message; once none are left, the branch above returns.
      } while (nMensajes <= 1);
      
	  // Reached once two messages from other players are counted; 3 equals PORTERO.
	  return 3;
      
	}
	
	 public void actualizarPosiciones(Utilidades util) {
		
		if (getEstadoActual() == NORMAL) {
			setPosiciones(construirComportamientoDefensaCentralCasos(util.soyDelEquipoEste()));
			// Tuning fields are set together with each table change, so they always match the case
			// set just loaded.
			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.3;
			_numeroCasosProximos = 3;
		}
		else if (getEstadoActual() == ALTERADO) {
			// La defensa está algo alterada y la posición a adoptar es con cambios
			if (_tipoAlterado == 1)
				setPosiciones(DefensaDerecho2.construirComportamientoDefensaDerecho2(util.soyDelEquipoEste()));
			else
				setPosiciones(DefensaIzquierdo2.construirComportamientoDefensaIzquierdo2(util.soyDelEquipoEste()));
			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.3;
			_numeroCasosProximos = 2;
		}
		else {
			// In PERSIGUIENDO the current case table is kept and only the tuning changes.
			if (getEstadoActual() == PORTERO) {
				setPosiciones(PorteroCasos.construirComportamientoPorteroCasos(util.soyDelEquipoEste()));
			}
			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.35;
			_numeroCasosProximos = 2;
		}
		
	  }
	
	public void actuar(Utilidades util) {
	  
	  // Selecciona la estrategia según el estado actual
	  switch (getEstadoActual()) {
	  	case NORMAL:
	  		util.abstract_robot.setDisplayString("CentralNormal");
		 	Vec2 posicion = calcularPosicion(util,util.me);
		 	// Farther than 0.2 from the case position: warns teammates with a NORMAL message.
		 	if (posicion.r > 0.2) {
		 		util.abstract_robot.setDisplayString("CenLejos");
		 		util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(), NORMAL, util.curr_time));
		 	}
			double velocidad = calcularVelocidad(util,posicion);
			// Es importante representar el ángulo usando Steering para saber qué ruedas están más cerca
			// de alcanzar referencia
			double difAng = posicion.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			// Brings the target angle within pi of the current steering. Example: target 350 deg,
			// steering 10 deg gives -340 deg, so the target becomes -10 deg.
			if (difAng < -Math.PI)
				posicion.sett(posicion.t + 2*Math.PI);
			else if (difAng >  Math.PI)
				posicion.sett(posicion.t - 2*Math.PI);
			// Recalcular dif Ang 
			difAng = posicion.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			// Target more than 90 degrees off the current steering: the robot only turns this step
			// and does not move.
			if (difAng > Math.PI/2 || difAng < -Math.PI/2) {
				velocidad = 0;
			}
			
			util.abstract_robot.setSpeed(util.curr_time, velocidad);
			// The speed is set before the steering heading.
			util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			break;
		case PERSIGUIENDO:
			System.out.println("Hago broadcast<<<<<<<<<<<<<<<<<<<");
	  		util.abstract_robot.setDisplayString("CentralPersiguiendo");
	  		// Tells the other defenders that this player is going after the ball.
	  		util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(), NORMAL, util.curr_time));
	 		comportamientoPersiguiendo(util);
	 		break;
		case ALTERADO:
			util.abstract_robot.setDisplayString("CentralAlterado");
		 	Vec2 posicionA = calcularPosicion(util,util.me);
		 	// Same steps as NORMAL, with the case table loaded for the ALTERADO state.
		 	if (posicionA.r > 0.2) {
		 		util.abstract_robot.setDisplayString("CenLejos");
		 		util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(), NORMAL, util.curr_time));
		 	}
			double velocidadA = calcularVelocidad(util,posicionA);
			// Es importante representar el ángulo usando Steering para saber qué ruedas están más cerca
			// de alcanzar referencia
			double difAngA = posicionA.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAngA < -Math.PI)
				posicionA.sett(posicionA.t + 2*Math.PI);
			else if (difAngA >  Math.PI)
				posicionA.sett(posicionA.t - 2*Math.PI);
			// Recalcular dif Ang 
			difAngA = posicionA.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAngA > Math.PI/2 || difAngA < -Math.PI/2) {
				velocidadA = 0;
			}
			
			util.abstract_robot.setSpeed(util.curr_time, velocidadA);
			util.abstract_robot.setSteerHeading(util.curr_time, posicionA.t);
			
			break;
			
		case PORTERO:
	  		util.abstract_robot.setDisplayString("CentralPortero");
		 	// Same steps as NORMAL, but it never sends a message.
		 	Vec2 posicionP = calcularPosicion(util,util.me);
			double velocidadP = calcularVelocidad(util,posicionP);
			// Es importante representar el ángulo usando Steering para saber qué ruedas están más cerca
			// de alcanzar referencia
			double difAngP = posicionP.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAngP < -Math.PI)
				posicionP.sett(posicionP.t + 2*Math.PI);
			else if (difAngP >  Math.PI)
				posicionP.sett(posicionP.t - 2*Math.PI);
			// Recalcular dif Ang 
			difAngP = posicionP.t  - util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAngP > Math.PI/2 || difAngP < -Math.PI/2) {
				velocidadP = 0;
			}
			
			util.abstract_robot.setSpeed(util.curr_time, velocidadP);
			util.abstract_robot.setSteerHeading(util.curr_time, posicionP.t);

			break;
	  }
	}
	
	public void comportamientoPersiguiendo (Utilidades util) {

		util.comportamientoMedioCentroAIKHomoG();

	  }
	  

	
	public String imprimirNombre(){
		return "DefensaCentralCasos";
	}
}
