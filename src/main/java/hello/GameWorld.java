package hello;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/** The game screen: runs its GameObjects each frame and draws the road, the car and the HUD. */
public final class GameWorld extends GameCanvas implements Runnable {

	/** milliseconds a frame */
	private static final int frameTime = 40;
	private static final int grassColor = 0x206020;
	private static final int roadColor = 0x505050;

	/** the LEFT/RIGHT game keys held on this screen */
	static boolean leftHeld = false, rightHeld = false;

	private final Vector objects = new Vector();
	private boolean running = false;

	public GameWorld() {
		super(false);
		setFullScreenMode(true);
	}

	public void add(final GameObject object) {
		objects.addElement(object);
	}

	public void remove(final GameObject object) {
		objects.removeElement(object);
	}

	public void start() {
		running = true;
		new Thread(this).start();
	}

	public void stop() {
		running = false;
	}

	public void run() {
		long last = System.currentTimeMillis();
		while (running) {
			final long now = System.currentTimeMillis();
			update((now - last) / 1000f);
			last = now;
			repaint();
			try {
				Thread.sleep(frameTime);
			} catch (InterruptedException ex) {
			}
		}
	}

	/** One frame: update(tpf) on every object. */
	void update(final float tpf) {
		final GameObject[] list = objects();
		for (int i = 0; i < list.length; i++) {
			list[i].update(tpf);
		}
	}

	/** a copy, so that objects may come and go while it is walked */
	private GameObject[] objects() {
		synchronized (objects) {
			final GameObject[] list = new GameObject[objects.size()];
			objects.copyInto(list);
			return list;
		}
	}

	/** The road is the middle half of the screen; the car sits at the game's position on it. */
	public void paint(final Graphics graphics) {
		final int width = getWidth();
		final int height = getHeight();
		graphics.setColor(grassColor);
		graphics.fillRect(0, 0, width, height);
		graphics.setColor(roadColor);
		graphics.fillRect(width / 4, 0, width / 2, height);

		final Sprite car = HudAssets.steeringSprite;
		final Sprite axe = HudAssets.steeringAxeSprite;
		final int x = width / 2
				+ (int) (Midlet.game.getPosition() * (width / 4 - car.getWidth() / 2));
		final int y = height * 2 / 3;
		car.setPosition(x - car.getWidth() / 2, y);
		car.paint(graphics);
		axe.setPosition(x - axe.getWidth() / 2, y + car.getHeight());
		axe.paint(graphics);

		final GameObject[] list = objects();
		for (int i = 0; i < list.length; i++) {
			list[i].drawHud(graphics);
		}
	}

	protected void keyPressed(final int keyCode) {
		hold(keyCode, true);
	}

	/**
	 * Hands the key on at its release: a key that shows the pause screen on its press would leave
	 * its release to that screen, which acts on releases.
	 */
	protected void keyReleased(final int keyCode) {
		hold(keyCode, false);
		final GameObject[] list = objects();
		for (int i = 0; i < list.length; i++) {
			list[i].onGameEvent(keyCode);
		}
	}

	private void hold(final int keyCode, final boolean held) {
		final int action = getGameAction(keyCode);
		if (action == LEFT) {
			leftHeld = held;
		} else if (action == RIGHT) {
			rightHeld = held;
		}
	}

	protected void showNotify() {
		final GameObject[] list = objects();
		for (int i = 0; i < list.length; i++) {
			list[i].onShow();
		}
	}

	/** Keys released on another screen are not held here. */
	protected void hideNotify() {
		leftHeld = false;
		rightHeld = false;
		final GameObject[] list = objects();
		for (int i = 0; i < list.length; i++) {
			list[i].onHide();
		}
	}
}
