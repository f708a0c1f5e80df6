/*
 * Stand-in for jcolibri.cbrcore.Connector of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * reads and writes the cases of a case base from some storage.
 */
package jcolibri.cbrcore;

import java.net.URL;
import java.util.Collection;

import jcolibri.exception.InitializingException;

public interface Connector {
	void initFromXMLfile(URL file) throws InitializingException;

	Collection<CBRCase> retrieveAllCases();

	Collection<CBRCase> retrieveSomeCases(CaseBaseFilter filter);

	void storeCases(Collection<CBRCase> cases);

	void deleteCases(Collection<CBRCase> cases);

	void close();
}
