/*
 * Every step drives the robot at full speed along the x axis, heading π when getSIDE() is 1 and 0
 * otherwise.
 */
package t0708real00;

public class AAAHuidizo2 extends AAAEstado{
	public AAAHuidizo2(AAARobot r){
		super(r);
	}
	public int takeStep(long curr_time) {
		if(owner.getSIDE() == 1){
			abstract_robot.setSteerHeading(curr_time, Math.PI);
		} else {
			abstract_robot.setSteerHeading(curr_time, 0);
		}
		abstract_robot.setSpeed(curr_time, 1);
		return 0;
	}
	public void transiciones(){
		
	}
}
