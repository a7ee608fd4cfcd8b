/*
 * Each test builds a view, sizes it, feeds it data through plot or a state object, then triggers
 * ignition or a draw. It checks either the fields that result or pixels on an off-screen image
 * against values worked out independently. The clock test needs no drawing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * Rules inside the views: the graphs' range labels and y ranges, the standing-wave graph's
 * marker, the narrowed field view, the clock's wrap and the signs of the field phasors.
 */
public class ViewsTest {

  @Test
  public void graphTitlePrintsTheRangeOfTheDataJustPlotted() {
    String[] printed = new String[2];
    // The override copies Y1 and Y2 just before the title is drawn, so after the second draw the
    // array holds the labels of the latest plot. It uses an array because the anonymous class can
    // only capture effectively final locals.
    GraphCanvasC graph = new GraphCanvasC() {
      protected void drawTitle(Graphics g) {
        printed[0] = Y1;
        printed[1] = Y2;
        super.drawTitle(g);
      }
    };
    graph.setSize(605, 310);
    Graphics g = new BufferedImage(605, 310, BufferedImage.TYPE_INT_RGB).getGraphics();
    graph.plot(new double[] {0, 450, 900}, new double[] {0, 0.5, 1});
    graph.drawGraph(g);
    // This min of 0.25 and max of 4 differ from the first plot's 0 and 1, so labels left over from
    // the first draw would fail both assertions.
    graph.plot(new double[] {0, 450, 900}, new double[] {0.25, 4, 1});
    graph.drawGraph(g);
    assertEquals("0.25", printed[0]);
    assertEquals("4.0", printed[1]);
  }

  @Test
  public void complexGraphRangeSpansBothCurves() {
    ObliqueGraphCanvasB graph = new ObliqueGraphCanvasB(new Oblique_State());
    graph.setSize(605, 310);
    graph.plot(new double[] {0, 1, 2}, new double[] {0.2, 0.5, 1.0}, new double[] {-2.0, -1.0, 0});
    graph.ignition();
    // ymin comes from the imaginary curve (-2.0) and ymax from the real one (1.0).
    assertEquals(-2.0, graph.ymin, 0);
    assertEquals(1.0, graph.ymax, 0);
    // both curves are scaled onto the same axis: the lowest imaginary value at the bottom
    assertEquals(310 - 40, graph.yy2[0]);
    assertEquals(40, graph.yy[2]);
  }

  @Test
  public void standingWaveRangeAndReferencePoint() {
    GraphCanvasD graph = new GraphCanvasD();
    graph.setSize(605, 310);
    // the first sample is the largest, and the marker sits on the second
    graph.plot(new double[] {0, 1, 2, 3, 4}, new double[] {1.5, 1.0, 0.5, 0.2, 0.1});
    graph.plotRefPoint(true);
    graph.setRefPoint(0.1);
    BufferedImage shown = new BufferedImage(605, 310, BufferedImage.TYPE_INT_RGB);
    graph.drawGraph(shown.getGraphics());
    assertEquals(1.5, graph.ymax, 0);
    // The expected pixel for the second sample, at x 1 and y 1.0, is mapped through the same
    // margins the plot is expected to use: 60 to 565 across for x 0 to 4, and 40 to 270 down for y
    // 0 to 1.5.
    int x = (int)MaestroA.mapper(1, 605 - 40, 60, 4, 0);
    int y = (int)MaestroA.mapper(1.0, 40, 310 - 40, 1.5, 0);
    // A red pixel at that spot shows the marker is drawn on the second sample.
    assertEquals(Color.red.getRGB(), shown.getRGB(x, y));
  }

  @Test
  public void constantNegativeDataKeepAnAscendingRange() {
    GraphCanvasC graph = new GraphCanvasC();
    graph.setSize(605, 310);
    graph.plot(new double[] {0, 450, 900}, new double[] {-1, -1, -1});
    graph.ignition();
    // Flat data has zero span, so the test requires only a strictly ascending range.
    assertTrue(graph.ymax > graph.ymin);
  }

  @Test
  public void narrowedFieldViewStillPaints() {
    Draw2DCanvasB view = new Draw2DCanvasB(new Oblique_State());
    view.setSize(605, 603);
    view.setWidth(2);
    // The test passes if painting at the narrowed width throws nothing.
    view.paint(new BufferedImage(605, 603, BufferedImage.TYPE_INT_RGB).getGraphics());
  }

  @Test
  public void clockWrapsAtItsMaximum() {
    StartStopClock clock = new StartStopClock();
    // Trace: 356 plus a step of 2 gives 358, and the next step reaches the maximum 360, which
    // reads back as 0.
    clock.setStatus(356, 360, 2);
    clock.increment();
    assertEquals(358, clock.value);
    clock.increment();
    assertEquals(0, clock.value);
  }

  @Test
  public void reflectedNormalHOutOfPageKeepsTheBoundaryCondition() {
    // default media at 45 degrees, perpendicular, out of page: incident Hz = 0.001876 and
    // transmitted Hz = 0.001029, so the reflected Hz row (baseline 193) must read -8.47E-4
    Oblique_State state = new Oblique_State();
    state.isPolarizationParallel = false;
    state.IsVectorIn = false;
    state.ignition();
    ObliqueOutputCanvasC panel = new ObliqueOutputCanvasC(state);
    panel.setSize(300, 400);
    BufferedImage shown = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
    panel.drawGraph(shown.getGraphics());
    // The expected image draws the same row with the panel's font, antialiasing, colour and
    // baseline, so only a different number or sign changes its pixels.
    BufferedImage expected = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = expected.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setFont(new Font("SansSerif", Font.PLAIN, 11));
    g.setColor(Color.blue);
    MaestroG.subsubsubUn3("", "H", "z", " = ( -8.47E-4 - j 0.0 ) E", "0", " z", "^", "  [ A /m ]",
      g, 11, 10, 193);
    // Only rows 178 to 199 around baseline 193 are compared, so the other rows of the panel do not
    // affect the result.
    for (int y = 178; y < 200; y++) {
      for (int x = 0; x < 300; x++) {
        assertEquals("pixel " + x + "," + y, expected.getRGB(x, y), shown.getRGB(x, y));
      }
    }
  }
}
