/*
 * Stand-in for the Jess rule engine's Context (not the original): the execution context handed to
 * Value's conversions. The stand-in's values need none, so it carries nothing.
 */
package jess;

public class Context {
}
