package t101103.estado;

import teams.rolebased.WorldAPI;

/*
 * Representa un (sub)estado del agente
 * Clase abstracta
 */
public abstract class Estado {
	
	protected EnEstado st;
	
	protected boolean bloqueado;
    
    /*
	 * Ciertos agentes serán principalmente porteros, por lo cual necesitarán una forma
	 * de gestionar sus bloqueos. El resto de agentes no van a usar ninguna de estas variables
	 */
	private int contBloqueo; // Contador
	/**
	 * Static and shared by all states: about 70 blocked steps in a row are needed.
	 */
	private static int topeBloqueo = 70; // Tope máximo de aciertos bloqueado para cambiar

	/**
	 * Devuelve la descripción del mismo.
	 * 
	 * @return Descripción del estado.
	 */
	public String ds() {
		
		String name = "";
		
		// Subclasses that never set st, such as EstMarchaAtras, get "#null".
		if (getSt() != null)
			name = getSt().ds();
		else
			name = "#null";

		return name;
	}

	public EnEstado getSt() {
		return this.st;
	}

	/*
	 * Se usa para realizar tareas necesarias justo al entrar en
	 * ese estado.
	 */
	public abstract void init();

	/*
	 * Se usa para realizar tareas necesarias justo al salir de
	 * ese estado.
	 */
	public abstract void end();

	/*
	 * Tarea s/estado, este evaluado por cada instante.
	 */
	public abstract void tStep(WorldAPI worldAPI);
	
	/**
	 * Para comprobar si estamos bloqueados
	 * @return
	 */
	public boolean isBloqueqado() {
		return this.bloqueado;
	}
	
	/**
     * Checkea el estado de bloqueo de la entidad.
     *
     */
    protected void checkBloqueado(WorldAPI worldAPI) {
        
        /*
		 * Simplemente mantenemos un contador por agente. Los agentes que no sean
		 * porteros no utilizarán este atributo
		 */
		
		if ( worldAPI.blocked()) {
			// Once bloqueado is set, the counter stops changing until a non-blocked step.
			if (!bloqueado) {
				if (this.contBloqueo < topeBloqueo) {
					contBloqueo++;
				}
				if (contBloqueo == topeBloqueo) {
					bloqueado = true;
				}
			}
		} else if (this.contBloqueo > 0) {
			contBloqueo = 0;
			bloqueado = false;
		}
    }
}
