package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Forward extends Role
{

    Vector<Estado> tabla;
    Vector<Estado> pila;
    long timestamp = -1;
    private int CAMPO;
    private int difGoles = 0;
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;
    private boolean resortOpponents;
    private boolean resortMates;

    private boolean blocked()
    {
        // Blocked when the closest teammate or opponent is too close
        if (teammateBlocking() || opponentBlocking())
        {
            return true;
        }
        return false;
    }

    private boolean opponentBlocking()
    {
        return isBlocking(getClosestOpponent());
    }

    private boolean teammateBlocking()
    {
        return isBlocking(getClosestMate());
    }

    private Vec2 getClosestMate()
    {
        TreeMap<Double, Vec2> mates = getSortedMates();
        return mates.get(mates.firstKey());
    }

    private Vec2 getClosestOpponent()
    {
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        return opponent.get(opponent.firstKey());
    }

    private boolean getMasCercanoAPelota(long timestamp)
    {
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        double dist = pelota.r;
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        for (int i = 0; i < compa.length; i++)
        {
            Vec2 compi = compa[i];
            Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);

            if (dist_compi.r < dist)
            {
                return false;
            }

        }
        return true;
    }

    private boolean getMasAtras(long timestamp)
    {
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        double dist = porteria.r;
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        for (int i = 0; i < compa.length; i++)
        {
            Vec2 compi = compa[i];
            Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);

            if (dist_compi.r < dist)
            {
                return false;
            }

        }
        return true;
    }

    private boolean detrasHaciaPorteria(long timestamp)
    {
        final double ERROR = (15. / 180.) * Math.PI;
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);
        if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
        {
            return false;
        }

        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);

        // Rejects the case where the ball and the goal are more than 90° apart as seen from the
        // robot. The difference is not normalized, so two headings near ±π count as far apart.
        if (Math.abs(porteria.t - pelota.t) > Math.PI / 2)
        {
            return false;
        }

        //Paso la porteria a coordenadas absolutas y miro donde corta la linea hacia la pelota
        porteria.add(pos);
        // Intersects the line from the robot through the ball with the vertical line x = goal.x.
        // For example, with pos (0,0), ball (1,0.1) and goal x 2, the result is 0.2. If pelota.x
        // is 0, the division gives infinity or NaN, so the method returns false.
        double yPorteria = pos.y + pelota.y * (porteria.x - pos.x) / pelota.x;
        // Accepts a crossing within ±0.25 of y = 0.
        if (yPorteria <= .5 / 2 && yPorteria >= -.5 / 2)
        {
            return true;
        }
        return false;
    }

    /**
     * @return True cuando el portero está siendo bloqueado. False en caso
     * contrario.
     */
    private boolean goalkeeperBlocked()
    {
        Vec2 goalkeeper = getGoalkeeper();
        Vec2 opponents[] = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++)
        {
            if (isBlocking(opponents[i], goalkeeper))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Calcula si hay algún oponente en la área
     */
    private boolean opponentsHaveGoalkeeper()
    {
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2 opponents[] = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++)
        {
            Vec2 opp = opponents[i];
            // sub changes the sensor vector in place, so the opponent positions returned by
            // getOpponents are now offsets from the goal.
            opp.sub(opGoal);
            if (opp.r < .8 / 2)
            {
                return true;
            }
        }
        return false;
    }

    private void avoidCollisions()
    {
        // Move away from a teammate or opponent that is too close
        // Otherwise stop until the blocker moves
        Vec2 closestMate = getClosestMate();
        // 0.084 is 1.4 times 0.06. A closer robot is driven straight away from, at heading t + π.
        if (closestMate.r < 0.084)
        {
            abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
            abstract_robot.setSpeed(timestamp, 1);
        } else
        {
            Vec2 closestOpponent = getClosestOpponent();
            if (closestOpponent.r < 0.084)
            {
                abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
                abstract_robot.setSpeed(timestamp, 1);
            } else
            {
                abstract_robot.setSpeed(timestamp, 0);
            }
        }
    }

    /**
     * Puede tener como destino la porteria propia 'porteria_propia'
     * o, con cualquier otro valor, la porteria del contrario
     */
    private void colocarseDetras(String destino)
    {
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if (destino.equals("porteria_propia"))
        {
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        } else
        {
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        }
        // Aims at a point 0.018 (0.3 × 0.06) past the ball on the side away from the target goal.
        // rodearPunto then resizes this offset to the same length.
        vDestino.setr(0.06 * 0.3);

        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);

        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);
    }

    /**
     * Puede tener como destino bloquear al portero ('portero') o al delantero ('delantero')
     * del contrario, o con cualquier otro valor al jugador contrario más cercano
     */
    private void bloquear(String destino)
    {
        Vec2 puntoBloquear;
        Vec2 vDestino;
        if (destino.equals("portero"))
        {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            // All three branches take element 0 as the first candidate, so an empty opponents
            // array throws ArrayIndexOutOfBoundsException.
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++)
            {
                //Me quedo con el jugador que está más hacia la porteria contraria
                Vec2 jugador = jugadores[i];
                // Keeps the opponent furthest towards the opponents' goal, in the direction given
                // by CAMPO.
                if ((puntoBloquear.x * CAMPO) < (jugador.x * CAMPO))
                {
                    puntoBloquear = jugador;
                }
            }
            //Set destino: a seguir al jugador que quiero bloquear
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);

        } else if (destino.equals("delantero"))
        {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++)
            {
                Vec2 jugador = jugadores[i];
                // Keeps the opponent furthest towards our own side.
                if ((puntoBloquear.x * CAMPO) > (jugador.x * CAMPO))
                {
                    puntoBloquear = jugador;
                }
            }
            //Set destino: a seguir al jugador que quiero bloquear
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);
        } else
        {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++)
            {
                Vec2 jugador = jugadores[i];
                if ((puntoBloquear.r) > (jugador.r))
                {
                    puntoBloquear = jugador;
                }
            }
            //Set destino al jugador que quiero bloquear
            vDestino = new Vec2(puntoBloquear);
            //Set destino: vecino orientado con el jugador que quiero bloquear
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06 * 0.3);

        }

        //Me coloco
        vDestino = rodearPunto(puntoBloquear, vDestino);

        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);
    }

    /**
     * Método para averiguar cual es el portero
     */
    private Vec2 getGoalkeeper()
    {
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2 teammates[] = abstract_robot.getTeammates(timestamp);
        // Calculo distancia inicial
        Vec2 dist = teammates[0];
        // Also changes the teammate vectors in place. The method returns the goal-relative offset
        // of the teammate nearest our goal, not its robot-relative position.
        dist.sub(ourGoal);
        for (int i = 1; i < teammates.length; i++)
        {
            // Calculo distancia del compañero
            Vec2 distAux = teammates[i];
            distAux.sub(ourGoal);
            // Algoritmo de búsqueda del mínimo
            if (distAux.r < dist.r)
            {
                dist = distAux;
            }
        }
        return dist;
    }

    /**
     * @param blocking El objeto bloqueador
     * @param blocked El objeto bloqueado
     * @return True si blocking está a menos de 1.5 veces 0.06 de blocked.
     * False de otra forma.
     */
    private boolean isBlocking(Vec2 blocking, Vec2 blocked)
    {
        // Comparo la distancia entre ambos con el margen
        Vec2 dist = blocking;
        // dist is the same object as blocking, so this call also moves the caller's vector to be
        // relative to blocked.
        dist.sub(blocked);
        if (dist.r < (1.5 * 0.06))
        {
            return true;
        }
        return false;
    }

    private boolean isBlocking(Vec2 player)
    {
        // Comparo la distancia al jugador con el margen
        if (player.r < (1.5 * 0.06))
        {
            return true;
        }
        return false;
    }

    // Return a sorted map of distances to the teammates from the current position
    private TreeMap<Double, Vec2> getSortedMates()
    {
        // Recalculate the results if requested
        if (resortMates)
        {
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for (int i = 0; i < teammates.length; i++)
            {
                // The map is keyed by distance, so two robots at exactly the same distance keep
                // only the last one put. An empty teammates array leaves the map empty, and
                // firstKey in getClosestMate then throws NoSuchElementException.
                sortedMates.put(teammates[i].r, teammates[i]);
            }
            resortMates = false;
        }
        return sortedMates;
    }

    // Return a sorted map of distances to the opponents from the current position
    private TreeMap<Double, Vec2> getSortedOpponents()
    {
        // Recalculate the results if requested
        if (resortOpponents)
        {
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for (int i = 0; i < opponents.length; i++)
            {
                // Same keying as for mates: equal distances collapse to one entry, and no
                // opponents makes getClosestOpponent throw.
                sortedOpponents.put(opponents[i].r, opponents[i]);
            }
            resortOpponents = false;
        }
        return sortedOpponents;
    }

    /**
     * Este método es para rodear un punto y te ponga en posición de ir en línea recta.
     * En realidad sumas al destino el punto que quieras acercarte y eso te permite estar con
     * direccion constante al destino, lo que facilita estar en línea y en coordenadas 
     * relativas.
     *
     * @param punto
     * @param destino
     * @return 
     */
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino)
    {
        // Constuyo un punto a una distancia saliente de punto, en la direccion de destino
        Vec2 puntoDesdeBola = new Vec2(destino);
        puntoDesdeBola.setr(0.06 * 0.3);
        puntoDesdeBola.add(punto);
        // Si el destino queda al otro lado del punto, lo rodeo
        if (Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI / 2) 
        {
            if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
            { // Rotate by 1.2 times the angle theta = asin(.06/r)
                puntoDesdeBola.rotate(1.2 * Math.asin(Math.min(1, 0.06 / (punto.r))));
            } else
            {
                puntoDesdeBola.rotate(-1.2 * Math.asin(Math.min(1, 0.06 / (punto.r))));
            }
        } else
        {
            // Give it a little gas to dribble
            if (puntoDesdeBola.r < 0.06 && CAMPO * (punto.x) > 0)
            {
                double dribble_cheat = .5;
                if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                {
                    puntoDesdeBola.rotate(dribble_cheat);
                } else
                {
                    puntoDesdeBola.rotate(-dribble_cheat);
                }
            }
            // End of cheating seciton
        }
        return puntoDesdeBola;
    }

    private double normalizeZero(double angle)
    {
        // Brings the angle into [-π, π]. For example, 4 becomes 4 - 2π ≈ -2.28.
        while (angle > Math.PI)
        {
            angle = angle - 2.0 * Math.PI;
        }
        while (angle < -Math.PI)
        {
            angle = angle + 2.0 * Math.PI;
        }
        return angle;
    }

    @Override
    public void configure()
    {
        // State 0 is the initial state. generarTabla gives each state an index, and transitions
        // refer to states by that index in tabla.
        tabla = generarTabla();
        pila = new Vector<Estado>();
        pila.add(tabla.get(0));
        // CAMPO is +1 when the opponents' goal lies at positive x and -1 when it lies at negative
        // x. It flips the comparisons on x in bloquear and rodearPunto so they mean "towards the
        // opponents' goal" on either side. If that x is exactly 0, CAMPO is 0.
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        difGoles = 0;

        // Initialize things used to avoid teammates or opponents among other things
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;

        // Called here with timestamp -1 before the first step.
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    private Vector<Estado> generarTabla()
    {
        Vector<Estado> salida = new Vector<Estado>();
        Estado e;
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        // State 0 covers our goal and moves to state 1 when cond_0_0 holds. State 1 leads the ball
        // and returns to state 0 when cond_1_0 holds.
        e.transiciones[0].condicion = "cond_0_0";
        e.transiciones[0].estado = 1;
        e.acciones = "acc_0";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_1_0";
        e.transiciones[0].estado = 0;
        e.acciones = "acc_1";
        salida.add(e);
        return salida;
    }

    public Boolean cond_0_0()
    {
        // Holds when the ball is closer to this robot than our goal is.
        return (abstract_robot.getBall(timestamp).r < abstract_robot.getOurGoal(timestamp).r);
    }

    public void acc_0()
    {
        // Uses timestamp -1 here instead of the step's timestamp.
        Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1L));
        // The goal and ball vectors are added, so the heading points along their sum.
        dest.add(abstract_robot.getBall(-1L));

        abstract_robot.setSteerHeading(-1L, dest.t);
        abstract_robot.setSpeed(-1L, 1.0);
        // And say what you're doing
        abstract_robot.setDisplayString("Forward: Cover Goal");
    }

    public Boolean cond_1_0()
    {
        // This is the exact negation of cond_0_0, so only one of the two states is ever on the
        // stack after a step.
        if (abstract_robot.getBall(timestamp).r < abstract_robot.getOurGoal(timestamp).r)
        {
            return false;
        }
        return true;
    }

    public void acc_1()
    {
        colocarseDetras("porteria_contra");//suponemos con porteria_contra estas atacando
        if (abstract_robot.canKick(timestamp))
        {
            //GOLO!!!!
            abstract_robot.kick(timestamp);
        }
        // And say what you're doing
        abstract_robot.setDisplayString("Forward: Lead Ball To Goal");
    }

    @Override
    public int takeStep()
    {
        // Both sorted maps are marked stale at the start of every step, so the closest-mate and
        // closest-opponent lookups are rebuilt from this step's sensor data only once per step.
        resortMates = true;
        resortOpponents = true;
        timestamp = abstract_robot.getTime();
        // Adds the goal result reported for this step to the running goal difference.
        difGoles += abstract_robot.getJustScored(timestamp); // Diferencia de goles acumulada

        try
        {//LLamo al método del estado en el que estoy
            // Runs the action of the state on top of the stack by reflection, so each "acciones"
            // string must name a public no-argument method of this class. A missing name only
            // prints a stack trace and the step continues with the transition check.
            this.getClass().getMethod(pila.lastElement().acciones).invoke(this);
        } catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        } catch (SecurityException ex)
        {
            ex.printStackTrace();
        } catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        } catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }

        try
        {
            for (int posPila = 0; posPila < pila.size(); posPila++)
            {
                Estado e = pila.get(posPila);//Cojo la informacion del estado en el que estoy
                if (e.transiciones != null)
                {
                    for (int j = 0; j < e.transiciones.length; j++)
                    {//Miro las transiciones pues si hay que cambiar de estado
                        // Each condition is looked up by name and must be public and return
                        // Boolean. When one holds, the stack is cut back to this state's position
                        // and the target state is pushed. The loop then goes on over the new
                        // stack, so the pushed state's own transitions are tested in this same
                        // step.
                        if ((Boolean) this.getClass().getMethod(e.transiciones[j].condicion).invoke(this))
                        {//miro si se cumple la condicion
                            // Removes from the top down to posPila inclusive, so the state whose
                            // transition fired is replaced rather than kept under the new one.
                            for (int k = pila.size() - 1; k >= posPila; k--)
                            {//Elimino la pila hasta el estado
                                pila.remove(k);
                            }
                            pila.add(tabla.get(e.transiciones[j].estado));//Apilo el nuevo estado de la tabla
                        }
                    }
                }
            }
        } catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        } catch (SecurityException ex)
        {
            ex.printStackTrace();
        } catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        } catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    private class Transicion
    {

        String condicion;
        int estado;
    }

    private class Estado
    {

        Transicion[] transiciones;
        String acciones;
    }
}
