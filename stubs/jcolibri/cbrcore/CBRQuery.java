/*
 * Stand-in for jcolibri.cbrcore.CBRQuery of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a query holds the description to compare with the cases.
 */
package jcolibri.cbrcore;

public class CBRQuery {
	private CaseComponent description;

	public CBRQuery() {
	}

	public CaseComponent getDescription() {
		return description;
	}

	public void setDescription(CaseComponent description) {
		this.description = description;
	}
}
