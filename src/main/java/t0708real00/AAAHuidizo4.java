/*
 * Every step drives the robot at full speed along the y axis, heading π/2 when getSIDE() is 1 and
 * -π/2 otherwise.
 */
package t0708real00;

public class AAAHuidizo4 extends AAAEstado{
	public AAAHuidizo4(AAARobot r){
		super(r);
	}
	public int takeStep(long curr_time) {
		if(owner.getSIDE() == 1){
			abstract_robot.setSteerHeading(curr_time, Math.PI/2);
		} else {
			abstract_robot.setSteerHeading(curr_time, -Math.PI/2);
		}
		abstract_robot.setSpeed(curr_time, 1);
		return 0;
	}
	public void transiciones(){
		
	}
}
