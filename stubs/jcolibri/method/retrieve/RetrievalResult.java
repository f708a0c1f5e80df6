/*
 * Stand-in for jcolibri.method.retrieve.RetrievalResult of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a stored case (the object itself) with its similarity to the query.
 */
package jcolibri.method.retrieve;

import jcolibri.cbrcore.CBRCase;

public class RetrievalResult {
	private final CBRCase _case;
	private final double eval;

	public RetrievalResult(CBRCase _case, double eval) {
		this._case = _case;
		this.eval = eval;
	}

	public CBRCase get_case() {
		return _case;
	}

	public double getEval() {
		return eval;
	}

	public String toString() {
		return eval + " " + _case;
	}
}
