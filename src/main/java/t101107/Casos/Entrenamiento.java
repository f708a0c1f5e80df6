/*
 * Runs nearest-neighbour retrieval over the bot cases with jCOLIBRI. configure must run first to
 * create the connector and an in-memory case base. preCycle then loads every case from the file.
 * cycle scores a query against those cases and keeps the best solution only when it is similar
 * enough; the result is read afterwards through getSolReal.
 */
package t101107.Casos;

import java.util.Collection;
import java.util.Iterator;

import jcolibri.casebase.CachedLinealCaseBase;
import jcolibri.cbraplications.StandardCBRApplication;
import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CBRCaseBase;
import jcolibri.cbrcore.CBRQuery;
import jcolibri.exception.ExecutionException;
import jcolibri.method.retrieve.NNretrieval.NNConfig;
import jcolibri.method.retrieve.NNretrieval.NNScoringMethod;
import jcolibri.method.retrieve.NNretrieval.similarity.global.Average;
import jcolibri.method.retrieve.NNretrieval.similarity.local.Equal;
import jcolibri.method.retrieve.NNretrieval.similarity.local.Interval;
import jcolibri.method.retrieve.RetrievalResult;
import jcolibri.method.retrieve.selection.SelectCases;

/**
 * This class is the where the jCOLIBRI cycle is defined
 */
public class Entrenamiento implements StandardCBRApplication {

     /**
      * Both fields stay null until configure runs, so every other method needs configure called
      * first.
      */
     ConnectorBots _connector;
     CBRCaseBase _caseBase;
     /**
      * Stays null until a match passes the threshold; a later cycle with no good match leaves the
      * previous solution in place.
      */
     BotSolution solReal;

     public Collection<CBRCase> getCasos(){
          return _caseBase.getCases();
     }

	 public void guardarCasos( Collection<CBRCase> cases ){
		 _connector.storeCases( cases );
	 }

     /**
      * Configure the connector
      */
     public void configure() throws ExecutionException {
          try{
               _connector = new ConnectorBots();
               _caseBase = new CachedLinealCaseBase();
          } catch (Exception e){
        	  	System.out.println("Error en configure");
               throw new ExecutionException(e);
          }
     }

     /**
      * Initializes the case base from the connector and returns it
      */
     public CBRCaseBase preCycle() throws ExecutionException {
          // init makes the case base pull all cases through the connector's retrieveAllCases.
          _caseBase.init(_connector);
          return _caseBase;
     }

     /**
      * Retrieves the most similar case to the query and, if its
      * similarity is above 0.75, keeps its solution in <code>solReal</code>.
      */
     public void cycle(CBRQuery query) throws ExecutionException {
          //Perform the NN using k=1:
    	 NNConfig knnConfig = new NNConfig(); 
    	 // Preparar la funcion de similaridad global
    	 knnConfig.setDescriptionSimFunction(new Average());
    	    
    	 // marcadores
    	 Attribute golesFavor = new Attribute("golesFavor", BotsDescription.class);
    	 // Attribute names must match the BotsDescription fields; Equal gives 1 only for identical
    	 // goal counts and 0 otherwise.
    	 knnConfig.addMapping(golesFavor, new Equal());
    	 knnConfig.setWeight(golesFavor, 10.0);
    	 
    	 Attribute golesContra = new Attribute("golesContra", BotsDescription.class);
    	 knnConfig.addMapping(golesContra, new Equal());
    	 knnConfig.setWeight(golesContra, 10.0);
    	 
    	 Attribute porcentajeJuego = new Attribute("porcentajeJuego", BotsDescription.class);
    	 // Interval(1.0) scores 1 minus the absolute difference, so 0.3 against 0.5 gives 0.8.
    	 knnConfig.addMapping(porcentajeJuego, new Interval(1.0));
    	 knnConfig.setWeight(porcentajeJuego, 57.5);
    	 
    	 // posicion balon
    	 Attribute posBalon = new Attribute("posBalon", BotsDescription.class);
    	 // Vec2Equal and EqualBot add up per-coordinate scores and divide by 10, so a perfect ball
    	 // match scores 0.2, while five identical opponents score 1.0.
    	 knnConfig.addMapping(posBalon, new Vec2Equal(5.0));
    	 knnConfig.setWeight(posBalon, 57.5);
    	 
    	 // posiciones de los compañeros
    	 Attribute posJugadores = new Attribute("posJugadores", BotsDescription.class);
    	 knnConfig.addMapping(posJugadores, new EqualBot(5.0));
    	 knnConfig.setWeight(posJugadores, 57.5);
    	 
    	 // posicion de los oponentes 
      Attribute posOponentes = new Attribute("posOponentes", BotsDescription.class);
      knnConfig.addMapping(posOponentes, new EqualBot(5.0));
      knnConfig.setWeight(posOponentes, 57.5);
      
      // lado
      Attribute side = new Attribute("side", BotsDescription.class);
      knnConfig.addMapping(side, new Equal());
      // The weights sum to 490, and side dominates them. If the side differs, the other attributes
      // can add at most 240/490 ≈ 0.49, so the 0.75 threshold below cannot be reached.
      knnConfig.setWeight(side, 250.0);
      
          Collection<RetrievalResult> res = NNScoringMethod.evaluateSimilarity(
                    _caseBase.getCases(), query, knnConfig);
          // Only the single best-scoring case is kept; an empty case base leaves the iterator
          // empty and solReal unchanged.
          res = SelectCases.selectTopKRR(res, 1);
          Iterator<RetrievalResult> it = res.iterator();
          if( it.hasNext() ){
        	  	RetrievalResult ret = it.next();
        	  	if( ret.getEval() > 0.75 )
        	  		solReal=(BotSolution)ret.get_case().getSolution();
          }
     }
     
     public void guardar( Collection<CBRCase> c ){
    	 _connector.storeCases(c);
     }

     /**
      * Closes the connector
      */
     public void postCycle() throws ExecutionException {
          // The connector's close does nothing, so this step leaves the stored file untouched.
          _connector.close();
     }

     
     public BotSolution getSolReal(){return solReal;}
     
     /**
      * Builds a query with only the goals and the play value set, then runs configure, preCycle
      * and cycle on a fresh Entrenamiento. The retrieved solution therefore lands in that local
      * object, not in this one, and any ExecutionException is dropped.
      */
     public void prueba(int gf, int gc, double t){
    	 	Entrenamiento test = new Entrenamiento();
    	 
	    	BotsDescription queryComponent = new BotsDescription();
			queryComponent.setGolesFavor( gf );
			queryComponent.setGolesContra( gc );
			queryComponent.setPorcentajeJuego( t );
					
			CBRQuery query = new CBRQuery();
			query.setDescription(queryComponent);
			
	          try {
				test.configure();
				test.preCycle();
		        test.cycle(query);
		          } catch (ExecutionException e) {
				}
     }

}
