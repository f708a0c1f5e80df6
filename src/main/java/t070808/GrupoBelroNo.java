package t070808;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

//imports for the EDU package (converted to jar)

public class GrupoBelroNo extends ControlSystemSS
{ 
    //Referencia para la creación de entradas lógicas de estados
    static final int UD = 1; //ULTRA_DEFENSIVO
    static final int DF2 = 2; //DEFENSIVO_2
    static final int DF3 = 3; //DEFENSIVO_3
    static final int MD = 4; //MEDIO_DEFENSIVO
    static final int M = 5;  //MEDIO_EQUILIBRADO
    static final int MO = 6; //MEDIO_OFENSIVO
    static final int O = 7;  //EQUILIBRADO
    static final int UO = 8; //ULTRA_OFENSIVO
    
    //Entradas lógicas.
    private int R;     //resultado
    private int PB;    //posesion de balón
    private int PSB;   //posesión segura de balón
    
    //Estados en el que se encontrará el programa.
    private static int estado;
    
    //last recorded time
    long last_time;
    //.. and ball's last position.
    Vec2 last_ball;
    //.. and position.
    Vec2[] last_pos;
    
    //Variables de control de marcador
    public static int este =0;
    public static int oeste = 0;
    
	private long curr_time;       //current time [msec] since start of this trial
    private long mynum;		       //my robot number
    private double rotation;       //heading of my robot
    private Vec2 ball;             //position of ball
    private Vec2 ourgoal;          //position of our goal
    private Vec2 theirgoal;        //position of their goal
    private Vec2[] teammates;      //position of teammates
    private Vec2[] opponents;      //position of opponents
    private Vec2 closest_team;     //position of closest teammate
    private Vec2 closest_opp;      //position of closest opponent
    private Vec2 closest_to_ball;  //position of our closest teammate WRT ball
    private Vec2 closest_opp_ball; //position of closest opponent WRT ball
    private Vec2 move;             //place to head
    private boolean kickit;        //are we trying to kick the ball?
    private static int SIDE;       //Nuestro equipo corre de izquierda a derecha.
    private static final Vec2 ME = new Vec2(0.0, 0.0);

//_____________________________________________________________________________
    //Insinua el comienzo del programa (una sola vez).
    public void configure()
    {     
        //Cogemos el tiempo actual.
        curr_time = abstract_robot.getTime();
	//obtenemos la posición de nuestra portería y si es negativa...
        if(abstract_robot.getOurGoal(curr_time).x < 0)
            SIDE = -1; //El SIDE del otro equipo será 1.
        else SIDE = 1;
        //a move será una variable 0.0, inicialmente.
       	move = new Vec2(0.0, 0.0); 
        // Every match starts in the balanced state (M = 5) until robot 0 first evaluates the
        // inputs.
        estado = M;
    }

//_____________________________________________________________________________
    public int takeStep()
    {
        //Creo un array para guardar diferentes last_pos.
        if(last_pos == null)
            last_pos = new Vec2[5];
        
        //Cuando se anote un gol gestiono el resultado.
        if(abstract_robot.getJustScored(curr_time) == 1)
            oeste++;
        else if(abstract_robot.getJustScored(curr_time) == -1)
            este++;

        // inputs for decision engine
        update_env();  //Actualizo las posiciones del entorno
        // This must run after update_env(), because it reads ball, closest_to_ball and
        // closest_opp_ball as set there in this same step.
        actualiza_entradas(); //actualizo las entradas lógicas a aplicar.
        
        //Solo el robot número 0 decide el cambio de estado para todo el equipo.
        if(mynum == 0)
            estado_siguiente();  //Controla los cambios de estado.
        // estado is static, so every instance of this class shares it. Robots other than number 0
        // apply whatever state robot 0 last chose.
        aplica_estrategia(); //Aplica las estrategias correspondientes.
        // set parameters to where we want to go
        abstract_robot.setSteerHeading(curr_time, move.t); //mueve el robot a la posición at time te.
        abstract_robot.setSpeed(curr_time, move.r);
        //Si estamos intentado darle al balón y podemos hacerlo...
        if (kickit && abstract_robot.canKick(curr_time)) 
            abstract_robot.kick(curr_time); //... , kickeamos el balón.

        //actualizamos datos sobre lo anterior.
        last_time = curr_time; //Tiempo del anterior.
        // This is a fresh copy, so the next update_env() reassigning ball does not change the
        // stored value.
        last_ball = new Vec2(ball.x, ball.y); //actualiza la última posición conocida del balón.
        // This stores the egocentric vector to our goal, not a field position. bloqueado()
        // compares the next step's vector against it, and an identical vector means this robot has
        // not moved. The index is mynum, so player numbers must stay within 0..4 to fit the 5-slot
        // array.
        last_pos[Integer.parseInt(String.valueOf(mynum))] = new Vec2(ourgoal.x, ourgoal.y); //actualizamos la posición del robot.

        return 0;
    }

/*****************************************************************************/
    private void update_env()
    {
        Vec2 temp = new Vec2(0.0, 0.0);

        curr_time = abstract_robot.getTime();
        mynum = abstract_robot.getPlayerNumber(curr_time);
        ball = abstract_robot.getBall(curr_time); //actualizamos la posición de la pelota
        ourgoal = abstract_robot.getOurGoal(curr_time); //actualizamos la posición de nuestra portería, por si se mueve
        theirgoal = abstract_robot.getOpponentsGoal(curr_time); //actualizamos la posición de la portería del otro equipo, por si se mueve.
        teammates = abstract_robot.getTeammates(curr_time); //actualizamos las posiciones de nuestros jugadores.
        opponents = abstract_robot.getOpponents(curr_time); // actualizamos las posiciones de los jugadores del otro equipo.
        closest_team = closest_to(ME, teammates); //Actualiza la posición del compañero más cercano.
        closest_opp = closest_to(ME, opponents); //actualia la posición del oponente más cercano a ME.
        Vec2 closest = closest_to(ball, teammates); //compañero más cercano a la pelota.
        closest_opp_ball = closest_to(ball, opponents);
        // temp becomes the vector from the ball to the teammate nearest it. Its length is that
        // teammate's distance to the ball.
        temp.sett(closest.t); //temp y closest tendrán los mismos desplazamiento en t y en r.
        temp.setr(closest.r);
        temp.sub(ball); // vector de la pelota a closest
        // Positions are egocentric, so ball.r is this robot's own distance to the ball. If the
        // teammate is farther away, this robot counts as closest and closest_to_ball is set to the
        // shared ME origin.
        if (temp.r > ball.r)
            closest_to_ball = ME;//Si el vector queda corto sobre el balón y me es el más cercano a esta...
        else closest_to_ball = closest; //... closest será el más cercano.

        rotation = abstract_robot.getSteerHeading(curr_time); //rotación que tiene el robot que recibe el comando getSteerHeading.
        move.sett(0); move.setr(0); //inicializamos el movimiento.
        kickit = false; //No disparamos.
    } //Se utiliza t y r.

/*****************************************************************************/
    //Portero
    private void portero()
    {
        //Si la posición de la pelota según el SIDE es positiva...
	if (ball.x*SIDE > 0.0) // ball is on their half
        {
            move.sett(ball.t); //... el robot se orienta hacia la pelota...
            move.setr(1.0); //... movimiento en r igual a 1.
            kickit = true; //y queremos tirar.
        }
        else if(Math.abs(ourgoal.x) > 0.06*1.4 || Math.abs(ourgoal.y) > 0.06*4.25) //Si la portería ha sido movida.
        {
            //Dirigimos el movimiento a donde le orientará...
            move.sett(ourgoal.t);
            //le damos velocidad 1 para que se dirija.
            move.setr(1.0);
        }
	else        // ball is on our half
	{
       	    // move is set by components here: x = SIDE and y = ±7. This mostly fixes the direction
       	    // toward the ball's side, and setr then sets the speed.
       	    if(ball.y>0)
                move.sety(7); //... se mueve en el eje y hacia el lado de la pelota.
            else
                move.sety(-7);
	    //si todo vuelve a estar en orden, el SIDE desde el que vino el ataque se ubicará en la misma orientación.
            move.setx(SIDE); //moverá en el eje x una altura de 1.
            // Within 0.009 (0.06*0.15) of the centre line in y, the goalie stops instead of
            // moving.
            if (Math.abs(ball.y) < 0.06*0.15) //... si la pelota está centrada ante la portería.
                move.setr(0.0); //movimiento en el eje r de 0.
            else move.setr(1.0); //movimiento en el eje r de 1.
        }
        // This runs after every branch, so being blocked overrides the chosen goalie move.
        avoidcollision();
    }
/*******************************************************************************/
    //Está a la espera en medio del campo hasta que la pelota aparezca.
    private void play_offside()
    {
        Vec2 goalie = closest_to(theirgoal,opponents); //Posición más cercana al theirgoal.
        // This mutates the theirgoal field in place. It ends up as the point 0.06 from the
        // opposing robot nearest their goal, on the line toward the goal. Any later use of
        // theirgoal in this step sees the shifted point until update_env() reloads it.
        theirgoal.sub(goalie); //Resta el vector de theirgoal a closest.
        theirgoal.setr(0.06);  //para cubrir este movimiento del robot cuando la pelota no esté presente.
        theirgoal.add(goalie); //Sitúa nuestro jugador con una altura en la portería en theirgoal.
        move.sett(theirgoal.t); //Desplaza el robot a theirgoal en el eje t...
        move.setr(1.0); //...y en el eje r a velocidad 1.
        // The identity comparison works because closest_to returns the very array element it
        // picked. When that opponent is also the nearest one to us, collision avoidance is skipped
        // on purpose.
        if (goalie == closest_opp) ;//Si el portero contrario es el oponente más cercano no se evita la colisión.
        else avoidcollision();
    }

/*******************************************************************************/
    //Se desplaza hacia theirgoal a modo de backup.
    private void play_backup() 
    {
        Vec2 backup = new Vec2(0.0, 0.0);
     	if (closest_to_ball == ME)
            drive_ball_to(theirgoal);
        else
	{
            backup.sett(ball.t); //backup adquiere los mismos valores en t y r que ball.
            backup.setr(ball.r);
            //me sitúo a una distancia fija a partir del ball.
            backup.setx(backup.x + 0.06*3 * SIDE);
            get_behind(backup,theirgoal); //Me coloco a la distancia recomendada de theirgoal y ...
            avoidcollision(); // ... si hay colission lo solucionamos.
        }
    }
/*****************************************************************************/
    private void play_center()
    {
        Vec2 center = new Vec2(0.0,0.0);
        center = abstract_robot.getPosition(curr_time); //center entra en el centro del campo.
        // Reversing the length turns the position vector around so that it points back toward the
        // field origin.
        center.setr(-center.r); //Se modifica en el eje r.
        if (closest_to_ball == ME)
            pasa_pelota_al_jugador(theirgoal);
        else
        {
            get_behind(center,theirgoal); //Se pone a una altura adecuada para atacar en el eje t, y en el eje r.
            // move's length, the speed takeStep applies, is zeroed after get_behind(), so a robot
            // already aligned behind the centre point halts there. avoidcollision() can still
            // override move afterwards.
            if (behind_point(center,theirgoal))
                move.setr(0.0);
            else
                abstract_robot.setSpeed(curr_time, 1.0); //setea el robot para que se dirija con velocidad 1.0
        // set parameters to where we want to go
            avoidcollision();
        }
    }
/****************************************************************************/
    //Cubre al jugador contrario más cercano a nuestra portería.
    private void cubre_su_jugador_mas_adelantado()
    {
        cubre_jugador(closest_to(ourgoal, opponents));
    }

    //Conduce pelota hacia el gol contrario y clarea.
    private void conduce_pelota_centro_gol()
    {
        conduce_pelota_al_jugador(theirgoal);
        //Si nuestra distancia con theirgoal es menor que 0.1...
        if(distancia(theirgoal) < 0.1)
            kickit = true;  //...y esta en el rango de KICK...
    }

    private void conduce_pelota_al_jugador(Vec2 jugador)
    {
        drive_ball_to(jugador);
    }

    private void pasa_pelota_al_jugador(Vec2 jugador)
    {
        //Si la distancia a jugador es menor a 0,07...
        if(distancia(jugador) < 0.07)
            //Si la posición en el eje t y r de ball es detrás de closest... / si ball está por behindpoint.
            if(behind_point(ball, jugador))
                //Podemos pasar a closest desde donde estamos...
                kickit = true;
            else //...si no, nos ponemos detrás de ball y lo intentamos.
            {
                kickit = false;
                get_behind(ball, jugador);
            }
        // si no, conducimos la pelota hacia jugador.
        else conduce_pelota_al_jugador(jugador);
    }

    //Cubre al jugador parado, eje de coordenadas x,y pasado.
    private void cubre_jugador(Vec2 jugador)
    {
        // With no opponents, closest_to returns (0,0) and nothing is done, so move stays cleared.
        if(opponents.length > 0)
        {
            get_behind(jugador, theirgoal); //Se pone a una altura para cubrir a closest del eje t/r.
            // kickit is set even when the ball is far away. takeStep() only kicks if canKick also
            // allows it.
            kickit = true;
            avoidcollision();
        }
    }

    //Espera a la pelota.
    private void espera_area_contraria()
    {
        //Si la pelota y theirgoal están lo bastante cerca, conduce hacia la portería contraria.
        if(Math.abs(ball.x) < 0.7 && Math.abs(theirgoal.x) < 1.1)
        {
            //calcula la distancia entre nuestro theirgoal y closest pasandole ball...
            pasa_pelota_al_jugador(theirgoal);
            abstract_robot.setDisplayString("Conduce gol");
        }
        else
        {
            /*
             antes de ejecutar un cambio de un objeto, hay que guardar una copia exacta
             del original. Este concepto es el que nos lleva a tener que sobrecargar
             el método clone de toda la vida, ya que por defecto lo que nos sirve es una
             referencia al objeto, pudiendo con ello cambiar también el original
             */

            //Guardamos una copia de theirgoal.
            Vec2 point = (Vec2)theirgoal.clone();
            double x=0;
            //El punto de espera se desplaza según el lado del equipo.
            if(SIDE == 1)
                x = theirgoal.x + 0.2;
            else
                x = theirgoal.x - 0.2;
            // The waiting point is theirgoal moved 0.2 in x in our attacking direction.
            point.setx(x);
            get_behind(point,theirgoal); //Se mete el punto en behind.
            avoidcollision();
            abstract_robot.setDisplayString("Espera area contraria");
        }
    }

    //Se sitúa en una posición defensiva fuera del area.
    private void espera_defensa()
    {
        //Si la pelota y ourgoal están lo bastante cerca, conduce hacia la portería contraria.
        if(Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1)
        {
            //calcula la distancia entre nuestro theirgoal y closest pasandole ball...
            pasa_pelota_al_jugador(theirgoal);
            abstract_robot.setDisplayString("Conduce");
        }
        else
        {
            /*
             antes de ejecutar un cambio de un objeto, hay que guardar una copia exacta
             del original. Este concepto es el que nos lleva a tener que sobrecargar
             el método clone de toda la vida, ya que por defecto lo que nos sirve es una
             referencia al objeto, pudiendo con ello cambiar también el original
             */

            //Guardamos una copia de ourgoal.
            Vec2 point = (Vec2)ourgoal.clone();
            double x=0;
            //El equipo de la derecha debe estar en esta función siempre a la izquiera y viceversa.
            if(SIDE == 1)
                x = ourgoal.x -0.2;
            else
                x = ourgoal.x + 0.2;
            // The defensive point is our goal moved 0.2 toward the field along x, whichever side
            // we defend.
            point.setx(x);
            get_behind(point,ourgoal); //Se mete el punto en behind.
            avoidcollision();
            abstract_robot.setDisplayString("Espera defensa");
        }
    }

    //Se sitúa en una posición defensiva fuera del area.
    private void espera_defensa_alto()
    {
        //Si la pelota y ourgoal están lo bastante cerca, conduce hacia la portería contraria.
        if(Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1)
        {
            //calcula la distancia entre nuestro theirgoal y closest pasandole ball...
            pasa_pelota_al_jugador(theirgoal);
            abstract_robot.setDisplayString("Conduce");
        }
        else
        {
            /*
             antes de ejecutar un cambio de un objeto, hay que guardar una copia exacta
             del original. Este concepto es el que nos lleva a tener que sobrecargar
             el método clone de toda la vida, ya que por defecto lo que nos sirve es una
             referencia al objeto, pudiendo con ello cambiar también el original
             */

            //Guardamos una copia de ourgoal.
            Vec2 point = (Vec2)ourgoal.clone();
            double x=0;
            double y=0;
            //El equipo de la derecha debe estar en esta función siempre a la izquiera y viceversa.
            if(SIDE == 1)
            {
                x = ourgoal.x -0.2;
                // The y offset is +0.2 for both sides, so "alto" always means the upper post side.
                y = ourgoal.y + 0.2;
            }
            else
            {
                x = ourgoal.x + 0.2;
                y = ourgoal.y + 0.2;
            }
            point.setx(x);
            point.sety(y);
            get_behind(point,ourgoal); //Se mete el punto en behind.
            avoidcollision();
            abstract_robot.setDisplayString("Espera defensa alto");
        }
    }

    //Se sitúa en una posición defensiva fuera del area.
    private void espera_defensa_bajo()
    {
        //Si la pelota y ourgoal están lo bastante cerca, conduce hacia la portería contraria.
        if(Math.abs(ball.x) < 0.7 && Math.abs(ourgoal.x) < 1.1)
        {
            //calcula la distancia entre nuestro theirgoal y closest pasandole ball...
            pasa_pelota_al_jugador(theirgoal);
            abstract_robot.setDisplayString("Conduce");
        }
        else
        {
            /*
             antes de ejecutar un cambio de un objeto, hay que guardar una copia exacta
             del original. Este concepto es el que nos lleva a tener que sobrecargar
             el método clone de toda la vida, ya que por defecto lo que nos sirve es una
             referencia al objeto, pudiendo con ello cambiar también el original
             */

            //Guardamos una copia de ourgoal.
            Vec2 point = (Vec2)ourgoal.clone();
            double x=0;
            double y=0;
            //El equipo de la derecha debe estar en esta función siempre a la izquiera y viceversa.
            if(SIDE == 1)
            {
                x = ourgoal.x -0.2;
                // The y offset is -0.2 for both sides, which mirrors espera_defensa_alto.
                y = ourgoal.y -0.2;
            }
            else
            {
                x = ourgoal.x + 0.2;
                y = ourgoal.y -0.2;
            }
            point.setx(x);
            point.sety(y);
            get_behind(point,ourgoal); //Se mete el punto en behind.
            avoidcollision();
            abstract_robot.setDisplayString("Espera defensa bajo");
        }
    }   

/*****************************************************************************/    
    private void drive_ball_to(Vec2 point)
    {
        //Teniendo a ball al lado de behindpoint y con ball.t menor que 4*0.06...
  	if (behind_point(ball,point) && ball.t < 4 * 0.06) // pointing towards their goal, clear
  	{
            //... nos movemos en el sentido dado por behindpoint con una velocidad 1.0.
            move.sett(point.t);
            move.setr(1.0);
            //Si la diferencia entre la rotación y behindpoint es menor que PI/8
            if (Math.abs(rotation - point.t) < Math.PI/8.0 && point.r < 15 * 0.06)
                kickit = true; //Podemos tirar el balón semiorientados a la portería desde el lateral.
		}
		else
		{
            //... por el contrario estamos encarando la portería sobre el lateral, nos situamos detrás en behind.
            get_behind(ball,point);
            avoidcollision();
        }
    }
    /*****************************************************************************/
    //Nos devuelve el que esté más cerca.
    private Vec2 closest_to(Vec2 point, Vec2[] objects)
    {
        // 9999 acts as an "infinite" starting distance. With an empty array nothing beats it, and
        // the result is (0,0), which is this robot's own position.
        double dist = 9999.0;
        // A new Vec2 is only returned for empty input. Otherwise the array's own element comes
        // back.
        Vec2 result = new Vec2(0.0, 0.0);
        Vec2 temp = new Vec2(0.0,0.0);

        //actualizamos los valores.
        for (int i = 0; i < objects.length; i++)
        {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            //si la distancia resultante es menor que la mejor hasta ahora, este objeto pasa a ser el más cercano...
            if (temp.r < dist)
            {
       		// This returns the array element itself, not a copy, so callers can compare it by
       		// reference.
       		result = objects[i];
                dist = temp.r;
            }
	}
	return(result);
    }

    //get to the point BEHIND the ball along the line through the 2 points
    private void get_behind(Vec2 point, Vec2 orient)
    {
        Vec2 behind_point=new Vec2(0.0, 0.0);
        double behind = 0.0;
        double point_side = 0.0;

        // compute the back point assumes a strong linear kick
        behind_point.sett(orient.t); //orient es el metodo que se importa... lee y suma.
        behind_point.setr(orient.r); 
        behind_point.sub(point);
        //Kick toward back with enough momentum to ball goes just
        //past point given
        behind_point.setr(-0.06*1.8); //distancia -0.06*1.8.
        /*detecta si estamos detrás o a un lado del punto.
        Se ocupa de el movimiento en el eje t*/
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        point_side = Math.sin(Math.abs(point.t - behind_point.t));
            if(behind > 0.0)
            {
                //Se mueve en en el eje t...
                if(point_side > 0.0)
                    //...ya sea en positivo o negativo.
                    behind_point.sett(behind_point.t+(Math.PI/2.0)); //Gira PI/2 para rodear el punto.
                else behind_point.sett(behind_point.t-(Math.PI/2.0));
            }
        // move becomes point plus the offset, and then its length is replaced by the speed 1.0.
        // Only the resulting direction is kept.
        move.sett(point.t);
        move.setr(point.r);
        move.add(behind_point); //se desplaza como resultado de la anterior operación.
        move.setr(1.0); //a una velocidad dada de 1.0.
    }

//*****************************************************************************
    //te coloca de forma que puedes pegarle a la pelota.
    private boolean behind_point(Vec2 point, Vec2 orient)
    {
        // The two directions count as aligned when they differ by less than PI/10, which is 18
        // degrees. There is no wraparound handling, so angles near the ±PI seam compare as far
        // apart.
        if (Math.abs(point.t - orient.t) < (Math.PI/10.0) * 1.0) //diferencia de ángulos menor que PI/10...
            return (true); //... point está alineado con orient.
        else return (false);
    }
    
    //Evita las colisiones con bloqueo.
    private void avoidcollision()
    {
        if(bloqueado())
        {
            // 1.4*0.06 = 0.084. Inside that range, the robot heads directly away from the nearest
            // teammate. Teammates are checked before opponents.
            if (closest_team.r < 1.4*0.06)
            {
                move.setx(-closest_team.x);
                move.sety(-closest_team.y);
                // setr runs after setx/sety, so the escape direction is kept and the speed is
                // forced to 1.0.
                move.setr(1.0);
            }
            else if (closest_opp.r < 1.4*0.06)
            {
                move.setx(-closest_opp.x);
                move.sety(-closest_opp.y);
                move.setr(1.0);
            }
        }
    }
    
    //Obtiene la posición del palo inferior de theirgoal.
    private Vec2 su_palo_bajo()
    {
        // The goal posts are modelled at ±0.21 in y from the goal centre.
        return new Vec2(theirgoal.x, (theirgoal.y - 0.21));
    }

    //Obtiene la posición del palo superior de theirgoal.
    private Vec2 su_palo_alto()
    {
        return new Vec2(theirgoal.x, (theirgoal.y + 0.21));
    }

    //Obtiene la posición del palo inferior de ourgoal.
    private Vec2 mi_palo_bajo()
    {
        return new Vec2(ourgoal.x, (ourgoal.y - 0.21));
    }

    //Obtiene la posición del palo superior de ourgoal.
    private Vec2 mi_palo_alto()
    {
        return new Vec2(ourgoal.x, (ourgoal.y + 0.21));
    }

    //Calcula la distancia.
    private double distancia(Vec2 point)
    {
        // This is a Manhattan distance, not a Euclidean one. For example, (0.03, 0.04) gives 0.07,
        // where the Euclidean length would be 0.05.
        return Math.abs(point.x) + Math.abs(point.y);
    }

    //Controla si estamos bloqueados.
    private boolean bloqueado()
    {
        //Si exite la posición anterior conocida del robot...
        if(last_pos[Integer.parseInt(String.valueOf(mynum))] != null)
        {
             //Si la posición coincide con la última conocida el robot no se ha movido.
            if(last_pos[Integer.parseInt(String.valueOf(mynum))].x == ourgoal.x &&
                    last_pos[Integer.parseInt(String.valueOf(mynum))].y == ourgoal.y)
                return true;
            return false;
        }
        return false;
    }

    /***********************************************/
    //Estrategias que se pueden utilizar
    private void estrategia_ultra_defensiva()
    {
        // The role is chosen by player number. Any number above 3 falls into the last branch.
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa_bajo();
        else if(mynum == 2)
            espera_defensa_alto();
        else if(mynum == 3)
            espera_defensa();
        else
        {
            cubre_su_jugador_mas_adelantado();
            abstract_robot.setDisplayString("Cubre jugador adelantado");
        }
    }

    private void estrategia_defensiva2()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa_alto();
        else if(mynum == 2)
            espera_defensa_bajo();
        else if(mynum == 3)
            espera_defensa();
        else
        {
            play_center();
            abstract_robot.setDisplayString("Central");
        }
    }

    private void estrategia_defensiva3()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa_alto();
        else if(mynum == 2)
            espera_defensa_bajo();
        else if(mynum == 3)
            play_offside();
        else
        {
            play_center();
            abstract_robot.setDisplayString("Central");
        }
    }

    private void estrategia_media_defensiva()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa_alto();
        else if(mynum == 2)
            espera_defensa_bajo();
        else if(mynum == 3)
        {
            play_center();
            abstract_robot.setDisplayString("Central");
        }
        else
        {
            play_offside();
            abstract_robot.setDisplayString("bloqueador");
        }
    }

    private void estrategia_media()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa();
        else if(mynum == 2)
        {
            abstract_robot.setDisplayString("Central");
            play_center();
        }
        else if(mynum == 3)
        {
            play_center();
            abstract_robot.setDisplayString("Central");
        }
        else
        {
            play_offside();
            abstract_robot.setDisplayString("bloqueador");
        }
    }

    private void estrategia_media_ofensiva()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa();
        else if(mynum == 2)
        {
            abstract_robot.setDisplayString("Central");
            play_center();
        }
        else if(mynum == 3)
            espera_area_contraria();
        else
        {
            play_offside();
            abstract_robot.setDisplayString("bloqueador");
        }
    }

    private void estartegia_ofensiva()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
        {
            abstract_robot.setDisplayString("backup");
            espera_defensa();
        }
        else if(mynum == 2)
        {
            abstract_robot.setDisplayString("Central");
            conduce_pelota_centro_gol();
        }
        else if(mynum == 3)
            espera_area_contraria();
        else
        {
            play_offside();
            abstract_robot.setDisplayString("bloqueador");
        }
    }

    private void estrategia_ofensiva_desesperada()
    {
        if(mynum == 0)
        {
            // In this state, player 0 leaves goal and plays as a defender.
            espera_defensa();
            abstract_robot.setDisplayString("central");
        }
        else if(mynum == 1)
        {
            abstract_robot.setDisplayString("backup");
            play_backup();
        }
        else if(mynum == 2)
        {
            abstract_robot.setDisplayString("Conductor");
            conduce_pelota_centro_gol();
        }
        else if(mynum == 3)
            espera_area_contraria();
        else
        {
            play_offside();
            abstract_robot.setDisplayString("bloqueador");
        }
    }

    /**
     * No state dispatches here, since aplica_estrategia() never calls p().
     */
    private void p()
    {
        if(mynum == 0)
        {
            portero();
            abstract_robot.setDisplayString("portero");
        }
        else if(mynum == 1)
            espera_defensa_alto();
        else if(mynum == 2)
            espera_defensa_bajo();
        else if(mynum == 3)
            play_center();
        else
            espera_area_contraria();   
    }

    /************************************************************************************************/
    //Controla los caminos o estados en los que puede estar el robot.
    private void estado_siguiente()
    {
        // This mapping runs from (R, PB, PSB) to one of the eight state constants. Any R outside
        // 0..2 leaves estado unchanged.
        switch(R)
        {
            case 0:
                //Si no se posee el balón...
                if(PB==0)
                    //En la posesión segura del balón damos la posición al portero... y a los demás una posición defensiva adecuada.
                    if(PSB==0)
                        estado = O;
                    else //Si, aún no siendo nuestro el balón estamos más cerca de él y podemos atacarlo, atacamos.
                        estado = MO;
                else if(PSB==0)
                     //Estamos en la posesión del balón pero no somos tan poderosos, pues, de momento preferimos estarnos quietos y esperar.
                    estado = UO;
                else //que, el balón está en nuestro lado y podemos ganarle la pelota para contratacar.
                    estado = MO;
                break;
            case 1:
                //Aquí las tornas cambian: estamos en nuestro lado. De nuevo,  si no tenemos el poder de la posesión...
                if(PB==0) 
                    //...el portero se sitúa y espera y el resto de jugadores se mantienen a la defensiva para atacar o defender.
                    if(PSB==0)
                        estado = M;
                    else //... intentamos a toda prisa quitarle el balón a nuestro contrincante.
                        estado = MD;
                else if(PSB==0)
                    estado = MO;
                else //... se comporta y se estabiliza.
                    estado = M;
                break; //importante para evitar se ejecute el código del otro case.
            case 2:
                //Vamos perdiendo...
                if(PB==0) //...el portero se mantiene.
                    if(PSB==0) //... portero y resto se mantienen, estados de emergencia.
                        estado = DF2;
                    else //...se intenta hacer con el balón.
                        estado = UD; 
                else if(PSB==0)
                    estado = DF3; //... nos estabilizamos demasiado, lo cual nos lleva a un estado vulnerable-
                else //nuestro botón se establece como defensivo pues no puedo realizar acometidas activas.
                    estado = DF2;
                break;
            default:
                break;
        }   
    }

    //Actualiza las entradas según si ganamos o perdemos, si poseemos el balón y si tenemos la posesión segura.
    private void actualiza_entradas()
    {
        //Si el grupo es el de la derecha, todas las entradas lógicas tomarán valores correspondientes...
        if(SIDE == -1)
        {
            // R is 0 when este leads, 1 on a tie and 2 when oeste leads. estado_siguiente()
            // branches on those three values.
            if(este > oeste) //...es decir, los números uno en el programa que gane este.
                R = 0;
            else if(este == oeste)
                R = 1;
            else R = 2;
        }
        //El equipo de la izquierda es el que habitualmente irá de izquierda a derecha.
        else
        {
            //En cambio, si el grupo es el de la izquierda, sus refrentes serán reflejados aquí.
            if(este > oeste)
                R = 0;
            else if(este == oeste)
                R = 1;
            else R = 2;
        }

        //Si el grupo es el de la derecha, todas las entradas lógicas tomarán valores correspondientes
        //Si la posesión es nuestra en el eje x...
        //RECUERDA: nuestro equipo es de izquierda a derecha.
        if(SIDE == -1)
        {
            //...y, la posesión x es positiva...
            if(ball.x > 0)
                PB = 1; //... le entra directamente a nuestro equipo.
            else PB = 0;
        }
        //El equipo de la izquierda es el que habitualmente irá de izquierda a derecha.
        else
        {
            //Por el contrario si el grupo es el de la izquierda, todas las entradas lógicas tomarán valores correspondientes.
            //Si ball además es positiva es del otro equipo.
            if(ball.x > 0)
                PB = 0;
            else PB = 1;
        }
        //Creamos un array de dos elementos para localizar con closest la posesión.
        Vec2[] aux = new Vec2[2];  //closest_opp_ball.
        // When this robot is the closest, closest_to_ball is ME, (0,0), and its distance to the
        // ball is ball.r.
        aux[0] = closest_opp_ball;
        aux[1] = closest_to_ball;
        Vec2 aux2 = closest_to(ball,aux);
        // PSB is 1 when the nearest opponent is at least as close to the ball as our nearest
        // player. On an exact tie the opponent wins, because it sits first in aux and closest_to
        // only replaces on a strictly smaller distance.
        if(aux2.x == closest_opp_ball.x && aux2.y == closest_opp_ball.y)
            PSB = 1; //el adversario posee la seguridad del balón.
        else PSB = 0;
    }
    //Aplica las estrategias
    private void aplica_estrategia()
    {
        // These case numbers must match the UD..UO constants (1..8). Any other value leaves move
        // as cleared by update_env(), so the robot stands still.
        switch(estado)
        {
            case 1:
                estrategia_ultra_defensiva();
                break;
            case 2:
                estrategia_defensiva2();
                break;
            case 3:
                estrategia_defensiva3();
                break;
            case 4:
                estrategia_media_defensiva();
                break;
            case 5:
                estrategia_media();
                break;
            case 6:
                estrategia_media_ofensiva();
                break;
            case 7:
                estartegia_ofensiva();
                break;
            case 8:
                estrategia_ofensiva_desesperada();
                break;
            default:
                break;
        }
    }
}
