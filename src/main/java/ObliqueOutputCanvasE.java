import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

//*******************************************************************************************
//***************************   ObliqueOutputCanvasE !!  ************************************
//*******************************************************************************************

class ObliqueOutputCanvasE extends Canvas {   

    private final static Font normalfont = new Font ("SansSerif", Font.PLAIN, 11);
    private final static Font normalfont2 = new Font ("SansSerif", Font.PLAIN, 12);
    private final static Font subfont = new Font ("SansSerif", Font.PLAIN, 10);
    private final static Font titlefont = new Font ("SansSerif", Font.BOLD, 16);
    private final static Font symbfont = new Font ("Serif", Font.PLAIN, 13);
    Oblique_State state;

    private Image im;     // Off-screen image.
    private Graphics buf; // Graphics context for drawing into the off-screen image.
    
    
    /**
     * prec2 sets the decimal places for the real and imaginary parts of every complex line in
     * drawGraph. It is static, so changing it affects all instances.
     */
    public static int prec1 = 6;  
    public static int prec2 = 6;
    
/** Constructor */   
    public ObliqueOutputCanvasE(Oblique_State state) {   
        this.state = state;
    }   
    
    public void paint(Graphics g) { 

        // The off-screen image is created once, on the first paint, at the size the canvas has
        // then. If the canvas is later resized, drawing is still clipped to that first size.
        if ( im == null ) {  
        	// This is the first time we've been called.
        	// We need to create the off-screen image and render into it.

        	im = createImage( getSize().width, getSize().height ); 
        	buf = im.getGraphics();
        	drawGraph( buf );
        }
        else {
        	// The image already exists; just render into it again.
        	drawGraph( buf );
        }
        // The finished buffer is copied in one call, so a repaint never shows a half-drawn frame.
        g.drawImage( im, 0, 0, null );
    }
       
    /**
     * The background is not cleared before painting. The buffer covers the full area, so this
     * avoids flicker.
     */
    public void update (Graphics g) {   
        paint(g);   
    }   

    /**
     * This draws four lines of text, each lineSpace + lineHeight = 18 pixels below the last,
     * starting at (10, 15). For parallel polarization it shows the E lines in magenta, otherwise
     * the H lines in blue.
     */
    public void drawGraph(Graphics g) {
        int xstartpos = 5;
        int ystartpos = 15;
        int lineSpace = 4;
        int lineHeight = 14;
        // The whole buffer is cleared on each redraw, so text from the previous state does not
        // show through.
        g.clearRect( 0, 0, getSize().width, getSize().height);

        int span = 12;
        // The title font and colour set here are replaced before any text is drawn. Only the later
        // colour calls take effect.
        g.setFont(titlefont);        
        g.setColor(Color.blue.darker());
       
        g.setFont(normalfont2);      
        g.getFontMetrics();

        double X1, Y1, X2, Y2;
        Complex X, Y, X2C, Y2C, Z, T;
        String StrA;
        
        int posx = xstartpos + 5;
        int posy = ystartpos;
        // This flag picks between the E-field lines and the H-field lines. IsVectorIn below then
        // picks the sign convention.
        if (state.isPolarizationParallel ==true) {
        	g.setFont(normalfont);
        	g.getFontMetrics();
        	// The H coefficients (X2C, Y2C) are built in both branches, but in this branch only X
        	// is read. The fields are rounded to 6 places before use, so the later products start
        	// from rounded values.
        	X1 = Complex.Real(state.Reflection_CoefH);
        	X1 = MaestroA.rounder(X1, 6);        
        	Y1 = Complex.Imaginary(state.Reflection_CoefH);
        	Y1 = MaestroA.rounder(Y1, 6); 
        	X2C = new Complex(X1,Y1);
        
        	X2 = Complex.Real(state.Transmission_CoefH);
        	X2 = MaestroA.rounder(X2, 6);        
        	Y2 = Complex.Imaginary(state.Transmission_CoefH);
        	Y2 = MaestroA.rounder(Y2, 6); 
        	Y2C = new Complex(X2,Y2);
        
        
        	X1 = Complex.Real(state.Reflection_Coef);
        	X1 = MaestroA.rounder(X1, 6);        
        	Y1 = Complex.Imaginary(state.Reflection_Coef);
        	Y1 = MaestroA.rounder(Y1, 6); 
        	X = new Complex(X1,Y1);
        
        	X2 = Complex.Real(state.Transmission_Coef);
        	X2 = MaestroA.rounder(X2, 6);        
        	Y2 = Complex.Imaginary(state.Transmission_Coef);
        	Y2 = MaestroA.rounder(Y2, 6); 
        	Y = new Complex(X2, Y2);
        
	        // When IsVectorIn is set, the incident E coefficient is shown as minus Re(Z1) times
	        // cos(theta1). The reflected and total lines are shown negated to match.
	        if (state.IsVectorIn) {
			    g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn("", "E", "z", " = "+MaestroA.rounder( ( -1 * Complex.Real(state.wave_impedance1) *Math.cos(state.theta1)), 6)+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;  

		        Z = Complex.Multiply(Complex.Multiply( Math.cos(state.theta1), X),state.wave_impedance1);
		        // In the vector-in parallel case the displayed reflected term is the negated
		        // product. Negating flips the imaginary sign, so a non-negative imaginary part
		        // prints with " - j" and its absolute value.
		        if (Z.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder( -1*Z.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder( -1*Z.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
		        MaestroG.subsubsubUn("", "E", "zR", " = "+StrA+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;

			    // The total is minus (Z1 real part times cos(theta1), rounded to 6 places, plus
			    // the reflected product). It uses the unrounded product rather than the Z string
			    // shown above, so the last digits may not be the sum of the displayed lines.
			    Z = Complex.Multiply(-1, Complex.Add( MaestroA.rounder( Complex.Real(state.wave_impedance1) *Math.cos(state.theta1), 6),
			    		Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), X), state.wave_impedance1)));
		        if (Z.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
		        
		        
		        MaestroG.subsubsubUn("", "E", "zT", " = "+StrA+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);
	        }
	        else {
			    g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn("", "E", "z", " = "+MaestroA.rounder( Complex.Real(state.wave_impedance1) *Math.cos(state.theta1), 6)+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;  
		        
		        Z = Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), X), state.wave_impedance1);
		        if (Z.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                
		        MaestroG.subsubsubUn("", "E", "zR", " = "+StrA+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);		        
		        posy += lineSpace + lineHeight;

			    // Same total as the vector-in case but without the overall negation, so the sign
			    // pattern matches the reflected line above.
			    T = Complex.Add(( MaestroA.rounder( Complex.Real(state.wave_impedance1) *Math.cos(state.theta1), 6)),
			    		Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), X), state.wave_impedance1));
		        if (T.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
		        MaestroG.subsubsubUn("", "E", "zT", " = "+StrA+" H", "0", " \u00e2", "z", "  [ V/m ]", g, span, posx, posy);
	        }
        }
        else {
        	g.setFont(normalfont);
        	g.getFontMetrics();
	        X1 = Complex.Real(state.Reflection_Coef);
	        X1 = MaestroA.rounder(X1, 6);        
	        Y1 = Complex.Imaginary(state.Reflection_Coef);
	        Y1 = MaestroA.rounder(Y1, 6); 
	        X = new Complex(X1,Y1);	        
	        
	        X2 = Complex.Real(state.Transmission_Coef);
	        X2 = MaestroA.rounder(X2, 6);        
	        Y2 = Complex.Imaginary(state.Transmission_Coef);
	        Y2 = MaestroA.rounder(Y2, 6); 
	        Y = new Complex(X2,Y2);
        
		    // In this branch only X2C feeds the H lines below. X and Y are computed but not read.
		    X1 = Complex.Real(state.Reflection_CoefH);
	        X1 = MaestroA.rounder(X1, 6);        
	        Y1 = Complex.Imaginary(state.Reflection_CoefH);
	        Y1 = MaestroA.rounder(Y1, 6); 
	        X2C = new Complex(X1,Y1);
        
		    X2 = Complex.Real(state.Transmission_CoefH);
	        X2 = MaestroA.rounder(X2, 6);        
	        Y2 = Complex.Imaginary(state.Transmission_CoefH);
	        Y2 = MaestroA.rounder(Y2, 6); 
	        Y2C = new Complex(X2,Y2);
        
	        if (state.IsVectorIn) {
		        // This is (1 / Re(Z1)) * cos(theta1), because division and multiplication bind
		        // left to right. For example Re(Z1)=377 and theta1=0 give about 0.002653.
		        double x = MaestroA.rounder(1 / Complex.Real(state.wave_impedance1) *Math.cos(state.theta1), 6);
			    g.setColor(Color.blue);
				MaestroG.subsubsubUn("", "H", "z", " = "+x+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;  	
		        
		        Z = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), X2C), state.wave_impedance1);
		        if (Z.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder(Z.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
		        
		        MaestroG.subsubsubUn("", "H", "zR", " = "+StrA+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;  
			    
			    // The incident term is rounded to 6 places before the reflected term is added. A
			    // very small cos(theta1)/Re(Z1) can therefore drop to 0 in the display.
			    T = Complex.Add(MaestroA.rounder(Math.cos(state.theta1) / Complex.Real(state.wave_impedance1), 6), 
						Complex.Divide(Complex.Multiply(Math.cos(state.theta1), X2C), state.wave_impedance1));
			    if (T.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
		        MaestroG.subsubsubUn("", "H", "zT", " = "+StrA+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
	        }
	        else {	        	
			    g.setColor(Color.blue);
		        double x = MaestroA.rounder( -1/Complex.Real(state.wave_impedance1) *Math.cos(state.theta1), 6);
				MaestroG.subsubsubUn("", "H", "z", " = "+x+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;  	

		        // This is the same product as in the vector-in branch, but it is printed negated
		        // below. Its signs are inverted by hand, not by multiplying Z.
		        Z = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), X2C), state.wave_impedance1);
		        if (Z.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder( -1*Z.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder( -1*Z.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(Z.Imaginary()), prec2))+" )");
                }                
		        MaestroG.subsubsubUn("", "H", "zR", " = "+StrA+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
		        posy += lineSpace + lineHeight;

			    T = Complex.Add(MaestroA.rounder(Math.cos(state.theta1) / Complex.Real(state.wave_impedance1), 6), 
			    		Complex.Divide(Complex.Multiply(Math.cos(state.theta1), X2C), state.wave_impedance1));
			    // The whole total is negated here, unlike the reflected line above, so the
			    // ordinary sign test below applies.
			    T = Complex.Multiply (-1 , T);
			    if (T.Imaginary() >= 0) {
                    StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" + j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
                else {
                	StrA = "( "+(String.valueOf (MaestroA.rounder( T.Real(), prec2))+" - j "+String.valueOf (MaestroA.rounder(Math.abs(T.Imaginary()), prec2))+" )");
                }
			    MaestroG.subsubsubUn("", "H", "zT", " = "+StrA+" E", "0", " \u00e2", "z", "  [ A /m ]", g, span, posx, posy);
	        }
        }
    }
         
    // Draws the value as mantissa with a superscripted power of ten.
    public void Write(Graphics g, double value, int a, int b, int c) {
        // Values below 1E-15 print as "= 0.0", and that includes every negative value, so callers
        // must pass a magnitude. NaN fails every comparison and prints nothing.
        if (value < 1E-15) {
        	MaestroG.superscripter("  =  0.0", "", " ", g, a, b, c);
        }
        else if ((value >= 1E-15) && (value < 1E-14)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E15),5)+"  x  10", "-15", " ", g, a, b, c);
    	}
    	else if ((value >= 1E-14) && (value < 1E-13)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E14),5)+"  x  10", "-14", " ", g, a, b, c);
    	}
    	else if ((value >= 1E-13) && (value < 1E-12)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E13),5)+"  x  10", "-13", " ", g, a, b, c);
		}
		else if ((value >= 1E-12) && (value < 1E-11)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E12),5)+"  x  10", "-12", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-11) && (value < 1E-10)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E11),5)+"  x  10", "-11", " ", g, a, b, c);
		}
		else if ((value >= 1E-10) && (value < 1E-9)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E10),5)+"  x  10", "-10", " ", g, a, b, c);
		}
		else if ((value >= 1E-9) && (value < 1E-8)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E9),5)+"  x  10", "-9", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-8) && (value < 1E-7)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E8),5)+"  x  10", "-8", " ", g, a, b, c);
		}
		else if ((value >= 1E-7) && (value < 1E-6)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E7),5)+"  x  10", "-7", " ", g, a, b, c);
		}
		else if ((value >= 1E-6) && (value < 1E-5)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1E6),5)+"  x  10", "-6", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-5) && (value < 1E-4)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (100000),5)+"  x  10", "-5", " ", g, a, b, c);
		}
		else if ((value >= 1E-4) && (value < 1E-3)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (10000),5)+"  x  10", "-4", " ", g, a, b, c);
		}
		else if ((value >= 1E-3) && (value < 1E-2)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (1000),5)+"  x  10", "-3", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-2) && (value < 1E-1)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (100),5)+"  x  10", "-2", " ", g, a, b, c);
		}
		else if ((value >= 1E-1) && (value < 1)) { 		
    		// Below 1 the value is scaled up by 10^n and shown with exponent -n. For example
    		// 0.0321 falls in the 1E-2 band and prints "3.21 x 10" with superscript "-2".
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (10),5)+"  x  10", "-1", " ", g, a, b, c);
		}
		else if ((value >= 1) && (value < 10)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value,5)+"  ", "", " ", g, a, b, c);   		
		}
		else if ((value >= 10) && (value < 100)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value,5)+"  ", "", " ", g, a, b, c);
		}
		else if ((value >= 100) && (value < 1000)) { 		
    		// From 100 upward the mantissa is value times 10^-n with exponent n. For example 4567
    		// becomes 4.567 times 10 raised to the superscript "3".
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.01),5)+"  x  10", "2", " ", g, a, b, c);
    	}
    	else if ((value >= 1000) && (value < 10000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.001),5)+"  x  10", "3", " ", g, a, b, c);   		
		}
		else if ((value >= 10000) && (value < 100000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0001),5)+"  x  10", "4", " ", g, a, b, c);
		}
		else if ((value >= 100000) && (value < 1000000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value* (0.00001),5)+"  x  10", "5", " ", g, a, b, c);
		}
		else if ((value >= 1000000) && (value < 10000000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.000001),5)+"  x  10", "6", " ", g, a, b, c);   		
		}
		else if ((value >= 10000000) && (value < 100000000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0000001),5)+"  x  10", "7", " ", g, a, b, c);
		}
		else if ((value >= 100000000) && (value < 1000000000)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.00000001),5)+"  x  10", "8", " ", g, a, b, c);
		}
		else if ((value >= 1000000000) && (value < 10000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.000000001),5)+"  x  10", "9", " ", g, a, b, c);   		
		}
		else if ((value >= 10000000000L) && (value < 100000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0000000001),5)+"  x  10", "10", " ", g, a, b, c);
		}
		else if ((value >= 100000000000L) && (value < 1000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.00000000001),5)+"  x  10", "11", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000L) && (value < 10000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.000000000001),5)+"  x  10", "12", " ", g, a, b, c);
		}  
		else if ((value >= 10000000000000L) && (value < 100000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0000000000001),5)+"  x  10", "13", " ", g, a, b, c);
		}
		else if ((value >= 100000000000000L) && (value < 1000000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.00000000000001),5)+"  x  10", "14", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000000L) && (value < 10000000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.000000000000001),5)+"  x  10", "15", " ", g, a, b, c);
		}
		else if ((value >= 10000000000000000L) && (value < 100000000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0000000000000001),5)+"  x  10", "16", " ", g, a, b, c);
		}
		else if ((value >= 100000000000000000L) && (value < 1000000000000000000L)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.00000000000000001),5)+"  x  10", "17", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000000000L) && (value < 10000000000000000000D)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.000000000000000001),5)+"  x  10", "18", " ", g, a, b, c);
		}
    	else if ((value >= 10000000000000000000D) && (value < 100000000000000000000D)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.0000000000000000001),5)+"  x  10", "19", " ", g, a, b, c);   		
		}
		else if ((value >= 100000000000000000000D) && (value < 1000000000000000000000D)) { 		
    		MaestroG.superscripter("  =  "+MaestroA.rounder(value * (0.00000000000000000001),5)+"  x  10", "20", " ", g, a, b, c);
		}
		else if (value >= 1000000000000000000000D) {
			MaestroG.superscripter("  =  "+value+"", "", " ", g, a, b, c);
		}
    }
    
    // Same as Write, for a negative imaginary value ("- j" prefix).
    public void WriteC (Graphics g, double value, int a, int b, int c) {
        // Like Write, anything below 1E-15, including negatives, prints "= 0.0" with no "- j".
        // Pass the magnitude of the imaginary part, because the sign is supplied by the text.
        if (value < 1E-15) {
        	MaestroG.superscripter("  =  0.0", "", " ", g, a, b, c);
        }
        else if ((value >= 1E-15) && (value < 1E-14)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E15),5)+"  x  10", "-15", " ", g, a, b, c);
    	}
    	else if ((value >= 1E-14) && (value < 1E-13)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E14),5)+"  x  10", "-14", " ", g, a, b, c);
    	}
    	else if ((value >= 1E-13) && (value < 1E-12)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E13),5)+"  x  10", "-13", " ", g, a, b, c);
		}
		else if ((value >= 1E-12) && (value < 1E-11)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E12),5)+"  x  10", "-12", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-11) && (value < 1E-10)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E11),5)+"  x  10", "-11", " ", g, a, b, c);
		}
		else if ((value >= 1E-10) && (value < 1E-9)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E10),5)+"  x  10", "-10", " ", g, a, b, c);
		}
		else if ((value >= 1E-9) && (value < 1E-8)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E9),5)+"  x  10", "-9", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-8) && (value < 1E-7)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E8),5)+"  x  10", "-8", " ", g, a, b, c);
		}
		else if ((value >= 1E-7) && (value < 1E-6)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E7),5)+"  x  10", "-7", " ", g, a, b, c);
		}
		else if ((value >= 1E-6) && (value < 1E-5)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1E6),5)+"  x  10", "-6", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-5) && (value < 1E-4)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (100000),5)+"  x  10", "-5", " ", g, a, b, c);
		}
		else if ((value >= 1E-4) && (value < 1E-3)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (10000),5)+"  x  10", "-4", " ", g, a, b, c);
		}
		else if ((value >= 1E-3) && (value < 1E-2)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (1000),5)+"  x  10", "-3", " ", g, a, b, c);   		
		}
		else if ((value >= 1E-2) && (value < 1E-1)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (100),5)+"  x  10", "-2", " ", g, a, b, c);
		}
		else if ((value >= 1E-1) && (value < 1)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (10),5)+"  x  10", "-1", " ", g, a, b, c);
		}
		else if ((value >= 1) && (value < 10)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value,5)+"  ", "", " ", g, a, b, c);   		
		}
		else if ((value >= 10) && (value < 100)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value,5)+"  ", "", " ", g, a, b, c);
		}
		else if ((value >= 100) && (value < 1000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.01),5)+"  x  10", "2", " ", g, a, b, c);
    	}
    	else if ((value >= 1000) && (value < 10000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.001),5)+"  x  10", "3", " ", g, a, b, c);   		
		}
		else if ((value >= 10000) && (value < 100000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0001),5)+"  x  10", "4", " ", g, a, b, c);
		}
		else if ((value >= 100000) && (value < 1000000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value* (0.00001),5)+"  x  10", "5", " ", g, a, b, c);
		}
		else if ((value >= 1000000) && (value < 10000000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.000001),5)+"  x  10", "6", " ", g, a, b, c);   		
		}
		else if ((value >= 10000000) && (value < 100000000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0000001),5)+"  x  10", "7", " ", g, a, b, c);
		}
		else if ((value >= 100000000) && (value < 1000000000)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.00000001),5)+"  x  10", "8", " ", g, a, b, c);
		}
		else if ((value >= 1000000000) && (value < 10000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.000000001),5)+"  x  10", "9", " ", g, a, b, c);   		
		}
		else if ((value >= 10000000000L) && (value < 100000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0000000001),5)+"  x  10", "10", " ", g, a, b, c);
		}
		else if ((value >= 100000000000L) && (value < 1000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.00000000001),5)+"  x  10", "11", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000L) && (value < 10000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.000000000001),5)+"  x  10", "12", " ", g, a, b, c);
		}  
		else if ((value >= 10000000000000L) && (value < 100000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0000000000001),5)+"  x  10", "13", " ", g, a, b, c);
		}
		else if ((value >= 100000000000000L) && (value < 1000000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.00000000000001),5)+"  x  10", "14", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000000L) && (value < 10000000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.000000000000001),5)+"  x  10", "15", " ", g, a, b, c);
		}
		else if ((value >= 10000000000000000L) && (value < 100000000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0000000000000001),5)+"  x  10", "16", " ", g, a, b, c);
		}
		else if ((value >= 100000000000000000L) && (value < 1000000000000000000L)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.00000000000000001),5)+"  x  10", "17", " ", g, a, b, c);   		
		}
		else if ((value >= 1000000000000000000L) && (value < 10000000000000000000D)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.000000000000000001),5)+"  x  10", "18", " ", g, a, b, c);
		}
    	else if ((value >= 10000000000000000000D) && (value < 100000000000000000000D)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.0000000000000000001),5)+"  x  10", "19", " ", g, a, b, c);   		
		}
		else if ((value >= 100000000000000000000D) && (value < 1000000000000000000000D)) { 		
    		MaestroG.superscripter("  =  - j "+MaestroA.rounder(value * (0.00000000000000000001),5)+"  x  10", "20", " ", g, a, b, c);
		}
		else if (value >= 1000000000000000000000D) {
			MaestroG.superscripter("  =  - j "+value+"", "", " ", g, a, b, c);
		}
    }    
}
