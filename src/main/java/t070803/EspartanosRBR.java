package t070803;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class EspartanosRBR extends ControlSystemSS{

	private int LADO_CAMPO ;	//lado del campo que defendemos 
									//1 el campo es el del eje de abscisas positivas
									//-1 el campo es el del eje de abscisas negativas
	private static double ANCHO_PORTERIA = 0.4;	
	private final static Vec2 YO=new Vec2(0.0,0.0); //posicion relativa 0,0
	private final double DISTANCIA_DEFENSA=0.03; //distancia que hemos queridos que haya entre nosotros y otros jugadores
	private final double RADIO_ROBOT;	//radio del robot
		
	private Vec2 posicBalon;			//posicion del balon
	private Vec2 posicBalonReal;		//posicion absoluta de la bola
	private Vec2 miPorteria;			//posicion de nuestra porteria
	private Vec2 suPorteria;			//posicion de la  porteria contraria
	
	private Vec2 posicReal;				//posicion absoluta del robot
	private Vec2[] misCompaneros;		//posicion relativa de mis compañeros de equipo
	private Vec2[] misOponentes;		//posicion relativa de mis oponentes de equipo
	
	private Vec2 companeroMasCercano;	//compañero de mi equipo que esta mas cerca de mi posicion 
	private Vec2 oponenteMasCercano;	//oponente que esta mas cerca de mi posicion
	
	private Vec2 companeroCercanoABola;	//compañero de mi equipo mas cercano a la bola
	private Vec2 oponenteCercanoABola;	//oponente mas cercano a la bola
	private Vec2 jugadorCercanoABola;	//jugador(companero u oponente) mas cercano a la bola

	private Vec2 movimiento;			//vector de movimiento(modulo y orientacion del movimiento)
	private long curr_time;				//tiempo actual(necesario para algunas comandos de ControlSystemSS)
	private int idRobot;				//identificador del robot(0 es porteria,...)
	private double rotacion;			//grados de rotacion del robot
	
	private boolean intentoChutar;		// indicador de chuto o no, en cuyo caso se chuta al robot de forma automatica
	private String estadoEquipo;		//DEFENSA,PRESION,ATAQUE o CONTRA
	private int idEstado;				//numero identificador del estado del juego
	
	private double anguloescape = 0;		//angulo de escape 
	private double angEscape[]=new double[5];	//angulos de escape de cada jugador
	
	private int roles[]=new int[5];			//rol asignado a cada robot
	
	private int misGoles;					//numero de goles a mi favor
	private int susGoles;					//numero de goles a favor del equipo contrario
	
//constructor
	
  public EspartanosRBR() { 
	   RADIO_ROBOT=0.06;
	}
  
//inicializamos variables
  
	public void configure() {
		
		//inicializamos el lado del campo de abscisas positivas o negativas
		curr_time=abstract_robot.getTime();
		// The side is read once; each instance keeps its own value.
		if(abstract_robot.getOurGoal(curr_time).x<0.0)
			LADO_CAMPO=-1;
		else
			LADO_CAMPO=1;
		movimiento=new Vec2(0.0,0.0);
		misGoles=0;
		susGoles=0; 
	}
	
//funcion principal
	
	public int takeStep() {
		
		actualiza_entorno();
//gestion de los roles de los jugadores segun el marcador lo requiera
			if(misGoles> susGoles) //ventaja
			{
				roles[0]=0;
				roles[1]=0;
				roles[2]=1;
				roles[3]=1;
				roles[4]=4;
				//Rol de portero en caso de despiste
				if(roles[idRobot]==0 && (posicReal.x*LADO_CAMPO)< 0.2)
					reasignaPortero();
				switch(roles[idRobot])
				{
					case 0: 
						juega_portero(idRobot);
						abstract_robot.setDisplayString("ganando");
						break;
					case 1: 
						juega_libero(idRobot);
						break;
					case 2: 
						juega_alaD(idRobot);
						break;
					case 3: 
						juega_alaI(idRobot);
						break;
					case 4:
						juega_pivote(idRobot);
						break;
				 	default:
				 		break;
				 }
			}
			else if(misGoles< susGoles) //estamos perdiendo
			{
				roles[0]=0;
				roles[1]=0;
				roles[2]=3;
				roles[3]=2;
				roles[4]=3;
				//Rol de portero en caso de despiste
				if(roles[idRobot]==0 && (posicReal.x*LADO_CAMPO)< 0.2)
					reasignaPortero();
				switch(roles[idRobot])
				{
					case 0: 
						juega_portero(idRobot);
						abstract_robot.setDisplayString("perdiendo");
						break;
					case 1: 
						juega_libero(idRobot);
						break;
					case 2: 
						juega_alaD(idRobot);
						break;
					case 3: 
						juega_alaI(idRobot);
						break;
					case 4:
						juega_pivote(idRobot);
						break;
				 	default:
				 		break;
				 }
			}
			else //empate
			{
				roles[0]=0;
				roles[1]=0;
				roles[2]=1;
				roles[3]=3;
				roles[4]=4;
				//Rol de portero en caso de despiste
				if(roles[idRobot]==0 && (posicReal.x*LADO_CAMPO)< 0.2)
					reasignaPortero();
				switch(roles[idRobot])
				{
					case 0: 
						juega_portero(idRobot);
						abstract_robot.setDisplayString("empate");
						break;
					case 1: 
						juega_libero(idRobot);
						break;
					case 2: 
						juega_alaD(idRobot);
						break;
					case 3: 
						juega_alaI(idRobot);
						break;
					case 4:
						juega_pivote(idRobot);
						break;
				 	default:
				 		break;
				}
			}

		//aplicamos el movimiento calculado

		abstract_robot.setSteerHeading(curr_time, movimiento.t);
		abstract_robot.setSpeed(curr_time, movimiento.r);

		//si la variable intentochutar se activa, chutamos el balon
		if((intentoChutar == true)&&(abstract_robot.canKick(curr_time)))
		{	
			abstract_robot.kick(curr_time); //Damos una patada en la pelota
		}
		
		return(0);	
	}

	/**
	 * Actualiza el entorno a partir de los datos iniciales y el estado actual
	 */
	private void actualiza_entorno()
	{
		Vec2 porteria=new Vec2(0.0,0.0);	//posicion de nuestra porteria
		posicBalonReal=new Vec2(0.0,0.0);	// en coordenadas absolutas
		
		curr_time=abstract_robot.getTime( ); //instante actual
		idRobot=abstract_robot.getPlayerNumber(curr_time);
		
		posicReal = abstract_robot.getPosition(curr_time); //en nuestras coordenadas absolutas

		posicBalon = abstract_robot.getBall(curr_time);		//posicion balon relativa respecto a nosotros

		//posicion absoluta del balon: posicion relativa mas la posicion del robot
		
		posicBalonReal.setx(posicBalon.x);
		posicBalonReal.sety(posicBalon.y);
		posicBalonReal.add(posicReal);
		
		miPorteria=abstract_robot.getOurGoal(curr_time);		//posicion de nuestra porteria
		suPorteria=abstract_robot.getOpponentsGoal(curr_time);	//posicion de la porteria del oponente	

		misCompaneros=abstract_robot.getTeammates(curr_time);	//posicion de mis compañeros
		misOponentes=abstract_robot.getOpponents(curr_time);	//posicion de mis contrarios
		
		companeroMasCercano=mas_cercano(YO,misCompaneros);		//mi compañero mas cercano
		oponenteMasCercano=mas_cercano(YO,misOponentes);		//mi oponente mas cercano
		
		jugadorCercanoABola=jugador_mas_cercano(posicBalon,misCompaneros,misOponentes); //jugador(compañero u oponente) más cercano a la bola

		renueva_estado_equipo();	//actualiza el estado del equipo (PRESION,CONTRA,DEFENSA o ATAQUE)
		rotacion=abstract_robot.getSteerHeading(curr_time); //rotacion del robot
		
		//trato los goles
		if (abstract_robot.getJustScored(curr_time) == 1) misGoles++;
		else if (abstract_robot.getJustScored(curr_time) == -1) susGoles++;
		
		// Movement and kick flag are reset every step so a role that sets nothing leaves the robot
		// stopped.
		movimiento.sett(0.0);
		movimiento.setr(0.0);
		
		intentoChutar=false;	//se actualiza el boton de chutar
	}
	
	/**
	 * Actualiza el estado del equipo segun paramentros tomados del entorno
	 * DEFENSA :si el balon esta en nuestro campo y el jugador mas cercano a la bola es un oponente
	 * CONTRA  :si el balon esta en nuestro campo y el jugador mas cercano a la bola no es un oponente
	 * PRESION :si el balon esta en el campo contrario y el jugador mas cercano a la bola es un oponente
	 * ATAQUE  :si el balon esta en el campo contrario y el jugador mas cercano a la bola no es un oponente
	 */
	private void renueva_estado_equipo()
	{
		boolean esCompanero=false;		//falso si el jugador más cercano a la bola no es compañero,cierto si lo es
		
		//Jugado en nuestra mitad: contraataque o defensa del ataque enemigo
		
		if(posicBalonReal.x*(double)LADO_CAMPO>=0.0)
		{
			//defensa si el jugador mas cercano a la bola es un oponente
			if((jugadorCercanoABola.equals(oponenteCercanoABola)) && !oponenteCercanoABola.equals(YO))
			{
				estadoEquipo="DEFENSA";
				idEstado=0;
			}
			else //contraataque
			{
				estadoEquipo="CONTRA";
				idEstado=1;
			}
		}
		//Juegan en el campo contrario
		else
		{
			//presion si el jugador mas cercano a la bola es un oponente
			if((jugadorCercanoABola.equals(oponenteCercanoABola)) && !oponenteCercanoABola.equals(YO))
			{
				estadoEquipo="PRESION";
				idEstado=2;
			}
			else //ataque
			{
				estadoEquipo="ATAQUE";
				idEstado=3;
			}
		}
	}

	
	/**
	 * Es el portero del equipo
	 * @param idjugador numero de robot
	 * para cada caso le indicamos estrategias a seguir
	 */
	private void juega_portero(int idjugador)
	{
		Vec2 porteria=new Vec2(0.0,0.0);	// posicion de nuestra porteria
		// Field frame flipped so our goal is on +x; 1.2 minus our mirrored x is the gap to the
		// goal line, e.g. at x=0.9 with LADO_CAMPO=1 it gives 0.3.
		porteria.setx(1.2-((double)LADO_CAMPO*posicReal.x));	//colocamos al portero en el borde de la porteria
		porteria.sety(0.0-posicReal.y); 	//colocamos al portero en el centro de la porteria
		
		Vec2 contrario=new Vec2(0.0,0.0);	//variable para guardar la posicion relativa a otros robots
		
		switch(idEstado)
		{
			case 0: // estado defensa, siempre nuestra mitad
				if((posicBalonReal.x*(double)LADO_CAMPO)>0.7) //a partir de esa distancia es cuando se va el portero
				{
					if((posicBalonReal.x*(double)LADO_CAMPO)>=(posicReal.x*(double)LADO_CAMPO) )
					{
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
					else
					{
						movimiento.sett(posicBalon.t); 
						movimiento.setr(1.0); 
						intentoChutar=true;
					}
					escapar(idjugador);
				}
				else
				{
					if(((posicBalonReal.x*(double)LADO_CAMPO)>=(posicReal.x*(double)LADO_CAMPO)  ))
					{
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
					else
					{
						//Si no, es mejor ponerse en la porteria para cubrirla mejor
						if(!colocado())
						{
							movimiento.sett(miPorteria.t); 
							movimiento.setr(1.0); 
							evitaChocar();
						}
						else
							movimiento.sett(posicBalon.t); 
					}
					escapar(idjugador);
				}
				break;			
				
			case 1: // estado contraataque
				if((posicBalonReal.x*(double)LADO_CAMPO)>0.7) 
				{
					if((posicBalonReal.x*(double)LADO_CAMPO)>=(posicReal.x*(double)LADO_CAMPO) )
					{
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
					else					
					{
						movimiento.sett(posicBalon.t); 
						movimiento.setr(1.0); 
						intentoChutar=true;
					}
					escapar(idjugador);
				}
				else
				{
					if( ((posicBalonReal.x*(double)LADO_CAMPO)>=(posicReal.x*(double)LADO_CAMPO) )) 
					{
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
					else
					{
						//Si no, es mejor ponerse en la porteria para cubrirla mejor
						if(!colocado())
						{
							movimiento.sett(miPorteria.t); 
							movimiento.setr(1.0); 
							evitaChocar();
						}
						else
							movimiento.sett(posicBalon.t); 
					}
					escapar(idjugador);
				}
				break;
				
			case 2:  // estado presion ( balon en el campo contrario)
				if(! colocado())
				{
					movimiento.sett(miPorteria.t); 
					movimiento.setr(1.0); 
					evitaChocar();
					escapar(idjugador);
				}
				else
				{
					movimiento.sett(posicBalon.t); 
					escapar(idjugador);
				}
			break;
	
			case 3:  // estado ataque ( el portero en la porteria (reparto del trabajo))
				if(! colocado())
				{
					movimiento.sett(miPorteria.t); 
					movimiento.setr(1.0); 
					evitaChocar();
					escapar(idjugador);
				}
				else
				{
					movimiento.sett(posicBalon.t); 
					escapar(idjugador);
				}
		}
	}
	
	/**
	 * Son los jugadores defensivos del equipo
	 * @param idjugador numero de robot 
	 */
	private void juega_libero(int idjugador)
	{
		Vec2 objetivo=new Vec2(0.0,0.0);	//posicion del objetivo
		
		switch(idEstado) // estados modo libero
		{
			case 0: // estado DEFENSA, buscar balon para evacuar de la defensa
				buscaBalon();
				escapar(idjugador);
				break;
				
			case 1: //estado CONTRA
				//si estoy detras del balon, en nuestro campo y soy el mas cercano a la bola, avanzo hacia la porteria contraria
				if(estoy_detrasDe(posicBalon,suPorteria) && (posicBalon).r<(RADIO_ROBOT*4) &&(posicBalonReal.x*(double)LADO_CAMPO)>=0.0 
						&& (companeroCercanoABola==YO))
				{
					movimiento.sett(suPorteria.t); 
					movimiento.setr(1.0);
					evitaChocar();					
					// The condition needs t below PI/2 and above 3PI/4 at once, which no angle
					// meets, so the pass branch is never entered.
					if(companeroMasCercano.t<(Math.PI / 2) && companeroMasCercano.t>(3*Math.PI / 4))
					{	
						if(companeroMasCercano.t<(Math.PI / 2))
						{
							movimiento.sett(companeroMasCercano.t);
							movimiento.rotate(-10);
							movimiento.setr(1.0); 
							intentoChutar=true;
						}
						else 
						{	movimiento.sett(companeroMasCercano.t);
							movimiento.rotate(10);
							movimiento.setr(1.0); 
							intentoChutar=true;
						}
					}
				}
				else //si no, bloqueo a los jugadores contrarios
				{	
					bloqueaJugador();
				}
				break;
			
			case 2:  //estado PRESION, bloquear al enemigo mas cercano no bloqueado
				bloqueaJugador();
				break;
				
			case 3:  //estado ATAQUE
				//si soy el mas cercano al balon, el libero va al ataque
				if (companeroCercanoABola==YO){ //son el equipo atacante
					// companeroCercanoABola is compared by reference, so this holds only when
					// jugador_mas_cercano stored the YO constant itself.
					ataca();
					escapar(idjugador);
				}
				else bloqueaJugador();
				break;
		}
	}

	/**
	 * ala derecho del equipo
	 * @param idjugador numero de robot
	 */
	private void juega_alaD(int idjugador)
	{
		switch(idEstado)
		{
			case 0:  //DEFENSA
				buscaBalon();
				escapar(idjugador);
				break;
			
			case 1: //CONTRA
				if (companeroCercanoABola==YO){ // atacan
					ataca();
					escapar(idjugador);
				}
				else bloqueaJugador();
				break;
			
			case 2: //PRESION
				bloqueaJugador();
				break;
			  		
			case 3: //ATAQUE
				if (companeroCercanoABola==YO){ //son el equipo atacante
					ataca();
					escapar(idjugador);
				}
				else bloqueaJugador();
		}
	
	}
//ala izquierdo del equipo
	private void juega_alaI(int idjugador)
	{
		switch(idEstado)
		{
			case 0:  //DEFENSA
				bloqueaJugador();
				break;
			
			case 1: //CONTRA
				if (companeroCercanoABola==YO){ //atacan
					ataca();
					escapar(idjugador);
				}
				else //buscan balon
				{	
					buscaBalon();
					escapar(idjugador);
				}
				break;
				
			case 2: //PRESION
				bloqueaJugador();
				break;
			  		
			case 3: //ATAQUE
				if (companeroCercanoABola==YO){ //son el equipo atacante
					ataca();
					escapar(idjugador);
				}
				else bloqueaJugador();
		}
	
	}
	
	/**
	 * Son los jugadores centrales del equipo
	 * @param idjugador numero de robot 
	 */
	private void juega_pivote(int idjugador)
	{
		switch(idEstado)
		{
			case 0:  //DEFENSA
				sePalomero();
				escapar(idjugador);
				break;
		
			case 1: //CONTRA
				// si soy el mas cercano a la bola, ataco
				if (companeroCercanoABola==YO){ 
					ataca();
					escapar(idjugador);
				}
				else
				{
					sePalomero();
					escapar(idjugador);
				}
				break;
			
			default: //PRESION y ATAQUE: atacan
				// si soy el mas cercano a la bola, ataco; si no, bloqueo
				if (companeroCercanoABola==YO){ 
					ataca();
					escapar(idjugador);
				}
				else bloqueaJugador();
		}
		
	}

	/**
	 * hace que se acerche a la bola y chute
	 */
	void ataca()
	{
		Vec2 posicion=new Vec2(0.0,0.0);
		//posicion de ataque, a la que se dirige el jugador
		posicion=Modo_Ataque();
		//movimiento del jugador
		movimiento.sett(posicion.t);
		movimiento.setr(1.0); 
		//Lo hago de esta manera, para que el este bien colocado con respecto al objetivo

		evitaChocar();

		if((abstract_robot.canKick(curr_time)) && (intentoChutar==true))
			abstract_robot.kick(curr_time); //Damos una patada en la pelota
	}
	
	/**
	 * Con esta funcion bloqueamos al enemigo mas cercano que no este bloqueado
	 */
	void bloqueaJugador()
	{
		// Starting radius 99999 lets any unguarded oponent win; if all are guarded the heading
		// stays at angle 0 with full speed.
		Vec2 victima=new Vec2(99999.0,0.0);	// variable para guardar un enemigo
		
		//recorremos todos los jugadores contrarios y nos quedamos con el más cercano y que este libre
		for(int id=0;id<misOponentes.length;id++)
		{
			// An oponent counts as guarded when some teammate is within 2 radii plus 0.03, that is
			// 0.15.
			if(noDefendido(misOponentes[id]) && (misOponentes[id].r)<(victima.r))
				victima=misOponentes[id];
		}
		
		movimiento.setr(1.0);	//velocidad del robot 
		movimiento.sett(victima.t);	//angulo de direccion
	}
	/**
	 * mueve al robot hacia el balon
	 */
	void buscaBalon()
	{
		movimiento.sett(posicBalon.t);
		movimiento.setr(1.0); // Find the ball
		intentoChutar=true;
		evitaChocar();
	}
	
	/**
	 * nos colocamos entre la pelota y nuestra porteria
	 */
	void sePalomero()
	{
		Vec2 centro=new Vec2(0.0,0.0);	//posicion propia invertida
		centro=abstract_robot.getPosition(curr_time);
		// Negating the radius of our own absolute position gives the vector from the robot to the
		// field origin, used as the target for ponlo_detras.
		centro.setr(-centro.r);
		abstract_robot.setSteerHeading(curr_time, posicBalon.t);
		
		ponlo_detras(centro, suPorteria);
		evitaChocar();
	}
	/**
	 * si estamos colocados: no hacer nada en el caso de un portero y ponerlo en el centro de la porteria
	 */
	boolean colocado()
	{	
		// Counts as placed when more than 1.1 deep on our side and within 0.05 of the centre line
		// in y.
		if(((posicReal.x * LADO_CAMPO) >1.1) && posicReal.y< 0.05 && posicReal.y> -0.05)
			return true;
		else
			return false;
	}
		  
	/**
	* Transforms the position of a sensed robot to the absolute reference system.
	 */
	Vec2 EgoToAbs(Vec2 EgoPos)
	{
		Vec2 AbsPosition=new Vec2(EgoPos.x, EgoPos.y); 			
		AbsPosition.add(abstract_robot.getPosition(curr_time)); 
		return AbsPosition;
	}

	/**
	 * se usa para comprobar si el oponente pasado por parametro ya esta bloqueado por el resto de nuestro equipo
	 */
	boolean noDefendido(Vec2 oponente)
	{
		Vec2 rivalAbsoluto=EgoToAbs(oponente); //en coordenadas absolutas
		
		//investigamos si la posicion absoluta del oponente concuerda con la posicion absoluta de algun
		//miembro de mi equipo
		for(int id=0;id<misCompaneros.length;id++)
		{
			Vec2 posAbsoluta=EgoToAbs(misCompaneros[id]);	//posicion absoluta de un compañero
			//diferencia de posiciones absolutas
			Vec2 diferenciaPos=new Vec2(rivalAbsoluto.x-posAbsoluta.x, rivalAbsoluto.y-posAbsoluta.y);
			//distancia crítica entre robots
			if (diferenciaPos.r < ((2*RADIO_ROBOT)+DISTANCIA_DEFENSA))
				return false; //estoy bloqueando a este oponente
		}
		return true; //no estoy bloqueando a este oponente
	}
	
	/**
	 * funcion que calcula la zona de juego de ataque
	 */
	Vec2 Modo_Ataque()
	{
		Vec2 puntoObjetivo=new Vec2(posicBalon.x,posicBalon.y);
		Vec2 puntoPorteria=new Vec2(suPorteria.x,suPorteria.y);

		if (posicReal.y > 0.0) {
			// Aim point moves 0.18 (90% of half the 0.4 goal width) toward the side of the goal on
			// the robot's own half of the y axis; at y exactly 0 it stays centred.
			puntoPorteria.y += (ANCHO_PORTERIA / 2) * 0.9;
		}
		if (posicReal.y < 0.0) {
			puntoPorteria.y -= (ANCHO_PORTERIA / 2) * 0.9;
		}

		puntoObjetivo.sub(puntoPorteria);
		// Point one robot radius (0.06) from the ball on the side away from the aim point, so
		// driving to it pushes the ball toward the goal.
		puntoObjetivo.setr(RADIO_ROBOT);
		puntoObjetivo.add(posicBalon);

		// Kick only when the opponent goal is under 1.0 away; Modo_Ataque also clears the flag
		// otherwise, overriding earlier settings this step.
		if (Math.abs(suPorteria.r) < 1.0) {
			intentoChutar=true;
		} else {
			intentoChutar=false;
		}
		return puntoObjetivo;
	}
	
	/**
	 * Intercambia el rol de portero con el primer jugador que no sea portero
	 */
	private void reasignaPortero()
	{
		int[] porteros=new int[5];
		int id;
		boolean terminado=false;
		// Swaps the goalkeeper role with the first robot whose role is not 0; ids run over the
		// teammate count, which covers indices 0..3 of roles.
		for(id=0;id<misCompaneros.length && (!terminado);id++)
		{ // busco el primer distinto de portero y lo cambio por el id actual
			if(roles[id]!=0)
			{
				roles[idRobot]=roles[id];
				roles[id]=0;
				terminado=true; // salir del bucle
			}
		}
	}
	
	/**
	 * retorna cierto si hay un jugador muy cerca de nosotros
	 * y el balon no esta cerca, en caso contrario retorna falso
	 */
	public boolean estoyBloqueado(int num)
	{
		boolean bloqueado=false;  
		long curr_time=abstract_robot.getTime( );
	    Vec2 v_Yo=abstract_robot.getPosition(curr_time);
	    Vec2 elPesado=jugador_mas_cercano(v_Yo,misCompaneros, misOponentes);
	    boolean bloquea=true;
		Vec2 balon=abstract_robot.getBall(curr_time);
	    //solo se considera bloqueado si el balon no esta cerca
	    bloquea=balon.r>0.2;
	    // Closest player within 0.10 with ball beyond 0.2 counts as blocked.
	    if(elPesado.r<0.10 && bloquea)
	    	return true;
	    else
	    	return false;
	}
	
	private void escapar(int idjugador){
	    Vec2 enemigo=new Vec2(99999.0,0.0);
	    
	    //mira cual es el enemigo mas cercano
	    for(int i=0; i<misOponentes.length;i++){
	    	if((misOponentes[i].r)<(enemigo.r)){
	    		enemigo=misOponentes[i];
	    	}
	    }
	    Vec2 balon=abstract_robot.getBall(curr_time);
	    //cuando el balon este mas cerca no te preocupes, y no des vueltas
	    boolean bloquea=balon.r>0.2;
	    
	    //cuando el enemigo este muy pegao
	    if(enemigo.r<0.10 && bloquea)
	    {
	      // angEscape is a fraction of a full turn; 0.25 gives 90 degrees, then converted to
	      // radians for sett.
	      double angulo = angEscape[idjugador]*360;
	      movimiento.sett(angulo*Math.PI/180);
	      movimiento.setr(1.0);
	      
	      // actualiza la posicion del arco angEscape si eres de la parte de abajo da vueltas al revés
	      if(posicReal.y>0){
	    	  angEscape[idjugador] += 0.03; 	  
	      }
	      else{
	    	  angEscape[idjugador] -= 0.03;
	      }
	      
	      // Only the upper bound wraps back to 0; decreasing values on the lower half are left to
	      // go negative, which still maps to a valid angle.
	      if(angEscape[idjugador]>=1){
	    	  angEscape[idjugador]=0;
	      }
	     

	    }
   }

	/**
	 * Devuelve el jugador (companero u oponente) más cercano al objetivo
	 * @param posObjetivo posicion del objetivo
	 * @param companeros posicion de os companeros
	 * @param enemigos posiscion de los enemigos
	 * @return posicion relativa del jugador elegido
	 */
	private Vec2 jugador_mas_cercano(Vec2 posObjetivo, Vec2[] companeros, Vec2[] enemigos)
	{
		Vec2 companeroCercano=mas_cercano(posObjetivo,companeros);		
		Vec2 aux=new Vec2(0.0,0.0);
			
		aux.sett(companeroCercano.t);
		aux.setr(companeroCercano.r);
		aux.sub(posObjetivo);
		
		// aux is the candidate's offset from the target. If that is farther than the target is
		// from this robot, this robot counts as closest and YO stands in for it.
		if (aux.r >posObjetivo.r)
			companeroCercanoABola=YO;
		else
			companeroCercanoABola=companeroCercano;
			
		Vec2 oponenteCercano=mas_cercano(posObjetivo,enemigos);
		aux.sett(oponenteCercano.t);
		aux.setr(oponenteCercano.r);
		aux.sub(posObjetivo);
		
		if (aux.r >posObjetivo.r)
			oponenteCercanoABola=YO;
		else
			oponenteCercanoABola=oponenteCercano;
		
		Vec2 resultado;
		
		// Picks whichever of the two winners is nearer to the target; on a tie the teammate wins.
		Vec2 distOponente=new Vec2(oponenteCercanoABola.x-posObjetivo.x, oponenteCercanoABola.y-posObjetivo.y);
		Vec2 distCompanero=new Vec2(companeroCercanoABola.x-posObjetivo.x, companeroCercanoABola.y-posObjetivo.y);
		if (distOponente.r <distCompanero.r)
			resultado=oponenteCercanoABola;
		else
			resultado=companeroCercanoABola;
		
		return resultado;
	}
		
	
	/**
	  * Devuelve el jugador más cercano de a un objetivo 
	  * @param posObjetivo posicion del objtivo
	  * @param jugadores	posicion de los jugadres
	  * @return  devuelve la posicion del jugador que esta mas cerca del objetivo en coordenadas relativas 
	  */
	private Vec2 mas_cercano(Vec2 posObjetivo, Vec2[] jugadores)
	{
		// Start distance 9999 means an empty list returns a zero vector, which the callers treat
		// as a player at our own spot.
		double dist=9999.0;		//distancia al objetivo
		Vec2 result=new Vec2(0.0,0.0);	//posicion del objetivo
		Vec2 temp=new Vec2(0.0,0.0);		//variable para calcular las distancias
		
		for(int i=0;i<jugadores.length;i++)
		{
			temp.sett(jugadores[i].t);
			temp.setr(jugadores[i].r);
			temp.sub(posObjetivo);	//vector del objetivo al jugador
			if (temp.r< dist)
			{
				result=jugadores[i];
				dist=temp.r;
			}
		}
		return result;
	}
	
		
	/**
	 * determinar el punto que me pongo
	 * @param puntoObjetivo punto objetivo
	 * @param orient direccion de referencia
	 */
	private void ponlo_detras(Vec2 puntoObjetivo, Vec2 orient) 
	{
		Vec2 behind_point=new Vec2(0.0,0.0);	// el punto que voy a determinar
		double behind=0.0;
		double point_side=0.0;
		
		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(puntoObjetivo);
		// setr with a negative radius flips the vector, so the offset points from the goal through
		// the target and beyond it, 1.8 robot radii (0.108) past it.
		behind_point.setr(-RADIO_ROBOT *1.8);

		// Both cos and sin take the absolute angle difference, so point_side is never negative for
		// differences up to PI and the +PI/2 branch is taken in most cases.
		behind=Math.cos(Math.abs(puntoObjetivo.t - behind_point.t));
		point_side=Math.sin(Math.abs(puntoObjetivo.t - behind_point.t));
		
		if(behind > 0)
		{
			if(point_side > 0)
		  	  	behind_point.sett(behind_point.t + (Math.PI / 2));
			else
				behind_point.sett(behind_point.t - (Math.PI / 2));
		}
		
		movimiento.sett(puntoObjetivo.t);
		movimiento.setr(puntoObjetivo.r); 
		// Move target is the object's relative position plus the offset, giving a point just
		// behind it; only the heading survives because speed is forced to 1.0 next.
		movimiento.add(behind_point);
		movimiento.setr(1.0); 
	}
	
	private boolean estoy_detrasDe(Vec2 puntoObjetivo, Vec2 orient)
	{
		
		// Angles are compared without wrapping, so directions on either side of the +-PI seam do
		// not count as aligned.
		if (Math.abs(puntoObjetivo.t - orient.t) < Math.PI / 10)
			return (true);
		else
			return (false);
	}
	
	/**
	 * Miramos el mas cercano de nuestros jugadores y de los oponentes
	 * y evitamos chocarnos
	 *
	 */
	private void evitaChocar(){
	    if (companeroMasCercano.r < (RADIO_ROBOT * 1.4)){
	    	  // Flee directly away from a teammate closer than 1.4 radii (0.084); teammates take
	    	  // precedence over oponentes.
	    	  movimiento.setx(-companeroMasCercano.x);
		      movimiento.sety(-companeroMasCercano.y);
		      movimiento.setr(1.0);
	    }
	    else if (oponenteMasCercano.r < (RADIO_ROBOT * 1.4)){
	      movimiento.setx(-(oponenteMasCercano.x));
	      movimiento.sety(-(oponenteMasCercano.y));
	      movimiento.setr(1.0);
	    }
	    	  
	}
}
