import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Start and Stop buttons of the animation with a read-out of the time phase. Oblique listens to
 * the buttons and sets IsStop; its animation thread calls increment() once a step.
 */
public class StartStopClock extends Panel {
  private static final Font font = new Font("SansSerif", Font.PLAIN, 11);
  public Button button1, button2;
  /** true while the animation is stopped. */
  public boolean IsStop = true;
  /**
   * These are volatile because the animation thread writes value while the event thread paints.
   * max must not be 0, since increment() takes value % max.
   */
  volatile int value, max = 360, step = 1;

  public StartStopClock() {
    setLayout(null);
    setBackground(new Color(236,236,236));
    button1 = new Button("Start");
    button2 = new Button("Stop");
    add(button1);
    add(button2);
    button1.setBounds(3,6,38,24);
    button2.setBounds(43,6,38,24);
  }

  /**
   * Current value, the value at which it wraps to 0, and the step of increment().
   */
  public void setStatus(int value, int max, int step) {
    this.value = value;
    this.max = max;
    this.step = step;
    repaint();
  }

  /**
   * Advances the value by one step, wrapping at max. Called from the animation thread.
   */
  public void increment() {
    // This stays in 0..max-1 only for a non-negative value and step, because Java's % keeps the
    // dividend's sign.
    value = (value + step) % max;
    repaint();
  }

  public void paint(Graphics g) {
    // Clears only the read-out to the right of the buttons, which end at x = 81.
    g.clearRect(83, 0, getSize().width-83, getSize().height);
    g.draw3DRect(0, 0, getSize().width-1, getSize().height-1, false);
    g.setFont(font);
    g.setColor(Color.black);
    g.drawString("\u03c9t = " + value + "\u00ba", 85, 15);
    g.setColor(IsStop ? Color.red.darker() : Color.green.darker());
    g.drawString(IsStop ? "stopped" : "running", 85, 29);
  }

  public void update(Graphics g) {paint(g);}
}
