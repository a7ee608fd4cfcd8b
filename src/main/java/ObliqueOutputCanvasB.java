/*
 * Renders a fixed table of computed wave quantities for two media onto an AWT canvas, reading
 * every value from the shared Oblique_State each time it redraws. paint draws into an off-screen
 * image created on first use and then copies that image to the screen, and update is routed
 * straight to paint. drawGraph lays out headings, symbol labels, unit labels and values row by
 * row, advancing a single baseline variable down the canvas. Write, WriteI and WriteC turn a
 * double into a mantissa and power-of-ten text by testing one decade range after another and pass
 * it to MaestroG.superscripter. WriteI adds a "- j" prefix, and WriteC draws a real and an
 * imaginary part side by side on one baseline.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Canvas whose only input is the state object given to its constructor; apart from the fonts it
 * keeps only the off-screen buffer and its graphics.
 */
class ObliqueOutputCanvasB extends Canvas 
{
	/**
	 * Read on every drawGraph call and never written in this class, so values changed elsewhere
	 * show up on the next repaint.
	 */
	Oblique_State state;  
	

	/**
	 * The state must be non-null before the first paint, because drawGraph dereferences it without
	 * a check.
	 */
	public ObliqueOutputCanvasB( Oblique_State ostate)
	{
		state = ostate;
	}
	/**
	 * Set before the value rows and again at the end of drawGraph, because WriteC replaces the
	 * font on the shared Graphics with one of its own.
	 */
	private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
	private static final Font normalfont2 = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);
	/**
	 * Used only for the "Output" title.
	 */
	private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	private static final Font symbfont = new Font("Serif", Font.PLAIN, 13);
 	 	

  	/**
  	 * Off-screen image holding the whole table; created on the first paint at the canvas size of
  	 * that moment and reused after that.
  	 */
  	private Image im;
 	/**
 	 * Graphics of im, kept for the life of the canvas so each repaint draws into the same buffer
 	 * instead of allocating a new one.
 	 */
 	private Graphics buf;
  
	/**
	 * Draws the full table into im and then copies it at the origin, so the screen only ever
	 * receives a finished frame.
	 */
	public void paint(Graphics g)
   		{
		if (im==null) 
   			{
      		// createImage needs a displayable component with a real size, which is why the buffer
      		// is built here on first paint rather than in the constructor.
      		im=createImage(getSize().width,getSize().height);
      		buf=im.getGraphics();
   			drawGraph(buf);
   			} 
		else
   			{
      		// Later paints redraw into the existing buffer; drawGraph clears it first, so text
      		// from earlier values does not remain.
      		drawGraph(buf);
   			}
   		g.drawImage(im,0,0,null);
	    }
  /**
   * The default AWT update clears the component to its background before calling paint; going
   * straight to paint skips that clear, since the buffer copy covers the area anyway.
   */
  public void update(Graphics g) {paint(g);}
  
  
/**
 * Draws the whole output table onto gr. paint calls it with the buffer graphics, and the cast to
 * Graphics2D for antialiasing means it expects a Graphics2D.
 */
public void drawGraph(Graphics gr)
{

// position parameters for output

	int otherboarder, sol, colmid2, col, toptwo, y, elen;
    
	sol   = 80;
 	colmid2  = 55;
	// otherboarder is the x at which every value string starts; toptwo is the x of the headings
	// and symbol labels.
	otherboarder = 30;	
	// With these constants col works out to 30 + 55 + 170 = 255; wave-number units are drawn two
	// pixels left of it at 253, and the medium headings 15 pixels left at 240.
	toptwo = 14; 
	col = otherboarder+colmid2+170;			// x position of the units column
	// The title sits at baseline 20, so the first heading lands at y + elen = 40.
	y= 27;

	((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_ON);


 	// Clears the whole buffer first because rows are redrawn in place; without it, digits from a
 	// longer previous value would stay visible behind a shorter one.
 	gr.clearRect(0,0,getSize().width,getSize().height);
 	gr.setFont(titlefont);
  	gr.setColor(Color.blue.darker());
   	gr.drawString("Output", 20, 20);
  
// display format for output
	gr.setFont(normalfont);
	gr.getFontMetrics();
	// elen is the vertical step: 13 pixels after a heading and 14 (elen + 1) after each value row.
	elen = 13;
	int fsize = 11;						// font size of the output lines
	int ypos = y + elen;				// current baseline, moves down line by line
  
		// Baselines for the first block: wavelength heading at 40, wavelength row at 53, impedance
		// heading at 67, impedance row at 80.
		gr.setColor(Color.red.darker());
		gr.drawString("Wavelength", toptwo, ypos);
		gr.drawString("Medium 1", col - 15, ypos);
		gr.setColor(Color.black);
		ypos += elen;
		// Each value row makes three draws on the same baseline: the symbol at toptwo, the unit
		// text at col, and the value text from Write at otherboarder, which begins with spaces and
		// an equals sign.
		MaestroG.subscripterSS2("\u03BB", "i", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m" ,"", " ]", gr, fsize, col, ypos);		
		// Write receives fsize as its size argument and the current ypos as its baseline.
		Write(gr,state.wavelength1, fsize, otherboarder, ypos); 
		ypos += elen+1;
		
		gr.setColor(Color.red.darker());
		gr.drawString("Impedance", toptwo, ypos);
		gr.setColor(Color.black);
		ypos += elen;
		MaestroG.subscripterSS2("\u03B7", "1", "", gr, fsize, toptwo, ypos);
		MaestroG.subscripterSS2(" [ \u03A9","", " ]", gr, fsize, col, ypos);
		// Medium 1 impedance is shown through Write as its real part alone, while medium 2 goes
		// through WriteC with both parts.
		Write(gr,state.wave_impedance1.Real(), fsize, otherboarder, ypos); 
		ypos += elen+1;
	
     	gr.setColor(Color.red.darker());
     	gr.drawString("Incident wave vector", toptwo, ypos);
     	gr.setColor(Color.black);
     	ypos += elen;
     	// Wave-number rows put their units at col - 2 with a -1 superscript, unlike the wavelength
     	// and impedance rows, whose units sit at col.
     	MaestroG.subscripter3("k", "i", "", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m", "-1", " ]", gr, fsize, col-2, ypos);
	    Write(gr,state.beta1, fsize, otherboarder, ypos); 
	    ypos += elen+1;
		
	    MaestroG.subscripter3("k", "i", "x", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m", "-1", " ]", gr, fsize, col-2, ypos);
		Write(gr,state.beta1_z, fsize, otherboarder, ypos); 
		ypos += elen+1;
		
		// left is the value for the k_iz row: beta1_x when theta1 is below π/2 radians, otherwise
		// 0. Example: theta1 = 0.5 shows beta1_x, while theta1 = 1.6 shows 0, which Write prints
		// as 0.0.
		double left = 0;
	    if ((Math.PI/2) > state.theta1)
	    {
			left = state.beta1_x;
	    }
	    else
	    {
	    	left = 0;
	    }
		MaestroG.subscripter3("k", "i", "z", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m", "-1", " ]", gr, fsize, col-2, ypos);
		// The literal 11 equals fsize.
		Write(gr, left , 11, otherboarder, ypos); 
		// A shorter 8-pixel step leaves room for the divider, which is drawn at the new baseline
		// and followed by a full 13-pixel step to the medium 2 heading.
		ypos += 8;
	    
	    gr.setColor(Color.green.darker());
		// Spans the current canvas width with a 10-pixel margin on each side.
		gr.drawLine(10, ypos, getSize().width-10, ypos);
		ypos += elen;

		gr.setColor(Color.blue.darker());
		gr.drawString("Wavelength", toptwo, ypos);
		// Medium 2 headings use dark blue where medium 1 used dark red, so the two blocks stay
		// apart on either side of the divider.
		gr.drawString("Medium 2", col - 15, ypos);
		gr.setColor(Color.black);
		ypos += elen;
		MaestroG.subscripterSS2("\u03BB", "2", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m" ,"", " ]", gr, fsize, col, ypos);		
		Write(gr, state.wavelength2, fsize, otherboarder, ypos); 
		ypos += elen+1;
		
		gr.setColor(Color.blue.darker());
		gr.drawString("Impedance", toptwo, ypos);
		gr.setColor(Color.black);
		ypos += elen;
		MaestroG.subscripterSS2("\u03B7", "2", "", gr, fsize, toptwo, ypos);
	    MaestroG.subscripterSS2(" [ \u03A9","", " ]", gr, fsize, col, ypos);
	    

		// WriteC sets gr's font to SansSerif at fsize and leaves it that way, so the heading that
		// follows is drawn in that font.
		WriteC(gr, state.wave_impedance2.Real(), state.wave_impedance2.Imaginary(), fsize, otherboarder, ypos);
		ypos += elen+1;
		

		gr.setColor(Color.blue.darker());
     	gr.drawString("Bulk wave number", toptwo , ypos);
		// The formula label is drawn 105 pixels to the right of the heading start, on the
		// heading's baseline and in its colour.
		MaestroG.subscripterSerif("2\u03C0 / \u03BB", "2", "", gr, 11, toptwo+105, ypos);
		gr.setColor(Color.black);
		ypos += elen;
		MaestroG.subscripter3("\u03B2", "2", "", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);		
		// The bulk wave number is read from the state as stored and is not recomputed from the
		// wavelength here.
		Write(gr, state.beta2bulk, fsize, otherboarder, ypos); 
		ypos += elen+1;

		gr.setColor(Color.blue.darker());
     	gr.drawString("Refracted wave vector at effective angle", toptwo, ypos);
		gr.setColor(Color.black);
		ypos += elen;
	    MaestroG.subscripter3("k", "t", "", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);		
		// beta2 is the stored refracted wave number; its components below are derived from it and
		// from theta1 and theta2.
		Write(gr, state.beta2, fsize, otherboarder, ypos); 
		ypos += elen+1;

		 
	    MaestroG.subscripter3("k", "t", "x", "", "", gr, fsize, toptwo, ypos);
		MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);		
		// The tangential row is computed here as beta1·sin(theta1) from medium 1 values. For beta1
		// = 20 and theta1 = 0.5 it gives about 9.589, which Write shows without a power of ten.
		Write(gr, state.beta1*Math.sin(state.theta1), fsize, otherboarder, ypos); 
		ypos += elen+1;

		
		// totalR_angle is held in degrees, and multiplying by π/180 gives radians so it can be
		// compared with theta1. Example: 41.8 degrees becomes about 0.7296 radians.
		double tot_R = .017453292519943295*state.totalR_angle;
  		// The three branches choose how the normal transmitted component is shown: below the angle
  		// a real beta2·cos(theta2), exactly at it 0, above it an imaginary value through WriteI. A
  		// NaN theta1 fails all three comparisons and leaves the row blank.
  		if (state.theta1 < tot_R) 	
		{
		  MaestroG.subscripter3("k", "t", "z", "", "", gr, fsize, toptwo, ypos);
		  MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);	
		  // theta2 is taken from the state, not derived in this class.
		  Write(gr, (state.beta2*Math.cos(state.theta2)), fsize, otherboarder, ypos); 
		}
		else if (state.theta1 == tot_R) // total reflection condition
		{
			MaestroG.subscripter3("k", "t", "z", "", "", gr, fsize, toptwo, ypos);
			MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);	
			Write(gr, 0, fsize, otherboarder, ypos); 
		}
		else if (state.theta1 > tot_R) // total reflection condition
		{
			MaestroG.subscripter3("k", "t", "z", "", "", gr, fsize, toptwo, ypos);
			MaestroG.superscripter(" [ m" ,"-1", " ]", gr, fsize, col-2, ypos);	
			// The magnitude is beta2 times the square root of (μr1·εr1 / μr2·εr2)·(sin²θ1 −
			// μr2·εr2 / μr1·εr1). Example: εr1 = 4, εr2 = 1, both μr = 1 and theta1 = π/4 give
			// 4·(0.5 − 0.25) = 1, so the row shows beta2 itself with the "- j" prefix.
			WriteI(gr, (state.beta2*Math.sqrt( (state.mu_r1*state.epsilon_r1/(state.mu_r2*state.epsilon_r2))*( Math.pow(Math.sin(state.theta1),2) - (state.mu_r2*state.epsilon_r2/(state.mu_r1*state.epsilon_r1))) ) ), fsize, otherboarder, ypos);  
		}
		   
  		// Restores normalfont because WriteC left its own font on gr.
  		gr.setFont(normalfont);
  


	}

	
/**
 * Formats a value as mantissa times a power of ten by testing one decade at a time, from 1e-15 up
 * to 1e21, and scaling s into the range 1 to 10 for that decade. The exponent goes to
 * MaestroG.superscripter as its separate second argument. elen is the font size here (drawGraph
 * passes fsize), bs the x position and othert the baseline.
 */
public void Write( Graphics gr, double s, int elen, int bs, int othert) 
{
	// Zero, every negative value and anything under 1e-15 all print as 0.0.
	if (s < .000000000000001) 
 		{
 			MaestroG.superscripter("  =  0.0", "", " ", gr, elen, bs, othert);
   	} 		
	else if ((s >= .000000000000001) && (s < .00000000000001)) 
   		{
   		// Each branch multiplies by the inverse of its decade: s = 3.2e-15 falls in [1e-15,
   		// 1e-14), becomes 3.2 and is paired with exponent -15.
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000000000.0d*s, 5) + "  x  10" , "-15", " ", gr, elen, bs, othert);
   		} 
	else if ((s >= .00000000000001) && (s < .0000000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000000000.0d*s, 5) + "  x  10" , "-14", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000000000001) && (s < .000000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000000000.0d*s, 5) + "  x  10" , "-13", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000000000001) && (s < .00000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000000.0d*s, 5) + "  x  10" , "-12", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00000000001) && (s < .0000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000000.0d*s, 5) + "  x  10" , "-11", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000000001) && (s < .000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000000.0d*s, 5) + "  x  10" , "-10", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000000001) && (s < .00000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000.0d*s, 5) + "  x  10" , "-9", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00000001) && (s < .0000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000.0d*s, 5) + "  x  10" , "-8", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000001) && (s < .000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000.0d*s, 5) + "  x  10" , "-7", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000001) && (s < .00001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000.0d*s, 5) + "  x  10" , "-6", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00001) && (s < .0001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder( 100000.0d*s, 5) + "  x  10" , "-5", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0001) && (s < .001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000.0d*s, 5) + "  x  10" , "-4", " ", gr, elen, bs, othert);
   		}
  	else if ((s >= .001) && (s < .01)) 
 		{
   		// Example: s = 0.00347 falls in [0.001, 0.01), is scaled by 1000 to 3.47 and is drawn with
   		// exponent -3.
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000.0d*s, 5) + "  x  10" , "-3", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .01) && (s < .1)) 
 		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100.0d*s, 5) + "  x  10" , "-2", " ", gr, elen, bs, othert);
   		}
 	else if ((s >= .1) && (s < 1.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10.0d*s, 5) + "  x  10" , "-1", " ", gr, elen, bs, othert);
   		}
 	else if ((s >= 1.0) && (s < 10.0)) 
   		{
   		// Values from 1 up to 10 pass to MaestroA.rounder unscaled and get an empty superscript,
   		// so no power of ten appears.
   		MaestroG.superscripter("  =  " + MaestroA.rounder(s, 5) + "  ", "", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10.0) && (s < 100.0)) 
   		{
   		// The 10 to 100 decade is also printed unscaled, so 25.0 shows as a plain number;
   		// scientific form resumes at 100.
   		MaestroG.superscripter("  =  " + MaestroA.rounder(s  , 5) + "  ", "", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100.0) && (s < 1000.0)) 
   		{
   		// Example: s = 345 is multiplied by 0.01 to 3.45 and drawn with exponent 2.
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.01d*s, 5) + "  x  10" , "2", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000.0) && (s < 10000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.001d*s, 5) + "  x  10" , "3", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000.0) && (s < 100000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0001d*s, 5) + "  x  10" , "4", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000.0) && (s < 1000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00001d*s, 5) + "  x  10" , "5", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000.0) && (s < 10000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000001d*s, 5) + "  x  10" , "6", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000.0) && (s < 100000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000001d*s, 5) + "  x  10" , "7", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000.0) && (s < 1000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000001d*s, 5) + "  x  10" , "8", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000.0) && (s < 10000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000001d*s, 5) + "  x  10" , "9", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000.0) && (s < 100000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000001d*s, 5) + "  x  10" , "10", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000.0) && (s < 1000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000001d*s, 5) + "  x  10" , "11", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000.0) && (s < 10000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000001d*s, 5) + "  x  10" , "12", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000.0) && (s < 100000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000001d*s, 5) + "  x  10" , "13", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000.0) && (s < 1000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000001d*s, 5) + "  x  10" , "14", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000000.0) && (s < 10000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000000001d*s, 5) + "  x  10" , "15", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000000.0) && (s < 100000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000000001d*s, 5) + "  x  10" , "16", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000000.0) && (s < 1000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000000001d*s, 5) + "  x  10" , "17", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000000000.0) && (s < 10000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000000000001d*s, 5) + "  x  10" , "18", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000000000.0) && (s < 100000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000000000001d*s, 5) + "  x  10" , "19", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000000000.0) && (s < 1000000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000000000001d*s, 5) + "  x  10" , "20", " ", gr, elen, bs, othert);
   		}
	else if (s >= 1000000000000000000000.0) 
   		{
   		// At 1e21 and above the raw double is concatenated, so Java's default text applies, for
   		// example 1.5E21. NaN matches no branch at all and nothing is drawn.
   		MaestroG.superscripter("  =  " + s  + "", "", " ", gr, elen, bs, othert);
   		}
	
 }
/**
 * Same decade ladder as Write, for a purely imaginary quantity: the text puts "- j" before the
 * mantissa, so drawGraph passes a magnitude and the sign appears only as text.
 */
public void WriteI( Graphics gr, double s, int elen, int bs, int othert) 
{
	if (s < .000000000000001) 
 		{
 			// Below 1e-15 the text is a plain 0.0 without the j factor, and negative inputs land
 			// here too.
 			MaestroG.superscripter("  =  0.0", "", " ", gr, elen, bs, othert);
   	} 		
	else if ((s >= .000000000000001) && (s < .00000000000001))  
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(1000000000000000.0d*s, 5) + "  x  10" , "-15", " ", gr, elen, bs, othert);
   		} 
	else if ((s >= .00000000000001) && (s < .0000000000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(100000000000000.0d*s, 5) + "  x  10" , "-14", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000000000001) && (s < .000000000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(10000000000000.0d*s, 5) + "  x  10" , "-13", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000000000001) && (s < .00000000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(1000000000000.0d*s, 5) + "  x  10" , "-12", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00000000001) && (s < .0000000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(100000000000.0d*s, 5) + "  x  10" , "-11", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000000001) && (s < .000000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(10000000000.0d*s, 5) + "  x  10" , "-10", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000000001) && (s < .00000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(1000000000.0d*s, 5) + "  x  10" , "-9", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00000001) && (s < .0000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(100000000.0d*s, 5) + "  x  10" , "-8", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0000001) && (s < .000001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(10000000.0d*s, 5) + "  x  10" , "-7", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .000001) && (s < .00001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(1000000.0d*s, 5) + "  x  10" , "-6", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .00001) && (s < .0001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder( 100000.0d*s, 5) + "  x  10" , "-5", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .0001) && (s < .001)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(10000.0d*s, 5) + "  x  10" , "-4", " ", gr, elen, bs, othert);
   		}
  	else if ((s >= .001) && (s < .01)) 
 		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(1000.0d*s, 5) + "  x  10" , "-3", " ", gr, elen, bs, othert);
   		}
	else if ((s >= .01) && (s < .1)) 
 		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(100.0d*s, 5) + "  x  10" , "-2", " ", gr, elen, bs, othert);
   		}
 	else if ((s >= .1) && (s < 1.0)) 
   		{
   		// Example: s = 0.25 becomes 2.5 with exponent -1, shown as "- j 2.5 x 10" with -1 as the
   		// superscript.
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(10.0d*s, 5) + "  x  10" , "-1", " ", gr, elen, bs, othert);
   		}
 	else if ((s >= 1.0) && (s < 10.0)) 
   		{
   		// No power of ten from 1 up to 100, the same split as in Write.
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(s, 5) + "  ", "", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10.0) && (s < 100.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(s  , 5) + "  ", "", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100.0) && (s < 1000.0)) 
   		{
   		// Example: s = 512 becomes 5.12 with exponent 2 after the "- j" prefix.
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.01d*s, 5) + "  x  10" , "2", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000.0) && (s < 10000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.001d*s, 5) + "  x  10" , "3", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000.0) && (s < 100000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0001d*s, 5) + "  x  10" , "4", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000.0) && (s < 1000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00001d*s, 5) + "  x  10" , "5", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000.0) && (s < 10000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.000001d*s, 5) + "  x  10" , "6", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000.0) && (s < 100000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0000001d*s, 5) + "  x  10" , "7", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000.0) && (s < 1000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00000001d*s, 5) + "  x  10" , "8", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000.0) && (s < 10000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.000000001d*s, 5) + "  x  10" , "9", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000.0) && (s < 100000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0000000001d*s, 5) + "  x  10" , "10", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000.0) && (s < 1000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00000000001d*s, 5) + "  x  10" , "11", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000.0) && (s < 10000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.000000000001d*s, 5) + "  x  10" , "12", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000.0) && (s < 100000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0000000000001d*s, 5) + "  x  10" , "13", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000.0) && (s < 1000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00000000000001d*s, 5) + "  x  10" , "14", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000000.0) && (s < 10000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.000000000000001d*s, 5) + "  x  10" , "15", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000000.0) && (s < 100000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0000000000000001d*s, 5) + "  x  10" , "16", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000000.0) && (s < 1000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00000000000000001d*s, 5) + "  x  10" , "17", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 1000000000000000000.0) && (s < 10000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.000000000000000001d*s, 5) + "  x  10" , "18", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 10000000000000000000.0) && (s < 100000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.0000000000000000001d*s, 5) + "  x  10" , "19", " ", gr, elen, bs, othert);
   		}
	else if ((s >= 100000000000000000000.0) && (s < 1000000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  - j " + MaestroA.rounder(.00000000000000000001d*s, 5) + "  x  10" , "20", " ", gr, elen, bs, othert);
   		}
	else if (s >= 1000000000000000000000.0) 
   		{
   		// Magnitudes of 1e21 and more keep Java's default double text after the prefix.
   		MaestroG.superscripter("  =  - j " + s  + "", "", " ", gr, elen, bs, othert);
   		}
	
}
 /**
  * Draws a complex value as two texts on one baseline: the real part s at bs and the imaginary
  * part sb to its right. The imaginary x is a fixed width after bs plus an extra shift that
  * depends on whether the real part was drawn with a power of ten and of which sign.
  */
 public void WriteC( Graphics gr, double s, double sb, int elen, int bs, int othert) 
{
	// The font is set here so that the widths measured next match the size passed in; it stays set
	// on gr after the method returns.
	gr.setFont(new Font("SansSerif", Font.PLAIN, elen));
	FontMetrics f = gr.getFontMetrics();
    
 	int xjstring = 0;
 	// xx is the room allowed for a two-digit negative exponent text and xxb for a two-digit
 	// positive one, both measured in the font just set.
 	int xx = f.stringWidth(" x10-10");
	int xxb = f.stringWidth(" x1010");



	// xjstring records the room the real part's branch needs: xx for negative exponents, xxb for
	// positive ones, and 0 wherever no power of ten is drawn.
	if (s < .000000000000001) 
 		{
 			MaestroG.superscripter("  =  0.0", "", " ", gr, elen, bs, othert);
 			xjstring = 0;
   	} 		
	else if ((s >= .000000000000001) && (s < .00000000000001)) 
   		{	
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000000000.0d*s, 5) + "  x  10" , "-15", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		} 
	else if ((s >= .00000000000001) && (s < .0000000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000000000.0d*s, 5) + "  x  10" , "-14", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .0000000000001) && (s < .000000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000000000.0d*s, 5) + "  x  10" , "-13", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .000000000001) && (s < .00000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000000.0d*s, 5) + "  x  10" , "-12", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .00000000001) && (s < .0000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000000.0d*s, 5) + "  x  10" , "-11", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .0000000001) && (s < .000000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000000.0d*s, 5) + "  x  10" , "-10", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .000000001) && (s < .00000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000000.0d*s, 5) + "  x  10" , "-9", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .00000001) && (s < .0000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100000000.0d*s, 5) + "  x  10" , "-8", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .0000001) && (s < .000001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000000.0d*s, 5) + "  x  10" , "-7", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .000001) && (s < .00001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000000.0d*s, 5) + "  x  10" , "-6", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .00001) && (s < .0001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder( 100000.0d*s, 5) + "  x  10" , "-5", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .0001) && (s < .001)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10000.0d*s, 5) + "  x  10" , "-4", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
  	else if ((s >= .001) && (s < .01)) 
 		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(1000.0d*s, 5) + "  x  10" , "-3", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
	else if ((s >= .01) && (s < .1)) 
 		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(100.0d*s, 5) + "  x  10" , "-2", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
 	else if ((s >= .1) && (s < 1.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(10.0d*s, 5) + "  x  10" , "-1", " ", gr, elen, bs, othert);
   		xjstring =xx;
   		}
 	else if ((s >= 1.0) && (s < 10.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(s, 5) + "  ", "", " ", gr, elen, bs, othert);
   		// Nothing extra is reserved between 1 and 100, since no exponent is drawn.
   		xjstring =0;
   		}
	else if ((s >= 10.0) && (s < 100.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(s  , 5) + "  ", "", " ", gr, elen, bs, othert);
   		xjstring =0;
   		}
	else if ((s >= 100.0) && (s < 1000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.01d*s, 5) + "  x  10" , "2", " ", gr, elen, bs, othert);
   		// Example: s = 377 becomes 3.77 with exponent 2, and the imaginary part is pushed right by
   		// xxb.
   		xjstring =xxb;
   		}
	else if ((s >= 1000.0) && (s < 10000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.001d*s, 5) + "  x  10" , "3", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000.0) && (s < 100000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0001d*s, 5) + "  x  10" , "4", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000.0) && (s < 1000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00001d*s, 5) + "  x  10" , "5", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 1000000.0) && (s < 10000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000001d*s, 5) + "  x  10" , "6", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000000.0) && (s < 100000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000001d*s, 5) + "  x  10" , "7", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000000.0) && (s < 1000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000001d*s, 5) + "  x  10" , "8", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 1000000000.0) && (s < 10000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000001d*s, 5) + "  x  10" , "9", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000000000.0) && (s < 100000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000001d*s, 5) + "  x  10" , "10", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000000000.0) && (s < 1000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000001d*s, 5) + "  x  10" , "11", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 1000000000000.0) && (s < 10000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000001d*s, 5) + "  x  10" , "12", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000000000000.0) && (s < 100000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000001d*s, 5) + "  x  10" , "13", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000000000000.0) && (s < 1000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000001d*s, 5) + "  x  10" , "14", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 1000000000000000.0) && (s < 10000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000000001d*s, 5) + "  x  10" , "15", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000000000000000.0) && (s < 100000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000000001d*s, 5) + "  x  10" , "16", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000000000000000.0) && (s < 1000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000000001d*s, 5) + "  x  10" , "17", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 1000000000000000000.0) && (s < 10000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.000000000000000001d*s, 5) + "  x  10" , "18", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 10000000000000000000.0) && (s < 100000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.0000000000000000001d*s, 5) + "  x  10" , "19", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if ((s >= 100000000000000000000.0) && (s < 1000000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  =  " + MaestroA.rounder(.00000000000000000001d*s, 5) + "  x  10" , "20", " ", gr, elen, bs, othert);
   		xjstring =xxb;
   		}
	else if (s >= 1000000000000000000000.0) 
   		{
   		MaestroG.superscripter("  =  " + s  + "", "", " ", gr, elen, bs, othert);
   		// The raw double text reserves no extra room.
   		xjstring =0;
   		} 
   		
   	// imaginary part starts to the right of the real part
   	int a = bs + f.stringWidth("  =  0.000000");
	// a is bs plus the width of a fixed six-decimal sample, so the imaginary column does not
	// follow the actual width of the real text; xjstring then adds the exponent allowance. For 377
	// + j 52 the real part reads 3.77 x 10² and the imaginary 52 is drawn unscaled starting at a +
	// xxb.
	if (sb < .000000000000001) 
 		{
 			// Zero, negative and sub-1e-15 imaginary parts all print as "+ j 0.0".
 			MaestroG.superscripter("  + j  0.0", "", " ", gr, elen, a+xjstring, othert);
   	} 		
	else if ((sb >= .000000000000001) && (sb < .00000000000001)) 
   		{	
   		MaestroG.superscripter("  + j " + MaestroA.rounder(1000000000000000.0d*sb, 5) + "  x  10" , "-15", " ", gr, elen, a+xjstring, othert);
   		} 
	else if ((sb >= .00000000000001) && (sb < .0000000000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(100000000000000.0d*sb, 5) + "  x  10" , "-14", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .0000000000001) && (sb < .000000000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(10000000000000.0d*sb, 5) + "  x  10" , "-13", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .000000000001) && (sb < .00000000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(1000000000000.0d*sb, 5) + "  x  10" , "-12", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .00000000001) && (sb < .0000000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(100000000000.0d*sb, 5) + "  x  10" , "-11", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .0000000001) && (sb < .000000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(10000000000.0d*sb, 5) + "  x  10" , "-10", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .000000001) && (sb < .00000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(1000000000.0d*sb, 5) + "  x  10" , "-9", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .00000001) && (sb < .0000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(100000000.0d*sb, 5) + "  x  10" , "-8", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .0000001) && (sb < .000001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(10000000.0d*sb, 5) + "  x  10" , "-7", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .000001) && (sb < .00001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(1000000.0d*sb, 5) + "  x  10" , "-6", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .00001) && (sb < .0001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder( 100000.0d*sb, 5) + "  x  10" , "-5", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .0001) && (sb < .001)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(10000.0d*sb, 5) + "  x  10" , "-4", " ", gr, elen, a+xjstring, othert);
   		}
  	else if ((sb >= .001) && (sb < .01)) 
 		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(1000.0d*sb, 5) + "  x  10" , "-3", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= .01) && (sb < .1)) 
 		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(100.0d*sb, 5) + "  x  10" , "-2", " ", gr, elen, a+xjstring, othert);
   		}
 	else if ((sb >= .1) && (sb < 1.0)) 
   		{
   		// Example: sb = 0.4 becomes 4.0 with exponent -1 after the "+ j" prefix.
   		MaestroG.superscripter("  + j " + MaestroA.rounder(10.0d*sb, 5) + "  x  10" , "-1", " ", gr, elen, a+xjstring, othert);
   		}
 	else if ((sb >= 1.0) && (sb < 10.0)) 
   		{
   		// Imaginary parts from 1 up to 100 are drawn unscaled with no power of ten, as in the real
   		// part.
   		MaestroG.superscripter("  + j " + MaestroA.rounder(sb, 5) + "  ", "", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10.0) && (sb < 100.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(sb  , 5) + "  ", "", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100.0) && (sb < 1000.0)) 
   		{
   		// Example: sb = 150 becomes 1.5 with exponent 2.
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.01d*sb, 5) + "  x  10" , "2", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000.0) && (sb < 10000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.001d*sb, 5) + "  x  10" , "3", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000.0) && (sb < 100000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0001d*sb, 5) + "  x  10" , "4", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000.0) && (sb < 1000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00001d*sb, 5) + "  x  10" , "5", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000000.0) && (sb < 10000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.000001d*sb, 5) + "  x  10" , "6", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000000.0) && (sb < 100000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0000001d*sb, 5) + "  x  10" , "7", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000000.0) && (sb < 1000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00000001d*sb, 5) + "  x  10" , "8", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000000000.0) && (sb < 10000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.000000001d*sb, 5) + "  x  10" , "9", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000000000.0) && (sb < 100000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0000000001d*sb, 5) + "  x  10" , "10", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000000000.0) && (sb < 1000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00000000001d*sb, 5) + "  x  10" , "11", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000000000000.0) && (sb < 10000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.000000000001d*sb, 5) + "  x  10" , "12", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000000000000.0) && (sb < 100000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0000000000001d*sb, 5) + "  x  10" , "13", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000000000000.0) && (sb < 1000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00000000000001d*sb, 5) + "  x  10" , "14", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000000000000000.0) && (sb < 10000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.000000000000001d*sb, 5) + "  x  10" , "15", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000000000000000.0) && (sb < 100000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0000000000000001d*sb, 5) + "  x  10" , "16", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000000000000000.0) && (sb < 1000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00000000000000001d*sb, 5) + "  x  10" , "17", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 1000000000000000000.0) && (sb < 10000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.000000000000000001d*sb, 5) + "  x  10" , "18", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 10000000000000000000.0) && (sb < 100000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.0000000000000000001d*sb, 5) + "  x  10" , "19", " ", gr, elen, a+xjstring, othert);
   		}
	else if ((sb >= 100000000000000000000.0) && (sb < 1000000000000000000000.0)) 
   		{
   		MaestroG.superscripter("  + j " + MaestroA.rounder(.00000000000000000001d*sb, 5) + "  x  10" , "20", " ", gr, elen, a+xjstring, othert);
   		}
	else if (sb >= 1000000000000000000000.0) 
   		{
   		// At 1e21 and above the imaginary part uses Java's default double text, the same rule as
   		// the real part.
   		MaestroG.superscripter("  + j " + sb  + "", "", " ", gr, elen, a+xjstring, othert);
   		} 
  		
 }
}
