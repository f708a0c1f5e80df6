/*
 * Control system for one robot of a five-player soccer team, stepped once per cycle through
 * TakeStep. Each step, leerDatos refreshes the robot's view of teammates, opponents, ball and
 * goals. Most of these are vectors relative to the robot, while `posicion` is absolute. A case
 * base held in static fields is shared by every player. It is loaded on the first step,
 * re-searched after each goal and saved once late in the match. The search returns one role number
 * per player, and seleccionarRol maps it to a behaviour method. That method writes the shared
 * `mov` vector and sets heading, speed and kicks.
 */
package t0708real09;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class ACCNuestro extends ControlSystemSS
{		
	boolean primeraLlamada = true;
	static boolean bloqueado = false;
	static final double LARGO=2.74;
	static final double ANCHO=1.525;
	
	// base de casos compartida por todo el equipo
	static boolean primeraVez = true;
	/**
	 * Role number for each player number 0 to 4, filled by bc.buscar(). seleccionarRol runs roles
	 * 0 to 8 and ignores any other value.
	 */
	static int[] posicionesBC;
	/**
	 * Static, so every player's instance reads and updates the same case base and current case.
	 */
	static ACCNBaseDeCasos bc = new ACCNBaseDeCasos();
	/**
	 * Static flag, so the case base is saved by only one player and only once.
	 */
	static boolean guardado = false;
	final double radioRob = 0.06;
    private static double zonaDefensa = 1.0;
    final static double R_DEF = 0.6;

    /**
     * Identity marker: masCercanoAlBalon is set to this exact object when this robot is the
     * closest to the ball, and medio tests it with ==.
     */
    private final static Vec2 YO = new Vec2(0,0);
	int golesFavor = 0;
    int golesContra = 0;
	/**
	 * Set only by delantero2 and kept between steps; bloqueador2 and obstructor also read it when
	 * deciding to kick.
	 */
	boolean KickIt = false;
	long tiempo;
	Vec2[] Miequipo;
	Vec2[] equipoContrario;
	Vec2 posicion;
	Vec2 mov;
	int amigoCercano;
	int contrarioCercano;
	Vec2 bola;
	Vec2 porteriaContraria;
	Vec2 Miporteria;
	Vec2 Suporteria;
	Vec2 posteDerecho;
	Vec2 posteIzquierdo;
	Vec2 MiPosteIzquierdo;
	Vec2 MiPosteDerecho;
	Vec2 masCercanoAlBalon;
	/**
	 * Countdown of steps left in an unsticking manoeuvre; while it is positive, desbloquear
	 * returns true and the roles skip their own steering.
	 */
	int cambioPosicion = 0;
	/**
	 * Counts steps in which the robot did not move; the roles increment it, and desbloquear resets
	 * it to 0 when it starts a manoeuvre.
	 */
	int tiempoBloqueo = 0;
	boolean empezado;
	double anchoPorteria = 0.5;
	/**
	 * Sign of our goal's x at Configure time: -1 if it lies at negative x, otherwise 1. Roles
	 * multiply x values by it to tell which half of the field they are in.
	 */
	int ladoCampo;
	Vec2 posicionAnterior = new Vec2(0,0);
	Vec2 direccionAnterior = new Vec2(0,0);
	Vec2 posicionBloqueador = new Vec2(0,0);
	long tiempoBola;
	int contTiempo = 0;
	boolean chocando = false;
	Vec2 CurBallPos;
	Vec2 CurBallPosEgo;
	Vec2 PrevBallPos;
	
	public void Configure() 
   {
      PrevBallPos = new Vec2 (0,0);
      tiempo=abstract_robot.getTime();
      tiempoBola=tiempo;
      
     // getOurGoal is relative to the robot, so its sign gives our side, assuming the robot starts
     // in its own half.
     if (abstract_robot.getOurGoal(tiempo).x<0) ladoCampo = -1;
      else ladoCampo = 1;
      
      mov=new Vec2(0,0);
      posicionAnterior = new Vec2(0,0);
   }
		
   private void leerDatos(){
	   tiempo=abstract_robot.getTime();
		Miequipo=abstract_robot.getTeammates(tiempo);
		equipoContrario=abstract_robot.getOpponents(tiempo);
		posicion = abstract_robot.getPosition(tiempo);
		bola=abstract_robot.getBall(tiempo);
		porteriaContraria=abstract_robot.getOpponentsGoal(tiempo);
		Miporteria=abstract_robot.getOurGoal(tiempo);
		Suporteria=abstract_robot.getOpponentsGoal(tiempo);
		posteIzquierdo = new Vec2( porteriaContraria.x, porteriaContraria.y + anchoPorteria/2 );
		posteDerecho = new Vec2(porteriaContraria.x, porteriaContraria.y - anchoPorteria/2 );
		MiPosteIzquierdo = new Vec2( Miporteria.x, Miporteria.y + anchoPorteria/2 );
		MiPosteDerecho = new Vec2( Miporteria.x, Miporteria.y - anchoPorteria/2 );
		// Finds the teammate nearest the ball, then checks whether this robot is nearer. Because
		// `bola` is relative, bola.r is our own distance to the ball.
		masCercanoAlBalon = masCercanoA(bola,Miequipo);
		Vec2 temp = new Vec2(0,0);
		// Copies the teammate vector by angle and length so that sub does not alter the teammate
		// array.
		temp.sett(masCercanoAlBalon.t);
		temp.setr(masCercanoAlBalon.r);
		temp.sub(bola);
		// Example: a teammate 0.5 from the ball while the ball is 0.3 from us gives 0.5 >= 0.3, so
		// we count as closest.
		if(temp.r >= bola.r) masCercanoAlBalon=YO;
		else masCercanoAlBalon = masCercanoAlBalon;
  }
   
   private void seleccionarRol(int posicion){
	   switch(posicion){
	   	case 0:
        	portero();
    	break;
    	case 1:
        	portero2();
    	break;
    	case 2:
        	defensa();
    	break;
    	case 3:
        	medio();
    	break;
    	case 4:
        	delantero();
        break;
    	case 5:
        	delantero2();
        break;
    	case 6:
        	bloqueador();
        break;
    	case 7:
        	bloqueador2();
        break;
    	case 8:
        	obstructor();
    	break;
    	default:
    	break;
		}
   }
     
   public int TakeStep() {
	   
   // Must come first, since every role reads the fields that leerDatos refreshes.
   leerDatos();
  Vec2 InitBallPos = new Vec2(0.0, 1.0);
  empezado = tiempo > 0;
  CurBallPosEgo = abstract_robot.getBall(tiempo);
  CurBallPos = new Vec2(CurBallPosEgo.x, CurBallPosEgo.y);
  // CurBallPos becomes absolute, while CurBallPosEgo stays relative.
  CurBallPos.add( posicion );   // getBall returns position, which is relative to our current position, so add real position to it
  // Static guard: only the first player to take a step loads the case base and computes the shared
  // role list.
  if ( primeraVez )
  {
	   bc.cargar();
	   primeraVez = false;
	   posicionesBC = bc.buscar();
  }
  
  // Runs at most once per team, because guardado is static.
  if(tiempo >= 59000 && !guardado) {
	  bc.guardar();
	  guardado = true;
  }
  
   if( (empezado) )
   {
	   int numero = abstract_robot.getPlayerNumber(tiempo);
  	   // Only player 0 scores the current case. It raises the case weight by 1 on a goal for and
  	   // lowers it by 1 on a goal against, stores the new totals and re-searches, so every
  	   // player's role can change.
  	   if( numero == 0 ) {
  		   if( abstract_robot.getJustScored(tiempo) == 1 ) {
  			   
  			   golesFavor++;
  			   
  			   bc.getCasoActual().setPeso(bc.getCasoActual().getPeso() + 1);
  			   bc.actualizarCaso();
  			   bc.getCasoActual().setGolesAFavor(golesFavor);
  			   posicionesBC = bc.buscar();
  		   }
  		   else if( abstract_robot.getJustScored(tiempo) == -1 ) {
  			   
  			   golesContra++;
  			   
  			   bc.getCasoActual().setPeso(bc.getCasoActual().getPeso() - 1);
  			   bc.actualizarCaso();
  			   bc.getCasoActual().setGolesEnContra(golesContra);
  			   posicionesBC = bc.buscar();
  		   }
  		  seleccionarRol(posicionesBC[0]);
  		   
  	   }
  	   if( numero == 1 )
  		   seleccionarRol(posicionesBC[1]);
  	   if( numero == 2 )
  		   seleccionarRol(posicionesBC[2]);
  	   if( numero == 3 )
  		   seleccionarRol(posicionesBC[3]);
  	   if( numero == 4 )
  		   seleccionarRol(posicionesBC[4]);
  	   
  	   // Stored after the role has run, so the next step can detect that the robot has not moved.
  	   posicionAnterior = new Vec2(posicion.x,posicion.y);
   	}
   PrevBallPos = new Vec2(CurBallPos.x, CurBallPos.y);
   return(CSSTAT_OK);
   }

public boolean desbloquear() {
	
	abstract_robot.getPlayerNumber(tiempo);
	// During a manoeuvre the heading set when it started is kept, and the counter is decremented
	// once per call.
	if(cambioPosicion > 0) {		
		cambioPosicion--;
		return true;
	}
	else if( posicion.x == posicionAnterior.x && posicion.y == posicionAnterior.y && tiempoBloqueo > 5) {
		if(cambioPosicion == 0) {
			cambioPosicion = 20;
			tiempoBloqueo = 0;
		}
		
		double a = abstract_robot.getSteerHeading(tiempo);
		Vec2 aux = new Vec2();
		
		aux.sett(a);
		// Turns the current heading by 90 degrees to slide off whatever is blocking the robot.
		aux.rotate(Math.PI/ 2);
		abstract_robot.setDisplayString(Double.toString(aux.t));
		abstract_robot.setSteerHeading(tiempo, aux.t);
		return true;
	}
	else return false;
}


public void portero2(){
    abstract_robot.setDisplayString("portero2");
	// With the ball in kicking range, it steers at the ball and kicks. Otherwise it heads to the
	// goal mouth with y clamped between the posts: with anchoPorteria 0.5, a ball 0.4 above the
	// goal centre gives a target 0.25 above it.
	if(abstract_robot.canKick(tiempo))
	{
		 mov.setx(bola.x);
		 mov.sety(bola.y);
		 abstract_robot.setSteerHeading(tiempo, mov.t);
		 abstract_robot.setSpeed(tiempo, 1.0);
		 abstract_robot.kick(tiempo);
	}
	
	else if(bola.y > MiPosteIzquierdo.y)
	{
		mov.setx(Miporteria.x);
		mov.sety(Miporteria.y + anchoPorteria/2);
	}
	else if(bola.y < MiPosteDerecho.y)
	{

		mov.setx(Miporteria.x);
		mov.sety(Miporteria.y - anchoPorteria/2);
	}
	else
	{
		
		mov.setx(Miporteria.x);
		mov.sety(bola.y);
	}
	abstract_robot.setSteerHeading(tiempo, mov.t);
	abstract_robot.setSpeed(tiempo, 1.0);
	
}

private void medio() {
    abstract_robot.setDisplayString("medio");
    if(!desbloquear()) {
    	
	    if(posicion.x == posicionAnterior.x && posicion.y == posicionAnterior.y)
	    		tiempoBloqueo++;
	    
	    Vec2 centro = new Vec2(0,0);
	    // Negating the absolute position yields the vector from the robot to the field centre
	    // (0,0).
	    centro = abstract_robot.getPosition(tiempo);
	    centro.setr(-centro.r);
	    
	    // The player nearest the ball attacks and may shoot; any other player takes a position
	    // behind the centre, facing the opponents' goal.
	    if(masCercanoAlBalon == YO) {
	    	delantero();
	    	siCercaChutar();
	    }
	    else
	    	ponerseAtras(centro,Suporteria);

	    abstract_robot.setSteerHeading(tiempo, mov.t);
    }
    abstract_robot.setSpeed(tiempo, 1.0);
}

private void bloqueador() {
    abstract_robot.setDisplayString("bloqueador");
	// Takes the opponent nearest the opponents' goal as its keeper.
	Vec2 porteroContrario = masCercanoA(Suporteria,equipoContrario);
	// Suporteria is moved to a point radioRob (0.06) from that keeper toward the goal. leerDatos
	// refreshes it on the next step.
	Suporteria.sub(porteroContrario);
	Suporteria.setr(radioRob);
	Suporteria.add(porteroContrario);
	mov.sett(Suporteria.t);
	mov.setr(1);
	// Compares object identity: it avoids opponents only when an opponent other than the keeper is
	// nearest the heading point.
	if(porteroContrario != masCercanoA(mov,equipoContrario)) evitarChoques(equipoContrario);
	evitarChoques(Miequipo);
	abstract_robot.setSteerHeading(tiempo, mov.t);
	abstract_robot.setSpeed(tiempo, 1.0);
}

boolean ClosestTo( Vec2 Me, Vec2 SpotAbs )
  {
    // Me is relative to us, so it is made absolute before measuring. A teammate at an equal or
    // smaller distance makes the result false.
    Vec2 temp = EgoToAbs( Me );
    temp.sub( SpotAbs );
    double MyDist = temp.r;
    for( int i = 0; i < Miequipo.length; i++ )
    {
       temp = new Vec2( Miequipo[i].x, Miequipo[i].y );
       temp.add( posicion );   // Miequipo locations are relative to us, so convert to absolute
       temp.sub( SpotAbs );
       double TheirDist = temp.r;
       if( TheirDist <= MyDist )
       {
          return false;
       }
    }
    return true;
  }

public void bloqueador2(){
    abstract_robot.setDisplayString("bloqueador2");
    // Starts far along +x, so if no opponent passes the test the heading is 0. When several pass,
    // the last one in the array wins.
    Vec2 Goalie = new Vec2( 99999.0, 0.0 );
    Vec2 Diff2Goal = new Vec2( 99999.0, 0.0 );
    for( int i = 0; i < equipoContrario.length; i++ )    // Go through and find goalie
    {
      if( ClosestTo( equipoContrario[i], EgoToAbs( Suporteria ) )==true )
      {
        Goalie.setx( equipoContrario[i].x );
        Goalie.sety( equipoContrario[i].y );
      }
    }
    abstract_robot.setSteerHeading(tiempo, Goalie.t);
    abstract_robot.setSpeed(tiempo, 1.0);
    if( abstract_robot.canKick( tiempo )==true && KickIt==true )
    {
      abstract_robot.kick(tiempo);
    }
    if( abstract_robot.canKick( tiempo )==true && KickIt==true )
    {
      abstract_robot.kick(tiempo);
    }
}

private void delantero2() {
    abstract_robot.setDisplayString("delantero2");
    if(!desbloquear()) {
    	if(posicion.x == posicionAnterior.x && posicion.y == posicionAnterior.y)
    		tiempoBloqueo++;
    	Vec2 TargetSpot = new Vec2( CurBallPosEgo.x, CurBallPosEgo.y );    // position where ball is relative to our position
	    Vec2 GoalSpot = new Vec2( Suporteria.x, Suporteria.y );
	    // Aims 0.225 (0.9 of half the goal width) off the goal centre, toward the side of the
	    // field the robot is on.
	    if( posicion.y > 0.0 ) GoalSpot.y += 0.9 * ( anchoPorteria / 2.0 );
	    if( posicion.y < 0.0 ) GoalSpot.y -= 0.9 * ( anchoPorteria / 2.0 );

	    // Puts the target radioRob (0.06) beyond the ball on the line from the aim point through
	    // the ball, so the robot approaches from behind and pushes it toward the goal.
	    TargetSpot.sub(GoalSpot);
	    TargetSpot.setr( radioRob );
	    TargetSpot.add(CurBallPosEgo);

	    // Shots are allowed only when the opponents' goal is within 1.0.
	    if( Math.abs(Suporteria.r) < 1.0 )
	    {
	      KickIt = true;
	    }
	    else
	    {
	      KickIt = false;
	    }
	    direccionAnterior = new Vec2(TargetSpot);
	    abstract_robot.setSteerHeading(tiempo, TargetSpot.t);
	}
	abstract_robot.setSpeed(tiempo, 1.0);
    if( abstract_robot.canKick( tiempo )==true && KickIt==true ) {
       abstract_robot.kick( tiempo );
    }
}

Vec2 EgoToAbs( Vec2 EgoPos ) {    // change from relative coordinates to our position to absolute values on field
    Vec2 AbsPosition = new Vec2( EgoPos.x, EgoPos.y );
    AbsPosition.add( posicion );
    return AbsPosition;
}

boolean Undefended( Vec2 opponent) {
    Vec2 AbsOpp = EgoToAbs( opponent );
    for( int i = 0; i < Miequipo.length; i++ )
    {
      Vec2 AbsPos = EgoToAbs( Miequipo[i] );

      Vec2 DiffPos = new Vec2( AbsOpp.x - AbsPos.x, AbsOpp.y - AbsPos.y );

      // An opponent counts as covered when a teammate is within 0.15, that is two robot radii plus
      // 0.03.
      if( DiffPos.r < radioRob * 2 + 0.03 )
      {
        return false;
      }
    }
    return true;
  }

public void obstructor() {
  abstract_robot.setDisplayString("obstructor");
  // The 99999 length means any undefended opponent is nearer. If none is found, the heading stays
  // 0.
  Vec2 Victim = new Vec2( 99999.0, 0.0 );
  for( int i = 0; i < equipoContrario.length; i++ )    // Find closest undefended opponent robot
  {
    if( Undefended( equipoContrario[i] )==true && equipoContrario[i].r < Victim.r )
    {
      Victim = equipoContrario[i];    // Should get closest undefended opponent robot
    }
  }
  abstract_robot.setSteerHeading(tiempo, Victim.t);
  abstract_robot.setSpeed(tiempo, 1.0);
  if( abstract_robot.canKick( tiempo )==true && KickIt==true )
  {
    abstract_robot.kick(tiempo);
  }
}

private void portero(){
    abstract_robot.setDisplayString("portero");

	//si el balón se está acercando a nuestra porteria defendemos
	if(bola.x*ladoCampo > 0.0) 
	{
		mov.sett(bola.t);
		mov.setr(1.0);
		if(abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);
		abstract_robot.setSteerHeading(tiempo, mov.t);
	}
	//Si estamos lejos de la portería, volvemos a ella.
	else if(Math.abs(Miporteria.x) > radioRob*1.4 || Math.abs(Miporteria.y) > radioRob*4.25)
	{
		mov.sett(Miporteria.t);
		mov.setr(1.0);
		abstract_robot.setSteerHeading(tiempo, mov.t);
	}
	//Si ya estamos cerca, nos movemos en vertical siguiendo la bola.
	else 
	{
		// A vector (ladoCampo, ±7) is almost vertical. The keeper stops when the ball is within
		// 0.009 of its line in y, and speed is then 0, because it is taken from mov.r.
		if(bola.y > 0.0) mov.sety(7.0);
		else mov.sety(-7.0);
		mov.setx(ladoCampo);
		if(Math.abs(bola.y) < radioRob*0.15) mov.setr(0.0);
		else 
		{
			mov.setr(1.0);
			abstract_robot.setSteerHeading(tiempo, mov.t);

		}
	}
	abstract_robot.setSpeed(tiempo, mov.r);
	
}

private void defensa() {
	abstract_robot.setDisplayString("defensa");
	
    double distancia = distancia(posicion, bola);
    // Because of short-circuit evaluation, desbloquear is not called while the ball is within
    // 0.65, so the unsticking countdown pauses.
    if(distancia < 0.65 || !desbloquear()){
    	
	    if(posicion.x == posicionAnterior.x && posicion.y == posicionAnterior.y)
	    	tiempoBloqueo++;
    
	    Vec2 posPorteria =  Miporteria;
	    double distBalPort = distancia(bola, posPorteria);
	    double distJugPort = distancia(posicion, posPorteria);	
	    
	    // zonaDefensa is 1.0. With the ball 0.8 from our goal and us 1.0 from it, the ball is
	    // nearer, so the defender goes around it instead of pushing it toward our goal.
	    if(distBalPort <= zonaDefensa) { //está en nuestra zona
			if(distBalPort <= distJugPort) { //la bola está más cerca de nuestra portería que nosotros
					evitarPorteriaPropia();
					abstract_robot.setSteerHeading(tiempo, mov.t);
					abstract_robot.setSpeed(tiempo, 1.0);
			}
			else {
				abstract_robot.setSteerHeading(tiempo, bola.t);
				abstract_robot.setSpeed(tiempo, 1.0);
				
				 if (abstract_robot.canKick(tiempo)) 
					 abstract_robot.kick(tiempo);
			}
	    }
			else
			{			
				//si nuestra X y la X de nuestra porteria estan muy juntas y nuestra Y e Y de 
				//nuestra porteria muy parecidas mantenemos el rumbo
				if(Math.abs(posicion.x - Miporteria.x) < 0.55 && Math.abs(posicion.y - Miporteria.y) < 0.1)
				{
					abstract_robot.setSpeed(tiempo, 1.0);
				}
				//si no vamos a nuestra porteria
				else
				{
					 // Heads for a point 0.4 in front of our goal along x, toward the field.
					 abstract_robot.setSteerHeading(tiempo,  Math.atan2(Miporteria.y, Miporteria.x - 0.4*ladoCampo));
					 abstract_robot.setSpeed(tiempo, 1.0);
				}
				if (abstract_robot.canKick(tiempo)) 
					 abstract_robot.kick(tiempo);
			
		}
	    
	    // Opponents are avoided only when the ball is farther than 0.9 from our goal. Teammates
	    // are always avoided.
	    if(distBalPort > 0.9) evitarChoques(equipoContrario);
		evitarChoques(Miequipo);
    }
    abstract_robot.setSpeed(tiempo, 1.0);
}

public void evitarPorteriaPropia()
{
	if(bola.y < (Miporteria.y + 0.15))
	{
		// Targets a point 0.05 past the ball toward our side in x and 0.04 off it in y, so the
		// robot reaches the ball from the side.
		mov.setx(bola.x + ladoCampo*0.05);
		mov.sety(bola.y + 0.04);
	}
	else if(bola.y > (Miporteria.y - 0.15))
	{
		mov.setx(bola.x + ladoCampo*0.05);
		mov.sety(bola.y - 0.04);
	}
	else {
		ponerseAtras(bola,Suporteria);
	}
		
}
	

public void delantero() {
	abstract_robot.setDisplayString("delantero");
	if(!desbloquear()) {
		if(posicion.x == posicionAnterior.x && posicion.y == posicionAnterior.y)
    		tiempoBloqueo++;
		
	    // The robot and the ball are both on the opposite side from our goal in x.
	    if(posicion.x*ladoCampo < 0.0 && bola.x*ladoCampo < 0.0) { //nosotros y la bola en el campo contrario
		
			// Outside a 0.15 band around the goal centre, it approaches 0.025 off the ball on the
			// outer side. Inside the band, it drives straight at the ball.
			if(bola.y > (porteriaContraria.y + 0.15))
			{
				mov.setx(bola.x + ladoCampo*0.05);
				mov.sety(bola.y + 0.025);
			}
			else if(bola.y < (porteriaContraria.y - 0.15))
			{
				mov.setx(bola.x + ladoCampo*0.05);
				mov.sety(bola.y - 0.025);
			}
			else 
			{
				mov.setx(bola.x);
				mov.sety(bola.y);
			}
			evitarChoques(equipoContrario);
			abstract_robot.setSteerHeading(tiempo, mov.t);	
			abstract_robot.setSpeed(tiempo, 1.0);
	    }		
		//en el resto de los casos evitamos meterla en nuestra portería
		else {
			
			evitarPorteriaPropia();
										
			abstract_robot.setSteerHeading(tiempo, mov.t);
			abstract_robot.setSpeed(tiempo, 1.0);
		}
	}
	abstract_robot.setSpeed(tiempo, 1.0);
}

private void evitarChoques(Vec2[] equi){
	try{
	 // masCercaMio returns -1 for an empty array. Indexing with it throws the caught exception,
	 // and mov is left unchanged.
	 int cerca = masCercaMio(equi);
	 // Within 0.084 (1.4 robot radii), mov is replaced by a unit vector pointing directly away
	 // from that robot.
	 if(equi[cerca].r < radioRob*1.4)
	 {
		 mov.setx(-equi[cerca].x);
		 mov.sety(-equi[cerca].y);
		 mov.setr(1.0);
	 }
	}
	catch(ArrayIndexOutOfBoundsException e)
	{

	}
}


private int masCercaMio(Vec2[] equi){
	// Returns -1 when the array is empty. On equal distances, the first index is kept.
	int mejor = -1;
	double minDist = Double.MAX_VALUE;
	Vec2 temp = new Vec2();
	for(int i = 0; i < equi.length; i++)
	{
		temp.setx(posicion.x);
		temp.sety(posicion.y);
		temp.sub(equi[i]);
		if(temp.r < minDist)
		{
			minDist = temp.r;
			mejor = i;
		}
	}
	return mejor;
}

private Vec2 masCercanoA(Vec2 punto,Vec2[] lista)
{
		double dist = Integer.MAX_VALUE;
		// An empty list yields a new (0,0) vector, which matches no list element by identity.
		Vec2 resultado = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for(int i = 0; i < lista.length; i++) {
			// Works on a copy so that sub leaves the list unchanged. It returns the list's own
			// element, so callers can compare the result by identity.
			temp.sett(lista[i].t);
			temp.setr(lista[i].r);
			temp.sub(punto);
			if(temp.r < dist) {
				resultado = lista[i];
				dist = temp.r;
			}
		}
		return resultado;
}

private double distancia(Vec2 vec1, Vec2 vec2) {
	// Returns |vec1 - vec2| without modifying either argument.
	Vec2 aux=new Vec2(0,0);
	aux.sett(vec1.t);
	aux.setr(vec1.r);
	aux.sub(vec2);
	return aux.r;
	
}

private void ponerseAtras(Vec2 point, Vec2 orient){
	Vec2 puntoAtras = new Vec2(0,0);
	double atras=0;
	double lado=0;
	
	// Sets the offset to length -radioRob*1.8 (-0.108) along the direction from point to orient,
	// which gives a spot behind point as seen from orient.
	puntoAtras.sett(orient.t);
	puntoAtras.setr(orient.r);
	puntoAtras.sub(point);
	puntoAtras.setr(-radioRob*1.8);
	atras=Math.cos((Math.abs(point.t-puntoAtras.t)));
	lado=Math.sin((Math.abs(point.t-puntoAtras.t)));
	// When the offset's angle is within 90 degrees of point's direction, the offset is turned a
	// further 90 degrees so the robot approaches from the side rather than straight through the
	// ball.
	if(atras > 0)
	{   
		//nos queremos atrasar
		if(lado > 0)
		{
			//estamos a la derecha
			puntoAtras.sett(puntoAtras.t + (Math.PI/2));
		}
		else
		{
			//estamos a la izquierda
			puntoAtras.sett(puntoAtras.t - (Math.PI/2));
		}
	}
	mov.sett(point.t);
	mov.setr(point.r);
	mov.add(puntoAtras);
	// Only the direction matters; the length is normalised to 1.
	mov.setr(1.0);
}

private double ang(double a){
	// Recursively brings an angle into [0, 2π] by adding or removing full turns.
	if(a > 2* Math.PI) return ang(a - 2*Math.PI);
	if(a < 0) return ang(a + 2*Math.PI);
	return a;
}

private double dif(double a1, double a2){
	// Gives the smaller angle between two headings, in [0, π]. Example: a1 = 0.1 and a2 = 6.2 give
	// ang(-6.1) = 0.183, which is returned as is.
	double diff=ang(a1 - a2);
	if(diff > Math.PI){
		diff = 2 * Math.PI - diff;
	}
	return diff;
}

private void siCercaChutar() {
	Vec2 pos=abstract_robot.getPosition(tiempo);
	Vec2 tmp1 = new Vec2(Suporteria);
	tmp1.sub(bola);
	Vec2 tmp2 = new Vec2(bola);
	double dir=ang(tmp2.t-tmp1.t);

	double ang2 = (1+ladoCampo)/2 * Math.PI / 2;

	double ang3;
	// Target heading points 0.6 rad off the direction of attack, turned toward the field's centre
	// line according to the robot's side in y.
	if(ladoCampo == -1) ang3 = (pos.y >0) ? Math.PI*2-0.6 : 0.6;
	else ang3 = (pos.y >0) ? Math.PI+0.6 : Math.PI-0.6;

    // Kicks only when the steer heading is within 0.2 rad of that target and the opponents' goal
    // is within 0.6 (ten robot radii).
    if(dif(ang(abstract_robot.getSteerHeading(tiempo)), ang3) < 0.2 && Suporteria.r < radioRob*10.0) {
    	abstract_robot.setDisplayString("chutando");
    	abstract_robot.kick(tiempo);
    }
}

}
