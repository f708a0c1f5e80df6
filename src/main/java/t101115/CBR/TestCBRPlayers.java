/*
 * Predicts a match strategy by nearest-neighbour retrieval over cases loaded through jCOLIBRI's
 * plain-text connector. obtenerEstrategiaCBR runs the standard phases in order. configure creates
 * the connector and an empty linear case base, and preCycle loads the cases into that base. cycle
 * then scores the query against every case, keeps the top three and copies the best case's
 * solution onto the query, with its similarity recorded as precision.
 */
package t101115.CBR;

import java.util.ArrayList;
import java.util.Collection;

import jcolibri.casebase.LinealCaseBase;
import jcolibri.cbraplications.StandardCBRApplication;
import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CBRCaseBase;
import jcolibri.cbrcore.CBRQuery;
import jcolibri.cbrcore.Connector;
import jcolibri.connector.PlainTextConnector;
import jcolibri.exception.ExecutionException;
import jcolibri.method.retrieve.NNretrieval.NNConfig;
import jcolibri.method.retrieve.NNretrieval.NNScoringMethod;
import jcolibri.method.retrieve.NNretrieval.similarity.global.Average;
import jcolibri.method.retrieve.NNretrieval.similarity.local.Equal;
import jcolibri.method.retrieve.NNretrieval.similarity.local.Interval;
import jcolibri.method.retrieve.RetrievalResult;
import jcolibri.method.retrieve.selection.SelectCases;
import jcolibri.util.FileIO;

public class TestCBRPlayers implements StandardCBRApplication 
{

	Connector _connector;
	CBRCaseBase _caseBase;
	
	String estrategiaResultado;
	Double valoracionResultado;
	Double confianza;
	/**
	 * Holds the ranked results (at most three) from the most recent cycle call.
	 */
	Collection<RetrievalResult> nns;

	public void configure() throws ExecutionException 
	{		
		try
		{
			_connector = new PlainTextConnector();
			// The mapping file is found with FileIO.findFile, and any failure while loading it is
			// wrapped in an ExecutionException.
			_connector.initFromXMLfile(FileIO.findFile("casos.xml"));
						
			_caseBase = new LinealCaseBase();
		} 
		catch (Exception e)
		{
			throw new ExecutionException(e);
		}		
	}
	
	public CBRCaseBase preCycle() throws ExecutionException 
	{
		// This needs configure to run first, because both fields stay null until then.
		_caseBase.init(_connector);
		_caseBase.getCases();
		
		return _caseBase;
	}
	
	public void cycle(CBRQuery query) throws ExecutionException {				
		// Configuracion de la función de similitud:
		NNConfig simConfig = new NNConfig();
		// Average combines the local similarities using the weights below, which add up to 1.0
		// (0.3+0.05+0.3+0.15+0.05+0.15).
		simConfig.setDescriptionSimFunction(new Average());
		//GENERALIZAR VALORES DE LOS INTERVALOS FIJOS
		simConfig.addMapping(new Attribute("estrategiaActual", GameDescription.class), new Equal());
		simConfig.setWeight(new Attribute("estrategiaActual",GameDescription.class), 0.3);	
			
		// Interval(99) scores 1 - |a-b|/99, so a possession of 60 against 40 gives about 0.80.
		simConfig.addMapping(new Attribute("posesion", GameDescription.class), new Interval(99));
		simConfig.setWeight(new Attribute("posesion",GameDescription.class), 0.05);

		// With a range of 3, goal differences of +1 and -1 score 1 - 2/3, which is about 0.33.
		simConfig.addMapping(new Attribute("diferenciaDeGoles", GameDescription.class), new Interval(3));
		simConfig.setWeight(new Attribute("diferenciaDeGoles",GameDescription.class), 0.3);
		
		// All three time attributes share the range 200000, so a gap of 50000 scores 0.75.
		simConfig.addMapping(new Attribute("tiempoRestante", GameDescription.class), new Interval(200000));	
		simConfig.setWeight(new Attribute("tiempoRestante",GameDescription.class), 0.15);	
			
		simConfig.addMapping(new Attribute("tiempoTotal", GameDescription.class), new Interval(200000));	
		simConfig.setWeight(new Attribute("tiempoTotal",GameDescription.class), 0.05);

		simConfig.addMapping(new Attribute("tiempoUltimoCambioEstrategia", GameDescription.class), new Interval(200000));	
		simConfig.setWeight(new Attribute("tiempoUltimoCambioEstrategia",GameDescription.class), 0.15);
		
	   // Ejecución del topK:
	   Collection<RetrievalResult> eval = NNScoringMethod.evaluateSimilarity(_caseBase.getCases(), query, simConfig);

	   // Only the three best-scoring cases are kept. If the case base is empty, both
	   // iterator().next() calls below throw NoSuchElementException.
	   eval = SelectCases.selectTopKRR(eval, 3);
	   this.nns = eval;
	   
	   java.util.Collection<CBRCase> casos = new java.util.ArrayList<CBRCase>();
	   for (RetrievalResult nse : eval)
	   {		   
		   casos.add(nse.get_case());			   
	   }
	   
	   // The first retrieved case is taken as the closest match, and its solution object is what
	   // gets attached to the query.
	   GameSolution r = (GameSolution)casos.iterator().next().getSolution();
	   
	   // Se pone la precision del resultado seleccionado
	   double precision = eval.iterator().next().getEval();
	   // The precision is the winning case's global similarity, so it lies between 0 and 1 when
	   // every local score does.
	   r.setPrecision(precision);
	   
	   // Hay que volver a meter la solucion en el caso que se pasó por referencia a éste método
	   ((CBRCase)query).setSolution(r);
	}

	/**
	 * There is nothing to release.
	 */
	public void postCycle() throws ExecutionException {
	}
		
	/**
	 * Every call rebuilds the connector and reloads every case before retrieving. It changes the
	 * given case in place by setting its solution, and it returns null if any phase throws
	 * ExecutionException.
	 */
	public String obtenerEstrategiaCBR(CBRCase partidoApredecir)
	{
		try
		{
			configure();
			System.out.println("Prediccion: parte 1/4 COMPLETADA");
			preCycle();
			System.out.println("Prediccion: parte 2/4 COMPLETADA");
			cycle(partidoApredecir);
			System.out.println("Prediccion: parte 3/4 COMPLETADA");
			postCycle();
			System.out.println("Prediccion: parte 4/4 COMPLETADA");
			
			// Devuelve la mejor estrategia según el partido que se acaba de analizar
			return ((GameSolution)partidoApredecir.getSolution()).getEstrategia();
		}
		catch (ExecutionException e) 
		{
			e.printStackTrace();
			return null;
		}
	}

	public String getEstrategiaResultado() {
		return estrategiaResultado;
	}

	public Double getValoracionResultado() {
		return valoracionResultado;
	}

	public Double getConfianza() {
		return confianza;
	}

	public void set_connector(Connector _connector) {
		this._connector = _connector;
	}

	public void set_caseBase(CBRCaseBase _caseBase) {
		this._caseBase = _caseBase;
	}

	public void setEstrategiaResultado(String estrategiaResultado) {
		this.estrategiaResultado = estrategiaResultado;
	}

	public void setValoracionResultado(Double valoracionResultado) {
		this.valoracionResultado = valoracionResultado;
	}
	
	public void setConfianza(Double confianza) {
		this.confianza = confianza;
	}
	
	
}
