/*
 * Keeps a list of stored cases, loads and saves them through the ACCNcasos.txt resource, and picks
 * the one nearest casoActual. buscar updates casoActual from the match and turns the match's
 * position counts into one index per player. actualizarCaso later copies casoActual's weight back
 * into the matching stored case.
 */
package t0708real09;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ACCNBaseDeCasos
{
	private ArrayList bc;
	private ACCNuestroCasos casoActual;

	/**
	 * Constructor de la clase.
	 *
	 */
	public ACCNBaseDeCasos()
	{
		bc = new ArrayList();
		casoActual = new ACCNuestroCasos();
	}

	/**
	 * Se cargan los casos que se encuentran en el archivo
	 */
	public void cargar()
	{

		try
		{
			FileReader f = new FileReader(new File(getClass().getResource("ACCNcasos.txt").getPath()));
			BufferedReader br = new BufferedReader(f);

			String buf = br.readLine();
			while(buf != null)
			{
				buf = buf.substring(0);
				// Each line holds goals for, goals against, weight, then up to nine counts.
				// Missing counts stay 0, and a line with fewer than three fields throws.
				StringTokenizer st = new StringTokenizer(buf, ",");

				String golesAFavor = st.nextToken();
				String golesEnContra = st.nextToken();
				String peso = st.nextToken();

				int[] posicionesNuevas = new int[9];

				for (int i = 0; i < 9 && st.hasMoreTokens(); i++)
				{
					String tok = st.nextToken();
					posicionesNuevas[i] = Integer.parseInt(tok);
				}

				ACCNuestroCasos c = new ACCNuestroCasos(Integer.parseInt(golesAFavor), Integer.parseInt(golesEnContra), Integer.parseInt(peso), posicionesNuevas);

				bc.add(c);

				buf = br.readLine();
			}


		} catch (FileNotFoundException e)
		{
			// An I/O failure stops loading, and the cases read before it stay in bc.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Se guardan los casos que se encuentran en la base al archivo
	 */
	public void guardar()
	{
		try
		{
			// Overwrites the same resource file. Cases are written back to back with no separator
			// added here, so any line breaks come from toString.
			FileWriter f = new FileWriter(new File(getClass().getResource("ACCNcasos.txt").getPath()));
			BufferedWriter br = new BufferedWriter(f);

			for (int j = 0; j < bc.size(); j++)
			{
				ACCNuestroCasos c = (ACCNuestroCasos) bc.get(j);
				br.write(c.toString());
			}

			br.flush();
			br.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public int[] buscar()
	{
		int menor = Integer.MAX_VALUE;
		int peso = Integer.MIN_VALUE;
		int[] devolver = new int[5];
		int indice = 0;

		for (int j = 0; j < bc.size(); j++)
		{
			int similitud = casoActual.similitud((ACCNuestroCasos) bc.get(j));
			int pesoCaso = ((ACCNuestroCasos) bc.get(j)).getPeso();
			// The lowest similitud value wins. On a tie the heavier case wins, and equal weight
			// keeps the earlier case. An empty base makes the get below throw.
			if (menor > similitud)
			{
				indice = j;
				menor = similitud;
				peso = pesoCaso;
			}
			else
			{
				if (menor == similitud && peso < pesoCaso)
				{
					indice = j;
					peso = pesoCaso;
				}
			}
		}
		// En indice esta la mejor similitud.
		int indice2 = 0;
		ACCNuestroCasos aux = (ACCNuestroCasos) bc.get(indice);
		casoActual.copiar(aux);

		// Expands the counts into player slots: counts 1,2,0,0,0,0,0,0,2 give 0,1,1,8,8. Counts
		// that sum past five overflow devolver, and a sum under five leaves trailing zeros.
		for (int i = 0; i < 9; i++)
		{
			for (int numJugadores = aux.getPosicionesNuevas()[i]; numJugadores > 0; numJugadores--)
			{
				devolver[indice2] = i;
				indice2++;
			}
		}
		return devolver;
	}

	public ACCNuestroCasos getCasoActual()
	{
		return casoActual;
	}

	public void setCasoActual(ACCNuestroCasos casoActual)
	{
		this.casoActual = casoActual;
	}

	public void actualizarCaso()
	{
		for (int j = 0; j < bc.size(); j++)
		{
			// Only the first stored case that equals casoActual gets the weight.
			if (casoActual.equals((ACCNuestroCasos) bc.get(j)))
			{
				((ACCNuestroCasos) bc.get(j)).setPeso(casoActual.getPeso());
				break;
			}
		}
	}
}
