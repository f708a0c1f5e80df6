package t101101;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Side-back role; with medio set it plays as a midfielder instead. Names with a leading g are
 * field coordinates and names with a leading e are egocentric.
 */
public class Lateral extends Role {
 // Global values , they are shared between all robots 
	 private static int goalkeeper;
	 private static int center;
	 private static int tackler;
	 private static int dribbler;
	 private static int stopper  ;
	 private static int defender; 
 private static Vec2 gplayerlocations[][];//Posiciones de los jugadores del equipo
	 private static int gplayerpositions[][];
	 private static Vec2 gplayerlastlocation;
	 private static int gplayerlastposition;//La posicion en la que estoy, defensa, lateral, etc...
 private static Vec2 gballlocations[];//Posiciones donde ha estado la pelota
	 private static Vec2 gballlastlocation; //Ultima posicion en la que se encontro la pelota.
	 private static int lado;//Lado en el que estamos jugando
 // Copy from the current world
 private long ctime;
	 private int  mynumber;
	 private Vec2 gball, eball;
	 private Vec2 gplayer, eplayer;
	 private Vec2 gourgoal, eourgoal;
	 private Vec2 goppgoal, eoppgoal;
	 private Vec2 gourteam[],eourteam[];
	 private Vec2 goppteam[],eoppteam[];
	 private Vec2 eopponent,gopponent;
	 private Vec2 eteammate,gteammate;
 private boolean attemptkick;
	 public boolean medio;
 /**
  * Only moveBehind and the kick branches set nextmove; updateActuators turns it into a heading and
  * a speed.
  */
 private Vec2 nextmove; // Always in egocentric coords
 private int nextposition;
 private Vec2 posicionInicial;
	private Medio juega = new Medio();
	    
 private void updateSensors()
 {
	 //Actualizar la informacion de los sensores
	 ctime = worldAPI.getTimeStamp();
     mynumber = worldAPI.getPlayerNumber();
     eplayer = new Vec2(0,0);
     gplayer = worldAPI.getPosition();
     eball = worldAPI.getBall();
     gball = new Vec2( 0,0 );
     gball.sett( eball.t );
     gball.setr( eball.r );
     // Egocentric vector plus own position gives the field position; the same is done for both
     // goals.
     gball.add( gplayer );
     eourgoal = worldAPI.getOurGoal();
     gourgoal = new Vec2( 0,0 );
     gourgoal.sett( eourgoal.t );
     gourgoal.setr( eourgoal.r );
     gourgoal.add( gplayer );
     eoppgoal = worldAPI.getOpponentsGoal();
     goppgoal = new Vec2( 0,0 );
     goppgoal.sett( eoppgoal.t );
     goppgoal.setr( eoppgoal.r );
     goppgoal.add( gplayer );
     eourteam = worldAPI.getTeammates();
     eoppteam = worldAPI.getOpponents();
     eteammate = worldAPI.getClosestMate();
     eopponent = worldAPI.getClosestOpponent();
     gopponent = new Vec2( eopponent.x, eopponent.y );
     gopponent.add( gplayer );
 }
 
 private void moveBehind( Vec2 eball, Vec2 etarget )
 {
	 Vec2 behindpoint = new Vec2(0,0);
	 // behindpoint is a point behind the ball, anti-alligned with the target,
  // from where we can move directly toward the target.
  
	 double behind = 0;
  double pointside = 0;
  behindpoint.sett(etarget.t);
	 behindpoint.setr(etarget.r);
  behindpoint.sub(eball);
	 //Adecuamos el radio del punto mas el radio del jugador
	 behindpoint.setr(-worldAPI.getPlayerRadius()*1.8);
	 /*Scalar product of player-ball vector and virtual point*/
	 behind=Math.cos(Math.abs(eball.t-behindpoint.t));
	 /*component of virtual point in a vector perpendicular to player ball vector*/
	 pointside=Math.sin(behindpoint.t-eball.t);

  // Make it a 90 degrees turn if we are too much inline.
	 if( behind > 0 ) 
	 {
		 if(pointside>0){
		 behindpoint.sett( behindpoint.t+Math.PI/2);
	} else {
		 behindpoint.sett( behindpoint.t-Math.PI/2);
		}
	 }
  // Set the move to be relative to the ball
	 nextmove.sett( eball.t );
	 nextmove.setr( eball.r );
	 nextmove.add( behindpoint );
	 // Only the direction is kept; speed is always 1.
	 nextmove.setr( 1 );
 }

 private boolean behindBall(Vec2 eball,Vec2 etarget)
 {
  // Behind the ball when the ball and target bearings differ by less than 0.1*PI (18 degrees); the
  // bearings are not wrapped, so angles near plus or minus PI fail the test.
  if( Math.abs(eball.t-etarget.t)<Math.PI* (0.1) ) 
   return true;
  else  
   return false;
 }
 
 private boolean closestToBall( Vec2 gplayer )
 {
  return closestTo( gplayer, gball ); 
 }
 
 private boolean closestToGoal( Vec2 gplayer )
 {
  return closestTo( gplayer, gourgoal ); 
 }

 private boolean closestToOppGoal( Vec2 gplayer )
 {
  return closestTo( gplayer, goppgoal );
 }
 
 private boolean closestToCenter( Vec2 gplayer )
 {
  return closestTo( gplayer, new Vec2(0,0) ); 
 }

 /**
  * True only if no teammate or opponent is strictly nearer to gtarget than gplayer; egocentric team
  * vectors are shifted by this robot's own position into field coordinates.
  */
 private boolean closestTo( Vec2 gplayer, Vec2 gtarget )
 {
  double TheirDist;
  Vec2 temp = new Vec2( gplayer.x, gplayer.y );
  temp.sub( gtarget );
  double MyDist = temp.r;

  for( int i=0; i< eourteam.length; i++ )
  {
   temp = new Vec2( eourteam[i].x, eourteam[i].y );
   temp.add( this.gplayer );
   temp.sub( gtarget );
   TheirDist = temp.r;
   if ( TheirDist < MyDist ) return false;
  }
  for( int i=0; i< eoppteam.length; i++ )
  {
   temp = new Vec2( eoppteam[i].x, eoppteam[i].y );
   temp.add( this.gplayer );
   temp.sub( gtarget );
   TheirDist = temp.r;
   if ( TheirDist < MyDist ) return false;
  }
  return true;
 } 
	
 private boolean goalzone( Vec2 gpoint )
 {
//Hay que comprobar el lado en el que se juega, y las direcciones 
//para asignar correctamente cual es la zona defensiva. 
//La zona se deberia comprobar con las posiciones de ambos
//hitos y tratar de no rebasar dicha posicion mas alla
//del hito. = Tenemos prohibido entrar en el area pequeña.
	 if(lado==1){
		 // The goal box is a strip within 0.01 of x = ±1.309674 and within 0.25 of the centre
		 // line, on the side picked by lado.
		 if((Math.abs(-1.309674-gpoint.x)<0.01) && (Math.abs(gpoint.y)<0.25))
			 return true;
	 }	
	 else if((Math.abs(1.309674-gpoint.x)<0.01) && (Math.abs(gpoint.y)<0.25))
			 return true;
  return false;
 } 
  
 private boolean defzone( Vec2 gpoint )
 {
	//Segun las posiciones nos movemos a la zona derecha/izquierda del campo
	 if(lado==1){
		if(gpoint.x<=0)
			return true;
	 } else {
		 if(gpoint.x>=0)
				return true;
	 }
  return false;
 } 

 @Override
 public int configure()
 {
	 lado= worldAPI.getFieldSide();
	 posicionInicial= worldAPI.getPosition();
	 if(lado==1){
		 // The start point is moved 0.5 toward the defended side, in the same direction that
		 // defzone treats as our half.
		 posicionInicial.setx(posicionInicial.x-0.5);
	}else{
	 posicionInicial.setx(posicionInicial.x+0.5);
  }
	 System.out.println(lado);
 // What they all do now - This displays over robots.
  worldAPI.setDisplayString("Lateral");

	 goalkeeper = 0;
	 center = 0;
	 tackler = 0;
	 dribbler = 0;
	 stopper = 0;
	 defender = 0;

  gballlocations = new Vec2[10];
	      for( int i=0; i<10; i++ )
	  gballlocations[i] = new Vec2( 0,0 );

  gplayerlocations = new Vec2[5][10];	
	 gplayerpositions = new int[5][10];
	 for( int i=0; i<5; i++ )
	 {
	  for( int j=0; j<10; j++ )
	  {
	   gplayerlocations[i][j] = new Vec2( 0,0 );
	   gplayerpositions[i][j] = -1;
	  }
	 }
  
  // lado is read a second time here with the same call as above.
  lado= worldAPI.getFieldSide();
  nextmove = new Vec2( 0,0 );
  return(0);
 }
 
 public void gameOver()
 {
 }

 private void updateActuators()
 {
  worldAPI.setSteerHeading(nextmove.t);
  worldAPI.setSpeed(nextmove.r);
 }

 public int takeStep()
 {      
	 // The medio flag picks between the side-back and the midfield behaviour below.
	 if(!medio){
  Vec2 bola, mover;
   updateSensors();
   System.out.println(lado);
	   bola=worldAPI.getBall();
	   mover= new Vec2(worldAPI.getOurGoal().x,bola.y);
	   // A blocked robot turns 90 degrees and drives on, ending the step before any other action.
	   if(worldAPI.blocked()){
		   //Empuja la rueda hacia otro lado y sigue moviendose
		   worldAPI.setSteerHeading(worldAPI.getSteerHeading()+Math.PI/2);
		   worldAPI.setSpeed(1);
		   return(0);
	   }
	   else if(!defzone(gball)  && !worldAPI.closestToBall() ){
		   //Nos posicionamos en la posicion inicial
		   if((posicionInicial.x==worldAPI.getPosition().x) && (posicionInicial.y==worldAPI.getPosition().y) ){
			   worldAPI.surroundPoint(worldAPI.getPosition(),posicionInicial);
			   mover=worldAPI.getPosition();
			   mover.sub(posicionInicial);
			   // The heading is |PI + angle of (position minus start)|, which points from the
			   // robot toward the start point when that angle is negative.
			   worldAPI.setSteerHeading(Math.abs(Math.PI+mover.t));
			   worldAPI.setSpeed(0);
		   } else{
			   worldAPI.surroundPoint(worldAPI.getPosition(),posicionInicial);
			   mover=worldAPI.getPosition();
			   mover.sub(posicionInicial);
			   worldAPI.setSteerHeading(Math.abs(Math.PI+mover.t));
			   worldAPI.setSpeed(1);
		   }
	   } else if(worldAPI.closestToBall()) {
		   // eball.r is the ball distance here, compared to 4 player radii.
		   if ( behindBall(eball,worldAPI.getOpponentsGoal()) && eball.r < worldAPI.getPlayerRadius()*4.0 ) { 
			   nextmove.sett( worldAPI.getOpponentsGoal().t );
			   nextmove.setr( 1 );
			   worldAPI.avoidCollisions();
			   // Kick only when within PI/8 of the goal bearing and nearer than 35 player radii.
			   if( Math.abs(worldAPI.getSteerHeading()-eoppgoal.t) < Math.PI/8 && eoppgoal.r < worldAPI.getPlayerRadius()*35.0 ){ 
				   worldAPI.kick();
			   }
			   updateActuators();
		   } else {
			   moveBehind(eball,worldAPI.getOpponentsGoal());
			   worldAPI.avoidCollisions();
			   updateActuators();
		   }
	   } else { 
		   // If the closest opponent is nearest the ball, block it; otherwise head straight for
		   // the ball.
		   if( closestTo(gopponent, gball ) ){
			   if ( !worldAPI.isBlocking(worldAPI.getClosestOpponent()) )
				   //Interceptar al contrario para que no pueda chutar o cojer la pelota
				   worldAPI.blockClosest();
		   } else { 
			   //Nos vamos y lo seguimos
			   mover=worldAPI.getPosition();
			   mover.sub(bola);
			   worldAPI.setSteerHeading( bola.t);
			   worldAPI.setSpeed(1);
		   }
	   }
   return(0);
	 }else {
		 worldAPI.setDisplayString("Medio");
	 updateSensors();
  Vec2 bola, mover;
  System.out.println(lado);
	 bola=worldAPI.getBall();
	 mover= new Vec2(worldAPI.getOurGoal().x,bola.y);
  if(worldAPI.blocked()){
   //Empuja la rueda hacia otro lado y sigue moviendose
   worldAPI.setSteerHeading(worldAPI.getSteerHeading()+Math.PI/2);
   worldAPI.setSpeed(1);
   return(0);
  } else if (!defzone(gball) ){
   if(worldAPI.closestToBall()) {
    if ( behindBall(eball,eoppgoal) && eball.r < worldAPI.getPlayerRadius()*4.0 ) { 
			   nextmove.sett( eoppgoal.t);
			   nextmove.setr( 1 );
			   if( Math.abs(worldAPI.getSteerHeading()-eoppgoal.t) < Math.PI/8 && eoppgoal.r < worldAPI.getPlayerRadius()*35.0 )          	    		
				   worldAPI.kick();
			   else{
			    // When no shot lines up, the robot lines up behind its nearest teammate toward the
			    // goal and kicks once it is within 18 degrees.
			    moveBehind(worldAPI.getClosestMate(), eoppgoal);
			    if(behindBall(worldAPI.getClosestMate(), eoppgoal))
			     worldAPI.kick();
			   }   	
			   updateActuators();
			  }else {
				   moveBehind(eball, eoppgoal );
				   worldAPI.blockClosest();
				   updateActuators();
			  }
   } 
   
  } else { // defzone
   if(worldAPI.closestToBall()) {
    if ( behindBall(eball,eoppgoal) && eball.r < worldAPI.getPlayerRadius()*4.0 ) { 
			   nextmove.sett( eoppgoal.t);
			   nextmove.setr( 1 );
			   worldAPI.avoidCollisions();
			   if( Math.abs(worldAPI.getSteerHeading()-eoppgoal.t) < Math.PI/8 && eoppgoal.r < worldAPI.getPlayerRadius()*35.0 ){ 
		    	   worldAPI.kick();
		    	  }
			   updateActuators();
			  } else {
				   moveBehind(eball, eoppgoal );
				   worldAPI.avoidCollisions();
			          updateActuators();
			  }
   } else { 
    if( closestTo( gopponent, gball ) ){
     if ( !worldAPI.isBlocking(worldAPI.getClosestOpponent()) )
      worldAPI.blockClosest();
   }else { 
    // Outside the ball race and not facing the ball holder, it blocks forward.
    worldAPI.blockForward();
   } 
  }  
  }
  return(0);
	 }
 }
}
