/*
 * Variant of the offensive setup that differs only in the fourth slot, which holds "Delantero
 * OfensivonB".
 */
package t101115.estrategias;

import java.util.ArrayList;

public class Ofensivov2 implements Estrategia {
    /**
     * Same text as toString returns.
     */
    public static final String nombre  = "Ofensivov2";
    @Override
    public ArrayList<Double> getPonderaciones() {
        // Callers get null here, not an empty list, so any weight lookup must handle null.
        return null;
    }
    public String[] getRolesDelEquipo(){//cada indice indica el rol para cada uno de los 5 jugadores.
        String[] comportamientos =  {"Portero Principal","Delantero Ofensivo",
                "Pasador","Delantero OfensivonB",
                "Defensa Cono"};
        return comportamientos;
    }

    @Override
    public String toString() {
        return "Ofensivov2";
    }
}
