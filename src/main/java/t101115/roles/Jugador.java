package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Cada agente jugador va a poder tener un role asignado
 *
 */
public class Jugador extends Role{
	
	//El comportamiento donde tenemos de forma indirecta a los roles.
	Comportamiento comportamiento;
	
	String tipoComportamiento;
	
	//Info sobre el entrenador
	Entrenador entrenador;
	
	public int configure(){

		// Requires a behaviour to be set beforehand; Entrenador sets one for every robot in its
		// constructor.
		comportamiento.config( this.worldAPI );
		
		return 0;
	}

	/**
	 * Se llama cuando acaba el juego : D
	 *
	 */
	public void gameOver() {}

	/**
	 * Este metodo se llama cuando toca ejecutar la orden.  
	 *
	 */
	public int takeStep(){
		comportamiento.takeStep();
		return 0;
	}
	
	
	public boolean voyARecibirPase(int nStepsEsperados){
		return comportamiento.voyARecibirPase(nStepsEsperados);
	}
	
	
	public boolean irABuscarPelota(){
		return comportamiento.tengoQueBuscarPelota();
	}
	
	
	public Comportamiento getComportamiento() {
		return comportamiento;
	}

	public void setComportamiento(Comportamiento comportamiento) {
		this.comportamiento = comportamiento;
	}

	public Entrenador getEntrenador() {
		return entrenador;
	}

	public void setEntrenador(Entrenador entrenador) {
		this.entrenador = entrenador;
	}

	public void setTipoComportamiento(String tipoComportamiento) {
		this.tipoComportamiento = tipoComportamiento;
	}

	public Jugador(Entrenador e){
		entrenador=e;
	}
	
	public boolean puedoSustituirPortero(){
		return this.comportamiento.puedoSustituirAlPortero();
	}
	
	public boolean necesitoSustitucion(){
		return comportamiento.necesitoSustitucion();
	}
	
	public boolean isJugadorBloqueado(){
		return worldAPI.blocked();
	}
	
	public boolean tengoPelota(){
		return worldAPI.canKick();
	}
	
	public double getDistanciaPelota(){
		return this.worldAPI.getBall().r;
	}
	
	public double getDistanciaPorteria(){
		return this.worldAPI.getOurGoal().r;
	}
	 public WorldAPI getWorldApi(){
		 return worldAPI;
	 }
	 
	public String getTipoComportamiento() {
		return tipoComportamiento;
	}
	
	public boolean pelotaEnMiCampo(){
		// Our half is negative x when fieldSide is 1 and positive x when it is -1; the ball's
		// relative position is turned into absolute coordinates first.
		if(  (getCoordenadasAbsolutas(worldAPI.getBall(), getPosicionAbsoluta()).x<0 && worldAPI.getFieldSide()==1) ||
			 (getCoordenadasAbsolutas(worldAPI.getBall(), getPosicionAbsoluta()).x>0 && worldAPI.getFieldSide()==-1)){
			return true;
		}
		return false;
	}
	
	/**
	 * Asigna el comportamiento en funcion del string que le pasemos. Si no le pasamos uno
	 * valido no cambiara el comportamiento.
	 */
	 public void setComportamiento(String comportamiento){
		 if(comportamiento.equalsIgnoreCase("Portero Principal")){
			 this.comportamiento=new PorteroPrincipal();
		 }
		 if(comportamiento.equalsIgnoreCase("Portero Secundario")){
			 this.comportamiento=new PorteroSecundario();
		 }
		 if(comportamiento.equalsIgnoreCase("Pasador")){
			 this.comportamiento=new Pasador();
		 }
		 if(comportamiento.equalsIgnoreCase("Tirador")){
			 this.comportamiento=new Tirador();
		 }
		 if(comportamiento.equalsIgnoreCase("Delantero Ofensivo")){
			 this.comportamiento=new DelanteroOfensivo();
		 }
		 if(comportamiento.equalsIgnoreCase("Delantero Defensivo")){
			 this.comportamiento=new DelanteroDefensivo();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Cono")){
			 this.comportamiento=new DefensaCono();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Alocado")){
			 this.comportamiento=new DefensaAlocado();
		 }
		 if(comportamiento.equalsIgnoreCase("Bloqueador Cono")){
			 this.comportamiento=new BloqueadorCono();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Ofensivo")){
			 this.comportamiento=new DefensaConoOfensivo();
		 }
		 // Repeats of an earlier name assign the same class again. Unknown names keep the old
		 // behaviour, yet tipoComportamiento still records the new string.
		 if(comportamiento.equalsIgnoreCase("Delantero Defensivo")){
			 this.comportamiento=new DelanteroDefensivo();
		 }
		 if(comportamiento.equalsIgnoreCase("Delantero OfensivonB")){
			 this.comportamiento=new DelanteroOfensivoSinBloqueo();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Alocado")){
			 this.comportamiento=new DefensaAlocado();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Izquierdo")){
			 this.comportamiento=new DefensaIzq();
		 }
		 if(comportamiento.equalsIgnoreCase("Defensa Derecho")){
			 this.comportamiento=new DefensaDer();
		 }
		 this.tipoComportamiento=comportamiento;
		 
		 //Si ya se ha inicializado el API entonces podemos configurar el comportamiento.
		 if(worldAPI!=null){
			 this.comportamiento.config(worldAPI);
		 }
	 }
	 
	 /**
	  * Dada una posición relativa y otra absoluta esta función nos devuelve la posición absoluta
	  * @param posRelativa 
	  * @param miPos
	  */
	 public Vec2 getCoordenadasAbsolutas(Vec2 posRelativa, Vec2 miPos){
		return new Vec2(posRelativa.x +miPos.x , posRelativa.y + miPos.y);
	}
		 
	public Vec2 getPosicionAbsoluta(){
		return worldAPI.getPosition();
	}
	
	/**
	 * Dado un cuadrante nos devuelve las coordenadas de dicho cuadrante
	 * @param cuadrante
	 * @param campo
	 * @return Vector con las coordenadas según el campo que le pasamos
	 */
	public static Vec2 getCoordenadasCuadrante(int cuadrante,int campo) {
		
		double x, y;
		
		// Calculamos la columna
		int modCuadrante = cuadrante % 8;
		if (modCuadrante == 0){
			x = - 1.19875*campo;
			// Calculamos la fila
			y = (2-cuadrante/8)*0.38125 + 0.190625;
		}
		else{
			x = ((4-modCuadrante)*0.3425 + 0.17125)*campo;
			// Calculamos la fila
			y = (2-cuadrante/8)*0.38125 - 0.190625;
		}
		return new Vec2(x, y);
	}
	
	/**
	 * Este método recibe como argumento una posición relativa de un jugador 
	 * y la compara con su posición absoluta, de forma que devuelve true si
	 * son iguales y false en caso contrario.
	 * 
	 * @param posRelativa posición relativa con respecto al jugador
	 * @return booleano indicando si las la posición relativa y la absoluta del jugador coinciden.
	 */
	public boolean esMiPosicionAbsoluta(Vec2 posRelativa) {
		// Adds posRelativa to this player's own position and compares with exact doubles, so it
		// holds only when posRelativa is exactly the zero vector.
		Vec2 posAbs = getCoordenadasAbsolutas(posRelativa, getPosicionAbsoluta());
		if(posAbs.x == worldAPI.getPosition().x && posAbs.y == worldAPI.getPosition().y){
			return true;
		}
		return false;
	}
	
}
