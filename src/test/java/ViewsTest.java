import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * Rules inside the views: the graph's range labels, the two-curve graph's y range and the
 * clock's wrap.
 */
public class ViewsTest {

  @Test
  public void graphTitlePrintsTheRangeOfTheDataJustPlotted() {
    String[] printed = new String[2];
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
    assertEquals(-2.0, graph.ymin, 0);
    assertEquals(1.0, graph.ymax, 0);
    // both curves are scaled onto the same axis: the lowest imaginary value at the bottom
    assertEquals(310 - 40, graph.yy2[0]);
    assertEquals(40, graph.yy[2]);
  }

  @Test
  public void clockWrapsAtItsMaximum() {
    StartStopClock clock = new StartStopClock();
    clock.setStatus(356, 360, 2);
    clock.increment();
    assertEquals(358, clock.value);
    clock.increment();
    assertEquals(0, clock.value);
  }
}
