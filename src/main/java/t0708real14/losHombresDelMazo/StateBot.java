/*
 * Steering behaviours for robot soccer players: they read perception stored on a shared coach
 * object and turn it into a heading and a speed. Subclasses supply takeStep, and setCoach has to
 * run first because every method dereferences coach. Most behaviours either command the robot
 * directly through setSteerHeading and setSpeed, or write coach.mover, which helpers such as
 * avoidcollision, get_behind and sacarPelota adjust in place before the caller applies it. Shot
 * choice scores targets by how many players lie near the shot line. Dribbling scans small angular
 * offsets for the lowest inverse-square obstacle cost.
 */
package t0708real14.losHombresDelMazo;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Keeps no state of its own beyond the coach reference; ball, players, goals, side sign and the
 * shared mover vector are all read from or written to coach.
 */
public abstract class StateBot
{
        /**
         * Shared with every behaviour below; null until setCoach is called.
         */
        protected EntrenadorMazoTeam coach;


    /**
     * Each concrete subclass makes its per-step decision here, typically by calling one of the
     * behaviours below.
     */
    public abstract void takeStep();

    public void setCoach(EntrenadorMazoTeam coach)
    {
        this.coach = coach;
    }


    /**
     * Avoid collisions with nearby bots.
     */

    protected void avoidcollision() {
      // Teammates are tested first and return early, so when a teammate and an opponent are both
      // nearer than 1.4 radii, only the teammate is fled from; if neither is that close, mover is
      // left untouched.
      if (coach.masCercaEquipo.r<(coach.RADIO_BOT*1.4))
      {
        // Negating both components of the offset points mover straight away from that teammate.
        coach.mover.setx(-1.0*(coach.masCercaEquipo.x));
        coach.mover.sety(-1.0*(coach.masCercaEquipo.y));

        //manda al bot a la velocidad máxima para evitar el choque
        coach.mover.setr(1.0);
        return;
      }

      // Opponent check, reached only when no teammate triggered the early return.
      if (coach.masCercaContrario.r<(coach.RADIO_BOT*1.4))
      {
        coach.mover.setx(-1.0*(coach.masCercaContrario.x));
        coach.mover.sety(-1.0*(coach.masCercaContrario.y));
        coach.mover.setr(1.0);
      }
    }

    /**
     * Devuelve el elemento de *objects* más cercano a *point*
     */
    protected Vec2 closest_to(Vec2 point, Vec2[] objects)
    {
      // 9999 acts as an infinite starting distance; with an empty array, or every element that far
      // away, the result is a fresh (0,0) vector rather than an element.
      double dist=9999;
      Vec2 result=new Vec2(0,0);
      Vec2 temp=new Vec2(0,0);
      for (int i=0;i<objects.length;i++)
      {
        // temp is rebuilt from each element's polar parts, so the in-place sub below never alters
        // the caller's array entry.
        temp.sett(objects[i].t);
        temp.setr(objects[i].r);
        temp.sub(point);
        // Strict comparison keeps the first of several equally distant elements.
        if (temp.r<dist)
        {
          // Stores the array element itself, so the caller receives the same object the array
          // holds.
          result=objects[i];
          dist=temp.r;
        }
      }
      return result;
    }

    /**
     * Rewrites resultado in place: it may turn it a quarter turn away from the nearest teammate
     * and then the nearest opponent, and it sets its length to 1.
     */
    protected void avoidcollision(Vec2 resultado)
    {
        // A zero-length motion is returned unchanged.
        if(resultado.r>0) {
      	  // Measured from the origin, closest_to simply picks the element with the smallest r,
      	  // i.e. the nearest teammate and the nearest opponent.
      	  Vec2 closest_team = closest_to(new Vec2(0,0), coach.companeros);
          Vec2 closest_opp = closest_to(new Vec2(0,0), coach.contrarios);
            boolean mejor1=false;

        	// Squared distances are compared; if the destination lies within one bot radius of the
        	// nearest teammate, no adjustment is made and the length is not reset.
        	if((Math.pow(resultado.x - closest_team.x, 2) + Math.pow(resultado.y - closest_team.y, 2)) > Math.pow(coach.RADIO_BOT,2)){

        		// Robot number 0 never dodges teammates; the others dodge a teammate within 2.5
        		// radii that molesta reports as lying on the path.
        		if ((coach.num_bot !=0) && (closest_team.r < coach.RADIO_BOT * 2.5 ) && molesta(resultado, closest_team))
                    	{
                            // esquiva offers the two headings perpendicular to the obstacle; mejor
                            // keeps whichever needs the smaller turn from the current heading.
                            double [] angulos = esquiva(closest_team);

                            //Aqui se chequea cual de los 2 angulos es mejor
                            mejor1 = mejor(resultado, angulos);

                            if (mejor1)
                            	resultado.sett(angulos[0]);
                            else
                            	resultado.sett(angulos[1]);
                        }

                        // Runs after the teammate dodge, so it tests the already-turned heading
                        // and may turn it again.
                        if (closest_opp.r < coach.RADIO_BOT * 2.5 && molesta(resultado, closest_opp))
                    	{
                            double [] angulos = esquiva(closest_opp);

                            //Aqui se chequea cual de los 2 angulos es mejor
                            mejor1 = mejor(resultado, angulos);
                            if (mejor1) resultado.sett(angulos[0]);
                            else {
                            	resultado.sett(angulos[1]);
                            }
                    	}
                      // Length forced to 1 whenever this branch runs, even when no obstacle was in
                      // the way.
                      resultado.setr(1);
        	}
        }
    }

    /**
     * Rotates two copies of the path to each candidate angle and measures the chord back to the
     * original; the smaller chord wins, and a tie goes to the first. Example: heading 0.5 and
     * candidates 1.87 and -1.27 give turns of 1.37 and 1.77, so the result is true.
     */
    protected boolean mejor (Vec2 trayectoria, double [] angulos){
    	double k  = (trayectoria.y)/(trayectoria.x);
        Vec2 auxiliar1 = new Vec2(trayectoria);
        Vec2 auxiliar2 = new Vec2(trayectoria);
        auxiliar1.sett(angulos[0]);
        double distancia1 = Math.sqrt(Math.pow(trayectoria.x - auxiliar1.x, 2) + Math.pow(trayectoria.y - auxiliar1.y, 2));
        auxiliar2.sett(angulos[1]);
        double distancia2 = Math.sqrt(Math.pow(trayectoria.x - auxiliar2.x, 2) + Math.pow(trayectoria.y - auxiliar2.y, 2));

        if (distancia1 <= distancia2)
            return true;
        else
        	return false;
    }

    protected boolean molesta (Vec2 trayectoria, Vec2 jugador){
    	double k  = (trayectoria.y)/(trayectoria.x);
        // Perpendicular distance from the player to the line through the origin with slope y/x,
        // i.e. the line along trajectoria.
        double distancia = Math.abs(k*jugador.x - jugador.y)/Math.sqrt(k*k +1.0);

        // In the way means within a quarter turn of the heading and within 2.5 radii of that line.
        if( (Math.abs(jugador.t - trayectoria.t)) <= Math.PI/2 && distancia <= coach.RADIO_BOT*2.5)
        	return true;
        else
        	return false;
    }

    /**
     * Candidate 0 is the player's direction plus 90 degrees and candidate 1 is minus 90 degrees.
     */
    protected double [] esquiva (Vec2 jugador){
    		double [] angulos = new double[2];
            angulos[0] = jugador.t + (Math.PI/2);
            angulos[1] = jugador.t - (Math.PI/2);
            Vec2 aux = new Vec2(jugador);
            aux.sett(jugador.t + Math.PI/2);

            // Only applies when |MI_POSICION.x| plus 1.1 radii exceeds 1.37 (half of 2.74).
            if (Math.abs(coach.MI_POSICION.x) + 1.1*coach.RADIO_BOT > 2.74/2){
            	aux.sett(jugador.t + Math.PI/2);
            	// A candidate whose x component has the same sign as MI_POSICION.x points further
            	// out along x, so it is replaced by the other one; if both do, both end up as the
            	// original minus-90 heading, because the second test reads the already overwritten
            	// slot 0.
            	if (aux.x * coach.MI_POSICION.x > 0){
            		angulos[0] = angulos[1];
            	}
            	aux.sett(jugador.t - Math.PI/2);
            	if (aux.x * coach.MI_POSICION.x > 0){
            		angulos[1] = angulos[0];
            	}
            }
            return angulos;
    }


    /**
     * The loop breaks at the first teammate within 0.1 of posPelota; the index test afterwards
     * tells whether a break happened.
     */
    protected boolean tienenPelotaAmigos(){
        int i;
        for (i=0; i<coach.companeros.length; i++){
          if (distancia(coach.companeros[i], coach.posPelota) < 0.1) break;
        }
		if (i!=coach.companeros.length) return true;
        else return false;
    }

    protected double distancia(Vec2 v1, Vec2 v2){
    	// The clone keeps v1 intact, because sub works in place.
    	Vec2 tmp=(Vec2)v1.clone();
        tmp.sub(v2);
        return tmp.r;
    }

    /**
     * Heads for a spot one radius beyond the ball on the side away from the opponent nearest the
     * ball, subject to avoidcollision.
     */
    protected void defensaFerreo()
    {
        // mover briefly holds the opponent array element itself; it is only read by the
        // subtraction below before being replaced.
        coach.mover = closest_to(coach.posPelota,coach.contrarios);
        // Ball minus opponent gives the direction from the opponent to the ball; scaled to one
        // radius and added back to the ball, it marks the spot behind the ball.
        Vec2 estorba=new Vec2(coach.posPelota.x, coach.posPelota.y);
        estorba.sub(coach.mover);
        estorba.setr(coach.RADIO_BOT);
        estorba.add(coach.posPelota);
        // Replaced by the later heading call in the same step once avoidcollision has had its say.
        coach.getBot().setSteerHeading(coach.tiempo_actual,estorba.t);
        estorba.setr(1);
        // mover now points at that spot with unit length, which avoidcollision may override.
        coach.mover=estorba;
        avoidcollision();
        coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
        coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
    }

    protected void sacarPelota(){
        // If the ball is nearly aligned with the opposing goal (within pi/10) it heads straight
        // for the goal. The second test compares the ball's distance with 3 radii.
        if (behind_point(coach.posPelota,coach.suPorteria)&&coach.posPelota.r<3*coach.RADIO_BOT) {
        		coach.mover.sett(coach.suPorteria.t);

            coach.mover.setr(1);
        }else
        {
            // Otherwise the heading swings 0.876 rad off the ball direction, the side chosen by
            // whether the ball's t lies in [0, pi] and by miCampo. Example: miCampo 1 and ball t =
            // 1.0 give a heading of 0.124.
            double angulo = coach.posPelota.t;
            Vec2 resultado = new Vec2();
            if (angulo >=0 && angulo <= Math.PI){
                // t and r are written as fields rather than through sett/setr; callers in this
                // class read only t and r from mover afterwards.
                resultado.t = coach.posPelota.t + (-0.876)*coach.miCampo;
                resultado.r = 0.89;
                coach.mover = resultado;
                return;
            }
            resultado.t = coach.posPelota.t - (-0.876)*coach.miCampo;
            resultado.r = 0.89;
            coach.mover = resultado;
            return;
        }

    }

    /**
     * True when the two directions differ by less than 18 degrees; the difference is wrapped, so
     * directions either side of the ±pi seam count as close.
     */
    protected boolean behind_point (Vec2 point, Vec2 orient){
    	// Example: point t = 3.1 and orient t = -3.1 differ by 6.2, which wraps to about -0.083,
    	// under pi/10 (about 0.314), so the result is true.
    	if (Math.abs(Math.IEEEremainder(point.t-orient.t, 2*Math.PI)) < Math.PI/10)
    		return true;
    	else
    		return false;
    }

    /**
     * Aims one radius in front of the opponent nearest their goal, or at a post when a teammate is
     * close to the ball.
     */
    protected void delanteroBloqueador(){
		// Treated as the opponent nearest suPorteria.
		Vec2  goalie = closest_to(coach.suPorteria, coach.contrarios);

		// These three steps overwrite coach.suPorteria in place with the point one radius from
		// that opponent toward the goal, so later reads of suPorteria in the same step see the
		// moved point.
		coach.suPorteria.sub(goalie);
		coach.suPorteria.setr(coach.RADIO_BOT);
		coach.suPorteria.add(goalie);
		coach.mover.sett(coach.suPorteria.t);
		coach.mover.setr(1);
		// Reference comparison: avoidcollision runs only when the nearest opponent is a different
		// object from that one.
		if(goalie!=coach.masCercaContrario)
			avoidcollision();

		// With a teammate within 3 radii of the ball, the heading switches to the right post when
		// the ball's y is negative, otherwise to the left post; the speed stays at mover.r.
		if (coach.masCercaPelotaEquipo.r<3*coach.RADIO_BOT){
			if(coach.posPelota.y < 0)
				coach.mover.sett(coach.suPosteDerecho.t);
			else
				coach.mover.sett(coach.suPosteIzquierdo.t);

		}

		coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
		coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
	}

    /**
     * Chases the ball when no teammate is nearer to it; otherwise it heads for a fixed point and
     * stops there.
     */
    protected void Medio()
	{

        Vec2 temp = new Vec2(coach.posPelota);

        temp.add(coach.MI_POSICION);

    	if(MasCercanoBalon())
        {
    		// avoidcollision(Vec2) rewrites its argument in place, here coach.masCercaContrario
    		// itself, after delantero has already issued its commands.
    		delantero();
            avoidcollision(coach.masCercaContrario);

        }else
        {
        	// Absolute point (3 radii times miCampo, half a radius), made relative by subtracting
        	// MI_POSICION.
        	Vec2 Centro = new Vec2(coach.miCampo*3 * coach.RADIO_BOT, coach.RADIO_BOT / 2);
			Centro.sub(coach.MI_POSICION);

            Vec2 resultado = new Vec2(Centro);
            // Beyond 1.5 radii it drives there with speed resultado.r, which avoidcollision sets
            // to 1 unless its teammate-proximity check skipped the adjustment.
            if(resultado.r>(1.5 * coach.RADIO_BOT)){
            	avoidcollision(resultado);
                coach.getBot().setSteerHeading(coach.tiempo_actual,resultado.t);
                coach.getBot().setSpeed(coach.tiempo_actual, resultado.r);
            }
            else
            {
            	avoidcollision(resultado);
                // Within 1.5 radii it stops, facing opposite to MI_POSICION's direction.
                coach.getBot().setSteerHeading(coach.tiempo_actual,coach.MI_POSICION.t + Math.PI);
            	coach.getBot().setSpeed(coach.tiempo_actual, 0);
            }
        }

    }

    /**
     * Any teammate at least as close to posPelota as this robot (posPelota.r) gives false, so with
     * a tie both robots get false.
     */
    protected boolean MasCercanoBalon(){

            	double dist = coach.posPelota.r;

            	for(int i = 0; i < coach.companeros.length; i++  )
                {
                	Vec2 aux = new Vec2(coach.posPelota);
                	aux.sub(coach.companeros[i]);
                	if( aux.r <= dist  ){
                		return false;
                	}
                }

                return true;

    }

	/**
	 * Striker logic split by which half the ball is in and which side miCampo says is ours. All
	 * four branches use the absolute ball position.
	 */
	protected void delantero()
	{
        Vec2 balonRespectoOrigen;


        // Robot position plus posPelota; the four branches below split on its x sign and on
        // miCampo.
        balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
		balonRespectoOrigen.add(coach.posPelota);


          // For miCampo of -1 or 1 every x falls into exactly one branch; any other miCampo value
          // commands nothing.
          if( balonRespectoOrigen.x < 0 && coach.miCampo == -1 ){

              if (tengoPelota())

              {

              	// conducirBalon may already send heading and speed; the shot block below overrides
              	// them when its conditions hold.
              	conducirBalon();
                //SI TENGO LA PELOTA Y PUEDO CHUTAR HACIA LA PORTERIA, CHUTO

              	//DECISION DE CHUTE SOLO SI TENGO LA PELOTA
                if (  ( coach.posPelota.r < (coach.RADIO_BOT + 0.04) ) && ( ( coach.posPelota.x * coach.miCampo ) < 0) && (Math.abs(coach.posPelota.y) < (0.5*coach.RADIO_BOT) ) ) {

                	// Reached only when the ball is within radius + 0.04, lies on the side
                	// opposite miCampo in x, and is within half a radius of the robot's x axis;
                	// the turn to shoot happens only while MI_POSICION.x has the opposite sign to
                	// miCampo.
                	if((coach.MI_POSICION.x * coach.miCampo)<0)
                	{
                    	// buscar_mejor_disparo picks the target; calcularPosicion turns it into an
                    	// approach point offset by the predicted ball.
                    	coach.mover = new Vec2(buscar_mejor_disparo());
                    	coach.mover = calcularPosicion( coach.mover);
            			coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
            			coach.getBot().setSpeed(coach.tiempo_actual, 1);

                	}

                    // Kicks only within 0.5 of suPorteria and only when canKick allows it.
                    if (coach.suPorteria.r < 0.5)
                	{
                    	if (coach.getBot().canKick(coach.tiempo_actual))
                    		coach.getBot().kick(coach.tiempo_actual);
                    }

                }

                //SI NO, CORRO AL CENTRO PARA ESPERAR AL RECHAZO

              } else
              {
                  balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
            	  // Without the ball it runs at full speed to the absolute point (-0.5 * miCampo,
            	  // 0), made relative by subtracting MI_POSICION.
            	  Vec2 centro = new Vec2(0.5 * coach.miCampo * -1, 0);
            	  centro.sub (coach.MI_POSICION);
                  coach.mover = centro;
                  coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
                  coach.getBot().setSpeed(coach.tiempo_actual, 1);
              }

        } else if(balonRespectoOrigen.x >= 0 && coach.miCampo == -1){

            // Same shot logic as above; without the ball it heads straight at it.
            if (tengoPelota())
            {

                	conducirBalon();
                    //Esto para CHUTAR SOLO SI TENGO LA PELOTA
                    if (  ( coach.posPelota.r < (coach.RADIO_BOT + 0.04) ) && ( ( coach.posPelota.x * coach.miCampo ) < 0) && (Math.abs(coach.posPelota.y) < (0.5* coach.RADIO_BOT ) ) ) {

                    //esto no es para que se gire si esta del lado malo
                    if((coach.MI_POSICION.x * coach.miCampo)<0)
                    {
                    coach.mover = new Vec2(buscar_mejor_disparo());
                    coach.mover = calcularPosicion( coach.mover);
            		coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
            		coach.getBot().setSpeed(coach.tiempo_actual, 1);
                    }

                    if (coach.suPorteria.r < 0.5)
                    {

                    	if (coach.getBot().canKick(coach.tiempo_actual))
                    	coach.getBot().kick(coach.tiempo_actual);
                    }

            	}


            } else
            {

            	// Heading and speed both come from mover, set here to the ball direction with unit
            	// length.
            	coach.mover.sett(coach.posPelota.t);
                coach.mover.setr(1);
                coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
                coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
            }
        }
        else if (balonRespectoOrigen.x <= 0 && coach.miCampo == 1){

        			        // Mirror of the previous branch for miCampo 1.
        			        if (tengoPelota())
		                    {

		                    	conducirBalon();
		                        //Esto para CHUTAR SOLO SI TENGO LA PELOTA
		                        if (  ( coach.posPelota.r < (coach.RADIO_BOT + 0.04) ) && ( ( coach.posPelota.x * coach.miCampo ) < 0) && (Math.abs(coach.posPelota.y) < (0.5* coach.RADIO_BOT ) ) ) {

							                if((coach.MI_POSICION.x * coach.miCampo)<0)
							                {
								                    coach.mover = new Vec2(buscar_mejor_disparo());
													coach.mover = calcularPosicion( coach.mover);
								            	    coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
								            		coach.getBot().setSpeed(coach.tiempo_actual, 1);
							                }

		                    		if (coach.suPorteria.r < 0.5)
			                        {

			                        	if (coach.getBot().canKick(coach.tiempo_actual))
		                        		coach.getBot().kick(coach.tiempo_actual);
                      		    	}
                        		}


                            } else
                            {

                                coach.mover.sett(coach.posPelota.t);
                                coach.mover.setr(1);
                                coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
                                coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
                            }



        }else  if (balonRespectoOrigen.x > 0 && coach.miCampo == 1){

            // Unlike the other branches, this one does not call conducirBalon first.
            if (tengoPelota())
            {
                //Esto para CHUTAR SOLO SI TENGO LA PELOTA
                if (  ( coach.posPelota.r < (coach.RADIO_BOT + 0.04) ) && ( ( coach.posPelota.x * coach.miCampo ) < 0) && (Math.abs(coach.posPelota.y) < (0.5* coach.RADIO_BOT ) ) ) {

	                if((coach.MI_POSICION.x * coach.miCampo)<0)
	                {
                            coach.mover = new Vec2(buscar_mejor_disparo());
							coach.mover = calcularPosicion( coach.mover);
            	    	    coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
            		    	coach.getBot().setSpeed(coach.tiempo_actual, 1);
	                }

                    if (coach.suPorteria.r < 0.5)
                    {

                    	if (coach.getBot().canKick(coach.tiempo_actual))
                    	coach.getBot().kick(coach.tiempo_actual);
                    }
                }



                // sacarPelota runs after the shot block and its heading and speed are sent last,
                // so they replace any shot heading set above; a kick already made in this step
                // still stands.
                sacarPelota();
                coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
                coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
            } else
            {
            	balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
            	// Without the ball it runs to the absolute point (0.5 * miCampo, 0).
            	Vec2 centro = new Vec2(0.5 * coach.miCampo, 0);
            	centro.sub (coach.MI_POSICION);
                coach.mover = centro;
                coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
                coach.getBot().setSpeed(coach.tiempo_actual, 1);
            }
        }
	}

	protected boolean tengoPelota()
	{
		Vec2 balonRespectoOrigen = new Vec2(0.0, 0.0);
		// Robot position plus posPelota compared with MI_POSICION; possession means under 0.1
		// apart.
		balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
		balonRespectoOrigen.add(coach.posPelota);
        boolean tengoPelota = (distancia(coach.MI_POSICION, balonRespectoOrigen) < 0.1);
		if(tengoPelota)
			return true;
		else
			return false;

	}

	/**
	 * Walks x outward from 0.003 * miCampo in steps of 0.001 * miCampo along the line through the
	 * ball with slope tiro.y/tiro.x until (x, y) is at least 0.054 from the origin, then offsets
	 * that point by the ball predicted 200 time units ahead.
	 */
	protected Vec2 calcularPosicion(Vec2 tiro)
	{

		double y=0;
		Vec2 pos = new Vec2(tiro);
		Vec2 prediccion = new Vec2(this.predecirBalon(coach.tiempo_actual + 200L));
		double x = 0.003 * coach.miCampo;

		// Ends within about 51 passes, because |x| alone reaches 0.054; y is computed from x
		// before x advances, so the final y belongs to the previous x.
		while((Math.sqrt((x*x)+(y*y)))<0.054){

			y = (pos.y/pos.x)*(x-coach.posPelota.x)+coach.posPelota.y; //ecuacion para calcular "y" dado "x"
			x += 0.001 * coach.miCampo;
			}
		pos = new Vec2(x,y);

		pos.add(prediccion);

		return pos;
	}




    /**
     * Returns the best heading to kick the ball.
     * */
    protected Vec2 buscar_mejor_disparo()
    {
      double tempvalor=0;
      // Despite its name, maxvalor holds the lowest cost so far; 10000 lets the centre win unless
      // its cost exceeds that.
      double maxvalor=10000;
      double distancia=10000;
      String donde="";
      Vec2 mejor_disparo=coach.suPorteria;
      Vec2 tempvect=new Vec2(coach.suPorteria);
      // Each target is turned into a vector from the ball predicted 200 time units ahead.
      tempvect.sub(predecirBalon(coach.tiempo_actual+200L));

      if ((tempvalor=evaluar_disparo(tempvect))<=maxvalor)
      {
        mejor_disparo=new Vec2(tempvect);
        maxvalor=tempvalor;
		distancia=tempvect.r;
        donde=new String("Centro");
      }

      tempvect=new Vec2(coach.suPosteIzquierdo);
      tempvect.sub(predecirBalon(coach.tiempo_actual+200L));

      // A post replaces the current pick on lower cost, or on equal cost when it is nearer.
      // Example: centre cost 1 at distance 0.8 and left post cost 1 at 0.7 pick the left post.
      if ((((tempvalor=evaluar_disparo(tempvect))<=maxvalor)) &&((tempvalor<maxvalor)||(tempvect.r<distancia && tempvalor==maxvalor)))
      {
        mejor_disparo=new Vec2(tempvect);
        maxvalor=tempvalor;
        distancia=tempvect.r;
        donde=new String("P.Inferior");
      }

      tempvect=new Vec2(coach.suPosteDerecho);
      tempvect.sub(predecirBalon(coach.tiempo_actual+200L));

      if ((((tempvalor=evaluar_disparo(tempvect))<=maxvalor)) &&((tempvalor<maxvalor)||(tempvect.r<distancia && tempvalor==maxvalor)))
      {
        mejor_disparo=new Vec2(tempvect);
        maxvalor=tempvalor;
        distancia=tempvect.r;
        donde=new String("P.Superior");
      }

      return mejor_disparo;
    }


    Vec2 predecirBalon(long time)
    {
      // Current ball (posPelota + MI_POSICION) minus the stored ultimo_balon gives its
      // displacement since ultimo_tiempo.
      Vec2 temp = new Vec2(coach.posPelota.x,coach.posPelota.y);
      temp.add(coach.MI_POSICION);
      temp.sub(coach.ultimo_balon);
      long diff_time=coach.tiempo_actual-coach.ultimo_tiempo;

		// Zero elapsed time is taken as 1, which avoids dividing by zero.
		if (diff_time == 0) diff_time = 1;

      // Keeps the direction and scales the length to speed times look-ahead. Example: 0.02 moved
      // over 50 units with a 200 look-ahead gives 0.08.
      temp.setr((temp.r/diff_time)*(time-coach.tiempo_actual) );
	  Vec2 Centro = new Vec2(coach.miCampo*3 * coach.RADIO_BOT, coach.RADIO_BOT / 2);
	  Centro.sub(coach.MI_POSICION);

      // A zero displacement yields Centro; otherwise adding back posPelota + MI_POSICION and then
      // subtracting MI_POSICION leaves posPelota plus the predicted displacement.
      if(temp.r == 0){ temp = new Vec2(Centro); }
      else{
		  temp.add(coach.posPelota);
		  temp.add(coach.MI_POSICION);
	  }
      temp.sub(coach.MI_POSICION);

      return temp;
    }


    /**
     * Returns the cost of heading in a certain direction.
     * */
    protected double evaluar_disparo(Vec2 vect)
    {
      double costo=0;
	  // Teammates first, then opponents, in one array for calculaCosto2; lower cost is better.
	  Vec2[] obstaculos = new Vec2[coach.contrarios.length + coach.companeros.length];
	  int i;
	  for (i=0;i<coach.companeros.length;i++)
	  	obstaculos[i] = coach.companeros[i];
	  for (int j=0;j<coach.contrarios.length;j++,i++)
	  	obstaculos[i] = coach.contrarios[j];


		  costo=calculaCosto2(vect, obstaculos);


      return costo;
    }

    /**
     * Devuelve el costo de un tiro en la dirección dada: obstáculos en la trayectoria
     * menos la distancia de los contrarios a ella
     * */
    protected double calculaCosto2(Vec2 posicion, Vec2[] obstaculos)
    {
      double costoTotal=0;
      double distanciaJugador=0;
	  double m = (posicion.y)/(posicion.x);
	  Vec2 OP = new Vec2 (posicion);
      for (int k=0;k<obstaculos.length;k++)
      {


        // Each player's offset from the ball; molesta2 adds 1 for each one within one radius of
        // the shot line and within a quarter turn of its heading.
        Vec2 obstaculo=new Vec2(obstaculos[k]);
        obstaculo.sub(coach.posPelota);
		if (molesta2(OP,obstaculo)){
       		costoTotal+=1;
		}
      }

      // Opponents whose ball-relative x is at least 2 radii times miCampo subtract their distance
      // from the shot line. Example: two blockers and distances 0.3 and 0.5 give 2 - 0.8 = 1.2.
      for (int k=0;k<coach.contrarios.length;k++)
      {
         Vec2 obstaculo=new Vec2(coach.contrarios[k]);
         obstaculo.sub(coach.posPelota);
      	 if(obstaculo.x >= coach.miCampo *2*coach.RADIO_BOT){
      		 distanciaJugador += distancia_punto_recta (posicion, obstaculo.x,obstaculo.y);
         }

      }



      return (costoTotal - distanciaJugador);
    }

    //En las lineas de abajo esta lo que pregunta si  un jugador
    //esta en la trayectoria de un tiro

	protected boolean molesta2 (Vec2 trayectoria, Vec2 jugador){
    	double k  = (trayectoria.y)/(trayectoria.x);
        double distancia = Math.abs(k*jugador.x - jugador.y)/Math.sqrt(k*k +1.0);

        // Like molesta but with a one-radius corridor, and a player exactly at the ball (zero
        // offset) passes the angle test.
        if( (( ( jugador.x == 0 ) && ( jugador.y == 0 ) ) || Math.abs(jugador.t - trayectoria.t) <= Math.PI/2) && distancia <= coach.RADIO_BOT )
        	return true;
        else
        	return false;
    }

    protected double distancia_punto_recta (Vec2 trayectoria, double x, double y)
	{
		// Distance |kx - y| / sqrt(k^2 + 1) from (x, y) to the line through the origin with slope
		// k. Example: k = 1 and the point (1, 0) give about 0.707.
		double k  = (trayectoria.y)/(trayectoria.x);
        double distancia = Math.abs(k*x - y)/Math.sqrt(k*k +1.0);

        return distancia;
	}


    /**
     * Conduce el balón en el ángulo de la mejor conducción posible.
     */
    public void conducirBalon()
    {
        //si no puedo chutar voy por la pelota

            Vec2 posChute = new Vec2(coach.posPelota);
            // Goal-to-ball direction scaled to 0.054 and added to the ball marks the point 0.054
            // beyond the ball on the side away from the goal.
            posChute.sub(coach.suPorteria);
            posChute.setr(0.054);
            posChute.add(coach.posPelota);
            // Commands only while no kick is available; when canKick is true, the previous heading
            // and speed are left in place.
            if (!coach.getBot().canKick(coach.tiempo_actual))
            {
                Vec2 resultado = new Vec2();

                //me mando en el mejor angulo
                resultado.sett(buscarCamino(posChute));
                resultado.setr(1);
                // Speed is sent as 1 whatever avoidcollision leaves in resultado.r.
                avoidcollision(resultado);

                coach.getBot().setSteerHeading(coach.tiempo_actual,resultado.t);
                coach.getBot().setSpeed(coach.tiempo_actual,1);
            }
    }


    /**
     * Encuentra el mejor camino posible para la conducción de la pelota
     * según el costo de {@link #calculaCosto(Vec2,Vec2[],double) calculaCosto()}
     */
    public double buscarCamino(Vec2 posicion)
    {
     	double ANG_LIM = (Math.PI    / 6);
     	double ANG_INC = (Math.PI    / 180);
     	double menorCosto = Double.MAX_VALUE;
      	double anguloMenorCosto = 0;         // offset to heading
        double custo;

      	//arma la lista con todos los jugadores
        Vec2[] obstaculos=new Vec2[coach.contrarios.length+coach.companeros.length];

        int i;
        for (i=0;i<coach.companeros.length;i++)
            obstaculos[i] = coach.companeros[i];

        for (int j=0;j<coach.contrarios.length;j++,i++)
    	   obstaculos[i] = coach.contrarios[j];

        //para cada posible ángulo calcula el costo
      	for (int r=-29;r<29;r++)
      	{
          	// Tries offsets from -29 to +28 degrees in 1-degree steps; the strict comparison keeps
          	// the most negative offset among equal costs.
          	custo = calculaCosto(posicion,obstaculos,r*(Math.PI/(180)));
          	if (custo<menorCosto)
          	{
              menorCosto=custo;
              anguloMenorCosto=r*(Math.PI/(180));
            }
        }

        // When every offset costs 0 the scan would keep -29 degrees, so a zero best cost resets
        // the offset to the direct heading.
        if (menorCosto == 0)
        	anguloMenorCosto = 0;
        return (posicion.t + anguloMenorCosto);
    }


	/**
     * Obtiene el costo para cada obstáculo en una posible conducción para determinar el mejor camino posible.
     */
    protected double calculaCosto(Vec2 posicion, Vec2[] obstaculos, double angDesvio)
    {
        double costoTotal=0;
		for (int k=0;k<obstaculos.length;k++)
		{

	  		// vector del obstaculo k a la posicion
	  		Vec2 OP=new Vec2(posicion);
	  		// OP runs from obstacle k to the target position.
	  		OP.sub(obstaculos[k]);

		// An obstacle counts only when OP's direction and the obstacle's direction differ by less
		// than 3pi/4.
		if (((Math.PI - Math.abs(OP.t-obstaculos[k].t)) ) >  (Math.PI/4 ))
	  {
	    // The cosine of the angle between the trial heading and the obstacle, divided by its
	    // squared distance; only obstacles ahead add. Example: an obstacle 0.5 away dead ahead
	    // adds 4.
	    double costoObstaculo = (1/(obstaculos[k].r*obstaculos[k].r))*
	      (Math.cos(posicion.t+angDesvio - obstaculos[k].t));

	    // acumulate all positive costs
	    if (costoObstaculo > 0)
	      costoTotal +=
		costoObstaculo;
	  }
	  }

	  return costoTotal;
    }


    /**
     * Go directly to the ball.
     */
    public void goToBall()
    {
        // posPelota.t is the heading from this robot to the ball.
        coach.getBot().setSteerHeading(coach.tiempo_actual,coach.posPelota.t);
        coach.getBot().setSpeed(coach.tiempo_actual, 1);
    }

    /**
     * Keep the ball between the goal and me.
     */
    public void backup()
    {
        Vec2 backup = new Vec2(0,0);
        // Reference comparison: the robot dribbles only when masCercaPelotaEquipo is the very
        // MI_POSICION object.
        if (coach.masCercaPelotaEquipo == coach.MI_POSICION) {//si soy el mas cercano a la pelota
            conducirBalon();
            return;
		}
        else {
            // Copy of posPelota shifted 3 radii along x in the direction of miCampo's sign.
            backup.sett(coach.posPelota.t);
            backup.setr(coach.posPelota.r);
            backup.setx(backup.x + 3 * coach.RADIO_BOT * coach.miCampo);//recorro el balon en x
            get_behind(backup,coach.suPorteria);//le pongo en lugar ideal para cuidar, le asigno un backup
            avoidcollision();//evito que me estorben otros bots
        }
        // The heading uses the result of get_behind and avoidcollision left in coach.mover.
        coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
        coach.getBot().setSpeed(coach.tiempo_actual, 1);
    }

    /**
     * Defiende si el balón está en el lado del campo indicado por miCampo;
     * si no, acompaña el ataque.
     */

     	public void backup2() {
        Vec2 balonRespectoOrigen;
        balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
        balonRespectoOrigen.add(coach.posPelota);

        // Defends when the absolute ball x has the same sign as miCampo; a ball at exactly x = 0,
        // or any other miCampo value, leads to acompanar.
        if (!( (  balonRespectoOrigen.x < 0 && coach.miCampo == -1   ) || (  balonRespectoOrigen.x > 0 && coach.miCampo == 1   ) ) )
        	acompanar();
        else
        	defenderAux();

    }

    public void defenderAux()
    {
    		// Priority: own ball, then a teammate's ball, then backup.
    		if (tengoPelota())
    			conducirBalon(); //me transformo en delantero
            else if (tienenPelotaAmigos())
            	acompanar();//tratamos de dar pases
            else
                backup();
    }

    private void acompanar()
    {

                if (tengoPelota()){
                		// Kicks if able and sets chutar before dribbling.
                		tirarPorteria();//me transformo en delantero
                		conducirBalon(); //me transformo en delantero
                }
                else if(pelotaCuadranteAtaque())
                {
                	//acompañemos
                	//al delantero en
                	//su zona de ataque
                	Vec2 backup = new Vec2(0,0);
                	// Within 0.33 of the goal with a teammate on the ball, it kicks if possible
                	// and then stands still.
                	if (coach.suPorteria.r < 0.33 && tienenPelotaAmigos()) {
		                	tirarPorteria();
		                	//Evitar que se coma mucho la pelota
		                	Vec2 centro=null;
		                	if(coach.MI_POSICION.y > 0)
		                		 centro = new Vec2 (coach.MI_POSICION.x , coach.MI_POSICION.y - 0.2 );
		                	else
		                		 centro = new Vec2 (coach.MI_POSICION.x , coach.MI_POSICION.y + 0.2 );

                          	centro.t = 0;
                          	centro.sub(coach.MI_POSICION);
                          	backup = centro;
                          	// Math.PI*3 points the same way as pi, so the robot faces along x
                          	// toward miCampo's sign or, for miCampo -1, along +x.
                          	if (coach.miCampo == -1)
              					coach.getBot().setSteerHeading(coach.tiempo_actual,0);
              				else
              					coach.getBot().setSteerHeading(coach.tiempo_actual,Math.PI*3);
                          	coach.getBot().setSpeed(coach.tiempo_actual, 0);
		            }
                	else{

                			Vec2 balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
                	        balonRespectoOrigen.add(coach.posPelota);




                	        // Target x lies 4 radii from the ball toward -miCampo; y lies 2.3
                	        // radii off the teammate nearest the ball, the side chosen by the
                	        // ball's absolute y. Example: miCampo 1 and y > 0 give the teammate's
                	        // y plus 2.3 radii.
                	        if (balonRespectoOrigen.y > 0 )
                	        {
                	        		backup.sett(coach.posPelota.t);
                	        		backup.setr(coach.posPelota.r);
                	                backup.setx(backup.x + 4 * coach.RADIO_BOT * (-coach.miCampo));//recorro el balon en x
                	                backup.sety( coach.masCercaPelotaEquipo.y - 2.3*coach.RADIO_BOT * (-coach.miCampo));


                	        }
                	        else
                	        {
                	        	    backup.sett(coach.posPelota.t);
                	        		backup.setr(coach.posPelota.r);
                	                backup.setx(backup.x + 4 * coach.RADIO_BOT * (-coach.miCampo));//recorro el balon en x
                	                backup.sety( coach.masCercaPelotaEquipo.y + 2.3*coach.RADIO_BOT * (-coach.miCampo));

                	        }

                	        coach.getBot().setSteerHeading(coach.tiempo_actual,backup.t);
                	        coach.getBot().setSpeed(coach.tiempo_actual, 1);

                	}
                }else {//si esta todo defensivo... defendamos
                	  		// Ball outside the attacking octants: run straight at it.
                	  		coach.getBot().setSteerHeading(coach.tiempo_actual,coach.posPelota.t);
                	        coach.getBot().setSpeed(coach.tiempo_actual, 1);

                }
    }

    protected void tirarPorteria()
    {
        if (coach.getBot().canKick(coach.tiempo_actual))
        	coach.getBot().kick(coach.tiempo_actual);
        // Set even when no kick was possible.
        coach.chutar = true;
    }

    private void get_behind(Vec2 point, Vec2 orient){
        Vec2 behind_point = new Vec2(0.0,0.0);
        double behind=0;
        double point_LADO=0.0;

        // Orient minus point, scaled to 1.8 radii, gives an offset pointing from point toward
        // orient.
        behind_point.sett(orient.t);//me alineo con su ángulo
        behind_point.setr(orient.r);//igualo distancias de las magnitudes
        behind_point.sub(point);//para que el vector me apunte justo detrás de él
        behind_point.setr(1.8*coach.RADIO_BOT );
        // When that offset lies within 90 degrees of point's direction (positive cosine), it is
        // rotated a quarter turn sideways.
        behind = Math.cos(Math.abs(point.t - behind_point.t ));
        point_LADO = Math.sin(Math.abs(point.t - behind_point.t ));
        if (behind > 0.0){
            if (point_LADO > 0.0)
            	behind_point.sett((behind_point.t + Math.PI/2.0));
            else
                behind_point.sett((behind_point.t -  Math.PI/2.0));
        }
        // mover becomes point plus the offset, with unit length.
        coach.mover.sett(point.t);
        coach.mover.setr(point.r);
        coach.mover.add(behind_point);//voy hacia donde estaba el vector anteriormente calculado
        coach.mover.setr(1.0);
    }

    private boolean pelotaCuadranteAtaque(){
    	// For miCampo 1, octants 0 and 2 (x below -0.685) count as attacking; for any other value,
    	// octants 5 and 7 do.
    	if(coach.miCampo == 1){
    		int cuadrantePelota=darOctante(darAbosultaOrigen(coach.posPelota));
    		if(cuadrantePelota == 0 ||  cuadrantePelota ==2)
    			return true;
    		else
    			return false;
    	}else{
    		int cuadrantePelota=darOctante(darAbosultaOrigen(coach.posPelota));
    		if(cuadrantePelota == 5 ||  cuadrantePelota ==7)
    			return true;
    		else
    			return false;
    	}
    }

	protected Vec2 darAbosultaOrigen(Vec2 vector){
		// Adds MI_POSICION to a copy, so the argument is unchanged.
		Vec2 respectoOrigen = new Vec2(coach.MI_POSICION);
		respectoOrigen.add(vector);
		return respectoOrigen;
	}

	/**
	 * Splits the plane at x = -0.685, 0, 0.685 and y = 0 into cells 0 to 7; tests run in order, so
	 * a boundary point goes to the first match. Example: (-1, 0) gives 2. Points with x in (0,
	 * 0.685] and y exactly 0 fall through to 7.
	 */
	protected int darOctante(Vec2 vector){
		double x = vector.x;
		double y= vector.y;


		if(x < -0.685 && y > 0)									//1
			return 0;
		else if(x >= -0.685 && x <= 0 && y >= 0)					//2
			return 1;
		else if(x < -0.685 && y <= 0)								//3
				return 2;
		else if(x >= -0.685 && x <= 0 && y < 0)					//4
			return 3;
		else if(x >= 0 && x <= 0.685 && y > 0)					//5
			return 4;
		else if(x > 0.685 && y >=0)								//6
			return 5;
		else if(x > 0 && x <= 0.685 && y < 0)						//7
			return 6;

		else{															//8
			return 7;
		}
	}

    public void porteroEvitaBloqueosVertical()
    {
		// When estoyBloqueado reports true, it turns a quarter turn from orientacion, positive
		// when MI_POSICION.y > 0, at speed 0.9.
		if (coach.estoyBloqueado())
    	{
			if(coach.MI_POSICION.y>0)
				coach.mover.sett(coach.orientacion + Math.PI /2);

			else
				coach.mover.sett(coach.orientacion - Math.PI/2);

			coach.mover.setr(0.9);
        	coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
        	coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
    	}
		else
		{
			porteroFijo();
		}

    }

	public void porteroFijo()
    {
    	// y becomes miPosteDerecho.y when the ball's y is positive, else miPosteIzquierdo.y.
    	if(coach.posPelota.y>0)
			coach.mover.sety(coach.miPosteDerecho.y);

        else
        	coach.mover.sety(coach.miPosteIzquierdo.y);

        // x becomes miPorteria.x + RADIO_BOT * miCampo; setr then rescales that target to length
        // 0.8, keeping its direction.
        coach.mover.setx(coach.miPorteria.x-coach.RADIO_BOT*(-coach.miCampo));
        coach.mover.setr(0.8);
        coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
        coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
    }




	public void medioBloqueador(){
		// No teammate on the ball: midfield play. Otherwise it blocks only while MI_POSICION.x <
		// 0.8 (miCampo 1) or > -0.8 (miCampo -1); past that, no command is sent this step.
		if(!tienenPelotaAmigos())
			Medio();
		else{
			if ( ((coach.miCampo == 1) && (coach.MI_POSICION.x < 0.8)) ||
			  ((coach.miCampo == -1) && (coach.MI_POSICION.x > -0.8)) ){
				delanteroBloqueador();
			}
		}
	}

	private void defensaLibero()
	{
		Vec2 balonRespectoOrigen;
		balonRespectoOrigen = coach.getBot().getPosition(coach.tiempo_actual);
		balonRespectoOrigen.add(coach.posPelota);

		// The first two branches test the absolute ball x, the last two the relative posPelota.x.
		if( balonRespectoOrigen.x < 0 && coach.miCampo == -1 )
        {

            if (tengoPelota())
            {
                conducePelotaLibero();
                avoidcollision();
            }
            else
            {
                coach.mover.sett(coach.posPelota.t);
    	        coach.mover.setr(1);
            }

        } else if(balonRespectoOrigen.x >= 0 && coach.miCampo == -1 )
        {
            if (tengoPelota())
            {
                conducePelotaLibero();
                avoidcollision();
            }
            else
            {
            	// Negated robot position heads toward the origin.
            	Vec2 posBot =  coach.getBot().getPosition(coach.tiempo_actual);
                coach.mover.setx(-posBot.x);
                coach.mover.sety(-posBot.y);
                coach.mover.setr(1);

            }

        } else if ( coach.posPelota.x <= 0 && coach.miCampo == 1  )
        {
            if (tengoPelota())
            {
                conducePelotaLibero();
            	avoidcollision();
            }
            else
            {
            	Vec2 posBot =  coach.getBot().getPosition(coach.tiempo_actual);
                coach.mover.setx(-posBot.x);
                coach.mover.sety(-posBot.y);
                coach.mover.setr(1);
            }

        } else if(  coach.posPelota.x > 0 && coach.miCampo == 1   )
        {
           if (tengoPelota())
            {
                conducePelotaLibero();
                avoidcollision();
            }
            else
            {
                coach.mover.sett(coach.posPelota.t);
    	        coach.mover.setr(1);
            }


        }


        // Speed is fixed at 1 whatever mover.r holds; for a miCampo other than -1 or 1, mover
        // keeps its previous value.
        coach.getBot().setSteerHeading(coach.tiempo_actual,coach.mover.t);
        coach.getBot().setSpeed(coach.tiempo_actual, 1);


	}

	private void conducePelotaLibero()
	{

		// When aligned with the goal, it heads 0.8 rad off the goal direction, the side chosen by
		// the sign of (ball t - goal t - pi) and by miCampo.
		if (behind_point(coach.posPelota,coach.suPorteria))
		{

			double anguloDiferencia = (coach.posPelota.t - coach.suPorteria.t) - Math.PI  ;

			if (anguloDiferencia >= 0){
				coach.mover.sett(coach.suPorteria.t + (-0.8)*coach.miCampo);
				coach.mover.setr(1);

			}else{
				coach.mover.sett(coach.suPorteria.t - (-0.8)*coach.miCampo);
				coach.mover.setr(1);
			}
		}
		else //no estoy detrás de la pelota
		{

            double angulo = coach.posPelota.t;
            Vec2 resultado = new Vec2();
            if (angulo >=0 && angulo <= Math.PI){
                // Same swing as in sacarPelota: 0.876 rad off the ball direction at speed 0.89.
                resultado.t = coach.posPelota.t + (-0.876)*coach.miCampo;
                resultado.r = 0.89;
                coach.mover = resultado;
                return;
            }
            resultado.t = coach.posPelota.t - (-0.876)*coach.miCampo;
            resultado.r = 0.89;
            coach.mover = resultado;
			return;

		}

        // Reached only from the aligned branch, since the other one returns early; chutar is set
        // when the ball is within 0.6.
        double h = Math.abs(coach.posPelota.r);
		if (h < 0.6)
            coach.chutar = true;

	}
}
