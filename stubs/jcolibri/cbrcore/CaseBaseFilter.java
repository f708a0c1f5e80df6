/*
 * Stand-in for jcolibri.cbrcore.CaseBaseFilter of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * only a parameter type for the callers.
 */
package jcolibri.cbrcore;

public interface CaseBaseFilter {
}
