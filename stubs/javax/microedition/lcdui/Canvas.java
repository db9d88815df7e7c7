/*
 * Stand-in for the MIDP-to-Android bridge library's Canvas. A repaint draws the frame at once
 * on the calling thread, so serviceRepaints has done it before it returns.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.Platform;

public abstract class Canvas extends Displayable {

	/**
	 * Does nothing here, unlike MIDP, where it changes the canvas area.
	 */
	public void setFullScreenMode(boolean mode) {
	}

	public int getWidth() {
		return Platform.host.canvasWidth();
	}

	public int getHeight() {
		return Platform.host.canvasHeight();
	}

	public final void repaint() {
		serviceRepaints();
	}

	public final void serviceRepaints() {
		synchronized (this) {
			paint(Platform.host.beginFrame(getWidth(), getHeight()));
			Platform.host.endFrame();
		}
	}

	/** The D-pad's key codes (19 to 23) are their own game actions. */
	public int getGameAction(int keyCode) {
		return keyCode >= 19 && keyCode <= 23 ? keyCode : 0;
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}
}
