package hello;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font: a system Font drawn in its own colour, white. Its glyphs are capitals, so
 * format() upper-cases.
 */
public final class GameFont {

	private static final int color = 0xffffff;

	private final Font font;

	public GameFont(final Font font) {
		this.font = font;
	}

	public void drawString(final Graphics graphics, final String text, final int x, final int y,
			final int anchor) {
		graphics.setColor(color);
		graphics.setFont(font);
		graphics.drawString(text, x, y, anchor);
	}

	public int stringWidth(final String text) {
		return font.stringWidth(text);
	}

	public String format(final String text) {
		return text.toUpperCase();
	}
}
