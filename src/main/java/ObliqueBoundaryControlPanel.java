/*
 * Places three checkboxes in a single CheckboxGroup, so choosing one clears the others, and draws
 * a one-pixel black border in paint. setPolarization stores a boolean flag that paint checks.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ObliqueBoundaryControlPanel extends Panel {
   private static final Color bgcolor = new Color(246,246,246);
   private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
   public Checkbox c1, c2, c3, c4;
   public CheckboxGroup cgrp, cgrp2;
 
  private boolean isPolarizationParallel=true;
   
  public ObliqueBoundaryControlPanel() { 
  	setBackground(bgcolor);
    setLayout(null);      
    cgrp=new CheckboxGroup(); 
    // c1 starts selected, and the group allows only one selection at a time.
    c1=new Checkbox("H y", cgrp, true);
    c2=new Checkbox("E z", cgrp, false);
    c3=new Checkbox("E x", cgrp, false);
    
    c1.setBackground(bgcolor);
    c2.setBackground(bgcolor);
    c3.setBackground(bgcolor);
    c1.setFont(labfont);
    c2.setFont(labfont);
    c3.setFont(labfont);
    this.add(c1);
    this.add(c2);
    this.add(c3);
    // The checkboxes sit at x = 5, 70 and 145; c1 ends where c2 starts, and there is a 10-pixel
    // gap before c3.
    c1.setBounds(5, 3, 65, 13);
    c2.setBounds(70, 3, 65, 13);
    c3.setBounds(145, 3, 55, 13);
  } // end constructor
        
  public void paint(Graphics g) { 
		g.setColor(Color.black);
		// The border is inset by one pixel so that its right and bottom edges stay inside the
		// panel.
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);
		if(isPolarizationParallel) {
		}
  } // end paint
  
  public void setPolarization(boolean ispar) {
		isPolarizationParallel=ispar;
	}  
} // end class
