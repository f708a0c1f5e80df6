/*
 * Stores a case: one behaviour for each of five player slots, plus an integer rating that can be
 * shifted up or down.
 */
package t0708real12.libreriaPuesEso;

public class Caso
{
   /**
    * The slots are fixed at construction because no setters exist.
    */
   private Comportamiento _jugador0;
   private Comportamiento _jugador1;
   private Comportamiento _jugador2;
   private Comportamiento _jugador3;
   private Comportamiento _jugador4;
   private int _valoracion;

   public Caso(Comportamiento jugador0, Comportamiento jugador1, Comportamiento jugador2,
               Comportamiento jugador3, Comportamiento jugador4, int valoracion)
   {
      _jugador0 = jugador0;
      _jugador1 = jugador1;
      _jugador2 = jugador2;
      _jugador3 = jugador3;
      _jugador4 = jugador4;
      _valoracion = valoracion;
   }
   
   public Comportamiento getComportamientoJ0()
   { return(_jugador0); }

   public Comportamiento getComportamientoJ1()
   { return(_jugador1); }

   public Comportamiento getComportamientoJ2()
   { return(_jugador2); }

   public Comportamiento getComportamientoJ3()
   { return(_jugador3); }

   public Comportamiento getComportamientoJ4()
   { return(_jugador4); }

   public int getValoracion()
   { return(_valoracion); }
   
   /**
    * Adds the signed amount, so a negative value lowers the rating; for example, 10 with -3
    * becomes 7, and no range is enforced.
    */
   public void modificarValoracion(int modificacion)
   { _valoracion += modificacion; }
   
   public void imprimir()
   {
      // Prints the slot names in order from 0 to 4, and any null slot throws a
      // NullPointerException here.
      System.out.println(_jugador0.imprimirNombre());
      System.out.println(_jugador1.imprimirNombre());
      System.out.println(_jugador2.imprimirNombre());
      System.out.println(_jugador3.imprimirNombre());
      System.out.println(_jugador4.imprimirNombre());
   }
}
