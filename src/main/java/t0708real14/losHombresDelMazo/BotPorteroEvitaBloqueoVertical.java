/*
 * Labels the bot "EvitaBloqueo Vertical" and delegates each step to porteroEvitaBloqueosVertical.
 */
package t0708real14.losHombresDelMazo;

public class BotPorteroEvitaBloqueoVertical extends StateBot{
	
	public BotPorteroEvitaBloqueoVertical(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("EvitaBloqueo Vertical");
		porteroEvitaBloqueosVertical();		
	}
	
}
