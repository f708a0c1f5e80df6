/*
 * Defensive state that plays as a forward while holding the ball and otherwise marks or defends.
 */
package t0708real14.losHombresDelMazo;

public class BotDefensaElSucio extends StateBot{
	
	public BotDefensaElSucio(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("BotDefensaElSucio");
		if(tengoPelota())
			delantero();
		else
			sucio();
	}
	
	private void sucio(){
		if(tienenPelotaAmigos()){
			// When teammates hold the ball, set mover toward the opponent nearest the ball at full
			// speed.
			coach.mover.sett(coach.masCercaPelotaContrario.t);
			coach.mover.setr(1.0);
		}	
		else
			defensaFerreo();
		
		// Applies mover from either branch as heading and speed, then avoids teammates.
		coach.getBot().setSteerHeading(coach.tiempo_actual, coach.mover.t);
		coach.getBot().setSpeed(coach.tiempo_actual, coach.mover.r);
		avoidcollision(coach.masCercaEquipo);
	}
}
