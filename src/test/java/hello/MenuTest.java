/*
 * Starts the program and checks MainList's layout pixel by pixel, then checks cursor moves,
 * scrolling, the skipping of unfocusable rows, and the help text's scrolling and way back. Pure
 * helpers are tested without the screen: split keeps empty parts, loadFrames cuts row by row, and
 * TextWidget overflows past seven lines. Each screen test goes home first, so earlier changes to a
 * list do not carry over.
 */
package hello;

import static hello.Phone.DOWN;
import static hello.Phone.FIRE;
import static hello.Phone.UP;
import static hello.Phone.at;
import static hello.Phone.has;
import static hello.Phone.key;
import static hello.Phone.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** MainList and the help text, from the start; the toolkit's rules. */
public class MenuTest {

	private static final int white = 0xffffff, bar = 0xa0c0a0, frame = 0x203060,
			header = 0x305090, arrow = 0xe0e0e0;

	/** The widget's y is 48 and its content starts 2 pixels in: rows 12 apart from 50. */
	private static final int content = 50;

	@Test
	public void startShowsMainList() throws Exception {
		Phone.start();
		assertSame(Midlet.getMenu(), Phone.firstScreen);
		assertTrue(Phone.firstWidget instanceof MainList);
		Phone.home();
		final int[] screen = screen();
		// The frame's top edge sits one pixel below the widget's y of 48.
		assertEquals(frame, at(screen, 1, 49));
		// The header band above the widget holds the title in white on the header colour.
		assertTrue(has(screen, header, 0, 30, 60, 46));
		assertTrue(has(screen, white, 0, 30, 60, 46));
		// three rows centred in the 7 that fit: 2 empty slots above
		for (int row = 2; row < 5; row++) {
			assertTrue(has(screen, white, 5, content + row * 12, 122, content + row * 12 + 10));
		}
		assertFalse(has(screen, white, 5, content + 5 * 12, 122, content + 7 * 12));
		// The cursor bar marks PLAY, in slot 2; the next row has only the frame colour.
		assertEquals(bar, at(screen, 8, content + 2 * 12 + 4));
		assertEquals(frame, at(screen, 8, content + 3 * 12 + 4));
	}

	@Test
	public void cursorMovesScrollsJumpsAndFires() throws Exception {
		MainList list = Phone.home();
		for (int i = 0; i < 8; i++) {
			list.addText("ROW");
		}
		// 11 rows: row 8 scrolls into the window's last slot, and back up row 1 into its first
		for (int i = 0; i < 8; i++) {
			key(DOWN);
		}
		// Eight rows down, the cursor is at row 8, drawn in slot 6, the last of the seven.
		assertEquals(8, list.cursor);
		assertEquals(bar, at(screen(), 8, content + 6 * 12 + 4));
		for (int i = 0; i < 7; i++) {
			key(UP);
		}
		assertEquals(1, list.cursor);
		assertEquals(bar, at(screen(), 8, content + 4));

		list = Phone.home();
		((ListItem) list.column(0).items.elementAt(1)).focusable = false;
		key(DOWN);
		// Row 1 cannot take focus, so DOWN jumps from 0 to 2 and UP comes back to 0.
		assertEquals(2, list.cursor);
		key(UP);
		assertEquals(0, list.cursor);
		key(DOWN);
		key(FIRE);
		assertTrue(Midlet.getMenu().widget instanceof TextWidget);

		// no row past an unfocusable last row: the cursor stays
		list = Phone.home();
		((ListItem) list.column(0).items.elementAt(2)).focusable = false;
		key(DOWN);
		key(DOWN);
		assertEquals(1, list.cursor);
	}

	@Test
	public void helpScrollsBetweenItsEndsAndGoesBack() throws Exception {
		Phone.home();
		key(DOWN);
		key(DOWN);
		key(FIRE);
		final int[] first = screen();
		assertTrue(has(first, white, 2, content, 126, content + 10));
		// A scroll arrow shows below the text while more text lies below.
		assertTrue(has(first, arrow, 40, 128, 90, 142));
		for (int i = 0; i < 20; i++) {
			key(DOWN);
		}
		final int[] end = screen();
		assertFalse(Arrays.equals(text(first), text(end)));
		assertTrue(has(end, white, 2, content + 6 * 12, 126, content + 6 * 12 + 10));
		// One DOWN past the end leaves the text unchanged.
		key(DOWN);
		assertArrayEquals(text(end), text(screen()));
		for (int i = 0; i < 20; i++) {
			key(UP);
		}
		assertArrayEquals(text(first), text(screen()));

		key(FIRE);
		assertTrue(Midlet.getMenu().widget instanceof MainList);
		key(DOWN);
		key(DOWN);
		key(FIRE);
		// The left soft key goes to onSelect, which leaves the help screen just as FIRE does.
		key(Midlet.leftSoftKey);
		assertTrue(Midlet.getMenu().widget instanceof MainList);

		// shorter text after scrolling starts at its top, centred
		key(DOWN);
		key(DOWN);
		key(FIRE);
		for (int i = 0; i < 20; i++) {
			key(DOWN);
		}
		((TextWidget) Midlet.getMenu().widget).setText("A+B");
		// Two lines are centred in seven slots of 12 pixels: (84 - 24) / 2 gives 30 and 42.
		assertTrue(has(screen(), white, 2, content + 30, 126, content + 40));
		assertTrue(has(screen(), white, 2, content + 42, 126, content + 52));
	}

	/** the text rows, above the bobbing arrows */
	private static int[] text(final int[] screen) {
		return Arrays.copyOfRange(screen, content * Midlet.displayWidth, 130 * Midlet.displayWidth);
	}

	@Test
	public void splitKeepsEmptyParts() {
		// A token of two characters moves the search past both of them.
		assertEquals(new Vector(Arrays.asList("A", "", "B")), MediaUtil.split("A++B", "+"));
		assertEquals(new Vector(Arrays.asList("A", "B")), MediaUtil.split("A, B", ", "));
	}

	@Test
	public void loadFramesCutsRowByRow() throws Exception {
		Phone.start();
		final Image[] frames = MediaUtil.loadFrames("/quads.png", 2, 2);
		assertEquals(4, frames.length);
		final int[] colors = new int[4];
		for (int i = 0; i < 4; i++) {
			assertEquals(2, frames[i].getWidth());
			assertEquals(2, frames[i].getHeight());
			// Reads pixel (1, 1) of frame i into colors[i], and the mask drops the alpha. The
			// expected order follows the sheet row by row.
			frames[i].getRGB(colors, i, 1, 1, 1, 1, 1);
			colors[i] &= 0xffffff;
		}
		assertArrayEquals(new int[] { 0xff0000, 0x00ff00, 0x0000ff, 0xffffff }, colors);
	}

	@Test
	public void textOverflowsOnlyPastItsContentHeight() {
		final TextWidget text = new TextWidget(false);
		text.layout();
		// Seven lines fit the default content height; an eighth makes the widget scrollable.
		text.setText("1+2+3+4+5+6+7");
		assertFalse(text.scrollable);
		text.setText("1+2+3+4+5+6+7+8");
		assertTrue(text.scrollable);
	}
}
