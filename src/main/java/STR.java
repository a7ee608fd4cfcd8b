import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws a line of text with markup: *subscript*..*end-subscript*,
 * *superscript*..*end-superscript*, *italicize*..*end-italicize* and *bold*..*end-bold*. The
 * markers are not shown.
 */
public class STR {

  private static final String[] MARKS = {"*subscript*", "*end-subscript*", "*superscript*",
    "*end-superscript*", "*italicize*", "*end-italicize*", "*bold*", "*end-bold*"};

  /**
   * Draws text from baseline (x,y) with g's font and colour, and leaves g's font as it was.
   */
  public static void displayString(String text, Graphics g, int x, int y) {
    Font base = g.getFont();
    Font small = base.deriveFont(base.getSize2D() * 0.7f);
    int dy = 0;
    Font f = base;
    int i = 0;
    while (i < text.length()) {
      // Finds the earliest marker at or after i. The text before it is drawn in the current style.
      int next = text.length(), mark = -1;
      for (int m = 0; m < MARKS.length; m++) {
        int at = text.indexOf(MARKS[m], i);
        if (at >= 0 && at < next) {
          next = at;
          mark = m;
        }
      }
      String run = text.substring(i, next);
      g.setFont(f);
      g.drawString(run, x, y + dy);
      x += g.getFontMetrics().stringWidth(run);
      if (mark < 0) {
        break;
      }
      i = next + MARKS[mark].length();
      // even marks open a style, odd marks return to the base
      f = mark % 2 == 1 ? base : mark < 4 ? small : base.deriveFont(mark == 4 ? Font.ITALIC : Font.BOLD);
      // Subscript drops by a third of the base size and superscript rises by half, since AWT y
      // grows downward. Every other mark returns to the baseline.
      dy = mark == 0 ? base.getSize() / 3 : mark == 2 ? -base.getSize() / 2 : 0;
    }
    g.setFont(base);
  }
}
