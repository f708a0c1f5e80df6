/*
 * Stand-in for jcolibri.cbrcore.CBRCase of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a query with a solution. Equality is identity.
 */
package jcolibri.cbrcore;

public class CBRCase extends CBRQuery {
	private CaseComponent solution;

	public CBRCase() {
	}

	public CaseComponent getSolution() {
		return solution;
	}

	public void setSolution(CaseComponent solution) {
		this.solution = solution;
	}
}
