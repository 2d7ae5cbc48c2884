package hello;

import javax.microedition.lcdui.Graphics;

/** A part of the drive that GameWorld runs and draws each frame. */
public interface GameObject {

	/** tpf: seconds since the last frame */
	public void update(float tpf);

	public void drawHud(Graphics graphics);

	public void onShow();

	public void onHide();

	/** eventType: the key code of a key on the game screen */
	public void onGameEvent(int eventType);
}
