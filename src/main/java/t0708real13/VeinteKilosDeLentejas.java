package t0708real13;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;

public class VeinteKilosDeLentejas extends ControlSystemSS {

    class Caso{
        //rangos de las zonas del campo
        //0: zona más cercana a mi portería
        //1: zona media de mi campo
        //2: zona media del campo contrario
        //3: zona más cercana a la portería contraria

    int comoVoy;
        //De cara a marcador:
        //* SI VA POR DEBAJO ES -1;
        //* SI VA EMPATANDO ES 0;
        //* SI VA POR ENCIMA ES 1;

    int zonaPelota;
        //0 a 3: Defensiva a ofensiva 

    //******************************************************
    //GENERACIÓN DEL CASO ACTUAL. SE LLAMA ANTES DE TODO  *
    //******************************************************
    public void generaCaso()
    { 
        //CALCULAR SI VA POR DELANTE, DETRÁS O EMPATANDO LA PARTIDA.
        if(diferenciaDeGoles<0)  
        comoVoy=-1;

        // The three checks are independent and exactly one matches any integer difference, so
        // comoVoy is always -1, 0 or 1 after this block.
        if(diferenciaDeGoles==0)
        comoVoy=0;

        if(diferenciaDeGoles>0)  
        comoVoy=1;


        //CALCULAR POSICIÓN EN EL CAMPO DE LA PELOTA (0-3).
        //PASAMOS A COORDENADAS ABSOLUTAS.
        Vec2 posicionAbsolutaPelota;
        posicionAbsolutaPelota=abstract_robot.getPosition(tiempoActual);
        // Vec2.add mutates the receiver, so the ball offset is added onto the position object
        // returned by getPosition, not onto a fresh copy. The roles copy pelota first for the same
        // reason.
        posicionAbsolutaPelota.add(pelota);

        //SI LA POSICIÓN ESTÁ EN MI CAMPO.
        
        if((posicionAbsolutaPelota.x)*campo>=0)
        {
            //si esta en la zona más cercana a mi portería
            if((posicionAbsolutaPelota.x)*campo>0.5*LONGITUD_CAMPO/2)
            {
                // The x coordinate is multiplied by campo so that positive always means our own
                // half. With LONGITUD_CAMPO 2.74 the split is at 0.685 from the centre line; for
                // example x*campo = 1.0 gives zone 0 and 0.3 gives zone 1.
                zonaPelota=0;
            }
            //si está en la zona media de mi campo
            else
            {
                zonaPelota=1;
            }        
        }
        
        //SI LA POSICIÓN ESTÁ EN EL CAMPO CONTRARIO.
        else 
        {
            //si esta en la zona más cercana a la portería contraria
            if((posicionAbsolutaPelota.x)*campo<=0.5*-LONGITUD_CAMPO/2)
            {
                // This is the mirror of the own-half test. For example x*campo = -0.9 is at or
                // below -0.685 and gives zone 3, while -0.2 gives zone 2.
                zonaPelota=3;
            } 
            //si está en la zona media del campo contrario
            else
            { 
               zonaPelota=2;
            }
        }
    }


    //DONDE JUGADORES[] ES ASOCIADA A UNA CONSTANTE
    //COMO SON LOTES DE 5 JUGADORES, TENEMOS QUE DEFINIR 5 JUGADORES
 
    private void defineEstrategia(int jug0,int jug1,int jug2,int jug3,int jug4)
    {
        // Slot i is the role of the player whose getPlayerNumber is i. TakeStep indexes this array
        // with quienSoy, so it must keep exactly five entries.
        jugadores[0]=jug0;
        jugadores[1]=jug1;
        jugadores[2]=jug2;
        jugadores[3]=jug3;
        jugadores[4]=jug4;
    }
 


    //CASOS   
    public void aplicaRoles()
    {   
        //CASO 1
        //Van por delante en el marcador.
        if(comoVoy>0)
        {
            //CASO 1.1
            //Pelota en mi campo
            if(zonaPelota<2)
            defineEstrategia(PORTERO,PORTERO,DEFENSA,DEFENSA,DEFENSA);
            //CASO 1.2
            //Pelota en campo contrario
            else 
            defineEstrategia(PORTERO,PORTERO,DEFENSA,MEDIO_DEFENSIVO,DELANTERO);
            // Returning here means the tied and losing branches below are never evaluated when
            // ahead, even though comoVoy would not match them anyway.
            return;            
        }

        //CASO 2 Empatan

        if(comoVoy==0){
            //2.1
            switch(zonaPelota)
            {
                case 0: 
                // zonaPelota is always 0 to 3 after generaCaso, so one of these four cases always
                // fires. An unmatched value would keep the previous strategy.
                defineEstrategia(PORTERO,PORTERO,DEFENSA,DEFENSA,DEFENSA);
                break;

                case 1: 
                defineEstrategia(PORTERO,DEFENSA,DEFENSA,MEDIO_DEFENSIVO,MEDIO_OFENSIVO);
                break;

                case 2: 
                defineEstrategia(PORTERO,DEFENSA,MEDIO_DEFENSIVO,MEDIO_OFENSIVO,DELANTERO);
                break;

                case 3: 
                // This is the only tied case that uses DELANTERO_BLOQUEADOR. cuentaJugones does
                // not count that role, so it never adds to numDefensas or to the defensive slots.
                defineEstrategia(PORTERO,MEDIO_DEFENSIVO,MEDIO_OFENSIVO,DELANTERO,DELANTERO_BLOQUEADOR);
                break;                
            }
            return;
        }

        //CASO 3 Por debajo en el marcador
        if(comoVoy<0)
        { 
            //3.1
            switch(zonaPelota)
            {
                case 0: 
                defineEstrategia(PORTERO,PORTERO,DEFENSA,DEFENSA,DEFENSA);
                break;

                case 1: 
                defineEstrategia(PORTERO,DEFENSA,DEFENSA,MEDIO_DEFENSIVO,MEDIO_OFENSIVO);
                break;

                case 2: 
                // When behind, the goalkeeper slot becomes a defender once the ball crosses
                // halfway, which leaves no PORTERO in zones 2 and 3.
                defineEstrategia(DEFENSA,MEDIO_DEFENSIVO,MEDIO_DEFENSIVO,MEDIO_OFENSIVO,DELANTERO);
                break;

                case 3: 
                defineEstrategia(MEDIO_DEFENSIVO,MEDIO_DEFENSIVO,MEDIO_OFENSIVO,DELANTERO,DELANTERO_BLOQUEADOR);
                break;                
            }
            return;
        }    
    }

}

    //*******************************
    //*  CONSTANTES  *
    //*******************************

    static double LONGITUD_CAMPO = 2.74;
    /**
     * These are not final. divideAnchoDeCampo and generaCaso read them on every step, so changing
     * them at runtime moves the zone limits and the defensive slots.
     */
    static double ANCHO_CAMPO = 1.525;
    static final double ANCHO_PORTERIA = 0.45;   

    // constantes para los roles de los jugadores
    static final int PORTERO = 0;
    /**
     * These values are used as switch labels in TakeStep and cuentaJugones, so they must stay
     * distinct compile-time constants.
     */
    static final int DEFENSA = 1;
    static final int MEDIO_DEFENSIVO = 2;
    static final int MEDIO_OFENSIVO = 3;
    static final int DELANTERO = 4;
    static final int DELANTERO_BLOQUEADOR = 5;

    
    //*******************************
    //*  VARIABLES DE INSTANCIA  *
    //*******************************

    long  tiempoActual;
    
    //-1 --> mi portería está en la x negativa
    // 1 --> mi portería está en la x positiva
    int campo;
    
    // radio del robot
    double radioRobot;  
    
    // el numero de este jugador
    int quienSoy;
    
    // vector de posición en coordenadas absolutas
    Vec2 miPosicion;
    
    // hacia donde me estoy dirigiendo
    double dondeApunto;

    // Valores para los roles de cada jugador
    int[] jugadores;
    
    // vector a la pelota
    Vec2 pelota;
    
    // vector a mi porteria
    Vec2 miPorteria;
    
    // vector a la porteria de mi oponente
    Vec2 suPorteria;  
    
    // vector a los compañeros en coordenadas locales
    Vec2[] compis; 
    
    // vector a los adversarios en coordenadas locales
    Vec2[] adversarios; 
    
    // compañero mas cercano
    private Vec2 compiMasCercano;
    
    // contrario mas cercanos
    private Vec2 adversarioMasCercano;
    
    // vector de movimiento deseado
    Vec2 movimiento;
    
    // es tiempo de disparar
    boolean dispara;

    // Contadores de roles
    int numPorteros;
    /**
     * These counters are recomputed from jugadores on each call to cuentaJugones and are never
     * accumulated across steps.
     */
    int numDefensas;
    int numMediosDef;
    int numMediosOf;
    int numDelanteros;

    //caso
    Caso caso=new Caso();

    //Diferencia de goles  
    int diferenciaDeGoles=0; 
    
    //Posiciones de defensas
    ArrayList<Vec2> posicionesDefensa=new ArrayList<Vec2>();

    //**************************************************
    //* CONFIGURACIÓN INICIAL   *
    //**************************************************

    public void configure ()
    {
        // The time is read before getOurGoal because every sensor call in this class is keyed by
        // tiempoActual.
        tiempoActual = abstract_robot.getTime();
        
        //ASOCIAR PARA CADA JUGADOR UN PAPEL AL EMPEZAR EL JUEGO        
        jugadores = new int[5];

        // This is only the initial layout. aplicaRoles overwrites all five slots on every
        // TakeStep.
        jugadores[0] = PORTERO;//Jugador 1;
        jugadores[1] = PORTERO;//Jugador 2;
        jugadores[2] = DEFENSA;//Jugador 3;
        jugadores[3] = MEDIO_OFENSIVO;//jugador 4
        jugadores[4] = MEDIO_OFENSIVO;//Jugador 5;
                
        //SABER HACIA QUE LADO DE LA CANCHA JUGAMOS
        if (abstract_robot.getOurGoal(tiempoActual).x < 0)
        campo = -1;
        else
        campo = 1;
           
        // movimiento must be non-null before the first step, because several roles change it in
        // place with sett or setr instead of replacing it.
        movimiento = new Vec2 (0.0,0.0);
        dispara = false;
           
           
        // jugadores must be filled before counting. The counts feed divideAnchoDeCampo, which
        // builds the defensive slots.
        cuentaJugones();
        divideAnchoDeCampo();

    }
                
    //*********************************
    //*   PROCESAMIENTO PRINCIPAL  *
    //*********************************
    public int TakeStep() 
    { 
        //llamar a la funcion actualizaEntorno()
        actualizaEntorno();
          
        //actualiza marcadores
        diferenciaDeGoles+=abstract_robot.getJustScored(tiempoActual);
            
        //generar caso
        caso.generaCaso();
        // Roles are chosen from the score and ball zone computed in this same step, so generaCaso
        // must run first.
        caso.aplicaRoles();
        dispara = false;

        // DELANTERO_BLOQUEADOR (5) is handled here even though cuentaJugones ignores it.
        switch(jugadores[quienSoy])
        {
            case PORTERO:
                Portero();
                break;
            case DEFENSA:
                Defensa(); 
                break;
            case MEDIO_DEFENSIVO:
                MedioDefensivo();
                break;
            case MEDIO_OFENSIVO:
                MedioOfensivo();
                break;
            case DELANTERO:
                Delantero();
                break;
            case DELANTERO_BLOQUEADOR:
                DelanteroBloqueador();
                break;
        }
            
        //El control base del jugador

        //move
        abstract_robot.setSteerHeading(tiempoActual, movimiento.t);
            
        //check and kick
        if (dispara)
        if (abstract_robot.canKick(tiempoActual))
        abstract_robot.kick(tiempoActual);
        
        // The return value is constant and carries no information about the step.
        return(0); 
    } 
    
    //*******************************************
    //* Actualiza el entorno  *
    //*******************************************
    private void actualizaEntorno()
    {
        // The time is refreshed first so that every sensor read below uses the same timestamp.
        tiempoActual = abstract_robot.getTime();
        
        // mi posicion en todo el campo de juego
        miPosicion  = abstract_robot.getPosition(tiempoActual);
        
        // identificador de este robot
        quienSoy    = abstract_robot.getPlayerNumber(tiempoActual);
        
        // el vector a la pelota
        pelota      = abstract_robot.getBall(tiempoActual);
        
        // la posicion de mi porteria
        miPorteria  = abstract_robot.getOurGoal(tiempoActual);
        
        // la posicion de la porteria de mi oponente
        suPorteria  = abstract_robot.getOpponentsGoal(tiempoActual);
        
        // The radius is hard-coded rather than queried. Every distance threshold in the roles
        // scales with it.
        radioRobot  = 0.06;
                        
        // coordenadas de mis compañeros
        compis      = abstract_robot.getTeammates(tiempoActual);
        
        // coordenadas de mis adversarios
        adversarios = abstract_robot.getOpponents(tiempoActual);
        
        // The current heading is cached for drive_ball, which compares it with the goal direction
        // to decide whether to shoot.
        dondeApunto = abstract_robot.getSteerHeading(tiempoActual);
        
        // compañero más cercano
        compiMasCercano = closest_to(miPosicion, compis);
        
        // adversario más cercano
        adversarioMasCercano = closest_to(miPosicion, adversarios);
 
        
        //Contamos número de jugadores de cada tipo;
        
        cuentaJugones();
        
        //dividir ancho de campo
        divideAnchoDeCampo();
                
 
    }
    //*****************
    //*   ROLES   *
    //*****************
    
    //*************************************************
    // Portero
    // - Encima de la línea de porteria.
    // - Si la pelota va hacia su portería, sal a por ella y chutala.
    // - Si no, se coloca en la portería delante de la pelota.
    //*************************************************
    public void Portero()
    {
       // Only the ball branch of this role needs the absolute ball position.
       abstract_robot.setDisplayString("Portero"); 
       
       Vec2 posicionAbsolutaPelota = new Vec2(pelota);
       
       posicionAbsolutaPelota.add(miPosicion);
       
       // 0 == nadie pegado,
       //-1 == adversario pegado,
       // 1 == compañero pegado.
       int blocking = compruebaBloqueo(); 
       
        // Si tiene la pelota dribla, cuidado no bloquees a un compi ni dejes
        // que te la quiten.
        if (blocking != 0)
        {
            // Both branches call dribla; dribla itself decides between the teammate case and the
            // opponent case.
            if (blocking == -1)
            dribla();
            // Si le bloquean la pelota la suelta y se aparta.
            else
            dribla(); // Todavía no tengo implementado que la suelte.

            abstract_robot.setSpeed(tiempoActual,1.0);
        }
        // La pelota está hacia el lado de mi portería.
        else if (pelota.x*campo>0)
        {
           // This heading is overwritten by get_behind on the next line, which sets both angle and
           // magnitude.
           movimiento.sett(pelota.t);
           movimiento.setr(1.0);
            
           get_behind(pelota, suPorteria);
            
            // This kicks directly when aligned, without checking canKick first.
            if (behind_point(pelota, suPorteria))
            abstract_robot.kick(tiempoActual);
       
            // Speed is set after the movement so the goalkeeper approaches the ball at half speed.
            abstract_robot.setSpeed(tiempoActual,0.5);
       }
       else if(Math.abs(miPorteria.x)>(radioRobot*1.4) || Math.abs(miPorteria.y)>(radioRobot*4.25))
       {//Si no estoy en la posicion de porteria voy hacia ella.
           abstract_robot.setSpeed(tiempoActual,1.0);
           // miPorteria is egocentric, so its angle points from the robot to our goal. The
           // goalkeeper counts as in position when it is within 1.4 robot radii in x and 4.25 in y
           // of the goal, for example 0.084 and 0.255 with a radius of 0.06.
           movimiento.sett(miPorteria.t);
           movimiento.setr(1.0);
       }
       else
       {
            //Me muevo para intentar quedarme delante de la pelota
            if(pelota.y > 0.0) movimiento.sety(7.0);
            else movimiento.sety(-7.0);
            // Only the direction of (campo, plus or minus 7) matters here, because setr below
            // rescales it. The result is a mostly sideways slide with a slight pull toward our
            // goal line.
            movimiento.setx(campo);
            
            //Si estoy alineado con la pelota, me quedo quieto.
            if(Math.abs(pelota.y)<(radioRobot*0.15))movimiento.setr(0.0);
            else movimiento.setr(1.0);
            // A ball within 0.009 in y (0.15 radius) stops the goalkeeper, and otherwise it slides
            // toward the ball's side.
            abstract_robot.setSpeed(tiempoActual,0.5);    
       }
    }
    
    
    //*************************************************
    // Defensa
    // - Si la pelota está en su campo se coloca detrás de ella y chuta.
    // - Si no, busca una posición defensiva libre y se sitúa en ella.
    //*************************************************
    public void Defensa()
    {
        abstract_robot.setDisplayString("Defensa");

        // A copy is made so the add below does not mutate pelota, which later steps still read as
        // egocentric.
        Vec2 posicionAbsolutaPelota = new Vec2(pelota);
       
        posicionAbsolutaPelota.add(miPosicion);
      
       
        // 0 == nadie pegado,
        // -1 == adversario pegado,
        // 1 == compañero pegado.
        int blocking = compruebaBloqueo();

        // Si tiene la pelota dribla, cuidado no bloquees a un compi ni dejes
        // que te la quiten.
        if (blocking != 0)
        {
            // Both branches call the same method. dribla distinguishes teammate from opponent
            // itself.
            if (blocking == -1)
            dribla();
            // Si le bloquean la pelota la suelta y se aparta.
            else
            dribla(); // Todavía no tengo implementado que la suelte.

            abstract_robot.setSpeed(tiempoActual,1.0);
        }
        // La pelota está en mi campo.
        else if (campo*posicionAbsolutaPelota.x>0)
        {
            // get_behind overwrites movimiento every step, so the previous target has no effect in
            // this branch.
            get_behind(pelota, suPorteria);
            
             if (behind_point(pelota, suPorteria))
             abstract_robot.kick(tiempoActual);            
        }
        else
       {
            // Índice de la posición defensiva que se está comprobando.
            int i=0;
            // The x coordinate of the target is fixed at campo*1.6, which is deep on our side
            // given a half-length of 1.37. Only y varies between slots.
            boolean encontrado = false;
            //Al situarse en la posición defensiva copia su coordenada x y
            //se mueve para buscar en la coordenada y una posición desocupada.
            Vec2 punto=new Vec2(campo*1.6,0.0);
            
            //Recorremos el arraylist hasta que encuentre un punto donde no haya otro defensa  o no hayamos encontrado anteriormente uno.
            while((i<posicionesDefensa.size())&&!encontrado)
            {
                // The comparison method subtracts miPosicion in place, so it receives a copy and
                // the absolute point is rebuilt on every iteration.
                punto=new Vec2(campo*1.6,posicionesDefensa.get(i).y);
        
                //Iteramos hasta encontrar un hueco libre convenientemente.
                if(masCercanoAPuntoAbsoluto(new Vec2(punto)))
                {
                    encontrado=true;
                }
                i++;
                // After this call punto is egocentric. The last loop iteration therefore determines
                // the final vector.
                punto.sub(miPosicion);
            }
            //Establecemos el movimiento una vezhemos encontrado así el punto donde hay que ir.
            movimiento=punto;
            // This clears any shot request left over from an earlier step in another role.
            dispara = false;
        }
        abstract_robot.setSpeed(tiempoActual,1.0);
    }
    
    
     //***************************
     // Medio Ofensivo
     // - Si es el más cercano a la pelota se coloca detrás de ella,
     //   la conduce hacia la portería contraria y chuta si puede.
     // - Si no, va hacia la pelota.
     //**************************** 
    public void MedioOfensivo()
    {
        //Si soy el jugador más cercano al balón me acerco a él.
        if(masCercanoBalon())
        {
            // Being nearest to the ball only counts teammates, not opponents.
            get_behind(pelota, suPorteria);

            if ((behind_point(pelota, suPorteria)))
            drive_ball();
            
            // This kicks whenever the ball is in range, regardless of whether the robot is aligned
            // with the goal.
            if (abstract_robot.canKick(tiempoActual))
            abstract_robot.kick(tiempoActual);
        }
        //Si no, me dirijo hacia la pelota.
        else
        {   
            // The field now aliases pelota, so later in-place edits to movimiento would change
            // pelota until the next sensor refresh.
            movimiento=pelota;
       }
        abstract_robot.setDisplayString("Medio Ofensivo");
        abstract_robot.setSpeed(tiempoActual,1.0);
   }
    
    
    
    //*******************
    // Medio defensivo
    // - asiste a la defensa.
    // - Según la posición de la pelota se sitúa en el centro del campo
    //   o se coloca detrás de ella para conducirla.
    //****************
    public void MedioDefensivo()
    {
        //Establecemos etiqueta del rol. 
        abstract_robot.setDisplayString("Medio_Defensivo");
        
        
        // A copy is made so the add does not alter the egocentric pelota.
        Vec2 posicionAbsolutaPelota = new Vec2(pelota);
       
        posicionAbsolutaPelota.add(miPosicion);
      
        //Según la posición de la pelota nos ponemos en el centro
        if(campo*posicionAbsolutaPelota.x<-0.45)
        {
            // The centre of the field is the absolute origin; subtracting the robot's position
            // gives the egocentric vector to it.
            Vec2 centro=new Vec2(0.0,0.0);
            centro.sub(miPosicion);
            movimiento=centro;
        }
        else
        {
            // In this branch the ball is on our side or near the centre line, so this player goes
            // behind it to drive it.
            get_behind(pelota, suPorteria);

            if (behind_point(pelota, suPorteria))
            drive_ball();
        }    
        abstract_robot.setSpeed(tiempoActual,1.0);

    }
    
    //*******************
    // Delantero
    // - Situarse en el campo.
    // - Si es el más cercano a la pelota va a por ella y la conduce.
    // - Si puede, chuta a la portería contraria.
    // - Si no, se coloca en el punto de penalti.
    //****************
    public void Delantero()
    {
        //ponemos identificador del rol en pantalla. 
        abstract_robot.setDisplayString("Delantero");
        
        // A copy is made so that pelota stays egocentric.
        Vec2 posicionAbsolutaPelota = new Vec2(pelota);
       
        posicionAbsolutaPelota.add(miPosicion);
      
        //Según la posición de la pelota, apuntamos al arco contrario.
        if(campo*posicionAbsolutaPelota.x>-0.45)
        {
            // Only the heading is changed here. The magnitude left from a previous step is kept.
            movimiento.sett(suPorteria.t);
            if (abstract_robot.canKick(tiempoActual))
            abstract_robot.kick(tiempoActual);
        }
        else
        {
            //Si estoy más cerca que todos los demás de el balón me lanzo a por él
            if(masCercanoBalon()) 
            {
                // This path requires masCercanoBalon, whose ties count against us, so two equally
                // close teammates both back off.
                get_behind(pelota, suPorteria);

                if ((behind_point(pelota, suPorteria)))
                drive_ball();
                avoidcollision();
            }
            
            //Según la posición de la pelota me coloco detrás de ella y disparo a puerta.

            if(campo*posicionAbsolutaPelota.x<0.5)
            {
                get_behind(pelota, suPorteria);

                if ((behind_point(pelota, suPorteria)))
                if (abstract_robot.canKick(tiempoActual))
                abstract_robot.kick(tiempoActual);
            }
            //Si no, me coloco en el punto de penalti.
            else
            {
                // The penalty point lies at 0.45 into the opponents' half, expressed as an
                // absolute vector and then converted to egocentric.
                Vec2 puntoPenalti=new Vec2(-campo*0.45,0.0);
                puntoPenalti.sub(miPosicion);
                movimiento=puntoPenalti;
                dispara = false;
            }
        }
        abstract_robot.setSpeed(tiempoActual,1.0);
    }
    
    //***********************
    // Delantero Bloqueador
    // - Situarse cerca del portero contrario a una distancia del tamaño de su radio.
    //************************
      
    private void DelanteroBloqueador()
    {
        abstract_robot.setDisplayString("Delantero_Bloqueador");
        
        Vec2 portcontrario;
        
        Vec2 destino;
        
        // This picks the opponent nearest the goal vector. Both vectors are egocentric, so the
        // comparison holds.
        portcontrario = closest_to(suPorteria,adversarios);
        
        // destino aliases suPorteria, so the sub below also changes suPorteria until the next
        // refresh.
        destino = suPorteria;
        
        destino.sub(portcontrario);
        
        //para que el punto quede dentro del radio de accion del portero contrario
        destino.setr(radioRobot);
        
        // The result lies one robot radius from that opponent, on the line toward the goal.
        destino.add(portcontrario);
        
        abstract_robot.setSpeed(tiempoActual, 1.0);
        
        movimiento = destino;
        
    }
    
    /*
     *@param a Vec2 punto 1 
     * @param b Vec2 punto 2 
     * Este metodo calcula la distancia euclidea entre 
     * dos puntos y la devuelve en tipo double
     */
    
    public double distancia(Vec2 a, Vec2 b)
    {
        
        double result = 0.0;
        
        // Both points must be in the same coordinate frame for this distance to make sense.
        result = Math.sqrt(Math.pow((b.x-a.x),2.0)+Math.pow((b.y-a.y),2.0)); 
 
        return result;
        
    }
    
     /**
     *Este metodo calcula calcula la componente radial de la distancia de nuestros
     *jugadores a la bola y devuelve true si somos el jugador más cercano
     * a la pelota y false si no lo somos
     */
    private boolean masCercanoBalon()
    {
        // pelota is egocentric, so its length is our own distance to the ball.
        double dist=pelota.r; //nos viene ya la respuesta en r
        

        //Comprobación de Compañero más cercano al balón
        for(int i=0; i<compis.length; i++)
        {
            Vec2 aux=new Vec2(pelota);
            // ball minus teammate gives the teammate-to-ball vector, because both are egocentric.
            // The <= means ties count as not nearest.
            aux.sub(compis[i]);
            if (aux.r<=dist)
            {
               //ALGUNO ESTÁ MÁS CERCA DEL BALÓN QUE YO 
               return false;
            }
        }
        //NINGÚN COMPAÑERO ESTA MÁS CERCA DEL BALÓN QUE YO
        return true;
            
    }
    
    //***************************************
    //DEVUELVE SI ALGÚN JUGADOR ESTÁ MÁS CERCA DE UN PUNTO X ABSOLUTO O NO.
    //Obtiene las coordenadas locales del vector de la posición que le pasamos en absoluto y mide la distancia limpia sin componentes angulares buscando si algún compañero está más cerca de la posición absoluta que nosotros o no.
    //si somos el más cerca devuelve true y si no false
    //****************************************
    private boolean masCercanoAPuntoAbsoluto(Vec2 punto)
    {
   
        //Pasamos de coordenadas absolutas del campo a coordenadas locales.
        punto.sub(miPosicion);
        
        //Calculamos la distancia nuestra al punto.
        double dist=punto.r;
        
        //Comprobamos si hay algún compañero más cerca del punto que nosotros.
        for (int i=0; i<compis.length; i++)
        {
            Vec2 aux=new Vec2(punto);
            // Ties again count against us, so equidistant teammates both report not nearest.
            aux.sub(compis[i]);
            if (aux.r<=dist)
            {
               //ALGUNO ESTÁ MÁS CERCA DE LA POSICIÓN QUE YO 
               return false;
            }
        }
        //NINGÚN COMPAÑERO ESTA MÁS CERCA DE LA POSICIÓN QUE YO
        return true;
            
    }
    
    
    /*
     *Este metodo lleva mova el objetivo del Medio ofensivo al 
     * area del porteria contraria y chute a porteria
     */
    private void drive_ball() 
    {
        // This compares the ball distance with a threshold of 0.24 when the radius is 0.06.
        if (behind_point(pelota, suPorteria) && pelota.r < (radioRobot*4))
        {
           movimiento.sett(suPorteria.t);
           movimiento.setr(1.0);
           
           //suPorteria.r es la distancia de mí a su porteria
            
           //Si estoy apuntando a la porteria y estoy cerca
           if(Math.abs(Math.IEEEremainder(dondeApunto-suPorteria.t, 2*Math.PI))<(Math.PI/8) && suPorteria.r<(radioRobot*15))dispara=true;
        }
        else
        {
            get_behind(pelota, suPorteria);
            avoidcollision();
        }
    }

    /*
     * Calcula la posicion para la evasion de colisiones
     */
    private void avoidcollision() {
            
        // A teammate closer than 1.4 radii (0.084) takes priority over an opponent.
        if(compiMasCercano.r < radioRobot*1.4) 
        {
            //me situo en un punto alejado del compañero
            movimiento.setx(-compiMasCercano.x);
            movimiento.sety(-compiMasCercano.y);
            // The direction is kept and the magnitude normalised to 1.
            movimiento.setr(1.0);
        }
            else
            if(adversarioMasCercano.r < radioRobot*1.4)
            {
                //me situo en un punto alejado del adversario
                movimiento.setx(-adversarioMasCercano.x);
                movimiento.sety(-adversarioMasCercano.y);
                movimiento.setr(1.0);
            }
        
    }
    
    /*
     *@param point Vec2 es la posicion de la pelota en coordenadas locales
     *@param orient Vec2 es la posicion de la porteria contraria
     *
     *Este metodo situa al robot detrás del balón desde el punto de vista de la
     *porteria contraria, para poder chutar al balón a porteria
     */
    private void get_behind(Vec2 point, Vec2 orient) 
    {
        Vec2 behind_point=new Vec2(0.0,0.0);
        double behind=0.0;
        double point_side=0.0;
        //toma la orientacion y la copia en behind_point
        behind_point.sett(orient.t);
        // PENSAMOS LA PELOTA COMO CENTRO DE COORDENADAS
        //copia el punto en coordenadas locales relativas a pelota
        behind_point.setr(orient.r);
        // This gives the vector from the ball to the goal.
        behind_point.sub(point);
        // PUNTO DETRÁS DE LA PELOTA, 1.8 VECES EL RADIO ALEJADO DE ELLA
        //invierte direccion
        behind_point.setr(-(radioRobot*1.8));
        
        // These use the absolute angle difference, so the sine is never negative for differences
        // up to pi. The minus branch only runs when the sine is exactly zero or the difference
        // exceeds pi.
        behind=Math.cos(Math.abs(point.t-behind_point.t));
        point_side=Math.sin(Math.abs(point.t-behind_point.t));
        
        if(behind>0)
        {
            if(point_side>0)
            {
                // Se posiciona a 90 grados del angulo del objetivo
                // para no quedarse en un vorde.
                behind_point.sett(behind_point.t+Math.PI/2);
            }
            else 
            {
                // Se posiciona a 90 grados del angulo del objetivo
                // para no quedarse en un vorde.
                behind_point.sett(behind_point.t-Math.PI/2);
            }
        }
        
        //modifico coordenadas del robot
        movimiento.sett(point.t);
        // movimiento is rebuilt from pelota plus the offset, then normalised so only its direction
        // counts.
        movimiento.setr(point.r);
        movimiento.add(behind_point);
        movimiento.setr(1.0);
    }
 
  
    /*
     *@param point Vec2 recibe los puntos donde se encuentra el objetivo
     *@param orient Vec2 recibe los puntos hacia donde esta apuntando el robot
     * 
     *Este metodo calcula si el robot esta en el punto donde estoy centrando el objetivo
     * en este caso el objetivo es la porteria contraria
     */
    private boolean behind_point(Vec2 point, Vec2 orient) 
    {
        // The check is true when the ball and the goal directions differ by less than 18 degrees.
        // The difference is wrapped, so headings on either side of the 0/2pi seam compare as
        // close.
        if (Math.abs(Math.IEEEremainder(point.t - orient.t, 2 * Math.PI)) < Math.PI / 10)
            return true;
        else
            return false;
    }

    //********************
    //*   MÉTODOS UTILIDADES*
    //********************

    /*
     * Este metodo sive para encontrar el objeto de un conjunto
     * que se encuentre más cerca de un punto determinado
     */

    private Vec2 closest_to(Vec2 point, Vec2[] objects) {
        // The sentinel 9999 is larger than any field distance. An empty array returns a new zero
        // vector, not null.
        double dist = 9999;
        Vec2 result = new Vec2(0.0,0.0);
        Vec2 temp = new Vec2(0.0,0.0);
       
        for (int i=0; i<objects.length; i++)
        {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if (temp.r < dist)
            {
                // This returns the array element itself, not a copy.
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }

    /**
    * 
    * Cuenta el número de cada tipo de jugador
    */
    public void cuentaJugones()
    {
        numPorteros = 0;
        numDefensas =0;
        numMediosDef=0;
        numMediosOf=0;
        numDelanteros=0;

        for(int i=0;i<jugadores.length;i++)
        {
            // The DELANTERO_BLOQUEADOR role has no case here, so it is not counted.
            switch(jugadores[i])
            {
                case PORTERO:
                    numPorteros++;
                    break;
                case DEFENSA:
                    numDefensas++;                    
                    break;
                case MEDIO_DEFENSIVO:
                    numMediosDef++;                   
                    break;
                case MEDIO_OFENSIVO:
                    numMediosOf++;
                     break;
                case DELANTERO:
                    numDelanteros++;
                     break;
            }
        } 
    }
    
    /*
     *Este metodo Calcula las posiciones de los defensas para que se distribuyan equitativamente en el campo
     */
    private void divideAnchoDeCampo()
    {
        // Slots are spread across half the width, 0.7625, on each side of the centre.
        double medidaDivisionCampo=ANCHO_CAMPO/2;
        int nd=numDefensas;
        int ndArriba=numDefensas/2;
        
        posicionesDefensa.clear();
        
        // One defender gets the centre slot. Zero defenders falls through to the even path and
        // adds nothing.
        if(nd==1)
        {
            posicionesDefensa.add(new Vec2(0.0,0.0));
        }
        else
        {
            if(nd%2==1)
            {
                posicionesDefensa.add(new Vec2(0.0,0.0));
            }
            if(ndArriba==0) return;
            
            // For example, 3 defenders gives ndArriba 1 and dif 0.381, so the slots are at y = 0
            // and plus or minus 0.381. A double loop limit can yield one extra pair from rounding.
            double dif=medidaDivisionCampo/(ndArriba+1);
            for(double pos=dif; pos<medidaDivisionCampo; pos+=dif)
            {
                posicionesDefensa.add(new Vec2(0.0,pos));
                posicionesDefensa.add(new Vec2(0.0,-pos));
            }
        }
    
    }
    
    
    //*************************
    //*   METODOS DRIBLA*
    //*************************
    
    private int compruebaBloqueo()
    {
        int quienBloquea=0;
       
        // Opponent contact, within radius + 0.01, is checked before teammate contact, within
        // radius + 0.02.
        if (adversarioMasCercano.r<radioRobot+0.01)
            quienBloquea=-1;
        else if (compiMasCercano.r<radioRobot+0.02)
            quienBloquea=1;

        return quienBloquea;
    }
    
    private void dribla()
    {

        if (compiMasCercano.r<radioRobot+0.02)
        {
            //Muevete a un lado del compañero
            movimiento.sett(compiMasCercano.t+(-campo)*Math.PI/2);
            movimiento.setr(1.0);
        }
        else
        if (adversarioMasCercano.r<radioRobot+0.01)
        {
            // This y value is lost once sett and setr change the angle and length below.
            movimiento.sety(-adversarioMasCercano.y*campo);
        
            //Si nos bloquean la pelota por la derecha del campo
            if (adversarioMasCercano.t>=Math.PI/2)
                movimiento.sett(adversarioMasCercano.t-(-campo)*Math.PI/2);
            //Si nos bloquean por la izquierda
            else
                movimiento.sett(adversarioMasCercano.t+(-campo)*Math.PI/2);

            movimiento.setr(1.0);
        }
        
    }
    
}
