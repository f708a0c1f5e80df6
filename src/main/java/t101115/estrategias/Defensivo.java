package t101115.estrategias;

import java.util.ArrayList;

public class Defensivo implements Estrategia {

    public String toString() {
        return "Defensivo";
    }

    @Override
    public ArrayList<Double> getPonderaciones() {
        // No weights are defined; the result is null.
        return null;
    }

    /**
     * Devuelve los roles seleccionados para el equipo
     * @return Array de roles del equipo
     */
    @Override
    public String[] getRolesDelEquipo() {
        // Five role names, one per player index, starting with the goalkeeper.
        String[] comportamientos =  {"Portero Principal","Defensa Cono",
                "Defensa Ofensivo","Pasador",
                "Delantero Defensivo"};

        return comportamientos;

    }
}
