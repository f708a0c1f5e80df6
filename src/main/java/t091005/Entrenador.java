/*
 * Coordinates a five-robot team through a single shared instance held in a static field, so every
 * robot's Configure registers with the same coach. Each Jugador is stored in the slot given by its
 * player number, linked back to the coach and given a role by that number. Robots then query the
 * coach each step for team-wide facts: whether a teammate holds the ball, whether an enemy does,
 * which teammate has a role, and teammates sorted by distance to the ball or a goal. Several
 * queries read player 0's sensors as the reference, so slot 0 must be registered before they are
 * called.
 */
package t091005;

import EDU.gatech.cc.is.util.Vec2;
import t091005.Jugador.Rol;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Entrenador {

    /**
     * Created lazily by the first InicializarEntrenador call and reused for every later player.
     */
    private static Entrenador trainer;
    private Jugador[] jugadores;
    private static JFrame ventanaAux;
    private JTextArea consola2;
    private JScrollPane barra;

    void refresh() {
    }

    /**
     * True as soon as any registered player reports the ball by its own tengoPelota test; every
     * slot must be filled, or the loop dereferences null.
     */
    boolean tenemosPelota() {
        for (int i = 0; i < jugadores.length; i++) {
            if (jugadores[i].tengoPelota()) {
                return true;
            }
        }
        return false;
    }

    private Entrenador() {
        ventanaAux = new JFrame();
        consola2 = new JTextArea("Cargado el modulo de comunicacion\n");
        consola2.setEditable(false);
        consola2.setAutoscrolls(true);
        consola2.setVisible(true);
        consola2.setSize(300, 500);
        consola2.setWrapStyleWord(true);
        barra = new JScrollPane(consola2);
        barra.setAutoscrolls(true);
        ventanaAux.add(barra);
        ventanaAux.setSize(300, 500);
        jugadores = new Jugador[5];
    }

    /**
     * Each robot calls this once; the first call builds the coach and every call adds the caller,
     * so the returned instance is identical for all robots.
     */
    public static Entrenador InicializarEntrenador(Jugador jug) {
        if (trainer == null) {
            trainer = new Entrenador();
        }
        trainer.addPlayer(jug);
        return trainer;
    }

    private void addPlayer(Jugador jug) {
        // Player numbers 5 and up have no slot in the five-element array, so they are rejected
        // without being linked or given a role.
        if (jug.getNumJugador() >= 5) {
            appendText("Tengo mas jugadores de lo normal!");
            return;
        }
        int num = jug.getNumJugador();
        jugadores[jug.getNumJugador()] = jug;
        jug.setEntrenador(this);
        distribuyeRoles(jug);
    }

    public void appendText(String text) {
    }

    void appendText(String text, int numJugador) {
        String nombre = null;
        switch (numJugador) {
            case 0:
                nombre = "Portero";
                break;
            case 1:
                nombre = "Def der";
                break;
            case 2:
                nombre = "Def izq";
                break;
            case 3:
                nombre = "Base";
                break;
            case 4:
                nombre = "Pichichi";
                break;
        }
    }

    /**
     * Numbers map to roles as 0 keeper, 1 right defender, 2 goalkeeper harasser, and both 3 and 4
     * BASE; setRol skips a slot that is still empty.
     */
    public void distribuyeRoles(Jugador jug) {
        if (jug.getNumJugador() == 0) {
            setRol(jugadores[0], Rol.PORTERO);
            appendText(" 0 = Portero, 1 = DefensaDer,\n 2 = Molesta, 3 = Base, 4 = Pichichi");
        } else if (jug.getNumJugador() == 1) {
            setRol(jugadores[1], Rol.DEFENSA_DER);
        } else if (jug.getNumJugador() == 2) {
            setRol(jugadores[2], Rol.MOLESTAPORT);
        } else if (jug.getNumJugador() == 3) {
            setRol(jugadores[3], Rol.BASE);
        } else if (jug.getNumJugador() == 4) {
            setRol(jugadores[4], Rol.BASE);
        }
    }

    void setRol(Jugador jug, Rol rol) {
        if (jug != null) {
            jug.setRol(rol);
        }
    }

    public Jugador getJugador(int i) {
        return jugadores[i];
    }

    /**
     * Returns the first player holding the role, or null if none does; equals on an unassigned
     * role would fail if a slot is empty.
     */
    public Jugador getJugador(Rol rol) {
        String roll = new String();
        for (int i = 0; i < jugadores.length; i++) {
            if (jugadores[i].getRol().equals(rol)) {
                return (jugadores[i]);
            }
        }
        return null;
    }

    public double getRadioRobot() {
        return 0.06;
    }

    /**
     * Insertion sort by Tools.distancia to punto: each player walks past stored entries that are
     * strictly closer, later entries shift one place right, and it is written at that index. Ties
     * keep the newer player in front. If any step throws NullPointerException, the roster is
     * returned unsorted.
     */
    public Jugador[] getJugadoresCercanos(Vec2 punto) {
        int i = 0;

        Jugador[] result = new Jugador[5];
        try {
            for (i = 0; i < jugadores.length; i++) {
                int j = 0;
                while (j < result.length && result[j] != null && Tools.distancia(result[j].getPosicion(), punto) < Tools.distancia(jugadores[i].getPosicion(), punto)) {
                    j++;
                }

                if (j < result.length && result[j] != null) {
                    for (int z = result.length - 1; z > j; z--) {
                        result[z] = result[z - 1];
                    }
                }
                result[j] = jugadores[i];
            }
        } catch (NullPointerException ex) {
            return jugadores;
        }
        return result;
    }

    public Jugador[] getCercanosPelota() {
        return getJugadoresCercanos(jugadores[0].sensor.getPelota());
    }

    public Jugador[] getCercanosPorteria() {
        return getJugadoresCercanos(jugadores[0].sensor.getSuporteria());
    }

    public Jugador[] getCercanosPorteriaMia() {
        return getJugadoresCercanos(jugadores[0].sensor.getMiporteria());
    }

    /**
     * Compares by player number, so it asks whether jug is the head of an already sorted list such
     * as getCercanosPelota's result.
     */
    public boolean primero(Jugador jug, Jugador[] juga) {
        if (jug.getNumJugador() == juga[0].getNumJugador()) {
            return true;
        }
        return false;
    }

    public boolean tienenPelota() {
        Vec2[] posEnemigos = jugadores[0].sensor.getEnemigos();
        if (posEnemigos == null) {
            return false;
        }
        for (int i = 0; i < posEnemigos.length; i++) {
            // An enemy counts as holding the ball when within robot radius plus 0.02, i.e. 0.08,
            // of it.
            if (Tools.distancia(posEnemigos[i], jugadores[0].sensor.getPelota()) < getRadioRobot() + 0.02) {
                return true;
            }
        }
        return false;
    }

    public int contarRoles(Rol rol) {
        int n = 0;
        for (int i = 0; i < jugadores.length; i++) {
            if (jugadores[i].getRol().equals(rol)) {
                n++;
            }
        }
        return n;
    }
}
