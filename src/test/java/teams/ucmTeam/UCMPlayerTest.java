/*
 * Plays two Probe teams against each other for 1000 time units, which the assertions put at 20
 * steps, and checks the framework against the log each coach keeps. The checks are: one coach per
 * side, stepped each step; onInit and onRelease only when a player's behaviour really changes; one
 * behaviour instance bound to each robot in turn; and a unicast message read only by its receiver,
 * in the step it is sent.
 */
package teams.ucmTeam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.MatchRun;

/** The framework's rules, played through the host with a team whose coach and behaviours keep a log. */
class UCMPlayerTest {
	/**
	 * Coaches in the order they were built; it is cleared before each match, so each test sees
	 * only the two from its own match.
	 */
	static final List<Coach> coaches = new ArrayList<Coach>();

	/**
	 * Adds each coach it builds to coaches, so the size check of 2 shows getTeamManager runs once
	 * per side.
	 */
	public static class Probe extends UCMPlayer {
		@Override
		protected TeamManager getTeamManager() {
			Coach c = new Coach();
			coaches.add(c);
			return c;
		}
	}

	/**
	 * Every step: player 1 runs "b" during steps 5..9 and "a" otherwise; player 2 is given "a" again;
	 * a message numbered with the step goes to player 3.
	 */
	static class Coach extends TeamManager {
		/**
		 * Counts onTakeStep calls; behaviours start each log line with it, so 0 marks what
		 * happened before the first coach step.
		 */
		int steps;
		final List<String> log = new ArrayList<String>();

		/**
		 * Finds which of the five players owns the given RobotAPI by identity; -1 if none, which
		 * would show in the log as player -1.
		 */
		int player(RobotAPI r) {
			for (int i = 0; i < 5; i++)
				if (_players[i].getRobotAPI() == r)
					return i;
			return -1;
		}

		@Override
		public int onConfigure() {
			return 0;
		}

		@Override
		public void onTakeStep() {
			steps++;
			// steps is already incremented here, so "b" runs during steps 5 to 9: the log shows
			// the switch at 5 and the switch back at 10.
			_players[1].setBehaviour(_behaviours[steps >= 5 && steps < 10 ? 1 : 0]);
			// Player 2 already has behaviour 0; the test expects no init or release from setting
			// it again.
			_players[2].setBehaviour(_behaviours[0]);
			Message m = new Message();
			m.setType(Message.Type.unicast);
			// The sender field carries the step number, so the receiver's read line tells which
			// step sent the message.
			m.setSender(steps);
			m.setReceiver(3);
			sendMessage(m);
		}

		@Override
		public Behaviour[] createBehaviours() {
			// Index 0 logs as "a" and index 1 as "b"; onTakeStep chooses between them by index.
			return new Behaviour[] { new Recorder(this, "a"), new Recorder(this, "b") };
		}

		@Override
		public Behaviour getDefaultBehaviour(int id) {
			return _behaviours[0];
		}
	}

	static class Recorder extends Behaviour {
		final Coach coach;
		final String name;

		Recorder(Coach coach, String name) {
			this.coach = coach;
			this.name = name;
		}

		@Override
		public int takeStep() {
			// One Recorder instance serves several players, so the player is looked up from the
			// robot it is bound to at this call.
			int me = coach.player(myRobotAPI);
			coach.log.add(coach.steps + " step " + me + " " + name);
			// Drains the queue and logs each sender, so a message read twice or late would show up
			// as an extra or misnumbered read line.
			while (!getPendingMessages().isEmpty())
				coach.log.add(coach.steps + " read " + me + " " + getPendingMessages().poll().getSender());
			return 0;
		}

		@Override
		public void onInit(RobotAPI r) {
			coach.log.add(coach.steps + " init " + coach.player(r) + " " + name);
		}

		@Override
		public void onRelease(RobotAPI r) {
			coach.log.add(coach.steps + " release " + coach.player(r) + " " + name);
		}

		@Override
		public void configure() {
		}

		@Override
		public void end() {
		}
	}

	@BeforeEach
	void play() throws Exception {
		coaches.clear();
		MatchRun.play(Probe.class.getName(), Probe.class.getName(), 1000);
	}

	@Test
	void eachSideHasOneCoachSteppedOncePerStep() {
		assertEquals(2, coaches.size());
		for (Coach c : coaches) {
			// 1000 time units give 20 coach steps.
			assertEquals(20, c.steps);
			for (int i = 0; i < 5; i++)
				assertSame(c, c._players[i].getRobotAPI().getTeamManager());
		}
		// The two coaches play on opposite field sides.
		assertNotEquals(coaches.get(0)._players[0].getRobotAPI().getFieldSide(),
				coaches.get(1)._players[0].getRobotAPI().getFieldSide());
	}

	@Test
	void behaviourChangesOnlyWhenADifferentOneIsSet() {
		for (Coach c : coaches) {
			List<String> switches = new ArrayList<String>();
			// Keeps only the init and release lines, which mark behaviour switches.
			for (String s : c.log)
				if (s.contains(" init ") || s.contains(" release "))
					switches.add(s);
			// a shared behaviour starts on every player; player 2 is given it again each step
			assertEquals(List.of("0 init 0 a", "0 init 1 a", "0 init 2 a", "0 init 3 a", "0 init 4 a",
					"5 release 1 a", "5 init 1 b", "10 release 1 b", "10 init 1 a"), switches);
			// the shared behaviour steps bound to each robot in turn, the switched one too
			assertEquals("7 step 0 a|7 step 1 b|7 step 2 a|7 step 3 a|7 read 3 7|7 step 4 a",
					String.join("|", c.log.stream().filter(s -> s.startsWith("7 ")).toList()));
		}
	}

	@Test
	void coachMessagesReachOnlyTheReceiverInTheSameStepOnce() {
		for (Coach c : coaches) {
			List<String> reads = new ArrayList<String>(), expected = new ArrayList<String>();
			for (String s : c.log)
				if (s.contains(" read "))
					reads.add(s);
			// Coach step i sends message i, and player 3 must read it in that same step: one read
			// line per step from 1 to 20, and no others.
			for (int i = 1; i <= 20; i++)
				expected.add(i + " read 3 " + i);
			assertEquals(expected, reads);
		}
	}
}
