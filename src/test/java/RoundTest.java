/*
 * Plays three rounds with sound off, reading M's fields and the screen's colours. The first checks
 * the start state, the balloon row and the bow's travel between status bar and bottom edge. The
 * second spends every arrow and checks score and skill. The third forces the clock out while an
 * arrow flies.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// With sound off: a round, the bow, shooting, leaving and game over.
public class RoundTest {
	@Test
	public void roundBowLeaveShootAndGameOver() throws Exception
	{
		Phone.start("No");
		Phone.waitFor("the menu", Phone::menu);
		Phone.hold(Canvas.KEY_NUM1, "a round", Phone::round);
		assertEquals(6, M.sageti);
		assertEquals(0, M.total_lovite);
		assertTrue("the clock starts at 120 s, shows " + M.seconds_left, M.seconds_left >= 119);
		// Balloons are sampled at columns 165, 145 and so on down to 25; any top that differs from
		// the first sets top to -1, so the wait goes on.
		Phone.waitFor("8 balloons in a row", () -> {
			int top = Phone.top(Phone.BALLOON, 165);
			for(int i = 2; i <= 8; i++)
			{
				top = Phone.top(Phone.BALLOON, 185 - 20 * i) == top ? top : -1;
			}
			return top > 0;
		});
		Phone.waitFor("the clock running", () -> M.seconds_passed >= 2 && M.seconds_left == 120 - M.seconds_passed);

		// The bow starts right under the status bar; it is as tall as it shows there.
		int h = Phone.height(), bar = h / 12, bow[] = {0};
		// bow[0] gets the bow's height in column 1; with h 240, bar is 20, and a bottom row of 59
		// gives 40.
		Phone.waitFor("the bow", () -> Phone.top(Phone.BOW, 1) == bar
				&& (bow[0] = Phone.bottom(Phone.BOW, 1) + 1 - bar) > 1);
		Phone.display().keyPressed(Canvas.KEY_NUM8);
		Phone.waitFor("the bow at the bottom", () -> Phone.bottom(Phone.BOW, 1) == h - 1);
		// Holding on past the edge must leave the bow clamped, so its top ends at h less its
		// height.
		Thread.sleep(200);
		Phone.display().keyReleased(Canvas.KEY_NUM8);
		Phone.waitFor("the whole bow on the screen", () -> Phone.top(Phone.BOW, 1) == h - bow[0]);
		Phone.display().keyPressed(Canvas.KEY_NUM2);
		Phone.waitFor("the bow under the status bar", () -> Phone.top(Phone.BOW, 1) == bar);
		Thread.sleep(200);
		Phone.display().keyReleased(Canvas.KEY_NUM2);
		Phone.waitFor("the whole bow under the status bar", () -> Phone.top(Phone.BOW, 1) == bar
				&& Phone.bottom(Phone.BOW, 1) == bar + bow[0] - 1);

		Phone.fire("Main Menu");
		Phone.waitFor("the menu", Phone::menu);

		Phone.hold(Canvas.KEY_NUM1, "a new round", () -> Phone.round() && M.seconds_passed == 0 && M.sageti == 6);
		long start = System.currentTimeMillis();
		Phone.display().keyPressed(Canvas.KEY_NUM5);
		Phone.waitFor("an arrow shot", () -> M.sageti == 5);
		Thread.sleep(150);
		Phone.display().keyReleased(Canvas.KEY_NUM5);
		assertEquals("a held [5] shoots once", 5, M.sageti);
		for(int left = 4; left >= 0; left--)
		{
			int arrows = left;
			Phone.hold(Canvas.KEY_NUM5, "an arrow shot", () -> M.sageti == arrows);
		}
		// With no arrows left, [5] is only seen as held, and the round stays on until the last
		// arrow has left.
		Phone.hold(Canvas.KEY_NUM5, "[5] pressed", () -> M.heldKey == Canvas.KEY_NUM5);
		Phone.waitFor("the last arrow at the right edge", () -> Phone.round()
				&& Phone.top(Phone.ARROW, M.screen.getWidth() - 2) > 0);
		assertEquals("no game over before the last arrow has left", 0, M.scor);
		Phone.waitFor("game over", () -> M.scor > 0);
		assertEquals("no arrow is left to spend", 0, M.sageti);
		int seconds = (int) (System.currentTimeMillis() - start) / 1000;
		assertTrue(M.seconds_passed + " s played in " + seconds, Math.abs(M.seconds_passed - seconds) <= 1);
		// With 30 s played and no hit, the score is 90 / 10 = 9 and the skill is 9 * 100 / 1211 =
		// 0.
		assertEquals((120 - M.seconds_passed) / 10 + M.total_lovite * 100, M.scor);
		assertEquals(M.scor * 100 / 1211, M.skill);
		Phone.fire("Main Menu");
		Phone.waitFor("the menu after game over", Phone::menu);

		// An arrow still in flight while the clock passes 120 s: the round ends once it has left.
		Phone.hold(Canvas.KEY_NUM1, "a third round", () -> Phone.round() && M.seconds_passed == 0 && M.sageti == 6);
		Phone.waitFor("a second gone", () -> M.seconds_passed == 1);
		// The round jumps to its last second, so the next shot is still flying when the clock
		// passes 120.
		M.seconds_passed = 119;
		Phone.hold(Canvas.KEY_NUM5, "an arrow shot", () -> M.sageti == 5);
		// The last round's score stays until this one's game over: 5 arrows kept, no time left.
		Phone.waitFor("game over after 120 s", () -> M.scor == 500 + M.total_lovite * 100);
		assertTrue(M.seconds_passed + " s played", M.seconds_passed > 120);
	}
}
