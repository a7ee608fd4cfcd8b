/*
 * Renders an oblique-incidence diagram of a wave meeting the boundary between two media, reading
 * every angle, coefficient and material value from the shared Oblique_State. paint draws into an
 * off-screen image that drawCanvas fills in a fixed order: the two tinted media halves, the axes,
 * the text labels, the material values, and then the incident wave from drawWaves2, which itself
 * calls drawRefTrans2 for the reflected and transmitted vectors and field markers. The fields
 * radius, radius_power and radius_powernew are scratch lengths recomputed from the canvas height
 * while drawing, so later steps depend on earlier ones having set them. A mouse click flips
 * IsFocusOn, which swaps the origin marker for power-flow bars. Entering or leaving the canvas
 * flips IsPrintOn, which shows or hides the click hint, and each of these changes requests a
 * repaint.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Acts as its own MouseListener: the constructor registers it, and the listener methods at the
 * bottom only flip display flags and request a repaint. All drawing flows from paint.
 */
public class ObliqueCanvas extends Canvas implements MouseListener {

	/**
	 * bgcolor becomes the component background in the constructor. medium1Color and medium2Color
	 * tint the left and right halves in drawMedium, so the vertical axis at width/2 is also the
	 * on-screen boundary between the two media.
	 */
	private static final Color 
		bgcolor = new Color(200, 200, 200),
		medium1Color = new Color(250, 250, 250),
		medium2Color = new Color(200, 220, 220);

	/**
	 * Pixel insets for the axes. drawAxis trims a further 10 px at the arrow ends, and
	 * BottomMargin also enters every radius formula, so changing it moves the wave drawing as well
	 * as the axis.
	 */
	private static final int
		LeftMargin = 10,
		RightMargin = 10,
		TopMargin = 10,
		BottomMargin = 10;

	/**
	 * axisfont sets the italic x, y and z axis letters in drawLabels.
	 */
	private static final Font 
		labfont = new Font("SansSerif", Font.PLAIN , 10),
		axisfont = new Font ("Serif", Font.ITALIC, 18);
		/**
		 * Public static, so reachable from other classes. Here normalfontB sets the medium names,
		 * the polarization block and the Power Flow legend; normalfont is selected before each
		 * line-spacing measure in drawBackLabels; smallfont sets the click hint.
		 */
		public static final Font normalfont = new Font ("SansSerif", Font.PLAIN, 12),
	  							   normalfontB = new Font ("SansSerif", Font.BOLD, 12),
                         smallfont = new Font ("SansSerif", Font.PLAIN, 10),
                         symbfont = new Font ("Serif", Font.PLAIN, 12);
	/**
	 * labfontbig sets the frequency readout, and labfontbigI the italic f drawn in front of it.
	 */
	private static final Font 
		labfontbig = new Font("SansSerif", Font.PLAIN , 14),
		labfontbigI = new Font("Serif", Font.ITALIC , 14);
	private static final int HGap = 10, VGap = 10;


	/**
	 * im is created lazily in paint at the canvas size of that first call. Every paint redraws the
	 * whole picture into buf and then copies im to the screen with a single drawImage.
	 */
	private Image im;
	private Graphics buf;
	/**
	 * Model holding the angles (theta1 and theta2 in radians, theta1_deg and total_angle in
	 * degrees), the wavelengths, the material values and the reflection and transmission
	 * coefficients. Nothing in this class writes to it.
	 */
	private Oblique_State state;
	/**
	 * Added to a coefficient before it scales a field arrow, so the arrow keeps a minimum length
	 * of W2 times 0.1 even when the coefficient is zero. With W2 = 66 px that minimum is 6.6 px.
	 */
	private double extra = .1;
	/**
	 * Scratch lengths in pixels, rewritten during drawing from the current height. radius is the
	 * distance from the origin to the outer end of each wave vector. radius_powernew =
	 * 93*radius/233 places the inner ends and the power bars, and radius_power = 6*radius/10 sizes
	 * drawScaleRefTrans. For height 500 with scale_radius 150, radius = 250 - 10 - 75 = 165,
	 * radius_power = 99, and radius_powernew = 65 after integer division.
	 */
	private int radius, radius_power,radius_powernew, scale_radius = 150;
	/**
	 * IsFocusOn is toggled by clicks and swaps the origin marker for the power-flow bars.
	 * IsPrintOn is true while the pointer is inside the canvas and shows the click hint.
	 */
	private boolean IsFocusOn, IsPrintOn; 
  /**
   * Field_Out selects whether the incident field drawn as a circle marker points out of the page
   * (dot) or into it (cross), and it flips the matching arrow. drawRefTrans2 and drawRefTrans3
   * overwrite Field_Refl_Out from Field_Out and the sign of the reflection coefficient before
   * reading it, so a value set from outside does not last past a repaint.
   */
  public boolean Field_Out, Field_Refl_Out;
  /**
   * Color of the incident power bar; drawRefTrans2 and drawRefTrans3 also make it the current
   * color on entry.
   */
  private Color incident = Color.red;
	/**
	 * Starts with the power-flow view and the hint off, the incident field flag set to into the
	 * page and the reflected flag set to out of it, then registers for its own mouse events.
	 */
	public ObliqueCanvas(Oblique_State istate){
		state=istate;
		IsFocusOn = false; IsPrintOn = false; Field_Out = false; Field_Refl_Out = true;
		setBackground(bgcolor);
		addMouseListener(this);
		// A freshly built Canvas is 0 by 0, so this gives 0 - 10 - 25 - 20 = -55 and radius_power
		// = -33. Both are recomputed in drawLabels and drawWaves2 before any drawing reads them.
		radius = getSize().height / 2 - BottomMargin-25-20;
		radius_power = 6 * radius / 10;
	}

	/**
	 * Paints one full frame in a fixed order. Later steps draw over earlier ones, so the media
	 * tints go first and the origin marker or power bars go last. The power bars read
	 * radius_powernew as drawWaves2 leaves it, so they must stay after that call.
	 */
	public void drawCanvas(Graphics g){
		g.setColor(Color.black);
		// Sunken one-pixel frame around the whole canvas. The drawMedium fills start at 1 so the
		// frame stays visible.
		g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
		drawMedium(g);
		drawAxis(g);
		drawLabels(g);
		drawBackLabels(g);
		drawWaves2(g);
		// The click state picks exactly one of two overlays: red power bars 6 px wide when
		// focused, otherwise the y-axis marker at the origin.
		if (IsFocusOn) drawScaleRefTrans2(g,Color.red,6);
		if (!IsFocusOn) drawY(g);
	}
	/**
	 * Splits the canvas at width/2. For width 600, the left fill covers x 1 to 299 and the right
	 * fill covers x 300 to 598, leaving columns 0 and 599 and the top and bottom rows to the
	 * border.
	 */
	private void drawMedium(Graphics g){
		g.setColor(medium1Color);
		g.fillRect(1,1,getSize().width/2-1, getSize().height-2);
		g.setColor(medium2Color);
		g.fillRect(getSize().width/2,1,getSize().width/2-1, getSize().height-2);
	}
	/**
	 * Draws the horizontal axis along height/2 from x 10 to width-20, and the vertical axis along
	 * width/2 from y 10 to height-20, each ending in an arrow.
	 */
	private void drawAxis(Graphics g){
		g.setColor(Color.black);
		g.drawLine(LeftMargin, getSize().height / 2, getSize().width - 
			RightMargin - 10, getSize().height / 2);
		MaestroG.drawArrow( getSize().width - RightMargin - 10, getSize().height / 2, 7, g);
		g.drawLine(getSize().width / 2, TopMargin, getSize().width / 2, getSize().height - 
			BottomMargin - 10);
		MaestroG.drawArrow (getSize().width / 2, TopMargin + 10, 5, g);
	}
	/**
	 * Marks the y axis at the origin with the dot-in-ring symbol the field markers use for out of
	 * the page. It draws a dark gray disk of radius 7, a white disk of radius 6 inside it that
	 * leaves a one-pixel ring, and a dark gray center of radius 2.
	 */
	private void drawY (Graphics g) {
		double  xc = getSize().width / 2, 
						yc = getSize().height / 2,
		        R = 7,
		        R1 = 2,		
		        R2 = 8;
		Color darkgray = new Color(100,100,100);
		int rule = AlphaComposite.SRC_OVER;
		float alpha = 1f;
		Graphics2D g2 = (Graphics2D) g;
		// Sets an opaque SRC_OVER composite on the shared buffer graphics before drawing and again
		// afterward. The marker is therefore painted at full opacity whatever composite was
		// active, and the buffer is left opaque for later drawing.
		AlphaComposite ac = AlphaComposite.getInstance(rule, alpha);     
		g2.setComposite(ac);
		MaestroG.fillCircleThick(g,xc,yc,R,1,darkgray);
		MaestroG.fillCircleThick(g,xc,yc,R-1,1,Color.white);
		MaestroG.fillCircleThick(g,xc,yc,R1,1,darkgray);
		ac = AlphaComposite.getInstance(rule, 1.0f);     
		g2.setComposite(ac);
	}
	/**
	 * Draws the axis letters, the medium names, the optional click hint, the Power Flow legend and
	 * the frequency readout along the bottom. It also recomputes radius and radius_power;
	 * drawScaleRefTrans reads radius_power.
	 */
	private void drawLabels (Graphics g) {
		g.setFont(axisfont);
		FontMetrics fm = g.getFontMetrics();
		radius = getSize().height / 2 - BottomMargin-(scale_radius*10/20);
		radius_power = 6 * radius / 10;
		Graphics2D g2 = (Graphics2D) g;
		g.setColor(Color.blue.darker());
		String s="x";
		// x sits left of the vertical axis at the top, one font height down. z sits just left of
		// and below the horizontal arrow. y sits right of the origin, one font height below the
		// horizontal axis.
		g.drawString (s, getSize().width / 2 - 2 * fm.stringWidth(s) - 
			5, fm.getHeight() );
		s="z";
		g.drawString (s, getSize().width - RightMargin - 10 - 
			fm.stringWidth(s) - 5, getSize().height / 2 + fm.getHeight());
		s="y";
		g.drawString (s, getSize().width / 2 + fm.stringWidth(s), 
			getSize().height / 2 + fm.getHeight());
		g.setFont(normalfontB);
		g.setColor(Color.red.darker());
		// The medium names sit 80 px above the bottom edge, just above the material values that
		// drawBackLabels starts at height-60. Medium 2 starts 115 px from the right edge.
		g.drawString("medium 1", 20, getSize().height-80);
		g.setColor(Color.blue.darker());
		g.drawString("medium 2", getSize().width - 115, getSize().height - 80);
		
		// Bottom text anchors: Xc, Yc for the frequency line and the Power Flow legend baseline,
		// and Xp, Yp for the hint. For a 600 by 500 canvas these are (150, 485) and (320, 470).
		int Xc = getSize().width / 4, Yc = getSize().height  - 15;	
			int Xp = getSize().width / 2 +20, Yp = getSize().height  - 30;
		g.setFont(smallfont);
		g.setColor(Color.red.darker());
		// The hint shows only while the pointer is over the canvas, and its wording names what the
		// next click would change.
		if (IsPrintOn) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (IsFocusOn)     g.drawString("Click to Hide Power Flow", Xp, Yp);
				else g.drawString("Click to Visualize Power Flow", Xp, Yp);
		}
		// Legend for the power bars: a 3 px red stroke 30 px long, 5 px above the baseline, with
		// the text 40 px right of Xp.
		if (IsFocusOn) {
			g.setFont(normalfontB);
			g.setColor(Color.red);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.drawString("Power Flow", Xp+40, Yc);
			MaestroG.drawLineThick(g,Xp,Yc-5,Xp+30, Yc-5, 3,Color.red);
		}

		g.setColor(Color.black);
		g.setFont(labfontbig);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Chooses the unit by the range of state.frequency and divides accordingly before calling
		// MaestroA.rounder. For 2.45e9 Hz the GHz branch applies, passing 2.45 and producing the
		// GHz suffix. The leading spaces leave room for the italic f drawn afterward.
		if (state.frequency < 1000) {
			g.drawString("    =  " + MaestroA.rounder(state.frequency, 6) + "  Hz", Xc, Yc);
		} else if (state.frequency < 1000000 && state.frequency >= 1000) {
			g.drawString("    =  " + MaestroA.rounder(state.frequency/1000, 6) + "  kHz", Xc, Yc);
		} else if (state.frequency < 1000000000 && state.frequency >= 1000000) {
			g.drawString("    =  " +MaestroA.rounder(state.frequency/1000000, 6) + "  MHz", Xc, Yc);
		} else if (state.frequency < 1000000000000.0 && state.frequency >= 1000000000) {
			g.drawString("    =  " + MaestroA.rounder(state.frequency/1000000000, 6) + "  GHz", Xc, Yc);
		} else if (state.frequency < 1000000000000000.0 && state.frequency >= 1000000000000.0) {
			g.drawString("   =  " + MaestroA.rounder(state.frequency/1000000000000.0, 6) + "  THz", Xc, Yc);
		} else {
			g.drawString("    =  " + MaestroA.rounder(state.frequency/1000000000000.0, 6) + "  THz", Xc, Yc);
		}
			// Overlays the italic f in the gap left by the leading blanks of the value string.
			g.setFont(labfontbigI);
			g.drawString("f", Xc-2, Yc);
		// Antialiasing is switched off here; drawWaves2 switches it back on at its start.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	/**
	 * Prints each medium's relative permittivity, permeability and conductivity in a column at its
	 * bottom corner, and the current polarization in a block near the top left, all read from
	 * state on each paint.
	 */
	private void drawBackLabels(Graphics g) {
		// Sets radius to height/2 - 55, which is 195 for height 500. drawWaves2 overwrites it with
		// the scale_radius formula before any wave is drawn.
		radius = getSize().height / 2 - BottomMargin-25-20;
		FontMetrics fm = g.getFontMetrics();
		// The medium 1 column starts 15 px from the left and 60 px above the bottom edge. ε is
		// nudged 2 px further right than the two lines below it.
		int  infLeft = 15, infTop = getSize().height - 60;
		g.setColor(Color.red.darker());
		MaestroG.subscripter("ε", "r 1", " = " + state.epsilon_r1, g, 12, infLeft+7, infTop);
		g.setFont(normalfont);
		// Each row steps down by four thirds of the normalfont height; for a font height of 15 px
		// the rows are 20 px apart. normalfont is selected first so the spacing does not depend on
		// the font left by the previous call.
		infTop=infTop + 4*g.getFontMetrics().getHeight()/3;
		MaestroG.subscripter("μ", "r 1", " = " + state.mu_r1, g, 12, infLeft+5, infTop);
		g.setFont(normalfont);
		infTop=infTop + 4*g.getFontMetrics().getHeight()/3;
        MaestroG.subscripter("  σ","1", " = " + state.conductivity1 + " S/m", g, 12, infLeft+5, infTop);
			g.setFont(normalfontB);
      fm = g.getFontMetrics();
      infLeft = 150;
	int height = fm.getHeight();
	// The polarization block is three lines at x 150, starting one bold font height from the top
	// and stacked one height apart. Parallel shows in blue as TM; perpendicular shows in dark
	// magenta as TE.
	if ( state.isPolarizationParallel)
	    {
		g.setColor(Color.blue);
	    g.drawString("     Parallel", infLeft, height);
	    height += fm.getHeight();
	    g.drawString("  Polarization", infLeft, height);
	    height += fm.getHeight();
	    g.drawString("       (TM)", infLeft, height);
	    
	} else /* perpendicular */{
		g.setColor(Color.magenta.darker());
	    g.drawString("Perpendicular", infLeft, height);
	    height += fm.getHeight();
	    g.drawString("  Polarization", infLeft, height);
	    height += fm.getHeight();
	    g.drawString("       (TE)", infLeft, height);
	}
	g.setColor(Color.blue.darker());
	// The medium 2 column mirrors medium 1 but starts 120 px from the right edge. Its color
	// matches the medium 2 name drawn in drawLabels.
	infLeft = getSize().width - 120;
   		infTop = getSize().height - 60;
	MaestroG.subscripter("ε", "r 2", " = " + state.epsilon_r2, g, 12, infLeft+7, infTop);
  	    g.setFont(normalfont);
   		infTop = infTop + 4*g.getFontMetrics().getHeight()/3;
	MaestroG.subscripter("μ", "r 2", " = " + state.mu_r2, g, 12, infLeft+5, infTop);
		g.setFont(normalfont);
   		infTop = infTop + 4*g.getFontMetrics().getHeight()/3;
    MaestroG.subscripter("  σ", "2", " = " + state.conductivity2 + " S/m", g, 12, infLeft+5, infTop);
		g.setFont(normalfont);
     fm = g.getFontMetrics();
	}
	/**
	 * Draws the incident side of the picture. First come the angle arcs and θ labels for
	 * incidence, reflection and transmission, then k_i with its component lines and the optional
	 * incident power bar. It then hands off to drawRefTrans2 for the reflected and transmitted
	 * vectors, and finally draws the incident field arrow and circle marker for the current
	 * polarization.
	 */
	private void drawWaves2(Graphics g) {
		int powerWidth = 6;
		int labelOffset = 28;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// radius and radius_powernew are recomputed here, and again in drawRefTrans2 with the same
		// formulas, so both methods see the same lengths. drawScaleRefTrans2 later reuses the
		// radius_powernew left by this call.
		radius = getSize().height / 2 - BottomMargin-(scale_radius*10/20);
		radius_powernew = 93 * radius / 233;
		g.setColor(incident);
		double length = 15;
		Color karrow2 = Color.black;
		Color colorE = Color.magenta.darker();
		Color colorH = Color.blue;
		// arrow head directions, 23 degrees to each side
		double pleftI = -state.theta1 + Math.PI + 23*Math.PI/180;
		double prightI = -state.theta1 + Math.PI - 23*Math.PI/180;
		// Arrow-head angles built from +theta1, the mirror of the incident ones. The field arrows
		// rotate these by a quarter or three quarters of a turn.
		double pleftC = state.theta1 + Math.PI + 23*Math.PI/180;
		double prightC = state.theta1 + Math.PI - 23*Math.PI/180;
		// W1 places the k_i tip at 0.4 of radius from the origin. W2, 10 percent longer, is the
		// length of the incident field arrow. For radius 165 these are 66 and 72.6 px.
		double W1 = radius*.4;
		double W2 = 1.1 * (radius*.4);
		int arrowWidth = 3;
		int markerSize = 8;
		double X0 = getSize().width/2;
		double Y0 = getSize().height/2;
		// Outer start of k_i, below and left of the origin because screen y grows downward. For
		// radius 165 and theta1 = 30 degrees, 165*cos(150°) = -142.9 truncates to -142 and
		// 165*sin(150°) = 82.5 truncates to 82, so the point is (X0-142, Y0+82).
		double Ax = X0+(int)(radius*Math.cos(Math.PI - state.theta1));
		double Ay = Y0+(int)(radius*Math.sin(Math.PI - state.theta1));
		// End of the incident power bar, on the same line as k_i but only radius_powernew from the
		// origin. With 65 px and 30 degrees it is (X0-56, Y0+32).
		double As = X0-(int)(radius_powernew*Math.cos(state.theta1));
		double Asv = Y0+(int)(radius_powernew*Math.sin(state.theta1));
		// distance of the angle labels from the origin
		double tlen = Math.sqrt(2725.0)+5;
		// Directions of the bisectors of the three angle arcs. Labels for angles of 20 degrees or
		// more sit on these lines at distance tlen.
		double bisectI = Math.PI+state.theta1*.5;
		double bisectR = Math.PI-state.theta1*.5;
		double bisectT = state.theta2*.5;
	    // The factor 180/Math.PI converts radians to degrees for the arc calls. The arc
	    // starts at 180 degrees and sweeps +theta1, which is the angle of incidence on the left
	    // side.
	    MaestroG.FillArcTransp(g,X0-40,Y0-40,80.0,180.0,180/Math.PI*state.theta1,Color.orange,.2);
	    // The arc outline is drawn unless theta1 in degrees lies strictly between 0.99 and 1.01.
	    // The fill call above runs in every case.
	    if (180/Math.PI*state.theta1 < .99 || 180/Math.PI*state.theta1 > 1.01)
	    	MaestroG.drawArcThick(g,X0-40,Y0-40,80.0,180.0,180/Math.PI*state.theta1,3,Color.orange.darker());
	    // Below 20 degrees the θi label is placed instead at 50 px along theta1 + π/7. For theta1
	    // = 10 degrees that angle is about 35.7 degrees, which puts the label at (X0-40, Y0+24).
	    if (180/Math.PI*state.theta1 >= 20){
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripter("θ", "i","", g, 14, (int)(X0+tlen*Math.cos(bisectI))-5,(int)(Y0+2-tlen*Math.sin(bisectI)));
	    }
	    else {
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	MaestroG.subscripter("θ", "i","", g, 14, (int)X0-(int)(50*Math.cos(state.theta1+Math.PI/7)),(int)Y0-5+(int)(50*Math.sin(state.theta1+Math.PI/7)));
	    }
	    // Brewster case: theta1_deg is within 0.00005 degrees of total_angle under parallel
	    // polarization. No reflected arc is drawn then, and the two-line notice at (330, 20)
	    // appears only if the wavelengths differ. For total_angle 56.31, any theta1_deg strictly
	    // between 56.30995 and 56.31005 matches.
	    if( state.theta1_deg < state.total_angle + 0.00005 && state.theta1_deg > state.total_angle - 0.00005 && state.isPolarizationParallel ){
	    	g.setColor(Color.red.darker());
	    	if (state.wavelength1!=state.wavelength2) {
	    		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    		MaestroG.subscripter("θ", "i"," = Brewster Angle", g, 14, 330,20);
	    		MaestroG.subscripter("(Total Transmission)","","", g, 14, 330,40);
	    	}
	    }
	    else if (state.wavelength1!=state.wavelength2) {
	    	MaestroG.FillArcTransp(g,X0-40,Y0-40,80.0,180.0,-180/Math.PI*state.theta1,Color.cyan,.1);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	if (180/Math.PI*state.theta1 >= 20){
	    		MaestroG.drawArcThick(g,X0-40,Y0-40,80.0,180.0,-180/Math.PI*state.theta1,3,Color.cyan.darker());
	    		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    		MaestroG.subscripter("θ", "r","", g, 14, (int)(X0+tlen*Math.cos(bisectR))-5,(int)(Y0+6-tlen*Math.sin(bisectR)));
	    	} else {
	    		MaestroG.drawArcThick(g,X0-40,Y0-40,80.0,180.0,-180/Math.PI*state.theta1,3,Color.cyan.darker());
	    		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    		MaestroG.subscripter("θ", "r","", g, 14, (int)X0-(int)(50*Math.cos(state.theta1+Math.PI/7)),(int)Y0+10-(int)(50*Math.sin(state.theta1+Math.PI/7)));
	    	}
	    }
	    // The transmitted arc, starting at 0 degrees and sweeping theta2, appears only when
	    // theta1_deg is below 90. Its label follows the same 20 degree rule as the others.
	    if ( state.theta1_deg < 90) {
	    	MaestroG.FillArcTransp(g,X0-40,Y0-40,80.0,0.0,180/Math.PI*state.theta2,Color.yellow,.5);
	    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    	if (180/Math.PI*state.theta2 >= 20){
	    		MaestroG.drawArcThick(g,X0-40,Y0-40,80.0,0.0,180/Math.PI*state.theta2,3,Color.yellow);
	    		g.setColor(Color.black);
	    		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    		MaestroG.subscripter("θ", "t","", g, 14, (int)(X0+tlen*Math.cos(bisectT))-10,(int)(Y0+5-tlen*Math.sin(bisectT)));
	    	}
	    	else if (180/Math.PI*state.theta2 < 20){
	    		MaestroG.drawArcThick(g,X0-40,Y0-40,80.0,0.0,180/Math.PI*state.theta2,3,Color.yellow);
	    		g.setColor(Color.black);
	    		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    		MaestroG.subscripter("θ", "t","", g, 14, (int)X0-10+(int)(50*Math.cos(state.theta2+Math.PI/7)),(int)Y0+10-(int)(50*Math.sin(state.theta2+Math.PI/7)));
	    	}
	    }

		// Tip of k_i at W1 along the incident direction. The arrow runs inward from (Ax, Ay) and
		// stops short of the origin.
		double kiTipX = X0+(int)(W1*Math.cos(Math.PI - state.theta1));
		double kiTipY = Y0+(int)(W1*Math.sin(Math.PI - state.theta1));
		// Redraws the axes so they lie over the arc fills but under the vectors drawn next.
		drawAxis(g);
		double arrowlength = 15;
		// incident wave vector k_i
		MaestroG.drawLineThick(g, kiTipX,kiTipY, kiTipX+arrowlength*Math.cos(prightI),kiTipY+arrowlength*Math.sin(prightI),arrowWidth, karrow2);
		MaestroG.drawLineThick(g, kiTipX,kiTipY, kiTipX+arrowlength*Math.cos(pleftI),kiTipY+arrowlength*Math.sin(pleftI),arrowWidth, karrow2);
		// The two strokes above form the head: each is arrowlength = 15 px long and leans 23
		// degrees to one side of the shaft, back toward (Ax, Ay). This gray 1 px line traces the
		// whole ray from the origin to the start point.
		MaestroG.drawLineThick(g,X0,Y0,Ax,Ay,1,Color.gray);
		MaestroG.drawLineThick(g,Ax, Ay, kiTipX,kiTipY,arrowWidth, karrow2);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The label sits at the shaft midpoint, shifted 20 px left and 15 px up.
		MaestroG.subscripterB("k", "i", "", g, 18, (int)(Ax+kiTipX)/2 - 20 , (int)(Ay + kiTipY)/2 - 15);
		// Thin component lines from (Ax, Ay): one horizontal to the tip's x and one vertical, 1 px
		// further left, to the tip's y. Each gets an arrow placed 8 px before its end.
		MaestroG.drawLineThick(g, Ax, Ay, kiTipX, Ay, 1,karrow2);
		MaestroG.drawArrow((int)kiTipX-8, (int)Ay, 7, g);
		MaestroG.drawLineThick(g, Ax-1, Ay, Ax-1, kiTipY, 1,karrow2);
		MaestroG.drawArrow((int)(Ax-1), (int)kiTipY+8, 5, g);
		// The incident power bar is red, 6 px wide and full length. It is shifted 2 px down, while
		// drawScaleRefTrans2 shifts the reflected bars 2 px up, so the two bars start apart at the
		// origin.
		if (IsFocusOn) {
			MaestroG.drawLineThick(g,X0,Y0+2,As,Asv+2,powerWidth,incident);
		}
		// Runs before the incident field arrow and marker below, which are therefore painted over
		// its output where the two meet.
		drawRefTrans2(g,incident,powerWidth);
		// Parallel polarization: E is the arrow in the plane of the page, and H is the circle
		// marker at the start of k_i. dx and dy use truncated offsets like Ax and Ay, while cx and
		// cy keep the exact position for the marker.
		if (state.isPolarizationParallel) {
			double dx = X0+(int)(radius*Math.cos(Math.PI - state.theta1));
			double dy = Y0+(int)(radius*Math.sin(Math.PI - state.theta1));
			double cx = X0+radius*Math.cos(Math.PI - state.theta1);
			double cy = Y0+radius*Math.sin(Math.PI - state.theta1);
			double dx1, dy1;
			if (Field_Out) {
				// E is offset by W2*(sin θ1, cos θ1), subtracted here and added in the other
				// branch. That direction is at right angles to the shaft direction (-cos θ1, sin
				// θ1), since their dot product is zero. With W2 = 72.6 and 30 degrees, the tip
				// lies 36.3 px left of and 62.9 px above the start.
				dx1 = X0+(radius*Math.cos(Math.PI - state.theta1)-W2*Math.sin(state.theta1));
				dy1 = Y0+(radius*Math.sin(Math.PI - state.theta1)-W2*Math.cos(state.theta1));
				MaestroG.drawLineThick(g,dx,dy,dx1,dy1,arrowWidth,colorE);
				// The arrowheads at the tip reuse prightC and pleftC turned by a quarter turn here
				// and three quarters in the other branch, so each head faces the way its shaft was
				// offset. y is subtracted to turn a math angle into screen coordinates.
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(prightC+Math.PI/2),dy1-length*Math.sin(prightC+Math.PI/2),arrowWidth,colorE);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(pleftC+Math.PI/2),dy1-length*Math.sin(pleftC+Math.PI/2),arrowWidth,colorE);
			} else {
				dx1 = X0+(radius*Math.cos(Math.PI - state.theta1)+W2*Math.sin(state.theta1));
				dy1 = Y0+(radius*Math.sin(Math.PI - state.theta1)+W2*Math.cos(state.theta1));
				MaestroG.drawLineThick(g,dx,dy,dx1,dy1,arrowWidth,colorE);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(prightC+3*Math.PI/2),dy1-length*Math.sin(prightC+3*Math.PI/2),arrowWidth,colorE);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(pleftC+3*Math.PI/2),dy1-length*Math.sin(pleftC+3*Math.PI/2),arrowWidth,colorE);
			}
			if (Field_Out) {
				// H points out of the page
				MaestroG.fillCircleThick(g,cx,cy,markerSize,2,Color.white);
				MaestroG.drawCircleThick(g,cx,cy,2.0,4,colorH);
				MaestroG.drawCircleThick(g,cx,cy,markerSize,2,colorH);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(Color.blue);
				// The H label sits 28 px left of and 28 px below the marker. The E label sits 28
				// px from the arrow tip along (-cos θ1, sin θ1), which is what the sin(π/2-θ1) and
				// cos(π/2-θ1) terms reduce to.
				MaestroG.subscripterBsubsup2("H", "//", "i", "", g, 16, (int)(cx-labelOffset), (int)cy+labelOffset);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorE);
				MaestroG.subscripterBsubsup2("E", "//", "i", "", g, 16, (int)(dx1-Math.sin(Math.PI/2-state.theta1)*labelOffset), (int)(dy1+Math.cos(Math.PI/2-state.theta1)*labelOffset));
			} else {
				// H points into the page
				MaestroG.fillCircleThick(g,cx,cy,markerSize,2,Color.white);
				// The cross is two strokes between points markerSize/2 = 4 px from the center on
				// each diagonal, followed by the ring.
				MaestroG.drawLineThick(g,cx-markerSize/2,cy-markerSize/2,cx+markerSize/2,cy+markerSize/2,2,colorH);
				MaestroG.drawLineThick(g,cx+markerSize/2,cy-markerSize/2,cx-markerSize/2,cy+markerSize/2,2,colorH);
				MaestroG.drawCircleThick(g,cx,cy,markerSize,2,colorH);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(Color.blue);
				MaestroG.subscripterBsubsup2("H", "//", "i", "", g, 16, (int)(cx-labelOffset), (int)cy+labelOffset);
				g.setColor(colorE);
				MaestroG.subscripterBsubsup2("E", "//", "i", "", g, 16, (int)(dx1-Math.sin(Math.PI/2-state.theta1)*labelOffset), (int)(dy1+Math.cos(Math.PI/2-state.theta1)*labelOffset));
			}
		}
		else { //perpendicular polarization
			// Perpendicular polarization swaps the roles: E is the circle marker at the start of
			// k_i, and H is the arrow.
			double dx = X0+(int)(radius*Math.cos(Math.PI - state.theta1));
			double dy = Y0+(int)(radius*Math.sin(Math.PI - state.theta1));
			double dx1, dy1;
			if (Field_Out) {
				g.setColor(Color.blue);
				// The H offsets reverse the parallel E ones: Field_Out adds W2*(sin θ1, cos θ1)
				// here, and the other branch subtracts it.
				dx1 = X0+(radius*Math.cos(Math.PI - state.theta1)+W2*Math.sin(state.theta1));
				dy1 = Y0+(radius*Math.sin(Math.PI - state.theta1)+W2*Math.cos(state.theta1));
				MaestroG.drawLineThick(g,dx,dy,dx1,dy1,arrowWidth,colorH);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(prightC+3*Math.PI/2),dy1-length*Math.sin(prightC+3*Math.PI/2),arrowWidth,colorH);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(pleftC+3*Math.PI/2),dy1-length*Math.sin(pleftC+3*Math.PI/2),arrowWidth,colorH);
			} else {
				dx1 = X0+(radius*Math.cos(Math.PI - state.theta1)-W2*Math.sin(state.theta1));
				dy1 = Y0+(radius*Math.sin(Math.PI - state.theta1)-W2*Math.cos(state.theta1));
				MaestroG.drawLineThick(g,dx,dy,dx1,dy1,arrowWidth,colorH);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(prightC+Math.PI/2),dy1-length*Math.sin(prightC+Math.PI/2),arrowWidth,colorH);
				MaestroG.drawLineThick(g,dx1,dy1,dx1+length*Math.cos(pleftC+Math.PI/2),dy1-length*Math.sin(pleftC+Math.PI/2),arrowWidth,colorH);
			}
			if (Field_Out) {
				// E points out of the page
				MaestroG.fillCircleThick(g,dx,dy,markerSize,2,Color.white);
				MaestroG.drawCircleThick(g,dx,dy,2.0,4,colorE);
				MaestroG.drawCircleThick(g,dx,dy,markerSize,2,colorE);
				g.setColor(colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("E", "\u22a5", "i", "", g, 16, (int)(X0+radius*Math.cos(Math.PI - state.theta1))-labelOffset, (int)(Y0+radius*Math.sin(Math.PI - state.theta1))+labelOffset);
				g.setColor(Color.blue);
				MaestroG.subscripterBsubsup("H", "\u22a5", "i", "", g, 16, (int)(dx1-Math.sin(Math.PI/2-state.theta1)*labelOffset), (int)(dy1+Math.cos(Math.PI/2-state.theta1)*labelOffset));
			} else {
				// E points into the page
				MaestroG.fillCircleThick(g,dx,dy,markerSize,2,Color.white);
				MaestroG.drawLineThick(g,dx-markerSize/2,dy-markerSize/2,dx+markerSize/2,dy+markerSize/2,2,colorE);
				MaestroG.drawLineThick(g,dx+markerSize/2,dy-markerSize/2,dx-markerSize/2,dy+markerSize/2,2,colorE);
				MaestroG.drawCircleThick(g,dx,dy,markerSize,2,colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorE);
				MaestroG.subscripterBsubsup("E", "\u22a5", "i", "", g, 16, (int)(X0+radius*Math.cos(Math.PI - state.theta1)-labelOffset), (int)(Y0+radius*Math.sin(Math.PI - state.theta1))+labelOffset);
				g.setColor(Color.blue);
				MaestroG.subscripterBsubsup("H", "\u22a5", "i", "", g, 16, (int)(dx1-Math.sin(Math.PI/2-state.theta1)*labelOffset), (int)(dy1+Math.cos(Math.PI/2-state.theta1)*labelOffset));
			}
		}
	}
    	/**
    	 * Double-buffered paint. The first call creates the off-screen image at the current size,
    	 * together with its Graphics. Every call, the first included, renders the full frame into
    	 * that buffer, which keeps the size it had at the first paint.
    	 */
    	public void paint(Graphics g) {
    	if (im == null) {
   			im = createImage(getSize().width, getSize().height);
   		buf = im.getGraphics();
   		drawCanvas(buf);
   	}
   	else drawCanvas(buf);
   	// Copying the finished image in one call means the screen never shows a half-drawn frame.
   	g.drawImage(im, 0, 0, null);
    }
   		

	/**
	 * Draws the reflected vector k_r and the transmitted vector k_t with their component lines,
	 * the origin marker when the power view is off, a fixed text note, and the circle markers for
	 * the field normal to the page on both sides. It first decides Field_Refl_Out from Field_Out
	 * and the sign of the reflection coefficient, and that flag then picks dot or cross on the
	 * reflected side.
	 */
	private void drawRefTrans2(Graphics g, Color color, int width) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int labelOffset = 28;
		double pleftT = -state.theta2 + Math.PI + 23*Math.PI/180;
		double prightT = -state.theta2 + Math.PI - 23*Math.PI/180;
		// Same radius and radius_powernew formulas as drawWaves2, so the vectors here start and
		// end on the same circles as k_i. lengthM is 13 px past radius_powernew, which makes it 78
		// px for radius 165.
		radius = getSize().height / 2 - BottomMargin-(scale_radius*10/20);
		radius_powernew = 93 * radius / 233;
		double lengthM = radius_powernew + 13;
		g.setColor(incident);
		double length = 15;
		//Colors for directional arrows
		Color karrow2 = Color.black;
		Color colorE = Color.magenta.darker();
		Color colorH = Color.blue;
		double pleftI = -state.theta1 + Math.PI + 23*Math.PI/180;
		double prightI = -state.theta1 + Math.PI - 23*Math.PI/180;
		double W2 = radius*0.4;
		int arrowWidth = 3;
		int markerSize = 8;

		// direction of the reflected field marker depends on the sign of the reflection coefficient
		if (state.isPolarizationParallel) {
			// Parallel: the reflected marker points out exactly when Field_Out matches
			// Re(Reflection_Coef) < 0. Field_Out with Re = -0.3 gives out, and Field_Out with Re =
			// 0 gives in. Perpendicular: out when Field_Out with Re > 0, or not Field_Out with Re
			// < 0, so Re = 0 gives in for both settings.
			if (Field_Out) {
				if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = true; else Field_Refl_Out = false;
			} else if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = false; else Field_Refl_Out = true;
		} else if (Field_Out) {
			if (state.Reflection_Coef.Real() > 0) Field_Refl_Out = true; else Field_Refl_Out = false;
		} else if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = true; else Field_Refl_Out = false;

		double X0 = getSize().width/2, Y0 = getSize().height/2;
		// As, Asv and Ax, Ay subtract the sine term here, mirroring the incident points of
		// drawWaves2 across the horizontal axis; they are the inner and outer ends of k_r. With 30
		// degrees and radius 165, (Ax, Ay) is (X0-142, Y0-82).
		double As = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
		double Asv = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
		double Ax = getSize().width/2+(int)(radius*Math.cos(Math.PI - state.theta1));
		double Ay = getSize().height/2-(int)(radius*Math.sin(Math.PI - state.theta1));
		// The extra length of k_t grows with beta_ratio over the span from lengthM to radius+10.
		// For radius 165 that span is 175 - 78 = 97 px. So beta_ratio 0.5 puts the k_t tip 78 +
		// 48.5 = 126.5 px from the origin, and beta_ratio 1 puts it at 175 px.
		double tShift = state.beta_ratio * (radius + 10 - lengthM);
		// reflected wave vector k_r
		if ((!(state.theta1_deg < state.total_angle + 0.00005) || !(state.theta1_deg > state.total_angle - 0.00005)
				|| !state.isPolarizationParallel) && state.wavelength1 != state.wavelength2) {
			// The head strokes start at the outer point. Subtracting the cosine term and adding
			// the sine term makes each stroke lean back toward the origin, so k_r points away from
			// the boundary.
			MaestroG.drawLineThick(g, Ax, Ay, Ax - length*Math.cos(prightI), Ay + length*Math.sin(prightI), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, Ax, Ay, Ax - length*Math.cos(pleftI), Ay + length*Math.sin(pleftI), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, X0, Y0, Ax, Ay, 1, Color.gray);
			// The shaft runs from the inner end at radius_powernew to the outer end. Its label
			// sits 15 px right of and 15 px above the midpoint. The component lines start at the
			// inner end, with arrows 8 px and 9 px short of the outer coordinates.
			MaestroG.drawLineThick(g, As, Asv, Ax, Ay, arrowWidth, karrow2);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterB("k", "r", "", g, 18, (int)(As + Ax)/2 + 15, (int)(Asv + Ay)/2 - 15);
			MaestroG.drawLineThick(g, As, Asv, Ax, Asv, 1, karrow2);
			MaestroG.drawArrow((int)Ax + 8, (int)Asv, 8, g);
			MaestroG.drawLineThick(g, As, Asv, As, Ay, 1, karrow2);
			MaestroG.drawArrow((int)As, (int)Ay + 9, 5, g);
		}
		// transmitted wave vector k_t
		if (state.theta1_deg < 90) {
			X0 = getSize().width/2;
			Y0 = getSize().height/2;
			// k_t runs along theta2, above and right of the origin, from radius_powernew to the
			// tip at lengthM + tShift. The gray line joins the origin to the inner end.
			double dx2 = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
			double dy2 = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
			double tx = X0 + (lengthM + tShift)*Math.cos(state.theta2);
			double ty = Y0 - (lengthM + tShift)*Math.sin(state.theta2);
			MaestroG.drawLineThick(g, tx, ty, tx + length*Math.cos(prightT), ty + length*Math.sin(prightT), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, tx, ty, tx + length*Math.cos(pleftT), ty + length*Math.sin(pleftT), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, X0, Y0, dx2, dy2, 1, Color.gray);
			MaestroG.drawLineThick(g, dx2, dy2, tx, ty, arrowWidth, karrow2);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// If the label x computed as in the else branch would pass 580, the label is pinned at
			// x 570 and its y is taken from the shaft as labelY = Y0 - (Y0 - ty) / (tx / 600). For
			// Y0 = 250, tx = 650 and ty = 150 this gives 250 - 92.3, truncated to 157.
			if ((int)(dx2 + tx)/2 - 25 > 580) {
				// keep the label inside the canvas
				int labelY = (int)(Y0 - (Y0 - ty)/(tx/600.0));
				MaestroG.subscripterB("k", "t", "", g, 18, 570, labelY - 15);
				System.out.println(labelY);
			} else {
				MaestroG.subscripterB("k", "t", "", g, 18, (int)(dx2 + tx)/2 - 25, (int)(dy2 + ty)/2 - 15);
			}
			// Component lines from the inner end, with arrows 9 px before the tip's x and 10 px
			// below the tip's y.
			MaestroG.drawLineThick(g, dx2, dy2, tx, dy2, 1, karrow2);
			MaestroG.drawArrow((int)tx - 9, (int)dy2, 7, g);
			MaestroG.drawLineThick(g, dx2, dy2, dx2, ty, 1, karrow2);
			MaestroG.drawArrow((int)dx2, (int)ty + 10, 5, g);
		}
		// The origin marker is drawn here, over the vectors, when the power view is off;
		// drawCanvas draws it once more at the end of the frame.
		if (!IsFocusOn) drawY(g);
		g.setColor(Color.black);
		// Fixed three-line note at x 330 and y 410 to 450, drawn on every frame whatever the
		// state.
		MaestroG.subscripter("Reflection  and  transmission coefficients","", "", g, 12, 330,410);
		MaestroG.subscripter("are complex.   To review the fields, select:","", "", g, 12, 330,430);
		g.setColor(Color.blue.darker());
		MaestroG.subscripter("     Output \u21aa Field Phasors at (0,0,0)","", "", g, 12, 330, 450);
		// Parallel: each side gets a circle marker for H. The transmitted marker sits at
		// radius_powernew along theta2 and is drawn only when theta1_deg is below 90.
		if (state.isPolarizationParallel) {
			if (state.theta1_deg < 90) {
				// The transmitted H follows Field_Out directly. It is a dot with its label 14 px
				// right and 28 px below, or a cross with its label 28 px left and 14 px above.
				if (Field_Out) {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv - W2*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv - W2*(state.Transmission_Coef.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,2.0,4,colorH);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H", "//", "t", "", g, 16, (int)dx2rv+labelOffset/2, (int)dy2rv+labelOffset);
				} else {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv + W2*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv + W2*(state.Transmission_Coef.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,dx2rv-markerSize/2,dy2rv-markerSize/2,dx2rv+markerSize/2,dy2rv+markerSize/2,2,colorH);
					MaestroG.drawLineThick(g,dx2rv+markerSize/2,dy2rv-markerSize/2,dx2rv-markerSize/2,dy2rv+markerSize/2,2,colorH);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H", "//", "t", "", g, 16, (int)dx2rv-labelOffset, (int)dy2rv-labelOffset/2);
				}
			}
			// The reflected H marker uses the same Brewster and wavelength test as k_r, without
			// the polarization term, since this branch is already parallel.
			if ((!(state.theta1_deg < state.total_angle + 0.00005) || !(state.theta1_deg > state.total_angle - 0.00005))
					&& state.wavelength1 != state.wavelength2) {
				if (Field_Refl_Out) {
					double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
					double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
					if (Math.abs(state.Reflection_Coef.Real()) > 1) {
						double lengthRe = 15;
					} else {
						double lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real()) * Math.PI / 2), 0.5);
					}
					if (state.Reflection_Coef.Real() >= 0) {
						double tipX = Fx - W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx + W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
					}
					if (Math.abs(state.Reflection_Coef.Imaginary()) > 1) {
						double lengthIm = 15;
					} else {
						double lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary()) * Math.PI / 2), 0.5);
					}
					if (Field_Out) {
						double tipX = Fx + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
					}
					// The reflected H dot is labelled 14 px right of and 14 px above its center.
					// The cross case below puts its label 28 px left and 28 px below.
					MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
					MaestroG.drawCircleThick(g,Fx,Fy,2.0,4,colorH);
					MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx+labelOffset/2, (int)Fy-labelOffset/2);
				} else {
					double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
					double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
					if (Math.abs(state.Reflection_Coef.Real()) > 1) {
						double lengthRe = 15;
					} else {
						double lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real()) * Math.PI / 2), 0.5);
					}
					if (state.Reflection_Coef.Real() < 0) {
						double tipX = Fx - W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx + W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
					}
					if (Math.abs(state.Reflection_Coef.Imaginary()) > 1) {
						double lengthIm = 15;
					} else {
						double lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary()) * Math.PI / 2), 0.5);
					}
					if (Field_Out) {
						double tipX = Fx + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
					}
					MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,Fx-markerSize/2,Fy-markerSize/2,Fx+markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawLineThick(g,Fx+markerSize/2,Fy-markerSize/2,Fx-markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx-labelOffset, (int)Fy+labelOffset);
				}
			}
		} else {  //PERPENDICULAR polarization
			// Perpendicular: the transmitted E marker is a dot when Field_Out and a cross
			// otherwise. Its label positions are those of the parallel H case, swapped between the
			// two branches.
			if (state.theta1_deg < 90) {
				if (Field_Out) {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv + W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv + W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,2.0,4,colorE);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorE);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup("E", "\u22a5", "t", "", g, 16, (int)dx2rv-labelOffset, (int)dy2rv-labelOffset/2);
				} else {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv - W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv - W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,dx2rv-markerSize/2,dy2rv-markerSize/2,dx2rv+markerSize/2,dy2rv+markerSize/2,2,colorE);
					MaestroG.drawLineThick(g,dx2rv+markerSize/2,dy2rv-markerSize/2,dx2rv-markerSize/2,dy2rv+markerSize/2,2,colorE);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorE);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup("E", "\u22a5", "t", "", g, 16, (int)dx2rv+labelOffset/2, (int)dy2rv+labelOffset);
				}
			}
			// The reflected E marker here has no Brewster or wavelength test, so it appears at
			// every angle; Field_Refl_Out picks dot or cross.
			if (Field_Refl_Out) {
				double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
				double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
				if (Math.abs(state.Reflection_CoefH.Real()) > 1) {
					double lengthRe = 15;
				} else {
					double lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real()) * Math.PI / 2), 0.5);
				}
				if (state.Reflection_CoefH.Real() >= 0) {
					double tipX = Fx + W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
				} else {
					double tipX = Fx - W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
					double tipY = Fy + W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
				}
				if (Math.abs(state.Reflection_CoefH.Imaginary()) > 1) {
					double lengthIm = 15;
				} else {
					double lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary()) * Math.PI / 2), 0.5);
				}
				if (Field_Out) {
					double tipX = Fx - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
					double tipY = Fy + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
				} else {
					double tipX = Fx + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
				}
				// The reflected E dot is labelled 28 px left of and 28 px below its center. The
				// cross case puts the label 14 px right and 14 px above.
				MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
				MaestroG.drawCircleThick(g,Fx,Fy,2.0,4,colorE);
				MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorE);
				g.setColor(colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("E", "\u22a5", "r", "", g, 16, (int)Fx-labelOffset, (int)Fy+labelOffset);
			} else {
				double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
				double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
				if (state.Reflection_CoefH.Imaginary() == 0) {
					double tipX = Fx - W2*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI - state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI - state.theta1);
				} else {
					if (Math.abs(state.Reflection_CoefH.Real()) > 1) {
						double lengthRe = 15;
					} else {
						double lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real()) * Math.PI / 2), 0.5);
					}
					if (state.Reflection_CoefH.Real() < 0) {
						double tipX = Fx + W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx - W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
					}
					if (Math.abs(state.Reflection_CoefH.Imaginary()) > 1) {
						double lengthIm = 15;
					} else {
						double lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary()) * Math.PI / 2), 0.5);
					}
					if (Field_Out) {
						double tipX = Fx - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
					} else {
						double tipX = Fx + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
					}
				}
				MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
				MaestroG.drawLineThick(g,Fx-markerSize/2,Fy-markerSize/2,Fx+markerSize/2,Fy+markerSize/2,2,colorE);
				MaestroG.drawLineThick(g,Fx+markerSize/2,Fy-markerSize/2,Fx-markerSize/2,Fy+markerSize/2,2,colorE);
				MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorE);
				MaestroG.subscripterBsubsup("E", "\u22a5", "r", "", g, 16, (int)Fx+labelOffset/2, (int)Fy-labelOffset/2);
			}
		}
	}

	/**
	 * Draws what drawRefTrans2 draws, with the same k_r, k_t, origin marker and Field_Refl_Out
	 * rule, except for the fixed text note and the k_t label pinning. It adds the in-page field
	 * arrows on both sides, scaled by the coefficient magnitudes. When a reflection coefficient
	 * has an imaginary part, it draws separate strokes for the real and imaginary parts, with a
	 * legend at the top left.
	 */
	private void drawRefTrans3(Graphics g, Color color, int width) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int labelOffset = 28;
		double pleftT = -state.theta2 + Math.PI + 23*Math.PI/180;
		double prightT = -state.theta2 + Math.PI - 23*Math.PI/180;
		radius = getSize().height / 2 - BottomMargin-(scale_radius*10/20);
		radius_powernew = 93 * radius / 233;
		double lengthM = radius_powernew + 13;
		g.setColor(incident);
		double length = 15;
		// The arrow-head length is 15*sqrt(sin(|Gamma|*pi/2)). Gamma = 0.5 gives sin(pi/4) =
		// 0.707, whose square root is 0.841, so the head is about 12.6 px. Gamma = 0 gives 0 and
		// Gamma = 1 gives 15.
		double lengthB = 15 * Math.pow(Math.sin(state.Reflection_Coef.Magnitude() * Math.PI / 2), 0.5);
		// Arrow-head length for the transmitted field is 15*sqrt(sin(|T|π/2)), capped at 15 when
		// |T| is above 1. Past |T| = 2 the sine turns negative, and Math.pow with exponent 0.5
		// would return NaN. For |T| = 1.2 the cap gives 15 in place of about 14.6.
		double lengthT;
		if (state.Transmission_Coef.Magnitude() > 1) {
			lengthT = 15;
		} else {
			lengthT = 15 * Math.pow(Math.sin(state.Transmission_Coef.Magnitude() * Math.PI / 2), 0.5);
		}
		Color karrow2 = Color.black;
		Color colorE = Color.magenta.darker();
		Color colorH = Color.blue;
		double pleftI = -state.theta1 + Math.PI + 23*Math.PI/180;
		double prightI = -state.theta1 + Math.PI - 23*Math.PI/180;
		// Head angles for the transmitted field arrow: a quarter turn from the theta2 direction,
		// with the same 23 degree spread.
		double transLeft = state.theta2 + Math.PI/2 + 23*Math.PI/180;
		double transRight = state.theta2 + Math.PI/2 - 23*Math.PI/180;
		double W2 = radius*0.4;
		int arrowWidth = 3;
		int dashWidth = 2;
		int markerSize = 8;

		// direction of the reflected field marker depends on the sign of the reflection coefficient
		if (state.isPolarizationParallel) {
			if (Field_Out) {
				if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = true; else Field_Refl_Out = false;
			} else if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = false; else Field_Refl_Out = true;
		} else if (Field_Out) {
			if (state.Reflection_Coef.Real() > 0) Field_Refl_Out = true; else Field_Refl_Out = false;
		} else if (state.Reflection_Coef.Real() < 0) Field_Refl_Out = true; else Field_Refl_Out = false;

		double X0 = getSize().width/2, Y0 = getSize().height/2;
		double As = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
		double Asv = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
		double Ax = getSize().width/2+(int)(radius*Math.cos(Math.PI - state.theta1));
		double Ay = getSize().height/2-(int)(radius*Math.sin(Math.PI - state.theta1));
		double tShift = state.beta_ratio * (radius + 10 - lengthM);
		// The k_r rule and geometry match drawRefTrans2.
		if ((!(state.theta1_deg < state.total_angle + 0.00005) || !(state.theta1_deg > state.total_angle - 0.00005)
				|| !state.isPolarizationParallel) && state.wavelength1 != state.wavelength2) {
			MaestroG.drawLineThick(g, Ax, Ay, Ax - length*Math.cos(prightI), Ay + length*Math.sin(prightI), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, Ax, Ay, Ax - length*Math.cos(pleftI), Ay + length*Math.sin(pleftI), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, X0, Y0, Ax, Ay, 1, Color.gray);
			MaestroG.drawLineThick(g, As, Asv, Ax, Ay, arrowWidth, karrow2);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterB("k", "r", "", g, 18, (int)(As + Ax)/2 + 15, (int)(Asv + Ay)/2 - 15);
			MaestroG.drawLineThick(g, As, Asv, Ax, Asv, 1, karrow2);
			MaestroG.drawArrow((int)Ax + 8, (int)Asv, 8, g);
			MaestroG.drawLineThick(g, As, Asv, As, Ay, 1, karrow2);
			MaestroG.drawArrow((int)As, (int)Ay + 9, 5, g);
		}
		if (state.theta1_deg < 90) {
			X0 = getSize().width/2;
			Y0 = getSize().height/2;
			double dx2 = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
			double dy2 = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
			double tx = X0 + (lengthM + tShift)*Math.cos(state.theta2);
			double ty = Y0 - (lengthM + tShift)*Math.sin(state.theta2);
			MaestroG.drawLineThick(g, tx, ty, tx + length*Math.cos(prightT), ty + length*Math.sin(prightT), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, tx, ty, tx + length*Math.cos(pleftT), ty + length*Math.sin(pleftT), arrowWidth, karrow2);
			MaestroG.drawLineThick(g, X0, Y0, dx2, dy2, 1, Color.gray);
			MaestroG.drawLineThick(g, dx2, dy2, tx, ty, arrowWidth, karrow2);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterB("k", "t", "", g, 18, (int)(dx2 + tx)/2 - 25, (int)(dy2 + ty)/2 - 15);
			MaestroG.drawLineThick(g, dx2, dy2, tx, dy2, 1, karrow2);
			MaestroG.drawArrow((int)tx - 9, (int)dy2, 7, g);
			MaestroG.drawLineThick(g, dx2, dy2, dx2, ty, 1, karrow2);
			MaestroG.drawArrow((int)dx2, (int)ty + 10, 5, g);
		}
		if (!IsFocusOn) drawY(g);
		if (state.isPolarizationParallel) {
			if (state.theta1_deg < 90) {
				if (Field_Out) {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					// The transmitted E arrow has length W2*(|T| + extra) at right angles to k_t,
					// along (sin θ2, cos θ2); it is subtracted when Field_Out and added otherwise.
					// For |T| = 0.8, W2 = 66 and theta2 = 20 degrees, 59.4 px times (0.342, 0.940)
					// gives about 20.3 px across and 55.8 px vertically.
					double ex = dx2rv - W2*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv - W2*(state.Transmission_Coef.Magnitude()+extra)*Math.cos(state.theta2);
					// The shaft is drawn first, then the lengthT heads at its far end, then the H
					// marker on top at the start. The E label is placed 28 px from the tip.
					MaestroG.drawLineThick(g, dx2rv, dy2rv, ex, ey, arrowWidth, colorE);
					MaestroG.drawLineThick(g, ex, ey, ex - lengthT*Math.cos(transRight), ey + lengthT*Math.sin(transRight), arrowWidth, colorE);
					MaestroG.drawLineThick(g, ex, ey, ex - lengthT*Math.cos(transLeft), ey + lengthT*Math.sin(transLeft), arrowWidth, colorE);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,2.0,4,colorH);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H", "//", "t", "", g, 16, (int)dx2rv+labelOffset/2, (int)dy2rv+labelOffset);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup2("E", "//", "t", "", g, 16, (int)(ex-Math.sin(Math.PI/2-state.theta2)*labelOffset), (int)(ey+Math.cos(Math.PI/2-state.theta2)*labelOffset));
				} else {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv + W2*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv + W2*(state.Transmission_Coef.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.drawLineThick(g, dx2rv, dy2rv, ex, ey, arrowWidth, colorE);
					MaestroG.drawLineThick(g, ex, ey, ex + lengthT*Math.cos(transRight), ey - lengthT*Math.sin(transRight), arrowWidth, colorE);
					MaestroG.drawLineThick(g, ex, ey, ex + lengthT*Math.cos(transLeft), ey - lengthT*Math.sin(transLeft), arrowWidth, colorE);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,dx2rv-markerSize/2,dy2rv-markerSize/2,dx2rv+markerSize/2,dy2rv+markerSize/2,2,colorH);
					MaestroG.drawLineThick(g,dx2rv+markerSize/2,dy2rv-markerSize/2,dx2rv-markerSize/2,dy2rv+markerSize/2,2,colorH);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H", "//", "t", "", g, 16, (int)dx2rv-labelOffset, (int)dy2rv-labelOffset/2);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup2("E", "//", "t", "", g, 16, (int)(ex+Math.sin(Math.PI/2-state.theta2)*labelOffset/2.0), (int)(ey+Math.cos(Math.PI/2-state.theta2)*labelOffset));
				}
			}
			// The reflected fields follow the Brewster and wavelength test used for k_r.
			if ((!(state.theta1_deg < state.total_angle + 0.00005) || !(state.theta1_deg > state.total_angle - 0.00005))
					&& state.wavelength1 != state.wavelength2) {
				if (Field_Refl_Out) {
					// A purely real coefficient gets one solid E arrow of length W2*(|Γ| + extra),
					// where Γ is Reflection_Coef, with lengthB heads. Any nonzero imaginary part
					// switches to separate real and imaginary strokes.
					if (state.Reflection_Coef.Imaginary() == 0) {
						double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
						double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
						double tipX = Fx - W2*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThick(g, Fx, Fy, tipX, tipY, arrowWidth, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthB*Math.cos(prightI+3*Math.PI/2), tipY - lengthB*Math.sin(prightI+3*Math.PI/2), arrowWidth, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthB*Math.cos(pleftI+3*Math.PI/2), tipY - lengthB*Math.sin(pleftI+3*Math.PI/2), arrowWidth, colorE);
						MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
						MaestroG.drawCircleThick(g,Fx,Fy,2.0,4,colorH);
						MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						g.setColor(Color.blue);
						MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx+labelOffset/2, (int)Fy-labelOffset/2);
						g.setColor(colorE);
						MaestroG.subscripterBsubsup2("E", "//", "r", "", g, 16, (int)(tipX-Math.sin(state.theta1)*labelOffset), (int)(tipY+Math.cos(state.theta1)*labelOffset));
					} else {
						// legend for the real and imaginary parts
						MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0, dashWidth, 3, 3, Color.magenta.darker());
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						MaestroG.subscripterBsubsup2("Re(E", "//", "r", ")", g, 14, 65, 75);
						MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0, dashWidth, 3, 3, Color.red);
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						MaestroG.subscripterBsubsup2("Im(E", "//", "r", ")", g, 14, 65, 100);
						double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
						double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
						// The real-part head length applies the capped 15*sqrt(sin(|x|π/2)) rule
						// to |Re Γ|; lengthIm below applies it to |Im Γ|.
						double lengthRe;
						if (Math.abs(state.Reflection_Coef.Real()) > 1) {
							lengthRe = 15;
						} else {
							lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real()) * Math.PI / 2), 0.5);
						}
						// The real-part stroke has length W2*(Re Γ + extra) along (sin θ1, cos
						// θ1), and the sign of Re Γ picks the branch and so the sign of the
						// offset. For Re Γ = 0.5, theta1 = 30 degrees and W2 = 66, the offset is
						// 39.6 px times (0.5, 0.866), about 19.8 px left and 34.3 px down.
						if (state.Reflection_Coef.Real() >= 0) {
							double tipX = Fx - W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
							double tipY = Fy + W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
							MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorE);
							MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(prightI+3*Math.PI/2), tipY - lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorE);
							MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY - lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorE);
						} else {
							double tipX = Fx + W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
							double tipY = Fy - W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
							MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorE);
							MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(prightI+3*Math.PI/2), tipY - lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorE);
							MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY - lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorE);
						}
						double lengthIm;
						if (Math.abs(state.Reflection_Coef.Imaginary()) > 1) {
							lengthIm = 15;
						} else {
							lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary()) * Math.PI / 2), 0.5);
						}
						// The side of the imaginary-part stroke is chosen by Field_Out rather than
						// by the sign of Im Γ, and its head turns by π/2 or 3π/2 to match.
						if (Field_Out) {
							double tipX = Fx + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
							double tipY = Fy - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
							MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.red);
							MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+Math.PI/2), tipY + lengthIm*Math.sin(prightI+Math.PI/2), dashWidth, Color.red);
							MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+Math.PI/2), tipY + lengthIm*Math.sin(pleftI+Math.PI/2), dashWidth, Color.red);
						} else {
							double tipX = Fx - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
							double tipY = Fy + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
							MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.red);
							MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+3*Math.PI/2), tipY + lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.red);
							MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY + lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.red);
						}
						MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
						MaestroG.drawCircleThick(g,Fx,Fy,2.0,4,colorH);
						MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						g.setColor(Color.blue);
						MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx+labelOffset/2, (int)Fy-labelOffset/2);
					}
				} else if (state.Reflection_Coef.Imaginary() == 0) {
					double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
					double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
					double tipX = Fx + W2*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
					double tipY = Fy - W2*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
					MaestroG.drawLineThick(g, Fx, Fy, tipX, tipY, arrowWidth, colorE);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthB*Math.cos(prightI+3*Math.PI/2), tipY + lengthB*Math.sin(prightI+3*Math.PI/2), arrowWidth, colorE);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthB*Math.cos(pleftI+3*Math.PI/2), tipY + lengthB*Math.sin(pleftI+3*Math.PI/2), arrowWidth, colorE);
					MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,Fx-markerSize/2,Fy-markerSize/2,Fx+markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawLineThick(g,Fx+markerSize/2,Fy-markerSize/2,Fx-markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx-labelOffset, (int)Fy+labelOffset);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup2("E", "//", "r", "", g, 16, (int)(tipX+Math.sin(state.theta1)*labelOffset/2.0), (int)(tipY-Math.cos(state.theta1)*labelOffset/2.0));
				} else {
					// legend for the real and imaginary parts
					MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0, dashWidth, 3, 3, Color.magenta.darker());
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					MaestroG.subscripterBsubsup2("Re(E", "//", "r", ")", g, 14, 65, 75);
					MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0, dashWidth, 3, 3, Color.red);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					MaestroG.subscripterBsubsup2("Im(E", "//", "r", ")", g, 14, 65, 100);
					double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
					double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
					double lengthRe;
					if (Math.abs(state.Reflection_Coef.Real()) > 1) {
						lengthRe = 15;
					} else {
						lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real()) * Math.PI / 2), 0.5);
					}
					// The real-part side is flipped relative to the out-of-page branch: a negative
					// Re Γ subtracts the offset, and a non-negative one adds it.
					if (state.Reflection_Coef.Real() < 0) {
						double tipX = Fx - W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(prightI+3*Math.PI/2), tipY + lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY + lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorE);
					} else {
						double tipX = Fx + W2*(state.Reflection_Coef.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Real()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(prightI+3*Math.PI/2), tipY + lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorE);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY + lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorE);
					}
					double lengthIm;
					if (Math.abs(state.Reflection_Coef.Imaginary()) > 1) {
						lengthIm = 15;
					} else {
						lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary()) * Math.PI / 2), 0.5);
					}
					if (Field_Out) {
						double tipX = Fx + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.red);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+Math.PI/2), tipY + lengthIm*Math.sin(prightI+Math.PI/2), dashWidth, Color.red);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+Math.PI/2), tipY + lengthIm*Math.sin(pleftI+Math.PI/2), dashWidth, Color.red);
					} else {
						double tipX = Fx - W2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.red);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+3*Math.PI/2), tipY + lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.red);
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY + lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.red);
					}
					MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,Fx-markerSize/2,Fy-markerSize/2,Fx+markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawLineThick(g,Fx+markerSize/2,Fy-markerSize/2,Fx-markerSize/2,Fy+markerSize/2,2,colorH);
					MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscripterBsubsup2("H", "//", "r", "", g, 16, (int)Fx-labelOffset, (int)Fy+labelOffset);
				}
			}
		} else {  //PERPENDICULAR polarization
			// Perpendicular: H is the in-page arrow on the transmitted side, scaled by the
			// magnitude of Transmission_CoefH. It is added along (sin θ2, cos θ2) when Field_Out
			// and subtracted otherwise, the reverse of the parallel E arrow.
			if (state.theta1_deg < 90) {
				if (Field_Out) {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv + W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv + W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.drawLineThick(g, dx2rv, dy2rv, ex, ey, arrowWidth, colorH);
					MaestroG.drawLineThick(g, ex, ey, ex + lengthT*Math.cos(transRight), ey - lengthT*Math.sin(transRight), arrowWidth, colorH);
					MaestroG.drawLineThick(g, ex, ey, ex + lengthT*Math.cos(transLeft), ey - lengthT*Math.sin(transLeft), arrowWidth, colorH);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,2.0,4,colorE);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorE);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup("E", "\u22a5", "t", "", g, 16, (int)dx2rv-labelOffset, (int)dy2rv-labelOffset/2);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup("H", "\u22a5", "t", "", g, 16, (int)(ex+Math.sin(Math.PI/2-state.theta2)*labelOffset/2.0), (int)(ey+Math.cos(Math.PI/2-state.theta2)*labelOffset));
				} else {
					double dx2rv = getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
					double dy2rv = getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
					double dx2lv = getSize().width/2+(int)((radius+10)*Math.cos(state.theta2));
					double dy2lv = getSize().height/2-(int)((radius+10)*Math.sin(state.theta2))-1;
					double ex = dx2rv - W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2);
					double ey = dy2rv - W2*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2);
					MaestroG.drawLineThick(g, dx2rv, dy2rv, ex, ey, arrowWidth, colorH);
					MaestroG.drawLineThick(g, ex, ey, ex - lengthT*Math.cos(transRight), ey + lengthT*Math.sin(transRight), arrowWidth, colorH);
					MaestroG.drawLineThick(g, ex, ey, ex - lengthT*Math.cos(transLeft), ey + lengthT*Math.sin(transLeft), arrowWidth, colorH);
					MaestroG.fillCircleThick(g,dx2rv,dy2rv,markerSize,2,Color.white);
					MaestroG.drawLineThick(g,dx2rv-markerSize/2,dy2rv-markerSize/2,dx2rv+markerSize/2,dy2rv+markerSize/2,2,colorE);
					MaestroG.drawLineThick(g,dx2rv+markerSize/2,dy2rv-markerSize/2,dx2rv-markerSize/2,dy2rv+markerSize/2,2,colorE);
					MaestroG.drawCircleThick(g,dx2rv,dy2rv,markerSize,2,colorE);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscripterBsubsup("E", "\u22a5", "t", "", g, 16, (int)dx2rv+labelOffset/2, (int)dy2rv+labelOffset);
					g.setColor(colorH);
					MaestroG.subscripterBsubsup("H", "\u22a5", "t", "", g, 16, (int)(ex-Math.sin(Math.PI/2-state.theta2)*labelOffset), (int)(ey+Math.cos(Math.PI/2-state.theta2)*labelOffset));
				}
			}
			// With Field_Refl_Out on the perpendicular side, the legend and separate real and
			// imaginary H strokes scaled by Reflection_CoefH are always drawn, and the E dot
			// marker then goes on top.
			if (Field_Refl_Out) {
				// legend for the real and imaginary parts
				MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0, dashWidth, 3, 3, Color.blue);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Re(H", "\u22a5", "r", ")", g, 14, 65, 75);
				MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0, dashWidth, 3, 3, Color.green.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Im(H", "\u22a5", "r", ")", g, 14, 65, 100);
				double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
				double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
				double lengthRe;
				if (Math.abs(state.Reflection_CoefH.Real()) > 1) {
					lengthRe = 15;
				} else {
					lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real()) * Math.PI / 2), 0.5);
				}
				if (state.Reflection_CoefH.Real() >= 0) {
					double tipX = Fx + W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
					MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(prightI+3*Math.PI/2), tipY + lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY + lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorH);
				} else {
					double tipX = Fx - W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
					double tipY = Fy + W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
					MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(prightI+3*Math.PI/2), tipY + lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY + lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorH);
				}
				double lengthIm;
				if (Math.abs(state.Reflection_CoefH.Imaginary()) > 1) {
					lengthIm = 15;
				} else {
					lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary()) * Math.PI / 2), 0.5);
				}
				// The imaginary part is drawn in dark green, and Field_Out picks its side.
				if (Field_Out) {
					double tipX = Fx - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
					double tipY = Fy + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
					MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.GREEN.darker());
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+3*Math.PI/2), tipY + lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.green.darker());
					MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY + lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.green.darker());
				} else {
					double tipX = Fx + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
					MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.green.darker());
					MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthIm*Math.cos(prightI+3*Math.PI/2), tipY - lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.green.darker());
					MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY - lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.green.darker());
				}
				MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
				MaestroG.drawCircleThick(g,Fx,Fy,2.0,4,colorE);
				MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorE);
				g.setColor(colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("E", "\u22a5", "r", "", g, 16, (int)Fx-labelOffset, (int)Fy+labelOffset);
			} else {
				// legend for the real and imaginary parts
				MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0, dashWidth, 3, 3, Color.blue);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Re(H", "\u22a5", "r", ")", g, 14, 65, 75);
				MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0, dashWidth, 3, 3, Color.green.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Im(H", "\u22a5", "r", ")", g, 14, 65, 100);
				double Fx = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI - state.theta1));
				double Fy = getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI - state.theta1));
				// A purely real Reflection_CoefH draws one solid H arrow offset by W2*(|Γ| +
				// extra) along (sin(π-θ1), cos(π-θ1)), with lengthB heads taken from
				// Reflection_Coef. The legend above is drawn in this case too.
				if (state.Reflection_CoefH.Imaginary() == 0) {
					double tipX = Fx - W2*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI - state.theta1);
					double tipY = Fy - W2*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI - state.theta1);
					MaestroG.drawLineThick(g, Fx, Fy, tipX, tipY, arrowWidth, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthB*Math.cos(prightI+3*Math.PI/2), tipY - lengthB*Math.sin(prightI+3*Math.PI/2), arrowWidth, colorH);
					MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthB*Math.cos(pleftI+3*Math.PI/2), tipY - lengthB*Math.sin(pleftI+3*Math.PI/2), arrowWidth, colorH);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscripterBsubsup("H", "\u22a5", "r", "", g, 16, (int)(tipX-Math.sin(state.theta1)*labelOffset), (int)(tipY+Math.cos(state.theta1)*labelOffset));
				} else {
					double lengthRe;
					if (Math.abs(state.Reflection_CoefH.Real()) > 1) {
						lengthRe = 15;
					} else {
						lengthRe = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real()) * Math.PI / 2), 0.5);
					}
					if (state.Reflection_CoefH.Real() < 0) {
						double tipX = Fx + W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorH);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(prightI+3*Math.PI/2), tipY - lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorH);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY - lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorH);
					} else {
						double tipX = Fx - W2*(state.Reflection_CoefH.Real()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_CoefH.Real()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, colorH);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(prightI+3*Math.PI/2), tipY - lengthRe*Math.sin(prightI+3*Math.PI/2), dashWidth, colorH);
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthRe*Math.cos(pleftI+3*Math.PI/2), tipY - lengthRe*Math.sin(pleftI+3*Math.PI/2), dashWidth, colorH);
					}
					double lengthIm;
					if (Math.abs(state.Reflection_CoefH.Imaginary()) > 1) {
						lengthIm = 15;
					} else {
						lengthIm = 15 * Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary()) * Math.PI / 2), 0.5);
					}
					if (Field_Out) {
						double tipX = Fx - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.green.darker());
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(prightI+3*Math.PI/2), tipY + lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.green.darker());
						MaestroG.drawLineThick(g, tipX, tipY, tipX - lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY + lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.green.darker());
					} else {
						double tipX = Fx + W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.sin(state.theta1);
						double tipY = Fy - W2*(state.Reflection_CoefH.Imaginary()+extra)*Math.cos(state.theta1);
						MaestroG.drawLineThickB(g, Fx, Fy, tipX, tipY, dashWidth, 3, 3, Color.green.darker());
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthIm*Math.cos(prightI+3*Math.PI/2), tipY - lengthIm*Math.sin(prightI+3*Math.PI/2), dashWidth, Color.green.darker());
						MaestroG.drawLineThick(g, tipX, tipY, tipX + lengthIm*Math.cos(pleftI+3*Math.PI/2), tipY - lengthIm*Math.sin(pleftI+3*Math.PI/2), dashWidth, Color.green.darker());
					}
				}
				// The E cross goes after every H stroke so it stays visible at the shared start
				// point. Its label sits 14 px right of and 14 px above the center.
				MaestroG.fillCircleThick(g,Fx,Fy,markerSize,2,Color.white);
				MaestroG.drawLineThick(g,Fx-markerSize/2,Fy-markerSize/2,Fx+markerSize/2,Fy+markerSize/2,2,colorE);
				MaestroG.drawLineThick(g,Fx+markerSize/2,Fy-markerSize/2,Fx-markerSize/2,Fy+markerSize/2,2,colorE);
				MaestroG.drawCircleThick(g,Fx,Fy,markerSize,2,colorE);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorE);
				MaestroG.subscripterBsubsup("E", "\u22a5", "r", "", g, 16, (int)Fx+labelOffset/2, (int)Fy-labelOffset/2);
			}
		}
	}
		
		//////// SCALE REFLECTED & TRANSMITTED FIELD VISUALIZATION	
		  private void drawScaleRefTrans(Graphics g, Color color, int width){
		  ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Power bars scaled by radius_power as left by drawLabels. The first bar, shifted 2 px
			// right and 1 px up, has length radius_power*|Γ|² along (sin θ1, -cos θ1). For |Γ| =
			// 0.5 and radius_power 99 that is 24.75 px before the sine and cosine factors and
			// truncation.
			MaestroG.drawLineThick(g, ( getSize().width / 2) + 2,( getSize().height / 2) - 1,
	      getSize().width / 2 + (int)(radius_power * Math.sin(state.theta1) * 
	      state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude()) + 2,
	      getSize().height / 2 - (int)(radius_power * Math.cos(state.theta1) *
	      state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude()) - 1, width, color);
		  // The second bar, radius_power*(1 - |Γ|²) along (sin θ2, cos θ2), is 74.25 px in the
		  // same example. It is drawn only when Im Γ is exactly 0 or conductivity2 is nonzero.
		  if (state.Reflection_Coef.Imaginary() == 0.0 || state.conductivity2 != 0.0)
		  	MaestroG.drawLineThick(g, getSize().width / 2, getSize().height / 2 - 1,
	      getSize().width / 2 + (int)(radius_power * Math.sin(state.theta2)*
	      (1 - state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude())),
	      getSize().height / 2 + (int)(radius_power * Math.cos(state.theta2)*
	      (1 - state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude())) - 1, width, color);
		 } 


	/**
	 * Power-flow overlay for the focused view. It draws full-length green reference bars along the
	 * reflected and transmitted directions, each overdrawn from the origin by a bar in color
	 * scaled by that side's share of power: |Γ|² reflected and 1 - |Γ|² transmitted. It reads
	 * radius_powernew as left by drawWaves2 in the same frame.
	 */
	private void drawScaleRefTrans2(Graphics g, Color color, int width){
	  ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	  double X0=getSize().width/2;
	  double Y0=getSize().height/2;
	  // Transmitted share. For |Γ| = 0.6, |Γ|² = 0.36, so with radius_powernew 65 the colored bar
	  // is 0.64*65 = 41.6 px long against the 65 px green one, before the cosine and sine factors
	  // and truncation.
	  double dx1=getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2)*(1 - state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude()));
	  double dy1=getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2)*(1 - state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude()));
	  double dx2=getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
	  double dy2=getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));
		// Green is drawn first so the shorter colored bar covers its inner part. The transmitted
		// green bar is skipped when theta1_deg is 90 or more, but the colored bar is drawn either
		// way.
		if  ( state.theta1_deg < 90 ) MaestroG.drawLineThick(g,X0,Y0,dx2,dy2,width,Color.green);
	  MaestroG.drawLineThick(g,X0,Y0,dx1,dy1,width,color);
	  double Ax = getSize().width / 2;
	  double Ay = getSize().height / 2;
	  // Reflected share: 0.36*65 = 23.4 px in the same example, toward the upper left like k_r.
	  double Fx1 = getSize().width / 2 + (int)
	  (radius_powernew * Math.cos(Math.PI-(state.theta1)) * 
	  state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude());
	  double Fy1 = getSize().height / 2 - (int)
	  (radius_powernew * Math.sin(Math.PI-(state.theta1)) * 
	  state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude());
		// Both reflected bars sit 2 px above the origin line, opposite to the 2 px downward shift
		// of the incident bar in drawWaves2.
		MaestroG.drawLineThick(g,Ax,Ay-2, getSize().width / 2 + (int)
		(radius_powernew * Math.cos(Math.PI-(state.theta1))),
		getSize().height / 2 - (int)
		(radius_powernew * Math.sin(Math.PI-(state.theta1))) - 2.0,width,Color.green);
		MaestroG.drawLineThick(g,Ax, Ay - 2,Fx1, Fy1 -2,width,color);
	 } 
		/**
		 * Overrides the inherited update, which for a Canvas clears to the background before
		 * painting. Because paint copies a complete image, skipping the clear avoids a blank flash
		 * between frames.
		 */
		public void update(Graphics g){
    		paint(g);
  	}
  	
	/**
	 * Each click flips the power-flow view and repaints. drawCanvas and drawLabels read IsFocusOn
	 * to choose the overlay, the legend and the hint wording.
	 */
	public void mouseClicked(MouseEvent e) {
	      if (IsFocusOn) { 
 	    	IsFocusOn = false;
   	    	repaint ();
	      } else { 
 	    	IsFocusOn = true;
   	    	repaint ();
	      }
  	}

	/**
	 * The pointer entering the canvas turns the click hint on for the next paint.
	 */
	public void mouseEntered(MouseEvent e) {
		  IsPrintOn = true;
		  repaint ();
	}

	/**
	 * The pointer leaving the canvas hides the hint again.
	 */
	public void mouseExited(MouseEvent e) {
		IsPrintOn = false;
		repaint ();
		
	}

	/**
	 * Pressed and released must exist to satisfy MouseListener; only clicks change the display.
	 */
	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
