/*
 * Renders three text rows of x-directed flux-density phasors (incident, reflected and transmitted)
 * for an oblique-incidence setup held in a shared Oblique_State. paint draws into an offscreen
 * image through drawGraph and copies that image to the screen, and update goes straight to paint.
 * drawGraph shows the electric rows (ε E_x, in C/m²) when state.isPolarizationParallel is set and
 * the magnetic rows (μ H_x, in T) otherwise. state.IsVectorIn flips the sign of each of the three
 * rows. Every value is read from the state at draw time, so the canvas only needs a repaint after
 * the state changes.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The class <code>ObliqueOutputCanvasF</code> draws the x components of the
 * flux density phasors in both media.
 */
class ObliqueOutputCanvasF extends Canvas {

  private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
  private static final Font normalfont2 = new Font("SansSerif", Font.PLAIN, 12);
  private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);
  private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
  private static final Font symbfont = new Font("Serif", Font.PLAIN, 13);

  /**
   * drawGraph reads from this shared object on every paint: coefficients, angle, permittivities,
   * permeabilities and the wave impedance.
   */
  Oblique_State state;

  /**
   * Offscreen buffer and its graphics, created on the first paint at the canvas's size at that
   * moment and reused afterwards, so a later size change does not resize it.
   */
  private Image im;
  private Graphics buf;

  /**
   * Public and static, so one setting serves every instance; prec2 is the digit count passed to
   * MaestroA.rounder for each displayed number.
   */
  public static int prec1 = 6;
  public static int prec2 = 6;
  
  /** Create an instance of <code>ObliqueOutputCanvasF</code> for 
  * the object's <code>state</code>. */
  public ObliqueOutputCanvasF(Oblique_State s){
    this.state = s;
  }

  public void paint(Graphics gr) {
    // The buffer is made lazily inside paint because createImage only yields an image once the
    // component is displayable.
    if (im == null) {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawGraph(buf);
    }
    else {
      drawGraph(buf);
    }
    // Copying the finished image in one call keeps a half-drawn frame from showing on screen.
    gr.drawImage(im, 0, 0, null);
  }

  /**
   * Overridden so AWT does not clear the canvas before paint; drawGraph clears the buffer itself,
   * and skipping the extra clear avoids flicker.
   */
  public void update(Graphics gr) {
    paint(gr);
  }
  
/** Draw the phasors in the buffer <code>gr</code> */
  public void drawGraph(Graphics gr) {
    Complex fieldX;
    double f = 6;
    int space = 4;
    int xoff = 10;
    // The buffer is reused between paints, so it is cleared first or the old rows would stay under
    // the new ones.
    gr.clearRect(0,0,getSize().width, getSize().height);
    gr.setFont(titlefont);
    f = 12;
    gr.setColor(Color.blue.darker());
    gr.setFont(normalfont2);
    gr.getFontMetrics();
    // Rows step 18 pixels down from a baseline of 15, giving baselines 15, 33 and 51 for the three
    // rows, while xx stays at 10.
    int yinc = 14+space;
    double yy = 15;
    double xx = xoff;
    
    if(state.isPolarizationParallel){
        gr.setFont(normalfont);
	 gr.getFontMetrics();
         // Each coefficient is rounded to 6 places part by part and rebuilt as a Complex; ref, the
         // rounded Reflection_Coef, feeds the reflected and transmitted rows below.
         double a = Complex.Real(state.Reflection_CoefH);
         double b = Complex.Imaginary(state.Reflection_CoefH);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex refH = new Complex(a,b);
         a = Complex.Real(state.Transmission_CoefH);
         b = Complex.Imaginary(state.Transmission_CoefH);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex traH = new Complex(a,b);
         a = Complex.Real(state.Reflection_Coef);
         b = Complex.Imaginary(state.Reflection_Coef);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex ref = new Complex(a,b);
         a = Complex.Real(state.Transmission_Coef);
         b = Complex.Imaginary(state.Transmission_Coef);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex tra = new Complex(a,b);
        
	 // IsVectorIn picks the sign convention: in this branch the incident row is positive, the
	 // reflected row negated and the transmitted row positive, and the else branch flips all
	 // three.
	 if(state.IsVectorIn){
          gr.setColor(Color.magenta.darker());
          // Incident row: ε_r1·Re(η1)·sinθ1 as a coefficient of ε0H0 in the x direction. Example:
          // ε_r1 = 2, Re(η1) = 1 and sinθ1 = 0.5 give 1.0.
          MaestroG.subsubsubsubsub("", "\u03B5", "1", "E", 
              "x", " = " +
              MaestroA.rounder(state.epsilon_r1*Complex.Real(state.wave_impedance1)*Math.sin(state.theta1),prec2)
              +" \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy);  
          yy+=yinc;
          // Reflected term sinθ1·Γ·η1, with Γ the rounded reflection coefficient; with the numbers
          // above and Γ = 0.2 it is 0.1.
          fieldX = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ref), state.wave_impedance1);
          String num1; 
          // The string is built by hand. The real part shown is −ε_r1·Re, and for positive ε_r1
          // the word before j is the opposite of the sign of Im, so the imaginary part shown is
          // −ε_r1·Im written as an absolute value. The example gives "-0.2 - j 0.0".
          if(fieldX.Imaginary()>=0) 
            num1 = String.valueOf(MaestroA.rounder(-state.epsilon_r1*fieldX.Real(), prec2)) + " - j " + 
                String.valueOf(MaestroA.rounder(Math.abs(state.epsilon_r1*fieldX.Imaginary()), prec2));
          else num1 = String.valueOf(MaestroA.rounder(-state.epsilon_r1*fieldX.Real(), prec2)) + " + j " + 
              String.valueOf(MaestroA.rounder(Math.abs(state.epsilon_r1*fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03B5", "1", "E", 
                  "xR", " = ( " + num1 +" ) \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          // Transmitted row: ε_r1 times (the incident value rounded to 6 places minus the
          // reflected term). The example gives 2·(0.5 − 0.1) = 0.8.
          fieldX = Complex.Multiply(Complex.Subtract(MaestroA.rounder(Complex.Real(state.wave_impedance1)*
              Math.sin(state.theta1),6), Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ref), state.wave_impedance1)),
              state.epsilon_r1);
          // No negation is applied in this string, so the sign word follows the sign of Im
          // directly.
          if(fieldX.Imaginary()>=0) 
           num1 = String.valueOf(MaestroA.rounder(fieldX.Real(), prec2)) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(fieldX.Imaginary()), prec2));
          else num1 = String.valueOf(MaestroA.rounder(fieldX.Real(), prec2)) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03B5", "2C", "E", 
                  "xT", " = ( " +
                  num1 +" ) \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy);
        } 
        else{
          gr.setColor(Color.magenta.darker());
          MaestroG.subsubsubsubsub("", "\u03B5", "1", "E", 
              "x", " = " +
              MaestroA.rounder(-state.epsilon_r1*Complex.Real(state.wave_impedance1)*Math.sin(state.theta1),prec2)
              +" \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          fieldX = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ref), state.wave_impedance1);
          String num1; 
         // Same formatting as the other branch but without negation, so the sign word matches Im;
         // for example, ε_r1 = 1 and fieldX = 0.3 − 0.4j give "0.3 - j 0.4".
         if(fieldX.Imaginary()>=0) 
          num1 = String.valueOf(MaestroA.rounder(state.epsilon_r1*fieldX.Real(), prec2)) + " + j " + 
              String.valueOf(MaestroA.rounder(Math.abs(state.epsilon_r1*fieldX.Imaginary()), prec2));
         else num1 = String.valueOf(MaestroA.rounder(state.epsilon_r1*fieldX.Real(), prec2)) + " - j " + 
             String.valueOf(MaestroA.rounder(Math.abs(state.epsilon_r1*fieldX.Imaginary()), prec2));
             MaestroG.subsubsubsubsub("", "\u03B5", "1", "E", 
                 "xR", " = ( " +
                 num1 +" ) \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy); 
          yy+=yinc;
          // This row is the into-page row negated: epsilon_r1 times incident minus reflected term.
          fieldX = Complex.Multiply(-1, Complex.Multiply(Complex.Subtract(MaestroA.rounder(Complex.Real(state.wave_impedance1)*
              Math.sin(state.theta1), 6),
              Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ref), state.wave_impedance1)), 
              state.epsilon_r1));
          if(fieldX.Imaginary()>=0) 
           num1 = String.valueOf(MaestroA.rounder(fieldX.Real(),prec2)) + " + j " + String.valueOf(MaestroA.rounder(Math.abs(fieldX.Imaginary()), prec2));
          else num1 = String.valueOf(MaestroA.rounder(fieldX.Real(), prec2)) + " - j " + String.valueOf(MaestroA.rounder(Math.abs(fieldX.Imaginary()), prec2)); 
              MaestroG.subsubsubsubsub("", "\u03B5", "2C", "E", 
                  "xT", " = ( " +
                  num1 +" ) \u03B5", "0", "H", "0", " \u00e2", "x", " [ C/m\u00b2 ]", gr, (int) f, (int) xx, (int) yy);
        }
    }                                            
    else{
        gr.setFont(normalfont);
	 gr.getFontMetrics();
	 // Uses the same 6-place rounding as the parallel branch; refH, the rounded Reflection_CoefH,
	 // is the coefficient the magnetic rows use.
	 double a = Complex.Real(state.Reflection_Coef);
         double b = Complex.Imaginary(state.Reflection_Coef);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex ref = new Complex(a,b);
         a = Complex.Real(state.Transmission_Coef);
         b = Complex.Imaginary(state.Transmission_Coef);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex tra = new Complex(a,b);
         a = Complex.Real(state.Reflection_CoefH);
         b = Complex.Imaginary(state.Reflection_CoefH);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex refH = new Complex(a,b);
         a = Complex.Real(state.Transmission_CoefH);
         b = Complex.Imaginary(state.Transmission_CoefH);
         a = MaestroA.rounder(a, 6);
         b = MaestroA.rounder(b, 6);
         Complex traH = new Complex(a,b);
         // The magnetic rows use the same convention: here the incident row is negative, the
         // reflected row positive and the transmitted row negative, and the else branch flips all
         // three.
         if(state.IsVectorIn){
          gr.setColor(Color.blue);
          // Incident row: −μ_r1·sinθ1/Re(η1) as a coefficient of μ0E0. Example: μ_r1 = 1, sinθ1 =
          // 0.5 and Re(η1) = 2 give −0.25.
          MaestroG.subsubsubsubsub("", "\u03BC", "1", "H", 
              "x", " = " +
              MaestroA.rounder(-state.mu_r1/Complex.Real(state.wave_impedance1)*Math.sin(state.theta1),prec2)
              +" \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          // Reflected term sinθ1·Γ_H/η1, using complex division by the full impedance; with Γ_H =
          // 0.4 and the numbers above it is 0.1, and the string shows μ_r1 times it.
          fieldX = Complex.Divide(Complex.Multiply(Math.sin(state.theta1), refH), state.wave_impedance1);
          String num1; 
         if(fieldX.Imaginary()>=0) 
          num1 = String.valueOf(MaestroA.rounder(state.mu_r1*fieldX.Real(), prec2)) + " + j " +
              String.valueOf(MaestroA.rounder(state.mu_r1*Math.abs(fieldX.Imaginary()), prec2));
         else num1 = String.valueOf(MaestroA.rounder(state.mu_r1*fieldX.Real(), prec2)) + " - j " + 
             String.valueOf(MaestroA.rounder(state.mu_r1*Math.abs(fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03BC", "1", "H", 
                  "xR", " = ( " +
                  num1 +" ) \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          // Transmitted row: the negated difference between the rounded incident magnitude and the
          // reflected term, scaled by μ_r1/μ_r2. The string then multiplies by μ_r2, so the
          // example shows −1·(0.25 − 0.1) = −0.15.
          fieldX = Complex.Multiply(-1, Complex.Multiply(Complex.Subtract(MaestroA.rounder(Math.sin(state.theta1)/
              Complex.Real(state.wave_impedance1),6),
              Complex.Divide(Complex.Multiply(Math.sin(state.theta1), refH), state.wave_impedance1)), state.mu_r1/state.mu_r2));
         if(fieldX.Imaginary()>=0) 
          num1 = String.valueOf(MaestroA.rounder(state.mu_r2*fieldX.Real(), prec2)) + " + j " + 
              String.valueOf(MaestroA.rounder(state.mu_r2*Math.abs(fieldX.Imaginary()), prec2));
         else num1 = String.valueOf(MaestroA.rounder(state.mu_r2*fieldX.Real(), prec2)) + " - j " + 
             String.valueOf(MaestroA.rounder(state.mu_r2*Math.abs(fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03BC", "2", "H", 
                  "xT", " = ( " +
                  num1 +" ) \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
        } 
      else{
          gr.setColor(Color.blue);
          MaestroG.subsubsubsubsub("", "\u03BC", "1", "H", 
              "x", " = " +
              MaestroA.rounder(state.mu_r1/Complex.Real(state.wave_impedance1)*Math.sin(state.theta1), prec2)
              +" \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          fieldX = Complex.Divide(Complex.Multiply(Math.sin(state.theta1), refH), state.wave_impedance1);
        String num1; 
         // Negated display as in the reflected row of the parallel IsVectorIn branch: the real
         // part shown is −μ_r1·Re and the word before j is opposite to the sign of Im.
         if(fieldX.Imaginary()>=0) 
          num1 = String.valueOf(MaestroA.rounder(-state.mu_r1*fieldX.Real(), prec2)) + " - j " +
              String.valueOf(MaestroA.rounder(Math.abs(state.mu_r1*fieldX.Imaginary()), prec2));
         else num1 = String.valueOf(MaestroA.rounder(-state.mu_r1*fieldX.Real(), prec2)) + " + j " + 
             String.valueOf(MaestroA.rounder(Math.abs(state.mu_r1*fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03BC", "1", "H", 
                  "xR", " = ( " +
                  num1 +" ) \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
          yy+=yinc;
          // Same transmitted term without the −1, so the example shows +0.15.
          fieldX = Complex.Multiply(Complex.Subtract(MaestroA.rounder(Math.sin(state.theta1)/
              Complex.Real(state.wave_impedance1),6),
              Complex.Divide(Complex.Multiply(Math.sin(state.theta1), refH), state.wave_impedance1)), state.mu_r1/state.mu_r2);
         if(fieldX.Imaginary()>=0) 
          num1 = String.valueOf(MaestroA.rounder(state.mu_r2*fieldX.Real(),prec2)) + " + j " + 
              String.valueOf(MaestroA.rounder(Math.abs(state.mu_r2*fieldX.Imaginary()), prec2));
         else num1 = String.valueOf(MaestroA.rounder(state.mu_r2*fieldX.Real(), prec2)) + " - j " + 
             String.valueOf(MaestroA.rounder(Math.abs(state.mu_r2*fieldX.Imaginary()), prec2));
              MaestroG.subsubsubsubsub("", "\u03BC", "2", "H", 
                  "xT", " = ( " +
                  num1 +" ) \u03BC", "0", "E", "0", " \u00e2", "x", "  [ T ]", gr, (int) f, (int) xx, (int) yy);
      }
    }
  }
}
