import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// Plays the game's sounds. Each call answers -1 when it worked and 0 when it failed.
public class P {
	static Player player;

	// Closes the sound before and creates a player for a resource of the jar.
	static int create(String resource, String type)
	{
		try
		{
			if(player != null)
			{
				player.close();
			}
			player = null;
			player = Manager.createPlayer(P.class.getResourceAsStream(resource), type);
			return -1;
		}
		catch(Exception e)
		{
			return 0;
		}
	}

	// Sets how many times the sound plays.
	static int setLoopCount(int n)
	{
		try
		{
			player.setLoopCount(n);
			return -1;
		}
		catch(Exception e)
		{
			return 0;
		}
	}

	static int start()
	{
		try
		{
			player.start();
			return -1;
		}
		catch(Exception e)
		{
			return 0;
		}
	}
}
