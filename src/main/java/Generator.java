/**
 * Source of a transmission line: voltage Vg behind the internal impedance Zg.
 */
public class Generator {

  private Complex Vg;
  private Complex Zg;

  public Generator(Complex Vg, Complex Zg) {
    // Keeps the given objects, not copies, so an in-place Multiply on them shows here.
    this.Vg = Vg;
    this.Zg = Zg;
  }

  public Complex getVg() {
    return Vg;
  }

  public Complex getZg() {
    return Zg;
  }
}
