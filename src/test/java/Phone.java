import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;
import org.microemu.device.j2se.J2SEMutableImage;

// Acts as the phone on the game that MicroEmulator's headless host runs: it presses keys, fires
// the commands of the soft keys and reads the screen.
class Phone {
	static final int LOGO = 0xFFC800, BALLOON = 0xDC0000, BOW = 0x964B00, ARROW = 0xFFFFFF, BAR = 0x649664;

	// Starts the game as the host does and answers the sound prompt; returns where the logo was
	// first seen sliding in.
	static int start(String answer) throws Exception
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "FW"});
		waitFor("Enable Sounds?", () -> softKey(answer) != null);
		fire(answer);
		int[] seen = {-1};
		waitFor("the logo", () -> (seen[0] = logo()) >= 0);
		return seen[0];
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	// Holds the key down until the game has done what it should, and lets it go on the same
	// display: once the MIDlet has ended, the host may have none for a while.
	static void hold(int key, String what, BooleanSupplier done) throws InterruptedException
	{
		DisplayAccess display = display();
		display.keyPressed(key);
		waitFor(what, done);
		display.keyReleased(key);
	}

	static Command softKey(String label)
	{
		for(Object button : DeviceFactory.getDevice().getSoftButtons())
		{
			Command command = ((SoftButton) button).getCommand();
			if(command != null && command.getLabel().equals(label))
			{
				return command;
			}
		}
		return null;
	}

	static void fire(String label)
	{
		Command command = softKey(label);
		assertTrue("no soft key carries " + label, command != null);
		display().commandAction(command, display().getCurrent());
	}

	static void waitFor(String what, BooleanSupplier done) throws InterruptedException
	{
		for(long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(5))
		{
			if(System.currentTimeMillis() > end)
			{
				fail("waited in vain for " + what);
			}
		}
	}

	// Whether the screen shows the colour at x, y. JPEG art comes back a little off its colour.
	static boolean is(int colour, int x, int y)
	{
		int rgb = ((BufferedImage) ((J2SEMutableImage) M.screen).getImage()).getRGB(x, y);
		for(int shift = 0; shift < 24; shift += 8)
		{
			if(Math.abs((rgb >> shift & 255) - (colour >> shift & 255)) > 24)
			{
				return false;
			}
		}
		return true;
	}

	// The first row from the top, below the status bar, where column x shows the colour; -1 if none.
	static int top(int colour, int x)
	{
		for(int y = height() / 12; y < height(); y++)
		{
			if(is(colour, x, y))
			{
				return y;
			}
		}
		return -1;
	}

	// The last row where column x shows the colour; -1 if none.
	static int bottom(int colour, int x)
	{
		for(int y = height() - 1; y >= 0; y--)
		{
			if(is(colour, x, y))
			{
				return y;
			}
		}
		return -1;
	}

	static int height()
	{
		return M.screen.getHeight();
	}

	// The logo's left edge, where a row through it shows it; -1 if not there.
	static int logo()
	{
		for(int x = 0; x < M.screen.getWidth(); x++)
		{
			if(is(LOGO, x, 3 * height() / 8 + 2))
			{
				return x;
			}
		}
		return -1;
	}

	static boolean menu()
	{
		return logo() == 5;
	}

	static boolean round()
	{
		return is(BAR, M.screen.getWidth() - 1, 1);
	}
}
