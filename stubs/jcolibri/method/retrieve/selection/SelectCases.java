/*
 * Stand-in for jcolibri.method.retrieve.selection.SelectCases of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * keeps the k most similar results, best first (equal scores keep their order).
 */
package jcolibri.method.retrieve.selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import jcolibri.method.retrieve.RetrievalResult;

public class SelectCases {
	public static Collection<RetrievalResult> selectTopKRR(Collection<RetrievalResult> cases, int k) {
		List<RetrievalResult> sorted = new ArrayList<RetrievalResult>(cases);
		sorted.sort(Comparator.comparingDouble(RetrievalResult::getEval).reversed());
		return new ArrayList<RetrievalResult>(sorted.subList(0, Math.min(k, sorted.size())));
	}
}
