package t101115.Utils;

/**
 * Par de objetos modificable: lo usan las heurísticas (valoración, objetivo) y
 * el entrenador (jugador, distancia).
 *
 */
public class Tupla {

	/**
	 * Both are stored as Object, so readers cast, and a wrong cast throws ClassCastException.
	 */
	private Object obj1;
	private Object obj2;

	public Tupla(Object obj1, Object obj2) {
		this.obj1 = obj1;
		this.obj2 = obj2;
	}

	public Object getObj1() {
		return obj1;
	}

	public Object getObj2() {
		return obj2;
	}

	public void setObj1(Object obj1) {
		this.obj1 = obj1;
	}

	public void setObj2(Object obj2) {
		this.obj2 = obj2;
	}
}
