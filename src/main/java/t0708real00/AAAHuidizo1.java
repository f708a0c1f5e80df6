/*
 * Every step drives the robot at full speed along the x axis, heading 0 when getSIDE() is 1 and π
 * otherwise.
 */
package t0708real00;

public class AAAHuidizo1 extends AAAEstado{
	public AAAHuidizo1(AAARobot r){
		super(r);
	}
	public int takeStep(long curr_time) {
		if(owner.getSIDE() == 1){
			abstract_robot.setSteerHeading(curr_time, 0);
		} else {
			abstract_robot.setSteerHeading(curr_time, Math.PI);
		}
		abstract_robot.setSpeed(curr_time, 1);
		return 0;
	}
	public void transiciones(){
		
	}
}
