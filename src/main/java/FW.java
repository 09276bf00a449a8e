import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener, Runnable {
	public static FW fw;
	// The displayable that M adds its commands to.
	public static Displayable CD;
	// The last command that the phone fired. The host's event thread writes it and M's game
	// thread reads it and sets it back to null.
	public static volatile Command LC;

	public void startApp()
	{
		// The host calls startApp again when it resumes a paused MIDlet: the game is already
		// running then.
		if(fw == this)
		{
			return;
		}
		fw = this;
		M.canvas = new M();
		M.screen = Image.createImage(M.canvas.getWidth(), M.canvas.getHeight());
		M.graphics = M.screen.getGraphics();
		CD = M.canvas;
		M.canvas.setCommandListener(this);
		Display.getDisplay(this).setCurrent(M.canvas);
		// The host shows the canvas in its event thread. The game starts once it is shown, so that
		// the commands it adds at once don't race the host's own update of the soft keys.
		Display.getDisplay(this).callSerially(this);
	}

	public void run()
	{
		new Thread(M.canvas).start();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d)
	{
		LC = c;
	}
}
