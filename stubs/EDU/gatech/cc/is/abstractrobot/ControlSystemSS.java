/*
 * Stand-in for the simulator library's ControlSystemSS (not the original): the base of every team's
 * robot controller. The host sets abstract_robot, calls Configure() once, TakeStep() every step and
 * trialEnd() at the end of the match. The upper-case hooks hand on to the lower-case ones, so
 * teams written with either spelling run.
 */
package EDU.gatech.cc.is.abstractrobot;

public abstract class ControlSystemSS {
	public static final int CSSTAT_OK = 0;

	protected SocSmall abstract_robot;

	public ControlSystemSS() {
	}

	/** Called by the host to put the controller on its robot before Configure. */
	public void init(SocSmall robot) {
		abstract_robot = robot;
	}

	public SocSmall getAbstractRobot() {
		return abstract_robot;
	}

	public void Configure() {
		configure();
	}

	public void configure() {
	}

	public int TakeStep() {
		return takeStep();
	}

	public int takeStep() {
		return CSSTAT_OK;
	}

	public void trialEnd() {
	}
}
