/*
 * Stand-in for jcolibri.cbrcore.CBRCaseBase of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the cases in memory, loaded once from a connector.
 */
package jcolibri.cbrcore;

import java.util.Collection;

public interface CBRCaseBase {
	/** Loads every case the connector holds; nothing is written back. */
	void init(Connector connector);

	/** The case base's own list (the same object on every call): changes to it stay. */
	Collection<CBRCase> getCases();
}
