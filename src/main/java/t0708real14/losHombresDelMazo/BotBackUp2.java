/*
 * Labels the bot "BackUp2" and delegates each step to the inherited backup2.
 */
package t0708real14.losHombresDelMazo;

public class BotBackUp2 extends StateBot{
	
	public BotBackUp2(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("BackUp2");
		backup2();
	}
}
