package hello;

/**
 * Shared layout values used by the widgets and the HUD.
 */
public final class LayoutConfig {

	public static int hudOffsetX = -6;
	public static int hudOffsetY = -7;
	public static float scrollSpeed = 0.5f;

	/** Inner padding (pixels) between the widget border edges and its content. */
	public static int marginLeft = 2;
	public static int marginRight = 2;
	public static int marginTop = 2;
	public static int marginBottom = 2;
	public static int scrollStart = 0;
	/** Default widget placement and size. */
	public static int defaultY = 48;
	/**
	 * Widget's constructor applies these defaults: x 0, y defaultY, defaultWidth by defaultHeight.
	 */
	public static int defaultWidth = 128;
	public static int defaultHeight = 88;

	/** Y nudge for the title-bar tile decorations. */
	public static int headerOffsetY = -37;
	/** Y offset of the title text. */
	public static int labelOffsetY = -17;
	/** X offset of the title text. */
	public static int labelX = 3;
	public static int zeroOffsetX = 0;
	public static int zeroOffsetY = 0;
	public static int zeroSpare = 0;
	public static int listWidth = 100;
	public static int listHeight = 35;
	/**
	 * Widget adds highlightedFooterOffsetY below the content when highlighted and footerOffsetY
	 * otherwise, to place footer images.
	 */
	public static int footerOffsetY = 2;
	public static int highlightedFooterOffsetY = -4;
	public static int rowHeightPad = 16;

	public static int panelX = 92;
	public static int panelY = 112;
	public static int panelWidth = 48;
	public static int iconInset = 8;
	public static int iconY = 48;
	public static int iconX = 112;
	public static int cursorY = 48;
	/** Height of the row-cursor highlight bar. */
	public static int highlightHeight = 11;
}
