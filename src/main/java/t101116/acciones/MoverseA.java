package t101116.acciones;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Constantes;
import t101116.role.MyRole;

import teams.rolebased.WorldAPI;

public class MoverseA implements Accion {

	final Vec2 destino;
	static final double GIRO_MAX = Math.PI/2.0;
	
	
	public MoverseA(Vec2 destino){
		this.destino = destino;
	}
	
	@Override
	public int takeStep(MyRole r) {	
		WorldAPI w = r.getWorldApi();
		double dist = destino.r;
		// Stops once within a tenth of the player radius, which avoids jitter around the target.
		if(dist < w.getPlayerRadius()/10.0){
			w.setSpeed(0.0);
		}else{ // aun no hemos llegado al destino
			Vec2 mov = new Vec2(destino);
			// wrap a las coordenadas de mov
			double anguloDestino = mov.t;
			// Both angles are brought to non-negative form before comparing; a gap across zero can
			// still look large.
			while(anguloDestino < 0)
				anguloDestino+=2*Math.PI;
			double anguloActual = r.getWorldApi().getSteerHeading();
			while(anguloActual < 0)
				anguloActual+=2*Math.PI;
			// For turns over ninety degrees it stops and turns in place first.
			if(Math.abs(anguloDestino - anguloActual) > GIRO_MAX){
				w.setSpeed(0.0);
				w.setSteerHeading(mov.t);
			}
			else{ // el giro es pequeño: avanzamos hacia el destino
				// Speed scales with distance up to one radius; a target half a radius away gives
				// half speed.
				double porcentaje = mov.r /r.getWorldApi().getPlayerRadius();
				if(porcentaje > 1.0) porcentaje = 1.0;
				w.setSpeed(Constantes.VEL_MAX * porcentaje); // quizas no sea una velocidad maxima
				w.setSteerHeading(mov.t);
			}
		}
		
		return 0;
	}

	@Override
	public MoverseA clone() {
		return new MoverseA((Vec2) destino.clone());
	}
	

}
