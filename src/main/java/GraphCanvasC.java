/*
 * Draws one line plot of paired x and y arrays on an AWT canvas, with axes, end labels, an
 * optional red zero line and an optional reference marker. plot copies the caller's data into
 * internal arrays and requests a repaint. paint then redraws everything into an off-screen image
 * and copies that image to the screen. On each redraw, ignition settles the x and y ranges, either
 * from the data or from bounds fixed by the range setters, and turns every point into integer
 * pixels. It also rebuilds the label strings that drawTitle reads, and setter changes take effect
 * at the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasC extends Canvas{

//----------------------------------------------- class constants ---------

  protected static final Color bgcolor = new Color(216,216,191);
  /**
   * Off-screen image created on the first paint at the canvas size of that moment; nothing in this
   * class resets it to null, so it keeps that first size.
   */
  protected Image im;

  /**
   * Graphics of im; every drawing method writes here and only paint touches the screen Graphics.
   */
  protected Graphics buf;               

//--------------------------------------------- parametric constants -------------

  protected final int LeftMargin=60;
  /**
   * Together with LeftMargin and RightMargin these define the plot rectangle: across from
   * LeftMargin to width-RightMargin, down from TopSep to height-BottomSep.
   */
  protected final int TopSep=40;
  protected final int BottomSep=40;
  protected final int RightMargin=40;

  /**
   * Pixel row of the horizontal axis, recomputed by drawAxis on every redraw as height-BottomSep.
   */
  protected int VPos=0;
  protected String XLabel, YLabel , TITLE;
  /**
   * End labels rebuilt by ignition on every redraw; the constructor's single spaces only stand
   * until the first paint.
   */
  protected String X1,X2,X3,Y1,Y2,Y3;

//----------------------------------------------- internal storage -----------

  protected int NumPoints;
  /**
   * x and y hold copies of the caller's data; ymin and ymax are either computed from y or kept as
   * fixed by the range setters, depending on the IsYRange flags.
   */
  protected double x[], y[], ymin, ymax;
  protected double xmin, xmax;
  protected int xx[], yy[];     //storage for polyline of points
  
  /**
   * Reference position set by setRefPoint; plotRefPoint multiplies it by 10 before using it as an
   * x value.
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
  protected Color ColorHeader=Color.black;

  /**
   * Starts with 901 points at x = 0..900 and y all zero, automatic ranges and both overlays off,
   * so the canvas can paint before plot is ever called.
   */
  public GraphCanvasC() { // constructor

    setBackground(bgcolor);

    XLabel="x-axis";
    YLabel="y-axis";
    TITLE="Unknown Title";

    Y1=" ";Y2=" ";Y3=" ";
    X1=" ";X2=" ";X3=" ";

    NumPoints=901;
    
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

    // The buffer is built lazily because Component.createImage returns null until the canvas is
    // displayable, so it cannot be made in the constructor.
    if (im == null) {
      im = createImage(getSize().width,getSize().height);
      buf=im.getGraphics(); 
      drawGraph(buf);
      }

      // The whole graph is redrawn on every paint, so data and settings changed since the last
      // paint appear before the buffer is copied out.
      drawGraph(buf);
      g.drawImage(im,0,0,null);
    }

//------------------------------------------------------------------------------

  public void drawGraph(Graphics g){

    // Wipes the previous frame from the buffer so old polyline segments do not remain under the
    // new one.
    g.clearRect(0,0,getSize().width,getSize().height);
    drawAxis(g);
    g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
    // This call also runs ignition, so ymin, ymax and the Y1 and Y2 labels are only current after
    // it. drawTitle and plotZeroLine below depend on them.
    plotPoints(g);
    drawTitle(g);

    // Both overlays are drawn after the polyline and title so they sit on top.
    if (Should_Plot_Zero_Line) plotZeroLine(g);
    if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

//------------------------------------------------------------------------------

//1. Compute absolute range of data (ymax and ymin) depending on the 
//   IsYRangeMinSet, etc flags
//2. Scale values for plotting (convert to screen coordinates)
//3. Build axis labels (Y1,Y2, etc.)

  protected void ignition() {

    // Reads the canvas size on each call, so the pixel mapping uses the current size.
    int h =  getSize().height ;
    int w =  getSize().width ;

    // Only bounds whose flag is clear are recomputed from y; a bound fixed by setYRange,
    // setYRangeMin or setYRangeMax keeps its value across redraws until setAuto or
    // setNoRange(false) clears its flag.
    if (!IsYRangeMinSet)  ymin = MaestroA.getMin(y);
    if (!IsYRangeMaxSet)  ymax = MaestroA.getMax(y);
    
    // Default x bounds are the first and last samples, which assumes x is in ascending order.
    if (!IsXRangeMaxSet)  xmax = x[x.length-1];
    if (!IsXRangeMinSet)  xmin = x[0];

    // When either y bound is fixed, y is passed to MaestroA.confiner together with the range
    // before any scaling.
    if (IsYRangeMinSet || IsYRangeMaxSet)	MaestroA.confiner(y,ymax,ymin);
    if (IsXRangeMinSet || IsXRangeMaxSet)	MaestroA.confiner(x,xmax,xmin);

	// ymax and ymin must differ for the scaling below
	
    if (ymin==ymax) ymax=2.0*Math.abs(ymin)+1.0;

// Scale all data points for Graph (screen y axis points downwards)
    for (int i=0;i<xx.length;i++) {
    	 // The pixel bounds are passed in the same order as the data bounds they pair with:
    	 // w-RightMargin with xmax and LeftMargin with xmin.
    	 xx[i]=(int)MaestroA.mapper(x[i], w-RightMargin, LeftMargin, xmax, xmin);
    	 // Vertically, TopSep pairs with ymax and h-BottomSep with ymin. For flat data all equal
    	 // to 3.0, the widening above turns the range into 3..7. For all zeros it becomes 0..1, so
    	 // the span is never zero.
    	 yy[i]=(int)MaestroA.mapper(y[i], TopSep, h-BottomSep, ymax, ymin);
    	}

    // Both x labels get a degree sign appended; X2 is built from the last x divided by 100, so a
    // last x of 900 passes 9.0 to rounder.
    X1= ""+MaestroA.rounder(x[0],3) +"\u00BA";
    X2= ""+MaestroA.rounder(x[x.length-1]/100,3) +"\u00BA";
    X3="|";
    // Y labels show the range actually used for scaling, including fixed bounds and the flat-data
    // widening.
    Y1 = ""+MaestroA.rounder(ymin,3) ;
    Y2 = ""+MaestroA.rounder(ymax,3) ;
    Y3 = "_";
    }

//------------------------------------------------------------------------------

  protected void plotZeroLine(Graphics g){

	// A positive product means both bounds share a sign, so zero lies outside the plotted range
	// and nothing is drawn; a product of exactly zero still draws, on the plot's top or bottom
	// edge.
	if (ymin*ymax > 0.0) return;

    // Metrics come from the font active before setFont, so the label offsets below are measured
    // with that earlier font.
    FontMetrics fm = g.getFontMetrics();
    g.setFont(font1);
    // Zero goes through the same y mapping as the data, so the line lands exactly at the data's
    // zero level.
    int H1 = (int)MaestroA.mapper(0.0,TopSep,getSize().height-BottomSep, ymax, ymin);
    g.setColor(Color.red);
    g.drawLine(LeftMargin,H1,(getSize().width-RightMargin),H1);
    // The "0" ends 5 px left of the y axis and is lowered by a third of the font height so it sits
    // beside the line.
    g.drawString("0", (LeftMargin-fm.stringWidth("0")-5), H1+fm.getHeight()/3);

    g.setColor(Color.black);
    }

//------------------------------------------------------------------------------


  public synchronized void plotZeroLine(boolean set_value) {
    // Only stores the flag, which drawGraph reads; no repaint is requested, so the change shows at
    // the next paint triggered elsewhere.
    Should_Plot_Zero_Line = set_value;
    }

//------------------------------------------------------------------------------

  protected void plotRefPoint(Graphics g){

	// Sample index for the reference position: xRef*10 scaled by NumPoints over the x span, then
	// clamped into the array. Example: 901 points over 0..900 with xRef 45 gives
	// (int)(901*450/900) = 450.
	int idx = (int)(NumPoints*xRef*10.0/(x[x.length-1]-x[0]));
	if (idx<0) idx=0;
	if (idx>=NumPoints) idx=NumPoints-1;

    // x1 uses the same x mapping as the polyline; y1 is the mapped sample at idx and h1 the pixel
    // row of y = 0, the two ends of the marker's stem.
    int x1 = (int)MaestroA.mapper(xRef*10.0, getSize().width-RightMargin, LeftMargin, xmax, xmin);
    int y1 = (int)MaestroA.mapper(y[idx], TopSep, getSize().height-BottomSep, ymax, ymin);
    int h1 = (int)MaestroA.mapper(0.0,TopSep,getSize().height-BottomSep, ymax, ymin);

	g.setColor(Color.red);

//===============================================================================
    Graphics2D g2d = (Graphics2D) g;

    // Antialiasing is switched on only for the marker and switched off again afterwards, because
    // buf is shared by every drawing step.
    g2d.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
//===============================================================================

	g.setColor(Color.white);  g.drawLine(x1, y1,  x1, h1);
	// The white stem from the zero row to the point is drawn first, then the red disc and its
	// black outline cover the stem's end.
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

	// ignition must run before drawPolyline because it fills xx and yy from the current data and
	// ranges.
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

    // These metrics are read once, before the setFont calls below, and are reused to centre and
    // align every string.
    FontMetrics fm = g.getFontMetrics();

//===============================================================================
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
//===============================================================================


    g.setColor(ColorHeader); 

    // Y label goes at (15, 20), near the top of the y axis arrow.
    g.setFont(fontYLabel);
    g.drawString( YLabel,15,20);

    g.setFont(font1);
    // X label is centred across the full canvas width, one and a half line heights below the axis
    // row.
    g.drawString(XLabel,(getSize().width-fm.stringWidth(XLabel))/2,getSize().height-BottomSep+3*fm.getHeight()/2);

    g.setColor(ColorHeader);  
    g.drawString(TITLE,(getSize().width-fm.stringWidth(TITLE))/2,20);

    g.setColor(Color.black);
    // X1 sits under the left end of the axis; X2 is right-aligned at the right end and shifted 15
    // px past it. The literal 40 here equals BottomSep.
    g.drawString(X1,LeftMargin-6,getSize().height-BottomSep+3*fm.getHeight()/2);
    g.drawString(X2,getSize().width-RightMargin-fm.stringWidth(X2)+15,getSize().height-40+3*fm.getHeight()/2);

    // Tick 6 px long hanging below the axis at the right edge of the plot area.
    g.drawLine(getSize().width-RightMargin,getSize().height-BottomSep,getSize().width-RightMargin,getSize().height-40+6);

    // Short tick left of the y axis at the top of the plot area, the row where ymax is drawn.
    g.drawLine(LeftMargin-6, TopSep-1,LeftMargin,TopSep-1);

    // Y1 is placed at the bottom and Y2 at the top, right-aligned left of the axis. Math.max
    // bounds the start before the fixed 17 px shift; a 30 px wide label starts at max(4, 30) - 17
    // = 13.
    g.drawString(Y1,Math.max(4,LeftMargin-fm.stringWidth(Y1))-17,getSize().height-BottomSep+5);
    g.drawString(Y2,Math.max(4,LeftMargin-fm.stringWidth(Y2))-17,TopSep+4);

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
    	// arrow at the top end.
    	g.drawLine( LeftMargin, TopSep-20, LeftMargin, getSize().height-BottomSep+6);
    	MaestroG.drawArrow(LeftMargin, TopSep-20,5,g);
    	// Horizontal axis starts 6 px left of the y axis and runs 10 px past the plot area to
    	// leave room for the arrowhead.
    	g.drawLine( LeftMargin-6, VPos, getSize().width-RightMargin + 10, VPos);
    	MaestroG.drawArrow(getSize().width-RightMargin + 10, VPos,7,g);

    }

//------------------------------------------------------------------------------

  public final synchronized void setXLabel(String s) {
    // Like the other label setters, it only stores the value; it appears at the next paint.
    XLabel = s;
    }

//------------------------------------------------------------------------------

  public final synchronized void setYLabel(String s) {
    YLabel = s;
    }

//------------------------------------------------------------------------------

  public final synchronized void setTitle(String s,Color cc) {
    // The header color is used for the title and both axis labels in drawTitle.
    ColorHeader=cc;
    TITLE =  s;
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
	// are reallocated only when the length changes, otherwise overwritten in place. yy must be at
	// least as long as xx, and ignition reads x[x.length-1], so at least one point is needed
	// before the next paint.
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

    // repaint leads to update, which this class routes straight to paint.
    repaint();
    }

//------------------------------------------------------------------------------

  public void setNoRange(boolean c) {
    // Sets or clears both y flags together without touching ymin or ymax, so passing true freezes
    // whatever bounds the last redraw computed.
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

	// Clears all four range flags so the next redraw recomputes every bound from the data.
	IsXRangeMinSet=IsXRangeMaxSet=IsYRangeMinSet=IsYRangeMaxSet=false;

   }

//------------------------------------------------------------------------------

  public synchronized void setRefPoint(double value) {

    xRef = (value);
    }

//------------------------------------------------------------------------------

  public void /*Canvas*/ update(Graphics g){

    // Overrides Component.update, which would clear the canvas before painting; the buffer already
    // covers the whole canvas, so skipping that clear avoids flicker.
    paint(g);
    }

}
