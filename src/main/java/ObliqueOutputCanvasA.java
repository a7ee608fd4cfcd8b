import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Output canvas " Refraction Behavior 1": the angles of incidence, reflection and refraction at
 * the current inputs, with the Brewster and critical angles. Values are read from the shared
 * Oblique_State at paint time. ObliqueOutputCanvasB3 draws its own rows in the same layout.
 */
class ObliqueOutputCanvasA extends Canvas
{
	Oblique_State state;

	public ObliqueOutputCanvasA(Oblique_State ostate)
	{
		state = ostate;
	}
	private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
	private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	/** Line step, font size, and the x of the symbols, the values and the units. */
	protected static final int elen = 13, fsize = 11, toptwo = 14, otherboarder = 30, col = 255;

	private Image im;
	private Graphics buf;

	/**
	 * Double-buffered paint; the buffer is made on the first paint, once the canvas has a size.
	 */
	public void paint(Graphics g)
	{
		if (im == null)
		{
			// Made once, at the size of the first paint; later paints reuse it.
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		((Graphics2D) buf).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                                    RenderingHints.VALUE_ANTIALIAS_ON);
		buf.clearRect(0, 0, getSize().width, getSize().height);
		buf.setFont(titlefont);
		buf.setColor(Color.blue.darker());
		buf.drawString("Output", 20, 20);
		buf.setFont(normalfont);
		// The first rows start at 40, one line step below the title baseline at 27.
		drawGraph(buf, 27 + elen);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Skips the background fill of the default update; the buffer covers the canvas, so repaints
	 * do not flicker.
	 */
	public void update(Graphics g) {paint(g);}

	/**
	 * Draws the rows from baseline ypos down.
	 */
	public void drawGraph(Graphics gr, int ypos)
	{
		ypos = heading(gr, "Angles", ypos);
		ypos = angle(gr, "i", "Incidence", state.theta1_deg, ypos);
		// The reflection angle equals the incidence angle, so both rows show theta1_deg.
		ypos = angle(gr, "r", "Reflection", state.theta1_deg, ypos);
		// theta2 is in radians; theta1_deg is already in degrees.
		ypos = angle(gr, "t", "Refraction", state.theta2 * 180.0 / Math.PI, ypos);
		ypos += elen;

		ypos = heading(gr, "Brewster angle (total transmission)", ypos);
		// A Brewster angle is shown only for parallel polarization.
		if (state.isPolarizationParallel)
			ypos = angle(gr, "B", "", state.total_angle, ypos);
		else
			ypos = none(gr, "B", "parallel polarization only", ypos);
		ypos += elen;

		ypos = heading(gr, "Critical angle (total reflection)", ypos);
		// A value below 90 means a critical angle exists; 90 or more shows none.
		if (state.totalR_angle < 90.0)
			ypos = angle(gr, "c", "", state.totalR_angle, ypos);
		else
			ypos = none(gr, "c", "", ypos);
	}

	/** A red heading line; returns the next baseline. */
	protected int heading(Graphics gr, String s, int ypos)
	{
		gr.setFont(normalfont);
		gr.setColor(Color.red.darker());
		gr.drawString(s, toptwo, ypos);
		gr.setColor(Color.black);
		return ypos + elen;
	}

	/** "name  theta_sub  =  value º"; returns the next baseline. */
	private int angle(Graphics gr, String sub, String name, double deg, int ypos)
	{
		MaestroG.subscripterSS2("\u03B8", sub, "", gr, fsize, toptwo, ypos);
		gr.drawString(name, toptwo + 130, ypos);
		value(gr, "  =  " + MaestroA.rounder(deg, 3), otherboarder, ypos);
		MaestroG.superscripter(" [ \u00BA ]", "", "", gr, fsize, col, ypos);
		// Rows advance 14 pixels and headings 13.
		return ypos + elen + 1;
	}

	private int none(Graphics gr, String sub, String note, int ypos)
	{
		MaestroG.subscripterSS2("\u03B8", sub, "", gr, fsize, toptwo, ypos);
		gr.drawString(note, toptwo + 130, ypos);
		value(gr, "  :  none", otherboarder, ypos);
		return ypos + elen + 1;
	}

	/** Value text at the value column, as ObliqueOutputCanvasB's Write places it. */
	protected void value(Graphics gr, String s, int x, int ypos)
	{
		// Drawn through superscripter with an empty exponent, so font and baseline match the
		// symbol text.
		MaestroG.superscripter(s, "", " ", gr, fsize, x, ypos);
	}
}
