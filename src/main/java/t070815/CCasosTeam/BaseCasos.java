package t070815.CCasosTeam;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Random;
import java.util.Vector;

/********************************************************
 * clase: base de casos
 * descripcion: almacena los casos relacionados a la situacion actual del ambiente.
 * contiene todos los metodos necesarios para realizar el POST de una pregunta, encontra la respuesta
 * a traves de una funcion de calidad que compara cada uno de los casos almacenados
 *
 *
 *********************************************************/

public class BaseCasos {
   private Vector casos;// contendra todos los casos relacionados a la condicion actual del ambiente
   public int tamanyo(){
		return casos.size();
	}
   /**
    * The file is read first and the base cases are added afterwards, so inserta replaces any
    * loaded case with the same action and conditions by the built-in one with weight 0.
    */
   public BaseCasos (){
      casos=new Vector();
      leerCasos();
      insertaCasosBase();
   }

 /**
 * metodo: inserta
 * usuario: CASOS
 * descripcion: Cuando se inserta un caso nuevo verifica si existe su equivalente con una misma accion, en tal caso es sustituido.
 * entrada: rellena un caso c.
 * salida: base de casos modificada
 *
 */
public void inserta(Caso c) {
	// A case with an empty action is never stored, which matches guardarCasos skipping such cases.
	if (c.getAccion().length()==0) return;
	for(int i=0; i<casos.size(); i++) {
		Caso ca = (Caso)casos.get(i);
		// Only a case with the same action and all five conditions equal is removed; the same
		// conditions with a different action live side by side. The new case is always appended at
		// the end.
		if (ca.getAccion().compareTo(c.getAccion())==0 && ca.getEnMiCampo() == c.getEnMiCampo() &&
		    ca.getTienePelota() == c.getTienePelota() && ca.getNumJugador() == c.getNumJugador() &&
		   	ca.getDetrasPelota() == c.getDetrasPelota() && ca.getMiEquipoTieneBalon() == c.getMiEquipoTieneBalon())
			casos.remove(i);
	}
	casos.add(c);
  }
 /**
 * metodo: getCaso
 * usuario: CASOS
 * descripcion: Obtiene el caso ubicado en la posicion num.
 * entrada: numero entero num que indica la posicion en el vector de casos.
 * salida: caso c
 *
 */

   public Caso getCaso(int num){
         return (Caso)casos.get(num);
   }

 /**
 * metodo: dameMejorCaso
 * usuario: CASOS
 * descripcion: a traves de la informacion del ambiente realiza un POST con el fin de devolver la mejor accion a realizar.
 * entrada: objeto caso c, numero de aleatorios y maximo de aleatorios.
 * salida: Compara los casos de la base y obtiene una accion, en caso contrario devuelve una accion aleatoria.
 *
 */

   public String dameMejorCaso (Caso c, int numAleatorios, int maxAleatorios){
		String accion="";
		Caso caso_act;
		AlmacenAuxiliar auxiliar= new AlmacenAuxiliar();
		int similitud=0;
		// Scoring only runs for player 0, or once numAleatorios reaches maxAleatorios; any other
		// player gets a random action straight away.
		if (c.getNumJugador()==0 || numAleatorios>=maxAleatorios){
			for (int i = 0;i<casos.size();i++){
				caso_act=getCaso(i); // Obtiene el caso en la posicion i
				// Si el numjugador es portero y el jugador actual es portero
				if(c.getNumJugador()==0 && caso_act.getNumJugador()==0){
					if(c.getNumJugador()==caso_act.getNumJugador()){
					similitud++; // Se incrementa el nivel de similitud.
					}

					if(c.getTienePelota()==caso_act.getTienePelota()){
					similitud++;
					}

					if(c.getEnMiCampo()==caso_act.getEnMiCampo()){
					similitud++;
					}

					if(c.getMiEquipoTieneBalon()==caso_act.getMiEquipoTieneBalon()){
					similitud++;
					}

					if(c.getDetrasPelota()==caso_act.getDetrasPelota()){
					similitud++;
					}
				}

				// Si el numjugador no es portero
				if (c.getNumJugador()!=0 && caso_act.getNumJugador()!=0){
					if(c.getTienePelota()==caso_act.getTienePelota()){
					similitud++;
					}

					if(c.getEnMiCampo()==caso_act.getEnMiCampo()){
					similitud++;
					}

					if(c.getMiEquipoTieneBalon()==caso_act.getMiEquipoTieneBalon()){
					similitud++;
					}

					if(c.getDetrasPelota()==caso_act.getDetrasPelota()){
					similitud++;
					}
				}
				// A case that matches nothing is never stored, so the first entry in auxiliar
				// always holds the highest score.
				if(similitud>0){
					//inserta en almacen los casos con una mayor similitud en distintas condiciones
					auxiliar=insertaAuxiliar(auxiliar,caso_act,similitud);
				}
				// The score is reset here so that each stored case keeps its own count.
				similitud=0;
			}
		}

		// Verifica si el auxiliar contiene datos suficientes para realizar un POST.
		if (auxiliar.size()>0 && (((Integer)auxiliar.similitud.get(0)).intValue())>1){
			int peso=((Caso)auxiliar.vectorCasos.get(0)).getPeso();
			int sim=(Integer)auxiliar.similitud.get(0);
			int act=0;
			// Entre los casos de mayor similitud se queda con el de menor peso
			for (int i=1; auxiliar.size()>i && sim==((Integer)auxiliar.similitud.get(i)).intValue(); i++){
				if (peso>((Caso)auxiliar.vectorCasos.get(i)).getPeso()){
					act=i;
					peso=((Caso)auxiliar.vectorCasos.get(i)).getPeso();
				}
			}
			accion=((Caso)auxiliar.vectorCasos.get(act)).getAccion();

		}
		else accion=generaAleatoria(c.getNumJugador());
		return accion;
	}

/**
 * metodo: insertaAuxiliar
 * usuario: CASOS
 * descripcion: inserta un caso en el almacen auxiliar.
 * entrada: almacen aux, caso a insertar en el auxiliar y el nivel de similitud.
 * salida: almacen auxiliar modificado.
 *
 */

   public AlmacenAuxiliar insertaAuxiliar(AlmacenAuxiliar aux, Caso caso, int sim){
		// This variable is unused.
		int j=0;
		int s;
		for(int i=0 ; i<aux.size();i++){
			s=(Integer)aux.similitud.get(i);
			// Using >= places a new case ahead of stored cases with the same score. For example,
			// adding 2 to [4,2] gives [4,2(new),2].
			if (sim>=s){
				aux.vectorCasos.add(i,caso);
				aux.similitud.add(i,sim);
				return aux;
			}

		}
		aux.vectorCasos.add(caso);
		aux.similitud.add(sim);
		return aux;
	}

/**
 * metodo: generaAleatoria
 * usuario: CASOS
 * descripcion: si las condiciones no coinciden con otras antes alamacenadas, devuelve una accion aleatoria.
 * entrada: numero de jugador.
 * salida: cadena con la accion correspondiente de manera aleatoria
 *
 */

   public String generaAleatoria (int n){
		Random r=new Random();
		String accion="";
		int i=0;
		// Realiza acciones aleatorias de jugador normal y portero
		if (n==0){
			// The goalkeeper picks between two actions, each with a one in two chance.
			int sig=(r.nextInt(2));
			if (sig==0){accion="chutar";}
			else accion="cubrir_porteria";
		}
		else {
			// Any other player gets one of six actions, each with a one in six chance.
			int sig=r.nextInt(6);
			if (sig==0) accion="despejar";
			else {
				if(sig==1) accion="chutar";
				else{
					if(sig==2) accion="detras_balon";
					else {
						if(sig==3) accion="marcar";
						else{
							if (sig==4) accion="abrirse";
							else {
								accion="ir_pelota";
								}
						}
					}
				}
			}
		}
		return accion;
	}

/**
 * metodo: inserta casos
 * usuario: CASOS
 * descripcion: se inicia con un numero predeterminado de casos basicos.
 * entrada:
 * salida: lista de casos modificados
 *
 */

   public void insertaCasosBase(){
	   // The arguments follow the order used in leerCasos: player number, tienePelota, enMiCampo,
	   // detrasPelota, miEquipoTieneBalon, peso and accion.
	   Caso c = new Caso(0,true,true,true,true,0,"chutar_portero");
	   inserta(c);
	   c = new Caso(0,true,false,true,true,0,"chutar_portero");
	   inserta(c);
	   c = new Caso(0,false,true,true,false,0,"cubrir_porteria");
	   inserta(c);
	   c = new Caso(0,false,false,true,false,0,"cubrir_porteria");
	   inserta(c);
	   c = new Caso(1,true,true,true,true,0,"despejar");
	   inserta(c);
	   c = new Caso(1,true,true,false,true,0,"despejar");
	   inserta(c);
	   c = new Caso(1,true,false,true,true,0,"chutar");
	   inserta(c);
	   c = new Caso(1,false,false,false,false,0,"ir_pelota");
	   inserta(c);
	   c = new Caso(1,false,true,false,false,0,"ir_pelota");
	   inserta(c);
	   c = new Caso(1,true,false,false,true,0,"detras_balon");
	   inserta(c);
	   c = new Caso(1,false,false,false,true,0,"abrirse");
	   inserta(c);
	   c = new Caso(1,false,false,true,true,0,"abrirse");
	   inserta(c);
    }

/**
 * metodo: dameCadena
 * usuario: CASOS
 * descripcion: devuelve la parte de la cadena anterior a la posicion pos.
 * entrada: cadena cad con informacion de un caso y una posicion de separacion pos.
 * salida: cadena con separacion.
 *
 */

   public String dameCadena (String cad, int pos){
 	  // If pos is -1 (no space found), the loop does not run and the result is "".
 	  String valor="";
 	  for (int j=0;j<pos; j++)
 		  valor+=cad.charAt(j);
 	  return valor;
   }

/**
 * metodo: restoCadena
 * usuario: CASOS
 * descripcion: devuelve la parte de la cadena posterior a la posicion pos.
 * entrada: cadena cad con informacion de un caso y una posicion de separacion pos.
 * salida: cadena reducida.
 *
 */

   public String restoCadena (String cad, int pos){
	  String valor="";
	  // With pos -1 the whole string is returned; with the last index the result is "".
	  for (int j=pos+1; j<cad.length(); j++)
		  valor+=cad.charAt(j);
	  return valor;
   }

/**
 * metodo: leer casos
 * usuario: CASOS
 * descripcion: lee la informacion desde el archivo casos.lst almacena cada caso en un vector casos.
 * entrada:
 * salida: lista de casos cargada
 *
 */

   public void leerCasos () {
       int num,pos,pes;
       Caso caso;
       String cad="", valor,acc;
       boolean tienePel,enMiCamp,detras,miEquipo;
       try {
      		BufferedReader r = new  BufferedReader (new FileReader ("casos.lst"));
          	// Each line must be "num bool bool bool bool peso accion", separated by single spaces.
          	// The action is the rest of the line and may itself contain spaces.
          	while ( (cad= r.readLine()) != null  ){
				pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		// A missing field leaves valor as "", so parseInt throws and reading stops at that
          		// line. Cases added before the bad line are kept.
          		num=Integer.parseInt(valor);
          		pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		tienePel=dameBool(valor);
          		pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		enMiCamp=dameBool(valor);
          		pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		detras=dameBool(valor);
          		pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		miEquipo=dameBool(valor);
          		pos=cad.indexOf(" ");
          		valor=dameCadena(cad,pos);
          		cad=restoCadena(cad,pos);
          		pes=Integer.parseInt(valor);
          		acc=cad;
				caso = new Caso(num,tienePel,enMiCamp,detras,miEquipo,pes,acc);
				// Loaded cases are added directly, bypassing the empty-action and duplicate checks
				// in inserta.
				casos.add(caso);
          	}
            r.close();
       }
       	catch (Exception e){System.out.println("no se pudo leer archivo de casos");}
    }

/**
 * metodo: guardar casos
 * usuario: CASOS
 * descripcion: almacena la informacion de casos.
 * entrada: lista de casos c
 * salida: archivo casos.lst  modificado
 *
 */

   public void guardarCasos(){
   	try{
     		// The file is overwritten each time, not appended to. Cases with an empty action are
     		// left out.
     		BufferedWriter r=new BufferedWriter(new FileWriter("casos.lst",false));
     	 	for (int i=0;i<casos.size();i++)
     	 		if (((Caso)casos.get(i)).getAccion().length()>0)
     		 		r.write( ((Caso) casos.get (i)).toString() + "\n" );
     	 	r.close();
     	 }
     	 catch(Exception e){System.out.println("no se pudo guardar archivo de casos");}
   	}

/**
 * metodo: dame bool
 * usuario: CASOS
 * descripcion: pasa el valor de cada caso a booleano verdadero o falso.
 * entrada: String b
 * salida: Se obtiene un valor booleano true o false
 *
 */

   public boolean dameBool(String b){
   	   // Only the exact lowercase text "true" gives true; any other value, including "True" or
   	   // null, gives false.
   	   if ("true".equals(b)) return (true);
   	   else return (false);
   }
   public static void main (String args[]){
   }
}
