// ***************************************************************
// *        E L E C T R O M A G N E T I C     F I E L D S       *
// ***************************************************************

public class EMF {

  /**
   * Free-space permittivity and permeability in SI units (F/m and H/m). They appear only in the
   * wave propagation section.
   */
  private final static double epsilon0 = 8.841941286E-12;
  private final static double mu0     = 1.25663706144E-06;
  /**
   * Phase constant per wavelength, so every stub and line length in this class is a fraction of a
   * wavelength. For example, l = 0.125 gives beta*l = PI/4 and tan = 1.
   */
  public final static double beta = 2.0 * Math.PI;

  /**
   * Package-private constructor with no state; every member is static.
   */
  EMF() {
  }


  /**
   * Gamma to normalized impedance: z = (1 + gamma) / (1 - gamma). A gamma of exactly 1 makes the
   * denominator zero.
   */
  public final static Complex computeZ(Complex gamma) {
    // Computes the normalized impedance corresponding to the specified
    // complex reflection coefficient.
    return Complex.Divide(
      Complex.Add(1.0d, gamma),
      Complex.Subtract(1.0d, gamma));
  } // computeZ

  public final static Complex computeZ(Complex gamma, double z0) {
    // Computes the impedance corresponding to the specified
    // complex reflection coefficient and normalization factor
    return Complex.Multiply(computeZ(gamma), z0);
  } // computeZ

  public final static Complex computeZ(Complex gamma, Complex z0) {
    // Computes the impedance corresponding to the specified
    // complex reflection coefficient and normalization factor
    return Complex.Multiply(computeZ(gamma), z0);
  } // computeZ

  /**
   * Normalized form: z0 = 1, so a gamma of 0 comes from z = 1.
   */
  public final static Complex computeGamma(Complex z) {
    // Computes the reflection coefficient corresponding to
    // the specified normalized impedance.
    return computeGamma(z, 1.0);
  } // computeGamma

  /**
   * gamma = (z - z0) / (z + z0). Example: z = 100 and z0 = 50 give 1/3. When z = -z0 the
   * denominator is zero.
   */
  public final static Complex computeGamma(Complex z, Complex z0) {
    // Computes the reflection coefficient corresponding to
    // the specified impedance and normalization factor
    return Complex.Divide(
      Complex.Subtract(z, z0),
      Complex.Add(z, z0));
  } // computeGamma  

  public final static Complex computeGamma(Complex z, double z0) {
    // Computes the reflection coefficient corresponding to
    // the specified impedance and normalization factor
    return Complex.Divide(Complex.Subtract(z, z0), Complex.Add(z, z0));
  } // computeGamma  


  /**
   * When zisZ is true, z is treated as already normalized and compared against 1. When it is
   * false, the branch below computes (1 - z) / (1 + z), which is the form used with admittance.
   */
  public final static Complex computeGamma(Complex z, boolean zisZ) {
    // Computes the reflection coefficient corresponding to
    // the normalized version of z if z isn't already
    // normalized.
    if (zisZ) {
      return computeGamma(z, 1.0);
    }
    else {
      return computeGamma(z, 1.0, zisZ);
    }

  } // computeGamma  

  /**
   * The zisZ flag picks the formula. True gives (z - z0) / (z + z0). False gives (1 - z*z0) / (1 +
   * z*z0), which is the reflection coefficient of a normalized admittance z when z0 is an
   * impedance.
   */
  public final static Complex computeGamma(Complex z, Complex z0,
                                           boolean zisZ) {
    // Computes the reflection coefficient corresponding to
    // the normalized version of z if z isn't already
    // normalized.
    if (zisZ) {
      return Complex.Divide(
        Complex.Subtract(z, z0),
        Complex.Add(z, z0));
    }
    else {
      // Here z*z0 acts as a normalized admittance y, and gamma = (1 - y) / (1 + y).
      return Complex.Divide(
        Complex.Subtract(1.0, Complex.Multiply(z, z0)),
        Complex.Add(1.0, Complex.Multiply(z, z0)));
    } // if

  } // computeGamma  

  public final static Complex computeGamma(Complex z, double z0,
                                           boolean zisZ) {
    // Computes the reflection coefficient corresponding to
    // the normalized version of z if z isn't already
    // normalized.
    if (zisZ) {
      return Complex.Divide( Complex.Subtract(z, z0), Complex.Add(z, z0));
    }
    else {
      return Complex.Divide(
        Complex.Subtract(1.0, Complex.Multiply(z, z0)),
        Complex.Add(1.0, Complex.Multiply(z, z0)));
    } // if

  } // computeGamma  

  /**
   * Lossless short-circuited stub: z = j*tan(2*PI*l). l = 0.25 puts tan at its pole, so the result
   * becomes very large, not exactly infinite, because cos(PI/2) is not exactly zero in doubles.
   */
  public final static Complex computeZShortStub(double l) {
    // Computes de normalized input impedance of a short-circuited
    // stub of length l. NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    return new Complex(0.0d, Math.tan(beta * l));
  } // computeZShortStub

  public final static Complex computeZShortStub(double l, double z0) {
    // Computes de input impedance of a short-circuited
    // stub of length l with characteristic impedance z0. 
    // NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    return new Complex(0.0d, z0 * Math.tan(beta * l));
  } // computeZShortStub

  public final static Complex computeZShortStub(double l, Complex z0) {
    // Computes de input impedance of a short-circuited
    // stub of length l with characteristic impedance z0. 
    // NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    Complex zs = new Complex(0.0d, Math.tan(beta * l));
    // Multiply is called on zs itself and the result is not reassigned, so zs holds the product
    // only if Complex.Multiply changes its receiver.
    zs.Multiply(z0);
    return zs;
  } // computeZShortStub

  /**
   * Open stub: z = -j*cot(2*PI*l). l = 0 divides by tan(0) = 0 and gives an infinite imaginary
   * part.
   */
  public final static Complex computeZOpenStub(double l) {
    // Computes de normalized input impedance of an open-circuited
    // stub of length l. NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    return new Complex(0.0d, -1.0/Math.tan(beta*l));
  } // computeZ0penStub

  public final static Complex computeZOpenStub(double l, double z0) {
    // Returns de input impedance of an open-circuited
    // stub of length l with characteristic impedance z0. 
    // NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    return new Complex(0.0d, -z0 / Math.tan(beta * l));
  } // computeZ0penStub

  public final static Complex computeZOpenStub(double l, Complex z0) {
    // Returns de input impedance of an open-circuited
    // stub of length l with characteristic impedance z0. 
    // NOTE: l must be expressed as a fraction
    // of the wavelength. For instance, for l='wavelength' l=1,
    // and for one eighth of the wavelength l = 1/8 = 0.125
    Complex zo = new Complex(0.0d, -1.0/Math.tan(beta*l));
    // Same pattern as the short stub. The result depends on Multiply changing zo itself.
    zo.Multiply(z0);
    return zo;
  } // computeZ0penStub

  /**
   * Moving a distance d toward the generator rotates gamma by exp(-j*4*PI*d), which is twice the
   * electrical length because the reflected wave covers the path both ways. Example: d = 0.25
   * gives a phase of PI, so the sign of gammaL flips.
   */
  public final static Complex computeGammaAt(Complex gammaL, double d) {
    // Returns the reflection coefficient at a distance 'd'
    // from the load, given the 'gammaL' reflection coeffcient
    // at the load (d=0)
    // Some at d = -lambda/2, etc. NOTE: 'd' is positive when measured
    // from the load towards the generator. -'d' is used when measured
    // from the generator towards the load
    double arg = 2.0d * 2.0d * Math.PI * d;
    // This multiply gives the phasor cos - j*sin, which is the clockwise rotation toward the
    // generator.
    return Complex.Multiply(
      new Complex(Math.cos(arg), -Math.sin(arg)),
      gammaL);
    } // computeGammaAt


    /**
     * The lossy form also scales the rotated gamma by exp(-2*alpha*d), with d and alpha in
     * matching units. A negative d makes the factor larger than 1.
     */
    public final static Complex computeGammaAt(Complex gammaL,
                                            double alpha, double d) {
    // Returns the reflection coefficient at a distance 'd'
    // from the load, given the 'gammaL' reflection coeffcient
    // at the load (d=0)
    // Some at d = -lambda/2, etc. NOTE: 'd' is positive when measured
    // from the load towards the generator. -'d' is used when measured
    // from the generator towards the load. If there are losses, alpha is
    // the attenuation constant of the medium
    return Complex.Multiply(
      computeGammaAt(gammaL, d),
      Math.exp(-2.0d * alpha * d));
    } // computeGammaAt



  /**
   * Private helper. gammaL is a true reflection coefficient here, and z0 is a real characteristic
   * impedance.
   */
  private final static Complex computeZinAt(Complex gammaL, double z0,
                                            double d) {
    // Returns the input impedance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known
    Complex gammaS;
    // S and O are the ideal short (-1) and open (+1) reflection coefficients. They get their own
    // branches so the tan/cot form can be used and the (1 + g) / (1 - g) pole at g = 1 is avoided.
    Complex S = new Complex(-1.0d, 0.0d);
    Complex O = new Complex(1.0d, 0.0d);
    // Z0 here means a zero impedance, not a characteristic impedance.
    Complex Z0 = new Complex(0.0d, 0.0d);
    // This is the large value returned as "infinite" impedance, a negative imaginary 2E+140. Inv
    // returns the same value for a zero argument.
    Complex Zi = new Complex(0.0d, -2E+140d);


    // arg is the round-trip angle 4*PI*d used to rotate gamma. bl below is the one-way angle
    // 2*PI*d used in tan/cot.
    double arg = 2.0d * 2.0d * Math.PI * d;


    double bl = 2.0d * Math.PI * d;
    double c = Math.cos(bl);
    double s = Math.sin(bl);
    // x = tan(bl) and y = cot(bl). When s or c is exactly zero, one of them is infinite, for
    // example y at d = 0. The phase checks below return first at those points.
    double x = s / c;
    double y = c / s;

    // equals is compared to the exact constant, so a gamma that is merely very close to -1 goes to
    // the general branch.
    if (gammaL.equals(S)) {
      Complex zs = new Complex(0.0, x);
      gammaS = computeGammaAt(gammaL, d);
      // Arg2 with second argument 1 is compared against 180, so it is treated as degrees. A phase
      // near 0 means the rotated short looks like an open.
      double th = Complex.Arg2(gammaS, 1);
      double xx = (Math.abs(th) - 180.0);
      // A phase within 1E-5 of 0 returns the "infinite" sentinel.
      if (Math.abs(th) < 0.00001)return Zi;
      // A phase within 1E-5 of +/-180 returns zero impedance.
      if (Math.abs(xx) < 0.00001)return Z0;
      else {
        // Short-circuited line seen from distance d: Zin = j*z0*tan(2*PI*d).
        return Complex.Multiply(zs, z0);
      } // if

    }
    else {
      if (gammaL.equals(O)) {
        // Open-circuited line: Zin = -j*z0*cot(2*PI*d). The phase tests use the same limits as the
        // short branch.
        Complex zs = new Complex(0.0, -y);
        gammaS = computeGammaAt(gammaL, d);
        double th = Complex.Arg2(gammaS, 1);
        double xx = (Math.abs(th) - 180.0);
        if (Math.abs(th) < 0.00001)return Zi;
        if (Math.abs(xx) < 0.00001)return Z0;
        else {
          return Complex.Multiply(zs, z0);
        } // if

      }
      else {
        // General load: rotate gamma, then convert back with (1 + g) / (1 - g) and scale by z0.
        gammaS = Complex.Multiply(new Complex(Math.cos(arg), -Math.sin(arg)), gammaL);
        return Complex.Multiply(
          Complex.Divide(
          Complex.Add(1.0d, gammaS), Complex.Subtract(1.0d, gammaS)),
          z0);
      } // if

    } // if

  } // computeZinAt

  /**
   * The complex-z0 helper has no short or open special cases, so gamma = +1 at the input point
   * divides by zero.
   */
  private final static Complex computeZinAt(Complex gammaL, Complex z0,
                                            double d) {
    // Returns the input impedance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known
    Complex gammaS;

    double arg = 2.0d * 2.0d * Math.PI * d;
    gammaS = Complex.Multiply(new Complex(Math.cos(arg), -Math.sin(arg)), gammaL);
    return Complex.Multiply(
      Complex.Divide(
      Complex.Add(1.0d, gammaS), Complex.Subtract(1.0d, gammaS)), z0);
  } // computeZinAt

  /**
   * When disGL is true, gammaL is already a reflection coefficient. When it is false, gammaL holds
   * a load impedance and is first converted against z0.
   */
  public final static Complex computeZinAt(Complex gammaL, double z0,
                                           double d, boolean disGL) {
    // Returns the input impedance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known and the impedance is not 
    // normalized
    if (disGL) {
      return computeZinAt(gammaL, z0, d);
    }
    else {
      // The load impedance is turned into a reflection coefficient before it is moved along the
      // line.
      return computeZinAt(computeGamma(gammaL, z0), z0, d);
    } // if

  } // computeZinAt

  public final static Complex computeZinAt(Complex gammaL, Complex z0,
                                           double d, boolean disGL) {
    // Returns the input impedance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known and the impedance is not 
    // normalized
    if (disGL) {
      return computeZinAt(gammaL, z0, d);
    }
    else {
      // Passing true selects the plain (z - z0) / (z + z0) conversion.
      return computeZinAt(computeGamma(gammaL, z0, true), z0, d);
    } // if

  } // computeZinAt


  /**
   * This mirrors computeZinAt but returns admittance. The sentinels swap roles: the rotated short
   * with a phase near 0 returns zero admittance, and a phase near 180 returns the large value.
   */
  private final static Complex computeYinAt(Complex gammaL, double z0,
                                            double d) {
    // Returns the input admittance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known
    Complex I0, Io;

    Complex S = new Complex(-1.0d, 0.0d);
    Complex O = new Complex(1.0d, 0.0d);
    Complex Z0 = new Complex(0.0d, 0.0d);
    Complex Zi = new Complex(0.0d, -2E+140d);


    double arg = 2.0d * 2.0d * Math.PI * d;


    double bl = 2.0d * Math.PI * d;
    double c = Math.cos(bl);
    double s = Math.sin(bl);
    double x = s / c;
    double y = c / s;

    if (gammaL.equals(S)) {
      // Short-circuited line admittance: -j*cot(2*PI*d) / z0, the reciprocal of j*tan.
      Complex zs = new Complex(0.0, -y);
      gammaL = computeGammaAt(gammaL, d);
      double th = Complex.Arg2(gammaL, 1);
      double xx = (Math.abs(th) - 180.0);
      if (Math.abs(th) < 0.00001)return Z0;
      if (Math.abs(xx) < 0.00001)return Zi;
      else {
        return Complex.Divide(zs, z0);
      } // if

    }
    else {
      if (gammaL.equals(O)) {
        // Open-circuited line admittance: j*tan(2*PI*d) / z0.
        Complex zs = new Complex(0.0, x);
        gammaL = computeGammaAt(gammaL, d);
        double th = Complex.Arg2(gammaL, 1);
        double xx = (Math.abs(th) - 180.0);
        if (Math.abs(th) < 0.00001)return Z0;
        if (Math.abs(xx) < 0.00001)return Zi;
        else {
          return Complex.Divide(zs, z0);
        } // if

      }
      else {
        gammaL = Complex.Multiply(new Complex(Math.cos(arg), -Math.sin(arg)), gammaL);
        // Normalized admittance (1 - g) / (1 + g), then divided by z0 to un-normalize. g = -1
        // makes the denominator zero.
        Io = Complex.Subtract(1.0d, gammaL);
        I0 = Complex.Divide(Io, Complex.Add(1.0d, gammaL));
        return Complex.Divide(I0, z0);
      } // if

    } // if

  } // computeYinAt

  /**
   * Complex-z0 version with no short or open special cases.
   */
  private final static Complex computeYinAt(Complex gammaL, Complex z0,
                                            double d) {
    // Returns the input admittance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known
    Complex I0, Io;

    double arg = 2.0d * 2.0d * Math.PI * d;
    gammaL = Complex.Multiply(new Complex(Math.cos(arg), -Math.sin(arg)), gammaL);
    Io = Complex.Subtract(1.0d, gammaL);
    I0 = Complex.Divide(Io, Complex.Add(1.0d, gammaL));
    return Complex.Divide(I0, z0);
  } // computeYinAt


  /**
   * When disGL is false, gammaL is a load impedance.
   */
  public final static Complex computeYinAt(Complex gammaL, double z0,
                                           double d, boolean disGL) {
    // Returns the input admittance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known and the impedance is not 
    // normalized
    if (disGL) {
      return computeYinAt(gammaL, z0, d);
    }
    else {
      // The load impedance is converted with the plain (z - z0) / (z + z0) form.
      return computeYinAt(computeGamma(gammaL, z0), z0, d);
    } // if

  } // computeYinAt

  public final static Complex computeYinAt(Complex gammaL, Complex z0,
                                           double d, boolean disGL) {
    // Returns the input admittance 'd' units from the load,
    // where 'd' is measured in fractions of the wavelength,
    // from the load towards the generator
    // Some at d = -lambda/2, etc, given that impedance and reflection
    // coefficient of the load are known and the impedance is not 
    // normalized
    if (disGL) {
      return computeYinAt(gammaL, z0, d);
    }
    else {
      // This one uses the plain (z - z0) / (z + z0) conversion.
      return computeYinAt(computeGamma(gammaL, z0), z0, d);
    } // if

  } // computeYinAt

  /**
   * Voltage at d: V = Vg*(exp(j*theta) + gamma*exp(-j*theta)), with theta = 2*PI*d. Vg plays the
   * role of the forward amplitude V+. At d = 0 this reduces to Vg*(1 + gamma).
   */
  public final static Complex computeVat(Complex gammaL, double z0,
                                         Complex Vg, double d) {
    // Returns the voltage in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    Complex gammaS;

    // gammaL is passed in as a load impedance and converted to gamma here, whatever its name
    // suggests.
    gammaS = computeGamma(gammaL, z0);
    double theta = 2.0d * Math.PI * d;

    Complex term = new Complex(Math.cos(theta), Math.sin(theta));

    Complex aux = Complex.Conjugate(term);
    // Multiply is called on aux itself. The sum below depends on aux having been changed in place.
    aux.Multiply(gammaS);
    return Complex.Multiply(Complex.Add(term, aux), Vg);
  } // computeVat;

  /**
   * When gammaIn is true, load is already a reflection coefficient. When it is false, load is an
   * impedance and the four-argument form converts it.
   */
  public final static Complex computeVat(Complex load, double z0, Complex vg,
                                         double d, boolean gammaIn) {
    // Returns the voltage in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    double theta;

    if (gammaIn) {
      theta = 2.0d * Math.PI * d;
      Complex term = new Complex(Math.cos(theta), Math.sin(theta));
      return Complex.Multiply(
        Complex.Add(
        term, Complex.Multiply(Complex.Conjugate(term), load)), vg);
    }
    else {
      return computeVat(load, z0, vg, d);
    } // if

  } // computeVat;

  /**
   * Current: I = Vg*(exp(j*theta) - gamma*exp(-j*theta)) / z0. The minus sign comes from the
   * reflected wave travelling backward.
   */
  public final static Complex computeIat(Complex load, double z0, Complex vg,
                                         double d, boolean gammaIn) {
    // Returns the current in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    double theta;

    if (gammaIn) {
      theta = 2.0d * Math.PI * d;
      Complex term = new Complex(Math.cos(theta), Math.sin(theta));
      return Complex.Divide(
        Complex.Multiply(
        Complex.Subtract(
        term, Complex.Multiply(Complex.Conjugate(term), load)), vg), z0);
    }
    else {
      return computeIat(load, z0, vg, d);
    } // if

  } // computeIat;

  /**
   * Impedance-input form of the current. load is converted with z0 before use.
   */
  public final static Complex computeIat(Complex load, double z0, Complex vg,
                                         double d) {
    // Returns the current in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    Complex gammaS;

    gammaS = computeGamma(load, z0);
    double theta = 2.0d * Math.PI * d;

    Complex term = new Complex(Math.cos(theta), Math.sin(theta));

    Complex aux = Complex.Conjugate(term);
    // In-place multiply, the same as in computeVat.
    aux.Multiply(gammaS);
    return Complex.Divide(Complex.Multiply(Complex.Subtract(term, aux), vg), z0);
  } // computeIat;

  public final static Complex computeVat(Complex gammaL, Complex z0,
                                         Complex Vg, double d) {
    // Returns the voltage in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    Complex gammaS;

    gammaS = computeGamma(gammaL, z0);
    double theta = 2.0d * Math.PI * d;

    Complex term = new Complex(Math.cos(theta), Math.sin(theta));

    Complex aux = Complex.Conjugate(term);
    aux.Multiply(gammaS);
    return Complex.Multiply(Complex.Add(term, aux), Vg);
  } // computeVat;

  public final static Complex computeVat(Complex load, Complex z0, Complex vg,
                                         double d, boolean gammaIn) {
    // Returns the voltage in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    double theta;

    if (gammaIn) {
      theta = 2.0d * Math.PI * d;
      Complex term = new Complex(Math.cos(theta), Math.sin(theta));
      return Complex.Multiply(
        Complex.Add(
        term, Complex.Multiply(Complex.Conjugate(term), load)), vg);
    }
    else {
      return computeVat(load, z0, vg, d);
    } // if

  } // computeVat;

  public final static Complex computeIat(Complex load, Complex z0, Complex vg,
                                         double d, boolean gammaIn) {
    // Returns the current in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    double theta;

    if (gammaIn) {
      theta = 2.0d * Math.PI * d;
      Complex term = new Complex(Math.cos(theta), Math.sin(theta));
      return Complex.Divide(
        Complex.Multiply(
        Complex.Subtract(
        term, Complex.Multiply(Complex.Conjugate(term), load)), vg), z0);
    }
    else {
      return computeIat(load, z0, vg, d);
    } // if

  } // computeIat; 

  public final static Complex computeIat(Complex load, Complex z0, Complex vg,
                                         double d) {
    // Returns the current in the transmission line, d units from the load,
    // where d > 0 measured towards the source 
    Complex gammaS;

    gammaS = computeGamma(load, z0);
    double theta = 2.0d * Math.PI * d;

    Complex term = new Complex(Math.cos(theta), Math.sin(theta));

    Complex aux = Complex.Conjugate(term);
    aux.Multiply(gammaS);
    return Complex.Divide(Complex.Multiply(Complex.Subtract(term, aux), vg), z0);
  } // computeIat

  /**
   * Solves for V+ by matching the line voltage at d to the generator divider: V(d) = Vg*Zin / (Zg
   * + Zin). computeVat with a unit amplitude gives the per-V+ voltage to divide by.
   */
  public final static Complex computeVPlus(Generator g, Complex gammaL,
                                           double z0, double d) {
    // Returns de amplitude factor in Vat(z), v+, given the generator conditions
    Complex g0 = new Complex(1.0, 0.0);
    // gammaL is passed with disGL false, so it is a load impedance here as well.
    Complex Zin = computeZinAt(gammaL, z0, d, false);

    // A zero input impedance gives zero voltage, so that ratio cannot be used. The current path
    // Vg/Zg divided by the unit-amplitude current is used instead.
    if (Zin.Magnitude2() > 0.0) {
      return Complex.Divide(
        Complex.Divide(
        Complex.Multiply(g.getVg(),
        Zin),
        Complex.Add(g.getZg(), Zin)),
        computeVat(gammaL, z0, g0, d));
    }
    else {
      return Complex.Divide(
        Complex.Divide(g.getVg(), g.getZg()),
        computeIat(gammaL, z0, g0, d));
    } // if

  } // computeVPlus

  /**
   * Complex-z0 form of computeVPlus with the same zero-impedance fallback.
   */
  public final static Complex computeVPlus(Generator g, Complex gammaL,
                                           Complex z0, double d) {
    // Returns de amplitude factor in Vat(z), v+, given the generator conditions
    Complex g0 = new Complex(1.0, 0.0);
    Complex Zin = computeZinAt(gammaL, z0, d, false);

    if (Zin.Magnitude2() > 0.0) {
      return Complex.Divide(
        Complex.Divide(
        Complex.Multiply(g.getVg(),
        Zin),
        Complex.Add(g.getZg(), Zin)),
        computeVat(gammaL, z0, g0, d));
    }
    else {
      return Complex.Divide(
        Complex.Divide(g.getVg(), g.getZg()),
        computeIat(gammaL, z0, g0, d));
    } // if

  } // computeVPlus

  /**
   * Vout = Vg*Z / (Z + Zg). Example: Vg = 10 with Z = Zg = 50 gives 5.
   */
  public final static Complex voltageDivider(Generator g, Complex Z) {
    // Voltage divider with generator and load (test) impedances
    return Complex.Divide(
      Complex.Multiply(g.getVg(), Z),
      Complex.Add(Z, g.getZg()));
  } // voltageDivider

  public final static Complex voltageDivider(Complex Vg,
                                             Complex Zg,
                                             Complex Z) {
    // Voltage divider with generator and load (test) impedances
    return Complex.Divide(
      Complex.Multiply(Vg, Z),
      Complex.Add(Z, Zg));
  } // voltageDivider

  /**
   * The purely real and purely imaginary cases skip the magnitude division. 1/(jX) = -j/X.
   */
  public final static Complex Inv(final Complex Z) {
    // Returns the inverse of the complex number Z
    if (Z.Imaginary() == 0 && Z.Real() != 0)
      return new Complex(1.0d / Z.Real(), 0.0d);
    if (Z.Real() == 0 && Z.Imaginary() != 0)
      return new Complex(0.0d, -1.0d / Z.Imaginary());

    // General case: 1/Z = conj(Z) / |Z|^2. A zero Z returns the same -j*2E+140 "infinite" sentinel
    // used by the line functions.
    double den = Z.Magnitude2();
    if (den > 0.0d) {
      return new Complex(
        Z.Real() / den,
        -Z.Imaginary() / den);
    }
    else
      return new Complex(0.0d, -2E+140d);
  } // Inv

  public final static Complex Series(final Complex Z1,
                                     final Complex Z2) {
    // Returns the equivalent series impedance
    return Complex.Add(Z1, Z2);
  } // Series

  /**
   * Parallel combination 1 / (1/Z1 + 1/Z2). Through Inv, a zero argument becomes the large
   * sentinel, so the result stays finite. Example: 100 || 100 gives 50.
   */
  public final static Complex Parallel(final Complex Z1,
                                       final Complex Z2) {
    // Returns the equivalent parallel impedance
    return Inv(
      Complex.Add(
      Inv(Z1),
      Inv(Z2)));
  } // Parallel

  /**
   * SWR = (1 + |gamma|) / (1 - |gamma|). |gamma| = 0.5 gives 3. |gamma| = 1 divides by zero and
   * gives Infinity. |gamma| > 1 gives a negative value.
   */
  public final static double computeSWR(Complex gammaL) {
    // Returns the Standing Wave Ratio. SWR ranges
    // from 1, where there are no reflections, to infinity,
    // when there is total reflection.
    double gmag = gammaL.Magnitude();
    return (1.0d + gmag) / (1.0d - gmag);
  } // computeSWR

  /**
   * Average power into Zin: 0.5*|Vg|^2*Rin / |Zin + Zg|^2. Example: Vg = 10 and Zin = Zg = 50 give
   * 0.5*100*50/10000 = 0.25.
   */
  public final static double PowerDelivered(Generator g, Complex gammaL,
                                            double z0, double l) {
    // gammaL is a load impedance here, because disGL is false.
    Complex zin = computeZinAt(gammaL, z0, l, false);
    // Returns the time-averaged power delivered by the generator
    // into the input impedance seen at a distance l from the load.
    return .5d * (Complex.Magnitude2(g.getVg())) * zin.Real() / (Math.pow(
      zin.Real() + Complex.Real(g.getZg()), 2.0) + Math.pow(
      zin.Imaginary() + Complex.Imaginary(g.getZg()), 2.0));
  } // PowerDelivered

  /**
   * With lossless false, this returns the exact sqrt((R + j*omega*L)(G + j*omega*C)). The branch
   * choice inside Complex.Pow decides the sign.
   */
  public final static Complex computePropagator(double R,
                                                double L,
                                                double G,
                                                double C,
                                                double omega,
                                                boolean lossless) {
    // Returns the complex propagation constant gamma = alpha+jbeta
    Complex g3;
    double R2;

    if (!lossless) {
      Complex z = new Complex(R, omega * L);
      Complex y = new Complex(G, omega * C);
      g3 = Complex.Multiply(z, y);
      return Complex.Pow(g3, 0.5);

    }
    else {
      // Low-loss approximation: alpha = (R/Z0 + G*Z0)/2 with Z0 = sqrt(L/C), and beta =
      // omega*sqrt(L*C). Even with the lossless flag, R and G still add attenuation. L or C equal
      // to zero gives NaN or Infinity.
      R2 = (R * Math.sqrt(C / L)) + (G * Math.sqrt(L / C));
      Complex g0 = new Complex(0.5 * R2, omega * Math.sqrt(L * C));
      return g0;
    } // if

  } // computePropagator

  /**
   * Power bookkeeping for a line driven by generator g. Vp is the forward amplitude, for example
   * from computeVPlus. gammaL is a load impedance, and l is a distance in the same units as
   * 1/alpha.
   */
  public final static double[] PowerDelivered(Generator g,
                                              Complex Vp,
                                              Complex gammaL,
                                              double alpha,
                                              double z0,
                                              double l) {
    // Returns power delivered by the generator and power absorbed
    // by the load for a given penetration over l. NOTE: assumes
    // plane incidence, normal to the discontinuity, as well as
    // arbitrary medium conditions (not necessarily lossless)
    // The output array contains the following information:
    // p[0]: Active power (Pactive)
    // p[1]: Absorbed power in the load (Pabsorbed)
    // p[2]: Radiation power (Pactive - P_absorbed)
    // p[3]: Power delivered in non-lossless media (Pdelivered)
    // p[4]: Power reflected (Preflected)
    // p[5]: Power lost in the generator (Pgenerator loss)
    // p[6]: Power delivered to the load (Pdelivered to load)
    double[] p = new double[7];

    // gammaS here is the reflection coefficient at the load, not moved along the line.
    Complex gammaS = computeGamma(gammaL, z0);
    Complex zin = Complex.Add(
      computeZinAt(gammaL, z0, l, false),
      g.getZg());

    // isInc is the generator current: Vg divided by the total loop impedance Zg + Zin.
    Complex isInc = Complex.Divide(g.getVg(), zin);

    // Forward minus reflected power at the input: |Vp|^2/(2*z0) * (exp(2*alpha*l) -
    // |gamma|^2*exp(-2*alpha*l)). With alpha = 0 this equals p[1].
    p[0] = (((Vp.Magnitude2()) / (2.0d * z0)) *
      (Math.exp(2.0d * alpha * l) - (gammaS.Magnitude2()) * Math.exp(
      -2.0d * alpha * l)));
    // Power into the load is the forward power at the load times (1 - |gamma|^2). A matched load
    // makes it |Vp|^2/(2*z0).
    p[1] = ((Vp.Magnitude2()) /
      (2.0d * z0)) * (1.0d - gammaS.Magnitude2());
    // p[2] is the difference, which is the power lost along the line when alpha > 0.
    p[2] = p[0] - p[1];
    p[3] = ((Vp.Magnitude2()) / (2.0d * z0)) * Math.exp(2.0d * alpha * l);
    p[4] = ((Vp.Magnitude2()) / (2.0d * z0)) *
      (gammaS.Magnitude2()) * Math.exp(-2.0d * alpha * l);
    // Power dissipated in Zg: 0.5*Re(Zg*|I|^2).
    p[5] = 0.5d * Complex.Real(
      Complex.Multiply(
      Complex.Multiply(g.getZg(), isInc),
      Complex.Conjugate(isInc)));
    // 0.5*Re(Vg*conj(I)) is the total power the source supplies. It equals p[5] plus the power
    // into Zin.
    p[6] = 0.5d * Complex.Real(
      Complex.Multiply(
      g.getVg(),
      Complex.Conjugate(isInc)));
    return p;
  } // PowerDelivered

  /**
   * Example: V = 10 and I = 2 in phase give 10. A 90-degree shift gives 0.
   */
  public final static double TimeAveragedPower(Complex V,
                                               Complex I) {
    // Returns the RF time-averaged power P defined as:
    // P = 0.5*Re(V*conj(I))
    return 0.5d * Complex.Real(Complex.Multiply(V, Complex.Conjugate(I)));
  } // TimeAveragedPower

  /**
   * No 0.5 factor here, unlike TimeAveragedPower.
   */
  public final static Complex Power(Complex V,
                                    Complex I) {
    // Complex power, P = P_active + jP_reactive
    return Complex.Multiply(V, Complex.Conjugate(I));
  } // Power

  // ***************************************************************
  // *         EM   W a v e   P r o p a g a t i o n               *
  // ***************************************************************

  public final static double getPhaseVelocity(double epsilon_r, double mu_r,
                                              double sigma, double omega) {
    // Returns the phase velocity, when complex wave impedance is considered
    double vph;

    // Loss tangent sigma/(omega*eps). omega = 0 or eps_r = 0 divides by zero.
    double tang = sigma / (omega * epsilon_r * epsilon0);

    // vph = sqrt(2/(mu*eps)) / sqrt(sqrt(1 + tan^2) + 1). When sigma = 0 this reduces to
    // 1/sqrt(mu*eps).
    vph = Math.sqrt(2.0 / (mu0 * mu_r * epsilon_r * epsilon0)) *
      Math.pow(Math.pow((1.0 + Math.pow(tang, 2.0)), 0.5) + 1.0, -0.5);

    return vph;
  } // getPhaseVelocity

// ------------------------------------------------------------------
  public final static double getWaveLength(double epsilon_r, double mu_r,
                                           double sigma, double omega) {
    // Returns the complex wavelength
    double lambda = 2 * Math.PI / (omega) * getPhaseVelocity(epsilon_r, mu_r, sigma,
      omega);

    return lambda;
  } // getWaveLength
// ------------------------------------------------------------------
  public final static double getAlpha(double epsilon_r, double mu_r,
                                      double sigma, double omega) {
    // Returns the attenuation constant
    double alpha;

    double tang = sigma / (omega * epsilon_r * epsilon0);

    // alpha = omega*sqrt(mu*eps/2)*sqrt(sqrt(1 + tan^2) - 1). This is exactly 0 when sigma = 0.
    alpha = omega * Math.sqrt(mu0 * mu_r * epsilon_r * epsilon0 / 2.0) *
      Math.pow((Math.pow((1.0 + Math.pow(tang, 2.0)), 0.5) - 1.0), 0.5);

    return alpha;
  } // getAlpha

// ------------------------------------------------------------------
  public final static double getBeta(double epsilon_r, double mu_r,
                                     double sigma, double omega) {
    // Returns the phase constant
    double beta;

    double tang = sigma / (omega * epsilon_r * epsilon0);

    // beta uses the same form with +1. It falls back to omega*sqrt(mu*eps) when there is no loss.
    beta = omega * Math.sqrt(mu0 * mu_r * epsilon_r * epsilon0 / 2.0) *
      Math.pow((Math.pow((1.0 + Math.pow(tang, 2.0)), 0.5) + 1.0), 0.5);

    return beta;
  } // getBeta

  public final static Complex getWaveImpedance(double epsilon_r, double mu_r,
                                               double sigma, double omega) {
    // Returns the complex wave impedance
    Complex eta_c = Complex.Pow(
      Complex.Divide(
      new Complex(0, omega * mu_r * mu0),
      new Complex(sigma, omega * epsilon_r * epsilon0)),
      0.5);
    return eta_c;
  } // getImpedance;

// ------------------------------------------------------------------
  public final static Complex getOblique_Reflection_Coefficient(double Theta_in,
      double eps1, double eps2,
      double mu1, double mu2,
      double sigma1, double sigma2,
      double omega, boolean isParallel) {
    // Returns the Reflection Coefficient at the boundary between two different media
    // when the incident ray is oblique.
    Complex Eta_I; // Input medium intrinsic impedance
    Complex Eta_II; // Output medium intrinsic impedance

    // Only the second medium's attenuation is used. Medium 1 is treated as lossless in gama_I.
    double alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    Eta_I = getWaveImpedance(eps1, mu1, sigma1, omega);
    Eta_II = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    Complex gama_I = new Complex(0.0, Beta_I);
    Complex gama_II = new Complex(alpha1, Beta_II);
    // kZ = alfa_k + j beta_k
    // Using the fase matching method
    // kZ*kZ=  w^2mu1*epsilon1- Kx*Kx
    // w^2mu1*epsilon1= k0*k0
    // k0^2= Kz^2+Kx^2

    double sintheta = Math.sin(Theta_in);
    // Phase matching: kz^2 = gamma2^2 - sin^2(theta_in)*gamma1^2, so the tangential component is
    // continuous across the boundary. At normal incidence kz = gamma2.
    Complex kZ1 = Complex.Subtract(
      Complex.Multiply(gama_II, gama_II),
      Complex.Multiply(sintheta * sintheta,
      Complex.Multiply(gama_I, gama_I)));
    // kZ
    kZ1 = Complex.Pow(kZ1, 0.5);
    // The real and imaginary parts of kz give the cosine of the complex transmission angle.
    double alfa_kZ1 = Complex.Real(kZ1);
    double beta_kZ1 = Complex.Imaginary(kZ1);

    // Angle of Refraction
    // cos(theta_t) = kz/gamma2. It becomes complex beyond the critical angle or in a lossy medium.
    Complex cos_Theta_Trans = Complex.
      Divide(new Complex(alfa_kZ1, beta_kZ1),
      gama_II);
    Complex Gamma;

    // Parallel (TM) case: Gamma = (eta2*cos_t - eta1*cos_i) / (eta2*cos_t + eta1*cos_i). At normal
    // incidence this matches (eta2 - eta1)/(eta2 + eta1).
    if (isParallel) {
      // Parallel Polarization case. Calculate Reflection Coefficient G_M
      Gamma = Complex.
        Divide(
        Complex.
        Subtract(
        Complex.Multiply(
        Eta_II,
        cos_Theta_Trans),
        Complex.Multiply(
        Eta_I,
        Math.cos(Theta_in))),
        Complex.
        Add(
        Complex.Multiply(
        Eta_II,
        cos_Theta_Trans),
        Complex.Multiply(
        Eta_I,
        Math.cos(Theta_in))));
    }
    else {
      // Perpendicular (TE) case: the cosines trade places relative to the parallel form.
      Gamma = Complex.
        Divide(
        Complex.
        Subtract(
        Complex.Multiply(
        Eta_II,
        Math.cos(Theta_in)),
        Complex.Multiply(
        Eta_I,
        cos_Theta_Trans)),
        Complex.
        Add(
        Complex.Multiply(
        Eta_II,
        Math.cos(Theta_in)),
        Complex.Multiply(
        Eta_I,
        cos_Theta_Trans)));

    } // if

    return Gamma;
  } // getOblique_Reflection_Coefficient

  /**
   * Transmission tau = 2*eta2*cos_i over the same denominators as the reflection case. At normal
   * incidence it equals 1 + Gamma.
   */
  public final static Complex getOblique_Transmission_Coefficient(double Theta_in,
      double eps1, double eps2,
      double mu1, double mu2,
      double sigma1, double sigma2,
      double omega, boolean isParallel) {
    // Returns the Transmission Coefficient at the boundary between two different media
    // when the incident ray is oblique.
    Complex Eta_I; // Input medium intrinsic impedance
    Complex Eta_II; // Output medium intrinsic impedance

    double alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    Eta_I = getWaveImpedance(eps1, mu1, sigma1, omega);
    Eta_II = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    Complex gama_I = new Complex(0.0, Beta_I);
    Complex gama_II = new Complex(alpha1, Beta_II);
    // kZ = alfa_k + j beta_k
    // Using the fase matching method
    // kZ*kZ=  w^2mu1*epsilon1- Kx*Kx
    // w^2mu1*epsilon1= k0*k0
    // k0^2= Kz^2+Kx^2

    double sintheta = Math.sin(Theta_in);
    Complex kZ1 = Complex.Subtract(
      Complex.Multiply(gama_II, gama_II),
      Complex.Multiply(sintheta * sintheta,
      Complex.Multiply(gama_I, gama_I)));
    // kZ
    kZ1 = Complex.Pow(kZ1, 0.5);
    double alfa_kZ1 = Complex.Real(kZ1);
    double beta_kZ1 = Complex.Imaginary(kZ1);

    // Snell´s Law
    Complex cos_Theta_Trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1),
      gama_II);
    Complex Tau;

    if (isParallel) {
      Tau = Complex.
        Divide(
        Complex.Multiply(Eta_II, 2 * Math.cos(Theta_in)),
        Complex.
        Add(
        Complex.Multiply(
        Eta_II,
        cos_Theta_Trans),
        Complex.Multiply(
        Eta_I,
        Math.cos(Theta_in))));
    }
    else {
      Tau = Complex.
        Divide(
        Complex.
        Multiply(
        Eta_II,
        2 * Math.cos(Theta_in)),
        Complex.
        Add(
        Complex.Multiply(Eta_II,
        Math.cos(Theta_in)),
        Complex.Multiply(Eta_I,
        cos_Theta_Trans)));
    } // if

    return Tau;
  } // getOblique_Transmission_Coefficient

  /**
   * H variants swap the numerator terms, so the sign is opposite to
   * getOblique_Reflection_Coefficient. At normal incidence Gamma_H = -Gamma.
   */
  public final static
    Complex getOblique_Reflection_CoefficientH(double Theta_in, double eps1,
                                               double eps2, double mu1,
                                               double mu2, double sigma1,
                                               double sigma2, double omega,
                                               boolean isParallel) {
    // Returns the Reflection Coefficient at the boundary between two different media
    // when the incident ray is oblique.
    Complex Eta_I; // Input medium intrinsic impedance
    Complex Eta_II; // Output medium intrinsic impedance

    double alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    Eta_I = getWaveImpedance(eps1, mu1, sigma1, omega);
    Eta_II = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    Complex gama_I = new Complex(0.0, Beta_I);
    Complex gama_II = new Complex(alpha1, Beta_II);
    // kZ = alfa_k + j beta_k
    // Using the fase matching method
    // kZ*kZ=  w^2mu1*epsilon1- Kx*Kx
    // w^2mu1*epsilon1= k0*k0
    // k0^2= Kz^2+Kx^2  Theta_incident= Theta_normal
    // Remember Vector_k Vector_r and Vector normal in the same plane

    double sintheta = Math.sin(Theta_in);
    Complex kZ1 = Complex.Subtract(
      Complex.Multiply(gama_II, gama_II),
      Complex.Multiply(sintheta * sintheta,
      Complex.Multiply(gama_I, gama_I)));
    // kZ
    kZ1 = Complex.Pow(kZ1, 0.5);
    double alfa_kZ1 = Complex.Real(kZ1);
    double beta_kZ1 = Complex.Imaginary(kZ1);

    // Angle of refraction
    // Snell´s law
    Complex cos_Theta_Trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1),
      gama_II);
    Complex Gamma;

    if (isParallel) {
      // Parallel Polarization case. Calculate Reflection Coefficient GM
      Gamma = Complex.
        Divide(
        Complex.
        Subtract(
        Complex.Multiply(
        Eta_I,
        Math.cos(Theta_in)),
        Complex.Multiply(Eta_II,
        cos_Theta_Trans)),
        Complex.
        Add(
        Complex.Multiply(
        Eta_II,
        cos_Theta_Trans),
        Complex.Multiply(Eta_I,
        Math.cos(Theta_in))));
    }
    else {
      Gamma = Complex.
        Divide(
        Complex.
        Subtract(
        Complex.
        Multiply(
        Eta_I,
        cos_Theta_Trans),
        Complex.Multiply(
        Eta_II,
        Math.cos(Theta_in))),
        Complex.
        Add(
        Complex.
        Multiply(
        Eta_II,
        Math.cos(Theta_in)),
        Complex.Multiply(Eta_I,
        cos_Theta_Trans)));
    } // if

    return Gamma;
  } // getOblique_Reflection_CoefficientH

  /**
   * H transmission uses eta1 in the numerator instead of eta2. At normal incidence this gives
   * 2*eta1/(eta1 + eta2).
   */
  public final static
    Complex getOblique_Transmission_CoefficientH(double Theta_in, double eps1,
                                                 double eps2, double mu1,
                                                 double mu2, double sigma1,
                                                 double sigma2, double omega,
                                                 boolean isParallel) {
    // Returns the Transmission Coefficient at the boundary between two different media
    // when the incident ray is oblique.
    Complex Eta_I; // Input medium intrinsic impedance
    Complex Eta_II; // Output medium intrinsic impedance

    double alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    Eta_I = getWaveImpedance(eps1, mu1, sigma1, omega);
    Eta_II = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    Complex gama_I = new Complex(0.0, Beta_I);
    Complex gama_II = new Complex(alpha1, Beta_II);
    // kZ = alfa_k + j beta_k
    // Using the fase matching method
    // kZ*kZ=  w^2mu1*epsilon1- Kx*Kx
    // w^2mu1*epsilon1= k0*k0
    // k0^2= Kz^2+Kx^2

    double sintheta = Math.sin(Theta_in);
    Complex kZ1 = Complex.Subtract(
      Complex.Multiply(gama_II, gama_II),
      Complex.Multiply(sintheta * sintheta,
      Complex.Multiply(gama_I, gama_I)));
    // kZ
    kZ1 = Complex.Pow(kZ1, 0.5);
    double alfa_kZ1 = Complex.Real(kZ1);
    double beta_kZ1 = Complex.Imaginary(kZ1);

    // Snell´s Law
    Complex cos_Theta_Trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1),
      gama_II);
    Complex Tau;

    if (isParallel) {
      Tau = Complex.
        Divide(
        Complex.Multiply(Eta_I, 2 * Math.cos(Theta_in)),
        Complex.
        Add(
        Complex.Multiply(
        Eta_II,
        cos_Theta_Trans),
        Complex.Multiply(
        Eta_I,
        Math.cos(Theta_in))));
    }
    else {
      Tau = Complex.
        Divide(
        Complex.
        Multiply(
        Eta_I,
        2 * Math.cos(Theta_in)),
        Complex.
        Add(
        Complex.
        Multiply(
        Eta_II,
        Math.cos(Theta_in)),
        Complex.Multiply(
        Eta_I,
        cos_Theta_Trans)));
    } // if

    return Tau;
  } // getOblique_Transmission_CoefficientH

  /**
   * R and theta are filled in place and must be at least theta.length long. Sample i has angle
   * i*PI/18000, so 9001 samples span 0 to PI/2. Longer arrays go past 90 degrees.
   */
  public final static
    void getOblique_Reflection_Coefficient(double eps1, double eps2,
                                           double mu1, double mu2,
                                           double sigma1, double sigma2,
                                           double omega, boolean isParallel,
                                           double[] R, double[] theta) {
    // Returns the reflected power fraction for all possible angles
    // between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    Complex cos_theta_trans;

    double theta_in, theta_out, alpha1;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex gamma_I, gamma_II;
    Complex kZ;
    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alpha1 + j Beta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);

    alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    gamma_I = new Complex(0.0, Beta_I);
    gamma_II = new Complex(alpha1, Beta_II);

    // Critical angle
    // kZ1**2 + kZ2**2 = omega **2 * mu2 * epsil2
    // Because sin(Theta_c) = kZ1/ K0 --- kZ1= 0

    // 0->PI/2 in steps of PI/18000
    for (int i = 0; i < theta.length; i++) {
      // Example: i = 4500 gives PI/4.
      theta_in = (i * Math.PI) / 18000;
      kZ = Complex.Subtract(
        Complex.Multiply(gamma_II, gamma_II),
        Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
        Complex.Multiply(gamma_I, gamma_I)));
      // kZ
      kZ = Complex.Pow(kZ, 0.5);
      alfa_kZ1 = Complex.Real(kZ);
      beta_kZ1 = Complex.Imaginary(kZ);

      // Critical angle
      // Snell´s Law
      theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
        Math.sqrt(beta_kZ1 * beta_kZ1 +
        Beta_I * Beta_I * Math.sin(theta_in) *
        Math.sin(theta_in)));

      // Refraction index
      ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));

      cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
      theta[i] = theta_in;
      theta[i] = theta_in;

      Complex Gamma;
      if (isParallel) {
        // Parallel Polarization
        // Calculate Reflection Coefficient GM
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2, cos_theta_trans),
          Complex.Multiply(eta1, Math.cos(theta_in))),
          Complex.
          Add(
          Complex.Multiply(eta2,
          cos_theta_trans),
          Complex.Multiply(eta1,
          Math.cos(theta_in))));
      }
      else {
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2,
          Math.cos(theta_in)),
          Complex.Multiply(eta1,
          cos_theta_trans)),
          Complex.
          Add(Complex.Multiply(eta2, Math.cos(theta_in)),
          Complex.Multiply(eta1, cos_theta_trans)));
      } // if

      // Power reflectance |Gamma|^2, from 0 to 1 for passive media.
      R[i] = Gamma.Magnitude() * Gamma.Magnitude();
    }
  } // getOblique_Reflection_Coefficient


  /**
   * T is filled in place. A conducting second medium (sigma2 > 0) uses the complex kz path, and a
   * lossless one uses real Snell angles.
   */
  public final static
    void getOblique_Transmission_Coefficient(double eps1, double eps2,
                                             double mu1, double mu2,
                                             double sigma1, double sigma2,
                                             double omega, boolean isParallel,
                                             double[] T, double[] theta) {
    // Returns the transmitted power fraction for all possible angles
    // between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance
    double alpha1;
    Complex cos_theta_trans;

    double theta_in, theta_out;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex Tau, gamma_I, gamma_II;
    Complex kZ;

    if (sigma2 > 0) {
      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      alpha1 = getAlpha(eps2, mu2, sigma2, omega);

      gamma_I = new Complex(0.0, Beta_I);
      gamma_II = new Complex(alpha1, Beta_II);
      // Refraction index
      ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        kZ = Complex.Subtract(
          Complex.Multiply(gamma_II, gamma_II),
          Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
          Complex.Multiply(gamma_I, gamma_I)));
        // kZ
        kZ = Complex.Pow(kZ, 0.5);
        alfa_kZ1 = Complex.Real(kZ);
        beta_kZ1 = Complex.Imaginary(kZ);

        // Critical angle
        // Snell´s Law
        theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
          Math.sqrt(beta_kZ1 * beta_kZ1 + Beta_I * Beta_I *
          Math.sin(theta_in) * Math.sin(theta_in)));

        cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
        theta[i] = theta_in;

        // Lossy medium: the transmitted fraction follows from the reflection coefficient
        Complex Gamma;
        if (isParallel) {
          Gamma = Complex.
            Divide(
            Complex.Subtract(Complex.Multiply(eta2, cos_theta_trans),
            Complex.Multiply(eta1, Math.cos(theta_in))),
            Complex.Add(Complex.Multiply(eta2, cos_theta_trans),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Gamma = Complex.
            Divide(
            Complex.Subtract(Complex.Multiply(eta2, Math.cos(theta_in)),
            Complex.Multiply(eta1, cos_theta_trans)),
            Complex.Add(Complex.Multiply(eta2, Math.cos(theta_in)),
            Complex.Multiply(eta1, cos_theta_trans)));
        }

        // Both branches assign the same 1 - |Gamma|^2.
        if ( (mu1 * eps1) <= (mu2 * eps2)) {
          T[i] = 1 - Gamma.Magnitude() * Gamma.Magnitude();
        }
        else {
          T[i] = 1 - Gamma.Magnitude() * Gamma.Magnitude();
        } // if

      }
    }

    else {

      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      // Refraction index
      ref_Index = Math.sqrt( (mu1 * eps1) / (mu2 * eps2));
// *********************************
// * np=Sin(theta_normal)=  sin(angle_incidente)/Sin(Theta_transmitido)
// *********************************
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        theta[i] = theta_in;

        // asin of an argument greater than 1 returns NaN. This happens when medium 1 is denser and
        // the angle is past critical. That is why the case is checked below.
        double theta_trans = Math.asin(Math.sin(theta_in) * ref_Index);
        if (isParallel) {
          Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_trans)),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_in)),
            Complex.Multiply(eta1,
            Math.cos(theta_trans))));
        } // if

        double T_1 = Tau.Magnitude() * Tau.Magnitude();
        // Power transmittance |tau|^2 * |eta1/eta2| * cos_t/cos_i. At theta_in = PI/2 the cos_i
        // division gives a very large or infinite ratio.
        double T_new = T_1 * (Complex.Magnitude( (Complex.Divide(eta1, eta2)))) *
          (Math.abs(Math.cos(theta_trans) / Math.cos(theta_in)));
        if ( (mu1 * eps1) <= (mu2 * eps2)) {
          T[i] = T_new;
        }
        else {
          // Total reflection beyond the critical angle
          if ( (Math.sin(theta_in) * ref_Index) > 1) {
            T[i] = 0;
          }
          else {
            T[i] = T_new;
          } // if
        } // if

      }
    }

  } // getOblique_Transmission_Coefficient

  /**
   * Complex reflection coefficients per angle, with the same sampling as the power version. R
   * holds Gamma itself, not |Gamma|^2.
   */
  public final static
    void getOblique_Reflection_CoefficientC(double eps1, double eps2,
                                            double mu1, double mu2,
                                            double sigma1, double sigma2,
                                            double omega, boolean isParallel,
                                            Complex[] R, double[] theta) {
    //            Returns the Reflection Coefficient as  a Complex number for all possible angles
    //            between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    Complex cos_theta_trans;

    double theta_in, theta_out, alpha1;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex gamma_I, gamma_II;
    Complex kZ;
    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alpha1 + j Beta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    gamma_I = new Complex(0.0, Beta_I);
    gamma_II = new Complex(alpha1, Beta_II);

    // Critical angle
    // kZ1**2 + kZ2**2 = omega **2 * mu2 * epsil2
    // Because sin(Theta_c) = kZ1/ K0 --- kZ1= 0

    // 0->PI/2 in steps of PI/18000
    // Refraction index
    ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
    for (int i = 0; i < theta.length; i++) {
      theta_in = (i * Math.PI) / 18000;
      kZ = Complex.Subtract(
        Complex.Multiply(gamma_II, gamma_II),
        Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
        Complex.Multiply(gamma_I, gamma_I)));
      // kZ
      kZ = Complex.Pow(kZ, 0.5);
      alfa_kZ1 = Complex.Real(kZ);
      beta_kZ1 = Complex.Imaginary(kZ);

      // Critical angle
      // Snell´s Law

      theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
        Math.sqrt(beta_kZ1 * beta_kZ1 + Beta_I * Beta_I * Math.sin(theta_in) *
        Math.sin(theta_in)));

      cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
      theta[i] = theta_in;
      theta[i] = theta_in;
      Complex Gamma;
      if (isParallel) {
        // Parallel Polarization
        // Calculate Reflection Coefficient GM
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2, cos_theta_trans),
          Complex.Multiply(eta1, Math.cos(theta_in))),
          Complex.
          Add(
          Complex.Multiply(eta2,
          cos_theta_trans),
          Complex.Multiply(eta1,
          Math.cos(theta_in))));
      }
      else {
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2,
          Math.cos(theta_in)),
          Complex.Multiply(eta1,
          cos_theta_trans)),
          Complex.
          Add(Complex.Multiply(eta2, Math.cos(theta_in)),
          Complex.Multiply(eta1, cos_theta_trans)));
      } // if

      R[i] = Gamma;
    }
  } // getOblique Reflection Coefficient as a Complex number


  /**
   * The complex kz branch stores tau for a lossy medium 2 or a denser medium 1, and the lossless
   * branch stores tau too.
   */
  public final static
    void getOblique_Transmission_CoefficientC(double eps1, double eps2,
                                              double mu1, double mu2,
                                              double sigma1, double sigma2,
                                              double omega, boolean isParallel,
                                              Complex[] T, double[] theta) {
    //            Returns the Transmission Coefficient for all possible angles
    //            between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    Complex cos_theta_trans;

    double theta_in, theta_out, alpha1;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex Tau, gamma_I, gamma_II;
    Complex kZ;

    // The real Snell angle of the lossless branch is NaN past a critical angle, so a denser
    // medium 1 takes the complex kz path as well.
    if (sigma2 > 0 || (mu1 * eps1) > (mu2 * eps2)) {
      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      alpha1 = getAlpha(eps2, mu2, sigma2, omega);

      gamma_I = new Complex(0.0, Beta_I);
      gamma_II = new Complex(alpha1, Beta_II);
      // Refraction index
      ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        kZ = Complex.Subtract(
          Complex.Multiply(gamma_II, gamma_II),
          Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
          Complex.Multiply(gamma_I, gamma_I)));
        // kZ
        kZ = Complex.Pow(kZ, 0.5);
        alfa_kZ1 = Complex.Real(kZ);
        beta_kZ1 = Complex.Imaginary(kZ);

        // Critical angle
        // Snell´s Law
        theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
          Math.sqrt(beta_kZ1 * beta_kZ1 + Beta_I * Beta_I *
          Math.sin(theta_in) * Math.sin(theta_in)));

        cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
        theta[i] = theta_in;

        if (isParallel) {
          Tau = Complex.
            Divide(Complex.
                   Multiply(new Complex(2, 0),
                            Complex.Multiply(eta2, Math.cos(theta_in))),
                   Complex.Add(Complex.Multiply(eta2, cos_theta_trans),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Tau = Complex.
            Divide(Complex.
                   Multiply(Complex.Multiply(eta2, Math.cos(theta_in)),
                            new Complex(2, 0)),
                   Complex.Add(
            Complex.Multiply(eta2, Math.cos(theta_in)),
            Complex.Multiply(eta1, cos_theta_trans)));
        }

        T[i] = Tau;
      }
    }

    else {

      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      // Refraction index
      ref_Index = Math.sqrt( (mu1 * eps1) / (mu2 * eps2));
// *********************************
// * np=Sin(theta_normal)=  sin(angle_incidente)/Sin(Theta_transmitido)
// *********************************
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        theta[i] = theta_in;

        double theta_trans = Math.asin(Math.sin(theta_in) * ref_Index);
        if (isParallel) {
          Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_trans)),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_in)),
            Complex.Multiply(eta1,
            Math.cos(theta_trans))));
        } // if

        T[i] = Tau;

      }
    }

  } // getOblique_Transmission Coefficient as a Complex Vector


  /**
   * H-field sign convention. Each entry is the negative of the one from
   * getOblique_Reflection_CoefficientC.
   */
  public final static
    void getOblique_Reflection_CoefficientCH(double eps1, double eps2,
                                             double mu1, double mu2,
                                             double sigma1, double sigma2,
                                             double omega, boolean isParallel,
                                             Complex[] R, double[] theta) {
    //            Returns the Reflection Coefficient as a complex number for all possible angles
    //            between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    Complex cos_theta_trans;

    double theta_in, theta_out, alpha1;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex gamma_I, gamma_II;
    Complex kZ;
    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    gamma_I = new Complex(0.0, Beta_I);
    gamma_II = new Complex(alpha1, Beta_II);

    // Critical angle
    // kZ1**2 + kZ2**2 = omega **2 * mu2 * epsil2
    // Because sin(Theta_c) = kZ1/ K0 --- kZ1= 0

    // 0->PI/2 in steps of PI/18000
    // Refraction index
    ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
    for (int i = 0; i < theta.length; i++) {
      theta_in = (i * Math.PI) / 18000;
      kZ = Complex.Subtract(
        Complex.Multiply(gamma_II, gamma_II),
        Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
        Complex.Multiply(gamma_I, gamma_I)));
      // kZ
      kZ = Complex.Pow(kZ, 0.5);
      alfa_kZ1 = Complex.Real(kZ);
      beta_kZ1 = Complex.Imaginary(kZ);

      // Critical angle
      // Snell´s Law
      theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
        Math.
        sqrt(beta_kZ1 * beta_kZ1 +
        Beta_I * Beta_I * Math.sin(theta_in) * Math.sin(theta_in)));

      cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
      theta[i] = theta_in;
      theta[i] = theta_in;

      Complex Gamma;
      if (isParallel) {
        // Parallel Polarization
        // Calculate Reflection Coefficient GM
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta1, Math.cos(theta_in)),
          Complex.Multiply(eta2, cos_theta_trans)),
          Complex.
          Add(
          Complex.Multiply(eta2,
          cos_theta_trans),
          Complex.Multiply(eta1,
          Math.cos(theta_in))));
      }
      else {
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta1,
          cos_theta_trans),
          Complex.Multiply(eta2,
          Math.cos(theta_in))),
          Complex.
          Add(
          Complex.
          Multiply(eta2,
          Math.cos(theta_in)),
          Complex.Multiply(eta1,
          cos_theta_trans)));
      } // if

      R[i] = Gamma;
    }

  } // getOblique_Reflection_CoefficientCH

  /**
   * Both branches use an eta1 numerator (H convention), as getOblique_Transmission_CoefficientH
   * does.
   */
  public final static
    void getOblique_Transmission_CoefficientCH(double eps1, double eps2,
                                               double mu1, double mu2,
                                               double sigma1, double sigma2,
                                               double omega, boolean isParallel,
                                               Complex[] T, double[] theta) {
    //            Returns the Transmission Coefficient as a complex number
    //            for all possible angles between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    Complex cos_theta_trans;

    double theta_in, theta_out, alpha1;

    double alfa_kZ1;
    double beta_kZ1;

    // Refraction index
    double ref_Index;

    Complex Tau, gamma_I, gamma_II;
    Complex kZ;

    // The real Snell angle of the lossless branch is NaN past a critical angle, so a denser
    // medium 1 takes the complex kz path as well.
    if (sigma2 > 0 || (mu1 * eps1) > (mu2 * eps2)) {
      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      alpha1 = getAlpha(eps2, mu2, sigma2, omega);

      gamma_I = new Complex(0.0, Beta_I);
      gamma_II = new Complex(alpha1, Beta_II);
      // Refraction index
      ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        kZ = Complex.Subtract(
          Complex.Multiply(gamma_II, gamma_II),
          Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
          Complex.Multiply(gamma_I, gamma_I)));
        // kZ
        kZ = Complex.Pow(kZ, 0.5);
        alfa_kZ1 = Complex.Real(kZ);
        beta_kZ1 = Complex.Imaginary(kZ);

        // Critical angle
        // Snell´s Law
        theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
          Math.sqrt(beta_kZ1 * beta_kZ1 + Beta_I * Beta_I *
          Math.sin(theta_in) * Math.sin(theta_in)));

        cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);
        theta[i] = theta_in;

        if (isParallel) {
          Tau = Complex.
            Divide(Complex.
                   Multiply(new Complex(2, 0),
                            Complex.Multiply(eta1, Math.cos(theta_in))),
                   Complex.Add(Complex.Multiply(eta2, cos_theta_trans),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Tau = Complex.
            Divide(Complex.
                   Multiply(Complex.Multiply(eta1, Math.cos(theta_in)),
                            new Complex(2, 0)),
                   Complex.Add(
            Complex.Multiply(eta2, Math.cos(theta_in)),
            Complex.Multiply(eta1, cos_theta_trans)));
        }

        T[i] = Tau;
      }
    }

    else {

      eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
      eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

      // GAMA = alfa + jBeta
      double Beta_I = getBeta(eps1, mu1, sigma1, omega);
      double Beta_II = getBeta(eps2, mu2, sigma2, omega);

      // Refraction index
      ref_Index = Math.sqrt( (mu1 * eps1) / (mu2 * eps2));
// *********************************
// * np=Sin(theta_normal)=  sin(angle_incidente)/Sin(Theta_transmitido)
// *********************************
      for (int i = 0; i < theta.length; i++) {
        theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
        theta[i] = theta_in;

        double theta_trans = Math.asin(Math.sin(theta_in) * ref_Index);
        if (isParallel) {
          Tau = Complex.Divide(Complex.Multiply(eta1, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_trans)),
            Complex.Multiply(eta1, Math.cos(theta_in))));
        }
        else {
          Tau = Complex.Divide(Complex.Multiply(eta1, 2 * Math.cos(theta_in)),
            Complex.Add(Complex.Multiply(eta2,
            Math.cos(theta_in)),
            Complex.Multiply(eta1,
            Math.cos(theta_trans))));
        } // if

        T[i] = Tau;

      }
    }

  } // getOblique_Transmission_CoefficientCH


  /**
   * Uses only real Snell angles, with no complex kz, even for lossy media.
   */
  public final static
    void getOblique_Reflection_CoefficientCC(double eps1, double eps2,
                                             double mu1, double mu2,
                                             double sigma1, double sigma2,
                                             double omega, boolean isParallel,
                                             Complex[] R, double[] theta) {
    //            Returns the Reflection Coefficient as a complex number for all possible angles
    //            between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    double theta_in;

    // Refraction index
    double ref_Index;

    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // Refraction index
    ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
    // *********************************
    // * np=Sin(theta_normal)=  sin(angle_incidente)/Sin(Theta_transmitido)
    // *********************************
    for (int i = 0; i < theta.length; i++) {
      theta_in = (i * Math.PI) / 18000; // 0->90 Degrees

      // Snell´s Law
      double theta_trans = Math.asin(Math.sin(theta_in) * ref_Index);

      theta[i] = theta_in;

      Complex Gamma;
      if (isParallel) {
        // Parallel Polarization
        // Calculate Reflection Coefficient GM
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2,
          Math.cos(theta_trans)),
          Complex.Multiply(eta1, Math.cos(theta_in))),
          Complex.
          Add(
          Complex.Multiply(eta2,
          (Math.cos(theta_trans))),
          Complex.Multiply(eta1,
          Math.cos(theta_in))));
      }
      else {
        Gamma = Complex.
          Divide(
          Complex.
          Subtract(
          Complex.Multiply(eta2,
          Math.cos(theta_in)),
          Complex.Multiply(eta1,
          Math.cos(theta_trans))),
          Complex.
          Add(Complex.Multiply(eta2, Math.cos(theta_in)),
          Complex.Multiply(eta1, Math.cos(theta_trans))));
      } // if

      // When medium 2 is denser or equal, there is no critical angle and Gamma from the real
      // angles is kept.
      if ( (mu1 * eps1) <= (mu2 * eps2)) {
        R[i] = Gamma;
      }
      else {
        // Beyond the critical angle the transmitted cosine is imaginary
        if ( (Math.sin(theta_in) * ref_Index) > 1) {
          // Past critical, cos(theta_t) is replaced by -j*sqrt(n^2*sin^2 - 1), so |Gamma| = 1 and
          // only the phase changes.
          Complex beta21 = new Complex(0, - (Math.sqrt(Math.sin(theta_in) *
            Math.sin(theta_in) * ref_Index * ref_Index - 1)));
          if (isParallel) {
            Gamma = Complex.
              Divide(
              Complex.
              Subtract(
              Complex.Multiply(eta2,
              beta21),
              Complex.Multiply(eta1, Math.cos(theta_in))),
              Complex.
              Add(
              Complex.Multiply(eta2,
              beta21),
              Complex.Multiply(eta1,
              Math.cos(theta_in))));
          }
          else {
            Gamma = Complex.
              Divide(
              Complex.
              Subtract(
              Complex.Multiply(eta2,
              Math.cos(theta_in)),
              Complex.Multiply(eta1,
              beta21)),
              Complex.
              Add(Complex.Multiply(eta2, Math.cos(theta_in)),
              Complex.Multiply(eta1, beta21)));
          } // if

          R[i] = Gamma;
        }
        else {
          R[i] = Gamma;
        } // if

      } // if

    }
  } // getOblique Reflection Coefficient as a Complex number

  /**
   * Complex transmission with real Snell angles. Past the critical angle the cosine is replaced by
   * the imaginary form.
   */
  public final static
    void getOblique_Transmission_CoefficientCC(double eps1, double eps2,
                                               double mu1, double mu2,
                                               double sigma1, double sigma2,
                                               double omega, boolean isParallel,
                                               Complex[] T, double[] theta) {
    //            Returns the Transmission Coefficient for all possible angles
    //            between 0 and Pi/2
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance

    double theta_in;

    // Refraction index
    double ref_Index;

    Complex Tau;

    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // Refraction index
    ref_Index = Math.sqrt(mu1 * eps1 / (mu2 * eps2));
    // *********************************
    // * np=Sin(theta_normal)=  sin(angle_incidente)/Sin(Theta_transmitido)
    // *********************************
    for (int i = 0; i < theta.length; i++) {
      theta_in = (i * Math.PI) / 18000; // 0->90 Degrees
      theta[i] = theta_in;
      double theta_trans = Math.asin(Math.sin(theta_in) * ref_Index);

      if (isParallel) {
        Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
                             Complex.Add(Complex.Multiply(eta2,
          Math.cos(theta_trans)),
          Complex.Multiply(eta1, Math.cos(theta_in))));

      }
      else {
        Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
                             Complex.Add(Complex.Multiply(eta2,
          Math.cos(theta_in)),
          Complex.Multiply(eta1,
          Math.cos(theta_trans))));
      } // if

      if ( (mu1 * eps1) <= (mu2 * eps2)) {
        T[i] = Tau;
      }
      else {

        // Beyond the critical angle the transmitted cosine is imaginary
        if ( (Math.sin(theta_in) * ref_Index) > 1) {
          // This is the same imaginary cosine substitution used by the reflection version.
          Complex beta21 = new Complex(0, - (Math.sqrt(Math.sin(theta_in) *
            Math.sin(theta_in) * ref_Index * ref_Index - 1)));
          if (isParallel) {
            Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
                                 Complex.Add(Complex.Multiply(eta2, beta21),
              Complex.Multiply(eta1, Math.cos(theta_in))));
          }
          else {
            Tau = Complex.Divide(Complex.Multiply(eta2, 2 * Math.cos(theta_in)),
                                 Complex.Add(Complex.Multiply(eta2, Math.cos(theta_in)),
              Complex.Multiply(eta1, beta21)));
          } // if

          T[i] = Tau;
        }
        else {
          T[i] = Tau;
        } // if

      } // if

    }
  } // getOblique_Transmission_CoefficientCC

  /**
   * Scans 18001 samples, i*PI/18000 for i from 0 to 18000, which covers 0 to PI rather than
   * stopping at PI/2.
   */
  public final static
    double get_Trans_max(double eps1, double eps2, double mu1, double mu2,
                         double sigma1, double sigma2, double omega,
                         boolean isParallel) {
// Returns the sample index i (angle i*PI/18000 rad) at which the
// transmitted power fraction is maximum
    Complex eta1; // Input medium intrinsic impedance
    Complex eta2; // Output medium intrinsic impedance
    double Theta_Tmax= 0;
    // Starting at 0 with a strict > keeps the first index of a tie. It returns 0 if no sample has
    // a positive T.
    double MaxT= 0;
    Complex Gamma;   // Reflection Coefficient
    Complex cos_theta_trans;        // Cosine transmission angle as a Complex Number
    Complex gamma_I, gamma_II, kZ;
    double T, theta_in, theta_out, alfa_kZ1, beta_kZ1;

    eta1 = getWaveImpedance(eps1, mu1, sigma1, omega);
    eta2 = getWaveImpedance(eps2, mu2, sigma2, omega);

    // GAMA = alfa + jBeta
    double Beta_I = getBeta(eps1, mu1, sigma1, omega);
    double Beta_II = getBeta(eps2, mu2, sigma2, omega);
    double alpha1 = getAlpha(eps2, mu2, sigma2, omega);

    gamma_I = new Complex(0.0, Beta_I);
    gamma_II = new Complex(alpha1, Beta_II);

    for (int ii = 0; ii < 18001; ii++) {
      // 0->Pi /2.0 radians
      theta_in = (ii * Math.PI) / 18000.0;

      kZ = Complex.Subtract(
        Complex.Multiply(gamma_II, gamma_II),
        Complex.Multiply(Math.sin(theta_in) * Math.sin(theta_in),
        Complex.Multiply(gamma_I, gamma_I)));
      // kZ
      kZ = Complex.Pow(kZ, 0.5);
      alfa_kZ1 = Complex.Real(kZ);
      beta_kZ1 = Complex.Imaginary(kZ);

      // Snell´s Law
      theta_out = Math.asin(Beta_I * Math.sin(theta_in) /
        Math.sqrt(beta_kZ1 * beta_kZ1 + Beta_I * Beta_I *
        Math.sin(theta_in) * Math.sin(theta_in)));

      cos_theta_trans = Complex.Divide(new Complex(alfa_kZ1, beta_kZ1), gamma_II);

      if (isParallel) {
        Gamma = Complex.
          Divide(
          Complex.Subtract(Complex.Multiply(eta2, cos_theta_trans),
          Complex.Multiply(eta1, Math.cos(theta_in))),
          Complex.Add(Complex.Multiply(eta2, cos_theta_trans),
          Complex.Multiply(eta1, Math.cos(theta_in))));
      }
      else {
        Gamma = Complex.
          Divide(
          Complex.Subtract(Complex.Multiply(eta2, Math.cos(theta_in)),
          Complex.Multiply(eta1, cos_theta_trans)),
          Complex.Add(Complex.Multiply(eta2, Math.cos(theta_in)),
          Complex.Multiply(eta1, cos_theta_trans)));
      } // if

      if ( (mu1 * eps1) <= (mu2 * eps2)) {
        // Both branches compute 1 - |Gamma|^2 with the complex-kz Gamma.
        T = 1 - Gamma.Magnitude() * Gamma.Magnitude();
      }
      else {
        T = 1 - Gamma.Magnitude() * Gamma.Magnitude();
      } // if

      if (T > MaxT) {
        MaxT = T;
        // Stores the index, not the angle. The caller multiplies by PI/18000.
        Theta_Tmax = ii;
      }
    } // For

    return Theta_Tmax;
  } // get_Trans_Max

} // EMF
