package t101107.Casos;

/**
 * Class predicted by a ClassificationMethod from a collection of retrieved cases.
 */
public class Prediction {
}
