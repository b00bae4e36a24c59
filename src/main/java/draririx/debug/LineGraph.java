/*
 * Draws lines of (minutes, value) points over an optional background GIF into a 256-colour indexed
 * image, then encodes that image as a GIF through GifCodec. The usual order is:
 * loadBackgroundImage once, then for each chart resetToBackground, addLine for each line,
 * drawGraph, and writeToGif. drawGraph must run before writeToGif, because writeToGif reads the
 * palette and image that drawGraph builds. The palette holds the 32 line colours, then white and
 * black, then as much of the background's colour table as still fits.
 */
package draririx.debug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * A chart of lines over a background image, written as a 256-colour GIF through GifCodec. The same
 * object is reused for every game: resetToBackground drops the lines of the last one.
 */
public class LineGraph {

	/** Line k is drawn in colour k % 32, as legend icon g(k+1): g1 blue, g2 red, g3 green, g4 gold. */
	static final int[] lineColors = {
		0x0000FF, 0xFF0000, 0x00A000, 0xFFC000, 0xFF00FF, 0x00C0C0, 0x804000, 0x000000,
		0xFF8080, 0x8080FF, 0x80FF80, 0x808000, 0x800080, 0x008080, 0xFF8000, 0x808080,
		0x800000, 0x000080, 0x004000, 0xC0C000, 0xC000C0, 0x00FFFF, 0xC08040, 0x404040,
		0xFF4080, 0x4080FF, 0x40C040, 0xFFFF00, 0x8000FF, 0x00FF80, 0xC0C0C0, 0x604020
	};

	/**
	 * Indexed by labelStyle: 0 gives "Frags", 1 "Score" and 2 "Lives". The chosen label is drawn
	 * at the top left, beside the y axis.
	 */
	static final String[] labels = { "Frags", "Score", "Lives" };

	/**
	 * The size of the output image, fixed by the constructor and used for both the drawing area
	 * and the GIF frame.
	 */
	int width, height;
	/**
	 * Starts at 0, so a graph whose style is never set is labelled "Frags".
	 */
	int labelStyle;
	/**
	 * An RGB copy of the decoded GIF, or null when no background is loaded or the load failed;
	 * drawGraph checks for null before using it.
	 */
	BufferedImage background;
	/**
	 * The background GIF's colour table as r, g, b byte triples, copied into the tail of the
	 * palette.
	 */
	byte[] backgroundColors;
	/**
	 * 768 bytes, which is 256 entries of three bytes each.
	 */
	byte[] palette;
	BufferedImage image;
	/**
	 * Each element is a double[] of points; a line's position in this Vector picks its colour.
	 */
	Vector lines = new Vector();

	public LineGraph(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** A file that can't be read leaves a plain background. */
	public void loadBackgroundImage(String fileName) {
		// A missing file, an I/O error and a failed decode all fall through to the single catch
		// below.
		try {
			GifCodec gif = new GifCodec();
			FileInputStream in = new FileInputStream(fileName);
			boolean decoded = gif.decode(in);
			in.close();
			if (!decoded) throw new Exception("not a readable GIF");
			backgroundColors = gif.colorTable;
			background = new BufferedImage(gif.imageWidth, gif.imageHeight, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < gif.imageHeight; y++)
				for (int x = 0; x < gif.imageWidth; x++) {
					// The pixel's palette index is masked to 0..255 and multiplied by 3 to find
					// its r, g, b bytes; for example, index 2 reads colorTable[6..8].
					int c = (gif.pixels[y][x] & 0xFF) * 3;
					background.setRGB(x, y, ((gif.colorTable[c] & 0xFF) << 16)
							| ((gif.colorTable[c + 1] & 0xFF) << 8) | (gif.colorTable[c + 2] & 0xFF));
				}
		} catch (Exception e) {
			Debug.print("Error in LineGraph.loadBackgroundImage " + fileName + ": " + e.toString(), 0);
			// Cleared even if an earlier load succeeded, so the next drawGraph uses a plain white
			// ground.
			background = null;
		}
	}

	public void resetToBackground() {
		// Only the lines are dropped; the background and the label style carry over to the next
		// chart.
		lines = new Vector();
	}

	public void setLabelStyle(int style) {
		labelStyle = style;
	}

	/** points holds x0, y0, x1, y1 ... with x in minutes. */
	public void addLine(double[] points, int a, int b) {
		lines.addElement(points);
	}

	public void drawGraph() {
		palette = new byte[768];
		int n = 0;
		// Entries 0-31 get lineColors, 32 gets white and 33 black, so n ends at 34 * 3 = 102.
		// Lines and axes therefore find exact matches in the colour model.
		for (int i = 0; i < lineColors.length; i++) n = putColor(palette, n, lineColors[i]);
		n = putColor(palette, n, 0xFFFFFF);
		n = putColor(palette, n, 0x000000);
		// the rest of the table takes the background's own colours
		if (background != null)
			System.arraycopy(backgroundColors, 0, palette, n, Math.min(768 - n, backgroundColors.length));
		image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED,
				new IndexColorModel(8, 256, palette, 0, false));
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		// The background is drawn unscaled at the top left; any area it does not cover stays
		// white.
		if (background != null) g.drawImage(background, 0, 0, null);

		// Starting the range at 0..1 means the axes always include 0 and reach at least 1. It also
		// keeps maxX - minX and maxY - minY non-zero, even with no lines or with all points equal.
		double minX = 0, maxX = 1, minY = 0, maxY = 1;
		for (int i = 0; i < lines.size(); i++) {
			double[] p = (double[]) lines.elementAt(i);
			// j + 1 < p.length ignores a trailing x that has no y.
			for (int j = 0; j + 1 < p.length; j += 2) {
				maxX = Math.max(maxX, p[j]);
				minX = Math.min(minX, p[j]);
				maxY = Math.max(maxY, p[j + 1]);
				minY = Math.min(minY, p[j + 1]);
			}
		}
		// The plot area is inset 45 px on the left for the y labels, 25 px at the bottom for the x
		// labels, and 10 px on the top and right. For a 500x160 image this gives x 45..490 and y
		// 10..135.
		int left = 45, right = width - 10, top = 10, bottom = height - 25;
		g.setColor(Color.BLACK);
		g.drawLine(left, top, left, bottom);
		g.drawLine(left, bottom, right, bottom);
		g.drawString(labels[labelStyle], 2, top + 12);
		g.drawString(format(maxY), 2, top + 26);
		g.drawString(format(minY), 2, bottom);
		g.drawString("Minutes", (left + right) / 2 - 20, height - 3);
		g.drawString(format(minX), left, height - 3);
		g.drawString(format(maxX), right - 25, height - 3);

		for (int i = 0; i < lines.size(); i++) {
			double[] p = (double[]) lines.elementAt(i);
			g.setColor(new Color(lineColors[i % lineColors.length]));
			// Each segment joins the previous point to the current one, so a line with a single
			// point draws nothing. y is flipped: with 500x160 and minY 0, maxY 2, a y of 1 maps to
			// 135 - 1 * 125 / 2 = 73.
			for (int j = 2; j + 1 < p.length; j += 2)
				g.drawLine(left + (int) ((p[j - 2] - minX) * (right - left) / (maxX - minX)),
						bottom - (int) ((p[j - 1] - minY) * (bottom - top) / (maxY - minY)),
						left + (int) ((p[j] - minX) * (right - left) / (maxX - minX)),
						bottom - (int) ((p[j + 1] - minY) * (bottom - top) / (maxY - minY)));
		}
		g.dispose();
	}

	public boolean writeToGif(OutputStream out) {
		GifCodec gif = new GifCodec();
		// Logical screen and image are the same size, so the GIF holds one full-frame image.
		gif.screenWidth = gif.imageWidth = width;
		gif.screenHeight = gif.imageHeight = height;
		gif.colorTable = palette;
		gif.pixels = new byte[height][width];
		gif.pixelData = new byte[width * height];
		for (int y = 0; y < height; y++)
			image.getRaster().getDataElements(0, y, width, 1, gif.pixels[y]);
		return gif.encode(out);
	}

	/**
	 * Stores rgb's red, green and blue bytes at n, n + 1 and n + 2, and returns the next free
	 * offset; for example, 0xFFC000 at n = 9 writes FF, C0, 00 and returns 12.
	 */
	static int putColor(byte[] palette, int n, int rgb) {
		palette[n] = (byte) (rgb >> 16);
		palette[n + 1] = (byte) (rgb >> 8);
		palette[n + 2] = (byte) rgb;
		return n + 3;
	}

	static String format(double d) {
		// Whole numbers print without decimals (3.0 gives "3"); others print with one decimal in
		// the default locale, so 12.34 gives "12.3" or "12,3".
		return d == Math.rint(d) ? Long.toString((long) d) : String.format("%.1f", d);
	}
}
