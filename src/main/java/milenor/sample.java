/*
 * Shows one sample as a histogram of 33 bins, counting each value in the bin of that index, and
 * animates a Ball for each value. setSampleData stores the values, adds them to the counts and
 * grows the vertical scale. runAnimation launches the first ball, and each later call to
 * startNewBall launches the next. Once all size balls have started, the statistic text appears and
 * theApp is told with proc_id, so setApp must come first.
 */
package milenor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class sample extends histogram implements Notify { 
   sampDist theApp;
   
   public sample() {
      diagramX = false;
   }
   
   public void setApp(sampDist app) { 
      theApp = app;
   }

   int proc_id=0;
   /**
    * One counter per value, indexed directly by the sample value, so every value must be 0 to 32.
    */
   int[ ] data = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
   int[ ] sampleData = new int[25]; //at most 25 samples
   int size;
   String stat="";        //e.g. sample mean
   String stat_value="";  //e.g "9.3"
   boolean ifShowStats=true;
   
   public void reset() {
      if (b!=null && b.isAlive()) b.stop();
      maxBinHeight=5;
      id=0;
      for (int i=0;i<33;i++) data[i]=0;
      this.dataAvailable=false;
      repaint();
      }
      
   public void setProcId(int i) {
      proc_id = i;
      }
      
   public void setSampleStat(String statName, String statValue) {
      stat = statName;
      stat_value=statValue;
      // Only the variance hides the axis mark drawn in paint.
      if (statName.compareTo("variance")==0)
      	ifShowStats=false;
      else
      	ifShowStats=true;
      }
      
   public void setSampleData(int s, int[ ] d) {
      size =s;
      int i;
      for (i=0;i<size;i++) {
         sampleData[i]=d[i];
         // Counts add up across calls until reset sets them back to zero.
         data[d[i]]++;
         }
      super.setData(data);
      int max = 0;
      for (i=0;i<33;i++) 
         if (data[i]>max) max=data[i];
      
      if (max>maxBinHeight) {
         // The scale grows by a whole multiple: with maxBinHeight 5 and max 12, ceil(2.4)=3 gives
         // 15.
         maxBinHeight *= (int)Math.ceil((double)max/maxBinHeight);
         repaint();
         }
      }
      
   public void runAnimation() {
      startNewBall();
      }
   
   int id=0;
   public void startNewBall() {
      // id counts balls already started; the call after the last one ends the animation.
      if (id<size) {
         b = new Ball(this,id);
         b.setSample(this);
         b.start();
         id++;
         }
      else {
         this.dataAvailable=true;
         repaint();
         theApp.animComplete(proc_id);
         }
      }

   Ball b;

   public void paint(Graphics g) {
      Image offscreenImg = createImage(getSize().width, getSize().height);
      Graphics offscreenG = offscreenImg.getGraphics();
      super.paint(offscreenG);
      if (dataAvailable) {
         int y=60; 
         offscreenG.setFont(new Font("Times", Font.PLAIN, 11));
         FontMetrics fm = offscreenG.getFontMetrics();
         offscreenG.setColor(Color.black);
         offscreenG.drawString("sample size=", 10,y); 
         String s = Integer.toString(size);
         int x = 85 - fm.stringWidth(s);
         offscreenG.drawString(s, x,y);
         y+=16;
         offscreenG.setColor(Color.blue);
         offscreenG.drawString(stat+"=", 10,y); 
         x = 85 - fm.stringWidth(stat_value);
         offscreenG.drawString(stat_value, x,y);
         //draw a mark for x_bar
         if (ifShowStats) {
	         // Places the mark at 10 pixels per unit from x=130, shifted half a unit: "9.3" gives
	         // 130+98=228.
	         x=130+(int)((Double.valueOf(stat_value).doubleValue()+.5)*10);
	         y=110;   
	         offscreenG.drawLine(x,y,x, y+8);
         	} 
         }
      g.drawImage(offscreenImg,0,0,this);
      offscreenG.dispose();
      }
      
   /**
    * Skips the default clearing; paint redraws everything through the offscreen image.
    */
   public void update(Graphics g) {paint(g);}
   
   }
