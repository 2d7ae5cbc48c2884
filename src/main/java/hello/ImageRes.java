package hello;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** The widgets' shared images. load() reads them once, at the start. */
public final class ImageRes {

	public static Image okKey, backKey, cancelKey;
	public static Image arrowUp, arrowDown;
	public static Image footerLeft, footerRight;
	/** 0 the repeated title tile, 1 its end cap */
	public static Image[] headerTiles;
	/** nine-slice tiles in Widget's order: top row, bottom row, left and right edge, centre */
	public static Image[] frameTiles;
	public static Image[] highlightTiles;
	public static int frameTileWidth, frameTileHeight;
	public static int highlightTileWidth, highlightTileHeight;

	/** Tile sheets hold their tiles in index order, three a row (header: two). */
	public static void load() throws IOException {
		okKey = Image.createImage("/sb_ok.png");
		backKey = Image.createImage("/sb_back.png");
		cancelKey = Image.createImage("/sb_cancel.png");
		arrowUp = Image.createImage("/arrow_up.png");
		arrowDown = Image.createImage("/arrow_down.png");
		footerLeft = Image.createImage("/footer_left.png");
		footerRight = Image.createImage("/footer_right.png");
		headerTiles = MediaUtil.loadFrames("/header.png", 2, 1);
		frameTiles = MediaUtil.loadFrames("/frame.png", 3, 3);
		highlightTiles = MediaUtil.loadFrames("/highlight.png", 3, 3);
		frameTileWidth = frameTiles[0].getWidth();
		frameTileHeight = frameTiles[0].getHeight();
		highlightTileWidth = highlightTiles[0].getWidth();
		highlightTileHeight = highlightTiles[0].getHeight();
	}
}
