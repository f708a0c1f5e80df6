/*
 * Describes one case used to pick a player's strategy: a strategy code from the constants below,
 * feature flags that evaluar fills in for that code, and an observed situation made of the player
 * position, an ego-relative ball vector, a side sign and a time value. A stored case scores a
 * current case through similitud. The score starts at -1 and gains fixed weights for each matching
 * flag or passed position test on the current case's data, so a higher return means a closer fit.
 * The position helpers add the player position to the ball vector to get field coordinates. They
 * use the sign of lado to tell our half from the other.
 */
package t0708real03;

import EDU.gatech.cc.is.util.Vec2;

public class LostCase {
    
    // estrategia a utilizar
	public static final int EstrategiaInicial = 0;
	public static final int EstrategiaPorteroAdelantado = 1; 
	public static final int EstrategiaPortero = 2;
	public static final int EstrategiaDefensaAdelantado = 3;
    public static final int EstrategiaDefensa = 4;
    public static final int EstrategiaCentro =5;
    public static final int EstrategiaCentroIzq=6;
    public static final int EstrategiaCentroDrcha = 7;
    public static final int EstrategiaDelantero = 8;
    public static final int EstrategiaDelanteroIzq = 9;
    public static final int EstrategiaDelanteroDrcha = 10;
    /**
     * Distance from x = 0 past which estoy_cerca_porteria_contraria counts the player as near the
     * far goal; which side of zero depends on the sign of lado.
     */
    public static final double DIVISION_VERTICAL = 0.685;
    
    /**
     * Feature flags that similitud compares with the same flags of the current case. arriba_y and
     * abajo_y start true and the rest false, until evaluar or a setter changes them.
     */
    private boolean mas_cercano_mi_gol;
    private boolean mas_cercano_su_gol;
    private boolean mas_cercano_mi_portero;
    private boolean cerca_centro_x;
    private boolean cerca_su_gol_x;
    private boolean arriba_y = true;
    private boolean abajo_y = true;
    /**
     * Chooses the branch taken by both evaluar and similitud. A code outside 0 to 10 leaves the
     * flags untouched in evaluar and scores 0 in similitud.
     */
    private int estrategia;
    private int mi_posicion1;
    private int mi_posicion2;
    /**
     * Player position. It is added to the ball vector to place the ball on the field, and its x
     * alone decides which half the player is in.
     */
    private Vec2 yo;
    private boolean atras;
    private int pelota;
    private Vec2 nuestra_porteria;
    private Vec2 su_porteria;
    private Vec2[] amigos;
    private Vec2[] rivales;
    /**
     * Side sign: our half is where x times lado is positive, so with a negative lado our half has
     * negative x.
     */
    private int lado;
    /**
     * For a stored case, a limit that the Inicial, PorteroAdelantado and Portero branches of
     * similitud compare with the current case's tiempo.
     */
    private long tiempo;
    private Vec2 ball_posicion;
    private int[] equipo_estrategia;
    
    public LostCase(){
    }
    
    /**
     * tiempo is set to 180 before evaluar, so every case built here gets that limit whatever its
     * strategy.
     */
    public LostCase (int estrategia,int side){
    	this.estrategia=estrategia;
    	this.lado=side;
    	this.tiempo=180;
    	evaluar();
    }
    
    /**
     * Each branch writes all seven flags, except Inicial, which only resets tiempo, and Delantero,
     * which leaves cerca_su_gol_x as it was.
     */
    public void evaluar(){
    	switch (estrategia){
    	case EstrategiaInicial:
    		tiempo=180;
    		break;
    	case EstrategiaPorteroAdelantado:
    		this.mas_cercano_mi_gol=true;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		
    		break;
    	case EstrategiaPortero:
    		this.mas_cercano_mi_gol=true;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		break;
    	case EstrategiaDefensaAdelantado:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero= true;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		break;
    	case EstrategiaDefensa:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero= true;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		break;
    	case EstrategiaCentro:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=true;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		
    		break;
    	case EstrategiaCentroIzq:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=true;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=true;
    		this.abajo_y=false;
    		break;
    	case EstrategiaCentroDrcha:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=true;
    		this.cerca_su_gol_x=false;
    		this.arriba_y=false;
    		this.abajo_y=true;
    		break;
    	case EstrategiaDelantero:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=true;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=false;
    		this.arriba_y=false;
    		this.abajo_y=false;
    		
    		break;
    	case EstrategiaDelanteroIzq:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=true;
    		this.arriba_y=true;
    		this.abajo_y=false;
    		break;
    	case EstrategiaDelanteroDrcha:
    		this.mas_cercano_mi_gol=false;
    		this.mas_cercano_su_gol=false;
    		this.mas_cercano_mi_portero=false;
    		this.cerca_centro_x=false;
    		this.cerca_su_gol_x=true;
    		this.arriba_y=false;
    		this.abajo_y=true;
    		break;
    	}
    }
    
    public int getEstrategia() {
        return estrategia;
    }

    public int getMi_posicion1() {
        return mi_posicion1;
    }

    public void setMi_posicion1(int mi_posicion1) {
        this.mi_posicion1 = mi_posicion1;
    }

    public int getMi_posicion2() {
        return mi_posicion2;
    }

    public void setMi_posicion2(int mi_posicion2) {
        this.mi_posicion2 = mi_posicion2;
    }

    public int getPelota() {
        return pelota;
    }

    public void setPelota(int pelota) {
        this.pelota = pelota;
    }

    public Vec2 getNuestra_porteria() {
        return nuestra_porteria;
    }

    public void setNuestra_porteria(Vec2 nuestra_porteria) {
        this.nuestra_porteria = nuestra_porteria;
    }

    public Vec2 getSu_porteria() {
        return su_porteria;
    }

    public void setSu_porteria(Vec2 su_porteria) {
        this.su_porteria = su_porteria;
    }

    public Vec2[] getAmigos() {
        return amigos;
    }

    public void setAmigos(Vec2[] amigos) {
        this.amigos = amigos;
    }

    public Vec2[] getRivales() {
        return rivales;
    }

    public void setRivales(Vec2[] rivales) {
        this.rivales = rivales;
    }

    public int getLado() {
        return lado;
    }

    public void setLado(int lado) {
        this.lado = lado;
    }

    /**
     * Only the code changes. The flags keep what the last evaluar wrote until evaluar runs again.
     */
    public void setEstrategia(int estrategia) {
        this.estrategia = estrategia;
    }
    
    public boolean isAtras (){
        return atras;
    }

    public void setAtras(boolean atras) {
        this.atras = atras;
    }

    /**
     * Writes the same field as setMas_cercano_mi_gol.
     */
    public void setCercano_porteria_yo(boolean cercano_porteria_yo) {
        this.mas_cercano_mi_gol = cercano_porteria_yo;
    }

    /**
     * Reads the same field as isMas_cercano_su_gol.
     */
    public boolean isCercano_marcar_gol() {
        return mas_cercano_su_gol;
    }

    public void setCercano_marcar_gol(boolean mas_cercano_su_gol) {
        this.mas_cercano_su_gol = mas_cercano_su_gol;
    }

    public Vec2 getBall_posicion() {
        return ball_posicion;
    }

    public void setBall_posicion(Vec2 ball_posicion) {
        // Keeps a new Vec2 built from the argument instead of the caller's object, so later
        // changes to that vector do not reach this case.
        this.ball_posicion = new Vec2(ball_posicion);
    }
    
    /**
     * Flag tests compare this case's flags with casoActual's, while every position test reads
     * casoActual's ball, yo and lado. A case where nothing matches ends at the base of -1.
     */
    public int similitud(LostCase casoActual){
    	int simil=-1;
    	
    	switch (estrategia){
    	case EstrategiaInicial:
    		// Gives 9 when the current tiempo is below the stored one, for example 100 against
    		// 180, and -1 otherwise.
    		simil+=(casoActual.getTiempo()<tiempo?10:0);

    		break;
    	case EstrategiaPorteroAdelantado:
    		/*
    		 * Si la pelota está en nuestro lado... < (NO esta en nuestro lado)
    		 * Si somos nosotros los mas cercanos al portero
    		 * Si estamos cerca de nuestro campo 	
    		 * */
    		simil+=casoActual.isMas_cercano_mi_gol()==mas_cercano_mi_gol?(+1)*6:0; //puntuacion maxima!!
    		simil+=(!bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual))?(+1)*2:0;
    		// Adding -simil sets the score to zero when the current tiempo is below the stored
    		// one. For example, -1 + 6 + 2 = 7 drops to 0 at tiempo 100 against 180.
    		simil+=(casoActual.getTiempo()>=tiempo)?0:-simil;
    		
    		break;
    	case EstrategiaPortero:
    		
    		simil+=casoActual.isMas_cercano_mi_gol()==mas_cercano_mi_gol?1*6:0; //puntuacion maxima!!
    		simil+=bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual)?1*2:0;
    		// Same zeroing rule as the branch above, but here the 2 points go to a ball inside our
    		// half.
    		simil+=(casoActual.getTiempo()>=tiempo)?0:-simil;
    		break;
    	case EstrategiaDefensaAdelantado:
    		/**soy el defensa mas proximo al portero mas
    		 * Si la pelota está en nuestro lado... < (NO esta en nuestro lado)
    		 * Si estamos cerca de nuestro campo
    		 * Si hay uno mas cercano que yo al portero
    		 */
    		simil+=(!estoy_en_su_lado(casoActual))?2:0;
    		// The two defensive branches reward a player outside the opponents' half and a
    		// matching mas_cercano_mi_portero flag. Their best scores are -1 + 2 + 3 + 1 = 5 here
    		// and -1 + 3 + 3 + 1 = 6 in EstrategiaDefensa.
    		simil+=(casoActual.isMas_cercano_mi_portero()==mas_cercano_mi_portero)?3*1:0;
    		simil+=(!bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual))?1:0;
    		break;
    	case EstrategiaDefensa:
    		
    		simil+=(!estoy_en_su_lado(casoActual))?3*1:0;
    		simil+=casoActual.isMas_cercano_mi_portero()==mas_cercano_mi_portero?3*1:0;
    		simil+=bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual)?1:0;
    		break;
    	case EstrategiaCentro:
    		/**
    		 * Si la pelota está cerca del centro de campo
    		 */
    		simil+=(casoActual.isCerca_centro_x()==cerca_centro_x)?3*1:0;
    		// Best score 4: the base -1, plus 3 for a matching cerca_centro_x, plus 2 when the
    		// ball is within 0.15 of x = 0.
    		simil+=(esta_pelota_centro(casoActual))?2*1:0;
    			
    		break;
    	case EstrategiaCentroIzq:
    		/**
    		 * Si la pelota está cerca del centro de campo
    		 * Y por la izquierda (arriba)
    		 */
    		simil+=(casoActual.isCerca_centro_x()==isCerca_centro_x())?4:0;
    		// The left and right centre variants add a matching arriba_y or abajo_y worth 2, for a
    		// best score of -1 + 4 + 2 + 2 = 7.
    		simil+=(casoActual.isArriba_y()==isArriba_y())?2:0;
    		simil+=(esta_pelota_centro(casoActual))?2:0;
    		break;
    	case EstrategiaCentroDrcha:
    		simil+=(casoActual.isCerca_centro_x()==isCerca_centro_x())?4:0;
    		simil+=(casoActual.isAbajo_y()==isAbajo_y())?2:0;
    		simil+=(esta_pelota_centro(casoActual))?2:0;
    		break;
    	case EstrategiaDelantero:
    		/**
    		 * Si la pelota está en su lado
    		 */
    		
    		simil+=(estoy_en_su_lado(casoActual))?3:0;
    		// The current case's cerca_su_gol_x counts by itself here, not compared with this
    		// case's flag. Best score: -1 + 3 + 2 + 1 + 2 = 7.
    		simil+=(estoy_cerca_porteria_contraria(casoActual))?1*2:0;
    		simil+=(casoActual.isCerca_su_gol_x())?1:0;
    		simil+=(!bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual))?1*2:0;
    		break;
    	case EstrategiaDelanteroIzq:
    		// The left and right forward variants compare cerca_su_gol_x and the side flag. Their
    		// best score is -1 + 2 + 1 + 2 + 2 + 1 = 7.
    		simil+=(estoy_en_su_lado(casoActual))?2:0;
    		simil+=estoy_cerca_porteria_contraria(casoActual)?1*1:0;
    		simil+=(casoActual.isCerca_su_gol_x()==isCerca_su_gol_x())?2:0;
    		simil+=(casoActual.isArriba_y()==isArriba_y())?2:0;
    		simil+=!bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual)?1*1:0;
    		break;
    	case EstrategiaDelanteroDrcha:
    		simil+=(estoy_en_su_lado(casoActual))?2:0;
    		simil+=estoy_cerca_porteria_contraria(casoActual)?1*1:0;
    		simil+=(casoActual.isCerca_su_gol_x()==isCerca_su_gol_x())?2:0;
    		simil+=(casoActual.isAbajo_y()==isAbajo_y())?2:0;
    		simil+=!bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual)?1*1:0;
    		break;
    	default:
           // An unknown code scores 0, above the -1 floor that the known branches can return.
           simil =0;// Posicion incorrecta,tenemos una cojonera:0 puntos.
    	}
    	
    	return simil;
    }

	// la pelota, en posicion absoluta, esta a menos de 0.15 en x del centro
	private boolean esta_pelota_centro(LostCase casoActual) {
		boolean centro_derecha;
		// Copying first keeps the add below from changing the case's stored ball vector.
		Vec2 bola = new Vec2(casoActual.getBall_posicion());
		Vec2 yo = casoActual.getYo();
		// The player's position is added to the ball to get its field position. The test is
		// true when that x is under 0.15 from the centre, whatever the y.
		bola.add(yo);
		
	    centro_derecha =  Math.abs(bola.x) < .15;
		
		return centro_derecha;
	}

	
	
	/**
	 * Uses the raw ball vector without adding yo, and this case's lado rather than casoActual's.
	 * True only when the sign of x is opposite to lado, so x = 0 or lado = 0 gives false.
	 */
	private boolean bolaAlOtroLado(LostCase casoActual) {
		Vec2 bola = casoActual.getBall_posicion();
		if ((bola.x < 0 && lado > 0) || (bola.x > 0 && lado < 0))
			return true;
		return false;
	}
	
	/**
	 * Same test as bolaEnNuestroCampo, applied to the current case's ball.
	 */
	private boolean bolaEnMiLado(LostCase casoActual) {
		return bolaEnNuestroCampo(casoActual.getBall_posicion(),casoActual);
	}

	public long getTiempo() {
		return tiempo;
	}

	public void setTiempo(long tiempo) {
		this.tiempo = tiempo;
	}

	public boolean isCerca_centro_x() {
		return cerca_centro_x;
	}

	public void setCerca_centro_x(boolean cerca_centro_x) {
		this.cerca_centro_x = cerca_centro_x;
	}

	public boolean isCerca_su_gol_x() {
		return cerca_su_gol_x;
	}

	public void setCerca_su_gol_x(boolean cerca_su_gol_x) {
		this.cerca_su_gol_x = cerca_su_gol_x;
	}

	public boolean isArriba_y() {
		return arriba_y;
	}

	public void setArriba_y(boolean arriba_y) {
		this.arriba_y = arriba_y;
	}

	public boolean isAbajo_y() {
		return abajo_y;
	}

	public void setAbajo_y(boolean abajo_y) {
		this.abajo_y = abajo_y;
	}

	public boolean isMas_cercano_mi_gol() {
		return mas_cercano_mi_gol;
	}

	public void setMas_cercano_mi_gol(boolean mas_cercano_mi_gol) {
		this.mas_cercano_mi_gol = mas_cercano_mi_gol;
	}

	public boolean isMas_cercano_su_gol() {
		return mas_cercano_su_gol;
	}

	public void setMas_cercano_su_gol(boolean mas_cercano_su_gol) {
		this.mas_cercano_su_gol = mas_cercano_su_gol;
	}

	public boolean isMas_cercano_mi_portero() {
		return mas_cercano_mi_portero;
	}

	public void setMas_cercano_mi_portero(boolean mas_cercano_mi_portero) {
		this.mas_cercano_mi_portero = mas_cercano_mi_portero;
	}

	public Vec2 getYo() {
		return yo;
	}

	public void setYo(Vec2 yo) {
		this.yo = yo;
	}
	
	
	
	
	/* METODOS DE UTILIDAD EN EL CASO UNICO */

	private boolean estoy_en_su_lado(LostCase casoActual){
		// The opponents' half is x > 0 when lado is negative and x < 0 otherwise, the mirror of
		// bolaEnNuestroCampo. A player at x = 0 is never in it, and lado = 0 is treated like a
		// positive side.
		boolean b;
		if (casoActual.getLado() < 0)
    		b=casoActual.getYo().x > 0;
    	else
    		b= casoActual.getYo().x < 0;
		return b;
	}
	
	/**
	 * The field is split at x = ±DIVISION_VERTICAL (0.685). With a negative lado, the player must
	 * be past +0.685. Otherwise x must be less than -0.685.
	 */
	private boolean estoy_cerca_porteria_contraria(LostCase casoActual){
		boolean b;
		if (casoActual.getLado() < 0)
    		b=casoActual.getYo().x > DIVISION_VERTICAL;
    	else
    		b= casoActual.getYo().x < -DIVISION_VERTICAL;
		return b;
	}
	
	
	/**
	 * elemento is relative to the player, so yo is added to a copy. Example: ball (0.3, 0), yo
	 * (-0.5, 0), lado -1 gives field x -0.2, and -0.2 times -1 = 0.2 > 0, so the ball is in our
	 * half. Field x = 0 or lado = 0 gives false.
	 */
	private boolean bolaEnNuestroCampo(Vec2 elemento, LostCase casoActual) {
		int direction=casoActual.getLado();
		boolean in_our_half = true;
		Vec2 ball_abs=new Vec2(elemento.x,elemento.y);
		ball_abs.add(casoActual.getYo());
		if ( ((ball_abs.x)*direction) > 0)
			in_our_half = true;
		else
			in_our_half = false;
		return in_our_half;
	}

	public int[] getEquipo_estrategia() {
		return equipo_estrategia;
	}

	public void setEquipo_estrategia(int[] equipo_estrategia) {
		this.equipo_estrategia = equipo_estrategia;
	}
	
	/**
	 * Counts the entries of equipo equal to estrategia, without reading this case's fields. An
	 * empty array gives 0.
	 */
	public  int numJugadores(int [] equipo, int estrategia){
		int num=0;
		for(int i=0;i<equipo.length;i++){
			if(equipo[i]==estrategia){
				num++;
			}
		}
		return num;
	}
	
	
	
}
