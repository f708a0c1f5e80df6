package t091016;

//Di cual es la función de cada uno en el campo.
enum roles {
	/**
	 * The order of the constants sets their ordinal values.
	 */
	portero,defensa1,defensa2,medio1,medio2,delantero1,delantero2
}
