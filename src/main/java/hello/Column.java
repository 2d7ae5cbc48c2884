package hello;

import java.util.Vector;

/** One column of a ListWidget: its share of the width, its anchor and its items. */
public final class Column {

	public float widthRatio;
	/** Graphics anchor of the items: LEFT, HCENTER or RIGHT */
	public int align;
	public Vector items = new Vector();

	public Column(final float widthRatio, final int align) {
		this.widthRatio = widthRatio;
		this.align = align;
	}
}
