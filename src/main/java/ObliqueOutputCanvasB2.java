/*
 * Draws a text panel of apparent wavelengths and phase velocities for two media, read from a
 * shared Oblique_State, into an off-screen image that is then copied to the canvas. Each paint
 * redraws the whole panel into that buffer through drawGraph, which stacks labelled rows downward
 * and hands each numeric value to Write for power-of-ten formatting. Rows whose value depends on
 * the incidence angle show an infinity sign instead of a number at certain angles. The canvas
 * keeps no values of its own, so the state fields must be updated before a repaint is requested.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * As an AWT Canvas it is drawn by the AWT through update and paint, both overridden below to draw
 * through one back buffer.
 */
class ObliqueOutputCanvasB2 extends Canvas {
	
	/**
	 * Fonts shared by every instance; drawGraph uses titlefont for the heading and sets normalfont
	 * again before each infinity sign it draws directly.
	 */
	private static final Font normalfont = new Font("SansSerif",Font.PLAIN, 11);
	private static final Font normalfont2 = new Font("SansSerif",Font.PLAIN, 12);
	private static final Font subfont = new Font("SansSerif",Font.PLAIN,10);
	private static final Font titlefont = new Font("SansSerif",Font.BOLD,16) ;
	private static final Font symbfont = new Font("Serif",Font.PLAIN,13);
	
	/**
	 * Shared model read on every redraw; theta1 is compared in radians, while totalR_angle is
	 * converted from degrees with PI/180 before each comparison.
	 */
	Oblique_State state;
	
	/**
	 * Back buffer, null until the first paint, then created once at the canvas size of that moment
	 * and reused afterwards at that size.
	 */
	private  Image im;
	/**
	 * Graphics of im, kept so each repaint draws into the same buffer without asking for a new
	 * context.
	 */
	private  Graphics buf;
	
	/**
	 * Stores the reference, not a copy of its values, so later changes to the state appear on the
	 * next repaint.
	 */
	public  ObliqueOutputCanvasB2(Oblique_State state){
		this.state = state;
		  		  
	}  /// end of constructor.
	
	public void paint(Graphics g) {
		  // The buffer is made here rather than in the constructor because createImage returns
		  // null while the component is not yet displayable.
		  if(im==null) {
		    im=createImage(getSize().width,getSize().height);
		    buf = im.getGraphics();
		    drawGraph(buf);
		  }
		  else {
		    drawGraph(buf);
		  }
		  // The finished frame is copied in one call, so the screen never shows a half-drawn
		  // panel.
		  g.drawImage(im,0,0,null);
		}

		/**
		 * AWT's default update clears the background before calling paint; skipping it avoids a
		 * blank flash, since drawGraph clears the buffer itself.
		 */
		public void update(Graphics g){
		  paint(g);
		}
  
	/**
	 * Draws the panel top to bottom with y2 as a running baseline; each row puts a label at tab2,
	 * a units string at tab3 and the value between them at tab1. Traced through the gaps below,
	 * the Medium 1 header lands at y 43, the green divider at 147, the Medium 2 header at 160 and
	 * the last row, v2x, at 284, so the canvas needs about 290 pixels of height to show every row.
	 */
	public void drawGraph(Graphics g) { 
		int gap2  = 15;
		int tab1 = 50;  
		int tab2 = 34;
		// tab3 = 50 + 15 + 150 = 215, the units column; the wavelength rows spell out the same sum
		// instead of using tab3.
		int tab3 = tab1 + gap2 + 150;
		int tab4 = 20;
		int y1 = 30;
		int y2;
		
		double phase_velocity1;
		double phase_velocity1z;
		double phase_velocity1x;
		double phase_velocity2;
		double phase_velocity2_eff;
		double phase_velocity2z;
		double phase_velocity2x;
		double wavelength1z;
		double wavelength1x;
		double wavelength2x;
		
		// In paint drawGraph receives buf, the graphics of an off-screen image, which this cast
		// relies on; the hint smooths all text and the divider drawn afterwards.
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	              RenderingHints.VALUE_ANTIALIAS_ON);
		
		// The buffer is reused across paints, so without this clear the old digits would stay
		// under the new ones.
		g.clearRect(0,0, getSize().width,getSize().height);
		
		g.setFont(titlefont);
		g.setColor(Color.blue.darker());
		
		// Heading baseline at y 20, above y1 = 30 from which the rows are counted.
		g.drawString("Output",tab4,20);

		        
		g.setFont(normalfont);
		g.getFontMetrics();
		 
		 // vertical step between value lines and before section headers
		 int line_gap = 13;
		 // section_gap equals line_gap, so only the extra 1 or 2 pixels added before each header
		 // set the sections apart.
		 int section_gap = line_gap;
		 // Font size passed to the MaestroG helpers and to Write for every value row.
		 int max_fontsize = 11;
		 
		 g.setColor(Color.red.darker());
		 
		 // First header baseline: 30 + 13 = 43.
		 y2 = y1 + line_gap;
		 
		 g.setColor(Color.red.darker());
		 
		 g.drawString("Apparent wavelengths",tab4, y2);
		   g.drawString("Medium 1",tab3, y2);
		   
		  
		   g.setColor(Color.black);
		   
		   y2 += line_gap;
		   
		   wavelength1z = state.wavelength1z;
		   // The label starts at x 34 and the value text, which begins with "  =  ", at x 50, so
		   // the value follows the label on the same baseline.
		   MaestroG.subscripter3("\u03BB", "1", "z","","", g, max_fontsize, tab2, y2);
		   MaestroG.superscripter(" [ m","", " ]", g,max_fontsize, tab1 + gap2 + 150, y2);
		   // The test is exact equality, so only theta1 of exactly 0 gives the infinity sign; any
		   // tiny non-zero angle prints the stored value.
		   if(state.theta1 == 0.0)   {
			   g.setFont(normalfont);
			 g.drawString("  =  \u221E",tab1,y2);}
		  		   else {
		   Write(g,wavelength1z,  max_fontsize,tab1,y2);
		  }
		   
		   y2+=line_gap;
		  wavelength1x = state.wavelength1x;
		   MaestroG.subscripter3("\u03BB", "1", "x","","", g, max_fontsize, tab2, y2);
		   MaestroG.superscripter(" [ m","", " ]", g,max_fontsize, tab1 + gap2 + 150, y2);
		   // Infinity only when theta1 equals 90 degrees converted with the same expression, so an
		   // angle computed another way may not match.
		   if(state.theta1 == 90.0*Math.PI/180.0)   {
			   g.setFont(normalfont);
			 g.drawString("  =  \u221E",tab1,y2);}
		  		   else {
		   Write(g,wavelength1x,  max_fontsize,tab1,y2);
		  }
		   
		   
		     // Next header 15 pixels lower: 69 + 15 = 84.
		     y2+=(section_gap+2); 
         
		   
         g.setColor(Color.red.darker());
		 g.drawString("Phase velocity",tab4,y2);
		        	 
		 g.setColor(Color.black); 
		 y2+=line_gap;
		 	
		 phase_velocity1 = state.phase_velocity1;
		 MaestroG.subscripter3("v", "1", "","","", g, max_fontsize,tab2, y2);
		 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 // The bulk velocity v1 has no angle test and is always written as a number.
		 Write(g,phase_velocity1,  max_fontsize,tab1,y2);
		     
		  
		 
		  y2+=(section_gap+1);  
	        
		 g.setColor(Color.red.darker());
		 	   g.drawString("Apparent phase velocities",tab4,y2);
		 	   
		 	   g.setColor(Color.black);
		 	   // These velocity rows step 14 pixels instead of 13: header at 111, v1z at 125, v1x
		 	   // at 139.
		 	   y2+=(line_gap+1);
		 	   
		 	   phase_velocity1z = state.phase_velocity1z;
		 	 MaestroG.subscripter3("v", "1", "z","","", g, max_fontsize,tab2, y2);
			 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 	   if(state.theta1 == 0.0)   {g.setFont(normalfont);
			 g.drawString("  =  \u221E",tab1,y2);}
		  		   else {
		 		 	   Write(g,phase_velocity1z,  max_fontsize,tab1,y2);
		 	  } 
		 	   
		 	   
		 	  y2+=(line_gap+1); 
		 	   phase_velocity1x = state.phase_velocity1x;
		 	 
		 	  MaestroG.subscripter3("v", "1", "x","","", g, max_fontsize,tab2, y2);
			 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 	   // Unlike the equality tests above, this is a range: every theta1 at or above 90
		 	   // degrees shows infinity for v1x.
		 	   if(state.theta1 < 90.0*Math.PI/180.0)   {
		 		 	
		 		   Write(g,phase_velocity1x,  max_fontsize,tab1,y2);
		        
		 	  }
		 	   else {  g.setFont(normalfont);
					 g.drawString("  =  \u221E",tab1,y2);
		 	   }
		 	   
		 	   // The divider sits 8 pixels below the last Medium 1 row (139 + 8 = 147) and spans
		 	   // the width less 10 pixels on each side.
		 	   y2+=8;
		 	   
		 	  g.setColor(Color.green.darker());
		 	  g.drawLine(10,y2,getSize().width-10,y2);
		 	  
		     // Medium 2 header at 147 + 13 = 160.
		     y2+=section_gap; 
			 g.setColor(Color.blue.darker());
     	   g.drawString("Apparent wavelengths",tab4,y2);
     	  g.drawString("Medium 2",tab3,y2);
     	  g.setColor(Color.black); 
     	 
     	  y2+=line_gap;
		  
		 wavelength1z = state.wavelength1z;
		 MaestroG.subscripter3("\u03BB", "2", "z","","", g, max_fontsize, tab2, y2);
		 MaestroG.superscripter(" [ m","", " ]", g,max_fontsize, tab1 + gap2 + 150, y2);
		   if(state.theta1 == 0.0)   {
			   g.setFont(normalfont);
			 g.drawString("  =  \u221E",tab1,y2);}
		  else { if(state.theta1 >= state.totalR_angle*Math.PI/180.0) 
		{  Write(g,state.wavelength1z,max_fontsize,tab1,y2);}
		   else {
			  
			   Write(g,wavelength1z,  max_fontsize,tab1,y2);
			  }
		   }
		   
		   y2+=line_gap;
		   
		 wavelength2x = state.wavelength2x;
		 
		 MaestroG.subscripter3("\u03BB", "2", "x","","", g, max_fontsize, tab2, y2);
		 MaestroG.superscripter(" [ m","", " ]", g,max_fontsize, tab1 + gap2 + 150, y2);
		 
		 // At or beyond the converted totalR_angle, λ2x shows infinity; below it the stored
		 // wavelength2x is written.
		 if(state.theta1 >= state.totalR_angle*Math.PI/180.0) {
			
			   g.setFont(normalfont);
			   g.drawString("  =  \u221E",tab1,y2);}
		   else { 
			   Write(g,wavelength2x,  max_fontsize,tab1,y2);
		        }
		 
		 
		     
             // Header after the Medium 2 wavelengths: 186 + 15 = 201.
             y2+=(section_gap+2); 
         g.setColor(Color.blue.darker());
		 g.drawString("Bulk phase velocity",tab4,y2);
		        	 
		 g.setColor(Color.black); 
		 y2+=line_gap;
		 	
		 phase_velocity2 = state.phase_velocity2;
		
		 MaestroG.subscripter3("v", "2", "","","", g, max_fontsize,tab2, y2);
		 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 // v2, like v1, is printed with no angle test.
		 Write(g,phase_velocity2,  max_fontsize,tab1,y2);
		 
		  y2+=section_gap+2;  
       g.setColor(Color.blue.darker());
		 g.drawString("Phase velocity along effective refraction direction",tab4,y2);
		        	 
		 g.setColor(Color.black); 
		 y2+=line_gap;
		 	
		 phase_velocity2_eff = state.phase_velocity2_eff;
		 
		 MaestroG.subscripter3("v", "2e", "","","", g, max_fontsize,tab2, y2);
		 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 // v2e is printed with no angle test, so it still shows a number at angles where v2x shows
		 // infinity.
		 Write(g,phase_velocity2_eff,  max_fontsize,tab1,y2);
		     
		 
		 
		  y2+=(section_gap+1);  
	        
		 g.setColor(Color.blue.darker());
		 	   g.drawString("Apparent phase velocities",tab4,y2);
		 	   
		 	   g.setColor(Color.black);
		 	   y2+=(line_gap+1);
		 	   
		 	   phase_velocity2z = state.phase_velocity2z;
			   MaestroG.subscripter3("v", "2", "z","","", g, max_fontsize,tab2, y2);
			    MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
			    // Same exact-zero test on theta1 as the v1z row.
			    if(state.theta1 == 0.0)   {
			    	g.setFont(normalfont);
			 g.drawString("  =  \u221E",tab1,y2);}
		  		   else {
		 	   Write(g,phase_velocity2z,  max_fontsize,tab1,y2);}
		 	   
		 	   
		 	  y2+=(line_gap+1); 
		 	  
		 	 // critical angle in radians
		 	 double temp_math2 = Math.PI/180*state.totalR_angle;
		 	  
		 	   // Both branches draw the same label and units; only the value differs, and any
		 	   // theta1 at or above the converted totalR_angle shows infinity.
		 	   if(state.theta1 < temp_math2)   {
		 		   phase_velocity2x = state.phase_velocity2x;
		 	 MaestroG.subscripter3("v", "2", "x","","", g, max_fontsize,tab2, y2);
			 MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize, tab3, y2);
		 		   Write(g,phase_velocity2x,  max_fontsize,tab1,y2);
		        
		 	  }
		 	   else {
		 		  MaestroG.subscripter3("v", "2", "x","","", g, max_fontsize,tab2, y2);
		 		  MaestroG.superscripter(" [ m s","-1"," ]"    , g, max_fontsize,  tab3, y2); 
		 		  g.setFont(normalfont);
				 g.drawString("  =  \u221E",tab1,y2);
		 	   }
		 	 
		// drawGraph returns with normalfont set on the buffer's graphics.
		g.setFont(normalfont);
		
	}  // end of drawGraph fn.
	
	
	
	// Draws "  =  value" in scaled power-of-ten notation
	public void Write(Graphics g, double number, int fontsize, int x, int y) {	
		// Picks one branch by the decade of number and draws "  =  m  x  10" with the exponent
		// passed separately to MaestroG.superscripter; m is number scaled into [1, 10) and given
		// to MaestroA.rounder with digits = 5. For example 3.0e8 falls in [1e8, 1e9), is scaled by
		// 1e-8 to 3.0 and drawn with exponent 8; 0.05 falls in [1e-2, 1e-1), becomes 5.0 and gets
		// exponent -2.
		int  digits = 5;
		
		
		/////////////////////////////  Negative exps
		        	
		if(number<1.0e-15) {
			MaestroG.superscripter("  =  0.0","", " ", g,fontsize, x, y);
		   }
		else if(number>=1.0e-15 && number<1.0e-14) {
			MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e15, digits) +"  x  10", "-15", " ", g, fontsize, x, y);
		    }
		 else if(number>=1.0e-14 && number<1.0e-13) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e14, digits) +"  x  10", "-14", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-13 && number<1.0e-12) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e13, digits) +"  x  10", "-13", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-12 && number<1.0e-11) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e12, digits) +"  x  10", "-12", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-11 && number<1.0e-10) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e11, digits) +"  x  10", "-11", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-10 && number<1.0e-9) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e10, digits) +"  x  10", "-10", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-9 && number<1.0e-8) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e9, digits) +"  x  10", "-9", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-8 && number<1.0e-7) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e8, digits) +"  x  10", "-8", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-7 && number<1.0e-6) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e7, digits) +"  x  10", "-7", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-6 && number<1.0e-5) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e6, digits) +"  x  10", "-6", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-5 && number<1.0e-4) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e5, digits) +"  x  10", "-5", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-4 && number<1.0e-3) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e4, digits) +"  x  10", "-4", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-3 && number<1.0e-2) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e3, digits) +"  x  10", "-3", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-2 && number<1.0e-1) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e2, digits) +"  x  10", "-2", " ", g, fontsize, x, y);
			    }
		 else if(number>=1.0e-1 && number<1.0e-0) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e1, digits) +"  x  10", "-1", " ", g, fontsize, x, y);
			    }

/////////////////////////  Positive exps
		 
		 else if(number>=1.0e-0 && number<10.0) {
			 // Values in [1, 10) are passed to rounder unscaled and drawn with no exponent.
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number, digits)+"  ","", " ", g, fontsize, x, y);
			    }
		 else if(number >= 10.0 && number < 100.0) {
			 // The 10 to 100 decade is also left unscaled, so 45.6 is drawn as a two-digit
			 // mantissa with no power of ten.
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number, digits)+"  ","", " ", g, fontsize, x, y);
			    }
		 else if(number >= 100.0 && number < 1000.0) {
			 // From 100 upward scaling resumes: 340 is scaled by 1e-2 to 3.4 and drawn with
			 // exponent 2.
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-2, digits) +"  x  10", "2", " ", g, fontsize, x, y);
			    }	 
		 else if(number >= 1.0e3 && number < 1.0e4) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-3, digits) +"  x  10", "3", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e4 && number < 1.0e5) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-4, digits) +"  x  10", "4", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e5 && number < 1.0e6) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-5, digits) +"  x  10", "5", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e6 && number < 1.0e7) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-6, digits) +"  x  10", "6", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e7 && number < 1.0e8) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-7, digits) +"  x  10", "7", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e8 && number < 1.0e9) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-8, digits) +"  x  10", "8", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e9 && number < 1.0e10) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-9, digits) +"  x  10", "9", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e10 && number < 1.0e11) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-10, digits) +"  x  10", "10", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e11 && number < 1.0e12) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-11, digits) +"  x  10", "11", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e12 && number < 1.0e13) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-12, digits) +"  x  10", "12", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e13 && number < 1.0e14) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-13, digits) +"  x  10", "13", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e14 && number < 1.0e15) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-14, digits) +"  x  10", "14", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e15 && number < 1.0e16) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-15, digits) +"  x  10", "15", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e16 && number < 1.0e17) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-16, digits) +"  x  10", "16", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e17 && number < 1.0e18) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-17, digits) +"  x  10", "17", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e18 && number < 1.0e19) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-18, digits) +"  x  10", "18", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e19 && number < 1.0e20) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-19, digits) +"  x  10", "19", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e20 && number < 1.0e21) {
			 MaestroG.superscripter("  =  "+MaestroA.rounder(number*1.0e-20, digits) +"  x  10", "20", " ", g, fontsize, x, y);
			    }
		 else if(number >= 1.0e21) {
			 // At 1e21 and above, positive infinity included, the raw double is joined to the
			 // text, so Java's own formatting appears, such as 1.0E21 or Infinity.
			 MaestroG.superscripter("  =  "+number+"","", " ", g,fontsize, x, y);
			    }
		
}

// Same as Write, for imaginary values shown as "- j ..."
public void WriteI(Graphics g, double number, int fontsize, int x, int y) {	
	
	// Follows Write branch for branch, with the same decades, scaling and digits, but puts "- j "
	// before the mantissa; the text supplies the minus sign, so a positive number is drawn as a
	// negative imaginary value.
	int  digits = 5;
	
	
	/////////////////////////////  Negative exps
	        	
	if(number<1.0e-15) {
		// Below 1e-15 the output is a plain 0.0 with no j term, for negative inputs too.
		MaestroG.superscripter("  =  0.0","", " ", g,fontsize, x, y);
	   }
	else if(number>=1.0e-15 && number<1.0e-14) {
		// Example: 2.0e-15 is scaled by 1e15 to 2.0 and drawn after "- j " with exponent -15.
		MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e15, digits) +"  x  10", "-15", " ", g, fontsize, x, y);
	    }
	 else if(number>=1.0e-14 && number<1.0e-13) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e14, digits) +"  x  10", "-14", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-13 && number<1.0e-12) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e13, digits) +"  x  10", "-13", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-12 && number<1.0e-11) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e12, digits) +"  x  10", "-12", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-11 && number<1.0e-10) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e11, digits) +"  x  10", "-11", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-10 && number<1.0e-9) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e10, digits) +"  x  10", "-10", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-9 && number<1.0e-8) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e9, digits) +"  x  10", "-9", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-8 && number<1.0e-7) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e8, digits) +"  x  10", "-8", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-7 && number<1.0e-6) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e7, digits) +"  x  10", "-7", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-6 && number<1.0e-5) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e6, digits) +"  x  10", "-6", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-5 && number<1.0e-4) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e5, digits) +"  x  10", "-5", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-4 && number<1.0e-3) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e4, digits) +"  x  10", "-4", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-3 && number<1.0e-2) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e3, digits) +"  x  10", "-3", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-2 && number<1.0e-1) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e2, digits) +"  x  10", "-2", " ", g, fontsize, x, y);
		    }
	 else if(number>=1.0e-1 && number<1.0e-0) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e1, digits) +"  x  10", "-1", " ", g, fontsize, x, y);
		    }

/////////////////////////  Positive exps
	 
	 else if(number>=1.0e-0 && number<10.0) {
		 // In [1, 100) the value is rounded without rescaling and drawn after "- j " with no power
		 // of ten, as in Write.
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number, digits)+"  ","", " ", g, fontsize, x, y);
		    }
	 else if(number >= 10.0 && number < 100.0) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number, digits)+"  ","", " ", g, fontsize, x, y);
		    }
	 else if(number >= 100.0 && number < 1000.0) {
		 // 250 is scaled by 1e-2 to 2.5 and drawn with exponent 2.
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-2, digits) +"  x  10", "2", " ", g, fontsize, x, y);
		    }	 
	 else if(number >= 1.0e3 && number < 1.0e4) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-3, digits) +"  x  10", "3", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e4 && number < 1.0e5) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-4, digits) +"  x  10", "4", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e5 && number < 1.0e6) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-5, digits) +"  x  10", "5", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e6 && number < 1.0e7) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-6, digits) +"  x  10", "6", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e7 && number < 1.0e8) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-7, digits) +"  x  10", "7", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e8 && number < 1.0e9) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-8, digits) +"  x  10", "8", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e9 && number < 1.0e10) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-9, digits) +"  x  10", "9", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e10 && number < 1.0e11) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-10, digits) +"  x  10", "10", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e11 && number < 1.0e12) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-11, digits) +"  x  10", "11", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e12 && number < 1.0e13) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-12, digits) +"  x  10", "12", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e13 && number < 1.0e14) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-13, digits) +"  x  10", "13", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e14 && number < 1.0e15) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-14, digits) +"  x  10", "14", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e15 && number < 1.0e16) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-15, digits) +"  x  10", "15", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e16 && number < 1.0e17) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-16, digits) +"  x  10", "16", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e17 && number < 1.0e18) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-17, digits) +"  x  10", "17", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e18 && number < 1.0e19) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-18, digits) +"  x  10", "18", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e19 && number < 1.0e20) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-19, digits) +"  x  10", "19", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e20 && number < 1.0e21) {
		 MaestroG.superscripter("  =  - j "+MaestroA.rounder(number*1.0e-20, digits) +"  x  10", "20", " ", g, fontsize, x, y);
		    }
	 else if(number >= 1.0e21) {
		 // At 1e21 and above the raw double follows "- j ", using Java's default formatting, as in
		 // Write.
		 MaestroG.superscripter("  =  - j "+number+"","", " ", g,fontsize, x, y);
		    }
	
}


} //end of class
