import java.util.Arrays;

/**
 * Shared model of the oblique-incidence module. The input panel writes the inputs, Oblique the
 * flags, and ignition() and scan_coefficients() compute every output through EMF. Views read the
 * public fields directly at paint time.
 * Axes: x is normal to the interface (medium 1 at x < 0), z runs along it.
 */
public class Oblique_State {

//----------------------------------------------------------------- inputs
  /** Incidence angle in radians and in degrees. */
  public double theta1, theta1_deg;
  /** Frequency in Hz. */
  public double frequency;
  /** Relative permittivity and permeability, and conductivity in S/m; medium 1 is lossless. */
  public double epsilon_r1, mu_r1, conductivity1;
  /**
   * Same three quantities for medium 2, which may be lossy.
   */
  public double epsilon_r2, mu_r2, conductivity2;
  /** true: parallel polarization (H along y), false: perpendicular (E along y). */
  public boolean isPolarizationParallel;

//------------------------------------------------------------------ flags
  /** Sign of the field normal to the page: into the page when true. */
  public boolean IsVectorIn;
  /** What the 2D view shows in medium 1: the incident, the reflected or the total field. */
  public boolean Incident, Reflected, Total;
  /** Sweep arrays hold the electric field coefficients when true, the magnetic ones otherwise. */
  public boolean plotE;
  /**
   * Quantity chosen in the graph strip: 1 E-field Gamma, 2 E-field tau, 3 H-field Gamma, 4 H-field
   * tau, 5 reflectivity R, 6 transmissivity T.
   */
  public int which;
  public boolean Plot2D, PlotSW;
  /** View restored when the instructions close: 1 vector diagrams, 2 transverse field. */
  public int ShowWhich;
  public boolean show_normal, show_tang;
  /** Scale of the 2D view and the standing wave: one pixel is Deltax/100 of a wavelength in medium 1. */
  public double Deltax;
  public boolean LicenseExpired;
  public int palettereference;

//---------------------------------------------------------------- outputs
  /** E-field and H-field reflection and transmission coefficients at theta1. */
  public Complex Reflection_Coef, Transmission_Coef, Reflection_CoefH, Transmission_CoefH;
  /**
   * Intrinsic impedances of media 1 and 2 from EMF; they are complex once a medium conducts.
   */
  public Complex wave_impedance1, wave_impedance2;
  /** Bulk phase constants (rad/m), wavelengths (m) and phase velocities (m/s). */
  public double beta1, beta2bulk, wavelength1, wavelength2, phase_velocity1, phase_velocity2;
  /** Effective refraction angle in radians, PI/2 past the critical angle. */
  public double theta2;
  /** Phase constant along the refracted direction, and its ratio to beta1. */
  public double beta2, beta_ratio;
  /** Complex cosine and sine of the transmission angle. */
  public Complex cosgeom2, singeom2;
  /** Normal (x) and tangential (z) parts of the incident wave vector. */
  public double beta1_x, beta1_z;
  /** Apparent wavelengths and phase velocities along x and z. */
  public double wavelength1x, wavelength1z, wavelength2x;
  public double phase_velocity1x, phase_velocity1z, phase_velocity2x, phase_velocity2z;
  public double phase_velocity2_eff;
  /** Brewster (total transmission) angle and critical angle in degrees; 90 means no critical angle. */
  public double total_angle, totalR_angle;
  /** Standing wave of the y-field along the normal, normalised to the incident amplitude. */
  public double[] x_swp, xarrayTot_M;
  /** Instantaneous y-field, [row][column]: interface at column 301, incidence point at row 300. */
  public double[][] myarray = new double[602][604];
  /** Incidence angle in hundredths of a degree, and the sweeps of R, T, Gamma and tau over it. */
  public double[] x_deg, ref_array, trans_array;
  public double[] refCR_array, refCI_array, refCM_array;
  public double[] transCR_array, transCI_array, transCM_array;

  /** Time phase of the 2D field, degrees. */
  private int wt;
  /** Inputs of the last Brewster-angle scan. */
  private double[] totalKey;

  /**
   * Defaults are air into epsilon_r 4 at 45 degrees and 1 GHz, in parallel polarization. Both
   * computations run here, so every output and sweep array is set before the first paint.
   */
  public Oblique_State() {
    theta1_deg = 45.0;
    theta1 = theta1_deg * Math.PI / 180.0;
    frequency = 1.0e9;
    epsilon_r1 = 1.0;
    mu_r1 = 1.0;
    conductivity1 = 0.0;
    epsilon_r2 = 4.0;
    mu_r2 = 1.0;
    conductivity2 = 0.0;
    isPolarizationParallel = true;
    IsVectorIn = true;
    Incident = true;
    plotE = true;
    which = 1;
    ShowWhich = 1;
    show_normal = true;
    show_tang = true;
    Deltax = 1.0;
    ignition();
    scan_coefficients();
  }

  /**
   * Recomputes every output at the current angle from the inputs and flags.
   */
  public synchronized void ignition() {
    // theta1 is the master angle and degrees are rederived from it. A caller that changes only
    // theta1 still gets a matching theta1_deg.
    theta1_deg = theta1 * 180.0 / Math.PI;
    double omega = 2 * Math.PI * frequency;
    boolean par = isPolarizationParallel;
    double s = Math.sin(theta1), c = Math.cos(theta1);

    wave_impedance1 = EMF.getWaveImpedance(epsilon_r1, mu_r1, conductivity1, omega);
    wave_impedance2 = EMF.getWaveImpedance(epsilon_r2, mu_r2, conductivity2, omega);
    beta1 = EMF.getBeta(epsilon_r1, mu_r1, conductivity1, omega);
    beta2bulk = EMF.getBeta(epsilon_r2, mu_r2, conductivity2, omega);
    wavelength1 = EMF.getWaveLength(epsilon_r1, mu_r1, conductivity1, omega);
    wavelength2 = EMF.getWaveLength(epsilon_r2, mu_r2, conductivity2, omega);
    phase_velocity1 = EMF.getPhaseVelocity(epsilon_r1, mu_r1, conductivity1, omega);
    phase_velocity2 = EMF.getPhaseVelocity(epsilon_r2, mu_r2, conductivity2, omega);

    Reflection_Coef = EMF.getOblique_Reflection_Coefficient(theta1, epsilon_r1, epsilon_r2,
      mu_r1, mu_r2, conductivity1, conductivity2, omega, par);
    Transmission_Coef = EMF.getOblique_Transmission_Coefficient(theta1, epsilon_r1, epsilon_r2,
      mu_r1, mu_r2, conductivity1, conductivity2, omega, par);
    Reflection_CoefH = EMF.getOblique_Reflection_CoefficientH(theta1, epsilon_r1, epsilon_r2,
      mu_r1, mu_r2, conductivity1, conductivity2, omega, par);
    Transmission_CoefH = EMF.getOblique_Transmission_CoefficientH(theta1, epsilon_r1,
      epsilon_r2, mu_r1, mu_r2, conductivity1, conductivity2, omega, par);

    // kz = sqrt(gamma2^2 - sin^2(theta1) gamma1^2), as in EMF: Re kz attenuates along x, Im kz is
    // the phase constant along x in medium 2.
    Complex gamma1 = new Complex(0.0, beta1);
    // Medium 1 is lossless, so gamma1 is purely imaginary; gamma2 = alpha2 + j beta2.
    Complex gamma2 = new Complex(EMF.getAlpha(epsilon_r2, mu_r2, conductivity2, omega), beta2bulk);
    Complex kz = Complex.Pow(Complex.Subtract(Complex.Multiply(gamma2, gamma2),
      Complex.Multiply(s * s, Complex.Multiply(gamma1, gamma1))), 0.5);
    // atan2 keeps theta2 defined when the x phase in medium 2 vanishes, which gives PI/2 past the
    // critical angle. In the default case sin(theta2) = sin(45 deg)/2.
    theta2 = Math.atan2(beta1 * s, kz.Imaginary());
    cosgeom2 = Complex.Divide(kz, gamma2);
    singeom2 = Complex.Divide(Complex.Multiply(gamma1, s), gamma2);
    beta1_x = beta1 * c;
    beta1_z = beta1 * s;

    // A critical angle exists only for a lossless medium 2 and a denser medium 1. Example:
    // epsilon_r 4 into 1 gives asin(sqrt(1/4)) = 30 degrees.
    if (conductivity2 == 0 && mu_r1 * epsilon_r1 > mu_r2 * epsilon_r2) {
      totalR_angle = Math.asin(Math.sqrt(mu_r2 * epsilon_r2 / (mu_r1 * epsilon_r1))) * 180.0 / Math.PI;
    }
    else {
      totalR_angle = 90.0;
    }
    // Past the critical angle there is no refracted phase along x; beta2 keeps the bulk value so
    // that beta2*sqrt(n^2 sin^2 - 1) is the decay constant shown by ObliqueOutputCanvasB.
    beta2 = theta1_deg > totalR_angle ? beta2bulk : Math.hypot(kz.Imaginary(), beta1 * s);
    beta_ratio = beta2 / beta1;

    // At theta1 = 0 the sine is exactly 0, so the z wavelength and z velocities become Infinity;
    // double division does not throw. The same holds for wavelength2x and phase_velocity2x when
    // the x phase in medium 2 is zero.
    wavelength1x = wavelength1 / c;
    wavelength1z = wavelength1 / s;
    wavelength2x = 2 * Math.PI / kz.Imaginary();
    phase_velocity1x = phase_velocity1 / c;
    phase_velocity1z = phase_velocity1 / s;
    phase_velocity2x = omega / kz.Imaginary();
    phase_velocity2z = omega / (beta1 * s);
    phase_velocity2_eff = omega / beta2;

    // The angle scan is most of an animation step's work, so it runs only when its inputs change.
    double[] key = {epsilon_r1, epsilon_r2, mu_r1, mu_r2, conductivity1, conductivity2, omega,
      par ? 1 : 0};
    if (!Arrays.equals(key, totalKey)) {
      // get_Trans_max answers in hundredths of a degree, so for the default media 6343 becomes
      // 63.43.
      total_angle = EMF.get_Trans_max(epsilon_r1, epsilon_r2, mu_r1, mu_r2, conductivity1,
        conductivity2, omega, par) / 100.0;
      totalKey = key;
    }

    // This runs last because the field reads the coefficients and wavelength1 computed above.
    fields(kz, c, s);
  }

  /**
   * Standing wave and 2D field of the y-component: H for parallel, E for perpendicular
   * polarization. F(x,z) = X(x) exp(-j beta1 sin(theta1) z), with X = exp(-j beta1 cos x) +
   * Gamma exp(+j beta1 cos x) in medium 1 and tau exp(-kz x) in medium 2.
   */
  private void fields(Complex kz, double c, double s) {
    // The plotted y-component is H in parallel and E in perpendicular polarization, so the
    // matching pair of coefficients is taken.
    Complex gamma = isPolarizationParallel ? Reflection_CoefH : Reflection_Coef;
    Complex tau = isPolarizationParallel ? Transmission_CoefH : Transmission_Coef;
    // Example: Deltax 1 at 1 GHz in air gives about 3 mm per pixel.
    double dx = Deltax * wavelength1 / 100.0; // metres per pixel

    // There are 565 samples centred on index 282, which is x = 0 and so belongs to medium 1.
    x_swp = new double[565];
    xarrayTot_M = new double[565];
    for (int k = 0; k < 565; k++) {
      x_swp[k] = (k - 282) * dx;
      xarrayTot_M[k] = profile(x_swp[k], gamma, tau, kz, c, true, true).Magnitude();
    }

    // Time phase is applied to the z factor: value = 150 Re{X(x) Z(z) exp(j wt)}.
    double[] zr = new double[602], zi = new double[602];
    double w = wt * Math.PI / 180.0;
    for (int j = 0; j < 602; j++) {
      // Row 300 is z = 0, and z = (300 - j) dx grows toward row 0.
      double ph = w - beta1 * s * (300 - j) * dx;
      zr[j] = 150.0 * Math.cos(ph);
      zi[j] = 150.0 * Math.sin(ph);
    }
    // Total shows both medium 1 parts; medium 2 always shows the transmitted wave whatever the
    // flags.
    boolean inc = Incident || Total, ref = Reflected || Total;
    // Column i is x = (i - 301) dx. X depends only on x, so profile runs once per column rather
    // than once per cell.
    for (int i = 0; i < 604; i++) {
      Complex X = profile((i - 301) * dx, gamma, tau, kz, c, inc, ref);
      double xr = X.Real(), xi = X.Imaginary();
      for (int j = 0; j < 602; j++) {
        // This is Re{(xr + j xi)(zr + j zi)}.
        myarray[j][i] = xr * zr[j] - xi * zi[j];
      }
    }
  }

  /**
   * X(x) of the y-field: in medium 1 the incident and/or reflected parts, in medium 2 the
   * transmitted wave.
   */
  private Complex profile(double x, Complex gamma, Complex tau, Complex kz, double c,
                          boolean inc, boolean ref) {
    // x = 0 counts as medium 1.
    if (x > 0) {
      // exp(-kz x) is split into magnitude a and phase p, with Re kz giving the decay.
      double a = Math.exp(-kz.Real() * x), p = -kz.Imaginary() * x;
      return Complex.Multiply(tau, new Complex(a * Math.cos(p), a * Math.sin(p)));
    }
    // The incident part is exp(-j p) and the reflected part exp(+j p). With neither flag set,
    // medium 1 is zero.
    double p = beta1 * c * x;
    Complex X = new Complex(0, 0);
    if (inc) {
      X = new Complex(Math.cos(p), -Math.sin(p));
    }
    if (ref) {
      X = Complex.Add(X, Complex.Multiply(gamma, new Complex(Math.cos(p), Math.sin(p))));
    }
    return X;
  }

  /**
   * Sweeps the incidence angle over i*PI/18000, i = 0..9000: R, T, and Gamma and tau of the E
   * field (plotE) or of the H field.
   */
  public synchronized void scan_coefficients() {
    // Index i is the angle in hundredths of a degree, from 0 to 90 inclusive, so round(theta1_deg
    // * 100) finds the current angle in every sweep.
    int n = 9001;
    double omega = 2 * Math.PI * frequency;
    double[] theta = new double[n];
    double[] R = new double[n], T = new double[n];
    Complex[] G = new Complex[n], Tau = new Complex[n];
    // These overloads fill the output arrays passed in, one entry per angle, so each must have
    // length n.
    EMF.getOblique_Reflection_Coefficient(epsilon_r1, epsilon_r2, mu_r1, mu_r2, conductivity1,
      conductivity2, omega, isPolarizationParallel, R, theta);
    EMF.getOblique_Transmission_Coefficient(epsilon_r1, epsilon_r2, mu_r1, mu_r2, conductivity1,
      conductivity2, omega, isPolarizationParallel, T, theta);
    // G and Tau follow plotE only through this call, so it must run again after plotE changes.
    if (plotE) {
      EMF.getOblique_Reflection_CoefficientC(epsilon_r1, epsilon_r2, mu_r1, mu_r2,
        conductivity1, conductivity2, omega, isPolarizationParallel, G, theta);
      EMF.getOblique_Transmission_CoefficientC(epsilon_r1, epsilon_r2, mu_r1, mu_r2,
        conductivity1, conductivity2, omega, isPolarizationParallel, Tau, theta);
    }
    else {
      EMF.getOblique_Reflection_CoefficientCH(epsilon_r1, epsilon_r2, mu_r1, mu_r2,
        conductivity1, conductivity2, omega, isPolarizationParallel, G, theta);
      EMF.getOblique_Transmission_CoefficientCH(epsilon_r1, epsilon_r2, mu_r1, mu_r2,
        conductivity1, conductivity2, omega, isPolarizationParallel, Tau, theta);
    }
    double[] x = new double[n];
    double[] gr = new double[n], gi = new double[n], gm = new double[n];
    double[] tr = new double[n], ti = new double[n], tm = new double[n];
    for (int i = 0; i < n; i++) {
      x[i] = i;
      gr[i] = G[i].Real();
      gi[i] = G[i].Imaginary();
      gm[i] = G[i].Magnitude();
      tr[i] = Tau[i].Real();
      ti[i] = Tau[i].Imaginary();
      tm[i] = Tau[i].Magnitude();
    }
    // Each call builds new arrays and replaces the fields only after all of them are filled.
    // Arrays are never written in place.
    x_deg = x;
    ref_array = R;
    trans_array = T;
    refCR_array = gr;
    refCI_array = gi;
    refCM_array = gm;
    transCR_array = tr;
    transCI_array = ti;
    transCM_array = tm;
  }

  /**
   * Advances the time phase of the 2D field by 2 degrees; ignition() then recomputes the field.
   */
  public synchronized void increment() {
    // Only the phase advances here. It stays at even values in 0..358.
    wt = (wt + 2) % 360;
  }
}
