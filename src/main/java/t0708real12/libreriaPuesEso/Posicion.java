/*
 * Holds one case of the goalkeeper table: a reference angle and radius to match against, an
 * associated angle and radius, and a difference score that can be changed. The static comparison
 * methods write the score into the compared case, so a caller scores each case against one ball
 * vector and then reads getDiferencia back.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.util.Vec2;

public class Posicion
{
	private double _tRef;
	private double _rRef;
	private double _tAso;
	private double _rAso;
	private double _diferencia;
	/**
	 * Makes 0.01 of radius weigh as much as one degree of angle.
	 */
	public static final double FACTOR_PONDERADO_RADIO = 100;
	
	
	
	public Posicion (double tRef, double rRef, double tAso, double rAso, boolean soyDelEquipoEste)
	{
		 _tRef = tRef;
		 _rRef = rRef;
		 _tAso = tAso;
		 _rAso = rAso;
		 // For example, 285 becomes 465, which wraps to 105. An associated angle of -7 becomes 173
		 // and needs no wrap.
		 if (!soyDelEquipoEste) { //si no tenemos lado este trasponemos las posiciones para el portero
			 _tRef=_tRef+180;
			 if (_tRef>= 360) _tRef=_tRef-360;
			 _tAso=_tAso+180;
			 if (_tAso>=360) _tAso=_tAso-360;
			 }
		 // Starts at Double.MAX_VALUE, which is larger than any real score, until a comparison
		 // sets it.
		 _diferencia=Double.MAX_VALUE;
	}
	
	public double getTRef ()
	{
		return _tRef;
	}
	
	public double getRRef()
	{
		return _rRef;
	}
	
	
	public double getTAso ()
	{
		return _tAso;
	}
	
	public double getRAso()
	{
		return _rAso;
	}
	
	public void setDiferencia (double diferencia)
	{
		_diferencia = diferencia;
	}
	
	public double getDiferencia ()
	{
		return _diferencia;
	}
	
	public static double compararAngulos(Posicion referencia, Posicion comparada)
	{
		double diferenciaAngulo = 0.0;		
		diferenciaAngulo = Math.abs(referencia.getTRef() - comparada.getTRef());
		// Takes the shorter way round the circle: 350 against 10 gives 340, which folds to 20.
		if (diferenciaAngulo > 180) diferenciaAngulo = 360 - diferenciaAngulo;
		return diferenciaAngulo;
	}
	
	public static double compararRadios(Posicion referencia, Posicion comparada)
	{
		double diferenciaRadio = 0.0;		
		diferenciaRadio = (referencia.getRRef() - comparada.getRRef());
		diferenciaRadio = Math.abs(diferenciaRadio)* FACTOR_PONDERADO_RADIO;
		return diferenciaRadio;
	}
	
	public static void compararPosiciones(Posicion referencia, Posicion comparada)
	{	
		double diferenciaAngulo = compararAngulos(referencia, comparada);		
		double diferenciaRadio = compararRadios(referencia, comparada);
		
		comparada.setDiferencia(diferenciaAngulo + diferenciaRadio);
	}
	
	public static void compararVecPosicion (Vec2 referencia, Posicion comparada)
	{
		// Converts radians to degrees and shifts the result into [0, 360). The reference is built
		// as east side, so its angle is not rotated again.
		double ang = (referencia.t * 360 / (2*Math.PI));
		if (ang < 0) ang = ang + 360;
		Posicion posicionReferencia = new Posicion(ang, referencia.r, 0, 0, true);
		compararPosiciones(posicionReferencia, comparada);
	}
	
	public String toString()
	{
		String texto = 
		"Posicion: " +
		"RadioRef: " + _rRef + " " +
		"AnguloRef: " + _tRef + " " +
		" RadioAso: " + _rAso + " " +
		"AnguloAso: " + _tAso;
		
		return texto;
	}
	
}
