/*
 * Draws one line plot of paired x and y arrays on an AWT canvas, with a red vertical line and a
 * red label at the middle of the plot area. It also offers an optional red zero line and an
 * optional reference marker. plot copies the caller's data and requests a repaint, and paint
 * redraws everything into an off-screen image that is then copied to the screen. On each redraw,
 * ignition sets the y range from the data, stretched to include zero, and maps each point to
 * integer pixels. It also rebuilds the end labels that drawTitle reads.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasD extends Canvas{

//----------------------------------------------- class constants ---------

  protected static final Color bgcolor = new Color(216,216,191);
  /**
   * Off-screen image created on the first paint at the canvas size of that moment; nothing in this
   * class resets it to null.
   */
  protected Image im;

  /**
   * Graphics of im; all drawing goes here, and only paint copies the result to the screen.
   */
  protected Graphics buf;               

//--------------------------------------------- parametric constants -------------

  protected final int LeftMargin=60;
  /**
   * With LeftMargin and RightMargin these bound the plot rectangle: across from LeftMargin to
   * width-RightMargin, down from TopSep to height-BottomSep.
   */
  protected final int TopSep=40;
  protected final int BottomSep=40;
  protected final int RightMargin=40;

  /**
   * Pixel row of the horizontal axis, recomputed by drawAxis on every redraw.
   */
  protected int VPos=0;
  protected String XLabel, YLabel , TITLE;
  /**
   * End labels rebuilt by ignition on every redraw; the constructor's spaces only stand until the
   * first paint.
   */
  protected String X1,X2,X3,Y1,Y2,Y3;

//----------------------------------------------- internal storage -----------

  protected int NumPoints;
  /**
   * x and y hold copies of the caller's data; ymin and ymax are rewritten by ignition on each
   * redraw.
   */
  protected double x[], y[], ymin, ymax;
  protected double xmin, xmax;
  protected int xx[], yy[];     //storage for polyline of points
  
  /**
   * Reference position from setRefPoint; plotRefPoint multiplies it by 10 before using it as an x
   * value.
   */
  protected double xRef;
  
//---------------------------------------------------------------------

  protected boolean
    Should_Plot_Zero_Line,
    Should_Plot_Ref_Point,
    IsYRangeMinSet,IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet;

//--------------------------------------------- fonts and colors ----------------

  protected static final Font font1 = new Font( "SansSerif", Font.PLAIN, 11 );
  protected static final Font fontYLabel = new Font( "Serif", Font.PLAIN, 11 );
  /**
   * Default header color, a darkened magenta, is used for the title and the Y label.
   */
  protected Color ColorHeader=Color.magenta.darker();

  /**
   * Starts with 565 points at x = 0..564 and y all zero, so the canvas can paint before plot is
   * called.
   */
  public GraphCanvasD() { // constructor

    setBackground(bgcolor);

    XLabel="x-axis";
    YLabel="y-axis";
    TITLE="Unknown Title";

    Y1=" ";Y2=" ";Y3=" ";
    X1=" ";X2=" ";X3=" ";

    NumPoints=565;
    
    x = new double [NumPoints];
    y = new double [NumPoints];
    xx = new int [NumPoints]; 
    yy = new int [NumPoints]; 

    for (int i=0; i < NumPoints; i++) {
      x[i]=i;
      y[i]= 0.0;
      }

    IsYRangeMinSet = false;
    IsYRangeMaxSet = false;
    IsXRangeMinSet = false;
    IsXRangeMaxSet = false;
    xRef = 0.0;
    Should_Plot_Zero_Line = false;
    Should_Plot_Ref_Point = false;
    }

//------------------------------------------------------------------------------

  public void /*Canvas*/ paint(Graphics g) {

    // Built lazily because createImage returns null until the canvas is displayable.
    if (im == null) {
      im = createImage(getSize().width,getSize().height);
      buf=im.getGraphics(); 
      drawGraph(buf);
      }

      // The full graph is redrawn into the buffer on every paint, so the latest data and settings
      // always show.
      drawGraph(buf);
      g.drawImage(im,0,0,null);
    }

//------------------------------------------------------------------------------

  public void drawGraph(Graphics g){

    // Clears the previous frame so old segments and markers do not remain.
    g.clearRect(0,0,getSize().width,getSize().height);
    drawAxis(g);
    g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
    // This call also runs ignition, so ymin, ymax and the Y labels that drawTitle and the
    // zero-line test below rely on are current only after it.
    plotPoints(g);
    drawTitle(g);

    // zero line only when the data go clearly below zero
    if (!(ymin >= -0.000001) && Should_Plot_Zero_Line) plotZeroLine(g);
    // The marker is drawn last so it sits over the polyline and the interface line.
    if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

//------------------------------------------------------------------------------

//1. Compute range of data (ymax and ymin), always including zero
//2. Scale values for plotting (convert to screen coordinates)
//3. Build axis labels (Y1,Y2, etc.)

  protected void ignition() {

    int h =  getSize().height ;
    int w =  getSize().width ;
    
    // Both bounds start at 0.0, so zero is always in range. For y in 2..5 the range becomes 0..5;
    // for y in -3..-1 it becomes -3..0. The loops run to x.length, which plot keeps equal to
    // y.length.
    double min = 0.0;
    for (int i = 0; i < x.length; i ++)
		if (min > y[i]) min = y[i];
    ymin = min;

    double max = 0.0;
    for (int i = 0; i < x.length; i ++)
		if (max < y[i]) max = y[i];
    ymax = max;
    
 	// When both bounds are within 1e-8 of zero, as for all-zero data, the range is forced to 0..1
 	// so the scaling has a nonzero span.
 	if (Math.abs(ymax) < 0.00000001 && Math.abs(ymin) < 0.00000001) { ymax=1.0; ymin = 0.0; }
    
    // Default x bounds are the first and last samples, which assumes x is in ascending order.
    if (!IsXRangeMaxSet)  xmax = x[x.length-1];
    if (!IsXRangeMinSet)  xmin = x[0];

    // When an x bound is fixed, x is passed to MaestroA.confiner together with the range before
    // scaling.
    if (IsXRangeMinSet || IsXRangeMaxSet)	MaestroA.confiner(x,xmax,xmin);

// Scale all data points for Graph:
    for (int i=0;i<xx.length;i++) {
    	 // Pixel bounds are passed in the same order as the data bounds they pair with:
    	 // w-RightMargin with xmax and LeftMargin with xmin.
    	 xx[i]=(int)MaestroA.mapper(x[i], w-RightMargin, LeftMargin, xmax, xmin);
    	 // TopSep pairs with ymax and h-BottomSep with ymin, because screen y grows downwards.
    	 yy[i]=(int)MaestroA.mapper(y[i], TopSep, h-BottomSep, ymax, ymin);
    	}

    // Both x labels get a degree sign; X2 comes from the last x divided by 100, so a last x of 564
    // passes 5.64 to rounder.
    X1= ""+MaestroA.rounder(x[0],3) +"\u00BA";
    X2= ""+MaestroA.rounder(x[x.length-1]/100,3) +"\u00BA";
    X3="|";
    // Y labels show the zero-including range actually used for scaling.
    Y1 = ""+MaestroA.rounder(ymin,3) ;
    Y2 = ""+MaestroA.rounder(ymax,3) ;
    Y3 = "_";
   }

//------------------------------------------------------------------------------

  protected void plotZeroLine(Graphics g){

	if (ymin*ymax > 0.0) return;

    // Metrics are read before setFont, so the label offset is measured with the earlier font.
    FontMetrics fm = g.getFontMetrics();
    g.setFont(font1);
    // Zero goes through the same mapping as the data, so the line lands at the data's zero level.
    int H1 = (int)MaestroA.mapper(0.0,TopSep,getSize().height-BottomSep, ymax, ymin);
    g.setColor(Color.red);
    g.drawLine(LeftMargin,H1,(getSize().width-RightMargin),H1);

    // The "0" is omitted when ymax is near zero, since zero is then the top edge, where Y2 is
    // drawn.
    if (ymax > 0.00001) g.drawString("0", (LeftMargin-fm.stringWidth("0")), H1+fm.getHeight()/3);

    g.setColor(Color.black);
    }

//------------------------------------------------------------------------------


  public synchronized void plotZeroLine(boolean set_value) {
    // Only stores the flag; the change shows at the next paint triggered elsewhere.
    Should_Plot_Zero_Line = set_value;
    }

//------------------------------------------------------------------------------

  protected void plotRefPoint(Graphics g){

	// Sample index for the reference position: xRef*10 scaled by NumPoints over the x span, then
	// clamped into the array. Example: 565 points over 0..564 with xRef 28.2 gives
	// (int)(565*282/564) = 282.
	int idx = (int)(NumPoints*xRef*10.0/(x[x.length-1]-x[0]));
	if (idx<0) idx=0;
	if (idx>=NumPoints) idx=NumPoints-1;

    // x1 follows the polyline's x mapping; y1 is the mapped sample at idx and h1 the row of y = 0,
    // the ends of the stem.
    int x1 = (int)MaestroA.mapper(xRef*10.0, getSize().width-RightMargin, LeftMargin, xmax, xmin);
    int y1 = (int)MaestroA.mapper(y[idx], TopSep, getSize().height-BottomSep, ymax, ymin);
    int h1 = (int)MaestroA.mapper(0.0,TopSep,getSize().height-BottomSep, ymax, ymin);

	g.setColor(Color.red);


//===============================================================================
    Graphics2D g2d = (Graphics2D) g;
    // Antialiasing is on only while the marker is drawn and is switched off again afterwards,
    // because buf is shared by all drawing steps.
    g2d.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
//===============================================================================


	g.setColor(Color.white);  g.drawLine(x1, y1,  x1, h1);
	// The white stem is drawn first, then the red disc and black outline cover its top end.
	g.setColor(Color.red);  MaestroG.fillCircle(x1, y1, 6, g);
	g.setColor(Color.black);  MaestroG.drawCircle(x1, y1, 6, g);


//===============================================================================
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
//===============================================================================

	}
	
//------------------------------------------------------------------------------

  public synchronized  void plotRefPoint(boolean set_value) {
    Should_Plot_Ref_Point = set_value;
    }

//------------------------------------------------------------------------------

  protected void plotPoints(Graphics g){

	// ignition must run first because it fills xx and yy from the current data.
	ignition();

//===============================================================================
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
//===============================================================================

    g.drawPolyline(xx,yy,xx.length);

//===============================================================================
    g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_OFF);
//===============================================================================
 
   }

//------------------------------------------------------------------------------

  protected void drawTitle(Graphics g){

    // Read once before any setFont and reused to position every string below.
    FontMetrics fm = g.getFontMetrics();

//===============================================================================
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
//===============================================================================


    g.setColor(ColorHeader); 

    g.setFont(fontYLabel);
    // Y label goes at (10, 20), near the top of the y axis arrow.
    g.drawString( YLabel,10,20);

    g.setFont(font1);
    g.setColor(Color.blue.darker());
    // X label is right-aligned 20 px from the canvas's right edge, in dark blue, on the row below
    // the axis.
    g.drawString(XLabel,getSize().width-fm.stringWidth(XLabel)-20,getSize().height-BottomSep+3*fm.getHeight()/2);

    g.setColor(Color.red.darker());
    // Red label centred over the midpoint of the plot area, on the same row as the X label.
    g.drawString("interface",(getSize().width-fm.stringWidth("Interface")-RightMargin-LeftMargin)/2+LeftMargin,getSize().height-BottomSep+3*fm.getHeight()/2);

    g.setColor(ColorHeader);  
    g.drawString(TITLE,(getSize().width-fm.stringWidth(TITLE))/2,20);

    g.setColor(Color.black);

    // Tick 6 px long below the axis at the right edge of the plot area.
    g.drawLine(getSize().width-RightMargin,getSize().height-BottomSep,
               getSize().width-RightMargin,getSize().height-BottomSep+6);

    // Short tick left of the y axis at the top of the plot area, where ymax is drawn.
    g.drawLine(LeftMargin-6, TopSep-1,LeftMargin,TopSep-1);

   // vertical line marking the interface in the middle of the plot area
   int xi = (getSize().width-RightMargin-LeftMargin)/2;
	
   // Example: a 400 px wide canvas gives (400-40-60)/2 = 150, plus 60 = 210, the middle of the
   // plot area.
   xi += LeftMargin;
   g.setColor(Color.red);
   // The line runs from 10 px above the plot top to 5 px below the axis row.
   g.drawLine(xi, TopSep-10,xi, getSize().height-BottomSep+5);
   g.setColor(Color.black);
    // Y1 goes at the bottom and Y2 at the top, right-aligned left of the axis with a fixed 12 px
    // shift; Math.max bounds the start first, so a 30 px label starts at 30 - 12 = 18.
    g.drawString(Y1,Math.max(4,LeftMargin-fm.stringWidth(Y1))-12,getSize().height-BottomSep+5);
    g.drawString(Y2,Math.max(4,LeftMargin-fm.stringWidth(Y2))-12,TopSep+4);

//===============================================================================
    g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_OFF);
//===============================================================================


    g.setColor(Color.black);

    }

//------------------------------------------------------------------------------

  protected void drawAxis(Graphics g){

// define v and h axis
	VPos=getSize().height-BottomSep;

    	g.setColor(Color.black);
    	// Vertical axis runs from 20 px above the plot top to 6 px below the axis row, with its
    	// arrow at the top.
    	g.drawLine( LeftMargin, TopSep-20, LeftMargin, getSize().height-BottomSep+6);
    	MaestroG.drawArrow(LeftMargin, TopSep-20,5,g);
    	// Horizontal axis starts 6 px left of the y axis and runs 10 px past the plot area for the
    	// arrowhead.
    	g.drawLine( LeftMargin-6, VPos, getSize().width-RightMargin + 10, VPos);
    	MaestroG.drawArrow(getSize().width-RightMargin + 10, VPos,7,g);

    }

//------------------------------------------------------------------------------

  public final synchronized void setXLabel(String s) {
    XLabel = s;
    }

//------------------------------------------------------------------------------

  public final synchronized void setYLabel(String s) {
    YLabel = s;
    }

//------------------------------------------------------------------------------

  public final synchronized void setTitle(String s,Color cc) {
    // Sets only the header color; title text is set through setLabels.
    ColorHeader=cc;
    }

//------------------------------------------------------------------------------

  public final synchronized void setLabels(String s1,String s2,String s3) {
    // Argument order is title, then Y label, then X label.
    TITLE =  s1;
    YLabel = s2;
    XLabel = s3;
    }

//------------------------------------------------------------------------------

  public void plot(double xx[], double yy[]) {

	// The parameters xx and yy shadow the pixel-array fields, hence this.xx and this.yy. Arrays
	// are reallocated only when the length changes. yy must be at least as long as xx, and
	// ignition reads x[x.length-1], so at least one point is needed before the next paint.
	if (NumPoints != xx.length) {
		NumPoints = xx.length;
		x = new double [NumPoints];
		y = new double [NumPoints];
		this.xx = new int [NumPoints]; 
		this.yy = new int [NumPoints]; 
		}

    for (int i=0; i < NumPoints; i++) {
    	x[i]=xx[i];
    	y[i]= yy[i];
      }

    // repaint leads to update, which goes straight to paint.
    repaint();
    }

//------------------------------------------------------------------------------

  public void setNoRange(boolean c) {
    IsYRangeMaxSet = IsYRangeMinSet = c ;
    }

//------------------------------------------------------------------------------

  public void setYRange(double a, double b) {
    // The first argument is the maximum and the second the minimum.
    IsYRangeMaxSet = IsYRangeMinSet = true ;
    ymax = a ;
    ymin = b ;
    }

//------------------------------------------------------------------------------

  public void setYRangeMin(double a) {
    IsYRangeMinSet = true ;
    ymin = a ;
    }

//------------------------------------------------------------------------------

  public void setYRangeMax(double a) {
    IsYRangeMaxSet = true ;
    ymax = a ;
    }

//------------------------------------------------------------------------------

  public void setAuto() {

	// Clears the x flags as well, so the next redraw takes xmin and xmax from the first and last
	// samples again.
	IsXRangeMinSet=IsXRangeMaxSet=IsYRangeMinSet=IsYRangeMaxSet=false;

   }

//------------------------------------------------------------------------------

  public synchronized void setRefPoint(double value) {

    xRef = (value);
    }

//------------------------------------------------------------------------------

  public void /*Canvas*/ update(Graphics g){

    // Overrides Component.update's clear-before-paint; the buffer covers the whole canvas, so
    // skipping the clear avoids flicker.
    paint(g);
    }

}
