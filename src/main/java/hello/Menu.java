package hello;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The full-screen canvas that shows one Widget at a time. */
public final class Menu extends Canvas {

	/** milliseconds between two animation steps */
	private static final int frameTime = 100;

	Widget widget = null;

	public Menu() {
		setFullScreenMode(true);
		// Advances the shown widget, so its scroll arrows bob.
		new Timer().schedule(new TimerTask() {
			public void run() {
				if (widget != null) {
					widget.advance(frameTime / 1000f);
					repaint();
				}
			}
		}, frameTime, frameTime);
	}

	/** Lays the widget out on this canvas and makes it current. */
	public void show(final Widget widget) {
		widget.setCanvas(this);
		widget.layout();
		widget.onShow();
		this.widget = widget;
		Midlet.display.setCurrent(this);
		repaint();
	}

	protected void paint(final Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		widget.drawFrame(graphics);
		widget.drawImages(graphics);
	}

	/** The left soft key selects; every other key goes to the widget. */
	protected void keyPressed(final int keyCode) {
		if (keyCode == Midlet.leftSoftKey) {
			widget.onSelect();
		} else {
			widget.onKey(keyCode);
		}
		repaint();
	}
}
