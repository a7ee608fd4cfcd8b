import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Colour bar beside the 2D field, with the colour map that Draw2DCanvasB paints: blue for -300
 * at the bottom, white for 0, (255,127,127) for +300 at the top.
 */
public class Palette extends Canvas {
  private Oblique_State state;
  private Image im;

  public Palette(Oblique_State state) {
    this.state = state;
  }

  public void paint(Graphics g) {
    // The image is built once, at the size of the first paint; later resizes keep that image.
    if (im == null) {
      int w = getSize().width, h = getSize().height;
      im = createImage(w, h);
      Graphics buf = im.getGraphics();
      for (int r = 0; r < h; r++) {
        // Row 0 holds colour index 255 and the last row index 0.
        int i = (int)Math.round((h-1-r)*255.0/(h-1));
        // Index 0..126 runs from blue toward white, 127 is white, and 255 is (255,127,127).
        buf.setColor(i < 127 ? new Color(2*i,2*i,255) : new Color(255,255-(i-127),255-(i-127)));
        buf.drawLine(0, r, w, r);
      }
      buf.setColor(Color.black);
      buf.drawRect(0, 0, w-1, h-1);
    }
    g.drawImage(im, 0, 0, null);
  }

  public void update(Graphics g) {paint(g);}
}
