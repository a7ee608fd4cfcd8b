/**
 * Numeric helpers shared by the graphs, the 2D view and the output canvases.
 */
public class MaestroA {

  /**
   * v rounded to n decimal places, e.g. rounder(4.23456,3) = 4.235.
   */
  public static double rounder(double v, int n) {
    double scale = Math.pow(10.0, n);
    // Math.round sends halves toward positive infinity, e.g. rounder(-2.5,0) = -2.0.
    return Math.round(v * scale) / scale;
  }

  /**
   * Linear map of [min, max] onto [outAtMin, outAtMax].
   */
  public static double mapper(double v, int outAtMax, int outAtMin, double max, double min) {
    // When max equals min this divides by zero and gives infinity or NaN, not an exception.
    return outAtMin + (v - min) * (outAtMax - outAtMin) / (max - min);
  }

  /**
   * Clamps every element of a into [min, max], in place.
   */
  public static void confiner(double[] a, double max, double min) {
    for (int i = 0; i < a.length; i++) {
      // max is applied first, so if min > max every element ends at min.
      if (a[i] > max) {
        a[i] = max;
      }
      if (a[i] < min) {
        a[i] = min;
      }
    }
  }

  public static double getMax(double[] a) {
    // a needs at least one element; an empty array throws.
    double m = a[0];
    for (int i = 1; i < a.length; i++) {
      if (a[i] > m) {
        m = a[i];
      }
    }
    return m;
  }

  public static double getMin(double[] a) {
    double m = a[0];
    for (int i = 1; i < a.length; i++) {
      if (a[i] < m) {
        m = a[i];
      }
    }
    return m;
  }
}
