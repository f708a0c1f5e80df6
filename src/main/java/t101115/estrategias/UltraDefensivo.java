package t101115.estrategias;

import java.util.ArrayList;

public class UltraDefensivo implements Estrategia {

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
        // The only formation with a second goalkeeper, at index 1.
        String[] comportamientos =  {"Portero Principal","Portero Secundario",
                "Defensa Cono",
                "Pasador","Defensa Ofensivo"};
        return comportamientos;
    }

    @Override
    public String toString() {
        return "UltraDefensivo";
    }
}
