/*
 * Labels the bot "Medio" and delegates each step to Medio.
 */
package t0708real14.losHombresDelMazo;

public class BotMedio extends StateBot{
	
	public BotMedio(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("Medio");
		Medio();		
	}
	
}
