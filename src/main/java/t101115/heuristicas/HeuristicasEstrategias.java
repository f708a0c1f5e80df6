package t101115.heuristicas;

import teams.rolebased.WorldAPI;

/**
 *Las heuristicas de las estrategias son funciones dadas un situacion;
 *nos indicaran si la estrategia es buena o mala en ese momento
 *
 */
public class HeuristicasEstrategias {

	/**
	 * La heuristica del contraataque: de momento siempre vale 0
	 * @return el realce del contraataque
	 */
	public static double heuristicaContraataque(WorldAPI w){
		return 0;
	}
	
	/**
	 * 
	 * Valoramos positivamente cuando metemos gol y vamos ganando (o empatando) y
	 * ademas cuando faltan pocos segundos y vamos ganando. Es decir asi lo 
	 * realzamos o damos más posibilidades de ser elegida 
	 *
	 */
	public static double heuristicaDefensivo(WorldAPI w){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		int resul = Math.abs(miGol - suGol);
		
		double tiempoRestante = w.getMatchRemainingTime();
		
		// A getJustScored value of 1 is our goal; the attacking heuristics test -1 for a goal
		// against us. The first two terms exclude each other, and so do the two late-match terms.
		if(w.getJustScored()==1&&w.getMyScore()>w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		if(w.getJustScored()==1&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.3;
		// 2*10000 is the late-match threshold. It is compared directly with getMatchRemainingTime,
		// so it must use the same units.
		if(tiempoRestante<2*10000&&w.getMyScore()>w.getOpponentScore()&&resul==1)
			valorHeuristica = valorHeuristica + 0.5;
		if(tiempoRestante<2*10000&&w.getMyScore()>w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica +0.7;
		
		// Halving keeps this score on the same scale as the other strategy scores. Example: we
		// just scored to lead 2-0 with 15000 left, giving (0.5+0.7)/2 = 0.6, the maximum this
		// method can return.
		return valorHeuristica/2;
	}
	
	/**
	 * El defensivo poderoso: es aquella situacion que se da cuando vamos ganando por mucho y es el final,
	 * En este caso realzaremos bastante esta estrategia
	 * @return su realce
	 */
	public static double heuristicaUltraDefensivo(WorldAPI w){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		int resul = Math.abs(miGol - suGol);
		
		double tiempoRestante = w.getMatchRemainingTime();
		
		if(w.getJustScored()==1&&w.getMyScore()>w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.3;
		if(w.getJustScored()==1&&w.getMyScore()==w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica + 0.7;
		if(tiempoRestante<2*10000&&w.getMyScore()>w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica + 1.0;
		
		// Example: leading 3-1 with 10000 left and a goal just scored gives (0.3+1.0)/2 = 0.65.
		return valorHeuristica/2;
	}
	
	/**
	 *La heuristica normal: es la situación de empate, 
	 * y se realza algo mas cuando queda poco tiempo y seguimos empatados
	 * @return el realce
	 */
	public static double heuristicaNormal(WorldAPI w){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		int resul = Math.abs(miGol - suGol);
		
		double tiempoRestante = w.getMatchRemainingTime();
		
		if(w.getJustScored()==1&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		if(w.getJustScored()==-1&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		if(w.getJustScored()==0&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		if(tiempoRestante<2*10000&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		
		// The three getJustScored branches are exclusive, so a tie adds 0.5 only once. A tie late
		// in the match scores (0.5+0.5)/2 = 0.5, a tie earlier scores 0.25, and any other score
		// line scores 0.
		return valorHeuristica/2;
	}
		
	/**
	 * Vale 1 si llevamos mas de 30 segundos con la estrategia ofensiva
	 * y seguimos perdiendo; en otro caso 0
	 * @return el realce
	 */
	public static double heuristicaOfensivoV2(WorldAPI w, double tiempoEstrategiaOfensivo,double tiempoActual){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		
		// Both time arguments must use the same units as the 30000 offset. Unlike the other
		// strategies, the result is exactly 1 or 0 and is not halved.
		if(tiempoEstrategiaOfensivo + 30000 < tiempoActual&&suGol>miGol)
			return 1;
		
		return 0;
	}
	
	/**
	 * Valoramos positivamente cuando nos meten gol y vamos perdiendo (o empatando) y
	 * ademas cuando faltan pocos segundos y vamos perdiendo
	 * @return el realce
	 */
	public static double heuristicaOfensivo(WorldAPI w){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		int resul = Math.abs(miGol - suGol);
		
		double tiempoRestante = w.getMatchRemainingTime();
		
		if(w.getJustScored()==-1&&w.getMyScore()<w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.5;
		if(w.getJustScored()==-1&&w.getMyScore()==w.getOpponentScore())
			valorHeuristica = valorHeuristica + 0.3;
		if(tiempoRestante<2*10000&&w.getMyScore()<w.getOpponentScore()&&resul==1)
			valorHeuristica = valorHeuristica + 0.5;
		if(tiempoRestante<2*10000&&w.getMyScore()<w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica + 0.7;
		
		// Example: conceding to trail 0-2 with 15000 left gives (0.5+0.7)/2 = 0.6.
		return valorHeuristica/2;
	}

/**
	 * Cuando desesperemos entraremos en esta estrategia: si quedan menos de 20s y vamos perdiendo,
	 * o si nos marcan y perdemos por mas de un gol.
	 * Si perdemos por mas de un gol al final se realza al maximo
	 * @return el realce
	 */
	public static double heuristicaUltraOfensivo(WorldAPI w){
		
		double valorHeuristica = 0.0;
		
		int miGol = w.getMyScore();
		int suGol = w.getOpponentScore();
		int resul = Math.abs(miGol - suGol);
		
		double tiempoRestante = w.getMatchRemainingTime();		
		
		if(w.getJustScored()==-1&&w.getMyScore()<w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica + 0.5;
		if(tiempoRestante<2*10000&&w.getMyScore()<w.getOpponentScore()&&resul==1)
			valorHeuristica = valorHeuristica + 0.5;
		if(tiempoRestante<2*10000&&w.getMyScore()<w.getOpponentScore()&&resul>1)
			valorHeuristica = valorHeuristica + 1;
		
		// Example: conceding to trail 1-3 near the end gives (0.5+1)/2 = 0.75. Trailing by one
		// late in the match gives only 0.25.
		return valorHeuristica/2;
	}

	
	
}
