/*
 * Base class for framed panels. It holds position, size and content area, and draws a frame made
 * of nine-slice tiles, plus an optional title strip, footer images and animated scroll arrows.
 * After the frame it calls the subclass paint to draw the content. Subclasses set the content
 * fields in layout and handle keys in onKey. A child widget's frame and content are drawn after
 * this frame and before this widget's content.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Widget {

	public boolean highlighted = false;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	/**
	 * Offsets of the content area from x and y, set by layout.
	 */
	protected int contentX, contentY;
	protected int contentWidth, contentHeight;
	/**
	 * When false, the body uses the plain interior tile everywhere.
	 */
	protected boolean tiled = true;
	private boolean hasHeader = false;
	protected boolean scrollable = false;
	private boolean hasFooter = false;

	private String title;

	public static int noneId = -1;
	private static int titleColor = 0xffffffff; // title colour (white)

	protected Canvas canvas = null;
	protected Widget child = null;
    private Image leftImage;
    private Image rightImage;
    private float animTime;

	public final void setTitle(String title) {
		this.title = title;
	}
    
	public final void setCanvas(final Canvas canvas) {
		this.canvas = canvas;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}
    
	public final void setHeader(final boolean val) {
		hasHeader = val;
	}
    
	public final void setScrollable(final boolean val) {
		scrollable = val;
	}
    
	public final void setFooter(final boolean val) {
		hasFooter = val;
	}

	public final void setImages(final Image left, final Image right) {
		leftImage = left;
		rightImage = right;
	}
    
	/** called with parsed keyCode */
	protected abstract void onKey(final int keyCode);

	/** draws everything on canvas */
	public abstract void paint(final Graphics graphics);

	/** applies layout for the widget */
	public abstract void layout();

	protected abstract void onShow();

	protected abstract void onSelect();
    
	protected void onOpen() {
		
	}

	/** refresh frame */
	public final void drawFrame(Graphics graphics) {

		if (this.scrollable) {
			// The arrows bob by 0 to 3 pixels; for example, animTime 0.25 gives 2.
			final int number = (int) (animTime * 10) % 4;
			graphics.drawImage(ImageRes.arrowUp, this.x
					+ (this.contentWidth - ImageRes.arrowUp
							.getWidth()) / 2, this.y
					+ this.contentHeight + 4 - number, Graphics.TOP
					| Graphics.LEFT);
			graphics
					.drawImage(ImageRes.arrowDown, x
							+ (contentWidth - ImageRes.arrowUp
									.getWidth()) / 2, y + contentHeight
							+ number, Graphics.TOP | Graphics.RIGHT);
		}

		if (hasFooter) {
			// Footer images sit 9 pixels in, just below the content, with the vertical offset
			// chosen by highlight state.
			graphics.drawImage(ImageRes.footerLeft, this.x
					+ 9, this.y + this.contentHeight
					+ (this.highlighted ?
                            LayoutConfig.highlightedFooterOffsetY :
                            LayoutConfig.footerOffsetY),
					Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(ImageRes.footerRight, this.x
					+ 9 + ImageRes.footerLeft.getWidth(), this.y
					+ this.contentHeight
					+ (this.highlighted ?
                            LayoutConfig.highlightedFooterOffsetY :
                            LayoutConfig.footerOffsetY),
					Graphics.TOP | Graphics.LEFT);
		}

		if (hasHeader) {

			// The header repeats tile 0 across the title's width and ends with tile 1. It starts
			// at screen x 0, not at the widget's x.
			final int numTiles = Midlet.font.stringWidth(this.title)
					/ ImageRes.headerTiles[0].getWidth();
			for (int i = 0; i < numTiles; i++) {
				graphics.drawImage(ImageRes.headerTiles[0], i
						* ImageRes.headerTiles[0].getWidth(), this.y + LayoutConfig.headerOffsetY / 2, 0);
			}
			graphics.drawImage(ImageRes.headerTiles[1], numTiles
					* ImageRes.headerTiles[0].getWidth(), this.y + LayoutConfig.headerOffsetY / 2, 0);
			Midlet.font.drawString(graphics, this.title, LayoutConfig.labelX, this.y
					+ LayoutConfig.labelOffsetY, 0);
		}

		// body
		if (!this.highlighted) {
			int x = this.x;
			int y = this.y;
			final int xSave = x;
			// Integer division, so when the width is not a multiple of the tile width, a strip at
			// the right is left undrawn.
			final int numTilesX = this.width / ImageRes.frameTileWidth;
			final int numTilesY = this.height / ImageRes.frameTileHeight;
			for (int indexX = 0; indexX < numTilesX; indexX++) {
				for (int indexY = 0; indexY < numTilesY; indexY++) {
					int index;

					// Nine-slice choice: 0, 1 and 2 are top-left, top and top-right; 3, 4 and 5
					// are bottom-left, bottom and bottom-right; 6 and 7 are the left and right
					// edges; 8 is the interior. The checks run in this order, so with only one
					// tile row the top pieces win.
					if (tiled) {
						if (indexX == 0 && indexY == 0) {
							index = 0;
						} else if (indexX == numTilesX - 1 && indexY == 0) {
							index = 2;
						} else if (indexX > 0 && indexY == 0) {
							index = 1;
						} else if (indexX == 0 && indexY == numTilesY - 1) {
							index = 3;
						} else if (indexX == numTilesX - 1
								&& indexY == numTilesY - 1) {
							index = 5;
						} else if (indexX > 0 && indexY == numTilesY - 1) {
							index = 4;
						} else if (indexX == 0) {
							index = 6;
						} else if (indexX == numTilesX - 1) {
							index = 7;
						} else {
							index = 8;
						}
					} else {
						index = 8;
					}

                    x = indexX * ImageRes.frameTileWidth;
                    y = indexY * ImageRes.frameTileHeight;
					graphics.drawImage(ImageRes.frameTiles[index], x
							+ xSave, y
							+ this.y, 0);
				}
			}

		}
		
		else {
			int x = this.x;
			int y = this.y;
			final int xSave = x;
			// Same tiling, using the highlight tiles and their sizes.
			final int numTilesX = this.width / ImageRes.highlightTileWidth;
			final int numTilesY = this.height / ImageRes.highlightTileHeight;
			for (int indexX = 0; indexX < numTilesX; indexX++) {
				for (int indexY = 0; indexY < numTilesY; indexY++) {
					int index;

					if (tiled) {
						if (indexX == 0 && indexY == 0) {
							index = 0;
						} else if (indexX == numTilesX - 1 && indexY == 0) {
							index = 2;
						} else if (indexX > 0 && indexY == 0) {
							index = 1;
						} else if (indexX == 0 && indexY == numTilesY - 1) {
							index = 3;
						} else if (indexX == numTilesX - 1
								&& indexY == numTilesY - 1) {
							index = 5;
						} else if (indexX > 0 && indexY == numTilesY - 1) {
							index = 4;
						} else if (indexX == 0) {
							index = 6;
						} else if (indexX == numTilesX - 1) {
							index = 7;
						} else {
							index = 8;
						}
					} else {
						index = 8;
					}

                    x = indexX * ImageRes.highlightTileWidth;
                    y = indexY * ImageRes.highlightTileHeight;
					graphics.drawImage(ImageRes.highlightTiles[index], x
							+ xSave, y
							+ this.y, 0);
				}
			}

		}

		// and now child
		if (child != null)
			child.drawFrame(graphics);
		this.paint(graphics);
	}

	public final void drawImages(final Graphics graphics) {
		// The clip is reset to the whole display, since paint methods leave their own clip set.
		graphics.setClip(0, 0, Midlet.displayWidth, Midlet.displayHeight);

		graphics.setColor(titleColor);
		graphics.setFont(Font.getDefaultFont());

		if (this.leftImage != null)
			graphics.drawImage(this.leftImage, 0, Midlet.displayHeight,
					Graphics.BOTTOM | Graphics.LEFT);

		if (this.rightImage != null)
			graphics.drawImage(this.rightImage, Midlet.displayWidth,
					Midlet.displayHeight, Graphics.BOTTOM | Graphics.RIGHT);
	}
    
	public void advance(final float tpf) {
		// Time keeps adding up; drawFrame uses it only modulo 4 steps.
		animTime += tpf;
	}

	public void onIndexChange(int index) {

	}

	public Widget() {
		x = 0;
		y = LayoutConfig.defaultY;
		width = LayoutConfig.defaultWidth;
		height = LayoutConfig.defaultHeight;
	}

	public static void drawText(final Graphics graphics, String text, int x, int y, final int flags) {
		Midlet.font.drawString(graphics, text, x, y, flags);
	}
}
