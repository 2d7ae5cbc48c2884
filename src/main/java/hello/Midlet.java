package hello;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/** The start: loads the art, sets the sizes and the font, and shows MainList. */
public final class Midlet extends MIDlet {

	/** the HUD's size: set at the start, refreshed by MenuCanvas.paint */
	public static int screenWidth, screenHeight;
	/** the full-screen canvas size */
	public static int displayWidth, displayHeight;
	public static int leftSoftKey = -6;
	public static int rightSoftKey = -7;
	public static GameFont font = null;
	/** the current drive */
	public static Game game = null;
	static Display display = null;
	private static Menu menu = null;

	protected void startApp() throws MIDletStateChangeException {
		if (menu != null) {
			return;
		}
		try {
			ImageRes.load();
		} catch (IOException ex) {
			throw new MIDletStateChangeException(ex.toString());
		}
		display = Display.getDisplay(this);
		menu = new Menu();
		displayWidth = screenWidth = menu.getWidth();
		displayHeight = screenHeight = menu.getHeight();
		font = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		menu.show(new MainList());
	}

	protected void pauseApp() {
	}

	protected void destroyApp(final boolean unconditional) {
	}

	public static Menu getMenu() {
		return menu;
	}

	public static Game getGameState() {
		return game;
	}

	public static boolean isLeftPressed() {
		return GameWorld.leftHeld;
	}

	public static boolean isRightPressed() {
		return GameWorld.rightHeld;
	}
}
