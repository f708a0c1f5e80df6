package t091007;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;

/**
 * Per-robot TeamBots controller; the team role comes from the player number, and each role keeps
 * its own current/next state pair for a small state machine.
 */
public class JCJTeam extends ControlSystemSS {

    private long tiempo; //tiempo

    //Valores del Robot que se inicializan cada iteracion y cambian segun el estados del Juego 
    private Vec2 posJugador;    //Poscion relativa del robot que ejecuta el metodo
    private Vec2 balon;         //Poscion relativa de la pelota
    private Vec2 miPorteria;    //Poscion relativa de la porteria
    private Vec2 porteriaContraria; //Poscion relativa de la porteria contraria
    private Vec2[] equipo;      //Poscion relativa de los compañeros
    private Vec2[] oponentes;   //Poscion relativa de los enemigos

    //Potencialmente utiles
    private int dorsal;     //Numero identificador del robot dentro del equipo

    private static double zonaDefensa = 0.1;  //Zona desde la que un robot se considera de defensa 
    //Variables para hacer codigo general
    private static double campo;

    //VAriables para los estados Hay una para representar la accion utilizada actualmente
    //y otra que almacena la sigiente accion que se debe utilizar
    private int eADefensa;
    private int eSDefensa;
    private int eADelantero;
    private int eSDelantero;

    //Variables para calcular los postes de la porteria
    Vec2 suPosteAbajo;
    Vec2 suPosteArriba;

    //Datos del terreno que pueden ser útiles
    private static final double ANCHO_PORTERIA = 0.45;
    private static final double LONGITUD_CAMPO = 2.74;
    
    //Canal utilizado por los delanteros
    private Enumeration comDelanteros;
    
    //radio de circulación para el defensor
    private double radio = 0.06;
    
    //Radio de los robots
    private double RADIO_ROBOT = 0.06;

    
    /**
     * Funcion principal del Jugador
     * La simulacion consiste en una iteracion constante de esta funcion
     * Segun el tipo de jugador se ejecutara un metodo de toma de decisiones
     * u otro.
     * 
     */
    
    @Override
    public int TakeStep() {
        // Must run first: every later step reads the positions refreshed here, and they are
        // egocentric (relative to this robot), not field coordinates.
        valoresRobot();   //Actualiza los valores de posicion, con respecto al robot
        
        /* Identificamos la referencia del eje de coordenadas.
         * Se distinguen los ejes para un mismo campo segun el equipo que lo utiliza.
         * De esto dependerá el tipo de acciones de calculo que se tomen
         */

        if (miPorteria.x < 0) {
            // campo is static, so all instances share it and each robot overwrites it every step;
            // later tests on campo see the last writer's side.
            campo = -1; //Eje izquierdo
        } else {
            campo = 1;  //Eje derecho
        }

        //Segun el Dorsal ejecurará una estrategia
        switch (dorsal) {
            // Any dorsal outside 0..4 falls through the switch and the robot issues no commands
            // that step.
            case 0:
                portero();
                break;                    //Portero
            case 1:
                defensa();
                break;                    //Defensa
            case 2:
                delantero();
                break;                    //Delantero
            case 3:
                delantero();
                break;                    //Delantero
            case 4:
                delantero();
                break;                    //Delantero
        }
        // The return value is always 0; all movement is set through abstract_robot calls above.
        return 0;
    }
    
    /**
     * Actualizará los valores dinámicos del robot con respecto a su entorno en el momento de la llamada
     * 
     */
    
    public void valoresRobot() {
        //Actualizar valores dinámicos
        dorsal = abstract_robot.getPlayerNumber(abstract_robot.getTime());

        tiempo = abstract_robot.getTime();
        posJugador = abstract_robot.getPosition(tiempo);
        balon = abstract_robot.getBall(tiempo);
        miPorteria = abstract_robot.getOurGoal(tiempo);
        porteriaContraria = abstract_robot.getOpponentsGoal(tiempo);
        
        // Posts are placed 0.18 above and below the goal centre, so the mouth used for shot checks
        // spans 0.36, not ANCHO_PORTERIA (0.45).
        suPosteArriba = new Vec2(porteriaContraria.x, porteriaContraria.y - 0.18);
        suPosteAbajo = new Vec2(porteriaContraria.x, porteriaContraria.y + 0.18);
        
        // Teammate and opponent positions are also egocentric; the -1 timestamp is passed as-is.
        equipo = abstract_robot.getTeammates(-1);
        oponentes = abstract_robot.getOpponents(-1);

    }
    
    /**
     * Inicializará los estados del robot para comenzar las interacciones
     * 
     */

    public void Configure() {
        // All four state variables start equal, so the first defensa()/delantero() call runs state
        // 1 before any transition is computed.
        eADefensa = 1;
        eSDefensa = 1;
        eADelantero = 1;
        eSDelantero = 1;
        
        // The receive channel is opened once; delantero() drains it every step, so only messages
        // arrived since the previous step are seen.
        comDelanteros = abstract_robot.getReceiveChannel();
    }

    /**
     * Función que determina el comportamiento del portero
     * 
     */
    
    private void portero() {
        Vec2 resultado = new Vec2(0, 0);

        //Creamos un nuevo vector del balon con respecto a su propia porteria
        //Usamos este vector en vez del absoluto del balon,
        //para poder hacer los calculos sea cual sea la referencia del eje de coordenadas.

        Vec2 BalonRespectoPorteria = new Vec2(balon);
        // Ball relative to our goal, so the geometry below is the same for both sides apart from
        // the campo sign.
        BalonRespectoPorteria.sub(miPorteria);

        //Calculamos la circunferencia que forma el radio de accion del portero sobre el centro (su porteria).
        //Y calculamos el punto de corte con la trayectoria del balon
        //OJO!!!! esta formula estaba pensada para POSITIVO [(mPorteria.x*-1)^2]=R/(1+(PB.y/PB.x)^2)
        //Para que funcione con los equipos en ambos lados dividimos segun el eje (izquierda o derecha)
        //en el que estemos usando la siguiente formula

        double x = (Math.sqrt(0.09 / (1 + Math.pow(BalonRespectoPorteria.y / BalonRespectoPorteria.x, 2)))) * (-campo);

        //Y=(x*PB.y)/PB.x
        double y = (x * (BalonRespectoPorteria.y / BalonRespectoPorteria.x));

        //Le asignamos a nuestro resultado como destino el punto de corte del radio de su accion
        //con la trayectoria del balon
        resultado.setx(x);
        resultado.sety(y);

        //IMPORTANTE!!!!
        //Como hemos utilizado el Vector de la pelota con referencia a su porteria
        //hay que devolverlo a la referencia absoluta del eje
        resultado.add(miPorteria);

        //Comprobamos si estamos al radio de la accion, en caso de que ya estemos
        //lo primero que haremos sera esperar (la velocidad del robot a 0) para 
        //luego intentar despejar el balón (utilizando otro comportamiento)
        double h = Math.sqrt(resultado.x * resultado.x + resultado.y * resultado.y);

        // h is the length of the target vector after adding miPorteria, i.e. distance from this
        // robot to the target; below 0.024 (0.4 robot radii) the keeper stops.
        if (h < RADIO_ROBOT * 0.4) {
            resultado.setr(0); //Parar
        } else {
            resultado.setr(1); //Continuar
        }
        
        //Comprobamos la posición con respeto al eje del balón, si estuvieramos delante 
        //iremos en la dirección del balón para intentar despejarlo
        if (miPorteria.r > BalonRespectoPorteria.r) {
            resultado.sett(balon.t);
            resultado.setr(1);
        }
        
        //Evitamos colisiones
        evitarColision(resultado);
        
        //Ordenamos al robot dirigirse a su destino
        abstract_robot.setSteerHeading(tiempo, resultado.t);
        abstract_robot.setSpeed(tiempo, resultado.r);
        abstract_robot.setDisplayString("Retrasado");
    }

    /**
     * Comportamiento de los Defensas
     * 
     */
    
    private void defensa() {
        // The next state computed last step becomes the current one here, so a transition takes
        // effect one step late.
        if (eADefensa != eSDefensa) {
            eADefensa = eSDefensa;
        }

        switch (eADefensa) {
            case 1:

                /* En este estado el robot se espera 
                 * manteniendo su orientación con respecto al balón
                 */
                
                abstract_robot.setSteerHeading(tiempo, balon.t);
                abstract_robot.setSpeed(tiempo, 0);
                abstract_robot.setDisplayString("Quieto");
                evitarChoqueEquipo();
                cambiaEstadosDefensa();
                break;
            case 2:
                
                /* En este estado el robot se dirige 
                 * al punto deseado de defensa
                 */

                double posX = 0.7 * campo - posJugador.x; //Nos colocaremos por encima del centro del campo
                double posY = 0.0 - posJugador.y;
                Vec2 aux = new Vec2(posX, posY); //Vector para alcanzar el punto deseado
                abstract_robot.setSteerHeading(tiempo, aux.t);
                abstract_robot.setSpeed(tiempo, 1);
                abstract_robot.setDisplayString("Colocandome");
                evitarChoqueEquipo();
                cambiaEstadosDefensa();
                break;
            case 3:
                /* En este estado el defensa se intenta 
                 * colocar delante del balón si su distancia se lo permite,
                 * en clara actitud defensiva, puede sacarla de la porteria
                 */
                
                Vec2 resultado = new Vec2(0, 0);
                Vec2 BalonRespectoPorteria = new Vec2(balon);
                BalonRespectoPorteria.sub(miPorteria);
                // Same circle construction as the keeper but radius 0.7, placing the defender 0.7
                // from our goal on the ball's line.
                double x = Math.sqrt(0.7 * 0.7 / (1 + Math.pow(BalonRespectoPorteria.y / BalonRespectoPorteria.x, 2))) * (-campo);
                
                //y=(x*PB.y/PB.x)
                double y = (x * (BalonRespectoPorteria.y / BalonRespectoPorteria.x));
                
                //Le asignamos a nuestro resultado como destino el punto de corte del radio de su accion
                //con la recta del balon
                resultado.setx(x);
                resultado.sety(y);
                //IMPORTANTE!!!!
                //Como hemos utilizado el Vector de la pelota con referencia a su porteria
                //hay que devolverlo a la referencia absoluta del eje
                resultado.add(miPorteria);
                
                //Comprobamos si estamos al radio de la accion, en caso de que ya estemos
               //lo primero que haremos sera esperar (la velocidad del robot a 0) para 
               //luego intentar despejar el balón (utilizando otro comportamiento)
                double h = Math.sqrt(resultado.x * resultado.x + resultado.y * resultado.y);
                if (h < RADIO_ROBOT * 0.4) {
                    resultado.setr(0);
                } else {
                    resultado.setr(1);
                }
                
                //Comprobamos la posición con respeto al eje del balón, si estuvieramos delante 
                //iremos en la dirección del balón para intentar despejarlo
                if (miPorteria.r > BalonRespectoPorteria.r) {
                    resultado.sett(balon.t);
                    resultado.setr(1);
                }
                
                //Evitamos chocar con los compañeros 
                evitarChoqueEquipo();
                abstract_robot.setSteerHeading(tiempo, resultado.t);
                abstract_robot.setSpeed(tiempo, resultado.r);

                //Comprobamos para lanzar la pelota cuando este en posicion adecuada 
                if (campo == -1) {
                    if (((balon.x) > (0))
                            && abstract_robot.canKick(tiempo)) {
                        abstract_robot.kick(tiempo);
                    }
                } else if ((balon.x) < (0) && abstract_robot.canKick(tiempo)) {
                    abstract_robot.kick(tiempo);
                }
                abstract_robot.setDisplayString("Defendiendo");
                cambiaEstadosDefensa();
                break;
            case 4:
                /* En este estado el robot se acerca al balón para presionarlo 
                 * u obligarlo presionarlo al contrario. Trata de estar entre la 
                 * pelota y la porteria contraria.
                 */
                Vec2 backspot = new Vec2(balon.x, balon.y);

                backspot.sub(porteriaContraria);
                backspot.setr(radio);
                backspot.add(balon);

                abstract_robot.setSteerHeading(tiempo, backspot.t);
                abstract_robot.setSpeed(tiempo, 1);
                abstract_robot.setDisplayString("Interceptando");

                if (campo == -1) {
                    if (((balon.x) > (0))
                            && abstract_robot.canKick(tiempo)) {
                        abstract_robot.kick(tiempo);
                    }
                } else if ((balon.x) < (0) && abstract_robot.canKick(tiempo)) {
                    abstract_robot.kick(tiempo);
                }
                evitarChoqueEquipo();
                cambiaEstadosDefensa();
                break;

        }
    }
    
  /**
   * Comportamiento de los delanteros en el juego.
   * 
   */

    private void delantero() {

        // Same one-step delayed state switch as defensa().
        if (eADelantero != eSDelantero) {
            eADelantero = eSDelantero;
        }

        switch (eADelantero) {
            case 1:
                
                /* En esta acción se dirige con el balón hacia la portería y 
                 * lanza desde una distancia determinada
                 */
                
                conducirBalon();

                abstract_robot.setDisplayString("Conducir");
                // Shoot only within distance 1 of the opponents' goal, when the kick is possible
                // and the ball's direction lies between the posts.
                if ((porteriaContraria.r) < (1) //Si estamos a distancia intentamos lanzar si es posible
                        && abstract_robot.canKick(tiempo)
                        && disparoEntreLos3Palos()) {
                    abstract_robot.kick(tiempo);
                }

                cambiaEstadosDelantero();
                break;
            case 2:
                
                /* En este caso es cuando no se tiene el control del balón y 
                 * por eso tendré que apoyar 
                 * por diferentes puntos del campo con el objetivo de presionar 
                 * al jugador contrario
                 */
                
                Vec2 resultado = new Vec2();
                Message m = new Message();

                boolean alaIzquierda = false;
                boolean alaDerecha = false;

                //Posición entre el balón y la portería contraria
                Vec2 behind_ball = new Vec2(balon);
                behind_ball.sub(porteriaContraria);
                behind_ball.setr(radio);

                //Ala a zona izquierda del campo
                Vec2 leftwing = new Vec2(behind_ball);
                leftwing.rotate(-Math.PI / 2);

                //Ponemos que se aleje del balón conforme se aleja de la portería
                leftwing.setr(Math.min((distanciaEntre(balon, porteriaContraria) / 4 + 0.15), 0.3));

                //Ala a zona derecha del campo
                Vec2 rightwing = new Vec2(behind_ball);
                rightwing.rotate(Math.PI / 2);
                rightwing.setr(Math.min((distanciaEntre(balon, porteriaContraria) / 4 + 0.15), 0.3));

                //El centro va hacia el balón
                Vec2 centro = new Vec2(behind_ball);

                // Comprobamos si alguien tiene ala izquierda (1) o ala derecha (2)
                while (comDelanteros.hasMoreElements()) {
                    Message recvd = (Message) comDelanteros.nextElement();

                    if (recvd.type == 1) { // ala izquierda
                        if (recvd.sender != dorsal) {
                            alaIzquierda = true;
                        }
                    }
                    if (recvd.type == 2) { // ala derecha
                        if (recvd.sender != dorsal) {
                            alaDerecha = true;
                        }
                    }
                }
                
                //Si no hay nadie en el ala izquierda se pone ahí
                if (!alaIzquierda) {
                    // behind_ball (length radio, pointing away from the goal) plus wing offset
                    // plus ball gives a field-free egocentric target beside and behind the ball.
                    behind_ball.add(leftwing);
                    behind_ball.add(balon);
                    resultado = behind_ball;

                    abstract_robot.setDisplayString("ApoyoIzquierda");
                    m.type = 1;
                    abstract_robot.broadcast(m);

                //Si no hay nadie en la derecha se hace campo a la derecha
                } else if (!alaDerecha) {
                    behind_ball.add(rightwing);
                    behind_ball.add(balon);
                    resultado = behind_ball;

                    abstract_robot.setDisplayString("ApoyoDerecha");
                    m.type = 2;
                    abstract_robot.broadcast(m);

                //Si ambas alas están ocupadas presionamos el balón
                } else {
                    behind_ball.add(centro);
                    behind_ball.add(balon);
                    resultado = behind_ball;

                    abstract_robot.setDisplayString("PresionBola");
                }
                // Si el destino queda en 0,0 pasamos a conducir el balón
                if (resultado.x == 0 && resultado.y == 0) {

                    conducirBalon();

                } else {

                    evitarColision(resultado);
                    abstract_robot.setSteerHeading(tiempo, resultado.t);
                    abstract_robot.setSpeed(tiempo, 1);

                }

                cambiaEstadosDelantero();
                break;
            case 3:
                /* En esta acción el robot se mantiene delante del balón y espera 
                 * a realizar un tiro
                 */

                ponteDelante();

                //Comprobamos para lanzar la pelota cuando este en posición adecuada
                if (campo == -1) {
                    if (balon.x > 0
                            && abstract_robot.canKick(tiempo)
                            && puedoAtacar()) {
                        abstract_robot.kick(tiempo);
                    }
                } else if (balon.x < 0
                        && abstract_robot.canKick(tiempo)
                        && puedoAtacar()) {
                    abstract_robot.kick(tiempo);
                }
                cambiaEstadosDelantero();
                abstract_robot.setDisplayString("Me pongo delante");
                break;

        }

    }

    /*Si es posible, el defensa se coloca en su zona de defensa
     * o si no se acerca al balón para apoyar
     */
    public void cambiaEstadosDefensa() {

        double posX = 0.7 * campo; 
        double posY = 0.0;
        boolean distBalonPorteria = false;

        if (campo == -1) {
            // True when the ball has crossed into the defender's own zone, beyond zonaDefensa
            // (0.1) from centre on our side; posBalon() is ball in field coordinates.
            distBalonPorteria = posBalon().x <= -zonaDefensa;
        } else {
            distBalonPorteria = posBalon().x > zonaDefensa;
        }

        double distZonaDefensiva = dist2Puntos(posX, posY, posJugador.x, posJugador.y);
        
        // Si está quieto dentro de la zona de defensa, siendo su objetivo
        // colocarse en la zona o esperar en ella hasta que se aleje el balón de ella
        if (distZonaDefensiva < 0.05
                && !distBalonPorteria) {
            eSDefensa = 1;
            
        //Fuera de la zona de defensa, se dirige a ella
        } else if (distZonaDefensiva >= 0.05
                && !distBalonPorteria) {
            eSDefensa = 2;
        } else if (!cercanoBalon() && distBalonPorteria) {
            eSDefensa = 3;
        } else if (cercanoBalon()) {
            eSDefensa = 4;
        }
    }


    /*Si un delantero tiene el control del balón y se ve capaz de lanzar o 
     * no tiene el control y se coloca en una posición para apoyar o presionar
     */
    public void cambiaEstadosDelantero() {
        
        /* O las condiciones son ciertas como que yo esté cerca del control del balón 
         * y se esté atacando a la porteria contraria. Realizara este estado y realizara un tiro
         */
        if (cercanoBalon()
                && ((campo == -1 && balon.x < 0)
                || (campo == 1 && balon.x > 0))) {
            eSDelantero = 3;
        } else if (cercanoBalon()) {
            eSDelantero = 1;
        } else if (!cercanoBalon()) {
            eSDelantero = 2;
        } else {
            eSDelantero = 1;
        }
    }
    
  /**
   * Verifica si se está de cara a la portería contraria 
   * y devuelve cierto o falso según el caso
   * 
   */
    public boolean puedoAtacar() {
        // Angle between the ball and goal bearings, wrapped to [-π, π]; 1.2 rad ≈ 69°.
        if (Math.abs(NormalizeZero(balon.t - porteriaContraria.t)) < 1.2) {
            return true;
        } else {
            return false;
        }
    }

  /**
   * Coloca al delantero entre el balón y la portería contraria
   * 
   */
    
    public void ponteDelante() {
        Vec2 backspot = new Vec2(balon.x, balon.y);

        backspot.sub(porteriaContraria);
        backspot.setr(radio);
        backspot.add(balon);

        abstract_robot.setSteerHeading(tiempo, backspot.t);
        abstract_robot.setSpeed(tiempo, 1);
    }
    
  /**
   * Devuelve la distancia entre dos vectores
   * 
   * @param vec1 es el vector 1
   * @param vec2 es el vector 2
   * @return distancia entre ambos vectores
   */
    
    private double distanciaEntre(Vec2 vec1, Vec2 vec2) {
        // Converts both egocentric vectors to field points before measuring; since the same offset
        // is added to both, the result equals their direct distance.
        double vec1X = posJugador.x + vec1.x;
        double vec1Y = posJugador.y + vec1.y;
        Vec2 absV1 = new Vec2(vec1X, vec1Y);

        double vec2X = posJugador.x + vec2.x;
        double vec2Y = posJugador.y + vec2.y;
        Vec2 absV2 = new Vec2(vec2X, vec2Y);

        return dist2Puntos(absV1.x, absV1.y, absV2.x, absV2.y);
    }

  /**
   * Devuelve la distancia entre dos puntos
   * 
   * @param x1 es la componente x del punto 1
   * @param y1 es la componente y del punto 1
   * @param x2 es la componente x del punto 2
   * @param y2 es la componente y del punto 2
   * @return distancia entre los dos puntos
   */
    
    private double dist2Puntos(double x1, double y1, double x2, double y2) {
        double vecX = x2 - x1;
        double vecY = y2 - y1;
        return Math.sqrt(vecX * vecX + vecY * vecY);
    }

  /**
   * Devuelve la distancia a la que se encuentra del balón
   * 
   * @return distancia al balón
   */
    
    private double distanciaAlBalon() {
        return balon.r;
    }

  /**
   * Devuelve posición absoluta del balón
   * 
   * @return Vec2 con la posición del balón
   */
    
    private Vec2 posBalon() {
        // Egocentric ball plus own field position gives the ball's field position.
        double ballX = posJugador.x + balon.x;
        double ballY = posJugador.y + balon.y;
        Vec2 ball = new Vec2(ballX, ballY);
        return ball;
    }
    
    /**
   * Devuelve el array con la posición absoluta del equipo
   * 
   * @return Vec2 con las posiciones absolutas del equipo
   */

    private Vec2[] teammatesAbsolutas() {

        Vec2[] comp = new Vec2[equipo.length];
        for (int i = 0; i < equipo.length; i++) {
            double posX = posJugador.x + equipo[i].x;
            double posY = posJugador.y + equipo[i].y;
            comp[i] = new Vec2(posX, posY);
        }

        return comp;
    }

  /**
   * Devuelve cierto si el robot que ejecuta el método es el más cercano al
   * balón. Y falso si no lo es.
   * 
   * 
   */
    
    private boolean cercanoBalon() {
        double miDist = distanciaAlBalon();
        Vec2[] equipoAbsoluta = teammatesAbsolutas();
        boolean cercano = true;
        double ballX = posBalon().x;
        double ballY = posBalon().y;

        //Si encuentra quien esté más cerca al balón en su equipo es falso.
        for (int i = 0; cercano && i < equipoAbsoluta.length; i++) {
            double jugX = equipoAbsoluta[i].x;
            double jugY = equipoAbsoluta[i].y;

            if (dist2Puntos(jugX, jugY, ballX, ballY) < miDist) {
                cercano = false;
            }
        }
        return cercano;
    }

  /**
   * Devuelve el Vec2 de objects que esté más cercano al punto descrito por point
   * 
   * @param point es el punto de referencia
   * @param objects es el array de objetos de donde elegimos el más cercano a point
   * @return Vec2 del objeto más cercano a point 
   */
    
    private Vec2 cercanoA(Vec2 point, Vec2[] objects) {
        // Sentinel larger than any field distance; with an empty array the zero vector is
        // returned.
        double dist = 9999.0;
        Vec2 result = new Vec2(0, 0);
        Vec2 temp = new Vec2(0, 0);

        for (int i = 0; i < objects.length; i++) {
            // temp is rebuilt from polar components of each object and then offset by point;
            // result is the original array element, not a copy.
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if ((temp.r) < dist) {
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }

  /**
   * Método utilizado para conducir el balón hasta la portería. Contiene el árbol
   * de decisiones necesario para evitar objetos del campo en caso de ser necesario
   */
    
    public void conducirBalon() {

        Vec2 posChute = new Vec2(balon);
        posChute.sub(porteriaContraria);
        // Approach point 0.054 behind the ball on the line from the opponents' goal.
        posChute.setr(0.054);
        posChute.add(balon);

        // When a kick is already possible no steering is issued, so the robot keeps last step's
        // heading and speed.
        if (!abstract_robot.canKick(tiempo)) {  //Si no se puede lanzar entonces nos dirigimos a por el balón
            abstract_robot.setDisplayString("A por el balon");
            Vec2 resultado = new Vec2();

            resultado.sett(buscarCamino(posChute));
            resultado.setr(1);
            evitarColision(resultado);
            
            abstract_robot.setSteerHeading(tiempo, resultado.t);
            abstract_robot.setSpeed(tiempo, 1);

        }
    }

  /** 
   * Método que pregunta por si hay algún objeto  obstáculo y esquiva de 
   * este modo en el vector destino
   * 
   * @param resultado representa el vector destino
   * 
   */
    
    private void evitarColision(Vec2 resultado) {

        // Zero length means "stop", so avoidance is skipped and the stop is kept.
        if (resultado.r > 0) {
            Vec2 closest_team = cercanoA(new Vec2(0, 0), equipo);
            Vec2 closest_opp = cercanoA(new Vec2(0, 0), oponentes);

            // Avoidance runs only if the target is farther than radio from the nearest teammate;
            // the keeper (dorsal 0) skips teammate avoidance but still dodges opponents.
            if ((Math.pow(resultado.x - closest_team.x, 2) + Math.pow(resultado.y - closest_team.y, 2)) > (Math.pow(radio, 2))) {
                
                //Verifican si molestan
                if ((dorsal != 0)
                        && (closest_team.r) < (radio * 2.5)
                        && molesta(resultado, closest_team)) {
                    double[] angulos = esquiva(closest_team);

                    if (mejor(resultado, angulos)) {
                        resultado.sett(angulos[0]);
                    } else {
                        resultado.sett(angulos[1]);
                    }
                }

                if ((closest_opp.r) < (radio * 2.5)
                        && molesta(resultado, closest_opp)) {
                    double[] angulos = esquiva(closest_opp);
                    if (mejor(resultado, angulos)) {
                        resultado.sett(angulos[0]);
                    } else {
                        resultado.sett(angulos[1]);
                    }
                }

                // Forces full speed after any avoidance, overriding a slower resultado.r.
                resultado.setr(1);
            }
        }
    }

    // Nos da el angulo correcto para esquivar un jugador
    private double[] esquiva(Vec2 jugador) {

        double[] angulos = new double[2];
        
        // Un ángulo perpendicular por cada lado
        angulos[0] = jugador.t + Math.PI / 2;
        angulos[1] = jugador.t - Math.PI / 2;

        // Cerca de la banda descartamos el lado que sale del campo
        Vec2 aux = new Vec2(jugador);
        aux.sett(jugador.t + Math.PI / 2);
        // 1.37 is half of LONGITUD_CAMPO (2.74): within 1.1 radii of an end line, a side whose x
        // heads further out is replaced by the other one.
        if (Math.abs(posJugador.x) + 1.1 * radio > (1.37)) {
            aux.sett(jugador.t + Math.PI / 2);
            if (aux.x * posJugador.x > 0) {
                angulos[0] = angulos[1];
                abstract_robot.setDisplayString("esquivo");
            }

            aux.sett(jugador.t - Math.PI / 2);
            if (aux.x * posJugador.x > 0) {
                angulos[1] = angulos[0];
                abstract_robot.setDisplayString("esquivo2");
            }
        }

        return angulos;
    }

  /**
   * Suponiendo que tenemos dos ángulos de recorrido (array) desde el jugador, 
   * compruebo cúal de los ángulos es el mejor con respecto a la trayectoria deseada
   * 
   * @param trayectoria es el vector deseado de desplazamiento
   * @param angulos es el array que contiene dos ángulos sobre los cúales decidiremos
   * 
   * @return true si el mejor ángulo es el de angulos[0] y false para angulos[1]
   */
    
    private boolean mejor(Vec2 trayectoria, double[] angulos) {

        Vec2 auxiliar1 = new Vec2(trayectoria);
        Vec2 auxiliar2 = new Vec2(trayectoria);

        //Para cada angulo vemos cual es el mejor con respecto a la trayectoria ideal
        auxiliar1.sett(angulos[0]);
        // Both candidates keep the trajectory's length, so comparing endpoint distances picks the
        // angle closer to the desired heading; ties favour angulos[0].
        double distancia1 = Math.sqrt(Math.pow((trayectoria.x - auxiliar1.x), 2) + Math.pow((trayectoria.y - auxiliar1.y), 2));
        auxiliar2.sett(angulos[1]);
        double distancia2 = Math.sqrt(Math.pow((trayectoria.x - auxiliar2.x), 2) + Math.pow((trayectoria.y - auxiliar2.y), 2));
        

        //Si el primero es mejor, entonces nos decantamos por ese, si no por el otro.
        if (distancia1 <= distancia2) {     
            return true;
        } else {
            return false;
        }
    }

  /**
   * Indica si el jugador está cerca de la trayectoria deseada y junto al robot
   * 
   * @param trayectoria es la trayectoria deseada
   * @param jugador es el punto que estamos preguntando sobre si estaría cerca o no de la trayectoria deseada
   * 
   * @return true si está cerca y false si no
   * 
   */
    private boolean molesta(Vec2 trayectoria, Vec2 jugador) {

        // y = kx,  Ax+By+C = 0, k=-A/B
        double k = trayectoria.y / trayectoria.x;

        double distancia = Math.abs(k * jugador.x - jugador.y) / Math.sqrt(k * k + 1);

        // Está dentro del cono y la distancia entre robot y la recta <= 2.5r
        if (Math.abs(NormalizeZero(jugador.t - trayectoria.t)) <= (Math.PI / 2) && distancia <= (radio * 2.5)) {
            return true;
         } else {   // Está fuera de los límites del cono
            return false;
        }
    }

  /**
   * Este método es un método de campo potencial artificial como aproximación al 
   * método de Borenstein, dirigido a encontrar el ángulo más rápido cuando en el 
   * camino se encuentran objetos
   * 
   * @param posicion es la posición deseada a alcanzar
   * 
   * @return el cálculo del mejor ángulo posible
   */
    
    public double buscarCamino(Vec2 posicion) {

        double ANG_LIM = Math.PI / 6;
        double ANG_INC = Math.PI / 180;
        //Usando metodo de Borenstein

        double menorCosto = Double.MAX_VALUE;

        double anguloMenorCosto = 0;

        // Teammates first, then opponents, in one array indexed by the shared i.
        Vec2[] obstaculos = new Vec2[oponentes.length + equipo.length];

        int i;
        for (i = 0; i < equipo.length; i++) {
            obstaculos[i] = equipo[i];
        }
        for (int j = 0; j < oponentes.length; j++, i++) {
            obstaculos[i] = oponentes[j];
        }

        // Probamos desvíos de -29 a 28 grados
        for (int r = -29; r < 29; r++) {
            double custo = calculaCoste(posicion, obstaculos, r * ANG_INC);
            if (custo < menorCosto) {
                menorCosto = custo;
                anguloMenorCosto = r * ANG_INC;
            }
        }

        // Compruebo si avanzar me salva del obstaculo más cercano
        if (menorCosto == 0) {
            anguloMenorCosto = 0;
        }
        return posicion.t + anguloMenorCosto;
    }

  /**
   * Calcula el valor del campo potencial para el ángulo angDesvio
   * 
   * @param posicion es el punto objetivo al que queremos llegar
   * @param obstaculos es el array de objetos que son obstáculos a evitar
   * @param angDesvio es el el ángulo deseado de desplazamiento a calcular
   * 
   * @return el valor del campo potencial
   */
    
    private double calculaCoste(Vec2 posicion, Vec2[] obstaculos, double angDesvio) {

        double costoTotal = 0;

        for (int k = 0; k < obstaculos.length; k++) {
            Vec2 OP = new Vec2(posicion);
            OP.sub(obstaculos[k]);
            
            // Compruebo el angulo_lateral con respecto al obstáculo,
            // en caso de ser menor que PI/4 sería un problema
            
            if (Math.PI - Math.abs(NormalizeZero(OP.t - obstaculos[k].t)) > (Math.PI / 4)) {

                // Inverse-square in obstacle distance times the cosine between heading and
                // obstacle direction; an obstacle at distance 0.2 straight ahead costs 25, one
                // behind costs nothing.
                double costoObstaculo = (1 / (obstaculos[k].r * obstaculos[k].r)) * Math.cos(posicion.t + angDesvio - obstaculos[k].t);
                                                                                     
                if (costoObstaculo > 0) { //Negativos no suman
                    costoTotal += costoObstaculo;
                }
            }
        }
        return costoTotal;
    }

  /**
   * Evita chocar con nuestros compañeros. En caso de que la distancia a 
   * cualquiera de ellos sea menor de RADIO*1.4 será movido un poco
   * 
   */
    
    private void evitarChoqueEquipo() {
        Vec2 aux1 = cercanoA(new Vec2(0, 0), equipo);

        // 1.4 radii is 0.084.
        if (aux1.r < (radio * 1.4)) {
            // The direction away from the nearest teammate goes in its own vector, so posJugador
            // keeps the field position for the rest of the step.
            Vec2 huida = new Vec2(-aux1.x, -aux1.y);
            huida.setr(1);
            abstract_robot.setSteerHeading(tiempo, huida.t);
            abstract_robot.setSpeed(tiempo, huida.r);
        }
    }

  /**
   * Método auxiliar en caso de que estemos ante un ataque y queramos saber si el 
   * balón puede atravesar el eje de la portería contraria en caso de ser lanzado hacia ahí
   * 
   */
    private boolean disparoEntreLos3Palos() {
        double DirPelota;
        double DirArribaPorteria;
        double DirAbajoPorteria;

        // Angle range chosen so the opponents' goal directions do not straddle the wrap point: [0,
        // 2π] when attacking left, [-π, π] when attacking right.
        if (miPorteria.x > 0) {

            DirPelota = NormalizePI(balon.t); //Normalizamos al lado derecho del eje de coordenadas
            DirArribaPorteria = NormalizePI(suPosteArriba.t);
            DirAbajoPorteria = NormalizePI(suPosteAbajo.t);
        } else {

            DirPelota = NormalizeZero(balon.t); //Normalizamos al lado izquierdo del eje de coordenadas
            DirArribaPorteria = NormalizeZero(suPosteArriba.t);
            DirAbajoPorteria = NormalizeZero(suPosteAbajo.t);
        }

        return entre2Puntos(DirPelota, DirArribaPorteria, DirAbajoPorteria); //Devolvera TRUE si la direccion del balon esta entre los postes

    }

  /**
   * Lleva el dato t a uno equivalente en el rango de 0 a 2PI
   * 
   * @param t es el dato a convertir
   * 
   * @return el nuevo dato que se corresponde como equivalente con la lectura del eje anterior
   */
    
    private static double NormalizePI(double t) {  //Este metodo nos devuelve un nuevo valor t de 0 a 2PI
        
        // Loops repeat one turn at a time, so very large inputs take long; infinite or NaN input
        // never ends or passes unchanged.
        for (; t > 2 * Math.PI; t -= 2 * Math.PI) {}
        for (; t < 0; t += 2 * Math.PI) {}

        return t;
    }

  /**
   * Lleva el dato t a uno equivalente en el rango de -PI a PI
   * 
   * @param t es el dato a convertir
   * 
   * @return el nuevo dato que se corresponde como equivalente con la lectura del eje anterior
   */
    
    private static double NormalizeZero(double t) { //Este metodo nos devuelve un nuevo valor t de -PI a PI

        for (; t > Math.PI; t -= 2 * Math.PI) {}
        for (; t < -Math.PI; t += 2 * Math.PI) {}

        return t;
    }

  /**
   * Método auxiliar que nos dice si el punto a está entre los extremos b y c
   * 
   * @param a es el punto de referencia
   * @param b extremo donde buscamos a
   * @param c extremo donde buscamos a
   * 
   * @return true si se cumple la condición y false en caso contrario
   */
    
     private static boolean entre2Puntos(double a, double b, double c) {
        // Plain interval test; only correct when the two bounds were normalised so the interval
        // does not cross the wrap point.
        if ((a <= Math.max(b, c)) && (a >= Math.min(b, c))) {
            return true;
        }
        return false;
    }

  /**
   * Devuelve un vector con la dirección entre dos puntos
   * 
   * @param a punto origen del vector
   * @param b punto destino del vector
   * @return vector calculado
   */
     
    private static Vec2 hacia(Vec2 a, Vec2 b) {
        Vec2 temp = new Vec2(b.x, b.y);
        temp.sub(a);
        return temp;
    }
}
