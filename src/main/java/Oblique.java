/*
 * Builds one fixed-layout AWT window for the "Oblique Incidence on Lossy Medium" module, whose
 * drawing, graph and output components all share one Oblique_State. The frame listens to every
 * control it wires. Each handler writes selectors such as which, plotE, Plot2D or Deltax into the
 * state, usually calls state.ignition() and state.scan_coefficients(), then passes the state's
 * arrays to the graph canvases and repaints. A worker thread started from the clock's first button
 * steps the state and the clock and repaints the 2D drawing while a volatile flag is set. With a
 * null layout everything sits at absolute bounds, and add order decides which overlapping
 * component is on top.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * A single Frame subclass is the whole application. It owns every component and registers itself
 * as adjustment, action, item, mouse and window listener on them. As a Runnable it also supplies
 * the body of the animation thread.
 */
public class Oblique extends Frame implements AdjustmentListener ,ActionListener,ItemListener,
	                                      MouseListener,Runnable,WindowListener {
/**
 * Light grey frame background. It shows only in the margin around the backdrop panels, which cover
 * everything from (xmove, ymove) outward.
 */
private static final Color bgcolor = new Color(230,230,230);
/**
 * Instruction panel, not hidden by this constructor. It is added first, so it lies above the
 * left-hand canvases it overlaps until a view is chosen or its bupdate button is pressed.
 */
Instructions instructions;
/**
 * Plain black panel one pixel larger than instructions on every side, so it shows as a thin frame
 * around them. Every handler shows and hides it together with instructions.
 */
Panel instrFrame;
/**
 * Title panel at the top left, beside the black-framed o_control panel.
 */
TitlePanel titlepanel;  
/**
 * Vector-diagram canvas on the left. The Vector Diagrams entry and the o_control.c3 button show
 * it; the 2D paths hide it.
 */
ObliqueCanvas o_canvas;  
/**
 * Second canvas with the same bounds as o_canvas. The boundary selector o_control3 drives it
 * through show_normal and show_tang; the view handlers hide it.
 */
ObliqueCanvasB o_canvasB;
/**
 * og_canvas through og_canvasD share one rectangle right of the left view. Visibility and add
 * order decide which one is seen. og_canvas takes the coefficient magnitude array.
 */
ObliqueGraphCanvas og_canvas;
ObliqueGraphCanvasB og_canvasB;
/**
 * Graph for reflectivity and transmissivity. Every plot to it here is preceded by a fixed 0 to 1 y
 * range.
 */
ObliqueGraphCanvasC og_canvasC;
/**
 * Standing-wave graph fed x_swp and xarrayTot_M. It is added before the other three graph
 * canvases, so when it is visible it covers them.
 */
ObliqueGraphCanvasD og_canvasD;
/**
 * 2D field drawing. It is repainted by the worker thread on each running pass and by the handlers
 * that change its inputs.
 */
Draw2DCanvasB draw2DB;
/**
 * Narrow strip laid over the right edge of draw2DB. It is always shown and hidden together with
 * the drawing.
 */
Palette palette;
/**
 * Output panel right of the input panel. Its parts pwocA, pwocB, pwocB2, pwocB3 and pwocC are
 * repainted after most state changes.
 */
ObliqueOutputPanel outputpanel;
/**
 * Second output panel, overlapping the bottom of the left view. Its parts pwocD, pwocE and pwocF
 * are toggled by the boundary selector; the view handlers hide it and move it off screen.
 */
ObliqueOutputPanelB outputpanelB;
/**
 * Input panel holding the three sliders, buttons b1, b2a/b2b and b3a/b3b, and checkboxes c1 to c9
 * read by the handlers below.
 */
ObliqueInputPanel inputpanel;
/**
 * Top control panel. menuA picks the left view, menuB the graph type, and c3/c4 switch directly
 * between the vector and 2D views.
 */
ObliqueControlPanel o_control;
/**
 * Field selector for the 2D drawing. Its c1, c2 and c3 set the state's Incident, Reflected or
 * Total flag.
 */
ObliqueControlPanel2 o_control2;
/**
 * Boundary selector. Its three checkboxes choose normal, tangential or neither, and the
 * polarization handlers relabel them.
 */
ObliqueBoundaryControlPanel o_control3;
/**
 * Graph-type selector: c1 reflection, c2 transmission, c5 standing wave. Many handlers test c1
 * first and treat everything else as transmission.
 */
ObliqueControlGraph o_control4;
/**
 * The single state object that every view and graph reads. Handlers write selectors into it before
 * asking it to recompute.
 */
Oblique_State state;
/**
 * Start/stop clock panel. Its two buttons drive the animation thread through mouseHandler, and the
 * worker thread increments it on each running pass.
 */
private StartStopClock ssc;
/**
 * Animation thread. It stays null until the first Start click, and start() creates no second one
 * while this is non-null.
 */
private Thread tron;
/**
 * Written on the AWT event thread and read by the worker loop. It is volatile so the loop sees
 * each change without taking a lock.
 */
private volatile boolean isTronRunning;
/**
 * Pause per loop pass in milliseconds. The constructor sets it to 0, so passes follow each other
 * without waiting.
 */
private int SleepTime;
/**
 * Offsets added to every x (xmove) and y (ymove) bound, moving the whole layout together. With 10
 * and 34 the black backdrop ends at x 1244 and y 679, inside the 1254 by 690 window set in main.
 * The window size does not use these offsets, so a larger shift needs a larger window.
 */
public int xmove = 10;
public int ymove = 34;


/**
 * Creates the frame, sizes it and shows it. All construction and listener wiring happen in the
 * constructor, before setVisible.
 */
public static void main(String args[]) {
	    // Margins added to the 1234 by 645 backdrop, making the window 1254 by 690. setSize
	    // includes the frame's own insets, so these margins must also cover those.
	    int WIDTH = 20;
	    int HEIGHT = 45;
	    int BASEHEIGHT = 645;
        Oblique window = new Oblique();
		window.setSize(1234+WIDTH,BASEHEIGHT+HEIGHT);
        window.setVisible(true);
 	    // Keeps absolute positioning after the window is shown. The constructor has already set a
 	    // null layout, so nothing is laid out here.
 	    window.setLayout(null);
}

    /**
     * Builds every component, places it by absolute bounds and adds it in a fixed stacking order.
     * It then sets starting values and registers listeners last, so no event can reach a handler
     * while a field it uses is still null.
     */
    public Oblique() {
      setBackground(bgcolor);
      setLayout(null);  //forestalls layout kicking in during 
                        // later constructions
	  titlepanel = new TitlePanel("Module 8.4","Oblique Incidence on Lossy Medium");
	  instructions = new Instructions();
      // State must exist before the views below, because each of them takes it in its constructor.
      state = new Oblique_State();
      o_canvas = new ObliqueCanvas(state);
      o_canvasB = new ObliqueCanvasB(state);
      og_canvas = new ObliqueGraphCanvas(state);
      og_canvasB = new ObliqueGraphCanvasB(state);
      og_canvasC = new ObliqueGraphCanvasC(state);
      og_canvasD = new ObliqueGraphCanvasD(state);
      outputpanel = new ObliqueOutputPanel(state);
      outputpanelB = new ObliqueOutputPanelB(state);
      inputpanel = new ObliqueInputPanel(state);
      // The control panels take no state. They affect it only through the listeners registered at
      // the end of this constructor.
      o_control = new ObliqueControlPanel();
      o_control2 = new ObliqueControlPanel2();
      o_control3 = new ObliqueBoundaryControlPanel();
      draw2DB = new Draw2DCanvasB(state);
      palette = new Palette(state);
      o_control4 = new ObliqueControlGraph();
      
      // With the default offsets, draw2DB spans (19,94) to (625,670), the same area as o_canvas
      // and instrFrame. It starts hidden just below.
      draw2DB.setBounds(9+xmove,60+ymove,606,576);
      // Palette spans x 604 to 624, just inside draw2DB's right edge at 625. It is added before
      // draw2DB, so it is drawn above the drawing.
      palette.setBounds(594+xmove,61+ymove,20,172);
      // Both start hidden. Only the Transverse Field menu entry, the update button with ShowWhich
      // 2, or the o_control.c4 button shows them.
      palette.setVisible(false);
      draw2DB.setVisible(false);
      // Instructions sit one pixel inside instrFrame: x 20 against 19, and width 604 against 606.
      // The black panel therefore shows as a one-pixel border on each side.
      instructions.setBounds(10+xmove,61+ymove,604,574);
      // Created here because it is not a field of its own type; it only backs the instructions.
      instrFrame = new Panel();
      //for background of instructions only:
	  instrFrame.setBackground(Color.black);
	  instrFrame.setBounds(9+xmove,60+ymove,606,576);
      // Title at (19,43), 300 by 46, in the top band left of o_control.
      titlepanel.setBounds(9+xmove,9+ymove,300,46);
      // Sizes are written as sums: 600+6 by 566+10 gives 606 by 576, the same as draw2DB and
      // instrFrame.
      o_canvas.setBounds(9+xmove,60+ymove,600+6,566+10);
      o_canvasB.setBounds(9+xmove,60+ymove,600+6,566+10);
      // All four graph canvases get identical bounds, (630,67) and 605 by 310. That leaves a
      // 5-pixel gap after the left area, which ends at x 625.
      og_canvas.setBounds(620+xmove,33+ymove,600+5,300+10);
      og_canvasB.setBounds(620+xmove,33+ymove,600+5,300+10);
      og_canvasC.setBounds(620+xmove,33+ymove,600+5,300+10);
      og_canvasD.setBounds(620+xmove,33+ymove,600+5,300+10);
     
      // o_control at (325,45), 299 by 43. It sits on bd1, which is one pixel larger around it.
      o_control.setBounds(315+xmove,11+ymove,299,43);
      // o_control2 at (390,640), 235 by 30, ends exactly at the left area's corner (625,670). It
      // is added before draw2DB, so it stays above the drawing when both are visible.
      o_control2.setBounds(380+xmove,600+6+ymove,230+5,25+5);
      o_control2.setVisible(false);
      // Standing-wave graph and output panel B start hidden. og_canvas, og_canvasB and og_canvasC
      // are not hidden here, and og_canvas, added first of them, is the one on top.
      og_canvasD.setVisible(false);
      outputpanelB.setVisible(false);
      // o_control4 at (631,44), 603 by 23, sits on bd2 at (630,43), 605 by 24. Both end at y 67,
      // where the graph canvases begin.
      o_control4.setBounds(620+1+xmove,9+1+ymove,599+4,13+10);
      // Output panel at x 935 and input panel at x 630 share row y 382 and size 300 by 288. The
      // input panel ends at 930, leaving a 5-pixel gap, and the row starts 5 pixels below the
      // graphs, which end at y 377.
      outputpanel.setBounds(620+300+5+xmove,348+ymove,295+5,283+5);
      // Output panel B spans (130,579) to (505,659), over the bottom of the left view. It is added
      // before o_canvas, so it draws above it.
      outputpanelB.setBounds(10 + 110+xmove,545+ymove,375,80);
      inputpanel.setBounds(620+xmove,348+ymove,295+5,283+5);
      // o_control3 at (400,640), 225 by 30, ends at the same corner as o_control2 and starts
      // hidden.
      o_control3.setBounds(390+xmove,600+6+ymove,220+5,25+5);
      o_control3.setVisible(false);
     //for start-stop button
      ssc = new StartStopClock();
      // Clock at (19,634), 148 by 36, in the bottom-left corner of the left area; its bottom edge
      // is at 670. It is added before the canvases so it stays above them, and it starts hidden.
      ssc.setBounds(9+xmove,600+ymove,148,36);
      ssc.setVisible(false);
      //black and cyan backing panels that frame the controls
      Panel bd1 = new Panel();
      bd1.setBackground(Color.black);
      // bd1 spans x 324 to 625 and y 44 to 89. That is one pixel beyond o_control's 325 to 624 and
      // 45 to 88, so a black line outlines the control panel.
      bd1.setBounds(314+xmove,10+ymove,296+5,40+5);
      Panel bd2 = new Panel();
      bd2.setBackground(Color.black);
      // bd2 outlines o_control4 on the left, top and right. Its bottom edge coincides with the
      // panel's, at y 67.
      bd2.setBounds(620+xmove,9+ymove,600+5,18+6);
      Panel bd3 = new Panel();
      bd3.setBackground(Color.cyan);
      // The cyan panel is inset 3 pixels inside bd4. 1234 minus 1228 and 645 minus 639 each leave
      // 6, split 3 on each side, so a 3-pixel black rim frames the layout.
      bd3.setBounds(3+xmove,3+ymove,1228,639);
      Panel bd4 = new Panel();
      bd4.setBackground(Color.black);
      // Full black backdrop, 1234 by 645 from (xmove, ymove). It is added last of all, so it lies
      // beneath every other component.
      bd4.setBounds(0+xmove,0+ymove,1234,645);
      
      // AWT stacks children by index, and the first one added is on top. Instructions therefore
      // cover the left canvases, and overlays such as ssc, outputpanelB, o_control3, o_control2
      // and palette are added before the views they overlap.
      add(instructions);
      // instrFrame comes after instructions, so the black panel stays behind the text panel it
      // frames.
      add(instrFrame);
	  add(titlepanel);
	  add(ssc);
	  add(outputpanelB);
	  // o_canvas comes before o_canvasB. If both were visible at the shared bounds, o_canvas would
	  // cover it.
	  add(o_canvas);
	  add(o_control3);
                     
	  add(o_canvasB);
	  add(o_control2);
	  add(o_control4);
	  add(palette);
	  add(draw2DB);
	  // og_canvasD is added before the other graph canvases, so showing it hides them without
	  // changing their visibility.
	  add(og_canvasD);
	  add(og_canvas);
	  add(og_canvasB);
	  add(og_canvasC);
	  add(outputpanel);
	  add(inputpanel);
	  add(o_control);
	  // Backdrop panels come last, in order of size, so each lies beneath the controls and beneath
	  // any smaller backdrop.
	  add(bd1);
	  add(bd2);
      add(bd3);
      add(bd4);
	  
     //initialize state of LicenseExpired
      state.LicenseExpired = false;
      //initialize state of ssc
      ssc.setStatus(0,360,2);
	  // Animation starts paused, and no thread exists until the first Start click.
	  isTronRunning = false;
	  SleepTime = 0;
	   // handle window closing
	addWindowListener(this);
	// register action listeners
	instructions.bupdate.addActionListener(this);
	// The clock buttons are handled as mouse clicks, not action events, so they reach mouseClicked
	// and then mouseHandler.
	ssc.button1.addMouseListener(this);
	ssc.button2.addMouseListener(this);
	// All three sliders share adjustmentValueChanged. Only slider_scale has a branch of its own
	// there; the other two just trigger the shared repaint and replot.
	inputpanel.slider.addAdjustmentListener(this);
	inputpanel.slider2.addAdjustmentListener(this);
	inputpanel.slider_scale.addAdjustmentListener(this);
	
	
  
    // Buttons b1, b2a/b2b and b3a/b3b all go to actionPerformed, which runs the same
    // recompute-and-replot sequence for each.
    inputpanel.b1.addActionListener(this);
    inputpanel.b2a.addActionListener(this);
    inputpanel.b2b.addActionListener(this);
    inputpanel.b3a.addActionListener(this);
    inputpanel.b3b.addActionListener(this);
    // Every checkbox and choice, from the input panel and the three control panels, goes to the
    // single itemStateChanged. That method tells them apart only by event source.
    inputpanel.c1.addItemListener(this);
    inputpanel.c2.addItemListener(this);
    inputpanel.c3.addItemListener(this);
    inputpanel.c4.addItemListener(this);
    inputpanel.c5.addItemListener(this);
    inputpanel.c6.addItemListener(this);
    inputpanel.c7.addItemListener(this);
    inputpanel.c8.addItemListener(this);
    inputpanel.c9.addItemListener(this);
    // menuA and menuB are choices; itemStateChanged reads their selected item text.
    o_control.menuA.addItemListener(this);
    o_control.menuB.addItemListener(this);
    o_control.c3.addItemListener(this);
    o_control.c4.addItemListener(this);
    o_control4.c1.addItemListener(this);
    o_control4.c2.addItemListener(this);
    o_control4.c5.addItemListener(this);
    o_control2.c1.addItemListener(this);
    o_control2.c2.addItemListener(this);
    o_control2.c3.addItemListener(this);
    o_control3.c1.addItemListener(this);
    o_control3.c2.addItemListener(this);
    o_control3.c3.addItemListener(this);
    
     
}

    //************************************************************
public void paint (Graphics g) {
	// Draws nothing beyond setting a colour on the supplied Graphics. Everything visible comes
	// from the child components and backdrops.
	g.setColor(Color.white);
}




//***** mouse listener *************************************
public void mouseClicked(MouseEvent e) {
	// Only a complete click counts. Presses, releases and hover events are ignored.
	mouseHandler(e);
    }
public void mouseEntered(MouseEvent e){ }
public void mouseExited(MouseEvent e){ }
public void mousePressed(MouseEvent e){ }
public void mouseReleased(MouseEvent e){ }
/**
 * Synchronized on the frame, so two clicks are handled one at a time. The worker loop never takes
 * this lock and sees the flag through its volatile field.
 */
private synchronized void mouseHandler(MouseEvent e) {
	//event handlers

	if(e.getSource() == ssc.button1) {
	  // Creates the worker thread only on the first Start click. Later Start clicks just set the
	  // flag again and resume the existing loop.
	  if(tron == null) {

	    		this.start();
	  }
	   // Clears the clock's stop marker and repaints it before the loop is enabled.
	   ssc.IsStop = false;
     ssc.repaint();
     // The running thread starts stepping on its next pass once this is true.
     isTronRunning = true;	    
	}
	// Stop clears only the flag and marks the clock stopped. The thread keeps looping without
	// stepping, so a later Start resumes it without creating a new thread.
	if(e.getSource() == ssc.button2) {
	 isTronRunning = false;
     ssc.IsStop = true;
     ssc.repaint();
		
        }

   
	
   }

	/**
	 * Starts at most one thread while tron is set. mouseHandler also checks for null before
	 * calling it.
	 */
	public void start() {
		if(tron == null) {
			tron = new Thread(this);
			tron.start();
		}
	}
	/**
	 * Only drops the reference. The thread is neither interrupted nor signalled, and its loop
	 * still runs, checking isTronRunning.
	 */
	public void stop() {
		if(tron != null) {
			tron = null;
		}
	}
    //***************** runnable interface ********************
	 public void run() {
		  // Endless loop. Each pass sleeps, then steps and redraws only if isTronRunning is set;
		  // with the flag clear, the pass ends at once and the next begins.
		  while(true) {
		    try {
				   // With SleepTime at 0, passes are not spaced out in time.
				   Thread.sleep(SleepTime);
			}
		    catch(InterruptedException ie) {
		    	// An interrupt is printed and the loop carries on, so interrupting the thread does
		    	// not end it.
		    	ie.printStackTrace();
		    }
		    if(isTronRunning) {
                // Both increments run before ignition, so the state is recomputed from the
                // incremented values before the drawing is asked to repaint.
                state.increment();
                ssc.increment();
                state.ignition();  
                // repaint only queues a request. The actual drawing happens on the AWT thread, not
                // in this loop.
                draw2DB.repaint();
		   // otherwise thread wait in idle loop for user
		}
    }

 }
    
   /**
    * Sets or clears the run flag only. Unlike the Stop button path, it does not change ssc.IsStop
    * or repaint the clock, and it does not start a thread if none exists.
    */
   public void pause(boolean pause) {
  	if(pause) {
    	 isTronRunning = false;
  	}
  	else {
           isTronRunning = true;
  	}

       }
   
     //******* window closing ************//
    public void windowClosing(WindowEvent e) {
   	    // Releases the window, then ends the JVM. System.exit also stops the worker thread, which
   	    // inherits non-daemon status from the event thread that created it.
   	    dispose();
   	    System.exit(0);
   	     }
     
    /**
     * The remaining window events need no action.
     */
    public void windowOpened(WindowEvent e) {}
    public void windowIconified(WindowEvent e) { }
    public void windowClosed(WindowEvent e) { }
    public void windowDeiconified(WindowEvent e) { } 
    public void windowActivated(WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) {}
 
    //******* adjustment value changed: ************
    public void adjustmentValueChanged(AdjustmentEvent e) {
    	// Runs on every change of any of the three sliders. Only slider_scale changes Deltax, but
    	// every slider causes repaints, new reference points and a standing-wave replot.
    	if(e.getSource() == inputpanel.slider_scale) {
	     // The slider position is read in hundredths: a value of 25 gives Deltax 0.25, and 0 gives
	     // 0.
	     state.Deltax = 0.01*inputpanel.slider_scale.getValue();
	     // Recomputes and redraws the 2D view with the new scale straight away, before the shared
	     // steps below.
	     state.ignition();
	     draw2DB.repaint();  	
		}
	    // Shared steps for all three sliders start here.
	    o_canvas.repaint();
	    // The reference value is theta1 times 1800/π, which is ten times the angle in degrees when
	    // theta1 is in radians; theta1 = π/4 gives 450. These reference points are set from theta1
	    // as it is before the ignition call further down.
	    og_canvas.setRefPoint(state.theta1*1800/Math.PI);
        og_canvas.repaint();
        og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
        og_canvasB.repaint();
        og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
        og_canvasC.repaint();
	    // The output panel parts are repainted so they redraw from the current state.
	    outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
        
        // Output panel B parts are repainted even while the panel is hidden and off screen.
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
        
        // This is a second ignition for slider_scale and the first for the other two sliders.
        // og_canvasD then gets x_swp and xarrayTot_M as they stand after this call.
        state.ignition();
        og_canvasD.plot(state.x_swp,state.xarrayTot_M);
        og_canvasD.repaint();
    } 

    //********* action event: *******************
    public void actionPerformed(ActionEvent e) {
	 // Closing the instructions returns to the view last chosen in menuA, as recorded in
	 // state.ShowWhich. Any value other than 1 or 2 just hides the instructions and their frame.
	 if (e.getSource() == instructions.bupdate) {
	     instructions.setVisible(false);
	     instrFrame.setVisible(false);
	     if(state.ShowWhich == 1) {
			// Choice.select does not fire an ItemEvent. So the view switching that
			// itemStateChanged does for this menu entry is repeated here by hand.
			o_control.menuA.select(" Vector Diagrams");
			o_canvas.setVisible(true);
		    o_canvasB.setVisible(false);
            draw2DB.setVisible(false);
            palette.setVisible(false);
            o_control2.setVisible(false);
            o_control3.setVisible(false);
            
            // Plot2D is false whenever the vector view is shown and true whenever the 2D drawing
            // is.
            state.Plot2D = false;

            // The scale slider and its labels are shown only with the 2D view or the standing-wave
            // graph, so they are hidden here.
            inputpanel.labscale.setVisible(false);
            inputpanel.slider_scale.setVisible(false);
            inputpanel.scale1.setVisible(false);
            inputpanel.scale2.setVisible(false);
            outputpanelB.setVisible(false);
     	    // Besides being hidden, the panel moves 10000 pixels right, to x 10130, far outside
     	    // the 1254-pixel-wide window.
     	    outputpanelB.setBounds(10 + 110 + xmove + 10000,545+ymove,375,80);
     	    //out of view now!
     	    ssc.setVisible(false);
     	    // The clock is parked off screen at x 10019 the same way. The 2D paths move it back to
     	    // x 19.
     	    ssc.setBounds(9 + xmove + 10000,600+ymove,148,36);
	        }
	   else if(state.ShowWhich == 2) {
	       o_control.menuA.select(" Transverse Field");
	       o_canvas.setVisible(false);
		   o_canvasB.setVisible(false);
           // 2D view: drawing, palette and field selector o_control2 are shown, and both vector
           // canvases are hidden.
           draw2DB.setVisible(true);
           palette.setVisible(true);
           o_control2.setVisible(true);
           o_control3.setVisible(false);

           // Every path that shows the 2D drawing sets Plot2D true before recomputing.
           state.Plot2D = true;
           
           // The state is recomputed before the repaint, so the drawing reflects the current
           // inputs when it first appears.
           state.ignition();
           draw2DB.repaint();  
           
           // The scale controls appear with the 2D view because slider_scale sets the drawing's
           // Deltax.
           inputpanel.labscale.setVisible(true);
           inputpanel.slider_scale.setVisible(true);
           inputpanel.scale1.setVisible(true);
           inputpanel.scale2.setVisible(true);
           outputpanelB.setVisible(false);
     	    outputpanelB.setBounds(10 + 110 + xmove + 10000,545+ymove,375,80);
     	   //out of view now!
           ssc.setVisible(true);
           // The clock returns to its on-screen spot (19,634), so Start and Stop can be used with
           // the drawing.
           ssc.setBounds(9+xmove,600+ymove,148,36);
	      }
	    
	       }

		
      // Either b2 button triggers the same sequence: recompute, repaint the vector view and output
      // panels, rescan, then replot all four graphs. The b3 pair and b1 below repeat this block
      // unchanged.
      if(e.getSource() == inputpanel.b2a || e.getSource() == inputpanel.b2b) {
    	    // ignition runs first, so the vector canvas and output panels repaint from fresh
    	    // values.
    	    state.ignition();
    	    
    	    o_canvas.repaint();
    	    outputpanel.pwocA.repaint();
            outputpanel.pwocB.repaint();
            outputpanel.pwocB2.repaint();
            outputpanel.pwocB3.repaint();
            outputpanel.pwocC.repaint();
          
            outputpanelB.pwocD.repaint();
            outputpanelB.pwocE.repaint();
            outputpanelB.pwocF.repaint();
            
          // With o_control4.c1 on, reflection arrays are plotted; otherwise transmission arrays
          // are. Both branches copy the electric-field checkbox c8 into plotE before scanning.
          if(o_control4.c1.getState()) {	
            state.plotE = inputpanel.c8.getState();
            // The arrays handed to the graph canvases below are read after this call.
            state.scan_coefficients(); 
  
            // setNoRange(false) is issued before plotting og_canvas and og_canvasB, while
            // og_canvasC gets an explicit 0 to 1 range instead.
            og_canvas.setNoRange(false);
            // Reflection arrays: refCM_array for the magnitude graph, and refCR_array with
            // refCI_array as the two curves of og_canvasB.
            og_canvas.plot(state.x_deg,state.refCM_array);
            og_canvas.setRefPoint(state.theta1*1800/Math.PI);
          
            og_canvasB.setNoRange(false);
            og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
            og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
            
            // Reflectivity and transmissivity are drawn on a y axis pinned to 0..1.
            og_canvasC.setYRangeMax(1.0);
            og_canvasC.setYRangeMin(0.0);

            og_canvasC.plot(state.x_deg,state.ref_array);
            og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
            
            // The standing-wave graph is replotted in both branches, even while hidden, so it is
            // current when it is shown.
            og_canvasD.plot(state.x_swp,state.xarrayTot_M);
          }
			else {
						state.plotE = inputpanel.c8.getState();
 				    state.scan_coefficients();

		      og_canvas.setNoRange(false);
              // Transmission arrays mirror the reflection ones: transCM_array for the magnitude,
              // transCR_array and transCI_array for the two curves, trans_array for the 0..1
              // graph.
              og_canvas.plot(state.x_deg,state.transCM_array);
              og_canvas.setRefPoint(state.theta1*1800/Math.PI);
            
              og_canvasB.setNoRange(false);
              og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
              og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                    
         			
         			og_canvasC.setYRangeMax(1.0);
                    og_canvasC.setYRangeMin(0.0);
                    og_canvasC.plot(state.x_deg,state.trans_array);
                    og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
         			
            
              og_canvasD.plot(state.x_swp, state.xarrayTot_M);
					}
      			// All four graphs are repainted once, after whichever branch ran.
      			og_canvas.repaint();
                og_canvasB.repaint();
                og_canvasC.repaint(); 
      			og_canvasD.repaint();
			  
      	}
       	
        // Same sequence as for the b2 pair, selected by the same o_control4.c1 test.
        if(e.getSource() == inputpanel.b3a || e.getSource() == inputpanel.b3b) {
    	    state.ignition();
    	    o_canvas.repaint();
    	    outputpanel.pwocA.repaint();
            outputpanel.pwocB.repaint();
            outputpanel.pwocB2.repaint();
            outputpanel.pwocB3.repaint();
            outputpanel.pwocC.repaint();
           
            outputpanelB.pwocD.repaint();
            outputpanelB.pwocE.repaint();
            outputpanelB.pwocF.repaint();
            
            if(o_control4.c1.getState()) {	
                state.plotE = inputpanel.c8.getState();
                state.scan_coefficients();
                
                og_canvas.setNoRange(false);
                og_canvas.plot(state.x_deg,state.refCM_array);
                og_canvas.setRefPoint(state.theta1*1800/Math.PI);
              
                og_canvasB.setNoRange(false);
                og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                  
             			og_canvasC.setYRangeMax(1.0);
                    og_canvasC.setYRangeMin(0.0);
                    og_canvasC.plot(state.x_deg,state.ref_array);
                   
                 
                  og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
                  
                og_canvasD.plot(state.x_swp,state.xarrayTot_M);
              }
			else {
							state.plotE = inputpanel.c8.getState();
	 				    state.scan_coefficients();
	
			      og_canvas.setNoRange(false);
	              og_canvas.plot(state.x_deg,state.transCM_array);
	              og_canvas.setRefPoint(state.theta1*1800/Math.PI);
	            
	              og_canvasB.setNoRange(false);
	              og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
	              og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
	                    
	         			
	         			og_canvasC.setYRangeMax(1.0);
	                    og_canvasC.setYRangeMin(0.0);
	                    og_canvasC.plot(state.x_deg,state.trans_array);
	                    og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
	         			
	            
	              og_canvasD.plot(state.x_swp, state.xarrayTot_M);
						}
      			og_canvas.repaint();
                og_canvasB.repaint();
                og_canvasC.repaint(); 
      			og_canvasD.repaint();
			  
      	}	
        // Same sequence again, for b1.
        if(e.getSource() == inputpanel.b1) {
    	    state.ignition();
    	    
    	    o_canvas.repaint();
    	    outputpanel.pwocA.repaint();
            outputpanel.pwocB.repaint();
            outputpanel.pwocB2.repaint();
            outputpanel.pwocB3.repaint();
            outputpanel.pwocC.repaint();
           
            outputpanelB.pwocD.repaint();
            outputpanelB.pwocE.repaint();
            outputpanelB.pwocF.repaint();
            
            if(o_control4.c1.getState()) {	
              state.plotE = inputpanel.c8.getState();
              state.scan_coefficients();
              
              og_canvas.setNoRange(false);
              og_canvas.plot(state.x_deg,state.refCM_array);
              og_canvas.setRefPoint(state.theta1*1800/Math.PI);
            
              og_canvasB.setNoRange(false);
              og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
              og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                 
           			og_canvasC.setYRangeMax(1.0);
                  og_canvasC.setYRangeMin(0.0);
                  og_canvasC.plot(state.x_deg,state.ref_array);
                 
              
                og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
                
              og_canvasD.plot(state.x_swp,state.xarrayTot_M);
            }
			else {
						        state.plotE = inputpanel.c8.getState();
	   				    state.scan_coefficients();
	
			            og_canvas.setNoRange(false);
			            og_canvas.plot(state.x_deg,state.transCM_array);
			            og_canvas.setRefPoint(state.theta1*1800/Math.PI);
			            
			            og_canvasB.setNoRange(false);
			            og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
			            og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
			                  
				         			
				         		 og_canvasC.setYRangeMax(1.0);
				             og_canvasC.setYRangeMin(0.0);
                     og_canvasC.plot(state.x_deg,state.trans_array);
                     og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
             
	               og_canvasD.plot(state.x_swp,state.xarrayTot_M);
						}
      			og_canvas.repaint();
                og_canvasB.repaint();
                og_canvasC.repaint();
                og_canvasD.repaint();
			  
      	}
    } //end actionPerformed() 
    
  //*********** item state changed handler **********
  public void itemStateChanged(ItemEvent e) {
	// The source as an ItemSelectable, used to read the choices' selected items.
	// getSelectedObjects()[0] expects a selection to exist.
	ItemSelectable ir = e.getItemSelectable();
    
	// menuA picks the left-hand view: Vector Diagrams, Transverse Field or Instructions.
	if(e.getSource() == o_control.menuA) {
	  // The selected item is compared with == against a literal, so the menu must hold this exact
	  // string literal, leading space included.
	  if(ir.getSelectedObjects()[0] == " Vector Diagrams") {
        // ShowWhich records the view, so that closing the instructions later returns to it.
        state.ShowWhich = 1;
		o_canvas.setVisible(true);
		o_canvasB.setVisible(false);
        draw2DB.setVisible(false);
        palette.setVisible(false);
        o_control2.setVisible(false);
        o_control3.setVisible(false);

        state.Plot2D = false;

        inputpanel.labscale.setVisible(false);
        inputpanel.slider_scale.setVisible(false);
        inputpanel.scale1.setVisible(false);
        inputpanel.scale2.setVisible(false);
        outputpanelB.setVisible(false);
 	    // Hidden and moved 10000 pixels right, to x 10130, as in the update-button path.
 	    outputpanelB.setBounds(10+110+xmove+10000,545+ymove,375,80);
	    //out of view now
 	    ssc.setVisible(false);
 	     ssc.setBounds(9+xmove+10000,600+ymove,148,36);
 	    // Picking a view also closes the instructions if they were open.
 	    instructions.setVisible(false);
 	    instrFrame.setVisible(false);
		  }

	  else if(ir.getSelectedObjects()[0] == " Transverse Field") {
       // Same switch as actionPerformed does for ShowWhich 2. This path also hides the
       // instructions.
       state.ShowWhich = 2;
       o_canvas.setVisible(false);
	   o_canvasB.setVisible(false);
       draw2DB.setVisible(true);
       palette.setVisible(true);
       o_control2.setVisible(true);
       o_control3.setVisible(false);
       
       state.Plot2D = true;

       // Recompute before repaint, so the drawing appears with current values.
       state.ignition();
       draw2DB.repaint();  

       inputpanel.labscale.setVisible(true);
       inputpanel.slider_scale.setVisible(true);
       inputpanel.scale1.setVisible(true);
       inputpanel.scale2.setVisible(true);
       outputpanelB.setVisible(false);
 	    outputpanelB.setBounds(10+110+xmove+10000,545+ymove,375,80);
	    //out of view now
       ssc.setVisible(true);
       ssc.setBounds(9+xmove,600+ymove,148,36);
       instructions.setVisible(false);
       instrFrame.setVisible(false);
       }
	  else if(ir.getSelectedObjects()[0] == " Instructions") {
       // The Instructions entry leaves ShowWhich unchanged, so the instructions' update button
       // restores the previous view.
       instructions.setVisible(true);
       instrFrame.setVisible(true);
       o_canvas.setVisible(false);
	   o_canvasB.setVisible(false);
       draw2DB.setVisible(false);
       palette.setVisible(false);
       o_control2.setVisible(false);
       o_control3.setVisible(false);
       
       // Every view and overlay is hidden, including the clock and output panel B, while the
       // instructions cover the left area.
       state.Plot2D = false;

       inputpanel.labscale.setVisible(false);
       inputpanel.slider_scale.setVisible(false);
       inputpanel.scale1.setVisible(false);
       inputpanel.scale2.setVisible(false);
       outputpanelB.setVisible(false);
 	    outputpanelB.setBounds(10+110+xmove+10000,545+ymove,375,80);
	    //out of view now
       ssc.setVisible(false);
       ssc.setBounds(9+xmove+10000,600+ymove,148,36);
       instructions.setVisible(true);
       instrFrame.setVisible(true);
       }
      }
    
     // menuB chooses between the reflection graphs, the transmission graphs and the perpendicular
     // standing-wave graph.
     if(e.getSource() == o_control.menuB) {
	  // This literal has two leading spaces, unlike the other entries, and the menu item must
	  // match it exactly.
	  if(ir.getSelectedObjects()[0] == "  Reflection") {
      // The value written to state.which depends on the plot type: c5 (magnitude) or c6 (complex)
      // gives 3, c7 (power) gives 5. plotE is not changed on this path.
      if(inputpanel.c5.getState()) {
    	  state.which = 3;            //  magnetic field - ref-coeff
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
                    
      }
      else if(inputpanel.c6.getState()) {
    	  state.which = 3;            //  magnetic field - ref-coeff
          state.ignition();
          state.scan_coefficients();
          
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
    
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
         
      }
      else if(inputpanel.c7.getState()) { 
    	  state.which = 5;        //  reflectivity
          state.ignition();
          state.scan_coefficients();
          
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
        
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
         
      }
      // Titles follow a colour rule: electric field in darker magenta, magnetic field in blue,
      // reflectivity and transmissivity in black.
      og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
      og_canvas.setYLabel("| \u0393 ( H ) |");
      og_canvas.setNoRange(false);
      // All three reflection graphs are replotted whichever plot type is on; only their visibility
      // decides which one is seen.
      og_canvas.plot(state.x_deg,state.refCM_array);
      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
   
      og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue); 
      og_canvasB.setYLabel("\u0393 ( H )");
      og_canvasB.setNoRange(false);
      og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
      og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
     
      og_canvasC.setTitle("Reflectivity", Color.black);
      og_canvasC.setYLabel(" R ");
      og_canvasC.setYRangeMax(1.0);
      og_canvasC.setYRangeMin(0.0);
      og_canvasC.plot(state.x_deg,state.ref_array);
      og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
      og_canvas.repaint();
      og_canvasB.repaint();
      og_canvasC.repaint();
      
      // The standing-wave graph is replotted on each menuB path, whether or not it is visible.
      og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      og_canvasD.repaint();
	  }

      // Transmission mirrors the reflection path, with which 2 for c5 or c6, 6 for c7, and the
      // transmission arrays.
      if(ir.getSelectedObjects()[0] == " Transmission") {
         if(inputpanel.c5.getState()) {
    	     state.which = 2;           //  electric field - trans-coeff
             state.ignition();
             state.scan_coefficients();
       
             outputpanel.pwocA.repaint();
             outputpanel.pwocB.repaint();
             outputpanel.pwocB2.repaint();
             outputpanel.pwocB3.repaint();
             outputpanel.pwocC.repaint();
            
             
             outputpanelB.pwocD.repaint();
             outputpanelB.pwocE.repaint();
             outputpanelB.pwocF.repaint();
            
         }
         else if(inputpanel.c6.getState()) {
    	     state.which = 2;           //  electric field - trans-coeff
             state.ignition();
             state.scan_coefficients();
       
             outputpanel.pwocA.repaint();
             outputpanel.pwocB.repaint();
             outputpanel.pwocB2.repaint();
             outputpanel.pwocB3.repaint();
             outputpanel.pwocC.repaint();
            
             
             outputpanelB.pwocD.repaint();
             outputpanelB.pwocE.repaint();
             outputpanelB.pwocF.repaint();
        
         }
         else if(inputpanel.c7.getState()) { 
    	     state.which = 6;            //  Transmissivity
             state.ignition();
             state.scan_coefficients();
       
             outputpanel.pwocA.repaint();
             outputpanel.pwocB.repaint();
             outputpanel.pwocB2.repaint();
             outputpanel.pwocB3.repaint();
             outputpanel.pwocC.repaint();
          
             
             outputpanelB.pwocD.repaint();
             outputpanelB.pwocE.repaint();
             outputpanelB.pwocF.repaint();
       
         }
         og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
         og_canvas.setYLabel("| \u03c4 ( E ) |");
         og_canvas.setNoRange(false);
         og_canvas.plot(state.x_deg,state.transCM_array);
         og_canvas.setRefPoint(state.theta1*1800/Math.PI);
          

         og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker()); 
         og_canvasB.setYLabel("\u03c4 ( E )");
         og_canvasB.setNoRange(false);
         og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
         og_canvasB.setRefPoint(state.theta1*1800/Math.PI);

         og_canvasC.setTitle("Transmissivity", Color.black);
         og_canvasC.setYLabel(" T ");
         og_canvasC.setYRangeMax(1.0);
         og_canvasC.setYRangeMin(0.0);
         og_canvasC.plot(state.x_deg,state.trans_array);
         og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
        
                
         og_canvas.repaint();
         og_canvasB.repaint();
         og_canvasC.repaint();
 
         og_canvasD.plot(state.x_swp,state.xarrayTot_M);
         og_canvasD.repaint();
		  }
  
         if(ir.getSelectedObjects()[0] == " \u22a5 Standing Wave") {  
            og_canvasD.setVisible(true);  
			// While the standing-wave graph is up, no coefficient or field choice is on screen.
			// The o_control4.c1 and c2 handlers bring these controls back.
			inputpanel.c5.setVisible(false);
            inputpanel.c6.setVisible(false);

           
            inputpanel.c7.setVisible(false); //Power Reflectivity/Transmissivity
            inputpanel.c8.setVisible(false); //electric field
            inputpanel.c9.setVisible(false); //Magnetic Field
            inputpanel.lab10.setVisible(false); //field type label
              
            inputpanel.labpa.setVisible(false);
			inputpanel.labpb.setVisible(false);
			inputpanel.labpc.setVisible(false);
			inputpanel.labpd.setVisible(false);
			inputpanel.labpe.setVisible(false);
			inputpanel.labpf.setVisible(false);
			inputpanel.labscale.setVisible(true);
			inputpanel.slider_scale.setVisible(true);
			inputpanel.scale1.setVisible(true);
            inputpanel.scale2.setVisible(true);
           
			// The labels follow state.isPolarizationParallel: parallel plots |H|/Ho, otherwise
			// |E|/Eo.
			if(state.isPolarizationParallel) {
				state.ignition();
				og_canvasD.setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", 
					  "| H | / Ho","x-coordinate");
				og_canvasD.plot(state.x_swp,state.xarrayTot_M);
				og_canvasD.setTitle("", Color.blue);			
			}
			else	{
				   // ignition runs before plotting in both branches, so x_swp and xarrayTot_M are
				   // fresh.
				   state.ignition();
				   og_canvasD.setLabels("Electric Field - Standing Wave Pattern (Normal to Interface)", 
							  "| E | / Eo","x-coordinate");
				   og_canvasD.plot(state.x_swp,state.xarrayTot_M);
				   og_canvasD.setTitle("", Color.magenta.darker()); 
				   
			}
			
        // One repaint covers both polarization branches.
        og_canvasD.repaint();
	  }

    }

     
//*****************************
//start inputpanel section:
//*****************************
      
    if(e.getSource() == inputpanel.c8) {
      // Electric field chosen: plotE is set, and the state is recomputed and rescanned once before
      // the graph-type tests.
      state.plotE = true;
      state.ignition();
      state.scan_coefficients();
      // With c8 on, the which codes are: reflection 1 for c5 or c6 and 5 for c7; transmission 2
      // for c5 or c6 and 6 for c7. If neither o_control4.c1 nor c2 is on, only the first recompute
      // above happens.
      if(o_control4.c1.getState()) {
        if(inputpanel.c5.getState()) {
           // which is set before a second ignition and scan, so the output panels repaint from the
           // recomputed state.
           state.which = 1;            //electric field magnitude - ref-coeff
           state.ignition();
           state.scan_coefficients();
           
           outputpanel.pwocA.repaint();
           outputpanel.pwocB.repaint();
           outputpanel.pwocB2.repaint();
           outputpanel.pwocB3.repaint();
           outputpanel.pwocC.repaint();
           
           
           outputpanelB.pwocD.repaint();
           outputpanelB.pwocE.repaint();
           outputpanelB.pwocF.repaint();
           
                    
        }
        else if(inputpanel.c6.getState()) {
           state.which = 1;          //electric field - ref-coeff
           state.ignition();
           state.scan_coefficients();
           
           outputpanel.pwocA.repaint();
           outputpanel.pwocB.repaint();
           outputpanel.pwocB2.repaint();
           outputpanel.pwocB3.repaint();
           outputpanel.pwocC.repaint();
           
           
           outputpanelB.pwocD.repaint();
           outputpanelB.pwocE.repaint();
           outputpanelB.pwocF.repaint();
        }
     else if(inputpanel.c7.getState()) {
         // The power type uses which 5 for reflection whichever field is chosen.
         state.which = 5;     //reflectivity
         state.ignition();
         state.scan_coefficients();
         
         outputpanel.pwocA.repaint();
         outputpanel.pwocB.repaint();
         outputpanel.pwocB2.repaint();
         outputpanel.pwocB3.repaint();
         outputpanel.pwocC.repaint();
         
         
         outputpanelB.pwocD.repaint();
         outputpanelB.pwocE.repaint();
         outputpanelB.pwocF.repaint();
      }
      // Graph labels are reset to electric reflection whichever of c5, c6 or c7 is on.
      og_canvas.setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
      og_canvas.setYLabel("| \u0393 ( E ) |");
      og_canvas.setNoRange(false);
      og_canvas.plot(state.x_deg,state.refCM_array);
      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
    
      og_canvasB.setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker()); 
      og_canvasB.setYLabel("\u0393 ( E )");
      og_canvasB.setNoRange(false);
      og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
      og_canvasB.setRefPoint(state.theta1*1800/Math.PI);    
  
      og_canvasC.setTitle("Reflectivity", Color.black);
      og_canvasC.setYLabel(" R ");
      og_canvasC.setYRangeMax(1.0);
      og_canvasC.setYRangeMin(0.0);
      og_canvasC.plot(state.x_deg,state.ref_array);
      og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
      
     
      og_canvas.repaint();
      og_canvasB.repaint();
      og_canvasC.repaint();
      // The standing-wave graph follows the fresh state even though it may be hidden.
      og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      og_canvasD.repaint();
      
   }
   else if(o_control4.c2.getState()) {
    //electric field & trans coeff
	if(inputpanel.c5.getState()) {
    	// Electric transmission: c5 and c6 both give which 2.
    	state.which = 2;   //Electric field magnitude Trans Coeff
        state.ignition();
        state.scan_coefficients();
        
        
        outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
        
           
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
            
     }
     else if(inputpanel.c6.getState()) { 
        state.which = 2;   //Electric field Trans Coeff
        state.ignition();
        state.scan_coefficients();
        
        
        outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
          
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
         }
    else if(inputpanel.c7.getState()) {
          // The power type uses which 6 for transmission.
          state.which = 6;                     //transmissivity
          state.ignition();
          state.scan_coefficients();
          
          
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
         
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
         
       }
      // Electric transmission titles use the darker magenta of the other electric graphs.
      og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
      og_canvas.setYLabel("| \u03c4 ( E ) |");
      og_canvas.setNoRange(false);
      og_canvas.plot(state.x_deg,state.transCM_array);
      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
      
      og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker()); 
      og_canvasB.setYLabel("\u03c4 ( E )");
      og_canvasB.setNoRange(false);
      og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
      og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
      og_canvasC.setTitle("Transmissivity", Color.black);
      og_canvasC.setYLabel(" T ");
      og_canvasC.setYRangeMax(1.0);
      og_canvasC.setYRangeMin(0.0);
      og_canvasC.plot(state.x_deg,state.trans_array);
      og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
      
      
      og_canvas.repaint();
      og_canvasB.repaint();
      og_canvasC.repaint();
      
      og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      og_canvasD.repaint();
    }
   }
     
     
   
    // Magnetic field chosen. The structure is the same as for c8, with plotE false, which 3 or 4
    // for the field coefficients, and 5 or 6 for the power ratios.
    if(e.getSource() == inputpanel.c9){
      //Magnetic Field
      state.plotE = false;
      
      state.ignition();
      state.scan_coefficients();
     // Reflection graphs when o_control4.c1 is on; the else-if below handles c2.
     if(o_control4.c1.getState()) {
      //magnetic field - Reflection coefficients
      
      if(inputpanel.c5.getState()) {
    	
          // which 3 pairs the magnetic field with the reflection coefficient, for both magnitude
          // and complex types.
          state.which = 3;            //  magnetic field - ref-coeff
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
                    
      }
      else if(inputpanel.c6.getState()) {
    	 
    	  state.which = 3;            //  magnetic field - ref-coeff
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
      }
       else if(inputpanel.c7.getState()) { 
    	  state.which = 5;        //  reflectivity
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
         
         }
          // Titles switch to the magnetic field in blue, with y labels |Γ(H)| and Γ(H).
          og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
          og_canvas.setYLabel("| \u0393 ( H ) |");
          og_canvas.setNoRange(false);
          og_canvas.plot(state.x_deg,state.refCM_array);
          og_canvas.setRefPoint(state.theta1*1800/Math.PI);
            
          og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue); 
          og_canvasB.setYLabel("\u0393 ( H )");
          og_canvasB.setNoRange(false);
          og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
          og_canvasB.setRefPoint(state.theta1*1800/Math.PI); 
         
          og_canvasC.setTitle("Reflectivity", Color.black);
          og_canvasC.setYLabel(" R ");
          og_canvasC.setYRangeMax(1.0);
          og_canvasC.setYRangeMin(0.0);
          og_canvasC.plot(state.x_deg,state.ref_array);
          og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
          
         
          og_canvas.repaint();
          og_canvasB.repaint();
          og_canvasC.repaint();
          og_canvasD.plot(state.x_swp,state.xarrayTot_M);
          og_canvasD.repaint();
      }
   else if(o_control4.c2.getState()) {
         //mag. field - Transmission coefficients
      if(inputpanel.c5.getState()) {
    	  // which 4 pairs the magnetic field with the transmission coefficient.
    	  state.which = 4;           //  magnetic field - trans-coeff
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
      }
         else if(inputpanel.c6.getState()) {
        	 state.which = 4;           //  magnetic field - trans-coeff
             state.ignition();
             state.scan_coefficients();
             outputpanel.pwocA.repaint();
             outputpanel.pwocB.repaint();
             outputpanel.pwocB2.repaint();
             outputpanel.pwocB3.repaint();
             outputpanel.pwocC.repaint();
             
             outputpanelB.pwocD.repaint();
             outputpanelB.pwocE.repaint();
             outputpanelB.pwocF.repaint();
         }
      else if(inputpanel.c7.getState()) { 
    	  state.which = 6;            //  Transmissivity
          state.ignition();
          state.scan_coefficients();
          outputpanel.pwocA.repaint();
          outputpanel.pwocB.repaint();
          outputpanel.pwocB2.repaint();
          outputpanel.pwocB3.repaint();
          outputpanel.pwocC.repaint();
          
          outputpanelB.pwocD.repaint();
          outputpanelB.pwocE.repaint();
          outputpanelB.pwocF.repaint();
        
       }
      // Magnetic transmission titles use blue like the other magnetic graphs.
      og_canvas.setTitle("Magnetic Field - Transmission Coefficient Magnitude", Color.blue);
      og_canvas.setYLabel("| \u03c4 ( H ) |");
      og_canvas.setNoRange(false);
      og_canvas.plot(state.x_deg,state.transCM_array);  
      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
      
      og_canvasB.setTitle("Magnetic Field - Transmission Coefficient", Color.blue); 
      og_canvasB.setYLabel("\u03c4 ( H )");
      og_canvasB.setNoRange(false);
      og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
      og_canvasB.setRefPoint(state.theta1*1800/Math.PI); 
      
      og_canvasC.setTitle("Transmissivity", Color.black);
      og_canvasC.setYLabel(" T ");
      og_canvasC.setYRangeMax(1.0);
      og_canvasC.setYRangeMin(0.0);
      og_canvasC.plot(state.x_deg,state.trans_array);
      og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
      
      
      og_canvas.repaint();
      og_canvasB.repaint();
      og_canvasC.repaint();
      
      og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      og_canvasD.repaint();
    }
  }
    
    // Field In: both vector canvases drop Field_Out and the state gets IsVectorIn. There is no
    // recompute, only repaints.
    if(e.getSource() == inputpanel.c3) {
      //Field In
      o_canvas.Field_Out = false;
      o_canvasB.Field_Out = false;
      o_canvas.repaint();
      o_canvasB.repaint();
      
      // In both the Field In and Field Out handlers, the canvases' Field_Out and the state's
      // IsVectorIn are written as a pair with opposite values.
      state.IsVectorIn = true;

      
      outputpanel.pwocA.repaint();
      outputpanel.pwocB.repaint();
      outputpanel.pwocB2.repaint();
      outputpanel.pwocB3.repaint();
      outputpanel.pwocC.repaint();
        
      outputpanelB.pwocD.repaint();
      outputpanelB.pwocE.repaint();
      outputpanelB.pwocF.repaint();
            
   }
    
   // Field Out, the inverse of c3.
   if(e.getSource() == inputpanel.c4) {
      //Field Out
      o_canvas.Field_Out = true;
      o_canvasB.Field_Out = true;
      o_canvas.repaint();
      o_canvasB.repaint();
      
      state.IsVectorIn = false;
 
      outputpanel.pwocA.repaint();
      outputpanel.pwocB.repaint();
      outputpanel.pwocB2.repaint();
      outputpanel.pwocB3.repaint();
      outputpanel.pwocC.repaint();
        
      outputpanelB.pwocD.repaint();
      outputpanelB.pwocE.repaint();
      outputpanelB.pwocF.repaint();
     
      
  }
	
    // Parallel polarization: the boundary selectors are switched and relabelled, then every graph
    // is recomputed for the selected field and coefficient. This path repaints output panel B only
    // inside the field branches.
    if(e.getSource() == inputpanel.c1) {
      //Parallel
      o_canvas.repaint();
      o_canvasB.repaint();
      outputpanel.pwocA.repaint();
      outputpanel.pwocB.repaint();
      outputpanel.pwocB2.repaint();
      outputpanel.pwocB3.repaint();
      outputpanel.pwocC.repaint();
      //reverse boundary fields checkboxes on reversal
      o_control2.setPolarization(true);
      // o_control2 gets the same polarization flag but keeps its labels. o_control3's three
      // checkboxes are relabelled below.
      o_control3.setPolarization(true);
      o_control2.repaint();
      
      // Parallel labels are H y, E z and E x. The perpendicular handler sets E y, H z and H x.
      o_control3.c1.setLabel("H y");
      o_control3.c2.setLabel("E z");
      o_control3.c3.setLabel("E x");
                      
          // Reflection graphs if o_control4.c1 is on, transmission otherwise.
          if(o_control4.c1.getState()) {	
              if(inputpanel.c8.getState()) {
                     // plotE is rewritten from the field radios before the recompute. If neither
                     // radio is on, no recompute happens in this handler.
                     state.plotE = true;
                     state.ignition();
                     state.scan_coefficients();
                    
                     og_canvas.setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
                     og_canvas.setNoRange(false);
                     og_canvas.setYLabel("| \u0393 ( E ) |");
                     og_canvas.plot(state.x_deg,state.refCM_array);
                     og_canvas.setRefPoint(state.theta1*1800/Math.PI);
            
                     og_canvasB.setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker());
                     og_canvasB.setYLabel("\u0393 ( E )");
                     og_canvasB.setNoRange(false);
                     og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                     og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                   
                     
                     outputpanel.pwocA.repaint();
                     outputpanel.pwocB.repaint();
                     outputpanel.pwocB2.repaint();
                     outputpanel.pwocB3.repaint();
                     outputpanel.pwocC.repaint();
                    
                     
                     outputpanelB.pwocD.repaint();
                     outputpanelB.pwocE.repaint();
                     outputpanelB.pwocF.repaint();
                   
                }
                else if(inputpanel.c9.getState()) {
                     state.plotE = false;
                     state.ignition();
                     state.scan_coefficients();
                     
                     og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
                     og_canvas.setNoRange(false);
                     og_canvas.setYLabel("| \u0393 ( H ) |");
                     og_canvas.plot(state.x_deg,state.refCM_array);
                     og_canvas.setRefPoint(state.theta1*1800/Math.PI);
                     
                     og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue);
                     og_canvasB.setYLabel("\u0393 ( H )");
                     og_canvasB.setNoRange(false);
                     og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                     og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                    
                     
                     outputpanel.pwocA.repaint();
                     outputpanel.pwocB.repaint();
                     outputpanel.pwocB2.repaint();
                     outputpanel.pwocB3.repaint();
                     outputpanel.pwocC.repaint();
                     
                     outputpanelB.pwocD.repaint();
                     outputpanelB.pwocE.repaint();
                     outputpanelB.pwocF.repaint();
                   
                }
                    
                    // The power graph is replotted whatever the plot type, so it is current if c7
                    // is chosen later.
                    og_canvasC.setTitle("Reflectivity", Color.black);
                    og_canvasC.setYLabel(" R ");
                    og_canvasC.setYRangeMax(1.0);
                    og_canvasC.setYRangeMin(0.0);
                    og_canvasC.plot(state.x_deg,state.ref_array);
                    og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
            
                    og_canvas.repaint();
                    og_canvasB.repaint();
                    og_canvasC.repaint();
                    inputpanel.repaint(); 
                   
               }
               else {
                	// Transmission counterpart, using the transmission arrays and matching titles.
                	if(inputpanel.c8.getState()) {
                           state.plotE = true;
                           state.ignition();
                           state.scan_coefficients();
                          
                           og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
                           og_canvas.setYLabel("| \u03c4 ( E ) |");
                           og_canvas.setNoRange(false);
                           og_canvas.plot(state.x_deg,state.transCM_array);
                           og_canvas.setRefPoint(state.theta1*1800/Math.PI);
                           
                           og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker());
                           og_canvasB.setYLabel(" \u03c4 ( E ) ");
                           og_canvasB.setNoRange(false);
                           og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                           og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                           
                           outputpanel.pwocA.repaint();
                           outputpanel.pwocB.repaint();
                           outputpanel.pwocB2.repaint();
                           outputpanel.pwocB3.repaint();
                           outputpanel.pwocC.repaint();
                           
                           outputpanelB.pwocD.repaint();
                           outputpanelB.pwocE.repaint();
                           outputpanelB.pwocF.repaint();
                         
                        }
                        else if(inputpanel.c9.getState()) {
                           state.plotE = false;
                           state.ignition();
                           state.scan_coefficients();
                           
                           og_canvas.setTitle("Magnetic Field - Transmission Coefficient Magnitude", Color.blue);
                           og_canvas.setYLabel("| \u03c4 ( H ) |");
                           og_canvas.setNoRange(false);
                           og_canvas.plot(state.x_deg,state.transCM_array);
                           og_canvas.setRefPoint(state.theta1*1800/Math.PI);
                           
                           
                           og_canvasB.setTitle("Magnetic Field - Transmission Coefficient", Color.blue);
                           og_canvasB.setYLabel(" \u03c4 ( H ) ");
                           og_canvasB.setNoRange(false);
                           og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                           og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                           
                           outputpanel.pwocA.repaint();
                           outputpanel.pwocB.repaint();
                           outputpanel.pwocB2.repaint();
                           outputpanel.pwocB3.repaint();
                           outputpanel.pwocC.repaint();
                           
                           outputpanelB.pwocD.repaint();
                           outputpanelB.pwocE.repaint();
                           outputpanelB.pwocF.repaint();
                           
                       }
                         og_canvasC.setTitle("Transmissivity", Color.black);
                         og_canvasC.setYLabel(" T ");
                         og_canvasC.setYRangeMax(1.0);
                         og_canvasC.setYRangeMin(0.0);
                         og_canvasC.plot(state.x_deg,state.trans_array);
                         og_canvasC.setRefPoint(state.theta1*1800/Math.PI);      
                         
                         og_canvas.repaint();
                         og_canvasB.repaint();
                         og_canvasC.repaint();
                         inputpanel.repaint();
                         
                         // Inside the c1 handler, only the transmission branch replots og_canvasD
                         // here; the shared tail below replots it for both branches.
                         og_canvasD.plot(state.x_swp,state.xarrayTot_M);
                         og_canvasD.repaint(); 
                        }
           // Shared tail: repaint the graphs and the 2D drawing, then relabel and replot the
           // standing-wave graph for the polarization held in the state.
           og_canvas.repaint();
           og_canvasB.repaint();
           og_canvasC.repaint(); 
           draw2DB.repaint();
           
           // The labels depend on state.isPolarizationParallel as left by the ignition calls
           // above.
           if(state.isPolarizationParallel) {
    	            og_canvasD.setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", 
    	    					  "| H | / Ho","x-coordinate");
    	    		
    	    		og_canvasD.setTitle("", Color.blue);			
    		}
    		else	{
    			   og_canvasD.setLabels("Electric Field - Standing Wave Pattern (Normal to Interface)", 
    						  "| E | / Eo","x-coordinate");
    			   og_canvasD.setTitle("", Color.magenta.darker()); 
    		}
    		// Plot once after the labels are set, then repaint.
    		og_canvasD.plot(state.x_swp,state.xarrayTot_M);
            og_canvasD.repaint();
       }
       // Perpendicular polarization: the same steps as c1 with the opposite boundary labels. This
       // handler also repaints output panel B up front.
       if(e.getSource() == inputpanel.c2) {
        //Perpendicular
        o_canvas.repaint();
        o_canvasB.repaint();
        outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
      
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
        
        //reverse boundary fields checkboxes on reversal
        o_control2.setPolarization(false);
        // o_control3 is switched even though it may be hidden, so its labels are right when it
        // appears.
        o_control3.setPolarization(false);
        o_control2.repaint();
        // Perpendicular labels are E y, H z and H x.
        o_control3.c1.setLabel("E y");
        o_control3.c2.setLabel("H z");
        o_control3.c3.setLabel("H x");
                 
                 
         // Reflection graphs when o_control4.c1 is on. Here both branches replot og_canvasD before
         // the shared tail does it again.
         if(o_control4.c1.getState()) {		  
            if(inputpanel.c8.getState()) {
                 state.plotE = true;
                 state.ignition();
                 state.scan_coefficients();
                 
                 og_canvas.setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
                 og_canvas.setYLabel("| \u0393 ( E ) |");
                 og_canvas.setNoRange(false);
                 og_canvas.plot(state.x_deg,state.refCM_array);
                 og_canvas.setRefPoint(state.theta1*1800/Math.PI);
                 
                 og_canvasB.setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker());
                 og_canvasB.setYLabel("\u0393 ( E )");
                 og_canvasB.setNoRange(false);
                 og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                 og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                 
                 outputpanel.pwocA.repaint();
                 outputpanel.pwocB.repaint();
                 outputpanel.pwocB2.repaint();
                 outputpanel.pwocB3.repaint();
                 outputpanel.pwocC.repaint();
                 
                 outputpanelB.pwocD.repaint();
                 outputpanelB.pwocE.repaint();
                 outputpanelB.pwocF.repaint();
               
            }
            else if(inputpanel.c9.getState()) {
                 state.plotE = false;
                 state.ignition();
                 state.scan_coefficients();
                 
                 og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
                 og_canvas.setYLabel("| \u0393 ( H ) |");
                 og_canvas.setNoRange(false);
                 og_canvas.plot(state.x_deg,state.refCM_array);
                 og_canvas.setRefPoint(state.theta1*1800/Math.PI);
                 
                 og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue);
                 og_canvasB.setYLabel("\u0393 ( H )");
                 og_canvasB.setNoRange(false);
                 og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                 og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
                 
                 outputpanel.pwocA.repaint();
                 outputpanel.pwocB.repaint();
                 outputpanel.pwocB2.repaint();
                 outputpanel.pwocB3.repaint();
                 outputpanel.pwocC.repaint();
                 
                 outputpanelB.pwocD.repaint();
                 outputpanelB.pwocE.repaint();
                 outputpanelB.pwocF.repaint();
               
            }
                 og_canvasC.setTitle("Reflectivity", Color.black);
                 og_canvasC.setYLabel(" R ");
                 og_canvasC.setYRangeMax(1.0);
                 og_canvasC.setYRangeMin(0.0);
                 og_canvasC.plot(state.x_deg,state.ref_array);
                 og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
         
                 og_canvas.repaint();
                 og_canvasB.repaint();
                 og_canvasC.repaint();
                 inputpanel.repaint();
                 
                 og_canvasD.plot(state.x_swp,state.xarrayTot_M);
                 og_canvasD.repaint(); 
               }
         else {
			// Transmission counterpart for the perpendicular case.
			if(inputpanel.c8.getState()) {
			    state.plotE = true;
			    state.ignition();
                state.scan_coefficients();
			    
			    og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
			    og_canvas.setYLabel("| \u03c4 ( E ) |");
			    og_canvas.setNoRange(false);
					    og_canvas.plot(state.x_deg,state.transCM_array);
                        og_canvas.setRefPoint(state.theta1*1800/Math.PI);
					    
					    og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker());
					    og_canvasB.setYLabel("\u03c4 ( E )");
					    og_canvasB.setNoRange(false);
					    og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                        og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
					    
					    outputpanel.pwocA.repaint();
					    outputpanel.pwocB.repaint();
					    outputpanel.pwocB2.repaint();
					    outputpanel.pwocB3.repaint();
					    outputpanel.pwocC.repaint();
					    
					    outputpanelB.pwocD.repaint();
					    outputpanelB.pwocE.repaint();
					    outputpanelB.pwocF.repaint();
					   
				}
			    else if(inputpanel.c9.getState()) {
				    state.plotE = false;
				    state.ignition();
				    state.scan_coefficients();
				   
				    og_canvas.setTitle("Magnetic Field - Transmission Coefficient Magnitude", Color.blue);
				    og_canvas.setYLabel("| \u03c4 ( H ) |");
				    og_canvas.setNoRange(false);
				    og_canvas.plot(state.x_deg,state.transCM_array);
                    og_canvas.setRefPoint(state.theta1*1800/Math.PI);
				    
				    og_canvasB.setTitle("Magnetic Field - Transmission Coefficient", Color.blue);
				    og_canvasB.setYLabel("\u03c4 ( H )");
				    og_canvasB.setNoRange(false);
				    og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                    og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
				   
                    outputpanel.pwocA.repaint();
				    outputpanel.pwocB.repaint();
				    outputpanel.pwocB2.repaint();
				    outputpanel.pwocB3.repaint();
				    outputpanel.pwocC.repaint();
				    
				    outputpanelB.pwocD.repaint();
				    outputpanelB.pwocE.repaint();
				    outputpanelB.pwocF.repaint();
				    
			    }
              og_canvasC.setTitle("Transmissivity", Color.black);
              og_canvasC.setYLabel(" T ");
			  og_canvasC.setYRangeMax(1.0);
			  og_canvasC.setYRangeMin(0.0);
			  og_canvasC.plot(state.x_deg,state.trans_array);
			  og_canvasC.setRefPoint(state.theta1*1800/Math.PI);      
			
			  og_canvas.repaint();
			  og_canvasB.repaint();
			  og_canvasC.repaint();
			  inputpanel.repaint();
		    
              og_canvasD.plot(state.x_swp,state.xarrayTot_M);
              og_canvasD.repaint(); 
           }
      // Shared tail, identical to the one in the parallel handler.
      og_canvas.repaint();
      og_canvasB.repaint();
      og_canvasC.repaint(); 
      draw2DB.repaint();
      // Standing-wave labels follow state.isPolarizationParallel, as in the parallel handler.
      if(state.isPolarizationParallel) {
	            og_canvasD.setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", 
	    					  "| H | / Ho","x-coordinate");
	    		og_canvasD.setTitle("", Color.blue); 
           }	
	    		else	{
	    			   og_canvasD.setLabels("Electric Field - Standing Wave Pattern (Normal to Interface)", 
	    						  "| E | / Eo","x-coordinate");
	    			   og_canvasD.setTitle("", Color.magenta.darker()); 
	    			  
		            }
            og_canvasD.plot(state.x_swp,state.xarrayTot_M);
            og_canvasD.repaint();
       }
     
    
    // Magnitude plot type: the o_control4 choices are relabelled with bars, the field radios are
    // shown, and og_canvas alone of the three coefficient graphs is shown.
    if(e.getSource() == inputpanel.c5) {
        //coefficient magnitude selected
        o_control4.c1.setLabel("| Reflection Coefficient \u0393 |");
        // The bars mark magnitudes; the c6 handler drops them and c7 swaps in the power names.
        o_control4.c2.setLabel("| Transmission Coefficient \u03c4 |");
        // The field radios come back because c7 hides them.
        inputpanel.c8.setVisible(true);   //Electric Field
        inputpanel.c9.setVisible(true);  //Magnetic Field 
        inputpanel.lab10.setVisible(true); //field type radios text lab
        o_canvas.repaint();
        o_canvasB.repaint();
        outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
        
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
      
        // Reflection if o_control4.c1 is on, transmission otherwise.
        if(o_control4.c1.getState()) { //Reflection Coeff in panel o_control4
                if(inputpanel.c8.getState()) {
                     state.plotE = true;
                     state.ignition();
                     state.scan_coefficients();
                     
                     og_canvas.setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
                     og_canvas.setYLabel("| \u0393 ( E ) |");
                     og_canvas.setNoRange(false);
                     // og_canvas is plotted from the arrays of the first scan, taken before which
                     // is set. The second ignition and scan below serve the output panels.
                     og_canvas.plot(state.x_deg,state.refCM_array);
                    
                     // which 1 for electric reflection here, and 3 for magnetic in the next
                     // branch.
                     state.which = 1;            //  electric field - ref-coeff
                     state.ignition();
                     state.scan_coefficients();
                     
                     outputpanel.pwocA.repaint();
                     outputpanel.pwocB.repaint();
                     outputpanel.pwocB2.repaint();
                     outputpanel.pwocB3.repaint();
                     outputpanel.pwocC.repaint();
                     
                     outputpanelB.pwocD.repaint();
                     outputpanelB.pwocE.repaint();
                     outputpanelB.pwocF.repaint();
                   
                }
                else if(inputpanel.c9.getState()) {
                     state.plotE = false;
                     state.ignition();
                     state.scan_coefficients();
                     
                     og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
                     og_canvas.setYLabel("| \u0393 ( H ) |");
                     og_canvas.setNoRange(false);
                     og_canvas.plot(state.x_deg,state.refCM_array);
                    
                     state.which = 3;            //mag & ref mag
                     state.ignition();
                     state.scan_coefficients();
                    
                    
                     outputpanel.pwocA.repaint();
                     outputpanel.pwocB.repaint();
                     outputpanel.pwocB2.repaint();
                     outputpanel.pwocB3.repaint();
                     outputpanel.pwocC.repaint();
                    
                     outputpanelB.pwocD.repaint();
                     outputpanelB.pwocE.repaint();
                     outputpanelB.pwocF.repaint();
                  
                }
                  // The reference point is set once after either field branch. If neither radio is
                  // on, the graph keeps its previous data.
                  og_canvas.setRefPoint(state.theta1*1800/Math.PI); 
                  // Of the three coefficient graphs only og_canvas stays visible. og_canvasD keeps
                  // its visibility and, if shown, still covers it.
                  og_canvas.setVisible(true);
		          og_canvasB.setVisible(false);
                  og_canvasC.setVisible(false);
                  og_canvas.repaint();
                  og_canvasB.repaint();
                  og_canvasC.repaint();
                  inputpanel.repaint();
                  
                  og_canvasD.plot(state.x_swp,state.xarrayTot_M);
                  og_canvasD.repaint(); 
           }
           else {   //transmission coefficient
					if(inputpanel.c8.getState()) {
					     state.plotE = true;
					     state.ignition();
					     state.scan_coefficients();
					     
					     og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
					     og_canvas.setYLabel("| \u03c4 ( E ) |");
					     og_canvas.setNoRange(false);
					     og_canvas.plot(state.x_deg,state.transCM_array);
					                       
					     // which 2 for electric transmission, and 4 for magnetic below.
					     state.which = 2;           //electric trans
					     state.ignition();
					     state.scan_coefficients();
					     
					     
					     outputpanel.pwocA.repaint();
					     outputpanel.pwocB.repaint();
					     outputpanel.pwocB2.repaint();
					     outputpanel.pwocB3.repaint();
					     outputpanel.pwocC.repaint();
					     
					    
					     outputpanelB.pwocD.repaint();
					     outputpanelB.pwocE.repaint();
					     outputpanelB.pwocF.repaint();
					   
					}
                    else if(inputpanel.c9.getState()) {
					     state.plotE = false;
					     state.ignition();
					     state.scan_coefficients();
					         
					     og_canvas.setTitle("Magnetic Field - Transmission Coefficient Magnitude", Color.blue);
					     og_canvas.setYLabel("| \u03c4 ( H ) |");
					     og_canvas.setNoRange(false);
					     og_canvas.plot(state.x_deg,state.transCM_array);
					                       
					     state.which = 4;            //mag trans
					     state.ignition();
					     state.scan_coefficients();
					         
					     
					     outputpanel.pwocA.repaint();
					     outputpanel.pwocB.repaint();
					     outputpanel.pwocB2.repaint();
					     outputpanel.pwocB3.repaint();
					     outputpanel.pwocC.repaint();
					     
					     outputpanelB.pwocD.repaint();
					     outputpanelB.pwocE.repaint();
					     outputpanelB.pwocF.repaint();
					    
					}
                     // Same tail as the reflection branch: reference point, visibility, repaints
                     // and a standing-wave replot.
                     og_canvas.setRefPoint(state.theta1*1800/Math.PI);            
					 og_canvas.setVisible(true);
			         og_canvasB.setVisible(false);
                     og_canvasC.setVisible(false);
			         og_canvas.repaint();
			         og_canvasB.repaint();  
			         og_canvasC.repaint();    
			         inputpanel.repaint();
			         og_canvasD.plot(state.x_swp,state.xarrayTot_M);
			         og_canvasD.repaint();    
           }
    }
   // Complex plot type: the same as c5 but for og_canvasB, which takes the two coefficient curves
   // and is shown alone.
   if(e.getSource() == inputpanel.c6) {
        //complex coefficient selected
        o_control4.c1.setLabel("Reflection Coefficient \u0393");
        // Labels without bars mark the complex coefficient.
        o_control4.c2.setLabel("Transmission Coefficient \u03c4");
        inputpanel.c8.setVisible(true);    //Electric Field
        inputpanel.c9.setVisible(true);  //Magnetic Field
        inputpanel.lab10.setVisible(true); //field type radios text lab
        o_canvas.repaint();
        o_canvasB.repaint();
        outputpanel.pwocA.repaint();
        outputpanel.pwocB.repaint();
        outputpanel.pwocB2.repaint();
        outputpanel.pwocB3.repaint();
        outputpanel.pwocC.repaint();
        
        outputpanelB.pwocD.repaint();
        outputpanelB.pwocE.repaint();
        outputpanelB.pwocF.repaint();
      
        // Reflection if o_control4.c1 is on, transmission otherwise.
        if(o_control4.c1.getState()) { //Reflection Coeff in panel o_control4
                 if(inputpanel.c8.getState()) {
                      state.plotE = true;
                      state.ignition();
                      state.scan_coefficients();
                      
                      og_canvasB.setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker());
                      og_canvasB.setYLabel(" \u0393 ( E ) ");
                      og_canvasB.setNoRange(false);
                      // og_canvasB is plotted from the first scan; which is set afterwards for the
                      // output panels.
                      og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                     
                      state.which = 1;            //  electric field - ref-coeff
                      state.ignition();
                      state.scan_coefficients();
                     
                      outputpanel.pwocA.repaint();
                      outputpanel.pwocB.repaint();
                      outputpanel.pwocB2.repaint();
                      outputpanel.pwocB3.repaint();
                      outputpanel.pwocC.repaint();
                     
                      outputpanelB.pwocD.repaint();
                      outputpanelB.pwocE.repaint();
                      outputpanelB.pwocF.repaint();
                   
                 }
                 else if(inputpanel.c9.getState()) {
                      state.plotE = false;
                      state.ignition();
                      state.scan_coefficients();
                      
                      og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue);
                      og_canvasB.setYLabel(" \u0393 ( H ) ");
                      og_canvasB.setNoRange(false);
                      og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
                     
                      state.which = 3;        // mag field - ref-coeff
                      state.ignition();
                      state.scan_coefficients();
                     
                     
                      outputpanel.pwocA.repaint();
                      outputpanel.pwocB.repaint();
                      outputpanel.pwocB2.repaint();
                      outputpanel.pwocB3.repaint();
                      outputpanel.pwocC.repaint();
                     
                      outputpanelB.pwocD.repaint();
                      outputpanelB.pwocE.repaint();
                      outputpanelB.pwocF.repaint();
                   
                 }
                  og_canvasB.setRefPoint(state.theta1*1800/Math.PI); 
			      // Of the coefficient graphs only og_canvasB is visible after this type is
			      // picked.
			      og_canvas.setVisible(false);
		          og_canvasB.setVisible(true);
                  og_canvasC.setVisible(false);
			      og_canvas.repaint();
			      og_canvasB.repaint();  
			      og_canvasC.repaint();    
			      inputpanel.repaint();
			      og_canvasD.plot(state.x_swp,state.xarrayTot_M);
			      og_canvasD.repaint();    
            }
        else {	//trans coeff
					 // Transmission counterpart for the complex type.
					 if(inputpanel.c8.getState()) {
					      state.plotE = true;
					      state.ignition();
					      state.scan_coefficients();
					         
					      og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker());
					      og_canvasB.setYLabel("\u03c4 ( E )");
					      og_canvasB.setNoRange(false);
					      og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
					                       
					      state.which = 2;           //electric field - trans-coeff
					      state.ignition();
					      state.scan_coefficients();
					      
					      outputpanel.pwocA.repaint();
					      outputpanel.pwocB.repaint();
					      outputpanel.pwocB2.repaint();
					      outputpanel.pwocB3.repaint();
					      outputpanel.pwocC.repaint();
					      
					      outputpanelB.pwocD.repaint();
					      outputpanelB.pwocE.repaint();
					      outputpanelB.pwocF.repaint();
					     
					}
                    else if(inputpanel.c9.getState()) {
					      state.plotE = false;
					      state.ignition();
					      state.scan_coefficients();
					          
					      og_canvasB.setTitle("Magnetic Field - Transmission Coefficient", Color.blue);
					      og_canvasB.setYLabel("\u03c4 ( H )");
					      og_canvasB.setNoRange(false);
					      og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
					                       
					      state.which = 4;            //magnetic field - trans-coeff
					      state.ignition();
					      state.scan_coefficients();
					           
					      outputpanel.pwocA.repaint();
					      outputpanel.pwocB.repaint();
					      outputpanel.pwocB2.repaint();
					      outputpanel.pwocB3.repaint();
					      outputpanel.pwocC.repaint();
					      
					      outputpanelB.pwocD.repaint();
					      outputpanelB.pwocE.repaint();
					      outputpanelB.pwocF.repaint();
					    
					}
                   og_canvasB.setRefPoint(state.theta1*1800/Math.PI);     
					 og_canvas.setVisible(false);
			         og_canvasB.setVisible(true);
                     og_canvasC.setVisible(false);
			         og_canvas.repaint();
			         og_canvasB.repaint();  
			         og_canvasC.repaint();    
			         inputpanel.repaint();
			         og_canvasD.plot(state.x_swp,state.xarrayTot_M);
			         og_canvasD.repaint();    
            }
            // og_canvasB is repainted once more after both branches.
            og_canvasB.repaint();
     	}

   //******* Reflectivity/transmissivity
   if(e.getSource() == inputpanel.c7) { 
       // Power plot type: the choices get the power names, the field radios are hidden, and
       // og_canvasC is shown alone.
       o_control4.c1.setLabel("Power Reflectivity R");
       o_control4.c2.setLabel("Power Transmissivity T");
       // The field radios are hidden, and this handler leaves plotE unchanged.
       inputpanel.c8.setVisible(false);   //Electric Field invisible
       inputpanel.c9.setVisible(false);   //Magnetic Field
       inputpanel.lab10.setVisible(false); //field type radios text lab
       o_canvas.repaint();
       o_canvasB.repaint();
       outputpanel.pwocA.repaint();
       outputpanel.pwocB.repaint();
       outputpanel.pwocB2.repaint();
       outputpanel.pwocB3.repaint();
       outputpanel.pwocC.repaint();
       
       outputpanelB.pwocD.repaint();
       outputpanelB.pwocE.repaint();
       outputpanelB.pwocF.repaint();
      
	   
       // Reflectivity if o_control4.c1 is on, transmissivity otherwise.
       if(o_control4.c1.getState()) {	
                // Only ignition runs before plotting here. ref_array is handed to og_canvasC
                // before this branch calls scan_coefficients; which and the scan follow for the
                // output panels.
                state.ignition();
                                
                og_canvasC.setTitle("Reflectivity", Color.black);
                og_canvasC.setYLabel(" R ");
				og_canvasC.setYRangeMax(1.0);
				og_canvasC.setYRangeMin(0.0);
				og_canvasC.plot(state.x_deg,state.ref_array);
				og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
                
                // Only og_canvasC is visible of the three coefficient graphs.
                og_canvas.setVisible(false);
		        og_canvasB.setVisible(false);
                og_canvasC.setVisible(true);
                
                og_canvas.repaint();
                og_canvasB.repaint(); 
                og_canvasC.repaint();
                og_canvasD.plot(state.x_swp,state.xarrayTot_M);
                og_canvasD.repaint();
                inputpanel.repaint();
                // which 5 for reflectivity, set after the graphs are drawn.
                state.which = 5; // reflectivity
                state.ignition();
                state.scan_coefficients();
                
                outputpanel.pwocA.repaint();
                outputpanel.pwocB.repaint();
                outputpanel.pwocB2.repaint();
                outputpanel.pwocB3.repaint();
                outputpanel.pwocC.repaint();
                
                outputpanelB.pwocD.repaint();
                outputpanelB.pwocE.repaint();
                outputpanelB.pwocF.repaint();
                
                }
		else	{ //Transmissivity
                // Transmissivity counterpart, ending with which 6.
                state.ignition();
				   
                og_canvasC.setTitle("Transmissivity", Color.black);
				og_canvasC.setYLabel(" T ");
				og_canvasC.setYRangeMax(1.0);
				og_canvasC.setYRangeMin(0.0);
				og_canvasC.plot(state.x_deg,state.trans_array);
				og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
				 
				            
				og_canvas.setVisible(false);
			    og_canvasB.setVisible(false);
                og_canvasC.setVisible(true);
				
                og_canvas.repaint();
                og_canvasB.repaint(); 
                og_canvasC.repaint();
                og_canvasD.plot(state.x_swp,state.xarrayTot_M);
                og_canvasD.repaint();
                inputpanel.repaint();
                state.which = 6; //trans
                state.ignition();
                state.scan_coefficients();
				               
                outputpanel.pwocA.repaint();
				outputpanel.pwocB.repaint();
				outputpanel.pwocB2.repaint();
				outputpanel.pwocB3.repaint();
				outputpanel.pwocC.repaint();
				   
                outputpanelB.pwocD.repaint();
				outputpanelB.pwocE.repaint();
				outputpanelB.pwocF.repaint();
				   
		 }
                 
         // og_canvasC is repainted once more after either branch.
         og_canvasC.repaint();
    }

   //*** End of inputpanel section **********

	//****************************
	//start of draw2D panel
	//****************************
   if(e.getSource() == o_control2.c1) { //Incident E & M fields
	    // Each of the three o_control2 handlers sets exactly one of Incident, Reflected and Total
	    // true, then recomputes and repaints the 2D drawing.
	    state.Incident = true;
        state.Reflected = false;
        state.Total = false;
        // Recompute comes before repaint, so the drawing shows the newly selected field.
        state.ignition();
        draw2DB.repaint(); 
      
    }
   if(e.getSource() == o_control2.c2) { //Reflected E & M fields
	    // Reflected field only.
	    state.Incident = false;
        state.Reflected = true;
        state.Total = false;
        state.ignition();
        draw2DB.repaint(); 
      
    }
   if(e.getSource() ==  o_control2.c3) { //Total E & M fields
	   // Total field only.
	   state.Incident = false;
       state.Reflected = false;
       state.Total = true;
       state.ignition();
       draw2DB.repaint();  
     
   }
   //***** end of controlpanel2 *****************
   if(e.getSource() ==  o_control.c3) {
			// o_control.c3 gives the vector view directly. It leaves menuA, ShowWhich, o_control3,
			// output panel B and the instructions as they are.
			o_canvas.setVisible(true);
		    o_canvasB.setVisible(false);
            draw2DB.setVisible(false);
            palette.setVisible(false);
            o_control2.setVisible(false);
            // Plot2D is cleared, as in every path that shows the vector canvas.
            state.Plot2D = false;
            
            inputpanel.labscale.setVisible(false);
            inputpanel.slider_scale.setVisible(false);
            inputpanel.scale1.setVisible(false);
            inputpanel.scale2.setVisible(false);
            // The clock is hidden and parked off screen at x 10019, as in the menu paths.
            ssc.setVisible(false);
        	ssc.setBounds(9+xmove+10000,600+ymove,148,36);
	
     }
   if(e.getSource() ==  o_control.c4) { //2D view.
	        // Like the Transverse Field entry, but leaves menuA, ShowWhich, o_control3 and the
	        // instructions untouched.
	        o_canvas.setVisible(false);
		    o_canvasB.setVisible(false);
            draw2DB.setVisible(true);
            palette.setVisible(true);
            o_control2.setVisible(true);
            state.Plot2D = true;
            
            // The state is recomputed before the drawing is first repainted.
            state.ignition();
            draw2DB.repaint();  
            //-----------------draw Scale----------------------------
            inputpanel.labscale.setVisible(true);
            inputpanel.slider_scale.setVisible(true);
            inputpanel.scale1.setVisible(true);
            inputpanel.scale2.setVisible(true);
            ssc.setVisible(true);
            // The clock moves back on screen to (19,634).
            ssc.setBounds(9+xmove,600+ymove,148,36);
            
     }
 //------------button StandingWave ON--------------------------------- 
   
   if(e.getSource() == o_control4.c5) { // standing wave pattern 
			// Standing-wave toggle: PlotSW is set, og_canvasD is shown over the coefficient
			// graphs, and the plot-type label, plot-type and field radios, and labels labpa to
			// labpf are hidden. The scale slider is shown instead.
			og_canvasD.setVisible(true);
            state.PlotSW = true;
			inputpanel.labplot.setVisible(false);
			inputpanel.c5.setVisible(false);
            inputpanel.c6.setVisible(false);
            inputpanel.c7.setVisible(false); //Power Reflectivity/Transmissivity
            inputpanel.c8.setVisible(false); //electric field
            inputpanel.c9.setVisible(false); //Magnetic Field
             
            inputpanel.lab10.setVisible(false); //field type label
              
		    inputpanel.labpa.setVisible(false);
			inputpanel.labpb.setVisible(false);
			inputpanel.labpc.setVisible(false);
			inputpanel.labpd.setVisible(false);
			inputpanel.labpe.setVisible(false);
			inputpanel.labpf.setVisible(false);
			// The scale controls appear because slider_scale also replots the standing-wave graph.
			inputpanel.labscale.setVisible(true);
			inputpanel.slider_scale.setVisible(true);
			inputpanel.scale1.setVisible(true);
            inputpanel.scale2.setVisible(true);
			// Labels follow the polarization held in the state: |H|/Ho for parallel, |E|/Eo
			// otherwise.
			if(state.isPolarizationParallel) {
				state.ignition();
				og_canvasD.setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", 
					  "| H | / Ho","x-coordinate");
				og_canvasD.plot(state.x_swp,state.xarrayTot_M);
				og_canvasD.setTitle("", Color.blue);
			}
			else	{
				   state.ignition();
				   og_canvasD.setLabels("Electric Field - Standing Wave Pattern (Normal to Interface)", 
							  "| E | / Eo","x-coordinate");
				   og_canvasD.plot(state.x_swp,state.xarrayTot_M);
				   og_canvasD.setTitle("", Color.magenta.darker());  
			}
			
			// One repaint after either polarization branch.
			og_canvasD.repaint();
    }
     
   // Choosing reflection turns standing-wave mode off and restores all input controls, then
   // recomputes and plots for the selected field and plot type.
   if(e.getSource() == o_control4.c1) { // Reflection Coef
	  //standing wave OFF
            state.PlotSW = false;
            // The scale controls are hidden again, since the coefficient graphs take no scale.
            inputpanel.labplot.setVisible(true);
            inputpanel.slider_scale.setVisible(false);
            inputpanel.scale1.setVisible(false);
            inputpanel.scale2.setVisible(false);
            inputpanel.labscale.setVisible(false);
			inputpanel.c5.setVisible(true);
            inputpanel.c6.setVisible(true);
            inputpanel.c7.setVisible(true); //Power Reflectivity/Transmissivity
            inputpanel.c8.setVisible(true); //electric field
            inputpanel.c9.setVisible(true); //Magnetic Field
             
            inputpanel.lab10.setVisible(true); //field type label
              
		    inputpanel.labpa.setVisible(true);
			inputpanel.labpb.setVisible(true);
			inputpanel.labpc.setVisible(true);
			inputpanel.labpd.setVisible(true);
			inputpanel.labpe.setVisible(true);
			inputpanel.labpf.setVisible(true);
			// With the power type on, the field radios stay hidden, matching the c7 handler.
			if (inputpanel.c7.getState()) {
				inputpanel.c8.setVisible(false);  
			    inputpanel.c9.setVisible(false); 
			    inputpanel.lab10.setVisible(false);
			}
			// Hiding og_canvasD uncovers the coefficient graphs beneath it.
			og_canvasD.setVisible(false); 
			// If neither field radio is on, only the repaints and the standing-wave replot at the
			// end happen.
			if(inputpanel.c8.getState()) { //electric field selected
	 		   state.plotE = true;
			         
				// Magnitude type: which 1 and the reflection magnitude graph.
				if(inputpanel.c5.getState()) {
				   		  state.which = 1;            //electric field magnitude - ref-coeff
					      state.ignition();
					      state.scan_coefficients();
					         
					      outputpanel.pwocA.repaint();
					      outputpanel.pwocB.repaint();
					      outputpanel.pwocB2.repaint();
					      outputpanel.pwocB3.repaint();
					      outputpanel.pwocC.repaint();
					      
					      outputpanelB.pwocD.repaint();
					      outputpanelB.pwocE.repaint();
					      outputpanelB.pwocF.repaint();
					      //-------------------Reflection Coeff Graph------------------------
						  og_canvas.setTitle("Electric Field - Reflection Coefficient Magnitude", Color.magenta.darker());
						  og_canvas.setYLabel("| \u0393 ( E ) |");
						  og_canvas.setNoRange(false);
						  og_canvas.plot(state.x_deg,state.refCM_array);
                          og_canvas.setRefPoint(state.theta1*1800/Math.PI);
						  
				}
				// This is a separate if, not an else-if. After the c5 block runs, this c6 test and
				// its c7 fallback are still evaluated.
				if(inputpanel.c6.getState()) {
					      state.which = 1;         //electric field - ref-coeff
					      state.ignition();
					      state.scan_coefficients();
					    
					      outputpanel.pwocA.repaint();
					      outputpanel.pwocB.repaint();
					      outputpanel.pwocB2.repaint();
					      outputpanel.pwocB3.repaint();
					      outputpanel.pwocC.repaint();
					      
					      outputpanelB.pwocD.repaint();
					      outputpanelB.pwocE.repaint();
					      outputpanelB.pwocF.repaint();
				
					      og_canvasB.setTitle("Electric Field - Reflection Coefficient", Color.magenta.darker()); 
						  og_canvasB.setYLabel("\u0393 ( E )");
						  og_canvasB.setNoRange(false);
						  og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
						  og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
					}
					else if(inputpanel.c7.getState()) { 
					      // Power type: which 5 and the reflectivity graph on the fixed 0..1 axis.
					      state.which = 5;        //reflectivity
					      state.ignition();
					      state.scan_coefficients();
					      
					      outputpanel.pwocA.repaint();
					      outputpanel.pwocB.repaint();
					      outputpanel.pwocB2.repaint();
					      outputpanel.pwocB3.repaint();
					      outputpanel.pwocC.repaint();
					      
					      outputpanelB.pwocD.repaint();
					      outputpanelB.pwocE.repaint();
					      outputpanelB.pwocF.repaint();
					      
					         
				og_canvasC.setTitle("Reflectivity", Color.black);
				og_canvasC.setYLabel(" R ");
				og_canvasC.setYRangeMax(1.0);
				og_canvasC.setYRangeMin(0.0);
				og_canvasC.plot(state.x_deg,state.ref_array);
				og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
				  }
     		}
     		else if(inputpanel.c9.getState()) {
     			// Magnetic field: plotE is cleared, and the same plot-type tests follow with which
     			// 3 or 5.
     			state.plotE = false;
					  if(inputpanel.c5.getState()) {
							  state.which = 3;            //  magnetic field - ref-coeff
							  state.ignition();
							  state.scan_coefficients();
							  outputpanel.pwocA.repaint();
							  outputpanel.pwocB.repaint();
							  outputpanel.pwocB2.repaint();
							  outputpanel.pwocB3.repaint();
							  outputpanel.pwocC.repaint();
							  
							  outputpanelB.pwocD.repaint();
							  outputpanelB.pwocE.repaint();
							  outputpanelB.pwocF.repaint();
							  
						  	//-------------------Reflection Coeff Graph------------------------
							   og_canvas.setTitle("Magnetic Field - Reflection Coefficient Magnitude", Color.blue);
				      		   og_canvas.setYLabel("| \u0393 ( H ) |");
							   og_canvas.setNoRange(false);
							   og_canvas.plot(state.x_deg,state.refCM_array);
                               og_canvas.setRefPoint(state.theta1*1800/Math.PI);				   
					}
					// Separate if again, as in the electric branch above.
					if(inputpanel.c6.getState()) {
						     		  state.which = 3;         //magnetic field - ref-coeff
							      state.ignition();
							      state.scan_coefficients();
							      
							      outputpanel.pwocA.repaint();
							      outputpanel.pwocB.repaint();
							      outputpanel.pwocB2.repaint();
							      outputpanel.pwocB3.repaint();
							      outputpanel.pwocC.repaint();
							     
							      outputpanelB.pwocD.repaint();
							      outputpanelB.pwocE.repaint();
							      outputpanelB.pwocF.repaint();
							      
							      og_canvasB.setTitle("Magnetic Field - Reflection Coefficient", Color.blue);
								  og_canvasB.setYLabel("\u0393 ( H )");
								  og_canvasB.setNoRange(false);
							      og_canvasB.plot(state.x_deg,state.refCR_array,state.refCI_array);
							      og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
					}	
					else if(inputpanel.c7.getState()) { 
							      state.which = 5;        //reflectivity
							      state.ignition();
							      state.scan_coefficients();
							      
							      outputpanel.pwocA.repaint();
							      outputpanel.pwocB.repaint();
							      outputpanel.pwocB2.repaint();
							      outputpanel.pwocB3.repaint();
							      outputpanel.pwocC.repaint();
							    
							      outputpanelB.pwocD.repaint();
							      outputpanelB.pwocE.repaint();
							      outputpanelB.pwocF.repaint();
							      
							     og_canvasC.setTitle("Reflectivity", Color.black);
							     og_canvasC.setYLabel(" R ");
							     og_canvasC.setYRangeMax(1.0);
							     og_canvasC.setYRangeMin(0.0);
							     og_canvasC.plot(state.x_deg,state.ref_array);
							     og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
							     }	
     			}
     	// The tail runs on every path: the three graphs are repainted and the hidden standing-wave
     	// graph is replotted.
     	og_canvas.repaint();
      	og_canvasB.repaint();
      	og_canvasC.repaint(); 
      	
      	og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      	og_canvasD.repaint(); 	
      }
   // Transmission counterpart of the c1 handler, using which 2, 4 or 6 and the transmission
   // arrays.
   if(e.getSource() == o_control4.c2) { // Trans Coef
			//standing wave OFF
            state.PlotSW = false;
            inputpanel.labplot.setVisible(true);
            inputpanel.slider_scale.setVisible(false);
            inputpanel.scale1.setVisible(false);
            inputpanel.scale2.setVisible(false);
            inputpanel.labscale.setVisible(false);
			inputpanel.c5.setVisible(true);
            inputpanel.c6.setVisible(true);
            inputpanel.c7.setVisible(true); //Power Reflectivity/Transmissivity
            inputpanel.c8.setVisible(true); //electric field
            inputpanel.c9.setVisible(true); //Magnetic Field
             
            inputpanel.lab10.setVisible(true); //field type label
              
		    inputpanel.labpa.setVisible(true);
			inputpanel.labpb.setVisible(true);
			inputpanel.labpc.setVisible(true);
			inputpanel.labpd.setVisible(true);
			inputpanel.labpe.setVisible(true);
			inputpanel.labpf.setVisible(true);
			// The field radios stay hidden while the power type is on.
			if (inputpanel.c7.getState()) {
				inputpanel.c8.setVisible(false);  
			    inputpanel.c9.setVisible(false);  
			    inputpanel.lab10.setVisible(false);
			}
			// Hiding og_canvasD uncovers the coefficient graphs.
			og_canvasD.setVisible(false);
			
			// If neither field radio is on, only the tail below runs.
			if(inputpanel.c8.getState()) {
	 		     state.plotE = true;
			         
				if(inputpanel.c5.getState()) {
		 		     // Electric transmission magnitude: which 2 and og_canvas.
		 		     state.which = 2;            //electric field mag- trans-coeff
				     state.ignition();
				     state.scan_coefficients();
				      
				     outputpanel.pwocA.repaint();
				     outputpanel.pwocB.repaint();
				     outputpanel.pwocB2.repaint();
				     outputpanel.pwocB3.repaint();
				     outputpanel.pwocC.repaint();
				    
				     outputpanelB.pwocD.repaint();
				     outputpanelB.pwocE.repaint();
				     outputpanelB.pwocF.repaint();
				     
				     //*-------------------Transmission Coeff Graph Mag------------------------
					  og_canvas.setTitle("Electric Field - Transmission Coefficient Magnitude", Color.magenta.darker());
					  og_canvas.setYLabel("| \u03c4 ( E ) |");
					  og_canvas.setNoRange(false);
					  og_canvas.plot(state.x_deg,state.transCM_array);
                      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
				}
				// Separate if, so the c6 test and its c7 fallback still run after the c5 block.
				if(inputpanel.c6.getState()) {
					     state.which = 2;            //electric field - trans-coeff
					         state.ignition();
					         state.scan_coefficients();
					      
					         outputpanel.pwocA.repaint();
					         outputpanel.pwocB.repaint();
					         outputpanel.pwocB2.repaint();
					         outputpanel.pwocB3.repaint();
					         outputpanel.pwocC.repaint();
					     
					         outputpanelB.pwocD.repaint();
					         outputpanelB.pwocE.repaint();
					         outputpanelB.pwocF.repaint();
					     
					         //*-------------------Trans Coeff Graph------------------------
					          og_canvasB.setTitle("Electric Field - Transmission Coefficient", Color.magenta.darker());
							  og_canvasB.setYLabel("\u03c4 ( E )");
							  og_canvasB.setNoRange(false);
					          og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                              og_canvasB.setRefPoint(state.theta1*1800/Math.PI);
				}
				 else if(inputpanel.c7.getState()) {
					    // Transmissivity: which 6 and og_canvasC on the fixed 0..1 axis.
					    state.which = 6;             //transmissivity
					    state.ignition();
					    state.scan_coefficients();
					    
					    outputpanel.pwocA.repaint();
					    outputpanel.pwocB.repaint();
					    outputpanel.pwocB2.repaint();
					    outputpanel.pwocB3.repaint();
					    outputpanel.pwocC.repaint();
					    
					    outputpanelB.pwocD.repaint();
					    outputpanelB.pwocE.repaint();
					    outputpanelB.pwocF.repaint();
					    
					    //*-------------------Transmissivity Graph-----------------------------
					     og_canvasC.setTitle("Transmissivity", Color.black);
					     og_canvasC.setYLabel(" T ");
					     og_canvasC.setYRangeMax(1.0);
					     og_canvasC.setYRangeMin(0.0);
					     og_canvasC.plot(state.x_deg,state.trans_array);
					     og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
					    }	
     		}
     		else if(inputpanel.c9.getState()) {
     	 			// Unlike the electric branch above, the magnetic path chains c5, c6 and c7
     	 			// with else-if.
     	 			state.plotE = false;
							  if(inputpanel.c5.getState()) {
									  // which 4 for magnetic transmission.
									  state.which = 4;            //  mag field- trans-coeff
									  state.ignition();
									  state.scan_coefficients();
									  outputpanel.pwocA.repaint();
									  outputpanel.pwocB.repaint();
									  outputpanel.pwocB2.repaint();
									  outputpanel.pwocB3.repaint();
									  outputpanel.pwocC.repaint();
									 
									  outputpanelB.pwocD.repaint();
									  outputpanelB.pwocE.repaint();
									  outputpanelB.pwocF.repaint();
									  
								  //-------------------Transmission Coeff Graph ------------------------
									  og_canvas.setTitle("Magnetic Field - Transmission Coefficient Magnitude", Color.blue);
									  og_canvas.setYLabel("| \u03c4 ( H ) |");
									  og_canvas.setNoRange(false);
									  og_canvas.plot(state.x_deg,state.transCM_array);
                                      og_canvas.setRefPoint(state.theta1*1800/Math.PI);
									  
							}
							else if(inputpanel.c6.getState()) {
								     		      state.which = 4;         //magnetic field - trans-coeff
									              state.ignition();
									              state.scan_coefficients();
									               outputpanel.pwocA.repaint();
									              outputpanel.pwocB.repaint();
									              outputpanel.pwocB2.repaint();
									              outputpanel.pwocB3.repaint();
									              outputpanel.pwocC.repaint();
									             
									              outputpanelB.pwocD.repaint();
									              outputpanelB.pwocE.repaint();
									              outputpanelB.pwocF.repaint();
									              
									              og_canvasB.setTitle("Magnetic Field - Transmission Coefficient", Color.blue);
												  og_canvasB.setYLabel("\u03c4 ( H )");
												  og_canvasB.setNoRange(false);
									              og_canvasB.plot(state.x_deg,state.transCR_array,state.transCI_array);
                                                  og_canvasB.setRefPoint(state.theta1*1800/Math.PI);									              
							}	
							else if(inputpanel.c7.getState()) { 
									              state.which = 6;        //Transmissivity
									              state.ignition();
									              state.scan_coefficients();
									              
									              outputpanel.pwocA.repaint();
									              outputpanel.pwocB.repaint();
									              outputpanel.pwocB2.repaint();
									              outputpanel.pwocB3.repaint();
									              outputpanel.pwocC.repaint();
									            
									              outputpanelB.pwocD.repaint();
									              outputpanelB.pwocE.repaint();
									              outputpanelB.pwocF.repaint();
									            
									               og_canvasC.setTitle("Transmissivity", Color.black);
									               og_canvasC.setYLabel(" T ");
									               og_canvasC.setYRangeMax(1.0);
									               og_canvasC.setYRangeMin(0.0);
									               og_canvasC.plot(state.x_deg,state.trans_array);
									               og_canvasC.setRefPoint(state.theta1*1800/Math.PI);
									      }	
     		}
     	// Shared tail for every path of this handler.
     	og_canvas.repaint();
      	og_canvasB.repaint();
      	og_canvasC.repaint(); 
      	
      	og_canvasD.plot(state.x_swp,state.xarrayTot_M);
      	og_canvasD.repaint();
     	
     } 
   //------------------------------boundary conditions----------
    
   if(e.getSource() == o_control3.c1) { 		
	       //normal to surface
	       o_canvasB.show_normal = true;
	       // Normal components: the canvas and state flags are switched on, and pwocD alone of
	       // output panel B's three parts is shown.
	       state.show_normal = true;
           outputpanelB.pwocD.setVisible(true);
           outputpanelB.pwocE.setVisible(false);
           outputpanelB.pwocF.setVisible(false);
          
           // All three parts are repainted whether shown or not.
           outputpanelB.pwocD.repaint();
           outputpanelB.pwocE.repaint();
           outputpanelB.pwocF.repaint();
           
    	   // The canvas is repainted with the new flag.
    	   o_canvasB.repaint();
  }   
   else if(e.getSource() == o_control3.c2) { 		
	       //tangent to surface
           o_canvasB.show_normal = false; 
           // Tangential: normal goes off and tangential goes on in both the canvas and the state,
           // and pwocE alone is shown.
           state.show_normal = false; 
	       o_canvasB.show_tang = true;
	       state.show_tang = true;
           // Exactly one of pwocD, pwocE and pwocF is left visible by each of the three boundary
           // handlers.
           outputpanelB.pwocD.setVisible(false);
           outputpanelB.pwocE.setVisible(true);
           outputpanelB.pwocF.setVisible(false);
           
           
	       outputpanelB.pwocD.repaint();
           outputpanelB.pwocE.repaint();
           outputpanelB.pwocF.repaint();
          
           o_canvasB.repaint();
   }
   else if (e.getSource() == o_control3.c3) { 
       //neither
       
       o_canvasB.show_normal = false; 
       // Neither: clears both canvas flags and the state's show_tang, and shows pwocF alone.
       o_canvasB.show_tang = false; 
       state.show_tang = false; 
       outputpanelB.pwocD.setVisible(false);
       outputpanelB.pwocE.setVisible(false);
       outputpanelB.pwocF.setVisible(true);
       
       outputpanelB.pwocD.repaint();
       outputpanelB.pwocE.repaint();
       outputpanelB.pwocF.repaint();
         
       // The boundary canvas redraws with the new flags.
       o_canvasB.repaint();
  }
  }
       
	       
	
}
