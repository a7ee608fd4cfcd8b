import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rules inside the added views: the two-curve graph's y range and the clock's wrap.
 */
public class ViewsTest {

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
