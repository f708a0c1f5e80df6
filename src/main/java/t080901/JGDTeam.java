package t080901;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class JGDTeam extends ControlSystemSS
{
	//posiciones de juegadores, números, no posiciones literales
	static final int PORTERO=0;
	static final int MEDIODELANTERO=1;
	static final int MEDIO=2;
	static final int DELANTERO=3;
	static final int MEDIODEFENSA=4;
	static final int BLOQUEADOR=5;

	public static final double GOALMAX = 0.25;
	public static final double DZYMAX = 0.5;
	public static final double DZYMIN = -0.5;
	public static final double DZXMAX =  1.145;
	public static final double DZXMIN = -1.145;
	public static final double XMAX = 1.309674;
	public static final double YMAX = 0.6980531;
	public static final double XMIN = -1.309674;
	public static final double YMIN = -0.6980531;

	private static final double ANCHO_PORTERIA=0.45;
	private double RADIO=0.06;

	int miNumero;
	long tiempo;
	int nuestroCampo;
	int campoContrario;

	Vec2 miPorteria;
	Vec2 suPorteria;

	Vec2 suPosteDerecho;
	Vec2 suPosteIzquierdo;

	Vec2 yoAbsoluta;
	Vec2 bola;

	Vec2 [] misJugs; //compañeros, con la componente r incrementada en RADIO
	Vec2 [] susJugs; //contrarios
	Vec2 Centro; //no de la cancha, punto hacia el que nos debemos acercar en ataque

	int[] jugador; //array de tamaño 5 que indica el comportamiento de cada número de jugador

	boolean medioAtacando;//si el medio está atacando defenderá el compañero (MEDIODEFENSA)

	/******************************************************************************
	 configure
	 Inicializa números de jugadores, los comportamientos, se pone el equipo a 
	 jugar, define el sentido inicial de juego, etc.
	 ******************************************************************************/
	public void configure()
	{
			jugador=new int[5];
	
			//jugador 0 es el portero
			jugador[0]=PORTERO;
			jugador[1]=MEDIODEFENSA;//jugador que defiende porque hay uno que ataca
			jugador[2]=DELANTERO;
			jugador[3]=MEDIO;
			jugador[4]=BLOQUEADOR;
			medioAtacando=false;
			
			// The player number indexes jugador, so it must lie in 0..4; a larger number makes
			// TakeStep throw ArrayIndexOutOfBoundsException.
			miNumero=abstract_robot.getPlayerNumber(tiempo);
		
			if(abstract_robot.getOurGoal(tiempo).x < 0.0 ) //(xmin,0) es nuestro campo
				nuestroCampo=-1;
			else 
				nuestroCampo=1; //(xmax,0) nuestro campo
	
			// The sign of nuestroCampo decides which side every zone test and the Centro point
			// use; campoContrario is always its opposite.
			campoContrario = -nuestroCampo;//nuestro campo es el contrario del contrario no¿?
	}

	/******************************************************************************
	 actualizarSensores
	 Pide la posición absoluta, y posiciones relativas de la pelota, porterías,
	  jugadores cercanos y amigos.
	 ******************************************************************************/
	public void actualizarSensores()
	{
			//Posición pelota y mía
			tiempo = abstract_robot.getTime();
			// The absolute position is copied because Centro.sub and other steps use it as a value
			// and must not change the robot's own reading.
			yoAbsoluta=new Vec2 (abstract_robot.getPosition(tiempo));
			bola = abstract_robot.getBall(tiempo); 
			miPorteria = abstract_robot.getOurGoal(tiempo);
			suPorteria = abstract_robot.getOpponentsGoal(tiempo);
	
			//posiciones de los postes
			suPosteIzquierdo=new Vec2(suPorteria.x, suPorteria.y - 0.18);
			suPosteDerecho=new Vec2(suPorteria.x, suPorteria.y + 0.18);
	
		//Adaptar los obstaculos para las paredes
		misJugs= abstract_robot.getTeammates(-1);
		susJugs=abstract_robot.getOpponents(-1);
	
		//Modifico las {mis,sus}Jugs en función del radio (un pequeño truquillo)...
		//(para poder hacer con simplemente un punto y no tener que trabajar
		//con vectores)
		for (int i=0; i< misJugs.length; i++)
			misJugs[i].setr(misJugs[i].r+RADIO);
		
		for (int i=0; i< susJugs.length; i++)
			susJugs[i].setr(susJugs[i].r+RADIO);
		
		// Centro is built in field coordinates (for example 0.18 or -0.18 on x, 0.03 on y with
		// RADIO 0.06) and then turned into a vector from this robot, so it must be rebuilt every
		// step after yoAbsoluta.
		Centro=new Vec2(nuestroCampo*RADIO*3,RADIO/2); //Punto centro,
		Centro.sub(yoAbsoluta);//vector que va desde mi posición al centro
	}

	/******************************************************************************
	 TakeStep
	 Cada jugador tiene definido el comportamiento que debe tener.
	 ******************************************************************************/
	public int TakeStep() 
	{
		actualizarSensores();
		
		//PLANIFICACIÓN
		//en cada iteración comprobaremos qué comportamiento tenemos
		switch (jugador[miNumero])
		{
		case PORTERO:
			Portero();break;
		case MEDIO:
			Medio();break;
		case DELANTERO:
			Delantero();break;
		case MEDIODEFENSA:
			MedioDefensa();break;
		case BLOQUEADOR:
			bloqueaPorteroYsinoMedio();break;
		}
		// The return value is always 0, so all control goes through the setSteerHeading and
		// setSpeed calls made during this step.
		return 0; 
	}

	/******************************************************************************
	 Portero
	 Proximidad: muy próximo al centro de la portería. Una distancia de seguridad.
	 Posición a la entrada de la pelota por alguno de los postes.
	 Movimiento lateral con la pelota.
	 Salida rápida de la pelota.
	 ******************************************************************************/
	private void Portero()
	{
		Vec2 aux2=new Vec2();//Simplemente, un vector auxiliar
		//Estamos, ojo!!!, en el sistema de referencia del portero
		
		//Objetivo a corresponder con la posición de la pelota
		Vec2 resultado=new Vec2(0,0);
		
		//usamos un máximo de 0.32 metros a portería
		Vec2 aux = new Vec2(bola);
		// Ball and goal are both relative to the robot, so their difference is the ball seen from
		// our goal; aux2 keeps it before aux is clamped.
		aux.sub(miPorteria);//Equivale a pasar todo al sistema de referencia del portero
		aux2.setx(aux.x);
		aux2.sety(aux.y);

		
		/*Nos movemos sobre el rectángulo en función de la distancia a la bola...*/
		if (aux.r >= 0.32)
			aux.setr(0.32); //Recordar que carece de sentido mover el !!!
		else //portero más allá
			aux.setr(aux.r-RADIO);
		
		resultado.setx(aux.x);
		resultado.sety(aux.y);
		
		resultado.add(miPorteria);//Paso al sistema de referencia local
		/*Hasta aquí tengo a dónde debería ir hacia la bola, ahora me pongo
		 *todo lo cercano a la portería...(si mi componente r de resultado es menor de n la vuelvo a 0)
		 */
		
		if (resultado.r < RADIO*0.6)//me muevo realmente, o no....
			resultado.setr(0);
		else
			resultado.setr(1);//CARA LOCA
		
		// If the ball is closer to the goal than we are, or nearly touching us (under 0.054), the
		// keeper gives up its spot and charges the ball.
		if (miPorteria.r > aux2.r || bola.r < RADIO*0.9)//CORRE LOCO
		{//Si la bola está cerca patrón «histérico».
			resultado.sett(bola.t);
			resultado.setr(1);
		}
		
		//ACCIÓN
		abstract_robot.setSteerHeading(tiempo,resultado.t);
		abstract_robot.setSpeed(tiempo,resultado.r);
		
		//el portero también debe evitar las colisiones
		avoidCollision();
	}
	
	/******************************************************************************
	 Defensa
	 ******************************************************************************/
	private void Defensa()
	{
		Vec2 aux2=new Vec2();//Simplemente, un vector auxiliar

		//Objetivo a corresponder con la posición de la pelota
		Vec2 resultado=new Vec2(0,0);
		
		Vec2 aux = new Vec2(bola);
		aux.sub(miPorteria);//Equivale a pasar todo al sistema de referencia
		aux2.setx(aux.x);
		aux2.sety(aux.y);
		
		/*Nos movemos hasta una distancia de 0.7m a portería*/
		if (aux.r >= 0.7)
			aux.setr(0.7);
		else
			aux.setr(aux.r-RADIO);
		
		resultado.setx(aux.x);
		resultado.sety(aux.y);
		
		resultado.add(miPorteria);//Paso al sistema de referencia local
		
		/*Hasta aquí tengo a dónde debería ir hacia la bola, ahora me pongo
		 *todo lo cercano a la portería...(si mi componente r de resultado es menor de n la vuelvo a 0)
		 */
		
		if (resultado.r < RADIO*0.6)//me muevo realmente, o no....
			resultado.setr(0);
		else
			resultado.setr(1);//CARA LOCA
		
		if (miPorteria.r > aux2.r || bola.r < RADIO*0.9)//CORRE LOCO
		{//Si la bola está cerca patrón «histérico».
			resultado.sett(bola.t);
			resultado.setr(1);
		}
		
		//ACCIÓN
		abstract_robot.setSteerHeading(tiempo,resultado.t);
		abstract_robot.setSpeed(tiempo,resultado.r);
		
		//el defensa también debe evitar las colisiones
		avoidCollision();
	}

	/******************************************************************************
	 Medio
	 En ataque debe buscar hueco y moverse hacia el punto donde alguno se lo pase.
	 ******************************************************************************/
	
	private void Medio()
	{
		Vec2 temp = new Vec2(bola);
		temp.add(yoAbsoluta);
		
		/*Primero si estamos atacando yo y el delantero vamos los dos a por la bola*/
		if (soyMasCercano())//Atacará ambos
		{
			medioAtacando=true;
			Delantero();
			return;
		}
		else //reparto...
		{//En otro caso nos vamos a posicionarnos para el ataque!
			medioAtacando=false;
			
			Vec2 resultado=new Vec2(Centro);
			// The robot only drives while it is more than RADIO from Centro; inside that it stops
			// and faces away from the field's origin.
			if (resultado.r>RADIO)
			{
				abstract_robot.setSteerHeading(tiempo,resultado.t);
				abstract_robot.setSpeed(tiempo,resultado.r);
			}
			else
			{//Una vez que me he colocado, espero, para así poder moverme lo antes posible
				abstract_robot.setSteerHeading(tiempo,yoAbsoluta.t+Math.PI);
				abstract_robot.setSpeed(tiempo,0);
			}
		}

		// When Delantero was called this line is skipped by the return above, so the attacking
		// midfielder does no collision escape.
		avoidCollision();
	}
	
	/******************************************************************************
	 Medio defensa
	 ******************************************************************************/
	
	private void MedioDefensa()
	{
		// The collision escape below also runs after Delantero or Defensa, each of which may have
		// set their own motion already.
		if (soyMasCercano())
			Delantero();//a pillar la bola, sin más ambos
		else//si no vamos a tratar de procurar nuestra posesión de la bola al menos
			Defensa();
		
		avoidCollision();
	}

	/******************************************************************************
	 soyMasCercano
	 Devuelve true si no hay un compañero más cercano a la bola que yo.
	 ******************************************************************************/
	private boolean soyMasCercano()
	{
		// Distances are compared from the ball; a teammate at an equal distance also counts as
		// nearer, so ties make every tied player return false.
		double dist=bola.r;
		Vec2 aux;
		
		for (int i=0;i < misJugs.length; i++)
		{
			aux=new Vec2(bola);
			// Teammate vectors were lengthened by RADIO, so this distance to the ball is slightly
			// off from the true centre distance.
			aux.sub(misJugs[i]);
			if (aux.r <= dist)
				return false;
		}
		return true;
	}
	
	/******************************************************************************
	 estamosDefendiendo
	 Devuelve true si el balón está muy cerca de nuestra portería
	 ******************************************************************************/
	private boolean estamosDefendiendo()
	{
		Vec2 aux=new Vec2(miPorteria);
		aux.sub(bola);//Podemos evitar los rincones jugando con la distancia
		
		// Goal-to-ball distance under 1.2 counts as defending; the field is about 2.6 long, so
		// this covers roughly our half.
		if (aux.r < 1.2)
			return true;
		return false;
	}

	/******************************************************************************
	 estamosAtacando
	 Devuelve true si el balón está muy cerca de la portería contraria
	 ******************************************************************************/
	private boolean estamosAtacando()
	{
		Vec2 aux=new Vec2(suPorteria);
		aux.sub(bola);
		
		if (aux.r < 0.5)
			return true;
		return false;
	}

	/******************************************************************************
	 hayObstaculo
	 Se le da un vector y dice si hay algún obstáculo en la trayectoria del mismo 
	 (Estrategia sencilla, pensar en usar constantes !!!!)
	 ******************************************************************************/
	private boolean hayObstaculo(Vec2 tray)
	{
		Vec2[] todos=dameTodosObstaculos();
		Vec2 aux;
		
		for (int i=0; i<todos.length;i++)
		{
			aux=new Vec2(tray);
			aux.sub(todos[i]);//nos lo llevamos a nuestro sistema de referencia
			// The trajectory vector is tested as a single point; an obstacle counts only when it
			// lies within RADIO of that point.
			if (aux.r < RADIO) //hay obstáculo!!!
				return true; 
		}
		return false;
	}

	/******************************************************************************
	 dameTodosObstaculos
	 ******************************************************************************/
	public Vec2[] dameTodosObstaculos()
	{
		// Teammates fill the first slots and opponents follow, so i carries on from the teammate
		// loop into the second loop.
		Vec2[] todos = new Vec2[misJugs.length+susJugs.length];
		int i = 0;
		
		for(i=0; i < misJugs.length; i++)
			todos[i]=misJugs[i];
		for(int j=0; j < susJugs.length;j++)
			{
				todos[i]=susJugs[j];//Todos mis compañeros y contrarios
				i++;
			}
		return todos;
	}

	/***********************************************************************
	 * conducirBalon
	 * Drives toward opponent's goal
	 ***********************************************************************/
	public void conducirBalon()
	{		
		// The robot only drives while it cannot kick, so once the ball is at the kicker this
		// method leaves the motion unchanged.
		if (!abstract_robot.canKick(tiempo))
		{
			Vec2 resultado=new Vec2();
			// resultado gets unit length toward their goal, so its tip is the point that
			// hayObstaculo tests.
			resultado.sett(suPorteria.t);
			resultado.setr(1);
			if (hayObstaculo(resultado)) //Nos desviamos 90º hacia la izquierda del vector
				resultado.rotate(Math.PI/2);
			//indiferente flotitando el izquierdo o el derecho
			
			resultado.setr(1);//vamos a máxima velocidad i-m-p-a-r-o
			abstract_robot.setSteerHeading(tiempo,resultado.t);
			// Speed is set to 1.0 directly; the setr(1) above only gives the vector unit length.
			abstract_robot.setSpeed(tiempo,1.0);
		}
	}

	/***********************************************************************
	 * Delantero
	 * si lo estamos atacando vamos a por la bola y sino colocarnos delante
	 ***********************************************************************/
	public void Delantero()
	{		
		// Attack only when we are nearest and the ball lies within 22.5 degrees of the goal
		// direction; otherwise take up the back spot.
		if (soyMasCercano() && puedoAtacar()) //SE VA A POR ELLA
		{
			conducirBalon();
			
			// suPorteria.r is our distance to their goal centre; the kick needs both this 0.3
			// range and the ball at the kicker.
			if (suPorteria.r < 0.3)//Si estamos muy cerquita del poste, pues marquemos...
			{
				if(abstract_robot.canKick(tiempo))//tamos por la labor
					abstract_robot.kick(tiempo);
			}	
		}
		else//HAY QUE BLOQUEAR NO¿?
			ponteDelante();
	}

	/***********************************************************************
	 * nuestraBola
	 * Devuelve true si ningún contrario está más cerca de la bola que
	 * el más cercano de nosotros.
	 ***********************************************************************/
	public boolean nuestraBola()
	{
		double inf=999999;
		Vec2 b;
		boolean esNuestra=true;
		
		//De ambos equipos
		for (int i=0;i < misJugs.length; i++)
		{
			b=new Vec2(bola);
			b.sub(misJugs[i]);
			// inf ends as the smallest teammate distance, and any opponent strictly closer flips
			// the result to false.
			if (b.r < inf )
				inf=b.r;
		}
		for (int i=0;i < susJugs.length; i++)
		{
			b=new Vec2(bola);
			b.sub(susJugs[i]);
			if (b.r < inf )
			{
				inf=b.r;
				esNuestra=false;
			}	
		}

		return esNuestra;
	}

	/***********************************************************************
	 * ponteDelante
	 * Seguir la trayectoria del balón y situarte un poconcito por detrás?
	 ***********************************************************************/
	public void ponteDelante()
	{
		Vec2 backspot = new Vec2(bola.x, bola.y);
		// The vector from their goal to the ball, cut to RADIO and added back to the ball, gives
		// the point just behind the ball on the goal line.
		backspot.sub(suPorteria);//Estamos viendo hasta dónde llega la trayectoria
		backspot.setr(RADIO);//Me desplazo ese radio desde la bola a lo largo de la astracción de mi recta
		//imaginaria que me muevo entre mi deseableyo y mi punto bobo de ponteDelante (success???)
		backspot.add(bola);//Me voy a ese punto deseado
		
		abstract_robot.setSteerHeading(tiempo,backspot.t);
		abstract_robot.setSpeed(tiempo,1.0);//Lo sé, me mola llevarme la velocidad al tope
	}
	
	/***********************************************************************
	 * ponteDelanteCentro
	 * HE USADO EL PRINCIPIO DE UNO PERO EXTENDIDO AL PUNTO
	 * CENTRO QUE TENGO DEFINIDO TAN TALENTOSAMENTE.
	 ***********************************************************************/
	public Vec2 ponteDelanteCentro()
	{
		Vec2 backspot = new Vec2(Centro.x, Centro.y);
		backspot.sub(suPorteria);//Trayectoria hasta el punto Centro
		//que tratará de evitar al contrario si se adelanta, vaya...
		backspot.setr(RADIO);//Me desplazo ese radio desde el punto Centro a lo largo de la recta
		//El punto Centro es fijo para ambos...
		backspot.add(Centro);//Me voy a ese punto deseado en mi sistema de referencia
		
		return backspot;
	}

	/***********************************************************************
	 * puedoAtacar
	 * devuelve true si estás en angulo razonable de tiro con la bola delante 
	 * y la portería contraria en medio.
	 ***********************************************************************/
	public boolean puedoAtacar()
	{
		// The heading difference is wrapped into -pi..pi, so angles near plus and minus pi on
		// opposite sides count as close.
		double dif = bola.t-suPorteria.t;
		if (Math.abs(Math.atan2(Math.sin(dif), Math.cos(dif))) < Math.PI/8)//Está a menos de 22,5º,
			return true;                            //diría yo que si pegas más a la diagonal es mejor, les coges por un lado
		return false;
	}
	
	/***********************************************************************
	 * bloqueaPorteroYsinoMedio
	 * se dirige hacia el rival más cercano a su propia portería
	 * (normalmente su portero) para bloquearlo.
	 ***********************************************************************/
	public void bloqueaPorteroYsinoMedio()
	{
		Vec2 aux=new Vec2();//Ahí me coloco yo...

		// The target is the opponent closest to their own goal; with no opponents closestTo
		// returns a zero vector.
		aux=closestTo(susJugs,suPorteria);
		
		abstract_robot.setSteerHeading(tiempo,aux.t);
		abstract_robot.setSpeed(tiempo,1.0);
	}
	

	/***********************************************************************
	 * closestOpponent
	 * Devuelve Vec2 con distancia al enemigo más cercano
	 ***********************************************************************/
	private Vec2 closestOpponent()
	{

		// The start value 99999 means any real opponent replaces it; with none, the far vector
		// never passes the RADIO*1.4 test.
		Vec2 closest = new Vec2(99999,0.0);

		for (int i=0; i<susJugs.length; i++)
			if(susJugs[i].r < closest.r)
				closest = susJugs[i];

		return closest;
	}
	
	/***********************************************************************
	 * closestTo
	 * Devuelve el Vec2 del array que le pasemos más cercano al punto
	 * que nos diga.
	 ***********************************************************************/
	private Vec2 closestTo(Vec2 [] objects, Vec2 point)
	{
		double dist= 9.999999999999E11;
		Vec2 result=new Vec2(0,0);
		Vec2 temp=new Vec2(0,0);
		
		//hay que copiar primero, no vale simplemente con un sub¿?
		for (int i=0; i<objects.length;i++)
		{
			// Copying into temp keeps the sub from changing the stored robot vectors that later
			// steps still read.
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			if (temp.r < dist)
			{
				result=objects[i];
				dist=temp.r;
			}
		}
		return result;
	}

	/***********************************************************************
	 * closestTeammate
	 * Devuelve Vec2 con distancia al compañero más cercano
	 ***********************************************************************/
	private Vec2 closestTeammate()
	{
		Vec2 closest = new Vec2(9999999,0.0);
		for (int i=0; i<misJugs.length; i++)
			if(misJugs[i].r < closest.r)
			{
				closest = misJugs[i];
			}
				
		return closest;
	}

	/***********************************************************************
	 * avoidCollision
	 * if any teammates are within RADIO * 1.4 of us, move opposite of them.
	 * otherwise, if any enemy robots are within RADIO * 1.4 of us, move opposite of them.
	 * Por si las moscas...
	 ***********************************************************************/
	private void avoidCollision()
	{
		//avoidcollision from closest team mate
		Vec2 eteammate = closestTeammate();
		//avoidcollision from closest enemy
		Vec2 eopponent = closestOpponent();
		
		Vec2 nextmove=new Vec2();

		// Teammates are checked first, so an opponent escape happens only when no teammate is
		// within RADIO*1.4 (0.084).
		if (eteammate.r < RADIO*1.4)
		{
			// Moving along the negated vector steers straight away from the nearby robot.
			nextmove.setx(-eteammate.x);
			nextmove.sety(-eteammate.y);
			nextmove.setr(1);
			abstract_robot.setSteerHeading(tiempo, nextmove.t);
			abstract_robot.setSpeed(tiempo, 1.0);
		}
		else if (eopponent.r < RADIO*1.4)
		{
			nextmove.setx(-eopponent.x);
			nextmove.sety(-eopponent.y);
			nextmove.setr(1);
			abstract_robot.setSteerHeading(tiempo, nextmove.t);
			abstract_robot.setSpeed( tiempo, 1.0);
		}
	}
	

	/***********************************************************************
	 * goalzone
	 * is the gpoint in the goal zone ?
	 * INFO: Como las zonas son las mismas bastan pequeños cambios y que lo
	 * que era una zona globalmente se convierte en una local.
	 ***********************************************************************/
	private boolean goalzone(Vec2 gpoint)
	{
		
		//checking goal we are defending first
		if(nuestroCampo == -1)
		{
			// The point counts as in goal only within 0.01 of the end line and inside the goal's
			// half-width GOALMAX.
			if(Math.abs(XMIN - gpoint.x) < 0.01 && Math.abs(gpoint.y) < GOALMAX)
				return true;
		}
		else
		{
			if(Math.abs(XMAX - gpoint.x) < 0.01 && Math.abs(gpoint.y) < GOALMAX)
				return true;
		}

		return false;
	}

	/***********************************************************************
	 * defzone
	 * is the gpoint in the defensive zone?
	 ***********************************************************************/
	private boolean defzone(Vec2 gpoint)
	{
		//checking our defensive zone first
		if(nuestroCampo == -1)
		{
			if(gpoint.x < DZXMIN && Math.abs(gpoint.y) < DZYMAX)
			{
				return true;
			}
		}
		else
		{
			if(DZXMAX < gpoint.x && Math.abs(gpoint.y) < DZYMAX)
			{
				return true;
			}
		}

		return false;
	}
	
	/***********************************************************************
	 * centerzone
	 * is the gpoint in the center of the field ?
	 ***********************************************************************/
	private boolean centerzone(Vec2 gpoint)
	{
		if(gpoint.r < RADIO*2)
			return true;

		return false;
	}
/***********************************************************************
 * neargoalzone
 * is the gpoint in the near goal zone ?
 * INFO: Como las zonas son las mismas bastan pequeños cambios y que lo
 * que era una zona globalmente se convierte en una local.
 ***********************************************************************/
private boolean neargoalzone(Vec2 gpoint)
{
	
	//half of the field's x dimension
	Double centerzoneX = 0.654837;

	//checking goal we are defending first
	if(nuestroCampo == -1)
	{
		if(gpoint.x < -centerzoneX)
			return true;
	}
	else
	{
		if(centerzoneX < gpoint.x)
			return true;
	}

	return false;
}

/***********************************************************************
 * nearcenterzone
 * is the gpoint in the near opponent center zone?
 ***********************************************************************/
private boolean nearcenterzone(Vec2 gpoint)
{
	//half of the field's x dimension
	Double centerzoneX = 0.654837;

	//checking our defensive zone first
	if(nuestroCampo == -1)
	{
		if(-centerzoneX < gpoint.x && gpoint.x < 0.0)
		{
			return true;
		}
	}
	else
	{
		if(0.0 < gpoint.x && gpoint.x < centerzoneX)
		{
			return true;
		}
	}

	return false;
}

/***********************************************************************
 * farcenterzone
 * is the gpoint in the far center zone?
 ***********************************************************************/
private boolean farcenterzone(Vec2 gpoint)
{
	// Mirroring the point through the origin turns the near-side test into the far-side test, so
	// both sides share one rule.
	Vec2 temp = new Vec2(-gpoint.x, -gpoint.y);

	if(nearcenterzone(temp))
		return true;

	return false;
}

/***********************************************************************
 * fargoalzone
 * is the gpoint in the far goal zone?
 ***********************************************************************/
private boolean fargoalzone(Vec2 gpoint)
{
	Vec2 temp = new Vec2(-gpoint.x, -gpoint.y);

	if(neargoalzone(temp))
		return true;

	return false;
}

}
