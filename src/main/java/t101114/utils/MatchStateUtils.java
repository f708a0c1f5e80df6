package t101114.utils;

/**
 * Utilidades de los estados del partido que usa un jugador; ningun codigo del paquete llama
 * todavia a ninguna.
 */
public class MatchStateUtils {
}
