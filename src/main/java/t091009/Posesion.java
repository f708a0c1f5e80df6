/*
 * Records who holds the ball as a code (none, own team, opponent), the index of the player holding
 * it and whether this robot has it.
 */
package t091009;

public class Posesion {

	public static final int NINGUNO = 0;
	public static final int MI_EQUIPO = 1;
	public static final int CONTRARIO = 2;

	private int posesion;
	private int jugPosesion;
	private boolean posesionMia;

	public Posesion() {
		posesion = 0;
		jugPosesion = -1;
		posesionMia = false;
	}

	public void setPosesion(int posesion) {
		// Codes outside 0 to 2, such as 5, fall back to NINGUNO (0) instead of being rejected.
		if ((posesion >= 0) && (posesion <= 2)) {
			this.posesion = posesion;
		} else {
			this.posesion = 0;
		}
	}

	public void setJugPosesion(int jugPosesion) {
		// Indices outside 0 to 4 become -1, the same value the constructor uses for no player.
		if ((jugPosesion >= 0) && (jugPosesion <= 4)) {
			this.jugPosesion = jugPosesion;
		} else {
			this.jugPosesion = -1;
		}
	}

	public void setPosesionMia(boolean miPosesion) {
		posesionMia = miPosesion;
	}

	public int getPosesion() {
		return posesion;
	}

	public int getJugPosesion() {
		return jugPosesion;
	}

	public boolean tengoPosesion() {
		return posesionMia;
	}

	/**
	 * The literals 0, 1 and 2 in these checks match NINGUNO, MI_EQUIPO and CONTRARIO.
	 */
	public boolean esPosesionNinguno() {
		if (posesion == 0) {
			return true;
		}
		return false;
	}

	public boolean esPosesionMiEquipo() {
		if (posesion == 1) {
			return true;
		}
		return false;
	}

	public boolean esPosesionContrario() {
		if (posesion == 2) {
			return true;
		}
		return false;
	}
}
