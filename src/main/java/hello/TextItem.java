package hello;

import javax.microedition.lcdui.Graphics;

/** A ListItem that shows one line of text. */
public final class TextItem extends ListItem {

	public String text;

	public TextItem(final String text) {
		this.text = text;
	}

	public void draw(final Graphics graphics, int x, final int y, final int width, final int align) {
		// The anchor picks the left edge, the middle or the right edge of the cell.
		if ((align & Graphics.HCENTER) != 0) {
			x += width / 2;
		} else if ((align & Graphics.RIGHT) != 0) {
			x += width;
		}
		Widget.drawText(graphics, text, x, y, Graphics.TOP | align);
	}
}
