package t101107.MaquinaEstados;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import t101107.Entrenador;
import t101107.MiJugador;

import teams.rolebased.WorldAPI;

/**
 * Base for every state of the player's state machine: holds the owning player and the state's
 * Estado tag, and supplies shared movement, passing, clearing and shooting helpers plus the
 * transition table in sigEstado.
 */
public abstract class State {
	public enum Estado{
		AvanzaConBall, BloqueaClosest, BuscarFreeMate,
		ChutarGol, Desbloquearse, Despejo,
		GoToBall, PaseDirecto, VolverCentro,
		BuscarDelantero, DefenderPorteria, AlineadoConBall,
		SegundoPortero, EmpujarPortero
	}
	Random r = new Random();
	/** Controller this is running */
	protected MiJugador role;
	protected Estado nombre;
	private double anguloChut;
	/**
	* Init this state.
	*/
	public void init(MiJugador role) {
		this.role = role;
	}
	/**
	* Abstract method to defined action on this step.
	* @return action to return from takeStep
	*/
	public abstract int takeStep(WorldAPI wa);

	public void desbloquear(WorldAPI wa){
		// The four wall checks run in order and each one overwrites the heading, so near a corner
		// the last matching check decides; a blocking opponent or mate below overrides them all.
		if(wa.getPosition().x > 1.37-(wa.getPlayerRadius()*4)){
			wa.setSteerHeading(Math.PI);
			wa.setSpeed(1);
		}
		// The field edges are ±1.37 in x and ±0.7625 in y; a band four player radii wide inside
		// each edge turns the player back toward the middle.
		if(wa.getPosition().x < -1.37+(wa.getPlayerRadius()*4)){
			wa.setSteerHeading(0);
			wa.setSpeed(1);
		}
		if(wa.getPosition().y > 0.7625-(wa.getPlayerRadius()*4)){
			wa.setSteerHeading(-Math.PI/2);
			wa.setSpeed(1);
		}
		if(wa.getPosition().y < -0.7625+(wa.getPlayerRadius()*4)){
			wa.setSteerHeading(Math.PI/2);
			wa.setSpeed(1);
		}
		if (wa.opponentBlocking()){
			Vec2 opo=wa.getClosestOpponent();
			//Me giro 180 grados para evitar chocarme
			opo.rotate(Math.PI);
			//Ahora huyo para el lado contrario
			wa.setSteerHeading(opo.t);
			wa.setSpeed(1);
		}
		if (wa.teammateBlocking()){
			Vec2 mate = wa.getClosestMate();
			//Me giro 180 grados para evitar chocarme!
			mate.rotate(Math.PI);
			//Ahora dejo libre el paso hacia el otro lado
			wa.setSteerHeading(mate.t);
			wa.setSpeed(1);
		}
	}

	public void muevete(WorldAPI wa, Vec2 posD){
		double x, y;
		double angulo;

		if(wa.blocked()){
			desbloquear(wa);
		}else{

			//Obtenemos nuestra posicion y el objetivo
			Vec2 pos = wa.getPosition();
			x = pos.x;
			y = pos.y;
			Vec2 newPos = new Vec2(posD.x, posD.y);
			Vec2 cercania = wa.getPosition();
			cercania.sub(posD);
			//Comprobamos si estamos en la zona de destino
			if(x == posD.x && y == posD.y){
			    wa.setSpeed(0);

			}else{
			    //Nos movemos en la direccion adecuada
			    Vec2 suma = new Vec2(pos);
				//Giro de 180 grados
			    suma.rotate(Math.PI);
			    suma.add(newPos);
		    	pos.rotate(Math.PI);
			    angulo = suma.t;
			    //Dejar una mejor expresión de ponerme a girar
				wa.setSteerHeading(angulo);
				wa.setSpeed(1);
			}
		}
	}

	public int paseDirecto(WorldAPI wa){
		TreeMap<Double,Vec2> mates = wa.getSortedMates();

		Iterator<Map.Entry<Double,Vec2>> it = mates.entrySet().iterator();
		boolean encontrado = false;
		Vec2 mate = null;
		// getSortedMates is a TreeMap, so mates are tried in ascending key order and the first one
		// that is not blocking is picked.
		while(!encontrado && it.hasNext()){
      Map.Entry pairs = (Map.Entry) it.next();
			mate = (Vec2) pairs.getValue();
			if(!wa.isBlocking(mate)){
				encontrado = true;
			}
		}
		if(encontrado){

			wa.setSteerHeading(mate.t);

			// Kicks only once the steering heading reported back equals the requested angle
			// exactly; otherwise returns 0 so the caller retries next step.
			if(wa.getSteerHeading() == mate.t){

				wa.setDisplayString("estoy pasando");
				wa.kick();
				return 1;
			}
			return 0;
		}
		return -1;

	}


	public boolean necesitoAyuda(WorldAPI wa){
		if(mePuedenBloquear(wa)) return true;
		if(wa.blocked()) return true;
		if(wa.canKick()) return true;
		// Also asks for help when the player is standing on the goalkeeper's position and the sign
		// of the ball's x matches the field side.
		if( (wa.getGoalkeeper().equals(wa.getPosition())) && Math.signum(wa.getBall().x)==wa.getFieldSide()) return true;

		return false;
	}

	public boolean mePuedenBloquear(WorldAPI wa){
		//Miro a mi alrededor quién me puede bloquear
		Vec2[] oponentes= new Vec2[5];
		oponentes = wa.getOpponents();
		int i=0;
		int n=0;
		// Assumes getOpponents returns at least five entries; fewer would throw
		// ArrayIndexOutOfBoundsException.
		while(i!=5){
			Vec2 aux = oponentes[i];
			if(aux.r<0.15){//PROBAR POR SI SOBRAN CONDICIONES
				n++;
			}
			i++;
		}

		// True when three or more of the five opponents are counted by the distance test above.
		if(n>=3){
			return true;
		}else{
			return false;
		}

	}

	public boolean despejar(WorldAPI wa){
		boolean encontrado=false;

		//Busco un hueco de al menos PI/8 entre dos obstáculos consecutivos. Devuelvo cierto si lo tengo y la posicion en i
		//Si no hay hueco devuelvo false y salgo
		Vec2[] obstaculos= wa.getObstacles();

		// Sorting by angle t lets consecutive entries be scanned for an angular gap; with zero or
		// one obstacle the loop never runs and false is returned.
		ordenarQuicksort(obstaculos,0,obstaculos.length-1);

		int l= obstaculos.length;
		int i=0;
		while(i<l-1 && !encontrado){

			// A gap is any pair of consecutive obstacles more than PI/8 apart; the aim is PI/16
			// past obstacle i, so it lies inside that gap.
			if(obstaculos[i].t+Math.PI/8 < obstaculos[i+1].t) encontrado = true;
			else i++;
		}
		if(encontrado){
			//Apunto al hueco, justo después del obstáculo i

			wa.setSteerHeading(obstaculos[i].t + Math.PI/16);

			if(wa.getSteerHeading() == obstaculos[i].t + Math.PI/16){

				wa.kick();
			}
		}
		return encontrado;

	}

	//Implementación propia del quicksort para calcular el orden sin castings engorrosos
	void ordenarQuicksort(Vec2 [] vector, int primero, int ultimo){
	    	int  i,
	    	     j,
	    	     central;
	    	double pivote;

	    	// Hoare-style partition on t around the middle element's angle; it sorts in place and
	    	// needs primero <= ultimo, so an empty array gives indices 0 and -1 and reading the
	    	// pivot throws.
	    	central = (primero + ultimo) / 2;
	    	pivote = vector[central].t;//El pivote es el t del vec2 central
	    	i = primero;
	    	j = ultimo;
	    	do {
	    	    while (vector[i].t < pivote) i++;
	    	    while (vector[j].t > pivote) j--;
	    	    if (i <= j) {
	    		    Vec2 auxiliar = vector[j];
	        		vector[j] = vector[i];
	          		vector[i] = auxiliar;
	        	i++;
	        	j--;
	    	    }
	    	} while (i <= j);
	    	if (primero < j)
	    	  ordenarQuicksort(vector,primero, j);
	    	if (ultimo > i)
	    	  ordenarQuicksort(vector,i , ultimo);
	}

	public boolean puedoChutar(WorldAPI wa,double angulo){

			//Recorro la portería rival de un poste al otro buscando un punto sin obstáculos

			boolean encontrado = false;
			// The scan starts at the goal post on the opposite side of the player's y, stepping
			// 0.125 each time: 0.25, 0.125, 0, -0.125, stopping before -0.25.
			if(wa.getPosition().y<0){
				double altura = 0.25; // Atención no puedo chutar si estoy justo en medio, habrá que mirar en la máquina de estados
			  while(altura>-0.25 && !encontrado){
					// getFieldSide()*1.37 gives the x of the goal line being aimed at.
					Vec2 porteria = new Vec2(wa.getFieldSide()*1.37, altura);
						if(!hayObstaculos(wa,porteria, wa.getPosition())){
							porteria.sub(wa.getPosition());
							// Writing to angulo only changes the local copy; the heading is set
							// here from it when a clear point is found.
							angulo =porteria.t;
							encontrado = true;
						}else altura= altura-2*0.0625;
					}
		}else{
				double altura = -0.25; // Atención no puedo chutar si estoy justo en medio, habrá que mirar en la máquina de estados
			  	while(altura<0.25 && !encontrado){
					Vec2 porteria = new Vec2(wa.getFieldSide()*1.37, altura);
						if(!hayObstaculos(wa,porteria, wa.getPosition())){
							porteria.sub(wa.getPosition());
							angulo =porteria.t;
							encontrado = true;
						}else altura= altura+2*0.0625;
			}
		}
		if(encontrado){
			anguloChut = angulo;
			wa.setSteerHeading(angulo);
			return true;
		}else{
			return false;
		}
	}


	public boolean hayObstaculos(WorldAPI wa,Vec2 porteria,Vec2 position){
		// pMas and pMenos lie one player radius either side of the goal point, seen from position;
		// an obstacle whose angle falls within that span counts as in the way.
		Vec2 pMas = new Vec2(porteria.x,porteria.y+wa.getPlayerRadius());
		pMas.sub(position);
		Vec2 pMenos = new Vec2(porteria.x,porteria.y-wa.getPlayerRadius());
		pMenos.sub(position);
		Vec2 centro = new Vec2(porteria.x,porteria.y);
		centro.sub(position);
		double ancho = Math.abs(Math.atan2(Math.sin(pMas.t-pMenos.t), Math.cos(pMas.t-pMenos.t)))/2;
		Vec2[] o = wa.getObstacles();
		boolean hay = false;
		for(int i = 0; i<o.length; i++){
			double d = o[i].t - centro.t;
			if(Math.abs(Math.atan2(Math.sin(d), Math.cos(d))) < ancho) hay = true;
		}
		return hay;
	}

	public boolean bloquea(WorldAPI wa, Vec2 player){//Devuelve cierto si el player está bloqueando
		Vec2 posBall= wa.getBall();

		// The ball vector is turned by PI before being passed to surroundPoint together with the
		// player.
		posBall.rotate(Math.PI);
		wa.surroundPoint(player,posBall);
		if(wa.isBlocking(player)){
			return true;
		}else{
			return false;
		}
	}

	public void sigEstado(WorldAPI wa){
		//Obtenemos el estado actual y calculamos el siguiente
		//en función del role que tengamos, las variables...
		switch (role.getCur().nombre){
			case AvanzaConBall://Se mueve con la bola empujada hacia la portería adecuada
                            // No break follows, so a later setSigEstado in this same case can
                            // overwrite Desbloquearse; in every case the last call made wins.
                            if(wa.blocked()){role.setSigEstado("Desbloquearse");}

                            double angulo=0;
                            // angulo is passed by value, so puedoChutar cannot change it here; the
                            // heading it found is read back from anguloChut.
                            if(puedoChutar(wa,angulo)){
                            //Si he podido ir y cumple condiciones para chut, chuto
                            	angulo = anguloChut;
                            	wa.setSteerHeading(angulo);
                                if(wa.getSteerHeading()==angulo) role.setSigEstado("ChutarGol");


                            }//Si no puedo chutar miro si me pueden bloquear la bola
                            else{
                                if(mePuedenBloquear(wa)) role.setSigEstado("BuscarFreeMate");
                            }
                            // This check runs after the shooting branch, so losing the ball
                            // overrides ChutarGol or BuscarFreeMate with the role's default state.
                            if(!wa.canKick()){

                                switch(role.getObj()){
    					case Portero: role.setSigEstado("AlineadoConBall");break;
    					case Goleador: role.setSigEstado("GoToBall");break;
    					case Defensa: role.setSigEstado("DefenderPorteria");break;
    					case Bloqueador: role.setSigEstado("GoToBall");break;
    					case Backup: role.setSigEstado("BuscarDelantero");break;

                                }
                            }

                    break;

			case BloqueaClosest:

				switch(role.getObj()){
					case Portero: role.setSigEstado("AlineadoConBall");break;
					case Goleador: role.setSigEstado("GoToBall");break;
					case Defensa: role.setSigEstado("DefenderPorteria");break;
					case Bloqueador: role.setSigEstado("GoToBall");break;
					case Backup: role.setSigEstado("BuscarDelantero");break;

				}
				break;

			case BuscarFreeMate:
				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}

				// paseDirecto returns 1 when it kicked, 0 when it is still turning toward a free
				// mate, and -1 when every mate is blocked.
				int p = paseDirecto(wa);
				if(p==0) role.setSigEstado("PaseDirecto");//He realizado paseDirecto y continúo
				if(p==1) role.setSigEstado("BloqueaClosest");//He hecho el pase
				if(p==-1){//Si no he podido pasarle quiero despejar
					boolean aux=despejar(wa); //guardo si he podido despejar
					if(aux){role.setSigEstado("Despejo");

					}else{
						role.setSigEstado("AvanzaConBall");
					}
				}

				break;
			case ChutarGol:

				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}
				else{
					if(wa.getJustScored()==1){//Si he metido gol
						role.setSigEstado("VolverCentro");
						//Me voy al medio para recibir la siguiente pelota y retomar el juego
					}
					else{//Si no ha marcado echo chust a ver si rebota por ahí
						switch(role.getObj()){
							case Portero: role.setSigEstado("AlineadoConBall");break;
							case Goleador: role.setSigEstado("GoToBall");break;
							case Defensa: role.setSigEstado("DefenderPorteria");break;
							case Bloqueador: role.setSigEstado("GoToBall");break;
							case Backup: role.setSigEstado("BuscarDelantero");break;

						}
					}

				}
			break;
			case Desbloquearse:
                            	switch(role.getObj()){
									case Portero: if(!wa.blocked()){
										role.setSigEstado("AlineadoConBall");}
										break;
									case Goleador: if(!wa.blocked()){
										role.setSigEstado("GoToBall");}
										break;
									case Defensa: if(!wa.blocked()){
										role.setSigEstado("DefenderPorteria");}
										break;
									case Bloqueador: if(!wa.blocked()){
										role.setSigEstado("GoToBall");}
										break;
									case Backup: if(!wa.blocked()){
										role.setSigEstado("BuscarDelantero");}
										break;
                                }
			break;
			case Despejo:
				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}
				else{
                                switch(role.getObj()){
                                    case Portero:   if(wa.canKick()){
                                                        despejar(wa);
                                                    }else{
                                                        role.setSigEstado("AlineadoConBall");
                                                    }
                                                    break;
                                    case Goleador:  if(wa.canKick()){
                                                        despejar(wa);
                                                    }else{
                                                        role.setSigEstado("GoToBall");
                                                    }
                                                    break;
                                    case Defensa:   if(wa.canKick()){
                                                        despejar(wa);
                                                    }else{
                                                        role.setSigEstado("DefenderPorteria");
                                                    }
                                                    break;
                                    case Bloqueador:if(wa.canKick()){
                                                        despejar(wa);
                                                    }else{
                                                        role.setSigEstado("GoToBall");
                                                    }
                                                    break;
                                    case Backup:    if(wa.canKick()){
                                                        despejar(wa);
                                                    }else{
                                                        role.setSigEstado("BuscarDelantero");
                                                    }
                                                    break;
                                }
				}
				break;
			case GoToBall:
				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}
				else{//Cada rol tiene su rol de ir hacia la bola
					switch(role.getObj()){
						case Portero: //Si soy portero
							if(wa.canKick()){ //y puedo pasar la bola la despejo
								role.setSigEstado("Despejo");
							}if(wa.getBall().r>0.685){ //Y si la bola está muy lejos me vuelvo
								//a la zona básica
								role.setSigEstado("AlineadoConBall");
							}Vec2 posBall = wa.getBall();

							// Adding the player's position turns the egocentric ball vector into
							// field coordinates before comparing with the ±1.145 and ±0.5 limits.
							posBall.add(wa.getPosition());
							// fieldSide 1 defends the west goal near x = -1.37; the keeper leaves
							// the ball once it is past x = -1.145 on its side, or past 1.145 for
							// side -1.
							if(posBall.x> -1.145 && wa.getFieldSide()==1){
								role.setSigEstado("AlineadoConBall");//Vuelvo zona either estoy baldado o no me conviene coger la bola
							}
							if(posBall.x< 1.145 && wa.getFieldSide()==-1){
								role.setSigEstado("AlineadoConBall");//Vuelvo zona either estoy baldado o no me conviene coger la bola
							}
							if(posBall.y> 0.5){
								role.setSigEstado("AlineadoConBall");//Vuelvo zona either estoy baldado o no me conviene coger la bola
							}
							if(posBall.y< -0.5){
								role.setSigEstado("AlineadoConBall");//Vuelvo zona either estoy baldado o no me conviene coger la bola
							}
					    break;
						case Goleador:
							if(wa.getJustScored()!=0){
								role.setSigEstado("VolverCentro");
							}

							if(wa.canKick()) {
								role.setSigEstado("AvanzaConBall");
							}
            				break;
            			case Defensa://Va a defender si la bola está muy lejos
            				if(wa.getBall().r > 0.8){ //Si la bola está muy lejos me vuelvo
								//a la zona básica
							role.setSigEstado("DefenderPorteria");
							}
							if(wa.getBall().r<0.3){ //si está muy cerca voy a bloquear!
							role.setSigEstado("BloqueaClosest");
							}
							break;
            			case Bloqueador:
            				casos(wa);
            				break;

            			case Backup:
            				if(wa.getJustScored()!=0){
            					role.setSigEstado("VolverCentro");
            				}
            				if(wa.canKick()) {
            					role.setSigEstado("AvanzaConBall");//Si puedo la conduzco
            				}
            				break;
					}
				}

			break;
			case PaseDirecto:
				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}
				else{
                            switch(role.getObj()){
                                    case Portero: role.setSigEstado("AlineadoConBall");break;
                                    case Goleador: role.setSigEstado("GoToBall");break;
                                    case Defensa: role.setSigEstado("DefenderPorteria");break;
                                    case Bloqueador: role.setSigEstado("GoToBall");break;
                                    case Backup: role.setSigEstado("BuscarDelantero");break;
                            }
				}
				break;
			case VolverCentro:
				if(wa.blocked()) {role.setSigEstado("Desbloquearse");break;}
				else{
                            switch(role.getObj()){
                                    case Portero: role.setSigEstado("AlineadoConBall");break;
                                    case Goleador: role.setSigEstado("GoToBall");break;
                                    case Defensa: role.setSigEstado("DefenderPorteria");break;
                                    case Bloqueador: role.setSigEstado("GoToBall");break;
                                    case Backup: role.setSigEstado("BuscarDelantero");break;
                            }
				}
				break;

			case BuscarDelantero:
                            if(wa.blocked()){role.setSigEstado("Desbloquearse");}
                            if(wa.getBall().r<0.2){//Si la bola está muy cerca voy a por ella
				role.setSigEstado("GoToBall");
                            }
                            //Comprobación de necesidad de ayuda
                            if(((Entrenador)wa.getTeamManager()).necesitaAyuda()){
    				role.setSigEstado("BloqueaClosest");
    			 }
                            if(wa.canKick()){
                                role.setSigEstado("AvanzaConBall");
                            }
                            break;
			case AlineadoConBall:

				if(wa.getJustScored() != 0)
					role.setSigEstado("VolverCentro");
				if(wa.canKick())
					role.setSigEstado("AvanzaConBall");
				//Si la bola está cerca voy a por ella
				if(wa.getBall().r<0.8){
					role.setSigEstado("GoToBall");
				}
				//Si tengo un oponente cerca voy a bloquearlo
				if (wa.getClosestOpponent().r<0.3){
					role.setSigEstado("BloqueaClosest");
				}

				if(wa.blocked() && wa.opponentBlocking() ){
					role.setSigEstado("Desbloquearse");
				}
				if (wa.blocked() && wa.teammateBlocking()){
					wa.setSteerHeading(wa.getBall().t);
				}
				break;

			case DefenderPorteria:
				switch(role.getObj()){
					case Goleador:
						role.setSigEstado("GoToBall");
						break;
					case Defensa:
							role.setSigEstado("DefenderPorteria");

						break;
					case Bloqueador:
						role.setSigEstado("GoToBall");
						break;
					case Backup:
						role.setSigEstado("BuscarDelantero");
						break;
				}
				break;
			case SegundoPortero:
				if(wa.blocked() && wa.opponentBlocking()){
					role.setSigEstado("Desbloquearse");
				}else if (wa.blocked() && wa.teammateBlocking()){
					wa.setSteerHeading(wa.getBall().t);
				}else{
					Vec2 ball = wa.getBall();
					ball.add(wa.getPosition());
					// Side 1 defends the west end, so a ball at field x above -0.5 has left the
					// area near our goal and the player goes for it; the signs are mirrored for
					// side -1.
					if(wa.getFieldSide()==1){//Lado Sol
						if(ball.x> -0.5){
							role.setSigEstado("GoToBall");
						}
					}else{
						if(ball.x< 0.5){
							role.setSigEstado("GoToBall");
						}
					}
				}
				break;

			case EmpujarPortero:
				Vec2 ball2 = wa.getBall();
				ball2.add(wa.getPosition());
				// For side 1 the opponents' goal is east; once the ball is back below x = 0.5 the
				// push on their keeper ends.
				if(wa.getFieldSide()==1){//Lado Sol
					if(ball2.x< 0.5){
						role.setSigEstado("GoToBall");
					}
				}else{
					if(ball2.x> -0.5){
						role.setSigEstado("GoToBall");
					}
				}
				break;
		}
	}

	public String toString() {
	    return "State";
	  }

	//Según el octante de la posición y el campo en que estamos devuelve -2, -1, 0, 1 o 2
	public int dondeEstoy(WorldAPI wa){
		// octant() of the position is taken as an absolute value; 0 and 7 give ±1, 1, 2, 5 and 6
		// give ±2, and 3 and 4 give 0, signed by the half we are in.
		int oct = wa.getPosition().octant();
		oct=Math.abs(oct);
		double distPP =wa.getOurGoal().r;
		double distPO =wa.getOpponentsGoal().r;
		int campo;
		// campo is 1 when we are nearer the opponents' goal than our own, -1 when nearer ours, 0
		// when the distances are equal.
		if(distPP-distPO>0) campo=1;
		else if(distPP-distPO<0) campo =-1;
		else campo = 0;

		switch(oct){
			case 0: if(campo==(-1)) return -1; else return 1;
			case 1:
				if(campo==(-1)) return -2; else return 2;
			case 2:
				if(campo==(-1)) return -2; else return 2;
			case 3:
				return 0;
			case 4:
				return 0;
			case 5:
				if(campo==(-1)) return -2; else return 2;
			case 6:
				if(campo==(-1)) return -2; else return 2;
			case 7:
				if(campo==(-1)) return -1; else return 1;
		}
			return 0;
	}

		public void casos(WorldAPI wa){
			int botsEnLaPorteria = numPorteros(wa);

			Vec2 aux = wa.getBall();
			aux.add(wa.getPosition());
			// Ball x is in field coordinates; beyond ±0.5 toward the opponents it pushes their
			// keeper, toward our goal it becomes second keeper, and between the two it blocks the
			// closest opponent.
			if(wa.getFieldSide()==1){//Lado Sol
				if(aux.x> 0.5){//La bola está en campo contrario
					if(wa.opponentsHaveGoalkeeper()){
						role.setSigEstado("EmpujarPortero");
					}
					//Si tienen portero habrá que ir a empujarlo
				}else if(aux.x<-0.5){
					// Only becomes a second keeper while at most one mate is counted in our goal
					// box.
					if(botsEnLaPorteria<=1){
						role.setSigEstado("SegundoPortero");
					}//Vamos a la portería a ayudar al portero por si acaso
				}else{
					//La bola está en la zona central: voy a ayudar
						role.setSigEstado("BloqueaClosest");
				}
			}else{//Lado Luna
				if(aux.x<-0.5){//La bola está en campo contrario
					if(wa.opponentsHaveGoalkeeper()){
						role.setSigEstado("EmpujarPortero");
					}
					//Si tienen portero habrá que ir a empujarlo
				}else if(aux.x>0.5){
					if(botsEnLaPorteria<=1){
						role.setSigEstado("SegundoPortero");
					}//Vamos a la portería a ayudar al portero por si acaso
				}else{
					//La bola está en la zona central: voy a ayudar
						role.setSigEstado("BloqueaClosest");
				}
			}
		}

		public int numPorteros(WorldAPI wa){
			int nPorteros = 0;
			double topeXWest = -1.37;
			double topeXEast =  1.37;
			double topeYNorth = 0.25;
			double topeYSouth = -0.25;
			Map<Double, Vec2> lista = wa.getSortedMates();
			Iterator<Map.Entry<Double,Vec2>> it = lista.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry pairs = (Map.Entry) it.next();
				Vec2 aux= new Vec2((Vec2) pairs.getValue());
				aux.add(wa.getPosition());
				if(wa.getFieldSide()==1){//Lado Sol
					// A mate counts as a keeper when within two player radii of our goal line and
					// with |y| below 0.25; the player's position is added to each mate vector to
					// give field coordinates.
					if(aux.x < topeXWest + wa.getPlayerRadius()*2){
						if(aux.y < topeYNorth && aux.y > topeYSouth){
							nPorteros++;
						}
					}
				}else{
					if(aux.x > topeXEast - wa.getPlayerRadius()*2){
						if(aux.y < topeYNorth && aux.y > topeYSouth){
							nPorteros++;
						}
					}
				}
			}
			return nPorteros;
		}
}
