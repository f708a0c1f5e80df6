/*
 * Keeps a defender on a line two radii in front of its own goal (x = −1.37 for side 1, +1.37 for
 * side −1) and slides it along y to stay level with the ball. A step first runs avoid and sets the
 * role's ayuda flag from blocked(). A player ahead of that line is driven back to it. A player on
 * the line steers ±π/2 toward the ball inside a y band of ±0.25. It then kicks if able and calls
 * sigEstado. Both avoid and the blocked check write ayuda, so whichever runs last sets it.
 */
package t101107.FSM.Defender;

import EDU.gatech.cc.is.util.Vec2;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class AlineadoConBall extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        wa.setDisplayString("AlineadoConBall");
        nombre=Estado.AlineadoConBall;
        // Chequeos para esquivar enemigos y evitar salirse del campo
        avoid(wa);
        // A blocked player always asks for help; player 1 turns 90° from its heading at full
        // speed, and any other player runs avoid again.
        if (wa.blocked()) {
            if (wa.getPlayerNumber() != 1) {
                avoid(wa);
                role.setAyuda(true);
                wa.setDisplayString("BLOQUEADO");
            } else {
                wa.setSteerHeading(wa.getSteerHeading()+Math.PI/2);
                wa.setSpeed(1.0);
                role.setAyuda(true);
                wa.setDisplayString("BLOQUEADO");
            }
        } else {
            // Clears the flag that avoid may have set just above, so when the player is not
            // blocked, ayuda is false at this point even if a player was close.
            role.setAyuda(false);
        }
        // Example, side 1: a player at x = −1.0 is ahead of −1.37+2r for any radius below 0.185,
        // so it turns to π and drives back toward −x until it crosses the line.
        if (wa.getFieldSide() == 1 && wa.getPosition().x > (-1.37+wa.getPlayerRadius()*2.0)) {
            wa.setSteerHeading(Math.PI);
            avoid(wa);
            wa.setSpeed(1.0);
            wa.setDisplayString("GIRANDO");
        } else if (wa.getFieldSide() == -1 && wa.getPosition().x < (1.37-wa.getPlayerRadius()*2.0)) {
            wa.setSteerHeading(0);
            avoid(wa);
            wa.setSpeed(1.0);
            wa.setDisplayString("GIRANDO");
        } else {
            if (wa.getFieldSide() == 1) {
                    // alfa is the ball's bearing from the player; adding the player's position to
                    // enPorteria (add changes it in place) gives the ball in field coordinates.
                    Vec2 posBall = wa.getBall();
                    double alfa = posBall.t;
                    Vec2 enPorteria = wa.getBall();
                    enPorteria.add(wa.getPosition());
                    System.out.println("enPorteria: " + enPorteria.x + ";" + enPorteria.y);
                    // The player follows the ball when the ball's y is inside (−0.25, 0.25), or
                    // when the ball is past the band on one side while the player has not passed
                    // that edge. Example: ball y = 0.4 and player y = 0.1 means follow; player y =
                    // 0.3 goes to the else branch.
                    if (((enPorteria.y > -0.25) && (enPorteria.y < 0.25))
                            || (enPorteria.y > 0.25) && (wa.getPosition().y < 0.25)
                            || (enPorteria.y < -0.25) && wa.getPosition().y > (-0.25)) {
                        // The sign of the bearing gives the direction. For side 1, a positive alfa
                        // steers π/2 (+y) and a negative one steers −π/2. An exact 0 faces π at
                        // almost zero speed, which holds the player in place.
                        if (alfa > 0) {
                            wa.setSteerHeading(wa.getFieldSide() * Math.PI / 2);
                            wa.setSpeed(1.0);
                        } else if (alfa < 0) {
                            wa.setSteerHeading(-1 * wa.getFieldSide() * Math.PI / 2);
                            wa.setSpeed(1.0);
                        } else {
                            wa.setSteerHeading(Math.PI);
                            wa.setSpeed(0.00000001);
                        }
                        wa.setDisplayString("ALFA");
                    } else {
                        // If the ball is not followed, a player outside the band is steered back
                        // toward it: above 0.25 it heads −π/2, below −0.25 it heads +π/2, and
                        // inside the band it waits facing π.
                        if (wa.getPosition().y > 0.25) {
                            wa.setSteerHeading(-1 * wa.getFieldSide() * Math.PI / 2);
                            avoid(wa);
                            wa.setSpeed(1.0);
                            wa.setDisplayString("AQUI");
                        } else if (wa.getPosition().y < -0.25) {
                            wa.setSteerHeading(wa.getFieldSide() * Math.PI / 2);
                            avoid(wa);
                            wa.setSpeed(1.0);
                            wa.setDisplayString("AQUI");
                        } else {
                            wa.setSteerHeading(Math.PI);
                            wa.setSpeed(0.00000001);
                            wa.setDisplayString("AQUI");
                        }
                    }
                    // Si hay un contrario a dos radios, se orienta hacia 0
                    if (wa.getClosestOpponent().r < (wa.getPlayerRadius()*2.0+0.01)) {
                        // Side 1 only: an opponent within two radii plus 0.01 overrides every
                        // heading above and sends the player toward +x at full speed.
                        wa.setSteerHeading(0);
                        wa.setSpeed(1.0);
                    }

            } else {
                    // Same as the side-1 branch for side −1, except the headings are ±(π/2 −
                    // 0.01), tilted slightly toward +x, the wait heading is 0, and there is no
                    // opponent override.
                    Vec2 posBall = wa.getBall();
                    double alfa = posBall.t;
                    Vec2 enPorteria = wa.getBall();
                    enPorteria.add(wa.getPosition());
                    System.out.println("enPorteria: " + enPorteria.x + ";" + enPorteria.y);
                    if (((enPorteria.y > -0.25) && (enPorteria.y < 0.25))
                            || (enPorteria.y > 0.25) && (wa.getPosition().y < 0.25)
                            || (enPorteria.y < -0.25) && wa.getPosition().y > (-0.25)) {
                        if (alfa > 0) {
                            wa.setSteerHeading(0.0);
                            wa.setSteerHeading(Math.PI / 2 - 0.01);
                            wa.setSpeed(1.0);
                        } else if (alfa < 0) {
                            wa.setSteerHeading(0.0);
                            wa.setSteerHeading(-Math.PI / 2 + 0.01);
                            wa.setSpeed(1.0);
                        } else {
                            wa.setSteerHeading(0.0);
                            wa.setSpeed(0.00000001);
                        }
                        wa.setDisplayString("ALFA");
                    } else {
                        if (wa.getPosition().y > 0.25) {
                            wa.setSteerHeading(-Math.PI / 2 + 0.01);
                            avoid(wa);
                            wa.setSpeed(1.0);
                            wa.setDisplayString("AQUI");
                        } else if (wa.getPosition().y < -0.25) {
                            wa.setSteerHeading(Math.PI / 2 - 0.01);
                            avoid(wa);
                            wa.setSpeed(1.0);
                            wa.setDisplayString("AQUI");
                        } else {
                            wa.setSteerHeading(0.0);
                            wa.setSpeed(0.00000001);
                            wa.setDisplayString("AQUI");
                        }
                    }
            }
            // Runs last in the on-line case, so a nearby mate or opponent can still rotate the
            // heading chosen above.
            avoid(wa);
        }
        
        // Si ya estoy en la posición final y tengo balón, pateo el balón
        if (wa.canKick() && (wa.getFieldSide() == 1) && (wa.getBall().t < Math.PI) && (wa.getBall().t > -Math.PI)) {
            wa.kick();
        }

        if (wa.canKick() && (wa.getFieldSide() == -1) && (wa.getBall().t > -Math.PI) && (wa.getBall().t < Math.PI)) {
            wa.kick();
        }
        sigEstado(wa);
        return 0;

    }

    /**
     * Teammates are checked first; opponents count only when no mate is within 2.5 radii. A body
     * exactly ahead (t == 0) reverses the heading by π, and any other bearing is added to the
     * current heading. Speed is set to 1.0, and ayuda is true when something is close and false
     * otherwise.
     */
    public void avoid(WorldAPI wa) {
        if(wa.getClosestMate().r < wa.getPlayerRadius()*2.5) {
            // hay un mate a menos de dos radios y medio, actua en consecuencia
            if (wa.getClosestMate().t == 0) {
                // Hay uno justo en frente mío, giro una cierta cantidad
                // y luego monitorizo de nuevo por si acaso
                if (wa.getFieldSide()==1) {
                    wa.setSteerHeading(wa.getSteerHeading()+Math.PI);
                } else {
                    wa.setSteerHeading(wa.getSteerHeading()-Math.PI);
                }
            } else {
                wa.setSteerHeading(wa.getSteerHeading()+wa.getClosestMate().t);
            }
            wa.setSpeed(1.0);
            wa.setDisplayString("AVOID");
            role.setAyuda(true);
        }
        else
        if(wa.getClosestOpponent().r < wa.getPlayerRadius()*2.5) {
            // hay un enemigo a menos de dos radios y medio, actua en consecuencia
            if (wa.getClosestOpponent().t == 0) {
                // Hay uno justo en frente mío, giro una cierta cantidad
                // y luego monitorizo de nuevo por si acaso
                if (wa.getFieldSide()==1) {
                    wa.setSteerHeading(wa.getSteerHeading()+Math.PI);
                } else {
                    wa.setSteerHeading(wa.getSteerHeading()-Math.PI);
                }
            } else {
                wa.setSteerHeading(wa.getSteerHeading()+wa.getClosestOpponent().t);
            }
            wa.setSpeed(1.0);
            wa.setDisplayString("AVOID");
            role.setAyuda(true);
            } else {
                role.setAyuda(false);
            }
    }

    /**
     * Turns 90° to the left at full speed when any opponent or mate is within 2.5 radii, and never
     * touches ayuda.
     */
    public void avoid2(WorldAPI wa) {
        if ((wa.getClosestOpponent().r < wa.getPlayerRadius()*2.5) ||
            (wa.getClosestMate().r < wa.getPlayerRadius()*2.5)) {
            wa.setSteerHeading(wa.getSteerHeading()+Math.PI/2);
            wa.setSpeed(1.0);
        }
    }

    @Override
    public String toString() {
        return "AlineadoConBall";
    }

}
