package hello;

import javax.microedition.lcdui.Graphics;

/** A box that comes down the road and leaves the world below the screen. */
public final class Obstacle implements GameObject {

	private static final int size = 12;
	private static final int color = 0xe0c000;

	private final GameWorld world;
	private final float speed;
	private final boolean oncoming;
	private final float x;
	private float y;

	/**
	 * speed is its own, in km/h: an oncoming obstacle closes in at the game's speed plus its own,
	 * one going the car's way at the game's speed less its own. (x, y) is its top centre.
	 */
	public Obstacle(final GameWorld world, final float speed, final float x, final float y,
			final boolean oncoming) {
		this.world = world;
		this.speed = speed;
		this.x = x;
		this.y = y;
		this.oncoming = oncoming;
	}

	public void update(final float tpf) {
		if (Midlet.game.isPaused()) {
			return;
		}
		// one pixel a second for each km/h that it closes in
		y += (Midlet.game.getSpeed() + (oncoming ? speed : -speed)) * tpf;
		if (y > world.getHeight()) {
			world.remove(this);
		}
	}

	public void drawHud(final Graphics graphics) {
		graphics.setColor(color);
		graphics.fillRect((int) x - size / 2, (int) y, size, size);
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public void onGameEvent(final int eventType) {
	}
}
