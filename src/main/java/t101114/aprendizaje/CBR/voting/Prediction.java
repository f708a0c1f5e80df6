package t101114.aprendizaje.CBR.voting;

/**
 * Clase predicha por un ClassificationMethod a partir de los casos recuperados.
 */
public class Prediction {
}
