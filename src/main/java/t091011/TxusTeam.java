/*
 * Soccer-robot controller that, on each TakeStep, reads sensors and turns the robot-relative ball
 * into an absolute position. It then picks a role from the player number and the running score,
 * and asks one of four mode methods for a robot-relative target whose direction becomes the steer
 * heading. Afterwards it overrides the heading with a random one if the robot has not moved for
 * too long, stores this step's positions for the next step, and sets kick and speed. Configure
 * must run first because TakeStep reads the previous-position vectors it creates. Helpers such as
 * EgoToAbs and ClosestTo add miPos, so they depend on TakeStep having refreshed it.
 */
package t091011;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class TxusTeam extends ControlSystemSS
{
//   Sample Sensor Readings
   Vec2 miPos, posBalon, posBalonEgo;
   long tiempo;
   int rol;
   /**
    * Only ataqueMode changes this flag, so other roles keep whatever value the last attacking step
    * left.
    */
   boolean KICK=false;
   /**
    * Sum of getJustScored results across steps; the role rules treat negative as trailing and
    * positive as leading.
    */
   int marcador=0;
   int miNumero;
   /**
    * Count of consecutive steps with the ball at exactly the same absolute spot, capped at
    * STUCK_LIMIT.
    */
   int balonParado;
   Vec2[] miEquipo;
   Vec2[] equipoContrario;
   Vec2 miPorteria;
   Vec2 suPorteria;
   /**
    * Indexed by miNumero, so player numbers must be 0 to 4.
    */
   int[] cuentaBloqueo=new int[5];

//   Data built from previous sensor readings (memos)
   Vec2 posAnterior,posBalonAnterior,posBalonEgoAnterior;
   long tiempoAnterior;
   int rolAnterior;

//   Smart Debugging
   Vec2 PrevTeammates[], PrevOpponents[];

//   Constants - Modes
   final int MODE_ATAQUE = 0;      //default
   final int MODE_ASESINO = 1;
   final int MODE_PORTERO = 2;
   final int MODE_BLOQUEADOR = 3;

//   Constants - Math and Robot
   final double PI = 3.1415926535897932384626433832795;
   final double DEFAULT_SPEED = 1.0;
   final double DEFENDED_DISTANCE = .03;
   final double BETWEEN_GOAL_ANGLE = PI/6;  //30 degrees
   final double ROBOT_RADIUS = .06;
   final double BALL_RADIUS = .02;
   final double GOAL_WIDTH = .4;          //never need this
   final double STUCK_LIMIT = 20;         //this is the max ticks a robot can be at the same point until reset
   final double KICK_DISTANCE = 1.00;

   //berzerk
   final double FURY_LIMIT = 20;

   public void Configure()
   {
      // These must exist before the first TakeStep, which compares against them and reads
      // posBalonAnterior in porteroMode.
      posAnterior = new Vec2(0,0);
      posBalonAnterior = new Vec2(0,0);
      posBalonEgoAnterior = new Vec2(0,0);
      balonParado=0;
   }
   //SWITCH CASE (Card Sort  and advance implimentation)
   public int TakeStep()
   {
      double RandomHeading = 0.0;
      marcador += abstract_robot.getJustScored(tiempo);
      Vec2 Cmd = new Vec2(0,1); //initialize to return an erroneous command
      miNumero =  abstract_robot.getPlayerNumber(tiempo);
      tiempo = abstract_robot.getTime();
      miPos = abstract_robot.getPosition(tiempo);
      posBalonEgo = abstract_robot.getBall(tiempo);
      posBalon = new Vec2 ( posBalonEgo.x,posBalonEgo.y );
      posBalon.add(miPos);        //compensate for absolute ball orientation and absolute position
      // Exact equality, so any tiny ball movement resets the count to zero.
      if( (posBalon.x==posBalonAnterior.x) && (posBalon.y==posBalonAnterior.y) )
      {
        balonParado++;
        if( balonParado>STUCK_LIMIT )
          balonParado=(int)STUCK_LIMIT;
      }
      else
        balonParado=0;
      miPorteria = abstract_robot.getOurGoal(tiempo);
      suPorteria = abstract_robot.getOpponentsGoal(tiempo);
      miEquipo = abstract_robot.getTeammates(tiempo);
      equipoContrario = abstract_robot.getOpponents(tiempo);

      if(miNumero==0)//DYNAMIC ROLE ALOCATION ~ low priority
      {
        // Player 0 attacks only if it is the teammate closest to the ball while down by two or
        // more, or if the ball is in its own half and has been still for at least 5 steps;
        // otherwise it keeps goal.
        if(tiempo<=6) rol = MODE_ATAQUE;
        else if( ShouldAttack() && (marcador<-1) ) rol = MODE_ATAQUE;
        else if( BallInOwnZone() && ShouldGoToTheBall() ) rol = MODE_ATAQUE;
        else rol = MODE_PORTERO;
      }

      //dynamic role allocation for all the robots

      if (miNumero == 1)  //DYNAMIC ROLE ALLOCATION ~ low priority
      {
         // Player 1 attacks when closest to the ball and behind, keeps goal when ahead, and hunts
         // open opponents when level.
         if(tiempo<=6) rol = MODE_PORTERO;
         else if(ShouldAttack() && (marcador<0) ) rol = MODE_ATAQUE;
         else if(marcador>=1) rol = MODE_PORTERO;
         else rol = MODE_ASESINO;
      }

      if (miNumero == 2) //DYNAMIC ROLE ALLOCATION ~ low priority
      {
        // Player 2 attacks early in the game if it is the teammate nearest its own goal, attacks
        // when behind, hunts when ahead, and blocks when level.
        if ( ShouldBeGoalie() && (tiempo<=10))
          rol = MODE_ATAQUE;
        else if( marcador<0 )  rol = MODE_ATAQUE;
        else if( marcador>=1 ) rol = MODE_ASESINO;
        else rol = MODE_BLOQUEADOR;
      }
      if (miNumero == 3) //DYNAMIC ROLE ALLOCATION ~ low priority
      {
        if( marcador<0 )  rol = MODE_ATAQUE;
        else if( marcador>=1 ) rol = MODE_ASESINO;
        else rol = MODE_BLOQUEADOR;
      }

      if( miNumero==4 )
      {
         if(marcador>=1) rol=MODE_ASESINO;
         else rol = MODE_ATAQUE;
      }

      // Only the direction (t) of the returned vector is used; the default case leaves Cmd at
      // (0,1).
      switch(rol)                         //COMMAND LOOK UP TABLE (LUT)
      {         case MODE_ATAQUE: Cmd = ataqueMode(); break;
         case MODE_ASESINO: Cmd = asesinoMode(); break;
         case MODE_PORTERO: Cmd = porteroMode(); break;
         case MODE_BLOQUEADOR: Cmd = bloqueadorMode(); break;
         default: System.out.println("Unknown Mode!");     break;
      }

//   The following block is a simple stuck check that causes a random heading command.
//   Simply modify STUCK_LIMIT if required.

      if( (Math.abs(miPos.x - posAnterior.x) == 0) &&
          (Math.abs(miPos.y - posAnterior.y) == 0) )
        { cuentaBloqueo[miNumero] ++; }
      else
        cuentaBloqueo[miNumero] = 0;

      // Once the robot has sat still for more than 20 steps it steers randomly; past 30 the count
      // drops back to 20, so random headings keep coming while it stays stuck.
      if( cuentaBloqueo[miNumero] > STUCK_LIMIT )
      {  RandomHeading = Math.random()*2*PI;
         abstract_robot.setSteerHeading(tiempo,RandomHeading);
         if( cuentaBloqueo[miNumero] > STUCK_LIMIT*3/2 )
          cuentaBloqueo[miNumero] = (int)STUCK_LIMIT;
      }
      else { abstract_robot.setSteerHeading(tiempo,Cmd.t); }



      // Saved only after the modes ran, so porteroMode compares against the previous step's ball.
      tiempoAnterior = tiempo;
      posBalonAnterior = new Vec2(posBalon.x, posBalon.y);
      posAnterior = new Vec2 ( miPos.x, miPos.y );


//   This block decides when to kick and when not to.
  if( abstract_robot.canKick(tiempo) && KICK && miNumero != 0 )
  {
    // Player 0 never kicks, even while attacking.
    abstract_robot.kick(tiempo);
  }
//Slow down depending on role
  if(rol == MODE_PORTERO)
  {
    // The goalie stops when the ball is nearly straight ahead or when it is already on the
    // ball-to-goal line with the ball in its half, and creeps at 0.3 on that line when the ball is
    // in the other half.
    if( (Math.abs( posBalonEgo.y )<.09) || (BetweenGoal(posBalon,EgoToAbs(miPorteria)) && BallInOwnZone()) )
      abstract_robot.setSpeed(tiempo,0.0);
    else if( BetweenGoal(posBalon,EgoToAbs(miPorteria)) && !BallInOwnZone() )
      abstract_robot.setSpeed(tiempo,0.3);
    else
      abstract_robot.setSpeed(tiempo,DEFAULT_SPEED);
  }
  else if(rol == MODE_BLOQUEADOR)
  {
    // The blocker halts when the ball is within one robot radius sideways or when it sits on the
    // line from the ball to its own goal.
    if( (Math.abs( posBalonEgo.y )<(ROBOT_RADIUS)) ||
      BetweenGoal(posBalon,EgoToAbs(miPorteria)) )
      abstract_robot.setSpeed(tiempo,0.0);
    else
      abstract_robot.setSpeed(tiempo,DEFAULT_SPEED);
  }
  else
    abstract_robot.setSpeed(tiempo,DEFAULT_SPEED);

      return(CSSTAT_OK);
   }
   boolean ShouldBeGoalie()
   {
       // Both helpers call ClosestTo, which gives ties to the teammate, so two equidistant players
       // both answer false.
       if(ClosestTo(miPos,EgoToAbs(miPorteria)) )
         { return(true); }
       return(false);
   }
        boolean ShouldAttack()
        {
       if(ClosestTo(miPos,posBalon))
                 return(true);
       return(false);
        }
        boolean ShouldGoToTheBall()
   {
      if( balonParado >= 5 )
      {
        return(true);
      }
      return(false);
   }
   //CODING IN SERVERITY LEVELS
   Vec2 ataqueMode()
   {
      abstract_robot.setDisplayString("Ataque");
      // Ball minus goal points from goal to ball; scaling to ROBOT_RADIUS and adding the ball
      // gives a spot 0.06 behind the ball, so driving there pushes the ball goalward.
      Vec2 TargetSpot = new Vec2(posBalonEgo.x, posBalonEgo.y);
      Vec2 GoalSpot = new Vec2(suPorteria.x,suPorteria.y);
//Aim off the goal centre towards the side the robot is on
      if( miPos.y > 0 ) GoalSpot.y += ROBOT_RADIUS*3;
      if( miPos.y < 0 ) GoalSpot.y -= ROBOT_RADIUS*3;
      TargetSpot.sub(GoalSpot);
      TargetSpot.setr(ROBOT_RADIUS);
      TargetSpot.add(posBalonEgo);

      // Kicking is enabled only within 3.0 of the opponent goal.
      if( Math.abs(suPorteria.r) < 3.0 )
      {  KICK = true; }
      else
      {  KICK = false; }

      return(TargetSpot);
   }
   Vec2 asesinoMode()
   {
      abstract_robot.setDisplayString("ASESINO");
      // Start at length 99999 so any undefended opponent is nearer; if none is found the robot
      // heads along its x axis.
      Vec2 Victim = new Vec2( 99999, 0 );
      for(int i=0; i<equipoContrario.length; i++)
      {
      	if(Undefended(equipoContrario[i]))
                if( equipoContrario[i].r < Victim.r )
                  Victim = equipoContrario[i];
      }
      return(Victim);
   }

   Vec2 bloqueadorMode()
   {
      abstract_robot.setDisplayString("Bloqueador");
      Vec2 Goalie = new Vec2( 99999, 0 );
      Vec2 blocker = new Vec2( 99999, 0 );
      double minDist = Double.MAX_VALUE;
      // Picks the opponent nearest the opponent goal; with <= a later opponent wins a tie.
      for(int i=0; i<equipoContrario.length;i++)
      {
        Vec2 toGoal = new Vec2(equipoContrario[i].x, equipoContrario[i].y);
        toGoal.sub(suPorteria);
        if( toGoal.r <= minDist )
        {
          minDist = toGoal.r;
          Goalie.setx(equipoContrario[i].x);
          Goalie.sety(equipoContrario[i].y);
        }
      }
      return(Goalie);
   }

   Vec2 porteroMode()
   {
      abstract_robot.setDisplayString("Portero");
      Vec2 ReturnCmd = new Vec2(miPorteria.x,miPorteria.y);
      Vec2 OurGoalAbs = new Vec2(miPorteria.x,miPorteria.y);
      OurGoalAbs.add( miPos );
      // Example: goal at absolute x=-1.37 and robot at x=-0.5 gives 0.5 < 1.233, so it drives to
      // the goal first.
      if( Math.abs(miPos.x) < Math.abs( OurGoalAbs.x * .9 ) )
          return( miPorteria );
      Vec2 BallDir = new Vec2(posBalon.x,posBalon.y);
      BallDir.sub( posBalonAnterior );
      // Near the goal line it moves only along y, tracking the ball but never going past y = ±0.2.
      ReturnCmd.setx(0);
      boolean MoveUp = false;
      boolean MoveDown = false;
      if( miPos.y < posBalon.y )
        MoveUp = true;
      if( miPos.y > posBalon.y )
        MoveDown = true;
      if( miPos.y > .2 )
        MoveUp = false;
      if( miPos.y < -.2 )
        MoveDown = false;
      if(MoveDown  && MoveUp )
        ReturnCmd.sety(0);
      else if( MoveDown )
        ReturnCmd.sety(-1);
      else if(MoveUp )
        ReturnCmd.sety(1);
      else
        ReturnCmd.sety(0);
      return(ReturnCmd);
   }

   boolean Undefended(Vec2 opponent)
   {
      Vec2 AbsOpp = EgoToAbs(opponent);
      Vec2 AbsPos;
      Vec2 DiffPos;
      for( int i=0; i<miEquipo.length; i++ )
      {  AbsPos = EgoToAbs(miEquipo[i]);
         DiffPos = new Vec2(AbsOpp.x - AbsPos.x, AbsOpp.y - AbsPos.y);
         // An opponent counts as covered when any teammate is within 0.09 of it.
         if( DiffPos.r < .09 )
         {  return(false); }
      }
      return(true);

   }
   Vec2 EgoToAbs(Vec2 EgoPos)
   {
      Vec2 AbsPosition = new Vec2(EgoPos.x,EgoPos.y);
      AbsPosition.add(miPos);
      return(AbsPosition);
   }
   boolean DefendingEast()
   {
      // Reads the goal position relative to the robot, so this is true when the goal lies at
      // negative x from where the robot stands.
      if( miPorteria.x < 0 )
      {
        return(true);
      }
      return(false);
   }
   boolean BetweenGoal(Vec2 Opp,Vec2 Goal)
   {
      Vec2 OpptoGoal = new Vec2(Goal.x,Goal.y);
      OpptoGoal.sub(Opp);
      Vec2 OpptoMe = new Vec2(miPos.x,miPos.y);
      OpptoMe.sub(Opp);
      // True when the directions from Opp to Goal and from Opp to the robot differ by under 30
      // degrees, for example 0.1 and 0.4 rad.
      if ( Math.abs(OpptoGoal.t - OpptoMe.t) <
            BETWEEN_GOAL_ANGLE    ) return(true);
      return(false);
   }
   boolean BallInOwnZone()
   {
      // The product is positive only when both x values are nonzero and have the same sign; zero
      // gives false.
      if( miPorteria.x*posBalon.x > 0 )
        return(true);
      return(false);
   }

   boolean ClosestTo( Vec2 Me, Vec2 SpotAbs )
   {
      Vec2 temp = new Vec2(Me.x,Me.y);
      temp.sub(SpotAbs);

      double MyDist = temp.r;
      for(int i=0; i<miEquipo.length; i++ )
      {
        // Adding Me turns a teammate's relative offset into an absolute position only because
        // callers pass miPos.
        temp = new Vec2(miEquipo[i].x,miEquipo[i].y);
        temp.add( Me );
        temp.sub( SpotAbs );
        double TheirDist = temp.r;
        if( TheirDist <= MyDist )
                return(false);
      }
      // An empty teammate array also returns true.
      return(true);
   }
}
