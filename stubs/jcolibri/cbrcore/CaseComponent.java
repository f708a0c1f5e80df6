/*
 * Stand-in for jcolibri.cbrcore.CaseComponent of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a bean that is the description or solution of a case. The id attribute is never resolved.
 */
package jcolibri.cbrcore;

public interface CaseComponent {
	Attribute getIdAttribute();
}
