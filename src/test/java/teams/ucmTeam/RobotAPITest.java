package teams.ucmTeam;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

class RobotAPITest {
	/** West player 4 passes the ball back to a field point in its own half; every other robot stands. */
	public static class Passer extends UCMPlayer {
		@Override
		protected TeamManager getTeamManager() {
			// Each side's team gets its own manager, with one behaviour shared by all five
			// players.
			return new TeamManager() {
				@Override
				public int onConfigure() {
					return 0;
				}

				@Override
				public void onTakeStep() {
				}

				@Override
				public Behaviour[] createBehaviours() {
					return new Behaviour[] { new Behaviour() {
						@Override
						public int takeStep() {
							// Only player 4 of the side whose getFieldSide() is negative passes;
							// every other robot does nothing.
							if (myRobotAPI.getFieldSide() < 0 && myRobotAPI.getTeamManager()._players[4].getRobotAPI() == myRobotAPI)
								myRobotAPI.passBall(TARGET);
							return 0;
						}

						@Override
						public void onInit(RobotAPI r) {
						}

						@Override
						public void onRelease(RobotAPI r) {
						}

						@Override
						public void configure() {
						}

						@Override
						public void end() {
						}
					} };
				}

				@Override
				public Behaviour getDefaultBehaviour(int id) {
					// Every player starts on that single behaviour.
					return _behaviours[0];
				}
			};
		}
	}

	/**
	 * A field point on the x < 0 half.
	 */
	static final Vec2 TARGET = new Vec2(-0.6, 0.6);

	@Test
	void passBallGoesRoundTheBallAndSendsItToTheFieldPoint() throws Exception {
		Match m = new Match(Passer.class.getName(), Passer.class.getName());
		m.configure();
		double nearest = Double.MAX_VALUE;
		// Ten seconds of play; nearest keeps the closest approach, so the ball only has to pass
		// near the point, not stop there.
		while (m.getTime() < 10000) {
			m.step();
			nearest = Math.min(nearest, m.ball.distance(TARGET));
		}
		// the passer starts between the ball and its own half, so it must get round the ball first
		assertTrue(nearest < 0.15, "ball came within " + nearest);
	}
}
