/*
 * Role kinds; each role class sets one in its constructor.
 */
package t101103.rol;

public enum EnRol {
	PORTERO,DEFENSA,ATACANTE,JUG_PRU, CENTRAL
}
