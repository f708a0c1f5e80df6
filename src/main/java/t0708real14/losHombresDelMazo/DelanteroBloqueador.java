package t0708real14.losHombresDelMazo;

/**
 * Blocking forward state that shows "DelanteroBloqueador" and runs the same routine as
 * BotDelanteroBloqueador.
 */
public class DelanteroBloqueador extends StateBot{
	
	public DelanteroBloqueador(){
	}
	
	public void takeStep(){
		coach.getBot().setDisplayString("DelanteroBloqueador");
		delanteroBloqueador();		
	}
	
}
