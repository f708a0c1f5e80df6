package t070804;

import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * 
 * Clase que lee de una base de casos predefinida la estrategia a seguir por
 * nuestro equipo siempre que la situacion sea lo suficientemente conocida
 * teniendo en cuenta dos parametros:
 * 
 * 		*Parecido de situaciones. Se mide la distancia existente entre la situacion 
 * 		actual y la almacenada en cada caso.
 * 		*Exito o fracaso de cada caso.
 * 
 */
public class EntrenadorColibri {

	//Vector de casos
	Vector<Caso> casos;
	
	//Numero de casos
	int num;
	
	//Nombre del fichero de casos que se muestra en los mensajes de error
	public static String ruta_fichero_casos = "baseCasos.txt";
	
	//Fichero con la base de casos
	public static File baseCasos;
	
	//Mi radio de actuacion 
	//(distancia entre mis casos y el caso en cuestion)
	private static double radio = 0.10;
	
	//Campo al que voy atacar
	Vec2 ourgoal;
	Vec2 theirgoal;
	
	
/**
 * Constructor
 * @param og posicion de nuestra porteria
 * @param tg posicion de la porteria contraria
 * @param bc fichero donde estan los casos almacenados
 */
	
	public EntrenadorColibri(Vec2 og, Vec2 tg,File bc){
		
		
		// The case file is held in a static field, so building a second coach replaces the file
		// every instance reads and appends to.
		baseCasos = bc;
		casos = new Vector<Caso>(0);
		num=0;
		
		ourgoal=og;
		theirgoal=tg;
		
	}
	
	/**
 * Comprueba si dos posiciones en X,Y estan en un radio de error preestablecido radio
 * @param pos1 posicion de la 1 componente
 * @param pos2 posicion de la 2 componente
 * @return true o false segun si esta dentro o fuera del radio de error
 */
	
	public boolean proximo(Vec2 pos1, Vec2 pos2){
		
		boolean dev=false;
		
		// Each axis is tested on its own, so this is a square of side 2*radio, not a circle; with
		// radio 0.10 a point 0.09 off on both axes still counts.
		if ( (Math.abs(pos1.x-pos2.x)<= radio) && (Math.abs(pos1.y-pos2.y)<= radio) ){
			dev=true;
		}

		
		return dev;
		
	}
	
	
/**
 * Dado dos vectores de posiciones en X,Y busca si estos vectores estan dentro 
 * de un radio de error preestablecido.
 * Cuenta las parejas de componentes delimitadas por dicho radio y exige
 * al menos tres.
 * @param pos1 vector de la 1 pos
 * @param pos2 vector de la 2 pos
 * @return true o false segun si esta dentro o fuera del radio de error
 */		
	
	public boolean proximo(Vec2[] pos1, Vec2[] pos2){
	
		// Every pair of positions is compared, so one robot near two stored robots counts twice,
		// and three matches can come from fewer than three robots.
		int cont=0;
		boolean dev=false;
		// The loop bound comes from pos1 only; a shorter pos2 throws
		// ArrayIndexOutOfBoundsException, which the caller swallows as "no similar case".
		int lg = pos1.length;
		
		for(int i=0; i<lg; i++){
			for(int j=0; j<lg;j++){
				if(proximo(pos1[i],pos2[j])){
					cont++;
				}
			}
		}
		
		if(cont>2){
			dev=true;
		}
		
		
		return dev;
		
	}

	/**
	 * Dada una situacion con los parametros de entrada calcula que situacion
	 * tenemos y que estrategia seguir dependiendo de estos estados
	 * 		*mi posicion en el campo
	 * 		*posicion de la pelota
	 * 		*posiciones de compis y adversarios
	 * 
	 * @param bad = estrategia a evitar
	 * 		*-1 decide el algoritmo
	 * 		*resto numeros (estrategias) que no puede tomar
	 * @param ball = posicion de la pelota
	 * @param yo = posicion de nuestro robot
	 * @param comp = posiciones de nuestro compis
	 * @param op = posicion de los robots contrarios
	 * @return numero de la estrategia a seguir
	 * */
	
	private int dameEstrategia(int bad, Vec2 ball, Vec2 yo, Vec2[] comp, Vec2[] op){
		
		
		int estrategia=0;
		// The start radius of 99999 lets any real teammate replace it; with no teammates it stays
		// and no rule on compiProximo fires.
		Vec2 compiProximo = new Vec2(99999,0);
		
		for(int i=0;i<comp.length; i++){
			if (  comp[i].r < compiProximo.r){
				compiProximo = comp[i];
			}
		}
		

		//Soy portero
		if(proxMiPorteria(yo,comp)){
			if(ball.r > 0.4){
				estrategia=4;
			}else{
				estrategia=0;
			}
			// When the case base marks the chosen plan as failed, a fixed fallback plan replaces
			// it, so bad only ever changes the result to one other number.
			if(bad==estrategia){
				estrategia=5;
			}
		}else{
			
			//No soy portero
			if(proximoA(yo,new Vec2(0,0),comp)){
				if(tengoPelota(yo,ball,comp)){
					if(disparoPos(yo,ball,comp) && theirgoal.r<0.6){
						estrategia=1;
					}else{
						estrategia=0;
					}
					if(bad==estrategia){
						estrategia=7;
					}
				}else{
					if(proxPelota(yo,ball,comp)){
						estrategia=0;
					}else if(ball.r > 0.4){
						estrategia=6;
					}else{
						estrategia=0;
					}
					// A teammate within 0.2 overrides the ball-based choice above, and this runs
					// before the bad check, so 3 can itself be swapped for 7.
					if(compiProximo.r < 0.2){
						estrategia=3;
					}
					if(bad==estrategia){
						estrategia=7;
					}
				}				
			}else{
				
				//Estoy en su porteria
				if(proxSuPorteria(yo,comp)){
					if(proxPelota(yo, ball,comp)){
						estrategia=0;
					}else{
						// distancia already returns a length, so abs leaves it unchanged; the test
						// fires for a ball under 1.4 from their goal but not within 0.1 of me.
						double dis = Math.abs(distancia(theirgoal,ball));
						if (dis<1.4 && !(ball.r < 0.1) ){
							estrategia=2;
						}else{
							estrategia=0;
						}
						if(compiProximo.r < 0.2){
							estrategia=3;
						}
						
					}
					if(bad==estrategia){
						estrategia=6;
					}
				}else{
				
					//No estoy en su porteria
					if(tengoPelota(yo,ball,comp)){
						if(disparoPos(yo,ball,comp) && theirgoal.r<0.6){
							estrategia=1;
						}else{
							estrategia=0;
						}
						if(bad==estrategia){
							estrategia=7;
						}
					}else{
						estrategia=0;
						if(compiProximo.r < 0.1){
							estrategia=3;
						}
					}
					// This second check can also hit a 7 set by the inner check when bad is 7,
					// turning it into 8.
					if(bad==estrategia){
						estrategia=8;
					}
				}
			}
		}
		return estrategia;
	}
	
	
	/**
	 * funcion que busca en la base de casos una situacion parecida a la actual
	 * @param yo = posicion de nuestro robot
	 * @param ball = posicion de la pelota
	 * @param comp = posiciones de nuestro compis
	 * @param op = posicion de los robots contrarios
	 * @param ct = instante actual (no se usa)
	 * @return estrategia a seguir
	 */
	public synchronized int sigDecision(Vec2 yo, Vec2 ball, Vec2[] comp, Vec2[] op, long ct){
		
		int estrategia=0;
		boolean parecido=false;
		double iguales=0;
		int bad_est=-1;
		boolean busca_est=true;
		Caso aux=null;
		
	//buscamos en el fichero si hay un caso con esa decision tomada.
		try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(baseCasos))){
			// Cases are read in file order and the first one scoring at least 0.9 wins; weights
			// 0.3+0.3+0.2+0.2 mean me, ball and at least one group must match.
			ObjectInputStream ois= new ObjectInputStream (in);
			
			aux=(Caso) ois.readObject();
			
			// readObject never returns null for the appended objects, so the loop normally ends
			// when end of file throws an IOException; closing in then releases the file.
			while ((aux!=null) && (!parecido)){
				iguales = 0;
				if (proximo(aux.getPos(),yo)) iguales += 0.3;
				if (proximo(aux.getPelota(),ball)) iguales += 0.3;
				if (proximo(aux.getCompis(),comp)) iguales += 0.2;
				if (proximo(aux.getCont(),op)) iguales += 0.2;
				if (iguales>=0.9){
					parecido = true;
				}
				if (!parecido){
					// Every appended case starts with a stream header (0xAC...) of its own.
					in.mark(1);
					boolean cabecera = in.read() == 0xAC;
					in.reset();
					if (cabecera) ois = new ObjectInputStream(in);
					aux=(Caso) ois.readObject();
				}
			}
			
		ois.close();
		}catch (FileNotFoundException e) {			
		} catch (IOException e) {// hay que capturarla
		} catch (ClassNotFoundException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		
		
		
		if (parecido){
			// A successful match is used as is; a failed one only forbids its plan for the
			// rule-based choice below.
			if(aux.getExito()){
				estrategia=aux.getDecision();
				busca_est=false;

			}else{
				bad_est=aux.getDecision();

			}
		}else{
			bad_est=-1;
		}
		
	
	//si no encontro en el fichero la situacion a seguir o situacion parecida tenemos que buscar que decision tomar
		if (busca_est){
			estrategia=dameEstrategia(bad_est,ball,yo,comp,op);
		}
		
		return estrategia;
		
	}

	private void guardaCasos(Caso caso) {
		//Guardo el caso en el fichero
		try{
			// Each append writes a new stream header, so sigDecision opens a new stream at each
			// header it meets.
			ObjectOutputStream oos= new ObjectOutputStream(new FileOutputStream(baseCasos,true));

			
			oos.writeObject(caso);
			
			oos.close();
		
		}catch (FileNotFoundException e) {
			System.out.println("El fichero "+ ruta_fichero_casos + " fallo en su escritura.");
		} catch (IOException e) {// hay que capturarla
			System.out.println("El fichero "+ ruta_fichero_casos + " fallo en las escritura (write).");
		} 
		
		
	}

	
	public void creaCaso(Vec2 yo, Vec2 pelota, Vec2[] compis, Vec2[] contrarios, int estra, boolean exito,long time){

		Caso caso = new Caso(yo, pelota, compis, contrarios,exito, estra, time);		
		guardaCasos(caso);
		
	}
	
	
		private double distancia(Vec2 vec1, Vec2 vec2) {
		    Vec2 aux = new Vec2(0.0,0.0);
		    // Copying through angle and radius gives an independent copy, so sub does not change
		    // vec1.
		    aux.sett(vec1.t);
		    aux.setr(vec1.r);
		    aux.sub(vec2);
		    return aux.r;
	  }


	private Vec2 mas_proximo(Vec2 point, Vec2[] objects) {
	    double  dist=9999;      
	    Vec2 result = new Vec2(0.0,0.0);
	    Vec2 temp = new Vec2(0.0,0.0);
	     for (int i=0; i < objects.length; i++) {
	        temp.sett(objects[i].t);
	        temp.setr(objects[i].r);
	 	temp.sub(point);
	
	 	if (temp.r < dist) {
	          		result=objects[i];
	            dist = temp.r;
	        }
	    }
	return result;
	}

	/**
	* Devuelve cierto si soy el robot mas cercano a mi porteria
	*/
	boolean proxMiPorteria( Vec2 robot, Vec2[] compis  ) {
		// Positions are relative to me, so adding my own position makes the target the same for me
		// and for the teammates tested in proximoA.
		Vec2 temp=new Vec2(ourgoal.x,ourgoal.y);;

		temp.add(robot);
		return     proximoA( robot, temp, compis  );
	}
	/**
	   * Devuelve cierto si soy el robot mas cercano a la porteria contraria
	   */
	  boolean proxSuPorteria( Vec2 robot, Vec2[] compis  ) {
	      Vec2 temp=new Vec2(theirgoal.x,theirgoal.y);

	      temp.add(robot);
	      return proximoA( robot, temp, compis  );
	  }

	  /**
	   * Devuelve cierto si soy el robot mas cercano a la pelota
	   */
	  boolean proxPelota( Vec2 robot, Vec2 pelota, Vec2[] compis  ) {
	  		Vec2 temp=new Vec2(pelota.x,pelota.y);
	  		temp.add(robot);
	  		return proximoA( robot, temp, compis  );
	  }

	  /**
	   * Devuelve cierto si soy el robot mas cercano a una posicion dada
	   */
	  boolean proximoA( Vec2 robot, Vec2 item, Vec2[] compis  ) {
	      // Ties count as mine, since only a strictly closer teammate returns false; with no
	      // teammates this is always true.
	      Vec2 temp=new Vec2(robot.x,robot.y);
	      temp.sub(item);

	      double MyDist=temp.r;
	      for (int i=0; i<compis.length; i++){
	  	temp=new Vec2(compis[i].x,compis[i].y);
	  	temp.add(robot);
	  	temp.sub(item);
	  	double TheirDist=temp.r;
	  	  if (TheirDist < MyDist){
	  	      return false;
	  	  }
	      }
	      return true;
	  }

	  /**
	   * Devuelve cierto si estoy en el equipo con goles en el este
	   */
	  boolean EastTeam( Vec2 robot  ) {
	      // Only the sign of ourgoal.x decides; the robot argument is not used.
	      if (ourgoal.x > 0) return true;
	      return false;
	  }

	  /**
	   * Devuelve cierto si tengo la pelota
	   */
	  boolean tengoPelota(Vec2 robot, Vec2 pelota, Vec2[] compis ) {
		  return proxPelota( robot,  pelota,  compis  );
	}


	static double NormalizePI( double t) {
	    // Maps angles into [0, 2π]; e.g. -π/2 becomes 3π/2.
	    while(t > 2*Math.PI){
		t -= 2*Math.PI;
	    }
	    while(t < 0){
		t += 2*Math.PI;
	    }
	    return t;
	}

	static double NormalizeZero( double t) {
	    // Maps angles into [-π, π], so angles near the wrap point compare correctly for the other
	    // side.
	    while(t >  Math.PI){
		t -= 2*Math.PI;
	    }
	    while(t < -Math.PI){
		t += 2*Math.PI;
	    }
	    return t;
	}

	Vec2 posteBajo(){
	    return new Vec2(theirgoal.x, theirgoal.y-.2);
	}

	Vec2 posteAlto(){
	    return new Vec2(theirgoal.x, theirgoal.y+.2);
	}

	static Vec2 apunta(Vec2 a, Vec2 b){
	    Vec2 temp=new Vec2(b.x,b.y);
	    temp.sub(a);
	    return temp;
	}


	/**
	   * Devuelve cierto si a esta entre b y c
	   */
	  static boolean entre(double a, double b, double c) {
	  	      if (a <= Math.max(b,c) && a >= Math.min(b,c))
	  	      return true;
	  	 else
	 	      return false;
	   }


	/**
	* Devuelve cierto si podemos disparar desde la posicion de la pelota a una
	* porteria
	*/
	boolean disparoPos( Vec2 robot, Vec2 pelota, Vec2[] compis  ){

	 
	    // Without the ball no shot is possible, whatever the angles say.
	    if (!tengoPelota(robot,pelota,compis)) return false;

	    double BallDir;
	    double  TopGoalDir;
	    double BottomGoalDir;


	    if(EastTeam(robot)){
	        BallDir=NormalizePI(pelota.t);
	        TopGoalDir=NormalizePI(posteAlto().t);
	        BottomGoalDir=NormalizePI(posteBajo().t);
	    }
	    else{
	        BallDir=NormalizeZero(pelota.t);
	        TopGoalDir=NormalizeZero(posteAlto().t);
	        BottomGoalDir=NormalizeZero(posteBajo().t);
	    }

	    // The shot is possible when the direction to the ball lies between the directions to the
	    // two posts, each 0.2 from the goal centre.
	    return entre(BallDir,TopGoalDir,BottomGoalDir);

	}
	
	



}
