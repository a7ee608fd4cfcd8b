import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Drawing helpers: thick and dashed lines, circles, arcs, arrowheads, and text with subscripts
 * and superscripts. Methods that take a Color leave it set on g; stroke and composite are
 * restored. The text methods draw from baseline (x,y) at font size `size` and leave the base
 * font set on g.
 */
public class MaestroG {

  // ------------------------------------------------------------------ shapes

  private static void stroke(Graphics g, Shape s, int thick, float[] dash, Color c) {
    // Needs a Graphics2D; any other Graphics throws ClassCastException.
    Graphics2D g2 = (Graphics2D) g;
    Stroke old = g2.getStroke();
    g2.setColor(c);
    // Solid lines get round caps and joins. Dashed lines get butt caps, because round caps would
    // reach half the thickness into each gap.
    g2.setStroke(dash == null
      ? new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
      : new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f));
    g2.draw(s);
    g2.setStroke(old);
  }

  public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2,
                                   int thick, Color c) {
    stroke(g, new Line2D.Double(x1, y1, x2, y2), thick, null, c);
  }

  /**
   * Dashed thick line, dashes a and gaps b pixels long.
   */
  public static void drawLineThickB(Graphics g, double x1, double y1, double x2, double y2,
                                    int thick, int a, int b, Color c) {
    stroke(g, new Line2D.Double(x1, y1, x2, y2), thick, new float[] {a, b}, c);
  }

  /**
   * Circle of radius r centred on (cx,cy).
   */
  public static void drawCircleThick(Graphics g, double cx, double cy, double r, int thick,
                                     Color c) {
    // Ellipse2D takes the bounding box, e.g. centre (50,50) with r 10 gives a box at (40,40), 20 x
    // 20.
    stroke(g, new Ellipse2D.Double(cx - r, cy - r, 2 * r, 2 * r), thick, null, c);
  }

  public static void fillCircleThick(Graphics g, double cx, double cy, double r, int thick,
                                     Color c) {
    g.setColor(c);
    ((Graphics2D) g).fill(new Ellipse2D.Double(cx - r, cy - r, 2 * r, 2 * r));
  }

  /**
   * Arc in the drawArc convention: (x,y) is the top left of a d x d box, angles in degrees.
   */
  public static void drawArcThick(Graphics g, double x, double y, double d, double start,
                                  double extent, int thick, Color c) {
    // Angles run counter-clockwise from 3 o'clock; OPEN draws no lines to the centre.
    stroke(g, new Arc2D.Double(x, y, d, d, start, extent, Arc2D.OPEN), thick, null, c);
  }

  /**
   * Filled pie with opacity alpha, same geometry as drawArcThick.
   */
  public static void FillArcTransp(Graphics g, double x, double y, double d, double start,
                                   double extent, Color c, double alpha) {
    Graphics2D g2 = (Graphics2D) g;
    Composite old = g2.getComposite();
    g2.setColor(c);
    // alpha must lie in 0..1, or getInstance throws IllegalArgumentException.
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) alpha));
    g2.fill(new Arc2D.Double(x, y, d, d, start, extent, Arc2D.PIE));
    g2.setComposite(old);
  }

  /**
   * Arrowhead in the current colour with its base at (x,y), pointing up (5), down (6), right (7)
   * or left (8).
   */
  public static void drawArrow(int x, int y, int dir, Graphics g) {
    int len = 9, half = 4;
    // Unit direction in screen coordinates, where y grows downward, so up is dy = -1. Any other
    // dir gives (0,0) and a triangle collapsed to (x,y).
    int dx = dir == 7 ? 1 : dir == 8 ? -1 : 0;
    int dy = dir == 5 ? -1 : dir == 6 ? 1 : 0;
    // The tip is 9 pixels along the direction and the base 8 wide across it. Dir 5 at (100,50)
    // gives (100,41), (104,50) and (96,50).
    int[] px = {x + dx * len, x - dy * half, x + dy * half};
    int[] py = {y + dy * len, y - dx * half, y + dx * half};
    g.fillPolygon(px, py, 3);
  }

  public static void drawCircle(int x, int y, int r, Graphics g) {
    // drawOval takes the top left and size, so (x,y) is the centre and 2r the diameter.
    g.drawOval(x - r, y - r, 2 * r, 2 * r);
  }

  public static void fillCircle(int x, int y, int r, Graphics g) {
    g.fillOval(x - r, y - r, 2 * r, 2 * r);
  }

  // ------------------------------------------------------------------ text

  /**
   * Draws the parts one after another. roles holds one letter a part: N normal, B bold normal,
   * S subscript, P superscript, p superscript stacked over the subscript that follows it, H a hat
   * over the last letter drawn before it.
   */
  private static void layout(Graphics g, String family, int size, int x, int y, String roles,
                             String... parts) {
    Font normal = new Font(family, Font.PLAIN, size);
    // Small parts are two thirds of size, at least 8: size 11 gives 8 (7 by integer division),
    // size 18 gives 12.
    Font small = new Font(family, Font.PLAIN, Math.max(8, size * 2 / 3));
    // stackStart >= 0 while a 'p' part waits for the part to be drawn under it, and stackWidth is
    // that part's width. lastLetter is the width of the last character drawn, used to centre a
    // hat.
    int stackStart = -1, stackWidth = 0, lastLetter = 0;
    for (int i = 0; i < parts.length; i++) {
      String s = parts[i];
      // roles needs a letter for every part, or charAt throws.
      char role = roles.charAt(i);
      // Empty parts draw nothing and leave x and an open stack as they are. An empty H part draws
      // no hat.
      if (s.length() == 0) {
        continue;
      }
      if (role == 'H') {
        // the hat's base sits just above a lower-case letter
        int cx = x - lastLetter / 2, base = y - size * 3 / 5 - 1, w = Math.max(3, size / 4);
        // At size 11 the hat's base is 7 pixels above the baseline, and the hat is 6 wide and 3
        // tall.
        g.drawLine(cx - w, base, cx, base - w);
        g.drawLine(cx, base - w, cx + w, base);
        continue;
      }
      Font f = role == 'N' ? normal : role == 'B' ? normal.deriveFont(Font.BOLD) : small;
      // Subscripts drop by a third of size and superscripts rise by half, e.g. +4 and -6 at size
      // 12.
      int dy = role == 'S' ? size / 3 : (role == 'P' || role == 'p') ? -size / 2 : 0;
      g.setFont(f);
      FontMetrics fm = g.getFontMetrics();
      // A part following a 'p' starts at the same x, so the two are drawn one above the other.
      int start = stackStart >= 0 ? stackStart : x;
      g.drawString(s, start, y + dy);
      int w = fm.stringWidth(s);
      // s is non-empty here, since empty parts were skipped.
      lastLetter = fm.charWidth(s.charAt(s.length() - 1));
      if (role == 'p') {
        stackStart = x;
        stackWidth = w;
      } else {
        // The pen moves past the wider of a stacked pair, e.g. a 5-pixel mark over a 9-pixel index
        // moves x by 9.
        x = start + Math.max(w, stackStart >= 0 ? stackWidth : 0);
        stackStart = -1;
      }
    }
    if (stackStart >= 0) {
      x = stackStart + stackWidth;
    }
    g.setFont(normal);
  }

  private static String family(Graphics g) {
    // Calls that name no family keep the typeface already set on g.
    return g.getFont().getName();
  }

  /** base, superscript, after */
  public static void superscripter(String s1, String s2, String s3, Graphics g, int size, int x,
                                   int y) {
    layout(g, family(g), size, x, y, "NPN", s1, s2, s3);
  }

  /** base, subscript, after */
  public static void subscripter(String s1, String s2, String s3, Graphics g, int size, int x,
                                 int y) {
    layout(g, family(g), size, x, y, "NSN", s1, s2, s3);
  }

  /** bold base (a vector), subscript, after */
  public static void subscripterB(String s1, String s2, String s3, Graphics g, int size, int x,
                                  int y) {
    layout(g, family(g), size, x, y, "BSN", s1, s2, s3);
  }

  /** subscripter in SansSerif */
  public static void subscripterSS2(String s1, String s2, String s3, Graphics g, int size, int x,
                                    int y) {
    layout(g, "SansSerif", size, x, y, "NSN", s1, s2, s3);
  }

  /** subscripter in Serif */
  public static void subscripterSerif(String s1, String s2, String s3, Graphics g, int size,
                                      int x, int y) {
    layout(g, "Serif", size, x, y, "NSN", s1, s2, s3);
  }

  /** bold first part, subscript, plain last part */
  public static void subscripter2types(String s1, String s2, String s3, Graphics g, int size,
                                       int x, int y) {
    // Same roles as subscripterB.
    layout(g, family(g), size, x, y, "BSN", s1, s2, s3);
  }

  /** base with two subscript parts, e.g. k_iz */
  public static void subscripter3(String s1, String s2, String s3, String s4, String s5,
                                  Graphics g, int size, int x, int y) {
    layout(g, family(g), size, x, y, "NSSNN", s1, s2, s3, s4, s5);
  }

  /** base, superscript, subscript, after: E_z */
  public static void subscripterBs(String s1, String s2, String s3, String s4, Graphics g,
                                   int size, int x, int y) {
    // Roles NPSN place the superscript and subscript side by side after s1; NpSN stacks them
    // instead.
    layout(g, family(g), size, x, y, "NPSN", s1, s2, s3, s4);
  }

  /** prefix with its subscript, then the subscripterBs layout: eps1 E_x */
  public static void subscripterBs2(String s1, String s2, String s3, String s4, String s5,
                                    String s6, Graphics g, int size, int x, int y) {
    layout(g, family(g), size, x, y, "NSNPSN", s1, s2, s3, s4, s5, s6);
  }

  /** base, mark above the index below it, after: E with // over i */
  public static void subscripterBsubsup(String s1, String s2, String s3, String s4, Graphics g,
                                        int size, int x, int y) {
    layout(g, family(g), size, x, y, "NpSN", s1, s2, s3, s4);
  }

  /**
   * Same layout as subscripterBsubsup.
   */
  public static void subscripterBsubsup2(String s1, String s2, String s3, String s4, Graphics g,
                                         int size, int x, int y) {
    layout(g, family(g), size, x, y, "NpSN", s1, s2, s3, s4);
  }

  public static void subsubsub(String s1, String s2, String s3, String s4, String s5, String s6,
                               String s7, Graphics g, int size, int x, int y) {
    // Two normal parts lead, then s3, s5 and s7 are subscripts.
    layout(g, family(g), size, x, y, "NNSNSNS", s1, s2, s3, s4, s5, s6, s7);
  }

  /** pre, base, sub, middle, sub, unit vector, its sub, units */
  public static void subsubsubUn(String s1, String s2, String s3, String s4, String s5, String s6,
                                 String s7, String s8, Graphics g, int size, int x, int y) {
    layout(g, family(g), size, x, y, "NNSNSNSN", s1, s2, s3, s4, s5, s6, s7, s8);
  }

  /** as subsubsubUn, but s7 ("^") is drawn as a hat over the last letter of s6 */
  public static void subsubsubUn3(String s1, String s2, String s3, String s4, String s5,
                                  String s6, String s7, String s8, Graphics g, int size, int x,
                                  int y) {
    layout(g, family(g), size, x, y, "NNSNSNHN", s1, s2, s3, s4, s5, s6, s7, s8);
  }

  /** normal and subscript parts alternating after a leading normal part */
  public static void subsubsubsubsub(String s1, String s2, String s3, String s4, String s5,
                                     String s6, String s7, String s8, String s9, String s10,
                                     String s11, String s12, Graphics g, int size, int x,
                                     int y) {
    // Twelve role letters, one for each part.
    layout(g, family(g), size, x, y, "NNSNSNSNSNSN", s1, s2, s3, s4, s5, s6, s7, s8, s9, s10,
      s11, s12);
  }
}
