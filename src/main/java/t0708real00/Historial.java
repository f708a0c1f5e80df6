package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

import java.util.LinkedList;

/**
 * Historial de las últimas posiciones (absolutas) de un objeto, normalmente el balón. Guarda como
 * mucho tamanoMaximo posiciones; al añadir una más se olvida la más antigua.
 */
public class Historial {
	
	private int tamanoMaximo;
	private LinkedList<Vec2> posiciones = new LinkedList<Vec2>();
	
	public Historial(int tamanoMaximo){
		this.tamanoMaximo = tamanoMaximo;
	}
	
	public void add(Vec2 posicion){
		// A copy is stored, so later changes to the caller's vector do not alter the history.
		posiciones.addLast(new Vec2(posicion));
		if(posiciones.size() > tamanoMaximo)
			posiciones.removeFirst();
	}
	
	/**
	 * Mayor distancia de una posición guardada a la media de todas ellas: cuanto menor, más quieto
	 * ha estado el objeto. Sin posiciones guardadas es 0.
	 */
	public double dameDesviacionMaxima(){
		if(posiciones.isEmpty()) return 0.0;
		Vec2 media = new Vec2(0.0, 0.0);
		for(Vec2 p : posiciones)
			media.add(p);
		// Sum divided by count: (0,0) and (0.01,0) give a mean of (0.005,0) and a deviation of
		// 0.005.
		media.setr(media.r / posiciones.size());
		double desviacion = 0.0;
		for(Vec2 p : posiciones)
			desviacion = Math.max(desviacion, p.distance(media));
		return desviacion;
	}
}
