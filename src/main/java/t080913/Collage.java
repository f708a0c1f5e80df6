package t080913;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Control system for one TeamBots robot; sensor vectors from abstract_robot are egocentric
 * (relative to this robot) unless a method converts them, and every robot in the team shares the
 * static case base and its selected positions.
 */
public class Collage extends ControlSystemSS{
	static final double ANCHO = 1.525;
	boolean primeraLlamada = true;
	static boolean bloqueado = false;
	static final double LARGO = 2.74;
	static boolean primeraVez = true;
	static int posicionesBC[];
	/**
	 * Shared by all five robots of this class, so it is loaded, searched and saved once per
	 * process rather than once per robot.
	 */
	static CollageBaseDeCasos bc = new CollageBaseDeCasos();
	
	static boolean guardado = false;
	
	final double radioRob = 0.06;
	private static double zonaDefensa = 1;
	static final double R_DEF = 0.6;
	/**
	 * Compared by reference, not by value: masCercanoAlBalon is set to this exact object when this
	 * robot is nearest the ball, so replacing it with an equal new Vec2 would break the == checks
	 * in medio().
	 */
	private static final Vec2 YO = new Vec2(0,0);//Un yo formal
	
	int golesFavor= 0;
	int golesContra = 0;
	boolean KickIt =false;
	
	//Para la propia llamada
	long tiempo;
	//posiciones amigos.
	Vec2 Miequipo[];
	//posiciones enemigos
	Vec2 equipoContrario[];
	
	//Uno mismo
	Vec2 posicion;
	Vec2 mov;
	int amigoCercano;
	int contrarioCercano;
	Vec2 bola;
	//Porteria contraria
	Vec2 porteriaContraria;
	//Mi porteria
	Vec2 Miporteria;
	
	Vec2 Suporteria;
	
	Vec2 posteDerecho;
	Vec2 posteIzquierdo;
	Vec2 MiPosteIzquierdo;
	Vec2 MiPosteDerecho;
	
	Vec2 masCercanoAlBalon;
	
	int cambioPosicion = 0;
	int tiempoBloqueo = 0;
	
	boolean empezado;
	
	double anchoPorteria = 0.5;
	
	//-1 si nuestra porteria esta en x negativa, 1 en caso contrario
	int ladoCampo;
	
	Vec2 posicionAnterior = new Vec2(0,0);
	Vec2 direccionAnterior = new Vec2(0,0);
	Vec2 posicionBloqueador = new Vec2(0,0);
	
	long tiempoBola;
	int contTiempo = 0;
	boolean chocando = false;
	
	
	public void Configure() {
		PrevBallPos = new Vec2(0,0);
		tiempo = abstract_robot.getTime();
		tiempoBola = tiempo;
		if((abstract_robot.getOurGoal(tiempo)).x < 0){
			ladoCampo = -1;
		}else{
			ladoCampo = 1;	
		}
		mov = new Vec2(0,0);
			
		posicionAnterior = new Vec2(0,0);
	}
	
	private void leerDatos(){
		tiempo = abstract_robot.getTime();
		
		Miequipo = abstract_robot.getTeammates(tiempo);
		equipoContrario = abstract_robot.getOpponents(tiempo);
		
		posicion = abstract_robot.getPosition(tiempo);
		
		bola = abstract_robot.getBall(tiempo);
		
		porteriaContraria = abstract_robot.getOpponentsGoal(tiempo);
		Miporteria = abstract_robot.getOurGoal(tiempo);
		Suporteria = abstract_robot.getOpponentsGoal(tiempo);
		
		posteIzquierdo = new Vec2(porteriaContraria.x, porteriaContraria.y+anchoPorteria/2);
		posteDerecho = new Vec2(porteriaContraria.x, porteriaContraria.y-anchoPorteria/2);
		
		MiPosteIzquierdo = new Vec2(Miporteria.x, Miporteria.y+anchoPorteria/2);
		MiPosteDerecho = new Vec2(Miporteria.x, Miporteria.y-anchoPorteria/2);
		
		// masCercanoAlBalon holds a teammate's egocentric vector; temp is that teammate's offset
		// to the ball. If it is at least this robot's own ball distance (bola.r), this robot
		// counts as closest and YO is stored instead.
		masCercanoAlBalon = masCercanoA(bola, Miequipo);
		Vec2 temp = new Vec2(0,0);
		temp.sett(masCercanoAlBalon.t);
		temp.setr(masCercanoAlBalon.r);
		temp.sub(bola);
		
		//Si es mas lejos que el balon
		if(temp.r>=bola.r){
			masCercanoAlBalon = YO;
		}else{
			masCercanoAlBalon = masCercanoAlBalon;
		}
	}
	
	/**
	 * Maps a case-base position code 0..8 to a role; any other code falls through and the robot
	 * issues no commands this step.
	 */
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
		}
		return;
	}

	Vec2 CurBallPos;
	Vec2 CurBallPosEgo;
	Vec2 PrevBallPos; // ambos en coordenadas absolutas
	public int TakeStep() {
		leerDatos();
		Vec2 direccionBola = new Vec2(0,1);
		
		
		empezado = false;
		if (tiempo > 0)
			empezado = true;
		
		CurBallPosEgo = abstract_robot.getBall(tiempo);
		//Level 0 vision - exact ball position in egocentric coor
		CurBallPos = new Vec2(CurBallPosEgo.x,CurBallPosEgo.y);
		CurBallPos.add(posicion);
		
		//Cargamos la base de datos de casos en el primer step
		if(primeraVez==true){
			bc.cargar();
			primeraVez=false;
			posicionesBC = bc.buscar();
		}	
		
		//A los 59 segundos guardamos la base de datos antes de terminar
		if(tiempo>=59000 && guardado==false){
			bc.guardar();
			guardado = true;
		}
		

		
		//Ponemos cada rol en su sitio
		if(empezado){
			int numero  = 4;
			numero = abstract_robot.getPlayerNumber(tiempo);
			
			
			//Analizamos el resultado del partido hasta el momento
			if(numero==0){
				if(abstract_robot.getJustScored(tiempo)==1){
					golesFavor+=1;
					bc.getCasoActual().setPeso(bc.getCasoActual().getPeso()+1);
					bc.actualizarCaso();
					bc.getCasoActual().setGolesAFavor(golesFavor);
					posicionesBC = bc.buscar();
				}
				else if(abstract_robot.getJustScored(tiempo)==-1){
					golesContra+=1;
					bc.getCasoActual().setPeso(bc.getCasoActual().getPeso()-1);
					bc.actualizarCaso();
					bc.getCasoActual().setGolesEnContra(golesContra);
					posicionesBC = bc.buscar();
				}
				seleccionarRol(posicionesBC[0]);
			}
			if(numero==1){
				seleccionarRol(posicionesBC[1]);
			}
			if(numero==2){
				seleccionarRol(posicionesBC[2]);
			}
			if(numero==3){
				seleccionarRol(posicionesBC[3]);
			}
			if(numero==4){
				seleccionarRol(posicionesBC[4]);
			}
			
			// Remembered only after a role has run; roles compare posicion with this value to
			// count stalled steps in tiempoBloqueo.
			posicionAnterior = new Vec2(posicion.x, posicion.y);
		}
		
	
		//Update's prev_ball_pos to current
		PrevBallPos = new Vec2(CurBallPos.x,CurBallPos.y);
		
		return CSSTAT_OK;
	}
	
	
	//Si se queda bloqueado, le añadimos 90º a la direccion en la que esta avanzando
	public boolean desbloquear(){
		int numero = abstract_robot.getPlayerNumber(tiempo);
				
		if(cambioPosicion>0){
			cambioPosicion--;
			return true;
		}else if((posicion.x==posicionAnterior.x && posicion.y == posicionAnterior.y) && tiempoBloqueo>5){
			if(cambioPosicion==0){
				cambioPosicion = 20;
				tiempoBloqueo = 0;
			}
			double a = abstract_robot.getSteerHeading(tiempo);
			Vec2 aux = new Vec2();
			aux.sett(a);
			aux.rotate(Math.PI/2);
			abstract_robot.setDisplayString(Double.toString(aux.t));
			abstract_robot.setSteerHeading(tiempo, aux.t);
			
			return true;
		}
		return false;
	}
	
	public void portero2(){
		abstract_robot.setDisplayString("portero2");
		
		if (abstract_robot.canKick(tiempo)) {
			//Si puede, se orienta hacia el balon y chuta
			mov.setx(bola.x);
			mov.sety(bola.y);
			abstract_robot.setSteerHeading(tiempo,mov.t);
			abstract_robot.setSpeed(tiempo,1);
			abstract_robot.kick(tiempo);
		}else{
			//ponemos al portero en su porteria
			//y siempre en linea con el balon
			//sin salirse de los postes
			if (bola.y > MiPosteIzquierdo.y) {
	    		mov.setx(Miporteria.x);
	    		mov.sety(Miporteria.y+anchoPorteria/2);
	    	}else if(bola.y < MiPosteDerecho.y) {
				mov.setx(Miporteria.x);
				mov.sety(Miporteria.y-anchoPorteria/2);
	    	}else{
	    		mov.setx(Miporteria.x);
				mov.sety(bola.y);
	    	}
		}
		abstract_robot.setSteerHeading(tiempo,mov.t);
		abstract_robot.setSpeed(tiempo,1);
		
    }
	
	private void medio(){
		abstract_robot.setDisplayString("medio");
		if (desbloquear()){
		
		}else{
			if((posicion.x==posicionAnterior.x && posicion.y == posicionAnterior.y)){
				tiempoBloqueo++;
			}
			
			//Siempre ira por detras del balon (desde nuestra perspectiva)
			
			Vec2 centro = new Vec2(0,0);
			centro = abstract_robot.getPosition(tiempo);
			// Negating r turns our absolute position into the egocentric vector pointing at the
			// field centre (0,0).
			centro.setr(-centro.r);
			
			
			if(masCercanoAlBalon==YO){
				delantero();
				siCercaChutar(); //Si esta orientado hacia la porteria contraria y a menos de una distancia, chuta
			}else if(masCercanoAlBalon!=YO){
				//Si vamos delante, no tiene sentido estar delante tambien.
				//centro es nuestra posicion respecto a la válida y Suporteria es el punto al que no podemos
				//estar por detras
				ponerseAtras(centro, Suporteria);
			}
			
			abstract_robot.setSteerHeading(tiempo, mov.t);
		}
		abstract_robot.setSpeed(tiempo,1);
	}
	
	private void bloqueador(){
		abstract_robot.setDisplayString("bloqueador");
		//Si tu objetivo es bloquear al enemigo: usas su porteria como objetivo a bloquear y vas a por el jugador enemigo que este mas cerca de ella
		Vec2 porteroContrario = masCercanoA(Suporteria, equipoContrario);
		//Condicion para no quedarte atascado
		Suporteria.sub(porteroContrario);
		Suporteria.setr(0.06);
		Suporteria.add(porteroContrario);
		//relativo al que se va a mover, uno cercano al enemigo, a ir por el enemigo, para encararlo
		mov.sett(Suporteria.t);
		mov.setr(1);
		
		
		//Si hay otro contrario mas cercano en la trayectoria, lo esquiva
		if(porteroContrario!=masCercanoA(mov, equipoContrario)){
			evitarChoques(equipoContrario);
		}
		
		//con piedad de los mios
		evitarChoques(Miequipo);
		
		abstract_robot.setSteerHeading(tiempo, mov.t);
		abstract_robot.setSpeed(tiempo,1);
	}
	
	
	/**
	 * True only if no teammate is at least as close to SpotAbs as Me; teammates are egocentric, so
	 * adding Me makes them relative to the same origin as Me before subtracting.
	 */
	boolean ClosestTo(Vec2 Me, Vec2 SpotAbs){
	      
	      Vec2 temp = new Vec2(Me.x, Me.y);
	      temp.sub(SpotAbs);
	      double MyDist = temp.r;

	      for(int i = 0; i<Miequipo.length; i++){
	              temp = new Vec2( Miequipo[i].x, Miequipo[i].y);
	              temp.add(Me);
	              temp.sub(SpotAbs);
	              double TheirDist = temp.r;
	              if(TheirDist<=MyDist) return false;
	      }
	      return true;
	}
	
	public void bloqueador2(){   
		abstract_robot.setDisplayString("bloqueador2");
		
		// Starts far away (x = 99999) so a real opponent always replaces it; if none qualifies,
		// the robot heads along +x.
		Vec2 Goalie = new Vec2(99999, 0);
	    Vec2 temp =  new Vec2(99999, 0); 
	      
	    for(int i = 0; i<equipoContrario.length; i++)
	      if(equipoContrario[i]==masCercanoA(Suporteria, equipoContrario)){
	    	      Goalie.setx(equipoContrario[i].x);
	    	      Goalie.sety(equipoContrario[i].y);
	      }
   
	    abstract_robot.setSteerHeading(tiempo,Goalie.t);
	    abstract_robot.setSpeed(tiempo,1);
	 
	      if (abstract_robot.canKick(tiempo) == true) {
	         if (KickIt == true ) {
	            abstract_robot.kick(tiempo);
	         }
	     }

	     if (abstract_robot.canKick(tiempo) == true) {
	         if (KickIt == true) {
	            abstract_robot.kick(tiempo);
	         }
       }
	}
	
	
	
	private void delantero2(){
		abstract_robot.setDisplayString("delantero2");
		if (desbloquear()){
		
		}else{
			if((posicion.x==posicionAnterior.x && posicion.y == posicionAnterior.y)){
				tiempoBloqueo++;
			}
			
			Vec2 TargetSpot = new Vec2(CurBallPosEgo.x, CurBallPosEgo.y);
			Vec2 GoalSpot = new Vec2(Suporteria.x, Suporteria.y);
			
	    //Adjusts the Position of the Goal to make shot
	    if(posicion.y>0) 
	      GoalSpot.y+= .9*(anchoPorteria/2);
	    if(posicion.y<0)
	      GoalSpot.y-= .9*(anchoPorteria/2);
	      
	      // Gives the point 0.06 (one robot radius) behind the ball on the line from the aim
	      // point, so reaching it lines the robot up to push the ball towards goal.
	      TargetSpot.sub(GoalSpot);
	      TargetSpot.setr(radioRob);
	      TargetSpot.add(CurBallPosEgo);

	      if (Math.abs(Suporteria.r) < 1)
		        KickIt = true;
		      else 
		        KickIt = false;
		        direccionAnterior= new Vec2(TargetSpot);
		        
		    abstract_robot.setSteerHeading(tiempo,TargetSpot.t);
		}
		 abstract_robot.setSpeed(tiempo,1);
		      
		 if (abstract_robot.canKick(tiempo) == true && KickIt == true) { 
		        //estamos cerca de la porteria contraria y con el balon
		        abstract_robot.kick(tiempo);
		    } 
	}
	
	Vec2 EgoToAbs(Vec2 EgoPos) { //from Egocentric to Absolute
	      
		Vec2 AbsPosition = new Vec2(EgoPos.x, EgoPos.y);
		AbsPosition.add(posicion);
		return AbsPosition;
	}
	
	
	boolean Undefended(Vec2 opponent){
	      Vec2 AbsOpp = EgoToAbs(opponent); 

	      for(int i=0; i< Miequipo.length; i++){
	              Vec2 AbsPos = EgoToAbs(Miequipo[i]);
	              Vec2 DiffPos = new Vec2(AbsOpp.x-AbsPos.x, AbsOpp.y-AbsPos.y);
	      
	              // An opponent counts as marked when a teammate is within two robot radii plus
	              // 0.03, i.e. 0.15.
	              if(DiffPos.r<2*radioRob+.03) return false;
	      }
	      return true;
	}
	
	public void obstructor(){
		abstract_robot.setDisplayString("obstructor");
		 Vec2 Victim = new Vec2(99999, 0);
		 
		 for(int i = 0; i<equipoContrario.length; i++)
			   if(Undefended(equipoContrario[i]))
			        if(equipoContrario[i].r<Victim.r)
			                Victim = equipoContrario[i];
			    
			    abstract_robot.setSteerHeading(tiempo,Victim.t);
			    abstract_robot.setSpeed(tiempo,1);
			  

				         if (abstract_robot.canKick(tiempo)== true && KickIt == true) {
				            abstract_robot.kick(tiempo);
				         }
		 
	}
	
	
	
	
	
	private void portero(){
		abstract_robot.setDisplayString("portero");
		
		//Si la bola esta en mi campo
		if(bola.x*ladoCampo>0){
			mov.sett(bola.t);
			mov.setr(1);
			
			if(abstract_robot.canKick(tiempo)){
				abstract_robot.kick(tiempo);
			}
			
			abstract_robot.setSteerHeading(tiempo, mov.t);
		}
		//Portero junto a su porteria
		else if(!(Math.abs(Miporteria.x)>0.06*1.4) && !(Math.abs(Miporteria.y)> 0.06*4.25)){
			if(bola.y>0){
				mov.sety(7);
			}else{
				mov.sety(-7);
			}	
			mov.setx(ladoCampo);
				
			// A dead band of 0.009 in y stops the goalie from oscillating when the ball is nearly
			// level with it.
			if(Math.abs(bola.y)<0.06*0.15){
				mov.setr(0);
			}else{					
				mov.setr(1);
				abstract_robot.setSteerHeading(tiempo,mov.t);
			}
		}
		else{
			mov.sett(Miporteria.t);
			mov.setr(1);
			abstract_robot.setSteerHeading(tiempo, mov.t);			
		}
		
		abstract_robot.setSpeed(tiempo, mov.r);
	}
	
	private void defensa(){
		abstract_robot.setDisplayString("defensa");
		
		double distancia  = bola.r;
		
		//Si no estoy cerca del balon y me estoy desbloqueando, no hago nada mas
		if((distancia>=0.65) && desbloquear()){
			
		}else{
			if((posicion.x==posicionAnterior.x && posicion.y == posicionAnterior.y)){
				tiempoBloqueo++;
			}

			double distBalPort = distancia(bola,Miporteria);
			double distJugPort = Miporteria.r;
			
			// Si el balon esta en mi zona de "defensa"
			if((distBalPort)<=zonaDefensa) { //si , ir a bloquear o si estamos más cerca de la porteria ir al balon
				
				if (distBalPort<=distJugPort){
					// si el balon esta entre mi porteria y yo, esquiva la porteria
					evitarPorteriaPropia();
					abstract_robot.setSteerHeading(tiempo,mov.t);
					abstract_robot.setSpeed(tiempo, 1);
				}else{
					abstract_robot.setSteerHeading(tiempo,bola.t);
					 abstract_robot.setSpeed(tiempo,1);
				      
				      if (abstract_robot.canKick(tiempo) == true) 
				        abstract_robot.kick(tiempo);
				}
				
			}else {
				// Si no estas paralelo a tu porteria a una distancia standar (no la esquines), intenta ir a ESO 
				if (Math.abs(posicion.x-Miporteria.x)<0.55 && Math.abs(posicion.y-Miporteria.y)<0.1) {
					 abstract_robot.setSpeed(tiempo,1);
				}else {
					// Heads for a spot 0.4 in front of our goal, towards the field centre.
					abstract_robot.setSteerHeading(tiempo,Math.atan2(Miporteria.y,Miporteria.x-(0.4*(ladoCampo))));
					 abstract_robot.setSpeed(tiempo,1);	
				}
			      
			      if (abstract_robot.canKick(tiempo) == true) { 
			        abstract_robot.kick(tiempo);
			      } 
			}
		
		
			if(distBalPort>0.9){
				evitarChoques(equipoContrario);
			}
			
			evitarChoques(Miequipo);
			
		}
		abstract_robot.setSpeed(tiempo, 1);
	}
	
	
	public void evitarPorteriaPropia(){
		 //si el balon esta entre mi porteria y yo, esquiva la porteria
	    if(bola.y<Miporteria.y+0.15){//si estoy por debajo
	    	mov.setx(bola.x+(ladoCampo)*0.05);
	    	mov.sety(bola.y+0.04);
	    }else if(bola.y> Miporteria.y-0.15){//si estoy por encima
	    	mov.setx(bola.x+(ladoCampo)*0.05);
	    	mov.sety(bola.y-0.04);
	    }else{
	    	ponerseAtras(bola, Suporteria);
	    }
	}
	
	public void delantero(){
		
		abstract_robot.setDisplayString("delantero");
		
		if(desbloquear()){
			
		}else{
		
			if((posicion.x==posicionAnterior.x && posicion.y == posicionAnterior.y)){
				tiempoBloqueo++;
			}
			//Si el balon y el jugador estan en el campo del rival
			if(posicion.x*ladoCampo<0 && bola.x*ladoCampo<0 ){
				//si estoy por debajo
				if(bola.y>porteriaContraria.y+0.15){
					mov.setx(bola.x+(ladoCampo)*0.05);
			    	mov.sety(bola.y+0.025);
		    	//si estoy por encima
				}else if(bola.y< porteriaContraria.y-0.15){
					mov.setx(bola.x+(ladoCampo)*0.05);
			    	mov.sety(bola.y-0.025);
			    }else{
			    	mov.setx(bola.x);
				    mov.sety(bola.y);
				}
				
				evitarChoques(equipoContrario);
				
				abstract_robot.setSteerHeading(tiempo,mov.t);
				abstract_robot.setSpeed(tiempo,1);
				
			}else{
				evitarPorteriaPropia();
				abstract_robot.setSteerHeading(tiempo,mov.t);
				abstract_robot.setSpeed(tiempo,1);
			}
			
		}
		
		abstract_robot.setSpeed(tiempo,1);
	}
	

	
	/**
	 * Only the nearest member of equi matters; if it is closer than 0.084 the move is replaced by
	 * a unit vector directly away from it. An empty array gives index -1, which the catch turns
	 * into no change.
	 */
	private void evitarChoques(Vec2[] equi){
		try{
			//si va a chocar, se desvia
			int cerca = masCercaMio(equi);
			if(equi[cerca].r<0.06*1.4){
				mov.setx(-equi[cerca].x);
				mov.sety(-equi[cerca].y);
				mov.setr(1);	
			}
		}catch(ArrayIndexOutOfBoundsException e){}
		
		
	}

	
	/**
	 * Returns -1 when equi is empty; callers must not index with it.
	 */
	private int masCercaMio( Vec2[] equi){
		//posiciones de tous mis amigos/enemigos (no yo, gran hombre)
		int mejor = -1;
		double minDist = Double.MAX_VALUE;
		Vec2 temp = new Vec2();
		
		//Recorremos la lista de jugadores
		for (int i = 0; i < equi.length; ++i){
			temp.setx(0);
			temp.sety(0);
			temp.sub(equi[i]);
			
			if (temp.r < minDist) {
				minDist = temp.r;
				mejor = i;
			}
		}
		return mejor;
	}
	
	//Devuelve el vector de la lista mas cercano al punto
	private Vec2 masCercanoA(Vec2 punto, Vec2[] lista){
		//posiciones de tous mis amigos/enemigos (no yo, gran hombre)
		double dist = Integer.MAX_VALUE;
		Vec2 resultado = new Vec2(0,0);
		
		//generamos u vector auxiliar
		Vec2 temp = new Vec2(0,0);
		
		//Recorremos la lista de jugadores
		for (int i = 0; i < lista.length; i++){
			temp.sett(lista[i].t);
			temp.setr(lista[i].r);
			temp.sub(punto);
			
			if (temp.r < dist) {
				resultado = lista[i];
				dist = temp.r;
			}
		}
		
		return resultado;
	}
	
	
	private double distancia(Vec2 vec1, Vec2 vec2){
		Vec2 aux = new Vec2(0,0);
		aux.sett(vec1.t);
		aux.setr(vec1.r);
		aux.sub(vec2);
		return aux.r;
	}
	
	
	// Deja en mov una direccion unitaria hacia "point" desplazada para colocarse detras de el respecto a "orient"
	private void ponerseAtras(Vec2 point, Vec2 orient){
		Vec2 puntoAtras = new Vec2(0,0);
		double atras = 0;
		double lado = 0;
		
		//puntoAtras becomes the offset to form the center.
		puntoAtras.sett(orient.t);
		puntoAtras.setr(orient.r);
		puntoAtras.sub(point);
		puntoAtras.setr(-0.06*1.8);
		atras  = Math.cos(Math.abs(point.t-puntoAtras.t));
		lado = Math.sin(Math.abs(point.t-puntoAtras.t));
		
		if(atras>0){ 
			if(lado>0){
				puntoAtras.sett(puntoAtras.t+Math.PI/2);
			}else{
				puntoAtras.sett(puntoAtras.t-Math.PI/2);
			}
		}
		mov.sett(point.t);	
		mov.setr(point.r);
		mov.add(puntoAtras);
		mov.setr(1);	
	}
	
	/**
	 * Normalises an angle into [0, 2π] by repeated shifts of 2π.
	 */
	private double ang(double a){
		if (a > 2*Math.PI)
			return ang(a - 2*Math.PI);
		else 
			if (a < 0.0)
				return ang(a + 2*Math.PI);
			else 
				return a;
	}
	
	/**
	 * Smallest absolute difference between two angles, in [0, π].
	 */
	private double dif(double a1, double a2){
		 double diff = ang(a1 - a2);
		 if (diff > Math.PI)	
			 diff = (2*Math.PI - diff);
		 return diff;
	}
	
	
	// Si estamos cerca, miramos que estemos en una condicion en la que hayamos de chutar y lo intentamos
	private void siCercaChutar(){
		 Vec2 pos= abstract_robot.getPosition(tiempo);
			 
			Vec2 tmp1 = new Vec2(Suporteria);
	        tmp1.sub(bola);
	        Vec2 tmp2 = new Vec2(bola);
	        ang(tmp2.t - tmp1.t);
	        // Evaluates to 0 for ladoCampo = -1 and π/2 for ladoCampo = 1.
	        double ang2 = (1+ladoCampo)/2*Math.PI/2;// la ang2 se ajusta dependiendo del equipo en el que estemos
	        double ang3;

	        if(ladoCampo==-1){
		        if (pos.y > 0)
		           	ang3 = 5.683185307179587;
		       	else
		          	ang3 = 0.6;
	        }else{
	            if (pos.y > 0)
	            	ang3 = 3.741592653589793;
	            else
	            	ang3 = 2.541592653589793;
	        }
            
	        
			   // Kicks only when the current heading is within 0.2 rad of the side-dependent
			   // shooting angle and the opposing goal is closer than 0.6.
			   if(dif(ang(abstract_robot.getSteerHeading(tiempo)), ang3) < 0.2 &&   (Suporteria.r < 10*0.06))
			   {
				   abstract_robot.setDisplayString("chutando");
				   abstract_robot.kick(tiempo);
			   }
	}
	
}
