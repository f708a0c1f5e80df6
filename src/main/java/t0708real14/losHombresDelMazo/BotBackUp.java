/*
 * Labels the bot "BackUp" and runs the inherited backup step each tick.
 */
package t0708real14.losHombresDelMazo;

public class BotBackUp extends StateBot{
	
	public BotBackUp(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("BackUp");
		backup();
		coach.getBot().setDisplayString("BackUp");
	}
}
