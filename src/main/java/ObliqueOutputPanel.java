/*
 * Stacks five output canvases on one 298×285 rectangle of a null-layout panel and uses a Choice to
 * pick which one is visible. Each canvas gets the same Oblique_State, so all of them show the same
 * setup in different forms. The constructor shows canvas A alone to match the first item.
 * itemStateChanged then shows the one canvas for each recognized label and hides the other four.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Shows one of the output canvases, selected with a choice box */
public class ObliqueOutputPanel extends Panel implements ItemListener {
  Oblique_State state;
 
  private static final Color bgcolor = Color.lightGray.brighter();
  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
  private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
  Label titlelabel;
	
  private Complex temp;
  public Choice c1;

  ObliqueOutputCanvasA pwocA;
  ObliqueOutputCanvasB pwocB;
  ObliqueOutputCanvasB2 pwocB2;
  ObliqueOutputCanvasB3 pwocB3;
  ObliqueOutputCanvasC pwocC;

  public ObliqueOutputPanel(Oblique_State s) {
    // With a null layout every child needs an explicit setBounds; the choice and the canvases are
    // placed by pixel coordinates.
    setLayout(null);
    setBackground(bgcolor);
    this.state = s;
    titlelabel = new Label("", Label.CENTER);
    titlelabel.setBounds(1,1,150,25);
    titlelabel.setFont(titlefont);
    c1 = new Choice();
    // Item order does not follow canvas order: the second item shows B3, the third B, the fourth
    // B2 and the fifth C.
    c1.addItem(" Refraction Behavior 1");
    c1.addItem(" Refraction Behavior 2");
    c1.addItem(" Propagation Data");
    c1.addItem(" Propagation Data 2");
    c1.addItem(" Field Phasors at (0,0,0)");
    add(c1);
    c1.setBounds(85,5,200,22);
    c1.setBackground(bgcolor.brighter());
    Panel p2 = new Panel();
    p2.setBackground(Color.cyan);
    p2.setBounds(153,4,104,24);
    Panel p1 = new Panel();
    p1.setBackground(Color.black);
    p1.setBounds(152,3,106,26);
    pwocA = new ObliqueOutputCanvasA(s);
    add(pwocA);
    pwocB = new ObliqueOutputCanvasB(s);
    add(pwocB);
    pwocB2 = new ObliqueOutputCanvasB2(s);
    add(pwocB2);
    pwocB3 = new ObliqueOutputCanvasB3(s);
    add(pwocB3);
    pwocC = new ObliqueOutputCanvasC(s);
    add(pwocC);
    // All five canvases share the same bounds, so only visibility decides which one is seen.
    pwocA.setBounds(1,1,298,285);
    pwocB.setBounds(1,1,298,285);
    pwocB2.setBounds(1,1,298,285);
    pwocB3.setBounds(1,1,298,285);
    pwocC.setBounds(1,1,298,285);
    // Canvas A starts visible to match the first item, which a Choice selects by default.
    pwocA.setVisible(true);
    pwocB.setVisible(false);
    pwocB2.setVisible(false);
    pwocB3.setVisible(false);
    pwocC.setVisible(false);
    c1.addItemListener(this);
  }
  
  /**
   * Draws a sunken border along the panel's edge; width − 1 and height − 1 keep the lines inside
   * the component.
   */
  public void paint(Graphics gr) {
    gr.draw3DRect(     0,      0,      this.getSize().width - 1,       this.getSize().height-1, false);
    
  }
  
  /**
   * Only events from c1 are handled; a label that matches no branch leaves the current canvas
   * showing.
   */
  public void itemStateChanged(ItemEvent i) {
   ItemSelectable IS = i.getItemSelectable();
   if (i.getSource() == c1) {
    if(IS.getSelectedObjects()[0] == " Refraction Behavior 1" ){
	pwocA.setVisible(true);
        pwocB.setVisible(false);
        pwocB2.setVisible(false);
        pwocB3.setVisible(false);
        pwocC.setVisible(false);
    } 
    else 
      if(IS.getSelectedObjects()[0] == " Propagation Data" ){
        pwocA.setVisible(false);
        pwocB.setVisible(true);
        pwocB2.setVisible(false);
        pwocB3.setVisible(false);
        pwocC.setVisible(false);
    } 
    else 
      if(IS.getSelectedObjects()[0] == " Propagation Data 2" ){
        pwocA.setVisible(false);
        pwocB.setVisible(false);
        pwocB2.setVisible(true);
        pwocB3.setVisible(false);
        pwocC.setVisible(false);
    } 
    else 
       if(IS.getSelectedObjects()[0] == " Refraction Behavior 2" ){
        pwocA.setVisible(false);
        pwocB.setVisible(false);
        pwocB2.setVisible(false);
        pwocB3.setVisible(true);
        pwocC.setVisible(false);
    } 
    else 
       if(IS.getSelectedObjects()[0] == " Field Phasors at (0,0,0)" ){
        pwocA.setVisible(false);
        pwocB.setVisible(false);
        pwocB2.setVisible(false);
        pwocB3.setVisible(false);
        pwocC.setVisible(true);
    } 
  }
}
  
}
