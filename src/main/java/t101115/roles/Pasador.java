package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.FuncionesAuxiliares;
import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

public class Pasador extends Comportamiento
{
	public void config( WorldAPI worldAPI ) {
		super.config(worldAPI);
		tipoJugador="Pasa ";
		// Default spot 0.2 inside our half on the centre line, mirrored by field side.
		posDefecto = new Vec2( - 0.2*worldAPI.getFieldSide(), 0);  

		// Inicializar las ponderaciones - OJO!! -> en este rol implican
		// elegir entre pases, conducir o disparar a puerta.
		double[] ponderacionesProv = {0.34, 0.32, 0.33};
		ponderaciones = ponderacionesProv;
	}
	
	
	public int takeStep(){

		// A 0 from the base step means it already acted this step, so nothing more is done here.
		if(super.takeStep() == 0){
			return 0;
		}
		
		if (worldAPI.canKick()){
			//Preparamos los datos para las heuristicas
			HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);
			
			//Valoramos la primera acción (pases)
			Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
			
			//Valoramos la segunda acción (conducir el balón)
			Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
			
			//Valoramos la tercera acción (disparar)
			Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);
			
			// Each heuristic returns its score in obj1; for a pass, obj2 holds the target Vec2.
			Double[] valoraciones = {(Double)pasar.getObj1(), (Double)conducir.getObj1(), (Double)tirar.getObj1()};
			
			int mejorOpcion = getBetterOption(valoraciones, ponderaciones);
			
			if(mejorOpcion == 0){
				realizarPase((Vec2)pasar.getObj2());
				return 0;
			}
			
			else if(mejorOpcion == 1){		
				conducirPelota();
				return 0;
			}
			
			else if(mejorOpcion == 2){
				tirarPuerta();
				return 0;
			}
		}
		recuperaPosicion();
		return 0;
	}
	
	
	/**
	 * Para que los pasadores se vayan a los laterales en la zona del centro del campo.
	 * 
	 */
	protected boolean recuperaPosicion(){
	
		// Actualizamos las coordenadas del balon
		updateVariablesGlobales();
		// Convertimos las coordenadas relativas de la pelota en absolutas
		Vec2 posPelotaAbs = getCoordenadasAbsolutas(posicionPelota, getPosicionAbsoluta());
		
		/* Nos vamos a la posDefecto si el balon esta en mi campo
		 * (a la izquierda si fieldSide=1, a la derecha si fieldSide=-1).
		 */		 
		if((posPelotaAbs.x<0 && fieldSide==1) ||(posPelotaAbs.x>0 && fieldSide==-1)){
				Vec2 vMov= new Vec2(posDefecto.x - posJugador.x,posDefecto.y -posJugador.y);

				worldAPI.setSteerHeading(vMov.t);
				
				Vec2 avoid = FuncionesAuxiliares.avoidcollision(worldAPI);
				if (avoid != null){
					worldAPI.setSteerHeading(avoid.t);
				}
				
				worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
				
				worldAPI.setDisplayString(tipoJugador + "Recuperando");
			return false;
		}
		
		/* De lo contrario si el balon esta en el campo contrario hasta x= 0.7
		 * y tenemos la pelota nos ponemos a apoyar por encima o por debajo de ella
		 */
		else if(((posPelotaAbs.x>0 && posPelotaAbs.x<0.7) && fieldSide==1) || ((posPelotaAbs.x<0 && posPelotaAbs.x>-0.7) && fieldSide==-1)){
			if(entrenador.tenemosBalon()){
				Vec2 vMov;
				
				// Si la pelota está por debajo de y=0.5 nos ponemos 0.4 por encima de ella
				if(posPelotaAbs.y<0.5){
					// Targets are built from the ball's relative position, so the offsets move the
					// player relative to the ball.
					vMov = new Vec2(posicionPelota.x + ( fieldSide *0.3),posicionPelota.y + 0.4);
					worldAPI.setDisplayString(tipoJugador + "Apoyando encima");

				}
				// si no nos ponemos 0.4 por debajo
				else{
					vMov = new Vec2(posicionPelota.x + ( fieldSide *0.3),posicionPelota.y - 0.4);
					worldAPI.setDisplayString(tipoJugador + "Apoyando abajo");
				}
				
				worldAPI.setSteerHeading(vMov.t);
				worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
				return false;
			}
		}
		
		/* Si el balon esta cerca de la porteria contraria nos situamos
		 * por detras de el esperando un posible rebote.
		 */
		else if(((posPelotaAbs.x>0.7) && fieldSide==1) || ((posPelotaAbs.x<-0.7) && fieldSide==-1)){
			Vec2 vMov;
			// Cuando la pelota esta arriba nos situamos en la parte de abajo...y al reves
			if(posPelotaAbs.y<0){
				vMov= new Vec2(posicionPelota.x - ( fieldSide * 0.4),posicionPelota.y + 0.4) ;
			}
			else{
				vMov= new Vec2(posicionPelota.x - ( fieldSide * 0.4),posicionPelota.y - 0.4) ;
			}
			
			worldAPI.setSteerHeading(vMov.t);
			worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
			worldAPI.setDisplayString(tipoJugador + "Buitreando");
			return false;
		}
		return false;
		
	}
	
	public boolean puedoSustituirAlPortero(){
		updateVariablesGlobales();
		// Only a passer standing in our own half may become goalkeeper.
		if((this.posJugador.x<0 && fieldSide==1) ||(this.posJugador.x>0 && fieldSide==-1)){
			return true;
		}
		return false;
	}
	
}
