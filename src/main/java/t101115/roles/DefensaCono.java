package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.FuncionesAuxiliares;

import teams.rolebased.WorldAPI;

public class DefensaCono extends Comportamiento {

    @Override
    public void config(WorldAPI worldAPI) {
        super.config(worldAPI);
        // Cuadrante 10 mirrored to our own half by negating the field side gives a home spot at x
        // = -fieldSide*0.85625, y = 0.190625.
        posDefecto = getCoordenadasCuadrante(10, -this.worldAPI.getFieldSide());
        double[] ponderacione = {0.4, 0.3, 0.2, 0.1};
        ponderaciones= ponderacione;
        tipoJugador = "DefCon ";
    }

    @Override
    public int takeStep() {
        if ((super.takeStep()) == 0) {
            return 0;
        }

        // The player is on the opponents' half, so it returns home before doing anything else.
        if (getPosicionAbsoluta().x * -worldAPI.getFieldSide() < 0)
        {
            recuperaPosicion();
            return 0;
        }
        // Goes for the ball when it is close (under 0.3) or behind the player toward our goal;
        // kicks whenever clearing is possible.
        if ((posicionPelota.r < 0.3) || ((posicionPelota.x < 0) && (fieldSide == 1)) ||
                ((posicionPelota.x > 0) && (fieldSide == -1))) {
            if (puedoDespejar()) {
                worldAPI.kick();
            }
            irAporPelota();
            return 0;
        }
        recuperaPosicion();
        return 0;
    }

    /**
     * Marca que hay que ir a buscar la pelota, salvo que esté fuera de su
     * campo o el jugador esté bloqueado
     *
     * @return siempre true
     */
    @Override
    public boolean tengoQueBuscarPelota() {
        tengoQueBuscarPelota = true;
        if (!estaEnMiCampo(worldAPI.getBall())
                || worldAPI.blocked()) {
            tengoQueBuscarPelota = false;
        }
        return true;
    }

    /**
     * Vuelve al punto predeterminado del cuadrante en caso de no estar en él
     *
     * @return boolean confirmando o no si ha alcanzado con éxito el punto
     */
    @Override
    protected boolean recuperaPosicion() {
        Vec2 posPelotaAbs = getCoordenadasAbsolutas(posicionPelota, getPosicionAbsoluta());
        // The home spot follows the ball's y, limited to the band [-0.3, 0.3].
        if (posPelotaAbs.y > 0.3)
            posDefecto.sety(0.3);
        if (posPelotaAbs.y < -0.3)
            posDefecto.sety(-0.3);

        if ((Math.abs(posPelotaAbs.y)<= 0.3))
            posDefecto.sety(posPelotaAbs.y);

        Vec2 vMov = new Vec2((posDefecto.x - getPosicionAbsoluta().x), (posDefecto.y - getPosicionAbsoluta().y));
        // Arrival tolerance is tighter in x (0.03) than in y (0.06); once there, the player stops
        // and faces the ball.
        if ((vMov.x <= 0.03) && (vMov.x >= -0.03) && (vMov.y <= 0.06) && (vMov.y >= -0.06)) {
            worldAPI.setSteerHeading(posicionPelota.t);
            worldAPI.setSpeed(0);
            worldAPI.setDisplayString(tipoJugador + "Preparado");
            return true;
        }
        worldAPI.setSteerHeading(vMov.t);
        Vec2 avoid = FuncionesAuxiliares.avoidcollision(worldAPI);
        if (avoid != null) {
            worldAPI.setSteerHeading(avoid.t);
        }

        worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));

        worldAPI.setDisplayString(tipoJugador + "Recuperando");
        return false;
    }

    // Puede sustituir al portero si la pelota está cerca y dentro de su campo de visión
    @Override
    public boolean puedoSustituirAlPortero() {
        // Refreshes the cached values because this can be called outside takeStep.
        updateVariablesGlobales();
        Vec2 vecVision = new Vec2();
        vecVision.sett(steerHeading);
        if (posicionPelota.r < 0.5 && (posicionPelota.angle(vecVision) < Math.PI / 4.0))
            return true;
        else
            return false;
    }
}
