/*
 * Drives a small-size soccer robot through a Clay behaviour graph. configure first runs
 * entrenamiento, a scripted learner exercise that prints progress and may end the process. It then
 * wires sensor nodes into weighted blends of avoidance, attraction and swirl vectors, chosen by an
 * integer state built from the behind-ball test. takeStep evaluates the stored steering, kick and
 * state nodes each cycle at one shared timestamp, so configure must run before the first takeStep.
 * Player 0 gets a different pair of blends from every other player.
 */
package t070815.CSchemaTeam;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.clay.NodeBoolean;
import EDU.gatech.cc.is.clay.NodeInt;
import EDU.gatech.cc.is.clay.NodeVec2;
import EDU.gatech.cc.is.clay.NodeVec2Array;
import EDU.gatech.cc.is.clay.b_CanKick_r;
import EDU.gatech.cc.is.clay.i_Merge_ba;
import EDU.gatech.cc.is.clay.v_Average_vv;
import EDU.gatech.cc.is.clay.v_Avoid_va;
import EDU.gatech.cc.is.clay.v_Ball_r;
import EDU.gatech.cc.is.clay.v_LinearAttraction_v;
import EDU.gatech.cc.is.clay.v_OurGoal_r;
import EDU.gatech.cc.is.clay.v_Select_vai;
import EDU.gatech.cc.is.clay.v_StaticWeightedSum_va;
import EDU.gatech.cc.is.clay.v_SweetSpot_r;
import EDU.gatech.cc.is.clay.v_Swirl_vv;
import EDU.gatech.cc.is.clay.v_TheirGoal_r;
import EDU.gatech.cc.is.clay.va_Opponents_r;
import EDU.gatech.cc.is.clay.va_Teammates_r;
import EDU.gatech.cc.is.learning.i_AverageLearner_id;
import EDU.gatech.cc.is.util.Vec2;

public class CSchemaTeam extends ControlSystemSS {
/** Enable debugging. */
public static final boolean DEBUG = false;

/**
 * Root of the steering graph, set at the end of configure; takeStep reads a heading and magnitude
 * from it.
 */
private NodeVec2 steering_configuration;
/**
 * Kick decision node; takeStep kicks on any cycle where it yields true.
 */
private NodeBoolean kick_configuration;
/**
 * The same node STEERING selects on, kept so takeStep can label the robot with the current state.
 */
private NodeInt state_monitor;  

	/**
	 * Runs a fixed script against a learner with 2 states and 3 actions. For each state it
	 * penalises every answer with reward -1.0 until the learner returns action 1, then until it
	 * returns 2. Next, for 1000 steps, it rewards one chosen action and penalises the rest, then
	 * ends the trial with a matching reward. Each search is capped; hitting the cap prints Failed
	 * and calls System.exit(1), stopping the whole program. The learner is local, so nothing it
	 * learns reaches the steering graph.
	 */
	public void entrenamiento()
	{
	int action;
	int steps;

	/* New learner with 2 states and 3 actions. */
	i_AverageLearner_id learner = new i_AverageLearner_id(2,3);

	// Turn on logging.
	learner.loggingOn();

	// Set policy file name.
	learner.setPolicyFileName("policy.lst");

	// initTrial returns the first action for state 0, which seeds the loop tests below.
	action = learner.initTrial(0);

	System.out.println("-----------------");
	System.out.println("Trying to learn action 1 in state 0");
	System.out.println("The initial policy is:\n"+learner.toString());

	steps=0;
	while (action!=1) {
	action = learner.query(0,-1.0);
	// With the pre-increment the loop breaks once steps reaches 1001, and the check below passes
	// only when the target action came within 999 queries.
	if (++steps>1000) break;
	}

	System.out.println("The final policy is:\n" + learner.toString());

	if (steps<1000) {
	System.out.println("Done in "+steps+" steps.");
	System.out.println("Passed.");
	} else {
	System.out.println("Failed.");
	System.exit(1);
	}

	System.out.println("-----------------");
	System.out.println("Trying to learn action 2 in state 0");
	System.out.println("The initial policy is:\n"+learner.toString());

	steps=0;
	while (action!=2) {
	action = learner.query(0,-1.0);
	if (++steps>1000) break;
	}

	System.out.println("The final policy is:\n" + learner.toString());

	if (steps<1000) {
	System.out.println("Done in "+steps+" steps.");
	System.out.println("Passed.");
	} else {
	System.out.println("Failed.");
	System.exit(1);
	} 

	/* We've learned both of the actions. Now we want to force it
	* to stick with the first action and reinforce it some.
	*/
	System.out.println("-----------------");
	System.out.println("Now reinforcing action 0 for 1000 steps");
	System.out.println("The initial policy is:\n"+learner.toString());

	// Action 0 earns +1.0 while any other action earns -1.0, pushing the learner back toward 0.
	for (steps=0;steps<1000;steps++) {
	if (action==0) {
		action = learner.query(0,1.0);
	} else {
		action = learner.query(0,-1.0);
	}
	}  

	// The trial's closing reward depends only on the last action returned.
	if (action==0) learner.endTrial(1.0,1.0);
	else learner.endTrial(-1.0,-1.0); 

	System.out.println("The final policy is:\n"+learner.toString());

	System.out.println("-----------------");
	System.out.println("Passed all tests.");

	// Starts a second trial in state 1 on the same learner, so the state 0 policy is still held.
	action = learner.initTrial(1);

	System.out.println("-----------------");
	System.out.println("Trying to learn action 1 in state 1");
	System.out.println("The initial policy is:\n"+learner.toString());

	steps=0;
	while (action!=1) {
	action = learner.query(1,-1.0);
	if (++steps>1000) break;
	}

	System.out.println("The final policy is:\n" + learner.toString());

	if (steps<1000) {
	System.out.println("Done in "+steps+" steps.");
	System.out.println("Passed.");
	} else {
	System.out.println("Failed.");
	System.exit(1);
	}

	System.out.println("-----------------");
	System.out.println("Trying to learn action 2 in state 1");
	System.out.println("The initial policy is:\n"+learner.toString());

	steps=0;
	while (action!=2) {
	action = learner.query(1,-1.0);
	if (++steps>1000) break;
	}

	System.out.println("The final policy is:\n" + learner.toString());

	if (steps<1000) {
	System.out.println("Done in "+steps+" steps.");
	System.out.println("Passed.");
	} else {
	System.out.println("Failed.");
	System.exit(1);
	} 

	/* We've learned both of the actions. Now we want to force it
	* to stick with action 1 and reinforce it some.
	*/
	System.out.println("-----------------");
	System.out.println("Now reinforcing action 0 for 1000 steps");
	System.out.println("The initial policy is:\n"+learner.toString());

	// Same reinforcement as for state 0, but here the rewarded action is 1.
	for (steps=0;steps<1000;steps++) {
	if (action==1) {
		action = learner.query(1,1.0);
	} else {
		action = learner.query(1,-1.0);
	}
	}  

	if (action==1) learner.endTrial(1.0,1.0);
	else learner.endTrial(-1.0,-1.0); 

	System.out.println("The final policy is:\n"+learner.toString());

	System.out.println("-----------------");
	System.out.println("Passed all tests."); 
	
	}

	public void configure() { 
	abstract_robot.setObstacleMaxRange(3.0);	
	
	// Runs before any node is built, so configure waits through up to several thousand learner
	// queries and can end the process.
	entrenamiento();

	NodeVec2Array PS_TEAMMATES = new va_Teammates_r(abstract_robot);
	NodeVec2Array PS_OPPONENTS = new va_Opponents_r(abstract_robot);

	NodeVec2 PS_BALL = new v_Ball_r(abstract_robot);

	NodeVec2 PS_SWEET_SPOT = new v_SweetSpot_r(abstract_robot);

	NodeVec2 PS_OUR_GOAL = new v_OurGoal_r(abstract_robot);
	NodeVec2 PS_THEIR_GOAL = new v_TheirGoal_r(abstract_robot);

	NodeVec2 PS_NEXT_OPPONENT = new v_Contrario_Cercano(abstract_robot);

            
	NodeVec2 PS_HALFWAY = new v_Average_vv(PS_OUR_GOAL,PS_BALL);
	NodeVec2 PS_CENTER = new v_Average_vv(PS_OUR_GOAL,PS_THEIR_GOAL); 

	NodeBoolean PF_BEHIND_BALL = new b_BehindBall_r(abstract_robot);
	NodeBoolean PF_CAN_KICK = new b_CanKick_r(abstract_robot);

	// The state integer comes from this merge of the behind-ball test alone; the same object feeds
	// STEERING and the display in takeStep.
	i_Merge_ba STATE = new i_Merge_ba();
	STATE.embedded[0] = PF_BEHIND_BALL;
	state_monitor = STATE;

	//First we have a basic obstacle-avoidance rule (behavior).	                
	v_Avoid_va avoid_teammates = 
	    new v_Avoid_va( 1.0, 0.060000 + 0.100000, PS_TEAMMATES ); 
	// avoid_teammates gets 0.06 + 0.10 = 0.16 as its second argument, and this node gets 0.06 -
	// 0.01 = 0.05.
	v_Avoid_va avoid_opponents = 
	    new v_Avoid_va( 0.2, 0.060000 - 0.010000, PS_OPPONENTS );

		//Then a bunch of simple attraction and swirls:
	v_LinearAttraction_v attract_ball =
	    new v_LinearAttraction_v( 0.0, 0.0, PS_BALL );	                

	// Built on PS_NEXT_OPPONENT from v_Contrario_Cercano; only the blend for players other than 0
	// uses it.
	v_LinearAttraction_v attract_next_opponent =
	    new v_LinearAttraction_v( 0.000000, 0.000000, PS_NEXT_OPPONENT );	                

	v_LinearAttraction_v attract_sweet_spot =
	    new v_LinearAttraction_v( 0.000000, 0.000000, PS_SWEET_SPOT );

	v_LinearAttraction_v attract_their_goal = 
	    new v_LinearAttraction_v( 0.300000, 0.200000, PS_THEIR_GOAL );

	v_LinearAttraction_v attract_our_goal = 
	    new v_LinearAttraction_v( 0.000000, 0.000000, PS_OUR_GOAL );
		
	v_LinearAttraction_v attract_center = 
	    new v_LinearAttraction_v( 0.000000, 0.000000, PS_CENTER );
		
	v_LinearAttraction_v attract_halfway = 
	    new v_LinearAttraction_v( 0.000000, 0.000000, PS_HALFWAY );

	v_Swirl_vv swirl_ball_halfway = 
	    new v_Swirl_vv( 0.5, 0.000000, PS_BALL,
			    PS_HALFWAY );

	v_LinearAttraction_v attract_our_goal_strong = 
	    new v_LinearAttraction_v( 0.300000, 0.200000, PS_OUR_GOAL );


	// Finally we blend all of these behaviors together.
	v_StaticWeightedSum_va AS_MOVE_TO_BALL = new v_StaticWeightedSum_va();
	// Each blend pairs weights[i] with embedded[i] at the same index, so both arrays must be
	// filled together.
	AS_MOVE_TO_BALL.weights[0] = 0.800000;
	AS_MOVE_TO_BALL.embedded[0] = avoid_teammates;

	AS_MOVE_TO_BALL.weights[1] = 1.000000;
	AS_MOVE_TO_BALL.embedded[1] = attract_sweet_spot;


	v_StaticWeightedSum_va AS_GET_BEHIND_BALL = new v_StaticWeightedSum_va();
	AS_GET_BEHIND_BALL.weights[0] = 0.800000;
	AS_GET_BEHIND_BALL.embedded[0] = avoid_teammates;

	AS_GET_BEHIND_BALL.weights[1] = 0.600000;
	AS_GET_BEHIND_BALL.embedded[1] = swirl_ball_halfway;

	AS_GET_BEHIND_BALL.weights[2] = 1.000000;
	AS_GET_BEHIND_BALL.embedded[2] = attract_halfway;


	// Like AS_GET_BEHIND_BALL, but with a lighter swirl (0.4 instead of 0.6) and an extra 0.8 pull
	// from attract_next_opponent.
	v_StaticWeightedSum_va AS_GET_BEHIND_BALL_ALT = new v_StaticWeightedSum_va();
	AS_GET_BEHIND_BALL_ALT.weights[0] = 0.8;
	AS_GET_BEHIND_BALL_ALT.embedded[0] = avoid_teammates;

	AS_GET_BEHIND_BALL_ALT.weights[1] = 0.400000;
	AS_GET_BEHIND_BALL_ALT.embedded[1] = swirl_ball_halfway;

	AS_GET_BEHIND_BALL_ALT.weights[2] = 1.000000;
	AS_GET_BEHIND_BALL_ALT.embedded[2] = attract_halfway;

	AS_GET_BEHIND_BALL_ALT.weights[3] = 0.8;
	AS_GET_BEHIND_BALL_ALT.embedded[3] = attract_next_opponent;



	v_StaticWeightedSum_va AS_MOVE_TO_BACKFIELD = new v_StaticWeightedSum_va();
	AS_MOVE_TO_BACKFIELD.weights[0] = 1.000000;
	AS_MOVE_TO_BACKFIELD.embedded[0] = attract_ball;

	AS_MOVE_TO_BACKFIELD.weights[1] = 1.200000;
	// The 1.2 weight makes the pull toward our own goal outweigh the 1.0 ball attraction.
	AS_MOVE_TO_BACKFIELD.embedded[1] = attract_our_goal_strong;

	v_StaticWeightedSum_va AS_MOVE_TO_OPP_GOAL = new v_StaticWeightedSum_va();
	AS_MOVE_TO_OPP_GOAL.weights[0] = 1.000000;
	AS_MOVE_TO_OPP_GOAL.embedded[0] = attract_their_goal;

	AS_MOVE_TO_OPP_GOAL.weights[1] = 0.800000;
	AS_MOVE_TO_OPP_GOAL.embedded[1] = avoid_teammates;

	AS_MOVE_TO_OPP_GOAL.weights[2] = 0.600000;
	AS_MOVE_TO_OPP_GOAL.embedded[2] = swirl_ball_halfway;

	AS_MOVE_TO_OPP_GOAL.weights[3] = 0.500000;
	AS_MOVE_TO_OPP_GOAL.embedded[3] = attract_sweet_spot;

	//Now that we have all of this richness, we wrap a state around it.
	v_Select_vai STEERING = new v_Select_vai(STATE);
	       
	// The same player test recurs in takeStep; slot 0 serves state 0 and slot 1 serves state 1,
	// matching the labels shown there.
	if(abstract_robot.getPlayerNumber(-1) == 0) {                
	STEERING.embedded[0] = AS_GET_BEHIND_BALL;
	STEERING.embedded[1] = AS_MOVE_TO_BACKFIELD;
	}   else{
	STEERING.embedded[0] = AS_GET_BEHIND_BALL_ALT;
	STEERING.embedded[1] = AS_MOVE_TO_OPP_GOAL;
	} 


	// Assigned last; takeStep reads these fields, so it relies on configure having finished.
	steering_configuration = STEERING;
	kick_configuration = PF_CAN_KICK;
	}


	public int takeStep()
	{
	// One timestamp is shared by every Value call in this step, so nodes that cache by time
	// compute once per step.
	long curr_time = abstract_robot.getTime();

	if(steering_configuration == null){
	System.out.println("it is null");
	}
	Vec2 result = steering_configuration.Value(curr_time);
	// Magnitude is capped at 1.0 and then reduced by 0.2 for speed: r=1.5 gives 1.0 and speed 0.8,
	// while r=0.3 gives speed 0.1.
	if(result.r > 1.0) result.setr(1.0);
	boolean kick_result = kick_configuration.Value(curr_time);
	abstract_robot.setSteerHeading(curr_time,result.t);
	abstract_robot.setSpeed(curr_time, result.r - 0.200000);
	if(kick_result) abstract_robot.kick(curr_time);

	// If the steering graph already evaluated the behind-ball test at this time, that node's
	// timestamp cache returns the same answer here.
	int state = state_monitor.Value(curr_time);
	String msg = "??";
	// Labels combine the state with whether this is player 0, mirroring the blend chosen in
	// configure; any other state keeps "??".
	if(state == 0 && abstract_robot.getPlayerNumber(-1) == 0){
	msg = "get behind ball";
	}
	else if(state == 1 && abstract_robot.getPlayerNumber(-1) == 0){
	msg = "move to backfield";
	}
	else if(state == 0 && abstract_robot.getPlayerNumber(-1) != 0){
	msg = "get behind ball1";
	}
	else if(state == 1 && abstract_robot.getPlayerNumber(-1) != 0){
	msg = "move to ball&opp-goal";
	} 

	abstract_robot.setDisplayString(msg); 
	return 0;
	}



}
