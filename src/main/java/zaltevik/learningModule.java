package zaltevik;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Learns which formation distance and which velocity earn the best reward. The situation is the
 * average, over the steps since the last reset, of where the ball is: in the opponents' half
 * (attack) or in ours (defence). For each situation it keeps the average reward of every candidate
 * formation and velocity read from the configuration file; a candidate not yet tried is tried
 * first, after that the best average wins.
 *
 * Configuration: lines "formaciones d1 d2 ..." and "velocidades v1 v2 ..."; '#' starts a comment.
 */
public class learningModule {
  private static final int ATAQUE = 0, DEFENSA = 1;

  /**
   * Defaults kept when the file has no such line or cannot be read: one formation 0.5 and one
   * velocity 0.
   */
  private double[] formaciones = {0.5};
  private double[] velocidades = {0};
  private double[][] premioFormacion, premioVelocidad;
  private int[][] vecesFormacion, vecesVelocidad;
  private double sumaDistanciaBalon;
  private int muestras;
  /**
   * Before any setFormation or setVelocity call both are 0, so updateData credits the first
   * candidate.
   */
  private int formacion, velocidad;
  private SocSmall robot;

  public void initialize(SocSmall robot, File config) {
    this.robot = robot;
    try (BufferedReader in = new BufferedReader(new FileReader(config))) {
      String linea;
      while ((linea = in.readLine()) != null) {
        int comentario = linea.indexOf('#');
        // Text from '#' on is dropped, so a line that is only a comment or is blank has no tokens
        // and is skipped.
        StringTokenizer st = new StringTokenizer(comentario >= 0 ? linea.substring(0, comentario) : linea);
        if (!st.hasMoreTokens() || linea.trim().startsWith("#"))
          continue;
        String clave = st.nextToken();
        double[] valores = new double[st.countTokens()];
        for (int i = 0; i < valores.length; i++)
          valores[i] = Double.parseDouble(st.nextToken());
        // Unknown keys are ignored; when a key appears twice, the last line wins.
        if (clave.equals("formaciones"))
          formaciones = valores;
        else if (clave.equals("velocidades"))
          velocidades = valores;
      }
    } catch (IOException e) {
      // A missing or unreadable file only logs; the defaults above are used and learning still
      // starts.
      System.err.println("zaltevik: no se pudo leer " + config + ": " + e);
    }
    // Sized after reading so they match the final candidate lists; row 0 is attack and row 1 is
    // defence.
    premioFormacion = new double[2][formaciones.length];
    vecesFormacion = new int[2][formaciones.length];
    premioVelocidad = new double[2][velocidades.length];
    vecesVelocidad = new int[2][velocidades.length];
  }

  /** Forgets the averages of the situation; the learned rewards stay. */
  public void reset() {
    sumaDistanciaBalon = 0;
    muestras = 0;
  }

  /** Adds this step's situation to the averages. */
  public void computes_average(Vec2[] opponents, Vec2 ball, Vec2 opponentsGoal) {
    sumaDistanciaBalon += ball.distance(opponentsGoal);
    muestras++;
  }

  private int situacion() {
    Vec2 porteria = robot.getOurGoal(robot.getTime());
    // With no samples since reset the distance counts as 0, so the situation is attack.
    double media = muestras == 0 ? 0 : sumaDistanciaBalon / muestras;
    // the ball is in their half when it is nearer their goal than half the distance between goals
    return media < Math.abs(porteria.x - robot.getOpponentsGoal(robot.getTime()).x) / 2 ? ATAQUE : DEFENSA;
  }

  /**
   * Keys are candidates times 100, rounded: 0.5 matches 50. A key that matches no candidate gives
   * -1, and updateData then leaves that table alone.
   */
  private static int indice(double[] candidatos, int clave) {
    for (int i = 0; i < candidatos.length; i++)
      if ((int) Math.round(candidatos[i] * 100) == clave)
        return i;
    return -1;
  }

  public void setFormation(int clave) {
    formacion = indice(formaciones, clave);
  }

  public void setVelocity(int clave) {
    velocidad = indice(velocidades, clave);
  }

  /** The reward earned with the current formation and velocity. */
  public void updateData(double premio) {
    int s = situacion();
    if (formacion >= 0) {
      vecesFormacion[s][formacion]++;
      // Running mean, with no sum kept: rewards 4 then 2 give 4, then 4 + (2 - 4) / 2 = 3.
      premioFormacion[s][formacion] += (premio - premioFormacion[s][formacion]) / vecesFormacion[s][formacion];
    }
    if (velocidad >= 0) {
      vecesVelocidad[s][velocidad]++;
      premioVelocidad[s][velocidad] += (premio - premioVelocidad[s][velocidad]) / vecesVelocidad[s][velocidad];
    }
  }

  /**
   * Untried candidates come first, in list order. After that the highest average wins.
   */
  private static int mejor(double[] premios, int[] veces) {
    int mejor = 0;
    for (int i = 0; i < premios.length; i++) {
      if (veces[i] == 0)
        return i;
      // Strictly greater, so on a tie the lower index stays.
      if (premios[i] > premios[mejor])
        mejor = i;
    }
    return mejor;
  }

  public double getBetterFormation() {
    int s = situacion();
    // The situation is worked out again on each call, so it follows samples added since the last
    // call.
    return formaciones[mejor(premioFormacion[s], vecesFormacion[s])];
  }

  public double getBetterVelocity() {
    int s = situacion();
    return velocidades[mejor(premioVelocidad[s], vecesVelocidad[s])];
  }
}
