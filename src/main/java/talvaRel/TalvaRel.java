/*
 * Picks each robot's behaviour from a five-line team configuration file and passes the simulator's
 * configure and step calls on to it. The list of role classes is read once into static state
 * shared by every instance, then indexed by the robot's player number. TakeStep returns 1 while no
 * role exists.
 */
package talvaRel;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

public class TalvaRel extends ControlSystemSS
{
	private static final String FILENAME = "team.conf";
	private static final String pack = "talvaRel.";
	
	private static Class[] _roles;
	private Role _player;
	
	private static boolean EXTRACTED = false;
	
	public void Configure()
	{
		if (!EXTRACTED)
		{
			// A failed read leaves the flag false, so the next robot's Configure reads the file
			// again.
			EXTRACTED = extractRoles();
		}
		
		if (EXTRACTED) 
	    {
			try             
			{
				int robotId = abstract_robot.getPlayerNumber(abstract_robot.getTime());
				// The player number is the array index, so it selects the class named on the
				// matching counted line.
				_player = (Role) _roles[robotId].newInstance();
				_player.setRobot(abstract_robot);
				_player.configure();
			}
			catch (InstantiationException e) 
			{
				System.err.println("Unable to create the role");
			} 
			catch (IllegalAccessException e) 
			{
				System.err.println("Unable to create the role");
			}
	    }
		else 
		{
	      System.err.println("Unable to create the roles");
	    }
	}
	
	public int TakeStep()
	{
		int result = 1;
		if (_player != null)
			result = _player.takeStep();
		return result;
	}
	
	private static boolean extractRoles ()
	{
		boolean result = false;
		try
		{
			String path = TalvaRel.class.getResource(FILENAME).getFile();
			
			BufferedReader br = new BufferedReader(new FileReader(path));
			_roles = new Class[5];
			
			int i = 0;
			String line;
			// Blank lines are not counted, only each line's first token is used, and reading stops
			// after five names.
			while ((line = br.readLine()) != null && i<5) 
			{
				String roleName = "";
				
				boolean rnRead=false;
				
				StringTokenizer sTok = new StringTokenizer(line);
				if (sTok.hasMoreTokens())
				{
					roleName = sTok.nextToken();
					rnRead=true;
				}
				
				if (rnRead)
				{
					// Names are looked up in this package, so each one must be a class of
					// talvaRel.
					Class newRole = Class.forName(pack+roleName);
					_roles[i]=newRole;
					++i;
				}
	        }
			
			// Fewer than five names, or any exception caught below, makes this report false.
			result = (i==5);
			br.close();
			
			return result;
			}
		catch (Exception e)
		{
			return false;
		}
	}

}
