/*
 * Paints a text summary of oblique plane-wave results held in a shared Oblique_State: field
 * expressions for the incident, reflected and transmitted waves. paint builds an offscreen image
 * on first use and has drawGraph redraw into it on every call before copying it to the screen;
 * update is routed straight to paint. drawGraph reads isPolarizationParallel to choose the TM
 * layout (H along y) or the TE layout (E along y). It reads IsVectorIn to choose a cross or dot
 * symbol, and that choice flips the sign of every field row. Each coefficient comes from the
 * state's reflection and transmission coefficients, wave_impedance1, theta1, cosgeom2 and
 * singeom2, and is passed to MaestroG helpers while a running Y moves down the canvas.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

// This class shows the results of the plane wave calculations

class ObliqueOutputCanvasC extends Canvas{

	/**
	 * Static, so all instances share them. normalfont (11 pt) is the font set before the field
	 * rows, and normalfont2 (12 pt) is the font set before the polarization heading.
	 */
	private final static Font normalfont = new Font("SansSerif", Font.PLAIN,11);  
	private final static Font normalfont2 = new Font("SansSerif", Font.PLAIN,12);
	private final static Font subfont = new Font("SansSerif", Font.PLAIN, 10);   
	/**
	 * titlefont is used for the "Output" caption at (20, 20).
	 */
	private final static Font titlefont = new Font("SansSerif", Font.BOLD, 16);  
	private final static Font symbfont = new Font("Serif",Font.PLAIN, 13);
    
	/**
	 * drawGraph only reads this object, so the canvas shows whatever the caller last stored in it,
	 * and changes appear on the next repaint.
	 */
	Oblique_State state;

	// Double buffering 
	private Image im;
	/**
	 * buf is the Graphics of im. Both stay null until the first paint, and every later frame is
	 * drawn into im through buf.
	 */
	private Graphics buf;	
	
	/**
	 * Keeps a reference to the given state; nothing is drawn until AWT calls paint.
	 */
	public ObliqueOutputCanvasC(Oblique_State st) {	
		
		state = st;
		
	}  // end constructor
	
	
	
	public void paint(Graphics g){
		// The offscreen image is created only on the first paint, at the canvas size at that
		// moment. Later calls reuse im and buf and just redraw into them.
		if(im == null) {
			im = createImage(this.getSize().width, this.getSize().height);
			buf = im.getGraphics();
			drawGraph(buf);
		} else
			drawGraph(buf);
		
		// Only the finished image reaches the screen, so the clearRect and the row-by-row drawing
		// in drawGraph are never seen half done.
		g.drawImage(im, 0, 0, null);
	}
	
	
	/**
	 * AWT's default update clears the component to its background before calling paint. Calling
	 * paint directly skips that clear, which the offscreen copy makes unnecessary, and so avoids
	 * flicker.
	 */
	public void update(Graphics g){
	   paint(g);
	}
	
	/**
	 * Redraws the whole panel from scratch: it clears, writes the caption and heading, then draws
	 * one of four layouts (TM or TE, each with cross or dot). Each layout has three wave groups of
	 * one title and three field rows. Y advances by height (18) per row and by height + 5 (23)
	 * between groups. Tracing it: heading at 44, titles at 62, 139 and 216, and the last row at
	 * 270.
	 */
	public void drawGraph(Graphics g) {
		
		// The cast needs g to be a Graphics2D; paint passes buf, the Graphics of the offscreen
		// image.
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Fixed layout values. X = 35 is where the heading starts, and LeftMarginText is the x
		// passed with every text row.
		int LeftMargin = 5;
		int LeftMarginText = 10;
	
		int X = LeftMargin+30;
		int Y = 25;
	
   
		// Wipes the previous frame. The offscreen image is reused between paints and would
		// otherwise keep old text under the new.
		g.clearRect(0, 0, getSize().width, getSize().height);
		
		// Label is passed unchanged to every MaestroG text call.
		int Label = 11;
		
		g.setFont(titlefont);
		g.setColor(Color.blue.darker());
		g.drawString("Output", 20, 20); 

		g.setFont(normalfont2); 
		g.getFontMetrics();
		// l places the symbol and the heading. height = 18 is the step between rows.
		int l = 14;
		int height = l + 4;
		
		// x1/y1 and x2/y2 both come to (15, 39), the centre of the small direction symbol drawn
		// left of the heading.
		double x1 = LeftMargin+10;
		double y1 = Y+l   ;
		double x2 = LeftMargin+10;
		double y2 = Y+l ;
		
		// Moves Y from 25 to 44, the heading line.
		Y = Y + (l+5);
		
		// -------------------------------------------------------------------------
		// PARALLEL POLARIZATION
		// -------------------------------------------------------------------------
		
		if (state.isPolarizationParallel) {
			
			g.setColor(Color.blue);
			g.drawString("Parallel Polarization ( TM )", X,  Y); 
			Y = Y + height;
			g.setFont(normalfont);  
			g.getFontMetrics();
			
			// Compute E and H fields
			double a1 = (MaestroA.rounder(Complex.Real(state.Reflection_CoefH), 6));
		    double a2 = (MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH), 6));
		    // refH and the three coefficients after it are each rebuilt from their real and
		    // imaginary parts, each passed through MaestroA.rounder with 6. The text below
		    // therefore uses these processed values, not the state objects.
		    Complex refH = new Complex(a1, a2);
		    
		    a1 = MaestroA.rounder(Complex.Real(state.Transmission_CoefH), 6);
		    a2 = MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH), 6);
		    Complex traH = new Complex(a1, a2);  
		    
		    a1 = MaestroA.rounder(Complex.Real(state.Reflection_Coef), 6);
		    a2 = MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef), 6);
		    Complex ref = new Complex(a1, a2);
		    
		    a1 = MaestroA.rounder(Complex.Real(state.Transmission_Coef), 6);
		    a2 = MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef), 6);
		    Complex tra = new Complex(a1, a2);
		    
			// Cross-in-circle and dot-in-circle are the usual into-page and out-of-page marks. In
			// this TM block the cross layout shows every field with the opposite sign of the dot
			// layout below.
			if (state.IsVectorIn) {
				
		// ----------- parallel polarization - incident wave ----------------------
				
				// Draw symbol for cross-section: circle with x
			    MaestroG.fillCircleThick(g,x2, y1, 6 ,2, Color.white);
		        // 6/2 is integer 3, so the diagonals run from (12, 36) to (18, 42) and from (18,
		        // 36) to (12, 42). The size-6 circle is drawn after them, so its outline sits over
		        // the line ends.
		        MaestroG.drawLineThick(g,x2-6/2,y1-6/2,x2+6/2,y1+6/2,1,Color.blue);
		        MaestroG.drawLineThick(g,x2+6/2,y1-6/2,x2-6/2,y1+6/2,1,Color.blue);
		        MaestroG.drawCircleThick(g,x2, y1, 6 ,2,Color.blue);
		        
				g.setColor(Color.black);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// Group titles use only the first text slot; the six slots after it are empty.
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
		    
				Y = Y + height;
				g.setColor(Color.blue);
				// Every field row passes, in order: the field letter, its component letter, the
				// text carrying the coefficient, "0", the unit-vector letter, "^" and the units.
				MaestroG.subsubsubUn3("", "H", "y", " = - H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			
				Y = Y + height;
				g.setColor(Color.magenta.darker());
				// The incident E rows use only the real part of wave_impedance1, and theta1 goes
				// to Math.cos and Math.sin, so it is in radians. Example: Re = 377 and theta1 = 0
				// give Ex = -377 and Ez = 0 before MaestroA.rounder.
				double ExValue = MaestroA.rounder(-1.0*Complex.Real(state.wave_impedance1)*Math.cos(state.theta1), 6);			
				MaestroG.subsubsubUn3("", "E", "x", " = " + ExValue + " H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		    
				Y = Y + height;			
				double EzValue = MaestroA.rounder(Complex.Real(state.wave_impedance1 )* Math.sin(state.theta1), 6);			
				MaestroG.subsubsubUn3("", "E", "z", " = " + EzValue  + " H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
				Y = Y + height + 5;
		
		// ----------- parallel polarization - reflected wave ----------------------
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				// The reflected Hy coefficient is -refH, formed by multiplying by the complex -1.
				MaestroG.subsubsubUn3("", "H", "y", " = ( " + Complex.Multiply(refH, new Complex(-1,0)) + " ) H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
							
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// Unlike the incident rows, this uses the full complex wave_impedance1: NUMx =
				// cos(theta1) * ref * wave_impedance1, and NUMz is the same with sin(theta1).
				Complex NUMx = Complex.Multiply(Complex.Multiply(Math.cos(state.theta1),ref ), state.wave_impedance1);
			    Complex NUMz = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1),ref ), state.wave_impedance1);
			    String Nx, Nz;
			    
			    // Builds the text of -NUMx by hand. The real part is negated, and the sign before
			    // j is the opposite of the imaginary part's sign, followed by its magnitude.
			    // Example: 2 + 3j reads "-2 - j 3", and 2 - 3j reads "-2 + j 3". Each part goes
			    // through MaestroA.rounder with 6 on its own.
			    if (NUMx.Imaginary() >= 0) { Nx = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nx = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "x", " = ( " + Nx + " ) H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    // Same negated text for z. A zero imaginary part takes the first branch, so it
			    // reads " - j " followed by zero.
			    if (NUMz.Imaginary() >= 0) { Nz = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nz = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "z", " = ( " + Nz + " ) H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- parallel polarization - transmitted wave ----------------------
		
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				// The transmitted Hy coefficient is -traH.
				MaestroG.subsubsubUn3("", "H", "y", " = ( " + Complex.Multiply(traH, new Complex(-1,0)) + " ) H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// The transmitted rows use state.cosgeom2 and state.singeom2 in place of theta1,
				// still with wave_impedance1. NUMz carries an extra -1, and the text below negates
				// it again, so Ez shows +singeom2 * tra * wave_impedance1.
				NUMx = Complex.Multiply(Complex.Multiply(state.cosgeom2,tra), state.wave_impedance1);
			    NUMz = Complex.Multiply(-1.0,Complex.Multiply(Complex.Multiply(state.singeom2,tra), state.wave_impedance1));
			    String Nxt, Nzt;
			    
			    // Same negated formatting as the reflected rows. Ex therefore shows -(cosgeom2 *
			    // tra * wave_impedance1).
			    if (NUMx.Imaginary() >= 0) { Nxt = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nxt = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "x", " = ( " + Nxt + " ) H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    if (NUMz.Imaginary() >= 0) { Nzt = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nzt = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "z", " = ( " + Nzt + " ) H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
				
			} else {
			    
		// ----------- parallel polarization - incident wave ----------------------
			    
			    // Draw symbol for cross-section: circle with dot
				MaestroG.fillCircleThick(g,x1, y2, 6 ,2, Color.white);
			    // The dot is a size-1 circle inside the size-6 outline, both centred at (15, 39).
			    MaestroG.drawCircleThick(g,x1, y2, 1,2,Color.blue);
			    MaestroG.drawCircleThick(g,x1, y2, 6,2,Color.blue);
			    
				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				g.setColor(Color.blue);
				// In the dot layout the incident H is +H0, Ex = +Re(wave_impedance1) * cos(theta1)
				// and Ez = -Re * sin(theta1), each the opposite sign of the cross layout.
				MaestroG.subsubsubUn3("", "H", "y", " = H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			    
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				double ExValue = MaestroA.rounder((Complex.Real(state.wave_impedance1)*Math.cos(state.theta1)),6);			
				MaestroG.subsubsubUn3("", "E", "x", " = " + ExValue + " H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
				double EzValue = MaestroA.rounder((-1.0*Complex.Real(state.wave_impedance1)* Math.sin(state.theta1)),6);			
				MaestroG.subsubsubUn3("", "E", "z", " = "  + EzValue + " H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- parallel polarization - reflected wave ----------------------
				
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				// refH and traH are shown through Complex's string form, with no sign change.
				MaestroG.subsubsubUn3("", "H", "y", " = ( " + refH + " ) H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
							
				Y = Y + height;
		        
				g.setColor(Color.magenta.darker());
				Complex NUMx = Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), ref), state.wave_impedance1);
			    Complex NUMz = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1),ref ), state.wave_impedance1);
			    String Nx, Nz;
			    
			    // Here the text shows NUMx itself: the sign before j follows the imaginary part.
			    // Example: 2 - 3j reads "2 - j 3", and 2 + 3j reads "2 + j 3".
			    if (NUMx.Imaginary() >= 0) { Nx = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nx = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "x", " = ( " + Nx + " ) H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    if (NUMz.Imaginary() >= 0) { Nz = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nz = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "z", " = ( " + Nz + " ) H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- parallel polarization - transmitted wave ----------------------
		
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				MaestroG.subsubsubUn3("", "H", "y", " = ( " + traH + " ) H", "0", " y", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				g.setColor(Color.magenta.darker());
				NUMx = Complex.Multiply(Complex.Multiply(state.cosgeom2,tra), state.wave_impedance1);
			    // NUMz keeps its -1 factor and is shown unchanged, so Ez reads -(singeom2 * tra *
			    // wave_impedance1).
			    NUMz = Complex.Multiply(-1.0,Complex.Multiply(Complex.Multiply(state.singeom2,tra), state.wave_impedance1));
			    String Nxt, Nzt;
			    
			    if (NUMx.Imaginary() >= 0) { Nxt = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nxt = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "x", " = ( " + Nxt + " ) H", "0", " x", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    if (NUMz.Imaginary() >= 0) { Nzt = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nzt = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "E", "z", " = ( " + Nzt + " ) H", "0", " z", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
				
			}
			
		} else {
			
			// -------------------------------------------------------------------------
		    // PERPENDICULAR POLARIZATION
	        // -------------------------------------------------------------------------
			
			g.setColor(Color.magenta.darker());
			// The TE heading is drawn at the same (35, 44) as the TM heading.
			g.drawString("Perpendicular Polarization ( TE )", X,  Y);
			
			Y = Y + height;
			 
			g.setFont(normalfont); 
			g.getFontMetrics();
			
			// Compute E and H fields
			double b1 = (MaestroA.rounder(Complex.Real(state.Reflection_Coef), 6));
		    double b2 = (MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef), 6));
		    Complex ref = new Complex(b1, b2);
		    
		    b1 = MaestroA.rounder(Complex.Real(state.Transmission_Coef), 6);
		    b2 = MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef), 6);
		    Complex tra = new Complex(b1, b2);  
		    
		    // Built the same way as in the TM block, but here ref and tra feed the E rows and refH
		    // and traH feed the H rows.
		    b1 = MaestroA.rounder(Complex.Real(state.Reflection_CoefH), 6);
		    b2 = MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH), 6);
		    Complex refH = new Complex(b1, b2);
		    
		    b1 = MaestroA.rounder(Complex.Real(state.Transmission_CoefH), 6);
		    b2 = MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH), 6);
		    Complex traH = new Complex(b1, b2);  
		
			// In this TE block the cross layout shows the H coefficients unchanged and the dot
			// layout negates them, the reverse of the TM block.
			if (state.IsVectorIn) {
				
		// ----------- perpendicular polarization - incident wave ----------------------
				
				// Draw symbol for cross-section: circle with x
			    MaestroG.fillCircleThick(g,x2, y1, 6 ,2, Color.white);
		        MaestroG.drawLineThick(g,x2-6/2,y1-6/2,x2+6/2,y1+6/2,1,Color.magenta.darker());
		        MaestroG.drawLineThick(g,x2+6/2,y1-6/2,x2-6/2,y1+6/2,1,Color.magenta.darker());
		        MaestroG.drawCircleThick(g,x2, y1, 6 ,2,Color.magenta.darker());
		        
				g.setColor(Color.black);
				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				g.setColor(Color.magenta.darker());
				// The incident Ey is -E0 in the cross layout.
				MaestroG.subsubsubUn3("", "E", "y", " = - E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
				Y = Y + height;
				
				g.setColor(Color.blue);
				// By precedence this is (1 / Re(wave_impedance1)) * cos(theta1). Example: Re = 377
				// and theta1 = 0 give about 0.0026525 before MaestroA.rounder. Hz below is -(1 /
				// Re) * sin(theta1), which is 0 there.
				double HxValue = MaestroA.rounder((1.0/ Complex.Real(state.wave_impedance1)*Math.cos(state.theta1)), 6);			
				MaestroG.subsubsubUn3("", "H", "x", " = " + HxValue + " E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
				double HzValue = MaestroA.rounder((-1.0/ Complex.Real(state.wave_impedance1 )* Math.sin(state.theta1)), 6);			
				MaestroG.subsubsubUn3("", "H", "z", " = "  + HzValue + " E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- perpendicular polarization - reflected wave ----------------------
				
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// The reflected Ey coefficient is -ref.
				MaestroG.subsubsubUn3("", "E", "y", " = ( " + Complex.Multiply(ref, new Complex(-1,0)) + " ) E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
							
				Y = Y + height;
				
				g.setColor(Color.blue);
				// The H rows divide by the full complex wave_impedance1: NUMx = cos(theta1) * refH
				// / wave_impedance1, and NUMz is the same with sin(theta1).
				Complex NUMx = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), refH), state.wave_impedance1);
			    Complex NUMz = Complex.Divide(Complex.Multiply(Math.sin(state.theta1),refH ), state.wave_impedance1);
			    String Nx, Nz;
			    
			    // Shown as is: the sign before j follows the imaginary part, so 0.5 - 0.1j reads
			    // "0.5 - j 0.1".
			    if (NUMx.Imaginary() >= 0) { Nx = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nx = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "x", " = ( " + Nx + " ) E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    if (NUMz.Imaginary() >= 0) { Nz = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nz = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "z", " = ( " + Nz + " ) E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- perpendicular polarization - transmitted wave ----------------------
		
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// The transmitted Ey coefficient is -tra.
				MaestroG.subsubsubUn3("", "E", "y", " = ( " + Complex.Multiply(tra, new Complex(-1,0)) + " ) E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				// Uses cosgeom2 and singeom2 with traH over wave_impedance1. NUMz gets the -1 and
				// is shown unchanged, so Hz reads -(singeom2 * traH / wave_impedance1).
				NUMx = Complex.Divide(Complex.Multiply(state.cosgeom2,traH), state.wave_impedance1);
			    NUMz = Complex.Multiply(-1.0,Complex.Divide(Complex.Multiply(state.singeom2,traH), state.wave_impedance1));
			    String Nxt, Nzt;
			    
			    if (NUMx.Imaginary() >= 0) { Nxt = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nxt = ( String.valueOf(MaestroA.rounder(NUMx.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "x", " = ( " + Nxt + " ) E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
			    
			    if (NUMz.Imaginary() >= 0) { Nzt = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) +  " + j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nzt = ( String.valueOf(MaestroA.rounder(NUMz.Real(),6) ) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "z", " = ( " + Nzt + " ) E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
				
			} else {
				
		// ----------- perpendicular polarization - incident wave ----------------------
				
				// Draw symbol for cross-section: circle with dot
				MaestroG.fillCircleThick(g,x1, y2, 6 ,2, Color.white);
			    // Same dot symbol as in the TM block, drawn in the TE colour.
			    MaestroG.drawCircleThick(g,x1, y2, 1,2,Color.magenta.darker());
			    MaestroG.drawCircleThick(g,x1, y2, 6,2,Color.magenta.darker());
			    
				g.setColor(Color.magenta.darker());
				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				g.setColor(Color.magenta.darker());
				// The incident Ey is +E0 here. Hx = -(1 / Re) * cos(theta1) and Hz = +(1 / Re) *
				// sin(theta1), both opposite to the cross layout.
				MaestroG.subsubsubUn3("", "E", "y", " = E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
			    
				Y = Y + height;
				
				g.setColor(Color.blue);
				double HxValue = MaestroA.rounder((-1.0/ Complex.Real(state.wave_impedance1)*Math.cos(state.theta1)), 6);			
				MaestroG.subsubsubUn3("", "H", "x", " = " + HxValue + " E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
				double HzValue = MaestroA.rounder((1.0/ Complex.Real(state.wave_impedance1 )* Math.sin(state.theta1)), 6);			
				MaestroG.subsubsubUn3("", "H", "z", " = "  + HzValue + " E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- perpendicular polarization - reflected wave ----------------------
				
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// ref is shown unchanged in the dot layout.
				MaestroG.subsubsubUn3("", "E", "y", " = ( " + ref + " ) E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
							
				Y = Y + height;
				
				g.setColor(Color.blue);
				Complex NUMx = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), refH), state.wave_impedance1);
			    Complex NUMz = Complex.Divide(Complex.Multiply(Math.sin(state.theta1),refH ), state.wave_impedance1);
			    String Nx, Nz;
			    
			    // As in every "out of page" row, the strings show the negative of the "into page" value.
			    if (NUMx.Imaginary() >= 0) { Nx = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nx = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "x", " = ( " + Nx + " ) E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
				
			    // Same negated text for Hz: 0.5 + 0.1j reads "-0.5 - j 0.1".
			    if (NUMz.Imaginary() >= 0) { Nz = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nz = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "z", " = ( " + Nz + " ) E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			    
		// ----------- perpendicular polarization - transmitted wave ----------------------
		
				Y = Y + height+5;
				
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.magenta.darker());
				// tra is shown unchanged in the dot layout.
				MaestroG.subsubsubUn3("", "E", "y", " = ( " + tra + " ) E", "0", " y", "^", "  [ V /m ]", g, Label, LeftMarginText, Y);
				
				Y = Y + height;
				
				g.setColor(Color.blue);
				NUMx = Complex.Divide(Complex.Multiply(state.cosgeom2,traH), state.wave_impedance1);
			    // NUMz carries -1 and the text negates it again, so Hz reads +singeom2 * traH /
			    // wave_impedance1.
			    NUMz = Complex.Multiply(-1.0,Complex.Divide(Complex.Multiply(state.singeom2,traH), state.wave_impedance1));
			    String Nxt, Nzt;
			    
			    // Negated like the reflected rows, so Hx reads -(cosgeom2 * traH /
			    // wave_impedance1).
			    if (NUMx.Imaginary() >= 0) { Nxt = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) )); }  else { Nxt = ( String.valueOf(MaestroA.rounder(-1*NUMx.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMx.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "x", " = ( " + Nxt + " ) E", "0", " x", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
		
				Y = Y + height;
			    
			    if (NUMz.Imaginary() >= 0) { Nzt = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) +  " - j "+ String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) )); }  else { Nzt = ( String.valueOf(MaestroA.rounder(-1*NUMz.Real(),6) ) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(NUMz.Imaginary()) ,6) ));}
				MaestroG.subsubsubUn3("", "H", "z", " = ( " + Nzt + " ) E", "0", " z", "^", "  [ A /m ]", g, Label, LeftMarginText, Y);
			}
		}
			
	}  // end drawGraph
	
	
}   // end class ObliqueOutputCanvasC
