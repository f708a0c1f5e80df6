/*
 * Holds one case: the player number, four booleans describing the scene, an integer weight and the
 * chosen action name. The constructor and setters fill it. muestra prints it with si/no flags, and
 * toString gives all fields on one space-separated line.
 */
package t070815.CCasosTeam;

public class Caso {
	private int numJugador;
	private boolean tienePelota;
	private boolean enMiCampo;
	private boolean detrasPelota;
	private boolean miEquipoTieneBalon;
	/**
	 * TakeStep sets this to goals for minus goals against when the case is stored.
	 */
	private int peso;
	private String accion;
	
	public Caso (int n,boolean t,boolean c,boolean d,boolean m,int p,String a){
		numJugador=n;
		tienePelota=t;
		enMiCampo=c;
		detrasPelota=d;
		miEquipoTieneBalon=m;
		peso=p;
		accion=a;
	}

	public void setPeso(int n){
		peso=n;
	}

	public void setNumJugador(int n){
		numJugador=n;
	}
	
	public void setMiEquipoTieneBalon(boolean t){
		miEquipoTieneBalon=t;
	}
	
	public void setDetrasPelota(boolean t){
		detrasPelota=t;
	}
	
	public void setTienePelota(boolean t){
		tienePelota=t;
	}
	
	public void setEnMiCampo(boolean c){
		enMiCampo=c;
	}
	
	public void setAccion(String a){
		accion=a;
	}
	
	public int getNumJugador(){
		return numJugador;
	}
	
	public boolean getTienePelota(){
		return tienePelota;
	}
	
	public boolean getEnMiCampo(){
		return enMiCampo;
	}
	
	public String getAccion(){
		return accion;
	}
	
	public int getPeso(){
		return peso;
	}
	
	public boolean getMiEquipoTieneBalon(){
		return miEquipoTieneBalon;
	}
	
	public boolean getDetrasPelota(){
		return detrasPelota;
	}
	
	public void muestra(){
		String t="no";
		String c="no";
		String det="no";
		String miE="no";
		
		if(detrasPelota){
			det="si";
		}
		
		if(miEquipoTieneBalon){
			miE="si";
		}
		if(tienePelota){
			t="si";
		}
		
		if(enMiCampo){
			c="si";
		}
		
		System.out.println("jugador "+numJugador+" tienePelota "+t+" enMiCampo "+c+" accion "+accion+" peso "+peso+" behindBall "+det+ " miEquipoConBalon "+miE);
	}
	

	/**
	 * Fields appear in constructor order: number, the four flags, weight, then action.
	 */
	public String toString(){
		return numJugador+" "+tienePelota+" "+enMiCampo+" "+detrasPelota+" "+miEquipoTieneBalon+" "+peso+" "+accion;
	}
}
