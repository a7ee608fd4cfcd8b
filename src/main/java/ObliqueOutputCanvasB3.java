import java.awt.Graphics;

/**
 * Output canvas " Refraction Behavior 2": at the current angle, the value of the quantity chosen
 * in the graph strip (state.which): 1 Gamma and 2 tau of the E field, 3 Gamma and 4 tau of the H
 * field, 5 reflectivity R, 6 transmissivity T.
 */
class ObliqueOutputCanvasB3 extends ObliqueOutputCanvasA
{
	/** x of the values, right of the longer symbols */
	private static final int VALUES = 90;
	private static final String[] TITLES = {"Reflection coefficient (electric field)",
		"Transmission coefficient (electric field)", "Reflection coefficient (magnetic field)",
		"Transmission coefficient (magnetic field)", "Reflectivity (power)",
		"Transmissivity (power)"};

	public ObliqueOutputCanvasB3(Oblique_State ostate)
	{
		super(ostate);
	}

	public void drawGraph(Graphics gr, int ypos)
	{
		int which = state.which;
		// Any other value draws nothing below the title.
		if (which < 1 || which > 6) return;
		// which 1 to 6 selects TITLES[0] to TITLES[5].
		ypos = heading(gr, TITLES[which - 1], ypos);
		MaestroG.subscripterSS2("\u03B8", "i", "", gr, fsize, toptwo, ypos);
		value(gr, "  =  " + MaestroA.rounder(state.theta1_deg, 3) + " \u00BA", otherboarder, ypos);
		ypos += 2 * elen;
		if (which >= 5)
		{
			// |Gamma|^2 of the electric field, and T is 1 - R, e.g. |Gamma| = 0.6 gives R = 0.36
			// and T = 0.64.
			double R = state.Reflection_Coef.Magnitude2();
			String symbol = which == 5 ? "R = | \u0393 |" : "T = 1 - | \u0393 |";
			MaestroG.superscripter(symbol, "2", "", gr, fsize, toptwo, ypos);
			value(gr, "  =  " + MaestroA.rounder(which == 5 ? R : 1 - R, 5), VALUES, ypos);
			return;
		}
		// Same order as TITLES: odd which is a reflection coefficient, even a transmission one.
		Complex c = which == 1 ? state.Reflection_Coef : which == 2 ? state.Transmission_Coef
			: which == 3 ? state.Reflection_CoefH : state.Transmission_CoefH;
		String symbol = which % 2 == 1 ? "\u0393" : "\u03C4";
		String field = which <= 2 ? "E" : "H";
		// The sign goes in the separator, so the imaginary part prints as its magnitude.
		ypos = row(gr, symbol, field, "", MaestroA.rounder(c.Real(), 5)
			+ (c.Imaginary() < 0 ? "  - j " : "  + j ") + MaestroA.rounder(Math.abs(c.Imaginary()), 5), ypos);
		ypos = row(gr, "| " + symbol, field, " |", "" + MaestroA.rounder(c.Magnitude(), 5), ypos);
		MaestroG.subscripterSS2("phase", "", "", gr, fsize, toptwo, ypos);
		// Arg2 gives degrees in (-180, 180].
		value(gr, "  =  " + MaestroA.rounder(Complex.Arg2(c, 1), 3) + " \u00BA", VALUES, ypos);
	}

	/** symbol with its field as subscript, then the value; returns the next baseline */
	private int row(Graphics gr, String symbol, String field, String after, String v, int ypos)
	{
		MaestroG.subscripterSS2(symbol, field, after, gr, fsize, toptwo, ypos);
		value(gr, "  =  " + v, VALUES, ypos);
		return ypos + elen + 1;
	}
}
