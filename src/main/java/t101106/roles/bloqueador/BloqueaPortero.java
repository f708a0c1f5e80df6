/*
 * Each update makes the player block the opposing goalkeeper, and nothing ever moves this state
 * elsewhere.
 */
package t101106.roles.bloqueador;

import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

public class BloqueaPortero implements State
{

	private static final String name = "BloqueaPortero";

	public BloqueaPortero()
	{
	}

	public void update(WorldAPI wapi, StateContext stcontext)
	{
		wapi.blockGoalKeeper();
	}

	@Override
	public String getName()
	{
		return name;
	}

}
