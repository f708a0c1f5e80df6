package t101115.estrategias;

import java.util.ArrayList;

/**
 * Esta estrategia es una disposición de jugadores donde la intención es la de esperar a tener la pelota
 * y despejarla para buscar rápidamente el ataque.
 *
 */
public class Contraataque implements Estrategia {

    /**
     * Devuelve los roles seleccionados para el equipo
     * @return Array de roles del equipo
     */
    @Override
    public String[] getRolesDelEquipo() {
        // Each index gives the role for one of the 5 players; index 0 is always the main
        // goalkeeper across all strategies.
        String[] comportamientos =  {"Portero Principal","Delantero Ofensivo",
                "Pasador", "Pasador",
                "Pasador"};
        return comportamientos;
    }

    @Override
    public ArrayList<Double> getPonderaciones() {
        // Returns null, so callers must not iterate over the weights without checking for null.
        return null;
    }

}
