/*
 * Contract for a team setup: per-player role names and optional weights.
 */
package t101115.estrategias;

import java.util.ArrayList;

public interface Estrategia {
    public String[] getRolesDelEquipo();
    public ArrayList<Double> getPonderaciones();
    public String toString();

}
