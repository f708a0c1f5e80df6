/*
 * Lists the states an Estado can take, and ds() maps each constant to the short label that
 * Estado.ds() returns for the current state.
 */
package t101103.estado;

public enum EnEstado{ACERCARSE_OUR_P, IR_ENTRE_BALON_Y_PORTERIA, SET_BHIND_N_KICK,
                            ROBAR, ACERCARSE_OPP_P, CUBRIR_PORT, CENTR, VE_PORTERIA, VE_CENTRO_Y, DEFIENDE
                            , ESPERA
                            ;


	public String ds() {

		String name = "";
		
		switch (this) {
		    case ACERCARSE_OUR_P: name ="AceOurP"; break;
		    case IR_ENTRE_BALON_Y_PORTERIA: name = "Estado desconocido@EnEstado.ds()"; break;
		    case SET_BHIND_N_KICK: name = "Bhin'nKick"; break;
		    case ROBAR: name = "Rob"; break;
		    case ACERCARSE_OPP_P: name = "AceOppP"; break;
		    case CUBRIR_PORT: name = "CubPor"; break;
		    case CENTR: name = "Centr"; break;
		    case VE_PORTERIA: name = "VPORT"; break;
		    case VE_CENTRO_Y: name = "VY"; break;
		    case DEFIENDE: name = "DEF"; break;
		    case ESPERA: name = "WAIT"; break;
		// Every constant has its own case, so this prints and returns the fallback label only if a
		// new constant is added without one.
		default:
			System.out.println("EnEstado.ds()");
			name = "Estado desconocido@EnEstado.ds()";
			break;
		}
		return name;
	}
}
