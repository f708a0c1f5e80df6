package t101115.estrategias;

import java.util.ArrayList;

public class UltraOfensivo implements  Estrategia {

    @Override
    public ArrayList<Double> getPonderaciones() {
        // Returns null for the weights.
        return null;
    }

    /**
     * Devuelve los roles seleccionados para el equipo
     * @return Array de roles del equipo
     */
    @Override
    public String[] getRolesDelEquipo() {
        // No Pasador here; four of the five roles are attacking or offensive.
        String[] comportamientos =  {"Portero Principal","Delantero Ofensivo",
                "Delantero OfensivonB",
                "Defensa Ofensivo","Delantero Defensivo"};
        return comportamientos;
    }

    @Override
    public String toString() {
        return "UltraOfensivo";
    }
}
