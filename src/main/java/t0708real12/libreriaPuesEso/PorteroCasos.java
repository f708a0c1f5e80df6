/*
 * Builds the goalkeeper player as a table of 115 cases and hands that table to the case-based base
 * class, JugadorBasadoCasos, through setPosiciones. Each case pairs a reference angle and radius
 * with an associated angle and radius, and the cases are grouped by reference radius. The team
 * side is read once, in the constructor. Posicion rotates every angle by 180 degrees for the west
 * side, so one table serves both sides. On each simulation step TakeStep gets a target vector and
 * a speed from the base class and applies them to the robot.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class PorteroCasos extends JugadorBasadoCasos
 {
	 
	 /**
	  * The three numeric arguments go unchanged to the base constructor, and their meaning is
	  * fixed there. The table is built with the side that util reports, so util must already know
	  * the team side when the keeper is created.
	  */
	 public PorteroCasos(Utilidades util)
	 {
		super(.50,.35, 2);
		setPosiciones(construirComportamientoPorteroCasos(util.soyDelEquipoEste()));
	 }

	/**
	 * Returns a new vector on every call, so two players never share rows or the difference scores
	 * written into them. Rows are appended in a fixed order, and the trailing row comment is the
	 * 1-based position of each row. Reference angles are in degrees, counter-clockwise, because
	 * Posicion compares them with ball headings converted from radians.
	 */
	public static Vector<Posicion> construirComportamientoPorteroCasos(boolean soyDelEquipoEste)
	 {
		 // Initial capacity 0 and capacity increment 1, so the backing array grows by one slot on
		 // each of the 115 adds.
		 Vector<Posicion> posiciones = new Vector<Posicion>(0,1);

		 //-------------E N T R A D A         P O R T E R O ----------------------
		//TETA REF RADIO REF  TETA ASO RADIO ASO 
		  
		//-------------   BALON A DISTANCIA MEDIA DE LA BANDA
		posiciones.add(new Posicion( 75,  .2,    7, 1.32 ,soyDelEquipoEste));//1
		// Rows come in mirrored pairs: a reference angle t and its mirror 360 - t, with the
		// associated angle negated. For example, 75 with 7 is paired with 285 with -7, so the
		// keeper answers balls on either side of the 0-degree axis the same way.
		posiciones.add(new Posicion(285,  .2,	-7, 1.32 ,soyDelEquipoEste));//2
		posiciones.add(new Posicion( 60,  .2,    6, 1.316  ,soyDelEquipoEste));//3
		posiciones.add(new Posicion(300,  .2,   -6, 1.316  ,soyDelEquipoEste));//4
		posiciones.add(new Posicion( 45,  .2,    5, 1.314  ,soyDelEquipoEste));//5
		posiciones.add(new Posicion(315,  .2,   -5, 1.314  ,soyDelEquipoEste));//6
		posiciones.add(new Posicion( 30,  .2,    4, 1.31 ,soyDelEquipoEste));//7
		posiciones.add(new Posicion(330,  .2,   -4, 1.31 ,soyDelEquipoEste));//8
		posiciones.add(new Posicion( 22.5,.2,    3, 1.308  ,soyDelEquipoEste));//9
		posiciones.add(new Posicion(337.5,.2,   -3, 1.308  ,soyDelEquipoEste));//10
		posiciones.add(new Posicion( 15,  .2,    2, 1.304  ,soyDelEquipoEste));//11
		posiciones.add(new Posicion(345,  .2,   -2, 1.304  ,soyDelEquipoEste));//12
		posiciones.add(new Posicion( 12,  .2,  1.5, 1.303 ,soyDelEquipoEste));//13
		posiciones.add(new Posicion(348,  .2, -1.5, 1.303 ,soyDelEquipoEste));//14
		posiciones.add(new Posicion(  8,  .2,    1, 1.302  ,soyDelEquipoEste));//15
		posiciones.add(new Posicion(352,  .2,   -1, 1.302  ,soyDelEquipoEste));//16
		posiciones.add(new Posicion(  4,  .2,  .5, 1.301 ,soyDelEquipoEste));//17
		posiciones.add(new Posicion(356,  .2, -.5, 1.301 ,soyDelEquipoEste));//18
		// Each group closes with the 0-degree row, whose associated angle is 0 and whose
		// associated radius, 1.30, is the smallest in the group.
		posiciones.add(new Posicion(  0,  .2,  0, 1.30 ,soyDelEquipoEste));//19
		
		 //-------------   BALON A DISTANCIA MEDIA DEL CENTRO
		posiciones.add(new Posicion( 75,  .4,   12,  1.34 ,soyDelEquipoEste));//20
		// From this group on, the widest reference angles level off at an associated angle of ±12
		// and a radius of 1.34. Smaller reference angles taper both values down toward the
		// 0-degree row.
		posiciones.add(new Posicion(285,  .4,  -12,  1.34 ,soyDelEquipoEste));//21
		posiciones.add(new Posicion( 60,  .4,   12,  1.34 ,soyDelEquipoEste));//22
		posiciones.add(new Posicion(300,  .4,  -12,  1.34 ,soyDelEquipoEste));//23
		posiciones.add(new Posicion( 45,  .4,   12,  1.34 ,soyDelEquipoEste));//24
		posiciones.add(new Posicion(315,  .4,  -12,  1.34 ,soyDelEquipoEste));//25
		posiciones.add(new Posicion( 30,  .4,   11,  1.329 ,soyDelEquipoEste));//26
		posiciones.add(new Posicion(330,  .4,  -11,  1.329 ,soyDelEquipoEste));//27
		posiciones.add(new Posicion( 22.5,.4,    8,  1.32 ,soyDelEquipoEste));//28
		posiciones.add(new Posicion(337.5,.4,   -8,  1.32 ,soyDelEquipoEste));//29
		posiciones.add(new Posicion( 15,  .4,    5,  1.312 ,soyDelEquipoEste));//30
		posiciones.add(new Posicion(345,  .4,   -5,  1.312 ,soyDelEquipoEste));//31
		posiciones.add(new Posicion( 12,  .4,    4, 1.310 ,soyDelEquipoEste));//32
		posiciones.add(new Posicion(348,  .4,   -4, 1.310 ,soyDelEquipoEste));//33
		posiciones.add(new Posicion(  8,  .4,  2.5, 1.306 ,soyDelEquipoEste));//34
		posiciones.add(new Posicion(352,  .4, -2.5, 1.306 ,soyDelEquipoEste));//35
		posiciones.add(new Posicion(  4,  .4,    1, 1.301 ,soyDelEquipoEste));//36
		posiciones.add(new Posicion(356,  .4,   -1, 1.301 ,soyDelEquipoEste));//37
		posiciones.add(new Posicion(  0,  .4,    0, 1.30 ,soyDelEquipoEste));//38
		
		//-------------   BALON A DISTANCIA MEDIA DE LA META
		posiciones.add(new Posicion( 75,  .6,   12, 1.34 ,soyDelEquipoEste));//39
		posiciones.add(new Posicion(285,  .6,  -12, 1.34 ,soyDelEquipoEste));//40
		posiciones.add(new Posicion( 60,  .6,   12, 1.34 ,soyDelEquipoEste));//41
		posiciones.add(new Posicion(300,  .6,  -12, 1.34 ,soyDelEquipoEste));//42
		posiciones.add(new Posicion( 45,  .6,   12, 1.34 ,soyDelEquipoEste));//43
		posiciones.add(new Posicion(315,  .6,  -12, 1.34 ,soyDelEquipoEste));//44
		posiciones.add(new Posicion( 30,  .6,   12, 1.34 ,soyDelEquipoEste));//45
		posiciones.add(new Posicion(330,  .6,  -12, 1.34 ,soyDelEquipoEste));//46
		posiciones.add(new Posicion( 22.5,.6,   10, 1.326 ,soyDelEquipoEste));//47
		posiciones.add(new Posicion(337.5,.6,  -10, 1.326 ,soyDelEquipoEste));//48
		posiciones.add(new Posicion( 15,  .6,    7, 1.318 ,soyDelEquipoEste));//49
		posiciones.add(new Posicion(345,  .6,   -7, 1.318 ,soyDelEquipoEste));//50
		posiciones.add(new Posicion( 12,  .6,    5, 1.312 ,soyDelEquipoEste));//51
		posiciones.add(new Posicion(348,  .6,   -5, 1.312 ,soyDelEquipoEste));//52
		posiciones.add(new Posicion(  8,  .6,    4, 1.31 ,soyDelEquipoEste));//53
		posiciones.add(new Posicion(352,  .6,   -4, 1.31 ,soyDelEquipoEste));//54
		posiciones.add(new Posicion(  4,  .6,    1, 1.301 ,soyDelEquipoEste));//55
		posiciones.add(new Posicion(356,  .6,	-1, 1.301 ,soyDelEquipoEste));//56	
		posiciones.add(new Posicion(  0,  .6,    0, 1.3 ,soyDelEquipoEste));//57
		
		//-------------   BALON A DISTANCIA ALTA DE LA BANDA
		posiciones.add(new Posicion( 60,  .8,   12,  1.34 ,soyDelEquipoEste));//58
		// Groups at larger reference radii start at narrower reference angles: 19 rows at .2, .4
		// and .6, 17 at .8, 15 at 1, and 13 at 1.2 and 1.37. That gives 19*3 + 17 + 15 + 13 + 13 =
		// 115 rows.
		posiciones.add(new Posicion(300,  .8,  -12,  1.34 ,soyDelEquipoEste));//59
		posiciones.add(new Posicion( 45,  .8,   12,  1.34 ,soyDelEquipoEste));//60
		posiciones.add(new Posicion(315,  .8,  -12,  1.34 ,soyDelEquipoEste));//61
		posiciones.add(new Posicion( 30,  .8,   12,  1.34 ,soyDelEquipoEste));//62
		posiciones.add(new Posicion(330,  .8,  -12,  1.34 ,soyDelEquipoEste));//63
		posiciones.add(new Posicion( 22.5,.8,   12,  1.34 ,soyDelEquipoEste));//64
		posiciones.add(new Posicion(337.5,.8,  -12,  1.34 ,soyDelEquipoEste));//65
		posiciones.add(new Posicion( 15,  .8,   10,  1.326 ,soyDelEquipoEste));//66
		posiciones.add(new Posicion(345,  .8,  -10,  1.326 ,soyDelEquipoEste));//67
		posiciones.add(new Posicion( 12,  .8,    7,  1.318 ,soyDelEquipoEste));//68
		posiciones.add(new Posicion(348,  .8,   -7,  1.318 ,soyDelEquipoEste));//69
		posiciones.add(new Posicion(  8,  .8,    5,  1.312 ,soyDelEquipoEste));//70
		posiciones.add(new Posicion(352,  .8,   -5,  1.312 ,soyDelEquipoEste));//71
		posiciones.add(new Posicion(  4,  .8,    3, 1.307 ,soyDelEquipoEste));//72
		posiciones.add(new Posicion(356,  .8,   -3, 1.307 ,soyDelEquipoEste));//73
		posiciones.add(new Posicion(  0,  .8,    0, 1.3 ,soyDelEquipoEste));//74

		
		//-------------   BALON A DISTANCIA ALTA DE DEL CENTRO
		posiciones.add(new Posicion( 45,  1,   12,  1.34 ,soyDelEquipoEste));//75
		posiciones.add(new Posicion(315,  1,  -12,  1.34 ,soyDelEquipoEste));//76
		posiciones.add(new Posicion( 30,  1,   12,  1.34 ,soyDelEquipoEste));//77
		posiciones.add(new Posicion(330,  1,  -12,  1.34 ,soyDelEquipoEste));//78
		posiciones.add(new Posicion( 22.5,1,   12,  1.34 ,soyDelEquipoEste));//79
		posiciones.add(new Posicion(337.5,1,  -12,  1.34 ,soyDelEquipoEste));//80
		posiciones.add(new Posicion( 15,  1,   11,  1.328 ,soyDelEquipoEste));//81
		posiciones.add(new Posicion(345,  1,  -11,  1.328 ,soyDelEquipoEste));//82
		posiciones.add(new Posicion( 12,  1,    9,  1.323 ,soyDelEquipoEste));//83
		posiciones.add(new Posicion(348,  1,   -9,  1.323 ,soyDelEquipoEste));//84
		posiciones.add(new Posicion(  8,  1,    6,  1.315 ,soyDelEquipoEste));//85
		posiciones.add(new Posicion(352,  1,   -6,  1.315 ,soyDelEquipoEste));//86
		posiciones.add(new Posicion(  4,  1,    3, 1.307 ,soyDelEquipoEste));//87
		posiciones.add(new Posicion(356,  1,   -3, 1.307 ,soyDelEquipoEste));//88
		posiciones.add(new Posicion(  0,  1,    0, 1.3 ,soyDelEquipoEste));//89

		
		//-------------   BALON A DISTANCIA ALTA DE LA META
		posiciones.add(new Posicion( 30,  1.2,   12,  1.34 ,soyDelEquipoEste));//90
		posiciones.add(new Posicion(330,  1.2,  -12,  1.34 ,soyDelEquipoEste));//91
		posiciones.add(new Posicion( 22.5,1.2,   12,  1.34 ,soyDelEquipoEste));//92
		posiciones.add(new Posicion(337.5,1.2,  -12,  1.34 ,soyDelEquipoEste));//93
		posiciones.add(new Posicion( 15,  1.2,   12,  1.34 ,soyDelEquipoEste));//94
		posiciones.add(new Posicion(345,  1.2,  -12,  1.34 ,soyDelEquipoEste));//95
		posiciones.add(new Posicion( 12,  1.2,   10,  1.326 ,soyDelEquipoEste));//96
		posiciones.add(new Posicion(348,  1.2,  -10,  1.326 ,soyDelEquipoEste));//97
		posiciones.add(new Posicion(  8,  1.2,    7,  1.318 ,soyDelEquipoEste));//98
		posiciones.add(new Posicion(352,  1.2,   -7,  1.318 ,soyDelEquipoEste));//99
		posiciones.add(new Posicion(  4,  1.2,    4,  1.31 ,soyDelEquipoEste));//100
		posiciones.add(new Posicion(356,  1.2,   -4,  1.31 ,soyDelEquipoEste));//101
		posiciones.add(new Posicion(  0,  1.2,    0, 1.3 ,soyDelEquipoEste));//102
		
		//-------------   SAQUE POR EL MEDIO TIRO PARA LA META
		posiciones.add(new Posicion( 30,  1.37,   12,  1.34 ,soyDelEquipoEste));//103
		// In this last group ±12 holds down to a reference angle of 12 degrees, closer to the axis
		// than in any other group. The taper then reaches 0 over only three steps.
		posiciones.add(new Posicion(330,  1.37,  -12,  1.34 ,soyDelEquipoEste));//104
		posiciones.add(new Posicion( 22.5,1.37,   12,  1.34 ,soyDelEquipoEste));//105
		posiciones.add(new Posicion(337.5,1.37,  -12,  1.34 ,soyDelEquipoEste));//106
		posiciones.add(new Posicion( 15,  1.37,   12,  1.34 ,soyDelEquipoEste));//107
		posiciones.add(new Posicion(345,  1.37,  -12,  1.34 ,soyDelEquipoEste));//108
		posiciones.add(new Posicion( 12,  1.37,   12,  1.34 ,soyDelEquipoEste));//109
		posiciones.add(new Posicion(348,  1.37,  -12,  1.34 ,soyDelEquipoEste));//110
		posiciones.add(new Posicion(  8,  1.37,    8,  1.32 ,soyDelEquipoEste));//111
		posiciones.add(new Posicion(352,  1.37,   -8,  1.32 ,soyDelEquipoEste));//112
		posiciones.add(new Posicion(  4,  1.37,    4,  1.31 ,soyDelEquipoEste));//113
		posiciones.add(new Posicion(356,  1.37,   -4,  1.311 ,soyDelEquipoEste));//114
		posiciones.add(new Posicion(  0,  1.37,    0, 1.3 ,soyDelEquipoEste));//115
		
		 return posiciones; 
	 }
	 
		 /**
		  * This label differs from the display string "PorteroNormal" that TakeStep shows on the
		  * robot.
		  */
		 public String imprimirNombre()
		 {
			return ("Portero");
		 }
	
	/**
	 * Runs once per simulation step. A new Utilidades is built from the robot each time, so this
	 * method carries no sensor readings or time values from one step to the next.
	 */
	public int TakeStep(SocSmall abstract_robot) {

		Utilidades util = new Utilidades( abstract_robot );
		util.abstract_robot.setDisplayString("PorteroNormal");
		
		// The target comes from the inherited calcularPosicion, which is given the helper and its
		// me field. The whole vector feeds the speed calculation, but only its heading t is used
		// for steering.
		Vec2 posicion = calcularPosicion(util, util.me);
		//Calculo la velocidad en base a la posicion
		double velocidad= calcularVelocidad(util, posicion);
		// Se aplican velocidad y posicion en abstract robot para su actualización
		util.abstract_robot.setSpeed( util.curr_time, velocidad );
		util.abstract_robot.setSteerHeading( util.curr_time, posicion.t);
		 
		// The return value is 0 on every step, whatever was computed.
		return( 0 );
		}
	
	
}
