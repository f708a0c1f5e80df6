/*
 * Labels the bot "Delantero" and delegates each step to delantero.
 */
package t0708real14.losHombresDelMazo;

public class BotDelantero extends StateBot{
	
	public BotDelantero(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("Delantero");
		delantero();		
	}
	
}
