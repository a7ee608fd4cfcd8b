import java.awt.Color;

/**
 * Graph of the magnitude of the reflection or transmission coefficient against the angle of
 * incidence. Oblique sets its title, label and data for the chosen field and coefficient.
 */
public class ObliqueGraphCanvas extends GraphCanvasC {
  private static final Color bgcolor = new Color(236,236,236);
  private Oblique_State   state;

  /**
   * S must be non-null; its fields are read at once.
   */
  public ObliqueGraphCanvas(Oblique_State S) {
    super();
	state = S;
    setBackground(bgcolor);
    // No zero line, since a magnitude is never negative.
    plotZeroLine(false);
    // The reference point marks the current incidence angle on the curve.
    plotRefPoint(true);
    setLabels("Electric Field - Reflection Coefficient Magnitude", "| \u0393 ( E ) |", "Angle of Incidence");
    setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
    // Converts radians to tenths of a degree, e.g. theta1 = PI/4 gives 450.
    setRefPoint(state.theta1*1800.0/Math.PI);
    plot(state.x_deg, state.refCM_array);
  } // end constructor

} // end class
