/*
 * Converts an eight-integer octant list to and from text for the jCOLIBRI connector, in the form
 * [a-b-c-d-e-f-g-h]; fromString fills octants and toString writes the same format back.
 */
package t101114.aprendizaje.CBR;

import java.util.ArrayList;

import jcolibri.connector.TypeAdaptor;

public class OctantsState implements TypeAdaptor{

	public ArrayList<Integer> octants = new ArrayList<Integer>();
	
	public void fromString(String content) throws Exception {
		if(!content.startsWith("[") || !content.endsWith("]")){
			String message = "Invalid String format. Must be [integer,integer,integer,integer,integer,integer,integer,integer]. There must be 8 integer values mandatory";
			throw new Exception(message);
		}
		
		//Separamos en sus componentes
		content = content.replace("[", "");
		content = content.replace("]", "");
		// Values are split on hyphens, so "[1-0-2-0-0-3-0-1]" yields eight parts; any non-integer
		// part makes parseInt throw NumberFormatException.
		String[] numbers = content.split("-");
		
		//Comprobamos el formato
		if(numbers.length != 8){
			String message = "Invalid String format. Must be [integer,integer,integer,integer,integer,integer,integer,integer]. There must be 8 integer values mandatory";
			throw new Exception(message);
		}
		
		//Limpiamos la lista de octantes en caso de ser necesario
		if(this.octants.size() > 0){
			// A new list replaces the old one rather than clearing it in place.
			this.octants = new ArrayList<Integer>();
		}
		
		//Insertamos los nuevos datos en la lista
		for (int i = 0; i < numbers.length; i++) {
			this.octants.add(new Integer(Integer.parseInt(numbers[i])));
		}
	}

	public String toString() {
		String stringObject = "[";
		for(int i = 0; i < octants.size() - 1; i++){
			stringObject = stringObject + octants.get(i).toString() + "-";
		}
		// Needs at least one element, because an empty list makes get(-1) throw.
		stringObject = stringObject + octants.get(octants.size() - 1) + "]";
		return stringObject;
	}

	/**
	 * Compares against an ArrayList, not another OctantsState, element by element over this list's
	 * length; a shorter argument throws IndexOutOfBoundsException, and extra elements in a longer
	 * one are ignored.
	 */
	public boolean equals(Object o1){
		if(!(o1 instanceof ArrayList<?>))
			return false;
		
		ArrayList<Integer> object = (ArrayList<Integer>) o1; 
		for(int i = 0; i < this.octants.size(); i++){
			if(!this.octants.get(i).equals(object.get(i)))
				return false;
		}
		return true;
	}
	
}
