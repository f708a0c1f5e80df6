/*
 * Reads and writes the case base as a plain text file of fixed-layout records, turning each record
 * into a CBRCase with a BotsDescription and a BotSolution. retrieveAllCases parses the records one
 * after another. storeCases writes them in exactly the same line order, so a saved file can be
 * read back. Only these two methods do any work; the other Connector methods are empty or return
 * null.
 */
package t101107.Casos;

import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CaseBaseFilter;
import jcolibri.cbrcore.Connector;
import jcolibri.exception.InitializingException;

import t101107.Entrenador;

/**
 * Connector that reads and writes the cases from a plain text file.
 */
public class ConnectorBots implements Connector {

	/**
	 * Relative path, so the file is resolved against the working directory; storeCases overwrites
	 * it.
	 */
	private String ruta = "cases07.txt";

	@Override
	public void close() {
	}

	@Override
	public void deleteCases(Collection<CBRCase> cases) {
	}

	@Override
	public void initFromXMLfile(URL file) throws InitializingException {
	}

	@Override
	public Collection<CBRCase> retrieveAllCases() {

		// Record layout, one value per line: goals for, goals against, play value, four teammate
		// x#y pairs, five opponent x#y pairs, ball x#y, side, strategy name, effectiveness, then
		// the <CASO> terminator.
		ArrayList<CBRCase> cases = new ArrayList<CBRCase>();

		try {
			BufferedReader reader = new BufferedReader(new FileReader(ruta));
			String line = null;
			// Each loop pass consumes exactly one record, and the line already read here is that
			// record's goals-for value.
			while ((line = reader.readLine()) != null) {

				CBRCase _case = new CBRCase();
				BotsDescription bd = new BotsDescription();
				BotSolution bs = new BotSolution();
				// se leen los numeros en orden
				bd.setGolesFavor(Integer.parseInt(line));
				String saux = reader.readLine();
				bd.setGolesContra(Integer.parseInt(saux));
				saux = reader.readLine();
				bd.setPorcentajeJuego(Double.parseDouble(saux));
				Vec2[] m = new Vec2[4];

				// Coordinates are split on '#', so a line such as 1.5#-0.3 gives Vec2(1.5, -0.3).
				for (int i = 0; i < 4; i++) {
					saux = reader.readLine();
					StringTokenizer st = new StringTokenizer(saux, "#");
					double x = Double.parseDouble(st.nextToken());
					double y = Double.parseDouble(st.nextToken());
					m[i] = new Vec2(x, y);
				}
				ABots am = new ABots(m);
				bd.setPosJugadores(am);

				Vec2[] o = new Vec2[5];
				for (int i = 0; i < 5; i++) {
					saux = reader.readLine();
					StringTokenizer st = new StringTokenizer(saux, "#");
					double x = Double.parseDouble(st.nextToken());
					double y = Double.parseDouble(st.nextToken());
					o[i] = new Vec2(x, y);
				}

				ABots ao = new ABots(o);
				bd.setPosOponentes(ao);

				saux = reader.readLine();
				StringTokenizer st = new StringTokenizer(saux, "#");
				double x = Double.parseDouble(st.nextToken());
				double y = Double.parseDouble(st.nextToken());
				Vec2 ball = new Vec2(x, y);
				bd.setPosBalon(ball);

				saux = reader.readLine();
				bd.setSide(Integer.parseInt(saux));

				saux = reader.readLine();
				// These names match the enum constants that storeCases writes; any unrecognised
				// name falls back to Atacar.
				if (saux.equals("Defender"))
					bs.setEstrategia(Entrenador.est.Defender);
				else if (saux.equals("SuperDefensa"))
					bs.setEstrategia(Entrenador.est.SuperDefensa);
				else if (saux.equals("Atacar"))
					bs.setEstrategia(Entrenador.est.Atacar);
				else if (saux.equals("Kamikaze"))
					bs.setEstrategia(Entrenador.est.Kamikaze);
				else if (saux.equals("SuperDefensaSuave"))
					bs.setEstrategia(Entrenador.est.SuperDefensaSuave);
				else if (saux.equals("KamikazeSuave"))
					bs.setEstrategia(Entrenador.est.KamikazeSuave);
				else if (saux.equals("DefenderAgresivo"))
					bs.setEstrategia(Entrenador.est.DefenderAgresivo);
				else if (saux.equals("AtacarAgresivo"))
					bs.setEstrategia(Entrenador.est.AtacarAgresivo);
				else
					bs.setEstrategia(Entrenador.est.Atacar);
				
				saux = reader.readLine();
				bs.setEfectivo( Integer.parseInt(saux) );
				
				saux = reader.readLine();
				// Checking the terminator catches records with extra or missing lines, since any
				// shift would put a different value on this line.
				if( !saux.equals("<CASO>") ) throw new Exception( "File format error" );
				
				_case.setDescription(bd);
				_case.setSolution(bs);
				cases.add(_case);

			}
			reader.close();
			return cases;
		} catch (Exception e) {
			System.out.println(e);
		}
		return cases;
	}
	
	public Vec2 getArrayPos( ){ return null; }
	
	public ABots getArrayPosBot(){ return null; }

	@Override
	public void storeCases(Collection<CBRCase> cases) {
		try{
			// append is false, so the file is replaced by the given cases rather than added to.
			PrintWriter f = new PrintWriter( new FileOutputStream(ruta, false) );
			
			for( Iterator<CBRCase> it = cases.iterator(); it.hasNext(); ){
				CBRCase caso = it.next();
				BotsDescription d = (BotsDescription)caso.getDescription();
				BotSolution s = (BotSolution)caso.getSolution();
			
				//guardamos solo los casos donde la efectividad es positiva o cero
				//de esta manera se evita ir guardando los casos erroneos
				if( s.getEfectivo() >= 0 ){
					f.println( d.getGolesFavor() + "" );
					f.println( d.getGolesContra() + "" );
					f.println( d.getPorcentajeJuego() + "" );
					Vec2[] mates = d.getPosJugadores().getBots();
					for( int i=0; i<4; i++ ){
						Vec2 m = mates[i];
						String saux = m.x + "#" + m.y;
						f.println( saux );
					}
					Vec2[] opo = d.getPosOponentes().getBots();
					for( int i=0; i<5; i++ ){
						Vec2 m = opo[i];
						String saux = m.x + "#" + m.y;
						f.println( saux );
					}
					
					f.println( d.getPosBalon().x + "#" + d.getPosBalon().y );
					f.println( d.getSide() + "" );
										
					// The enum prints its constant name, which retrieveAllCases maps back to the
					// same strategy.
					f.println( s.getEstrategia() + "" );
					f.println( s.getEfectivo() + "" );
					f.println( "<CASO>" );
				}
			}
			
			f.close();
			
		}catch( FileNotFoundException e ){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, 
					"Imposible guardar en ese archivo", "FileNotFoundException", JOptionPane.ERROR_MESSAGE);
			
		}
	}
	
	public Collection<CBRCase> retrieveSomeCases(CaseBaseFilter filter) {
		return null;
	}

 }
