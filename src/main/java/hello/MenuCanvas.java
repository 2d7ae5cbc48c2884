/*
 * Full-screen text menu: a title at the top, entries from a "+"-separated string centered as one
 * block with an optional footer image below it, and ok/cancel soft keys at the bottom. Key and
 * touch input go to onLeftKey and onRightKey, which subclasses implement.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class MenuCanvas extends Canvas {
	private Vector items = new Vector();

	private int backgroundColor;
	private String title;
    private Image footerImage;

	public MenuCanvas(final String title, final String items, int backgroundColor, final String footerPath) {
		this.backgroundColor = backgroundColor;
		this.title = title;
		this.setFullScreenMode(true);
		this.items = MediaUtil.split(items, "+");

        // Soft-key images are stored in shared ImageRes fields. A failed load skips every load
        // after it, including the footer, and leaves those fields null.
        try {
            // init buttons
            ImageRes.cancelKey = Image.createImage("/sb_cancel.png");
            ImageRes.backKey = Image.createImage("/sb_back.png");
            ImageRes.okKey = Image.createImage("/sb_ok.png");

            this.footerImage = Image.createImage(footerPath);
            
        } catch (Exception ex) {
        }
	}
    
	public void paint(final Graphics graphics) {
		// Stores the canvas size for HudAssets.drawSoftKeys and other screen-relative drawing.
		Midlet.screenHeight = this.getHeight();
		Midlet.screenWidth = this.getWidth();

		// background
		graphics.setColor(backgroundColor);

		graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
		Widget.drawText(graphics, title, this.getWidth() / 2, 0,
				Graphics.TOP | Graphics.HCENTER);

        // The rows and the footer are centered together. Height 160 with 3 items and a 20-pixel
        // footer gives top (160-36-20)/2 = 52, rows at 52, 64 and 76, and the footer at 88.
        final int top = (this.getHeight() - (10 + 2) * items.size() -
                (footerImage != null ? footerImage.getHeight() : 0)) / 2;
        int y = 0;
        
		for (int i = 0; i < items.size(); i++) {
			y = 0 + i * (10 + 2) + top;
			Widget.drawText(graphics, (String) items.elementAt(i), this.getWidth() / 2,
					y, Graphics.TOP | Graphics.HCENTER);
		}

		if (footerImage != null) {
            y += 10 + 2;
			graphics.drawImage(footerImage, this.getWidth() / 2, y, Graphics.TOP | Graphics.HCENTER);
		}

		HudAssets.drawSoftKeys(graphics, ImageRes.okKey, ImageRes.cancelKey);
	}

	protected void pointerPressed(int pointerX, int pointerY)
	{
		int width = getWidth();
		// Only the outer quarters respond; a tap in the middle half does nothing.
		if(pointerX < width/4) // horizontal
			onLeftKey();
		else if(pointerX > 3*(width/4))
			onRightKey();
		
	}
	
	protected void keyReleased(final int keyCode) {
		// The left soft key or # counts as left; the right soft key, FIRE or * counts as right.
		if (Midlet.leftSoftKey == keyCode || keyCode == Canvas.KEY_POUND) {
			onLeftKey();
		} else if (keyCode == Midlet.rightSoftKey || getGameAction(keyCode) == Canvas.FIRE
				|| keyCode == Canvas.KEY_STAR) {
			onRightKey();
		}
	}
	public abstract void onLeftKey();

	public abstract void onRightKey();
}
