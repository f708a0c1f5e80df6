/*
 * Defensive state that attacks with delantero while holding the ball, otherwise runs
 * defensaFerreo.
 */
package t0708real14.losHombresDelMazo;

public class BotDefensaFerreo extends StateBot{
	
	public BotDefensaFerreo(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("BotDefensaFerreo");
		if(tengoPelota())
			delantero();
		else
			defensaFerreo();
	}
	
	
}
