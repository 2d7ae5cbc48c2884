package hello;

import javax.microedition.lcdui.Graphics;

/** A cell of a ListWidget. Visible and focusable unless set otherwise. */
public abstract class ListItem {

	public boolean visible = true;
	/** the cursor jumps over a row whose item is not focusable */
	public boolean focusable = true;

	public boolean isVisible() {
		return visible;
	}

	public boolean isFocusable() {
		return focusable;
	}

	/** draws the item in the cell at x, y, width pixels wide, by the column's anchor */
	public abstract void draw(Graphics graphics, int x, int y, int width, int align);
}
