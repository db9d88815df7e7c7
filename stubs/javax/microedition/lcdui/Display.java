/*
 * Stand-in for the MIDP-to-Android bridge library's Display: the one screen of the app. The
 * bridge hands it the screen's keys and touches, which reach the current canvas one at a time,
 * never while it paints.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {

	private static final Display display = new Display();

	private Displayable current;

	public static Display getDisplay(MIDlet midlet) {
		return display;
	}

	public void setCurrent(Displayable displayable) {
		current = displayable;
	}

	public Displayable getCurrent() {
		return current;
	}

	/** A key pressed or released on the device, in the bridge's key codes. */
	public void key(boolean pressed, int keyCode) {
		Canvas canvas = (Canvas) current;
		synchronized (canvas) {
			if (pressed)
				canvas.keyPressed(keyCode);
			else
				canvas.keyReleased(keyCode);
		}
	}

	/** A touch in canvas coordinates: action 0 is down, 1 up and 2 a move, as on Android. */
	public void pointer(int action, int x, int y) {
		Canvas canvas = (Canvas) current;
		synchronized (canvas) {
			if (action == 0)
				canvas.pointerPressed(x, y);
			else if (action == 1)
				canvas.pointerReleased(x, y);
			else if (action == 2)
				canvas.pointerDragged(x, y);
		}
	}
}
