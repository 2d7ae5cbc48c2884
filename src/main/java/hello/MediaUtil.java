package hello;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** Text and image helpers. */
public final class MediaUtil {

	/** The parts of text between the tokens, empty ones included: "A+B" gives A and B. */
	public static Vector split(final String text, final String token) {
		final Vector parts = new Vector();
		int start = 0;
		int end;
		while ((end = text.indexOf(token, start)) != -1) {
			parts.addElement(text.substring(start, end));
			start = end + token.length();
		}
		parts.addElement(text.substring(start));
		return parts;
	}

	/** Cuts one image into cols * rows frames of equal size, row by row. */
	public static Image[] loadFrames(final String path, final int cols, final int rows)
			throws IOException {
		final Image image = Image.createImage(path);
		final int width = image.getWidth() / cols;
		final int height = image.getHeight() / rows;
		final Image[] frames = new Image[cols * rows];
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				frames[row * cols + col] = Image.createImage(image, col * width, row * height,
						width, height, Sprite.TRANS_NONE);
			}
		}
		return frames;
	}
}
