import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

//**************************************************// 

public class Draw2DCanvasB extends Canvas {
   private static final Color bgcolor= new Color(0,0,0);
   private Image im; 
   public int imax;
   private Image im_palette; 
   private MemoryImageSource mis;
   private int rgbPixels[];
   private int rgb_palette_Pixels[];
   private int new_width;
   private Color[] colorArray; 
   private Color[] colorArray2; 

// parameters for canvas 
   private static final int width=603;   // even width & +1 of x-grid points
   /**
    * The pixel buffer is (width+1) x (height+1) = 604 x 602 cells, one per grid point.
    */
   private static final int height=601; // even heigth & +1 of z-grid points
    
   private static final int palette_width=20;
   private static final int palette_height=500;
    
   private static final int LeftMargin=10,RightMargin=20;
   private static final int TopMargin=10,BottomMargin=10;
   private static final int LeftImageIndent=1; 
   private static final int LeftPaletteIndent=670; 
   private int Npoints;

   private Oblique_State state;

//****************************************************************//
  public Draw2DCanvasB(Oblique_State state) {
    this.state=state;
    setBackground(bgcolor);
    new_width=width+1;
    rgbPixels=new int[new_width*(height+1)]; 
    // Sized for the 20 x 500 palette (index i*20+j), which needs exactly 10000 entries.
    rgb_palette_Pixels=new int[10000]; //the 10000 could be changed to a smaller number
    colorArray=new Color[256];
    colorArray2=new Color[256];

//set up colour map
    for (int i=0;i<127;i++){
      // Indices 0..126 shade from pure blue (0,0,255) to nearly white (252,252,255); 127..255
      // shade from white (255,255,255) to (255,127,127).
      colorArray[i]= new Color(2*i,2*i,255);
    } //end for

    for (int i=127;i<256;i++) {
      colorArray[i]= new Color(255,255-(i-127),255-(i-127));
    } // end for
  } //end Draw2DCanvasB

//****************************************************************//
//Update Animation

  public void paint(Graphics g) { updatePixels(g); } 

  private void updatePixels(Graphics g) {

// pixelindex is a computed pixel position on a ray
  int pixelindex=0;
// i and j are integers for location in pixels
  int i=0; 
  int j=0;
  int k=0;
    int colorindex=0; 
// minval and maxval relate the field value to the color index
  double [][] myarray=new double[width+1][height+1];
  int [][] Marker=new int[width+1][height+1];
  double minval=-300;
  double maxval=300;
    int iy1=height/2;
    // Row 300 and column 301 are the axes and are marked 1 (black) below.
    int iz1=height/2+1;
    // This local theta1 is the total-reflection angle in radians, not state.theta1; comparing the
    // two chooses the total-reflection drawing.
    double theta1=state.totalR_angle*Math.PI/180;
  if (state.Incident || state.Total){
  k=0;
    for (i=0; i<=width; i++) {
      for (j=0; j<=height; j++) {
           // The field array is stored [row][column]; this copy transposes it to [column][row].
           myarray[i][j]=state.myarray[j][i];
           Marker[i][j]=0;
           if (j==iy1) Marker[i][j]=1;
           if (i==iz1) Marker[i][j]=1;
         minval=-300;
         maxval=300;
// 
// Clip values to min/max
         if (myarray[i][j]>maxval) myarray[i][j]=maxval; 
         if (myarray[i][j]<minval) myarray[i][j]=minval; 
//
//reflected Ray 
//Theta >= 45 deg
           if (state.theta1>=Math.PI/4){
             // At 45° or more the ray is stepped one row at a time so no pixel gap opens; below
             // 45° it is stepped by column. Example: theta1=60°, j=400 gives
             // 301-(int)(100*0.577)=244.
             pixelindex=iz1-(int)((j-iy1)*Math.cos(state.theta1)/Math.sin(state.theta1));
             if (pixelindex>=0 && pixelindex<=width && j>=iy1) Marker[pixelindex][j]=2;
           } //end if
//Theta < 45 deg
           if (state.theta1<Math.PI/4){
             pixelindex=iy1+(int)((iz1-i)*Math.sin(state.theta1)/Math.cos(state.theta1));
             if (pixelindex>=0 && pixelindex<=height && i<=iz1) Marker[i][pixelindex]=2;
           } //end if
//
//Trasmitted Ray
//Theta2 >= 45 deg or beyond the total reflection angle
           if (state.theta2>=Math.PI/4 || state.theta1>=theta1){
             int dy=iy1-j;
             int jshift;
             if (state.theta1>=theta1){
               // Beyond the total-reflection angle the transmitted ray is drawn straight along
               // column iz1.
               jshift=iz1;
             }
             else {
               jshift=iz1+(int)(dy*Math.cos(state.theta2)/Math.sin(state.theta2));
             } //end if 
// jshift is shifted by the offset iz1
             if (jshift>=0 && jshift<=width && j<=iy1) Marker[jshift][j]=2;
           } //end if
//Theta2 < 45 deg
           if (state.theta2<Math.PI/4){
             pixelindex=iy1-(int)((i-iz1)*Math.sin(state.theta2)/Math.cos(state.theta2));
           if (pixelindex>=0 && pixelindex<=height && i>=iz1) Marker[i][pixelindex]=2;
           } //end if
        }// end for j
       }// end for i

     } // end if
//
  if (state.Reflected){
    k=0;
    for (i=0; i<=width; i++) {
      for (j=0; j<=height; j++) {
           myarray[i][j]=state.myarray[j][i];
           Marker[i][j]=0;
           if (j==iy1) Marker[i][j]=1;
           if (i==iz1) Marker[i][j]=1;  // !!!! note reverse horiz/vertical axis in array 
         minval=-300;
         maxval=300;
// 
// Clip values to min/max
           if (myarray[i][j]>maxval) myarray[i][j]=maxval; 
           if (myarray[i][j]<minval) myarray[i][j]=minval; 

           // Same construction as above, but mirrored to rows above iy1.
           if (state.theta1>=Math.PI/4){
             pixelindex=iz1-(int)((iy1-j)*Math.cos(state.theta1)/Math.sin(state.theta1));
             if (pixelindex>=0 && pixelindex<=width && j<=iy1) Marker[pixelindex][j]=2;
           } //end if
           if (state.theta1<Math.PI/4){
             pixelindex=iy1-(int)((iz1-i)*Math.sin(state.theta1)/Math.cos(state.theta1));
             if (pixelindex>=0 && pixelindex<=height && i<=iz1) Marker[i][pixelindex]=2;
           } //end if
//theta2 >= 45 degrees or beyond the total reflection angle
           if (state.theta2>=Math.PI/4 || state.theta1>=theta1){
             int dy=iy1-j;
             int jshift;
             if (state.theta1>=theta1){
               jshift=iz1;
             }
             else {
               jshift=iz1+(int)(dy*Math.cos(state.theta2)/Math.sin(state.theta2));
             } //end if 
             if (jshift>=0 && jshift<=width && j<=iy1) Marker[jshift][j]=2;
           } //end if
//theta2 < 45 degrees
           if (state.theta2<Math.PI/4){
             pixelindex=iy1-(int)((i-iz1)*Math.sin(state.theta2)/Math.cos(state.theta2));
             if (pixelindex>=0 && pixelindex<=height && i>=iz1) Marker[i][pixelindex]=2;
           } //end if
        }// end for j
       }// end for i

  } //end if 

// set up grid
  for (i=0; i<=width; i++) {
      for (j=0; j<=height; j++) {
        // Rows 12 and 587 are drawn as black horizontal lines across the full width.
        if (j==587) Marker[i][j]=1;
        if (j==12) Marker[i][j]=1;
      } //end for j
  } //end for i

// scale color index: only the new_width x height pixels the image shows, so a narrower
// setWidth keeps the buffer large enough
      k=0;
      for (j=0; j<height; j++) {
    for (i=0; i<new_width; i++) {
      if (Marker[i][j]==0){
      colorindex=(int) MaestroA.mapper(myarray[i][j],255,0,maxval,minval);
// first: output, range1
          rgbPixels[k+i]=colorArray[colorindex].getRGB();
      }
      else if (Marker[i][j]==1){ 
      colorindex=255;
          // Marker 1 (axes and grid lines) paints black; Marker 2 (rays) paints green.
          rgbPixels[k+i]=new Color(0,0,0).getRGB();
      }
      else if (Marker[i][j]==2){ 
      colorindex=255;
          rgbPixels[k+i]=new Color(0,255,0).getRGB();
      }
     } // end for i
    // The row stride must equal the scan width passed to MemoryImageSource (new_width), or the
    // rows would shear.
    k+=new_width; // advance to the next row
      } // end for j

  myarray=null;

    mis=new MemoryImageSource(new_width,height,rgbPixels,0,new_width);
// create new MemoryImageSource (width,height,rgb,offset,scan line width)
    mis.setAnimated(true);
    mis.setFullBufferUpdates(false);
    im= createImage(mis);
  // Centres the image vertically: (panel height - 601)/2.
  g.drawImage(im,LeftImageIndent,(getSize().height - height)/2,this);
  } // End updatePixels
    
  private void drawImage(Graphics g) {
    g.drawImage(im,LeftImageIndent,(getSize().height - height)/2,this);
  } // End drawImage

  private void drawPalette(Graphics g) {
    int i=0;
    int j=0;
    int r=0; 
    int rp=0; // predefined base value
    g.getFontMetrics();
// set up color map
         rp=state.palettereference;        
// Use predefined rgb for palette 

    for (i=0;i<256;i++){
          colorArray2[i]= new Color(0,0,255);
       }
   for (i=256;i<512;i++) {
          colorArray2[i]= new Color(i-256,i-256,255);
        }
   for (i=512;i<768;i++) {
          colorArray2[i]= new Color(255,255-(i-512),255-(i-512));
        }
   for (i=768;i<1024;i++) {
          colorArray2[i]= new Color(255,0,0);
        }

/***** for booth palettes *****/
  for (j=0;j<20;j++){
    for (i=0;i<500;i++){
        r=(499-i)*1023/499;
       if  (r<0) r=0;
         if (r>1023) r=1023;
          rgb_palette_Pixels[i*20+j]=colorArray2[r].getRGB(); 
    } // end for i
  }
/* could easily add for loop in the two direction */

  }// end drawPalette

//*********************************************************//
  public void setWidth(double scaleWH){
   int N_keep;
    // Example: scaleWH=2 gives new_width=301 and N_keep=(int)(301.5*601)=181201.
    new_width=(int)(width/scaleWH);
    N_keep=(int)(width/scaleWH*height);
    rgbPixels=new int[N_keep]; 
  }
//***********************************************************//
  public void update(Graphics g){
    updatePixels(g);
    mis.newPixels(0,0,new_width,height);
    drawImage(g);
  }
//***********************************************************//
} //end Draw2DCanvasB
