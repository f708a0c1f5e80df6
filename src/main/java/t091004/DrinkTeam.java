package t091004;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class DrinkTeam extends ControlSystemSS {
    
    static final double ANCHURA_PORTERIA = 0.4;
    public DrinkTeam() {
        // Robot radius
        RADIO_ROBOT=0.06;
    }
    
    double RADIO_BALON = 0.01;
    static final double CERCANIA = 0.05;
    static final double PI = 3.141592653589793;
    static final double AREAX=0.9;
    private long tiempo; 
    private int mynum;
    private double rotation;
    private Vec2 CurMyPos;
    private Vec2 ball;
    private Vec2 ballEgo;
    private Vec2 nuestraPorteria;
    private Vec2 suPorteria;
    private Vec2 [] companeros;
    private Vec2 [] rivales;
    private Vec2 closest_team;
    private Vec2 closest_opp;
    private Vec2 closest_to_ball;
    private Vec2 move;
    private boolean kickit;
    // points to right or left
    private static int SIDE;
    private static final Vec2 ME = new Vec2(0.0,0.0); // Me in Egocentric coordinates
    /**
     * Assigned once in the constructor, so the role methods scale every distance threshold from
     * this value.
     */
    private final double RADIO_ROBOT;
    /**
     * Static, so every robot in this JVM shares one coach and configure() on each robot replaces
     * it; its state is whatever the last robot to call actualizacion() wrote.
     */
    private static Entrenador mister;
  
    /**
    * This method determines which side we are on and creates the coach
    * @see t091004.Entrenador
    */
    public void configure() {
        tiempo = abstract_robot.getTime();
       
        // SIDE is -1 when our goal is on the negative x side and 1 otherwise; the "ball on the
        // other side" tests multiply x by SIDE and rely on this sign.
        if (abstract_robot.getOurGoal(tiempo).x < 0.0)
            SIDE = -1;
        else
            SIDE = 1;
        move = new Vec2(0.0,0.0);
        mister = new Entrenador();
    }
    
    /**
    * The takeStep() is called on every simulation step and contains the logic behind our robot, it runs the role chosen by the coach for this player
    * @see t091004.Entrenador
    * @see t091004.DrinkTeam#actualizacion()
    */
    public int takeStep() {
        // Necesario
        actualizacion();
       
        // Esto se llama para activar el sistema de roles
        int rol=0;
       
        // Usando un objeto de tipo entrenador y llamando al sistema de roles. Tambien se puede elegir una funcion para ver sus comportamientos
        rol=mister.roles(mynum);

        switch (rol) {
            case 0: portero(mynum);abstract_robot.setDisplayString("Portero");break;
            case 1: defensa(); abstract_robot.setDisplayString("Defensa");break;
            case 2: bloqueador_atacante(); abstract_robot.setDisplayString("BloqueadorA");break;
            case 3: bloqueador_defensivo(); abstract_robot.setDisplayString("BloqueadorD");break;
            case 4: delantero_atacante(); abstract_robot.setDisplayString("DelanteroA");break;
            case 5: delantero_defensivo(); abstract_robot.setDisplayString("DelanteroD");break;
            case 6: drive_ball(); abstract_robot.setDisplayString("Llevarla");break;
            case 7: play_center(); abstract_robot.setDisplayString("Centro");break;
            default: portero(mynum); abstract_robot.setDisplayString("Portero");
        }
       
        // Dentro de las propias funciones, se asigna un valor a la variable de tipo vector move, que determinará el movimiento
        abstract_robot.setSteerHeading(tiempo,move.t); // deseado del jugador
        abstract_robot.setSpeed(tiempo,move.r);

        if(kickit && abstract_robot.canKick(tiempo)) { // Si estamos en condiciones de golpear
            abstract_robot.kick(tiempo); // golpeamos
        }
        return CSSTAT_OK; // El movimiento se hizo bien
    }
    
    /**
    * This method provides a constant update to the rules and the variables, making available situational info to the players. Part of this information flows to the entrenador (coach) and the rest remains here, in the base code
    * @see t091004.Entrenador
    */
    private void actualizacion (){
        Vec2 temp = new Vec2(0.0,0.0); 

        // Constantes y variables modificadoras de estado
        tiempo = abstract_robot.getTime(); // Fetch current time
        CurMyPos = abstract_robot.getPosition(tiempo); // Where are we?
        mynum = abstract_robot.getPlayerNumber(tiempo); // What number are we?
        ball = abstract_robot.getBall(tiempo); // Where's the ball?
        ballEgo= new Vec2(ball.x,ball.y); // bola desde nuestro punto de vista
        // ME is the zero vector, so ballEgo stays a copy of the egocentric ball position.
        ballEgo.add(ME);
        nuestraPorteria = abstract_robot.getOurGoal(tiempo); // Where's our goal?
        suPorteria = abstract_robot.getOpponentsGoal(tiempo); // Where's their goal?   
        companeros = abstract_robot.getTeammates(tiempo); // Everyone but me
        rivales = abstract_robot.getOpponents(tiempo);

        // Establece al compañero mas cercano a la pelota
        closest_team = closest_to(ME,companeros);
        closest_opp = closest_to(ME,rivales);
        Vec2 closest = closest_to(ball,companeros);
        // Rebuilds the teammate in polar form as a fresh vector so that sub() does not modify the
        // entry in companeros.
        temp.sett(closest.t); // Determine if we (ME) are closer...
        temp.setr(closest.r);
        temp.sub(ball);
        // Egocentric coordinates put us at the origin, so ball.r is our own distance to the ball;
        // if the nearest teammate is farther, ME is the closest.
        if (temp.r > ball.r)
            closest_to_ball = ME;
        else
            closest_to_ball = closest;

        rotation=abstract_robot.getSteerHeading(tiempo);

        // Modo inicial por defecto
        move.sett(0.0); // Initial MCV default (es un vector de desplazamiento)
        move.setr(0.0);
        kickit = false;
       
        // variables para el entrenador
        Vec2 yo = new Vec2(abstract_robot.getPosition(tiempo));
        Vec2 aux = new Vec2(yo);
        // Adds our position to the egocentric ball vector, giving the ball's absolute position for
        // the half-field test.
        aux.add(ball);
        // Score goes up by getJustScored each step: +1 when we score, -1 when conceded, 0
        // otherwise, so the coach's count is a running difference.
        int cond_resultado= mister.getResultado()+abstract_robot.getJustScored(tiempo);

        boolean cond_pelota;
        // True means the ball is on our half: a non-negative absolute x times SIDE.
        if(aux.x*SIDE < 0)
            cond_pelota=false;
        else
            cond_pelota=true;

        boolean cond_tiempo;
        // Time is in milliseconds; cond_tiempo turns true once 30000 ms (30 s) have passed.
        if(tiempo<30000)
        cond_tiempo=false;
    else
        cond_tiempo=true;
       
     // se pasan los valores al entrenador para que los procese y establezca un rol para el jugador
       mister.setResultado(cond_resultado);
        mister.setPelota(cond_pelota);
        mister.setTiempo(cond_tiempo);
    }
    
    /**
    * Function for one player to play the Goalkeeper role, it can play alone or in accompaniment with another goalkeeper, without obstructing each other
    */
    private void portero(int num) {
        // Egocentric x times SIDE is positive when the ball lies away from our goal.
        if(ball.x * SIDE > 0.0) { // If the ball's on the other side of the field
            move.sett(ball.t); // Drive towards it, to move it back to our side
            move.setr(1.0);
            kickit = true; // And kick it towards opposing side
        } else if(!(Math.abs(nuestraPorteria.x) > RADIO_ROBOT*1.4) &&
                    !(Math.abs(nuestraPorteria.y) > RADIO_ROBOT*3.0)) {
            // If we're already at the goal,
            // slide along the goal line following the ball
                   
            if (ball.y > 0.0)
            move.sety(7.0); 
            else
            move.sety(-7.0); // (try to keep move vector balanced)
            
            //modo dos porteros. Uno arriba, otro abajo
            if(mister.isDosPorteros())
                {
                    // In two-keeper mode player 3 is kept on the y > 0 half and player 0 on y <=
                    // 0, so the two keepers do not overlap.
                    if(num==3 && CurMyPos.y<=0)
                    {
                        abstract_robot.setDisplayString("PorteroUp");
                        move.sety(0.1);
                    }
                    else if(num==0 && CurMyPos.y>0)
                    {
                        abstract_robot.setDisplayString("PorteroDown"); 
                        move.sety(-0.1);
                    }
                   
                }
           
            // Setting x to SIDE after y makes the move vector point toward our goal line while
            // keeping the sideways component.
            move.setx(SIDE); // keep pushing towards our goal line

            // Stop when the ball is level with us, to avoid chatter
            if(Math.abs(ball.y) < RADIO_ROBOT * 0.15)
                move.setr(0.0);
            else
                move.setr(1.0);
        } else { // Otherwise, go back to our own goal. Assumes we can get there.
            // This function center-aligns with the goal
            if(mister.isDosPorteros())
            {
                    if(num==3)
                    {
                    abstract_robot.setDisplayString("PorteroUp");
                        // Offsets 0.11 above and below the goal centre give each keeper its own
                        // post.
                        move.sety(nuestraPorteria.y + 0.11); 
                        move.setx(nuestraPorteria.x);
                    }
                    else if(num==0)
                {
                    abstract_robot.setDisplayString("PorteroDown");
                    move.sety(nuestraPorteria.y - 0.11); 
                    move.setx(nuestraPorteria.x);
                }
            }
            else
            move.sett(nuestraPorteria.t); // Centers right on goal
            move.setr(1.0);
        }
    }
    
    /**
    * Simple offensive role: Chase the ball in the vicinity of the opponents goal and try to kick it
    */
    private void bloqueador_atacante() {
    	// Computed before the branch, though only the ME branch uses it.
    	Vec2 pos=getKickPosition(ball, suPorteria, tiempo);
        if(closest_to_ball == ME) {
            // get_behind() and avoidcollision() only set move, which the following sett(pos.t)
            // overwrites in direction.
            get_behind(ball,suPorteria);
            avoidcollision();
            // capture ball
            move.sett(pos.t);
            move.setr(1.0);
            kickit = true;
        } else {
            kickit = false;
            // Teammates not nearest to the ball head for the opponent nearest their goal.
            Vec2 warning = closest_to(suPorteria,rivales);
            move.sett(warning.t); // Get ready to take advantage of block
            move.setr(1.0);
            
        }
    }
    
    /**
    * Defensive role: takes the ball if closest, otherwise goes towards the opponent closest to the ball
    */
    private void bloqueador_defensivo() {
        // AttackMode() also sets kickit, which the branches below then overwrite.
        Vec2 goal = AttackMode();
        if(closest_to_ball == ME) {
            get_behind(ball,suPorteria);
            avoidcollision();
            // capture ball
            move.sett(goal.t);
            move.setr(1.0);
            kickit = true;
        } else {
            kickit = false;
            Vec2 warning = closest_to(ball,rivales);
            move.sett(warning.t); // Get ready to take advantage of block
            move.setr(1.0);
            
        }
    }
    
    /**
    * Defense, moves towards the ball and shows Cerca, Detras or Delante (Close, Behind or Forward) depending on where the ball is
    */
    private void defensa() {
        // kick the ball towards the opponent's side
        if(abstract_robot.getPosition(tiempo).x < 0.06 && abstract_robot.getPosition(tiempo).x > -0.06) // If the robot is near the centre line
        {
            move.sett(nuestraPorteria.t); // Return to goal
        } // Don't let them shoot and don't let score in your own goal
        else if(abstract_robot.getPosition(tiempo).x * SIDE > AREAX + RADIO_ROBOT) {
            move.sett(suPorteria.t);
            
        } else if(closest_to_ball == ME) { // If we're not near the goal and closer than teammates
            abstract_robot.setDisplayString("Cerca");
            move.sett(ball.t); // Get the ball
            if(abstract_robot.canKick(tiempo)) { // If we can kick, check to see where the ball will put us
                // With SIDE 1 a ball bearing beyond ±100° counts as kickable; with SIDE -1 a
                // bearing within ±80° does.
                if(((ball.t > 100.0*PI/180.0 && ball.t < PI) ||
                      (ball.t < -100.0*PI/180 && ball.t > -PI)) && (SIDE == 1)||
                    ((ball.t < 80.0*PI/180.0 && ball.t > 0.0) ||
                       (ball.t > -80.0*PI/180.0 && ball.t < 0.0)) && (SIDE == -1))
                    kickit = true; 
                else if(ball.t <= 0.0) { // otherwise move around the ball so we can kick it
                    
                    // Turns to a fixed ±100° heading so the robot circles the ball until the
                    // bearing falls in the kickable range.
                    move.sett(100.0*PI/180.0);
                    kickit = false;
                } else {                                
                    move.sett(-100.0*PI/180.0);
                    kickit = false;
                }
            } else
                kickit = false;
        } else if(((ball.t > PI/2 && ball.t < PI) ||
                      (ball.t < -PI/2 && ball.t > -PI)) && (SIDE == 1)||
                      ((ball.t < PI/2 && ball.t > 0.0) ||
                      (ball.t > -PI/2 && ball.t < 0.0)) && (SIDE == -1)){
            
            abstract_robot.setDisplayString("Detras");
          
            move.sety(ball.y);
                 move.setx(0.0);
               
        }else if(( (ball.t > PI/2 && ball.t < PI) ||
                       (ball.t < -PI/2 && ball.t > -PI)) && (SIDE == -1)||
                       ((ball.t < PI/2 && ball.t > 0.0) ||
                               (ball.t > -PI/2 && ball.t < 0.0) ) && (SIDE == 1)){
            
            
            abstract_robot.setDisplayString("Delante");
               // Calls the defensive blocker role, which may set kickit; move.setr(1.0) below
               // still applies.
               bloqueador_defensivo();
        }
        move.setr(1.0);
    }
    
    /**
    * Returns the team to the center of the field
    */
    private void play_center() {
       
        Vec2 center = new Vec2 (0.0,0.0);
         // center is replaced by our absolute position, and negating r points back at the field
         // origin.
         center=abstract_robot.getPosition(tiempo);
        center.setr(-center.r);
       
        if (closest_to_ball == ME)
            drive_ball();
        else
        {            
            get_behind(center,suPorteria); // Move towards the center
            avoidcollision();
        }
    }
    
    /**
    * Chases the ball and kicks it when in close in the vicinity of the opponents goal
    */
    private void drive_ball() {
        // ball.t is an angle, compared here with 4 robot radii (0.24 rad).
        if(behind_point(ball,suPorteria) && ball.t < RADIO_ROBOT*4.0) { // If we are behind the ball,
           
            move.sett(suPorteria.t); // move towards their goal
            move.setr(1.0);

            // And, if we're directly behind it, kick it. Otherwise correct angle
            if(Math.abs(rotation - suPorteria.t) < PI/8.0 &&
                suPorteria.r < RADIO_ROBOT * 15.0)
               kickit = true;
        }
        else
        {
            get_behind(ball,suPorteria); // Otherwise go back behind the point
            avoidcollision();
        }
    }
    
    /**
    * Simple offensive role: Chase the ball in the vicinity of the opponents goal and try to kick it
    */
    private void delantero_atacante() {
    	Vec2 pos=getKickPosition(ball, suPorteria, tiempo);
        move.setr(1.0);
        if(closest_to_ball != ME)
        {
            get_behind(ball,suPorteria);
        }
        else
            {           
                avoidcollision();
                move.sett(pos.t);
                move.setr(1.0);
                if(Math.abs(rotation - suPorteria.t) < PI/8.0 &&
                          suPorteria.r < RADIO_ROBOT * 15.0)
                      kickit = true;
                else
                    kickit=false;
            }
    }
    
    /**
    * Simple defensive role: Block nearest opponent
    */
    private void delantero_defensivo() {
        kickit = false;
        // Faces the nearest opponent with zero speed, so the robot turns in place.
        Vec2 cercano = closest_to(ME,rivales); // blocks the closest of the opponents
        move.sett(cercano.t); // Face block direction
        move.setr(0.0);
    }
    
    /**
    * calculates if the robot is closes to a certain point defined by new Vec2(), used in testing functions
    */
    boolean ClosestTo(Vec2 Me, Vec2 SpotAbs)
    {
        // Me is treated as an absolute position and companeros are egocentric, so each is shifted
        // by Me before the distance check.
        Vec2 temp = new Vec2(Me.x,Me.y);
        temp.sub(SpotAbs);
        double MyDist = temp.r;
       
        for(int i=0; i<companeros.length; i++)
        {
            temp = new Vec2(companeros[i].x,companeros[i].y);
            temp.add(Me);
            temp.sub(SpotAbs);
            double TheirDist = temp.r;
           
            // A teammate at equal distance wins, so ties return false.
            if(TheirDist<=MyDist) return false;
        }       
        return true;
    }

    /**
    * Returns vector of object closest to point
    * @see EDU.gatech.cc.is.util.Vec2
    * @param point Complete vector with origin and destination
    * @param objects The object can be in reality any object one is looking for the vector to know if it's closer
    */
    private Vec2 closest_to(Vec2 point, Vec2 [] objects) {
        // Returns a zero vector when objects is empty; 9999 is larger than any field distance.
        double dist = 9999.0;
        Vec2 result = new Vec2(0.0,0.0);
        Vec2 temp = new Vec2(0.0,0.0);
        for(int i = 0; i < objects.length; i++) { //Iterate through all your teammates or all players..
            temp.sett(objects[i].t); //See if each one is closer...
            temp.setr(objects[i].r);
            temp.sub(point);
            if(temp.r < dist) { //Remmeber the closest one...
                // Returns the array element itself, not a copy.
                result = objects[i];
                dist = temp.r;
            }
        }
        return result; //Return it.
    }
    
    /**
    * Find a point behing the requested object.
    */
    private void get_behind(Vec2 point, Vec2 orient) 
    {
        Vec2 behind_point = new Vec2 (0.0, 0.0);
        double behind = 0.0;
        double point_side = 0.0;

        // Get a point behind it
        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point); // Point the direction away
        // Keeps the direction from goal to point but flips it, placing the target 1.8 radii
        // (0.108) behind the ball.
        behind_point.setr(-RADIO_ROBOT * 1.8); // Retreat distance: 1.8 * robot radius
        // Check if orient is between us and the object
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        // If we are behind it
        if(behind > 0.0) {
            // get 90 degress away of it
            point_side = Math.sin(Math.abs(point.t - behind_point.t));
            // if it is on right, get 90 degrees left
            if(point_side > 0.0)
                behind_point.sett(behind_point.t + PI/2.0);
            else// if it is on left, get 90 degrees right
                behind_point.sett(behind_point.t - PI/2.0);
        }
        // if we are behind it, we are safe
        move.sett(point.t);
        move.setr(point.r);
        // move = ball position + behind offset, then speed is normalised to 1.
        move.add(behind_point);
        move.setr(1.0);
    }

    /**
    * Tests if we're behind an object, given a point and what orientation the object is facing
    */
    private boolean behind_point(Vec2 point, Vec2 orient) {
        // Angles are compared without wrapping, so bearings near ±π count as far apart.
        if(Math.abs(point.t - orient.t) < PI/10.0)
            return true; // We're behind
        else
            return false; // We're not

    }
    
    /**
    * Sets vector move to so that it will avoid opponents
    * @see EDU.gatech.cc.is.util.Vec2
    */
    private void avoidcollision() {
        // 1.4 radii = 0.084; teammates are checked before opponents.
        if(closest_team.r < RADIO_ROBOT * 1.4) { //If a team mate is closer than 1.4 robot radii,
            move.setx(-closest_team.x); //AVOID THEM!!
            move.sety(-closest_team.y);
            move.setr(1.0);
        }
        else if(closest_opp.r < RADIO_ROBOT * 1.4) { //If an opponent is closer than 1.4 robot radii...
            move.setx(-closest_opp.x); //AVOID THEM TOO!!
            move.sety(-closest_opp.y);
            move.setr(1.0);
        }
    }
    
    /**
    * Static method that returns true if the first variable unit occurs between the other two
    */
    static boolean between(double a, double b, double c)
    {
		// Inclusive at both ends and independent of the order of b and c.
		if(a<=Math.max(b,c) && a>=Math.min(b,c))
    	{
    		return true;
    	}
    	else return false;     
    }
    // Returns a spot just behind the ball on the line from the (shifted) opponent goal, and decides whether to kick
    Vec2 AttackMode() {
        Vec2 TargetSpot = new Vec2(ballEgo.x,ballEgo.y);
        Vec2 GoalSpot = new Vec2(suPorteria.x,suPorteria.y);
       
        // ME is (0,0), so neither shift applies and GoalSpot stays the opponents' goal.
        if(ME.y>0)
        {
        GoalSpot.y+= 0.18000000000000002;
        }
        if(ME.y<0)
    {
        GoalSpot.y-= 0.18000000000000002;
    }       
        TargetSpot.sub(GoalSpot);
        // Places the target one robot radius from the ball on the side facing away from the goal.
        TargetSpot.setr(RADIO_ROBOT);
        TargetSpot.add(ballEgo);
       
        if(Math.abs(rotation - suPorteria.t) < PI/8.0 &&
                suPorteria.r < RADIO_ROBOT * 15.0)
               kickit = true;
        else
            kickit=false;
       
        return TargetSpot;
    }
   
    // Returns if a vector is pointing in the 1st quadrant
    boolean cuadrante1(Vec2 v)
    {
        if(v.t>0 && v.t<=PI/2) return true;
        return false;
    }
   
    // Returns if a vector is pointing in the 2nd quadrant
    boolean cuadrante2(Vec2 v)
    {
        if(v.t>PI/2 && v.t<=PI) return true;
        return false;
    }
   
    // Returns if a vector is pointing in the 3rd quadrant
    boolean cuadrante3(Vec2 v)
    {
        if(v.t>-PI && v.t<=-PI/2) return true;
        return false;
    }
   
    // Returns if a vector is pointing in the 4th quadrant
    boolean cuadrante4(Vec2 v)
    {
        if(v.t>-PI/2 && v.t<=0) return true;
        return false;
    }
   
    /**
    * Calculates the approximate position to kick the ball
    * @param ball The point from which the new point is calculated
    * @param target The line towards which the ball should go
    * @param time Now
    */
    private Vec2 getKickPosition(Vec2 ball, Vec2 target,long time){
        // angle from ball towards goal
        Vec2 v=new Vec2(target);
        v.sub(ball);
        // Adding π reverses the goal-to-ball bearing so the offset lies behind the ball.
        double alpha=v.t+Math.PI; 
        // Length is RADIO_ROBOT/√2 ≈ 0.042.
        v=new Vec2(1/Math.sqrt(2.0)*RADIO_ROBOT*Math.cos(alpha), 1/Math.sqrt(2.0)*RADIO_ROBOT*Math.sin(alpha));
        alpha=angle(ball, v);
        // If the offset points partly toward us, rotate it until it is perpendicular to the ball
        // direction, so the robot does not run through the ball.
        if(alpha<Math.PI/2.0){
            if(cross(ball, v)> 0.0)
                v.sett(v.t+(Math.PI/2.0-alpha));
            else v.sett(v.t-(Math.PI/2.0-alpha));
        }
        v.add(ball);
        return v;
    }

    /******************** Trigonometrical functions *******************/

    protected static double angle(Vec2 v, Vec2 u){
        // Gives NaN when either vector has zero length.
        return Math.acos(dot(v,u)/(v.r*u.r));
    }

    protected static double angle(double alpha, double beta){
        // Result is in [0, π] whatever the wrapping of the inputs.
        return Math.acos(Math.cos(alpha-beta));
    }

    /**
     * z component of the 2D cross product; its sign tells which side u lies of v.
     */
    protected static double cross(Vec2 v, Vec2 u){
        return v.x*u.y-v.y*u.x;
    }

    protected static double dot(Vec2 v, Vec2 u){
        return v.x*u.x+v.y*u.y;
    }

}
