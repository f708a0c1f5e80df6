/*
 * Stand-in for jcolibri.casebase.LinealCaseBase of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a list of cases in load order, searched linearly.
 */
package jcolibri.casebase;

import java.util.ArrayList;
import java.util.Collection;

import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CBRCaseBase;
import jcolibri.cbrcore.Connector;

public class LinealCaseBase implements CBRCaseBase {
	private final ArrayList<CBRCase> cases = new ArrayList<CBRCase>();

	public LinealCaseBase() {
	}

	public void init(Connector connector) {
		cases.clear();
		Collection<CBRCase> all = connector.retrieveAllCases();
		if (all != null)
			cases.addAll(all);
	}

	public Collection<CBRCase> getCases() {
		return cases;
	}
}
