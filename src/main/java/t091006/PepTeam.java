package t091006;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Reparto de papeles segun el numero de jugador:
 * 0 Portero: defiende la porteria y despeja cuando la pelota esta en nuestro lado
 * 4 Bloqueador: se coloca junto al portero contrario
 * 3 Medio: persigue el balon en defensa; en ataque chuta o se coloca en el centro
 * 2 Atacante: persigue al balon y cuando ataca lo conduce y remata
 */ 


public class PepTeam extends ControlSystemSS {

    // Current time.  Updated in info().
    private long		curr_time;

    // Position of this robot, and of the ball, our goal, and the opponents goal.
    private Vec2 		position_me;
    /**
     * Sensor vectors are relative to this robot, so r is distance and t is bearing from it.
     */
    private Vec2 		ball;
    private Vec2 		op_goal;			// Opponent's goal
    private Vec2 		our_goal;
    private Vec2 		teammates[];    
    private Vec2 		opponents[];

    // Other things we compute
    private Vec2 		ball_to_opgoal;		// Ball to opponent's goal
    private Vec2 		ball_to_ourgoal;	// Ball to our goal
    private Vec2 		nearest_teammate;
    private Vec2		nearest_opponent;
    private Vec2 		nearest_our_goal;
    private Vec2                closest_ball;
    private Vec2                accion;              //El vector de actuacion del jugador
    private boolean             kick;
    private double              speed;
    private long                Id;
    private final double        ROBOT_RADIUS = 0.06;   // The radius of the Soccerbot
    private boolean             ataco;
    private Vec2                kickspot;

    
    public PepTeam()
    {
            // PASO 0: Todo lo necesario se coge en los métodos
    }

    public void Configure()
    {
            // Reads the current time
            this.curr_time = abstract_robot.getTime();
            accion = new Vec2(0,0);
            ataco = false;
    }

    private void info() {
            this.curr_time = abstract_robot.getTime();
            this.Id = abstract_robot.getPlayerNumber(this.curr_time);
            this.position_me = abstract_robot.getPosition(this.curr_time);
            this.ball = abstract_robot.getBall(this.curr_time);
            this.op_goal = abstract_robot.getOpponentsGoal(this.curr_time);
            this.our_goal = abstract_robot.getOurGoal(this.curr_time);
            this.teammates = abstract_robot.getTeammates(this.curr_time);
            this.opponents = abstract_robot.getOpponents(this.curr_time);
            this.nearest_teammate = closest_to(this.position_me, this.teammates);
            this.nearest_opponent = closest_to(this.position_me, this.opponents);
            // Opponent closest to our goal; 0 ids fall back to this point when the ball is far.
            this.nearest_our_goal = closest_to(this.our_goal, this.opponents);
            this.closest_ball = closest_to(this.ball, this.teammates);
            this.speed = 1d;
            this.kick = false;
            // Pongo la velocidad a 1 por defecto. Los jugadores ya la bajaran cuando sea necesario.
            this.ball_to_opgoal = new Vec2(op_goal.x, op_goal.y);
            this.ball_to_opgoal.sub(ball);
            this.ball_to_ourgoal = new Vec2(our_goal.x, our_goal.y);
            this.ball_to_ourgoal.sub(ball);
            // Spot one robot radius behind the ball on the line from the opponent goal, so moving
            // there lines up a shot.
            kickspot = new Vec2(ball.x, ball.y);
            kickspot.sub(op_goal);
            kickspot.setr(ROBOT_RADIUS);
            kickspot.add(ball);        
    }

    public int TakeStep()
    {
        info();
        // ataco must be recomputed after info() so it reflects this step's ball position.
        this.ataco = atacoDefiendo();	// Estamos atacando o defendiendo
        if (Id == 0) {
            portero();
        } else if(Id == 4)
            bloqueador();
        else if (Id == 3) {
            if(!ataco){
                persigueBalon();
            }else{
                chutar();
                mediocentro();
            }   
        } else if(Id == 2){
            if(ataco){
                persigueBalon();
                chutar();
                drive_ball();
            }else{
                persigueBalon();
            }
        }
        else if(ball.r > 0.5){
                accion = nearest_our_goal;
        } else if(ball.r >  0.1){
                accion = kickspot;
        } // PASO 4: Se mueven y disparan
        abstract_robot.setSpeed(curr_time, speed);
        // Only the heading of accion is used; its length does not affect the speed.
        abstract_robot.setSteerHeading(curr_time,accion.t);
        if (kick && abstract_robot.canKick(curr_time)) {
                abstract_robot.kick(curr_time);
        }

        return(0);
    }

    private void portero(){
        // Ball and our goal on the same side of this robot (x signs agree) means the ball is
        // between us and our goal, so the goalie heads at it and kicks.
        if (ball.x*our_goal.x > 0)
        {
            //Mantener pelota
            accion.sett( ball.t);
            kick = true;
        }
        else {
            // Thresholds are 0.084 in x and 0.255 in y from the goal centre; beyond them the
            // goalie returns to the goal.
            if( Math.abs(our_goal.x) > 1.4*ROBOT_RADIUS || Math.abs(our_goal.y) > 4.25*ROBOT_RADIUS)
            {
                //alejarse de las esquinas
                accion.sett( our_goal.t);
                speed = 1;
            }
            else
            {
                //defender la porteria;
                if (ball.y > 0 )
                    accion.sety(7);
                else
                    accion.sety(-7);
                
                // Only the direction of accion matters, so setting x to plus or minus 1 and y to
                // plus or minus 7 gives a steep heading along the goal mouth.
                if(our_goal.x > 0)
                    accion.setx( 1);
                else
                    accion.setx(-1);
                    
                    // Dejar de moverse si la pelota esta 'exactamente' parriba o parajo.
                    if (Math.abs(ball.y) < 0.1*ROBOT_RADIUS){
                        speed = 0d;
                    }
                    else{
                        speed = 1d;
                    }
                }
        }        
    }
    
    private void bloqueador(){
            Vec2 goalie = closest_to(this.op_goal, this.opponents);
            
            // Changes op_goal in place; this relies on info() refilling it at the start of the
            // next step.
            this.op_goal.sub(goalie);
            this.op_goal.setr(this.ROBOT_RADIUS);
            this.op_goal.add(goalie);
            
            this.accion.sett(this.op_goal.t);
            this.accion.setr(1);
            this.speed = 1;
            
    }

    private void persigueBalon()
    {
        accion.sett(ball.t);
        speed = 1;
    }

    // How to drive ball toward opponent's goal
    private void drive_ball ()
    {
        double	rotation;

        // go toward opponent's goal from the correct side (far side of ball)
        // If the robot is behind ball relative to the goal and the ball is close to the robot
        if( this.behind_point(this.ball, op_goal) && this.ball.r< 4*this.ROBOT_RADIUS)
        {				// Then point towards opponent's goal
            this.accion.sett(op_goal.t);
            this.accion.setr(1);

            rotation = abstract_robot.getSteerHeading(curr_time);

            // Chutar si apunta hacia la porteria contraria y esta cerca
            if (Math.abs( rotation - op_goal.t) < Math.PI/8.0 && op_goal.r < 15*this.ROBOT_RADIUS)
                            kick = true;
        }
        else
        {
            this.get_behind(ball, op_goal);
            this.avoidcollision();
        }
    }

    private void chutar() {
        accion.sett(ball_to_opgoal.t);
        kick = true;
        // Kicks at once if possible, so TakeStep can kick a second time later in the same step.
        if (kick && abstract_robot.canKick(curr_time))
        {
                abstract_robot.kick(curr_time);
        }
    }

    private void mediocentro()
    {
        double lejos = this.ROBOT_RADIUS*5.0d;

        Vec2 medio = new Vec2(-0.2,0);
        // Picks the midfield target at x 0.2 or -0.2 from the side of the field, then makes it
        // relative to this robot.
        if (this.position_me.x+this.our_goal.x>0)
            medio.setx(0.2);
        medio.sub(position_me);
        // lejos is 0.3; when the ball or the field centre is farther, the midfielder returns to
        // its spot.
        if (ball.r>lejos || position_me.r>lejos)
            accion = medio;	//ir p'alante
        else
        {
            if( ball.r>1.1*ROBOT_RADIUS)
                    accion = this.kickspot;
            else
                    accion = ball;
        }
    }

    // The resulting Vec2 includes the range and bearing to the nearest object in that list
    private Vec2 closest_to(Vec2 point, Vec2[] objects)
    {
        double		dist = 9999;
        Vec2		result = new Vec2(0,0);
        Vec2		temp = new Vec2(0,0);

        // Returns the matching element itself, not a copy; an empty array gives a new (0,0)
        // vector.
        for(int i = 0; i < objects.length; i++)
        {
            // Copies into temp through sett/setr so the sensor vector itself is not changed by
            // sub.
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if(temp.r < dist)
            {
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }

    private void avoidcollision(){
        // Within 0.09 of a teammate, and otherwise of an opponent, this steers straight away from
        // it, overriding get_behind.
        if( nearest_teammate.r < 1.5*ROBOT_RADIUS )
        {
                accion.setx(-nearest_teammate.x);
                accion.sety(-nearest_teammate.y);
                accion.setr(1);
        }

        else if( nearest_opponent.r < 1.5*ROBOT_RADIUS)
        {
                accion.setx(-nearest_opponent.x );
                accion.sety(-nearest_opponent.y);
                accion.setr(1);
        }

    }

    private boolean atacoDefiendo()
    {
        if (this.ball_to_opgoal.r< this.ball_to_ourgoal.r)
            this.ataco = true;
        else
            this.ataco = false;

        return this.ataco;
    }

    // Dirige al robot a colocarse detras de un punto con respecto a otro
    private void get_behind(Vec2 point, Vec2 orient)
    {
        double		behind = 0.0;
        double		point_side = 0.0;

        // ==========================================
        // Low-level Function not an agent
        // ==========================================

        Vec2 behind_point = new Vec2(0,0);

        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point);

        // Target 0.108 behind point, on the far side from orient.
        behind_point.setr(-1.8*ROBOT_RADIUS);

        behind = Math.cos(Math.abs(point.t - behind_point.t));

        point_side = Math.sin(Math.abs(point.t - behind_point.t));

        // When the cosine shows the robot would pass the ball on the way, the offset is turned by
        // 90 degrees to go around it.
        if (behind > 0)
        {
                if ( point_side > 0)
                        behind_point.sett(behind_point.t + Math.PI/2);
                else
                        behind_point.sett(behind_point.t - Math.PI/2);
        }

        accion.sett(point.t);
        accion.setr(point.r);
        accion.add(behind_point);
        accion.setr(1);
    }

    private boolean behind_point(Vec2 point, Vec2 orient)
    {
        // ==========================================
        // Low-level Function not an agent
        // ==========================================

        if (Math.abs(point.t - orient.t) < (Math.PI/10))
            return true;
        return false;
    }
}
