/*
 * Draws a cross-section of a wave meeting a flat boundary at an angle. The canvas is split at
 * mid-height into an upper and a lower medium, each filled and labelled with the relative
 * permittivity, permeability and conductivity held in the Oblique_State. The axes, the
 * polarization name and field symbols for the incident, transmitted and reflected waves are drawn
 * on top. paint draws everything through drawCanvas into an offscreen image and then copies that
 * image to the screen. The public flags Field_Out, show_normal and show_tang choose which field
 * component each symbol shows and which way its arrow points. drawWaves2 calls drawRefTrans2
 * first, and drawRefTrans2 recomputes Field_Refl_Out from the reflection coefficient before it
 * picks the reflected symbols.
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
 * The constructor registers the canvas as its own MouseListener, so the five listener methods at
 * the end receive events only for this component.
 */
public class ObliqueCanvasB extends Canvas implements MouseListener {

    //----- Attributes

	private static final Color bgcolor      = new Color(200,200,200);

	/**
	 * Near-white fill for the upper half of the canvas, painted by drawMedium as medium 1.
	 */
	private static final Color medium1Color = new Color(250,250,250 );
	/**
	 * Fill for the lower half of the canvas, painted by drawMedium as medium 2.
	 */
	private static final Color medium2Color = new Color(200,220,220);

	/**
	 * Pixel margins for the axis ends and labels. LeftMargin and RightMargin are added together to
	 * pull the right end of the horizontal axis 20 px in from the edge.
	 */
	private static final int LeftMargin=10;
	/**
	 * Added to LeftMargin in drawAxis and subtracted on its own in drawLabels when the z label is
	 * placed.
	 */
	private static final int RightMargin=10;
	/**
	 * Part of every radius computation: height/2 minus this margin and a fixed allowance.
	 */
	private static final int TopMargin=10;
	/**
	 * BottomMargin plus the 100 px arrow length decides where the downward axis stops: height-110.
	 */
	private static final int BottomMargin=10;

	private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
	private static final Font axisfont = new Font("Serif", Font.ITALIC, 18);
		/**
		 * drawBackLabels sets this 12-point font before it reads font metrics, so the spacing
		 * between parameter lines comes from this font.
		 */
		public static final Font normalfont = new Font("SansSerif", Font.PLAIN, 12);
		/**
		 * Bold font for the polarization name. Its line height also sets the spacing of the three
		 * polarization lines.
		 */
		public static final Font normalfontB = new Font("SansSerif", Font.BOLD, 12);
		public static final Font smallfont  = new Font("SansSerif", Font.PLAIN, 10);
		public static final Font symbfont = new Font("Serif", Font.PLAIN, 12);
	private static final Font labfontbig = new Font("SansSerif", Font.PLAIN, 14);
	private static final Font labfontbigI = new Font("Serif", Font.ITALIC, 14);



	/**
	 * drawWaves2 sets this to 15·sqrt(sin theta1). For theta1 = 0.5236 rad (30°) it is about 10.6.
	 */
	private double 	LenVert;

	/**
	 * The cosine counterpart of LenVert: 15·sqrt(cos theta1), about 13.96 at 30°.
	 */
	private double  LenHor;

	private static final int HGap=10;
	private static final int VGap= 10;

	/**
	 * The offscreen image is created on the first paint and kept. buf is its Graphics and keeps
	 * its composite and rendering hints from one paint to the next.
	 */
	private Image im;
	private Graphics buf;
	/**
	 * Length in pixels of every field arrow. Half of it (50 px) is the offset used to move the
	 * plus and bar marks clear of a tangential or normal arrow.
	 */
	private double vettoreL=100;
	private double extra=0.1;
	/**
	 * Source of every material value, angle and coefficient that is drawn. The constructor stores
	 * the reference it is given.
	 */
	private Oblique_State state;

	/**
	 * Recomputed from the current height at the start of each drawing method, so a value left by
	 * an earlier call never carries into the next one.
	 */
	private int radius;
	private int radius_power;
	private int radius_powernew;
	/**
	 * mouseClicked flips this flag, and each flip is followed by a repaint.
	 */
	private boolean IsFocusOn;
	/**
	 * mouseEntered sets this flag and mouseExited clears it, each followed by a repaint.
	 */
	private boolean IsPrintOn;
	/**
	 * Chooses the direction of the incident and transmitted symbols. When true, drawWaves2 and
	 * drawRefTrans2 draw a dotted circle or one arrow direction; when false they draw a crossed
	 * circle or the opposite arrow.
	 */
	public  boolean Field_Out;
	/**
	 * drawRefTrans2 overwrites this flag on every paint. The initial true, or any value set from
	 * outside, lasts only until the next drawCanvas.
	 */
	public  boolean Field_Refl_Out;
	/**
	 * Checked before show_tang everywhere. When show_normal is true the circle symbols are drawn
	 * and show_tang is ignored. When both are false the normal-component arrows are drawn.
	 */
	public  boolean show_normal;
	public  boolean show_tang;

    /**
     * Colour passed to drawRefTrans2 and set at the start of both wave methods.
     */
    private Color   incident=Color.red;

    //----- Constructor

    public ObliqueCanvasB(Oblique_State State){
	  	// Only the reference is kept, so later changes to the state object appear on the next
	  	// repaint.
	  	state=State;

      IsFocusOn=false;
      IsPrintOn=false;
      Field_Out=false;
      Field_Refl_Out=true;
      show_normal=true;
      show_tang=true;

      // Sets the AWT background, which the default update would clear to. The buffered drawing
      // paints its own fills over the image.
      setBackground(bgcolor);

      this.addMouseListener(this);

      // Computed from the size at construction. drawLabels, drawBackLabels, drawWaves2 and
      // drawRefTrans2 each recompute radius, so this value is replaced on the first paint.
      radius = getSize().height/2 - TopMargin - 25-20;
      radius_power = radius * 6/10;


    }

	/**
	 * Redraws the whole diagram in a fixed order. The fills in drawMedium come first so they don't
	 * cover anything else. drawWaves2 comes before drawY so the translucent y marker lies over the
	 * field symbols.
	 */
	public void drawCanvas(Graphics g){
 		  g.setColor(Color.black);
          // Sunken one-pixel frame around the full canvas. drawMedium's fills start at 1 and stop
          // one pixel short of each edge, so this frame stays visible.
          g.draw3DRect(0, 0,getSize().width-1, getSize().height-1,false);
 		  drawMedium(g);
 		  drawAxis(g);
 		  drawLabels(g);
 		  drawBackLabels(g);
          drawWaves2(g);
          // Drawn last because it changes the composite to 40% opacity and must set it back before
          // the next paint reuses buf.
          drawY(g);

 	}

	 /**
	  * Draws the horizontal interface line at height/2-1 and a vertical line at width/6, leaving
	  * gaps around their crossing for the drawY marker. For 600×400: horizontal segments x 10–85
	  * and 115–580 at y 199; vertical segments y 215–290 and 184–80 at x 100.
	  */
	 private void drawAxis(Graphics g){

          g.setColor(Color.black);

          // Stops 15 px short of the crossing on each side, wider than the 12 px circle size drawY
          // passes, so the marker never touches the axis.
          g.drawLine(LeftMargin, getSize().height/2-1, getSize().width/6-15, getSize().height/2-1);
          g.drawLine(getSize().width/6+15, getSize().height/2-1,getSize().width-LeftMargin-RightMargin, getSize().height/2-1);

          // The downward segment ends at height-BottomMargin-100, which is where the first
          // drawArrow call puts its tip and where drawLabels places "x".
          g.drawLine(getSize().width/6, getSize().height/2+15,getSize().width/6, getSize().height-BottomMargin-100);
          // The upward segment starts 16 px above the crossing and runs 104 px up, with no arrow.
          g.drawLine(getSize().width/6, getSize().height/2-16,getSize().width/6, getSize().height/2-120);

          // The last argument of each drawArrow call is passed as given. The tips sit at the lower
          // end of the vertical axis and the right end of the horizontal axis.
          MaestroG.drawArrow(getSize().width/6,getSize().height-BottomMargin-100,6,g);

          MaestroG.drawArrow(getSize().width-LeftMargin-RightMargin,getSize().height/2-1, 7,g);
	}

    // Marks the y axis (pointing into the screen) at the origin with a crossed circle
    private void drawY(Graphics g) {

        // Same crossing point as drawAxis (width/6, height/2-1), so the marker sits in the gap
        // that drawAxis leaves.
        int originX        = getSize().width/6;
        int originY        = getSize().height/2 -1;
        // The cross arms reach ±2·FactorR = ±8 px and the circle is given 3·FactorR = 12. At
        // origin (100,199) the first stroke runs from (92,191) to (108,207).
        double FactorR     = 4.;
        Color  ColorOrigin = new Color(100,100,100);
        // SRC_OVER at alpha 0.4 blends the grey marks at 40% strength over whatever is already in
        // the buffer.
        int AlphaType=AlphaComposite.SRC_OVER;
	  	float 	AlphaLevel=0.4f;

	  	 // Consider the current graphics context Graphics2D type
        Graphics2D g2d = (Graphics2D) g;
      // Define AlphaComposite.SRC_OVER transparent composite where AlphaLevel defines the transparency level
      g2d.setComposite(AlphaComposite.getInstance(AlphaType, AlphaLevel));
	  	MaestroG.drawLineThick(g,originX-FactorR*2,originY-FactorR*2,originX+FactorR*2,originY+FactorR*2,1,ColorOrigin);
	  	MaestroG.drawLineThick(g,originX+FactorR*2,originY-FactorR*2,originX-FactorR*2,originY+FactorR*2,1,ColorOrigin);
        MaestroG.drawCircleThick(g,originX,originY,FactorR*3,1,ColorOrigin);
        // Restores full opacity on the shared buffer Graphics. Without this, every later paint
        // into buf would also be drawn at 40%.
        g2d.setComposite(AlphaComposite.getInstance(AlphaType, 1.0f));
    }

 	/**
 	 * Places the three axis letters in the 18-point italic axis font. "x" and "z" are dark blue,
 	 * and "y" is the same grey as drawY's marker.
 	 */
 	private void drawLabels(Graphics g) {
		g.setFont(axisfont);
		FontMetrics fm = g.getFontMetrics();

        // Recomputed with the 25+20 allowance: for height 400, radius = 200-10-45 = 145 and
        // radius_power = 145·6/10 = 87 in integer arithmetic.
        radius = getSize().height / 2 - TopMargin - 25-20;
        radius_power = radius * 6/10;
        Graphics2D g2d = (Graphics2D)g;
 		  g.setColor(Color.blue.darker());

        int LenArrowS = 100;
        String label = "x";
	  	// For width 600 and a 9 px glyph, x = (600-10-9)/6-15 = 96-15 = 81 with integer division,
	  	// and y = 400-10-100+5 = 295. That puts the label just left of and below the arrow tip at
	  	// (100,290).
	  	g.drawString(label, (getSize().width-RightMargin-fm.stringWidth(label))/6-15, getSize().height-BottomMargin-LenArrowS+5);

 		  label = "z";

	  	// Right-aligned 5 px inside the right margin, one text line above the interface row.
	  	g.drawString(label, getSize().width-RightMargin-fm.stringWidth(label)-5, getSize().height/2 - fm.getHeight());


       g.setColor(new Color(100,100,100));
	   label = "y";

	  	// Same left position as "x" but one text line below the interface, next to the drawY
	  	// marker.
	  	g.drawString(label, (getSize().width-RightMargin-fm.stringWidth(label))/6-15, getSize().height/2 + fm.getHeight()-5);
        // Leaves antialiasing off on the shared buffer. drawWaves2 turns it back on later in the
        // same drawCanvas pass.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Writes the upper medium's parameters at the top left and the lower medium's parameters at
	 * the bottom left. The polarization name goes under the upper block.
	 */
	private void drawBackLabels(Graphics g) {
        radius = getSize().height / 2 - TopMargin - 25-20;

	    // Text start: 15 px from the left edge, baseline 20 px from the top. Each later line moves
	    // down by one font height.
	    int x=15;
	    int y=20;
	    g.setColor(Color.red.darker());
	    // Label with a Greek ε, subscript "r 1" and the value appended by Java string conversion,
	    // so the number appears with default formatting.
	    MaestroG.subscripter("\u03b5","r 1", " = "+state.epsilon_r1, g,12, x+7, y);
	    // Set before measuring so the line spacing uses normalfont's height, whatever font
	    // subscripter left on g.
	    g.setFont(normalfont);
	    y=y+g.getFontMetrics().getHeight();
	    MaestroG.subscripter("\u03bc","r 1", " = "+state.mu_r1, g,12, x+5, y);
	    g.setFont(normalfont);
	    y=y+g.getFontMetrics().getHeight();
	    MaestroG.subscripter("  \u03c3","1", " = "+state.conductivity1, g,12,  x+5, y);

	    g.setFont(normalfontB);
	    FontMetrics fm = g.getFontMetrics();
	    // Two bold-line heights of space separate the material values from the polarization text.
	    y=y+fm.getHeight()*2;
	    // isPolarizationParallel chooses a blue three-line "Parallel Polarization (TM)" block or a
	    // dark magenta "Perpendicular Polarization (TE)" block.
	    if (state.isPolarizationParallel)
	        {
	        g.setColor(Color.blue);
	        g.drawString("     Parallel",x,y);
	        y=y+fm.getHeight();
	        g.drawString("  Polarization",x,y);
	        y=y+fm.getHeight();
	        g.drawString("       (TM)",x,y);
	        }
	    else
	        {
	        g.setColor(Color.magenta.darker());
	        g.drawString("Perpendicular",x,y);
	        y=y+fm.getHeight();
	        g.drawString("  Polarization",x,y);
	        y=y+fm.getHeight();
	        g.drawString("       (TE)",x,y);
	        }
	        // Dark blue for the lower-medium values that follow.
	        g.setColor(Color.blue.darker());

	    // Anchored 45 px above the bottom, so the lower-medium values stay in the lower half at
	    // any canvas height. The next two lines sit one normalfont height apart.
	    y=getSize().height-45;
	    MaestroG.subscripter("\u03b5","r 2", " = "+state.epsilon_r2, g,12, x+7, y);
	    g.setFont(normalfont);
	    y=y+g.getFontMetrics().getHeight();
	    MaestroG.subscripter("\u03bc","r 2", " = "+state.mu_r2, g,12, x+5, y);
	    g.setFont(normalfont);
	    y=y+g.getFontMetrics().getHeight();
	    MaestroG.subscripter("  \u03c3","2", " = "+state.conductivity2, g,12,  x+5, y);
	    g.setFont(normalfont);
	  }

    /**
     * Splits the canvas into two coloured regions inside the one-pixel frame.
     */
    private void drawMedium(Graphics g){

	  	// Grond 1

	  	g.setColor(medium1Color);
	  	// For height 400 this fills rows 1–198. Neither fill touches row 199 (height/2-1), where
	  	// drawAxis draws the interface line.
	  	g.fillRect(1,1,getSize().width-2,getSize().height/2-2);
	  	// Grond 2
	    g.setColor(medium2Color);
	  	// Starts at height/2 and is height/2-1 tall: rows 200–398 for height 400, stopping just
	  	// above the frame's bottom row.
	  	g.fillRect(1,getSize().height/2,getSize().width-2,getSize().height/2-1);
	}

	/**
	 * Draws the incident-wave symbols in the upper-left quadrant and the plus and bar marks near
	 * the interface. It first calls drawRefTrans2, which draws the transmitted and reflected
	 * symbols.
	 */
	private void drawWaves2 (Graphics g) {

          int original_stroke=6;

	      Graphics2D g2d = (Graphics2D) g;
	      // Antialiasing is turned on here, but drawRefTrans2 turns it off again at its start on
	      // the same Graphics. The incident shapes drawn after that call therefore run with the
	      // hint off.
	      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);


       // Uses a larger allowance than drawLabels: for height 400, radius = 200-10-80 = 110 and
       // radius_powernew = 110·40/100 = 44.
       radius = getSize().height/2 - TopMargin - 60-20;
       radius_powernew = radius*40/100;
       g.setColor(incident);
       double factor_conductivity= 15;
       // theta1 goes straight into Math.sin and Math.cos, so it is in radians.
       LenVert=factor_conductivity*Math.pow(Math.sin(state.theta1), 0.5);
       LenHor=factor_conductivity*Math.pow(Math.cos(state.theta1), 0.5);
       Color coloraccesa_paral=Color.magenta.darker();
       Color coloraccesa_polarization=Color.blue;
       // r0 = 0.4·radius and r_dispari = 1.1·r0: for radius 110 these are 44.0 and 48.4.
       double r0=radius*0.4;
       double r_dispari=r0*1.1;
       int stroke_dispari=4;
       // Size given to the circle symbols, and the unit for the plus and bar marks: r_dispari_c/2
       // = 8 and r_dispari_c*3/2 = 24 in integer arithmetic.
       int r_dispari_c=16;
       // Integer expression widened to double: for width 600 it is 298. The +2 offsets on the plus
       // mark bring it to x 300, the centre column drawRefTrans2 uses.
       double originX= getSize().width/2-2;
       double originY= getSize().height/2-1;

       // Must run before the incident drawing because it sets Field_Refl_Out and draws the
       // transmitted and reflected symbols. It is given the same stroke width, but the call does
       // not read that width.
       drawRefTrans2(g,incident,original_stroke);

       // The incident symbol is anchored at (originX-50, originY-20): (248,179) for a 600×400
       // canvas.
       int factor_origin=50;
       int factor_origin2=20;
       // Row of the horizontal incident arrows: originY-21, which is 178 at height 400. This
       // matches the row of the plus mark.
       double dom_axis_2=originY-r_dispari_c-5;
       // Parallel (TM) case: the incident E field lies in the drawing plane and H is along y, so
       // the circle symbol is labelled H_y.
       if (state.isPolarizationParallel) {
        double l2=5;
            // Blue when the normal (circle) view is shown, dark magenta otherwise. The
            // perpendicular branch below swaps these two colours.
            Color lc;
            if (show_normal)
                {
                lc=coloraccesa_polarization;
                }
                else
                {
                lc=coloraccesa_paral;
                }
             // Default placement for a 600×400 canvas: a plus centred at (300,178) and two
             // horizontal bars from x 250 to 266 at rows 215 and 223.
             if (show_normal) {
                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2,originX+2,originY-r_dispari_c/2-l2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c*3/2,originX-r_dispari_c*2,originY+r_dispari_c*3/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c,originX-r_dispari_c*2,originY+r_dispari_c,stroke_dispari, lc);


             }
             else if (show_tang) {

                 // Tangential view: the plus stays, and the two bars shift left by vettoreL/2 = 50
                 // px to x 200–216.
                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2,originX+2,originY-r_dispari_c/2-l2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3-vettoreL/2,originY+r_dispari_c*3/2,originX-r_dispari_c*2-vettoreL/2,originY+r_dispari_c*3/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3-vettoreL/2,originY+r_dispari_c,originX-r_dispari_c*2-vettoreL/2,originY+r_dispari_c,stroke_dispari, lc);


             }
             else {
                 // Normal-arrow view: the plus moves up 50 px (centre row 128) and the bars move
                 // down 50 px (rows 265 and 273), clearing the vertical arrows.
                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2-vettoreL/2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2-vettoreL/2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2-vettoreL/2,originX+2,originY-r_dispari_c/2-l2-vettoreL/2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c*3/2+vettoreL/2,originX-r_dispari_c*2,originY+r_dispari_c*3/2+vettoreL/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c+vettoreL/2,originX-r_dispari_c*2,originY+r_dispari_c+vettoreL/2,stroke_dispari, lc);

             }

        // Field_Out true in the parallel case selects a rightward tangential arrow or an upward
        // normal arrow. The false branch below selects the opposite directions.
        if (Field_Out) {
         double newX_Vectors=originX -(radius*Math.sin(state.theta1)-r_dispari*Math.cos(state.theta1));
         double newY_Vectors=originY -(radius*Math.cos(state.theta1)+r_dispari*Math.sin(state.theta1));

         if (!show_normal) {
             if (show_tang){
                 // Starts at originX-150 and ends at originX-50, so the arrowhead lands on the
                 // anchor column (248 for width 600) on row dom_axis_2.
                 ArrowRIGHT(g,originX-factor_origin-vettoreL,dom_axis_2,vettoreL,coloraccesa_paral,stroke_dispari);
                 g.setColor(coloraccesa_paral);
                 MaestroG.subscripterBs("E","","z","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.91*originY-factor_origin2));

                 // For originX 298 and originY 199 this label is placed at x 163, baseline 101,
                 // above the horizontal arrow.
                 MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
             }
             else{
                 // The shaft runs up 100 px from the anchor, from row 179 to 79 at height 400,
                 // with the head at the top.
                 ArrowUP(g,originX-factor_origin,originY-factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                 g.setColor(coloraccesa_paral);
                  MaestroG.subscripterBs2("\u03b5","1","E","","x","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.82*originY-factor_origin2));
                  // Moved three rows of 20 higher than in the tangential case (baseline 41 at
                  // height 400) to clear the arrow tip at row 79.
                  MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -6*factor_origin2-30));


             }
         }
             }

            else {
         double newX_Vectors=originX -(radius*Math.sin(state.theta1)+r_dispari*Math.cos(state.theta1));
         double newY_Vectors=originY -(radius*Math.cos(state.theta1)-r_dispari*Math.sin(state.theta1));

         if (!show_normal) {
             if (show_tang){
                 // ArrowLEFT is given the same start and length as ArrowRIGHT above, so only the
                 // head moves, to the left end.
                 ArrowLEFT(g,originX-factor_origin-vettoreL,dom_axis_2,vettoreL,coloraccesa_paral,stroke_dispari);
                 g.setColor(coloraccesa_paral);
                 MaestroG.subscripterBs("E","","z","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.91*originY-factor_origin2));

                 MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
             }
             else{
                 // ArrowDOWN uses the same shaft as ArrowUP but puts the head at the lower end
                 // (y0), so the arrow keeps its place and points the other way.
                 ArrowDOWN(g,originX-factor_origin,originY-factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                 g.setColor(coloraccesa_paral);
                  MaestroG.subscripterBs2("\u03b5","1","E","","x","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.82*originY-factor_origin2));

                  MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -6*factor_origin2-30));
             }

         }
            }

         // In the normal view the incident field is shown as a circle at the anchor point: a
         // filled dot when Field_Out is true, otherwise a crossed circle like drawY's y-axis
         // marker.
         if (show_normal) {
          if (Field_Out) {
                // The white disc is painted first so the plus and bar strokes underneath don't
                // show inside the symbol.
                MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,2,Color.white);
            MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,5,2,coloraccesa_polarization);
            MaestroG.drawCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,coloraccesa_polarization);
            g.setColor(Color.blue);
                MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
                MaestroG.subscripterBs("H","","y","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.96*originY-factor_origin2));

          }
          else {
            // The two diagonals run ±8 px from the anchor in both directions, forming an X inside
            // the circle.
            MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,2,Color.white);
            MaestroG.drawLineThick(g,originX-factor_origin-r_dispari_c/2,originY-factor_origin2-r_dispari_c/2,originX-factor_origin+r_dispari_c/2,originY-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
            MaestroG.drawLineThick(g,originX-factor_origin+r_dispari_c/2,originY-factor_origin2-r_dispari_c/2,originX-factor_origin-r_dispari_c/2,originY-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
            MaestroG.drawCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,coloraccesa_polarization);
            g.setColor(Color.blue);
                MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
                MaestroG.subscripterBs("H","","y","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.96*originY-factor_origin2));

          }
         }

       }
       else {

        // Perpendicular (TE) case: the incident E field is along y and H lies in the drawing
        // plane, so the arrows are labelled H and the circle E_y.
        double l2=5;
            Color lc;
            if (show_normal)
                {
                // Colour choice swapped from the parallel branch: dark magenta with the normal
                // view, blue otherwise.
                lc=coloraccesa_paral;
                }
                else
                {
                lc=coloraccesa_polarization;
                }
             // Same plus and bar geometry and the same three placements as the parallel branch;
             // only the colour differs.
             if (show_normal) {
                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2,originX+2,originY-r_dispari_c/2-l2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c*3/2,originX-r_dispari_c*2,originY+r_dispari_c*3/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c,originX-r_dispari_c*2,originY+r_dispari_c,stroke_dispari, lc);


             }
             else if (show_tang) {

                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2,originX+2,originY-r_dispari_c/2-l2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3-vettoreL/2,originY+r_dispari_c*3/2,originX-r_dispari_c*2-vettoreL/2,originY+r_dispari_c*3/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3-vettoreL/2,originY+r_dispari_c,originX-r_dispari_c*2-vettoreL/2,originY+r_dispari_c,stroke_dispari, lc);


             }
             else {
                 MaestroG.drawLineThick(g,originX-r_dispari_c/2+2,originY-r_dispari_c-l2-vettoreL/2,originX+r_dispari_c/2+2,originY-r_dispari_c-l2-vettoreL/2,stroke_dispari, lc);
                 MaestroG.drawLineThick(g,originX+2,originY-r_dispari_c*3/2-l2-vettoreL/2,originX+2,originY-r_dispari_c/2-l2-vettoreL/2,stroke_dispari, lc);

                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c*3/2+vettoreL/2,originX-r_dispari_c*2,originY+r_dispari_c*3/2+vettoreL/2,stroke_dispari, lc);
                    MaestroG.drawLineThick(g,originX-r_dispari_c*3,originY+r_dispari_c+vettoreL/2,originX-r_dispari_c*2,originY+r_dispari_c+vettoreL/2,stroke_dispari, lc);

             }

        // In the perpendicular case Field_Out true selects a leftward tangential arrow or a
        // downward normal arrow, the reverse of the parallel case.
        if (Field_Out) {
            g.setColor(Color.blue);
            double newX_Vectors=originX -(radius*Math.sin(state.theta1)+r_dispari*Math.cos(state.theta1));
            double newY_Vectors=originY -(radius*Math.cos(state.theta1)-r_dispari*Math.sin(state.theta1));
            if (!show_normal) {
                if (show_tang){
                    // Same span as the parallel ArrowRIGHT, originX-150 to originX-50, with the
                    // head at the left end.
                    ArrowLEFT(g,originX-factor_origin-vettoreL,dom_axis_2,vettoreL,coloraccesa_polarization,stroke_dispari);
                  g.setColor(coloraccesa_polarization);
                    MaestroG.subscripterBs("H","","z","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.91*originY-factor_origin2));

                    MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
                }
                else {
                // Shaft from the anchor row up 100 px, with the head at the anchor, so it points
                // down.
                ArrowDOWN(g,originX-factor_origin,originY-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
              g.setColor(coloraccesa_polarization);
                  // Label of μ₁ and H_x, with the same placement as the parallel ε₁ E_x label.
                  MaestroG.subscripterBs2("\u03bc","1","H","","x","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.82*originY-factor_origin2));
                  MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -6*factor_origin2-30));

                }
            }

       }
       else {

         double newX_Vectors=originX -(radius*Math.sin(state.theta1)-r_dispari*Math.cos(state.theta1));
         double newY_Vectors=originY -(radius*Math.cos(state.theta1)+r_dispari*Math.sin(state.theta1));

         if (!show_normal) {

             if (show_tang){
                 // Field_Out false in the perpendicular case: rightward tangential arrow or upward
                 // normal arrow.
                 ArrowRIGHT(g,originX-factor_origin-vettoreL,dom_axis_2,vettoreL,coloraccesa_polarization,stroke_dispari);
                 g.setColor(coloraccesa_polarization);
                 MaestroG.subscripterBs("H","","z","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.91*originY-factor_origin2));

                 MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
             }
             else{
                 ArrowUP(g,originX-factor_origin,originY-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                 g.setColor(coloraccesa_polarization);
                  MaestroG.subscripterBs2("\u03bc","1","H","","x","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.82*originY-factor_origin2));
                  MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -6*factor_origin2-30));

             }
         }

       }
        // Separate test after the perpendicular arrows: with show_normal the E_y circle is drawn
        // with a dot when Field_Out is true, otherwise with an X.
        if (Field_Out) {
         if (show_normal) {
             // White disc first, with the same stroke size as the outer ring, to cover the plus
             // and bar marks under the symbol.
             MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,Color.white);
             MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,5,2,coloraccesa_paral);
            MaestroG.drawCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,coloraccesa_paral);
               g.setColor(coloraccesa_paral);
            MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
            MaestroG.subscripterBs("E","","y","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.96*originY-factor_origin2));

         }
        }
     else  {
         // Crossed-circle variant, drawn in dark magenta with the E_y and "Incident Wave" labels.
         if (show_normal) {
        MaestroG.fillCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,Color.white);
        MaestroG.drawLineThick(g,originX-factor_origin-r_dispari_c/2,originY-factor_origin2-r_dispari_c/2,originX-factor_origin+r_dispari_c/2,originY-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
        MaestroG.drawLineThick(g,originX-factor_origin+r_dispari_c/2,originY-factor_origin2-r_dispari_c/2,originX-factor_origin-r_dispari_c/2,originY-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
        MaestroG.drawCircleThick(g,originX-factor_origin,originY-factor_origin2,r_dispari_c,4,coloraccesa_paral);
        g.setColor(coloraccesa_paral);
             MaestroG.subscripter("Incident Wave","","",g, 14, (int)(0.9*originX -factor_origin)-55 ,(int) (0.96*originY -3*factor_origin2-30));
            MaestroG.subscripterBs("E","","y","",g, 16, (int)(0.9*originX -factor_origin)-35 ,(int) (0.96*originY-factor_origin2));

         }
       }

       }


   }

	/**
	 * Renders through the offscreen buffer: the whole diagram is drawn into im and then copied in
	 * a single drawImage, so partial frames never reach the screen.
	 */
	public void paint(Graphics g)
  	{
		// The image is created only on the first paint, at the canvas size of that moment. Later
		// paints reuse the same image and Graphics.
		if (im == null){
		    im = createImage(this.getSize().width, this.getSize().height);
		    buf=im.getGraphics();
			drawCanvas(buf);

 		}
 		else{
 			// Each repaint draws the full diagram again over the previous frame in the buffer,
 			// starting with the medium fills.
 			drawCanvas(buf);
		}
		// Null observer, since the image was produced locally by createImage and is already
		// complete.
		g.drawImage(im,0,0,null);
	}

	/**
	 * Shaft from (x0,y0) up to (x0,y0-len), with the head at the upper end. Each head stroke is 15
	 * px long at 20° from the shaft. At (248,179) with len 100 the strokes run from (248,79) to
	 * about (242.87,93.10) and (253.13,93.10).
	 */
	private void ArrowUP(Graphics g,double x0,double y0,double len,Color c, int t){

        double angle_arrow = 20*Math.PI/180;
        int r_dispari_c=15;
        MaestroG.drawLineThick(g,x0,y0,x0,y0-len,t, c);
	  	MaestroG.drawLineThick(g,x0,y0-len,x0-r_dispari_c*Math.sin(angle_arrow),y0-len+r_dispari_c*Math.cos(angle_arrow),t, c);
	  	MaestroG.drawLineThick(g,x0,y0-len,x0+r_dispari_c*Math.sin(angle_arrow),y0-len+r_dispari_c*Math.cos(angle_arrow),t, c);

	}

	/**
	 * Same shaft as ArrowUP for the same arguments, but the head is at (x0,y0) with its strokes
	 * angled upward, so the arrow points down. Swapping ArrowUP for ArrowDOWN reverses direction
	 * without moving the arrow.
	 */
	private void ArrowDOWN(Graphics g,double x0,double y0,double len,Color c, int t){

        double angle_arrow = 20*Math.PI/180;
        int r_dispari_c=15;
        MaestroG.drawLineThick(g,x0,y0,x0,y0-len,t, c);
        MaestroG.drawLineThick(g,x0,y0,x0-r_dispari_c*Math.sin(angle_arrow),y0-r_dispari_c*Math.cos(angle_arrow),t, c);
        MaestroG.drawLineThick(g,x0,y0,x0+r_dispari_c*Math.sin(angle_arrow),y0-r_dispari_c*Math.cos(angle_arrow),t, c);

	}

	/**
	 * Shaft from x0 to x0+len on row y0, with the head at x0 and strokes angled back to the right
	 * (about 14.10 px across and 5.13 px up or down), so it points left.
	 */
	private void ArrowLEFT(Graphics g,double x0,double y0,double len,Color c,int t){

        double angle_arrow = 20*Math.PI/180;
        int r_dispari_c=15;
        MaestroG.drawLineThick(g,x0,y0,x0+len,y0,t, c);
	  	MaestroG.drawLineThick(g,x0,y0,x0+r_dispari_c*Math.cos(angle_arrow),y0-r_dispari_c*Math.sin(angle_arrow),t, c);
	  	MaestroG.drawLineThick(g,x0,y0,x0+r_dispari_c*Math.cos(angle_arrow),y0+r_dispari_c*Math.sin(angle_arrow),t, c);

	}

	/**
	 * Same shaft as ArrowLEFT for the same arguments, with the head moved to x0+len, so the pair
	 * reverses direction in place.
	 */
	private void ArrowRIGHT(Graphics g,double x0,double y0,double len,Color c,int t){
        double angle_arrow = 20*Math.PI/180;
        int r_dispari_c=15;
	  	MaestroG.drawLineThick(g,x0,y0,x0+len,y0,t, c);
	  	MaestroG.drawLineThick(g,x0+len,y0,x0+len-r_dispari_c*Math.cos(angle_arrow),y0-r_dispari_c*Math.sin(angle_arrow),t, c);
	  	MaestroG.drawLineThick(g,x0+len,y0,x0+len-r_dispari_c*Math.cos(angle_arrow),y0+r_dispari_c*Math.sin(angle_arrow),t, c);

	}

	/**
	 * Decides the reflected direction and draws the transmitted symbol below the interface and the
	 * reflected symbol above it, centred on the canvas middle column. The parallel branch skips
	 * the reflected symbol near the critical angle; the perpendicular branch always draws it.
	 */
	private void drawRefTrans2 (Graphics g, Color incident, int original_stroke) {
	      Graphics2D g2d = (Graphics2D) g;
	      // Turns antialiasing off on the shared Graphics, and it stays off for the rest of
	      // drawWaves2.
	      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

          // Same formula as drawWaves2, so both methods agree on radius for a given height.
          radius = getSize().height/2 - TopMargin - 60-20;
          radius_powernew = radius*40/100;
          g.setColor(incident);
          double factor_conductivity= 15;
          // The value from the reflection coefficient is replaced by the if/else that follows,
          // which is based on Transmission_Coef.
          double r_t2H=factor_conductivity*Math.pow(Math.sin(state.Reflection_Coef.Magnitude()*Math.PI/2), 0.5);
          // Magnitudes above 1 are capped at 15, the value sin(π/2) gives at exactly 1. For |T| =
          // 0.5 the else branch gives 15·sqrt(sin(π/4)) ≈ 15·0.841 ≈ 12.6. Without the cap, |T| =
          // 1.2 would fall back to about 14.6.
          if (state.Transmission_Coef.Magnitude()>1) {
              r_t2H=factor_conductivity;
          }
          else {
              r_t2H=factor_conductivity*Math.pow(Math.sin(state.Transmission_Coef.Magnitude()*Math.PI/2), 0.5);
          }
          // Same capped rule applied to Transmission_CoefH.
          double r_t2V=factor_conductivity;
          if (state.Transmission_CoefH.Magnitude()>1) {
              r_t2V=factor_conductivity;
          }
          else {
              r_t2V=factor_conductivity*Math.pow(Math.sin(state.Transmission_CoefH.Magnitude()*Math.PI/2), 0.5);
          }
          Color coloraccesa_paral=Color.magenta.darker();
          Color coloraccesa_polarization=Color.blue;

          int stroke_dispari=4;
               int r_dispari_c=16;

               // Parallel rule: Field_Refl_Out is true exactly when Field_Out equals (Re Γ < 0).
               // With Re Γ = 0 it is false for Field_Out true and true for Field_Out false.
               if (state.isPolarizationParallel) {
                if (Field_Out) {
                if (state.Reflection_Coef.Real()<0) {
                    Field_Refl_Out=true;
                }
                else {
                    Field_Refl_Out=false;
                }
                   }
                else {
                    if (state.Reflection_Coef.Real()<0) {
                        Field_Refl_Out=false;
                    }
                    else {
                        Field_Refl_Out=true;
                    }
                }
               }
               else {
                // Perpendicular rule, also based on Reflection_Coef: Field_Refl_Out = Field_Out ?
                // Re Γ > 0 : Re Γ < 0. A zero real part gives false in both cases.
                if (Field_Out) {
                if (state.Reflection_Coef.Real()>0) {
                    Field_Refl_Out=true;
                }
                else {
                    Field_Refl_Out=false;
                }
                   }
                else {
                    if (state.Reflection_Coef.Real()<0) {
                        Field_Refl_Out=true;
                    }
                    else {
                        Field_Refl_Out=false;
                    }
                }
               }
               // Reflected and transmitted symbols are offset from the reference point by these
               // amounts: 50 px sideways and 20 px vertically.
               int factor_origin=50;
               int factor_origin2=20;

                // Reference point for the transmitted and reflected symbols. Both branches of the
                // imaginary-part test set the centre column and the interface row: (300,199) on a
                // 600×400 canvas.
                double originXm2_trasm;
                double originYm2_trasm;
                if (state.Reflection_Coef.Imaginary()==0) {
                originXm2_trasm= getSize().width/2;
                 originYm2_trasm= getSize().height/2-1;
                }
                else {
                     originXm2_trasm=getSize().width/2;
                     originYm2_trasm=getSize().height/2-1;
                    }
               // Transmitted symbols for the parallel case. The arrows follow Field_Out: right or
               // up when it is true, left or down when it is false.
               if (state.isPolarizationParallel) {
                   if (Field_Out) {

                        if (!show_normal) {
                            if (show_tang){
                                g.setColor(coloraccesa_paral);
                                // Placed at 1.2 times the interface row, (290,238) at height 400,
                                // under the tangential arrow.
                                MaestroG.subscripterBs("E","","zT","",g, 16, (int)originXm2_trasm-10 ,(int) (1.2*originYm2_trasm));
                                // Set before the width is measured, so the centring below uses the
                                // same 14-point size that is passed to subscripter.
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                // Centred on the middle column at baseline 1.04·cy+104. For cy 199
                                // the baseline is 310, below the arrow row at 219.
                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));

                            }
                            else{
                                g.setColor(coloraccesa_paral);
                                // Label of ε₂C and E_xT placed 25 px right of centre, at baseline
                                // (int)(1.3·199-20) = 238.
                                MaestroG.subscripterBs2("\u03b5","2C","E","","xT","",g, 16, (int)originXm2_trasm+25 ,(int) (1.3*originYm2_trasm-factor_origin2));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                // Three rows of 20 lower than the tangential case (baseline 370 at
                                // height 400), below the vertical arrow, whose lower end is at
                                // cy+120 = 319.
                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +6*factor_origin2+44));

                            }
                            if (show_tang){
                                if (state.Reflection_Coef.Real()>0) {
                                    // Starts half an arrow left of centre, so the 100 px shaft is
                                    // centred on the middle column on row cy+20 (219 at height
                                    // 400).
                                    ArrowRIGHT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                                }
                                else {
                                ArrowRIGHT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                            }
                            else{
                                if (state.Reflection_Coef.Real()>0) {
                                   // y0 is cy+20+100, so the shaft spans from cy+120 up to cy+20,
                                   // hanging below the interface with the head at the top.
                                   ArrowUP(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_paral,stroke_dispari);
                                }
                                else {
                                ArrowUP(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                            }

                     }
                     else {
                         // Normal view, Field_Out true: a dotted circle at (cx, cy+20) in blue,
                         // labelled H_yT.
                         MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,2,Color.white);
                         MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,5,2,coloraccesa_polarization);
                         MaestroG.drawCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,4,coloraccesa_polarization);

                          g.setColor(Color.blue);
                          g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                          MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));

                          // Label placed r_dispari_c+10 px right of the circle centre, at baseline
                          // (int)(1.04·cy+20)+16: (326,242) for cy 199.
                          MaestroG.subscripterBs("H","","yT","",g, 16, (int)(originXm2_trasm+r_dispari_c+10) ,(int) (1.04*originYm2_trasm+factor_origin2)+16);

                     }
                   }
                  else {
                        // Field_Out false in the parallel case: the same placements with leftward
                        // or downward arrows and a crossed circle.
                        if (!show_normal) {
                            if (show_tang){
                                g.setColor(coloraccesa_paral);
                                MaestroG.subscripterBs("E","","zT","",g, 16, (int)originXm2_trasm-10 ,(int) (1.2*originYm2_trasm));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));
                            }
                            else{
                                g.setColor(coloraccesa_paral);
                                MaestroG.subscripterBs2("\u03b5","2C","E","","xT","",g, 16, (int)originXm2_trasm+25 ,(int) (1.3*originYm2_trasm-factor_origin2));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +6*factor_origin2+44));
                            }
                            if (show_tang){
                                if (state.Reflection_Coef.Real()>0) {
                                    // Same span as the ArrowRIGHT above, cx-50 to cx+50, with the
                                    // head at the left.
                                    ArrowLEFT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                                }
                                else {
                                ArrowLEFT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                            }
                            else{
                                if (state.Reflection_Coef.Real()>0) {
                                   // Same shaft as the ArrowUP case, with the head at the lower
                                   // end, cy+120.
                                   ArrowDOWN(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_paral,stroke_dispari);
                                }
                                else {
                                ArrowDOWN(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                            }

                     }
                   else {
                       // Crossed circle: an X of ±8 px diagonals through (cx, cy+20), drawn inside
                       // the ring.
                       MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,2,Color.white);
                       MaestroG.drawLineThick(g,originXm2_trasm-r_dispari_c/2,originYm2_trasm+factor_origin2-r_dispari_c/2,originXm2_trasm+r_dispari_c/2,originYm2_trasm+factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
                           MaestroG.drawLineThick(g,originXm2_trasm+r_dispari_c/2,originYm2_trasm+factor_origin2-r_dispari_c/2,originXm2_trasm-r_dispari_c/2,originYm2_trasm+factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
                           MaestroG.drawCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,4,coloraccesa_polarization);
                           g.setColor(coloraccesa_polarization);
                            g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                            MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));

                           MaestroG.subscripterBs("H","","yT","",g, 16, (int)(originXm2_trasm+r_dispari_c+10) ,(int) (1.04*originYm2_trasm+factor_origin2)+16);
                       }
                    }

                         // Offset of the reflected symbol: it is anchored at (cx+50, cy-20), i.e.
                         // (350,179) on a 600×400 canvas.
                         int factor_xy=50;
                         int factor_xy2=20;
                               // no reflected wave exactly at the critical angle or with equal wavelengths
                               if ((!(state.theta1_deg<state.total_angle+0.00005) || !(state.theta1_deg>state.total_angle-0.00005)) && state.wavelength1!=state.wavelength2) {
                                // The reflected direction comes from drawRefTrans2's own
                                // Field_Refl_Out computation above, not from Field_Out.
                                if (Field_Refl_Out) {
                            if (!show_normal) {
                                if (show_tang){
                                g.setColor(coloraccesa_paral);
                                // Label placed 35 px right of the anchor column: x 385 and
                                // baseline (int)(0.91·199-20) = 161 for a 600×400 canvas.
                                MaestroG.subscripterBs("E","","zR","",g, 16, (int)(originXm2_trasm+factor_xy)+35 ,(int) (0.91*originYm2_trasm-factor_xy2));
                                // "Reflected Wave" starts 30 px right of centre, on the same
                                // baseline formula as "Incident Wave", so the two titles line up.
                                MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_xy2-30));
                                }
                                else{
                                g.setColor(coloraccesa_paral);
                                    MaestroG.subscripterBs2("\u03b5","1","E","","xR","",g, 16, (int)(originXm2_trasm+factor_xy)+25 ,(int) (0.82*originYm2_trasm-factor_xy2));
                                    MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -6*factor_xy2-30));
                                }
                                if (show_tang){
                                    if (state.Reflection_Coef.Real()>0) {
                                        // Shaft from cx+50 to cx+150 on row cy-20, with the head
                                        // at the left end nearest the centre.
                                        ArrowLEFT(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);

                                    }
                                    else {
                                        ArrowLEFT(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);

                                }

                                }
                                else{
                                if (state.Reflection_Coef.Real()>0){
                                    // Shaft from row cy-20 up to cy-120 on column cx+50, with the
                                    // head at the top.
                                    ArrowUP(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);

                                }
                                else {
                                    ArrowUP(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);

                                }
                                }

                         }
                                else {
                            // Normal view with Field_Refl_Out true: dotted circle at the reflected
                            // anchor, in blue.
                            MaestroG.fillCircleThick(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,r_dispari_c,2,Color.white);
                            MaestroG.fillCircleThick(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,5,2,coloraccesa_polarization);
                            MaestroG.drawCircleThick(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,r_dispari_c,4,coloraccesa_polarization);
                            g.setColor(Color.blue);
                            MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_xy2-30));
                            // The x position mixes factors: 35 + 0.96·cx + 1.05·50. For cx 300
                            // this is 35+288+52.5 = 375 after the int cast, to the right of the
                            // circle.
                            MaestroG.subscripterBs("H","","yR","",g, 16, (int)(35+0.96*originXm2_trasm+1.05*factor_xy) ,(int) (0.96*originYm2_trasm-factor_xy2));

                        }
                   }
                       else  {
                     // Field_Refl_Out false: the same spans as above, with the heads moved to the
                     // opposite ends.
                     if (!show_normal) {
                            if (show_tang){
                                g.setColor(coloraccesa_paral);
                                MaestroG.subscripterBs("E","","zR","",g, 16, (int)(originXm2_trasm+factor_xy)+35 ,(int) (0.91*originYm2_trasm-factor_xy2));
                                MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_xy2-30));
                            }
                            else{
                                    g.setColor(coloraccesa_paral);
                                    MaestroG.subscripterBs2("\u03b5","1","E","","xR","",g, 16, (int)(originXm2_trasm+factor_xy)+25 ,(int) (0.82*originYm2_trasm-factor_xy2));
                                MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -6*factor_xy2-30));

                    }
                        if (show_tang){
                                    if (state.Reflection_Coef.Real()>0) {
                                    // Head at cx+150, pointing away from the centre.
                                    ArrowRIGHT(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);
                                }
                                else {
                                ArrowRIGHT(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                            }
                            else{
                                if (state.Reflection_Coef.Real()<0) {
                                    // Head at row cy-20, next to the interface, pointing down.
                                    ArrowDOWN(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                                else {
                                ArrowDOWN(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,vettoreL,coloraccesa_paral,stroke_dispari);
                            }
                         }
                     }
                     else {
                            // Crossed-circle variant of the reflected normal symbol, in blue.
                            MaestroG.fillCircleThick(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,r_dispari_c,2,Color.white);

                         MaestroG.drawLineThick(g,originXm2_trasm+factor_xy-r_dispari_c/2,originYm2_trasm-factor_xy2-r_dispari_c/2,originXm2_trasm+factor_xy+r_dispari_c/2,originYm2_trasm-factor_xy2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
                         MaestroG.drawLineThick(g,originXm2_trasm+factor_xy+r_dispari_c/2,originYm2_trasm-factor_xy2-r_dispari_c/2,originXm2_trasm+factor_xy-r_dispari_c/2,originYm2_trasm-factor_xy2+r_dispari_c/2,stroke_dispari, coloraccesa_polarization);
                         MaestroG.drawCircleThick(g,originXm2_trasm+factor_xy,originYm2_trasm-factor_xy2,r_dispari_c,4,coloraccesa_polarization);
                            g.setColor(coloraccesa_polarization);
                            MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_xy2-30));

                            MaestroG.subscripterBs("H","","yR","",g, 16, (int)(35+0.96*originXm2_trasm+1.05*factor_xy) ,(int) (0.96*originYm2_trasm-factor_xy2));
                     }
                  }
               }
               }
               else {
                // Transmitted symbols for the perpendicular case. The tangential and normal arrows
                // are blue and labelled H; the circle is dark magenta and labelled E_yT.
                if (Field_Out) {

                      if (!show_normal) {
                         if(show_tang) {
                             g.setColor(coloraccesa_polarization);
                              // Same placement as the parallel E_zT label: (290,238) at height
                              // 400.
                              MaestroG.subscripterBs("H","","zT","",g, 16, (int)originXm2_trasm-10 ,(int) (1.2*originYm2_trasm));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));
                            }
                         else{
                              g.setColor(coloraccesa_polarization);
                                    // Label of μ₂ and H_xT, in the same place as the parallel ε₂C
                                    // E_xT label.
                                    MaestroG.subscripterBs2("\u03bc","2","H","","xT","",g, 16, (int)originXm2_trasm+25 ,(int) (1.3*originYm2_trasm-factor_origin2));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));
                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +6*factor_origin2+44));
                            }
                         if (show_tang) {
                             // Field_Out true gives leftward or downward transmitted arrows here,
                             // the reverse of the parallel case.
                             ArrowLEFT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                         }
                         else {
                         ArrowDOWN(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_polarization,stroke_dispari);
                     }
                      }
                    else {
                        // Normal view, Field_Out true: the title is drawn before the dotted
                        // circle, and the circle's white disc is drawn over anything beneath it.
                        g.setColor(coloraccesa_paral);
                        g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                        MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));
                    MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,2,Color.white);
                    MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,5,2,coloraccesa_paral);
                    MaestroG.drawCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,4,coloraccesa_paral);
                            g.setColor(coloraccesa_paral);

                                // Same placement rule as H_yT: r_dispari_c+10 px right of the
                                // circle centre.
                                MaestroG.subscripterBs("E","","yT","",g, 16, (int)(originXm2_trasm+r_dispari_c+10) ,(int) (1.04*originYm2_trasm+factor_origin2)+16);

                       }

                    }
                    else {
                        // Field_Out false in the perpendicular case: rightward or upward arrows,
                        // or a crossed circle.
                        if (!show_normal) {
                        if (show_tang) {
                              g.setColor(coloraccesa_polarization);
                              MaestroG.subscripterBs("H","","zT","",g, 16, (int)originXm2_trasm-10 ,(int) (1.2*originYm2_trasm));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));
                            }
                         else{
                             g.setColor(coloraccesa_polarization);
                                    MaestroG.subscripterBs2("\u03bc","2","H","","xT","",g, 16, (int)originXm2_trasm+25 ,(int) (1.3*originYm2_trasm-factor_origin2));
                                g.setFont(new Font("SansSerif", Font.PLAIN, 14));
                                MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +6*factor_origin2+44));
                            }
                                if (show_tang) {
                                  // Centred on the middle column, with the same span as the
                                  // ArrowLEFT for Field_Out true.
                                  ArrowRIGHT(g,originXm2_trasm-vettoreL/2,originYm2_trasm+factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                              }
                              else {
                         // Shaft from cy+120 up to cy+20, with the head at the upper end.
                         ArrowUP(g,originXm2_trasm,originYm2_trasm+factor_origin2+vettoreL,vettoreL,coloraccesa_polarization,stroke_dispari);
                              }
                    }
                    else {
                        // Crossed circle at (cx, cy+20) in dark magenta, labelled E_yT.
                        g.setColor(coloraccesa_paral);
                        g.setFont(new Font("SansSerif", Font.PLAIN, 14));

                        MaestroG.subscripter("Transmitted Wave","","",g, 14, (int)(originXm2_trasm-g.getFontMetrics().stringWidth("Transmitted Wave")/2) ,(int) (1.04*originYm2_trasm +3*factor_origin2+44));
                    MaestroG.fillCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,2,Color.white);
                    MaestroG.drawLineThick(g,originXm2_trasm-r_dispari_c/2,originYm2_trasm+factor_origin2-r_dispari_c/2,originXm2_trasm+r_dispari_c/2,originYm2_trasm+factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
                    MaestroG.drawLineThick(g,originXm2_trasm+r_dispari_c/2,originYm2_trasm+factor_origin2-r_dispari_c/2,originXm2_trasm-r_dispari_c/2,originYm2_trasm+factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
                    MaestroG.drawCircleThick(g,originXm2_trasm,originYm2_trasm+factor_origin2,r_dispari_c,4,coloraccesa_paral);
                            g.setColor(coloraccesa_paral);

                                  MaestroG.subscripterBs("E","","yT","",g, 16, (int)(originXm2_trasm+r_dispari_c+10) ,(int) (1.04*originYm2_trasm+factor_origin2)+16);

                       }
                    }

                    // Perpendicular reflected symbols: there is no critical-angle or wavelength
                    // test here, so this part is drawn on every paint. The anchor is
                    // (cx+factor_origin, cy-factor_origin2), which matches the parallel anchor
                    // numerically.
                    if (Field_Refl_Out) {

                        if (!show_normal) {
                            if (show_tang) {
                                  g.setColor(coloraccesa_polarization);
                                        // The perpendicular reflected title and field label use
                                        // the same offsets as the parallel branch.
                                        MaestroG.subscripterBs("H","","zR","",g, 16, (int)(originXm2_trasm+factor_origin)+35 ,(int) (0.91*originYm2_trasm-factor_origin2));

                                        MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_origin2-30));
                            }
                            else {
                                    g.setColor(coloraccesa_polarization);
                                    MaestroG.subscripterBs2("\u03bc","1","H","","xR","",g, 16, (int)(originXm2_trasm+factor_origin)+25 ,(int) (0.82*originYm2_trasm-factor_origin2));
                        MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -6*factor_origin2-30));

                    }

                            if (show_tang) {
                                if (state.Reflection_CoefH.Real()>0) {
                            // Field_Refl_Out true in this branch gives a rightward arrow from
                            // cx+50 to cx+150, the reverse of the parallel case.
                            ArrowRIGHT(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                                }
                                else {
                            ArrowRIGHT(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                        }
                            }
                            else{
                                if (state.Reflection_CoefH.Real()<0) {
                                    // Downward arrow with the shaft from cy-120 to cy-20. The head
                                    // sits at cy-20, next to the interface.
                                    ArrowDOWN(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                                }
                                else {
                                ArrowDOWN(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                            }
                            }
                    }
                    else {
                         // Normal view: a dotted circle in dark magenta, labelled E_yR.
                         MaestroG.fillCircleThick(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,r_dispari_c,2,Color.white);
                         MaestroG.fillCircleThick(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,5,2,coloraccesa_paral);
                         MaestroG.drawCircleThick(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,r_dispari_c,4,coloraccesa_paral);
                         g.setColor(coloraccesa_paral);
                         MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_origin2-30));

                         MaestroG.subscripterBs("E","","yR","",g, 16, (int)(35+0.96*originXm2_trasm+1.05*factor_origin) ,(int) (0.96*originYm2_trasm-factor_origin2));

                    }
                    }
                    else {
                          // Field_Refl_Out false: leftward or upward reflected arrows on the same
                          // spans.
                          if (!show_normal) {
                            if (show_tang) {
                              g.setColor(coloraccesa_polarization);
                               MaestroG.subscripterBs("H","","zR","",g, 16, (int)(originXm2_trasm+factor_origin)+35 ,(int) (0.91*originYm2_trasm-factor_origin2));
                                MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_origin2-30));
                            }
                            else {
                                g.setColor(coloraccesa_polarization);
                                    MaestroG.subscripterBs2("\u03bc","1","H","","xR","",g, 16, (int)(originXm2_trasm+factor_origin)+25 ,(int) (0.82*originYm2_trasm-factor_origin2));
                                MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -6*factor_origin2-30));
                            }
                                if (show_tang) {
                                   if (state.Reflection_CoefH.Real()>0) {
                                // Head at cx+50, the end nearest the centre column.
                                ArrowLEFT(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                                   }
                                   else {
                               ArrowLEFT(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                           }
                                }
                                else {
                            if (state.Reflection_CoefH.Real()<0) {
                                // Head at the top, row cy-120.
                                ArrowUP(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                            }
                            else {
                            ArrowUP(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,vettoreL,coloraccesa_polarization,stroke_dispari);
                        }
                           }
                          }
                              else {
                         // Crossed-circle reflected symbol, in dark magenta with the E_yR label.
                         MaestroG.fillCircleThick(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,r_dispari_c,2,Color.white);
                         MaestroG.drawLineThick(g,originXm2_trasm+factor_origin-r_dispari_c/2,originYm2_trasm-factor_origin2-r_dispari_c/2,originXm2_trasm+factor_origin+r_dispari_c/2,originYm2_trasm-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
                         MaestroG.drawLineThick(g,originXm2_trasm+factor_origin+r_dispari_c/2,originYm2_trasm-factor_origin2-r_dispari_c/2,originXm2_trasm+factor_origin-r_dispari_c/2,originYm2_trasm-factor_origin2+r_dispari_c/2,stroke_dispari, coloraccesa_paral);
                       MaestroG.drawCircleThick(g,originXm2_trasm+factor_origin,originYm2_trasm-factor_origin2,r_dispari_c,4,coloraccesa_paral);
                       g.setColor(coloraccesa_paral);
                               MaestroG.subscripter("Reflected Wave","","",g, 14, (int)(originXm2_trasm+30) ,(int) (0.96*originYm2_trasm -3*factor_origin2-30));
                            MaestroG.subscripterBs("E","","yR","",g, 16, (int)(35+0.96*originXm2_trasm+1.05*factor_origin) ,(int) (0.96*originYm2_trasm-factor_origin2));

                          }

                    }
                 }
	}

	/**
	 * The default AWT update clears the component to its background before calling paint. Calling
	 * paint directly skips that clear, and the copied buffer covers the canvas anyway.
	 */
	public void update(Graphics g)
		{ paint(g); }

    /**
     * Each click flips IsFocusOn and asks for a repaint, whichever way the flag goes.
     */
    public void mouseClicked(MouseEvent e){

    	if (IsFocusOn)
		{
			IsFocusOn=false;
			repaint();
		}

        else
		{
			IsFocusOn=true;
			repaint();
		}

    }

	/**
	 * Pointer entering the canvas sets IsPrintOn and schedules a repaint.
	 */
	public void mouseEntered(MouseEvent e){
        IsPrintOn=true;
        repaint();
    }


	/**
	 * Pointer leaving the canvas clears IsPrintOn and schedules a repaint.
	 */
	public void mouseExited(MouseEvent e){
        IsPrintOn=false;
        repaint();
    }

	/**
	 * Press and release events are received but change nothing.
	 */
	public void mousePressed(MouseEvent e){
    }

	public void mouseReleased(MouseEvent e){
    }
}
