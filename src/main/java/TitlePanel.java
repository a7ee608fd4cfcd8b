/*
 * Paints a framed title bar with two strings. The frame is a raised outer bevel and a sunken inner
 * bevel inset by 5 pixels, over a light fill. The first string is drawn in black, and the second
 * in dark red over a light gray copy offset one pixel as a shadow. Both strings come from a
 * constructor and are drawn at fixed positions.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

/** Draw the Title Panel */
public class TitlePanel extends Panel {
  private static final Color bgcolor=new Color(236,236,236);
  String titulo,titulo2;
  /** Creates a panel with default titles */
  public TitlePanel(){
    super();
    // Both titles start as a placeholder so paint has text to draw.
    titulo = "Unknown Title";
    titulo2 = "Unknown Title";
  }
  /** Creates an instance of <code>TitlePanel</code> using the
    * parameters <code>title1</code> and <code>title2</code> */
  public TitlePanel(String title1, String title2){
    super();
    titulo = title1;
    titulo2 = title2;
  }
	
  public void paint(Graphics gr) {
    gr.getFontMetrics();
    gr.setColor(Color.gray);
    // The outer fill leaves the last row and column for the black edge lines; white top and left
    // edges against black bottom and right edges make the frame look raised.
    gr.fillRect(0,0,this.getSize().width - 1,this.getSize().height-1);
    gr.setColor(Color.black);
    gr.drawLine(0, this.getSize().height -1, this.getSize().width-1,this.getSize().height-1 );
    gr.drawLine(this.getSize().width -1, 0, this.getSize().width-1,this.getSize().height-1 );
    gr.setColor(Color.white);
    gr.drawLine(0, 0, this.getSize().width-1,0 );
    gr.drawLine(0, 0, 0, this.getSize().height-1 );
    gr.setColor(Color.black);
    // The inner bevel reverses those colors at an inset of 5, making a sunken well inside the
    // raised edge.
    gr.drawLine(5, 5, this.getSize().width-6,5 );
    gr.drawLine(5, 5, 5, this.getSize().height-6);
    gr.setColor(Color.white);
    gr.drawLine(5, this.getSize().height-5, this.getSize().width-5,this.getSize().height-5 );
    gr.drawLine(this.getSize().width -5, 5, this.getSize().width-5,this.getSize().height-5 );
    gr.setColor(bgcolor);
    // Filling from 6 with size minus 11 stops just inside the inner white lines: for width 200 it
    // covers x = 6 to 194, leaving the white line at 195.
    gr.fillRect(6,6,this.getSize().width-11,this.getSize().height-11);
    Graphics2D g2 = (Graphics2D)gr;
    // Antialiasing is switched on only for the text and off again at the end, so the setting does
    // not stay on this Graphics after paint.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    gr.setFont(new Font("SansSerif", Font.BOLD, 15));
    gr.getFontMetrics();
    gr.setColor(Color.black);
    gr.drawString(titulo, 12,21);
    // The gray copy sits one pixel right and down, and the dark red copy drawn over it gives a
    // drop shadow.
    gr.setColor(Color.lightGray);
    gr.drawString(titulo2, 13,38);
    gr.setColor(Color.red.darker());
    gr.drawString(titulo2, 12,37);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  
}
