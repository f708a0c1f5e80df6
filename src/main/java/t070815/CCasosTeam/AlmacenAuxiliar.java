package t070815.CCasosTeam;

import java.util.Vector;

/********************************************************
 * clase: almacen auxiliar
 * descripcion: Cuando se realiza un POST de una pregunta, es posible
 * encontrar varios casos que coinciden en mas de una condicion, para ello
 * se devuelve la accion de mayor similitud valorando la experiencia en la misma situacion.
 *
 *
 *********************************************************/


public class AlmacenAuxiliar {
   /**
    * Kept parallel to similitud: the case at index i has the score stored at index i of similitud,
    * so both vectors must always be changed together.
    */
   public Vector vectorCasos;   //almacena casos ordenados por numero de condiciones que coinciden por la pregunta actual al ambiente
   /**
    * Holds Integer values in descending order, because BaseCasos.insertaAuxiliar always inserts
    * before the first score that is not greater.
    */
   public Vector similitud;        //almacena el numero de condiciones que coinciden por la pregunta actual al ambiente.



   public AlmacenAuxiliar (){
      vectorCasos=new Vector();
      similitud=new Vector();
   }

   /**
    * Counts the cases; similitud has the same length when both vectors are filled through
    * insertaAuxiliar.
    */
   public int size(){
      return vectorCasos.size();
   }
}
