/*
 * Labels the bot "GoToBall" and delegates each step to goToBall.
 */
package t0708real14.losHombresDelMazo;

public class BotGoToBall extends StateBot{
	
	public BotGoToBall(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("GoToBall");
		goToBall();
	}
}
