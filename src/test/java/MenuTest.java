/*
 * Starts the game with sound declined and waits for the logo to slide in from the right to its
 * menu place at x 5, then checks that help ignores [1], that [*] leaves help and that [3] ends the
 * MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

// With sound off: the prompt, the intro, help and exit.
public class MenuTest {
	@Test
	public void noIntroHelpAndExit() throws Exception
	{
		int logo = Phone.start("No");
		assertEquals("No leaves sound off", 0, M.sunet);
		assertTrue("the logo slides in from the right, seen at " + logo, logo > 100);
		Phone.waitFor("the menu", Phone::menu);

		Phone.hold(Canvas.KEY_NUM2, "help", () -> M.option == Canvas.KEY_NUM2 && Phone.logo() == -1);
		Phone.hold(Canvas.KEY_NUM1, "[1] pressed", () -> M.heldKey == Canvas.KEY_NUM1);
		// The pause gives the game time to act on [1] before the check that nothing changed.
		Thread.sleep(300);
		assertTrue("help ignores [1]", M.option == Canvas.KEY_NUM2 && Phone.logo() == -1);
		Phone.hold(Canvas.KEY_STAR, "the menu after help", Phone::menu);

		Phone.hold(Canvas.KEY_NUM3, "the MIDlet's end", () -> MIDletBridge.getCurrentMIDlet() != FW.fw);
	}
}
