package t0708real14.losHombresDelMazo;

/**
 * Cuantos jugadores (cantidad) juegan un tipo de rol (tipo) en un caso.
 */
public class ParRol {
	/**
	 * In the case file this is the first character of a role token.
	 */
	private int cantidad;
	private int tipo;

	public ParRol(int cantidad, int tipo) {
		this.cantidad = cantidad;
		this.tipo = tipo;
	}

	public int getCantidad() {
		return cantidad;
	}

	public int getTipo() {
		return tipo;
	}
}
