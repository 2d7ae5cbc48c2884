package hello;

/** Starts a drive from MainList, pauses it and ends it. */
public final class GameController {

	private static final String pauseKeys = "LEFT KEY: END DRIVE+RIGHT KEY: RESUME+"
			+ "LEFT/RIGHT: STEER";
	private static final int pauseColor = 0x202040;

	private static GameWorld world = null;

	/** Shows a new drive; stays on MainList when the sprites do not load. */
	public static void start() {
		if (!HudAssets.loadSprites()) {
			return;
		}
		Midlet.game = new Game();
		world = new GameWorld();
		// obstacles spawn at the top centre of the road
		world.add(new Speedometer(world, world.getWidth() / 2, 0));
		world.start();
		Midlet.display.setCurrent(world);
	}

	/** Shows the pause screen; the game screen, hidden, pauses the game. */
	public static void pause() {
		Midlet.display.setCurrent(new MenuCanvas("PAUSE", pauseKeys, pauseColor,
				"/stearing_icon.png") {

			/** ends the drive */
			public void onLeftKey() {
				world.stop();
				Midlet.getMenu().show(new MainList());
			}

			/** back to the game screen, which resumes the game */
			public void onRightKey() {
				Midlet.display.setCurrent(world);
			}
		});
	}
}
