/*
 * Drives one robot of a five-player simulated soccer team through the ControlSystemSS step cycle,
 * choosing a team formation by case-based reasoning. Configure resets the step state once. Each
 * TakeStep refreshes sensor readings in update_env. On every tenth step it rewards the previous
 * Estado snapshot for what changed since, stores it in the CBR case base, and queries that base
 * for one of three strategies. The strategy fills rol_jugador, and this robot's entry picks a role
 * method that writes a heading, speed and kick flag into movimiento and kickit, which ejecutar
 * then sends out. Sensor vectors are treated as relative to the robot, so yo is the origin and
 * adding yo_abs gives field positions.
 */
package t070820;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class EstrategiaCBR extends ControlSystemSS
{
	
	/**
	 * ROBOT_RADIUS is a final field, so it must be set here. The role methods use it as the
	 * marking offset, as the dodge threshold (times 1.4) and as the keeper's centring tolerance
	 * (times 0.15).
	 */
	public EstrategiaCBR()
	{
		ROBOT_RADIUS = 0.06;
	}
	
	/**
	 * Snapshot of the game reduced to coarse features so that cases can be compared by equality.
	 * Each position becomes a region from 1 to 6, alongside score balance, remaining time,
	 * possession and ball side. peso is the learned weight, held in [-100, 100]. decision is the
	 * strategy index 0 to 2 the snapshot voted for.
	 */
	private class Estado
	{
		public int pelota;
		public int [] companeros = new int[5];
		public int [] rivales = new int[5];
		public int ganando;
		public long tiempo;
		public int decision;
		public boolean tenemos_balon;
		public boolean balon_en_nuestro_campo;
		private int peso;
		
		public Estado(Vec2 pelotaXY, Vec2 [] companerosXY, Vec2 [] rivalesXY, long tiempo, int ganando,Vec2 yo_absXY,int campo,
				boolean tenemos_balon,boolean balon_en_nuestro_campo)
		{
			Vec2 comp, riv,pel;
			int decision;
			
			this.ganando = ganando;
			this.tenemos_balon = tenemos_balon;
			this.balon_en_nuestro_campo = balon_en_nuestro_campo;
			// Stores time left rather than time elapsed, taking a match as 60000 ms; for example,
			// tiempo 45000 gives 15000.
			this.tiempo = 60000 - tiempo;
			pel = new Vec2(pelotaXY);
			pel.add(yo_absXY);
			// Adding this robot's absolute position turns the relative ball vector into field
			// coordinates before the region is picked.
			pelota = calcRegion(pel,campo);
			peso = 0;
			decision = (int)(Math.random()* 3000) % 3;
			
			for(int i = 0; i < NUM_JUGADORES ; i++)
			{
				// the last slot holds this robot's own position
				if(i != NUM_JUGADORES - 1)
				{
					comp = new Vec2(companerosXY[i]);
					comp.add(yo_absXY);
				}
				else
					comp = new Vec2(yo_absXY);
				riv = new Vec2(rivalesXY[i]);
				riv.add(yo_absXY);
				companeros[i] = calcRegion(comp,campo);
				rivales[i] = calcRegion(riv,campo);
			}
			
		}
		
		/**
		 * Splits the field into a left and right half on x and into three bands on y, giving six
		 * regions numbered 1 to 6. The numbering is mirrored for the other side so that region
		 * numbers mean the same thing for either team. Field positions are centred on the origin,
		 * so they are first shifted to count from the corner at (-TAM_X/2, -TAM_Y/2).
		 */
		private int calcRegion(Vec2 pos, int campo)
		{
			int region;
			// Example with campo -1: (0.5, 0.6) shifts to (1.87, 1.3625). x is at least 1.37 and y
			// exceeds 1.0167, so the region is 6. With campo 1, the same point gives 3.
			pos = new Vec2(pos.x + TAM_X/2, pos.y + TAM_Y/2);
			if(campo == -1)
			{
				if(pos.x < TAM_X/2)
				{
					if(pos.y < TAM_Y/3)
						region = 3;
					else if(pos.y > (TAM_Y/3)*2)
						region = 1;
					else 
						region = 2;
				}
				else
				{
					if(pos.y < TAM_Y/3)
						region = 4;
					else if(pos.y > (TAM_Y/3)*2)
						region = 6;
					else 
						region = 5;
				}
			}
			else
			{
				if(pos.x < TAM_X/2)
				{
					if(pos.y < TAM_Y/3)
						region = 6;
					else if(pos.y > (TAM_Y/3)*2)
						region = 4;
					else 
						region = 5;
				}
				else
				{
					if(pos.y < TAM_Y/3)
						region = 1;
					else if(pos.y > (TAM_Y/3)*2)
						region = 3;
					else 
						region = 2;
				}
			}
			
			return region;
		}
		
		/**
		 * Adds sum to the weight and clamps the result into [-100, 100]; for example, peso 95 plus
		 * 20 stays at 100.
		 */
		public void actualizaPeso(int sum)
		{
			peso += sum;
			if(peso > 100)
				peso = 100;
			if(peso < -100)
				peso = -100;
		}
		
		public int getPeso()
		{
			return peso;
		}
	}
	
	
	/**
	 * Case base that keeps Estado snapshots in insertion order, with no limit and no removal of
	 * duplicates, and votes among them for a strategy.
	 */
	private class CBR
	{
		private Vector baseCasos;
		
		public CBR()
		{
			baseCasos = new Vector();
		}
		
		/**
		 * Scores each stored case by matching features. Possession, ball side and score balance
		 * give 3 each. Each teammate and each rival region gives 1, the ball region gives 1, and
		 * remaining times under 5000 apart give 1, for a maximum of 21. Each case adds weight to
		 * the tally of the strategy it decided.
		 */
		public int consulta(Estado e)
		{
			int [] elige;
			int sim_act;
			Estado estAct;
			
			elige = new int[3];
			for(int i = 0; i < 3; i++)
			{
				elige[i] = 0;
			}
			for(int i = 0; i < baseCasos.size(); i++)
			{
				sim_act = 0;
				estAct = ((Estado)baseCasos.get(i));
				if(estAct.tenemos_balon == e.tenemos_balon)
					sim_act+=3;
				if(estAct.balon_en_nuestro_campo == e.balon_en_nuestro_campo)
					sim_act+=3;
				for(int j = 0; j < NUM_JUGADORES ; j++)
				{
					if(estAct.companeros[j] == e.companeros[j])
						sim_act++;
					if(estAct.rivales[j] == e.rivales[j])
						sim_act++;
				}
				
				if(estAct.pelota == e.pelota)
					sim_act++;
				if(estAct.ganando == e.ganando)
					sim_act +=3;
				if(Math.abs(estAct.tiempo - e.tiempo) < 5000)
					sim_act ++;
				// Both operands are int, so sim_act/21 is 1 only at the full score of 21 and 0
				// otherwise. A case matching 20 of 21 adds nothing, while a fully matching case
				// adds its whole peso, which may be negative.
				elige[estAct.decision] += (sim_act/21)*estAct.getPeso();
			}
			// Ties never go to 0. With an empty base all tallies are 0 and the result is 2. With
			// elige {5, 5, 0}, 0 fails the strict test and 1 beats 2, giving 1.
			if(elige[0] > elige[1] && elige[0] > elige[2])
				return 0;
			else if(elige[1] > elige[2])
				return 1;
			else
				return 2;
			
		}
		
		/**
		 * Stores the reference itself. TakeStep adds each snapshot once, after its weight has been
		 * adjusted.
		 */
		public void anadeCaso(Estado e)
		{
			baseCasos.add(e);
		}
	}
	/**
	 * Field size used by calcRegion, whose positions are taken as centred on the origin.
	 */
	private final double TAM_X = 2.74;
	private final double TAM_Y = 1.525;
	private final int NUM_JUGADORES = 5;
	/**
	 * Role codes stored in rol_jugador. PORTERO is 0, so the zero-filled array from Configure
	 * makes every robot a keeper until the first strategy is applied.
	 */
	private final int PORTERO = 0;
	private final int MARCADOR = 1;
	private final int DEF_CENTRAL = 2;
	private final int MEDIO_DEF = 3;
	private final int MEDIO_OF = 4;
	private final int DELANTERO_BLOQ = 5;
	private final int DELANTERO_GOLEADOR = 6;
	
	/**
	 * Strategy codes, which double as indices into the three-way vote in CBR.consulta and as
	 * Estado.decision.
	 */
	private final int ESTRAT_GANANDO = 0;
	private final int ESTRAT_PERDIENDO = 1;
	private final int ESTRAT_DESESPERADA = 2;
        
	/**
	 * AREA bounds the keeper's zone and, doubled, the defenders' danger distance. ANCHO_PORTERIA
	 * is the goal width used to place the two posts.
	 */
	private static double AREA = 0.4;
	private static double RIVAL_CERCA = 0.1;
	private static double PELOTA_CERCA = 0.1;
	private static double ANCHO_PORTERIA = 0.5;
	
	private Vec2 mi_porteria;
	private int estrategia; 
	private int [] rol_jugador;
	private long curr_time;
	private final long total_time = 60000;
	private long mynum;
	private double rotation;
	private Vec2 pelota;
	private Vec2 su_porteria;
	private Vec2[] companeros;
	private Vec2[] rivales;
	private Vec2 closest_comp;
	private Vec2 closest_rival;
	private Vec2 closest_comp_pelota;
	private Vec2 closest_riv_pelota;
	private Vec2 movimiento;
	private boolean kickit;
	/**
	 * These are static, so CAMPO and yo_abs are shared by every instance of this class in one JVM.
	 * CAMPO is -1 or 1 and mirrors the x-based decisions for the side being defended.
	 */
	private static int CAMPO;
	/**
	 * The robot's own position in its relative frame. closest_comp_pelota is set to this very
	 * object when the robot is the teammate nearest the ball.
	 */
	private static final Vec2 yo = new Vec2(0,0);
	private static Vec2 yo_abs;
	private final double ROBOT_RADIUS;
	private boolean tenemos_balon;
	private boolean balon_en_nuestro_campo;
	/**
	 * Running goal difference, summed from getJustScored each step; positive means ahead.
	 */
	private int ganando;
	private CBR cbr;
	
	/**
	 * Step counter in 0..9; the strategy is reconsidered whenever it wraps to 0.
	 */
	private int contCBR;
	
	/**
	 * Snapshot from the last decision. It receives its reward at the next decision and is then
	 * stored.
	 */
	private Estado estAct;
	
	/**
	 * Called once before stepping. CAMPO comes from the sign of our goal's x as read now. The step
	 * state, the case base and the counter all start fresh here.
	 */
	public void Configure()
	{
		curr_time = abstract_robot.getTime();
		if( abstract_robot.getOurGoal(curr_time).x < 0)
			CAMPO =-1;
		else 
			CAMPO = 1;
		ganando = 0;
		tenemos_balon = true;
		yo_abs = new Vec2(0,0);
		movimiento = new Vec2(0,0);
		kickit = false;
		rol_jugador = new int [NUM_JUGADORES];
		cbr = new CBR();
		contCBR=0;
		estAct = null;
	}
	
	public int TakeStep()
	{
		update_env();

	                contCBR++;
	                contCBR= contCBR % 10;
	                // Every tenth call, this rewards the previous snapshot by how the situation
	                // changed, then stores it and decides anew. Example: a snapshot had ganando 0
	                // with the ball in our half, and now ganando is 1 with the ball in their half;
	                // that gives +20 and -10, net +10. On the first cycle estAct is null, so only
	                // a decision is made.
	                if(contCBR==0){
	                        if(estAct!=null)
	                        {
	                        if(estAct.ganando>0 && ganando <= 0)
	                                estAct.actualizaPeso(-20);
	                        if(estAct.ganando<0 && ganando >= 0)
	                                estAct.actualizaPeso(20);
	                        if(estAct.ganando==0 && ganando < 0)
	                                estAct.actualizaPeso(-20);
	                        if(estAct.ganando==0 && ganando > 0)
	                                estAct.actualizaPeso(20);
	                        
	                        if(estAct.balon_en_nuestro_campo && !balon_en_nuestro_campo)
	                                estAct.actualizaPeso(-10);
	                        if(!estAct.balon_en_nuestro_campo && balon_en_nuestro_campo)
	                                estAct.actualizaPeso(10);

	                        if(estAct.tenemos_balon && !tenemos_balon)
	                                estAct.actualizaPeso(-15);
	                        if(!estAct.tenemos_balon && tenemos_balon)
	                                estAct.actualizaPeso(15);
	                        
	                        cbr.anadeCaso(estAct);
	                        }
	                        // Order matters. anadeCaso must run before elegir_estrategia replaces
	                        // estAct, and aplicar_estrategia reads the estrategia that
	                        // elegir_estrategia sets.
	                        elegir_estrategia();
	                        aplicar_estrategia();
	                }
	                
	                // Runs every step, so between decisions the robot keeps its role but reacts to
	                // fresh sensor data.
	                ejecutar_estrategia();

	                ejecutar();

		return(0);
	}
	/**
	 * Reloads all sensor fields for this step from abstract_robot, then derives the nearest
	 * robots, possession and ball side from them.
	 */
	private void update_env()
	{
		curr_time = abstract_robot.getTime();
		ganando += abstract_robot.getJustScored(curr_time);
		mynum = abstract_robot.getPlayerNumber(curr_time);
		pelota = abstract_robot.getBall(curr_time);
		mi_porteria = abstract_robot.getOurGoal(curr_time);
		su_porteria = abstract_robot.getOpponentsGoal(curr_time);
		companeros = abstract_robot.getTeammates(curr_time);
		rivales = abstract_robot.getOpponents(curr_time);
		yo_abs = abstract_robot.getPosition(curr_time);
		
		closest_comp = closest_to(yo,companeros);
		closest_rival = closest_to(yo,rivales);
		
		Vec2 temp1 = new Vec2(0,0);
		Vec2 temp2 = new Vec2(0,0);
		// A teammate nearer the ball than this robot becomes closest_comp_pelota; pelota.r is this
		// robot's distance to the ball. Otherwise the robot itself is used, as yo.
		temp2 = closest_to(pelota,companeros);
		temp1.sett(temp2.t);
		temp1.setr(temp2.r);
		temp1.sub(pelota);
		
		if(temp1.r>pelota.r)
			closest_comp_pelota = yo;
		else
			closest_comp_pelota = temp2;

		closest_riv_pelota = closest_to(pelota,rivales);
	
		temp1 = new Vec2(0,0);
		temp2 =new Vec2(0,0);
		temp1.sett(closest_comp_pelota.t);
		temp2.sett(closest_riv_pelota.t);
		temp1.setr(closest_comp_pelota.r);
		temp2.setr(closest_riv_pelota.r);
		temp1.sub(pelota);
		temp2.sub(pelota);
		// Possession goes to whichever side has the robot nearer the ball; a tie counts as not
		// ours.
		tenemos_balon = (temp1.r < temp2.r);
		balon_en_nuestro_campo = ((distancia(pelota,mi_porteria)) < (distancia(pelota, su_porteria)));

		rotation = abstract_robot.getSteerHeading(curr_time);
		// Zeroing the command each step means a role that sets nothing leaves the robot stopped
		// and not kicking.
		movimiento.sett(0.0);
		movimiento.setr(0);
		kickit = false;
		
	}
	
	/**
	 * Builds a snapshot of the current situation and keeps it for rewarding at the next decision.
	 * It then records on the snapshot the strategy the case base voted for.
	 */
	private void elegir_estrategia()
	{
		Estado estado = new Estado(pelota,companeros,rivales,curr_time,ganando,yo_abs,CAMPO,tenemos_balon,
				balon_en_nuestro_campo);
		
		estAct = estado;
		estrategia = cbr.consulta(estado);
		estado.decision = estrategia;
	}
	
	/**
	 * Fills the role for every player number 0 to 4 from the strategy; each robot later reads only
	 * its own entry.
	 */
	private void aplicar_estrategia()
	{
		switch(estrategia)
		{
			case ESTRAT_GANANDO:
				rol_jugador[0]= PORTERO;
				rol_jugador[1]= MARCADOR;
				rol_jugador[2]= DEF_CENTRAL;
				rol_jugador[3]= MEDIO_DEF;
				rol_jugador[4]= DELANTERO_BLOQ;
				
				break;
	                case ESTRAT_PERDIENDO:
	                        rol_jugador[0]= PORTERO;
	                        rol_jugador[1]= MARCADOR;
	                        rol_jugador[2]= MEDIO_OF;
	                        rol_jugador[3]= DELANTERO_GOLEADOR;
	                        rol_jugador[4]= DELANTERO_BLOQ;
	                        
	                        break;
	                case ESTRAT_DESESPERADA:
	                        rol_jugador[0]= PORTERO;
	                        rol_jugador[1]= MEDIO_DEF;
	                        rol_jugador[2]= MEDIO_OF;
	                        rol_jugador[3]= DELANTERO_GOLEADOR;
	                        rol_jugador[4]= DELANTERO_BLOQ;
	                        
	                        break;
		}
	}
	private void ejecutar_estrategia()
	{
		int mynumI;
        
        // The player number indexes rol_jugador directly, so it must lie in 0..4.
        mynumI = new Long(mynum).intValue();
        
        if(rol_jugador[mynumI]== PORTERO)
        	portero();
        else if(rol_jugador[mynumI]== MARCADOR)
        	marcador();
        else if(rol_jugador[mynumI]== DEF_CENTRAL)
        	defensa_central();
        else if(rol_jugador[mynumI]== MEDIO_DEF)
        	medio_def();
        else if(rol_jugador[mynumI]== DELANTERO_BLOQ)
        	delantero_centro();
        else if(rol_jugador[mynumI]== DELANTERO_GOLEADOR)
        	delantero_goleador();
        else if(rol_jugador[mynumI]== MEDIO_OF)
        	medio_of();
	}
	/**
	 * Sends the heading and speed as movimiento's angle and length. The kick is issued only when
	 * kickit is set and the robot can kick.
	 */
	private void ejecutar()
	{
		abstract_robot.setSteerHeading(curr_time,movimiento.t);
		abstract_robot.setSpeed(curr_time,movimiento.r);
        abstract_robot.setDisplayString(rolJugador(new Long(mynum).intValue()));
        if(kickit && abstract_robot.canKick(curr_time))
        	abstract_robot.kick(curr_time);
	}
	
	/**
	 * Keeper. Inside AREA of our goal, it goes for the ball when it is nearer than any teammate
	 * and than the nearest rival. Otherwise, and whenever the ball is farther out, it returns to
	 * goal if more than AREA away in x or AREA/2 in y; failing that, it shuffles along the goal
	 * line.
	 */
	private void portero()
	{
		if(distancia(mi_porteria,pelota) < AREA)
		{
			if(distancia(closest_comp_pelota, pelota)< distancia(closest_riv_pelota,pelota) && iguales(closest_comp_pelota,yo))
			{
				movimiento.sett(pelota.t);
				movimiento.setr(1);
				kickit = true;
				if(!esta_detras_deMi(pelota))
				{
					kickit = true;
				}
				else
				{
					movimiento.sett(mi_porteria.t);
					movimiento.setr(1);
				}
			}
			else if (Math.abs(mi_porteria.x) > AREA  || Math.abs(mi_porteria.y) > AREA/2)
			{
				movimiento.sett(mi_porteria.t);
				movimiento.setr(1);
			}
			else
			{
				// The heading is atan2(±7, CAMPO): almost straight toward the ball's side, with a
				// slight pull along x. Speed drops to 0 when the ball is within ROBOT_RADIUS*0.15
				// (0.009) of level.
				if(pelota.y > 0) movimiento.sety(7); else movimiento.sety(-7);
				movimiento.setx(CAMPO);
				if(Math.abs(pelota.y) < (ROBOT_RADIUS*0.15)) movimiento.setr(0); else movimiento.setr(1);
				kickit = true;
			}
			
		}
		else 
		{
			if(Math.abs(mi_porteria.x) > AREA || Math.abs(mi_porteria.y) > AREA/2)
			{
				movimiento.sett(mi_porteria.t);
				movimiento.setr(1);
			}
			else
			{
				if(pelota.y > 0) movimiento.sety(7); else movimiento.sety(-7);
				movimiento.setx(CAMPO);
				if(Math.abs(pelota.y) < (ROBOT_RADIUS*0.15)) movimiento.setr(0); else movimiento.setr(1);
				kickit = true;
			}
		}
		
	}
	
	private void marcador()
	{
		Vec2 jugador_a_marcar;
		
		jugador_a_marcar = closest_to(mi_porteria,rivales);
		// Overwrites mi_porteria. The rival-to-goal vector is cut to length ROBOT_RADIUS and added
		// back to the rival, giving a point 0.06 from that rival on our goal's side. Later code in
		// this step sees this point instead of the goal.
		mi_porteria.sub(jugador_a_marcar);
		mi_porteria.setr(ROBOT_RADIUS);
		mi_porteria.add(jugador_a_marcar);
		movimiento.sett(mi_porteria.t);
		movimiento.setr(1);
		// closest_to returns elements of rivales, so != compares identity: dodging is skipped only
		// when the marked rival is the nearest one.
		if(jugador_a_marcar != closest_rival)
			evitar_choque();
		// The ball chase runs last, so it overrides both the marking heading and any dodge.
		if(distancia(closest_comp_pelota,pelota)< distancia(closest_riv_pelota,pelota) && iguales(closest_comp_pelota,yo))
		{
			movimiento.sett(pelota.t);
			movimiento.setr(1);
			if(!esta_detras_deMi(pelota))
			{
				kickit = true;
			}
		}
		
	}
	/**
	 * Defensive midfielder. Without possession and with the ball in our half, it covers the rival
	 * nearest our goal outside AREA when the ball is within 2*AREA of goal, making a long pass if
	 * the ball is behind. Otherwise it chases the ball if nearest and the ball is ahead, or
	 * covers. With the ball in their half, it holds near (CAMPO*0.15, 0). With possession, it
	 * plays medio_of only when nearest to the ball.
	 */
	private void medio_def()
	{
		
		if(!tenemos_balon)
		{
			if(balon_en_nuestro_campo)
			{
				if(distancia(mi_porteria,pelota) < AREA*2)
				{
					// If no rival is outside AREA, closest_to_fuera_mi_area returns a zero vector,
					// giving heading 0.
					Vec2 riv_fuera_area_closest_port = closest_to_fuera_mi_area(mi_porteria,rivales);
					movimiento.sett(riv_fuera_area_closest_port.t);
					movimiento.setr(1);
					if(esta_detras_deMi(pelota))
					{
						paseLargo();
					}
				}
				else if(!esta_detras_deMi(pelota) && iguales(yo, closest_comp_pelota))
					ir_a_por_pelota();
				else
				{
					Vec2 riv_fuera_area_closest_port = closest_to_fuera_mi_area(mi_porteria,rivales);
					movimiento.sett(riv_fuera_area_closest_port.t);
					movimiento.setr(1);
				}
			}
			else
				mantenerPosicion(CAMPO*0.15, 0);
		}
		else
		{
			if(!iguales(yo,closest_comp_pelota)) mantenerPosicion(CAMPO*0.15, 0);
			else medio_of();
		}
		
	}
	/**
	 * Applies the marcador offset to su_porteria, heading for a point ROBOT_RADIUS from the rival
	 * nearest their goal, on the goal side. su_porteria stays overwritten for the rest of this
	 * step.
	 */
	private void delantero_centro()
	{
		Vec2 su_portero = closest_to(su_porteria,rivales);
		su_porteria.sub(su_portero);
		su_porteria.setr(ROBOT_RADIUS);
		su_porteria.add(su_portero);
		movimiento.sett(su_porteria.t);
		movimiento.setr(1);
		if(su_portero != closest_rival)
			evitar_choque();

	}

	/**
	 * Within 2*AREA (0.8) of our goal, it runs at the ball and kicks only when the ball is not
	 * behind it. Farther out, it steers toward the point 0.5*CAMPO short of our goal along x,
	 * unless already within 0.55 in x and 0.1 in y of the goal. Dodging applies only when the ball
	 * is over 0.9 from our goal.
	 */
	private void defensa_central(){
            
        double distPelotaPorteria;
        
        distPelotaPorteria = distancia(pelota, mi_porteria);
        
        if(distPelotaPorteria <= AREA *2.0){
            if(esta_detras_deMi(pelota))
            {
                movimiento.sett(pelota.t);
                movimiento.setr(1);
            }
            else
            {
                movimiento.sett(pelota.t);
                movimiento.setr(1);
                kickit= true;
            }
        }
        else{
           if(Math.abs(mi_porteria.x) < 0.55 && Math.abs(mi_porteria.y) < 0.1){
               movimiento.setr(1);
           }
           else
           {
               movimiento.sett(Math.atan2(mi_porteria.y,mi_porteria.x-0.5*CAMPO));
               movimiento.setr(1);
           }
           kickit= true;
        }
        
        if(distPelotaPorteria > 0.9)
        	evitar_choque();
	}
	
	
/**
 * Striker. When the ball is kickable, it aims at the ball and kicks only if the ball's bearing
 * lies between the bearings of the two posts, ANCHO_PORTERIA/2 above and below their goal centre;
 * the comparison order flips with CAMPO.
 */
public void delantero_goleador(){

      
      Vec2 posteIzquierdo = new Vec2(su_porteria.x, su_porteria.y + ANCHO_PORTERIA/2);
      Vec2 posteDerecho = new Vec2(su_porteria.x, su_porteria.y -ANCHO_PORTERIA/2);
      
      if(abstract_robot.canKick(curr_time)){
              if(CAMPO == 1 && pelota.t > posteIzquierdo.t && pelota.t < posteDerecho.t  ){
                  movimiento.setx(pelota.x);
                  movimiento.sety(pelota.y);
                  kickit = true;
              }
              else if(CAMPO == -1 && pelota.t < posteIzquierdo.t && pelota.t > posteDerecho.t){
                  movimiento.setx(pelota.x);
                  movimiento.sety(pelota.y);
                  kickit = true;
              }
      }
      else{
              // With robot and ball both where x*CAMPO < 0, it approaches a point 0.05*CAMPO along
              // x from the ball and 0.01 farther from the goal's y.
              if(yo_abs.x*CAMPO < 0 && (pelota.x)*CAMPO  < 0){
                      if(pelota.y > su_porteria.y){
                              movimiento.setx(pelota.x + CAMPO*0.05);
                              movimiento.sety(pelota.y + 0.01);
                      }
                      else if(pelota.y < su_porteria.y)
                      {
                              movimiento.setx(pelota.x + CAMPO*0.05);
                              movimiento.sety(pelota.y - 0.01);
                      }
                      else{
                              movimiento.setx(pelota.x);
                              movimiento.sety(pelota.y);
                      }
              }
              else{
                      // Otherwise it heads for the field point (-0.3*CAMPO, -0.4), made relative
                      // by subtracting yo_abs.
                      movimiento.sety(-0.4);
                      movimiento.setx(-0.3*CAMPO);
                      movimiento.sub(yo_abs);
              }
      }
      
      // Every branch ends with a dodge check and then full speed; setr(1) keeps only the
      // direction.
      evitar_choque();
      movimiento.setr(1);
     
  }
	
/**
 * Offensive midfielder using the same kick test as delantero_goleador. Otherwise, with the ball
 * within 0.3, it approaches a point offset from the ball by 0.05*CAMPO in x and 0.01 in y, or by
 * 0.1*CAMPO in x alone. With the ball farther away, it heads for the field point (0.2*CAMPO, 0).
 */
private void medio_of(){
    
      Vec2 posteIzquierdo = new Vec2(su_porteria.x, su_porteria.y + ANCHO_PORTERIA/2);
      Vec2 posteDerecho = new Vec2(su_porteria.x, su_porteria.y -ANCHO_PORTERIA/2);
      
      if(abstract_robot.canKick(curr_time)){
              if(CAMPO == 1 && pelota.t > posteIzquierdo.t && pelota.t < posteDerecho.t  ){
                 movimiento.setx(pelota.x);
                 movimiento.sety(pelota.y);
                 movimiento.setr(1);
                 kickit = true;
              }
              else if(CAMPO == -1 && pelota.t < posteIzquierdo.t && pelota.t > posteDerecho.t){
                  movimiento.setx(pelota.x);
                  movimiento.sety(pelota.y);
                  movimiento.setr(1);
                  kickit = true;
              }
      }
      else{
              if( pelota.r <= 0.3 && Math.abs(pelota.x+ su_porteria.x) > Math.abs(su_porteria.x) ){
                      if(pelota.y < su_porteria.y){
                              movimiento.setx(pelota.x + CAMPO*0.05);
                              movimiento.sety(pelota.y - 0.01);
                      }
                      else {
                          movimiento.setx(pelota.x + CAMPO*0.05);
                          movimiento.sety(pelota.y + 0.01);
                      }
                      movimiento.setr(1);
              }
              else if(pelota.r <= 0.3){
            	  	movimiento.setx(pelota.x + 0.1*CAMPO);
            	  	movimiento.sety(pelota.y);
              }
              else{
            	  movimiento.setx(0.2*CAMPO);
                  movimiento.sety(0);
                  movimiento.sub(yo_abs);
                  movimiento.setr(1);
              }
      }
              
              
      movimiento.setr(1);
      
     
  }

/**
 * An element counts as behind when its relative x has the same sign as CAMPO; zero counts as not
 * behind.
 */
private boolean esta_detras_deMi(Vec2 elemento)
{
	if((elemento.x)*CAMPO > 0)
		return true;
	else
		return false;
	
}
	
	/**
	 * Returns the array element itself, nearest to point, and ties keep the first. With an empty
	 * array, or with all distances at least 9999, it returns a new zero vector.
	 */
	private Vec2 closest_to(Vec2 point, Vec2[] objects)
	{	
		double	dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for(int i=0; i<objects.length; i++)
		{
			temp.sett( objects[i].t);
			temp.setr( objects[i].r);
			temp.sub(point);
			if(temp.r < dist) {result = objects[i]; dist = temp.r;}
		}
		return result;
	}
	
	/**
	 * Works like closest_to but skips objects within AREA of mi_porteria; a zero vector comes back
	 * when none qualify.
	 */
	private Vec2 closest_to_fuera_mi_area(Vec2 point, Vec2[] objects)
	{	
		double	dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for(int i=0; i<objects.length; i++)
		{
			temp.sett( objects[i].t);
			temp.setr( objects[i].r);
			temp.sub(point);
			// temp is the object's offset from point, so the area test uses the object itself
			// and measures its distance to mi_porteria.
			if(temp.r < dist && distancia(objects[i],mi_porteria) > AREA) {result = objects[i]; dist = temp.r;}
		}
		return result;
	}

	/**
	 * The dodge threshold is ROBOT_RADIUS*1.4 = 0.084. A close teammate takes precedence over a
	 * close rival, and the new heading points straight away from it at full speed.
	 */
	private void evitar_choque(){
		if(closest_comp.r < ROBOT_RADIUS*1.4){
			movimiento.setx(-closest_comp.x);
			movimiento.sety(-closest_comp.y);
			movimiento.setr(1);
		}
		else if(closest_rival.r < ROBOT_RADIUS*1.4){
			movimiento.setx(-closest_rival.x);
			movimiento.sety(-closest_rival.y);
			movimiento.setr(1);
		}
	}
	
	/**
	 * Works on a copy so neither argument changes, and returns |vec1 - vec2|.
	 */
	private double distancia(Vec2 vec1, Vec2 vec2){
		Vec2 aux = new Vec2(0,0);
		aux.sett(vec1.t);
		aux.setr(vec1.r);
		aux.sub(vec2);
		return aux.r;
	}

	/**
	 * Exact equality of all four components. It is used mainly to ask whether a vector is yo,
	 * since closest_comp_pelota may be that very object.
	 */
	private boolean iguales(Vec2 vec1, Vec2 vec2){
		if( (vec1.x == vec2.x) && (vec1.y == vec2.y) && (vec1.r==vec2.r) && (vec1.t==vec2.t) ){
			return true;
		}
		else
			return false;	
	}
	
	private void conducir_balon()
	{
		movimiento.sett(su_porteria.t);
		movimiento.setr(1);
	}

	
	/**
	 * Speed is set to the target's distance, so nearer targets get slower passes.
	 */
	private void pase(Vec2 destino)
	{
		movimiento.sett(destino.t);
		movimiento.setr(destino.r);
		kickit = true;
	}
	
	private void disparar()
	{
		movimiento.sett(su_porteria.t);
		movimiento.setr(1);
		kickit = true;
	}
	
	private void paseCorto()
	{
		pase(closest_comp);
	}

	/**
	 * The teammate nearest their goal is taken as the most advanced; if that vector equals yo, the
	 * robot shoots instead.
	 */
	private void paseLargo()
	{
		Vec2 comp_mas_adelantado = closest_to(su_porteria,companeros); 
		if(iguales(comp_mas_adelantado,yo))
		{
			disparar();
		}
		else
			pase(comp_mas_adelantado);
	}
	
	private void ir_a_por_pelota()
	{
		movimiento.sett(pelota.t);
		movimiento.setr(1);
	}
	/**
	 * Moves diagonally toward the field point (x, y), with each component ±0.5, so the heading is
	 * one of four diagonals; evitar_choque can then override it.
	 */
	private void mantenerPosicion(double x, double y)
	{
		if(yo_abs.x > x) movimiento.setx(-0.5);
		else movimiento.setx(0.5);
		if(yo_abs.y > y)movimiento.sety(-0.5);
		else movimiento.sety(0.5);
		evitar_choque();
	}
	/**
	 * Display label for the role; any unknown code shows as blank.
	 */
	private String rolJugador(int i)
	{
		if(rol_jugador[i]==PORTERO)return "PORTERO";
		else if(rol_jugador[i]==MARCADOR)return "MARCADOR";
		else if(rol_jugador[i]==DEF_CENTRAL)return "DEF_CENT";
		else if(rol_jugador[i]==MEDIO_DEF)return "MEDIO_DEF";
		else if(rol_jugador[i]==MEDIO_OF)return "MEDIO_OF";
		else if(rol_jugador[i]==DELANTERO_BLOQ)return "DEL_BLOQ";
		else if(rol_jugador[i]==DELANTERO_GOLEADOR)return "DEL_GOL";
		else return "blank";
	}
}
