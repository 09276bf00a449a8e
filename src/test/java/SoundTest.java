import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

// With sound on, a round with a hit plays every sound and the MIDlet keeps running.
public class SoundTest {
	@Test
	public void yesPlaysARoundWithAHit() throws Exception
	{
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors, true));
		Phone.start("Yes");
		assertEquals("Yes turns sound on", -1, M.sunet);
		Phone.waitFor("the menu", Phone::menu);
		Phone.hold(Canvas.KEY_NUM1, "a round", Phone::round);

		// The arrow leaves the bow at its middle and meets the leftmost balloon on the frame it is
		// shot, so it is shot as the rising balloon row comes to a few pixels below it.
		int[] bow = {0, 0};
		Phone.waitFor("the bow", () -> (bow[0] = Phone.top(Phone.BOW, 1)) > 0
				&& (bow[1] = Phone.bottom(Phone.BOW, 1)) > bow[0]);
		int arrow = bow[0] + (bow[1] + 1 - bow[0]) / 2;
		Phone.waitFor("the balloons at the bow", () -> {
			int row = Phone.top(Phone.BALLOON, 20) - arrow;
			return row >= 2 && row <= 4;
		});
		Phone.hold(Canvas.KEY_NUM5, "the arrow shot", () -> M.sageti == 5);
		Phone.waitFor("a hit", () -> M.total_lovite == 1);

		for(int left = 4; left >= 0; left--)
		{
			int arrows = left;
			Phone.hold(Canvas.KEY_NUM5, "an arrow shot", () -> M.sageti == arrows);
		}
		Phone.waitFor("game over", () -> M.scor > 0);
		Phone.fire("Main Menu");
		Phone.waitFor("the menu after game over", Phone::menu);
		assertSame(FW.fw, MIDletBridge.getCurrentMIDlet());
		assertFalse("no MIDI sequencer", errors.toString().contains("MidiUnavailableException"));
	}
}
