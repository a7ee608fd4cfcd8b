/*
 * Draws formulas for the incident, reflected and transmitted field of a wave at an oblique
 * interface as text on an AWT canvas, in a 2-D layout. Each repaint reads the complex reflection
 * and transmission coefficients from the shared Oblique_State. It draws three rows into an
 * offscreen image, then copies that image to the screen. The rows are the incident term, a
 * reflected term and a transmitted term. isPolarizationParallel selects magnetic-field rows in
 * blue with A/m units, or electric-field rows in magenta with V/m units. IsVectorIn selects
 * whether the coefficients are shown as stored or negated. Write and WriteC are separate helpers
 * that print a positive magnitude in power-of-ten form, plain or prefixed by "- j".
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

class ObliqueOutputCanvasD extends Canvas {
    /**
     * Font style 0 is Font.PLAIN and 1 is Font.BOLD. normalfont is the font in effect when every
     * equation row is drawn, because drawGraph sets it last in both polarization branches.
     */
    private static final Font normalfont=new Font("SansSerif", 0, 11);
    private static final Font normalfont2=new Font("SansSerif", 0, 12);
    private static final Font subfont=new Font("SansSerif", 0, 10);
    private static final Font titlefont=new Font("SansSerif", 1, 16);
    private static final Font symbfont=new Font("Serif", 0, 13);

    /**
     * A shared reference, not a private copy. Any change made to it elsewhere appears on the next
     * repaint, because drawGraph reads the coefficients from it every time.
     */
    Oblique_State state;

    /**
     * The offscreen image and its Graphics are created together on the first paint, at the canvas
     * size at that moment, and both are reused on every later paint.
     */
    private Image im;
    private Graphics buf;

    public static int prec1=6;
    /**
     * The number of decimal places passed to MaestroA.rounder for each displayed real and
     * imaginary part. It is static, so changing it affects every instance of this canvas.
     */
    public static int prec2=6;
   
    /**
     * Only stores the state reference. No drawing resources exist until the first paint.
     */
    public ObliqueOutputCanvasD(Oblique_State state) {
        this.state=state;
    }
    
    /**
     * Uses double buffering. The first call allocates the image and its Graphics, and every call
     * redraws into buf before the finished image is blitted. buf must exist before drawGraph(buf)
     * is called, so the null check has to come first.
     */
    public void paint(Graphics g) {

	    if (im == null) {
	        im = createImage(getSize().width, getSize().height);
		buf = im.getGraphics();
	        drawGraph(buf);
	    }
	    else{
		drawGraph(buf);
	    }
	    // A null ImageObserver is passed because im is an image created in memory, not one loaded
	    // asynchronously.
	    g.drawImage(im, 0, 0, null);

    }
    /**
     * Overridden to go straight to paint and skip AWT's default background clear. drawGraph
     * already clears the offscreen image, so clearing the screen as well would only cause flicker.
     */
    public void update(Graphics g){
	paint(g);
    }

    /**
     * Redraws the full text from state into g. It always starts at x = 10, y = 15 and steps down
     * yChar = 18 pixels per row, so the three rows sit at y = 15, 33 and 51.
     */
    public void drawGraph(Graphics g) {
	int labelX=10;
	int y1=15;

	//clear canvas of previous drawings and set individual fonts, color
	g.clearRect(0, 0,getSize().width, getSize().height);
	// Text size handed to MaestroG.subsubsubUn for every row. It is separate from the font
	// actually set on g.
	int size=12;
	g.setFont(titlefont);
	g.setColor(Color.blue.darker());
	g.setFont(normalfont2);
	FontMetrics fm;
	fm=g.getFontMetrics();
	int fsize=14;
	// Row spacing is fsize + 4 = 18 pixels, not a value measured from the FontMetrics fetched
	// above.
	int yChar=fsize+4;

      // Parallel polarization shows the magnetic field (H, A/m). The other case shows the electric
      // field (E, V/m). Both branches have the same three-row shape.
      if(state.isPolarizationParallel){
		g.setFont(normalfont);
		fm=g.getFontMetrics();
		// Both coefficient pairs are passed through MaestroA.rounder with 6 places and wrapped
		// into new Complex values before display. The later formatting then rounds again with
		// prec2.
		double Re=MaestroA.rounder(Complex.Real(state.Reflection_CoefH),6);
		double Im=MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH),6);
		Complex RH=new Complex(Re,Im);
		double Ret=MaestroA.rounder(Complex.Real(state.Transmission_CoefH),6);
		double Imt=MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH),6);
		Complex TH=new Complex(Ret,Imt);
		Re=MaestroA.rounder(Complex.Real(state.Reflection_Coef),6);
		Im=MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef),6);
		Complex R=new Complex(Re,Im);
		Ret=MaestroA.rounder(Complex.Real(state.Transmission_Coef),6);
		Imt=MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef),6);
		Complex T=new Complex(Ret,Imt);
		// When IsVectorIn is true the incident row reads "= H" and the reflected and transmitted
		// rows use RH and TH unchanged.
		if(state.IsVectorIn){
	   	    g.setColor(Color.blue);
	    	int X=labelX;
	    	int Y=y1;
	    	String sXz="";
	    	String z="H"; String sub="y"; String eq=" = ";
	    	String Hz="H";
	    	String subHz="0";
	    	String xz="y"; String intensity="  [ A /m ]";
	    	// unitvecx and xz are passed together to subsubsubUn and form the unit-vector label
	    	// next to the amplitude.
	    	String unitvecx=" \u00e2";
	    	// Row 1 is the incident field: symbol, subscript, "= H" with subscript 0, the
	    	// unit-vector label and the unit string, all drawn at (X, Y).
	    	MaestroG.subsubsubUn(sXz,z,sub,eq+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
						    
	    	Y=Y+yChar;
	    	String sReIm="";
		Complex demi=RH;
		// Builds "a + j b" or "a - j b" with b always taken as an absolute value, so the sign is
		// printed only once. For example, RH = 0.3 - 0.4j takes the else branch and becomes "0.3 -
		// j 0.4". An imaginary part of exactly 0.0 counts as non-negative and prints "+ j 0.0".
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    		}		    
	    	// Row 2 is the reflected field. Subscript yR, and the amplitude is drawn as "( a ± j b
	    	// ) H" with subscript 0.
	    	Hz="H"; sub="yR"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ A/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
	    	Y=Y+yChar;
	    	
	    	// The same sign-aware formatting, applied to the transmission coefficient.
	    	demi=TH;
	    	if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
			else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    	}			    	
	    	// Row 3 is the transmitted field, subscript yT, drawn one row below the reflected
	    	// term.
	    	Hz="H"; sub="yT"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ A/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
		}
		else{
	   	    // Otherwise the incident row reads "= - H", so the displayed incident amplitude
	   	    // carries a minus sign.
	   	    g.setColor(Color.blue);
	    	int X=labelX;
	    	int Y=y1;
	    	String sXz="";
	    	String z="H"; String sub="y"; String eq=" = - ";
	    	String Hz="H";
	    	String subHz="0";
	    	String xz="y"; String intensity="  [ A /m ]";
	    	String unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,z,sub,eq+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
						    
	    	Y=Y+yChar;
	    	String sReIm="";
		// Both coefficients are negated to match the negated incident row. For example, RH = 0.3 -
		// 0.4j becomes -0.3 + 0.4j, so the imaginary part is now non-negative and the text reads
		// "-0.3 + j 0.4".
		Complex demi=Complex.Multiply(-1.0D,RH);
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    		}		    	    	
	    	Hz="H"; sub="yR"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ A/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
	    	Y=Y+yChar;
	    	
	    	// The transmission coefficient is negated in the same way before formatting, so a
	    	// stored TH = 0.7 + 0.1j is shown as "-0.7 - j 0.1".
	    	demi=Complex.Multiply(-1.0D,TH);
	    	if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
			else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    		}			    	
	   	Hz="H"; sub="yT"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ A/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
		}
      }
      else{
		// Electric-field case. It has the same structure as the parallel branch, but the rows are
		// built from Reflection_Coef and Transmission_Coef and drawn in dark magenta.
		g.setFont(normalfont);
		fm=g.getFontMetrics();
		double Re=MaestroA.rounder(Complex.Real(state.Reflection_Coef),6);
		double Im=MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef),6);
		Complex R=new Complex(Re,Im);
		double Ret=MaestroA.rounder(Complex.Real(state.Transmission_Coef),6);
		double Imt=MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef),6);
		Complex T=new Complex(Ret,Imt);
		double ReH=MaestroA.rounder(Complex.Real(state.Reflection_CoefH),6);
		double ImH=MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH),6);
		Complex RH=new Complex(ReH,ImH);
		Ret=MaestroA.rounder(Complex.Real(state.Transmission_CoefH),6);
		Imt=MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH),6);
		Complex TH=new Complex(Ret,Imt);
		// The incident row is "= E" and R and T are shown unchanged.
		if(state.IsVectorIn){
	   	    g.setColor(Color.magenta.darker());
	    	int X=labelX;
	    	int Y=y1;
	    	String sXz="";
	    	String z="E"; String sub="y"; String eq=" = ";
	    	String Hz="E";
	    	String subHz="0";
	    	String xz="y"; String intensity="  [ V /m ]";
	    	String unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,z,sub,eq+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
						    
	    	Y=Y+yChar;
	    	String sReIm="";
		// Reflected amplitude: the same sign-aware "a ± j b" text as in the H rows, built from R.
		Complex demi=R;
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    		}		    		    
	    	Hz="E"; sub="yR"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ V/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
	    	Y=Y+yChar;
	    	
		// Transmitted amplitude: the same construction, built from T.
		demi=T;
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    		}			    			    
	    	Hz="E"; sub="yT"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ V/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
		}
		else{
	   	    // The incident row is "= - E". R and T are then negated below before they are printed.
	   	    g.setColor(Color.magenta.darker());
	    	int X=labelX;
	    	int Y=y1;
	    	String sXz="";
	    	String z="E"; String sub="y"; String eq=" = - ";
	    	String Hz="E";
	    	String subHz="0";
	    	String xz="y"; String intensity="  [ V/m ]";
	    	String unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,z,sub,eq+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
						    
	    	Y=Y+yChar;
	    	String sReIm="";
		// Negating R flips both signs. For example, R = -0.5 + 0j becomes 0.5 - 0j, and because
		// -0.0 >= 0.0 is true in Java the text is "0.5 + j 0.0".
		Complex demi=Complex.Multiply(-1.0D,R);
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    	}						    		    
	    	Hz="E"; sub="yR"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ V/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
	    	Y=Y+yChar;

		// T is negated the same way, and its row is drawn last at y = 51.
		demi=Complex.Multiply(-1.0D,T);
		if(demi.Imaginary()>=0.0D){
	    	sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
	    	String.valueOf("+ j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));}
		else{
			sReIm=String.valueOf(MaestroA.rounder(demi.Real(),prec2))+" "+
			String.valueOf("- j")+" "+String.valueOf(MaestroA.rounder(Math.abs(demi.Imaginary()),prec2));
    	}			    	
	    	Hz="E"; sub="yT"; eq=" = ";
	    	subHz="0";
	    	xz="y"; intensity="  [ V/m ]";
	    	unitvecx=" \u00e2";
	    	MaestroG.subsubsubUn(sXz,Hz,sub,eq+"( "+sReIm+" ) "+Hz,subHz,unitvecx,xz,intensity,
	    		 g,size,X,Y);
		}
      }

	}

    /**
     * Prints "  =  m  x  10" followed by the exponent as a superscript through
     * MaestroG.superscripter. The code finds the decade band that holds Val and scales Val by the
     * matching power of ten, so m falls in [1, 10). For example, Val = 0.00345 lands in [1E-3,
     * 1E-2), is multiplied by 1E+3 to give 3.45, and gets the superscript "-3". Each band includes
     * its lower bound and excludes its upper bound.
     */
    public void Write(Graphics g,double Val,int x,int y,int isup){
		
		
	// Every value below 1E-15 prints "= 0.0", and that includes zero and all negative inputs. NaN
	// fails every comparison in the chain, so nothing is drawn for it.
	if (Val<1E-15){
	    MaestroG.superscripter("  =  0.0", "", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-15 && Val<1E-14){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+15,5)+"  x  10", "-15", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-14 && Val<1E-13){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+14,5)+"  x  10", "-14", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-13&&Val<1E-12){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+13,5)+"  x  10", "-13", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-12&&Val<1E-11){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+12,5)+"  x  10", "-12", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-11&&Val<1E-10){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+11,5)+"  x  10", "-11", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-10&&Val<1E-9){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+10,5)+"  x  10", "-10", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-9&&Val<1E-8){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+9,5)+"  x  10", "-9", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-8&&Val<1E-7){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+8,5)+"  x  10", "-8", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-7&&Val<1E-6){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+7,5)+"  x  10", "-7", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-6&&Val<1E-5){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+6,5)+"  x  10", "-6", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-5&&Val<1E-4){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+5,5)+"  x  10", "-5", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-4&&Val<1E-3){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+4,5)+"  x  10", "-4", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E-3&&Val<1E-2){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+3,5)+"  x  10", "-3", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-2&&Val<1E-1){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+2,5)+"  x  10", "-2", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E-1&&Val<1.0){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E+1,5)+"  x  10", "-1", " ",
		   g, x, y, isup);
	    }
	else if(Val>=1.0&&Val<10.0){
	    // Values in [1, 10) are printed without a power of ten and with an empty superscript. For
	    // example, 4.2 gives "  =  4.2  ".
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val,5)+"  ", "", " ",
		 g, x, y, isup);
	}
	else if(Val>=10.0&&Val<100.0){
	    // Values in [10, 100) are also printed directly, not as m x 10¹. For example, 42.5 gives "
	    // =  42.5  ".
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val,5)+"  ", "", " ",
		 g, x, y, isup);
	}
	else if(Val>=100.0&&Val<1000.0){
	    // The scaled form resumes here. For example, 250 times 1E-2 gives 2.5 with superscript
	    // "2".
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-2,5)+"  x  10", "2", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+3&&Val<1E+4){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-3,5)+"  x  10", "3", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+4&&Val<1E+5){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-4,5)+"  x  10", "4", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+5&&Val<1E+6){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-5,5)+"  x  10", "5", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+6&&Val<1E+7){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-6,5)+"  x  10", "6", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+7&&Val<1E+8){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-7,5)+"  x  10", "7", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+8&&Val<1E+9){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-8,5)+"  x  10", "8", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+9&&Val<1E+10){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-9,5)+"  x  10",  "9", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+10&&Val<1E+11){
	    // From exponent 10 upward the superscript has two digits. For example, 3.1E+10 gives "3.1
	    // x  10" with superscript "10".
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-10,5)+"  x  10",  "10", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+11&&Val<1E+12){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-11,5)+"  x  10",  "11", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+12&&Val<1E+13){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-12,5)+"  x  10",  "12", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+13&&Val<1E+14){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-13,5)+"  x  10",  "13", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+14&&Val<1E+15){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-14,5)+"  x  10",  "14", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+15&&Val<1E+16){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-15,5)+"  x  10",  "15", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+16&&Val<1E+17){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-16,5)+"  x  10",  "16", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+17&&Val<1E+18){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-17,5)+"  x  10",  "17", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+18&&Val<1E+19){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-18,5)+"  x  10",  "18", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+19&&Val<1E+20){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-19,5)+"  x  10",  "19", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+20&&Val<1E+21){
	    MaestroG.superscripter("  =  "+MaestroA.rounder(Val*1E-20,5)+"  x  10",  "20", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+21){
	    MaestroG.superscripter("  =  "+Val+"", "", " ",
		 g, x, y, isup);
	}
    }
//******************************************************************************************
    
    public void WriteC(Graphics g,double Val,int x,int y,int isup){
		
		
	// WriteC uses the same decade bands and scaling as Write, but every scaled row starts with "-
	// j", so it prints a negative imaginary quantity from its positive magnitude. For example, Val
	// = 2.5E+6 becomes "  =  - j 2.5  x  10" with superscript "6". Below 1E-15, including zero and
	// negatives, it prints plain "0.0" with no j.
	if (Val<1E-15){
	    MaestroG.superscripter("  =  0.0", "", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-15 && Val<1E-14){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+15,5)+"  x  10", "-15", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-14 && Val<1E-13){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+14,5)+"  x  10", "-14", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-13&&Val<1E-12){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+13,5)+"  x  10", "-13", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-12&&Val<1E-11){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+12,5)+"  x  10", "-12", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-11&&Val<1E-10){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+11,5)+"  x  10", "-11", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-10&&Val<1E-9){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+10,5)+"  x  10", "-10", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-9&&Val<1E-8){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+9,5)+"  x  10", "-9", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-8&&Val<1E-7){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+8,5)+"  x  10", "-8", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-7&&Val<1E-6){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+7,5)+"  x  10", "-7", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-6&&Val<1E-5){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+6,5)+"  x  10", "-6", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-5&&Val<1E-4){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+5,5)+"  x  10", "-5", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-4&&Val<1E-3){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+4,5)+"  x  10", "-4", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E-3&&Val<1E-2){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+3,5)+"  x  10", "-3", " ",
		 g, x, y, isup);
	}
	else if (Val>=1E-2&&Val<1E-1){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+2,5)+"  x  10", "-2", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E-1&&Val<1.0){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E+1,5)+"  x  10", "-1", " ",
		   g, x, y, isup);
	    }
	else if(Val>=1.0&&Val<10.0){
	    // In [1, 10) the value is printed unscaled after "- j". For example, 7.0 gives "  =  - j
	    // 7.0  ".
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val,5)+"  ", "", " ",
		 g, x, y, isup);
	}
	else if(Val>=10.0&&Val<100.0){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val,5)+"  ", "", " ",
		 g, x, y, isup);
	}
	else if(Val>=100.0&&Val<1000.0){
	    // From 100 upward the scaled form with an exponent is used again, as in Write.
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-2,5)+"  x  10", "2", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+3&&Val<1E+4){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-3,5)+"  x  10", "3", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+4&&Val<1E+5){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-4,5)+"  x  10", "4", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+5&&Val<1E+6){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-5,5)+"  x  10", "5", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+6&&Val<1E+7){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-6,5)+"  x  10", "6", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+7&&Val<1E+8){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-7,5)+"  x  10", "7", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+8&&Val<1E+9){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-8,5)+"  x  10", "8", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+9&&Val<1E+10){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-9,5)+"  x  10",  "9", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+10&&Val<1E+11){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-10,5)+"  x  10",  "10", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+11&&Val<1E+12){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-11,5)+"  x  10",  "11", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+12&&Val<1E+13){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-12,5)+"  x  10",  "12", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+13&&Val<1E+14){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-13,5)+"  x  10",  "13", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+14&&Val<1E+15){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-14,5)+"  x  10",  "14", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+15&&Val<1E+16){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-15,5)+"  x  10",  "15", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+16&&Val<1E+17){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-16,5)+"  x  10",  "16", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+17&&Val<1E+18){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-17,5)+"  x  10",  "17", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+18&&Val<1E+19){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-18,5)+"  x  10",  "18", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+19&&Val<1E+20){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-19,5)+"  x  10",  "19", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+20&&Val<1E+21){
	    MaestroG.superscripter("  =  - j "+MaestroA.rounder(Val*1E-20,5)+"  x  10",  "20", " ",
		 g, x, y, isup);
	}
	else if(Val>=1E+21){
	    // At and above 1E+21 the raw double text follows "- j" with no superscript.
	    MaestroG.superscripter("  =  - j "+Val+"", "", " ",
		 g, x, y, isup);
	}
    }
    
}
