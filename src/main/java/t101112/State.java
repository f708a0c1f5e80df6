/*
 * Contract for one behavior: a per-step action and the name it reports.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public interface State {	
	public int takeStep(WorldAPI worldAPI, Role rol, String anterior);
	public String dameEstado();
}
