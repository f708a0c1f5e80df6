/*
 * Each step puts the player behind the ball facing the opponents' goal, kicks when able, and may
 * then stop the player close to the ball before sigEstado picks the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class GoToBall extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.GoToBall;
        // Atacante va a la be-hindball

        wa.setDisplayString("GoToBall");
        wa.setBehindBall(wa.getOpponentsGoal());

        // Si ya estoy en la posición final y tengo balón, pateo el balón
        if (wa.canKick() && (wa.getFieldSide() == 1) && (wa.getBall().t < Math.PI) && (wa.getBall().t > -Math.PI)) {
            wa.kick();
        }

        if (wa.canKick() && (wa.getFieldSide() == -1) && (wa.getBall().t > -Math.PI) && (wa.getBall().t < Math.PI)) {
            wa.kick();
        }

        // Speed drops to 0 when the ball is closer than two player radii and its angle is either
        // below heading+π/8 or above heading−π/8, using the heading that setBehindBall just set.
        if(((wa.getBall().t < wa.getSteerHeading()+Math.PI/8) && (wa.getBall().r < wa.getPlayerRadius()*2.0)) ||
                ((wa.getBall().t > wa.getSteerHeading()-Math.PI/8) && (wa.getBall().r < wa.getPlayerRadius()*2.0))) {
            wa.setSpeed(0.0);
        }
        
        sigEstado(wa);
        return 0;
    }
    
}
