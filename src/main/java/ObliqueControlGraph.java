/*
 * Builds a control strip with public checkboxes and menus for outside code to read. c1, c2 and c5
 * share one CheckboxGroup and are the only children placed on the panel, in a single row. c3 and
 * c4 share a second group, and the two Choice menus and the arrow label are built and styled too.
 * The row is laid out by hand with a null layout.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ObliqueControlGraph extends Panel {
   private static final Color bgcolor = new Color(246,246,246);
   private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
   private static final Font labfont2 = new Font("SansSerif", Font.PLAIN, 12);
   private static final Font arrowfont = new Font("SansSerif", Font.PLAIN, 25);
   public Checkbox c1, c2, c3, c4, c5, c6;
   CheckboxGroup cgrp, cgrp2; 
   public Choice menuA, menuB;
   
  public ObliqueControlGraph() { 
  	setBackground(bgcolor);
    setLayout(null); 
    Label larrow=new Label("\u27A9",Label.CENTER);
    larrow.setFont(arrowfont);
    larrow.setBounds(270, 8, 20, 20);
    
    // Because c1, c2 and c5 share a group, selecting one deselects the other two; c1 starts
    // selected.
    cgrp=new CheckboxGroup();
    c1=new Checkbox("| Reflection Coefficient \u0393 |", cgrp, true);
    c2=new Checkbox("| Transmission Coefficient \u03C4 |", cgrp, false);
    c5=new Checkbox("Standing Wave", cgrp, false);
    c1.setBackground(bgcolor);
    c2.setBackground(bgcolor);
    c1.setFont(labfont);
    c2.setFont(labfont);
    c5.setBackground(bgcolor);
    c5.setFont(labfont);
    
    // This is a separate group, so the c3/c4 choice does not affect the first group; c3 starts
    // selected.
    cgrp2=new CheckboxGroup(); 
    c3=new Checkbox("Vector Diagram", cgrp2, true);
    c4=new Checkbox("\u22A5  Field Amplitude", cgrp2, false);
    c3.setBackground(bgcolor);
    c4.setBackground(bgcolor);
    c3.setFont(labfont);
    c4.setFont(labfont);
    
    menuA=new Choice(); 
    // Items keep the order they are added in, so selected indices 0, 1 and 2 match these three
    // labels; the same holds for menuB.
    menuA.addItem(" Vector Diagrams");
    menuA.addItem(" Transverse Field");
    menuA.addItem(" Instructions");

    menuA.setBackground(bgcolor.brighter());
    menuA.setFont(labfont2);
    
    menuB=new Choice(); 
    menuB.addItem(" Reflection");
    menuB.addItem(" Transmission");
    menuB.addItem(" \u22A5 Standing Wave");
    menuB.setBounds(150, 10, 130, 16);
    menuB.setBackground(bgcolor.brighter());
    
    this.add(c1);
    this.add(c2);
    this.add(c5);
    
    // Absolute positions: c1 covers x 40 to 240, c2 covers 250 to 450, and c5 covers 460 to 585,
    // each 20 pixels tall.
    c1.setBounds(40, 2, 200, 20);
    c2.setBounds(250, 2, 200, 20);
    c5.setBounds(460, 2, 125, 20);
        
  } // end constructor
        
  public void paint(Graphics g) { 
  } // end paint
        
} // end class
