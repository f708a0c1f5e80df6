/*
 * Runs one player by delegating each step to a behaviour object chosen from an integer role. Most
 * fields are static, so all player instances in one JVM share the score, the five-entry role
 * table, the coach, the current case and the goalkeeper count; player 0 configures this shared
 * state and alone updates it each step. Role changes travel as messages of the form CAMBIO plus a
 * role number, and each player applies at most one per step. Before acting, each player checks
 * whether it has stalled and, if so, reverses its heading instead.
 */
package t0708real00;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.CommunicationException;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;

public class AAARobot{
	private static Vec2 ball;
	private static Vec2 ourgoal;
	private static Vec2 theirgoal;
	private static Vec2[] teammates;
	private static Vec2[] opponents;
	private static long tiempoDeBloqueo=0;
	private static long tiempoDeBloqueoTotal=0;
    public static final int PORTERO = 0;
    public static final int DEFENSA = 1;
    public static final int CENTRAL = 2;
    public static final int DELANTERO = 3;
    public static final int HUIDIZO1 = 4;
    public static final int HUIDIZO2 = 5;
    public static final int HUIDIZO3 = 6;
    public static final int DEFENSA_PRESIONADOR = 7;
    public static final int EQUIPOD = 8;
    public static final int BLOQUEADOR = 9;
    
	/**
	 * Shared role table indexed by player number; starts as the attacking lineup and is
	 * overwritten by every player's setRol.
	 */
	private static int[] roles = {DEFENSA_PRESIONADOR,DEFENSA_PRESIONADOR,CENTRAL,DELANTERO,DELANTERO};
	private static Vec2[] posicionesAbsolutas;
	private static AAACaso casoActual;
	private static String estrategiaActual;
	private static AAAEntrenador entrenador;
	private static long curr_time;
	private static long tiempo;
	private static long tiempoTranscurrido = 0;
	private static int golesEnContra;
	private static int golesAFavor;
	/**
	 * Steps left before player 0 next runs capitan(); counts down from 1000, later from the case's
	 * minimum hold time.
	 */
	private static int actualizar = 1000;
	private static final int DSC_MAXTIMESTEP = 3;
	
	/**
	 * Stays 0 until player 0's Configure sets it, so getSIDE() only gives -1 or 1 after that.
	 */
	private static int SIDE;
    public static final int SIDE_DERECHA = 1;
    public static final int SIDE_IZQUIERDA = -1;
	private AAAEstado estadoActual;
	private AAAEstado estadoSiguiente;
	private SocSmall abstract_robot;
	private int numeroJugador;
	/**
	 * Shared goalkeeper count; setRol allows at most two.
	 */
	private static int numPorteros = 0;
	/**
	 * Decaying sum of recent step displacements, read by antiBloqueo.
	 */
	private double avg_dist = 0.0;
	private Vec2 posicionAntigua = new Vec2(0.0,0.0);
	private long tiempoBloqueo = 0;
	double dirDesBloqueo;
	/**
	 * Player 0 builds the shared configuration first; every player then starts in the role its
	 * index holds in the shared table.
	 */
	public AAARobot(SocSmall abs_robot){
		abstract_robot = abs_robot;
		numeroJugador = abstract_robot.getPlayerNumber(-1);
		
		if(numeroJugador == 0){
			Configure();
		}	
		setRol(roles[numeroJugador]);
	}
	
	
	/**
	 * Reads the goals at time -1 to set SIDE, resets score and stall counters only while no time
	 * has elapsed, and starts a coach and a first case labelled Atacante with zero goals.
	 */
	public void Configure(){
		curr_time = -1;
		update_env();
		posicionesAbsolutas = new Vec2[teammates.length];
		ourgoal = abstract_robot.getOurGoal(-1);
		theirgoal = abstract_robot.getOpponentsGoal(-1);
		if(ourgoal.x < 0)
			SIDE = -1;
		else
			SIDE = 1;
		System.out.println(numeroJugador);
		abstract_robot.setBaseSpeed(0.6);
		if(tiempoTranscurrido == 0){
			golesAFavor = 0;
			golesEnContra = 0;
			tiempoDeBloqueo = 0;
			tiempoDeBloqueoTotal = 0;
		}
		
		curr_time = abstract_robot.getTime();
		entrenador = new AAAEntrenador(this,"Atacante");
		estrategiaActual = "Atacante";
		casoActual = new AAACaso(0,0,curr_time,roles,1000,estrategiaActual);
	}
	
	/**
	 * Order matters: player 0's bookkeeping runs first, the stall check may end the step, and only
	 * then is a pending role message applied, so the behaviour that acts is the updated one.
	 */
	public int takeStep(){
		curr_time = abstract_robot.getTime();
		if(numeroJugador==0){
			estadoActual.actualizaHistorialBalon();
			if(abstract_robot.getJustScored(curr_time) == 1){
				golesAFavor++;
				casoActual.setGolesContraFinal(golesAFavor);
			}else if(abstract_robot.getJustScored(curr_time) == -1){
				golesEnContra++;
				casoActual.setGolesContraFinal(golesEnContra);
			}
			// Once the countdown drops below zero, capitan() opens a new case and the countdown
			// restarts from that case's minimum hold time.
			if(actualizar < 0){
				capitan();
				actualizar = (int)casoActual.getMantenerTiempoMinimo();
			}else{
				actualizar--;
			}
		}
		if(antiBloqueo()){
			return 0;
		}
		recibirMensajes();
		return estadoActual.takeStep(curr_time);	
	}
	
	// Turns the robot around when it has barely moved for a while
	private boolean antiBloqueo(){
		boolean bloqueado = false;
		Vec2 posicionActual = abstract_robot.getPosition(-1);
		if(this.estadoActual != null && this.estadoActual.getClass() == AAABloqueador.class){
			this.posicionAntigua = posicionActual;
			return bloqueado;
		}
		this.posicionAntigua.sub(posicionActual);
		// avg_dist = 0.9·avg_dist + this step's displacement, so a robot that stops with a value
		// of 0.01 falls below 0.001 after 22 steps (0.01·0.9^22 ≈ 0.00098).
		this.avg_dist = this.avg_dist*0.9 + Math.abs(this.posicionAntigua.r);
		if(this.avg_dist<0.001 && Math.abs(posicionActual.t) != Math.PI){
			// A new reversal is taken at most once per 200 time units; in between, a still-stalled
			// robot keeps steering to the last reversal heading.
			if(this.curr_time-this.tiempoBloqueo>200){
				this.dirDesBloqueo = this.abstract_robot.getSteerHeading(curr_time)+Math.PI;
				this.abstract_robot.setSteerHeading(curr_time, this.dirDesBloqueo);
				this.abstract_robot.setSpeed(curr_time, 1);
				this.tiempoBloqueo = curr_time;
				bloqueado = true;		
				System.out.println(numeroJugador + " : " + this.abstract_robot.getSteerHeading(-1) + ":  " + this.dirDesBloqueo);
			}
			else{
				this.abstract_robot.setSteerHeading(curr_time, this.dirDesBloqueo);
			}
		}
		this.posicionAntigua = posicionActual;
		return bloqueado;
	}

	/**
	 * Applies at most one message per step and expects CAMBIO followed by a role number: "CAMBIO7"
	 * splits into "" and "7", giving DEFENSA_PRESIONADOR.
	 */
	private void recibirMensajes(){
		Enumeration r = abstract_robot.getReceiveChannel();
		if (r.hasMoreElements()) {
			StringMessage SM = (StringMessage) r.nextElement();
			int sender = SM.sender;
			System.out.println("===============================================================");
			System.out.println(SM.val);
			System.out.println("===============================================================");
			setRol(Integer.parseInt(SM.val.split("CAMBIO")[1]));
		}
	}
	public void enviarMensaje(int otroJugador , String mensaje){
		StringMessage m = new StringMessage(mensaje);
		// Send failures are printed and otherwise ignored, so that player keeps its old role.
		try{
			abstract_robot.unicast(otroJugador, m);
		}catch (CommunicationException e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Advances the elapsed-time counter, files the finished case with the coach, then opens a new
	 * case with the current score and roles labelled Atacante and broadcasts the attacking lineup.
	 */
	private void capitan(){
			
		if(tiempo == DSC_MAXTIMESTEP && tiempoTranscurrido > DSC_MAXTIMESTEP){
			tiempoTranscurrido+=2*DSC_MAXTIMESTEP;
			tiempoDeBloqueo=0;
		}else{
			tiempoTranscurrido+=DSC_MAXTIMESTEP;
		}
		curr_time = abstract_robot.getTime();
		
		
		entrenador.setEstrategia(estrategiaActual);
		entrenador.insertarCaso(casoActual);
		estrategiaActual = entrenador.proximaEstrategia();
		
		estrategiaActual = "Atacante";
		casoActual = new AAACaso(golesAFavor,golesEnContra,curr_time,roles,1000,estrategiaActual);
		setEstrategiaAtacante();
	}
	
	private void update_env(){
		ball = abstract_robot.getBall(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);
	}
	
	/**
	 * Each strategy setter rewrites the shared table in place, then broadcasts it.
	 */
	public void setEstrategiaAtacante(){
		roles[0] = DEFENSA_PRESIONADOR;
		roles[1] = DEFENSA_PRESIONADOR;
		roles[2] = CENTRAL;
		roles[3] = DELANTERO;
		roles[4] = DELANTERO;
		setAlineacion(roles);
	}
	public void setEstrategiaPosesiva(){
		roles[0] = DEFENSA;
		roles[1] = CENTRAL;
		roles[2] = DELANTERO;
		roles[3] = DELANTERO;
		roles[4] = DELANTERO;
		setAlineacion(roles);
	}
	public void setEstrategiaDefensiva(){
		roles[0] = DEFENSA;
		roles[1] = DEFENSA_PRESIONADOR;
		roles[2] = DEFENSA;
		roles[3] = CENTRAL;
		roles[4] = DELANTERO;
		setAlineacion(roles);
	}
	public void setEstrategiaOfensiva(){
		roles[0] = CENTRAL;
		roles[1] = DELANTERO;
		roles[2] = DELANTERO;
		roles[3] = DELANTERO;
		roles[4] = BLOQUEADOR;
		setAlineacion(roles);
	}
	/**
	 * Sends CAMBIO plus each player's role to every index, this player included.
	 */
	public void setAlineacion(int[] nuevosRoles){
		roles = nuevosRoles;	
		for(int i = 0 ; i < roles.length ; i++){
			enviarMensaje(i , "CAMBIO"+roles[i]);
		}
	}
	
	/**
	 * Returns the lowest other player's index holding the role, or -1; buscaEstadoDiferente does
	 * the same for a different role.
	 */
	private int buscaEstado(int estadoBuscado){
		for (int i=0;i<roles.length;i++){
			if(roles[i]==estadoBuscado && i!=numeroJugador) return i;
		}
		return -1;
	}
	
	private int buscaEstadoDiferente(int estadoBuscado){
		for (int i=0;i<roles.length;i++){
			if(roles[i]!= estadoBuscado && i!=numeroJugador) return i;
		}
		return -1;
	}
	
	
	public int getSIDE(){
		return this.SIDE;
	}

	/**
	 * cambiaEstado installs whatever setEstadoSiguiente last stored, so without a prior call
	 * estadoActual becomes null.
	 */
	public void setEstadoSiguiente(AAAEstado e){
		estadoSiguiente = e;
	}
	
	public void cambiaEstado(){
		estadoActual = estadoSiguiente;
	}
	
	public SocSmall getAbstractRobot(){
		return abstract_robot;
	}
	
		
	/**
	 * Returns a copy so callers cannot alter the shared table.
	 */
	public int[] getRoles(){
		return roles.clone();
	}
		
	public int getRol(){
		return roles[numeroJugador];
	}
	
	/**
	 * Swaps roles: the other player is told to take ours, then we take theirs, e.g. CENTRAL and
	 * DELANTERO trade places.
	 */
	public void cambiameElRol(int otroJugador){
		enviarMensaje(otroJugador, "CAMBIO"+roles[numeroJugador]);
		setRol(roles[otroJugador]);
	}
	
	/**
	 * The table entry is written before any check, so it changes even when false is returned.
	 * Leaving the goalkeeper role frees one slot; false comes back with behaviour unchanged if the
	 * count is already 0 or a third goalkeeper is asked for.
	 */
	private boolean setRol(int rol){
		
		roles[numeroJugador] = rol;
		if(estadoActual != null && estadoActual.getClass()==AAAPortero.class){
			if(numPorteros>0) numPorteros--;
			else return false;
		}
		switch(rol){
			case PORTERO:
				if(numPorteros < 2){
					estadoActual = new AAAPortero(this);
					numPorteros++;
				}
				else{
					System.out.println("Demasiados porteros");
					return false;
				}
				break;
			case DEFENSA:
				estadoActual = new AAADefensa(this, 0.8, 6);
				break;
			case CENTRAL:
				estadoActual = new AAACentral(this);
				break;
			case DELANTERO:
				estadoActual = new AAADelantero(this);
				break;
			case HUIDIZO1:
				estadoActual = new AAAHuidizo1(this);
				break;
			case HUIDIZO2:
				estadoActual = new AAAHuidizo2(this);
				break;
			case HUIDIZO3:
				estadoActual = new AAAHuidizo3(this);
				break;
			// DEFENSA_PRESIONADOR builds the same AAADefensa as DEFENSA; unknown codes fall back
			// to AAAHuidizo1.
			case DEFENSA_PRESIONADOR:
				estadoActual = new AAADefensa(this, 0.8, 6);
				break;
			case EQUIPOD:
				estadoActual = new AAAEstadoEquipoD(this);
				break;
			case BLOQUEADOR:
				estadoActual = new AAABloqueador(this);
				break;
			default:
				estadoActual = new AAAHuidizo1(this);
		}
		return true;
	}
}
