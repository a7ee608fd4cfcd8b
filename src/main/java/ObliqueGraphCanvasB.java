import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Graph of the real and imaginary parts of the reflection or transmission coefficient against the
 * angle of incidence, both curves on one y range. The reference point marks the real part.
 */
public class ObliqueGraphCanvasB extends GraphCanvasC {
  private static final Color bgcolor = new Color(236,236,236);
  private static final Color reColor = Color.blue, imColor = Color.red.darker();
  private Oblique_State   state;
  /** Imaginary part and its screen coordinates; the real part is the inherited y. */
  protected double y2[] = new double[0];
  protected int yy2[] = new int[0];

  /**
   * S must be non-null; its fields are read at once.
   */
  public ObliqueGraphCanvasB(Oblique_State S) {
    super();
	state = S;
    setBackground(bgcolor);
    plotZeroLine(true);
    plotRefPoint(true);
    setLabels("Electric Field - Reflection Coefficient", "\u0393 ( E )", "Angle of Incidence");
    setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker());
    setRefPoint(state.theta1*1800.0/Math.PI);
    plot(state.x_deg, state.refCR_array, state.refCI_array);
  } // end constructor

  /**
   * Plots re and im against x; both must be at least as long as x.
   */
  public void plot(double x[], double re[], double im[]) {
    // Reallocated only when the length changes, so yy2 always matches the length of the last x.
    if (y2.length != x.length) {
      y2 = new double[x.length];
      yy2 = new int[x.length];
    }
    // Copied, so later changes to im show only after another plot call.
    System.arraycopy(im, 0, y2, 0, x.length);
    plot(x, re);
  }

  /**
   * Takes the y range over both curves, unless it is fixed, then scales both.
   */
  protected void ignition() {
    // The caller's fixed-range flags are saved and forced true, so super.ignition keeps the range
    // taken over both curves. They are then restored, so the next call recomputes the range.
    boolean minSet = IsYRangeMinSet, maxSet = IsYRangeMaxSet;
    if (!minSet) ymin = Math.min(MaestroA.getMin(y), MaestroA.getMin(y2));
    if (!maxSet) ymax = Math.max(MaestroA.getMax(y), MaestroA.getMax(y2));
    IsYRangeMinSet = IsYRangeMaxSet = true;
    super.ignition();
    IsYRangeMinSet = minSet;
    IsYRangeMaxSet = maxSet;
    // Clamping is needed only when a bound was fixed; otherwise the range already covers every
    // value.
    if (minSet || maxSet) MaestroA.confiner(y2, ymax, ymin);
    for (int i = 0; i < yy2.length; i++) {
      // ymax maps to TopSep and ymin to the bottom, since screen y grows downward.
      yy2[i] = (int)MaestroA.mapper(y2[i], TopSep, getSize().height-BottomSep, ymax, ymin);
    }
  }

  protected void plotPoints(Graphics g) {
    ignition();
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(reColor);
    g.drawPolyline(xx, yy, xx.length);
    // Legend 15 pixels above the plot top: Re 40 and Im 15 pixels left of the right margin.
    g.drawString("Re", getSize().width-RightMargin-40, TopSep-15);
    g.setColor(imColor);
    // Bounded by both lengths, in case xx and yy2 differ.
    g.drawPolyline(xx, yy2, Math.min(xx.length, yy2.length));
    g.drawString("Im", getSize().width-RightMargin-15, TopSep-15);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g.setColor(Color.black);
  }

} // end class
