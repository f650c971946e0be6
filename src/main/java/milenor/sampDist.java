/*
 * Runs a sampling-distribution applet: the top panel shows a population, and two lower panels
 * collect a statistic, mean or range, of repeated random samples. The choices only change the
 * shared settings stat_selection, size_selection and xScale, then call reset to clear counts and
 * running totals. The sample buttons call repeatSampling, which draws from population1, bins each
 * statistic into dist1 or dist2, updates running mean and sd through updateStat and redraws the
 * panels on one vertical scale.
 */
package milenor;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import symantec.itools.util.Timer;

public class sampDist extends Applet implements Notify1
{
	Timer timer1;
	Label label2;
	Label label7;
	Label label6;
	Label label5;
	Button button5;
	Button button3;
	Button button2;
	Choice choice5;
	Choice choice4;
	Label label4;
	Choice choice3;
	Choice choice2;
	Label label3;
	Label label1;
	Choice choice1;
	population population1;
	sample sample1;
	distribution distribution1;
	distribution distribution2;
  
  public void init()
	{
		setLayout(null);
		setSize(600,465);
		setFont(new Font("Times", Font.PLAIN, 12));
		setBackground(new Color(-3129));

		timer1 = new symantec.itools.util.Timer(1000, true);
		
		label2 = new java.awt.Label("Statistic:");
		label2.setVisible(false);
		label2.setBounds(486, 335, 100, 20);
		add(label2);
		label7 = new java.awt.Label("Statistic:");
		label7.setBounds(486, 185, 93, 20);
		add(label7);
		label6 = new java.awt.Label("Sample Size:");
		label6.setBounds(485, 380, 100, 20);
		add(label6);
		label5 = new java.awt.Label("Sample size:");
		label5.setBounds(486, 230, 100, 20);
		add(label5);
		button5 = new java.awt.Button();
		button5.setLabel("10,000 Samples");
		button5.setBounds(486, 85, 100, 20);
		button5.setFont(new Font("Times", Font.PLAIN, 12));
		add(button5);
		button3 = new java.awt.Button();
		button3.setLabel("5 Samples");
		button3.setBounds(486, 60, 100, 20);
		button3.setFont(new Font("Times", Font.PLAIN, 12));
		add(button3);
		button2 = new java.awt.Button();
		button2.setLabel("Reset");
		button2.setBounds(486, 110, 100, 20);
		button2.setFont(new Font("Times", Font.PLAIN, 12));
		add(button2);
		choice5 = new java.awt.Choice();
		choice5.addItem("None");
		choice5.addItem("Mean");
		choice5.addItem("Median");
		choice5.addItem("Range");
		choice5.setVisible(false);
		add(choice5);
		choice5.setBounds(484, 355, 100, 20);
		choice5.setFont(new Font("Times", Font.PLAIN, 12));
		choice4 = new java.awt.Choice();
		choice4.addItem("Mean");
		choice4.addItem("Range");
		add(choice4);
		choice4.setBounds(486, 205, 100, 20);
		choice4.setFont(new Font("Times", Font.PLAIN, 12));
		label4 = new java.awt.Label("Distribution of Sample Mean, N=10");
		label4.setBounds(130, 325, 200, 20);
		add(label4);
		choice3 = new java.awt.Choice();
		choice3.addItem("N=1");
		choice3.addItem("N=2");
		choice3.addItem("N=5");
		choice3.addItem("N=10");
		choice3.addItem("N=15");
		choice3.addItem("N=25");
		// Index 3 is N=10 and, below, choice2's index 1 is N=2, matching the initial
		// size_selection of {2, 10} and the panel labels.
		try { choice3.select(3); } catch(IllegalArgumentException e) {}
		add(choice3);
		choice3.setBounds(485, 400, 100, 20);
		choice3.setFont(new Font("Times", Font.PLAIN, 12));
		choice2 = new java.awt.Choice();
		choice2.addItem("N=1");
		choice2.addItem("N=2");
		choice2.addItem("N=5");
		choice2.addItem("N=10");
		choice2.addItem("N=15");
		choice2.addItem("N=25");
		try { choice2.select(1); } catch(IllegalArgumentException e) {}
		add(choice2);
		choice2.setBounds(486, 250, 100, 20);
		choice2.setFont(new Font("Times", Font.PLAIN, 12));
		label3 = new java.awt.Label("Distribution of Sample Mean, N=2");
		label3.setBounds(130, 175, 200, 20);
		add(label3);
		label1 = new java.awt.Label("Population");
		label1.setBounds(130, 25, 280, 18);
		add(label1);
		choice1 = new java.awt.Choice();
		choice1.addItem("Uniform");
		choice1.addItem("Normal");
		add(choice1);
		choice1.setBounds(486, 35, 100, 20);
		choice1.setFont(new Font("Times", Font.PLAIN, 12));

		// SymItem dispatches choice1 to choice4; events from choice5 match no branch and do
		// nothing.
		SymItem lSymItem = new SymItem();
		choice1.addItemListener(lSymItem);
		SymAction lSymAction = new SymAction();
		choice2.addItemListener(lSymItem);
		choice3.addItemListener(lSymItem);
		choice4.addItemListener(lSymItem);
		choice5.addItemListener(lSymItem);
		button2.addActionListener(lSymAction);
		button3.addActionListener(lSymAction);
		button5.addActionListener(lSymAction);
		timer1.addActionListener(lSymAction);
		
		population1 = new population();
		population1.setBounds(0, 40, 480, 140);
		add(population1);
		population1.setApp(this);
		distribution1 = new distribution();
		distribution1.setBounds(0, 190, 480, 140);
		add(distribution1);
		distribution1.setApp(this);
		distribution1.setId(0);
		distribution2 = new distribution();
		distribution2.setBounds(0, 340, 480, 140);
	   add(distribution2);
	   distribution2.setApp(this);
		distribution2.setId(1);

		/* 0 uniform;    1 normal; */
		population1.setData (0);
		population1.repaint();
	}
  
  /**
   * Indexes above 3 are clamped to 3 for the choice; the table is loaded, the label is switched
   * for ids 3 and up, and accumulated results are cleared.
   */
  void changePopulation (int pop_id) {
    if( pop_id <= 3) {
      choice1.select (pop_id);
    }
    else {
      choice1.select (3);
    }
    
	 population1.setData (pop_id);
	 population1.repaint ();
	 if (pop_id < 3)
      label1.setText("Population");
    else
      label1.setText ("Population (click and drag with mouse");
    reset();
  }
  /**
   * xScale / 32 is the integer bin width used when binning a statistic; at 32 each bin is one
   * unit.
   */
  int xScale = 32;
	/**
	 * Shared vertical scale of both panels, raised in steps of 5 by repeatSampling and set back to
	 * 5 by reset.
	 */
	int maxBinHeight = 5;
	/**
	 * Statistic per panel: 1 is mean, 2 is range; 0 in slot 1 turns panel 1 off.
	 */
	int[] stat_selection = {1, 1};
	/**
	 * Sample size per panel, taken from presetSize, so at most 25, the length of getSampleData's
	 * result.
	 */
	int[] size_selection = {2, 10};
	int[] dist1 = new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    0, 0, 0, 0, 0, 0, 0, 0, 0};
	int[] dist2 = new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    0, 0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Per panel: how many statistics are accumulated, their mean and sample sd, and the running
	 * sum and sum of squares those are derived from.
	 */
	int[] reps = {0, 0};
	double[] reps_stat = {0, 0};
	double[] reps_sd = {0, 0};
	double[] sum = {0, 0};
	double[] sumOfSquares = {0, 0};
	double[] stat_value = new double[2];
	int[][] sampleData = new int[2][25];
   boolean inSim = false;
  
	/**
	 * Draws num rounds; each round fills panel 0 and, if stat_selection[1] is positive, panel 1.
	 * Sums collected in this call go to updateStat once at the end.
	 */
	void repeatSampling (int num) {
     double stat = 0.0;
     double[] localSum = {0.0, 0.0}, localSumOfSquares = {0.0, 0.0};
     
     int id;
     for (int i=0; i<num; i++) {      
		   for (id=0; id<2; id++) {
		      // Both panels always use the same statistic, so with equal sizes panel 1 reuses
		      // panel 0's array and records the same value that round.
		      if ( (id == 1) && (size_selection[id] == size_selection[id-1]) )
		         sampleData[id] = sampleData[id-1];
               else
		               sampleData[id] = population1.getSampleData( size_selection[id] );	              
		      switch(stat_selection[id]) {
		         case 1: stat = Utility.getMean (sampleData[id], size_selection[id]); break;
		         case 2: stat = Utility.getRange (sampleData[id], size_selection[id]); break;
		         default: System.out.println ("statistics choice out of range");
		      }
		      // round the statistic to a bin; ties are broken at random
		      int temp=(int)( stat/(xScale/32) )*(xScale/32);
		      int result;
            if  (stat - temp < .5*xScale/32) 
               result = (int) (stat/(xScale/32));
            else if ( stat - temp  > .5*xScale/32) 
               result = (int)( stat/(xScale/32) ) + 1;
            else {
               double r = Math.random()*10;
               if (r >= 5)
                  result = (int) (stat/(xScale/32));
               else
                  result = (int)( stat/(xScale/32) ) + 1; 
            }           
		      // A result past bin 32 is left out of the histogram but still counts in the running
		      // totals below.
		      if (result <= 32) {
    		      if (id==0) dist1[result]++; else dist2[result]++;
   		   }

            localSum[id] += stat;
		      localSumOfSquares[id] += stat * stat;
   		      
               // Moves on to panel 1 only if it is switched on; otherwise the round ends after
               // panel 0.
               if ( (id+1 < 2) && (stat_selection[id+1] > 0) )
                  continue;
               else
                  break;
		   } // for id=0,1
		}
		
	   updateStat(0, localSum[0], localSumOfSquares[0], num);
      if ( stat_selection[1] > 0 )
         updateStat(1, localSum[1], localSumOfSquares[1], num);
      if (stat_selection[1] == 0) {
         int max = getMaxFreq(dist1);
         if (max >= maxBinHeight) {
            // Raises the scale to the next multiple of 5 above max: max 12 gives ceil(13/5)*5 =
            // 15, and max 15 gives 20, so the tallest bin stays below the top.
            maxBinHeight = (int) Math.ceil( (double) (max+1)/5)*5;
            distribution1.setMaxBinHeight( maxBinHeight );
         } 
         distribution1.setStats (reps[0], reps_stat[0], reps_sd[0]);
         distribution1.setData (dist1);
         distribution1.setDataAvailable (true);
         distribution1.repaint ();         
      } 
      else { // i.e., stat_selection[1] != 0
         int max1 = getMaxFreq(dist1);
         int max2 = getMaxFreq(dist2);
         int max = (max1 > max2) ? max1 : max2;
         if (max  >= maxBinHeight) {
            maxBinHeight = (int) Math.ceil( (double)(max+1)/5)*5;
            distribution1.setMaxBinHeight( maxBinHeight );
            distribution2.setMaxBinHeight( maxBinHeight );
         } 
         distribution1.setStats (reps[0], reps_stat[0], reps_sd[0]);
         distribution1.setData (dist1);
         distribution1.setDataAvailable (true);
         distribution1.repaint ();
         distribution2.setStats (reps[1], reps_stat[1], reps_sd[1]);
         distribution2.setData (dist2);
         distribution2.setDataAvailable (true);
         distribution2.repaint ();
      }
    }
    /**
     * Largest count among the 33 bins; 0 when all are empty.
     */
    int getMaxFreq (int[] d) {
    	int max=0;
       for (int i=0; i<33; i++)
          if (d[i] > max) max = d[i];
       return max;
    }
    
   /**
    * Adds a batch of new_size statistics to panel i and recomputes the mean and the sample sd.
    * Example: statistics 2 and 4 give sum 6 and squares 20 with n 2, so sd = sqrt((20 - 36/2)/1) ≈
    * 1.41. A single value gets sd 0, which avoids dividing by n - 1 = 0.
    */
   void updateStat(int i, double new_sum, double new_sumOfSquares, int new_size) {
      sum[i] += new_sum;
      sumOfSquares[i] += new_sumOfSquares;
      reps[i] += new_size;
      reps_stat[i] = sum[i]/reps[i];
      if (reps[i] == 1)
    	  reps_sd[i] = 0;
      else
    	  reps_sd[i] = Math.sqrt( ((sumOfSquares[i] - sum[i]*sum[i]/reps[i])) / (reps[i]-1) );
    }    
	 /**
	  * When the population has no data, shows a Message box and returns false, so the sample
	  * buttons do nothing.
	  */
	 boolean dataExist () {
   	boolean b=false;
   	if (population1.dataAvailable) b= true;
   	else {
		      Message message1 = new Message();
		      message1.setBounds (180, 100, 260, 160);
		      message1.setVisible(true);     
   	}
   	return b;
		}
   /**
    * Maps the panel's statistic to its display name, then either restarts sample1's animation with
    * that panel's size and sample or only refreshes the shown statistic.
    */
   void animStart(int id, boolean showAni) {
    	String stat="";
    	switch (stat_selection[id]) {
       	case 1: stat = "mean"; break;
       	case 2: stat = "range"; break;
       	case 3: stat = "range"; break;
       	case 4: stat = "variance"; break;
       	default: System.out.println("out of range in animStart()");
    	}    	
   	if (showAni) {
         sample1.reset();
         sample1.setProcId(id);
         sample1.setSampleData (size_selection[id], sampleData[id]);
         sample1.setSampleStat (stat, Utility.format (stat_value[id], 2));
         sample1.runAnimation ();        
   	}
   	else {
   	   sample1.setSampleStat (stat, Utility.format (stat_value[id], 2));
         sample1.repaint ();
    	}  
   }
	 /**
	  * Hands panel id's counts and running statistics to its distribution panel and starts that
	  * panel's animation.
	  */
	 public void animComplete (int id) {
        if (id == 0) {
         	distribution1.setStats (reps[id], reps_stat[id], reps_sd[id]);
         	distribution1.setData (dist1);
           distribution1.runAnimation ();
      }
      else {
            	distribution2.setStats (reps[id], reps_stat[id], reps_sd[id]);
            	distribution2.setData (dist2);
              	distribution2.runAnimation ();
      }

   }
   /**
    * After panel 0 finishes, panel 1 is animated only if it is on and uses a different size; only
    * the else branch, for panel 1 or when panel 1 is off, clears inSim.
    */
   public void distComplete (int id) {
   	if (id == 0 && stat_selection[1] !=0) {    	
   	   if (size_selection[0] != size_selection[1]) // since it is the same as dist1
        	animStart (1, true);
   	}
      else 
   	   inSim = false;   
   }
   /**
    * Clears both panels, both histograms, the counts and the running sums, and restores the
    * default scale.
    */
   void reset () {
	distribution1.reset ();
	distribution2.reset ();
	inSim = false;
	maxBinHeight = 5;
	int i;
    for (i=0; i<33; i++)
       dist1[i] = dist2[i] = 0;
    for (i=0; i<2; i++) {
       reps[i] = 0;
       sum[i]=0.0;
       sumOfSquares[i]=0.0;
    }
	}
	
  class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == choice1)
				choice1_ItemStateChanged(event);
			else if (object == choice2)
			   choice2_ItemStateChanged(event);
			else if (object == choice3)
			   choice3_ItemStateChanged(event);
			else if (object == choice4)
			   choice4_ItemStateChanged(event);
		}
	}
  
	/**
	 * Index 0 is Uniform and 1 is Normal; a new population also recomputes xScale and discards all
	 * results.
	 */
	void choice1_ItemStateChanged(ItemEvent event)
	{
		int pop_id=0;
      try { pop_id = choice1.getSelectedIndex(); }
      catch(NumberFormatException e) { }

		population1.setData (pop_id);
		population1.repaint ();
		if (pop_id < 3) label1.setText("Population");
		else label1.setText ("Population (click and drag with mouse)");
		changeXScope();
		reset ();
	}
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
			if (object == button5)
				button5_ActionPerformed(event);
		}
	}

   /**
    * Maps the index to N, then keeps label3's text before "N=" and appends the new size, so
    * "…Mean, N=2" with index 4 becomes "…Mean, N=15"; every setter of label3 writes "N=", so
    * indexOf finds it.
    */
   void choice2_ItemStateChanged(ItemEvent event)
	{
	   int[]presetSize = {1, 2, 5, 10, 15, 25};
	   int m;
	   int i=0;
      try { i = choice2.getSelectedIndex(); }
      catch(NumberFormatException e) { }
      size_selection[0] = presetSize[i];
	   String temp = label3.getText();
	   m = temp.indexOf("N=");
	   temp = temp.substring (0, m);
	   label3.setText (temp+"N="+size_selection[0]);
	   reset();
	}
	
	/**
	 * Gives panel 1 panel 0's statistic and the chosen size, then rebuilds label4 and resets.
	 */
	void choice3_ItemStateChanged(ItemEvent event)
	{
	  int[]presetSize = {1, 2, 5, 10, 15, 25};
	  int i=0;
     try {i=choice3.getSelectedIndex();} catch(NumberFormatException e) { }
     if (presetSize[i]==0) {
     	 stat_selection[1] = 0;
       	 label4.setText("");
     }
     else {
         stat_selection[1] = stat_selection[0];
         size_selection[1] = presetSize[i];
       	 label4.setText( "Distribution of Sample " + choice4.getSelectedItem() + ", N=" +size_selection[1]);
     }
     reset ();

	}	
	/**
	 * choice4 offers only Mean and Range, so xScale is 32 here; only distribution1 receives the
	 * new scale.
	 */
	void changeXScope () {
		if (choice4.getSelectedItem().compareTo("Variance") == 0) {
			if (choice1.getSelectedItem().compareTo("Uniform") == 0)
				xScale = 256;
			else if (choice1.getSelectedItem().compareTo("Normal") == 0)
				xScale = 128;
	 	}
		else xScale = 32;
		distribution1.setXScale(xScale);
		distribution1.repaint ();	
	}
  /**
   * Index 0 (Mean) becomes statistic 1 and index 1 (Range) becomes statistic 2, applied to both
   * panels; both labels are rebuilt from the size choices.
   */
  void choice4_ItemStateChanged(ItemEvent event){
	   int i=0;
     try {i=choice4.getSelectedIndex();} catch(NumberFormatException e) { }
     stat_selection[0] = i+1;
	   label3.setText( "Distribution of Sample " + choice4.getSelectedItem() + ", " + choice2.getSelectedItem());
	   stat_selection[1] = i+1;
	   label4.setText( "Distribution of Sample " + choice4.getSelectedItem() + ", " + choice3.getSelectedItem());
		changeXScope();
	   reset ();
	}
	void button2_ActionPerformed(java.awt.event.ActionEvent event)
	{
		reset ();
	}
	/**
	 * Runs five rounds per click, while button5 runs 10,000; both need population data and inSim
	 * false.
	 */
	void button3_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if (dataExist() && !inSim) repeatSampling(5);
	}
	
	void button5_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if (dataExist() && !inSim) repeatSampling(10000);
	}
}
