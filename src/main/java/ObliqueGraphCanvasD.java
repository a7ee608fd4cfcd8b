/*
 * Configures the inherited graph canvas to plot state.xarrayTot_M against state.x_swp, with the y
 * axis fixed at 0 to 600 and a blue empty title. The constructor first calls ignition on the
 * shared state, so that call happens before plot reads the arrays.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class ObliqueGraphCanvasD extends GraphCanvasD {
  private static final Color bgcolor = new Color(236,236,236);
  private Image     im;
  private Graphics  buf;
  private Oblique_State   state;
  
  private static final int LeftMargin=10, RightMargin=10;
  private static final int TopMargin=10, BottomMargin=10;
    
  public ObliqueGraphCanvasD(Oblique_State S) { 
    super();
	state = S;
    setBackground(bgcolor);
    setYRangeMax(600.0);
    setYRangeMin(0.0);
    plotZeroLine(false);
    setNoRange(false);
    // This call changes the shared state object before its arrays are read on the plot line below.
    state.ignition();
    setTitle("", Color.blue);
    setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", "| H | / Ho", "x-coordinate");
    plot(state.x_swp, state.xarrayTot_M);
  } // end constructor

} // end class
