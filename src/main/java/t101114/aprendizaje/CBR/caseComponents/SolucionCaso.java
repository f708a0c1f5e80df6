package t101114.aprendizaje.CBR.caseComponents;

import jcolibri.cbrcore.Attribute;
import jcolibri.extensions.classification.ClassificationSolution;

/**
 * Clase que define la solucion de un caso.
 */

public class SolucionCaso implements ClassificationSolution{
	
	//Estado que se alcanza al aplicar la accion obtenida.
	private String newState;
	
	/**
	 * Método accesible según la interfaz Solution.
	 * @return El identificador de la solucion.
	 */
	public Attribute getIdAttribute() {
		// The attribute name must match the newState field.
		return new Attribute("newState", this.getClass());
	}
	
	/**
	 * Método accesible según la interfaz Solution
	 * Devuelve la solución del caso
	 */
	@Override
	public Object getClassification(){
		// The class label is the new state string.
		return this.newState;
	}
	
	/**
	 * @return  Estado que se alcanza al aplicar la accion obtenida.
	 */
	public String getNewState() {
		return newState;
	}
	
	/**
	 * Modifica el estado que se alcanza al aplicar la accion
	 * @param newState Nuevo estado 
	 */
	public void setNewState(String newState) {
		this.newState = newState;
	}
}
