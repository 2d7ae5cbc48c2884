/*
 * Keeps HUD images in static fields shared across screens and loads them once, on demand. It also
 * turns a speed given in tenths into text and draws soft-key images in the bottom screen corners.
 * speedAxes must be loaded by loadSprites before it is read, and drawSoftKeys uses
 * Midlet.screenWidth and screenHeight, which must be set by an earlier paint.
 */
package hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class HudAssets {
    public static Sprite steeringSprite = null;
    public static Sprite steeringAxeSprite = null;
    public static Image[] speedAxes;

    /**
     * Each asset is loaded only while its field is still null, so repeated calls reuse what is
     * there. Any exception returns false and keeps whatever loaded before the failure.
     */
    public static boolean loadSprites() {
        try {
            if (steeringSprite == null) {
                final Image image = Image.createImage("/stearing_icon.png");
                steeringSprite = new Sprite(image, image.getWidth(), image.getHeight());
            }
            if (steeringAxeSprite == null) {
                final Image image = Image.createImage("/stearing_icon_axe.png");
                steeringAxeSprite = new Sprite(image, image.getWidth(), image.getHeight());
            }
            if (speedAxes == null) {
                speedAxes = MediaUtil.loadFrames("/speed_axes.png", 3, 2);
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * speed is in tenths of a unit, so 123 becomes "12.3".
     */
    public static String formatSpeed(final int speed) {
        return speed / 10 + "." + speed % 10;
    }

    public static void drawAt(final Graphics graphics, final Image image, int x, int y) {
        graphics.drawImage(image, x, y, 0);
    }

    public static void drawSoftKeys(final Graphics graphics, final Image left, final Image right) {
        if (left != null) {
            graphics.drawImage(left, 0, Midlet.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (right != null) {
            graphics.drawImage(right, Midlet.screenWidth, Midlet.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }
}
