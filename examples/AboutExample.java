import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows the About panel, which the program itself never opens, in a window of its own.
 * Run after the build: java -cp target/classes examples/AboutExample.java
 */
public class AboutExample {
  public static void main(String[] args) {
    Frame frame = new Frame("About");
    frame.add(new About());
    frame.setSize(760, 400);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Without this listener the close box does nothing; exiting ends the program along with
        // the window.
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
