/*
 * Base role: init binds the robot each step, and takeStep does nothing.
 */
package t0708real08;

public class Estado
{

	protected LeachUtd robot;

	public int takeStep()
	{
		return (0);
	}
	
	public void init(LeachUtd rob)
	{
		robot = rob;
	}
}
