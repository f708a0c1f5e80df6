package t101106;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public class CCirculos {
	/**
	 * Square root of 2. Diagonal centres use RAIZ2*r on each axis so that they sit 2r from the
	 * origin, like the axis centres: sqrt(2*(1.414r)^2) = 2r.
	 */
	public static double RAIZ2 = 1.4142135623730950488016887242097;

	private double r;
	public final static int cDerecha = 0;
	public final static int cArribaDch = 1; 
	public final static int cArriba = 2;
	public final static int cArribaIzq = 3; 
	public final static int cIzquierda = 4;
	public final static int cAbajoIzq = 5;
	public final static int cAbajo = 6;
	public final static int CAbajoDch = 7; 

	/**
	 * Eight circle centres around the origin, indexed by the direction constants. Index k covers
	 * the sector starting at k*PI/4, counter-clockwise from the positive x axis.
	 */
	private Vec2 centrosCero[];
	private boolean colisionContrario[];
	private boolean colisionAmigo[]; 
	private boolean cAmigosON; //opcion de esquiva compañeros
	private boolean cEnemigosON; //opcion de esquiva enemigos

	private String debug = "";

	

	/**
	 * Positions passed to update are tested against these fixed centres, so they must be in the
	 * same origin-centred frame.
	 */
	public CCirculos(double r) {
		this.r = r;
		centrosCero = new Vec2[8];
		cAmigosON = true;
		cEnemigosON = true;

		centrosCero[cArriba] = new Vec2(0,2*r);
		centrosCero[cAbajo] = new Vec2(0,-2*r);
		centrosCero[cIzquierda] = new Vec2(-2*r,0);
		centrosCero[cDerecha] = new Vec2(2*r,0);
		centrosCero[cArribaIzq] = new Vec2(-RAIZ2*r,RAIZ2*r); 
		centrosCero[cArribaDch] = new Vec2(RAIZ2*r,RAIZ2*r);
		centrosCero[cAbajoIzq] = new Vec2(-RAIZ2*r,-RAIZ2*r); 
		centrosCero[CAbajoDch] = new Vec2(RAIZ2*r,-RAIZ2*r);

		colisionContrario = new boolean[8];
		colisionAmigo = new boolean[8];
	}

	private void reset() {
		for (int i = 0; i < colisionAmigo.length; i++) {
			colisionAmigo[i] = false;
			colisionContrario[i] = false;
		}
	}
	/**
	 * True when two circles of radius r overlap, meaning the centres are strictly closer than 2r.
	 * Touching circles do not count.
	 */
	private boolean cc(Vec2 c1, Vec2 c2) {
		if (c1.distance(c2) < 2 * r) return true;
		return false;
	}

	/**
	 * The boundary counts as inside (<= r), unlike cc, which is strict.
	 */
	public boolean inCircle(Vec2 c, Vec2 bola) {
		if (bola.distance(c) <= r)
			return true;
		else {
			return false;
		}
	}

	
	/**
	 * The flags are cleared first because the loops only OR into them, so flags from an earlier
	 * call would otherwise persist. A sector is blocked if any single robot overlaps its circle.
	 */
	public void update(WorldAPI wapi) {
		reset();
		for (Vec2 contrario : wapi.getOpponents()) {
			for (int k = 0; k < centrosCero.length; k++) {
				Vec2 centro = centrosCero[k];
				colisionContrario[k] = cc(contrario, centro) || colisionContrario[k];

			}
		}
		for (Vec2 amigo : wapi.getTeammates()) {
			for (int k = 0; k < centrosCero.length; k++) {
				Vec2 centro = centrosCero[k];
				colisionAmigo[k] = cc(amigo, centro) || colisionAmigo[k];
			}
		}
	}

	/**
	 * Cambia el angulo del destino si existe una colision con el punto.
	 * El angulo se altera en múltiplos de PI/4 y se intentan determinar
	 * los ángulos más cercanos libres.
	 * @param point:  punto es mi centro (yo)
	 * @param dest: es el punto de colision (alguien a menos de 2R de mi centro)
	 * @return: tranforma la direccion del movimiento para evitar la colisión
	 */
	public double pushToPointToDest(Vec2 point, Vec2 dest ) {
		// Copies dest before normalizing so the caller's vector is not changed. The point is moved
		// 0.9r away from dest, and the angle of the result is what gets checked.
		Vec2 destNorm = new Vec2(dest);
		destNorm.normalize(r*0.9);
		Vec2 punto = new Vec2(point.x-destNorm.x, point.y-destNorm.y);
		
		double angulo = punto.t;
		
		double angulos[] = new double[8];
		for (int i = 0; i < angulos.length; i++) {
			angulos[i] = i*Math.PI/4;
		}
		// Maps atan2-style angles from (-PI, PI] into [0, 2PI) so the sector index is never
		// negative.
		if (angulo < 0) {
			angulo += 2*Math.PI;
		}
		// Sector index, for example 1.0 rad / 0.785 gives 1.
		int indx1 = (int)(angulo/(Math.PI/4));

		//Buscamos el sector de PI/4 libre más cercano, alternando a cada lado
		int indx2 = indx1;
		int cont = 0;
		boolean buscando = true;
		// An angle that lands exactly on 2PI gives index 8, which is folded back to sector 0.
		if ( indx2 == 8 ) indx2 = 0;
		// Probes the start sector first, then its neighours on alternating sides. Steps of -1, +2,
		// -3, +4 visit i, i-1, i+1, i-2, i+2 and so on. After 8 blocked probes the last index is
		// used anyway.
		while ( buscando && cont < 8 ) {
			if ( ( colisionAmigo[indx2] && cAmigosON ) || ( colisionContrario[indx2] && cEnemigosON ) ) {
				cont++;
				if ( cont%2 == 0 ) { //Se aumenta el indice
					indx2 = (indx2 + cont) % 8;
				} else {//Se disminuye el indice
					indx2 = (indx2 - cont) % 8;
				}				
			} else {
				buscando = false;
			}
			// Java % keeps the sign of the dividend, so negative results are wrapped back into
			// 0..7.
			if ( indx2 < 0 ) indx2 += 8;
		}
		// If the start sector is free, the exact input angle is kept. Otherwise the start angle of
		// the free sector is returned.
		if ( indx2 == indx1 ) {
			debug = "["+indx2+"]";
	 		return angulo;
		}
		debug = "["+indx1+"->"+indx2+"]";
		return angulos[indx2];
		
	}
	
	
	/**
	 * The result is the last redirection, followed by every sector blocked by anyone, regardless
	 * of the on/off options.
	 */
	public String getDebugString() {
		String s = "";
		for (int i = 0; i < 8; i++) {
			if ( colisionAmigo[i] || colisionContrario[i] ) {
				s += i+",";
				
			}
		}
		return debug+s;
	}

	
	public double cambiaAngulo(double angulo) {
		
		double angulos[] = new double[8];
		for (int i = 0; i < angulos.length; i++) {
			angulos[i] = i*Math.PI/4;
		}
		if (angulo < 0) {
			angulo += 2*Math.PI;
		}
		int indx1 = (int)(angulo/(Math.PI/4));

		//Buscamos el sector de PI/4 libre más cercano, alternando a cada lado
		int indx2 = indx1;
		int cont = 0;
		boolean buscando = true;
		// An angle that lands exactly on 2PI gives index 8, which is folded back to sector 0.
		if ( indx2 == 8 ) indx2 = 0;
		while ( buscando && cont < 8 ) {
			if ( ( colisionAmigo[indx2] && cAmigosON ) || ( colisionContrario[indx2] && cEnemigosON ) ) {
				cont++;
				if ( cont%2 == 0 ) { //Se aumenta el indice
					indx2 = (indx2 + cont) % 8;
				} else {//Se disminuye el indice
					indx2 = (indx2 - cont) % 8;
				}				
			} else {
				buscando = false;
			}
			if ( indx2 < 0 ) indx2 += 8;
		}
		if ( indx2 == indx1 ) {
			debug = "["+indx2+"]";
	 		return angulo;
		}
		debug = "["+indx1+"->"+indx2+"]";
		return angulos[indx2];
		
	}
	
	public void setcAmigosON(boolean cAmigosON) {
		this.cAmigosON = cAmigosON;
	}

	public boolean iscAmigosON() {
		return cAmigosON;
	}
	public void setcEnemigosON(boolean cEnemigosON) {
		this.cEnemigosON = cEnemigosON;
	}

	public boolean iscEnemigosON() {
		return cEnemigosON;
	}
	
}
