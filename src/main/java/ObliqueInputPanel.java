import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Input panel: incidence angle, media, frequency, polarization and the plot options. It writes
 * the state inputs itself, from listeners registered here in the constructor, so they run before
 * Oblique's, which only recompute and repaint.
 */
public class ObliqueInputPanel extends Panel implements ActionListener, AdjustmentListener,
                                                        ItemListener {
  Oblique_State state;

  private static final Color bgcolor = Color.lightGray.brighter();
  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
  private static final Font boldfont = new Font("SansSerif", Font.BOLD, 12);

  /** Incidence angle: whole degrees 0-90 and hundredths 0-99. */
  public Scrollbar slider, slider2;
  /** Scale of the 2D view and the standing wave, in hundredths (1-150). */
  public Scrollbar slider_scale;
  /** b1 frequency, b2a/b2b medium 1, b3a/b3b medium 2: each reads every field. */
  public Button b1, b2a, b2b, b3a, b3b;
  /** Polarization c1/c2, field in/out c3/c4, plot type c5/c6/c7, field type c8/c9. */
  public Checkbox c1, c2, c3, c4, c5, c6, c7, c8, c9;
  public Label labplot, lab10, labpa, labpb, labpc, labpd, labpe, labpf;
  public Label labscale, scale1, scale2;

  Label labangle;
  TextField tf_eps1, tf_mu1, tf_eps2, tf_mu2, tf_sigma2, tf_freq;

  public ObliqueInputPanel(Oblique_State S) {
    state = S;
    // No layout manager: each component sits where setBounds puts it and does not move on resize.
    setLayout(null);
    setBackground(bgcolor);
    setFont(labfont);

    // incidence angle
    label("Incidence angle", 5, 4, 110, boldfont);
    labangle = label("", 120, 4, 170, boldfont);
    label("deg", 5, 24, 35, labfont);
    label("0.01\u00ba", 5, 42, 35, labfont);
    int whole = (int)Math.floor(state.theta1_deg);
    // The value can reach maximum minus visible amount, so max 91 with visible 1 allows 0 to 90.
    slider = new Scrollbar(Scrollbar.HORIZONTAL, whole, 1, 0, 91);
    // Hundredths of a degree, e.g. 45.37 gives 45 and 37.
    slider2 = new Scrollbar(Scrollbar.HORIZONTAL,
                            (int)Math.round((state.theta1_deg - whole) * 100), 1, 0, 100);
    add(slider);
    add(slider2);
    slider.setBounds(42, 24, 248, 16);
    slider2.setBounds(42, 42, 248, 16);
    showAngle();

    // media and frequency; \u03b5 epsilon, \u03bc mu, \u03c3 sigma
    label("Medium 1", 3, 64, 63, labfont);
    label("\u03b5r1", 66, 64, 24, labfont);
    tf_eps1 = field(90, 64, 42);
    b2a = button(134, 64);
    label("\u03bcr1", 170, 64, 26, labfont);
    tf_mu1 = field(196, 64, 42);
    b2b = button(240, 64);
    label("Medium 2", 3, 90, 63, labfont);
    label("\u03b5r2", 66, 90, 24, labfont);
    tf_eps2 = field(90, 90, 42);
    b3a = button(134, 90);
    label("\u03bcr2", 170, 90, 26, labfont);
    tf_mu2 = field(196, 90, 42);
    b3b = button(240, 90);
    label("\u03c32 [S/m]", 5, 116, 60, labfont);
    tf_sigma2 = field(66, 116, 64);
    label("f [GHz]", 140, 116, 52, labfont);
    tf_freq = field(196, 116, 42);
    b1 = button(240, 116);
    // Fills the fields from the state before any listener is registered.
    showInputs();

    // polarization and field direction
    label("Polarization", 3, 142, 87, boldfont);
    CheckboxGroup pol = new CheckboxGroup();
    c1 = check("parallel", pol, state.isPolarizationParallel, 90, 142, 80);
    c2 = check("perpendicular", pol, !state.isPolarizationParallel, 175, 142, 115);
    label("Direction", 3, 162, 87, boldfont);
    CheckboxGroup inout = new CheckboxGroup();
    c3 = check("into page", inout, state.IsVectorIn, 90, 162, 80);
    c4 = check("out of page", inout, !state.IsVectorIn, 175, 162, 115);

    // plot type, field type, and the scale that Oblique shows for the 2D view and standing wave
    labplot = label("Plot", 5, 184, 40, boldfont);
    CheckboxGroup plot = new CheckboxGroup();
    // Magnitude starts selected whatever the state holds.
    c5 = check("", plot, true, 45, 184, 20);
    labpa = label("Magnitude", 65, 184, 70, labfont);
    labpb = label("| \u0393 |, | \u03c4 |", 135, 184, 50, labfont);
    c6 = check("", plot, false, 45, 204, 20);
    labpc = label("Complex", 65, 204, 70, labfont);
    labpd = label("\u0393, \u03c4", 135, 204, 50, labfont);
    c7 = check("", plot, false, 45, 224, 20);
    labpe = label("Power", 65, 224, 70, labfont);
    labpf = label("R, T", 135, 224, 50, labfont);
    lab10 = label("Field", 5, 252, 40, boldfont);
    CheckboxGroup fieldtype = new CheckboxGroup();
    c8 = check("Electric", fieldtype, state.plotE, 45, 252, 80);
    c9 = check("Magnetic", fieldtype, !state.plotE, 130, 252, 90);

    labscale = label("Scale", 190, 184, 100, boldfont);
    // Deltax in hundredths, e.g. 0.25 gives 25; max 151 with visible 1 allows 1 to 150.
    slider_scale = new Scrollbar(Scrollbar.HORIZONTAL, (int)Math.round(100 * state.Deltax), 1, 1, 151);
    add(slider_scale);
    slider_scale.setBounds(190, 204, 100, 16);
    scale1 = label("0.01", 190, 224, 40, labfont);
    scale2 = label("1.5", 260, 224, 30, labfont);
    labscale.setVisible(false);
    slider_scale.setVisible(false);
    scale1.setVisible(false);
    scale2.setVisible(false);
    // A scrollbar shown after it was hidden is not painted until it gets an event, so it is
    // repainted when Oblique shows it.
    slider_scale.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        slider_scale.repaint();
      }
    });

    // Only the angle sliders, the Set buttons and the polarization radios get this panel as
    // listener.
    slider.addAdjustmentListener(this);
    slider2.addAdjustmentListener(this);
    b1.addActionListener(this);
    b2a.addActionListener(this);
    b2b.addActionListener(this);
    b3a.addActionListener(this);
    b3b.addActionListener(this);
    c1.addItemListener(this);
    c2.addItemListener(this);
  }

  private Label label(String text, int x, int y, int w, Font f) {
    Label l = new Label(text);
    l.setFont(f);
    add(l);
    l.setBounds(x, y, w, 20);
    return l;
  }

  private TextField field(int x, int y, int w) {
    TextField t = new TextField();
    add(t);
    t.setBounds(x, y, w, 22);
    return t;
  }

  private Button button(int x, int y) {
    Button b = new Button("Set");
    add(b);
    b.setBounds(x, y, 30, 22);
    return b;
  }

  private Checkbox check(String text, CheckboxGroup group, boolean on, int x, int y, int w) {
    Checkbox c = new Checkbox(text, group, on);
    add(c);
    c.setBounds(x, y, w, 20);
    return c;
  }

  private void showAngle() {
    labangle.setText("\u03b8i = " + MaestroA.rounder(state.theta1_deg, 2) + "\u00ba");
  }

  /** Shows the state's inputs in the text fields. */
  private void showInputs() {
    tf_eps1.setText("" + state.epsilon_r1);
    tf_mu1.setText("" + state.mu_r1);
    tf_eps2.setText("" + state.epsilon_r2);
    tf_mu2.setText("" + state.mu_r2);
    tf_sigma2.setText("" + state.conductivity2);
    // Hz to GHz, e.g. 2.5e9 shows as 2.5.
    tf_freq.setText("" + state.frequency / 1.0e9);
  }

  /**
   * The field's number, or NaN when it is empty, not a number, or not above min (at least min
   * when zero is allowed).
   */
  private static double read(TextField t, double min, boolean zeroAllowed) {
    try {
      // trim lets surrounding spaces through; parseDouble also takes forms like "1e3".
      double v = Double.parseDouble(t.getText().trim());
      // A typed "NaN" fails both comparisons, so it is rejected like text that is not a number.
      return (v > min || (zeroAllowed && v == min)) && !Double.isInfinite(v) ? v : Double.NaN;
    }
    catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  /** Angle sliders: theta1 in degrees, at most 90, and in radians. */
  public void adjustmentValueChanged(AdjustmentEvent e) {
    // slider at 90 with slider2 above 0 would give more than 90, e.g. 90.37; the angle is capped
    // at 90.
    state.theta1_deg = Math.min(90.0, slider.getValue() + slider2.getValue() / 100.0);
    // Degrees to radians, e.g. 45 gives PI/4.
    state.theta1 = state.theta1_deg * Math.PI / 180.0;
    showAngle();
  }

  /** Any button: every valid entry goes to the state; a bad one shows the state's value again. */
  public void actionPerformed(ActionEvent e) {
    double v;
    // Each field is checked on its own, so one bad entry does not block the others. Every field is
    // read, whichever button was pressed.
    if (!Double.isNaN(v = read(tf_eps1, 0, false))) state.epsilon_r1 = v;
    if (!Double.isNaN(v = read(tf_mu1, 0, false))) state.mu_r1 = v;
    if (!Double.isNaN(v = read(tf_eps2, 0, false))) state.epsilon_r2 = v;
    if (!Double.isNaN(v = read(tf_mu2, 0, false))) state.mu_r2 = v;
    // Only conductivity may be exactly 0.
    if (!Double.isNaN(v = read(tf_sigma2, 0, true))) state.conductivity2 = v;
    // GHz to Hz, e.g. 2.5 gives 2.5e9.
    if (!Double.isNaN(v = read(tf_freq, 0, false))) state.frequency = v * 1.0e9;
    // Rewrites every field from the state, which puts back rejected entries.
    showInputs();
  }

  /** Polarization radios. */
  public void itemStateChanged(ItemEvent e) {
    // Reads c1, not the event, so the flag always matches c1 whichever radio fired.
    state.isPolarizationParallel = c1.getState();
  }

  public void paint(Graphics g) {
    // one-pixel sunken border, as the output panel beside it
    g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
  }
}
