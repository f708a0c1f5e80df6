package t101106.roles.apoyo;

import EDU.gatech.cc.is.util.Vec2;

import t101106.CCirculos;
import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;
import t101106.roles.delantero.DelanteroApoyo;
import t101106.roles.portero.EstadoInicialPortero;
import t101106.roles.portero.InicialPortero2;

import teams.rolebased.WorldAPI;

public class AlRescate implements State
{

	@Override
	public String getName()
	{
		return "alRescate";
	}

	private int goles;
	private Vec2 paloAlQueIr;
	private PeleTeamManager mister;
	private CCirculos cc;
	
	public AlRescate(int goles, Vec2 paloAlQueIr)
	{
		this.goles = goles;
		this.paloAlQueIr = paloAlQueIr;
		
		mister=null;
		cc = null;
	}

	@Override
	public void update(WorldAPI wapi, StateContext context)
	{
		if (cc == null)
		{
			cc = new CCirculos(wapi.getPlayerRadius());
		}
		cc.update(wapi);
		

		if (mister == null) mister=(PeleTeamManager)wapi.getTeamManager();
		
		// Se actualiza el numero de goles que se ha metido
		if (wapi.getOpponentScore()+wapi.getMyScore() != goles)
		{
		// Volvemos a jugar un partido, dejamos el rescate y cambiamos el modo;
			context.setState(new DelanteroApoyo());
			// This stores only the opponent score, not the total the check above compares against.
			goles = wapi.getOpponentScore();
			// El otro ya estaba cambiado;
			mister.setmodo2Porteros(false);
			return;
		}
		// checkear si tenemos el portero, comparando su posicion con la del palo al que
		// teniamos que ir;
		Vec2 paloEgo = new Vec2(paloAlQueIr.x-wapi.getPosition().x, paloAlQueIr.y-wapi.getPosition().y);
		
		// Arriving within two player radii of the post makes this player the second keeper and
		// resets the regular keeper.
		if (paloEgo.r < wapi.getPlayerRadius()*2)
		{
			// The new state receives the current combined score so it can detect the next goal.
			context.setState(new InicialPortero2(wapi.getOpponentScore()+wapi.getMyScore()));
			mister.setmodo2Porteros(true);
			mister.getPlayerByName("1Por").changeState(new EstadoInicialPortero());
		}
		else
		{
			double angulo = cc.cambiaAngulo(paloEgo.t);
			wapi.setSteerHeading(angulo);
			wapi.setSpeed(1.0);
		}
	}

}
