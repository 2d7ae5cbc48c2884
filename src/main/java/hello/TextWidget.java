/*
 * Shows text split on a separator into lines, centered in a widget. When the lines exceed the
 * content height, UP and DOWN scroll it by whole 12-pixel rows. FIRE or select opens an optional
 * target widget in the menu. In layout, an untiled widget sets its height to fit the text.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class TextWidget extends Widget {

	private Vector lines = new Vector();

	private int textColor = 0xffffffff; // white text

	private int textHeight = 0;
	private float scrollOffset = 0;
	private boolean overflowing = false;

	private Widget target = null;

	public TextWidget(final boolean scrollable, final Widget target) {
		this.overflowing = scrollable;
		this.target = target;
		this.setScrollable(overflowing);
	}
	
	/**
	 * Starts as not scrollable whatever the argument is; setText decides later.
	 */
	public TextWidget(final boolean scrollable) {
		this.overflowing = false;
		this.setScrollable(overflowing);
	}
	
	/** applies layout for the widget */
	public final void layout() {
		contentX = LayoutConfig.marginLeft;
		contentWidth = width - LayoutConfig.marginLeft - LayoutConfig.marginRight;
		contentY = LayoutConfig.marginTop;
		contentHeight = height - LayoutConfig.marginTop - LayoutConfig.marginBottom;

		if (tiled == false) {

			contentHeight = (10 + 2) * lines.size();
			// Rounds up to whole frame tiles: 5 lines give 60 pixels, which becomes 64 with
			// 16-pixel tiles.
			if (contentHeight % ImageRes.frameTileHeight != 0) // round up to the tile grid
				contentHeight = ((contentHeight / ImageRes.frameTileHeight) + 1)
						* ImageRes.frameTileHeight;
			height = contentHeight;

			contentY = 0;
		}
	}

	public final void advance(final float tpf) {
		super.advance(tpf);
	}

	protected final void onKey(final int keyCode) {
		final int action = this.canvas.getGameAction(keyCode);

		switch (action) {
		case Canvas.UP:
			if (overflowing) {
				if (scrollOffset < 0) {
					scrollOffset += 10 + 2;
					return;
				}
			}
			break;
			
		case Canvas.DOWN:
			if (overflowing) {
				// The lowest offset shows the last full page. For example, 10 lines in 84 pixels
				// (7 rows) give -36, which is three steps down.
				final int limit = -1 * (10 + 2) * (lines.size() - contentHeight / (10 + 2));
				if (scrollOffset > limit) {
					scrollOffset -= 10 + 2;
					
				}
				
			}
			break;
			
		case Canvas.FIRE:
			if (target != null) {
				// The target is shown first, then told it was opened.
				Midlet.getMenu().show(target);
				target.onOpen();
				return;
			}
		}
	}

	protected void onSelect() {		
		if (target != null) {
			Midlet.getMenu().show(target);
			target.onOpen();
		}
	}
    
	public final void setTextSplit(final String text, String token) {
		lines = MediaUtil.split(text, token);
		textHeight = lines.size() * (10 + 2);
		updateOverflow();
	}
	public final void setText(final String text) {
		System.out.println(text);
		lines = MediaUtil.split(text, "+");
		textHeight = lines.size() * (10 + 2);
		updateOverflow();
	}
	
	/**
	 * Compares against the current contentHeight, so text set before layout is checked against 0
	 * and counts as overflowing.
	 */
	private void updateOverflow() {
		// New text starts at its top.
		scrollOffset = 0;
		overflowing = textHeight > contentHeight;
		setScrollable(overflowing);
	}

	/** draws everything on canvas */
	public final void paint(final Graphics graphics) {
		int offsetY = 0;

		if (tiled == false) {
			// Centers the text block vertically; tiled text that overflows starts at the top
			// instead.
			offsetY = (height - (10 + 2) * lines.size()) / 2;
		} else if (!overflowing) {
			offsetY = (contentHeight - (10 + 2) * lines.size()) / 2;
		}

		// setting text
		graphics.setColor(textColor);
		
		graphics.setClip(x + LayoutConfig.marginLeft, y + LayoutConfig.marginTop,
				width - LayoutConfig.marginLeft - LayoutConfig.marginRight,
				height - LayoutConfig.marginTop - LayoutConfig.marginBottom);
		
		for (int i = 0; i < lines.size(); i++) {
			final int y = this.y + contentY + i * (10 + 2) + (int) scrollOffset + offsetY;
			// Lines that fall outside the display are not drawn.
			if (y >= 0 && y <= Midlet.displayHeight) {
				drawText(graphics, (String) lines.elementAt(i), x + width / 2, y, Graphics.TOP | Graphics.HCENTER);
			}
		}
	}

	protected void onShow() {
	}

}
