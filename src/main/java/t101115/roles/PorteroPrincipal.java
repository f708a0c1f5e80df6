package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public class PorteroPrincipal extends Comportamiento {
	
	//estados de la maniobra de despiste
		enum Estado {OJETE,COLOCANDO,ALEJANDO,RODEOHaciaArriba,RODEOHaciaAbajo,VOLVIENDO,ESPERANDO}
	
	//guarda la ultima posicion de la pelota en relacion con el ultimo step.
	//nos sirve para calcular la direccion de la pelota 
	Vec2 posAbsPelotaStepAnterior = null;
	
	//este normalmente sera true cuando el bloqueador este pegado al portero.
	//esto ocurre con los bloqueadores estupidos.
	//el portero trataria de golear, pero el bloqueador al poseerle la pelota
	//el portero no podria servir nunca el pase
	boolean bloqueadorCto = false;
	
	//evita oscilaciones al diferenciar cuando se puede dar 1 o mas de vueltas
	//a alrededor del jugador bloqueador.
	boolean vistaOK = false;
	
	//evitar bucle infinito. cuando el portero se tivo que poner delante de un bloqueador
	//no debe ir nunca detras de la pelota.
	boolean yendoPorPelota = false;
	
	//para cada step se le asigna posicionActual al estado
	//se ha decidido poner el estado como atributo de comportamiento por si fuera acumulativo..
	Estado estadoDesb = Estado.OJETE;
	
	@Override
	public void config(WorldAPI worldAPI) {
		super.config(worldAPI);
		tipoJugador = "Pt Principal ";
	}

	@Override
	public int takeStep() {
		//Actualizamos las posiciones del campo para que el portero decida que hacer
		super.updateVariablesGlobales();
		// The kick is issued before any state is computed, so a clearance happens even on steps
		// where the maneuver later overrides heading and speed.
		if (puedoDespejar()){
			worldAPI.kick();
		}
		//calculamos el estado del portero al inicio del step
		//Coordenadas relativas jugador
		if (((posicionPelota.r>1.3)&&(worldAPI.blocked()))
				&&((worldAPI.getClosestOpponent().r<=2*robot_radius))){
			//Hay un bloqueador pegado al portero cuando la pelota no esta en la porteria
			bloqueadorCto = true;
		}else{
			// When the ball is within 1.3, bloqueadorCto keeps its previous value, so a blocker
			// seen while the ball was far away still counts.
			if (((posicionPelota.r>1.3)&&(!worldAPI.blocked())))
				//Ya no hay bloqueador y la pelota no esta en mi porteria
				bloqueadorCto = false;
		}
		// Once the maneuver has reached ESPERANDO it keeps running even if bloqueadorCto has been
		// cleared. Only ESPERANDO itself sends the state back to OJETE.
		if (((posicionPelota.r>1.3)&&(bloqueadorCto))||(estadoDesb==Estado.ESPERANDO)){
			//Manuaver bloqueadores para hacerles salir.
			//Se asume que se encuentra cerca de su linea de gol y el bloqueador esta en medio de la porteria
			this.maniobraDespiste();
			// Record the ball's absolute position before returning, so that the next step's
			// calcularPosSegunPelota can derive a direction from the difference between the two
			// positions.
			posAbsPelotaStepAnterior= getCoordenadasAbsolutas((Vec2)posicionPelota.clone(),posJugador);
			return 0;
			
		}else{
			if (yendoPorPelota){
				//Coordenadas absolutas pelota
				Vec2 posAbsPelota = getCoordenadasAbsolutas((Vec2)posicionPelota.clone(),posJugador);
				// Keep chasing the ball only while its absolute x stays within 0.5 of the centre
				// line. Once it passes beyond that, the chase ends and yendoPorPelota is cleared.
				if (!(Math.abs(posAbsPelota.x)>0.5)){
					this.irAporPelota();
					posAbsPelotaStepAnterior= getCoordenadasAbsolutas((Vec2)posicionPelota.clone(),posJugador);
					return 0;
				}else{
					yendoPorPelota=false;
				}
			}
			// Every return to normal positioning resets the maneuver, so the next blocking episode
			// starts again from COLOCANDO with vistaOK cleared.
			estadoDesb = Estado.OJETE;
			this.recuperaPosicion();
			posAbsPelotaStepAnterior= getCoordenadasAbsolutas((Vec2)posicionPelota.clone(),posJugador);
			return 0;
		}

	}
	
	
	@Override
	protected boolean recuperaPosicion() {
		//Actualizamos las posiciones del campo para que el portero decida que hacer
		super.updateVariablesGlobales();
		
		//Siempre calcularemos la posDefecto en función de la posicion de la pelota
		this.calcularPosSegunPelota();
		
		// With the goal line at 1.37, a keeper more than two radii away from it first drives
		// straight toward posDefecto.
		if (Math.abs(posJugador.x)<=1.37-2*robot_radius){
			//No estamos delante de la porteria ir a la porteria
			worldAPI.setSteerHeading(posDefecto.t);
			worldAPI.setSpeed(1.0);
			worldAPI.setDisplayString(tipoJugador+"Colocandome en la port"+posJugador.x);
			return false;
		}else{
			//Ya estamos delante de la porteria hay que controlar nuestra posicion
			if (Math.abs(posDefecto.y)<0.06){
				//Ya estamos en el sitio objetivo por lo tanto nos frenamos
				worldAPI.setSteerHeading(0);
				if (fieldSide==1){
					worldAPI.setSteerHeading(Math.PI);
				}
				worldAPI.setDisplayString(tipoJugador+"esperando"+posDefecto.y);
				worldAPI.setSpeed(0);
				// Having stopped, the keeper creeps at half speed until it is within 1.5 radii of
				// the wall.
				if (Math.abs(posJugador.x)<1.37-1.5*robot_radius){
					//Me acerco un poco a la pared.
					worldAPI.setSpeed(0.5);
				}
				return true;
			}else{
				//Modificaremos la posicion haciendo que gire hacia un lado u otro teniendo
				//en cuenta el factor fieldside.
				double factorGiro=1*fieldSide;
				// factorGiro adds one radian per step to the heading, turning the keeper toward
				// the sign of the target y. The sign is flipped by fieldSide so the turn is
				// mirrored on each side.
				if (posDefecto.y>0){
					factorGiro=-1*fieldSide;
				}
				//Con estas condiciones controlo que ya no este mirando hacia arriba
				//y continue dando vueltas por la pared.
				if (fieldSide==1){
					//Teniendo fieldside=1 el angulo de los derechos sera [0, pi/2]U[3/2pi,2pi]
					if ((steerHeading<=Math.PI/2)&&(factorGiro==-1)){
						//Ya has mirado hacia arriba, ahora espera a que salga el bloqueador
						factorGiro=0;
					}
					if ((steerHeading>=3.0*Math.PI/2.0)&&(factorGiro==1)){
						factorGiro=0;
					}
				}else if (fieldSide==-1){
					//Con fieldside=-1 los angulos utiles estan en el intervalo: [pi/2,3/2pi]
					if ((steerHeading>=Math.PI/2)&&(steerHeading<3.0*Math.PI/2.0)&&(factorGiro==1)){
						//Ya has mirado hacia arriba, ahora espera a que salga el bloqueador
						factorGiro=0;
					}
					if ((steerHeading<=3.0*Math.PI/2.0)&&(steerHeading>Math.PI/2)&&(factorGiro==-1)){
						factorGiro=0;
					}
				}
				// When factorGiro is 0 the heading is held, so the keeper slides along the wall
				// without turning any further.
				worldAPI.setSteerHeading(steerHeading+factorGiro);
				worldAPI.setDisplayString(tipoJugador+"colocandome"+posDefecto.y);
				worldAPI.setSpeed(1.0);
				return false;
			}
		}	
	}
	
	
	
	
	
	/**
	 * Maniovra para desbloquear al portero.
	 * Se encuentra proximo al bloqueador.
	 */
	private void maniobraDespiste(){
		//Calculamos el estado del bloqueador
		Vec2 posBloq = worldAPI.getClosestOpponent();
		// OJETE is only an entry state. It moves to COLOCANDO on the same call, so the switch
		// never handles OJETE directly.
		if (estadoDesb==Estado.OJETE){
			//Inicializar el los atributos por si se vuelve a llamar desde el mismo portero.
			vistaOK=false;
			estadoDesb=Estado.COLOCANDO;
		}
		if ((Math.abs(posBloq.x)<=0.01)&&(vistaOK)&&(estadoDesb==Estado.COLOCANDO)){
			//Ya nos hemos colocado delante y mirando hacia abajo del rival hemos de ALEJARNOS
			estadoDesb = Estado.ALEJANDO;
		}
		// Leave ALEJANDO only after the blocker is at least 0.25 away from the keeper in y. The
		// side the keeper ended up on decides which way it goes around.
		if ((Math.abs(posBloq.y)>=0.25)&&(estadoDesb==Estado.ALEJANDO)){
			if (posJugador.y>=0.25){
				//Ya nos hemos alejado lo suficiente por lo tanto ahora toca RODEAR el bloqueador hacia abajo
				estadoDesb = Estado.RODEOHaciaAbajo;
			}else{
				if (posJugador.y<=(-0.25)){
					//Rodear el bloqueador hacia arriba
					estadoDesb = Estado.RODEOHaciaArriba;
				}
			}
			// vistaOK is cleared so that the RODEO states first turn in place before they start
			// moving.
			vistaOK = false;
		}
		// Going around is complete when the blocker lies on the field side of the keeper, above it
		// when going down and below it when going up.
		if (((posBloq.y>0)&&(posBloq.x*fieldSide>=0))&&(estadoDesb==Estado.RODEOHaciaAbajo)||
				((posBloq.y<0)&&(posBloq.x*fieldSide>=0))&&(estadoDesb==Estado.RODEOHaciaArriba)){
			//Ya hemos rodeado el bloqueador y ahora debemos VOLVER al centro de la porteria para parar lo balones
			estadoDesb = Estado.VOLVIENDO;
		}
		if ((Math.abs(getCoordenadasAbsolutas(posBloq, posJugador).y)<=0.23)&&(estadoDesb==Estado.VOLVIENDO)){
			//Ya hemos recuperado la posicion y podemos ESPERAR a que la pelota se acerque en tierra de nadie
			estadoDesb = Estado.ESPERANDO;
		}
		worldAPI.setDisplayString(tipoJugador+" "+estadoDesb);
		switch (estadoDesb){
		
			case COLOCANDO:
				if (posBloq.y>0){
					//3*PI/2: a -PI/2 se le ha sumado 2*PI para no obtener valores negativos
					double giro = 3.0*Math.PI/2.0 - steerHeading;
					if (Math.abs(Math.atan2(Math.sin(giro), Math.cos(giro)))>0.01){
						worldAPI.setSteerHeading(3.0*Math.PI/2.0);
						worldAPI.setSpeed(0.0);
						vistaOK= false;
						return;
					}else{
						vistaOK=true;
						worldAPI.setSpeed(1.0);
						return;
					}
				}else{
					double giro = Math.PI/2 - steerHeading;
					if (Math.abs(Math.atan2(Math.sin(giro), Math.cos(giro)))>0.01){
						worldAPI.setSteerHeading(Math.PI/2);
						worldAPI.setSpeed(0.0);
						vistaOK= false;
						return;
					}else{
						vistaOK=true;
						worldAPI.setSpeed(1.0);
						return;
					}
				}
			case ALEJANDO:
				worldAPI.setSpeed(1.0);
			return;
			
			case RODEOHaciaArriba:
				//Nos colocamos para rodear hacia arriba
				Vec2 vAngle = new Vec2();
				// The target heading is perpendicular to the direction of the blocker, on the side
				// given by fieldSide.
				vAngle.sett(posBloq.t - (Math.PI/2.0)*fieldSide);
				// Once vistaOK is true the heading check is skipped, so the keeper keeps moving
				// even while the target angle changes.
				double giroArriba = vAngle.t - steerHeading;
				if ((Math.abs(Math.atan2(Math.sin(giroArriba), Math.cos(giroArriba)))>0.01)&&!vistaOK){
					worldAPI.setSteerHeading(vAngle.t);
					worldAPI.setSpeed(0.0);
					vistaOK= false;
					return;
				}else{
					vistaOK=true;
					worldAPI.setSteerHeading(vAngle.t);
					worldAPI.setSpeed(1.0);
					return;
				}
				
			case RODEOHaciaAbajo:
				//Nos colocamos para rodear hacia abajo
				Vec2 vAngle1 = new Vec2();
				vAngle1.sett(posBloq.t + (Math.PI/2.0)*fieldSide);
				double giroAbajo = vAngle1.t - steerHeading;
				if ((Math.abs(Math.atan2(Math.sin(giroAbajo), Math.cos(giroAbajo)))>0.01)&&!vistaOK){
					worldAPI.setSteerHeading(vAngle1.t);
					worldAPI.setSpeed(0.0);
					vistaOK= false;
					return;
				}else{
					vistaOK=true;
					worldAPI.setSteerHeading(vAngle1.t);
					worldAPI.setSpeed(1.0);
					return;
				}
				
			case VOLVIENDO:
				//Nos volvemos a meter en la pared
				Vec2 posObjetivo = new Vec2();
				if (posJugador.y>=0.25){
					// Aim for 0.24, just inside the 0.25 post, so that the VOLVIENDO to ESPERANDO
					// check (0.23 from the blocker) can be met.
					posObjetivo.sety(0.24-posJugador.y);
				}else{
					if (posJugador.y<=(-0.25)){
						posObjetivo.sety((-0.24)-posJugador.y);
					}
				}
				posObjetivo.setx(-fieldSide*(1.37-2*robot_radius)-posJugador.x);
				worldAPI.setSteerHeading(posObjetivo.t);
				worldAPI.setSpeed(1.0);
			return;
			
			case ESPERANDO:
				worldAPI.setSpeed(0.0);
				// A ball within 0.3 of the centre ends the maneuver and starts a ball chase. The
				// keeper moves only if the ball's target y is on the side away from the blocker.
				if (Math.abs(posicionPelota.x)<0.3){
					//La pelota se acerca, hay que pararse comprobaciones por lo tanto la pelota tiene que estar en su porteria o
					//el bloqueador haber seguido su pelota.
					//Si la pelota está arriba y el bloqueador abajo no necesitamos ir por la pelota
					//Si la pelota está abajo y el bloqueador arriba tampoco necesitamos ir
					this.calcularPosSegunPelota();
					// x is overwritten with posJugador.x, so the movement is mostly along y.
					posDefecto.setx(posJugador.x);
					if ((posDefecto.y<0)&(posBloq.y>0)&(Math.abs(posDefecto.y)>0.01)){
						worldAPI.setSteerHeading(posDefecto.t);
						worldAPI.setSpeed(1.0);
					}else{
						if ((posDefecto.y>0)&(posBloq.y<0)&(Math.abs(posDefecto.y)>0.01)){
							worldAPI.setSteerHeading(posDefecto.t);
							worldAPI.setSpeed(1.0);
						}
					}
					estadoDesb = Estado.OJETE;
					yendoPorPelota=true;
					return;
				}
				if (Math.abs(posicionPelota.x)<0.5){
					//Estoy seguro que la pelota no está en la zona del bloqueador pero quiero seguir cerrando posicion
					//en la linea de mi porteria en funcion de la pelota controlando que no invadimos zonas del bloqueador
					//calculamos la posicion siguiendo a la pelota
					this.calcularPosSegunPelota();
					posDefecto.setx(posJugador.x);	
					// Between 0.3 and 0.5 the keeper only tracks the ball on the side away from
					// the blocker, and only when the offset is larger than 0.2.
					if ((posDefecto.y<0)&(posBloq.y>0)&(Math.abs(posDefecto.y)>0.2)){
						worldAPI.setSteerHeading(posDefecto.t);
						worldAPI.setSpeed(1.0);
					}else{
						if ((posDefecto.y>0)&(posBloq.y<0)&(Math.abs(posDefecto.y)>0.2)){
							worldAPI.setSteerHeading(posDefecto.t);
							worldAPI.setSpeed(1.0);
						}
					}
					return;
				}else{
					//Posicionarme mirando de cara al bloqueador
					if (posBloq.y>0){
						//3*PI/2: a -PI/2 se le ha sumado 2*PI para no obtener valores negativos  
						worldAPI.setSteerHeading(3.0*Math.PI/2.0);
					}else{
						worldAPI.setSteerHeading(Math.PI/2);
					}
					return;
				}
			default:
			worldAPI.setSpeed(0.0);				
			return;
		}	
	}
	/**
	 * Calcula la posicionDefecto en funcion de la posicion de la pelota,
	 * si esta está o se dirige en nuestra dirección se calcula una posicionDefecto
	 * en la cual estariamos totalmente >>acojonaos<< para intentar pararla.
	 * 
	 */
	private void calcularPosSegunPelota(){
		//Dirección absoluta del la pelota
		Vec2 dirPelota = null;
		//paso a coordenadas absolutas su posicion para que sea mas facil su uso
		Vec2 posAbsPelota = getCoordenadasAbsolutas(posicionPelota,posJugador);
		if (posAbsPelotaStepAnterior!=null){
			dirPelota = new Vec2(posAbsPelota.x - posAbsPelotaStepAnterior.x ,posAbsPelota.y - posAbsPelotaStepAnterior.y);
			// A jump of more than 0.1 per step is treated as a ball reset, and the direction is
			// discarded.
			if (dirPelota.r>0.1){
				//se ha producido la recolocación de balones y se ha perdido esta informacion.
				dirPelota = null;
			}
		}
		//trabajamos en coordenadas absolutas
		//con fieldside establecemos la distancia al centro del campo de la porteria.
		if (dirPelota!=null){
			//creamos los vectores desde la posicion absoluta hasta los postes 
			Vec2 vPelotaPosteArriba = new Vec2((-fieldSide*1.37)-posAbsPelota.x,0.25-posAbsPelota.y);
			Vec2 vPelotaPosteAbajo = new Vec2((-fieldSide*1.37)-posAbsPelota.x,-0.25-posAbsPelota.y);
			//hemos de comprobar que dirPelota se encuentra entre vPelotaPosteArriba,vPelotaPosteAbajo
			if (isBetween(dirPelota,vPelotaPosteArriba, vPelotaPosteAbajo)){
				//la dirección de la pelota apunta hacia la porteria.
				//se calcula la intersección con la linea de gol.
				//el valor de alfa nos sirve para averiguar el punto intermedio de la recta que lleva hasta la meta.
				double alfa = ((-fieldSide*1.37)-posAbsPelota.x)/dirPelota.x;
				//posY es la posicion donde queremos ir a interceptar la pelota.
				double posY = alfa*dirPelota.y+posAbsPelota.y; 
				posDefecto = new Vec2(-fieldSide*(1.37-2*robot_radius)-posJugador.x,posY-posJugador.y);
				return;
			}
		}
		// Without a usable shot direction, the target is clamped to just outside a post (0.26)
		// whenever the ball is beyond 0.25.
		if(posAbsPelota.y>=0.25){
			posDefecto = new Vec2(-fieldSide*(1.37-2*robot_radius)-posJugador.x,0.26-posJugador.y);
			return;
		}else{
			if(posAbsPelota.y<=-0.25){
				posDefecto = new Vec2(-fieldSide*(1.37-2*robot_radius)-posJugador.x,-0.26-posJugador.y);
				return;
			}
		}
		//la pelota no apunta hacia la porteria pero tambien hay algo que tenemos que hacer con ella.
		posDefecto = new Vec2(-fieldSide*(1.37-2*robot_radius)-posJugador.x,posAbsPelota.y-posJugador.y);
		return;
	}
	
	@Override
	public boolean tengoQueBuscarPelota() {
		//El primer portero no va a perseguir por la pared la pelota nunca
		return false;
	}

	@Override
	public boolean puedoSustituirAlPortero() {
		return false;
	}

	@Override
	public boolean necesitoSustitucion() {
		//Sino tengo que hacer una maniobra de despiste como el bloqueador no lo haya hecho.
		updateVariablesGlobales();
		// No substitution is requested while the ball is more than 0.6 from the centre, while the
		// maneuver is waiting, or while a chase is running.
		if (((Math.abs(posicionPelota.x)>0.6)||(estadoDesb==Estado.ESPERANDO))||(yendoPorPelota)){
			return false;
		}else{
			Vec2 posBloq = worldAPI.getClosestOpponent();
			// A substitute is asked for only when the blocker is on the same side as the ball.
			if (worldAPI.blocked() && Math.abs(posBloq.x)<=2*robot_radius){
				if (posicionPelota.y<0){
					if (posBloq.y>=0){
						return false;
					}else{
						return true;
					}
				}else{
					if(posBloq.y<=0){
						return false;
					}else{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Comprueba si un vector se encuentra entre otros dos.
	 * @param vComprobar
	 * @param vFrontera1
	 * @param vFrontera2
	 * @return
	 */
	private boolean isBetween(Vec2 vComprobar, Vec2 vFrontera1, Vec2 vFrontera2){
		//comprobamos los angulos
		//el angulo es siempre el menor
		double anguloConFrontera1=vComprobar.angle(vFrontera1);
		double anguloConFrontera2=vComprobar.angle(vFrontera2);
		// The sum of the two angles equals the angle between the borders, within 0.02 rad, only
		// when vComprobar lies inside the smaller angle between them.
		if (((anguloConFrontera1+anguloConFrontera2)<(vFrontera1.angle(vFrontera2)+0.02))&&((anguloConFrontera1+anguloConFrontera2)>(vFrontera1.angle(vFrontera2)-0.02))){
			//la suma de los angulos con las fronteras coincide con el angulo entre ellas
			return true;
		}
		return false;
	}
	
	
}
