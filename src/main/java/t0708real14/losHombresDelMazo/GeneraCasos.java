/*
 * Builds or filters the case base used for case-based reasoning and writes it to doc/CBR.txt. main
 * picks the mode: if robots/LosHombresDelMazoCBR.txt exists, filtrar loads its weights and cases
 * and keeps only those scored at or above the integer mean. Otherwise generadorCasosRandom fills
 * 100 random cases and writes them out. The generators share the case under construction,
 * nuevoCaso, and the scratch fields caso, valor, verdad and valorD, so their call order matters:
 * miCampo must be set before the team lists, and diferenciaGoles and posicionPelota before
 * generaRoles. Both outputs begin with the header built in the constructor.
 */
package t0708real14.losHombresDelMazo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class GeneraCasos {
			
	/*centro de datos*/
	private ArrayList<Caso> baseConocimiento;	
	/**
	 * One Double per space-separated token of the first line that is neither a comment nor empty
	 * in the input file.
	 */
	private ArrayList<Double> pesosAtributosCBR;
	/**
	 * Random cases in id order, written out only by guardaCasosGenerados.
	 */
	private ArrayList<Caso> casosGenerados;
	/**
	 * Case being filled; every genera* method writes into it, so they may run only after a new
	 * Caso has been assigned here.
	 */
	private Caso nuevoCaso;
	/**
	 * Scratch values reused by every generator; each method resets the ones it uses before its
	 * switch.
	 */
	private int caso = 0;
	private int valor = 0;
	private int verdad = 0;
	private double valorD = 0;
	/**
	 * Text written at the top of every output file: lines starting with '#' that the reader skips,
	 * then the weights line.
	 */
	private String comentariosAtributo;
	
	
	
	/**
	 * Genera 100 casos aleatorios y los guarda en fichero.
	 */
	public void generadorCasosRandom(){

		// Ids run from 1 to 100 and every score starts at 0.
		for(int i=0; i<100; i++){		
			
			nuevoCaso = new Caso();
			nuevoCaso.setIdCase(i+1);
			nuevoCaso.setPuntuacion(0);
			generaBloqueoPorteroMio();
			generaMiCampo();
			generaTiempo();
			generaPosicionPelota();
			generaDiferenciaDeGoles();
			generaPoseoPelota();
			// Sets the same attribute as generaBloqueoPorteroMio, so the value stored for
			// bloqueoPorteroMio is the one drawn here.
			generaPorteroBloqueoMio();
			generaBloqueoPorteroSuyo();
			generaMisCompaneros();
			generaMisContrarios();
			generaRoles();
			casosGenerados.add(nuevoCaso);
		}
		
		// Written only once all 100 cases exist.
		guardaCasosGenerados();
	}
	
	public static void main(String args[]){
		GeneraCasos generador=new GeneraCasos();
		// Relative path, resolved against the working directory; its existence alone chooses
		// between filtering and generating.
		File fichero = new File("robots/LosHombresDelMazoCBR.txt");
		if(fichero.exists()){
			generador.filtrar();
		}
		else{
			generador.generadorCasosRandom();
		}
	}
	
	/**
	 * Constructor del generador de casos.
	 */
	public GeneraCasos(){	
		casosGenerados=new ArrayList<Caso>();			
		comentariosAtributo =new String();		
		// The two blank lines added later are also skipped by the reader, so the line at the end
		// is the first data line and becomes the weights.
		comentariosAtributo="# los comentarios empiezan con '#'\n# la primera linea son los pesos de los atributos, el último es el peso de los roles"+"\n";		
		comentariosAtributo+="# atributo 1 -> idCase" + "\n";
		comentariosAtributo+="# atributo 2 -> puntuacion" + "\n";
		comentariosAtributo+="# atributo 3 -> miCampo" + "\n";
		comentariosAtributo+="# atributo 4 -> tiempo" + "\n";
		comentariosAtributo+="# atributo 5 -> posicionPelota" + "\n";
		comentariosAtributo+="# atributo 6 -> diferenciaGoles" + "\n";
		comentariosAtributo+="# atributo 7 -> poseoPelota" + "\n";
		comentariosAtributo+="# atributo 8 -> bloqueoPorteroMio" + "\n";
		comentariosAtributo+="# atributo 9 -> bloqueoPorteroSuyo" + "\n";
		comentariosAtributo+="# atributo 10 -> misCompaneros Bot 1" + "\n";
		comentariosAtributo+="# atributo 11 -> misCompaneros Bot 2" + "\n";
		comentariosAtributo+="# atributo 12 -> misCompaneros Bot 3" + "\n";
		comentariosAtributo+="# atributo 13 -> misCompaneros Bot 4" + "\n";
		
		comentariosAtributo+="# atributo 14 -> misCompaneros Bot 0" + "\n";
		comentariosAtributo+="# atributo 15 -> misContrarios Bot 1" + "\n";
		comentariosAtributo+="# atributo 16 -> misContrarios Bot 2" + "\n";
		comentariosAtributo+="# atributo 17 -> misContrarios Bot 3" + "\n";
		comentariosAtributo+="# atributo 18 -> misContrarios Bot 4" + "\n";
		comentariosAtributo+="# atributo 19 -> misContrarios Bot 0" + "\n";
		comentariosAtributo+="# atributo 20 -> porteros" + "\n";
		comentariosAtributo+="# atributo 21 -> defensas" + "\n";
		comentariosAtributo+="# atributo 22 -> medios" + "\n";
		comentariosAtributo+="# atributo 23 -> delanteros" + "\n";
		comentariosAtributo+="\n" + "\n";
		comentariosAtributo+="# Portero 1 -> PorteroVertical" + "\n";
		comentariosAtributo+="# Portero 2 -> PorteroEvitaBloqueo" + "\n";
		comentariosAtributo+="# Portero 3 -> PorteroEvitaBloqueoVertical" + "\n";
		comentariosAtributo+="# Defensa 1 -> DefensaFerreo" + "\n";
		comentariosAtributo+="# Defensa 2 -> DefensaSucio" + "\n";
		comentariosAtributo+="# Defensa 3 -> GoToBall" + "\n";
		comentariosAtributo+="# Defensa 4 -> DefensaLibero" + "\n";
		comentariosAtributo+="# Medio 1 -> MedioBloqueador" + "\n";
		comentariosAtributo+="# Medio 2 -> Medio" + "\n";
		comentariosAtributo+="# Medio 3 -> Backup" + "\n";
		comentariosAtributo+="# Delantero 1 -> delantero" + "\n";
		comentariosAtributo+="# Delantero 2 -> DelanteroBloqueador" + "\n";
		comentariosAtributo+="# Delantero 3 -> BackUp2" + "\n";
		// Eighteen weights; inicializarPesosAtributos parses each token as a Double, so 1.5 is
		// accepted.
		comentariosAtributo+="8 3 3 10 3 5 1.5 3 3 3 3 3 3 3 3 3 3 3"+"\n";		
	}
	
	private void generaBloqueoPorteroMio(){
		// Math.random() is in [0,1), so values above 0.5 give 1 in about half the cases.
		double bloqueoPorteroMio=new Double(Math.random()*1);	
		verdad = 0;
		if(bloqueoPorteroMio>0.5){
			verdad=1;
		}			
		nuevoCaso.setBloqueoPorteroMio(verdad);
	}

	private void generaMiCampo(){
		/*
		 * 0 	1 -> Porteria propia
		 * 1 	-1 -> Porteria contraria
		 */
		caso = new Double(Math.random()*100).intValue();	
		// Math.random()*100 truncated gives 0..99; modulo 2 splits these into 50 and 50, so the
		// default branch cannot be reached.
		caso %= 2;			
		valor = 0;
		switch(caso){
			case 0 :
				valor =  1;
				break;
			case 1 :
				valor =  -1;
				break;
			default :
				valor =  1;
				break;
		}
		nuevoCaso.setMiCampo(valor);
		
	}
	private void generaTiempo(){
		/*
		 * 0 	1 -> 1 minuto 
		 * 1 	2 -> 2 minutos
		 * 2 	3 -> 3 minutos
		 * 3 	4 -> 4 minutos
		 * 4 	99 -> más de 4 minutos
		 */
		caso = new Double(Math.random()*100).intValue();	
		// 100 values modulo 5 give exactly 20 of each remainder; remainder 4 maps to 99.
		caso %= 5;			
		valor = 0;
		switch(caso){
			case 0 :
				valor =  1;
				break;
			case 1 :
				valor =  2;
				break;
			case 2 :
				valor =  3;
				break;
			case 3 :
				valor =  4;
				break;
			case 4 :
				valor =  99;
				break;
			default :
				valor =  1;
				break;
		}
		nuevoCaso.setTiempo(valor);		
	}
	private void generaPosicionPelota(){
		/*
		 * 0	0 -> mapa minimalista 0
		 * 1	1 -> 3
		 * 2	2 -> 6
		 * 3	3 -> 9
		 * 4	4 -> 12
		 * 5	5 -> 15
		 * 6	6 -> 18
		 * 7	7 -> 21
		 * 8	99-> no comprobado
		 */
		caso = new Double(Math.random()*100).intValue();	
		// 0..99 modulo 9 gives remainder 0 twelve times (0, 9, …, 99) and each other remainder
		// eleven times; remainder 8 maps to 99.
		caso %= 9;			
		valor = 0;
		switch(caso){
			case 0 :
				valor =  0;
				break;
			case 1 :
				valor =  1;
				break;
			case 2 :
				valor =  2;
				break;
			case 3 :
				valor =  3;
				break;
			case 4 :
				valor =  4;
				break;
			case 5 :
				valor =  5;
				break;
			case 6 :
				valor =  6;
				break;
			case 7 :
				valor =  7;
				break;
			case 8 :
				valor =  99;
				break;
			default :
				valor =  1;
				break;
		}
		nuevoCaso.setPosicionPelota(valor);		
	}
	private void generaDiferenciaDeGoles(){
		/*
		 * -1 0 -> en contra.
		 * 0  1 -> igual
		 * 1  2 -> a mi favor
		 * 99 3 -> No comprobado
		 */
		caso = new Double(Math.random()*100).intValue();	
		// Modulo 4 gives 25 of each remainder. The 99 drawn for remainder 3 is greater than 0,
		// which later makes generaRoles allow defenders.
		caso %= 4;			
		valor = 0;
		switch(caso){
			case 0 :
				valor =  -1;
				break;
			case 1 :
				valor =  0;
				break;
			case 2 :
				valor =  1;
				break;
			case 3 :
				valor =  99;
				break;
			default :
				valor =  1;
				break;
		}
		nuevoCaso.setDiferenciaGoles(valor);		
	}
	private void generaPoseoPelota(){
		// Uses the shared valorD field instead of a local; same 0.5 threshold as the other yes/no
		// attributes.
		valorD=new Double(Math.random()*1);	
		verdad = 0;
		if(valorD>0.5){
			verdad=1;
		}			
		nuevoCaso.setPoseoPelota(verdad);
	}
	private void generaPorteroBloqueoMio(){
		valorD=new Double(Math.random()*1);	
		verdad = 0;
		if(valorD>0.5){
			verdad=1;
		}			
		nuevoCaso.setBloqueoPorteroMio(verdad);
	}	
	private void generaBloqueoPorteroSuyo(){
		valorD=new Double(Math.random()*1);	
		verdad = 0;
		if(valorD>0.5){
			verdad=1;
		}			
		nuevoCaso.setBloqueoPorteroSuyo(verdad);
	}
	private void generaMisCompaneros(){
		/*
		 * 0	0 -> mapa minimalista 0
		 * 1	1 -> 3
		 * 2	2 -> 6
		 * 3	3 -> 9
		 * 4	4 -> 12
		 * 5	5 -> 15
		 * 6	6 -> 18
		 * 7	7 -> 21
		 * 8	99-> no comprobado
		 */
		ArrayList <Integer> misCompaneros=new ArrayList<Integer>();
		// Four random positions, using the same mapping as generaPosicionPelota.
		for(int j=0;j<4;j++){
			caso = new Double(Math.random()*100).intValue();
			caso %= 9;			
			valor = 0;
			switch(caso){
				case 0 :
					valor =  0;
					break;
				case 1 :
					valor =  1;
					break;
				case 2 :
					valor =  2;
					break;
				case 3 :
					valor =  3;
					break;
				case 4 :
					valor =  4;
					break;
				case 5 :
					valor =  5;
					break;
				case 6 :
					valor =  6;
					break;
				case 7 :
					valor =  7;
					break;
				case 8 :
					valor =  99;
					break;
				default :
					valor =  1;
					break;
			}
			misCompaneros.add(valor);
		}
		// The fifth entry depends on miCampo: 5 when it is 1, otherwise 1. generaMisContrarios
		// uses the opposite values, so the two fifth entries always differ.
		if(nuevoCaso.getMiCampo() == 1){
			misCompaneros.add(5);
		}
		else{
			misCompaneros.add(1);						
		}
		nuevoCaso.setMisCompaneros(misCompaneros);
	}
	private void generaMisContrarios(){
		/*
		 * 0 -> mapa minimalista 0
		 * 1 -> 3
		 * 2 -> 6
		 * 3 -> 9
		 * 4 -> 12
		 * 5 -> 15
		 * 6 -> 18
		 * 7 -> 21
		 * 99 -> no comprobado
		 */
		ArrayList <Integer> misContrarios=new ArrayList<Integer>();		
		for(int j=0;j<4;j++){
			caso = new Double(Math.random()*100).intValue();	
			caso %= 9;			
			valor = 0;
			switch(caso){
				case 0 :
					valor =  0;
					break;
				case 1 :
					valor =  1;
					break;
				case 2 :
					valor =  2;
					break;
				case 3 :
					valor =  3;
					break;
				case 4 :
					valor =  4;
					break;
				case 5 :
					valor =  5;
					break;
				case 6 :
					valor =  6;
					break;
				case 7 :
					valor =  7;
					break;
				case 8 :
					valor =  99;
					break;
				default :
					valor =  1;
					break;
			}
			misContrarios.add(valor);		
		}
		if(nuevoCaso.getMiCampo() == 1){
			misContrarios.add(1);
		}
		else{
			misContrarios.add(5);						
		}
		nuevoCaso.setMisContrarios(misContrarios);
	}
	
	/**
	 * Splits five role slots in order: goalkeepers, defenders, midfielders, forwards. jugadores is
	 * the running total, and each group's size is drawn from what is left.
	 */
	private void generaRoles(){
		int numPorteros = 0;
		int numDefensas = 0;
		int numMedios = 0;
		int numDelanteros = 0;
		int jugadores = 0;
		// 0..99 modulo 2 plus 1 gives 1 or 2 goalkeepers.
		caso = new Double(Math.random()*100).intValue();
		caso %= 2;
		caso++;
		jugadores+=caso;
		numPorteros=jugadores;
		/*Creamos los porteros*/
		ArrayList<ParRol> porteros=new ArrayList<ParRol>();
		// The loop bound reads the field caso; the local caso declared inside the body hides it
		// only within the body.
		for(int j=0;j<caso;j++){
			/*
			 * 	1 -> PorteroVertical
				 * 2 -> PorteroEvitaBloqueo
				 * 3 -> PorteroEvitaBloqueoVertical
			 */
			
			int caso = new Double(Math.random()*100).intValue();	
			// Remainder 0 occurs 34 times and 1 and 2 occur 33 times each, so type 1 is slightly
			// more likely.
			caso %= 3;			
			switch(caso){
				case 0 :
					valor =  1;
					break;
				case 1 :
					valor =  2;
					break;
				case 2 :
					valor =  3;
					break;
				default :
					valor =  1;
					break;
			}
			// Every role generated here uses 1 as the first ParRol argument.
			ParRol p=new ParRol(1,valor);
			porteros.add(p);
		}
		nuevoCaso.setPorteros(porteros);
		/*creamos las defensas*/
		
		int  modulo = 0;
		// Any difference above 0, including the 99 value, allows 0 to 2 defenders. Otherwise
		// modulo 1 makes caso%1 equal 0, so no defenders are drawn.
		if(nuevoCaso.getDiferenciaGoles() > 0){
			modulo = 3;
		}
		else{
			modulo = 1;
		}		
		caso = new Double(Math.random()*100).intValue();	
		caso %= modulo;		
		jugadores+= caso;
		numDefensas=jugadores;
		boolean defensa4=false;
		ArrayList<ParRol> defensas=new ArrayList<ParRol>();
		// Remainders 0, 1 and 2 map to types 1, 2 and 4. Remainder 3 gives 4 the first time it
		// comes up and 2 after that.
		for(int j=0;j<caso;j++){
			/*
			 * 	1 DefensaFerreo
				 * 2 DefensaSucio
				 * 3 GoToBall
				 * 4 DefensaLibero
			 */
			int caso = new Double(Math.random()*100).intValue();	
			caso %= 4;			
			switch(caso){
				case 0 :
					valor =  1;
					break;
				case 1 :
					valor =  2;
					break;
				case 2 :
					valor = 4;
					break;
				case 3 :
					if(defensa4){
						valor = 2;
					}
					else{
						valor = 4;
					}
					defensa4=true;
					break;
				default :
					valor =  1;
					break;
			}
			ParRol p=new ParRol(1,valor);
			defensas.add(p);
		}
		nuevoCaso.setDefensas(defensas);
		/*creamos los medios*/
		modulo=5-jugadores;
		if(modulo>3){
			modulo=3;
		}
		caso = new Double(Math.random()*100).intValue();	
		caso %= modulo;	
		jugadores+= caso;
		numMedios=jugadores;
		ArrayList<ParRol> medios=new ArrayList<ParRol>();		
		boolean medio1=false;
		boolean medio2=false;
		boolean medio3=false;
		// The flags record types already used: a repeated 1 or 2 becomes 3, and a repeated 3
		// becomes 2.
		for(int j=0;j<caso;j++){
			/*
			 * medios
					 * 1 MedioBloqueador  
					 * 2 Medio
					 * 3 Backup
			 */
			int caso = new Double(Math.random()*100).intValue();	
			caso %= 3;			
			switch(caso){
				case 0 :
					if(medio1){
						valor=3;
						medio3=true;
					}
					else{
						valor=1;
					}
					medio1=true;
					break;
				case 1 :
					if(medio2){
						valor=3;
						medio3=true;
					}
					else{
						valor=2;
					}
					medio2=true;
					break;
				case 2 :
					if(medio3){
						valor=2;
						medio2=true;
					}
					else{
						valor=3;
					}
					medio3=true;
					break;
				default :
					valor =  1;
					break;
			}
			ParRol p=new ParRol(1,valor);
			medios.add(p);
		}
		nuevoCaso.setMedios(medios);
		
		/*creamos los delanteros*/
		caso=5-jugadores;		
		ArrayList<ParRol> delanteros=new ArrayList<ParRol>();
		boolean delantero1=false;
		boolean delantero2=false;
		boolean delantero3=false;		
		// Marking type 1 as used makes the first remainder-0 forward become type 2.
		if(medio2==true){
			delantero1=true;	//si hay un medio, hay un delantero	
		}
		// Caps forwards at 3, or 2 when a type-2 midfielder exists. Example: 1 goalkeeper with
		// nothing else leaves 4, capped to 3, and one slot stays empty.
		if(caso>=3){
			caso=3;
			if(delantero1==true){
				caso--;
			}
		}
		// If the cap applied, jugadores ends below 5 and the fill block below covers the gap.
		jugadores+=caso;
		numDelanteros=jugadores;
		for(int j=0;j<caso;j++){
			/*
			 * delanteros
					 * 1 delantero
					 * 2 DelanteroBloqueador
					 * 3 BackUp2
			 */
			int caso = new Double(Math.random()*100).intValue();	
			caso %= 3;			
			switch(caso){
				case 0 :			
					
					if(delantero1==true){
						if(delantero2==false){
							valor=2;
							delantero2=true;
						}
						else{
							valor=3;
							delantero2=true;
						}
					}
					else{
						valor=1;						
					}
					delantero1=true;
					break;
				case 1 :					
					if(delantero2==true){
						if(delantero3==false){
							valor=3;
							delantero3=true;
						}
						else{
							valor=1;
							delantero1=true;							
						}
					}
					else{
						valor=2;
					}
					delantero2=true;
					break;
				case 2 :					
					if(delantero3==true){
						if(delantero2==false){
							valor=2;
							delantero2=true;
						}
						else{
							valor=1;
							delantero1=true;							
						}
					}
					else{
						valor=3;
					}
					delantero3=true;
					break;
				default :
					valor =  1;
					break;
			}
			ParRol p=new ParRol(1,valor);
			delanteros.add(p);
			
			//Rellenamos defensas, medios y demas		
			if(jugadores<5){
				int j2=0;
				for(;jugadores<5;jugadores++){				
					// With miCampo 1 and ball position below 4, or miCampo -1 and position 4 or
					// more (including 99), the slot becomes a defender; otherwise it becomes a
					// midfielder.
					if(       (nuevoCaso.getMiCampo()==1 && nuevoCaso.getPosicionPelota()<4 ) 
							|| (nuevoCaso.getMiCampo()==-1 && nuevoCaso.getPosicionPelota()>=4)){
						// Post-increment: the first filled slot takes case 0, which is type 1.
						switch(j2++){
							case 0 :
								valor =  1;
								break;
							case 1 :
								valor =  2;
								break;
							case 2 :
								valor = 4;
								break;
							case 3 :
								if(defensa4){
									valor = 2;
								}
								else{
									valor = 4;
								}
								defensa4=true;
								break;
							default :
								valor =  1;
								break;
						}
						ParRol n=new ParRol(1,valor);
						// Appends to the defensas list already passed to nuevoCaso.
						defensas.add(n);
					}
					else{
						// With j2 at 0 the slot becomes a midfielder whose type follows the
						// current forward's remainder, using the same repeat rules as the
						// midfielder loop.
						if(j2==0){	
							switch(caso){
								case 0 :
									if(medio1){
										valor=3;
										medio3=true;
									}
									else{
										valor=1;
									}
									medio1=true;
									break;
								case 1 :
									if(medio2){
										valor=3;
										medio3=true;
									}
									else{
										valor=2;
									}
									medio2=true;
									break;
								case 2 :
									if(medio3){
										valor=2;
										medio2=true;
									}
									else{
										valor=3;
									}
									medio3=true;
									break;
								default :
									valor =  1;
									break;
							}
							ParRol n=new ParRol(1,valor);
							medios.add(n);
						}
						else{
							// Reached only when j2 is already at least 1, so case 0 here is never
							// taken.
							switch(j2){
								case 0 :			
									
									if(delantero1==true){
										if(delantero2==false){
											valor=2;
											delantero2=true;
										}
										else{
											valor=3;
											delantero2=true;
										}
									}
									else{
										valor=1;						
									}
									delantero1=true;
									break;
								case 1 :					
									if(delantero2==true){
										if(delantero3==false){
											valor=3;
											delantero3=true;
										}
										else{
											valor=1;
											delantero1=true;							
										}
									}
									else{
										valor=2;
									}
									delantero2=true;
									break;
								case 2 :					
									if(delantero3==true){
										if(delantero2==false){
											valor=2;
											delantero2=true;
										}
										else{
											valor=1;
											delantero1=true;							
										}
									}
									else{
										valor=3;
									}
									delantero3=true;
									break;
								default :
									valor =  1;
									break;
							}
							ParRol n=new ParRol(1,valor);
							delanteros.add(n);
						}
						j2++;
					}
				}
			}
		}
		nuevoCaso.setDelanteros(delanteros);		
	}	
	
	
	
	private void guardaCasosGenerados() {
		
		// Deletes and recreates the file, then writes the header and one Caso.toString() line per
		// case, echoing each to standard output. An IOException is printed and not rethrown.
		String sFichero = "doc/CBR.txt";
		File fichero =new File(sFichero); 
		if(fichero.exists()){
			fichero.delete();
		}
		try{
			BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));
			bw.write(comentariosAtributo);			
			for(int i=0; i < casosGenerados.size(); i++){				
				System.out.println(casosGenerados.get(i).toString() + "\n"); 
				bw.write(casosGenerados.get(i).toString() + "\n");						
			}
			
			bw.close();
		}
		catch(IOException ioe){
			ioe.printStackTrace();
		}
	
	}
	
	public void filtrar(){
		// Must read first: volcarCBRFichero uses baseConocimiento, which only this call creates.
		inicializarBaseConocimientoCBR();
		volcarCBRFichero();
	}
	
	private void volcarCBRFichero(){
		String sFichero = "doc/CBR.txt";
		File fichero =new File(sFichero); 
		if(fichero.exists()){
			fichero.delete();
		}
		try{
			BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));
			bw.write(comentariosAtributo);
			// corte is the integer mean of the scores. Example: scores 3, 4 and 6 sum to 13, and
			// 13/3 gives 4, so the cases scored 4 and 6 are kept. An empty base makes the division
			// throw ArithmeticException, which this catch does not handle.
			int corte =0;
			for(int i=0; i < baseConocimiento.size(); i++){				
				corte+=baseConocimiento.get(i).getPuntuacion();
			}
			corte/=baseConocimiento.size();
			int num = 1;
			for(int i=0; i < baseConocimiento.size(); i++){	
				if(baseConocimiento.get(i).getPuntuacion()>=corte){
					// Kept cases are renumbered from 1 in file order, so ids have no gaps.
					baseConocimiento.get(i).setIdCase(num++);
					bw.write(baseConocimiento.get(i).toString() + "\n");			
				}	
			}			
			bw.close();
			System.out.println("Fin de filtrado");
		}
		catch(IOException ioe){
			ioe.printStackTrace();
		}
	
	}

	
	/**
	 * Expects comment or empty lines, then one weights line, then case lines, with comments and
	 * empty lines allowed between them. Any exception, such as a missing token or a non-numeric
	 * field, is caught at the end and stops reading; cases already added stay in baseConocimiento.
	 */
	public void inicializarBaseConocimientoCBR(){
		baseConocimiento = new ArrayList<Caso>();
		
		try{ 
				BufferedReader reader = new BufferedReader(new FileReader("robots/LosHombresDelMazoCBR.txt"));
				String linea=reader.readLine();			
				while( linea != null && (linea.startsWith("#") || linea.equals(""))){				
						linea=reader.readLine();					
				}
				
				inicializarPesosAtributos(linea);	
				
				linea=reader.readLine();
				
				while( linea != null && (linea.startsWith("#") || linea.equals(""))){
						linea=reader.readLine();
				}
				
				while(linea != null){

						StringTokenizer parseador=new StringTokenizer(linea," ");
						// A case line holds nine integers, then five team-mate values, then five
						// opponent values, then role tokens.
						Caso caso=new Caso();
						/*Id Case*/
						caso.setIdCase(new Integer(parseador.nextToken()));
						/* Puntuación caso*/
						caso.setPuntuacion(new Integer(parseador.nextToken()));
						/* MiCampo */
						caso.setMiCampo(new Integer(parseador.nextToken()));				
						/* Tiempo */
						caso.setTiempo(new Integer(parseador.nextToken()));	
						/* PosicionPelota */
						caso.setPosicionPelota(new Integer(parseador.nextToken()));
						/* DiferenciaGoles */
						caso.setDiferenciaGoles(new Integer(parseador.nextToken()));
						/* PoseoPelota */
						caso.setPoseoPelota(new Integer(parseador.nextToken()));
						/* BloqueoPorteroMio */
						caso.setBloqueoPorteroMio(new Integer(parseador.nextToken()));
						/* BloqueoPorteroSuyo */
						caso.setBloqueoPorteroSuyo(new Integer(parseador.nextToken()));
					
						caso.setMisCompaneros(new ArrayList <Integer>());
						caso.setMisContrarios(new ArrayList <Integer>());
											
						
						
						/* JugadoresBot0 -> MisComapeneros */
						/* MiJugador1 */				
						caso.getMisCompaneros().add(new Integer(parseador.nextToken()));				
						/* MiJugador2 */		
						caso.getMisCompaneros().add(new Integer(parseador.nextToken()));			
						/* MiJugador3 */		
						caso.getMisCompaneros().add(new Integer(parseador.nextToken()));							
						/* MiJugador4 */	
						caso.getMisCompaneros().add(new Integer(parseador.nextToken()));								
						/* MiPorterito */		
						caso.getMisCompaneros().add(new Integer(parseador.nextToken()));					
						
						
						/* JugadoresBot0 -> MisContrarios */
						/* MiJugadorContrario1 */		
						caso.getMisContrarios().add(new Integer(parseador.nextToken()));	
						/* MiJugadorContrario2 */	
						caso.getMisContrarios().add(new Integer(parseador.nextToken()));
						/* MiJugadorContrario3 */	
						caso.getMisContrarios().add(new Integer(parseador.nextToken()));
						/* MiJugadorContrario4 */	
						caso.getMisContrarios().add(new Integer(parseador.nextToken()));
						/* MiPorteroContrario */		
						caso.getMisContrarios().add(new Integer(parseador.nextToken()));
						
						caso.setPorteros(new ArrayList<ParRol>());
						caso.setDefensas(new ArrayList<ParRol>());
						caso.setMedios(new ArrayList<ParRol>());
						caso.setDelanteros(new ArrayList<ParRol>());
						// Role tokens after the 19 fixed fields vary in number; tokens matching
						// none of the letters are ignored.
						while(parseador.hasMoreTokens()){							
							
							String aux=parseador.nextToken();	
							// The digit before the letter becomes the first ParRol argument.
							// Example: 1P2 gives ParRol(1,2); "P" is tested first.
							if(aux.contains("P")){							
								caso.getPorteros().add(new ParRol (new Integer(aux.substring(0,1)).intValue() , new Integer(aux.substring(2,3)).intValue()));
							}
							else if(aux.contains("DE")){
								caso.getDefensas().add(new ParRol (new Integer (aux.substring(0,1)).intValue() , new Integer(aux.substring(3,4)).intValue()));
							}
							else if(aux.contains("M")){
								caso.getMedios().add(new ParRol (new Integer(aux.substring(0,1)).intValue() , new Integer(aux.substring(2,3)).intValue()));
							}
							else if(aux.contains("D")){
								caso.getDelanteros().add(new ParRol (new Integer(aux.substring(0,1)).intValue() , new Integer(aux.substring(2,3)).intValue()));
							}						
						}
						
						baseConocimiento.add(caso);
						linea=reader.readLine();

						while( linea != null && (linea.startsWith("#") || linea.equals(""))){
							linea=reader.readLine();
						}						
				}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Each space-separated token becomes one Double. A token that is not a number throws
	 * NumberFormatException, which the caller's catch handles.
	 */
	private void inicializarPesosAtributos(String linea) {
		pesosAtributosCBR=new ArrayList<Double>();
		StringTokenizer parseador=new StringTokenizer(linea," ");
		while(parseador.hasMoreTokens()){
			pesosAtributosCBR.add(new Double(parseador.nextToken()));
		}
		
	}
	
}
