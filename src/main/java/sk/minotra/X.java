/*
 * Serves as the application entry point. The constructor stores the singleton, turns off the wake
 * lock when the package name contains ".nook", and registers one supported resolution. startApp
 * creates and shows the MainCanvas on its first run and afterwards only resumes it with
 * showNotify. pauseApp hides the canvas, and quitApp stops the sound manager before ending the app
 * through the singleton.
 */
package sk.minotra;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class X extends MIDlet {
	static X		singleton;
	static MainCanvas game= null;
	public static SoundManager soundManager;

	public static final int SND_MENU =0;

	public static final int SND_GAME =1;
	public static final int SND_WIN =2;
	public static final int SND_LOST =3;
	private static final String[] GAME_SOUND_FILES = {//
	"/menu.mid", //
			"/game.mid", //
			"/win.mid", //
			"/lost.mid", //
	};

	public String GAME_NAME;
	public String GAME_VERSION;
	public String GAME_DEV;

	/**
	 * Returns the full locale property unchanged when it starts with de, en, es, fr or pt, so
	 * "de-DE" stays "de-DE"; any other value becomes "en". The property must be set, since it is
	 * used without a null check.
	 */
	public static String getLangCode(){
		 String strDefaultLanguage= MIDlet.DEFAULT_MIDLET.getAppProperty("locale");
		 boolean bSupported =false;
		 bSupported|= strDefaultLanguage.startsWith("de");
		 bSupported|= strDefaultLanguage.startsWith("en");
		 bSupported|= strDefaultLanguage.startsWith("es");
		 bSupported|= strDefaultLanguage.startsWith("fr");
		 bSupported|= strDefaultLanguage.startsWith("pt");
		 if (!bSupported)
			 strDefaultLanguage= "en";
		return strDefaultLanguage;
	}

	public X() {
		System.out.println("gule");
		singleton= this;
		if (InlogicMidletActivity.DEFAULT_ACTIVITY.getPackageName().contains(".nook")){
			InlogicMidletActivity.bDisableWakeLock = true;
		}
		setResolution();
	}

	private void setResolution() {
		int defaultW= InlogicMidletActivity.DEFAULT_ACTIVITY.getDefaultView().getWidth();
		int defaultH= InlogicMidletActivity.DEFAULT_ACTIVITY.getDefaultView().getHeight();
		 float target= ((float)defaultH)/ ((float)defaultW);
		 int selected= 0;
		 // pick the resolution closest in aspect ratio and width to the screen
		 for (int i= 0;i<resolutions.length;i++){
			float selectedDelta= ((float)resolutions[selected][1])/resolutions[selected][0];
			float currentDelta= ((float)resolutions[i][1])/resolutions[i][0];
			if ( Math.abs(target - currentDelta)<=Math.abs(target - selectedDelta)){
				 if ( Math.abs(defaultW - resolutions[i][0]) <= Math.abs(defaultW - resolutions[selected][0]))
					 selected= i;
			 }
		 }
		System.out.println("Selected resolution for scale " +resolutions[selected][0]+ "x"+resolutions[selected][1]+ "="+ ((float)resolutions[selected][1])/resolutions[selected][0]);
		InlogicMidletActivity.addSupportedResolution(resolutions[selected][0], resolutions[selected][1]);

	}

	/**
	 * Holds width and height pairs. Field initializers run before the constructor body, so this
	 * table is already filled when the constructor calls setResolution.
	 */
	private int[][] resolutions = { { 240, 320 },{ 240, 360 }, { 480, 640 }, {480,688}, {480, 720},{480,739},{480,800},{480,803}, {480,819}, {480,854},};


	protected void startApp() throws MIDletStateChangeException {
		if (game == null) {
			game = new MainCanvas();
			Display.getDisplay(this).setCurrent(game);
			game.startCanvas();
		} else {
			game.showNotify();
		}
	}

	protected void pauseApp() {
		game.hideNotify();
	}

	public void destroyApp(boolean unconditional) {

	}

	public void requestLink(String link) {

		try {

			platformRequest(link);

		} catch (Exception e) {

		}
	}

	public static void quitApp() {
		soundManager.Stop();
		singleton.destroyApp(true);
		singleton.notifyDestroyed();
	}

}
