/*
 * Assembles the role-based team: getRoles supplies five Role objects and getTeamManager supplies
 * an Entrenador.
 */
package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class MyTeam extends RoleBasedTeam
{
	private long tiempoDeJuego;

	private long dorsal;
	private double direccion;


	private Vec2 balon;
	private Vec2 miPorteria;
	private Vec2 suPorteria;

	private Vec2[] companeros;
	private Vec2[] contrarios;
	private Vec2 compMasCercano;
	private Vec2 contMasCercano;
	private Vec2 MasCercanoAlBalon;
	private Vec2 moverseA;
	private  boolean dispara;
	private static int LADO;

	private static final Vec2 YO = new Vec2(0,0);

	private final double RADIO_ROBOT = 0.06;

	private static final boolean DEBUG = false;

	public MyTeam(){

	}

	protected Role[] getRoles()
	{
		// Each call builds new role objects, so their estado fields start at 0.
		Role[] roles = {
				new Portero(),				
				new Defensa1(),
				new Defensa2(),	
				new Delantero1(),
				new Delantero2(),
		};
		return roles;
	}

	protected TeamManager getTeamManager()
	{
		return new Entrenador();
	}

}
