package t101115.estrategias;

import java.util.ArrayList;

public class Normal implements Estrategia {

    /**
     * Devuelve los roles seleccionados para el equipo
     *
     * @return Array de roles del equipo
     */
    @Override
    public String[] getRolesDelEquipo() {
        // The role strings must exactly match the names the role factory recognises.
        String[] comportamientos = {"Portero Principal", "Defensa Cono",
                "Defensa Ofensivo", "Pasador",
                "Delantero Ofensivo"};

        return comportamientos;
    }
    @Override
    public ArrayList<Double> getPonderaciones() {
        // Returns null, meaning there are no weights.
        return null;
    }


    @Override
    public String toString() {
        return "Normal";
    }

}
