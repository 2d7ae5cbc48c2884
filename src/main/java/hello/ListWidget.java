/*
 * Draws a list of ListItem rows in one or more columns inside a widget frame, and moves a row
 * cursor with game keys. Each column keeps its items in a Vector indexed by row, and column 0 sets
 * the row count and which rows can take focus. layout sizes the visible window [topIndex,
 * windowEnd) from the content height. Each cursor move shifts that window when needed and calls
 * refresh. FIRE passes the cursor row to onSelectItem.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class ListWidget extends Widget {

	// gap placed after each cell in a row
	private static int columnGap = 4;
	private static int highlightColor = 0xffa0c0a0; // selected row highlight

	protected Vector columns = null;
	protected Vector spareColumns = new Vector();
	private int topIndex = 0;
	private int windowEnd = 0;
	protected boolean focusable = true;
	protected int cursor = 0;
	private boolean wrapped = false;
	private boolean pendingRedraw = false;

	/**
	 * Starts with one full-width, centered column. addItem with any other index needs columns that
	 * a subclass has added.
	 */
	public ListWidget() {
		columns = new Vector();

		Column column = new Column(1.0f, Graphics.HCENTER);
		columns.addElement(column);
	}

	protected final Column column(int i) {
		return (Column) columns.elementAt(i);
	}

	/** Moves the cursor one registered row down */
	public final void moveDown() {

		// When the next row is not focusable, offset becomes 2, so the cursor jumps past that
		// row, or stays when no row lies past it.
		int offset = 1;

		// For example, with size 5, cursor 3 and row 4 unfocusable, offset is 2 and 3 + 2 >= 5, so
		// the cursor does not move.
		int sz = column(0).items.size();
		if (cursor < (sz - 1)) {
			if (isUnfocusable(cursor + 1)) {
				offset++;
			}
			if (cursor + offset >= sz) {
				return;
			}

			cursor += offset;
			refresh();

			// The window shifts by the same offset, so it keeps the same number of rows.
			if (cursor >= windowEnd) {
				topIndex += offset;
				windowEnd += offset;
			}
		}
	}

	/** draws everything on canvas */
	public final void paint(final Graphics graphics) {
        graphics.setClip(x + contentX, y + contentY, contentWidth, contentHeight);
		// Rows are 12 pixels apart and the leftover space centers them vertically. For example,
		// contentHeight 84 with 3 rows gives space 48 and a first row 24 pixels down. When the
		// rows do not fit, the leftover is taken from the visible window only.
		int space = contentHeight - (10 + 2) * column(0).items.size();
		if (space < 0) {
			space = contentHeight - (10 + 2) * (windowEnd - topIndex);
		}
		final int headerY = space / 2;

		for (int i = topIndex; i < windowEnd
				&& i < column(0).items.size(); i++) {
			
			// determine Y
			final int y = headerY + (this.y + contentY) + (i - topIndex) * (10 + 2);
			
			if (i == cursor && focusable) {
				graphics.setColor(highlightColor);
				graphics.fillRect(this.x + contentX + contentWidth / 32,
						y,
						contentWidth - contentWidth / 16,
						LayoutConfig.highlightHeight);
			}

			int x = this.x + contentX;
			for (int j = 0; j < columns.size(); j++) {
				final Column column = column(j);
				final float columnWidth = contentWidth
						* column.widthRatio;
				// Every column must hold an item for each row of column 0 drawn here, or elementAt
				// throws.
				final ListItem listItem = 
						(ListItem) column.items.elementAt(i);
				if (listItem.isVisible())
					listItem.draw(graphics, x, y, (int) columnWidth,
						column.align);
				x = (int) (x + columnWidth) + columnGap;
			}
		}

        // The clip goes back to the full canvas so later drawing is not cut to the list area.
        if (canvas != null) {
            graphics.setClip(0, 0, canvas.getWidth(), canvas.getHeight());
        } else {
            graphics.setClip(0, 0, Midlet.displayWidth, Midlet.displayHeight);
        }
	}

	protected void onShow() {
	}

	/** applies layout for the widget */
	public final void layout() {

		// Highlighted frames use fixed insets, 7 on the left and 9 at the bottom, instead of the
		// configured margins.
		if (highlighted == false) {
			contentX = LayoutConfig.marginLeft;
			contentWidth = width - LayoutConfig.marginLeft - LayoutConfig.marginRight;
			contentY = LayoutConfig.marginTop;
			contentHeight = height - LayoutConfig.marginTop - LayoutConfig.marginBottom;
		} else {
			contentX = 7;
			contentWidth = width - 7;
			contentY = 0;
			contentHeight = height - 9;
		}

		topIndex = 0;
		cursor = 0;
		// Visible row count: height 88 with 2-pixel margins gives 84 / 12 = 7 rows. The cursor and
		// the window both restart at the top.
		windowEnd = contentHeight / (10 + 2);
	}

	/** called when moved to other index */
	protected abstract void onSelectItem(final int i);

	protected void onSelect() {

	}

	protected void onKey(int keyCode) {

		final int action = this.canvas.getGameAction(keyCode);
		

		if (focusable) {
			switch (action) {
			case Canvas.UP:
				int offset = 1;

				if (cursor > 0) {
					if (isUnfocusable(cursor - 1)) {
						offset++;
					}

					cursor -= offset;
					refresh();

					// cursor moved over the top of the visible window
					if (cursor < topIndex) {
						// If the window would pass row 0, it is pinned at 0 and windowEnd is moved
						// back by the same overshoot, so the window keeps its size.
						topIndex -= offset;
						windowEnd -= offset;
						if (topIndex < 0) {
							windowEnd += -1 * topIndex;
							topIndex = 0;
						}
					}
				}

				break;

			case Canvas.DOWN:
				moveDown();
				break;

			case Canvas.FIRE:
				if (cursor != -1) {
					onSelectItem(cursor);
				}
				break;
			}
		}
	}

	/** re-evaluate the content of key var* */
	public abstract void refresh();

    private boolean isUnfocusable(final int row) {
        if (
                !((ListItem) column(0).items
                        .elementAt(row)).isFocusable()) {
            return true;
        }
        return false;
    }
    
    /** resets all keys */
	public final void clearColumns() {
		// The columns and their width ratios stay; only their item lists are replaced with empty
		// ones.
		for (int j = 0; j < columns.size(); j++) {
			final Column column = column(j);
			column.items = new Vector();
		}
	}

	public final void addItem(final ListItem listItem,
			final int columnNr) {
		final Column column = column(columnNr);
		column.items.addElement(listItem);
	}

	public final void addText(final String text) {
		final TextItem element = new TextItem(text);
		column(0).items.addElement(element);
	}
}
