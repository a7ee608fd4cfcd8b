import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

/** Holds the output canvases D, E and F on top of each other */
public class ObliqueOutputPanelB extends Panel {
  Oblique_State state;
 
  private static final Color bgcolor = new Color(250,250,250);
  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
  private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
  Label titlelabel;
	
  private Complex temp;
  public Choice c1;

  ObliqueOutputCanvasD pwocD;
  ObliqueOutputCanvasE pwocE;
  ObliqueOutputCanvasF pwocF;

  public ObliqueOutputPanelB(Oblique_State s) {
    setLayout(null);
    setBackground(bgcolor);
    this.state = s;
    // The three canvases share one rectangle. Only D is visible, as the boundary panel's first
    // choice, selected at the start, shows it.
    pwocD = new ObliqueOutputCanvasD(s);
    add(pwocD);
    pwocE = new ObliqueOutputCanvasE(s);
    add(pwocE);
    pwocF = new ObliqueOutputCanvasF(s);
    add(pwocF);
    pwocD.setBounds(1,1,470,65);
    pwocE.setBounds(1,1,470,65);
    pwocF.setBounds(1,1,470,65);
    pwocD.setVisible(true);
    pwocE.setVisible(false);
    pwocF.setVisible(false);
  }
  
  /**
   * This is left empty, so the panel shows only its background and children.
   */
  public void paint(Graphics gr) {
  }
}
