/*
 * Offensive setup whose role array gives one role name per player slot, five in all; the nombre
 * constant holds the same text that toString returns.
 */
package t101115.estrategias;

import java.util.ArrayList;

public class Ofensivo implements Estrategia {

    public static final String nombre  = "Ofensivo";

    @Override
    public ArrayList<Double> getPonderaciones() {
        // No weights are supplied, so callers receive null rather than a list and must check
        // before reading it.
        return null;
    }

    public String[] getRolesDelEquipo(){//cada indice indica el rol para cada uno de los 5 jugadores.
        String[] comportamientos =  {"Portero Principal","Delantero Ofensivo",
                "Pasador","Delantero Defensivo",
                "Defensa Cono"};
        return comportamientos;
    }

    @Override
    public String toString() {
        return "Ofensivo";
    }
}
