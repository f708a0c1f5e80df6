/*
 * Stand-in for the simulator library's learner i_AverageLearner_id (not the original): learns, for
 * each of a fixed number of states, which of a fixed number of actions earns the best average
 * reward. Every reward goes to the last action handed out; in a state it picks an action it has
 * never tried there first, else the best average (ties broken at random, from a fixed seed).
 * With logging on it prints the start and end of each trial; the policy file, if named, is
 * written at the end of each trial.
 */
package EDU.gatech.cc.is.learning;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

public class i_AverageLearner_id {
	private final double[][] sum;
	private final int[][] count;
	private final Random random = new Random(1);
	private boolean logging;
	private String policyFile;
	private int lastState = -1, lastAction = -1;

	public i_AverageLearner_id(int numStates, int numActions) {
		sum = new double[numStates][numActions];
		count = new int[numStates][numActions];
	}

	public void loggingOn() {
		logging = true;
	}

	public void setPolicyFileName(String name) {
		policyFile = name;
	}

	public int initTrial(int state) {
		lastState = lastAction = -1;
		if (logging)
			System.out.println("i_AverageLearner_id: trial starts in state " + state);
		return choose(state);
	}

	public int query(int state, double reward) {
		reward(reward);
		return choose(state);
	}

	public void endTrial(double lastReward, double trialReward) {
		reward(lastReward);
		if (logging)
			System.out.println("i_AverageLearner_id: trial ends, reward " + trialReward);
		lastState = lastAction = -1;
		if (policyFile != null)
			try (FileWriter out = new FileWriter(policyFile)) {
				out.write(toString());
			} catch (IOException e) {
				System.out.println("i_AverageLearner_id: can't write " + policyFile + ": " + e);
			}
	}

	private void reward(double reward) {
		if (lastState < 0)
			return;
		sum[lastState][lastAction] += reward;
		count[lastState][lastAction]++;
	}

	private double average(int state, int action) {
		return sum[state][action] / count[state][action];
	}

	/** An action not yet tried in the state, else one of those with the best average. */
	private int choose(int state) {
		int best = -1, ties = 0;
		for (int a = 0; a < count[state].length; a++) {
			if (count[state][a] == 0) {
				best = a;
				break;
			}
			if (best < 0 || average(state, a) > average(state, best)) {
				best = a;
				ties = 1;
			} else if (average(state, a) == average(state, best) && random.nextInt(++ties) == 0)
				best = a;
		}
		lastState = state;
		lastAction = best;
		return best;
	}

	/** The policy: per state, the average reward and tries of each action and the best one. */
	public String toString() {
		StringBuilder s = new StringBuilder();
		for (int st = 0; st < sum.length; st++) {
			s.append("state ").append(st).append(':');
			int best = -1;
			for (int a = 0; a < sum[st].length; a++) {
				s.append(" a").append(a).append('=');
				if (count[st][a] == 0)
					s.append("untried");
				else {
					s.append(String.format("%.3f/%d", average(st, a), count[st][a]));
					if (best < 0 || average(st, a) > average(st, best))
						best = a;
				}
			}
			s.append(best < 0 ? " best none" : " best a" + best).append('\n');
		}
		return s.toString();
	}
}
