/*
 * Starts the program by passing the command-line arguments straight to SBTournament.
 */
package t101116;

import es.ucm.fdi.gaia.SBTournament.SBTournament;

public class Main {
	public static void main(String args[]) {
		SBTournament.main(args);
	}
}
