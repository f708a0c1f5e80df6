/*
 * Stand-in for jcolibri.extensions.classification.ClassificationSolution of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a solution that is a class label.
 */
package jcolibri.extensions.classification;

import jcolibri.cbrcore.CaseComponent;

public interface ClassificationSolution extends CaseComponent {
	Object getClassification();
}
