package hello;

/** The drive: its speed, the road behind it and the car's place across the road. */
public final class Game {

	/** km/h */
	private static final float topSpeed = 120;
	/** km/h gained each second */
	private static final float acceleration = 20;
	/** metres of road from one obstacle to the next */
	private static final float obstacleDistance = 50;

	private float speed = 0;
	private float distance = 0;
	private float steering = 0;
	/** the car across the road: -1 at its left edge, 1 at its right */
	private float position = 0;
	private boolean paused = false;

	/** Advances the drive by ms. Returns 2 when an obstacle is due, else 0. */
	public int update(final int ms) {
		if (paused) {
			return 0;
		}
		final float seconds = ms / 1000f;
		speed = Math.min(speed + acceleration * seconds, topSpeed);
		// Full steering at top speed crosses half the road in a second.
		position += steering * speed / topSpeed * seconds;
		position = Math.max(-1, Math.min(position, 1));
		distance += speed / 3.6f * seconds;
		if (distance >= obstacleDistance) {
			distance -= obstacleDistance;
			return 2;
		}
		return 0;
	}

	/** km/h */
	public float getSpeed() {
		return speed;
	}

	public float getPosition() {
		return position;
	}

	/** steering: -1 full left to 1 full right */
	public void setSteering(final float steering) {
		this.steering = steering;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}
