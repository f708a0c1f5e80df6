/*
 * Stand-in for jcolibri.cbraplications.StandardCBRApplication of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the four steps a CBR application runs; the callers drive them themselves.
 */
package jcolibri.cbraplications;

import jcolibri.cbrcore.CBRCaseBase;
import jcolibri.cbrcore.CBRQuery;
import jcolibri.exception.ExecutionException;

public interface StandardCBRApplication {
	void configure() throws ExecutionException;

	CBRCaseBase preCycle() throws ExecutionException;

	void cycle(CBRQuery query) throws ExecutionException;

	void postCycle() throws ExecutionException;
}
