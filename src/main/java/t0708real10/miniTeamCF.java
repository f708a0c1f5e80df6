package t0708real10;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

//En esta clase se implementa el controlador del equipo
public class miniTeamCF extends ControlSystemSS{
    //Estado actual y estado siguiente
    State estadoActual;
    State estadoSiguiente;
    //Rol anterior
    protected String rol_ant = new String();
    //Tabla con todos los roles disponibles
    Hashtable roles = null;
    //Lista de los roles
    ArrayList hash_nuevos_roles = new ArrayList();
    //Enteros que contendran los goles obtenidos
    int goles_favor = 0;//Entero que contiene los goles a favor
    int goles_contra = 0;// Entero que contienen los goles en contra
    //Hashtable que guarda los casos 
    Hashtable tabla_casos = new Hashtable();

    //El metodo Configure es el que se utiliza para leer los casos existentes
    //ademas de asignar los estados que el controlador asigna inicialmente
    public void Configure()
    {
    	long curr_time = abstract_robot.getTime();
    	
    	int num_rob = abstract_robot.getPlayerNumber(curr_time); //Obtiene el numero del Robot
    	
    	//Si el numero de Robot tiene un address de 0 se trata de un Portero y asigna este estado
    	if (num_rob == 0) 
    	{
       		// The first check is a separate if, not part of the else-if chain below, so robot 0
       		// still falls through to the remaining tests; since none match 0, its goalkeeper state
       		// stands. Numbers outside 0 to 4 leave both states null, and the first TakeStep then
       		// throws.
       		State estado_nuevo = new StatePortero(this);    
           	estadoActual = estado_nuevo;
           	estadoSiguiente = estado_nuevo;  
        }
    	//Si el numero de Robot tiene un address de 1 se trata del lateral Derecho y asigna este estado
    	if (num_rob == 1) 
    	{
    		State estado_nuevo = new StateBandaDer(this);    
    		estadoActual = estado_nuevo;
    		estadoSiguiente = estado_nuevo; 		
    	}
    	else
    		//Si el numero de Robot tiene un address de 2 se trata del lateral Izquierdo y asigna este estado
    		if (num_rob == 2)
    		{
    			State estado_nuevo = new StateBandaIzq(this);
    			estadoActual = estado_nuevo;
    			estadoSiguiente = estado_nuevo;
    		}
    		else
    			//Si el numero de Robot tiene un address de 3 se trata del defensa y asigna este estado
    			if (num_rob == 3)
    			{
    				State estado_nuevo = new StateDefensa(this);
    				estadoActual = estado_nuevo;
    				estadoSiguiente = estado_nuevo;
    			}
    			else
    				//Si el numero de Robot tiene un address de 4 se trata del bloqueador al portero y asigna este estado
    				if (num_rob == 4)
    				{
    					State estado_nuevo = new StateBloqueaPort(this);
    					estadoActual = estado_nuevo;
    					estadoSiguiente = estado_nuevo;
    				}

    	//Lee los casos que se hallan en el documento
    	try {
			// A read failure is only printed, so tabla_casos stays as the empty table it was
			// created with, and any later role choice that looks up case 0 gets null.
			tabla_casos = leeCasos();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}    	
    }
    //Metodo que lee los casos
    public Hashtable leeCasos() throws IOException
    {
    	BufferedReader lector = null; //Objeto del tipo bufferedReader
        //Abrimos el archivo en forma de lector
    	lector = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("casosminiTeamCF.txt")));
    	int i=0;//variable entera
    	String linea;//String que pasara por el lector linea a linea (como su nombre indica)
    	//Mientras el lector siga leyendo
        while((linea = lector.readLine()) != null)
        {
        	// Each line must hold at most six whitespace-separated tokens; a seventh one overflows
        	// aux and throws. Shorter lines leave the trailing slots null.
        	int j=0;
    		//Tokenizamos los elementos con algun espacio
    		StringTokenizer palabras = new StringTokenizer (linea);
    		//Array auxiliar en forma de strings
    		String [] aux = (String[])null;
    		//Creamos el array con el tamano del caso
    		aux = new String[6];
    		//Mientras siga habiendo tokens
            while(palabras.countTokens() > 0)
            {
            	//Leeremos cada elemento de la linea
            	String elemento = palabras.nextToken();
            	//Introducimos en el array auxiliar el elemento en el array auxiliar
            	aux[j] = elemento;
            	//Incrementamos j
            	j++;
            }
            //Escribimos los casos en la tabla de casos, en este caso el entero
    		//que se escribe es la clave con la que identificar el caso
            tabla_casos.put(new Integer(i), aux);
            //Incrementamos i
            i++;
            
        }
    	//Cerramos el lector
    	lector.close();
    	return tabla_casos; 
    }

    //El metodo TakeStep es el que se utiliza para dar paso a los diferentes estados
    public int TakeStep(){
    	/*si el estado actual y el siguiente son diferentes asignamos 
    	 * al siguiente al actual*/

    	if(!estadoActual.equals(estadoSiguiente))
    	{
    		// States compare by the identity of their role string (see State.equals), so a newly
    		// built state with the same role literal counts as equal and is not swapped in; its
    		// only effect is to leave the older instance running.
    		estadoActual = estadoSiguiente;
    	}
    	
    	//Pasamos el estado actual para que pase el robot a la accion correspondiente
    	estadoActual.takeStep(abstract_robot);

    	
        // The return value is always 0; all motion is set through abstract_robot inside the state.
        return 0;
    }

    //Clase interna que define los robots y sus respectivas partes
    class State	{
        //Roles que el controlador puede asignar
    	protected final String PORTERO  			= "portero";
        protected final String DEFENSA_CENTRAL    	= "defensa_central";
        protected final String MEDIO              	= "medio";
        protected final String EXTREMO_IZQ        	= "extremo_izq";
        protected final String EXTREMO_DCHO       	= "extremo_dcho";
        protected final String DELANTERO          	= "delantero";
        protected final String ESPERANDO          	= "esperando";
        protected final String BLOQUEA_PORT			= "Bloquea_portero";
        protected final String BLOQUEA_DEL			= "Bloquea_delantero";
        protected final String DESPEJA_PORTERO		= "Despeja_Portero";
        protected final String BLOQUEA_JUG_CON_PEL	= "Bloquea_Jug_Con_Pel";
        protected final String LAT_IZQ				= "Lat_Izq";
        protected final String LAT_DER				= "Lat_Der";
        protected final String BANDA_DERECHA		= "BandaDer";
        protected final String BANDA_IZQ			= "BandaIzq";
        protected final String HACIA_PORT			= "HaciaPort";
        protected final String APORPELOTA			= "APorPelota";
        
        //Constantes
        protected static final double  CLOSENESS      = 0.05;
        /**
         * Unlike the radii around it, these two are per-instance and not final, so a subclass
         * could change them for its own goal-post and ball-contact tests.
         */
        protected double              GOAL_WIDTH      = 0.42;
        protected static final double ROBOT_RADIUS    = 0.06;
        protected double              BALL_RADIUS     = 0.01;


        protected long curr_time;
        protected Vec2 ego_ball;
        protected Vec2 ball;
        protected Vec2 ego_ourgoal;
        protected Vec2 ourgoal;
        protected Vec2 ego_theirgoal;
        protected Vec2 theirgoal;
        protected Vec2[] ego_teammates;
        protected Vec2[] ego_opponents;
        protected String rol = new String();	 //Rol del robot en ese estado 
        protected miniTeamCF equip;
        protected Vec2 me = new Vec2();
        protected Hashtable tabla_casos;
        protected Hashtable casos_objetos = new Hashtable();
    
        
        //Metodo que define la accion del estado
        void takeStep(SocSmall abstract_robot){
        	// The base takeStep only shows the chosen role on the display and moves nothing. It
        	// reads tabla_casos and ball, which stay null until setInstanceVars runs.
        	try                     
        	{
        		String nuevo_rol = rolNuevo();
        		abstract_robot.setDisplayString(nuevo_rol);
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        	}
        	
        }      
       
         //Metodo que indica si el estado es diferente o no
        boolean equals (State estado)
        {
        	estado.getRol();
        	
        	// This is a reference comparison. It holds for two states of the same class because
        	// each setRol receives the same interned literal, but a role string built at run time
        	// would never match.
        	if (rol==estado.getRol()) 
        	{
        		return true;
        	}
        	else
        		return false;
        		
        }
        //Metodo que devuelve el role
        String getRol() 
        {
        	return rol;
        }
        //Metodo que fija el valor de rol por el valor actual de r
        void setRol(String r)
        {
        	rol=r;
        }
        //Metodo que elige un nuevo rol
        protected String rolNuevo() throws IOException
    	{
        	// This local hides the field; the state's own role is not changed by choosing a new
        	// one.
        	String rol = this.rol;
            double similitud = 0;
            double similitud_aux = 0;
            
            //Creamos nuestro array de strings con el tamano del caso
    		String[] array_string = new String[5];
    		int num_casos = tabla_casos.size();
    		// Case 0 is the starting best, so the table must hold at least one case or this
    		// dereferences null. Each case needs at least five fields, since field 4 is the role
    		// name.
    		array_string = (String[]) tabla_casos.get(new Integer(0));
    		similitud = similitud(array_string);
    		rol = array_string[4];
    		
    		//Utilizando la medida de similitud podremos crear una comparativa
    		//entre casos
    		for (int i = 1; i < num_casos - 1; i++)
    		{
    				array_string = (String[]) tabla_casos.get(new Integer(i));
    				similitud_aux = similitud(array_string);
    				   				
    				if (similitud_aux > similitud)
    				{
    					similitud = similitud_aux;
    					rol = array_string[4];
    				}
    				else if  (similitud_aux == similitud)
    				{
    						// On a tie the later case wins half the time, so with several equally
    						// scored cases the earlier ones win less often than the later ones.
    						double aleatorio = Math.random();
    						if (aleatorio > 0.5)
    						{
    							similitud = similitud_aux;
    		    				rol = array_string[4];
    						}
    				}
    		}
    		// A best score of 0 means no case matched this robot's number, so the empty string
    		// tells callers to keep the current state.
    		if (similitud == 0) 
    		{
    			// Callers test for this empty string before looking the role up in casos_objetos.
    			rol = "";
    		}
    		return rol;
        }
        //Metodo que calcula la similitud de los casos proporcionando un % de las condiciones
        private double similitud(String [] caso)
        {
        	double similitud = 0;
        	int lado = 0;
        	
        	if (i_am_on_east_team())
        	{
        		lado = 1;
        	}
        	
        	// Four matching features add 0.2 each, plus the integer in field 5 as a bonus.
        	// Example: ball octant, own octant and side all match, the number matches, and field 5
        	// is 1, giving 0.2+0.2+0.2+1+0.2 = 1.8.
        	double porcentaje = 0.2;
        	
        	
        	//Calcula la similitud del octante de la pelota
        	if (Integer.parseInt(caso[1]) == (ball.octant()))
        	{
        		similitud = similitud + porcentaje;
        	}
        	
        	//Calcula la similitud de la posicion del jugador
        	if (Integer.parseInt(caso[2]) == (me.octant()))
        	{
        		similitud = similitud + porcentaje;
        	}
        	
        	//Calcula la similitud del lado del campo
        	if (Integer.parseInt(caso[3]) == lado)
        	{
        		similitud = similitud + porcentaje;
        	}
        	
        	//Se suma el valor del sexto campo del caso
        	similitud = similitud + Integer.parseInt((caso[5]));
        	
        	//Condicion de coincidencia del address del robot
        	if (abstract_robot.getPlayerNumber(curr_time) == Integer.parseInt(caso[0]))
        	{
        		similitud = similitud + porcentaje;
        	}
        	else
        	{
        		similitud = 0;
        	}
        	
        	//Devolvemos el valor de la similitud entre casos
        	return similitud;
        }
        
        //Metodo que crea objetos para las clases que definiran el estado del jugador
        void setInstanceVars(){
                // A full set of states is built on every step of every state. Each one only stores
                // equip, so this is cheap, but a state taken from here is a fresh object each
                // time.
                casos_objetos.put("portero", new StatePortero(equip));
                casos_objetos.put("Lat_Izq", new StateLatIzq(equip));
                casos_objetos.put("Lat_Der", new StateLatDer(equip));
                casos_objetos.put("HaciaPort", new StateHaciaPort(equip));
                casos_objetos.put("Despeja_Portero", new StateDespejaPortero(equip));
                casos_objetos.put("defensa_central", new StateDefensa(equip));
                casos_objetos.put("Bloquea_portero",new StateBloqueaPort(equip));
                casos_objetos.put("Bloquea_delantero",new StateBloqueaDel(equip));
                casos_objetos.put("Bloquea_Jug_Con_Pel",new StateBloqJugPel(equip));
                casos_objetos.put("BandaIzq", new StateBandaIzq(equip));
                casos_objetos.put("BandaDer",new StateBandaDer(equip));
                casos_objetos.put("APorPelota", new StateAPorPelota(equip));
                //Posteriormente guardaremos los roles con un address numerico,
                //lo que nos facilitara la comprovacion de condiciones, esto lo 
                //veremos mas adelante
                roles = new Hashtable();
                roles.put("esperando",new Integer(1));
                roles.put("Lat_Izq",new Integer(2));
                roles.put("Lat_Der",new Integer(3));
                roles.put("portero",new Integer(4));
                roles.put("defensa_central", new Integer(5));
                roles.put("Bloquea_portero", new Integer(6));
                roles.put("Bloquea_delantero",new Integer(7));
                roles.put("medio", new Integer(8));
                roles.put("extremo_dcho",new Integer(9));
                roles.put("extremo_izq",new Integer(10));
                roles.put("Bloquea_Jug_Con_Pel", new Integer(11));
                roles.put("delantero", new Integer(12));
                roles.put("Despeja_Portero", new Integer(13));
                roles.put("HaciaPort", new Integer(14));

           
                
                //Tiempo actual
                curr_time = abstract_robot.getTime();

                //Guian todos los jugadores tanto del equipo como del adversarios en sus
                //posiciones relativas
                ego_teammates  = abstract_robot.getTeammates(-1);
                ego_opponents  = abstract_robot.getOpponents(-1);

                //Obtiene en todo momento la posicion del jugador actual
                me = abstract_robot.getPosition(curr_time); 
                
                
                // ego_ball is relative to the robot; adding me gives the field position in ball.
                // The same pattern is used for both goals below. Vec2.add changes the vector it is
                // called on, which is why a copy is made first.
                ego_ball = abstract_robot.getBall(curr_time); //Posicion en relativo de la pelota
                
                //Posicion en ABSOLUTO de la pelota (sumamos la posicion del robot)
                ball = new Vec2(ego_ball.x,ego_ball.y);
                ball.add(me);
                
                ego_ourgoal=abstract_robot.getOurGoal(curr_time); //Posicion relativa de la porteria propia
                         
                //Posicion en ABSOLUTO de la porteria propia (sumamos la posicion del robot)
                ourgoal = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
                ourgoal.add(me);

                ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time); //Posicion del arco adversario

                //Posicion en ABSOLUTO de la porteria del adversario (sumamos la posicion del robot)
                theirgoal = new Vec2(ego_theirgoal.x,ego_theirgoal.y);
                theirgoal.add(me);
                               
                // The cases are taken from the team on every step, so a state built before
                // Configure finished still sees the loaded table.
                tabla_casos = equip.tabla_casos;
        }
    
        //Condiciones para que el jugador lleve la PELOTA
        //Cierto si tiene la pelota
        //Metodo con todas las condiciones que se tienen que cumplir para
        //cumplir la premisa de q el jugador tiene la pelota
        boolean i_have_the_ball(){
            
            // Having the ball means being within contact distance and on the attacking side of it.
            if (!robot_close_to_ball(me))
                return false;
            if (!i_am_behind_ball())
                return false;
            
            //En cualquier otro caso devuelve true
            return true;
        }
        //Metodo para saber si el jugador esta tras el BALON
        boolean i_am_behind_ball(){  
            
            //Si el jugador es del equipo de este lado del campo
            if (i_am_on_east_team()) 
            {
                //Pero la posicion de la pelota es en relacion al jugador por detras
            	if (ball.x >= me.x)
                {
                    return false;  
                }
            }
            else
        	{
            	//Pero la pelota es del otro equipo y la posicion de la pelota esta por detras del jugador
            	if (ball.x <= me.x)
                {
                    return false; 
                }
        	}
        
            //Calculo del OTRO poste de la porteria en ABSOLUTO
            Vec2 top = top_goalpost();
            Vec2 bottom = bottom_goalpost();
            top.sub(me); //Se normaliza
            bottom.sub(me);//Se normaliza
            // Angle differences are wrapped into [-pi, pi] so a gap crossing the +-pi seam is not
            // read as almost a full turn.
            double rel_top = normalize_zero(top.t - ego_ball.t);
            double rel_bot = normalize_zero(bottom.t - ego_ball.t);
            
            //Devuelve true en el caso de que este entre top y bot
            return between(0, rel_top,rel_bot);
        }
    
        //Se comprueba si el robot esta colisionando con la pelota
        boolean robot_close_to_ball(Vec2 robot){
            Vec2 temp = new Vec2(robot.x,robot.y);
            temp.sub(ball); 
            // Contact distance is 0.06 + 0.01 + 0.05 = 0.12 between centres; anything farther is
            // not close.
            if (temp.r >  ROBOT_RADIUS + BALL_RADIUS + CLOSENESS) 
            {
                return false;
            }
            return true;
        }
         
        //Comprobamos si es jugador esta en el equipo del este
        boolean i_am_on_east_team(){
            return !i_am_on_west_team();
        }
        
        //Buscamos si el jugadores esta en el equipo del OESTE
        boolean i_am_on_west_team(){
            // The team side is read from the sign of our goal's absolute x; a goal at exactly x =
            // 0 counts as east.
            if (ourgoal.x < 0) {
                return true;
            }
            return false;
        }
        //Metodo que comprueba si a<max lim superi b y min c 
        //-->Interpretado como que es un punto del linea de posibilidades
        //  del movimiento del jugador
        boolean between(double a, double b, double c){
            // Order-free range test: a is inside whichever of b and c is larger and smaller, ends
            // included.
            if (a <=Math.max(b,c) && a >= Math.min(b,c)) {
                return true;
            }
            return false;
        }
        //Calcula el poste inferior de las porteria
        Vec2 bottom_goalpost(){
            // Posts are half of GOAL_WIDTH above and below the opposing goal centre: 0.21 each way
            // with the default 0.42.
            return new Vec2(theirgoal.x, theirgoal.y-GOAL_WIDTH/2);
        }
        //Calcula el poste superior de las porteria
        Vec2 top_goalpost(){
            return new Vec2(theirgoal.x, theirgoal.y+GOAL_WIDTH/2);
        }
        //Normalizar un angulo (espacio)
        double normalize_zero(double t){
            // Loops instead of one modulo, so inputs many turns away still end up in [-pi, pi].
            while (t >  Math.PI) {
                t -= 2*Math.PI;
            }
            while (t < -Math.PI) {
                t += 2*Math.PI;
            }
            return t;
        }
        
        //Calculo del enemigo mas retrasado
        Vec2 su_defensor(){
            // These opponent vectors are relative to the robot. Comparing their x values still
            // ranks them by field x, since all share the same offset. An empty array throws on
            // index 0.
            Vec2[] ego_opponents  = abstract_robot.getOpponents(-1); //Obtiene la posicion del Robot en RELATIVO
            
            Vec2 ult_def = new Vec2();
            Vec2 defensor = new Vec2();

            ult_def = ego_opponents[0];
            
            // East attacks toward smaller x, so the opponent with the smallest x is the deepest
            // one; the west side takes the largest.
            if (i_am_on_east_team()){
                for (int i=0;i<ego_opponents.length;i++)   
                {
                    if (ult_def.x > ego_opponents[i].x ) 
                    {
                        ult_def = ego_opponents[i];
                    }
                }
                defensor = ult_def;
                return defensor;
            }
            else if (i_am_on_west_team()) 
            {
            	for (int i=0;i<ego_opponents.length;i++) 
                {
                    if (ult_def.x < ego_opponents[i].x ) 
                    {
                        ult_def = ego_opponents[i];
                    }
                }
                defensor = ult_def;
                return defensor;
            }
            
            // Only reached if neither side test holds, which cannot happen since east is defined
            // as not west.
            return defensor;
        }

        //Calcular el delantero enemigo
        Vec2 su_delantero(){
            Vec2 ult_def = new Vec2();
            ult_def = ego_opponents[0];
                    
            // Both branches keep the largest x, so the side makes no difference here.
            for (int i=1;i<ego_opponents.length;i++) 
            {
                 if (i_am_on_west_team()) 
                 {
                    if (ult_def.x < ego_opponents[i].x ) 
                    {
                        ult_def = ego_opponents[i];
                    }
                 }
                 else 
                     if (i_am_on_east_team()) 
                     {
                         if (ult_def.x < ego_opponents[i].x ) 
                         {
                             ult_def = ego_opponents[i];
                         }
                     }
            }                    
            return ult_def;
        }
        
        //Comprueba si estamos volviendo detras del BALON
        double toward_behind_ball(){

            // The target point sits ROBOT_RADIUS + FUDGE = 0.08 beyond the ball on the side away
            // from the goal being attacked.
            double FUDGE=0.02;                    //Retraso de la pelota por colision
            Vec2 result;
                    
            //Calcular si estamos en el EQUIPO DEL ESTE & en base a eso calculamos la distancia de esa posicion
            if (i_am_on_east_team()) 
            {
                result =  new Vec2(ball.x+(ROBOT_RADIUS+FUDGE),ball.y);

            }
            else
            {
                result = new Vec2(ball.x-(ROBOT_RADIUS+FUDGE),ball.y);
            }
                    
            //Obtenemos el vector con origen en el jugador y final en el balon
            result.sub(me);
        
            
            // When already touching the ball from the wrong side, the heading is turned 60 degrees
            // so the robot goes around the ball instead of pushing it toward its own goal.
            if (robot_close_to_ball(me) && !i_have_the_ball()){
                            
                // The turn direction flips with both the field half and the team side, so the
                // detour always goes around the ball toward the centre line.
                if (i_am_in_top_half_of_field() != i_am_on_east_team())
                    return result.t+Math.PI/3;
                else
                    return result.t-Math.PI/3;
            }
            else
                return result.t;
        }
        
        //Confirmamos si el jugador esta en la mitad superior del campo.
        boolean i_am_in_top_half_of_field(){
            // The split is at y = 0.1, not 0, so a robot just above the centre still counts as the
            // lower half.
            if(me.y>0.1)
                return true;
            return false;
        }
    } 

    //Implementacion de los ESTADOS 
    
    //Clase que implementa el estado de PORTERO del equipo
    class StatePortero extends State {
    	/**
    	 * me is still the empty Vec2 when the constructor runs, so this always stores the origin.
    	 */
    	Vec2 pos_ant = new Vec2();
        //Constructor de la clase StatePortero    	
        StatePortero(miniTeamCF equipo){
        	super();
            setRol("portero");
            equip = equipo;
            //Nos guardamos su posicion
            pos_ant.setx(me.x);
            pos_ant.sety(me.y);
        }
        //Accion del estado portero
        void takeStep(SocSmall abstract_robot){
            
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
            abstract_robot.setSpeed(curr_time, 1.0);
   
            //Se calcula a donde debe de apuntar el portero
            //Asignamos la x del portero
            Vec2 aux = new Vec2();
            // The keeper aims at a point level with its own goal in x and level with the ball in
            // y, so it shifts along the goal line to cover the ball.
            aux.setx(ego_ourgoal.x);
            aux.sety(ego_ball.y);
            
            //Comprobacion de que la posicion sea aceptable
            if (Math.abs(me.y) > 0.25){
            	aux.sety(ego_ourgoal.y);
            }
            //Marcamos hacia la pelota para realizar la parada
            abstract_robot.setSteerHeading(curr_time,aux.t);
                   
        }
    } 

    //Clase que implementa el estado de DEFENSA del equipo
    class StateDefensa extends State {
    	//Constructor de la clase StateDefensa
        StateDefensa(miniTeamCF equipo){ 
        	super();
            setRol("defensa_central");
            equip = equipo;
        }
        //Accion del estado DEFENSA
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
                    //El defensa se va a colocar tras la pelota
                    double aux = toward_behind_ball();
                    abstract_robot.setSteerHeading(curr_time,aux);
                    
                    Vec2 dir = new Vec2();
                    dir.setx(ego_ourgoal.x);
                    dir.sety(ego_ourgoal.y);
                        
                        
              //El defensa pasa al estado de PERSECUCION de la PELOTA
              equip.rol_ant = "defensa_central";
              // A chase state is set each step and then replaced by a case-based role if one
              // matched, so the case result takes priority.
              equip.estadoSiguiente = new StateAPorPelota(equip);
              
              
              String rolSigCaso="";
      	    try 
      	     {
      	        rolSigCaso = rolNuevo();
      	     } catch (IOException e)
				{
					e.printStackTrace();
				}
      	          	     

      	     //Comprovamos que ha cambiado de Rol
      	     if (!rolSigCaso.equals("")) 
      	     {
      	        equip.rol_ant = "defensa_central";
      	        // If the chosen role is not a key of casos_objetos, for example esperando, this
      	        // sets null and the next TakeStep throws.
      	        equip.estadoSiguiente = (State) casos_objetos.get(rolSigCaso);

      	     }                  
        }
    }

    //Clase que implementa el estado de ID al a PORTERIA CONTRARIA
    class StateHaciaPort extends State{
        //Constructor de la clase StateHaciaPort
        StateHaciaPort(miniTeamCF equipo){ 
        	super();
            setRol("HaciaPort");
            equip = equipo;    
            }
        //Accion del estado HaciaPort
        void takeStep(SocSmall abstract_robot){
           
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
           //El jugador se dirige hacia la porteria contraria
           Vec2 port = new Vec2();
           port.setx(ego_theirgoal.x);
           // Aims 0.1 above the centre of the opposing goal.
           port.sety(ego_theirgoal.y+0.1);
                    
           //Giro automatico
           abstract_robot.setSteerHeading(curr_time,port.t);
                  
           //Si no tiene la pelota pasamos al estado de DEFENSA (i have the ball)
           if (!i_have_the_ball()) 
           {
               // Losing the ball sends the robot back to defending.
               equip.estadoSiguiente = new StateDefensa(equip);
           }                        
        }    
    }

    //Clase que implementa el estado para atacante IZQUIERDA del miniTeam
    class StateLatIzq extends State{
        //Constructor de la clase StateLatIzq
        StateLatIzq(miniTeamCF equipo){
        	super();
        	setRol("Lat_Izq");
        	equip = equipo;   
            }
        //Accion
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
            Vec2 dir = new Vec2();
            
            //Analizamos si la pelota esta por encima de 0.6
            if (ego_ball.y> 0.6) 
            	{
                    
            		//El lateral se situara al lado de la pelota
                    if (i_am_on_west_team()) 
                    {
                    	dir.setx(ego_ball.x);
                    	dir.sety(ego_ball.y+0.5);
                        //Con esta posicion nos moveremos a la posicion acordada
                    }
                    else	
                    {
                        dir.setx(ego_ball.x);
                        dir.sety(ego_ball.y-0.5);
                        //Con esta posicion nos moveremos a la posicion acordada
                    }
                    //Marcha de la curva que ejecuta el robot para colocarse
                    abstract_robot.setSteerHeading(curr_time,dir.t);
                }
                    
                //Si el lateral esta dentro de la franja central
                if (Math.abs(me.y) <0.6)
                {
                	//El lateral se situara al lado de la pelota
                    if (i_am_on_west_team()) 
                    {
                    	dir.setx(ego_ball.x);
                        dir.sety(ego_ball.y+0.5);
                        //Con esta posicion nos moveremos a la posicion acordada
                    }
                    else	
                    {
                    	dir.setx(ego_ball.x);
                        dir.sety(ego_ball.y-0.5);
                        //Con esta posicion nos moveremos a la posicion acordada
                    }
                    //Marcha de la curva que ejecuta el robot para colocarse
                    abstract_robot.setSteerHeading(curr_time,dir.t);
                }
                else
                {
                	//Guardamos LAT_IZQ como rol anterior y vamos tras la pelota
                	equip.rol_ant = "Lat_Izq";                     
                    double aux = toward_behind_ball();
                    abstract_robot.setSteerHeading(curr_time,aux);
                }
                
                String rolSigCaso="";
            	try 
            	{
            		rolSigCaso = rolNuevo();
            	} catch (IOException e)
            	{
            		e.printStackTrace();
            	}        	
            	
            //Comprovamos que ha cambiado de Rol
            if (!rolSigCaso.equals("")) 
            {
                equip.rol_ant = "Lat_Izq";
                equip.estadoSiguiente = (State) casos_objetos.get(rolSigCaso);
            } 
        }
    }

    //Clase que implementa el estado para atacante DERECHA del miniTeam
    class StateBandaDer extends State{ 
               
        //Constructor de la clase StateBandaDer
        StateBandaDer(miniTeamCF equipo){
            super();
            setRol("BandaDer");
            //Definir el equipo
            equip = equipo;   
        }
        //Accion del estado de la BANDA DERECHA
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
               
            Vec2 dir = new Vec2();
                    
            //Si el jugador esta en la banda
            if (Math.abs(me.y) > 0.6) 
            {
                equip.rol_ant = "BandaDer";
                equip.estadoSiguiente = new StateLatDer(equip);
            }
            else
            {
            	//Vemos el equipo
            	if (i_am_on_west_team()) 
                {
                	dir.setx(ego_ball.x);
                	dir.sety(ego_ball.y-0.5);
                }
	            else
	            {
	            	dir.setx(ego_ball.x);
	                dir.sety(ego_ball.y+0.5);
	            }
            	abstract_robot.setSteerHeading(curr_time,dir.t);
            }               
        }
    }
            
            
    //Clase que implementa el estado para atacante IZQUIERDA del miniTeam
    class StateBandaIzq extends State{
    	//Constructor de la clase StateBandaIzq
        StateBandaIzq(miniTeamCF equipo){ 
        	super();
            setRol("BandaIzq");
            //instanciar el equpo
            equip = equipo;
            }
        //Definimos la accion de la clase StateBandaIzq
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
            Vec2 dir = new Vec2();
                    
            // Inside the band the winger keeps 0.5 off the ball in y, with the sign set by the
            // team side. Outside it, it hands over to the left side-back.
            if (Math.abs(me.y) < 0.6)
            {
            	if (i_am_on_west_team()) 
            	{
            		dir.setx(ego_ball.x);
            		dir.sety(ego_ball.y+0.5);
            	}
            	else	{
            		dir.setx(ego_ball.x);
            		dir.sety(ego_ball.y-0.5);
            	}
                
                abstract_robot.setSteerHeading(curr_time,dir.t);
            }
            else
            {
            	//En la banda pasa al estado de LAT_IZQ
            	equip.rol_ant = "BandaIzq";
            	equip.estadoSiguiente = new StateLatIzq(equip);    
            }      
        }    
    }

    //Clase que implementa el estado para atacante DERECHA del miniTeam
    class StateLatDer extends State{
    	//Constructor de la clase StateLatDer
        StateLatDer(miniTeamCF equipo){
        	super();
            setRol("Lat_Der");
            equip = equipo;
           }
        //Accion del estado LatDer
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
            abstract_robot.setSpeed(curr_time, 1.0);
                    
            Vec2 dir = new Vec2();
                    
            // As with StateLatIzq, the first heading is overwritten whenever the second block runs
            // in the same step.
            if (!(Math.abs(ego_ball.y) < 0.6))
            {
             	if (i_am_on_west_team()) 
                {
                    dir.setx(ego_ball.x);
                    dir.sety(ego_ball.y-0.5);
                }
                else	
                {
                	dir.setx(ego_ball.x);
                    dir.sety(ego_ball.y+0.5);
                }
                abstract_robot.setSteerHeading(curr_time,dir.t);
              }
            //El jugador seguira buscando su posicion
            if (!(Math.abs(me.y) > 0.6))
            {
             	if (i_am_on_west_team()) 
                {
                    dir.setx(ego_ball.x);
                    dir.sety(ego_ball.y-0.5);
                }
                else	
                {
                    dir.setx(ego_ball.x);
                    dir.sety(ego_ball.y+0.5);
                }
                abstract_robot.setSteerHeading(curr_time,dir.t);
              }
            else
            {
            	//Guardamos LAT_DER como rol anterior
            	//El jugador se mueve hacia la pelota
            	equip.rol_ant = "Lat_Der";
                double aux = toward_behind_ball();
                abstract_robot.setSteerHeading(curr_time,aux);
            }
            
            String rolSigCaso="";
            try 
            {
            	rolSigCaso = rolNuevo();
            } catch (IOException e)
            {
                e.printStackTrace();
            } 
            	
            //Comprovamos que ha cambiado de Rol
            if (!rolSigCaso.equals("")) 
            {
                equip.rol_ant = "Lat_Der";
                equip.estadoSiguiente = (State) casos_objetos.get(rolSigCaso);
            }
        }    
    }

    //Clase que implementa el estado para BLOQUEAR al otro portero miniTeam
    class StateBloqueaPort extends State{
        //Constructor de la clase StateBloqueaPort
        StateBloqueaPort(miniTeamCF equipo){
        	super();
            setRol("Bloquea_portero");
            equip= equipo;   
            }
        //Definimos la accion del estado StateBloqueaPort
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                   //Obtenemos el jugador mas retrasado del equipo rival
                    Vec2 ult_def = su_defensor();
                    //Y nos vamos a bloquear por debajo al portero
                    abstract_robot.setSteerHeading(curr_time,ult_def.t);
        
        }    
    }

    //Clase que implementa el estado para BLOQUEAR al otro delantero del miniTeam
    class StateBloqueaDel extends State{
        //Constructor de la clase StateBloqueaDel
        StateBloqueaDel(miniTeamCF equipo){ 
        	super();
            setRol("Bloquea_delantero");
            equip = equipo;   
            }
        //Accion para el estado StateBloqueaDel
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
            long curr_time = abstract_robot.getTime();
            abstract_robot.setSpeed(curr_time, 1.0);
            //Nos creamos un array de vec2 con los adversarios del robot actual
            Vec2[] suequipo = abstract_robot.getOpponents(-1);
                    
            Vec2 ult_def = new Vec2();
            // Every opponent is read, and this always picks the one with smallest field x
            // whatever the team side.
            ult_def = suequipo[0];
                    
            //Obtenemos el defensa que creemos mas correspondiente
            for (int i=1;i<suequipo.length;i++) 
            {
                if (ult_def.x > suequipo[i].x ) 
                {
                    ult_def = suequipo[i];
                }
            }
            //Nos marchamos a bloquearlo
            abstract_robot.setSteerHeading(curr_time,ult_def.t);
        }                 
    }

    //Clase que implementa el estado para BLOQUEAR este jugador con la pelota del miniTeam
    class StateBloqJugPel extends State{
        //Constructor de la clase StateBloqJugPel
        StateBloqJugPel(miniTeamCF equipo){
        	super();
            setRol("Bloquea_Jug_Con_Pel");
            equip= equipo;   
            }
        //Definimos el metodo takeStep para el estado StateBloqJugPel
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
            Vec2[] suequipo = abstract_robot.getOpponents(-1);
               
             Vec2 su_jug = new Vec2();    
                    
             //Obtenemos los delanteros del equipo rival
             for (int i=2;i<=2;i++) 
             {
                 if ( robot_close_to_ball(new Vec2(suequipo[i].x + me.x, suequipo[i].y + me.y))) 
                 {
                     su_jug = suequipo[i];
                     abstract_robot.setSteerHeading(curr_time,su_jug.t);
                   }
            }                 
        }    
    }

    //Clase que implementa el estado de CORRER a por la pelota
    class StateAPorPelota extends State{
        //Constructor de la clase StateAPorPelota
        StateAPorPelota(miniTeamCF equipo){ 
        	super();
            setRol("APorPelota");
            equip = equipo;
       }
        //Definimos el metodo takeStep para la clase StateAPorPelota
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
        	abstract_robot.setSpeed(curr_time, 1.0);
                    
            double aux = toward_behind_ball();
            abstract_robot.setSteerHeading(curr_time,aux);
            //Sacamos el rol anterior en formato numerico para realizar la comprovacion
            Integer rolant = (Integer)roles.get(equip.rol_ant);
                    
            if (rolant != null) 
            {
                // Unboxing in the switch needs the null check above, since an unknown rol_ant
                // gives null.
                switch (rolant) 
                {
                		case 2:
                			if (Math.abs(me.y) < 0.5){
                				equip.estadoSiguiente = new StateBandaIzq(equip);
                			}
                			break;
                		case 3:	
                			if (Math.abs(me.y) < 0.5){
                				equip.estadoSiguiente = new StateBandaDer(equip);
                                
                			}
                			break;
                		case 5:
                			
                			// This mixes the ball angle in the absolute frame with a relative goal
                			// angle, so it is a loose test; the check below runs afterwards and
                			// overrides it when the robot is out wide.
                			if (i_am_behind_ball() && i_have_the_ball() && between(ball.t,me.t,ego_theirgoal.t)) 
                			{
                				equip.estadoSiguiente = new StateHaciaPort(equip);
                			}
                			
                			if (Math.abs(me.y) > 0.6)
                			{
                				equip.estadoSiguiente = new StateDefensa(equip);
                			}
                			
                			break;
			            }
                   }
              }  
       } 


    //Clase que implementa el estado de DESPEJAR el jugador con la pelota
    class StateDespejaPortero extends State{
        //Constructor de la clase StateDespejaPortero
        StateDespejaPortero(miniTeamCF equipo){ 
        	super();
            setRol("Despeja_Portero");
            equip = equipo;
       }
        //Definimos el metodo takeStep para el estado StateDespejaPortero
        void takeStep(SocSmall abstract_robot){
        	//Al igual que en el metodo takeStep principal nos creamos los objetos
        	setInstanceVars();
            long curr_time = abstract_robot.getTime();
            //Consultamos la posicion del balon en relativo
            abstract_robot.getBall(curr_time);
            abstract_robot.getBall(curr_time);
            abstract_robot.setSpeed(curr_time, 1.0);
            
            //Siguiente direccion de forma segura
            double dir = toward_behind_ball();
            
            //Nos marchamos hacia ese punto despejando el balon
            abstract_robot.setSteerHeading(curr_time,dir);
            //Si estamos en el cuadrante 0 o 1 volvemos al estado de portero
            if (abstract_robot.getPosition(curr_time).quadrant()==0 || abstract_robot.getPosition(curr_time).quadrant()==1)
                {
                StatePortero nuevo_estado = new StatePortero(equip);
                equip.estadoSiguiente = nuevo_estado;
                }
            }    
       }
}
