package t101107.FSM.Atacar;

import EDU.gatech.cc.is.util.Vec2;

import t101107.Jugador;
import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

/**
 * Splits by role: the Bloqueador picks its next state from where the ball sits on the field, and
 * the others mark the closest opponent.
 */
public class BloqueaClosest extends State {
    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.BloqueaClosest;
        wa.setDisplayString("BloqueaClosest");

        // Comprobamos si somos nosotros el bloqueador
        if (role.getObj().equals(Jugador.Objetivo.Bloqueador)) {
            // Ball plus own position gives the ball in field coordinates; with side 1, x above
            // 0.50 sends to EmpujarPortero and below -0.50 to SegundoPortero.
            Vec2 aux = wa.getBall();
            aux.add(wa.getPosition());
            wa.blockClosest();
            if (wa.getFieldSide() == 1) {
                if (aux.x > 0.50) {
                    // Vamos arriba del campo contrario empujando porteria
                    role.setSigEstado("EmpujarPortero");
                } else  if (aux.x < -0.50) {
                    // Vamos abajo
                    role.setSigEstado("SegundoPortero");
                }   else {
                    // Seguimos en medio
                    role.setSigEstado("BloqueaClosest");
                }
            } else {
                // Mirror of the side 1 thresholds, because the field is flipped for this side.
                if (aux.x < -0.50) {
                    // Vamos arriba del campo contrario empujando porteria
                    role.setSigEstado("EmpujarPortero");
                } else  if (aux.x > 0.50) {
                    // Vamos abajo
                    role.setSigEstado("SegundoPortero");
                }   else {
                    // Seguimos en medio
                    role.setSigEstado("BloqueaClosest");
                }
            }
        } else {
            // Bloqueamos al contrario que tengamos más cerca
            if(! bloquea(wa,wa.getClosestOpponent())) sigEstado(wa);
        }
        return 0;
    }
}
