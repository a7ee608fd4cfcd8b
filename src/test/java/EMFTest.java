/*
 * Drives EMF directly with fixed physical inputs at 1 GHz and checks closed-form results:
 * normal-incidence coefficients, the Brewster angle, the loss terms of a conducting medium, a
 * generator feeding a matched line, and transmission-line input impedance and admittance. Each
 * test builds its own values, so the tests share no state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The first commit's physics, through EMF with the helper classes.
 */
public class EMFTest {

  private static final double OMEGA = 2 * Math.PI * 1e9;

  @Test
  public void normalIncidenceIntoDielectric() {
    for (boolean parallel : new boolean[] {true, false}) {
      // From relative permittivity 1 into 4 the index doubles and the impedance halves, so the
      // E-field Gamma is (0.5 - 1)/(0.5 + 1) = -1/3 and tau is 1 + Gamma = 2/3. The H-field Gamma
      // has the opposite sign, +1/3, for both polarizations.
      Complex gamma = EMF.getOblique_Reflection_Coefficient(0, 1, 4, 1, 1, 0, 0, OMEGA, parallel);
      Complex tau = EMF.getOblique_Transmission_Coefficient(0, 1, 4, 1, 1, 0, 0, OMEGA, parallel);
      assertEquals(-1.0 / 3, gamma.Real(), 1e-9);
      assertEquals(0, gamma.Imaginary(), 1e-9);
      assertEquals(2.0 / 3, tau.Real(), 1e-9);
      assertEquals(1.0 / 3, EMF.getOblique_Reflection_CoefficientH(0, 1, 4, 1, 1, 0, 0, OMEGA,
        parallel).Real(), 1e-9);
    }
  }

  @Test
  public void brewsterAngleForParallelPolarization() {
    // get_Trans_max returns the angle in hundredths of a degree, so dividing by 100 gives about
    // 63.43, which is atan(2).
    double index = EMF.get_Trans_max(1, 4, 1, 1, 0, 0, OMEGA, true);
    assertEquals(Math.toDegrees(Math.atan(2)), index / 100, 0.01);
    Complex gamma = EMF.getOblique_Reflection_Coefficient(Math.atan(2), 1, 4, 1, 1, 0, 0, OMEGA,
      true);
    assertEquals(0, gamma.Magnitude(), 1e-9);
  }

  @Test
  public void lossyMediumAttenuatesAndShiftsPhase() {
    assertEquals(0, EMF.getAlpha(4, 1, 0, OMEGA), 0);
    double alpha = EMF.getAlpha(4, 1, 0.5, OMEGA);
    assertTrue(alpha > 0);
    // alpha^2 - beta^2 = -omega^2 mu eps and 2 alpha beta = omega mu sigma
    double beta = EMF.getBeta(4, 1, 0.5, OMEGA);
    // The tolerance is relative to the product, so the check still works when alpha is small.
    assertEquals(OMEGA * 1.25663706144E-06 * 0.5, 2 * alpha * beta, 1e-6 * alpha * beta);
    Complex eta = EMF.getWaveImpedance(4, 1, 0.5, OMEGA);
    assertTrue(eta.Imaginary() > 0);
  }

  @Test
  public void generatorIntoMatchedLine() {
    Generator g = new Generator(new Complex(10, 0), new Complex(50, 0));
    // Equal source and load impedances split the 10 V source evenly, leaving 5 V across the load.
    assertEquals(new Complex(5, 0), EMF.voltageDivider(g, new Complex(50, 0)));
    // 0.25 equals 5^2 / (2 * 50).
    assertEquals(0.25, EMF.PowerDelivered(g, new Complex(50, 0), 50, 0.3), 1e-12);
  }

  @Test
  public void shortedLineUsesItsExactBranches() {
    Complex shortLoad = new Complex(-1, 0);
    // a quarter wave turns the short into an open, half a wave back into a short
    assertEquals(new Complex(0, -2E+140),
      EMF.computeZinAt(shortLoad, 50.0, 0.25, true));
    assertEquals(0, EMF.computeZinAt(shortLoad, 50.0, 0.5, true).Magnitude(), 0);
    assertEquals(50 * Math.tan(2 * Math.PI * 0.1),
      EMF.computeZinAt(shortLoad, 50.0, 0.1, true).Imaginary(), 1e-9);
  }

  @Test
  public void loadImpedanceGivesItsAdmittance() {
    // a 100 ohm load on a 50 ohm line: 1/100 S at the load
    assertEquals(0.01, EMF.computeYinAt(new Complex(100, 0), 50.0, 0, false).Real(), 1e-12);
  }
}
