/*
 * Holds the population as a 33-bin frequency table and draws random samples from it. setData
 * copies a preset table into data, recomputes summary statistics through a Utility instance and
 * passes the table to the inherited histogram. updateData does the same for the current table when
 * its total is positive. getSampleData builds a cumulative table and picks bins by lookup, and
 * paint draws the histogram off screen with a statistics overlay.
 */
package milenor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class population extends histogram {
  sampDist theApp;

  /**
   * Id 3 matches no case in setData, so no preset table is loaded here, and the statistics block
   * runs only if dataAvailable is already true.
   */
  public population() {
    labelY = false;
    setMaxBinHeight(160);
    setData(3);

  }
  public void setApp (sampDist _theApp) {
    theApp = _theApp;

  }

  /**
   * Returns size bin indices in 0..32, each bin drawn with probability proportional to its
   * frequency; the result always has 25 slots, so size must not exceed 25 and slots past size stay
   * 0.
   */
  public int[] getSampleData(int size) {
    int[] sampleData = new int[25];
    int[] accumuData = new int[33];
    int i=0;
    int sum=0;
    int n;
    int lo, hi, mid;
    for (i=0; i<33; i++) {
      sum += data[i];
      accumuData[i] = sum;
    }
    for (i=0; i<size; i++) {
      // n is uniform over 1..sum inclusive. With the uniform table every bin holds 160, so sum is
      // 5280 and n runs 1..5280.
      n = (int)(Math.random() * sum) + 1;
      // Handling both ends first means the search only sees n above accumuData[0] and at most
      // accumuData[31].
      if (n<=accumuData[0])
        sampleData[i] = 0;
      else if (n>accumuData[31])
        sampleData[i] = 32;
      else {
        // binary search of the cumulative frequencies for the bin holding n
        lo=0; hi=32;
        // Example with the uniform table and n = 500: at mid 16, 8 and 4, n is at or below
        // accumuData[mid-1], so hi drops each time; at mid 2, 480 < 500 < 640, giving bin 3, which
        // covers n from 481 to 640.
        while (lo<=hi) {
          mid=(lo+hi)/2;
          if (n> accumuData[mid])
            if (n < accumuData[mid+1]) {
              sampleData[i] = mid+1;
              break;
            }
            else
              lo = mid;
          else if (n > accumuData[mid-1]) {
            sampleData[i] = mid;
            break;
          }
          else
            hi = mid;

        }
      }
    }
    return sampleData;
  }

  final int[] normalData = new int[] {
      2,  3,  3,  6,  8,14,19,32,45,60, 78, 97,116,133,147,156,160,156,147,133,116,97,78,60,45,32,19,14, 8,  6,  3,  3,  2};
  final int[] uniformData = new int[] {
      160,160,160,160,160,160,160,160,160,160,160,160,160,160,160,160,160,160,
      160,160,160,160,160,160,160,160,160,160,160,160,160,160,160};
  final int[] skewedData = new int[] {
      118,130,142,150,156,160,153,146,139,132,125,118,111,104,97,90,83,76,69,
      62,55,48,41,34,27,20,15,11,9,6,3,3,2};
  final int[] customData = new int[] {
      0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
      0,0,0,0,0,0,0,0,0,0,0,0,0,0};

  int[] data = new int[33];
  Utility utility1 = new Utility();
  double mean, median, range, sd, variance, kurtosis;
  /* populations are represented by frequency table */

  public void setData(int id) {
    // Index 0 loads the uniform table and 1 the normal table, each clearing the inherited demo
    // flag; any other id leaves data unchanged.
    switch (id) {
      case 0: dataAvailable = true;
        setCurrentData(uniformData); super.setIfDemo(false); break;
      case 1: dataAvailable = true;
        setCurrentData(normalData); super.setIfDemo(false); break;
    }

    if (dataAvailable) {
      utility1.setFrequency(data);
      mean = utility1.get_Mean();
      median = utility1.get_Median();
      range = utility1.get_Range();
      sd = utility1.get_SD();
      variance = utility1.get_Variance();
      setStats (mean, sd);
      super.setData(data);
    }
  }

  /**
   * Copies element by element, so later changes to data never alter the preset tables.
   */
  void setCurrentData (int[] d) {
    for (int i=0; i<33; i++)
      data[i] = d[i];
  }
  void updateData () {
    int sum=0;
    for (int i=0; i<33; i++) {
      sum += data[i];
    }
    // An all-zero table marks the population unavailable, which makes paint skip the overlay and
    // makes dataExist in sampDist refuse to sample.
    if (sum >0) {
      dataAvailable = true;
      utility1.setFrequency(data);
      mean = utility1.get_Mean();
      median = utility1.get_Median();
      sd = utility1.get_SD();
      kurtosis = utility1.get_Kurtosis();
      setStats (mean, sd);
      super.setData(data);
    }
    else
      dataAvailable = false;
  }
  public void paint (Graphics g) {
    // Everything is drawn to a full-size off-screen image first and then copied in one step.
    Image offscreenImg = createImage(getSize().width, getSize().height);
    Graphics offscreenG = offscreenImg.getGraphics();

    super.paint(offscreenG);
    if (dataAvailable) {
      int x;
      int y = 40;
      String s;
      offscreenG.setFont (new Font("Times", Font.PLAIN, 11));
      FontMetrics fm = offscreenG.getFontMetrics();
      offscreenG.setColor(Color.blue);
      offscreenG.drawString("mean=", 10, y);
      s = Utility.format(mean, 2);
      // Right-aligns each value to end at x = 85; the rows sit at y = 40, 56 and 72.
      x = 85 - fm.stringWidth(s);
      offscreenG.drawString(s, x, y);
      y += 16;
      offscreenG.setColor(Color.magenta);
      offscreenG.drawString("median=", 10, y);
      s = Utility.format(median, 2);
      x = 85 - fm.stringWidth(s);
      offscreenG.drawString(s, x, y);

      y += 16;
      offscreenG.setColor(Color.red);
      offscreenG.drawString("sd=", 10, y);
      s = Utility.format(sd, 2);
      x = 85 - fm.stringWidth(s);
      offscreenG.drawString(s, x, y);
    }
    g.drawImage(offscreenImg,0,0,this);
    offscreenG.dispose();
  }
  /**
   * Overridden to skip AWT's default background clear before paint, since the off-screen image
   * covers the whole area.
   */
  public void update(Graphics g) {
    paint(g);
  }
}
