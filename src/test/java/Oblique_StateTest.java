/*
 * Checks Oblique_State without any window. Each test builds the default model: 45°, 1 GHz,
 * relative permittivity 1 into 4, lossless media and parallel polarization. It then changes
 * inputs, calls ignition() or scan_coefficients(), and reads the public outputs. Point values at
 * one angle are compared with sweep entries at the matching index, which is the angle in
 * hundredths of a degree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The shared model as Oblique uses it: inputs written, then ignition() and scan_coefficients().
 */
public class Oblique_StateTest {

  private static void setAngle(Oblique_State state, double deg) {
    state.theta1_deg = deg;
    // ignition() derives theta1_deg from theta1, so theta1 is the value that has to be set.
    state.theta1 = deg * Math.PI / 180.0;
    state.ignition();
  }

  @Test
  public void defaultCoefficients() {
    Oblique_State state = new Oblique_State();
    // Snell's law with index 2 gives sin(theta2) = sin(45°)/2.
    assertEquals(Math.asin(Math.sin(Math.PI / 4) / 2), state.theta2, 1e-9);
    assertEquals(-state.Reflection_Coef.Real(), state.Reflection_CoefH.Real(), 1e-12);
    setAngle(state, 0);
    assertEquals(-1.0 / 3, state.Reflection_Coef.Real(), 1e-9);
    assertEquals(2.0 / 3, state.Transmission_Coef.Real(), 1e-9);
    // Going into a medium of half the impedance, the H-field tau is twice the E-field tau: 2 · 2/3
    // = 4/3. beta_ratio equals the index ratio, 2.
    assertEquals(4.0 / 3, state.Transmission_CoefH.Real(), 1e-9);
    assertEquals(2.0, state.beta_ratio, 1e-9);
  }

  @Test
  public void brewsterAngleOnlyForParallelPolarization() {
    Oblique_State state = new Oblique_State();
    // The scan's hundredth-of-a-degree step makes the angle exactly 63.43. No critical angle
    // exists going into the denser medium, so totalR_angle stays at 90.
    assertEquals(63.43, state.total_angle, 1e-9);
    assertEquals(90.0, state.totalR_angle, 0);
    setAngle(state, state.total_angle);
    assertTrue(state.Reflection_Coef.Magnitude() < 1e-3);
    state.isPolarizationParallel = false;
    state.ignition();
    assertTrue(state.Reflection_Coef.Magnitude() > 0.4);
  }

  @Test
  public void criticalAngleFromDenserMedium() {
    Oblique_State state = new Oblique_State();
    state.epsilon_r1 = 4;
    state.epsilon_r2 = 1;
    setAngle(state, 20);
    // asin(sqrt(1/4)) = 30°. At 20°, below the critical angle, sin(theta2) = 2 sin 20°, which is
    // about 0.684.
    assertEquals(30.0, state.totalR_angle, 1e-9);
    assertEquals(Math.asin(2 * Math.sin(20 * Math.PI / 180)), state.theta2, 1e-9);
    setAngle(state, 40);
    // At 40°, past the critical angle, kz has no imaginary part, so atan2 gives PI/2 and all power
    // reflects.
    assertEquals(Math.PI / 2, state.theta2, 1e-9);
    assertEquals(1.0, state.Reflection_Coef.Magnitude(), 1e-9);
    // the field decays into medium 2
    assertTrue(state.xarrayTot_M[564] < 0.1 * state.xarrayTot_M[282]);
    state.scan_coefficients();
    assertEquals(0.0, state.trans_array[4000], 0);
    assertEquals(1.0, state.ref_array[4000], 1e-9);
    // past the critical angle the complex sweep keeps following the single-angle tau
    assertEquals(state.Transmission_Coef.Real(), state.transCR_array[4000], 1e-9);
    assertEquals(state.Transmission_Coef.Imaginary(), state.transCI_array[4000], 1e-9);
  }

  @Test
  public void sweepConservesPower() {
    Oblique_State state = new Oblique_State();
    for (boolean parallel : new boolean[] {true, false}) {
      state.isPolarizationParallel = parallel;
      state.scan_coefficients();
      assertEquals(9001, state.x_deg.length);
      assertEquals(9000.0, state.x_deg[9000], 0);
      for (int i = 0; i < 9000; i += 7) {
        // Every seventh angle below 90° is checked. With lossless media, R + T = 1 at each of
        // them.
        assertEquals(1.0, state.ref_array[i] + state.trans_array[i], 1e-9);
      }
    }
  }

  @Test
  public void magneticFieldSweepMatchesItsSingleAngleValue() {
    Oblique_State state = new Oblique_State();
    double gammaE = state.refCR_array[4500];
    state.plotE = false;
    state.scan_coefficients();
    // At 45° the H-field Gamma is the negative of the E-field Gamma.
    assertEquals(-gammaE, state.refCR_array[4500], 1e-12);
    assertEquals(state.Transmission_CoefH.Real(), state.transCR_array[4500], 1e-9);
    assertEquals(state.Transmission_CoefH.Magnitude(), state.transCM_array[4500], 1e-9);
  }

  @Test
  public void lossyMediumShiftsPhaseAndAttenuates() {
    Oblique_State state = new Oblique_State();
    state.conductivity2 = 0.5;
    state.Total = true;
    state.ignition();
    assertTrue(Math.abs(Complex.Arg2(state.Transmission_Coef, 1)) > 1);
    // Index 283 is the first sample inside medium 2. With conductivity 0.5 the magnitude falls by
    // more than half by index 564.
    assertTrue(state.xarrayTot_M[564] < 0.5 * state.xarrayTot_M[283]);
    // Columns 305 and 590 both lie past the interface column 301.
    assertTrue(peak(state.myarray, 590) < 0.5 * peak(state.myarray, 305));
  }

  private static double peak(double[][] a, int column) {
    // Returns the largest absolute value down a column over every row, which is the amplitude
    // reached at that x.
    double m = 0;
    for (int j = 0; j < a.length; j++) {
      m = Math.max(m, Math.abs(a[j][column]));
    }
    return m;
  }

  @Test
  public void incrementMovesTheField() {
    Oblique_State state = new Oblique_State();
    double before = state.myarray[100][100];
    state.increment();
    state.ignition();
    assertFalse(before == state.myarray[100][100]);
    // incident wave only: amplitude 150 in medium 1
    assertEquals(150.0, peak(state.myarray, 100), 1.0);
  }
}
