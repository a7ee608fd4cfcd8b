/*
 * Configures the inherited graph canvas to plot state.ref_array against state.x_deg, with the y
 * axis fixed at 0 to 1 and a reference marker. The state's arrays must be filled before
 * construction, because plot reads them in the constructor.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class ObliqueGraphCanvasC extends GraphCanvasC {
  private static final Color bgcolor = new Color(236,236,236);
  private Image     im;
  private Graphics  buf;
  private Oblique_State   state;
  
  private static final int LeftMargin=10, RightMargin=10;
  private static final int TopMargin=10, BottomMargin=10;
    
  public ObliqueGraphCanvasC(Oblique_State S) { 
    super();
	state = S;
    setBackground(bgcolor);
    setYRangeMax(1.0);
    setYRangeMin(0.0);
    plotZeroLine(false);
    plotRefPoint(true);
    setLabels("Power Reflection Coefficient", " R ", "Angle of Incidence");
    // The reference position is state.theta1 multiplied by 1800/π.
    setRefPoint(state.theta1*1800.0/Math.PI);
    plot(state.x_deg, state.ref_array);
  } // end constructor

} // end class
