/*
 * Exercises the assembled window end to end. Before each test, main opens a fresh window, and
 * after the test it is disposed. Every helper changes a control's state and then dispatches the
 * matching AWT event through invokeAndWait. That order means the listeners have run, and the model
 * and canvases are updated, before any assertion reads them. The last test starts a child JVM to
 * check that closing the window ends the program.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the running window, through Oblique as main builds it. Each control gets its own
 * event, so the input panel's listener and Oblique's both run. Needs a display (Xvfb).
 */
public class ObliqueTest {

  private Oblique o;

  @Before
  public void open() throws Exception {
    Oblique.main(new String[0]);
    // An empty task on the event thread flushes the work main queued, so the frame exists and is
    // laid out before it is looked up.
    EventQueue.invokeAndWait(() -> { });
    // Frames from earlier tests stay in getFrames after dispose but are no longer displayable, so
    // only the new window is picked.
    for (Frame f : Frame.getFrames()) {
      if (f instanceof Oblique && f.isDisplayable()) {
        o = (Oblique) f;
      }
    }
  }

  @After
  public void close() throws Exception {
    EventQueue.invokeAndWait(() -> o.dispose());
  }

  private void send(Component c, AWTEvent e) throws Exception {
    EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
  }

  private void check(Checkbox c) throws Exception {
    // setState alone fires no listener, so the ItemEvent is sent as well to run the handlers.
    c.setState(true);
    send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
  }

  private void choose(Choice c, String item) throws Exception {
    c.select(item);
    send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
  }

  private void slide(Scrollbar s, int value) throws Exception {
    s.setValue(value);
    send(s, new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
      AdjustmentEvent.TRACK, value));
  }

  private void press(Button b) throws Exception {
    send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  private void click(Component c) throws Exception {
    // The clock buttons are driven with a mouse click at (5,5), not an ActionEvent.
    send(c, new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1,
      false));
  }

  @Test
  public void startsOnInstructionsAndCloseShowsVectorDiagram() throws Exception {
    assertEquals(1254, o.getWidth());
    assertEquals(690, o.getHeight());
    assertTrue(o.instructions.isVisible());
    press(o.instructions.bupdate);
    assertFalse(o.instructions.isVisible());
    assertTrue(o.o_canvas.isVisible());
  }

  @Test
  public void viewMenuSwitchesViews() throws Exception {
    choose(o.o_control.menuA, " Transverse Field");
    assertTrue(o.draw2DB.isVisible());
    assertTrue(o.palette.isVisible());
    assertTrue(o.o_control2.isVisible());
    assertTrue(o.inputpanel.slider_scale.isVisible());
    assertFalse(o.o_canvas.isVisible());
    assertEquals(2, o.state.ShowWhich);
    choose(o.o_control.menuA, " Instructions");
    assertTrue(o.instructions.isVisible());
    choose(o.o_control.menuA, " Vector Diagrams");
    assertTrue(o.o_canvas.isVisible());
    assertFalse(o.draw2DB.isVisible());
    // the strip's own radios switch the same two views
    check(o.o_control.c4);
    assertTrue(o.draw2DB.isVisible());
    check(o.o_control.c3);
    assertTrue(o.o_canvas.isVisible());
  }

  @Test
  public void anglesSlidersMoveTheReferencePoints() throws Exception {
    // The coarse slider gives whole degrees and the fine one hundredths, so 63 and 43 give 63.43°.
    // The graph reference x is ten times that, 634.3.
    slide(o.inputpanel.slider, 63);
    slide(o.inputpanel.slider2, 43);
    assertEquals(63.43, o.state.theta1_deg, 1e-9);
    assertEquals(634.3, o.og_canvas.xRef, 1e-9);
    assertEquals(634.3, o.og_canvasC.xRef, 1e-9);
    // at the Brewster angle nothing is reflected in parallel polarization
    assertEquals(o.state.total_angle, o.state.theta1_deg, 0.00005);
    assertEquals(0, o.state.Reflection_Coef.Magnitude(), 1e-3);
    slide(o.inputpanel.slider, 90);
    // The coarse slider is at 90, so the hundredths from the fine slider are not added and the
    // angle stays at exactly 90.
    slide(o.inputpanel.slider2, 99);
    assertEquals(90.0, o.state.theta1_deg, 0);
  }

  @Test
  public void mediumEntriesRecomputeEveryViewAndBadOnesAreRestored() throws Exception {
    o.inputpanel.tf_eps2.setText("9");
    o.inputpanel.tf_freq.setText("2.5");
    press(o.inputpanel.b3a);
    assertEquals(9.0, o.state.epsilon_r2, 0);
    assertEquals(2.5e9, o.state.frequency, 0);
    // normal incidence from air into epsilon_r 9: |Gamma| = (3 - 1)/(3 + 1)
    assertEquals(0.5, o.og_canvas.y[0], 1e-9);
    assertEquals(Math.toDegrees(Math.atan(3)), o.state.total_angle, 0.01);

    // A non-number, a negative value and an empty entry are each rejected. The model keeps its
    // previous values and the fields are rewritten from them.
    o.inputpanel.tf_eps2.setText("abc");
    o.inputpanel.tf_mu1.setText("-1");
    o.inputpanel.tf_sigma2.setText("");
    press(o.inputpanel.b1);
    assertEquals(9.0, o.state.epsilon_r2, 0);
    assertEquals(1.0, o.state.mu_r1, 0);
    assertEquals("9.0", o.inputpanel.tf_eps2.getText());
    assertEquals("1.0", o.inputpanel.tf_mu1.getText());
    assertEquals("0.0", o.inputpanel.tf_sigma2.getText());
  }

  @Test
  public void polarizationAndFieldDirection() throws Exception {
    check(o.inputpanel.c2);
    assertFalse(o.state.isPolarizationParallel);
    // With perpendicular polarization between these nonmagnetic media, the Brewster scan gives 0.
    assertEquals(0, o.state.total_angle, 0);
    check(o.inputpanel.c4);
    assertFalse(o.state.IsVectorIn);
    check(o.inputpanel.c1);
    assertTrue(o.state.isPolarizationParallel);
  }

  @Test
  public void graphStripPlotTypeAndFieldType() throws Exception {
    check(o.o_control4.c2);
    // Index 4500 is 45.00°. After c2 is checked, the graph shows the magnitude of the transmission
    // coefficient.
    assertEquals(o.state.transCM_array[4500], o.og_canvas.y[4500], 0);
    check(o.inputpanel.c9);
    assertFalse(o.state.plotE);
    assertTrue(o.og_canvas.TITLE.startsWith("Magnetic Field"));
    // The graph index is the current angle in hundredths of a degree.
    assertEquals(o.state.Transmission_CoefH.Magnitude(),
      o.og_canvas.y[(int)Math.round(o.state.theta1_deg * 100)], 1e-9);
    // a medium entry keeps the magnetic field chosen
    press(o.inputpanel.b2a);
    assertFalse(o.state.plotE);
    check(o.inputpanel.c6);
    assertTrue(o.og_canvasB.isVisible());
    check(o.inputpanel.c7);
    assertTrue(o.og_canvasC.isVisible());
    assertFalse(o.inputpanel.c8.isVisible());
    check(o.o_control4.c5);
    assertTrue(o.og_canvasD.isVisible());
    assertTrue(o.inputpanel.slider_scale.isVisible());
    assertFalse(o.inputpanel.c5.isVisible());
  }

  @Test
  public void outputChoiceShowsEachCanvas() throws Exception {
    choose(o.outputpanel.c1, " Refraction Behavior 2");
    assertTrue(o.outputpanel.pwocB3.isVisible());
    choose(o.outputpanel.c1, " Propagation Data 2");
    assertTrue(o.outputpanel.pwocB2.isVisible());
    assertFalse(o.outputpanel.pwocB3.isVisible());
    choose(o.outputpanel.c1, " Field Phasors at (0,0,0)");
    assertTrue(o.outputpanel.pwocC.isVisible());
  }

  @Test
  public void transverseFieldModesScaleAndClock() throws Exception {
    choose(o.o_control.menuA, " Transverse Field");
    check(o.o_control2.c2);
    assertTrue(o.state.Reflected && !o.state.Incident);
    // Row 300 is the incidence row, and column 100 lies in medium 1, left of the interface at
    // column 301. There the reflected-only and total fields differ.
    double reflected = o.state.myarray[300][100];
    check(o.o_control2.c3);
    assertTrue(o.state.Total);
    assertNotEquals(reflected, o.state.myarray[300][100], 1e-9);
    slide(o.inputpanel.slider_scale, 50);
    // The scale slider value is divided by 100, so 50 gives 0.5.
    assertEquals(0.5, o.state.Deltax, 1e-12);

    StartStopClock ssc = null;
    for (Component c : o.getComponents()) {
      if (c instanceof StartStopClock) {
        ssc = (StartStopClock) c;
      }
    }
    double before = o.state.myarray[300][100];
    click(ssc.button1);
    assertFalse(ssc.IsStop);
    long end = System.currentTimeMillis() + 5000;
    // Polls every 20 ms, for at most 5 s, until the animation thread changes the field.
    while (o.state.myarray[300][100] == before && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    assertNotEquals(before, o.state.myarray[300][100], 0);
    click(ssc.button2);
    assertTrue(ssc.IsStop);
  }

  /** Opens the window as main does and closes it as the window manager would. */
  public static class CloseDriver {
    /**
     * Sends WINDOW_CLOSING to every frame. If the JVM is still alive 10 s later, it exits with
     * status 3, so the test sees a nonzero exit code.
     */
    public static void main(String[] args) throws Exception {
      Oblique.main(args);
      EventQueue.invokeAndWait(() -> {
        for (Frame f : Frame.getFrames()) {
          f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        }
      });
      Thread.sleep(10000);
      System.exit(3);
    }
  }

  @Test
  public void closingTheWindowEndsTheProgram() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
      "ObliqueTest$CloseDriver").inheritIO().start();
    // The child must finish within 30 s with status 0, which only happens if closing the window
    // ends the program.
    assertTrue(p.waitFor(30, TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());
  }
}
