/*
 * Drives the real program through Phone and reads its pixels to check the drive. PLAY on MainList
 * starts a GameWorld, and play() stops that world's frame thread so that each test calls update
 * itself and the pixels do not change between two reads. The tests also cover the pause screen,
 * Game's distance and obstacle rules, the steering kept in Speedometer, and MenuCanvas's key and
 * tap routing. InputMode is static and outlives a test, so every test that flips it flips it back
 * in a finally block.
 */
package hello;

import static hello.Phone.DOWN;
import static hello.Phone.FIRE;
import static hello.Phone.RIGHT;
import static hello.Phone.UP;
import static hello.Phone.at;
import static hello.Phone.firstY;
import static hello.Phone.has;
import static hello.Phone.key;
import static hello.Phone.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The drive from MainList's PLAY, the pause screen, and the rules they rest on. */
public class DriveTest {

	private static final int white = 0xffffff, band = 0xe0e040, obstacle = 0xe0c000,
			cancel = 0xc04040;

	/** Starts a drive from MainList and stops its thread, so that the test steps its frames. */
	private static GameWorld play() throws Exception {
		Phone.home();
		key(FIRE);
		final GameWorld world = (GameWorld) Phone.current();
		world.stop();
		// The frame loop sleeps 40 ms a frame, so after 100 ms it has seen running go false and no
		// longer calls update alongside the test.
		Thread.sleep(100);
		return world;
	}

	/** the top of the first obstacle down the middle of the road, after stepping until one comes */
	private static int obstacleTop(final GameWorld world) {
		// At most 40 half-second steps, or 20 seconds of drive. Column 88 is the middle of the
		// road, where obstacles come down.
		for (int i = 0; i < 40 && firstY(Phone.paint(world), 88, obstacle) < 0; i++) {
			world.update(0.5f);
		}
		return firstY(Phone.paint(world), 88, obstacle);
	}

	@Test
	public void playRunsTheDrive() throws Exception {
		Phone.home();
		key(FIRE);
		// Lets the real frame thread run a few frames first, so the game has gained speed. play()
		// then goes home, which stops this world and starts a fresh one.
		Thread.sleep(300);
		assertTrue(Midlet.game.getSpeed() > 0);
		final GameWorld world = play();
		final int top = obstacleTop(world);
		assertTrue(top >= 0);
		world.update(0.1f);
		assertTrue(firstY(screen(), 88, obstacle) > top);

		// the speed, the band of the left drift, and the soft key
		final int[] screen = screen();
		assertTrue(has(screen, white, 0, 196, 176, 208));
		assertTrue(has(screen, band, 0, 172, 176, 196));
		assertEquals(cancel, at(screen, 170, 215));

		// Turns input off, so held keys steer the car instead of the drift.
		InputMode.toggle();
		try {
			final float position = Midlet.game.getPosition();
			Phone.press(RIGHT);
			assertTrue(Midlet.isRightPressed());
			// Twelve half-second steps give six seconds of steering to the right.
			for (int i = 0; i < 12; i++) {
				world.update(0.5f);
			}
			assertTrue(Midlet.game.getPosition() > position);
			Phone.release(RIGHT);
			assertFalse(Midlet.isRightPressed());
		} finally {
			InputMode.toggle();
		}
	}

	@Test
	public void inputRowFlipsTheModeAndTheHudFollows() throws Exception {
		// DOWN then FIRE selects row 1, the INPUT row, and flips the mode off.
		final MainList list = Phone.home();
		key(DOWN);
		key(FIRE);
		try {
			assertFalse(InputMode.isEnabled());
			assertEquals("INPUT OFF", ((TextItem) list.column(0).items.elementAt(1)).text);
			key(UP);
			key(FIRE);
			final GameWorld world = (GameWorld) Phone.current();
			world.stop();
			world.update(1f);
			final int[] screen = screen();
			// With input off, the white speed text is not drawn in that band.
			assertFalse(has(screen, white, 0, 196, 176, 208));
			assertEquals(cancel, at(screen, 170, 215));
		} finally {
			// Flips the mode back on, so later tests start as the program does.
			Phone.home();
			key(DOWN);
			key(FIRE);
		}
		assertTrue(InputMode.isEnabled());
	}

	@Test
	public void leftSoftKeyPausesAndThePauseScreenResumesOrEnds() throws Exception {
		final GameWorld world = play();
		final int top = obstacleTop(world);
		// Leaving the game screen pauses the game, so the pause screen and the paused state show
		// together.
		key(Midlet.leftSoftKey);
		assertTrue(Phone.current() instanceof MenuCanvas);
		assertTrue(Midlet.game.isPaused());
		final float speed = Midlet.game.getSpeed();
		// While paused, Obstacle.update returns early, so neither the speed nor the obstacle's top
		// may change over a whole second.
		world.update(1f);
		assertEquals(speed, Midlet.game.getSpeed(), 0);
		assertEquals(top, firstY(Phone.paint(world), 88, obstacle));

		// The right soft key makes the world current again, which resumes it.
		key(Midlet.rightSoftKey);
		assertSame(world, Phone.current());
		assertFalse(Midlet.game.isPaused());
		// The first left soft key pauses again; the second ends the drive and shows a new
		// MainList.
		key(Midlet.leftSoftKey);
		key(Midlet.leftSoftKey);
		assertSame(Midlet.getMenu(), Phone.current());
		assertTrue(Midlet.getMenu().widget instanceof MainList);
	}

	@Test
	public void gameSignalsAnObstacleEachStretchAndStandsStillPaused() {
		final Game game = new Game();
		int obstacles = 0;
		// 10 s: up to top speed (120 km/h) in 6 s, then 4 s at it: 235 m of road
		for (int i = 0; i < 100; i++) {
			final int code = game.update(100);
			assertTrue(code == 0 || code == 2);
			// update returns 2 at an obstacle, so code / 2 counts one each time.
			obstacles += code / 2;
		}
		// 235 m of road over 50 m stretches gives 4 obstacles, with 35 m left over.
		assertEquals(4, obstacles);
		assertEquals(120, game.getSpeed(), 0.01);

		game.setSteering(1);
		game.pause();
		// The paused update ignores all 10 s, so the full steering leaves the position at 0.
		assertEquals(0, game.update(10000));
		assertEquals(0, game.getPosition(), 0);
		game.resume();
		// After resuming, one 100 ms step brings the speed to 2 km/h, which moves the car right by
		// 1 × 2 / 120 × 0.1.
		game.update(100);
		assertTrue(game.getPosition() > 0);
	}

	@Test
	public void steeringDriftsLeftToItsClampAndRightWinsOverLeft() throws Exception {
		Phone.start();
		Midlet.game = new Game();
		final Speedometer hud = new Speedometer(new GameWorld(), 88, 0);
		hud.update(1f);
		assertEquals(-0.4f, steering(hud), 1e-5);
		hud.update(2f);
		assertEquals(-1f, steering(hud), 0);

		InputMode.toggle();
		GameWorld.leftHeld = true;
		GameWorld.rightHeld = true;
		try {
			hud.update(1f);
			assertEquals(-0.5f, steering(hud), 1e-5);
		} finally {
			InputMode.toggle();
			GameWorld.leftHeld = false;
			GameWorld.rightHeld = false;
		}
	}

	private static float steering(final Speedometer hud) throws Exception {
		// steerAngle is private to Speedometer, so the test reads it by reflection.
		final Field field = Speedometer.class.getDeclaredField("steerAngle");
		field.setAccessible(true);
		return field.getFloat(hud);
	}

	@Test
	public void formatSpeedShowsTenths() {
		// 123 becomes 12.3, one decimal place.
		assertEquals("12.3", HudAssets.formatSpeed(123));
	}

	@Test
	public void menuCanvasSendsKeysAndTapsToItsSides() throws Exception {
		Phone.start();
		final StringBuffer got = new StringBuffer();
		final MenuCanvas canvas = new MenuCanvas("T", "A", 0, "/stearing_icon.png") {
			public void onLeftKey() {
				got.append('L');
			}

			public void onRightKey() {
				got.append('R');
			}
		};
		final int[] keys = { Midlet.leftSoftKey, Canvas.KEY_POUND, Midlet.rightSoftKey, FIRE,
				Canvas.KEY_STAR, UP };
		for (int i = 0; i < keys.length; i++) {
			canvas.keyReleased(keys[i]);
		}
		final int width = canvas.getWidth();
		canvas.pointerPressed(width / 4 - 1, 0);
		canvas.pointerPressed(width / 2, 0);
		canvas.pointerPressed(3 * (width / 4) + 1, 0);
		// Each callback adds one letter per input, in order. Nine inputs give seven letters, so
		// two of them reach neither side.
		assertEquals("LLRRRLR", got.toString());
	}
}
