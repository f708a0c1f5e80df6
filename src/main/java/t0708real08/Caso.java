/*
 * Holds a mutable record of two int values, balon and marcador, plus five Estado references in
 * slots rol_jug0 to rol_jug4. Callers build it with either constructor, then read or replace each
 * field through its getter and setter, which neither check nor copy their arguments.
 */
package t0708real08;

public class Caso {
    private int balon;
    private int marcador;
    private Estado rol_jug0;
    private Estado rol_jug1;
    private Estado rol_jug2;
    private Estado rol_jug3;
    private Estado rol_jug4;

    /**
     * Sets all seven fields at once, storing the Estado arguments as given, so null is accepted.
     */
    public Caso(int b, int m, Estado j0, Estado j1, Estado j2, Estado j3, Estado j4) {
        this.balon = b;
        this.marcador = m;
        this.rol_jug0 = j0;
        this.rol_jug1 = j1;
        this.rol_jug2 = j2;
        this.rol_jug3 = j3;
        this.rol_jug4 = j4;
    }

    /**
     * Sets only balon and marcador; the five Estado fields keep Java's default of null until their
     * setters run, so getRol_jug0 through getRol_jug4 return null here.
     */
    public Caso(int b, int m) {
        this.balon = b;
        this.marcador = m;
    }

    public int getBalon() {
        return balon;
    }

    public void setBalon(int balon) {
        this.balon = balon;
    }

    public int getMarcador() {
        return marcador;
    }

    public void setMarcador(int marcador) {
        this.marcador = marcador;
    }

    public Estado getRol_jug0() {
        return rol_jug0;
    }

    public void setRol_jug0(Estado rol_jug0) {
        this.rol_jug0 = rol_jug0;
    }

    public Estado getRol_jug1() {
        return rol_jug1;
    }

    public void setRol_jug1(Estado rol_jug1) {
        this.rol_jug1 = rol_jug1;
    }

    public Estado getRol_jug2() {
        return rol_jug2;
    }

    public void setRol_jug2(Estado rol_jug2) {
        this.rol_jug2 = rol_jug2;
    }

    public Estado getRol_jug3() {
        return rol_jug3;
    }

    public void setRol_jug3(Estado rol_jug3) {
        this.rol_jug3 = rol_jug3;
    }

    public Estado getRol_jug4() {
        return rol_jug4;
    }

    public void setRol_jug4(Estado rol_jug4) {
        this.rol_jug4 = rol_jug4;
    }

}
