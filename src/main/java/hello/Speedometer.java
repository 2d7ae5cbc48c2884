/*
 * Runs the game each frame as a GameObject. It advances Midlet.game, updates a steering value from
 * the left and right keys, and adds an obstacle at the spawn point on game event 2. It also draws
 * a steering indicator and a speed readout. Hiding pauses the game and showing resumes it.
 */
package hello;

import javax.microedition.lcdui.Graphics;

public final class Speedometer implements GameObject {

	private GameWorld road = null;
	private float spawnX = 0.0f;
	private float spawnY = 0.0f;
    
	private float velocity = 0;

	public Speedometer(final GameWorld world, final float spawnX, final float spawnY) {
		this.spawnX = spawnX;
		this.spawnY = spawnY;
		road = world;
	}

	public void onHide() {
		Midlet.game.pause();
	}
    
	private float steerAngle = 0;

	public void update(float tpf) {

        // Game time advances by 75% of tpf scaled by 1000, cut down to an int.
        int event = Midlet.game.update((int) (0.75f * tpf * 1000));

        if (InputMode.isEnabled()) {
            // With InputMode on, steering drifts left by 0.4 per unit of tpf and stops at -1.
            steerAngle -= (0.8f * 0.5f * tpf);
            if (steerAngle < -1) {
                steerAngle = -1;
            }
        }
        
		// Steering is sent before the key checks, so a key change takes effect on the next frame.
		Midlet.game.setSteering(steerAngle);
        
        // event code 2 spawns an obstacle
        if (event == 2) {
            road.add(new Obstacle(road, 0.0f, spawnX, spawnY, false));
        }

        // Right wins when both keys are held, because the return skips the left check.
        if (Midlet.isRightPressed() && steerAngle < 1) {
            steerAngle += (0.5f * tpf);
            return;
        }
        if (Midlet.isLeftPressed() && steerAngle > -1) {
            steerAngle -= (0.5f * tpf);
        }
    }

	public void drawHud(final Graphics graphics) {
		if (!Midlet.getGameState().isPaused()) {
			if (InputMode.isEnabled()) {
				int num = -1;

				// Left angles map to frames 2 to 0 and right angles to frames 5 to 3; for example,
				// -0.5 gives frame 1. Values from -0.2 to 0.1 draw no frame.
				if (steerAngle >= -1.0f && steerAngle < -0.7f) {
					num = 2;
				} else if (steerAngle >= -0.7f && steerAngle < -0.4f) {
					num = 1;
				} else if (steerAngle >= -0.4f && steerAngle < -0.2f) {
					num = 0;
				} else if (steerAngle <= 0.7f && steerAngle > 0.4f) {
					num = 5;
				} else if (steerAngle <= 0.4f && steerAngle > 0.2f) {
					num = 4;
				} else if (steerAngle <= 0.2f && steerAngle > 0.1f) {
					num = 3;
				}

				final int x = ((Midlet.screenWidth) / 2) - HudAssets.speedAxes[0].getWidth() / 2;
				final int y = 0 + Midlet.screenHeight
						- HudAssets.speedAxes[0].getHeight() - 24;
				if (num != -1)
					HudAssets.drawAt(graphics, HudAssets.speedAxes[num], x, y);
				// Speed is multiplied by ten for formatSpeed, so 12.34 becomes 123 and shows as
				// "12.3 KM/H".
				final int speed = (int) (Midlet.game.getSpeed() * 10);

				// speed
				Widget.drawText(
						graphics,
						Midlet.font.format(HudAssets.formatSpeed(speed)
								+ " " + "KM/H"),
						Midlet.screenWidth / 2, 0 + Midlet.screenHeight - 12,
						Graphics.BOTTOM | Graphics.HCENTER);
			}
		
			HudAssets.drawSoftKeys(graphics, null, ImageRes.cancelKey);
		}
	}

	public void onShow() {
		Midlet.game.resume();
	}

	public void onGameEvent(final int eventType) {
		if (eventType == Midlet.leftSoftKey) {
			GameController.pause();
		}
	}
}
