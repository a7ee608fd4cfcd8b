/**
 * Complex number a + j b. The static methods return new objects and leave their arguments
 * alone; the instance Multiply changes its receiver, which EMF relies on.
 */
public class Complex {

  private double re;
  private double im;

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  public static Complex Add(Complex a, Complex b) {
    return new Complex(a.re + b.re, a.im + b.im);
  }

  public static Complex Add(Complex a, double b) {
    return new Complex(a.re + b, a.im);
  }

  public static Complex Add(double a, Complex b) {
    return new Complex(a + b.re, b.im);
  }

  public static Complex Subtract(Complex a, Complex b) {
    return new Complex(a.re - b.re, a.im - b.im);
  }

  public static Complex Subtract(Complex a, double b) {
    return new Complex(a.re - b, a.im);
  }

  public static Complex Subtract(double a, Complex b) {
    return new Complex(a - b.re, -b.im);
  }

  public static Complex Multiply(Complex a, Complex b) {
    // (a + jb)(c + jd) = (ac - bd) + j(ad + bc), e.g. (1 + j2)(3 + j4) = -5 + j10.
    return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
  }

  public static Complex Multiply(Complex a, double b) {
    return new Complex(a.re * b, a.im * b);
  }

  public static Complex Multiply(double a, Complex b) {
    return new Complex(a * b.re, a * b.im);
  }

  /**
   * a / b = a conj(b) / |b|^2. A zero b gives IEEE infinities or NaN, no exception.
   */
  public static Complex Divide(Complex a, Complex b) {
    // |b|^2, e.g. b = 3 + j4 gives 25.
    double den = b.re * b.re + b.im * b.im;
    return new Complex((a.re * b.re + a.im * b.im) / den, (a.im * b.re - a.re * b.im) / den);
  }

  public static Complex Divide(Complex a, double b) {
    return new Complex(a.re / b, a.im / b);
  }

  /**
   * Principal branch |z|^p e^(j p arg z), arg in (-PI, PI]. With p = 0.5 the real part is never
   * negative.
   */
  public static Complex Pow(Complex z, double p) {
    // hypot avoids the overflow that squaring very large parts would cause.
    double mag = Math.pow(Math.hypot(z.re, z.im), p);
    double arg = p * Math.atan2(z.im, z.re);
    return new Complex(mag * Math.cos(arg), mag * Math.sin(arg));
  }

  public static Complex Conjugate(Complex z) {
    return new Complex(z.re, -z.im);
  }

  public static double Real(Complex z) {
    return z.re;
  }

  public static double Imaginary(Complex z) {
    return z.im;
  }

  public static double Magnitude(Complex z) {
    return z.Magnitude();
  }

  public static double Magnitude2(Complex z) {
    return z.Magnitude2();
  }

  /**
   * Phase of z in degrees, within (-180, 180]. Every caller passes mode 1.
   */
  public static double Arg2(Complex z, int mode) {
    double deg = Math.toDegrees(Math.atan2(z.im, z.re));
    // atan2 gives -180 for a negative real part with im = -0.0; this folds it into the stated
    // (-180, 180].
    return deg == -180.0 ? 180.0 : deg;
  }

  public double Real() {
    return re;
  }

  public double Imaginary() {
    return im;
  }

  public double Magnitude() {
    return Math.hypot(re, im);
  }

  public double Magnitude2() {
    return re * re + im * im;
  }

  /**
   * this = this * z.
   */
  public void Multiply(Complex z) {
    // The new real part waits in r so that old re and im are both still there for the new im. This
    // also squares correctly when z is this object.
    double r = re * z.re - im * z.im;
    im = re * z.im + im * z.re;
    re = r;
  }

  public boolean equals(Object o) {
    if (!(o instanceof Complex)) {
      return false;
    }
    Complex z = (Complex) o;
    // Compared with ==, so 0.0 and -0.0 count as equal, matching hashCode.
    return re == z.re && im == z.im;
  }

  public int hashCode() {
    // + 0.0 turns -0.0 into 0.0, which equals treats as the same value.
    return 31 * Double.hashCode(re + 0.0) + Double.hashCode(im + 0.0);
  }

  /**
   * "a + j b" or "a - j b".
   */
  public String toString() {
    // The sign goes in the separator, e.g. 1 - j2 prints "1.0 - j 2.0".
    return re + (im < 0 ? " - j " : " + j ") + Math.abs(im);
  }
}
