package t070802;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class TiquiCasos extends ControlSystemSS {

	private  long 			curr_time;					// Una copia del tiempo actual del juego
	private  static final double 	UMBRAL_TIENE_PELOTA = 0.1;	 /**  Mientras la pelota este cerca de nuestro robot,
	                                                               posee la pelota aunque el Sensor no lo indique  */
	private  static final double    CLOSE_TO_SPOT       = 0.01;

        private  long      mynum;

        private  Vec2      ball;
        private  Vec2      posicion;
        private  Vec2      ourgoal;
        private  Vec2      theirgoal;
        private  Vec2[]    teammates;
        private  Vec2[]    opponents;         

        public  TiquiCasos () 
        {
          this.roles= new int[]{0,1,2,3,4};
          this.numPasos=300; //Numero de ciclos entre reasignaciones de roles
          this.ROBOT_RADIUS= 0.06;
          this.GOAL_WIDTH=   0.42;
        }
	
	    // Indica si la base de casos aun no se ha guardado en disco
	private boolean baseSinGuardar = true; 
	    
	private Vec2      closest_team;
	private Vec2      closest_opp;
	private Vec2      closest_to_ball;
        private Vec2      rival_cercano_balon;
	private Vec2      move;
	private boolean   kickit=false;
	private int       contPasos;       
                    
	private Vector 	baseCasos; // para almacenar los casos
            
        private int[]  consulta; 
        private static int[]  roles;
        private final  int numPasos;
        private static int SIDE;
        private static final Vec2 ME = new Vec2(0.0,0.0);
        private final  double ROBOT_RADIUS;
        private final  double GOAL_WIDTH;

        /** Llamado inicialmente al crear el comportamiento
         *
         */
	public void Configure()
	{
		curr_time= abstract_robot.getTime();
            this.consulta= new int[6];
            this.mynum= abstract_robot.getPlayerNumber(this.curr_time);
            
                    // Solo Jugador 0: Inicializa el sistema
                    
            if (this.mynum==0)
            {
                boolean existeArchivo;
                // Starting two steps short of numPasos means the first role decision comes after
                // two steps instead of a full period of 300.
                this.contPasos=numPasos-2; //Para que tome una decisin rapida de roles al empezar
		this.distanciaPelotaPorteria=distancia(abstract_robot.getBall(curr_time),abstract_robot.getOpponentsGoal(curr_time));
		Vec2   spos= tRelativaToAbsoluta(abstract_robot.getOurGoal(curr_time));
                // The goal's x in absolute coordinates is half the field width, so with our goal
                // at x=-1.37 anchoCampo becomes 2.74.
                this.anchoCampo=Math.abs(spos.x*2);
                    
                    //LECTURA DE ARCHIVO CON EL HISTORIAL DE CASOS
                              
                FileInputStream fileIn = null;
                existeArchivo= true;
                  
                try {
                    // Only player 0 reads the case base, so every other robot leaves baseCasos
                    // null and must never reach the CBR methods; takeStep and trialEnd both check
                    // mynum==0 first.
                    fileIn = new FileInputStream(new File(this.getClass().getResource("tiquicasos.txt").getPath())); 
                          
                }
                catch(Exception fnfe) {
                    System.out.println("Archivo de casos no encontrado. Creando base vacna.");
                    existeArchivo= false;
                    this.baseCasos= new Vector();
                }
                  
                if (existeArchivo) {
                    ObjectInputStream entrada= null; 
                    try {
                        entrada= new ObjectInputStream(fileIn);
                        // Each case is a Vector of Integers: indices 0-5 hold the stacked query
                        // counts, 6-9 the roles of players 1-4, and 10 the score; a temporary
                        // similarity is appended at 11 only while ranking.
                        this.baseCasos= (Vector) entrada.readObject();
                        entrada.close();
                                // Volcado de contenido de base de casos
                        System.out.println("Leidos "+this.baseCasos.size()+" casos correctamente.");             
                        this.imprimeBaseCasos();
                    }
                    catch(Exception e) {
                        System.out.println("TiquiCasos: error en lectura de archivo base de casos.");
                        this.baseCasos= new Vector();
                        }
                    }
                
            }
            
            // Pone el lado del campo
            if (( abstract_robot.getOurGoal(curr_time)).x < 0)
                {this.SIDE= -1;}
            else
                {this.SIDE= 1;}
            
            this.move= new Vec2(0,0);
	}   
        
        private void imprimeBaseCasos()
        // Volcado de contenido de base de casos
        {
            for (int i=0; i< this.baseCasos.size(); i++) {
                Vector caso= (Vector) this.baseCasos.elementAt(i);
                System.out.print("Caso "+i+": ");
                int j;
                for (j=0; j<11; j++)
                    System.out.print(((Integer)caso.elementAt(j)).intValue()+" ");
                // This trims each case back to 11 elements, so a leftover similarity at index 11
                // can never be saved; it runs before the save in trialEnd.
                while (j < caso.size()) {
                    caso.removeElementAt(j++);
                }
                System.out.println();                        
            }                
        }
        
        /**
         *  Dada la coordenada x en coords. absolutas entre -anchoTerreno/2
         *    y anchoTerreno/2, devuelve el tercio (0, 1, 2)
         */
        private int tercio(double x1)
        {
            double x= x1;
            // On the SIDE -1 team this shifts x from [-w/2, w/2] to [0, w]. On the other side it
            // computes w/2-x, which maps [-w/2, w/2] to [w, 0], so third 0 is always our own end.
            if (this.SIDE==-1) x= x+this.anchoCampo/2;
            else x= this.anchoCampo/2-x;
            if (x > 2.0*this.anchoCampo/3) return 2;
            if (x < this.anchoCampo/3) return 0;
            return 1;
        }

        private double distanciaPelotaPorteria;
        private double anchoCampo;

                
        /**
         *  Asigna aleatoriamente los 4 roles no portero.
         */
        private void asignaRolesAleatoriamente()
        {
               this.roles[0]= 0; // Rol para el portero
               for (int i=1; i< 5; i++)
               {
                   // Roles 1-4 are drawn independently, so two players can get the same role and a
                   // role can go unused.
                   this.roles[i]= (int) (Math.random() * 4)+1;
               }
        }
        
        /**
         *  Establece consulta: cuenta los jugadores
         *   de los 2 equipos que hay en cada tercio del campo
         */
        private void creaConsulta()
        {
            this.consulta= new int[6];
            // consulta apilada: 0->tercio 0 rival. 5-> tercio 2 colegas
            for (int i=0; i < 4; i++)
            {
               // consulta[0..2] count opponents per third and consulta[3..5] count our own team.
               // The teammate array has only four entries, so this robot is counted separately
               // from its absolute position.
               this.consulta[tercio(tRelativaToAbsoluta(this.opponents[i]).x)]++;
               this.consulta[tercio(tRelativaToAbsoluta(this.teammates[i]).x)+3]++;
            }
            this.consulta[tercio(tRelativaToAbsoluta(this.opponents[4]).x)]++;
            // getPosition is already absolute, so it skips tRelativaToAbsoluta.
            this.consulta[tercio(abstract_robot.getPosition(this.curr_time).x)+3]++;
        }
        
        /** Aplicar procedimientos de final de partido */
        public void trialEnd()
        { if (this.mynum==0 && this.baseSinGuardar) {
              this.baseSinGuardar=false;
              //  Ahora guardamos en archivo el estado de base de casos
              System.out.println("\n\nFIN DEL PARTIDO");
              this.imprimeBaseCasos();                 
              // getResource returns null when the file is absent, so this line throws before
              // createNewFile can run; saving only works if the file was already on the classpath.
              File f= new File(this.getClass().getResource("tiquicasos.txt").getPath());
              if (!f.exists()) {
                      try {
                            f.createNewFile();
                        } catch(Exception e) {System.out.println("TiquiCasos: Error creando el archivo para base de casos.");}      
              
                    }
              FileOutputStream fileOut= null;
              try {
                    fileOut= new FileOutputStream(f);
        
                    } catch(FileNotFoundException e) {System.out.println("TiquiCasos: Error al guardar archivo para base de casos."); }
              ObjectOutputStream salida= null; 
              try {
                    salida= new ObjectOutputStream(fileOut);
                    salida.writeObject(this.baseCasos);
                    salida.close();
                    System.out.println("Guardada base con "+this.baseCasos.size()+" casos correctamente.");
                        
                    }
              catch(Exception e) {System.out.println("TiquiCasos: Error al guardar archivo para base de casos."); }
            }
          }

        /**
         *       Calcula la similitud de una consulta contra un caso
         */
        private int calculaSimilitud(Vector caso)
        {
            int simil= 0;
            for (int i=0; i< 6; i++)
              simil= simil+ Math.abs(this.consulta[i]- ((Integer) caso.elementAt(i)).intValue());
            // Because the score is added, cases that were rewarded with negative modifiers rank
            // ahead of ones with the same count distance.
            return simil+ ((Integer) caso.elementAt(10)).intValue();
        }


        // Indices en baseCasos de los casos seleccionados
        private Vector numCasosSelec= new Vector();         
        
        /**
         * Asigna los roles del 1 al 4 a los otros 4 jugadores segun los
         * casos mas parecidos a la consulta.
         * Rellena variable roles con los nmeros de los roles.
         * @return true si ha encontrado los casos o false si no hay casos suficientes.
         */
        private boolean asignaRolesSegunConsulta()
        {
            // Five cases are needed because the vote below reads mejoresCasos elements 0-4.
            if (this.baseCasos.size() < 5) {
                return false;
            }
            Vector mejoresCasos= new Vector();
            // NOTA IMPORTANTE: numCasosSelec son objetos Integer
            numCasosSelec = new Vector();         
            int i; // usado en todo el mtodo
            for (i= 0; i< this.baseCasos.size(); i++) {
                Vector caso= (Vector) this.baseCasos.elementAt(i);
                int similitud= calculaSimilitud(caso);
                // The similarity is appended at index 11 for ranking. Every case must have it
                // removed again before returning, either below or on rejection, or the index-11
                // and index-10 logic would break.
                caso.addElement(new Integer(similitud));
                              //inserta el caso, ordenado por similitud, entre los 5 primeros de mejoresCasos
                int j;
                for (j= 0; j< 5 && j<mejoresCasos.size(); j++) {
                      // The strict > puts a tie after existing equal entries, so earlier cases win
                      // ties.
                      if (((Integer) ((Vector) mejoresCasos.elementAt(j)).elementAt(11)).intValue() > similitud )
                          break;
                }
                // Insertion is bounded to the first five positions, but the list itself can grow
                // past five; entries pushed beyond index 4 are only cleaned up by the loop after
                // the vote.
                if (j < 5) {
                    if (j== mejoresCasos.size()) {
                        numCasosSelec.addElement(new Integer(i));
                        mejoresCasos.addElement(caso);
                    }
                    else if (j > 0) {
                        numCasosSelec.add(j,new Integer(i));
                        mejoresCasos.add(j, caso); 
                    }
                    else {
                        numCasosSelec.add(0, new Integer(i));
                        mejoresCasos.add(0, caso);
                    }
                }
                else {
                    // The case was not placed, so its similarity is removed right away.
                    caso.removeElementAt(11);
                }                        
            }
               
            // posicRol[player][role] counts how often each of the five best cases gave that role
            // to players 1-4.
            int[][] posicRol= new int[4][5];
               
            for (i=0; i< 5; i++) {
                Vector caso= (Vector) mejoresCasos.elementAt(i);
                caso.removeElementAt(11); // quita el campo de similitud
                for (int j= 0; j< 4; j++)
                   posicRol[j][ ((Integer) caso.elementAt(j+6)).intValue()]++;
                   // roles de jugadores ajenos al portero guardados en el caso
                   // +6 pues los primeros 6 son referentes al tercio donde está cada jugador
            }
            // Entries pushed past index 4 still carry index 11 and must lose it, or later reads of
            // size and index 10 would be off.
            for (; i< mejoresCasos.size(); i++) // limpia el resto de casos que no se usan
                ((Vector) mejoresCasos.elementAt(i)).removeElementAt(11); // quita el campo de similitud
                                     
            // Vemos en la tabla generada anteriormente qué rol ha salido
            // e n cada jugador como más probable.
            this.roles[0]= 0; // Rol para el portero
            for (i= 0; i< 4; i++) {
                 // Strict > keeps the lowest role among equal vote counts.
                 int maxAparic= Integer.MIN_VALUE;
                 for (int j= 0; j< 5; j++)
                   if ( posicRol[i][j] > maxAparic ) {
                       maxAparic= posicRol[i][j];
                       this.roles[i+1]= j;
                   }
            }
            return true;
        }

		/**
		 * Modifica la prioridad de todos los casos recuperados (n primeros)
		 * sumndoles o restndoles una cantidad.
		 * @param modificador Factor de modificacin
		 */	
    private void modificaPuntuacionCasos(int modificador)
    {
         // numCasosSelec may hold more than five indices, but only the first five, which are the
         // best ranked, are scored. An empty list, after a random assignment, scores nothing.
         for (int i=0; i < 5 && i<this.numCasosSelec.size(); i++) {
             Vector caso= (Vector) this.baseCasos.elementAt(((Integer) this.numCasosSelec.elementAt(i)).intValue());
             int puntAnterior= ((Integer) caso.elementAt(10)).intValue();
             // The score is removed from index 10 and re-added at the end. This only stays at
             // index 10 because cases are trimmed to 11 elements first.
             caso.removeElementAt(10);
             caso.addElement(new Integer(puntAnterior + modificador));
          }  
    }

		/**
		 * Crea un caso nuevo con la informacin actual y lo
		 * introduce en la base de casos.
		 */	
    private void creaYAlmacenaCasoActual()
    {
        int i=0;
        Vector nuevoCaso= new Vector();
        for (i=0; i< 6; i++) nuevoCaso.addElement(new Integer(this.consulta[i]));
        for (i=1; i< 5; i++) nuevoCaso.addElement(new Integer(this.roles[i]));
        // The initial score is 0. Lower scores rank better, so each reward pushes the score down.
        nuevoCaso.addElement(new Integer(0)); // Puntuacion 0
        this.numCasosSelec= new Vector();
        // After a new case is stored, later scoring applies only to that new case, not to the
        // cases retrieved earlier.
        this.numCasosSelec.add(new Integer(this.baseCasos.size()));
        this.baseCasos.addElement(nuevoCaso);        
    }

        /**
         * Metodo que realiza la asignacin y modificacin de roles a partir de un
         * sistema de razonamiento basado en casos.
         */
        private void asignaRolesCBR()
        {
            // Si no hay casos suficientes se asignan los roles aleatoriamente
        this.creaConsulta();
        if (!this.asignaRolesSegunConsulta())           
        {
            this.asignaRolesAleatoriamente();
            this.numCasosSelec= new Vector();
        }
        // The ball-to-goal distance taken here is the baseline for judging progress at the next
        // periodic check.
        this.distanciaPelotaPorteria=distancia(abstract_robot.getBall(curr_time),abstract_robot.getOpponentsGoal(curr_time));
            
    }
	
	public int takeStep()
	{
     	this.update_env();
	int punt;
     	// Cada 300 iteraciones, o cuando se marca o encaja un gol, asignamos los roles de nuevo.
     	       
     	if (this.mynum==0)
          if ((punt=abstract_robot.getJustScored(this.curr_time)) !=0)
             { modificaPuntuacionCasos(-punt);
               contPasos= 0;
               asignaRolesCBR();
               // The new case is stored only after our own goal. It records the roles just chosen
               // by asignaRolesCBR, not the roles that led to the goal.
               if (punt==1 )
                {creaYAlmacenaCasoActual();}
   
             }
          else if (++this.contPasos== this.numPasos)  // numPasos es el n de ciclos paso
               {
                contPasos= 0;
		if (distancia(abstract_robot.getBall(curr_time),abstract_robot.getOpponentsGoal(curr_time))< distanciaPelotaPorteria)
                  { modificaPuntuacionCasos (-1);
                    creaYAlmacenaCasoActual();   // La pelota se ha acercado a la porteria rival: mejora los casos y almacena el actual
                  }
                else
                  { modificaPuntuacionCasos(1);}
                asignaRolesCBR();
               }
           
        // Cada jugador juega segun el rol asignado
        switch (this.roles[(int) this.mynum]) {
            case 0: juegaPortero(); break;
            case 1: juegaDefensa();break;
            case 2: juegaTapon();break;
            case 3: juegaMedioOfensivo(); break;
            case 4: juegaMedioCentro(); break;
        }
    
	abstract_robot.setSteerHeading(curr_time, move.t);


	if (kickit && abstract_robot.canKick(curr_time))
		abstract_robot.kick(curr_time);
	return 0;
	}   
	
	private void juegaPortero()
	{
	Vec2 EnemigoMasCercano= new Vec2(0,0);
	Vec2 centro= new Vec2(0,0);
	
	// Within six robot radii of the ball, the goalie goes to the ball and only drives it when it
	// is closest on both checks.
	if (ball.r < ROBOT_RADIUS*6)
		{ 	move=ball;
			if (yoSoyMasCercanoPelota() && ClosestTo(ME,ball))
			{ drive_ball(); 
                        abstract_robot.setSpeed(curr_time,1); 
                        }
                        else abstract_robot.setDisplayString("PelotaCerca"); 
			abstract_robot.setSpeed(curr_time,1);
		}
		
	else
 		{
 			EnemigoMasCercano= closest_to(ourgoal, opponents);
 			centro= abstract_robot.getPosition(curr_time);
 	
			centro.t = centro.t-Math.PI/2;
			
			if (EnemigoMasCercano.r < ROBOT_RADIUS*3)
					{
					move = EnemigoMasCercano;
					if (centro.t < move.t)
						move.t = move.t - Math.PI/2; 
					else
						move.t = move.t + Math.PI/2;
					// If the absolute position has not changed since the last step, the dodge is
					// assumed to be blocked, so the heading is turned by pi.
					if (posicion != null && posicion.x == abstract_robot.getPosition(curr_time).x && posicion.y == abstract_robot.getPosition(curr_time).y)
					{	move.t= move.t + Math.PI;
						abstract_robot.setDisplayString("SigoIgual");
					}
					else abstract_robot.setDisplayString("Huyendo");
					posicion= abstract_robot.getPosition(curr_time);
		
					abstract_robot.setSpeed(curr_time,1);
					}
			else if ( (ourgoal.r ) >= (ROBOT_RADIUS*2))
				{	
					move = ourgoal;
					abstract_robot.setDisplayString("VuelvePorteria"); 
					avoidcollision (true);
					abstract_robot.setSpeed(curr_time, 1.0);
				}
			else
				{
					move = ball;
					abstract_robot.setSpeed(curr_time,0.0);
					abstract_robot.setDisplayString("Esperando"); 
				}
		}
	}


	private void bloqueaRival(Vec2 referencia)
	{
	move = closest_to(referencia,opponents);

	// This stops 1.25 robot radii short of the opponent instead of driving into it. Note that move
	// aliases an element of the opponents array, so that element is changed too.
	move.r -= 1.25*ROBOT_RADIUS;
	if ((move.r) < 0.2)
		abstract_robot.setDisplayString("EnBloqueo");
	else
	{ 	avoidcollision(true);
		abstract_robot.setDisplayString("CaminoBloqueo");
	}	
	abstract_robot.setSpeed(curr_time,1.0);
	}

	private void juegaMedioOfensivo()
	{
		if ((yoSoyMasCercanoPelota()) && ClosestTo(ME,ball))
		{ drive_ball(); abstract_robot.setSpeed(curr_time,1.0);}
		else if (compCercano()==false)
		{
			move = ball;
			avoidcollision(false);
			abstract_robot.setDisplayString("IntentandoRobar");
                abstract_robot.setSpeed(curr_time, 1.0);
		}
		else
		 {
            	        bloqueaRival(closest_to_ball);
                 } 
	}

	private void juegaMedioCentro()
	{
		Vec2 centro = new Vec2(0.10*SIDE,0.02);
		Vec2 EnemigoMasCercano= closest_to(ME,opponents);
	
		// posicion must have been set by update_env this step; centro is an absolute point near
		// midfield on our side.
		if (distancia(posicion,centro) > ROBOT_RADIUS && !yoSoyMasCercanoPelota())
		{	
			move   =  easeToAbsoluteSpot(centro,faceTheirGoal()) ;
			avoidcollision(true);
			abstract_robot.setDisplayString( "VolviendoAlCentro" ) ;
			abstract_robot.setSpeed(curr_time,1.0);
		}
    		else if (tengoPelota())
		{
			drive_ball();
			abstract_robot.setSpeed(curr_time,1.0);
		}
		else if (yoSoyMasCercanoPelota())
			{

				if (behind_point(ball, theirgoal))
					move = ball;
				else
					get_behind(ball, theirgoal);
        	       	abstract_robot.setDisplayString( "IntentandoRobar" ) ;
			abstract_robot.setSpeed(curr_time,1.0);
		}
		else if (EnemigoMasCercano.r < ROBOT_RADIUS*3 )
			{ 
                     	move = new Vec2(-EnemigoMasCercano.x, -EnemigoMasCercano.y);
                     	avoidcollision(true);
        	       	abstract_robot.setDisplayString( "EvitandoBloqueo" ) ;
				posicion= abstract_robot.getPosition(curr_time);
				abstract_robot.setSpeed(curr_time,1.0);
			}
			else        
			{ 	move   = theirgoal ;
		        	abstract_robot.setDisplayString( "Esperando" ) ;
                        	abstract_robot.setSpeed(curr_time, 0.0);
			}
	}


	private void juegaDefensa()
	{ 
		Vec2 area = new Vec2(1*SIDE,0);
		Vec2 EnemigoMasCercano= closest_to(ME,opponents);
				
		if (distancia(posicion,area) > ROBOT_RADIUS*6 && !yoSoyMasCercanoPelota())
		{	move   =  easeToAbsoluteSpot(area,faceTheirGoal()) ;
			avoidcollision(true);
			abstract_robot.setDisplayString(  "VolviendoADefensa" ) ;
			abstract_robot.setSpeed(curr_time,1.0);
		}
       	else if ((yoSoyMasCercanoPelota()) && ClosestTo(ME,ball))
				drive_ball();
		else if ( EnemigoMasCercano.r < ROBOT_RADIUS*3 && EnemigoMasCercano.r != rival_cercano_balon.r)
			{ 
				move = new Vec2(-EnemigoMasCercano.x, -EnemigoMasCercano.y);
				avoidcollision(false);
               		abstract_robot.setDisplayString(  "EvitandoBloqueo" ) ;
				abstract_robot.setSpeed(curr_time,1.0);
			}
			else if (EnNuestroCampo(ball))
			{
				if (behind_point(ball, theirgoal))
					move = ball;
               				else
						get_behind(ball, theirgoal);
				abstract_robot.setSpeed(curr_time,1.0);
				abstract_robot.setDisplayString(  "Defendiendo" ) ;
			}
			else
			{
				move = ball;
				abstract_robot.setDisplayString( "Esperando" ) ;
				abstract_robot.setSpeed(curr_time, 0.0);
			}
	}



	private void juegaTapon()
	{	Vec2 backup = new Vec2(0,0);
		if (yoSoyMasCercanoPelota())
		{ 	drive_ball();
                	abstract_robot.setSpeed(curr_time,1.0);
                }
		else if (EnNuestroCampo(ball) == false)
		{
			// backup copies the teammate nearest the ball and is shifted five radii along x toward
			// our side, using the sign of SIDE.
			backup.sett(closest_to_ball.t);
			backup.setr(closest_to_ball.r);
			backup.setx(backup.x+ROBOT_RADIUS*5*SIDE);
				
			get_behind(backup, theirgoal);
			avoidcollision(false);
			abstract_robot.setDisplayString( "BuscandoRechace"  );

			abstract_robot.setSpeed(curr_time,1.0);
		}
		else if (compCercano()==false && EnNuestroCampo(ball) )
		{	
			move = ball;
                       	avoidcollision(false);
			abstract_robot.setDisplayString( "Defendiendo" ) ;
			abstract_robot.setSpeed(curr_time,1.0);
		}
    		else if (EnNuestroCampo(ME) && behind_point(closest_to_ball,theirgoal)) 
		{
			move = theirgoal;
                       	abstract_robot.setSpeed(curr_time, 0.0);
			abstract_robot.setDisplayString( "Esperando" ) ;
		}
		else
		{
			get_behind(closest_to_ball, theirgoal);
                       	avoidcollision(true);
			abstract_robot.setDisplayString( "HaciendoCobertura"  );
			abstract_robot.setSpeed(curr_time, 1.0);
		}
	}

		/**	Devuelve la coordenada superior del poste de la porteria enemiga
		*
		* @see Vec2
		*/
	private Vec2 posteSuperiorR()
	{
		return new Vec2(theirgoal.x, theirgoal.y + GOAL_WIDTH/2);
	}


		/**	Devuelve la coordenada inferior del poste de la porteria enemiga
		*
		* @see Vec2
		*/
	private Vec2 posteInferiorR()
	{
		return new Vec2(theirgoal.x, theirgoal.y - GOAL_WIDTH/2);
	}

		/**	Devuelve la direccin desde a hasta b
		*
		*/
	private Vec2 toward(Vec2 a, Vec2 b)
	{
		Vec2 temp= new Vec2(b.x,b.y);
		temp.sub(a);
		return temp;
	}

		/**	Decide si nuestro robot est en buena posicin de tiro.
		*  Se considera buena posicin si tiene la pelota y esta
		*   queda entre los dos postes de la porteria rival.
		*
		*/
	private boolean anguloDeTiro()
	{	
	double dirBalon;
	double dirPosteS;
	double dirPosteI;

	if(tengoPelota()== false)
		return false;
	if (ourgoal.x < 0)
	{  dirBalon=  normalize_zero(toward(ME, ball).t );
	   dirPosteS= normalize_zero(toward(ME,posteSuperiorR()).t);
	   dirPosteI= normalize_zero(toward(ME,posteInferiorR()).t);
	}
	else
	{   dirBalon=  normalize_pi(toward(ME, ball).t);
	    dirPosteS= normalize_pi(toward(ME,posteSuperiorR()).t);
	    dirPosteI= normalize_pi(toward(ME,posteInferiorR()).t);
	}

	if (between(dirBalon,dirPosteS, dirPosteI))
		return true;
	else 
		return false;
	}
	
		/**	Decide si el angulo a esta entre los angulos b y c
		*  @param a,b,c angulos
		*  @return true si a esta entre b y c
		*/
	private boolean between(double a, double b, double c)
	{
		if (a <= Math.max(b,c) && a >= Math.min(b,c))
			return true;
		else
			return false;
	}

		/**	Normaliza un ngulo en el rango 0 a 2*pi
		*/
	private double normalize_pi(double t)
	{	
		while (t > 2*Math.PI)
			t -= 2*Math.PI;
		while (t < 0)
			t += 2*Math.PI;
		return t;
	}

		/**	Normaliza un ngulo en el rango -pi a pi
		*/
	private double normalize_zero(double t)
	{	
		while (t > Math.PI)
			t -= 2*Math.PI;
		while (t < -Math.PI)
			t += 2*Math.PI;
		return t;
	}

		/** Actualiza los objetos del terreno tanto propios, enemigos,
		* porteria,porteria enemiga, Pelota. Obtiene las coordenadas 
		* de cada uno. Obtiene la coordenada del amigo ms cercano a la
		* pelota,compaero ms cercano y jugador del equipo contrario ms 
		* cercano a la pelota.           
		*
		*/
	private void update_env()
	{	Vec2 closest;
		Vec2 temp= new Vec2(0,0);
		
		curr_time = abstract_robot.getTime();
		ball = abstract_robot.getBall(curr_time);
		posicion= abstract_robot.getPosition(curr_time);	

		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);
		closest_team = closest_to(ME,teammates);
		closest_opp = closest_to(ME,opponents);

		closest= closest_to(ball,teammates);
		rival_cercano_balon=closest_to(ball,opponents);
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);

		// temp is the teammate-to-ball distance. If the ball is nearer to this robot than that
		// teammate is, closest_to_ball becomes ME at the origin.
		if (temp.r > ball.r)
			closest_to_ball = ME;
		else
			closest_to_ball = closest;

		// move is reset in place instead of reassigned, because the behaviours modify it with
		// sett, setr and add.
		move.sett(0);
		move.setr(0);

		kickit=false;
	}

		/** Devuelve el objeto ms cercano en un array de Vec2s al
			punto
		*
		* @see Vec2
		*/
	private Vec2 closest_to(Vec2 point, Vec2 objects[])
	{	double dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		int i;

 		for (i=0; i<objects.length; i++)
		{
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			if (temp.r < dist)
			{	result = objects[i];
				dist = temp.r;
			}
		}
		
		return result;
	}

		/** Orienta el movimiento hacia un punto detrs de point segun
		* la orientacin orient, para colocarse mirando a la
		* porteria contraria.
		*
		* @see Vec2
		*/
	private void get_behind(Vec2 point,Vec2 orient)
	{
		Vec2 behind_point = new Vec2(0,0);

		double behind = 0;
		double point_side = 0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);

		// A negative radius points the offset from point back away from orient, 1.4 robot radii
		// behind the ball.
		behind_point.setr(-ROBOT_RADIUS*1.4);
		behind = Math.cos(Math.abs(point.t-behind_point.t));
		point_side = Math.sin(Math.abs(point.t-behind_point.t));

		// When the robot is ahead of the point, the offset is turned 90 degrees so the path goes
		// around the ball instead of through it.
		if (behind > 0)
			if (point_side > 0)
				behind_point.sett(behind_point.t+Math.PI/2);
			else
				behind_point.sett(behind_point.t-Math.PI/2);

		move.sett(point.t);
		move.setr(point.r);
		move.add(behind_point);
		move.setr(1);
	}


		/** Decide si un punto se encuentra en la misma direccin
		* que una orientacin.
		*
		*/
	private boolean behind_point(Vec2 point,Vec2 orient)
	{
		// The difference is wrapped to [-pi, pi], so headings either side of the wrap point compare as close.
		if (Math.abs(normalize_zero(point.t-orient.t))  < (0.10*Math.PI))
			return true;
		else
			return false;
	}

    /**********************************
     ***         PROPIOS            ***
     **********************************/
    
     /*
     * A partir de las posiciones obtenidas de los aliados y de la pelota
     * calcula si eres el robot del equipo ms cercano.
     */
    private boolean yoSoyMasCercanoPelota()
	{
		Vec2 miPosicion = abstract_robot.getPosition(this.curr_time);
		Vec2 posAmigos[] = abstract_robot.getTeammates(this.curr_time);
		Vec2 pelota = abstract_robot.getBall(this.curr_time);
		int i;
		double dist_mejor = 100, angulo_mejor = -100;
		Vec2 pno = null, //pos cada jugador
			pactual = null, //pos en coord absolutas a campo
			pball = null,
			vcalculo = null, //v por cada amigo a la pelota
			cooPortero = posPorteroAmigo(); //coordenada amigo portero
		
		//Clculando cul es el mejor de los amigos
		for (i=0; i<posAmigos.length; i++)
		{
			pno = (Vec2)posAmigos[i].clone();
			// Adding ROBOT_RADIUS to r offsets the sensed point by one radius along its bearing.
			// posPorteroAmigo applies the same offset, which lets the goalie be matched within
			// CLOSE_TO_SPOT.
			pno.setr(pno.r+ROBOT_RADIUS);
			pactual = tRelativaToAbsoluta(pno); //Coo absolutasa campo
			
			// No lo mido si es el portero
			if (!(Math.abs(pactual.x-cooPortero.x) <= CLOSE_TO_SPOT && 
				Math.abs(pactual.y-cooPortero.y) <= CLOSE_TO_SPOT))
			{
				pball = tRelativaToAbsoluta(abstract_robot.getBall(this.curr_time));
				vcalculo = vector2ptos(pball, pactual);
				if (dist_mejor > vcalculo.r) //comprobando la distancia
					{
						dist_mejor = vcalculo.r;
						angulo_mejor = vcalculo.t;
					}
				else
				if (Math.abs(dist_mejor - vcalculo.r) <= CLOSE_TO_SPOT)
					if (angulo_mejor < vcalculo.t)
					{
						dist_mejor = vcalculo.r;
						angulo_mejor = vcalculo.t;
					}
			}
		}
		
		double dist_mia = pelota.r;
		// miPosicion is already absolute but is used here as the end point, while the teammates
		// used relative positions; so ang_mio is measured on a different basis.
		double ang_mio = vector2ptos(tRelativaToAbsoluta(pelota), miPosicion).t;
		if (dist_mejor > dist_mia ||
			(Math.abs(dist_mejor - dist_mia) <= CLOSE_TO_SPOT && angulo_mejor < ang_mio))
			return true;
		else
			return false;
	}
    
     
     /*
     * Dados dos vectores devuelve el vector resultante desde el v1 al v2.
     * @param v1
     * @param v2
     * @return vector resultante de la resta de los dos vectores
     */
    private Vec2 vector2ptos(Vec2 v1, Vec2 v2)
    {
    	Vec2 tmp = (Vec2)v2.clone();
    	tmp.sub(v1);
    	return tmp;
    }
    
     /*
     * Convierte una coordenada relativa del jugador a absoluta del campo.
     * @param relativa  punto en coordenas relativas al robot
     * @return Vec2  Coordenada absoluta
     */
    private Vec2 tRelativaToAbsoluta(Vec2 relativa)
    {
    	Vec2 jugador = (Vec2)abstract_robot.getPosition(this.curr_time).clone();
    	Vec2 absoluta = (Vec2) relativa.clone();
    	absoluta.add(jugador);
    	return absoluta;
    }
    
     /*
     * Devuelve la posicin absoluta del jugador portero.
     */
     private Vec2 posPorteroAmigo()
     {
     	//variables
    	Vec2 posicionPorteria = tRelativaToAbsoluta(abstract_robot.getOurGoal(this.curr_time));
    	Vec2 posAmigos[]= abstract_robot.getTeammates(this.curr_time);
    	Vec2 pos = null, //devuelta
		 	tmp = null,
		 	actual = null; //amigo en campo
    	double dist = 1000;

    	for (int i=0; i<posAmigos.length; i++)
    	{
    		tmp = (Vec2) posAmigos[i].clone();
    		tmp.setr(tmp.r+ROBOT_RADIUS);
    		actual = tRelativaToAbsoluta(tmp);
    		if (vector2ptos(actual, posicionPorteria).r < dist)
    		{
    			pos = actual;
    			dist = vector2ptos(actual, posicionPorteria).r;
    		}
    	}
    	return pos;
    }
    
     /*
     * Devuelve a distancia entre dos puntos.
     * @param punto 1
     * @param punto 2
     * @return distancia entre ambos puntos
     */
     private double distancia(Vec2 v1, Vec2 v2)
     {
     	Vec2 tmp = (Vec2)v1.clone();
     	tmp.sub(v2);
     	return tmp.r;
     }
     
     /*
     * Devuelve si tenemos la pelota o no.
     */
     private boolean tengoPelota()
     {
         if (ball.r < UMBRAL_TIENE_PELOTA)
            if (this.ClosestTo(ME,ball))
                if (this.yoSoyMasCercanoPelota ())
                    return true;
         return false;
     }
        
Vec2 easeToRelativeSpot(Vec2 Spot, double Heading) {

  Vec2 run  = new Vec2(Spot.x, Spot.y ) ;
  Vec2 diff = new Vec2(0, 1.0);
	
  // Heading error: 0 means facing the spot, and the speed factor goes to 0 as the error nears pi.
  diff.sett( abstract_robot.getSteerHeading ( curr_time ) - run.t);

  if (diff.t > Math.PI) diff.sett((2.0 * Math.PI) - diff.t);

  double factor = (Math.PI - diff.t) / Math.PI;
  if (factor < 0) factor = 0;
		
  double r = run.r;
  // Example: distance 0.05 with factor 1 gives 0.5+0.2=0.7; anything farther is capped at 1.0.
  run.setr( factor * r * 10.0 + 0.2) ;
  if( run.r > 1.0 ) run.setr( 1.0 ) ;

  // Within CLOSE_TO_SPOT, the robot stops and turns to the requested Heading.
  if (r < CLOSE_TO_SPOT) {	
    run.sett ( Heading );
    run.setr ( 0.0 ) ;
  }
		
  return run;
}


Vec2 easeToAbsoluteSpot(Vec2 Spot, double Heading) {
  return easeToRelativeSpot(  new Vec2(Spot.x - posicion.x,
       Spot.y - posicion.y),Heading);
}

double faceOurGoal() { return (ourgoal.x > 0 ? 0.0 : Math.PI)  ;    }

double faceTheirGoal() { return (ourgoal.x > 0 ? Math.PI : 0.0)  ;    }	

private void drive_ball() {
  if (behind_point(ball, theirgoal) && ball.r < ROBOT_RADIUS * 4) {
    move.sett( theirgoal.t );
    move.setr(1.0);
    if(anguloDeTiro() && theirgoal.r < ROBOT_RADIUS*15) 
           kickit = true;
  }
  else {
    get_behind(ball,theirgoal);
    avoidcollision(false);
  }

  abstract_robot.setDisplayString("ConduciendoBalon");
}

		/**	Decide si nuestro robot est ms cerca que cualquier otro
		*  jugador del equipo contrario a la pelota.
		*
		*/

private boolean ClosestTo(Vec2 robot, Vec2 item)
{
	Vec2 temp = new Vec2(robot.x, robot.y);
	temp.sub(item);
	double MyDist = temp.r;
	
	for (int i=0; i < opponents.length; i++)
	{
		temp = new Vec2(opponents[i].x, opponents[i].y);
		// Opponents are relative to this robot, so adding robot gives their offset in the same
		// frame as robot and item.
		temp.add(robot);
		temp.sub(item);
		double TheirDist = temp.r;
		if (TheirDist < MyDist)
			return false;
	}

	return true;
}

private boolean compCercano()
{	Vec2 aux = new Vec2(0,0);
aux.sett(closest_to_ball.t);
aux.setr(closest_to_ball.r);
aux.sub(ball);
double dist= aux.r;
aux.sett(rival_cercano_balon.t);
aux.setr(rival_cercano_balon.r);
aux.sub(ball);
if (aux.r<dist)
	return false;
else
	return true;
}

private void avoidcollision(boolean EvitaRivalBalon) {
  // Teammates are avoided first; an opponent is avoided only if no teammate is that close.
  if (this.closest_team.r < ROBOT_RADIUS*1.4) {
    move.setx(- closest_team.x );
    move.sety(- closest_team.y );
    move.setr(1);
  }
		
  else if (this.closest_opp.r < ROBOT_RADIUS*1.4 && (this.closest_opp.r != rival_cercano_balon.r||EvitaRivalBalon)) {
    move.setx(- closest_opp.x );
    move.sety(- closest_opp.y );
    move.setr(1);
  }
}

private boolean EnNuestroCampo(Vec2 item)
{
// Within 25 robot radii, 1.5 units, of our goal counts as our half.
if (distancia(item,ourgoal) < ROBOT_RADIUS*25) 
	 return true;
else
 	 return false;
}
}
