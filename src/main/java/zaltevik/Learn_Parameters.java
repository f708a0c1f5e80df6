package zaltevik;

/**
 * Turns the parameters the robot plays with into the keys the learning module keeps its rewards
 * under: hundredths of a metre for the formation distance, hundredths for the velocity.
 */
public class Learn_Parameters {
  public static int parse(double distanciaFormacion) {
    // Rounds to the nearest hundredth. For example, 1.234 m gives key 123.
    return (int) Math.round(distanciaFormacion * 100);
  }

  public static int parseVelocity(double velocity) {
    // Same rounding, so 0.456 gives key 46.
    return (int) Math.round(velocity * 100);
  }
}
