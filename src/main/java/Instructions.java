/*
 * Shows a fixed help page inside the applet: a CLOSE button framed by two slightly larger panels,
 * then headed bullet lists of the inputs and displayed results, then a credit block in the
 * lower-left corner. Painting goes through one off-screen image: paint creates it on first use,
 * redraws it with drawCanvas each time, then copies it to the screen. drawCanvas ends by calling
 * drawCopyRight, so both draw into the same buffer.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {
	private static final Color bgcolor = new Color(255, 255, 245);

	public TextField epsilon;
	private Paint paint;
	private Image im;
	private Graphics buf;
	public Button bupdate;

	public Instructions() {
		// With a null layout, each child keeps the exact bounds given below.
		setLayout(null);
		setBackground(bgcolor);
		int xx = 435, yy = 525, ww = 70, hh = 27;
		// The button is added before the frame panels, and AWT puts earlier children on top, so
		// the button covers both panels.
		bupdate = new Button("CLOSE");
		bupdate.setBackground(new Color(240, 240, 255));
		this.add(bupdate);
		bupdate.setBounds(xx, yy, ww, hh);
		Panel ppanel = new Panel();
		ppanel.setBackground(Color.lightGray);
		this.add(ppanel);
		// This light-gray panel is 1 pixel larger on each side than the button, and the black one
		// below is 2 pixels larger, which leaves a two-ring border around the button.
		ppanel.setBounds(xx - 1, yy - 1, ww + 2, hh + 2);
		Panel qpanel = new Panel();
		qpanel.setBackground(Color.black);
		this.add(qpanel);
		qpanel.setBounds(xx - 2, yy - 2, ww + 4, hh + 4);
	} // end constructor

	public void paint(Graphics g) {
		// The buffer gets the panel's size at its first paint and keeps that size on later paints.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		} else {
			drawCanvas(buf);
		}
		g.drawImage(im, 0, 0, null);
	} // end paint()

	public void update(Graphics g) {
		// Calling paint directly skips the default background clear that update would do first.
		paint(g); // method to redraw image when made active or inactive
	} // end update()

	public void clear() {
		// This wipes the visible surface; repaint then redraws it from the buffer.
		Graphics g = getGraphics();
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.dispose();
		repaint();
	} // end clear()

	public void drawCanvas(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// Clears the buffer, since the same image is reused on every paint.
		g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 16));
		g.drawString("Instructions", 15, 25);

		// Worked layout: the Input heading sits at y 60 and its five bullets at y 80 to 160; after
		// the two 20-pixel steps, the second heading lands at 100 + 5×20 = 200 and its bullets at
		// 220, 240 and 260.
		int xx = 15, yy = 80, line = 20;

		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 15));
		g.drawString("Input", xx, yy - line);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		// The strings carry inline *tag*…*end-tag* markers, which STR.displayString receives along
		// with the baseline position.
		STR.displayString(
				"\u2022 \u03b5*subscript*r1*end-subscript* and \u03bc*subscript*r1*end-subscript* of medium 1 (lossless)",
				g, xx, yy);

		STR.displayString(
				"\u2022 \u03b5*subscript*r2*end-subscript* and \u03bc*subscript*r2*end-subscript* of medium 2 (lossless or lossy)",
				g, xx, yy + line);
		STR.displayString("\u2022 Wave frequency *italicize*f*end-italicize*", g,
				xx, yy + 2 * line);

		STR.displayString(
				"\u2022 Polarization of incident wave (parallel or perpendicular)",
				g, xx, yy + 3 * line);
		STR.displayString("\u2022 Incidence angle", g, xx, yy + 4 * line);

		yy = yy + 20;
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 15));
		g.drawString("Displayed Information", xx, yy + 5 * line);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));

		yy = yy + 20;
		STR.displayString("\u2022 Vector diagram of electric and magnetic fields", g, xx,
				yy + 5 * line);
		STR.displayString(
				"\u2022 Components of *bold*E*end-bold* and *bold*H*end-bold* of incident, reflected and transmitted waves",
				g, xx, yy + 6 * line);
		STR.displayString(
				"\u2022 Plots of *italicize*\u0393*end-italicize* and*italicize* \u03c4*end-italicize* versus incidence angle",
				g, xx, yy + 7 * line);

		drawCopyRight(g);

	} // end drawCanvas()

	public void drawCopyRight(Graphics g) {
		int fine = 70, xvert = 10, line = 20, inix1 = 0, xx, yy, xf, ww;

		// The block starts 70 pixels above the bottom edge, and its three text baselines fall at
		// yy + 20, yy + 40 and yy + 60.
		yy = (int) (getSize().height) - fine;
		inix1 = 0;
		xx = inix1;
		g.setColor(Color.black);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		// Metrics are taken after the 14-point font is set, so the width below matches the drawn
		// text.
		FontMetrics fm = g.getFontMetrics();
		g.drawString("Applet Design: Alex Marlow", xx + xvert, yy + line);
		STR.displayString(
				"Interactive Java*superscript*TM*end-superscript* platform:  www.wavelab.example",
				g, xx + xvert, yy + 2 * line);

		// The width is measured on the same text without the markers, and it sets where the
		// bracket's right edge goes, at xf + 20.
		xf = fm.stringWidth("Interactive JavaTM platform:  www.wavelab.example");
		ww = xf + xvert;
		g.drawString("All Rights Reserved", xx + xvert, yy + 3 * line);
		// A horizontal rule at yy + 5 and a vertical one at its right end form an L-shaped bracket
		// around the text.
		g.drawLine(xx, (yy + 5), xx + ww + xvert, (yy + 5));
		g.drawLine(xx + ww + xvert, (yy + 5), xx + ww + xvert, (yy + 4 * line));
	} // end drawCopyRight

} // end class
