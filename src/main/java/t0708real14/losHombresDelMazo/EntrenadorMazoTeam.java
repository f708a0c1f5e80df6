package t0708real14.losHombresDelMazo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Equipo y entrenador de los estados Bot*: cada paso refresca lo que los estados leen, elige el
 * estado del robot segun los roles del caso mas parecido de la base de casos que escribe
 * GeneraCasos (doc/CBR.txt), lo ejecuta y chuta si el estado lo pide.
 */
public class EntrenadorMazoTeam extends ControlSystemSS {
	static final double RADIO_BOT = 0.06;
	/** Base de casos, relativa al directorio de trabajo. */
	static final String FICHERO_CASOS = "doc/CBR.txt";
	/** Cada cuanto se vuelve a elegir el caso, en milisegundos. */
	static final long PERIODO_ELECCION = 10000;
	/** Pasos sin moverse tras los que el robot se considera bloqueado. */
	static final int PASOS_BLOQUEO = 5;

	long tiempo_actual, ultimo_tiempo;
	int num_bot;
	/** -1 si nuestra porteria esta en x negativa, 1 si no. */
	int miCampo;
	double orientacion;
	boolean chutar;
	/** Posicion absoluta del robot; el resto de vectores son relativos a el. */
	Vec2 MI_POSICION;
	Vec2 posPelota, mover, miPorteria, suPorteria, miPosteDerecho, miPosteIzquierdo, suPosteDerecho, suPosteIzquierdo;
	Vec2[] companeros, contrarios;
	Vec2 masCercaEquipo, masCercaContrario, masCercaPelotaEquipo, masCercaPelotaContrario;
	/** Posicion absoluta de la pelota en el paso anterior. */
	Vec2 ultimo_balon;

	private StateBot estado;
	private ArrayList<Caso> casos = new ArrayList<Caso>();
	private double[] pesos = new double[0];
	private long ultimaEleccion;
	private int diferenciaGoles;
	private int pasosQuieto;

	public SocSmall getBot() {
		return abstract_robot;
	}

	public boolean estoyBloqueado() {
		return pasosQuieto >= PASOS_BLOQUEO;
	}

	public void Configure() {
		num_bot = abstract_robot.getPlayerNumber(abstract_robot.getTime());
		miCampo = abstract_robot.getOurGoal(abstract_robot.getTime()).x < 0 ? -1 : 1;
		leerCasos();
		percibir();
	}

	public int TakeStep() {
		// Runs before percibir overwrites posPelota and MI_POSICION, so ultimo_balon keeps the
		// ball's absolute position from the previous step.
		ultimo_balon = new Vec2(posPelota);
		ultimo_balon.add(MI_POSICION);
		ultimo_tiempo = tiempo_actual;
		Vec2 anterior = MI_POSICION;
		percibir();
		// Moving less than 0.001 counts as standing still; any larger move resets the count, so
		// PASOS_BLOQUEO steps in a row are needed to count as blocked.
		pasosQuieto = anterior.distance(MI_POSICION) < 0.001 ? pasosQuieto + 1 : 0;
		// Adds up what each step reports; only the sign of the total goes into the case.
		diferenciaGoles += abstract_robot.getJustScored(tiempo_actual);
		// Chooses on the first step and then every PERIODO_ELECCION ms, e.g. at 0, 10000, 20000.
		if (estado == null || tiempo_actual - ultimaEleccion >= PERIODO_ELECCION)
			elegirEstado();
		// Reset before the state runs, so a state that sets nothing does not repeat last step's
		// kick.
		chutar = false;
		mover = new Vec2(0, 0);
		estado.takeStep();
		if (chutar && abstract_robot.canKick(tiempo_actual))
			abstract_robot.kick(tiempo_actual);
		return CSSTAT_OK;
	}

	private void percibir() {
		tiempo_actual = abstract_robot.getTime();
		MI_POSICION = abstract_robot.getPosition(tiempo_actual);
		orientacion = abstract_robot.getSteerHeading(tiempo_actual);
		posPelota = abstract_robot.getBall(tiempo_actual);
		miPorteria = abstract_robot.getOurGoal(tiempo_actual);
		suPorteria = abstract_robot.getOpponentsGoal(tiempo_actual);
		// mirando hacia la porteria contraria, la derecha queda a y negativa si atacamos hacia x positiva
		double derecha = miCampo == -1 ? -0.25 : 0.25;
		miPosteDerecho = new Vec2(miPorteria.x, miPorteria.y - derecha);
		miPosteIzquierdo = new Vec2(miPorteria.x, miPorteria.y + derecha);
		suPosteDerecho = new Vec2(suPorteria.x, suPorteria.y + derecha);
		suPosteIzquierdo = new Vec2(suPorteria.x, suPorteria.y - derecha);
		companeros = abstract_robot.getTeammates(tiempo_actual);
		contrarios = abstract_robot.getOpponents(tiempo_actual);
		masCercaEquipo = masCerca(companeros, new Vec2(0, 0));
		masCercaContrario = masCerca(contrarios, new Vec2(0, 0));
		masCercaPelotaContrario = masCerca(contrarios, posPelota);
		Vec2 companero = masCerca(companeros, posPelota);
		// si nadie del equipo esta mas cerca de la pelota que yo, soy yo (el mismo objeto MI_POSICION)
		masCercaPelotaEquipo = companero.distance(posPelota) < posPelota.r ? companero : MI_POSICION;
	}

	/** El vector de la lista mas cercano al punto (relativos ambos al robot). */
	private static Vec2 masCerca(Vec2[] lista, Vec2 punto) {
		// With an empty list this point (99, 99) is returned; any vector closer to the target
		// replaces it.
		Vec2 mejor = new Vec2(99, 99);
		for (Vec2 v : lista)
			if (v.distance(punto) < mejor.distance(punto))
				mejor = v;
		return mejor;
	}

	private void leerCasos() {
		// On IOException the cases read so far are kept; with none, elegirEstado falls back to
		// BotGoToBall.
		try (BufferedReader in = new BufferedReader(new FileReader(FICHERO_CASOS))) {
			String linea;
			while ((linea = in.readLine()) != null) {
				if (linea.startsWith("#") || linea.trim().isEmpty())
					continue;
				StringTokenizer st = new StringTokenizer(linea, " ");
				// The first line that is not a comment is the weights line, and its token count
				// fixes pesos.length; every later line is a case.
				if (pesos.length == 0) {
					pesos = new double[st.countTokens()];
					for (int i = 0; i < pesos.length; i++)
						pesos[i] = Double.parseDouble(st.nextToken());
					continue;
				}
				// Id, score, then the 17 attributes; a line with fewer than 19 numbers throws
				// NoSuchElementException, which the catch does not handle.
				int[] n = new int[19];
				for (int i = 0; i < n.length; i++)
					n[i] = Integer.parseInt(st.nextToken());
				Caso caso = situacion(n);
				caso.setIdCase(n[0]);
				caso.setPuntuacion(n[1]);
				while (st.hasMoreTokens()) {
					String rol = st.nextToken();
					// A token such as "2DE3" means 2 players of type 3. "DE" is checked before "D"
					// because it also contains "D"; a token with none of the letters is dropped.
					int tipo = rol.charAt(rol.length() - 1) - '0';
					ParRol par = new ParRol(rol.charAt(0) - '0', tipo);
					if (rol.contains("P"))
						caso.getPorteros().add(par);
					else if (rol.contains("DE"))
						caso.getDefensas().add(par);
					else if (rol.contains("M"))
						caso.getMedios().add(par);
					else if (rol.contains("D"))
						caso.getDelanteros().add(par);
				}
				casos.add(caso);
			}
		} catch (IOException e) {
			System.err.println("No se pudo leer " + FICHERO_CASOS + ": " + e);
		}
	}

	/** Un caso con los atributos n[2..18] (miCampo ... contrarios) y sin roles. */
	private static Caso situacion(int[] n) {
		Caso caso = new Caso();
		caso.setMiCampo(n[2]);
		caso.setTiempo(n[3]);
		caso.setPosicionPelota(n[4]);
		caso.setDiferenciaGoles(n[5]);
		caso.setPoseoPelota(n[6]);
		caso.setBloqueoPorteroMio(n[7]);
		caso.setBloqueoPorteroSuyo(n[8]);
		caso.setMisCompaneros(new ArrayList<Integer>());
		caso.setMisContrarios(new ArrayList<Integer>());
		for (int i = 9; i < 14; i++)
			caso.getMisCompaneros().add(n[i]);
		for (int i = 14; i < 19; i++)
			caso.getMisContrarios().add(n[i]);
		caso.setPorteros(new ArrayList<ParRol>());
		caso.setDefensas(new ArrayList<ParRol>());
		caso.setMedios(new ArrayList<ParRol>());
		caso.setDelanteros(new ArrayList<ParRol>());
		return caso;
	}

	/** La situacion actual del partido, como la codifica GeneraCasos. */
	private Caso situacionActual(StateBot zonas) {
		int[] n = new int[19];
		n[2] = miCampo;
		// Minutes count from 1, e.g. 130000 ms gives 3; from the fifth minute on the value is 99.
		long minuto = tiempo_actual / 60000 + 1;
		n[3] = minuto <= 4 ? (int) minuto : 99;
		Vec2 pelota = new Vec2(posPelota);
		pelota.add(MI_POSICION);
		n[4] = zonas.darOctante(pelota);
		n[5] = Integer.signum(diferenciaGoles);
		// The origin stands for this robot, so the team has five entries when there are four
		// teammates.
		Vec2[] equipo = concatena(companeros, new Vec2(0, 0));
		// la tenemos si el nuestro mas cercano a la pelota no esta mas lejos que el suyo
		n[6] = masCerca(equipo, posPelota).distance(posPelota) <= masCercaPelotaContrario.distance(posPelota) ? 1 : 0;
		Vec2 miPortero = masCerca(equipo, miPorteria);
		Vec2 suPortero = masCerca(contrarios, suPorteria);
		// Blocked means an opponent within 3 * RADIO_BOT = 0.18 of the goalkeeper.
		n[7] = masCerca(contrarios, miPortero).distance(miPortero) < 3 * RADIO_BOT ? 1 : 0;
		n[8] = masCerca(equipo, suPortero).distance(suPortero) < 3 * RADIO_BOT ? 1 : 0;
		// Needs five players on each side; fewer throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 5; i++) {
			n[9 + i] = zonas.darOctante(absoluta(equipo[i]));
			n[14 + i] = zonas.darOctante(absoluta(contrarios[i]));
		}
		return situacion(n);
	}

	private Vec2 absoluta(Vec2 relativa) {
		Vec2 v = new Vec2(relativa);
		v.add(MI_POSICION);
		return v;
	}

	private static Vec2[] concatena(Vec2[] lista, Vec2 otro) {
		Vec2[] todos = Arrays.copyOf(lista, lista.length + 1);
		todos[lista.length] = otro;
		return todos;
	}

	/**
	 * Parecido ponderado entre un caso y la situacion: cada atributo que coincide (o que el caso
	 * deja sin comprobar, 99) suma su peso; las posiciones de los jugadores se comparan ordenadas.
	 */
	double parecido(Caso caso, Caso actual) {
		int[] a = atributos(caso), b = atributos(actual);
		double suma = 0, total = 0;
		// Only as many attributes as there are weights are compared. With weights 2, 1, 1 and
		// matches on the first and third, the result is 3 / 4 = 0.75. Only the case side's 99 acts
		// as a wildcard.
		for (int i = 0; i < a.length && i < pesos.length; i++) {
			total += pesos[i];
			if (a[i] == b[i] || a[i] == 99)
				suma += pesos[i];
		}
		// Without weights every case scores 0, so the score alone decides.
		return total == 0 ? 0 : suma / total;
	}

	private static int[] atributos(Caso c) {
		int[] a = new int[17];
		a[0] = c.getMiCampo();
		a[1] = c.getTiempo();
		a[2] = c.getPosicionPelota();
		a[3] = c.getDiferenciaGoles();
		a[4] = c.isPoseoPelota();
		a[5] = c.isBloqueoPorteroMio();
		a[6] = c.isBloqueoPorteroSuyo();
		Integer[] mios = c.getMisCompaneros().toArray(new Integer[0]);
		Integer[] suyos = c.getMisContrarios().toArray(new Integer[0]);
		// Sorting makes the match ignore which player stands in which zone.
		Arrays.sort(mios);
		Arrays.sort(suyos);
		for (int i = 0; i < 5; i++) {
			a[7 + i] = mios[i];
			a[12 + i] = suyos[i];
		}
		return a;
	}

	/** Elige el caso mas parecido (a igual parecido, el de mas puntuacion) y toma el rol de este robot. */
	private void elegirEstado() {
		ultimaEleccion = tiempo_actual;
		// Before any state exists, a new BotGoToBall supplies darOctante; setCoach gives it this
		// coach's data.
		StateBot zonas = estado != null ? estado : new BotGoToBall();
		zonas.setCoach(this);
		Caso actual = situacionActual(zonas);
		Caso mejor = null;
		double mejorParecido = -1;
		for (Caso caso : casos) {
			double p = parecido(caso, actual);
			// parecido is never below 0 and mejorParecido starts at -1, so the first case always
			// wins and mejor is not null on a tie.
			if (p > mejorParecido || p == mejorParecido && caso.getPuntuacion() > mejor.getPuntuacion()) {
				mejor = caso;
				mejorParecido = p;
			}
		}
		StateBot nuevo = mejor == null ? new BotGoToBall() : estadoDelCaso(mejor);
		// A new state of the same class is discarded, so the current one keeps its internal data.
		if (estado == null || nuevo.getClass() != estado.getClass()) {
			estado = nuevo;
			estado.setCoach(this);
		}
	}

	/** Los roles del caso en orden (porteros, defensas, medios, delanteros); a este robot le toca el de su numero. */
	private StateBot estadoDelCaso(Caso caso) {
		ArrayList<StateBot> roles = new ArrayList<StateBot>();
		for (ParRol p : caso.getPorteros())
			for (int i = 0; i < p.getCantidad(); i++)
				roles.add(p.getTipo() == 2 ? new BotPorteroEvitaBloqueo()
						: p.getTipo() == 3 ? new BotPorteroEvitaBloqueoVertical() : new BotPorteroVertical());
		for (ParRol p : caso.getDefensas())
			for (int i = 0; i < p.getCantidad(); i++)
				roles.add(p.getTipo() == 2 ? new BotDefensaElSucio() : p.getTipo() == 3 ? new BotGoToBall()
						: p.getTipo() == 4 ? new BotDefensaLibero() : new BotDefensaFerreo());
		for (ParRol p : caso.getMedios())
			for (int i = 0; i < p.getCantidad(); i++)
				roles.add(p.getTipo() == 2 ? new BotMedio() : p.getTipo() == 3 ? new BotBackUp() : new BotMedioBloqueador());
		for (ParRol p : caso.getDelanteros())
			for (int i = 0; i < p.getCantidad(); i++)
				roles.add(p.getTipo() == 2 ? new BotDelanteroBloqueador() : p.getTipo() == 3 ? new BotBackUp2() : new BotDelantero());
		// Example: "1P1 2DE1" gives three roles, so robots 3 and 4 go to the ball.
		return num_bot < roles.size() ? roles.get(num_bot) : new BotGoToBall();
	}
}
