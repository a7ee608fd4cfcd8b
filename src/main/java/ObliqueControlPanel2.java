/*
 * Shows three radio-style checkboxes that pick one wave set, then paints a border and a field
 * symbol to their right. The symbol depends on the flag that setPolarization stores. Changing the
 * flag does not repaint the panel by itself, so the caller must request a repaint.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class ObliqueControlPanel2 extends Panel {
   private static final Color bgcolor = new Color(246,246,246);
   private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
   public Checkbox c1, c2, c3, c4;
   public CheckboxGroup cgrp, cgrp2;
 
  private boolean isPolarizationParallel=true;
   
  public ObliqueControlPanel2() { 
  	setBackground(bgcolor);
    setLayout(null);      
    cgrp=new CheckboxGroup(); 
    c1=new Checkbox("Incident", cgrp, true);
    c2=new Checkbox("Reflected", cgrp, false);
    c3=new Checkbox("Total", cgrp, false);
    
    c1.setBackground(bgcolor);
    c2.setBackground(bgcolor);
    c3.setBackground(bgcolor);
    c1.setFont(labfont);
    c2.setFont(labfont);
    c3.setFont(labfont);
    this.add(c1);
    this.add(c2);
    this.add(c3);
    // The boxes touch end to end: c1 covers x 2 to 75, c2 covers 75 to 153 and c3 covers 153 to
    // 213.
    c1.setBounds(2, 5, 73, 20);
    c2.setBounds(75, 5, 78, 20);
    c3.setBounds(153, 5, 60, 20);
  } // end constructor
        
  public void paint(Graphics g) { 
      Graphics2D g2d = (Graphics2D) g;
      // Antialiasing is turned on before the border and the symbol are drawn.
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);
		if(isPolarizationParallel) {
			g.setColor(Color.blue);
			// The symbol is drawn at x 215, y 19, just right of c3, which ends at x 213. The
			// parallel case uses blue H with "//", and the other case uses darker magenta E with
			// the ⊥ sign.
			MaestroG.subscripterBsubsup2("H", "//", "i", "", g, 12, 215, 19);
		} else {
			g.setColor(Color.magenta.darker());
			MaestroG.subscripterBsubsup2("E", "\u22A5", "i", "", g, 12, 215, 19);
		}
  } // end paint
  
  public void setPolarization(boolean ispar) {
		isPolarizationParallel=ispar;
	}  
} // end class
