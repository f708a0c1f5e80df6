/*
 * Stand-in for the Jess rule engine's RU (not the original): the type codes of a Value.
 */
package jess;

public class RU {
	public static final int SYMBOL = 1, STRING = 2, INTEGER = 4, FLOAT = 32;
}
