/*
 * Stand-in for jcolibri.connector.TypeAdaptor of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * an attribute type that reads itself from its text form (and writes itself with toString).
 */
package jcolibri.connector;

public interface TypeAdaptor {
	void fromString(String content) throws Exception;
}
