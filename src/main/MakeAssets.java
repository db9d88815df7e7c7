/*
 * Generates the images, font strips, text tables and tones that the game loads, all under OUT.
 * main makes one image and font pass per screen size. Each pass first sets the shared statics s
 * and dir, which image() and save() read, so they must be set before anything is drawn or saved.
 * The shape helpers take sizes in 240-wide units and multiply them by s, and join lays frames side
 * by side into strips. Texts are written once per language, and tones are built as 16 bit PCM,
 * then saved as WAV or turned into MP3 by the lame encoder.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

/**
 * Writes the game's placeholder assets into src/main/assets: plain shapes with their words, the
 * font strips of the Fnt tables (DejaVu Sans Bold, as the machine has it), the texts and short
 * tones. Run once from the project root, with the compiled classes on the class path for Fnt:
 * java -cp target/classes src/main/MakeAssets.java (lame encodes the music).
 */
public class MakeAssets {

	/**
	 * A relative path, so the output lands under whatever folder the program is run from.
	 */
	static final String OUT = "src/main/assets/";
	static final String[] LANGS = { "de", "en", "es", "fr", "pt" };
	/**
	 * Each pair is width then height. Every width is 240 or 480, so r[0] / 240 is exactly 1 or 2.
	 */
	static final int[][] RESOLUTIONS = { { 240, 320 }, { 240, 360 }, { 480, 640 }, { 480, 688 }, { 480, 720 },
			{ 480, 739 }, { 480, 800 }, { 480, 803 }, { 480, 819 }, { 480, 854 } };

	static int s; // 1 for the 240 wide screens, 2 for the 480 wide ones
	/**
	 * The folder of the current resolution, ending in a slash, to which save() appends file names.
	 * texts and sounds write under OUT directly instead.
	 */
	static String dir;

	public static void main(String[] args) throws Exception {
		for (int[] r : RESOLUTIONS) {
			// For {480, 800}, s becomes 2 and dir becomes src/main/assets/480x800/.
			s = r[0] / 240;
			dir = OUT + r[0] + "x" + r[1] + "/";
			// save writes into this folder, so it has to exist before the first image of the pass.
			new File(dir).mkdirs();
			images(r[0], r[1]);
			// Runs with the same s and dir as images, so each resolution folder gets its own font
			// strips.
			fonts();
		}
		// Texts and sounds do not depend on s, so they are written once, after all resolutions.
		for (int l = 0; l < LANGS.length; l++)
			texts(LANGS[l], TEXTS[l]);
		sounds();
	}

	/**
	 * w and h are real pixels, but shape takes units, so the splash divides by s: at 480x800,
	 * shape(240, 400) is scaled back to 480x800.
	 */
	static void images(int w, int h) throws IOException {
		save("l.png", shape(160, 80, 0xF57C00, "SAMPLE STUDIO", true));
		save("s.png", shape(w / s, h / s, 0x2E7D32, "FROG POP", false));
		save("flags.png", strip(40, 28, 0x1565C0, "EN", "FR", "IT", "DE", "ES", "PT"));
		save("lista-up-logo.png", shape(120, 32, 0xFFB300, "FROG POP", true));
		save("strieska.png", shape(20, 12, 0xD84315, "", true));
		save("tile-1.png", frames(40, 40, 0x8BC34A, 0x7CB342));
		save("tile-2.png", frames(40, 40, 0x33691E, 0x2E5E1A));
		save("buttons1.png", shape(52, 52, 0x1E88E5, "", true));
		save("buttons1-2.png", shape(52, 52, 0xFFD600, "", true));
		// frames in the order of MainCanvas's ICON_ numbers
		save("buttons1-icons.png", strip(48, 48, 0x0D47A1, "RESTART", "MENU", "BACK", "YES", "NO", "PLAY", "SOUND",
				"MUTE", "HELP", "ABOUT", "QUIT"));
		// frames in the order of MainCanvas's FN_ numbers
		save("buttons2.png", join(shape(52, 36, 0x1565C0, "RESTART", true), shape(52, 36, 0x1565C0, "PAUSE", true),
				shape(52, 36, 0x1565C0, "BACK", true), shape(52, 36, 0x2E7D32, "YES", true),
				shape(52, 36, 0xC62828, "NO", true), shape(52, 36, 0x1565C0, "PLAY", true),
				shape(52, 36, 0x1565C0, "SOUND", true), shape(52, 36, 0x1565C0, "MUTE", true)));
		save("nobutt-left.png", shape(30, 30, 0x558B2F, "", true));
		save("nobutt-right.png", shape(30, 30, 0x558B2F, "", true));
		save("lista-up.png", shape(240, 40, 0x6D4C41, "", false));
		save("lista-down.png", shape(240, 40, 0x6D4C41, "", false));
		save("window-spr.png", window(16));
		save("sipka-1.png", join(arrow(24, 16, 0x5D4037, 270), arrow(24, 16, 0x5D4037, 90)));
		save("sipka-2.png", join(arrow(24, 16, 0xFF6F00, 270), arrow(24, 16, 0xFF6F00, 90)));
		save("lvl-znacky-spr.png", join(shape(80, 80, 0x43A047, "PACK 1", true), shape(80, 80, 0x1E88E5, "PACK 2", true),
				shape(80, 80, 0x8E24AA, "PACK 3", true), shape(80, 80, 0x616161, "LOCKED", true)));
		save("lvl-back.png", shape(36, 36, 0xFFF59D, "", true));
		save("lvl-back2.png", shape(36, 36, 0xFFB300, "", true));
		save("smallmenustars.png", join(shape(12, 12, 0xFFD600, "", true), shape(12, 12, 0x9E9E9E, "", true)));
		save("button-sipky.png", arrow(24, 30, 0xFF6F00, 0));
		save("kladkasmall.png", shape(20, 24, 0x424242, "", true));
		save("lvl-stuha.png", shape(100, 30, 0xE53935, "", true));
		for (int l = 0; l < LANGS.length; l++) {
			// Indexes 11 and 12 are the two banners that follow the eleven IDS texts in each
			// language row.
			save("lvlcomplete-" + LANGS[l] + ".png", shape(150, 24, 0x2E7D32, TEXTS[l][11], true));
			save("lvlfailed-" + LANGS[l] + ".png", shape(150, 24, 0xC62828, TEXTS[l][12], true));
		}
		save("explosion.png", explosion(40));
		save("zatarasa2.png", shape(34, 34, 0x9E9E9E, "ROCK", false));
		save("g-x.png", oval(14, 0x4FC3F7, ""));
		// The same frame is repeated three times. For d 20 at s 2, each frame is 40x40 and the
		// strip is 120x40.
		save("g-medved1.png", strip3(oval(20, 0xFFEB3B, "")));
		save("g-medved2.png", strip3(oval(28, 0xFF9800, "")));
		save("g-medved3.png", strip3(oval(36, 0xE53935, "")));
		save("g-sipka.png", strip3(arrowFrog(36)));
		save("g-bomba.png", strip3(oval(36, 0x212121, "BOMB")));
		// Empty words give four plain rounded 10x10 frames.
		save("knot.png", strip(10, 10, 0xFF6F00, "", "", "", ""));
		save("selector.png", strip(8, 8, 0xFFFFFF, "", "", "", ""));
		save("lvlcomplete1.png", shape(150, 90, 0xFFD54F, "", true));
		save("lvlfailed1.png", shape(150, 70, 0x90A4AE, "", true));
		save("flasa-spr.png", join(oval(28, 0x4FC3F7, ""), oval(28, 0x0288D1, "")));
		save("lista-up-bck1.png", shape(64, 32, 0xFFF3E0, "", true));
		save("lista-up-bck2.png", shape(64, 32, 0xFFF3E0, "", true));
		save("dol.png", shape(40, 20, 0x6D4C41, "", false));
		save("pauza.png", shape(32, 32, 0x1565C0, "II", true));
		save("warning_landscape.png", shape(200, 100, 0xFFB300, "TURN UPRIGHT", true));
	}

	// ---- shapes, in 240 wide pixels, scaled by s ----

	static BufferedImage image(int w, int h) {
		// Every helper below calls this, so the unit sizes they take become real pixels here.
		return new BufferedImage(w * s, h * s, BufferedImage.TYPE_INT_ARGB);
	}

	static Graphics2D g(BufferedImage img) {
		Graphics2D g = img.createGraphics();
		// Antialiasing smooths the rounded, oval and triangle edges, and the glyphs.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		return g;
	}

	/** A rounded or plain rectangle of one colour with its word, in black or white. */
	static BufferedImage shape(int w, int h, int rgb, String word, boolean round) {
		BufferedImage img = image(w, h);
		Graphics2D g = g(img);
		g.setColor(new Color(rgb));
		// The corner arcs are 8 units wide, so rounded shapes smaller than that come out almost as
		// ovals.
		if (round)
			g.fillRoundRect(0, 0, w * s, h * s, 8 * s, 8 * s);
		else
			g.fillRect(0, 0, w * s, h * s);
		// Drawn after the fill, with the text colour chosen from rgb so that it contrasts with the
		// background.
		word(g, word, 0, 0, w * s, h * s, rgb);
		return img;
	}

	static BufferedImage oval(int d, int rgb, String word) {
		BufferedImage img = image(d, d);
		Graphics2D g = g(img);
		g.setColor(new Color(rgb));
		g.fillOval(0, 0, d * s, d * s);
		word(g, word, 0, 0, d * s, d * s, rgb);
		return img;
	}

	/** A triangle pointing right, turned by the given degrees (90 points down). */
	static BufferedImage arrow(int w, int h, int rgb, int degrees) {
		BufferedImage img = image(w, h);
		Graphics2D g = g(img);
		// The rotation is about the image centre and is set before drawing, so the triangle is
		// always drawn pointing right in the turned space. 270 makes it point up.
		g.rotate(Math.toRadians(degrees), w * s / 2.0, h * s / 2.0);
		g.setColor(new Color(rgb));
		// m is half the shorter side, so the triangle fits in a square around the centre. For
		// 24x16 at s 1, m is 8 and the points are (4,0), (20,8) and (4,16).
		int m = Math.min(w, h) * s / 2;
		g.fillPolygon(new int[] { w * s / 2 - m, w * s / 2 + m, w * s / 2 - m },
				new int[] { h * s / 2 - m, h * s / 2, h * s / 2 + m }, 3);
		return img;
	}

	/** The arrow frog: a purple disc with a white arrow pointing left. */
	static BufferedImage arrowFrog(int d) {
		BufferedImage img = oval(d, 0x8E24AA, "");
		Graphics2D g = g(img);
		g.setColor(Color.WHITE);
		// c is the centre and m a third of the diameter. For d 36 at s 1, the tip is at (6,18),
		// the base runs x 24 from y 6 to 30, and the shaft covers x 18 to 30 and y 15 to 21.
		int c = d * s / 2, m = d * s / 3;
		g.fillPolygon(new int[] { c - m, c + m / 2, c + m / 2 }, new int[] { c, c - m, c + m }, 3);
		g.fillRect(c, c - m / 4, m, m / 2);
		return img;
	}

	static BufferedImage explosion(int d) {
		// Five frames, each d units wide, in one row.
		BufferedImage img = image(d * 5, d);
		Graphics2D g = g(img);
		g.setStroke(new BasicStroke(3 * s));
		for (int f = 0; f < 5; f++) {
			// Each later frame lowers green by 30 and alpha by 40, so frame 4 is green 115 at
			// alpha 70. The ring radius grows from 6 to 34 units.
			g.setColor(new Color(255, 235 - f * 30, 60, 230 - f * 40));
			int r = (6 + f * 7) * s;
			g.drawOval(f * d * s + d * s / 2 - r, d * s / 2 - r, 2 * r, 2 * r);
		}
		return img;
	}

	/** The 3x3 frame of a table: brown border, cream inside. */
	static BufferedImage window(int t) {
		// A square three cells of t wide, with a border of 4 units. At t 16 and s 1, that is 48x48
		// with a 40x40 cream area at (4,4).
		BufferedImage img = image(3 * t, 3 * t);
		Graphics2D g = g(img);
		g.setColor(new Color(0x6D4C41));
		g.fillRect(0, 0, 3 * t * s, 3 * t * s);
		g.setColor(new Color(0xFFF4D6));
		g.fillRect(4 * s, 4 * s, (3 * t - 8) * s, (3 * t - 8) * s);
		return img;
	}

	static BufferedImage frames(int w, int h, int rgb1, int rgb2) {
		return join(shape(w, h, rgb1, "", false), shape(w, h, rgb2, "", false));
	}

	static BufferedImage strip(int w, int h, int rgb, String... words) {
		BufferedImage[] parts = new BufferedImage[words.length];
		for (int i = 0; i < words.length; i++)
			parts[i] = shape(w, h, rgb, words[i], true);
		return join(parts);
	}

	static BufferedImage strip3(BufferedImage frame) {
		return join(frame, frame, frame);
	}

	/** Frames side by side. */
	static BufferedImage join(BufferedImage... parts) {
		// The width is the sum of all parts, and the height is taken from the first part only, so
		// at least one part is needed.
		int w = 0;
		for (BufferedImage p : parts)
			w += p.getWidth();
		BufferedImage img = new BufferedImage(w, parts[0].getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		int x = 0;
		for (BufferedImage p : parts) {
			// A null observer is enough because a BufferedImage is fully in memory.
			g.drawImage(p, x, 0, null);
			x += p.getWidth();
		}
		return img;
	}

	/** The word, as large as fits the box, readable on the given background. */
	static void word(Graphics2D g, String word, int x, int y, int w, int h, int background) {
		// Returning early leaves the shape plain when the word is empty.
		if (word.isEmpty())
			return;
		Color c = new Color(background);
		// A weighted luminance with the weights 299, 587 and 114 out of 1000, against a threshold
		// of 150000 out of 255000. For 0xFFD600 the sum is 201863, so the text is black. For
		// 0x1565C0 it is 87454, so the text is white.
		boolean light = c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114 > 150000;
		g.setColor(light ? Color.BLACK : Color.WHITE);
		// The font size starts at 70 percent of the box height, and glyphs only narrows it.
		glyphs(g, word, x, y, w, h, h * 0.7f);
	}

	/** Text centred in the box, squeezed to its width when wider. */
	static void glyphs(Graphics2D g, String text, int x, int y, int w, int h, float size) {
		// The font is picked by family name, and AWT substitutes its default font when that name
		// is not installed.
		Font font = new Font("DejaVu Sans", Font.BOLD, Math.round(size));
		g.setFont(font);
		java.awt.FontMetrics fm = g.getFontMetrics();
		int tw = fm.stringWidth(text);
		// The text is squeezed only horizontally, keeping a pixel free on each side. A 60 pixel
		// word in a 50 pixel box gets sx = 48 / 60 = 0.8.
		double sx = tw > w - 2 ? (w - 2) / (double) tw : 1;
		AffineTransform saved = g.getTransform();
		// x centres the scaled width. y centres ascent plus descent in the box, then moves down by
		// the ascent to reach the baseline.
		g.translate(x + (w - tw * sx) / 2, y + (h - fm.getAscent() - fm.getDescent()) / 2.0 + fm.getAscent());
		g.scale(sx, 1);
		g.drawString(text, 0, 0);
		// The transform is restored so that later glyphs drawn with the same Graphics, as in
		// fontStrip's loop, start without this offset.
		g.setTransform(saved);
	}

	// ---- font strips ----

	static void fonts() throws Exception {
		// The table field names end in 240 or 480, matching the two scales.
		String t = s == 1 ? "240" : "480";
		fontStrip("f-txt.png", s == 1 ? "KFontChar" : "KFontChar480", s == 1 ? "KFontCharWidth" : "KFontCharWidth480",
				16 * s - (s - 1) * 2, 0, 0x3E2723);
		fontStrip("f-lvl-stuha.png", "tableChar" + t, "tableCharWidth" + t, 14 * s, 1, 0x1A237E);
		fontStrip("f-ingame-level.png", "scoreChar" + t, "scoreCharWidth" + t, 16 * s, 1, 0x3E2723);
		fontStrip("f-ingame-kvapky.png", "turnsChar" + t, "turnsCharWidth" + t, 16 * s, 1, 0x01579B);
	}

	/** Glyph i in the cell where the widths before it end; the last character, space, has none. */
	static void fontStrip(String name, String charsField, String widthsField, int height, int begLine, int rgb)
			throws Exception {
		// The class is looked up by name at run time, so it must be on the class path passed with
		// -cp.
		Class<?> fnt = Class.forName("sk.minotra.Fnt");
		short[] chars = (short[]) field(fnt, charsField);
		byte[] widths = (byte[]) field(fnt, widthsField);
		int width = 0;
		// The last character is left out of the total, matching BmpFont, which draws nothing for
		// it and only advances.
		for (int i = 0; i < chars.length - 1; i++)
			width += widths[i];
		// begLine empty rows go above the glyphs, since BmpFont reads each glyph from begLine down
		// to the bottom of the strip.
		BufferedImage img = new BufferedImage(width, height + begLine, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = g(img);
		g.setColor(new Color(rgb));
		for (int i = 0, x = 0; i < chars.length - 1; x += widths[i], i++)
			glyphs(g, String.valueOf((char) chars[i]), x, begLine, widths[i], height, height * 0.8f);
		save(name, img);
	}

	static Object field(Class<?> c, String name) throws Exception {
		// getField finds only public fields, and get(null) reads a static one.
		Field f = c.getField(name);
		return f.get(null);
	}

	static void save(String name, BufferedImage img) throws IOException {
		// ImageIO writes PNG here and replaces any file of the same name.
		ImageIO.write(img, "png", new File(dir + name));
	}

	// ---- texts: ENABLE_SOUNDS, QUIT, LOADING, MENU, BACK in the menu font's capitals ----

	static final String[] IDS = { "ENABLE_SOUNDS", "QUIT", "LOADING", "MENU", "BACK", "INST_TXT", "INST_TOUCH",
			"ABOUT_TXT", "WIN_TXT", "LOST_PROGRESS", "GAME_OVER" };

	// per language: the IDS texts, then the level complete and level failed banners
	static final String[][] TEXTS = {
			{ "TON AN?", "BEENDEN", "LADEN", "MENÜ", "ZURÜCK",
					"Tippe einen Frosch an, um ihn zu füttern: Jeder Tipp kostet einen Zug und lässt den Frosch wachsen. "
							+ "Ein ausgewachsener Frosch platzt und schießt in alle vier Richtungen. Pfeilfrösche schießen "
							+ "in eine Richtung, Bomben treffen alle acht Felder um sich, Felsen halten Schüsse auf. Jeder "
							+ "getroffene Frosch wächst ebenfalls, so laufen Ketten weiter. Leere das Feld, bevor die Züge "
							+ "ausgehen.",
					"Oben links stehen die übrigen Züge, oben rechts das Level. Ziehe diesen Text, um zu blättern. "
							+ "Die Pause-Taste öffnet das Spielmenü.",
					"Bewege dich mit den Tasten, 5 tippt an.", "Geschafft! Du hast alle Level gelöst.",
					"Der Fortschritt in diesem Level geht verloren. Weiter?", "Keine Züge mehr. Noch einmal?",
					"LEVEL GESCHAFFT", "LEVEL VERLOREN" },
			{ "ENABLE SOUNDS?", "QUIT", "LOADING", "MENU", "BACK",
					"Tap a frog to feed it: each tap uses one turn and makes the frog grow. A full-grown frog pops "
							+ "and shoots in all four directions. Arrow frogs shoot one way, bombs hit all eight tiles "
							+ "around them, and rocks stop shots. Every frog that is hit grows too, so chains run on. "
							+ "Clear the board before your turns run out.",
					"The top left shows the turns left, the top right the level. Drag this text to scroll. The "
							+ "pause button opens the game menu.",
					"Move with the keys, 5 taps.", "Well done! You have cleared every level.",
					"The progress of this level will be lost. Continue?", "No turns left. Try again?",
					"LEVEL COMPLETE", "LEVEL FAILED" },
			{ "¿ACTIVAR SONIDO?", "SALIR", "CARGANDO", "MENÚ", "ATRÁS",
					"Toca una rana para alimentarla: cada toque gasta un turno y hace crecer la rana. Una rana "
							+ "adulta explota y dispara en las cuatro direcciones. Las ranas flecha disparan en una "
							+ "dirección, las bombas alcanzan las ocho casillas de alrededor y las rocas paran los "
							+ "disparos. Toda rana alcanzada crece también, así siguen las cadenas. Vacía el tablero "
							+ "antes de que se acaben los turnos.",
					"Arriba a la izquierda ves los turnos que quedan, arriba a la derecha el nivel. Arrastra este "
							+ "texto para desplazarlo. El botón de pausa abre el menú del juego.",
					"Muévete con las teclas, el 5 toca.", "¡Muy bien! Has superado todos los niveles.",
					"Se perderá el progreso de este nivel. ¿Continuar?", "No quedan turnos. ¿Otra vez?",
					"NIVEL SUPERADO", "NIVEL FALLIDO" },
			{ "ACTIVER LE SON ?", "QUITTER", "CHARGEMENT", "MENU", "RETOUR",
					"Touche une grenouille pour la nourrir : chaque touche coûte un tour et la fait grandir. Une "
							+ "grenouille adulte éclate et tire dans les quatre directions. Les grenouilles flèches "
							+ "tirent dans un sens, les bombes touchent les huit cases autour d'elles et les rochers "
							+ "arrêtent les tirs. Chaque grenouille touchée grandit aussi, et les chaînes continuent. "
							+ "Vide le plateau avant la fin des tours.",
					"En haut à gauche, les tours restants, en haut à droite, le niveau. Fais glisser ce texte pour "
							+ "le faire défiler. Le bouton pause ouvre le menu du jeu.",
					"Déplace-toi avec les touches, 5 touche.", "Bravo ! Tu as réussi tous les niveaux.",
					"La progression de ce niveau sera perdue. Continuer ?", "Plus de tours. Réessayer ?",
					"NIVEAU RÉUSSI", "NIVEAU ÉCHOUÉ" },
			{ "ATIVAR SOM?", "SAIR", "CARREGANDO", "MENU", "VOLTAR",
					"Toque num sapo para o alimentar: cada toque gasta uma jogada e faz o sapo crescer. Um sapo "
							+ "adulto rebenta e dispara nas quatro direções. Os sapos seta disparam num sentido, as "
							+ "bombas atingem as oito casas à volta e as rochas param os disparos. Cada sapo atingido "
							+ "cresce também, e as cadeias continuam. Limpe o tabuleiro antes de acabarem as jogadas.",
					"Em cima à esquerda estão as jogadas que restam, em cima à direita o nível. Arraste este texto "
							+ "para o deslocar. O botão de pausa abre o menu do jogo.",
					"Mova-se com as teclas, o 5 toca.", "Muito bem! Concluiu todos os níveis.",
					"O progresso deste nível será perdido. Continuar?", "Sem jogadas. Tentar de novo?",
					"NÍVEL CONCLUÍDO", "NÍVEL FALHADO" } };

	/** The format that Texts.getString reads: an int count, then id and text pairs. */
	static void texts(String lang, String[] texts) throws IOException {
		// lang files go under OUT, not dir, since texts do not change with resolution.
		new File(OUT + "lang/" + lang).mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + "lang/" + lang + "/g.txt"))) {
			// Only the IDS.length entries are written. The two banners at the end of each language
			// row are used only for images. Each writeUTF string carries a two-byte length, which
			// limits it to 65535 encoded bytes.
			out.writeInt(IDS.length);
			for (int i = 0; i < IDS.length; i++) {
				out.writeUTF(IDS[i]);
				out.writeUTF(texts[i]);
			}
		}
	}

	// ---- sounds: plain tones ----

	static void sounds() throws Exception {
		// The arguments are seconds per note, then the frequency in hertz of each note.
		wav("bubble1.wav", 0.12, 660);
		wav("bubble2.wav", 0.12, 880);
		wav("bubble3.wav", 0.12, 990);
		wav("bomba.wav", 0.3, 110);
		// Three falling notes of 0.6 s each, 1.8 s in all.
		wav("lost.wav", 0.6, 392, 330, 262);
		mp3("BCB-menu113.mp3", 0.4, 523, 659, 784, 659);
		mp3("BCB-story114.mp3", 0.3, 392, 440, 494, 440, 392, 330);
		mp3("perfect1.mp3", 0.25, 523, 659, 784, 1047);
	}

	static void mp3(String name, double noteSeconds, int... notes) throws Exception {
		// lame reads this temporary WAV and writes the MP3 straight into OUT.
		File tmp = File.createTempFile("tone", ".wav");
		write(tmp, tone(noteSeconds, notes));
		// inheritIO sends lame's output to this program's console.
		Process p = new ProcessBuilder("lame", "--quiet", tmp.getPath(), OUT + name).inheritIO().start();
		// A non-zero exit code stops the whole run with an exception.
		if (p.waitFor() != 0)
			throw new IOException("lame failed for " + name);
		tmp.delete();
	}

	static void wav(String name, double noteSeconds, int... notes) throws IOException {
		write(new File(OUT + name), tone(noteSeconds, notes));
	}

	/**
	 * Used both for the samples in tone and for the WAV header, so the two always agree.
	 */
	static final int RATE = 22050;

	static byte[] tone(double noteSeconds, int... notes) {
		// The number of samples per note. 0.12 s gives 2646.
		int n = (int) (RATE * noteSeconds);
		// Two bytes for each 16 bit sample.
		byte[] pcm = new byte[notes.length * n * 2];
		for (int k = 0; k < notes.length; k++)
			for (int i = 0; i < n; i++) {
				// The last 20 ms (441 samples) of each note ramp linearly to silence. At i = n -
				// 441 the factor is 1, and at i = n - 1 it is 1/441.
				double fade = Math.min(1, (n - i) / (RATE * 0.02));
				// The peak amplitude is 8000 of the 32767 that a short allows. i restarts for each
				// note, so every note begins at phase zero.
				short v = (short) (8000 * fade * Math.sin(2 * Math.PI * notes[k] * i / RATE));
				// The low byte comes first, as WAV's little-endian samples require.
				pcm[(k * n + i) * 2] = (byte) v;
				pcm[(k * n + i) * 2 + 1] = (byte) (v >> 8);
			}
		return pcm;
	}

	/** A mono 16 bit PCM WAV file. */
	static void write(File file, byte[] pcm) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write("RIFF".getBytes());
		// The RIFF size counts everything after this field: 36 header bytes before the data, plus
		// the data itself.
		le(b, 36 + pcm.length, 4);
		b.write("WAVEfmt ".getBytes());
		// The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, the rate, a byte rate of RATE * 2,
		// a block of 2 bytes, and 16 bits per sample.
		le(b, 16, 4);
		le(b, 1, 2);
		le(b, 1, 2);
		le(b, RATE, 4);
		le(b, RATE * 2, 4);
		le(b, 2, 2);
		le(b, 16, 2);
		b.write("data".getBytes());
		le(b, pcm.length, 4);
		b.write(pcm);
		// The header and data are built in memory first, then written to the file in one go.
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.writeTo(out);
		}
	}

	/**
	 * Writes the lowest byte first. ByteArrayOutputStream.write(int) keeps only the low 8 bits of
	 * each shifted value.
	 */
	static void le(ByteArrayOutputStream b, int v, int bytes) {
		for (int i = 0; i < bytes; i++)
			b.write(v >> (8 * i));
	}
}
