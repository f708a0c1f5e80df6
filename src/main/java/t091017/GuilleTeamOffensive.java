package t091017;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.CommunicationException;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Picks a role on every step from the distances of teammates to both goals, then a sub-state, and
 * sets heading, speed and kick.
 */
public class GuilleTeamOffensive extends ControlSystemSS {

	
    //Soccer states
    final int GK = 0;
    final int GK_Waiting = 1;
    final int GK_Active = 2;
    final int GK_OutOfPlace = 3;
	final int DF = 4;
	final int DF_Waiting = 5;
	final int DF_Active = 6;
	final int DF_OutOfPlace = 7;
	final int DMF = 8;
	final int DMF_Defending = 9;
	final int DMF_Waiting = 10;
	final int DMF_Dribbling = 11;
	final int MF = 12;
	final int MF_Supporting = 13;
	final int MF_Dribbling = 14;
	final int MF_Defending = 15;
	final int MF_Passing = 16;
	final int FW = 17;
	final int FW_Waiting = 18;
	final int FW_Active = 19;
	
	// Empties the message queue and gives back the last message, or null if there was none.
	
	private StringMessage receiveMessages(Vec2[] teammates,CircularBufferEnumeration mis_entrada) {
		StringMessage mis=null;
		while (mis_entrada.hasMoreElements()){
			mis = (StringMessage) mis_entrada.nextElement();
		}
		return mis;
	}
	
	private void sendMessage(Vec2[] teammates,int numero,String message) {
		StringMessage mis=new StringMessage();
        // The sender field holds the player number minus one.
        mis.sender=numero-1;
        mis.val=message;
        if(teammates.length>=0){
        	for(int i=0;i<=teammates.length;i++){
        		try {
        		abstract_robot.unicast(i,mis);	
        		}
        		catch (CommunicationException e) {
        		System.out.println(e);
        		}
        	}
       	}
	}


	/**
	 * side 1 means facing the range (pi/2, 3pi/2), that is towards negative x; otherwise facing
	 * towards positive x. Angles in [0, 2pi) are assumed.
	 */
	private boolean isLookingFront(double angle,int side){
		if (side == 1){
			if (angle < 3*(Math.PI/2) && angle > Math.PI/2){
				return true;
			}else{
				return false;
			}
		}else{
			if (angle < Math.PI/2 && angle > 0.0 || angle > 3*(Math.PI/2) && angle < 2*Math.PI ){
				return true;
			}else{
				return false;
			} 
		}
	}
    
	private double distance(Vec2 spot1,Vec2 spot2){
		//this function will return the distance between spot1 and spot2
		
		return Math.sqrt((spot2.x-spot1.x)*(spot2.x-spot1.x)+(spot2.y-spot1.y)*(spot2.y-spot1.y));//trigonometric module
		
	}


	public void Configure() {
        // override variables
	}

	public int TakeStep() {
        // this is the main routine
        // returns 0
		
        long curr_time = abstract_robot.getTime();
        Vec2 ball = abstract_robot.getBall(curr_time);
        Vec2 ourgoal = abstract_robot.getOurGoal(curr_time);
        Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);
        Vec2 myposition = abstract_robot.getPosition(curr_time);
        Vec2[] teammates = abstract_robot.getTeammates(curr_time);
        int numero = abstract_robot.getPlayerNumber(curr_time);
        //These are some attributes

        double radius = .06;
        int side=0;
        
		// Our goal at negative x gives side -1; it multiplies x offsets so one formula serves both
		// halves of the field.
		if (abstract_robot.getOurGoal(curr_time).x < 0.0){
			side = -1;
		} else {
			side = 1;
		}

		//ROLES. This part of code chooses one of the roles or nothing attending to the possitions of my teammates and the enemy

        int state=-1;
        double distanceToOurGoal=Double.MAX_VALUE;
        double minimumDistanceToOurGoal=Double.MAX_VALUE;
        double secondDistanceToOurGoal=Double.MAX_VALUE;
        double distanceToTheirGoal=Double.MAX_VALUE;
        double minimumDistanceToTheirGoal=Double.MAX_VALUE;
        double secondDistanceToTheirGoal=Double.MAX_VALUE;

        // Tracks the smallest and second smallest teammate distance to each goal; ties do not
        // replace the running minimum.
        for(int i=0;i<teammates.length;i++){
    		Vec2 playerDistanceToOurGoal=new Vec2(ourgoal);
    		Vec2 playerDistanceToTheirGoal=new Vec2(theirgoal);
    		playerDistanceToOurGoal.sub(teammates[i]);
    		playerDistanceToTheirGoal.sub(teammates[i]);
    		distanceToOurGoal=playerDistanceToOurGoal.r;
    		distanceToTheirGoal=playerDistanceToTheirGoal.r;
    		if (distanceToOurGoal<minimumDistanceToOurGoal){
    			secondDistanceToOurGoal=minimumDistanceToOurGoal;
    			minimumDistanceToOurGoal=distanceToOurGoal;
    		} else if (distanceToOurGoal<secondDistanceToOurGoal){
    			secondDistanceToOurGoal=distanceToOurGoal;
    		};
        	if (distanceToTheirGoal<minimumDistanceToTheirGoal){
    			secondDistanceToTheirGoal=minimumDistanceToTheirGoal;
        		minimumDistanceToTheirGoal=distanceToTheirGoal;

        	} else if (distanceToTheirGoal<secondDistanceToTheirGoal){
        		secondDistanceToTheirGoal=distanceToTheirGoal;
        	};	
        };
        //Here it is considered the main position
        if(ourgoal.r<minimumDistanceToOurGoal){
        	distanceToOurGoal=ourgoal.r;
        	abstract_robot.setDisplayString("GK");
        	state=GK;
        }else if(theirgoal.r<=minimumDistanceToTheirGoal){
        	distanceToTheirGoal=theirgoal.r;
        	abstract_robot.setDisplayString("FW");
        	state=FW;
        }else if(theirgoal.r<=secondDistanceToTheirGoal){
        	abstract_robot.setDisplayString("MF");
        	state=MF;
        }else if(ourgoal.r<=secondDistanceToOurGoal){
        	abstract_robot.setDisplayString("DF");
        	state=DF;
        }else {
        	abstract_robot.setDisplayString("DMF");
        	state=DMF;
        };

    		//THIS PART OF THE CODE WILL CALCULATE THE POSSITIONS BASED ON THE PROPOSED ROLES(roles)
    		//These vectors contain spots for support or attack, in cartesian or polar form.
        	Vec2 GKSpot = new Vec2(0.0,0.0);
        	Vec2 DFSpot = new Vec2(0.0,0.0);
        	Vec2 DribblingSpot = new Vec2(0.0,0.0);
        	Vec2 DMFBackSpot = new Vec2(0.0,0.0);
        	Vec2 DMFForwardSpot = new Vec2(0.0,0.0);
        	Vec2 MFForwardSpot = new Vec2(0.0,0.0);
        	Vec2 MFWaitingSpot = new Vec2(0.0,0.0);
        	Vec2 FWWaitingSpot = new Vec2(0.0,0.0);
        	
        	double x = ourgoal.x-ball.x;
        	double y = ball.y-ourgoal.y;
        	double l = Math.sqrt(x*x+y*y);
        	// The asin of y/l gives an angle in [-pi/2, pi/2]; side sets the x direction. A ball
        	// lying on our goal gives l = 0 and NaN.
        	double alpha = Math.asin(y/l);
        	
            // Point up to 0.25 from our goal towards the ball, capped at l. For example, l = 1 and
            // alpha = 0 gives x = goal.x - side*0.25.
            GKSpot.setx(ourgoal.x-side*(Math.min(0.25, l))*Math.cos(alpha));
            GKSpot.sety(ourgoal.y+(Math.min(0.25, l))*Math.sin(alpha));
            DFSpot.setx(ourgoal.x-side*(Math.min(0.75, l))*Math.cos(alpha));
            DFSpot.sety(ourgoal.y+(Math.min(0.75, l))*Math.sin(alpha));
            DMFBackSpot.setx(ourgoal.x-side*(Math.min(.95, l))*Math.cos(alpha));
            DMFBackSpot.sety(ourgoal.y+(Math.min(0.95, l))*Math.sin(alpha));
            DMFForwardSpot.setx(ourgoal.x-side*1.25*Math.cos(alpha));
            DMFForwardSpot.sety(ourgoal.y+1.25*Math.sin(alpha));
            // A point 0.9 away, at the ball angle turned by pi/6, then by a further 0.1 towards
            // the opponents' goal side.
            DribblingSpot.setr(.9);
            if (ball.y < 0.0){
            	DribblingSpot.sett(ball.t+side*Math.PI/6);
            } else {
        		DribblingSpot.sett(ball.t-side*Math.PI/6);
            }
        	if (theirgoal.y < 0.0){
        		DribblingSpot.sett(DribblingSpot.t+side*0.1);
        	} else {
        		DribblingSpot.sett(DribblingSpot.t-side*0.1);
        	};
            MFForwardSpot.setx(DribblingSpot.x-side*.2);
            if (ball.r > 0.5){
            	MFForwardSpot.sety(theirgoal.y);
            } else {
            	MFForwardSpot.sety(-DribblingSpot.y);
            }
            // Only the angle is set, with a length of 0.
            FWWaitingSpot.sett(ourgoal.t); //this may be used states FW_Waiting
            MFWaitingSpot.sety(-FWWaitingSpot.y);
            MFWaitingSpot.setx((theirgoal.x-ourgoal.x)-side*.3);
            
			//_GK is the first group of states to check. Here code will check the possible states
			if (state == GK) {
				
				// Later checks overwrite this default; Active wins over OutOfPlace because it is
				// checked last.
				state = GK_Waiting; //Default. It does nothing except guard in a random point
				
				if(GKSpot.r > .05){
					state = GK_OutOfPlace;
				};//we aren´t in front the goal or far away from goal (actually in center)
				
				// Requires the ball near us and on the negative-side x half relative to our side.
				if(GKSpot.r <= .25 && ball.r < 0.4 && ball.x*side < 0.0){
					state = GK_Active;
				};//we are in position to shoot the ball
				
				//State selection
				if(state == GK_Waiting) {//Default state. It does nothing
					abstract_robot.setDisplayString("GK_Waiting");
					abstract_robot.setSteerHeading(curr_time, ball.t);
					abstract_robot.setSpeed(curr_time, .0);
				} else if (state == GK_Active){//Rotate() and shoot
					abstract_robot.setDisplayString("GK_Active");
					abstract_robot.setSteerHeading(curr_time, ball.t);
					abstract_robot.setSpeed(curr_time, 1.0);
		
					if (abstract_robot.canKick(curr_time) && isLookingFront(abstract_robot.getSteerHeading(curr_time),side)){
						abstract_robot.kick(curr_time);				
					};
				} else if (state == GK_OutOfPlace){//Go to place.
						abstract_robot.setDisplayString("GK_OutOfPlace");
						abstract_robot.setSteerHeading(curr_time, GKSpot.t);
						abstract_robot.setSpeed(curr_time, .5);
				}
			}
			
			//DF
			if (state == DF) {
				state =  DF_Waiting; //Default. It does nothing except guard in a random point
				
					//We are out of place. Go to georeferenced point.
				if(DFSpot.r > .05) state = DF_OutOfPlace;
				
				//We are in position. Locate ball, rotate and shoot.
				if(DFSpot.r <= .25 && ball.r < .30 && ourgoal.r < distance(ball,ourgoal)) {
					state = DF_Active;
					
					//if ball close and i´m closer to ball than mygoal.SHOOT! to fw.
					
				}

				
				//State selection
				if (state == DF_Waiting) {
					abstract_robot.setDisplayString("DF_Waiting");
					abstract_robot.setSteerHeading(curr_time, ball.t);
					abstract_robot.setSpeed(curr_time, .0);
				}
				if (state == DF_Active) {
					abstract_robot.setDisplayString("DF_Active");
					abstract_robot.setSteerHeading(curr_time, ball.t);
					abstract_robot.setSpeed(curr_time, 1.0);
					if (abstract_robot.canKick(curr_time) && isLookingFront(abstract_robot.getSteerHeading(curr_time),side)) {
						abstract_robot.kick(curr_time);
					}
				}
				
				if (state == DF_OutOfPlace) {
					abstract_robot.setDisplayString("DF_OutOfPlace");
					abstract_robot.setSteerHeading(curr_time, DFSpot.t);
					
					if(DFSpot.r > 0.1){
						abstract_robot.setSpeed(curr_time, 1.0);
					} else {
						abstract_robot.setSpeed(curr_time, 0.7);
					}
					if(ball.x*side > 0.0 && ball.r < .1) {
						abstract_robot.setSpeed(curr_time, 0.0);
					}
				}
			}

			//DMF
			if (state == DMF){		    		    	

				// Exact equality of the distances rarely holds for floating point values.
				if (abstract_robot.canKick(curr_time) || ball.r < 0.1 || distance(ball, theirgoal) == distance(ball, ourgoal)){ //this means we have the ball or it is near us
					state = DMF_Dribbling;
				} else if (ball.x*side > -.5) { //were ball is in our field or near it
					state = DMF_Defending;
				} else { //ball out of our field. Only go to forward point and wait.
			    	state = DMF_Waiting;
				}
				
				if(state == DMF_Defending) {
					abstract_robot.setDisplayString("DMF_Defending");
					abstract_robot.setSteerHeading(curr_time, DMFBackSpot.t);
					abstract_robot.setSpeed(curr_time, 0.9);
				}				
				if (state == DMF_Waiting){
					abstract_robot.setDisplayString("DMF_Waiting");
					if (DMFForwardSpot.r > .1){
		    			abstract_robot.setSteerHeading(curr_time, DMFForwardSpot.t);
		    			abstract_robot.setSpeed(curr_time, .9);
					} else {
						abstract_robot.setSteerHeading(curr_time, ball.t);
			    		abstract_robot.setSpeed(curr_time, .0);
					}
				}
				if(state == DMF_Dribbling){
					abstract_robot.setDisplayString("DMF_Dribbling");
					abstract_robot.setSteerHeading(curr_time, DribblingSpot.t);
					abstract_robot.setSpeed(curr_time, 1.0);
				}					

				
			}
		    //MF en el caso ofensivo de que tenga posesion de la pelota el movimiento va ser dependiendo de la
		    //poscision de los fw, lo cual me obliga a generar varios estados dentro de este
		    if (state == MF){    
		    	//Si no tengo mensajes que me obliguen a apoyar al fw (es decir, no tengo pelota),
		    	//me muevo por el campo. Mi 1º regla es que si tengo pelota la mueva y si no apoye(para muchos simbolico)
		    	CircularBufferEnumeration mis_entrada=abstract_robot.getReceiveChannel();
				StringMessage message=receiveMessages(teammates,mis_entrada);//UN MEDIO PUEDE ESTAR RECIBIENDO DEL OTRO MEDIO
		    	if (abstract_robot.canKick(curr_time) || ball.r < 0.1){//this means we have the ball
		    		if (isLookingFront(abstract_robot.getSteerHeading(curr_time),side)){
		    			if (ourgoal.r > (3*theirgoal.r) && (myposition.y>0.4 || myposition.y<-0.4)){
		    				state=MF_Passing;
		    			}else{
		    				state=MF_Dribbling;
		    			};
		    		} else {
		    			state = MF_Defending;
		    		}
		    	} else {
		    		state = MF_Defending;
		    	}
		    	if (message != null){
		    		if ((Long.valueOf(message.val.substring(18))<=(curr_time+10)) && Long.valueOf(message.val.substring(18))>=(curr_time-10))
		    			state = MF_Supporting;
		    	}
		    	
		    	//el comportamiento del MF se ve descrito por sus variables esatdo. Todos tiene en común los estados 
		    	//de defensa y ataque
		    	
		    	if (state == MF_Defending){
		    		abstract_robot.setDisplayString("MF_Defending");
		    		if (distance(ball, theirgoal)<2*(distance(ball, ourgoal))){
		    		abstract_robot.setSteerHeading(curr_time, DribblingSpot.t);
		    	  	abstract_robot.setSpeed(curr_time, 1.0);
		    		}else{
			    	abstract_robot.setSteerHeading(curr_time, MFWaitingSpot.t);
			    	abstract_robot.setSpeed(curr_time, .9);
			    	abstract_robot.setDisplayString("MF_Waiting");
		    		};
		    	};
		    	if (state==MF_Dribbling){
		    		abstract_robot.setDisplayString("MF_Dribbling");
		    		abstract_robot.setSteerHeading(curr_time, DribblingSpot.t);
		    		abstract_robot.setSpeed(curr_time, 1.0);
		    	};
		    	
		    	//a partir de aquí le lugar a estados ofensivos, además de tener en cuenta los mensajes
		    	
		    	if (state==MF_Passing){//este estado me hace avanzar a pactar por el centro para pasar el balon al fw
    		  	// The label shown reads FW_Passing even though the state is MF_Passing.
    		  	abstract_robot.setDisplayString("FW_Passing");
		    	abstract_robot.setSteerHeading(curr_time, DribblingSpot.t);
        	  	abstract_robot.setSpeed(curr_time, .9);

        	  	if (abstract_robot.canKick(curr_time)){
        	  		abstract_robot.kick(curr_time);
        	    }
		    	};
		    	if (state == MF_Supporting){
		    		abstract_robot.setDisplayString("MF_Supporting");
		    		if (MFForwardSpot.r > .1){
		    			abstract_robot.setSteerHeading(curr_time, MFForwardSpot.t);
		    			abstract_robot.setSpeed(curr_time, .9);
		    		}else{
		    			abstract_robot.setSteerHeading(curr_time, ball.t);
		    			abstract_robot.setSpeed(curr_time, .0);
		    		}
		    	}

		    	
		    }
        
		    //Aquí empieza el razonamiento sobre la FW. El FW es el elemento clave para el ataque, arriesgando y jugando con la posición del balón.
		    //no es nada prudente.
		   	if (state == FW){
		   		// Sino tenemos el balon y la pelota no es nuestra significa que la tiene el enemigo
		   		if (distance(ball, theirgoal) <= distance(ball,ourgoal) || ball.x*side < 0.0){
				state = FW_Active;
				} else {
				state = FW_Waiting;
				} 
				if (state == FW_Active) {
							abstract_robot.setDisplayString("FW_Active");
							abstract_robot.setSteerHeading(curr_time, DribblingSpot.t);
 	                        abstract_robot.setSpeed(curr_time, 1.0);
		                    if (ball.r < .1) { //Send message everytime i have the ball
		                    	if (isLookingFront(abstract_robot.getSteerHeading(curr_time),side)){
		                        	// Goes out to every teammate and is read by midfielders as a
		                        	// support signal.
		                        	sendMessage(teammates,numero,"I've got the ball "+curr_time);
		                        }
		                    }
		                    if (abstract_robot.canKick(curr_time) && isLookingFront(abstract_robot.getSteerHeading(curr_time),side)) {
		                    	abstract_robot.setDisplayString("FW_Going to shoot");
		                    	if (theirgoal.r < 1.0 && abstract_robot.canKick(curr_time)){
								abstract_robot.kick(curr_time);
								System.out.println("I SHOT!");
		                       	} 
		                    }
						}
				if (state == FW_Waiting){
					abstract_robot.setDisplayString("FW_Waiting");
					// Moves to the waiting spot only when it is no more than 1 unit farther from
					// their goal than from ours; otherwise it stops.
					if (theirgoal.r-1<=ourgoal.r){
						abstract_robot.setSteerHeading(curr_time, FWWaitingSpot.t);
						abstract_robot.setSpeed(curr_time, .9);
					} else{
						abstract_robot.setSpeed(curr_time, 0.0);
					}
				}
			}
        //returns 0 if everything is OK
		return 0;
	}

}
//PREGUNTAR EN TODOS LOS CASOS SI CONTRINCANTES ROBA EL BALON
