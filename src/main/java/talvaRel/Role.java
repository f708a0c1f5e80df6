/*
 * Abstract behaviour for one robot; setRobot must supply the SocSmall handle before configure and
 * takeStep run.
 */
package talvaRel;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public abstract class Role
{
	protected SocSmall abstract_robot;
	
	public abstract void configure ();	
	public abstract int takeStep();		
	
	public void setRobot (SocSmall abstract_robot)
	{
		this.abstract_robot = abstract_robot;
	}
}
