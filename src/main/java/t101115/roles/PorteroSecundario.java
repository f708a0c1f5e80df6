package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public class PorteroSecundario extends Comportamiento{

	//attributes
		//punto central de la porteria referenciado como coordenadas absolutas 
		Vec2 centroPorteria;
		//Mientras vaya haciendo cosas especiales evitaremos setear otras acciones
		boolean inicio;
		//Indica hacia donde hay que girar en funcion de donde está el bloqueador
		double factorDesbloqueo;
		//Indica que está en proceso de desbloqueo, a la espera de que finalice
		boolean desbloqueando;
		
	@Override
	public void config(WorldAPI worldAPI) {
		super.config(worldAPI);
		//Colocarse al lado del poste por el lado donde estemos
		posDefecto  = new Vec2(1.309*(-this.worldAPI.getFieldSide()),0.0);
		factorDesbloqueo = 0;
		desbloqueando = false;
		inicio = true;
		tipoJugador = "Pt ";
		this.worldAPI.setDisplayString(tipoJugador);
		this.recuperaPosicion();
	}
		
	@Override
	public int takeStep() {
		//Posicion del bloqueador
		Vec2 posBloqueador = worldAPI.getClosestOpponent();
		//Si tenemos la pelota y estamos mirando hacia ella la chutamos hacia delante.
		if ((worldAPI.getBall().r<0.6)&&(this.estoyMirandoPelota())){
			worldAPI.setBehindBall(worldAPI.getBall());
			worldAPI.setSpeed(1.0);
		}
		if (worldAPI.blocked()){
			// Treat the opponent as blocking only when it is touching: within two radii plus a
			// 0.05 margin.
			if (posBloqueador.r<=robot_radius*2+0.05){
				//El portero esta bloqueado por un rival pegado a el.
				if (desbloqueando){
					//Ya estaba desbloqueando por lo tanto tendria que seguir en el mismo proceso.
					desbloqueando = desbloquearPortero(posBloqueador);
					// While unblocking, this step returns early and skips both clearance and
					// positioning.
					return 0;
				}else{
					//Comprobamos en que lado esta el rival respecto a la pelota y cual es el factor
					//que controlara la direccion hacia donde afrontaremos el rival.
					//coordenadas relativas
					Vec2 pelota = worldAPI.getBall();
					// Unblocking starts only when the ball lies beyond the blocker on the same
					// side. Otherwise factorDesbloqueo keeps its old value and desbloqueando stays
					// false.
					if ((posBloqueador.y<0)&&(pelota.y<posBloqueador.y)){
						//El rival está por debajo del portero.
						//Miraremos hacia la izquierda para realizar el desbloqueo
						factorDesbloqueo = Math.PI/2.0;
						desbloqueando = desbloquearPortero(posBloqueador);
					}else{
						if ((posBloqueador.y>0)&&(pelota.y>posBloqueador.y)){
							//El rival está por encima del portero.
							factorDesbloqueo = -Math.PI/2.0;
							desbloqueando = desbloquearPortero(posBloqueador);
						}
					}
				}
			}
		}
		if (puedoDespejar()){
			worldAPI.kick();
			return 0;
		}
		recuperaPosicion();
		return 0;
	}
		
		
	/**
	 * Portero se encuentra bloqueado por un rival le volveremos a girar para que siga
	 * buscando por donde atacar.
	 * @param posBloqueador
	 * @return
	 */
	private boolean desbloquearPortero(Vec2 posBloqueador){
		// Unblocking ends (returns false) once the blocker has moved to the side opposite the turn
		// factor.
		if ((factorDesbloqueo<0)&&(posBloqueador.y<0)){
			//el portero bloqueado estará por la parte superior
			return false;
		}else{
			if ((factorDesbloqueo>0)&&(posBloqueador.y>0)){
				return false;
			}else{
				//Angulo del bloqueador en radianes
				double radianes=this.getAnguloRadianes(posBloqueador.t);
				worldAPI.setDisplayString(tipoJugador+"Desbloqueando");
				if (factorDesbloqueo<0){
					// An extra 0.5 rad is added beyond the perpendicular, in the same direction as
					// the factor.
					posBloqueador.sett(radianes+factorDesbloqueo-0.5);
				}else{
					posBloqueador.sett(radianes+factorDesbloqueo+0.5);
				}
				worldAPI.setSpeed(0.0);
				// The keeper turns in place first and moves only once the heading is within 0.01 rad
				// of the target, whatever turn the target is given in. In both cases unblocking continues.
				double giro = posBloqueador.t - worldAPI.getSteerHeading();
				if (Math.abs(Math.atan2(Math.sin(giro), Math.cos(giro)))>0.01){
					worldAPI.setSteerHeading(posBloqueador.t);
					return true;
				}else{
					worldAPI.setSpeed(1.0);
					return true;
				}
			}
		}
	}
	@Override
	protected boolean recuperaPosicion() {
		//posicion absoluta de la pelota.
		Vec2 posPelota= this.getCoordenadasAbsolutas(worldAPI.getBall(),this.getPosicionAbsoluta());
		//Comprobamos si esta pegado a las paredes del campo
		if (Math.abs(this.getPosicionAbsoluta().x)<1.29){
			//No estoy en el sitio debo colocarme
			if (worldAPI.getSteerHeading()!=worldAPI.getOurGoal().t){
				//Me estoy colocando pero no estoy orientado correctamente por lo tanto giramos.
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
				worldAPI.setDisplayString(tipoJugador+"Colocandome en la port ajustando");
				worldAPI.setSpeed(1.0);
				return false;
			}else{
				worldAPI.setSpeed(1.0);
				worldAPI.setDisplayString(tipoJugador+"Colocandome en la port");
				return false;
			}
		}else{
			//Estoy junto a un poste y la pelota esta fuera de la porteria por ese mismo lado.
			if ((this.getPosicionAbsoluta().y>0.2)&&(this.getPosicionAbsoluta().y<0.25)&&(posPelota.y>0.25)
					||(this.getPosicionAbsoluta().y<-0.2)&&(this.getPosicionAbsoluta().y>-0.25)&&(posPelota.y<-0.25)){
				worldAPI.setSpeed(0.0);
				worldAPI.setSteerHeading(worldAPI.getBall().t);
				worldAPI.setDisplayString(tipoJugador+"Preparado pa parar");
				return true;
			}
			if ( (posPelota.y<=this.getPosicionAbsoluta().y+robot_radius) && (posPelota.y>=this.getPosicionAbsoluta().y-robot_radius) ){
				//La pelota está a la misma altura que yo, no hay que hacer nada motamente.
				//nos paramos y nos colocamos mirando en direccion de la pelota.
				worldAPI.setSpeed(0.0);
				worldAPI.setSteerHeading(worldAPI.getBall().t);
				worldAPI.setDisplayString(tipoJugador+"Preparado pa parar misma alt");
				return true;
			}else{
				//La pelota no está a la altura del portero por lo tanto me tengo que reorientar a ella
				//Seteamos el desfase de altura entre el portero y la pelota.
				//Tengo que controlar que el desfase de altura no sea tan elevado que si ya estoy en el poste
				//no tratar de colocarme mas arriba o abajo del poste.
				double posY=posPelota.y;
				// The target y is clamped to the posts at ±0.25.
				if (posY>0.25){
					posY=0.25;
				}
				if (posY<-0.25){
					posY=-0.25;
				}
				posDefecto.sety(posY);
				// The keeper first turns to face straight down or up along the goal line, and
				// drives at full speed only once aligned.
				double giro = 3.0*Math.PI/2.0 - worldAPI.getSteerHeading();
				if ((posPelota.y<=this.getPosicionAbsoluta().y)&&(Math.abs(Math.atan2(Math.sin(giro), Math.cos(giro)))>0.01)){
					//Situamos al portero mirando hacia abajo
					worldAPI.setSteerHeading(3.0*Math.PI/2.0);
					worldAPI.setDisplayString(tipoJugador+"Ajustando angulo");
					return false;
				}else{
					//Colocamos al portero mirando hacia arriba, ya se ha obviado mirar frontalmente por la condicion anterior
					giro = Math.PI/2.0 - worldAPI.getSteerHeading();
					if ((posPelota.y>=this.getPosicionAbsoluta().y)&&(Math.abs(Math.atan2(Math.sin(giro), Math.cos(giro)))>0.01)){
						worldAPI.setSteerHeading(Math.PI/2.0);
						worldAPI.setDisplayString(tipoJugador+"Ajustando angulo");
						return false;
						}
					}	
				}
		}
		worldAPI.setSpeed(1.0);
		worldAPI.setDisplayString(tipoJugador+"Recuperando");
		return false;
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
	
		/**
		 * Comprobar si estoy mirando hacia la pelota.
		 * Compruebo si el angulo de la diferencia de mi angulo y el de la pelota se
		 * cumple que el angulo de la pelota al angulo de mi vista debe ser inferior
		 * al angulo de observacion.
		 * @return
		 */
		private boolean estoyMirandoPelota(){
			Vec2 anguloVistaArriba = new Vec2();
			// This builds a viewing cone of ±0.02 rad around the current heading.
			anguloVistaArriba.sett(worldAPI.getSteerHeading()+0.02);
			Vec2 anguloVistaAbajo = new Vec2();
			anguloVistaAbajo.sett(worldAPI.getSteerHeading()-0.02);
			//angulos de la pelota a los vectores de mi vision.
			double anguloPelotaVArriba = anguloVistaArriba.angle(worldAPI.getBall());
			double anguloPelotaVAabajo = anguloVistaAbajo.angle(worldAPI.getBall());
			//si el angulo entre los dos vectores de mi visión es igual a la suma de sus angulos con
			//la pelota, entonces la pelota está dentro del campo de vision.
			if (anguloPelotaVAabajo+anguloPelotaVArriba<=anguloVistaArriba.angle(anguloVistaAbajo)){
				return true;
			}
			return false;
		}
	
}
