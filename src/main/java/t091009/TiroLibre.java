/*
 * Keeps shot-available flags, one for each teammate index 0 to 3 and one for this robot.
 */
package t091009;

public class TiroLibre {

	private boolean[] companierosTiroPosible;
	private boolean tengoTiroLibre;

	public TiroLibre() {
		companierosTiroPosible = new boolean[4];
		tengoTiroLibre = false;
	}

	public void setCompTiroPosible(int i, boolean b) {
		// An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		companierosTiroPosible[i] = b;
	}

	public void setTiroLibreMio(boolean tTL) {
		tengoTiroLibre = tTL;
	}

	public boolean tengoTiroLibre() {
		return tengoTiroLibre;
	}

	public boolean tieneTiroLibreJug(int i) {
		return companierosTiroPosible[i];
	}

}
