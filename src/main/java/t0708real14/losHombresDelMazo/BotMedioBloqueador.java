/*
 * Labels the bot "MedioBloqueador" and delegates each step to medioBloqueador.
 */
package t0708real14.losHombresDelMazo;

public class BotMedioBloqueador extends StateBot{
	
	public BotMedioBloqueador(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("MedioBloqueador");
		medioBloqueador();		
	}
	
}
