/*
 * Labels the bot "PorteroVertical" and delegates each step to porteroFijo.
 */
package t0708real14.losHombresDelMazo;

public class BotPorteroVertical extends StateBot{
	
	public BotPorteroVertical(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("PorteroVertical");
		porteroFijo();
	
	}
	
}
