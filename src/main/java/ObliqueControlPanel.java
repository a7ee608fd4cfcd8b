/*
 * Builds the same set of controls as the graph strip: two CheckboxGroups, the arrow label and two
 * Choice menus, exposed as public fields. Here menuA is the only child placed on the panel, at
 * fixed bounds, as a three-way view selector. c1 to c5 are still created, so these fields are
 * non-null after construction.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ObliqueControlPanel extends Panel {
   private static final Color bgcolor = new Color(246,246,246);
   private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
   private static final Font labfont2 = new Font("SansSerif", Font.PLAIN, 12);
   private static final Font arrowfont = new Font("SansSerif", Font.PLAIN, 25);
   public Checkbox c1, c2, c3, c4, c5, c6;
   CheckboxGroup cgrp, cgrp2; 
   public Choice menuA, menuB;
   
  public ObliqueControlPanel() { 
  	setBackground(bgcolor);
    setLayout(null); 
    Label larrow=new Label("\u27A9",Label.CENTER);
    larrow.setFont(arrowfont);
    larrow.setBounds(270, 8, 20, 20);
    
    // c1, c2 and c5 are radio-style within cgrp, with c1 selected first.
    cgrp=new CheckboxGroup();
    c1=new Checkbox("Plot \u0393", cgrp, true);
    c2=new Checkbox("Plot \u03C4", cgrp, false);
    c5=new Checkbox("Plot Standing Wave", cgrp, false);
    c1.setBackground(bgcolor);
    c2.setBackground(bgcolor);
    c1.setFont(labfont);
    c2.setFont(labfont);
    c5.setBackground(bgcolor);
    c5.setFont(labfont);
    
    cgrp2=new CheckboxGroup(); 
    c3=new Checkbox("Vector Diagram", cgrp2, true);
    c4=new Checkbox("\u22A5  Field Amplitude", cgrp2, false);
    c3.setBackground(bgcolor);
    c4.setBackground(bgcolor);
    c3.setFont(labfont);
    c4.setFont(labfont);
    
    menuA=new Choice(); 
    // The item order sets the indices that getSelectedIndex returns: 0 for vector diagrams, 1 for
    // the transverse field and 2 for instructions.
    menuA.addItem(" Vector Diagrams");
    menuA.addItem(" Transverse Field");
    menuA.addItem(" Instructions");
    this.add(menuA);
    // The null layout leaves menuA at x 50 to 250 and y 10 to 34.
    menuA.setBounds(50, 10, 200, 24);

    menuA.setBackground(bgcolor.brighter());
    menuA.setFont(labfont2);
    
    menuB=new Choice(); 
    menuB.addItem(" Reflection");
    menuB.addItem(" Transmission");
    menuB.addItem(" \u22A5 Standing Wave");
    menuB.setBounds(150, 10, 130, 16);
    menuB.setBackground(bgcolor.brighter());
        
  } // end constructor
        
  public void paint(Graphics g) { 
  } // end paint
        
} // end class
