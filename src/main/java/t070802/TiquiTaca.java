package t070802;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Role-based soccer team: update_env refreshes every egocentric vector at each step, then one role
 * method sets move, speed and kickit, and takeStep applies them.
 */
public class TiquiTaca extends ControlSystemSS
{
   private long curr_time;

   // Distancia a la pelota por debajo de la cual se considera que la tengo.
   private static final double UMBRAL_TIENE_PELOTA=0.1;
   private static final double CLOSE_TO_SPOT = 0.01;
   private long mynum;

   // yaEnBloqueo lo usa el medioOfensivo para saber si ha empezado a bloquear
   private static boolean yaEnBloqueo=false;
  //The following variables are set by update_env
  //  vectors to various items in the world
  //relative to position
  private Vec2 ball;
  private Vec2 posicion;
  private Vec2 ourgoal;
  private Vec2 theirgoal;

  private Vec2[] teammates;
  private Vec2[] opponents;

  //Relative to position
  private Vec2 closest_team;
  private Vec2 closest_opp;
  private Vec2 closest_to_ball;
  private Vec2 rival_cercano_balon;

  // objetivo de movimiento, su direccion se pasa a setSteerHeading en cada paso
  private Vec2 move;
  
  private boolean kickit = false;
  
  // En funcion de la porteria de la que se trate, ponemos la variable a positivo o negativo
  private static int SIDE;
  /**
   * ME is the origin of the robot's own egocentric frame, so distances from ME are plain vector
   * lengths.
   */
  private static final Vec2 ME = new Vec2(0,0); 

  // Los ponemos como variables en el .java para centralizar estos cambios de parametros
  // en toda la estrategia.
  private final double ROBOT_RADIUS = 0.06;
  private final double GOAL_WIDTH = 0.42;

   // numeros de jugador de los roles que se intercambian portero y medio ofensivo
   private static long medioOfensivo=3;
   private static long portero=0;


	public void configure ()
	{
	        curr_time = abstract_robot.getTime ();
                // SIDE is +1 or -1 and scales absolute targets such as the mid-field and defence
                // spots toward our own half.
                if(abstract_robot.getOurGoal(curr_time).x < 0)
                   SIDE=-1;  // Porteria izquierda, cordenadas negativas del campo para el eje x
                else
                    SIDE=1;   // Porteria derecha, cordenadas positivas del campo para el eje x
		move = new Vec2(0,0);
	}
	public int takeStep ()
	{
  		// Actualizamos el entorno 
		update_env();

              // portero and medioOfensivo are compared first, as they can change at runtime;
              // players 1, 2 and 4 have fixed roles.
              if(mynum == portero)
                 juegaPortero();
              else if (mynum ==1)
                 juegaDefensa();
              else if (mynum ==2)
                 juegaTapon();
              else if (mynum == medioOfensivo)
                 juegaMedioOfensivo();
              else if (mynum ==4)
                juegaMedioCentro();
                
                
            abstract_robot.setSteerHeading(curr_time,move.t);
            // kickit is cleared in update_env each step, so a kick happens only on a step whose
            // role method set it.
            if (kickit && abstract_robot.canKick(curr_time))
             abstract_robot.kick(curr_time);
            return 0;
	}
      private void juegaPortero(){
           //Portero
           if(ball.r< ROBOT_RADIUS*6){   // Si la pelota está a menos de 6 veces el radio del robot... 
              move = ball;               // Pelota ----> OBJETIVO
              
              // When the goalkeeper takes the ball it swaps numbers with the offensive midfielder
              // and plays that role right now; the former midfielder becomes goalkeeper.
              if(tengoPelota()){         //  Si tenemos la pelota... 
                if(yaEnBloqueo) yaEnBloqueo=false;
                // cambio medioOfensivo y portero
                portero=medioOfensivo; 
                medioOfensivo = mynum;
                juegaMedioOfensivo();
                }else{
                   abstract_robot.setDisplayString("PelotaCerca");
                }
              abstract_robot.setSpeed(curr_time, 1);
           }else{
              Vec2 EnemigoMasCercano= closest_to(ourgoal, opponents);
              Vec2 centro=abstract_robot.getPosition(curr_time);
              // centro.t is the angle of the robot's absolute position turned a quarter-turn, used
              // only to pick which way to sidestep the nearest opponent.
              centro.t=centro.t-Math.PI/2.0;
              if( EnemigoMasCercano.r< ROBOT_RADIUS*3){
                 move = EnemigoMasCercano;
                 if (centro.t < move.t)
                    move.t = move.t - Math.PI/2.0;
                 else
                    move.t = move.t + Math.PI/2.0;
                    // If the absolute position is unchanged since the last evasion, the robot is
                    // stuck, so it turns half a circle.
                    if (posicion!=null && posicion.x==abstract_robot.getPosition(curr_time).x && posicion.y==abstract_robot.getPosition(curr_time).y){
                       move.t = move.t + Math.PI; // si no me he movido, me doy la vuelta
                       abstract_robot.setDisplayString("SigoIgual");
                    }else{
                       abstract_robot.setDisplayString("Huyendo");
                    }
                 posicion=abstract_robot.getPosition(curr_time);
                 abstract_robot.setSpeed(curr_time, 1);
              }else{
                  // Beyond two robot radii from our goal it goes back; inside that it stops and
                  // faces the ball.
                  if(ourgoal.r >= ROBOT_RADIUS*2){
                     // vuelvo a mi portería
                     move = ourgoal;
                     abstract_robot.setDisplayString("VuelvePorteria");
                     avoidcollision(true);
                     abstract_robot.setSpeed(curr_time, 1);
                  } else{  // Esperando la pelota
                     move = ball;
                     abstract_robot.setSpeed(curr_time, 0);
                     abstract_robot.setDisplayString("Esperando");
                  }
              }
           }
      }
      
      private void bloqueaRival(Vec2 referencia){
// Bloqueo del rival cercano:
//         - Localiza al rival cercano de la referencia
//         - Se va en línea recta donde el rival
//         - Si está a menos de 0.2 unidades ya se considera bloqueando al rival
//         - Si no, sigue en línea recta hacia él y se avisa de posibles obstáculos
//         

                       move=closest_to(referencia, opponents);
                       // Aims 1.25 radii short of the opponent so it stops beside him rather than
                       // driving into him.
                       move.r=move.r-ROBOT_RADIUS*1.25;
                       if(move.r<0.2){
                        abstract_robot.setDisplayString("EnBloqueo");
                       }
                       else{
                        avoidcollision(true);    // voy hasta él
                        abstract_robot.setDisplayString("CaminoBloqueo");
                       }
                       abstract_robot.setSpeed(curr_time, 1);

      }
      
      private void juegaMedioOfensivo(){
      // Siendo el medio mas ofensivo este elegirá si es el primer bloqueador o 
      // el primer atacante.
      // el control de estados de este programa debe de realizarse en el propio
      // bucle de cada uno de sus códigos de comportamiento (juegaxxx).
                


                if (yoSoyMasCercanoPelota() && ClosestTo(ME, ball)){
                   // estado: Soy Atacante/conductor hasta portería
                   drive_ball();
                   abstract_robot.setSpeed(curr_time, 1);
                   yaEnBloqueo=false;  // por si estaba ya en en modo bloqueo lo saco
                }else if(compCercano()){
                   //yo no estoy cerca, está algún otro compañero
                   //necesito estar protegido por si me ataca el rival
                   // estado: Soy Bloqueador
                   bloqueaRival(closest_to_ball);
                   yaEnBloqueo=true;
                }else{
                   // estado: Soy otra vez atacante.
                   // el rival está más cerca de la pelota, intento robarla
                   move = ball;
                   avoidcollision(false);    // no pisar a los compañeros
                   abstract_robot.setDisplayString("IntentandoRobar");
                   abstract_robot.setSpeed(curr_time, 1);
                   yaEnBloqueo=false;  //salgo de estado bloqueo si pasó 
                }
      }
      
      private void juegaMedioCentro(){
         // Debo de ir al centro dependiendo de mi lado
         Vec2 centro=new Vec2(0.1*SIDE,0.02);
         Vec2 EnemigoMasCercano= closest_to( ME,opponents);


         // Si no estoy en el centro y no estoy cerca de la pelota, vuelvo al
         // centro...

         // Vuelvo al medio del campo
         if(distancia(posicion,centro)>ROBOT_RADIUS && !yoSoyMasCercanoPelota()){
            move=easeToAbsoluteSpot(centro,faceTheirGoal());
            avoidcollision(true);
            abstract_robot.setDisplayString(String.valueOf("VolviendoAlCentro"));
            abstract_robot.setSpeed(curr_time, 1);
         // Conduce
         }else if(tengoPelota()){
            drive_ball();
            abstract_robot.setSpeed(curr_time, 1);
         // Robar
         }else if ( yoSoyMasCercanoPelota()){
             if (behind_point(ball, theirgoal)){
                 move = ball;
             }else{// seguir por detras de la pelota
                 get_behind(ball, theirgoal);
             }
             abstract_robot.setDisplayString(String.valueOf("IntentandoRobar"));
             abstract_robot.setSpeed(curr_time, 1);
        // No estoy cerca de la pelota
        }else{
           // Evito bloqueos
           if(EnemigoMasCercano.r<ROBOT_RADIUS*3){
                // Digo en estado Evitando Bloqueo
                move = new Vec2(-EnemigoMasCercano.x, -EnemigoMasCercano.y);
                avoidcollision(true);
                abstract_robot.setDisplayString("EvitandoBloqueo");
                posicion=abstract_robot.getPosition(curr_time);
                abstract_robot.setSpeed(curr_time, 1);
          }else{
             // Espero
             move = theirgoal;
             abstract_robot.setDisplayString(String.valueOf("Esperando"));
             abstract_robot.setSpeed(curr_time, 0);
          }
        }



      }
      
      private void juegaDefensa(){
         // Defence spot is at absolute x = ±1 on our side, with y = 0.
         Vec2 area = new Vec2(1*SIDE, 0);
         Vec2 EnemigoMasCercano= closest_to( ME,opponents);

         if(distancia(posicion,area)>ROBOT_RADIUS*6 && !yoSoyMasCercanoPelota()){
            move=easeToAbsoluteSpot(area,faceTheirGoal());
            avoidcollision(true);
            abstract_robot.setDisplayString(String.valueOf("VolviendoADefensa"));
            abstract_robot.setSpeed(curr_time, 1);
         }else{
            if (yoSoyMasCercanoPelota() && ClosestTo(ME, ball)){
               drive_ball();
            // otros estados para diferentes situaciones
            // Evitar bloqueos
            }else if(EnemigoMasCercano.r<ROBOT_RADIUS*3 && EnemigoMasCercano.r!=rival_cercano_balon.r){
                move = new Vec2(-EnemigoMasCercano.x, -EnemigoMasCercano.y);
                avoidcollision(false);
                // Digo en estado Evitando Bloqueo
                abstract_robot.setDisplayString(String.valueOf("EvitandoBloqueo"));
                abstract_robot.setSpeed(curr_time, 1);
            }else if(EnNuestroCampo(ball)){
                if (behind_point(ball, theirgoal)){
                   move = ball;
                }else{// seguir por detras de la pelota
                    get_behind(ball, theirgoal);
                }
                abstract_robot.setSpeed(curr_time, 1);
                abstract_robot.setDisplayString(String.valueOf("Defendiendo"));
            } else{
               move = ball;
               abstract_robot.setDisplayString(String.valueOf("Esperando"));
               abstract_robot.setSpeed(curr_time, 0);
            }
          }

      }
      
      private void juegaTapon(){

            Vec2 backup = new Vec2(0, 0);

             if(yoSoyMasCercanoPelota()){
               drive_ball();
               abstract_robot.setSpeed(curr_time, 1);
            }else{
               // Para cubrir la zona tapo el pase de la pelota al rival
               // y me preparo para el contraataque.
               if(!EnNuestroCampo(ball)){
                  // Sitúate tapando el balón
                  backup.sett(closest_to_ball.t);
                  backup.setr(closest_to_ball.r);
                  backup.setx(backup.x+ROBOT_RADIUS*5*SIDE);
                  get_behind(backup,theirgoal);
                  avoidcollision(false);    // no pisar a los compañeros
                  abstract_robot.setDisplayString(String.valueOf("BuscandoRechace"));
                  abstract_robot.setSpeed(curr_time, 1);
               }else{
                  if(!compCercano()&&EnNuestroCampo(ball)){
                     move = ball;
                     avoidcollision(false);    // no pisar a los compañeros
                     abstract_robot.setDisplayString(String.valueOf("Defendiendo"));
                     abstract_robot.setSpeed(curr_time, 1);
                  }else if(EnNuestroCampo(ME)&& behind_point(closest_to_ball,theirgoal)){
                     // Me quedo parado mirando a la porteria rival
                     move=theirgoal;
                     abstract_robot.setSpeed(curr_time, 0);
                     abstract_robot.setDisplayString(String.valueOf( "APorPelota"));
                  }else{
                     get_behind(closest_to_ball,theirgoal);
                     avoidcollision(true);
                     abstract_robot.setDisplayString(String.valueOf("HaciendoCobertura"));
                     abstract_robot.setSpeed(curr_time, 1);
                  }
               }
            }
      }
      
    
  //poste inferior de la portería rival
	private Vec2 posteInferiorR(){
		return (new Vec2 (theirgoal.x, theirgoal.y - GOAL_WIDTH/2));
	}
//poste superior de la portería rival
	private Vec2 posteSuperiorR(){
		return (new Vec2 (theirgoal.x, theirgoal.y + GOAL_WIDTH/2));
	}
// orden axb, ponemos b con referencia a a
    private Vec2 toward(Vec2  a, Vec2 b){
		Vec2 temp = new Vec2(b.x, b.y);
		temp.sub(a);
		return temp;
       }

    private boolean anguloDeTiro(){
        if ( !tengoPelota()) return false;
        // Tengo la bola: compruebo si la direccion hacia ella queda entre
        // los dos postes de la porteria rival
        
        double dirBalon=0;
        double dirPosteS=0;
        double dirPosteI=0;
        // Angles are normalised to (-π, π] or [0, 2π) by side so the posts' angles do not straddle
        // the wraparound and the between test stays a plain interval check.
        if(ourgoal.x < 0){
            //goal west
            dirBalon = normalize_zero(toward(ME, ball).t);
            dirPosteS = normalize_zero(toward(ME, posteSuperiorR()).t);
            dirPosteI = normalize_zero(toward(ME, posteInferiorR()).t);
        }else{
            //goal east
            dirBalon = normalize_pi(toward(ME, ball).t);
            dirPosteS = normalize_pi(toward(ME, posteSuperiorR()).t);
            dirPosteI = normalize_pi(toward(ME, posteInferiorR()).t);

        }


        if(between(dirBalon,dirPosteS,dirPosteI))
            return true;
        else
            return false;

    }


     private boolean between(double a, double b, double c){
	if(a<=Math.max(b,c) && a>=Math.min(b,c))
             return true;
        else return false;
}


// limito angulos entre 0 y 2*PI
   private double normalize_pi (double t)
{
 // Loops reduce any finite angle; for example 7 becomes 7 - 2π ≈ 0.717.
 while (t > 2 * Math.PI)
   t = t - 2 * Math.PI;
 while (t < 0)
   t = t + 2 * Math.PI;
 return t;
}

// limito angulos entre -PI y PI
   private double normalize_zero (double t)
{
 while (t > Math.PI)
   t = t - 2 * Math.PI;
 while (t < -Math.PI)
   t = t + 2 * Math.PI;
 return t;
}
   private void update_env()
{
 Vec2 temp = new Vec2 (0,0);

 curr_time = abstract_robot.getTime ();

 mynum = abstract_robot.getPlayerNumber (curr_time);

 ball = abstract_robot.getBall (curr_time);
 posicion = abstract_robot.getPosition(curr_time);
 ourgoal = abstract_robot.getOurGoal (curr_time);
 theirgoal = abstract_robot.getOpponentsGoal (curr_time);

 teammates = abstract_robot.getTeammates (curr_time);
 opponents = abstract_robot.getOpponents (curr_time);

 closest_team = closest_to(ME, teammates);
 closest_opp = closest_to(ME, opponents);

//Calculate closest robot (team or opp) to ball
 Vec2 closest = closest_to(ball, teammates);
 rival_cercano_balon = closest_to(ball, opponents);
 temp.sett(closest.t);
 temp.setr (closest.r);

 temp.sub(ball);
 // If even the nearest teammate is farther from the ball than this robot is, this robot counts as
 // closest, stored as ME.
 if (temp.r > ball.r) closest_to_ball = ME;
 else closest_to_ball = closest;

 //set up output vector  AKA 0. zero.
 move.sett(0);
 move.setr(0);
 kickit=false;
}
	//gets closest to item out of list locations
	private Vec2 closest_to(Vec2 point, Vec2 objects [])
{
 //really a distance, not l ^ 2
 double dist = 9999;

 //localize
 Vec2 best = new Vec2 (0,0);

 //holds temp comparison info
 Vec2 temp = new Vec2(0,0);

 /*
 for each object
 set temp to object in local coords
 if r is shortest so far, set result to temp
 return result
  */
 for (int i=0;i<objects.length;i++){

         temp.sett (objects[i].t);
       temp.setr (objects[i].r);

       temp.sub(point);    //do it.

       if (temp.r < dist)
       {
           // best keeps a reference to the array element, so callers that change it, such as
           // bloqueaRival, change that element.
           best = objects[i];
           dist = temp.r;
       }
 }
 return best;
}

// args:
//    point -relative to us
//    orient  -relative to us

private void get_behind(Vec2 point, Vec2 orient)
{
        //over is the point we wish to drive to relative to ball
        Vec2 behind_point = new Vec2(0,0);
        double behind = 0.0;
        double point_side = 0.0;

	//copy target
	behind_point.sett(orient.t);
	behind_point.setr(orient.r);

	//localize w.r.t. ball
	behind_point.sub(point);

	//draw empty circle around point equal to robot_rad, then mirror it (a robot radius) behind point
        behind_point.setr(-ROBOT_RADIUS*1.4);

        /*
        behind tells us if we are facing the right way behind the point
        if it is positive, we are on the right side

        point_side tells us the directionality of the point
        if it is negative, the point is to our east, positive: west

        if we are failing behind, we need to correct ourselves based on
        the value of point_side
        */
        behind = Math.cos(   Math.abs(point.t- behind_point.t));

        point_side = Math.sin(Math.abs (point.t- behind_point.t));

        if(behind>0)
        {
          if (point_side >0)
            //our target is to the west, so heavily weight our position west
            behind_point.sett(behind_point.t+Math.PI/2);
          else
            behind_point.sett(behind_point.t-Math.PI/2);
        }
        //fudge a bit -> find the location we want, then find vector from here to there
        move.sett(point.t);
        move.setr(point.r);
        move.add(behind_point);
        // Only the direction of move is used by setSteerHeading, so its length is just set to 1.
        move.setr(1.0);
}
//returns true if point and orient lie in nearly the same direction from us
private boolean behind_point( Vec2 point, Vec2 orient)
{
    // Within π/10 (18 degrees) the ball and the goal are in line enough to push straight ahead.
    if(Math.abs(normalize_zero(point.t-orient.t))<Math.PI/10)
      return true;
    else
      return false;
}

    private boolean yoSoyMasCercanoPelota(){
        Vec2 miPosicion=abstract_robot.getPosition(curr_time); //mi posicion
        Vec2[] posAmigos=abstract_robot.getTeammates(curr_time); //posiciones de los compañeros
        Vec2 pelota=abstract_robot.getBall(curr_time); //posicion de la pelota
        double dist_mejor=100;
        double angulo_mejor=-100;
        // Elijo el compañero más cercano a la pelota y de referencia para calculos
        for (int i=0;i<posAmigos.length; i++){
            Vec2 pno = (Vec2) posAmigos[i].clone();
            // Teammate positions are extended by one radius before comparing, and any teammate
            // within 0.01 of the goalkeeper's position is skipped, so the goalkeeper never counts.
            pno.setr(pno.r+ROBOT_RADIUS);
            Vec2 pactual=tRelativaToAbsoluta(pno); //obtengo coordenadas absolutas del teammate
            Vec2 pball = tRelativaToAbsoluta(abstract_robot.getBall(curr_time)); //obtengo coordenadas absolutas de la pelota
            Vec2 vcalculo= vector2ptos(pball, pactual); //vector1pto-vector2ptos
            Vec2 cooPortero=posPorteroAmigo();
            if(Math.abs(pactual.x-cooPortero.x)>0.01 || Math.abs(pactual.y-cooPortero.y)>0.01){ //=pactual!=cooPortero pero usando tolerancia de error
              // Distances within 0.01 count as ties, broken by the larger angle, so only one
              // player wins; the same rule applies to this robot below.
              if(dist_mejor>vcalculo.r || Math.abs(dist_mejor-vcalculo.r)<=0.01 && angulo_mejor<vcalculo.t){
                   angulo_mejor=vcalculo.t;
                   dist_mejor=vcalculo.r;
              }
           }
       }
       double dist_mia=pelota.r;  
       double ang_mio=vector2ptos(tRelativaToAbsoluta(pelota), miPosicion).t; 
       if(dist_mejor>dist_mia || (Math.abs(dist_mejor-dist_mia)<=0.01 && angulo_mejor<ang_mio) )
           return true;
       else
           return false;
    }

//vector1pto-vector2ptos
    private Vec2 vector2ptos(Vec2 v1,Vec2 v2){
        Vec2 tmp=(Vec2) v2.clone();
        tmp.sub(v1);
        return tmp;
    }

//obtener coordenadas absolutas de un vector en coordenadas relativas
    private Vec2 tRelativaToAbsoluta(Vec2 relativa){
        Vec2 jugador=(Vec2)abstract_robot.getPosition(curr_time).clone();
        Vec2 absoluta=(Vec2)relativa.clone();
        absoluta.add(jugador);
        return absoluta;
    }

//posición del compañero más cercano a nuestra portería (posición compañero portero)
    private Vec2 posPorteroAmigo(){
        Vec2 posicionPorteria=tRelativaToAbsoluta(abstract_robot.getOurGoal(curr_time));
        Vec2[] posAmigos=abstract_robot.getTeammates(curr_time);
        // Returns null if there are no teammates.
        Vec2 pos=null;
        double dist=1000;
        for(int i=0;i<posAmigos.length;i++){
            Vec2 tmp=(Vec2)posAmigos[i].clone();
            tmp.setr(tmp.r+ROBOT_RADIUS);
            Vec2 actual=tRelativaToAbsoluta(tmp);
            if(vector2ptos(actual,posicionPorteria).r<dist){
                pos=actual;
                dist=vector2ptos(actual,posicionPorteria).r;
            }
        }
        return pos;
    }

//distancia fisica entre 2 vectores
    private double distancia(Vec2 v1,Vec2 v2){
        Vec2 tmp = (Vec2) v1.clone();
        tmp.sub(v2);
        return tmp.r;
    }

    private boolean tengoPelota(){
        // La pelota está a mano
        if (ball.r<UMBRAL_TIENE_PELOTA && ClosestTo(ME, ball) && yoSoyMasCercanoPelota())
           return true;
        else
           return false;
    }

	Vec2 easeToRelativeSpot (Vec2 Spot, double Heading)
      {
            Vec2 run = new Vec2(Spot.x, Spot.y);
            Vec2 diff = new Vec2(0,1);

            //get diff to current heading
            diff.sett(abstract_robot.getSteerHeading(curr_time)-run.t);

            // Folds a difference above π back into [0, π] so the factor below stays from 0 to 1.
            if (diff.t > Math.PI)
            {
                // concerned about rollover
                diff.sett(2*Math.PI- diff.t);
            }
            double factor=(Math.PI - diff.t)/Math.PI;   // angular difference to the current heading, normalized

               if (factor < 0)
                       factor = 0;

            double r = run.r;
            // prepare to head off at the best possible direction
            run.setr((factor*r*10) + .2);
            if (run.r > 1)
                    run.setr(1);
            // Within 0.01 of the spot the robot just turns to Heading with length 0.
            if (r < .01)
            {
                    run.sett(Heading);
                    run.setr(0);
            }
            return run;
    }

	Vec2 easeToAbsoluteSpot (Vec2 Spot, double Heading)
        {
                return easeToRelativeSpot(new Vec2(Spot.x-posicion.x, Spot.y - posicion.y), Heading);
        }

	double faceOurGoal()
        {
                return ourgoal.x > 0 ? 0.0 : Math.PI;
        }
	double faceTheirGoal()
        {
                return ourgoal.x > 0 ? Math.PI : 0.0;
        }



    // true si ningun rival esta mas cerca que robot del item
    private boolean ClosestTo(Vec2 robot, Vec2 item)
    {
 Vec2 temp =  new Vec2(robot.x,robot.y);
 temp.sub(item);
 double MyDist = temp.r;

 for (int i=0; i< opponents.length ; i++)
 {
         temp = new Vec2(opponents[i].x, opponents[i].y);
         // Opponents are relative to us, so adding robot and subtracting item gives each
         // opponent's offset from item in the same frame as MyDist.
         temp.add(robot);
         temp.sub(item);
         double TheirDist = temp.r;

         if (TheirDist < MyDist)
         {
                 return false;
         }
 }
 return true;

}
private void drive_ball(){
// conducción de pelota hasta portería contraria.
            if(behind_point(ball, theirgoal) && ball.r < ROBOT_RADIUS * 4){
                        move.sett(theirgoal.t);
                        move.setr(1);
                        // Kicks only when in line, the shot is between the posts and the goal is
                        // within 15 radii (0.9).
                        if(anguloDeTiro() && theirgoal.r < ROBOT_RADIUS * 15)
                            kickit = true;
                }else{ // need to get behind ball...
                        get_behind(ball, theirgoal); // drive to position directly behind ball
                        avoidcollision(false);    // no pisar a los compañeros
                }
                abstract_robot.setDisplayString(String.valueOf("ConduciendoBalon"));
}

//returns true if closest robot to ball is a teammate

	private boolean compCercano(){
        	Vec2 aux=new Vec2(0,0);
        	aux.sett(closest_to_ball.t);
        	aux.setr(closest_to_ball.r);
        	aux.sub(ball);
        	double dist=aux.r;
        	aux.sett(rival_cercano_balon.t);
        	aux.setr(rival_cercano_balon.r);
        	aux.sub(ball);
        	// Ties go to our team: returns false only when the opponent is strictly closer to the
        	// ball.
        	if(aux.r<dist)
            	 	return false;
        	else
            	 	return true;
 }
        //if you are close to someone, move away
private void avoidcollision(boolean EvitaRivalBalon){
           //Voy a chocar con un compi?

                if(closest_team.r<ROBOT_RADIUS*1.4){
                     move.setx(-closest_team.x);
                     move.sety( -closest_team.y);
                     move.setr(1);
                }else{
                //Voy a chocar con un rival?
                   if(closest_opp.r<ROBOT_RADIUS*1.4 && (closest_opp.r!=rival_cercano_balon.r || EvitaRivalBalon)){
                      move.setx(-closest_opp.x);
                      move.sety( -closest_opp.y);
                      move.setr(1);
                   }
                }

};

        //pasale una localización, te dirá si esta cerca de nuetra portería o no
private boolean EnNuestroCampo(Vec2 item){
        // Being within 25 radii (1.5) of our goal counts as our half.
        if (distancia(item, ourgoal)<ROBOT_RADIUS*25)
          return true;

        else
          return false;
  }
}
