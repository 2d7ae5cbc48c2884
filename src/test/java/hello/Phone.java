package hello;

import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real program once in MicroEmulator's Headless and drives it by the device's keys. */
final class Phone {

	static final int UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5;

	/** what the start showed */
	static Displayable firstScreen;
	static Widget firstWidget;

	static synchronized void start() throws InterruptedException {
		if (firstScreen != null) {
			return;
		}
		Headless.main(new String[] { "--appclassloader", "system", "hello.Midlet" });
		for (int i = 0; i < 200 && (Midlet.display == null || current() == null); i++) {
			Thread.sleep(50);
		}
		flush();
		firstScreen = current();
		firstWidget = Midlet.getMenu().widget;
	}

	/** Ends a drive that runs and shows a new MainList. */
	static MainList home() throws InterruptedException {
		start();
		if (current() instanceof GameWorld) {
			((GameWorld) current()).stop();
		}
		final MainList list = new MainList();
		Midlet.getMenu().show(list);
		flush();
		return list;
	}

	static Displayable current() {
		return Midlet.display.getCurrent();
	}

	static void key(final int keyCode) throws InterruptedException {
		press(keyCode);
		release(keyCode);
	}

	static void press(final int keyCode) throws InterruptedException {
		access().keyPressed(keyCode);
		flush();
	}

	static void release(final int keyCode) throws InterruptedException {
		access().keyReleased(keyCode);
		flush();
	}

	private static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Waits for the queued events and for those that they queue. */
	static void flush() throws InterruptedException {
		for (int i = 0; i < 3; i++) {
			final CountDownLatch done = new CountDownLatch(1);
			Midlet.display.callSerially(done::countDown);
			done.await();
		}
	}

	/** the current screen's pixels as it paints now, 0xRRGGBB */
	static int[] screen() {
		return paint((Canvas) current());
	}

	static int[] paint(final Canvas canvas) {
		final Image image = Image.createImage(Midlet.displayWidth, Midlet.displayHeight);
		final Graphics graphics = image.getGraphics();
		if (canvas instanceof Menu) {
			((Menu) canvas).paint(graphics);
		} else if (canvas instanceof GameWorld) {
			((GameWorld) canvas).paint(graphics);
		} else {
			((MenuCanvas) canvas).paint(graphics);
		}
		final int[] pixels = new int[Midlet.displayWidth * Midlet.displayHeight];
		image.getRGB(pixels, 0, Midlet.displayWidth, 0, 0, Midlet.displayWidth, Midlet.displayHeight);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] &= 0xffffff;
		}
		return pixels;
	}

	static int at(final int[] screen, final int x, final int y) {
		return screen[y * Midlet.displayWidth + x];
	}

	/** whether the colour is in x0..x1, y0..y1 (exclusive ends) */
	static boolean has(final int[] screen, final int color, final int x0, final int y0, final int x1,
			final int y1) {
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				if (at(screen, x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/** the first row in column x that has the colour, or -1 */
	static int firstY(final int[] screen, final int x, final int color) {
		for (int y = 0; y < Midlet.displayHeight; y++) {
			if (at(screen, x, y) == color) {
				return y;
			}
		}
		return -1;
	}
}
