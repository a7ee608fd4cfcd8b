/*
 * Shows a fixed credits screen made of a shadowed title box, a divider line, a module description
 * with credit lines and a double border, plus a CLOSE button placed at fixed pixel positions.
 * Painting is double-buffered: the first paint creates an off-screen image at the panel's current
 * size, and every paint redraws the whole scene into it through drawCanvas before copying it to
 * the screen. update calls paint directly, so AWT's default background clear is skipped and the
 * screen is not wiped before the buffer is copied.
 */
import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// About pane for HTML documentation Java

// (sets up background color, font options, etc.)
//***************************************************// 
public class About extends Panel implements ActionListener{
  private static final Color bgcolor=Color.white;
  private static final Font labfont=new Font("SansSerif",Font.PLAIN,12);
  private static final Font symbolfont=new Font("Symbol",Font.PLAIN,12);  
  private static final Font normalfont12=new Font("SansSerif",Font.PLAIN,12);
  private static final Font normalfont14=new Font("SansSerif",Font.PLAIN,14);
  private static final Font normalfont16=new Font("SansSerif",Font.PLAIN,16);
  private static final Font normalfont18=new Font("SansSerif",Font.PLAIN,18);
  private static final Font normalfont20=new Font("SansSerif",Font.PLAIN,20);
  private static final Font textfont=new Font("SansSerif",Font.PLAIN,14);  private static final Font font_one=new Font("Serif",Font.PLAIN,20);  private static final Font font_two=new Font("Serif",Font.PLAIN,40);
  public TextField epsilon;

  private Paint paint;
  public Button bupdate;
  private Image im;
  private Graphics buf;

//**********************************//

  public About() { 
  // With no layout manager, each child keeps exactly the bounds given by its setBounds call.
  setLayout(null); // removes layout manager

// background
    setBackground(bgcolor);

// Completion Button
    bupdate = new Button("CLOSE");
    bupdate.setBackground(new Color(240,240,255));
    // AWT stacks earlier-added children on top, so the button, added first, covers the grey panel,
    // and the grey panel covers the black one.
    add(bupdate);
    bupdate.setBounds(280,140,70,27);

// frame around Close button
    Panel fpanel = new Panel();
    fpanel.setBackground(Color.lightGray);
    add(fpanel);
    // One pixel larger than the button on every side (279..351 against 280..350), so a one-pixel
    // grey ring shows around it.
    fpanel.setBounds(279,139,72,29);

/* outline around frame around Close button */
    Panel b2panel = new Panel();
    b2panel.setBackground(Color.black);
    add(b2panel);
    // One pixel larger again than the grey panel, which adds a black outline outside the grey
    // ring.
    b2panel.setBounds(278,138,74,31);

// Action Listeners
    bupdate.addActionListener(this);                                   

  }// End constructor

//**********************************//
//  Panel's Methods

  public void paint(Graphics g) {
    if (im==null) {
      // The buffer is sized only once, so it keeps the size the panel had on its first paint.
      im=createImage(getSize().width,getSize().height);
      buf=im.getGraphics();
      drawCanvas(buf);
      } // end if
    else drawCanvas(buf);         
      // A null observer is enough because the off-screen image is already fully drawn.
      g.drawImage(im,0,0,null);            
      } // End paint 

  public void update(Graphics g) {
    paint(g);
      } // End update 

  public void clear() { 
    // Wipes the visible area directly, and repaint then restores it from the buffer.
    getGraphics().clearRect(0,0,getSize().width,getSize().height); 
    repaint(); 
    } // End clear

  public void drawCanvas(Graphics g) {

    String string1;
    String string2;
    String string3;
    String string4;
    // Pass from Graphics to Graphics2D 
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
// Clear panel
    g.clearRect(0,0,getSize().width-1,getSize().height-1); 
    g.setFont(font_one);
    g.getFontMetrics();
    int base = 40;

      g.setColor(Color.blue.darker());
      // The dark blue box sits 6 pixels right and down from the white box drawn over it at
      // (34,28), so only its right and bottom strips show as a shadow.
      g.fillRect(base,34,550,54);
      g.setColor(Color.white);
      g.fillRect(base-6,28,550,54);
      g.setColor(Color.black);
      g.drawRect(base-6,28,550,54);
      g.setColor(Color.blue.darker());

    string1="Fundamentals of Applied Electromagnetics  - ";
    string3="Sixth Edition";
    string2="";
    string4="Oblique Incidence on Lossy Medium - version 1.0 (September 2009)";
    MaestroG.subscripter2types(""+string1,"",""+string3,g,18,50,60);
      g.setColor(Color.red.darker());
      // The divider is inset 20 pixels from both side edges.
      g.drawLine(20,220,getSize().width-20,220);
/* Text Description */
    int dX=30;
    // With dX of 30, the four text lines have baselines at 260, 290, 320 and 350.
    int pos0=60;

    g.setFont(normalfont16);
    g.drawString("Module 8.3 - Oblique Incidence on Lossy Medium - version 1.0 (September 2009)",pos0,260);
      g.setColor(Color.blue.darker());
    g.setFont(normalfont14);
    g.drawString("Applet Design: Jordan Smith",pos0,260+dX);
    MaestroG.superscripter("Interactive Java","TM"," platform:  www.applet-platform.example",g,12,pos0,260+2*dX);
    g.setFont(normalfont12);
    g.drawString("All Rights Reserved",pos0,260+3*dX);

// set lines thick
      g2d.setStroke(new BasicStroke(2.0f));
// Draw double frame around panel
    g.drawRect(5,5,getSize().width-10,getSize().height-10);
// set lines thin 
      g2d.setStroke(new BasicStroke(1.0f));
// Draw frame around panel

    g.setColor(Color.black);
    // Using width-1 and height-1 keeps this outermost one-pixel border inside the panel, outside
    // the thick frame inset by 5.
    g.drawRect(0,0,getSize().width-1,getSize().height-1);

    } // End drawCanvas  

/***********************************************     
Respond to Command Button
***********************************************/
   public void actionPerformed(ActionEvent ae) {
   if (ae.getSource()==bupdate) {
         } // end if
      } // End actionPerformed

    }// End class About
