/*
 * Stores which teammates count as unmarked, the teammate index most recently written and whether
 * this robot itself is unmarked; each value stays until a setter overwrites it.
 */
package t091009;

public class Desmarcados {

	private boolean[] companierosDesmarcados;
	private int companieroDesmarcado;
	private boolean estoyDesmarcado;

	public Desmarcados() {
		companierosDesmarcados = new boolean[4];
		// -1 means no teammate index has been written yet.
		companieroDesmarcado = -1;
		estoyDesmarcado = false;
	}

	public void setCompanieroDesmarcado(int i, boolean d) {
		// Index i must be 0 to 3, or the array access throws; it is recorded as the last index
		// even when d is false.
		companierosDesmarcados[i] = d;
		companieroDesmarcado = i;
	}

	public void setEstoyDesmarcado(boolean d) {
		estoyDesmarcado = d;
	}

	public boolean estaDesmarcadoCompaniero(int i) {
		return companierosDesmarcados[i];
	}

	public int getCompanieroDesmarcado() {
		return companieroDesmarcado;
	}

	public boolean estoyDesmarcado() {
		return estoyDesmarcado;
	}

}
