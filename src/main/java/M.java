/*
 * Runs a balloon-shooting archery game on a full-screen canvas. run starts play, which asks
 * whether to use sound, slides the logo in, and then loops on a main menu that starts joc_nou or
 * help_menu until key 3 is pressed. All drawing goes through the static graphics object onto the
 * screen image. Each step then calls repaint and serviceRepaints, so paint copies that image to
 * the display. Key callbacks only store codes in lastKey and heldKey, which the loops poll, and
 * command choices are polled from FW.LC and cleared after each read. Game state lives in static
 * fields shared by joc_nou, bara_stare and game_over.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {
	public static Random RNG;
	public static int[] slots;
    public static Image screen;
    public static M canvas;
    public static Graphics graphics;
    /**
     * Each key press sets this, and the loop that reads it clears it, so one press acts once.
     * heldKey instead stays set until release, and it drives bow movement and the menu choice.
     */
    public static int lastKey;
    public static int heldKey;
    /**
     * Balloons hit in the current game; reaching 8 is one of the end conditions in joc_nou.
     */
    public static int total_lovite;
    /**
     * Arrows left, 6 at game start; game_over shows arrows used as 6 minus this.
     */
    public static int sageti;
    /**
     * The millisecond time, cast to int, when joc_nou last counted a whole second.
     */
    public static int lastsavedtime;
    public static int seconds_passed;
    public static int seconds_left;
    public static int scor;
    public static int skill;
    public static int micro_width;
    /**
     * Screen height captured in play, used there to choose the frame delay passed to joc_nou.
     */
    public static int ecran;
    /**
     * sunet is -1 when sound is on and 0 when off; option holds the key read in each pass of the
     * menu loop.
     */
    public static int option,sunet;
    /**
     * play replaces this with a Main Menu back command. joc_nou and game_over add it and compare
     * the polled value with it by identity.
     */
    public static Command cmdback;
    public static Command main_menu;
    public static Image logo;
    
    
    /**
     * super(false) keeps key events flowing to keyPressed and keyReleased, which every loop here
     * depends on.
     */
    public M() {
        super(false);
        setFullScreenMode(true);
    }    
    
    /**
     * Only the off-screen screen image is copied, so each frame must be fully drawn there before
     * repaint.
     */
    public void paint(Graphics g) {
        g.drawImage(this.screen, 0, 0, g.TOP|g.LEFT);
    }
    
    /**
     * Any exception from play ends this thread with nothing shown.
     */
    public void run() {
        try { play(); } catch (Exception e) { }
    }    
    
    
    public void keyPressed(int keyCode) {
    	lastKey = keyCode;
    	heldKey = keyCode;
	}
    /**
     * Any release clears heldKey, even the release of a key other than the one still held.
     */
    public void keyReleased(int keyCode) {
    	heldKey = 0;
    }  	
    
    /**
     * Slides the logo from the right edge leftward by 3 pixels every 10 ms, clearing to green each
     * frame. On a 176-pixel-wide screen the last frame is drawn at x 5, where the menu in play
     * later draws the logo. On other widths the last x falls between 5 and 7.
     */
    public static void  animation() throws Exception
    {
    	logo = Image.createImage("/big.JPG");
    	graphics.setColor(0,128,0);
    	int logo_x=screen.getWidth();
         do
         {
         	graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
         	graphics.drawImage(logo,logo_x,3*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
         	logo_x -=3;
         	canvas.repaint();
         	canvas.serviceRepaints();
         	Thread.sleep(10);
         }
         while(logo_x >= 5);
    }
     
    public static void help_menu() throws Exception
    {
    	while(true)
    	{
    		// Reading and clearing lastKey consumes each press once. Any key but star just leads
    		// to another redraw, so this screen loops without pause until star.
    		int key = lastKey;
    		lastKey = 0;
    		if(key == canvas.KEY_STAR)
    		{
    			return;
    		}
	    	Display.getDisplay(FW.fw).setCurrent(canvas);	    	
	    	FW.CD = canvas;
	      	graphics.setColor(0,128,0);
			graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			graphics.setColor(255,150,150);
			graphics.drawString("mBow&Arrow v.1.0.0",1,1,graphics.TOP|graphics.LEFT);
			graphics.drawString("Copyright (c) Nimbus ,2007",1,screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.setColor(255,255,255);
			// Text rows are spaced by a thirteenth of the screen height; on a 208-pixel screen
			// each row starts 16 pixels below the previous one.
			graphics.drawString("In search for the ",1,2*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("GREATEST archer!  ",1,3*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("Your task is to shoot",1,4*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("all the balloons in the",1,5*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("shortest time,using as",1,6*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("few arrows as possible",1,7*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("Use [2],[8] keys to move ",1,8*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("and [5] to shoot",1,9*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("For more java software ",1,10*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.drawString("visit ",1,11*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.setColor(255,150,150);
			graphics.drawString("www.mobilesoft.example ",25,11*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			graphics.setColor(255,255,255);
			graphics.drawString("[*] Back ",screen.getWidth()/2+10,12*screen.getHeight()/13,graphics.TOP|graphics.LEFT);
			canvas.repaint();
	        canvas.serviceRepaints();
    	}
    }
    
    /**
     * Draws the sound prompt and adds Yes and No commands to FW.CD. It then blocks until a value
     * shows up in FW.LC and removes both commands afterwards, so nothing else runs before the
     * player answers.
     */
    public static void sound_enable() throws Exception
    	{
    		Command yes,no,maybe;
    		
    		graphics.setColor(0,128,0);
			graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			graphics.setColor(255,255,255);
			graphics.drawString("Enable Sounds?",screen.getWidth()/6,screen.getHeight()/2,graphics.TOP|graphics.LEFT);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			graphics.drawString("Yes",5,9*screen.getHeight()/10,graphics.TOP|graphics.LEFT);
			graphics.drawString("No",screen.getWidth()-20,9*screen.getHeight()/10,graphics.TOP|graphics.LEFT);
			canvas.repaint();
			canvas.serviceRepaints();
			
			yes = new Command("Yes",Command.SCREEN,1);
        	no = new Command("No",Command.SCREEN,2);
        	
        	FW.CD.addCommand(yes);
            FW.CD.addCommand(no);

	        // Spins without sleeping until FW.LC holds a value, then clears it so the next wait
	        // starts empty.
	        do
	        {
	        	maybe = FW.LC;
	        }
	        while(maybe == null);
	        FW.LC = null;
	        
	        // The choice is matched by identity with the two commands made here. Any other value
	        // leaves sunet at the 0 that play set.
	        if(maybe == yes){sunet=-1;}
	        else if(maybe == no){sunet=0;}
    	FW.CD.removeCommand(yes);
    	FW.CD.removeCommand(no);
    	}
        
    /**
     * Plays the end tune when sound is on, shows the results and a skill rating, and then blocks
     * until FW.LC holds a value before removing cmdback and returning to the menu loop.
     */
    public static void game_over() throws Exception
   	{
       	String first = new String();
       	String second = new String();
       	
       if(sunet==-1)
	      {
	      // ~x != 0 holds for every result except -1, so any other answer from P calls
	      // destroyApp, and joining the current thread then keeps this thread from going on.
	      if(~P.create("/end.mid","audio/midi")!=0)
	      	{
	      	FW.fw.destroyApp(true);
	      	Thread.currentThread().join();
	      	Thread.sleep(1000);
	      	}
	      		      		      		      	
	      if(~P.setLoopCount(1)!=0)
	      	{
	      	FW.fw.destroyApp(true);
	      	Thread.currentThread().join();
	      	Thread.sleep(1000);
	      	}
	      	
	      if(~P.start()!=0)
	      	{
	      	FW.fw.destroyApp(true);
	      	Thread.currentThread().join();
	      	Thread.sleep(1000);
	      	}
	      }
		       	       	
       	FW.CD.addCommand(cmdback);
       	
       	graphics.setColor(0,128,0);
		graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		graphics.setColor(255,255,255);
		graphics.drawString("Game Over",screen.getWidth()/3-5,5,graphics.TOP|graphics.LEFT);

		graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		graphics.drawString("Play Time: "+Integer.toString(seconds_passed)+((char)115),5,2*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
		graphics.drawString("Balloons Hit: "+Integer.toString(total_lovite)+" of 8",5,3*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
		graphics.drawString("Arrows Used: "+Integer.toString(6-sageti)+" of 6",5,4*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
		// Seconds left count one point per 10 s, and each arrow kept and each balloon hit count
		// 100. For example, 8 hits with 2 arrows kept and 90 s left give 9 + 200 + 800 = 1009, and
		// 1009 * 100 / 1211 = 83 by integer division.
		scor = seconds_left/10 + sageti*100 + total_lovite*100;
		skill= scor*100/1211;
		graphics.drawString("Your Skill: "+Integer.toString(skill)+((char)37),5,5*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
		graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC,Font.SIZE_SMALL));
		// Bands go down in steps of 20 from 90, so 83 selects the good-archer lines.
		if(skill>=90)
		{
			first = new String("You are the best");
			second = new String("   archer ever!");
		}
		else if(skill<90 & skill >=70)
		{
			first = new String("   You are ");
			second = new String("a good archer!");
		}
		else if(skill<70 & skill>=50)
		{
			first = new String(" You need");
			second = new String(" more training!");
		}
		else if(skill<50 & skill >=30)
		{
			first = new String("  You are ");
			second = new String("a bad archer!");
		}
		else if(skill<30 & skill>=10)
		{
			first = new String("  You are the ");
			second = new String("worst archer ever!");
		}
		else if(skill<10)
		{
			first = new String("Go fish!");
		}
		graphics.drawString(first,5,6*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
		graphics.drawString(second,5,6*screen.getHeight()/8+15,graphics.TOP|graphics.LEFT);
		canvas.repaint();
		canvas.serviceRepaints();
		
   		// Waits, without sleeping, for any value in FW.LC; whatever arrives ends the results
   		// screen.
   		do
        {
        	main_menu = FW.LC;
		}
        while(main_menu == null);
        FW.LC = null;
        FW.CD.removeCommand(cmdback);
 	}
    
    /**
     * Draws the status bar over the top twelfth of the screen. Labels are red and values white,
     * each value placed right after its label's measured width. joc_nou calls this last in each
     * frame so the bar covers anything drawn beneath it.
     */
    public static void bara_stare() throws Exception
    {
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));        
    	graphics.setColor(100,150,100);
		graphics.fillRect(0,0,screen.getWidth(),screen.getHeight()/12);
		graphics.setColor(255,50,50);
		graphics.drawString("Time:",2,0,graphics.TOP|graphics.LEFT);
		graphics.drawString("Hits:",screen.getWidth()/3+6,0,graphics.TOP|graphics.LEFT);
		graphics.drawString("Arrows:"+Integer.toString(sageti),2*screen.getWidth()/3-2,0,graphics.TOP|graphics.LEFT);
		graphics.setColor(255,255,255);
		graphics.drawString(Integer.toString(seconds_left),2+graphics.getFont().stringWidth("Time:"),0,graphics.TOP|graphics.LEFT);
		graphics.drawString(Integer.toString(total_lovite),screen.getWidth()/3+6+graphics.getFont().stringWidth("Hits:"),0,graphics.TOP|graphics.LEFT);
        graphics.drawString(Integer.toString(sageti),2*screen.getWidth()/3-2+graphics.getFont().stringWidth("Arrows:"),0,graphics.TOP|graphics.LEFT);
    }
    
    /**
     * balloon_nr balloons are placed and must not exceed 10, the size of the position and hit
     * arrays.
     * sleep_time is the pause between frames in ms.
     */
    public static void joc_nou(int balloon_nr, int sleep_time) throws Exception
    	{
    	// balloon_y is shared by every balloon, so the whole row rises together. balloon_fall
    	// turns 1 after the first frame.
    	int i=0,balloon_y = 0, balloon_fall=0,arrow_y=0,arrow_x=0,arrow_flies=0;
    	int bow_x=0,bow_y=0;
    	int arrow_stopped=0;
    	int currentTime;
    	
    	Image balloon;
        int[] balloon_x= new int[10];
        int[] balloon_hit= new int[10];
    	
        Image bow;
        Image arrow;
    	
		balloon = Image.createImage("/balon2.JPG");
		bow = Image.createImage("/arcas2.JPG");
    	arrow = Image.createImage("/sageata2.JPG");

 total_lovite = 0; 
    	
    	// Six arrows and a 120-second clock per game; total_lovite is reset just above.
    	sageti = 6;
    	seconds_passed=0; 
    	seconds_left=120;
    	            
    	// The bow starts just under the status bar, which is also its upper movement limit below.
    	bow_y=screen.getHeight()/12;
    	
    	for(i=1;i<=8;i++)
    		{
    		balloon_hit[i-1] = 0;
			}
    			
    	for(i=1; i<=balloon_nr; i++)
    		{
    		// Balloons are laid right to left from the right edge. With a width of 176 and a
    		// balloon 16 wide, balloon 1 sits at x 160 and balloon 8 at x 48.
    		balloon_x[i-1]=screen.getWidth()-i*balloon.getWidth();
    		}
    			
    			currentTime = (int) System.currentTimeMillis();
    			lastsavedtime = currentTime;
    					
    			FW.CD.addCommand(cmdback);    			
	
			do
	    	{
	    		currentTime = (int) System.currentTimeMillis();
	    
	    		// The time is cast to int and can wrap. A new time smaller than the saved one also
	    		// counts as a tick, so the clock keeps going after a wrap.
	    		if((currentTime-lastsavedtime > 1000) | (currentTime < lastsavedtime))
	    		{
	    		lastsavedtime=(int)System.currentTimeMillis();
	    		seconds_passed++;
	    		seconds_left = 120-seconds_passed;
	    		}
	    	//daca a fost apasata o tasta
	    	int key = heldKey;
				// While a key is held the bow moves one pixel per frame, kept between the status
				// bar and the bottom edge less the bow height.
				if(bow_y > screen.getHeight()/12)
				{				
					if((key!=0?canvas.getGameAction(key):0)==UP || key == canvas.KEY_NUM2)
					{
						bow_y--;
					}
				}
				if(bow_y < screen.getHeight() - bow.getHeight())
				{					
					if((key!=0?canvas.getGameAction(key):0)==DOWN || key == canvas.KEY_NUM8)
					{
						bow_y++;
					}
				}
	    		// Firing reads lastKey, so each press fires one arrow, and only while arrows
	    		// remain. A new shot restarts any arrow in flight from the middle of the bow.
	    		if(sageti > 0)
	    			{
	    			key = lastKey;
	    			lastKey=0;
	    				//daca a fost apasat butonul
	    				if((key!=0?canvas.getGameAction(key):0) == canvas.FIRE || key == canvas.KEY_NUM5)
	    					{					
								// arrow_x grows by 2 every frame while arrow_stopped is 0, whether
								// or not an arrow is drawn. The end test below relies on it
								// passing the right edge.
								arrow_flies=1;
								arrow_x=bow.getWidth()/2;
								arrow_y=bow_y+bow.getHeight()/2;
								arrow_stopped=0;
								sageti --;
								if(sunet==-1){
							      if(~P.create("/s_sageata.mid","audio/midi")!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
				      		      		      		      	
							      if(~P.setLoopCount(1)!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
				      	
							      if(~P.start()!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
							      }
	    					}
	    			}
	    	//miscam pe sageata
	    	if(arrow_stopped==0)arrow_x=arrow_x+2;
	    	//miscam baloanele
	    	if(balloon_fall==1)
	    	{
	    		balloon_y--;
	    	}
	
	    	// On the first frame balloon_y is 0 and balloon_fall is 0, so the row starts at the
	    	// bottom. After that it climbs one pixel per frame and restarts at the bottom on
	    	// reaching 0, which takes 160 frames on a 160-pixel screen.
	    	if(balloon_y == 0)
	    	{
	    		balloon_y = screen.getHeight();
	    		balloon_fall=1;    				
	    	}
	    		
	    	//desenam fundalul
			graphics.setColor(0,128,0);
			graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
			
	    	for (i=1;i<=balloon_nr;i++)
	        	{
	    		//verificam coliziunile balao
				if(balloon_hit[i-1]==0 & arrow_x+arrow.getWidth()==(balloon_x[i-1]) & arrow_y > (balloon_y-5) & arrow_y < (balloon_y + 5))
	    			{
	    				// A hit needs the arrow's right edge exactly at the balloon's left x, with
	    				// arrow_y within 4 pixels of balloon_y. Marking the balloon -1 stops both
	    				// further hits and its drawing.
	    				balloon_hit[i-1]=-1;
	    				total_lovite ++;
	     				if(sunet==-1){
						      if(~P.create("/s_balon.mid","audio/midi")!=0)
						      	{
						      	FW.fw.destroyApp(true);
						      	Thread.currentThread().join();
						      	Thread.sleep(1000);
						      	}
			      		      		      		      	
						      if(~P.setLoopCount(1)!=0)
						      	{
						      	FW.fw.destroyApp(true);
						      	Thread.currentThread().join();
						      	Thread.sleep(1000);
						      	}
				      	
						      if(~P.start()!=0)
						      	{
						      	FW.fw.destroyApp(true);
						      	Thread.currentThread().join();
						      	Thread.sleep(1000);
						      	}
					      	}
	    			}	
	        	}

	        //redesenam baloanele
	        for(i=1;i<=balloon_nr;i++)
	        	{
	        	if(balloon_hit[i-1]==0)
	        		{
	        		graphics.drawImage(balloon,balloon_x[i-1],balloon_y,graphics.TOP|graphics.LEFT);
		    		}
		    	}
			//desenam arcul
			graphics.drawImage(bow,bow_x,bow_y,graphics.TOP|graphics.LEFT);
			//desenam sageata
			if(arrow_flies==1)
				{
				graphics.drawImage(arrow,arrow_x,arrow_y,graphics.TOP|graphics.LEFT);
				}
			// Drawn after the sprites so the bow and arrow never show over the bar.
			bara_stare();
	        canvas.repaint();
	        canvas.serviceRepaints();
	        Thread.sleep(sleep_time);
	        
	        // FW.LC is read and cleared once per frame; only cmdback is acted on, and any other
	        // value is dropped.
	        main_menu = FW.LC;
	        FW.LC = null;
	        
	        // Back leaves at once without the results screen. Otherwise the game ends only when
	        // arrows run out, all 8 balloons are hit or 120 s have passed, and arrow_x is past the
	        // right edge so the last shot finishes crossing.
	        if(main_menu==cmdback)
	        {
	    		FW.CD.removeCommand(cmdback);
	        	return;
	        }
	        else if ((sageti == 0 | total_lovite == 8 | seconds_passed >= 120) & arrow_x > screen.getWidth())
	        {
	        	game_over();
	        	return;
	        }
	      	}
    		while((sageti != -1 & total_lovite != 8 & seconds_passed != 120) | arrow_x <= screen.getWidth());
    	}
            
    public static void play() throws Exception 
    {    	    	
    // Resets every shared field before anything is shown, so values from an earlier run never leak
    // into the prompts or the first game.
    RNG = new Random();
    slots = new int[25];
    lastKey = 0;
    heldKey = 0;
    total_lovite = 0;
    sageti = 0;
    lastsavedtime = 0;
    seconds_passed = 0;
    seconds_left = 0;
    scor = 0;
    skill = 0;
    micro_width = 0;
    option = 0;
    sunet = 0;
    cmdback = new Command(new String(),Command.SCREEN,1);
    main_menu = new Command(new String(), Command.SCREEN,1);
    
   	logo = Image.createImage(1,1);
	ecran=0;
	
	//citim daca trebuie pornit soundul
	sunet = 0;
    
	// The sound question comes first because sunet decides whether the intro tune below plays.
	sound_enable();
        
    animation(); //animatia
	// Made after sound_enable and before any game, so joc_nou and game_over add and compare this
	// labelled back command.
	cmdback = new Command("Main Menu",Command.BACK,1);
	
	logo = Image.createImage("/big.JPG");

    if(sunet==-1)
      {
      if(~P.create("/ncis.mid","audio/midi")!=0)
      	{
      	FW.fw.destroyApp(true);
      	Thread.currentThread().join();
      	Thread.sleep(1000);
      	}
      		      		      		      	
      if(~P.setLoopCount(1)!=0)
      	{
      	FW.fw.destroyApp(true);
      	Thread.currentThread().join();
      	Thread.sleep(1000);
      	}
      	
      if(~P.start()!=0)
      	{
      	FW.fw.destroyApp(true);
      	Thread.currentThread().join();
      	Thread.sleep(1000);
      	}
      }
		
	    // Sampled once, so the frame delay for every game from this menu depends on the height at
	    // this point.
	    ecran=screen.getHeight();
	    do
	    {
			graphics.setColor(0,128,0);
			graphics.fillRect(0,0,screen.getWidth(),screen.getHeight());
			graphics.drawImage(logo,5,3*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_ITALIC,Font.SIZE_MEDIUM));
			graphics.setColor(255,255,255);
			graphics.drawString("micro",screen.getWidth()/10-5,screen.getHeight()/8+5,graphics.TOP|graphics.LEFT);
			micro_width = graphics.getFont().stringWidth("micro");
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
			graphics.setColor(255,10,10);
			graphics.drawString("Bow&Arrow",screen.getWidth()/10-5+micro_width,screen.getHeight()/8,graphics.TOP|graphics.LEFT);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			graphics.setColor(255,255,255);
			graphics.drawString("[1] New Game",screen.getWidth()/4-5,4*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
			graphics.drawString("[2] Help",screen.getWidth()/4-5,5*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
			graphics.drawString("[3] Exit",screen.getWidth()/4-5,6*screen.getHeight()/8,graphics.TOP|graphics.LEFT);
			canvas.repaint();
			canvas.serviceRepaints();
	
			// The menu reads heldKey, so a choice acts while its key is down. The loop redraws
			// with no pause between passes.
			option = heldKey;
			
			if(option==canvas.KEY_NUM1)
				{
					if(sunet==-1){
							      if(~P.create("/start.mid","audio/midi")!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
				      		      		      		      	
							      if(~P.setLoopCount(1)!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
				      	
							      if(~P.start()!=0)
							      	{
							      	FW.fw.destroyApp(true);
							      	Thread.currentThread().join();
							      	Thread.sleep(1000);
							      	}
							      }
					// Taller screens get shorter frame delays: 70 ms up to 128 pixels, then 50 up
					// to 160, 30 up to 220, 10 up to 240, and 1 above that. A 176-pixel screen
					// gets 30 ms. Every game uses 8 balloons.
					if(ecran<=128) joc_nou(8,70);
					else if(ecran > 128 & ecran <=160) joc_nou(8,50);
					else if(ecran > 160 & ecran <=220) joc_nou(8,30);
					else if(ecran > 220 & ecran <=240) joc_nou(8,10);					
					else if(ecran > 240) joc_nou(8,1);
				}
			else if(option==canvas.KEY_NUM2)
				{
					help_menu();
				}	
			
		}
	while(option!=canvas.KEY_NUM3);
    	
    	// Reached only after key 3 ends the menu loop.
    	FW.fw.destroyApp (true);
    }
}
