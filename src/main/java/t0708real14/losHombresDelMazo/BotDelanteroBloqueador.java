/*
 * Labels the bot "Delantero Bloqueador" and delegates every step to delanteroBloqueador.
 */
package t0708real14.losHombresDelMazo;

public class BotDelanteroBloqueador extends StateBot{
	
	public BotDelanteroBloqueador(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("Delantero Bloqueador");
		delanteroBloqueador();		
	}
	
}
