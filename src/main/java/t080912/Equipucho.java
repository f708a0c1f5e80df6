package t080912;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class Equipucho extends ControlSystemSS
{

    Vec2 CurMyPos;
    Vec2 CurBallPos;
    Vec2 CurBallPosEgo;
    long CurTime;
    int CurMode;
    int StateMode;
    int StateTime;
    int ResultW;
    int ResultE;
    int ResultMiEquipo;
    int ResultOponente;
    int SIDE;
    long totalTime;
    boolean KickIt = false;;
    int MyNum;
    Vec2[] CurTeammates;
    Vec2[] CurOpponents;
    Vec2 CurOurGoal;
    Vec2 CurOpponentsGoal;
    int StuckCount = 0;
    private static final Vec2 ME = new Vec2(0, 0);

// Previos
    Vec2 PrevMyPos;
    Vec2 PrevBallPos;
    Vec2 PrevBallPosEgo;
    long PrevTime;
    int PrevMode;
    Vec2[] PrevTeammates;
    Vec2[] PrevOpponents;

//MODOS de juego
    final int MODE_HUNTGOAL = 0;
    final int MODE_DEFENDER = 1;
    final int MODE_GOALKEEPER = 2;
    final int MODE_FORWARD = 3;
    final int MODE_BLOCKGOALIE = 4;

//ESTADOS
    final int STATE_WINNING = 0;
    final int STATE_LOOSING = 1;
    final int STATE_FEWTIME = 0;
    final int STATE_MUCHTIME = 1;


//valores ara los angulos	
    final double PI = Math.PI;
    final double DEFAULT_SPEED = 1.;
    final double DEFENDED_DISTANCE = .03;
    final double BETWEEN_GOAL_ANGLE = PI / 6.0;
//Valores para las distancias
    final double ROBOT_RADIUS = .06;
    final double BALL_RADIUS = .02;
    final double GOAL_WIDTH = .4;
    final double STUCK_LIMIT = 100;
    final double KICK_DISTANCE = 1.;

    public void Configure()
    {

        PrevMyPos = new Vec2(0, 0);
        PrevBallPos = new Vec2(0, 0);
        PrevBallPosEgo = new Vec2(0, 0);
        ResultW = 0;
        ResultE = 0;

        CurTime = abstract_robot.getTime();
        // Lado del campo segun la posicion de nuestro arco
        if (abstract_robot.getOurGoal(CurTime).x < 0)
        {
            SIDE = -1;
        }
        else
        {
            SIDE = 1;
        }
// Tiempo total del match
        totalTime = 60000;

    }

    public int TakeStep()
    {

        double RandomHeading = 0; // dummy val
//DEFAULT
        Vec2 Cmd = new Vec2(0, DEFAULT_SPEED);

        // MyNum is read using the CurTime of the previous step, before CurTime is refreshed below.
        MyNum = abstract_robot.getPlayerNumber(CurTime);
// Recepcion de atributos

        CurTime = abstract_robot.getTime();
        CurMyPos = abstract_robot.getPosition(CurTime);
        CurBallPosEgo = abstract_robot.getBall(CurTime);

        // getBall returns the ball relative to this robot, so adding our own position gives the
        // absolute ball position; the copy keeps CurBallPosEgo unchanged for the modes that need
        // it ego-centric.
        CurBallPos = new Vec2(CurBallPosEgo.x, CurBallPosEgo.y);
        CurBallPos.add(CurMyPos);

        CurOurGoal = abstract_robot.getOurGoal(CurTime);
        CurOpponentsGoal = abstract_robot.getOpponentsGoal(CurTime);
        CurTeammates = abstract_robot.getTeammates(CurTime);
        CurOpponents = abstract_robot.getOpponents(CurTime);

        int jScored = abstract_robot.getJustScored(CurTime);
        if (jScored == 1)
        {
            ResultMiEquipo++;
        }
        if (jScored == -1)
        {
            ResultOponente++;
        }

        // A tie counts as losing: when ResultMiEquipo equals ResultOponente the else branch sets
        // STATE_LOOSING, so only a strict lead selects the winning tables.
        if (ResultMiEquipo > ResultOponente)
        {
            StateMode = STATE_WINNING;
        }
        else
        {
            if (ResultOponente >= ResultMiEquipo)
            {
                StateMode = STATE_LOOSING;
            }
        }

        // CurTime is compared against a fixed 60000 set in Configure, so the switch to
        // STATE_FEWTIME happens once CurTime passes 30000; before that every role table uses
        // STATE_MUCHTIME.
        if (CurTime > totalTime * 1 / 2)
        {
            StateTime = STATE_FEWTIME;
        }
        else
        {
            StateTime = STATE_MUCHTIME;
        }

        // Role tables only cover player numbers 0 to 4; any other number leaves CurMode at its
        // previous value, which starts at 0 (MODE_HUNTGOAL) before any assignment.
        switch (StateMode)
        {
            case STATE_WINNING:
                switch (StateTime)
                {
                    case STATE_FEWTIME:
                        switch (MyNum)
                        {
                            case 0:
                                CurMode = MODE_GOALKEEPER;
                                break;
                            case 1:
                                CurMode = MODE_GOALKEEPER;
                                break;
                            case 2:
                                CurMode = MODE_DEFENDER;
                                break;
                            case 3:
                                CurMode = MODE_DEFENDER;
                                break;
                            case 4:
                                CurMode = MODE_HUNTGOAL;
                                break;
                        }
                        break;
                    case STATE_MUCHTIME:
                         switch (MyNum)
                        {
                            case 0:
                                CurMode = MODE_GOALKEEPER;
                                break;
                            case 1:
                                CurMode = MODE_BLOCKGOALIE;
                                break;
                            case 2:
                                CurMode = MODE_DEFENDER;
                                break;
                            case 3:
                                CurMode = MODE_HUNTGOAL;
                                break;
                            case 4:
                                CurMode = MODE_FORWARD;
                                break;
                        }
                        
                }
                break;

            case STATE_LOOSING:
                switch (StateTime)
                {
                    case STATE_FEWTIME:
                        switch (MyNum)
                        {
                            case 0:
                                CurMode = MODE_GOALKEEPER;
                                break;
                            case 1:
                                CurMode = MODE_BLOCKGOALIE;
                                break;
                            case 2:
                                CurMode = MODE_HUNTGOAL;
                                break;
                            case 3:
                                CurMode = MODE_FORWARD;
                                break;
                            case 4:
                                CurMode = MODE_FORWARD;
                                break;
                        }
                        break;
                    case STATE_MUCHTIME:
                          switch (MyNum)
                        {
                            case 0:
                                CurMode = MODE_HUNTGOAL;
                                break;
                            case 1:
                                CurMode = MODE_GOALKEEPER;
                                break;
                            case 2:
                                CurMode = MODE_DEFENDER;
                                break;
                            case 3:
                                CurMode = MODE_BLOCKGOALIE;
                                break;
                            case 4:
                                CurMode = MODE_DEFENDER;
                                break;
                        }
                        
                }
                break;

        }
    /*
         * Despues de determinar el estado ejecutamos la funcion especifica
         */
        switch (CurMode)
        {
            case MODE_HUNTGOAL:
                Cmd = HuntgoalMode();
                break;

            case MODE_DEFENDER:
                Cmd = DefenderMode();
                break;

            case MODE_GOALKEEPER:
                Cmd = GoalieMode();
                break;

            case MODE_FORWARD:
                Cmd = AttackMode();
                break;

                case MODE_BLOCKGOALIE:
                Cmd = TocchetMode();
                break;


            default:
                System.out.println("Unknown Mode!");
                break;
        }

//cerrar 
        desbloquear(Cmd);
        // PrevMyPos must be copied after desbloquear has compared it with CurMyPos; updating it
        // earlier would make every step look stationary and drive StuckCount up.
        PrevTime = CurTime;
        PrevMyPos = new Vec2(CurMyPos.x, CurMyPos.y);
        PrevBallPos = new Vec2(CurBallPos.x, CurBallPos.y);

        // KickIt keeps its last value when the current mode does not set it, so a robot switching
        // from Attack or HuntGoal to another mode may still kick while the flag stays true.
        if (abstract_robot.canKick(CurTime) && (KickIt == true))
        {
            abstract_robot.kick(CurTime);
        }

        return CSSTAT_OK;
    }



/**
 * Counts consecutive steps with exactly zero movement; after more than STUCK_LIMIT (100) of them
 * the steer heading is negated each step, and once past 200 the count resets so normal steering
 * resumes.
 */
private void desbloquear(Vec2 Cmd)
{
        if (Math.abs(CurMyPos.x - PrevMyPos.x) == 0.
                && Math.abs(CurMyPos.y - PrevMyPos.y) == 0.)
        {
            StuckCount++;
        }
        else
        {
            StuckCount = 0;
        }

        if (StuckCount > STUCK_LIMIT)
        {
            // Negating a heading in radians flips it across the x axis, e.g. 0.5 becomes -0.5,
            // rather than reversing direction.
            abstract_robot.setSteerHeading(CurTime, -1. * abstract_robot.getSteerHeading(CurTime));
            if (StuckCount > (2 * STUCK_LIMIT))
            {
                StuckCount = 0;
            }
        }
        else
        {
            abstract_robot.setSteerHeading(CurTime, Cmd.t);
        }
        abstract_robot.setSpeed(CurTime, DEFAULT_SPEED);

    }

//-----------MODOS DE JUEGO-------------------
    // ir detras de la pelota, alineado con un punto al costado del arco contrario
    Vec2 AttackMode()
    {
        abstract_robot.setDisplayString("Attack");
        // Target is a point ROBOT_RADIUS (0.06) behind the ball on the line from the aim spot
        // through the ball, so reaching it pushes the ball toward that spot.
        Vec2 TargetSpot = new Vec2(CurBallPosEgo.x, CurBallPosEgo.y);
        Vec2 GoalSpot = new Vec2(CurOpponentsGoal.x, CurOpponentsGoal.y);
        // The aim spot is shifted 0.18 along y toward our own side of the field; at y exactly 0 no
        // shift is applied and the goal centre is used.
        if (CurMyPos.y > 0)
        {
            GoalSpot.y = GoalSpot.y + 0.18000000000000002;
        }
        if (CurMyPos.y < 0)
        {
            GoalSpot.y = GoalSpot.y - 0.18000000000000002;
        }

        TargetSpot.sub(GoalSpot);
        TargetSpot.setr(ROBOT_RADIUS);
        TargetSpot.add(CurBallPosEgo);

        if (Math.abs(CurOpponentsGoal.r) < KICK_DISTANCE)
        {
            KickIt = true;
        }
        else
        {
            KickIt = false;
        }
        return TargetSpot;

    }
    /**
     *Funcion de hunt goal
     */
    Vec2 HuntgoalMode()
    {
        abstract_robot.setDisplayString("HuntGoal");

        Vec2 move = new Vec2(0, 0);
        // Si la pelota esta entre nosotros y el arco contrario, ir al arco; si no, ponerse a la espalda de la pelota.
        if (behind_point(CurBallPosEgo, CurOpponentsGoal) && CurBallPosEgo.t < 0.24)
        {
            move.sett(CurOpponentsGoal.t);
            move.setr(1);

            // An immediate kick is taken here when facing within PI/8 of the goal, closer than 0.9
            // and able to kick, independent of the KickIt flag used in TakeStep.
            if (Math.abs(abstract_robot.getSteerHeading(CurTime) - CurOpponentsGoal.t) < PI / 8
                    && CurOpponentsGoal.r < 0.8999999999999999
                    && abstract_robot.canKick(CurTime))
            {
                abstract_robot.kick(CurTime);
            }

        }
        else
        {
            get_behind(CurBallPosEgo, CurOpponentsGoal, move); // opponent's goal
            avoidcollision(move);

        }

        if (Math.abs(CurOpponentsGoal.r) < KICK_DISTANCE)
        {
            KickIt = true;
        }
        else
        {
            KickIt = false;
        }
        return move;


    }
    /**
     * mode tocchet: ir hacia el oponente mas cercano al arco contrario (su arquero).
     */
    Vec2 TocchetMode()
    {
        abstract_robot.setDisplayString("BlockGoalie");
            Vec2 Goalie = new Vec2(99999, 0); // dummied up high values
            Vec2 Victim = new Vec2(99999, 0);
            for (int i =0; i < CurOpponents.length; i++)
            {
                // Opponents and their goal are both ego-centric; the opponent nearest their goal
                // is picked, and with no opponents the returned vector stays (99999, 0).
                if (CurOpponents[i] == closest_to(CurOpponentsGoal, CurOpponents))
                {
                    Goalie.setx(CurOpponents[i].x);
                    Goalie.sety(CurOpponents[i].y);
                }
            }

            return Goalie;

    }

// MODO DEFENSOR
// buscar el oponente mas cercano que nadie del Equipo este marcando
    Vec2 DefenderMode()
    {
        abstract_robot.setDisplayString("Defender");
        Vec2 Victim = new Vec2(99999, 0);

        for (int i =0; i < CurOpponents.length; i++)
        {
            if (Undefended(CurOpponents[i]))
            {
                // Victim starts with r of 99999, so only the nearest unmarked opponent replaces
                // it; with none unmarked the returned vector stays at (99999, 0).
                if (CurOpponents[i].r < Victim.r)
                {
                    Victim = CurOpponents[i];
                }
            }
        }

        return Victim;

    }
// 	MODO DE ARQUERO
// 	PARAR la PELOTA y proteger el arco


    Vec2 GoalieMode()
    {
        abstract_robot.setDisplayString("Goalie");
        Vec2 move = new Vec2(0, 0);

        // Si la pelota esta del lado de nuestro arco, ir hacia ella y patear.
        if (CurBallPosEgo.x * SIDE > 0)
        {
            move.sett(CurBallPosEgo.t);
            move.setr(1);
            if (abstract_robot.canKick(CurTime))
            {
                abstract_robot.kick(CurTime);
            }

        }
        else if (// Esta muy lejos del arco
                Math.abs(CurOurGoal.x) > 0.08399999999999999
                || Math.abs(CurOurGoal.y) > 0.255)
        {
            move.sett(CurOurGoal.t);
            move.setr(1);

        }
        else
        {
            if (CurBallPosEgo.y > 0)// Move en Y hasta en ancho de la pelota.
            {
                // With x fixed to SIDE and y to plus or minus 7 the heading is mostly sideways,
                // slightly toward our goal side; setr only changes the length, which desbloquear
                // ignores.
                move.sety(7);
            }
            else
            {
                move.sety(-7);
            }
            move.setx(SIDE);

            // A setr(0) vector has no defined heading, so once the ball is within 0.009 laterally
            // the heading passed to setSteerHeading depends on how Vec2 keeps t at zero length.
            if (Math.abs(CurBallPosEgo.y) < 0.009)
            {
                move.setr(0);
            }
            else
            {
                move.setr(1);
            }

        }

        return move;

    }

    /**
     * EXTRAS !!
     */
    /**
     * Undefended - return false if a teammate is within
     *              0.15 of the opponent
     */
    boolean Undefended(Vec2 opponent)
    {
        Vec2 AbsOpp = EgoToAbs(opponent);
        for (int i = 0; i < CurTeammates.length; i++)
        {
            Vec2 AbsPos = EgoToAbs(CurTeammates[i]);
            Vec2 DiffPos = new Vec2(AbsOpp.x - AbsPos.x, AbsOpp.y - AbsPos.y);
            // A teammate within 0.15 in absolute distance counts as marking the opponent; with no
            // teammates every opponent is undefended.
            if (DiffPos.r < 0.15)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * EgoToAbs - Change a relative (ego-centric) vector
     *            into an absolute one.
     */
    Vec2 EgoToAbs(Vec2 EgoPos)
    {
        Vec2 AbsPosition = new Vec2(EgoPos.x, EgoPos.y);
        AbsPosition.add(CurMyPos);
        return AbsPosition;
    }

    boolean DefendingEast()
    {
        if (CurOurGoal.x < 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * BetweenGoal - returns true iff we are
     *              standing between the opponent and her goal
     */
    boolean BetweenGoal(Vec2 Opp, Vec2 Goal)
    {// returns true if robul is standing between opp and her goal
        Vec2 OpptoGoal = new Vec2(Goal.x, Goal.y);
        OpptoGoal.sub(Opp);
        Vec2 OpptoMe = new Vec2(CurMyPos.x, CurMyPos.y);
        OpptoMe.sub(Opp);
        // Angles are compared without wrapping, so directions close to plus and minus PI differ by
        // nearly 2PI here and never count as between.
        if (Math.abs(OpptoGoal.t - OpptoMe.t) < BETWEEN_GOAL_ANGLE)
        {
            return true;
        }
        return false;
    }


    boolean BallInOwnZone()
    {
        if (CurOurGoal.x * CurBallPos.x > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    boolean ClosestTo(Vec2 Me, Vec2 SpotAbs)
    { // "me" and "spotabs" are in absolute coordinates

        Vec2 temp = new Vec2(Me.x, Me.y);
        temp.sub(SpotAbs);
        double MyDist = temp.r;
        for (int i = 0; i < CurTeammates.length; i++)
        {
            temp = new Vec2(CurTeammates[i].x, CurTeammates[i].y);
            // Each teammate vector gets Me added before the distance check; a teammate at distance
            // equal to ours also makes this return false.
            temp.add(Me);
            temp.sub(SpotAbs);
            double TheirDist = temp.r;
            if (TheirDist <= MyDist)
            {
                return false;
            }
        }
        return true;

    }


    /**
     * get_behind: gets the desired heading and speed to move to the back of an object, i.e. away from another
     * 	param point: coordinates of object to go behind, given in ego
     * 	param orient: object to stay behind, given in ego
     * 	param move: output variable for desired heading and speed, returned in ego
     */
    private void get_behind(Vec2 point, Vec2 orient, Vec2 move)
    {
        Vec2 behind_point = new Vec2(0., 0.);
        double behind = 0;
        double point_side = 0;

        // get direction from orient to point
        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point);

        // set a fixed distance behind the point
        behind_point.setr(-0.108);

        // if behind point is to the side, make it behind
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        point_side = Math.sin(Math.abs(point.t - behind_point.t));

        if (behind > 0)
        {
            if (point_side > 0)
            {
                behind_point.sett(behind_point.t + PI / 2); // move the point to the side
            }
            else
            {
                behind_point.sett(behind_point.t - PI / 2); // move the point to the other side
            }
        }

        move.sett(point.t);
        move.setr(point.r);
        move.add(behind_point);
        move.setr(1); // set speed
    }


    /**
     * behind_point: checks if the point lies within PI/10 of the direction of orient
     * 	param point: coordinates of point
     * 	param orient: theta describing direction
     */
    private boolean behind_point(Vec2 point, Vec2 orient)
    {
        if (Math.abs(point.t - orient.t) < PI / 10)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * avoidcollision: modifies move to avoid robuls
     * 	param move: suggested heading and speed to avoid, returned in ego
     */
    private void avoidcollision(Vec2 move)
    {
// Detectar los objetos cercanos
        Vec2 closest_team;
        Vec2 closest_opp;
        Vec2 closest_ball;
        closest_team = closest_to(ME, CurTeammates);
        closest_opp = closest_to(ME, CurOpponents);
        // closest_ball is computed but the decision below only reacts to teammates and opponents.
        closest_ball = closest_to(CurBallPosEgo, CurTeammates);

        // Teammates closer than 0.084 are checked first, so an opponent at the same range is
        // ignored; the move points straight away from the obstacle.
        if (closest_team.r < 0.08399999999999999)
        {
            move.setx(-closest_team.x);
            move.sety(-closest_team.y);
            move.setr(1);
        }
        else if (closest_opp.r < 0.08399999999999999)
        {
            move.setx(-closest_opp.x);
            move.sety(-closest_opp.y);
            move.setr(1);
        }
    }

    /**
     * closest_to: returns the object out of a set that is closest to a point (in ego)
     * 	param point: object to compare with all objects in set, given in ego
     * 	param objects: array of objects to check, given in ego
     */
    private Vec2 closest_to(Vec2 point, Vec2 objects[])
    {

        // With an empty array the loop never runs and (0, 0) is returned, which the caller treats
        // as an object at distance 0.
        double dist = 9999;
        Vec2 result = new Vec2(0, 0);
        Vec2 temp = new Vec2(0, 0);
        for (int i = 0; i < objects.length; i++)
        {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if (temp.r < dist)
            {
                // The returned reference is the array element itself, so callers must not modify
                // it.
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }
}
