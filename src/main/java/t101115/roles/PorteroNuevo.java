/*
 * Declares an empty Comportamiento subclass, so all of its behavior comes from Comportamiento.
 */
package t101115.roles;

public class PorteroNuevo extends Comportamiento{
}
