/*
 * Drives one member of a five-player soccer robot team on each simulation step. TakeStep refreshes
 * the sensor readings, picks an attack or defence role table from where the ball is and whether
 * any teammate holds it, then runs the goalkeeper, defender, midfielder or forward behaviour for
 * this robot's player number. The ball, goal and teammate vectors are relative to the robot, so
 * the code adds miPosicion to them to get field coordinates for its zone tests. Static fields are
 * shared by every instance of the class in the process: forwards and midfielders publish their
 * positions there for passes, and the posesion array records which player last could kick.
 * Configure must run before the first step, because it creates the role table, the possession
 * array and the side sign milado.
 */
package t091016;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class Oliver_Benji extends ControlSystemSS {

    /**
     * Field bounds. The literals used below are fractions of them: 0.654837 is maxX/2, 0.436558 is
     * maxX/3, 0.3274185 is maxX/4 (times 3 it gives 0.9822555, three quarters of maxX), 0.34902655
     * is maxY/2 and 0.23268436666666667 is maxY/3.
     */
    public final static double maxX = 1.309674;
    public final static double minX = -1.309674;
    public final static double maxY = 0.6980531;
    public final static double minY = -0.6980531;
    /**
     * Latest field positions of the two forwards and the two midfielders. Whichever robot holds
     * that role writes them, and other robots read them when aiming passes. Being static, they are
     * shared by all instances and replaced by each Configure.
     */
    public static Vec2 delantero1;
    public static Vec2 delantero2;
    public static Vec2 medio1;
    public static Vec2 medio2;
    /**
     * Side sign set in Configure: -1 when our goal lies at negative x, else 1. Multiplying target
     * points by it mirrors them for either side, and our half is x >= 0 when it is 1 and x <= 0
     * when it is -1.
     */
    int milado;
    //variables locales de cada agente
    private Vec2 [] companieros;
    /**
     * Role for each player number, rewritten on every step by ataque or defender. It is indexed by
     * miNumero, so player numbers must be 0 to 4.
     */
    private roles [] rol;
    /**
     * One flag per player number, true for the player that could kick at its last update. Because
     * the array is static, a teammate's flag makes tenemosElBalon true for every robot.
     */
    private static boolean[] posesion;
    /**
     * Ball vector relative to this robot; adding miPosicion gives its field position.
     */
    private Vec2 pelota;
    private int miNumero;
    /**
     * Timestamp of the current step, passed to every sensor and actuator call so that they all
     * refer to the same moment.
     */
    long curr_time;
    private Vec2 miPorteria;
    private Vec2 porteriaContraria;
    private Vec2 miPosicion;
    private roles miRol;

    /**
     * Selects between the attacking and defending branches of the midfielder and defender
     * behaviours; ataque and defender set it on every step.
     */
    private boolean atacando = true;

    /**
     * Reads every sensor at one timestamp, so the rest of the step works on a consistent snapshot.
     * The ball, the goals and the teammates come back relative to this robot, while miPosicion is
     * in field coordinates.
     */
    private void actualizaEntorno() {
        curr_time = abstract_robot.getTime();
        porteriaContraria = abstract_robot.getOpponentsGoal(curr_time);
        miPorteria = abstract_robot.getOurGoal(curr_time);
        companieros = abstract_robot.getTeammates(curr_time);
        pelota = abstract_robot.getBall(curr_time);
        miNumero = abstract_robot.getPlayerNumber(curr_time);
        miPosicion = abstract_robot.getPosition(curr_time);

    }

    public Oliver_Benji() {
        super();
    }

    /**
     * Resets the shared position vectors and possession flags, decides milado from the field x of
     * our goal, and installs the attack role table as the starting layout.
     */
    public void Configure() {
        delantero1 = new Vec2();
        delantero2 = new Vec2();
        medio1 = new Vec2();
        medio2 = new Vec2();

        System.out.println("Se va a actualizar la variable milado");
        // Field x of our own goal: the relative goal vector plus our position. A negative result
        // puts us on the negative-x side, so a sum of -1.37 gives milado -1.
        double coorX = abstract_robot.getOurGoal(abstract_robot.getTime()).x +abstract_robot.getPosition(curr_time).x;
        if (coorX < 0) this.milado= -1;
        else
        this.milado= 1;
        System.out.println("El lado en configure es: "+ this.milado);
        rol = new roles[5];
        rol[0]=roles.defensa1;
        rol[1]=roles.medio1;
        rol[2]=roles.medio2;
        rol[3]=roles.delantero1;
        rol[4]=roles.delantero2;
        // A new array replaces the static one, so every flag starts false for all instances.
        posesion = new boolean[5];
        for (int i=0;i<5;i++)
            posesion[i]=false;

    }

    /**
     * Picks the role table from the ball's field position and the shared possession flags. The
     * flags read here come from earlier steps, because actualizarPosesion runs later, inside the
     * role methods.
     */
    private void asignaRols(){

        if (!(estaLaPelotaEnMiCampo()) && !tenemosElBalon()){

            // Ball outside our half with nobody holding it: the choice depends on its depth. An
            // |x| of 0.8 is at least maxX/2, so attack; 0.3 is less, so defend.
            double coorX=miPosicion.x + pelota.x;
            coorX = Math.abs(coorX);
            if(0.654837<=coorX) {
                ataque();
            }
            else if (0.654837 > coorX) {
                defender();
            }
        }
       // Checked after the depth test and overrides it. A ball in our half always gives defender;
       // a ball in the other half with a teammate holding it gives ataque.
       if(!(estaLaPelotaEnMiCampo()) && tenemosElBalon()){
           ataque();
        }
        else if(estaLaPelotaEnMiCampo()) {
           defender();
       }


    }

    /**
     * Attack layout by player number: 0 defensa1, 1 medio1, 2 medio2, 3 delantero1, 4 delantero2.
     */
    public void ataque(){
        atacando = true;
        rol[0]=roles.defensa1;
        rol[1]=roles.medio1;
        rol[2]=roles.medio2;
        rol[3]=roles.delantero1;
        rol[4]=roles.delantero2;
    }
    /**
     * Defence layout: player 0 becomes goalkeeper, 1 and 2 defenders, 3 and 4 midfielders, so no
     * forwards remain.
     */
    public void defender(){
        atacando = false;
        rol[0]=roles.portero;
        rol[1]=roles.defensa2;
        rol[2]=roles.defensa1;
        rol[3]=roles.medio1;
        rol[4]=roles.medio2;
    }

    /**
     * The environment snapshot must come before asignaRols, which reads pelota and miPosicion, and
     * the role lookup must follow it. The role name is shown on the robot's display string, and
     * the method always returns 0.
     */
    public int TakeStep() {
        actualizaEntorno();
        asignaRols();
        miRol = rol[miNumero];
        abstract_robot.setDisplayString(miRol.toString());
        switch (miRol) {
            case portero:
                portero();
                break;
            case defensa1:
                defensa();
                break;
            case defensa2:
                defensa();
                break;
            case medio1:
                medio();
                break;
            case medio2:
                medio();
                break;
            case delantero1:
                delantero();
                break;
            case delantero2:
                delantero();
                break;
        }
        return 0;
    }

    /**
     * When it can kick, the goalkeeper clears toward the midfielder lying further along +x, then
     * positions itself between our goal and the ball.
     */
    public void portero() {

        if (abstract_robot.canKick(curr_time)) {

            // A field position minus ours gives the vector from this robot to that midfielder, in
            // the same relative frame as pelota.
            Vec2 medioRelativo1 = new Vec2(medio1.x - miPosicion.x, medio1.y - miPosicion.y);
            Vec2 medioRelativo2 = new Vec2(medio2.x - miPosicion.x, medio2.y - miPosicion.y);
            Vec2 medioRelativo = medioRelativo1;

            // Keeps the midfielder with the larger x. For example, medio1 at x -0.3 and medio2 at
            // 0.2 selects medio2.
            if (medioRelativo1.x < medioRelativo2.x) {
                medioRelativo = medioRelativo2;
            }

            // Ball minus target points from the target to the ball. Scaled to 0.06 and added to
            // the ball, it marks a spot 0.06 behind the ball on the far side from the target, so
            // driving through that spot pushes the ball toward the target. The same construction
            // is used for every pass and shot below.
            Vec2 objetivo = new Vec2(pelota.x - medioRelativo.x, pelota.y - medioRelativo.y);

            objetivo.setr(0.06);
            objetivo.setx(objetivo.x + pelota.x);
            objetivo.sety(objetivo.y + pelota.y);

            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            abstract_robot.kick(curr_time);
        }
        // Runs whether or not the kick branch did. The irAlPunto calls below set heading and speed
        // again, replacing the clearing heading.
        abstract_robot.setSpeed(curr_time,0.3);

        // Our goal and the ball are both converted to field coordinates. Half of their difference
        // points from our goal toward the ball.
        Vec2 porteriaAbsoluta = new Vec2(miPosicion.x + miPorteria.x, miPosicion.y + miPorteria.y);
        Vec2 balonAbsoluto = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
        Vec2 miPunto = new Vec2(balonAbsoluto.x - porteriaAbsoluta.x, balonAbsoluto.y - porteriaAbsoluta.y);
        miPunto.setx(miPunto.x / 2.0);
        miPunto.sety(miPunto.y / 2.0);

        // Inside the goal area the vector is passed as relative, so only its direction matters:
        // the keeper creeps at 0.3 along the goal-to-ball line. Outside the area it runs back
        // toward our goal at 2.0.
        if (estoyEnMiPorteria()) {

            irAlPunto(miPunto, true, 0.3);
            return;
        } else if (!estoyEnMiPorteria()) {

            irAlPunto(miPorteria, true, 2.0);

        }


    }

    /**
     * Publishes this midfielder's position for the goalkeeper's clearances, refreshes possession,
     * then acts on the zone of the ball's field position. In each zone test, the zone after ||
     * applies on either side.
     */
    public void medio() {
        switch (miRol){
            case medio1:
                medio1 = miPosicion;
                break;
            case medio2:
                medio2 = miPosicion;
                break;
        }
        actualizarPosesion();


        if (atacando) {                                                     //medios intentan pasar al delantero que esta mas cerca del arco contrario


            if (miRol == roles.medio1) {
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                // Attacking medio1 passes toward delantero2 when the ball is in zone 5, or in zone
                // 2 with milado -1. The kick is requested without checking canKick.
                if (((milado == -1 && cuadrante(aux) == 2) || cuadrante(aux) == 5)) {
                    Vec2 delanteroRelativo = new Vec2(delantero2.x - miPosicion.x, delantero2.y - miPosicion.y);


                    Vec2 objetivo = new Vec2(pelota.x - delanteroRelativo.x, pelota.y - delanteroRelativo.y);


                    objetivo.setr(0.06);
                    objetivo.setx(objetivo.x + pelota.x);
                    objetivo.sety(objetivo.y + pelota.y);

                    abstract_robot.setSteerHeading(curr_time, objetivo.t);
                    abstract_robot.setSpeed(curr_time, 2.0);
                    abstract_robot.kick(curr_time);
                } else {
                    aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                    // Second chance for the pass to delantero2: ball in zone 4, or in zone 7 with
                    // milado 1.
                    if (((milado == 1 && cuadrante(aux) == 7) || cuadrante(aux) == 4)) {
                        Vec2 delanteroRelativo = new Vec2(delantero2.x - miPosicion.x, delantero2.y - miPosicion.y);


                        Vec2 objetivo = new Vec2(pelota.x - delanteroRelativo.x, pelota.y - delanteroRelativo.y);


                        objetivo.setr(0.06);
                        objetivo.setx(objetivo.x + pelota.x);
                        objetivo.sety(objetivo.y + pelota.y);

                        abstract_robot.setSteerHeading(curr_time, objetivo.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        abstract_robot.kick(curr_time);
                    } else {
                        // No zone matched: medio1 waits at field point (-milado*maxX/3,
                        // -milado*maxY/2), for example (-0.436558, -0.34902655) when milado is 1,
                        // which lies in the other half.
                        Vec2 medAtq =new Vec2(0.436558 * milado * -1, 0.34902655 * milado * -1);
                        irAlPunto( medAtq, false, 0.4);
                        return;
                    }

                }

            } else if (miRol == roles.medio2) {
                // medio2 mirrors medio1: zones 4 or 7, then 2 or 5, send passes to delantero1, and
                // its waiting point flips y to (-milado*maxX/3, milado*maxY/2).
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == -1 && cuadrante(aux) == 7) || cuadrante(aux) == 4)) {
                    Vec2 delanteroRelativo = new Vec2(delantero1.x - miPosicion.x, delantero1.y - miPosicion.y);


                    Vec2 objetivo = new Vec2(pelota.x - delanteroRelativo.x, pelota.y - delanteroRelativo.y);


                    objetivo.setr(0.06);
                    objetivo.setx(objetivo.x + pelota.x);
                    objetivo.sety(objetivo.y + pelota.y);

                    abstract_robot.setSteerHeading(curr_time, objetivo.t);
                    abstract_robot.setSpeed(curr_time, 2.0);
                    abstract_robot.kick(curr_time);
                } else {
                    aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                    if (((milado == 1 && cuadrante(aux) == 5) || cuadrante(aux) == 2)) {
                        Vec2 delanteroRelativo = new Vec2(delantero1.x - miPosicion.x, delantero1.y - miPosicion.y);


                        Vec2 objetivo = new Vec2(pelota.x - delanteroRelativo.x, pelota.y - delanteroRelativo.y);


                        objetivo.setr(0.06);
                        objetivo.setx(objetivo.x + pelota.x);
                        objetivo.sety(objetivo.y + pelota.y);

                        abstract_robot.setSteerHeading(curr_time, objetivo.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        abstract_robot.kick(curr_time);
                    } else {
                        Vec2 medAtq = new Vec2(0.436558 * milado * -1, 0.34902655 * milado);
                        irAlPunto(medAtq, false, 0.4);
                        return;
                    }
                }


            }


        } else if (!atacando) {


            // Defending medio1 uses the same zone tests as in attack. In a matching zone it chases
            // the ball at 2.0 when no teammate holds it, passes to medio2 when holding and able to
            // kick, and otherwise dribbles toward the opponent goal at 1.0. Each of the three
            // paths returns.
            if (miRol == roles.medio1) {
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == -1 && cuadrante(aux) == 2) || cuadrante(aux) == 5)) {
                    if (!tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        return;
                    }
                    if (tenemosElBalon() && abstract_robot.canKick(curr_time)) {
                        Vec2 medio2Relativo = new Vec2(medio2.x - miPosicion.x, medio2.y - miPosicion.y);


                        Vec2 objetivo = new Vec2(pelota.x - medio2Relativo.x, pelota.y - medio2Relativo.y);


                        objetivo.setr(0.06);
                        objetivo.setx(objetivo.x + pelota.x);
                        objetivo.sety(objetivo.y + pelota.y);

                        abstract_robot.setSteerHeading(curr_time, objetivo.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        abstract_robot.kick(curr_time);
                        return;

                    }
                    if (tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                        abstract_robot.setSpeed(curr_time, 1.0);
                        return;
                    }
                }
                // Reached only when the first zone test failed, since every path inside that test
                // returns.
                aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == 1 && cuadrante(aux) == 7) || cuadrante(aux) == 4)) {
                    if (!tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        return;
                    }
                    if (tenemosElBalon() && abstract_robot.canKick(curr_time)) {
                        Vec2 medio2Relativo = new Vec2(medio2.x - miPosicion.x, medio2.y - miPosicion.y);


                        Vec2 objetivo = new Vec2(pelota.x - medio2Relativo.x, pelota.y - medio2Relativo.y);


                        objetivo.setr(0.06);
                        objetivo.setx(objetivo.x + pelota.x);
                        objetivo.sety(objetivo.y + pelota.y);

                        abstract_robot.setSteerHeading(curr_time, objetivo.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        abstract_robot.kick(curr_time);
                        return;

                    }
                    if (tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                        abstract_robot.setSpeed(curr_time, 1.0);
                        return;
                    }

                } else {

                    // Fallback station in our half: (milado*maxX/2, -milado*maxY/2), for example
                    // (0.654837, -0.34902655) when milado is 1.
                    Vec2 medDef = new Vec2(0.654837 * milado, -0.34902655 * milado);
                    irAlPunto( medDef, false, 0.4);
                }


            } else if (miRol == roles.medio2) {

                // Defending medio2 mirrors medio1, testing zones 4 or 7 first and 2 or 5 second
                // and passing to medio1. Its station is (milado*maxX/2, milado*maxY/2).
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == -1 && cuadrante(aux) == 7) || cuadrante(aux) == 4)) {
                    if (!tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        return;
                    }
                    if (tenemosElBalon() && abstract_robot.canKick(curr_time)) {
                        Vec2 medio1Relativo = new Vec2(medio1.x - miPosicion.x, medio1.y - miPosicion.y);


                        Vec2 objetivo = new Vec2(pelota.x - medio1Relativo.x, pelota.y - medio1Relativo.y);


                        objetivo.setr(0.06);
                        objetivo.setx(objetivo.x + pelota.x);
                        objetivo.sety(objetivo.y + pelota.y);

                        abstract_robot.setSteerHeading(curr_time, objetivo.t);
                        abstract_robot.setSpeed(curr_time, 2.0);
                        abstract_robot.kick(curr_time);
                        return;
                    }
                    if (tenemosElBalon()) {
                        abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                        abstract_robot.setSpeed(curr_time, 1.0);
                        return;
                    }
                }

                    aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                    if (((milado == 1 && cuadrante(aux) == 5) || cuadrante(aux) == 2)) {
                        if (!tenemosElBalon()) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 2.0);
                            return;
                        }
                        if (tenemosElBalon() && abstract_robot.canKick(curr_time)) {
                            Vec2 medio1Relativo = new Vec2(medio1.x - miPosicion.x, medio1.y - miPosicion.y);


                            Vec2 objetivo = new Vec2(pelota.x - medio1Relativo.x, pelota.y - medio1Relativo.y);


                            objetivo.setr(0.06);
                            objetivo.setx(objetivo.x + pelota.x);
                            objetivo.sety(objetivo.y + pelota.y);

                            abstract_robot.setSteerHeading(curr_time, objetivo.t);
                            abstract_robot.setSpeed(curr_time, 2.0);
                            abstract_robot.kick(curr_time);
                            return;
                        }
                        if (tenemosElBalon()) {
                            abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                            abstract_robot.setSpeed(curr_time, 1.0);
                            return;
                        }

                    } else {

                        Vec2 medDef = new Vec2(0.654837 * milado, 0.34902655 * milado);
                        irAlPunto(medDef, false, 0.4);
                    }
            }
        }


    }

    /**
     * Acts only when defending, or as defensa1 while attacking.
     */
    public void defensa() {

        actualizarPosesion();


        if (!atacando){                                                              //defensas intentan patear la pelota cerca de su miporteria cuando la pelota no esta en su terreno
            if (miRol == roles.defensa2) {                                                                           //cada defensa va a la mitad de su terreno y si encuentra la pelota entonces la patea
                // defensa2 covers the y >= 0 side when milado is -1 and the y < 0 side when milado
                // is 1. With the ball deep in our half on that side (zone 1, or 8) it chases at
                // 2.0 and kicks when possible. In our inner zone (5, or 4) it chases at 1.5, and
                // in the other half's inner zone (2, or 7) at 0.5.
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == -1 && cuadrante(aux) == 1))) {
                    abstract_robot.setSteerHeading(curr_time, pelota.t);
                    abstract_robot.setSpeed(curr_time, 2.0);
                    if (abstract_robot.canKick(curr_time)) {
                        abstract_robot.kick(curr_time);
                    }
                    return;

                } else {

                    if (milado == -1 && cuadrante(aux) == 2) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 0.5);
                        return;

                    } else if (milado == -1 && cuadrante(aux) == 5) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 1.5);
                        return;

                    } else {
                        if (((milado == 1 && cuadrante(aux) == 8))) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 2.0);
                            if (abstract_robot.canKick(curr_time)) {
                                abstract_robot.kick(curr_time);
                            }
                            return;

                        } else if (milado == 1 && cuadrante(aux) == 7) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 0.5);
                            return;

                        } else if (milado == 1 && cuadrante(aux) == 4) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 1.5);
                            return;
                        }

                        // No zone matched: hold at (milado*3*maxX/4, -milado*maxY/3), for example
                        // (0.9822555, -0.2326844) when milado is 1, deep in our half on this
                        // defender's y side.
                        Vec2 Def = new Vec2(0.3274185 * milado * 3, 0.23268436666666667 * milado * -1);
                        irAlPunto(Def, false, 0.5);
                        return;
                    }

                }

            } else if (miRol == roles.defensa1) {

                // defensa1 is the y mirror of defensa2, using zones 3, 7 and 4 when milado is -1
                // and zones 6, 2 and 5 when milado is 1, at the same speeds.
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (((milado == -1 && cuadrante(aux) == 3))) {
                    abstract_robot.setSteerHeading(curr_time, pelota.t);
                    abstract_robot.setSpeed(curr_time, 2.0);

                    if (abstract_robot.canKick(curr_time)) {
                        abstract_robot.kick(curr_time);
                    }
                    return;

                } else {
                    if (milado == -1 && cuadrante(aux) == 4) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 0.5);
                        return;

                    } else if (milado == -1 && cuadrante(aux) == 7) {
                        abstract_robot.setSteerHeading(curr_time, pelota.t);
                        abstract_robot.setSpeed(curr_time, 1.5);
                        return;

                    } else {
                        if (((milado == 1 && cuadrante(aux) == 6))) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 2.0);

                            if (abstract_robot.canKick(curr_time)) {
                                abstract_robot.kick(curr_time);
                            }
                            return;

                        } else if (milado == 1 && cuadrante(aux) == 5) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 0.5);
                            return;

                        } else if (milado == 1 && cuadrante(aux) == 2) {
                            abstract_robot.setSteerHeading(curr_time, pelota.t);
                            abstract_robot.setSpeed(curr_time, 1.5);
                            return;

                        }

                        // Hold point (milado*3*maxX/4, milado*maxY/3), on the opposite y side from
                        // defensa2.
                        Vec2 Def = new Vec2(0.3274185 * milado * 3, 0.23268436666666667 * milado);
                        irAlPunto(Def, false, 0.5);
                        return;

                    }

                }
            }

        }

        if(atacando){

            //condicion para atacar fijos en el centro mientras atacamos
            if ( miRol == roles.defensa1) {
                // While attacking, defensa1 holds the middle of our half at x = milado*maxX/2, y =
                // 0, moving at 0.3.
                Vec2 Def = new Vec2(0.654837 * milado, 0);
                irAlPunto(Def, false, 0.3);
                return;
            }
       }

    }

    /**
     * Publishes this forward's position for the midfielders' passes, refreshes possession, then
     * shoots, dribbles or chases the ball.
     */
    public void delantero() {
        switch (miRol){
            case delantero1:
                delantero1 = miPosicion;
                break;
            case delantero2:
                delantero2 = miPosicion;
                break;
        }

        actualizarPosesion();

        // Shot: the aim point sits 0.06 behind the ball on the line from the opponent goal through
        // the ball, built the same way as for passes.
        if (tenemosElBalon() && abstract_robot.canKick(curr_time)) {

            Vec2 objetivo = new Vec2(pelota.x - porteriaContraria.x, pelota.y - porteriaContraria.y);
            objetivo.setr(.06);
            objetivo.setx(objetivo.x+pelota.x);
            objetivo.sety(objetivo.y+pelota.y);
            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            abstract_robot.kick(curr_time);
            return;
        }
        else if (tenemosElBalon() && !abstract_robot.canKick(curr_time)) {

            if (miRol == roles.delantero1) {
                abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                abstract_robot.setSpeed(curr_time, 1.0);
                return;
            } else if (miRol == roles.delantero2) {
                abstract_robot.setSteerHeading(curr_time, porteriaContraria.t);
                abstract_robot.setSpeed(curr_time, 1.0);
                return;
            }
            return;
        }
            else if (!tenemosElBalon()) {

            // With no holder, delantero1 chases when the ball is in zone 3, 7, 2 or 6. Otherwise
            // it waits at (-milado*3*maxX/4, -milado*maxY/2), deep in the other half.
            if (miRol == roles.delantero1) {
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (cuadrante(aux)==3 || cuadrante(aux)==7 || cuadrante(aux)==2 || cuadrante(aux)==6 ) {
                    abstract_robot.setSteerHeading(curr_time, pelota.t);
                    abstract_robot.setSpeed(curr_time, 2.0);
                    return;
                }
                else {
                    Vec2 dir = new Vec2( 0.9822555*milado*-1, 0.34902655*milado*-1 );
                    irAlPunto(dir, false ,0.5);
                    return;
                }

            } else if (miRol == roles.delantero2) {
                // delantero2 takes the complementary zones 1, 5, 4 and 8 and waits at the
                // y-mirrored point (-milado*3*maxX/4, milado*maxY/2).
                Vec2 aux = new Vec2(miPosicion.x + pelota.x, miPosicion.y + pelota.y);
                if (cuadrante(aux)==1 || cuadrante(aux)==5 || cuadrante(aux)==4 || cuadrante(aux)==8 ) {
                    abstract_robot.setSteerHeading(curr_time, pelota.t);
                    abstract_robot.setSpeed(curr_time, 2.0);
                    return;
                }

                else {
                    Vec2 dir = new Vec2( 0.9822555*milado*-1, 0.34902655*milado );
                    irAlPunto(dir, false ,0.5);
                    return;
                }
            }
        }

        if (abstract_robot.canKick(curr_time)) {
            Vec2 objetivo = new Vec2(pelota.x - porteriaContraria.x, pelota.y - porteriaContraria.y);
            objetivo.setr(.06);
            objetivo.setx(objetivo.x+pelota.x);
            objetivo.sety(objetivo.y+pelota.y);
            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            }
        if (!abstract_robot.canKick(curr_time)) {
            Vec2 objetivo = new Vec2(pelota.x - porteriaContraria.x, pelota.y - porteriaContraria.y);
            objetivo.setr(.06);
            objetivo.setx(objetivo.x+pelota.x);
            objetivo.sety(objetivo.y+pelota.y);
            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            return;
        } else if (!estaLaPelotaEnMiCampo() && !tenemosElBalon()) {

            Vec2 objetivo = new Vec2(pelota.x - porteriaContraria.x, pelota.y - porteriaContraria.y);
            objetivo.setr(.06);
            objetivo.setx(objetivo.x+pelota.x);
            objetivo.sety(objetivo.y+pelota.y);
            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            return;

        }
        else {
            Vec2 objetivo = new Vec2(pelota.x - porteriaContraria.x, pelota.y - porteriaContraria.y);
            objetivo.setr(.06);
            objetivo.setx(objetivo.x+pelota.x);
            objetivo.sety(objetivo.y+pelota.y);
            abstract_robot.setSteerHeading(curr_time, objetivo.t);
            abstract_robot.setSpeed(curr_time, 2.0);
            return;

        }

    }

    /**
     * True when the target lies within 0.06 of this robot. A relative target is tested by its own
     * length; a field target is tested after subtracting a fresh position reading.
     */
    private boolean estoyEnElPunto(Vec2 position,boolean esRelativa){
        Vec2 auxMiPosicion=abstract_robot.getPosition(curr_time);
        if(esRelativa){
            if (position.r<0.06) return true;
            return false;
        }
        else {
            Vec2 auxPosition=new Vec2(position.x-auxMiPosicion.x, position.y-auxMiPosicion.y);
            if(auxPosition.r<0.06) return true;
            return false;
        }
    }

    /**
     * Steers toward a target at the given speed. A relative target is used as a direction as it
     * stands; a field target is first turned into a vector from this robot using a fresh position
     * reading.
     */
    private void irAlPunto(Vec2 position,boolean esRelativa,double velocidad){
        Vec2 auxMiPosicion=abstract_robot.getPosition(curr_time);
        if(esRelativa){
            abstract_robot.setSteerHeading(curr_time,position.t);
            abstract_robot.setSpeed(curr_time,velocidad);
            return;
        }
        else if(!esRelativa){
            Vec2 auxPosition=new Vec2(position.x-auxMiPosicion.x, position.y-auxMiPosicion.y);
            abstract_robot.setSteerHeading(curr_time,auxPosition.t);
            abstract_robot.setSpeed(curr_time,velocidad);
            return;
        }
        //se para en el punto
        if(estoyEnElPunto(position,esRelativa)) {
            abstract_robot.setSpeed(curr_time, 0.0);
        }

    }
    /**
     * Updates the shared flags from this robot's view only. If it can kick, it claims possession
     * and clears every other flag; otherwise it clears only its own, so a teammate's claim lasts
     * until that teammate fails canKick or another robot can kick. For example, player 3 able to
     * kick gives [F,F,F,T,F], and when player 3 later cannot kick, all flags are false.
     */
    private void actualizarPosesion(){

            if (abstract_robot.canKick(curr_time)) {
                for (int i = 0; i < 5; i++) {
                    if (i == abstract_robot.getPlayerNumber(curr_time)) {
                        posesion[i] = true;
                    }
                    if (!(i == abstract_robot.getPlayerNumber(curr_time))) {
                        posesion[i] = false;
                    }
                }
            }
            else{
                posesion[abstract_robot.getPlayerNumber(curr_time)]=false;
            }

    }
    /**
     * True when any player's flag is set, this robot's included.
     */
    private boolean tenemosElBalon(){
        for(int i=0;i<=4;i++){
            if (posesion[i]) return true;
        }
        return false;
    }
    /**
     * Lowest player number whose flag is set, or 6 when no flag is set.
     */
    private int quienTieneElBalon(){
        for(int i=0;i<=4;i++){
            if (posesion[i]) return i;
        }
        return 6;
    }

    /**
     * True when no teammate is strictly closer to the field point objetivo. Ties keep the result
     * true, and an empty teammate list returns true. Teammate vectors are relative, so adding
     * miPosicion gives their field positions.
     */
    private boolean masCercanoA(Vec2 objetivo){

        Vec2 temp = new Vec2(miPosicion.x, miPosicion.y);
        temp.sub(objetivo);
        double MyDist = temp.r;

        //is the nearest among teammates?
        for (int i=0; i < companieros.length; i++) {
            temp = new Vec2(companieros[i].x,companieros[i].y);
            temp.add(miPosicion);
            temp.sub(objetivo);
            double TheirDist = temp.r;
            if (TheirDist < MyDist) {
                return false;
            }
        }

        return true;
    }

    /**
     * A ball whose field x lies on our side counts as in our half; x exactly 0 counts for both
     * sides.
     */
    private boolean estaLaPelotaEnMiCampo(){

        double coorX= pelota.x + miPosicion.x ;
        if ((milado == 1 && coorX >= 0) || (milado == -1 && coorX <= 0)) return true;
        else
            return false;
    }

    /**
     * Strict test, so a robot at x = 0 is in neither half.
     */
    public boolean estoyEnMiCampo(){
        if ((milado*miPosicion.x)>0) return true;
        else return false;
    }
    /**
     * Goal area: in our half, |y| at most 0.5 and |x| at least 1.2. Also prints the step time on
     * every call.
     */
    public boolean estoyEnMiPorteria(){
                System.out.println("Tiempo: "+ curr_time);
            if (estoyEnMiCampo() && Math.abs(miPosicion.y)<= 0.5  && Math.abs(miPosicion.x)>=1.2 )
                return true;
            else return false;

    }

    /**
     * Splits the field into eight zones by the sign of x, the sign of y and whether |x| exceeds
     * maxX/2. At negative x, zones 1 and 3 are deep and 5 and 7 inner; at non-negative x, zones 6
     * and 8 are deep and 2 and 4 inner. Zones 1, 5, 2 and 6 have y >= 0. x = 0 goes to the
     * non-negative side, y = 0 to the y >= 0 zones, and |x| equal to maxX/2 to the inner zone. For
     * example, (0.8, -0.2) gives 8 and (-0.3, 0.1) gives 5.
     */
    private int cuadrante(Vec2 absolutePosition){

        //zona del campo segun el signo de x e y y la distancia en x al centro

        if (absolutePosition.x < 0 ){
            if(absolutePosition.y < 0 ){
                if (Math.abs(absolutePosition.x) > 0.654837)
                    return 3;
                else
                    return 7;
            }
            else{
                if (Math.abs(absolutePosition.x) > 0.654837)
                    return 1;
                else
                    return 5;
            }

        }
        else{
            if(absolutePosition.y < 0 ){
                if (Math.abs(absolutePosition.x) > 0.654837)
                    return 8;
                else
                    return 4;
            }
            else{
                if (Math.abs(absolutePosition.x) > 0.654837)
                    return 6;
                else
                    return 2;
            }

        }
    }

    /**
     * Length of the vector (a, b); for example, 3 and 4 give 5.
     */
    private double hipotenusa(double a, double b){

        return (Math.sqrt(Math.pow(a,2) + Math.pow(b,2)));
    }
}
