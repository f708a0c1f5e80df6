/*
 * Stand-in for jcolibri.casebase.CachedLinealCaseBase of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the same in-memory linear case base; it never writes back on its own.
 */
package jcolibri.casebase;

public class CachedLinealCaseBase extends LinealCaseBase {
	public CachedLinealCaseBase() {
	}
}
