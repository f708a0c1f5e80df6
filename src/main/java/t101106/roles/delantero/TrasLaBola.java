package t101106.roles.delantero;

import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;

import t101106.CCirculos;
import t101106.Calculos;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

/**
 * Estado genérico de ir detrás de la pelota. Persigue la bola si no se tiene y
 * busca tiro a portería en función de la posición del portero y el estado del
 * campo. No conoce las acciones ni coordinaciones de otros jugadores.
 */
public class TrasLaBola implements State {
	private static final String name = "TrasLaBola";
	private static Vec2 direccion = new Vec2();
	private static Vec2 direccionAlt = new Vec2();
	CCirculos cc = null;

	public void update(WorldAPI wapi, StateContext stateContext) {

		// Possession means the ball is closer than two player radii.
		boolean iHaveTheBall = (wapi.getBall().r) < ((wapi.getPlayerRadius() * 2));
		if (cc == null)
			cc = new CCirculos(wapi.getPlayerRadius());
		cc.update(wapi);

		// Chase the ball whenever we don't have it, and keep dribbling while the goal is more than
		// 1.0 away. Shooting is only considered once we are within that range.
		if (!iHaveTheBall || wapi.getOpponentsGoal().r > 1.0) {
			direccion = wapi.getOpponentsGoal();
			if ((!iHaveTheBall) && (!wapi.blocked())) {
				wapi.setBehindBall(direccion);
			} else {
				// ir hacia la porteria rodeando al enemigo
				Vec2 enemigo = new Vec2();
				boolean hayEnemigo = enemigoCercano(wapi, enemigo);
				double angulo;
				// If an opponent is close, the aim is moved 0.2 in y away from it, keeping the
				// same x as the goal direction.
				if (hayEnemigo) {
					direccionAlt.setx(direccion.x);
					if (enemigo.y > 0)
						direccionAlt.sety(direccion.y - 0.2);
					else
						direccionAlt.sety(direccion.y + 0.2);
					angulo = cc.pushToPointToDest(wapi.getBall(), direccionAlt);
				} else {
					angulo = cc.pushToPointToDest(wapi.getBall(), direccion);
				}
				wapi.setSteerHeading(angulo);
			}
			wapi.setSpeed(1.0);
		} else { // el jugador tiene la bola y se va a buscar el tiro
			posicionaTiro(wapi);
			// kick
			if ((wapi.getOpponentsGoal().r < 0.6)
					&& (alineadoPorteria(wapi))
					&& (Calculos.obstaculosEnElCamino(wapi.getPosition(), wapi.getOpponents(), wapi.getOpponentsGoal(),
							wapi.getPlayerRadius())).size() <= 0) {
				wapi.kick();
			} else {
				Vec2 enemigo = new Vec2();
				boolean hayEnemigo = enemigoCercano(wapi, enemigo);
				double angulo;
				if (hayEnemigo) {
					direccionAlt.setx(direccion.x);
					if (enemigo.y > 0)
						direccionAlt.sety(direccion.y - 0.2);
					else
						direccionAlt.sety(direccion.y + 0.2);
					angulo = cc.pushToPointToDest(wapi.getBall(), direccionAlt);
				} else {
					angulo = cc.pushToPointToDest(wapi.getBall(), direccion);
				}
				wapi.setSteerHeading(angulo);
			}
		}
	}

	/** Busca un oponente cercano; si lo encuentra copia su posición en enemigo */
	private boolean enemigoCercano(WorldAPI wapi, Vec2 enemigo) {
		Vec2[] oponentes = wapi.getOpponents();
		boolean enc = false;
		// The loop stops at the first opponent that is closer than 0.15 and on the attacking side
		// of x. The copied position is the last one examined, so if none matches it holds the last
		// opponent.
		for (int i = 0; (!enc) && (i < oponentes.length); i++) {
			enc = (oponentes[i].r < 0.15) && (oponentes[i].x * wapi.getFieldSide() > (0.01));
			enemigo.setx(oponentes[i].x);
			enemigo.sety(oponentes[i].y);
		}
		return enc;
	}

	/** Devuelve si estamos mirando hacia la portería */
	private boolean alineadoPorteria(WorldAPI wapi) {
		Vec2 yo = wapi.getPosition();
		Vec2 poste1 = new Vec2(wapi.getFieldSide() * 1.37, 0.25);
		Vec2 poste2 = new Vec2(wapi.getFieldSide() * 1.37, -0.25);
		// Both post angles are normalised into [0, 2π) so they can be compared with the heading.
		double angulo1 = Math.atan2((poste1.y - yo.y), (poste1.x - yo.x));
		double angulo2 = Math.atan2((poste2.y - yo.y), (poste2.x - yo.x));
		if (angulo1 < 0)
			angulo1 = angulo1 + 2 * Math.PI;
		if (angulo2 < 0)
			angulo2 = angulo2 + 2 * Math.PI;

		// The interval between the posts may straddle π. When it doesn't, a plain range test is
		// enough. When it does, the heading's side of π decides which bound is checked.
		if (wapi.getFieldSide() == -1) {
			// Cuando no pasa por el semieje negativo
			if ((angulo2 <= Math.PI) || (angulo1 >= Math.PI)) {
				if ((wapi.getSteerHeading() > angulo1) && (wapi.getSteerHeading() < angulo2))
					return true;
				return false;
			}
			// cuando está dentro, distinguimos si heading está dentro o fuera
			// de los ángulos
			if (wapi.getSteerHeading() >= Math.PI) {
				if (wapi.getSteerHeading() < angulo2) // está entre PI y angulo2
														// (nuestro).
					return true;
				return false;
			} else {
				if (wapi.getSteerHeading() > angulo1)
					return true;
				return false;
			}
		} else {
			if ((angulo2 <= Math.PI) || (angulo1 >= Math.PI)) {
				if ((wapi.getSteerHeading() < angulo1) && (wapi.getSteerHeading() > angulo2))
					return true;
				return false;
			}
			if (wapi.getSteerHeading() >= Math.PI) {
				if (wapi.getSteerHeading() > angulo2) // está entre PI y angulo2
														// (nuestro).
					return true;
				return false;
			} else {
				if (wapi.getSteerHeading() < angulo1)
					return true;
				return false;
			}
		}
	}

	/**
	 * Selecciona la dirección hacia la que intentar el tiro a portería teniendo
	 * en cuenta el estado del portero enemigo. Si no ve al portero y está
	 * alineado con la portería, chuta.
	 * 
	 * @param wapi
	 */
	private void posicionaTiro(WorldAPI wapi) {
		Vec2[] oponentes = wapi.getOpponents();
		ArrayList<Vec2> posPortero = new ArrayList<Vec2>();
		Vec2 yo = wapi.getPosition();
		for (int i = 0; i < oponentes.length; i++) {
			// si el portero está adelantado
			if (wapi.getFieldSide() == -1) {
				// Relative positions are turned into absolute ones by adding our own position. A
				// player counts as a keeper if it lies beyond |x| 1.1 and within ±0.5 in y of the
				// centre.
				if ((oponentes[i].x + yo.x) < -1.1 && (oponentes[i].y + yo.y) < 0.5
						&& (oponentes[i].y + yo.y) > -0.5) {
					posPortero.add(new Vec2(oponentes[i].x, oponentes[i].y));
				}
			} else {
				if ((oponentes[i].x + yo.x) > 1.1 && (oponentes[i].y + yo.y) < 0.5 && (oponentes[i].y + yo.y) > -0.5) {
					posPortero.add(new Vec2(oponentes[i].x, oponentes[i].y));
				}
			}
		}
		if (posPortero.size() != 0) {
			// Tenemos cerca un portero adelantado
			calculaDireccionTiro(posPortero, wapi);
		} else {
			// With no keeper detected, shoot when aligned. Otherwise aim at the post on our own y
			// side, for example post (1.37, 0.25).
			if (alineadoPorteria(wapi))
				wapi.kick();
			else {
				if (wapi.getPosition().y > 0)
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, 0.25 - yo.y);
				else
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, -0.25 - yo.y);
			}
		}
	}

	/**
	 * Busca el ángulo de disparo que deja fuera al portero si lo tenemos
	 * detectado.
	 */
	private void calculaDireccionTiro(ArrayList<Vec2> posPortero, WorldAPI wapi) {
		Vec2 yo = wapi.getPosition();
		if (posPortero.size() == 1) {// Sólo hay un portero adelantado
			Vec2 portero = posPortero.get(0);
			// A keeper within ±0.1 of the centre sends the aim to the post on our side. Otherwise
			// the aim goes to the post farther from the keeper.
			if (portero.y + yo.y < 0.1 && portero.y + yo.y > -0.1) {
				// El portero ocupa el centro de la portería
				if (yo.y >= 0) {
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, 0.25 - yo.y);
				} else {
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, -0.25 - yo.y);
				}
			} else {
				double distPoste1 = Math.abs(0.25 - (portero.y + yo.y));
				double distPoste2 = Math.abs(-0.25 - (portero.y + yo.y));
				if (distPoste1 >= distPoste2)
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, 0.25 - yo.y);
				else
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, -0.25 - yo.y);
			}
		} else {
			// Con dos jugadores cerca de la portería se elige el hueco más
			// amplio: entre ellos o junto a uno de los postes
			Vec2 portero1 = posPortero.get(0);
			Vec2 portero2 = posPortero.get(1);
			double pMedio, distPoste1, distPoste2;
			if ((portero1.y + yo.y) > (portero2.y + yo.y)) {
				pMedio = (Math.abs(portero1.y + yo.y) + Math.abs(portero2.y + yo.y)) / 2.0;
				distPoste1 = Math.abs(0.25 - (portero1.y + yo.y));
				distPoste2 = Math.abs(-0.25 - (portero2.y + yo.y));
			} else {
				pMedio = (Math.abs(portero1.y + yo.y) + Math.abs(portero2.y + yo.y)) / 2.0;
				distPoste1 = Math.abs(0.25 - (portero2.y + yo.y));
				distPoste2 = Math.abs(-0.25 - (portero1.y + yo.y));
			}
			if (pMedio >= distPoste1 && pMedio >= distPoste2) {
				if ((portero1.y + yo.y) > (portero2.y + yo.y)) {
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, portero1.y - yo.y - (pMedio - yo.y));
				} else {
					direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, portero2.y - yo.y - (pMedio - yo.y));
				}
			} else if (distPoste1 >= pMedio && distPoste1 >= distPoste2) {
				direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, 0.25 - yo.y);
			} else
				direccion = new Vec2(wapi.getFieldSide() * 1.37 - yo.x, -0.25 - yo.y);
		}
	}

	public String getName() {
		return name;
	}
}
