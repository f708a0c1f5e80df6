/*
 * Role contract: actuar writes one step's movement and kick settings into the controller.
 */
package t0708real11;

public interface Rol {

	public void actuar(MuchachadaTeam equipo);

}
