/*
 * Runs a role as a state machine: each step first swaps the current Estado for the successor it
 * picks, then runs that successor's step.
 */
package t101116.role;

import t101116.Estado;

public class EstadoRole extends MyRole {
	Estado estado;

	public EstadoRole(Estado estado) { this.estado = estado; }
	public int configure() { return 0; }

	public int takeStep() {
		estado = estado.siguienteEstado(this);
		return estado.takeStep(this);
	}

	public void gameOver() { }

	public Estado getEstado() { return estado; }
}
