/*
 * Drives one robot soccer player per instance. Configure runs once: it records which side our goal
 * lies on, registers the player in a table shared by all instances and gives it a role from its
 * player number. TakeStep then runs every step: actualizar refreshes sensor readings into fields,
 * and TakeStep dispatches on the player's current role to one role method that sets heading and
 * speed and may kick. The role table and blocked flags are static, so one player's role method can
 * swap roles with a teammate by exchanging their tipo entries, and each player's next step follows
 * its new role.
 */
package t091013;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class MandrilsFC extends ControlSystemSS {

	// Constantes
	private static final int vel_max = 1;

	/**
	 * Set in Configure to -1 when our goal vector points toward negative x and to 1 otherwise.
	 * Multiplying x tests by this sign lets the same code work from either end. Static, so every
	 * instance shares it.
	 */
	private static int lado_campo;
	private long tiempo_actual;
	
	// Atributos
	private static Vec2 balon;  // Coordenadas del balón
	private int dorsal;  // Dorsal del jugador
	private Vec2 nuestra_p;  // Coordenadas de nuestra portería
	private Vec2 puntoPortero;  // Coordenadas para situar al portero
	private Vec2 su_p;  // Coordenadas de su portería
	private Vec2[] oponentes;  // Coordenadas de los oponentes
	private Vec2 posicion_actual;  // Coordenadas de la posición actual

	
	private int marcador;  // Goles de diferencia
	private int goles_favor;  // Goles a favor
	private int goles_contra;  // Goles en contra
	/**
	 * Ring of recent positions indexed by pasos%10, so only slots 0 to 9 are ever filled, and
	 * estoyBloqueado compares exactly those ten.
	 */
	private Posicion[] ultimas_posiciones;
	private int pasos;

	// Atributos de los compañeros. Máximo 5 compañeros.
	private static PosicionCompaneros[] compis = new PosicionCompaneros[5];
	/**
	 * Per-player blocked flags written by estoyBloqueado and read by portero to skip stuck
	 * teammates when it picks a swap partner.
	 */
	private static boolean[] bloqueados = new boolean[5];
	private enum tipo_jugadores { portero, porteroSaliente, defensor, todocampista, delantero };

	
	/**
	 * Must run before TakeStep, because it creates this player's compis entry, which actualizar
	 * and every role method dereference.
	 */
	@Override
	public void Configure() {
		
		// Inicialización de variables
		tiempo_actual = abstract_robot.getTime();
		
		// Example: with our goal vector at x=-1.2, lado_campo is -1 and shots are aimed toward
		// positive x.
		if( abstract_robot.getOurGoal(tiempo_actual).x < 0 ) 
			lado_campo = -1;
		else
			lado_campo = 1;
		
		goles_favor = 0;
		goles_contra = 0;
		marcador = 0;
		
		ultimas_posiciones = new Posicion[20];
		pasos = 0;
		
		// Posición inicial
		this.dorsal = abstract_robot.getPlayerNumber(tiempo_actual);
		posicion_actual = abstract_robot.getPosition(tiempo_actual);
		PosicionCompaneros pc = new PosicionCompaneros(posicion_actual.x, posicion_actual.y);
		// The dorsal indexes both shared arrays directly, so it must fall between 0 and 4.
		compis[dorsal] = pc;
		
		configuracionEstandar();
				
	}

	/**
	 * actualizar must come first so the role method sees this step's ball, goals and position.
	 */
	@Override
	public int TakeStep() {
		
		// Comprobamos la situación actual del campo
		actualizar();
		
		// Ejecutamos la función correspondiente según el tipo de jugador
		switch ( compis[dorsal].tipo ) {
			case portero: {
				portero();
			} break;
			case porteroSaliente: {
				porteroSaliente();
			} break;
			case defensor: {
				defensor();
			} break;
			case todocampista: {
				todocampista();
			} break;
			case delantero: {
				delantero();
			}
		}
		
		return 0;
	}
	
	
	/**
	 * ****************************************************************
	 * ** Funciones de la inteligencia artificial
	 * ****************************************************************
	 */
	

////////////////////////////////////////////////////////////////////////////////

	private void actualizar() {
		tiempo_actual = abstract_robot.getTime();

		// Static, so it is shared across instances; each player overwrites it here before its own
		// role method reads it.
		balon = abstract_robot.getBall(tiempo_actual);

		dorsal = abstract_robot.getPlayerNumber(tiempo_actual);

		oponentes = abstract_robot.getOpponents(tiempo_actual);

		nuestra_p = abstract_robot.getOurGoal(tiempo_actual);
		su_p = abstract_robot.getOpponentsGoal(tiempo_actual);
		
		// Nudges the keeper point 0.07 away from the goal, in the direction given by the sign of
		// -lado_campo.
		puntoPortero = new Vec2(nuestra_p);
		puntoPortero.add( new Vec2(-lado_campo*0.07, 0) );

		posicion_actual = abstract_robot.getPosition(tiempo_actual);				
		
		Posicion p = new Posicion( posicion_actual.x, posicion_actual.y );
		// Written before pasos is incremented, so the slot follows the step count.
		ultimas_posiciones[pasos%10] = p;
		
		//actualizar marcador
		switch (abstract_robot.getJustScored(tiempo_actual)){			
			case -1:							//	-1 --> gol en contra
				goles_contra++;
			break;
			case 1:								//	1 --> gol a favor
				goles_favor++;
			break;
		}
		
		marcador = goles_favor - goles_contra;
		pasos++;
		
		// Publishes this player's position so teammates can use it in their role-swap checks.
		compis[dorsal].x = posicion_actual.x;
		compis[dorsal].y = posicion_actual.y;
			
	}
	
	
////////////////////////////////////////////////////////////////////////////////	

	private void configuracionEstandar() {
		// Configuracion de partida ESTANDAR
		
		switch ( dorsal ) {
			// These initial roles are fixed by dorsal; role methods may swap them in later steps.
			case 0: {
				compis[dorsal].tipo = tipo_jugadores.portero;
			} break;
			case 1: {
				compis[dorsal].tipo = tipo_jugadores.porteroSaliente;
			} break;
			case 2: {
				compis[dorsal].tipo = tipo_jugadores.defensor;
			} break;
			case 3: {
				compis[dorsal].tipo = tipo_jugadores.todocampista;
			} break;
			case 4: {
				compis[dorsal].tipo = tipo_jugadores.delantero;
			}
		}
		
	}
	
	
////////////////////////////////////////////////////////////////////////////////

	// Comprueba si el jugador no se ha movido en las últimas posiciones guardadas
	private boolean estoyBloqueado() {
		
		// Before 20 steps no verdict is given, and the shared flag is left as it is.
		if( pasos >= 20 ) {
			boolean parado = true;
			
			// Stops at the first pair of neighbouring slots that differ. parado stays true only
			// when all ten stored positions are identical, so the rotating order of the ring does
			// not matter.
			for( int i=0; parado && i<9; i++)
				if(ultimas_posiciones[i].x != ultimas_posiciones[i+1].x
						|| ultimas_posiciones[i].y != ultimas_posiciones[i+1].y)
				parado = false;
			
			if( parado )
				bloqueados[dorsal] = true;
			else
				bloqueados[dorsal] = false;
			return parado;
		}
		
		return false;
	}
	
	// Se coloca detrás del balón, en línea con la portería contraria, y avanza
	private void conducirBalon(double vel) {
		// The target is the ball minus the aim point, stretched to length 0.06, plus the ball
		// again: a point 0.06 behind the ball on the line from the aim point. Example: ball
		// (0.5,0) and aim (1.5,0) give (-1,0), then (-0.06,0), then (0.44,0). Steering there lines
		// the robot up to push the ball toward the aim.
		Vec2 punto_objetivo = new Vec2(balon);
		
		Vec2 punto_gol = new Vec2(su_p);
		// Shifts the aim 0.225 toward the robot's own side of the y axis; at y exactly 0 the aim
		// stays on the goal centre.
		if( posicion_actual.y > 0 ) punto_gol.y += 0.225;
		if( posicion_actual.y < 0 ) punto_gol.y -= 0.225;
		punto_objetivo.sub(punto_gol);
		
		punto_objetivo.setr(0.06);
		
		punto_objetivo.add(balon);
		abstract_robot.setSteerHeading(tiempo_actual, punto_objetivo.t);
		abstract_robot.setSpeed(tiempo_actual, vel);
	}
	
////////////////////////////////////////////////////////////////////////////////

	public boolean puedeDisparar( long tiempo_actual ) {
		
		// A shot is allowed only when the ball is kickable and the heading lies within 60 degrees
		// of the direction toward the opponent goal: around 0 for lado_campo -1, around pi for
		// lado_campo 1.
		if( abstract_robot.canKick(tiempo_actual) )
			switch ( lado_campo ) {
				case -1: {
					if( abstract_robot.getSteerHeading(tiempo_actual) <= Math.PI/3 )
						return true;
					if( abstract_robot.getSteerHeading(tiempo_actual) >= 5*Math.PI/3 )
						return true;
				} break;
				case 1: {
					if( abstract_robot.getSteerHeading(tiempo_actual) >= 2*Math.PI/3 )
						if( abstract_robot.getSteerHeading(tiempo_actual) <= 4*Math.PI/3 )
							return true;
				}
			}
		
		return false;
	}
	
	
////////////////////////////////////////////////////////////////////////////////

	public boolean puedeDespejar( long tiempo_actual) {
		
		// Same test as puedeDisparar but with a 90-degree half window and strict bounds, so a
		// clearance only needs the heading to point away from our side.
		if( abstract_robot.canKick(tiempo_actual) )
			switch ( lado_campo ) {
				case -1: {
					if( abstract_robot.getSteerHeading(tiempo_actual) < Math.PI/2 )
						return true;
					if( abstract_robot.getSteerHeading(tiempo_actual) > 3*Math.PI/2 )
						return true;
				} break;
				case 1: {
					if( abstract_robot.getSteerHeading(tiempo_actual) > Math.PI/2 )
						if( abstract_robot.getSteerHeading(tiempo_actual) < 3*Math.PI/2 )
							return true;
				}
			}
		
		return false;
	}
	

////////////////////////////////////////////////////////////////////////////////	

	public void portero() {
		
		abstract_robot.setDisplayString("Portero");
		
		// Situamos al portero
		Vec2 punto = new Vec2(nuestra_p);

		// Si el portero se encuentra dentro de nuestra portería
		if( nuestra_p.y < 0.25 && nuestra_p.y > -0.25 )
			punto.sety(balon.y);	
		
		// When the ball and the goal fall in the same octant, the ball vector is added, pulling
		// the target toward the ball.
		if( balon.octant() == nuestra_p.octant() )
			punto.add(balon);
		abstract_robot.setSteerHeading(tiempo_actual, punto.t);
		
		abstract_robot.setSpeed(tiempo_actual, 1);
		
		
		// Si el balón está en nuestra posesión => despejamos
		if( puedeDespejar(tiempo_actual) )	abstract_robot.kick(tiempo_actual);
		
		
		if( estoyBloqueado() ) {
			// Si el portero está bloqueado => intercambiamos posición con 
			// el compañero más cercano que no esté bloqueado
			int n = dorsal; double min = Double.MAX_VALUE;
			// Picks the unblocked teammate closest in x. If none qualifies, n stays dorsal and the
			// swap below leaves the roles unchanged.
			for(int i=0; i<compis.length; i++)
				if( Math.abs(compis[i].x - compis[dorsal].x) < min
					&& i!=dorsal && !bloqueados[i] ) {
						min = Math.abs(compis[i].x - compis[dorsal].x);
						n = i;
				}
			
			// Intercambiamos roles
			tipo_jugadores aux =  compis[dorsal].tipo;
			compis[dorsal].tipo = compis[n].tipo;
			compis[n].tipo = aux;
			return;
		}
		
	}
	
	
////////////////////////////////////////////////////////////////////////////////	
	
	public void delantero() {
		
		abstract_robot.setDisplayString("Delantero");
		
		// excentric turns the relative ball vector into a field x. When the ball is more than 0.1
		// into our half, the forward waits: it slides vertically at 0.7 while the ball is beyond
		// ±0.2 in y, and otherwise stops facing heading 0.
		if( (lado_campo == -1 && excentric(balon).x < -0.1) 
				|| (lado_campo == 1 && excentric(balon).x > 0.1) ) {
						abstract_robot.setSpeed(tiempo_actual, 0.7);
						if( balon.y > 0.2 ) 
							abstract_robot.setSteerHeading(tiempo_actual, Math.PI/2);
						else if( balon.y < -0.2 )
							abstract_robot.setSteerHeading(tiempo_actual, 3*Math.PI/2);
						else {
							abstract_robot.setSteerHeading(tiempo_actual, 0);
							abstract_robot.setSpeed(tiempo_actual, 0);
						}
		}
		else
			conducirBalon(1);
		
		// Shoots only deep in the opponent half. Example: with lado_campo -1 and the ball at field
		// x 0.8, -(-1)*0.8 = 0.8, which is greater than 0.7.
		if( puedeDisparar(tiempo_actual) && (-lado_campo*excentric(balon).x) > 0.7 )
			abstract_robot.kick(tiempo_actual);
		
		/*
		 * Si existe un compañero más avanzado que él,
		 * intercambiamos roles.
		 */
		int i = -1; 
		boolean encontrado = false;
		// Scans teammates in index order and stops at the first one further toward the opponent
		// goal. This player's own entry holds its current x, so the strict comparison never
		// selects itself.
		while( i < compis.length-1 && !encontrado ) {
			i++;
			if( (posicion_actual.x < compis[i].x && lado_campo == -1)
					|| (posicion_actual.x > compis[i].x && lado_campo == 1) )
				encontrado = true;
		}
			
		if( encontrado ) {
			tipo_jugadores aux =  compis[dorsal].tipo;
			compis[dorsal].tipo = compis[i].tipo;
			compis[i].tipo = aux;
		}
		
	}
	
	
////////////////////////////////////////////////////////////////////////////////	
	
	public void defensor() {
		
		abstract_robot.setDisplayString("Defensor");
		
		// Mirrors the forward's wait: when the ball is more than 0.1 into the opponent half, the
		// defender tracks it vertically using a tighter ±0.1 band.
		if( (lado_campo == -1 && excentric(balon).x > 0.1) 
				|| (lado_campo == 1 && excentric(balon).x < -0.1) ) {
						abstract_robot.setSpeed(tiempo_actual, 0.7);
						if( balon.y > 0.1 ) 
							abstract_robot.setSteerHeading(tiempo_actual, Math.PI/2);
						else if( balon.y < -0.1 )
							abstract_robot.setSteerHeading(tiempo_actual, 3*Math.PI/2);
						else {
							abstract_robot.setSteerHeading(tiempo_actual, 0);
							abstract_robot.setSpeed(tiempo_actual, 0);
						}
		}
		else if( (lado_campo == -1 && abstract_robot.getSteerHeading(tiempo_actual) > Math.PI/2
				&& abstract_robot.getSteerHeading(tiempo_actual) < 3*Math.PI/2)
				|| (lado_campo == 1 && (abstract_robot.getSteerHeading(tiempo_actual) < Math.PI/2
				|| abstract_robot.getSteerHeading(tiempo_actual) > 3*Math.PI/2)) )
			conducirBalon(1);
		else {
			// Reached when the heading does not point toward our own side; when it does, the
			// branch above dribbles instead, lining up behind the ball again.
			abstract_robot.setSteerHeading(tiempo_actual, balon.t);
			abstract_robot.setSpeed(tiempo_actual, 1);
		}
		
		if( puedeDespejar(tiempo_actual) )	abstract_robot.kick(tiempo_actual);
		
		/*
		 * Si existe un compañero más retrasado que no sea portero,
		 * intercambiamos roles.
		 */
		int i = -1; 
		boolean encontrado = false;
		// Finds the first teammate closer to our goal that holds neither goalkeeper role, and
		// swaps roles with it.
		while( i < compis.length-1 && !encontrado ) {
			i++;
			if( (posicion_actual.x > compis[i].x && compis[i].tipo != tipo_jugadores.portero
					&& compis[i].tipo != tipo_jugadores.porteroSaliente && lado_campo == -1)
					|| (posicion_actual.x < compis[i].x && compis[i].tipo != tipo_jugadores.portero
							&& compis[i].tipo != tipo_jugadores.porteroSaliente && lado_campo == 1) )
				encontrado = true;
		}
			
		if( encontrado ) {
			tipo_jugadores aux =  compis[dorsal].tipo;
			compis[dorsal].tipo = compis[i].tipo;
			compis[i].tipo = aux;
		}
		
		
		// The result is ignored; this call only refreshes this player's blocked flag for the
		// keeper's swap search.
		estoyBloqueado();
		
	}
	

////////////////////////////////////////////////////////////////////////////////	
	
	public void porteroSaliente() {
		
		abstract_robot.setDisplayString("P. Saliente");
		
		// Acts only when all five opponents are seen. Otherwise no steering or speed is set this
		// step, and only the clearance check runs.
		if(oponentes.length == 5) {
			int jugador = 0; double dist_jug = Double.MAX_VALUE;
			for( int i=0; i<oponentes.length; i++ )
				if( dist_jug > oponentes[i].r ) {
					jugador = i;
					dist_jug = oponentes[i].r;
				}
				
			// Adding our position turns the nearest opponent's x into a field x. The player chases
			// that opponent only when it is more than 1 unit toward our side; for example, with
			// lado_campo -1, field x -1.3 gives 1.3, which is greater than 1.
			if( (oponentes[jugador].x + abstract_robot.getPosition(tiempo_actual).x)*lado_campo > 1 ) {
				abstract_robot.setSteerHeading(tiempo_actual, oponentes[jugador].t);
				abstract_robot.setSpeed(tiempo_actual, 1);
			}
			else {
				// Otherwise it holds the goal as portero does, matching the ball's y while the
				// goal lies within ±0.25 in y.
				Vec2 punto = new Vec2(nuestra_p);
	
				// Si el portero se encuentra dentro de nuestra portería
				if( nuestra_p.y < 0.25 && nuestra_p.y > -0.25 )
					punto.sety(balon.y);
		
				abstract_robot.setSpeed(tiempo_actual, 1);
				abstract_robot.setSteerHeading(tiempo_actual, punto.t);
			}
		}
		
		if( puedeDespejar(tiempo_actual) )	abstract_robot.kick(tiempo_actual);
	}
	
	/**
	 * Dribbles on every step, and shoots whenever the ball is anywhere in the opponent half.
	 */
	public void todocampista() {
		abstract_robot.setDisplayString("Todocampista");
		
		conducirBalon(1);
		
		if( puedeDisparar(tiempo_actual) && (-lado_campo*excentric(balon).x) > 0 )
			abstract_robot.kick(tiempo_actual);
		
		estoyBloqueado();
	}
	
	
////////////////////////////////////////////////////////////////////////////////	
	
	private void irAlPunto(Vec2 punto, double velocidad) {
		// Reads the position fresh instead of using posicion_actual. Within 0.01 of the point, it
		// stops and faces the ball.
		Vec2 posicion = abstract_robot.getPosition(tiempo_actual);
		Vec2 p = new Vec2(punto);
		p.sub(posicion);
		if(p.r > 0.01) {
			abstract_robot.setSteerHeading(tiempo_actual, p.t);
			abstract_robot.setSpeed(tiempo_actual, velocidad);
		}
		else {
			abstract_robot.setSteerHeading(tiempo_actual, balon.t);
			abstract_robot.setSpeed(tiempo_actual, 0);
		}
	}
	
	// Pasa un punto relativo al robot a coordenadas absolutas del campo
	private Vec2 excentric(Vec2 punto) {
		// Gives a correct result only after actualizar has set posicion_actual for this step.
		Vec2 p = new Vec2(punto);
		p.add( posicion_actual );
		
		return p;
	}
	
	
////////////////////////////////////////////////////////////////////////////////
	
	// Clase para almacenar las coordenadas de los objetos del campo
	private class Posicion {
		protected double x;
		protected double y;
		public Posicion (double x, double y) {
			this.x = x;
			this.y = y;
		}
	}
	
	// Clase para almacenar las coordenadas y el tipo de nuestros jugadores
	private class PosicionCompaneros extends Posicion {
		/**
		 * This player's role: null from construction until configuracionEstandar assigns it, and
		 * later changed by swaps made from any teammate's instance.
		 */
		private tipo_jugadores tipo;

		public PosicionCompaneros(double x, double y) {
			super(x, y);
			tipo = null;
		}		
	}

}
