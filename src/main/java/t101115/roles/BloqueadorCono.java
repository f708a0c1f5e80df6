/*
 * Role whose every step prints a trace line, asks the world API to block the goalkeeper and
 * returns 0.
 */
package t101115.roles;

import teams.rolebased.WorldAPI;

public class BloqueadorCono extends Comportamiento {

    @Override
    public void config(WorldAPI worldAPI) {
        super.config(worldAPI);
        tipoJugador = "BlqCon ";
    }

    @Override
    public int takeStep() {
        System.out.println("take Bloq cono");
        worldAPI.blockGoalKeeper();
        return 0;
    }
}
