/*
 * Runs the game screen for two playable stages: a vertical runner (level 1) where the player
 * steers left and right past falling obstacles and coins, and a side-scrolling fight (level 2)
 * against a series of enemies. showNotify loads the images for the current level and starts a
 * thread whose loop sleeps and calls repaint. paint both advances the game state and draws it, so
 * each paint call is one game tick. keyPressed and keyReleased only set flags such as movingRight,
 * moving, attackType and punchActive, which the next paint reads. endLevel sets gameOver,
 * levelComplete or gameWon, and those flags switch paint to a result screen and keyPressed to menu
 * or next-level handling.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class KrishGameCanvas extends Canvas implements Runnable, CommandListener {
  Skelton midlet;
  /**
   * The one thread allowed to drive the repaint loop. hideNotify clears it, and run compares it
   * with the current thread so that an older thread ends.
   */
  private Thread gameThread;
  private int screenWidth;
  private int screenHeight;
  private int statusBarY;
  private Form nameForm;
  private TextField nameField;
  /**
   * The only command on nameForm, and commandAction acts on nothing else.
   */
  private Command okCommand = new Command("Ok", Command.OK, 0);
  /**
   * Set by requestPause. After run's inner loop stops on pause, run sees this flag, saves the
   * parameters, hands control back to the midlet once and clears it.
   */
  private boolean pendingResume;
  /**
   * True between showNotify and hideNotify. run waits on this object while it is false.
   */
  private boolean shown;
  private int resetCounter;
  private boolean drawing;
  private boolean busy;
  /**
   * Gates both paint and the repaint loop in run. It becomes true only after showNotify has loaded
   * every image for the level without an exception.
   */
  private boolean imagesReady;
  private Image bgSkyImage;
  private Image bgMidImage;
  private Image bgFarImage;
  private Image trackImage;
  private Image building1Image;
  private Image building2Image;
  private Image building3Image;
  private Image building4Image;
  private Image girlImage;
  private Image girlFightImage;
  private Image punchImage;
  private Image frogWalkImage;
  private Image girlDeadImage;
  private Image frogImage;
  /**
   * Chooses the frog sprites instead of the girl sprites for the level 2 enemy. The spawn code
   * sets it from the kill count or flips it when a waiting enemy takes over.
   */
  boolean frogMode = false;
  /**
   * True while a second enemy waits at bonusX. At the next spawn it becomes the active enemy
   * instead of a fresh one at x -219.
   */
  private boolean bonusPending;
  private Image leftBarImage;
  private Image rightBarImage;
  private Image girlLifeImage;
  private Image frogLifeImage;
  private Image krrishRunImage;
  private Image krrishFightImage;
  private Image tongueImage;
  private Image stageComImage;
  private Image stagesImage;
  private Image coinImage;
  private Image blastImage;
  /**
   * Set on a spawn after at least one kill. It shows the stage banner in level 2 for 20 paint
   * ticks, counted by bannerTicks.
   */
  private boolean showLevelBanner = false;
  private int score = 0;
  /**
   * Player action in level 2: 1 and 2 come from keys '1' and '2', 3 is key '3' while touching the
   * enemy, 4 is key '3' while apart, and 0 is idle.
   */
  private int attackType;
  /**
   * Each parallax layer in level 2 keeps two x offsets a screen width apart. The layer is drawn at
   * both, so when one copy scrolls off, the other covers the gap until the first wraps round.
   */
  private int bg1X;
  private int bg1X2;
  private int bg2X;
  private int bg2X2;
  private int bg3X;
  private int bg3X2;
  private int building1X;
  private int building1X2;
  private int trackX;
  private int trackX2;
  /**
   * When true, the next level 2 tick places a new enemy and checks whether the kill target is
   * reached.
   */
  boolean spawnPending;
  /**
   * True while the player and enemy rectangles overlap in level 2. Punches land and walking is
   * blocked only while it is set.
   */
  boolean enemyHit = false;
  int enemyX;
  int enemyY;
  /**
   * Kills needed in level 2 before endLevel counts the level as won.
   */
  int killTarget = 9;
  int enemyKilled = 0;
  private int bonusX;
  int scrollSpeed;
  private boolean punchActive = false;
  private boolean punchPending = false;
  int playerX;
  int playerY;
  private int animFrame;
  /**
   * Punches the current enemy can still take. Each finished 7-tick punch takes one, and at zero
   * the enemy's death countdown starts.
   */
  int enemyLife = 2;
  /**
   * Enemy punches the player can still take in level 2. The red bar shrinks by 7 px per lost life,
   * and at zero endLevel ends the game.
   */
  int lives = 12;
  private boolean enemyDead;
  private Image pauseImage;
  private int coin1X;
  private int coin1Y;
  private int coin2X;
  private int coin2Y;
  private boolean coinCollected = false;
  private Image backImage;
  private Image leftSideImage;
  private Image rightSideImage;
  private int enemy1X;
  private int enemy1Y;
  private int enemy2X;
  private int enemy2Y;
  private int enemy3X;
  private int enemy3Y;
  private int enemy4X;
  private int enemy4Y;
  private int enemy5X;
  private int enemy5Y;
  private int enemy6X;
  private int enemy6Y;
  private int animIndex;
  private int barrierX;
  private int barrierY;
  private Image enemy1Image;
  private Image enemy2Image;
  private Image enemy3Image;
  private Image enemy4Image;
  private Image enemy5Image;
  private Image enemy6Image;
  /**
   * Distance the level 1 runner must cover. With scrollSpeed 5 added each tick, a goal of 15000
   * takes 3000 running ticks.
   */
  int distanceGoal;
  int distance;
  private boolean movingRight = false;
  /**
   * Set when the level 1 runner touches an obstacle. It stops steering and scrolling and makes the
   * player drop off the bottom, which leads to game over.
   */
  private boolean hitStop = false;
  /**
   * Which side the sliding barrier in level 1 heads for: raised moves it right toward x 247,
   * lowered moves it left to x 25.
   */
  private boolean barrierRaised;
  /**
   * Lets the barrier toggle barrierRaised just once as it passes the y band 40 to 45.
   */
  private boolean barrierPending = false;
  private Image krrishRun2Image = null;
  private Image scoreBarImage;
  private RandomSource random;
  private Image overlayImage;
  private Image blockScreenImage;
  private Image menuImage;
  private Image okButtonImage;
  private Image yesButtonImage;
  private Image noButtonImage;
  private Image nextButtonImage;
  /**
   * fps is set per level, and frameTimer starts at fps*30 (1800 for fps 60). paint lowers
   * frameTimer by one on each game tick.
   */
  int fps;
  int frameTimer;
  /**
   * Score carried to the result screens. endLevel copies it from score, and the high-score table
   * compares against it.
   */
  int lastScore;
  int missCount;
  int level;
  boolean gameOver;
  boolean levelComplete; // set when a level is finished
  boolean gameWon; // set when the fighting level is won
  private boolean moving;
  /**
   * Vertical offsets of the two side strips in level 1. They start one screen height apart (0 and
   * -240), so together they tile the screen while they scroll down.
   */
  private int trackScrollA = 0;
  private int trackScrollB;
  boolean paused = false;
  /**
   * Counts ticks of the backward hop that defending in contact (attackType 3) starts.
   */
  private int returnTicks = 0;
  /**
   * Random pick of which obstacle enters when a strip is recycled in level 1.
   */
  private int obstacleChoice;
  private int coinColumn;
  /**
   * Frame index 0 to 6 of the punch animation. The player's punch and the enemy's punch both use
   * it, so both advance it when they run in the same tick.
   */
  private byte attackFrame = 0;
  private int deadTicks = 0;
  private int coinFrame = 0;
  private int bannerTicks = 0;
  
  
  
  /**
   * Clears references to the level sprites so they can be collected before another level loads.
   * showNotify reloads any image left null. pauseImage, scoreBarImage, frogImage and the
   * result-screen button and menu images are not cleared. Clearing overlayImage makes the next
   * result screen load the overlay that matches its outcome.
   */
  public final void releaseImages()
  {
		overlayImage = null;
		blockScreenImage = null;
		bgSkyImage = null;
		bgMidImage = null;
		bgFarImage = null;
		trackImage = null;
		building1Image = null;
		building2Image = null;
		building3Image = null;
		building4Image = null;
	    girlImage = null;
	    frogWalkImage = null;
	    girlDeadImage = null;
	    girlFightImage = null;
	    punchImage = null;
	    leftBarImage = null;
	    girlLifeImage = null;
	    frogLifeImage = null;
	    rightBarImage = null;
	    krrishRunImage = null;
	    stageComImage = null;
	    stagesImage = null;
	    coinImage = null;
	    blastImage = null;
	    krrishFightImage = null;
	    tongueImage = null;
	    backImage = null;
	    leftSideImage = null;
	    rightSideImage = null;
	    enemy1Image=null;
		enemy2Image=null;
		enemy3Image=null;
		enemy4Image=null;
		enemy5Image=null;
		enemy6Image=null;
		krrishRun2Image=null;
	    overlayImage=null;
  }
  
  /**
   * Clears level images, then resets state for the current value of level. Cases 1 and 2 reset
   * positions, flags and counters for the runner and the fight. Cases 3 to 5 set only
   * distanceGoal, fps and frameTimer and leave every other field as it was.
   */
  public final void initLevel() {
	  releaseImages();
	  
	switch(level){
	case 1:
	distanceGoal = 15000;
	fps = 60;
	frameTimer = fps*30;
	hitStop = false;
	scrollSpeed=5;
	distance = 0;
	trackScrollA = 0;
	movingRight = true;
	barrierRaised = false;
	barrierPending = false;
	// Puts strip B one screen height (240 px) above strip A, so the two strips together fill the
	// view while they scroll.
	trackScrollB = -screenHeight;
	// x 276 is past the right limit. On the first running tick, movingRight is true and 276 is not
	// below 248, so the clamp moves the player to 248.
	playerX = 276;
	playerY = 150;	
	score = 0;
	enemy1X=25;
	enemy2X=198;
	enemy3X=25;
	enemy4X=191;
	enemy5X=23;
	enemy6X=239;
	barrierX=23;
	// Multiples of screenHeight put every coin and obstacle below the view (for example 12*240 =
	// 2880). Nothing can be hit until a strip recycle moves an item to y -120 or -200.
	coin1Y = 20*screenHeight;
	coin2Y = 20*screenHeight;
	coinCollected = false;
	enemy1Y =12*screenHeight;
	enemy2Y =20*screenHeight;
	enemy3Y =2*screenHeight;
	enemy4Y =20*screenHeight;
	enemy5Y =20*screenHeight;
	enemy6Y =20*screenHeight;
	barrierY =20*screenHeight;
	killTarget = 9;
	missCount = 0;
	
	this.gameWon = false;
	    this.levelComplete = false;
	    gameOver = false;
	    
	    break;
	case 2:
		fps = 60;
		frameTimer = fps*30;
		scrollSpeed=5;
		bg1X = 0;
		bg1X2 = -screenWidth;
		bg2X = 0;
		bg2X2 = -screenWidth;
		bg3X = 0;
		bg3X2 = -screenWidth;
		building1X = 0;
		// The building row's two copies start two screen widths apart. Each wraps from screenWidth
		// back to -3*screenWidth, a four-screen cycle, so they stay two widths apart.
		building1X2 = -2*screenWidth;
		trackX = 0;
		trackX2 = -screenWidth;
		playerX = screenWidth-70;
		// Ground line for the fighter: 240 - 49 - 95 = 96. The defend hop returns to this same
		// value.
		playerY = screenHeight-49-95;
		// The enemy starts off the left edge and walks right toward the player at x 250.
		enemyX = -160;
		enemyY=playerY;
		bonusX=-160;
		spawnPending = true;
		bonusPending = false;
		showLevelBanner = false;
		attackType = 0;
		enemyLife = 2;
		enemyDead = false;
		lives = 12;
		punchActive = false;
		punchPending = false;
		enemyHit=false;
		killTarget = 9;
		enemyKilled = 0;
		
		missCount = 0;
		
		this.gameWon = false;
	    this.levelComplete = false;
	    gameOver = false;
		break;
	case 3:
		distanceGoal = 7000;
		fps = 120;
		frameTimer = fps*30;
		break;
	case 4:
	distanceGoal = 17280;	
	fps = 120;
	frameTimer = fps*30;
	break;
	case 5:
	distanceGoal = 17280;	
	fps = 120;
	frameTimer = fps*30;
	break;
	}
}
  /**
   * Only the first call sets the pause flag. run's inner loop then stops, and because
   * pendingResume is set, run saves the parameters and returns to the midlet. Later calls while
   * paused do nothing.
   */
  public final void requestPause() {
	    if(!midlet.param.paused)
	    {
	    pendingResume = true;
	    midlet.param.paused=true;
	    }
	  }
  
  /**
   * Clears the in-progress and saved-game flags only when the game is not paused, then returns to
   * the midlet in both cases.
   */
  private void exitToMenu()
  {
	  if(!midlet.param.paused)
	  {
	    midlet.gameInProgress = false;
	    midlet.param.gameSaved = false;
	  }

		  midlet.resumeMidlet(); 
  }
  
  /**
   * The screen size is fixed at 320 x 240 rather than read from the canvas. The starting values
   * match level 2 positions, and initLevel replaces them when a level starts.
   */
  public KrishGameCanvas( Skelton midlet) {
	    distanceGoal = 15000;
		fps = 60;
		frameTimer = fps*30;
    setFullScreenMode(true);
    this.midlet = midlet;
    // Names are limited to 5 characters of any input type.
    nameField = new TextField("Name : " ,"" , 5, TextField.ANY);
    nameForm = new Form("Enter Name");
    random = new RandomSource();
    nameForm.addCommand(okCommand);
    nameForm.setCommandListener(this);
    nameForm.append(nameField);
    screenWidth = 320;
    screenHeight = 240;
    distanceGoal = 15000;
    scrollSpeed=5;
    
    
    trackScrollA = 0;
    trackScrollB = -screenHeight;
    distance = 0;
    bg1X = 0;
    bg1X2 = -screenWidth;
    bg2X = 0;
    bg2X2 = -screenWidth;
    bg3X = 0;
    bg3X2 = -screenWidth;
    building1X = 0;
    building1X2 = -2*screenWidth;
    trackX = 0;
    trackX2 = -screenWidth;
    enemy1X = 15;
    coin1Y = 20*screenHeight;
    coin2Y = 20*screenHeight;
    coinCollected = false;
    enemy1X = 25;
	enemy2X = 198;
	enemy3X = 25;
	enemy4X = 191;
	enemy5X = 25;
	enemy6X = 237;
	barrierX = 25;
	enemy1Y =12*screenHeight;
	enemy2Y =20*screenHeight;
	enemy3Y =2*screenHeight;
	enemy4Y =20*screenHeight;
	enemy5Y =20*screenHeight;
	enemy6Y =20*screenHeight;
	barrierY =20*screenHeight;
    playerX = screenWidth-70;
    playerY = screenHeight-49-95;
    score = 0;
    enemyX = -160;
    bonusX=-160;
    enemyY=115;
    killTarget=9;
    enemyKilled = 0;
    paused = false;
    enemyLife = 2;
    enemyDead = false;
	lives = 12;
	punchActive = false;
	punchPending = false;
    // The distance text in level 1 is drawn with its bottom at y 235.
    statusBarY = screenHeight - 5 ;
  }

  /**
   * Inserts lastScore into the five-entry high-score table, which is kept in descending order.
   * Example: scores 500,400,300,200,100 and lastScore 350. The first slot it beats is index 2, so
   * entries 3 and 4 shift down to give 500,400,300,300,200, and index 2 becomes 350. An empty name
   * skips the insertion but still leaves to the menu.
   */
  public final void commandAction(Command c, Displayable s) {
    if(c == this.okCommand) {
      String name = nameField.getString();
      if(name.length() != 0) {
        // break after the insertion stops the loop, so the score takes one slot only, the highest
        // one it beats.
        for(int i = 0; i < 5; i++)
          if(this.lastScore > midlet.param.highScores[i]) {
            for(int j = 4; j > i; --j) {
              midlet.param.highScores[j] = midlet.param.highScores[j-1];
              midlet.param.highScoreNames[j] = midlet.param.highScoreNames[j-1];
            }
            midlet.param.highScores[i] = this.lastScore;
            midlet.param.highScoreNames[i] = name;
            break;
          }
      }
      this.exitToMenu();
      // Clears the field so the next entry starts empty.
      this.nameField.setString("");
    }
  }

  public final void keyPressed(int keyCode)
  {
	  // Right soft key: on game over it asks for a name if lastScore beats the fifth entry,
	  // otherwise it leaves to the menu. During play it pauses. On the win or level-complete
	  // screens it does nothing.
	  if (keyCode == midlet.rightSoftKey) {
	    	 if (gameOver) {
	  		   
		        if (this.lastScore > midlet.param.highScores[4]) {
		          midlet.display.setCurrent(this.nameForm);
		        } else {
		          exitToMenu();
		        }
		        // The result flags are cleared after the screen is chosen. lastScore stays, so the
		        // name form can still insert it.
		        levelComplete=false;
		        gameWon=false;
		        gameOver=false;
	  		  
	  	   } 
	    	 else if(!levelComplete && !gameWon)
	    	 {
	    		 requestPause(); 
	    	 }
	     }
    
    
    
    
	 if((keyCode==midlet.leftSoftKey)||(keyCode==midlet.selectKey))
	   {
		   // Left soft key or select: on level complete, move to the next level; on a win, go to
		   // the name form or the menu; on game over, retry the same level with lastScore and
		   // missCount reset.
		   if(levelComplete)
		   {
			  // The level is advanced before initLevel, so initLevel resets state for the new
			  // level.
			  level++;
			   initLevel();
			   levelComplete=false;
			   String s = "LEVEL "+level;
			   if(level==2)
			   {
			  	s+="\n\nHelp Krish the Fighter is to fight against all odds to defeat Kaal and his team.\n\nUse the 1,2,and 3 number keys to kick punch and defend.";
			   }	 
			   else if(level==1)
			   {
				   s+="\n\nHelp Krish reach Kaals hiding lab.\n\nRun using the right and left arrow keys.\n\nCollect coins on your way and make sure not to bump into obstracles.";
			   }
			  else if(level==3)
			   {
			  	s+="\nDeliver 7 objects in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over medipacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			  else if(level==4)
			   {
			  	s+="\nDeliver 9 objects in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over medipacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			  else if(level==5)
			   {
			  	s+="\nDeliver 12 objects in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over medipacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			   
			   // Help text is set only for levels 1 to 5. The back command is swapped for start so
			   // the level screen leads into play.
			   if(level>=1&&level<=5)
				   midlet.levelScreen.setText(s);
			   midlet.levelScreen.removeCommand(midlet.backCommand);  
			   midlet.levelScreen.addCommand(midlet.startCommand);
			   midlet.display.setCurrent(midlet.levelScreen);
			   
		   }
  		  else if(gameWon)
  		  {
  			  gameOver=false;
  			  gameWon=false;
  			  
  			  if (lastScore > midlet.param.highScores[4]) {
		          midlet.display.setCurrent(this.nameForm);
		        } else {
		          exitToMenu();
		        }	  
  			  
  		  }
		   else if(gameOver)
		   {
			   lastScore = 0;
		       missCount = 0;
		       String s = "LEVEL "+ level;
			   if(level==2)
			   {
			  	s+="\n\nHelp Krish the Fighter is to fight against all odds to defeat Kaal and his team.\n\nUse the 1,2,and 3 number keys to kick punch and defend.";
			   }	 
			   else if(level==1)
			   {
				   s+="\n\nHelp Krish reach Kaals hiding lab.\n\nRun using the right and left arrow keys.\n\nCollect coins on your way and make sure not to bump into obstracles.";
			   }
			  else if(level==3)
			   {
			  	s+="\nDeliver 7 Files in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over mudpacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			  else if(level==4)
			   {
			  	s+="\nDeliver 9 Files in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over mudpacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			  else if(level==5)
			   {
			  	s+="\nDeliver 12 Files in blue house and avoid other red houses.\nStop at the Petrol Pump to refill Petrol.\nDrive over mudpacks to collect them.\nAvoid the obstacles by changing lanes!";
			  }
			   
			   if(level>=1&&level<=5)
				   midlet.levelScreen.setText(s);
			   midlet.display.setCurrent(midlet.levelScreen);
			   midlet.levelScreen.addCommand(midlet.startCommand);
			   // initLevel runs with the same level value, so the retry restarts the stage that
			   // was lost.
			   initLevel();
			   
		   
		   }
		   
		   // All three result flags are cleared whichever branch ran, so the result screen is not
		   // drawn again for the old outcome.
		   levelComplete=false;
		   gameWon=false;
		   gameOver=false;
	   
	   
	  }  
	  switch (this.getGameAction(keyCode))
	  {
	    default:
	    	break;
	    // LEFT steers the runner left unless it has hit something. In level 2 it starts walking,
	    // but only while not touching the enemy, so the player cannot walk into a fight.
	    case LEFT:
	    if(level==1 && !hitStop)
	    	movingRight = false;
	    if (!enemyHit&&level==2) moving = true;
	      break;
	    // RIGHT affects only the runner. Level 2 has no rightward walk.
	    case RIGHT:
	    	if(level==1 && !hitStop)
	    		movingRight = true;
	    	
	      break;
	  }
	  // MIDP number keys report their character code, so '1' matches the 1 key. Attack keys stop
	  // walking, and they start a punch only while touching the enemy.
	  if (keyCode == '1')
	  {
	    moving = false;
	    attackType = 1;
	    if(enemyHit == true)
	      punchActive = true;
	  }
	  if (keyCode == '2')
	  {
	    moving = false;
	    attackType = 2;
	    if(enemyHit == true)
	      punchActive = true;
	  }
	  // Key '3' while touching a live enemy sets the defend action, which starts a backward hop in
	  // paint. While apart it sets action 4, which only draws the guard pose.
	  if ((keyCode == '3') && (enemyHit == true) && (enemyDead == false)) {
	    moving = false;
	    attackType = 3;
	  } else if ((keyCode == '3') && (enemyHit == false) && (enemyDead == false)) {
	    moving = false;
	    attackType = 4;
	  }
	}

  /**
   * Releasing a direction stops walking in level 2. Actions 1, 2 and 4 end on release, so their
   * pose lasts only while the key is held. Action 3 is left for paint to clear when the hop lands.
   */
  public final void keyReleased(int keyCode) {
    switch(getGameAction(keyCode)) {
      case UP:
      case LEFT:
      case DOWN:
      case RIGHT:
    	  if(level==2)
    	        moving = false;
        break;
      case FIRE: 
    	  repaint(); 
      break;
      default:
        break;
    }
    if(attackType == 1 || attackType == 2 || attackType == 4) {
      attackType = 0;
    }
  }

  /**
   * Clearing gameThread makes the running thread leave its loops and end. Sound channels 1 to 8
   * are stopped while the canvas is hidden.
   */
  public final void hideNotify() {
    this.shown = false;
    this.gameThread = null;
    this.midlet.stopSound(1);
    this.midlet.stopSound(2);
    this.midlet.stopSound(3);
    this.midlet.stopSound(4);
    this.midlet.stopSound(5);
    this.midlet.stopSound(6);
    this.midlet.stopSound(7);
    this.midlet.stopSound(8);
  }

  /**
   * Loads only images that are still null, so images kept from earlier stay and images cleared by
   * releaseImages are read again. Level 1 and level 2 load different files into krrishRunImage, so
   * the right one loads only because initLevel clears it first. If any load throws, imagesReady
   * stays false and run does not repaint.
   */
  public final void showNotify() {
	midlet.menuScreen.selection=0;
	this.setFullScreenMode(true);
	midlet.levelScreen.release();
	midlet.menuScreen.release();
    try {
      imagesReady = false;
      if(pauseImage == null)
        pauseImage = Image.createImage("/game/pause.png");
      if(stageComImage == null)
    	  stageComImage = Image.createImage("/game/stage_com.png");
      if(stagesImage == null)
    	  stagesImage = Image.createImage("/game/stages.png");
      if (level == 2)
      {	  
	      if(leftBarImage == null)
	    	leftBarImage =	Image.createImage("/game/left_bar.png");
	      if(girlLifeImage == null)
	    	girlLifeImage =	Image.createImage("/game/girl_life.png");
	      if(frogLifeImage == null)
	    	  frogLifeImage =	Image.createImage("/game/frogman_life.png");
	      if(rightBarImage == null)
	    	  rightBarImage =	Image.createImage("/game/right_bar.png");
	      if(bgSkyImage == null)
	    	  bgSkyImage =	Image.createImage("/game/level1/back1.jpg");
	      if(bgMidImage == null)
	    	  bgMidImage =	Image.createImage("/game/level1/back2.png");
	      if(bgFarImage == null)
	    	  bgFarImage =	Image.createImage("/game/level1/back3.png");
	      if(building1Image == null)
	    	  building1Image =	Image.createImage("/game/level1/building_01.png");
	      if(building2Image == null)
	    	  building2Image =	Image.createImage("/game/level1/building_02.png");
	      if(building3Image == null)
	    	  building3Image =	Image.createImage("/game/level1/building_03.png");
	      if(building4Image == null)
	    	  building4Image =	Image.createImage("/game/level1/building_04.png");
	      
	      if(trackImage == null)
	    	  trackImage =	Image.createImage("/game/level1/Track.png");
	      if(krrishRunImage == null)
	    	  krrishRunImage =	Image.createImage("/game/level1/krrish_run.png");
	      if(krrishFightImage == null)
	    	  krrishFightImage =	Image.createImage("/game/level1/krrish_fight.png");
	      if(tongueImage == null)
	    	  tongueImage =	Image.createImage("/game/level1/enemy1/tongue.png");
	      if(girlImage == null)
	    	  girlImage =	Image.createImage("/game/level1/enemy1/girl.png");
	      if(frogWalkImage == null)
	    	  frogWalkImage =	Image.createImage("/game/level1/enemy1/frog_walk.png");
	      if(girlDeadImage == null)
	    	  girlDeadImage =	Image.createImage("/game/level1/enemy1/girl_dead.png");
	      if(frogImage == null)
	    	  frogImage =	Image.createImage("/game/level1/enemy1/frog_02.png");
	      if(girlFightImage == null)
	    	  girlFightImage =	Image.createImage("/game/level1/enemy1/girl_fight.png");
	      if(punchImage == null)
	    	  punchImage =	Image.createImage("/game/level1/punch1.png");
	      
      }
      
      else if(level==1)
      {
    
      	 if (coinImage == null) {
      		  coinImage = Image.createImage("/game/level2/coin.png");
      	        
      	      }
      	      if (blastImage == null) {
      		  blastImage = Image.createImage("/game/level2/blast.png");
      	        
      	      }
      	      if (backImage == null) {
      		  backImage = Image.createImage("/game/level2/back.jpg");
      	        
      	      }
      	      if (scoreBarImage == null) {
      		  scoreBarImage = Image.createImage("/game/level2/scorebar.png");
      	        
      	      }
      	      if (krrishRunImage == null) {
      		  krrishRunImage = Image.createImage("/game/level2/krrish_run.png");
      	        
      	      }
      	      if (krrishRun2Image == null) {
      		  krrishRun2Image = Image.createImage("/game/level2/krrish_run1.png");
      	        
      	      }
      	      if (enemy1Image == null) {
      		  enemy1Image = Image.createImage("/game/level2/enemy1.png");
      	        
      	      }
      	      if (enemy2Image == null) {
      		  enemy2Image = Image.createImage("/game/level2/enemy2.png");
      	        
      	      }
      	      if (enemy3Image == null) {
      		  enemy3Image = Image.createImage("/game/level2/enemy3.png");
      	        
      	      }
      	      if (enemy4Image == null) {
      		  enemy4Image = Image.createImage("/game/level2/enemy4.png");
      	        
      	      }
      	    if (enemy5Image == null) {
      		  enemy5Image = Image.createImage("/game/level2/enemy5.png");
      	        
      	      }
      	  if (enemy6Image == null) {
      		  enemy6Image = Image.createImage("/game/level2/enemy6.png");
      	        
      	      }
      	      if (leftSideImage == null) {
      		  leftSideImage = Image.createImage("/game/level2/left_side.png");
      	        
      	      }
      	      if (rightSideImage == null) {
      		  rightSideImage = Image.createImage("/game/level2/right_side.png");
      	        
      	      }
      
      }
      else if(level==3||level==4||level==5)
      {
    	  if (backImage == null) {
    		  backImage = Image.createImage("/game/back.jpg");
    	        
    	      }
      }
      
      imagesReady = true;
    }
    catch (Exception e)
    {
      System.out.println("ex in createimage  " + e);
    }
    this.shown = true;

    // A thread parked in wait() is woken here; when a new one was started, the parked one ends.
    if(gameThread == null) {
      gameThread = new Thread(this);
      gameThread.start();
    }
    // Wakes a thread waiting in run, either because the canvas was hidden or because it returned
    // to the midlet after a pause.
    synchronized(this) {
      this.notify();
    }
  }

  /**
   * Drops the largest level images and asks for garbage collection. imagesReady ends false, so run
   * stops calling repaint until showNotify loads images and sets it true again.
   */
  public final void freeLevelImages()
  {
	    imagesReady = true;
	    backImage=null;
	    krrishRunImage=null;
	    krrishRun2Image=null;
	    girlImage=null;
	    imagesReady = false;
	    System.gc();
  }
/**
 * The outer loop keeps one thread alive across pauses and hides. It waits on this object when not
 * shown, or after returning to the midlet on pause, and showNotify's notify wakes it.
 */
public final void run() 
  {
		  while(true)  
	      {  
		     // hideNotify nulls gameThread and showNotify may start a new thread, so an older
		     // thread leaves the inner loop and ends here, and only one loop drives repaints.
		     if(this.gameThread != Thread.currentThread())
		          return;
		        if(shown) 
		        {
		          // The inner loop is the game clock: one repaint per sleep, so about 8 ticks per
		          // second in level 2 (120 ms) and about 20 elsewhere (50 ms), plus paint time.
		          while(!midlet.param.paused && this.gameThread == Thread.currentThread()) 
		          {
		        	  try 
		        	  {  
		        		  if (imagesReady == true) 
		        		  { 
		        			  // the fighting level runs at a slower frame rate
		        			  if(level==2){
		        			  Thread.sleep(120);
		        			  }else
		        			  Thread.sleep(50);
			        		  repaint();
		        		    
		        		  } 
		        	  
		        	  } 
		        	  catch (Exception e)
		        	  {
		        		  System.out.println("ex in Game run " + e);  
		        	  } 
		          }  
		          // Reached when the pause flag stops the inner loop. The parameters are saved
		          // before control returns to the midlet, and the thread then waits until
		          // showNotify notifies it.
		          if(pendingResume) 
		          {
			           midlet.param.save();
			           midlet.resumeMidlet();
			           pendingResume = false;
			           try 
			           {
			            synchronized(this)
			            {
			             wait();
			            }
			           } catch(Exception e){}
		          }
	         }else 
	         {
		          try {
		            synchronized(this) 
		            {
		              wait();
		            }
		          } catch(Exception e) {
		          }
		     }
	      }
  }
  
  /**
   * Called on every tick where an end condition holds. The guards on each flag make the sound play
   * once. A win in level 2 is the final win (gameWon), and reaching the distance goal in level 1
   * completes the level. Anything else, such as running out of lives or falling after a hit, is
   * game over.
   */
  private void endLevel()  {
	    lastScore = score;
	    if((enemyKilled>=killTarget&&lives>0)&&level==2||(level==1&&distance>=distanceGoal))
	    {
	    if(level==2)
	    {
	    	if(!gameWon)
	    	{	
	    		gameWon = true;
	    	    midlet.playSound(4);

	    	}
	    }
	    else 
	    {
	    	if(!levelComplete)
	    	{	
		    levelComplete = true; 
		    midlet.playSound(2); 
	    	}
	    }
	    }
	    else 
	    if(!gameOver)
	    {
	    	
	    gameOver = true;
	    midlet.playSound(3);
	    }
	  }
  
  
  /**
   * Edges count as touching because the tests use <=. For example, a box at x 0 with width 10
   * overlaps a box starting at x 10. Arguments come as x, width, y, height for each box.
   */
  private static boolean rectsOverlap(int x1, int w1, int y1, int h1, int x2, int w2, int y2, 
	    int h2)
	  {
	    if ((x1 <= x2 + w2) && (x2 <= x1 + w1) && (y1 <= y2 + h2) && (y2 <= y1 + h1))
	      return true;
	    return false;
   }
  
  /**
   * Each call is one game tick. It shows the result screen if a result flag is set; otherwise it
   * advances and draws level 2 or level 1, then draws the HUD and pause icon. State changes happen
   * here rather than in run, so the game advances only as fast as paint is called.
   */
  public final void paint(Graphics g) {
    if(imagesReady == true) 
    {
      try {
        // The result screen loads its button and overlay images the first time it is shown and
        // draws the menu art, panel, message and buttons.
        if((gameOver) || (levelComplete) || (gameWon))
        {
          freeLevelImages();
          g.setColor(255, 226, 46);
          g.fillRect(0, 0, screenWidth, screenHeight);
          if (overlayImage == null) {
            try {
              if (okButtonImage == null) {
         
                okButtonImage = Image.createImage("/botbutton/ok.png");
              }
              if (yesButtonImage == null) {
               
                yesButtonImage = Image.createImage("/botbutton/yes.png");
              }
              if (noButtonImage == null) {
                
                noButtonImage = Image.createImage("/botbutton/no.png");
              }
              if (nextButtonImage == null) {
                
                nextButtonImage = Image.createImage("/botbutton/next.png");
              }
              if (menuImage == null) {
                
                menuImage = Image.createImage("/menu.jpg");
              }
              if (blockScreenImage == null) {
               
                blockScreenImage = Image.createImage("/game/block_screen.png");
              }
              if (gameOver) {

                overlayImage = Image.createImage("/game/gameover.png");
              } else if (gameWon) {
               
                overlayImage = Image.createImage("/game/congratulation.png");
              } else if (levelComplete) {
             
                overlayImage = Image.createImage("/game/levelcomplete.png");
              }
            } catch (Exception e) {
            }
          }
          if ((menuImage != null)) {
            g.drawImage(menuImage, 0, 0, 0);
          }
          if (blockScreenImage != null) {
            g.drawImage(blockScreenImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
          }
          if ((overlayImage != null)) {
            g.drawImage(overlayImage, screenWidth / 2, screenHeight / 2 - 15, Graphics.VCENTER | Graphics.HCENTER);
          }
          
          // The two-line message is shown only for a win or game over. Level complete shows just
          // its overlay.
          if(!levelComplete)
          {
              if (gameWon) {
                midlet.font.drawString(g, "you are a true saviour", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
                midlet.font.drawString(g, "of the nation.", screenWidth / 2, screenHeight / 2 + 15, Graphics.TOP | Graphics.HCENTER);
              } else if (gameOver) {
                midlet.font.drawString(g, "This effort is not", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
                midlet.font.drawString(g, "enough, try harder.", screenWidth / 2, screenHeight / 2 + 15, Graphics.TOP | Graphics.HCENTER);
              }
          }
          
          
          // Buttons depend on the outcome: OK for a win, Next for level complete, and Yes and No
          // for game over, each anchored to the bottom corners.
          if (gameWon) {
            g.drawImage(okButtonImage, 0, screenHeight - okButtonImage.getHeight(), 0);
            return;
          }
          if (!gameOver) {
            g.drawImage(nextButtonImage, 0, screenHeight - nextButtonImage.getHeight(), 0);
            return;
          }
          g.drawImage(yesButtonImage, 0, screenHeight - yesButtonImage.getHeight(), 0);
          g.drawImage(noButtonImage, screenWidth - noButtonImage.getWidth(), screenHeight - noButtonImage.getHeight(), 0);
          return;
        }

        //////////////Level2/////////////
	   if(level==2)
	   {
			// Layers are drawn back to front. Each is drawn at both of its offsets, and the track
			// is also drawn at x 0 so the ground has no gap while the copies wrap.
			g.drawImage(bgSkyImage, bg1X, 0, 0);
			g.drawImage(bgSkyImage, bg1X2, 0, 0);
			g.drawImage(bgMidImage, bg2X, 68, 0);
			g.drawImage(bgMidImage, bg2X2, 68, 0);
			g.drawImage(bgFarImage, bg3X, 108, 0);
			g.drawImage(bgFarImage, bg3X2, 108, 0);
	                // The four building images are laid end to end from building1X and again from
	                // building1X2, each standing on top of the track.
	                g.drawImage(building1Image, building1X, screenHeight - trackImage.getHeight() - building1Image.getHeight()  ,  0);
			g.drawImage(building2Image, building1X +
					building1Image.getWidth(), screenHeight - trackImage.getHeight() - building2Image.getHeight(), 0);
	                g.drawImage(building3Image, building1X +
	                		building1Image.getWidth() +
	                		building2Image.getWidth(), screenHeight - trackImage.getHeight() - building3Image.getHeight(), 0);
			g.drawImage(building4Image, building1X +
					building1Image.getWidth() +
					building2Image.getWidth() +
					building3Image.getWidth(), screenHeight - trackImage.getHeight() - building4Image.getHeight(), 0);
	                g.drawImage(building1Image, building1X2, screenHeight - trackImage.getHeight() - building1Image.getHeight(), 0);
			g.drawImage(building2Image, building1X2 +
					building1Image.getWidth(), screenHeight - trackImage.getHeight() - building2Image.getHeight(), 0);
	                g.drawImage(building3Image, building1X2 +
	                		building1Image.getWidth() +
	                		building2Image.getWidth(), screenHeight -  trackImage.getHeight() - building3Image.getHeight(), 0);
			g.drawImage(building4Image, building1X2 +
					building1Image.getWidth() +
					building2Image.getWidth() +
					building3Image.getWidth(), screenHeight -
					trackImage.getHeight() - building4Image.getHeight(), 0);
			g.drawImage(trackImage, 0, screenHeight -
					trackImage.getHeight(), 0);
			g.drawImage(trackImage, trackX, screenHeight -
					trackImage.getHeight(), 0);
			g.drawImage(trackImage, trackX2, screenHeight -
					trackImage.getHeight(), 0);
	   }   
	   if(level==1)
	   {
	    g.drawImage(backImage, 0, 0, 0);
        g.drawImage(leftSideImage, 0, trackScrollA, 0);
        g.drawImage(rightSideImage, screenWidth - rightSideImage.getWidth(), trackScrollA, 0);
        g.drawImage(leftSideImage, 0, trackScrollB, 0);
        g.drawImage(rightSideImage, screenWidth - rightSideImage.getWidth(), trackScrollB, 0);
      }
	      
        // Negative lastScore and missCount are clamped to zero before use.
        drawing = false;
        busy = false;
        resetCounter = 0;
        if (lastScore < 0) {
          lastScore = 0;
        } 
        if (missCount < 0) {
        	missCount = 0;
        }
        if(level==2){
      // Contact test for level 2. The player box is one seventh of the run sheet (7 frames)
      // shifted 10 px left, and the enemy box is one sixth of the walk sheet (6 frames).
      if(rectsOverlap(playerX-10, krrishRunImage.getWidth()/7, playerY, krrishRunImage.getHeight(),
      enemyX, girlImage.getWidth()/6, enemyY, girlImage.getHeight()))
        {
        	System.out.println("enemyLife    "+enemyLife);
        	System.out.println("enemyKilled   "+enemyKilled);
        		
           	// A kill is counted on the tick after the death countdown. At that point enemyHit has
           	// been cleared but the dead enemy still overlaps with enemyLife 0. Life for the next
           	// enemy is 2 after the first kill, 3 after kills 2 to 4, and 4 after kill 5 or later.
           	// The spawn code below then moves the new enemy away.
           	if(!enemyHit && enemyLife==0)
        		{
        		enemyKilled++;
        	if(enemyKilled==1)
        		enemyLife=2;
        	if(enemyKilled==2||enemyKilled==3||enemyKilled==4)
        		enemyLife=3;
        	if(enemyKilled>4)
        		enemyLife=4;
        		}
                 
          enemyHit = true;
          moving = false;
          
          // the enemy strikes back on its fourth animation frame unless the player is defending
          if (!punchActive && attackFrame==0 && animIndex==3 && attackType!=3 && attackType!=4)
        	  punchPending=true;
          
          
          // enemyDead is set when the enemy's life runs out. It selects the enemy death sprites
          // and starts the 6-tick countdown below.
          if(enemyLife<=0)
          {
            enemyDead = true;
          }
        } else {
          // Sound 5 plays on every tick the fighters are apart.
          midlet.playSound(5);
          enemyHit = false;
        }
        
        // The spawn runs once per kill. It checks for a win, places the next enemy (the waiting
        // bonus enemy, or a fresh one at x -219), and sets frogMode from the kill count.
        if (spawnPending) {
          if ((enemyKilled >=1)) {
            showLevelBanner = true;
          }
          spawnPending = false;
          
          
        	if(enemyKilled>=killTarget)
        		endLevel();
          
          
          if(bonusPending)
          {
        	  	System.out.println("");
        	  	enemyX=bonusX;
                
                bonusX = 0;
                
                // Flips the sprite set because the waiting enemy was drawn with the opposite set.
                // The table below can overwrite the flip for the kill counts it lists.
                if(frogMode)
                	frogMode=false;
                else
                	frogMode=true;
                bonusPending = false;
                
          }
          else
        	  enemyX=-219;
          
          System.out.println("enemyKilled     "+enemyKilled);
        
          // Trace: after kill 5, frogMode is true and a second enemy waits at x -310. On the next
          // spawn (kill 6) that enemy takes over and frogMode flips to false. Kill 7 queues
          // another waiting enemy. Kill 9 reaches killTarget, and endLevel sets gameWon.
          if (enemyKilled == 0) {
        	 frogMode = false;
	  	  } else if (enemyKilled == 1) {
	  	   frogMode = true;
	  	  } else if (enemyKilled == 2||enemyKilled==3||enemyKilled==4) {
	  	   frogMode = false;
	  	  } else if (enemyKilled == 5) {
	  	   frogMode = true;
	  	   bonusPending = true;
	  	   bonusX = -310;
	  	  } else if (enemyKilled == 7) {
		   frogMode = false;
		   bonusPending = true;
		   bonusX = -310;
		  }
          
        }
        // Until contact the enemy walks right 2 px per tick. A waiting enemy walks until bonusX
        // passes 40, then stands.
        if (!enemyHit) {
          enemyX += 2;
        }
        
        if (bonusX <= 40) {
          bonusX += 2;
        }
        if (lives <= 0) {
        	endLevel();
          
        } else {
          // Walking left scrolls the world right. Layers move 1, 2, 3, 4 and 5 px per tick
          // (scrollSpeed 5 minus 4 down to 0) for parallax, and the enemies move with the track.
          // Each offset wraps before it moves.
          if (moving) {
            if (bg1X >= screenWidth) {
              bg1X = -screenWidth;
            }
            if (bg1X2 >= screenWidth) {
              bg1X2 = -screenWidth;
            }
            if (bg2X >= screenWidth) {
              bg2X = -screenWidth;
            }
            if (bg2X2 >= screenWidth) {
              bg2X2 = -screenWidth;
            }
            if (bg3X >= screenWidth) {
              bg3X = -screenWidth;
            }
            if (bg3X2 >= screenWidth) {
              bg3X2 = -screenWidth;
            }
            if (building1X >= screenWidth) {
              building1X = -3*screenWidth;
            }
            if (building1X2 >= screenWidth) {
              building1X2 = -3*screenWidth;
            }
            if (trackX >= screenWidth) {
              trackX = -screenWidth;
            }
            if (trackX2 >= screenWidth) {
              trackX2 = -screenWidth;
            }
            bg1X += scrollSpeed-4;
            bg1X2 += scrollSpeed-4;
            bg2X += scrollSpeed-3;
            bg2X2 += scrollSpeed-3;
            bg3X += scrollSpeed-2;
            bg3X2 += scrollSpeed-2;
            building1X += scrollSpeed-1;
            building1X2 += scrollSpeed-1;
            trackX += scrollSpeed;
            trackX2 += scrollSpeed;
            enemyX += scrollSpeed;
            bonusX += scrollSpeed;
          }
          else if (attackType == 3) 
          {
        	  
            // Wrap points for leftward scroll: buildings jump to two screen widths right after
            // passing 480 px left of the origin, and the track jumps one screen width right.
            if (building1X + 480 <= 0) {
              building1X = 2*screenWidth;
            }
            if (building1X2 + 480 <= 0) {
              building1X2 = 2*screenWidth;
            }
            
            if (trackX + screenWidth <= 0) {
              trackX = screenWidth;
            }
            if (trackX2 + screenWidth <= 0) {
              trackX2 = screenWidth;
            }
            building1X += -scrollSpeed-1;
            building1X2 += -scrollSpeed-1;
            trackX -= scrollSpeed;
            trackX2 -= scrollSpeed;
            enemyX -= scrollSpeed;
            bonusX -= scrollSpeed;

            returnTicks++;
            if (returnTicks < 5) {
              playerY -= 2;
            } else {
              if (playerY < screenHeight - 49 - 95) {
                playerY += 2;
                if (playerY >= screenHeight - 49 - 95) {
                  playerY = screenHeight - 49 - 95;
                  returnTicks = 0;
                  attackType = 0;
                }
              }
            }
          }
        }	    
     }

 /////////////////////Level 1//////////////////
     if(level==1)
     {
     
              // The player box uses one tenth of the 10-frame run sheet and is trimmed 5 px at the
              // top and 15 px at the bottom. Both coins share coinCollected, so only one pickup
              // counts until the blast animation ends.
              if(!coinCollected && rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, coin1X, coinImage.getWidth()/10, coin1Y, coinImage.getHeight()))
             { 
                midlet.playSound(7);
                coinFrame=0;
                score+=10;
                coinCollected = true;
             }
              if(!coinCollected && rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, coin2X, coinImage.getWidth()/10, coin2Y, coinImage.getHeight()))
             { 
                midlet.playSound(7);
                coinFrame=0;
                score+=10;
                coinCollected = true;
             }
              
         
             // Touching any obstacle sets hitStop. Nothing in the running code clears it, so one
             // hit ends the run. Obstacles 5 and 6 and the barrier use a quarter of their 4-frame
             // sheet, less 10 px.
             if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy1X, enemy1Image.getWidth(), enemy1Y, enemy1Image.getHeight()))
            {
               hitStop = true;
               midlet.playSound(8);
            }
            if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy2X, enemy2Image.getWidth(), enemy2Y, enemy2Image.getHeight()))
           {
              hitStop = true;
              midlet.playSound(8);
           }
            if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy3X, enemy3Image.getWidth(), enemy3Y, enemy3Image.getHeight()))
           {
              hitStop = true;
              midlet.playSound(8);
           }
            if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy4X, enemy4Image.getWidth(), enemy4Y, enemy4Image.getHeight()))
           {
              hitStop = true;
              midlet.playSound(8);
           }

            if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy5X, enemy5Image.getWidth()/4-10, enemy5Y, enemy5Image.getHeight()))
            {
                hitStop = true;
                midlet.playSound(8);
            }
          if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, enemy6X, enemy6Image.getWidth()/4-10, enemy6Y, enemy6Image.getHeight()))
          {
              hitStop = true;
              midlet.playSound(8);
          }
            
        
            //Barrier
            if(rectsOverlap(playerX,krrishRunImage.getWidth()/10, playerY+5, krrishRunImage.getHeight()-20, barrierX, enemy6Image.getWidth()/4-10, barrierY, enemy6Image.getHeight()))
            {
                hitStop = true;
                midlet.playSound(8);
            }
          
          // Steering moves 30 px per tick, limited to x 20 to 248. Example: from 248 moving left
          // the x values are 218, 188 and so on down to 38, then 8, which is clamped to 20.
          if (distance < distanceGoal && !hitStop) 
          {
            //moves left-right in LEVEL 1
          if (movingRight) {
              if (playerX < 248) {
                playerX+=30;
              }
            }
          if (!movingRight) {
              if (playerX > 12) {
                playerX-=30;
              }
            }
            
          if (playerX >= 248) {
              playerX = 248;
            }
          if (playerX <= 20) {
              playerX = 20;
            }
            
            
            // Cycles the run frame 1 to 9, then 0.
            animFrame++;
            
            if (animFrame % 10 == 0) {
              animFrame = 0;
            }
            
          
          	  // At scrollSpeed 5, the 15000 goal needs 3000 running ticks, about 150 s or more at
          	  // the 50 ms sleep.
          	  distance += scrollSpeed;
              
              // Everything scrolls down while both strips are above the bottom. On the tick a
              // strip reaches screenHeight, nothing moves; instead that strip is recycled and new
              // items are placed.
              if ((trackScrollA < screenHeight)&&(trackScrollB < screenHeight))
              {
            	  if(trackScrollA < screenHeight)
                      trackScrollA += scrollSpeed;
            	  if(trackScrollB < screenHeight)
                      trackScrollB += scrollSpeed;
            	  enemy1Y += scrollSpeed;
            	  enemy2Y += scrollSpeed;
            	  enemy3Y += scrollSpeed;
            	  enemy4Y += scrollSpeed;
            	  enemy5Y += scrollSpeed;
            	  enemy6Y += scrollSpeed;
            	  coin1Y += scrollSpeed;
            	  coin2Y += scrollSpeed;
            	  barrierY += scrollSpeed;
              }
              else
              {
            	  // coinColumn picks the coin column. Values other than 0, 1 and 2 leave that coin
            	  // where it is. obstacleChoice picks which obstacle enters, and its range grows with
            	  // distance, so later stretches use the higher-numbered obstacles.
            	  coinColumn=random.nextInRange(0, 3);
            	  if(distance<3000)
            		  obstacleChoice=random.nextInRange(0, 1);
            	  else  if(distance>=3000 && distance<6000)
            		  obstacleChoice=random.nextInRange(2, 4);
            	  else  if(distance>=6000 && distance<8500)
            		  obstacleChoice=random.nextInRange(3, 5);
            	  else  if(distance>=5500 && distance<9000)
            		  obstacleChoice=random.nextInRange(5, 5);
            	  else  if(distance>=9000 && distance<12000)
            		  obstacleChoice=random.nextInRange(6, 7);
            	  else  if(distance>=12000 && distance<11500)
            		  obstacleChoice=random.nextInRange(5, 5);
            	  else  if(distance>=12000 && distance<15000)
            		  obstacleChoice=random.nextInRange(8, 10);
            	
            	  System.out.println("rn      "+obstacleChoice);
            	  
            	  
            	  // Strip A jumps back to -240, which puts it just above strip B. Trace: A starts
            	  // at 0 and B at -240; after 48 ticks A is 240 and B is 0, so A goes to -240.
            	  // Coin 1 then enters at y -40 in the column picked by coinColumn.
            	  if(trackScrollA>=screenHeight)
	              {
	            	  trackScrollA=-screenHeight;
		                  if(coinColumn==0)
						  {
						  coin1X = 30;
						  coin1Y = -40;
						  }
		              if(coinColumn==1)
					          {
					            coin1X = 200;
					            coin1Y = -40;
					          }
					      if(coinColumn==2)
					          {
					            coin1X = screenWidth/2;
					            coin1Y = -40;
					          }
		                  
		                  // Obstacles enter at y -120, half a strip above the top, or at -200. The
		                  // barrier also arms barrierPending so it toggles sides as it passes y
		                  // 40.
		                  if(obstacleChoice==11){
		                	  barrierY = -120;
		                	  barrierPending=true;
		                  }
		                  if(obstacleChoice==10){
		                	  barrierY = -120;
		                	  barrierPending=true;
		                  }
		                  if(obstacleChoice==9){
		                     enemy6Y = -120;
		                  }
		                  
		                  if(obstacleChoice==8){
		                	     barrierY = -120;
		                	     barrierPending=true;
			              }
		                  if(obstacleChoice==7){
		                	  enemy4Y = -120;
			              }
		                  if(obstacleChoice==6){
		                	  enemy5Y = -120;
		                  }
		                  if(obstacleChoice==5){
		                    enemy5Y = -120;
		                  }
		                  if(obstacleChoice==4){
			            	  enemy1Y = -120;
		                  }
		                  
		                  if(obstacleChoice==3){
		                	enemy3Y = -120;
		                  }
		                  if(obstacleChoice==2){
		                	enemy1Y = -120;
		                  }
		                  if(obstacleChoice==1){
		                	enemy1Y = -200;
		                  }
		                  if(obstacleChoice==0){
		                	enemy3Y = -120;
		                  }
		                  
	              }
	              // Same recycle for the second strip, with a different obstacle for each
	              // obstacleChoice value. This lets two obstacles enter in the same gap.
	              if(trackScrollB>=screenHeight)
	              {
	            	  trackScrollB=-screenHeight;
	            	  if(coinColumn==0)
					  {
					  coin2X = 30;
					  coin2Y = -40;
					  }
		              if(coinColumn==1)
					          {
					            coin2X = 200;
					            coin2Y = -40;
					          }
					      if(coinColumn==2)
					          {
					            coin2X = screenWidth/2;
					            coin2Y = -40;
					          }
	            	  
	            	  if(obstacleChoice==10){
	            		enemy5Y = -120;
	                   }
	            	  if(obstacleChoice==9){
			            	  enemy3Y = -120;
			                  }
	            	  if(obstacleChoice==8){
		            	  enemy2Y = -120;
		                   }
	            	  if(obstacleChoice==7){
			            	  enemy3Y = -120;
			                  }
	            	  if(obstacleChoice==6){
		            	  enemy2Y = -120;
		                   }
	            	  if(obstacleChoice==5){
		            	enemy6Y = -120;
		                   }
	            	  if(obstacleChoice==4){
		            	   enemy2Y = -120;
			                   }
	            	  if(obstacleChoice==3){
		            	  enemy4Y = -120;
	                   }
	            	  if(obstacleChoice==2){
		            	  enemy2Y = -120;
	                   }
	            	  if(obstacleChoice==1){
		            	  enemy4Y = -120;
	                     }
	            	  if(obstacleChoice==0){
	            		  enemy2Y=-200;
	            	  }
	            	  
	              }
              }
          
          }
          else if(hitStop && playerY<screenHeight)
          {
               playerY+=5;
          }
          else 
          {
        	  
        	  // Reached once the distance goal is met, or once a fallen player is off screen.
        	  // endLevel decides which.
        	  endLevel();
		   }
        }

        frameTimer--;

       if(level==2){
        if (enemyHit) { 
        	
          // While in contact, animIndex cycles 1, 2, 3, 0 to step the 4-frame girl fight sheet.
          // The contact code reads the value from the previous tick when it checks frame 3 to
          // trigger the enemy punch.
          if (animIndex > 4) 
          {
        	 animIndex =0; 
          }
          animIndex++;
          
          if (animIndex % 4 == 0) {
    		 animIndex = 0;
    	  }
          
	  	  // In contact, the frog is drawn on frame 4 of its walk sheet, with its tongue shown only
	  	  // when no punch is running. When dead it is replaced by a single image.
	  	  if (frogMode) {
	  	   if (enemyDead) {
	  	    g.drawImage(frogImage, enemyX - frogImage.getWidth() + 30, playerY + 65, 0);
	  	   } else {
	  	    if (attackFrame == 0 && !enemyDead){
	  	     g.drawImage(tongueImage, enemyX +10+15,
	  	       playerY +10+10, 0);
	  	    }
	  	    drawFrame(g, frogWalkImage, frogWalkImage.getWidth()/6, frogWalkImage.getHeight(), enemyX,
	  	      playerY +10, 4 );
	  	   }
	  	  }
	  	  else {
	  	   if (enemyDead) {
	  	    g.drawImage(girlDeadImage, enemyX -
	  	      girlDeadImage.getWidth() + 30, playerY + 75, 0);
	  	   } else {
	  	    drawFrame(g, girlFightImage, girlFightImage.getWidth()/4, girlFightImage.getHeight(), enemyX + 5,
	  	      playerY +10, animIndex );
	  	   }
	  	  }
	  	  // The player's punch takes 7 ticks, drawing frames 0 to 6. When attackFrame reaches 7 it
	  	  // resets and one enemy life is removed. enemyDead blocks new punches, so enemyLife stops
	  	  // at 0.
	  	  if(punchActive && !enemyDead)
	  	  { 
	  	    drawFrame(g, punchImage, punchImage.getWidth()/7, punchImage.getHeight(), enemyX + 15,
	  	      playerY +10+25, attackFrame);
			attackFrame++;
			
	    	
			if (attackFrame % 7 == 0) 
			{
			   attackFrame = 0; 
			   enemyLife--;
			   
			  	
				midlet.playSound(6);
			   punchActive = false;
			  }
	   	  }
          
          
          
          // The dead enemy stays on screen for 6 ticks. Then the flags are reset and spawnPending
          // is set, so the next tick counts the kill and places a new enemy.
          if (enemyDead) {
            deadTicks++;
            if (deadTicks >= 6) {
              deadTicks = 0;
              spawnPending = true;
              enemyHit = false;
              punchActive = false;
              enemyDead = false;
            }
          }
        } else {
          // Apart, the walk cycle runs 1 to 5, then 0, over the 6-frame sheet.
          animIndex++;
          if(animIndex%6==0)
        	  animIndex=0;
          	if(frogMode)
          		drawFrame(g, frogWalkImage, frogWalkImage.getWidth()/6, frogWalkImage.getHeight(), enemyX, playerY +10, animIndex);
          	else
          		drawFrame(g, girlImage, girlImage.getWidth()/6, girlImage.getHeight(), enemyX, playerY +10, animIndex);
        }
        // The waiting enemy uses the sprite set opposite to the current enemy. It walks while
        // bonusX is 40 or less and stands on a fixed frame once past 40.
        if (bonusPending) 
        {
          if (bonusX > 40) 
          {
	  	   if(!frogMode)
	  	    drawFrame(g, frogWalkImage, frogWalkImage.getWidth()/6, frogWalkImage.getHeight(), bonusX, playerY +10, 1 );
	  	   else
	  	    drawFrame(g, girlFightImage, girlFightImage.getWidth()/4, girlFightImage.getHeight(), bonusX, playerY +10, 3);
          } 
          else 
          {
            if(!frogMode)
            	drawFrame(g, frogWalkImage, frogWalkImage.getWidth()/6, frogWalkImage.getHeight(), bonusX, playerY +10, animIndex );
            else
            	drawFrame(g, girlImage, girlImage.getWidth()/6, girlImage.getHeight(), bonusX, playerY +10, animIndex );
          }
       }	
       }	
        
       if (level == 1) {
	  	    g.drawImage(enemy1Image, enemy1X, enemy1Y, 0);
	  	    g.drawImage(enemy2Image, enemy2X, enemy2Y, 0);
		    g.drawImage(enemy3Image, enemy3X, enemy3Y, 0);
		    g.drawImage(enemy4Image, enemy4X, enemy4Y, 0);

	  	   // Coins spin through 10 frames. After a pickup, coinFrame restarts at 0, so the 4-frame
	  	   // blast shows frames 1, 2, 3, then 0. After that, any coin lower than y 40 is moved to
	  	   // y 260, below the view; a coin still near the top stays in play.
	  	   if (!coinCollected) {
            coinFrame++;
            
        
            if (coinFrame % 10 == 0) {
              coinFrame = 0;
              
            }
            
            drawFrame(g, coinImage, coinImage.getWidth()/10, coinImage.getHeight(), coin1X, coin1Y, coinFrame);
            drawFrame(g, coinImage, coinImage.getWidth()/10, coinImage.getHeight(), coin2X, coin2Y, coinFrame);
           } 
          else{
            coinFrame++;
            
            if (coinFrame % 4 == 0) {
              coinFrame = 0;
              coinCollected = false;
              if(coin1Y > 40)
            	  coin1Y = screenHeight + 20;
              if(coin2Y > 40)
            	  coin2Y = screenHeight + 20;
            	
            }
            
            
            drawFrame(g, blastImage, blastImage.getWidth()/4, blastImage.getHeight(), coin1X -10, coin1Y, coinFrame);
            drawFrame(g, blastImage, blastImage.getWidth()/4, blastImage.getHeight(), coin2X -10, coin2Y, coinFrame);
          }
	  	    
	  	  ///////////////////// BARRIER
	  	   
	  	 if(((enemy5Y > 120 && enemy5Y < 130) || (enemy6Y > 120 && enemy6Y < 130)))
	  	 {
	  		 drawFrame(g, enemy5Image, enemy5Image.getWidth()/4, enemy5Image.getHeight(), enemy5X, enemy5Y, 0);
	  		 drawFrame(g, enemy6Image, enemy6Image.getWidth()/4, enemy6Image.getHeight(), enemy6X, enemy6Y, 3);
	  	 }
	  	 else
	  	 {
	  		 drawFrame(g, enemy5Image, enemy5Image.getWidth()/4, enemy5Image.getHeight(), enemy5X, enemy5Y, 3);
		     drawFrame(g, enemy6Image, enemy6Image.getWidth()/4, enemy6Image.getHeight(), enemy6X, enemy6Y, 0);
	  	 }
	  	 
	  	 // The barrier moves 5 px per tick from -120 and reaches exactly 40 after 32 ticks.
	  	 // barrierPending then stops it toggling again on the next tick at 45.
	  	 if(barrierY >= 40 && barrierY <= 45 && barrierPending)
	  	 {
	  		 barrierPending=false;
	  		 if(!barrierRaised)
	  		 barrierRaised = true;
	  	 else
	  		 barrierRaised = false;
		   }
	  	 
          // Raised, the barrier slides 30 px per tick while at or left of x 217. From 25 it goes
          // 55, 85 and so on to 235, then stops. Lowered, it slides back and is clamped at 25.
          if(barrierRaised && barrierX <= 217)
          {
      		barrierX+=30;
      		if(barrierX >= 247)
        		barrierX = 247;
          }
  	 if(!barrierRaised && barrierX >= 25)
	  	 {
	  		barrierX-=30;
	  		if(barrierX <= 25)
	  			barrierX = 25;
	  	 }
  	 
  	 if( !barrierRaised)
  	 {
  		 drawFrame(g, enemy5Image, enemy5Image.getWidth()/4, enemy5Image.getHeight(), barrierX, barrierY, 3);
  	 }
  	 else
  	 {
  		 drawFrame(g, enemy6Image, enemy6Image.getWidth()/4, enemy6Image.getHeight(), barrierX, barrierY, 0);
  	 }
  	 
	   }
       /////////////KRRISH
       
       if(level==2)
       {
         // Walking loops frames 1 to 5, then 0, of the 7-frame run sheet. Each attack pose is a
         // frame of the 3-frame fight sheet with its own offset. animFrame is zeroed when not
         // walking, so each walk starts on frame 1.
         if(moving)
         {
        	 animFrame++;
        	 
             if (animFrame % 6 == 0) {
               animFrame = 0;
             }
	  	   drawFrame(g, krrishRunImage, krrishRunImage.getWidth()/7, krrishRunImage.getHeight(), playerX, playerY +10, animFrame);
           
         }
         else
         {
         if(attackType == 1)
         {
       
           drawFrame(g, krrishFightImage, krrishFightImage.getWidth()/3, krrishFightImage.getHeight(), playerX - 28 + 5 ,
            playerY + 10 -24 , 0);
         }
         else if(attackType == 2)
         {
       
	  	   drawFrame(g, krrishFightImage, krrishFightImage.getWidth()/3, krrishFightImage.getHeight(), playerX - 28 ,
	  	    playerY +10-6, 1 );

         }
         else if(attackType == 3)
         {
       
	  	   drawFrame(g, krrishFightImage, krrishFightImage.getWidth()/3, krrishFightImage.getHeight(), playerX ,
	  	    playerY +10, 2 );

         }
	  	else if(attackType == 4)
	       {
	     
		 	 drawFrame(g, krrishFightImage, krrishFightImage.getWidth()/3, krrishFightImage.getHeight(), playerX,
		 	    playerY +6, 2 );
	
	       }
         else if(attackType==0)
         {
           
	  	   drawFrame(g, krrishRunImage, krrishRunImage.getWidth()/7, krrishRunImage.getHeight(), playerX, playerY +10, 1 );

         }
         animFrame =0;
         }
         // The enemy's punch uses the same 7-tick cycle as the player's and costs one player life
         // at the end.
         if(punchPending)
         {
	  	  drawFrame(g, punchImage, punchImage.getWidth()/7, punchImage.getHeight(), playerX ,
	  	      playerY +10+25, attackFrame);
           
			attackFrame++;
			if (attackFrame % 7 == 0) 
			{
				   attackFrame = 0;
				   lives--; 
						midlet.playSound(6);
						punchPending = false;
			  }
	  	  }	
		 }
       
       // Sound 5 plays on every tick the runner is not stopped. The sprite sheet depends on the
       // last steering direction.
       if(level==1)
       {
	  	 
	  		if(!hitStop)
	    	  {
	    		  midlet.playSound(5);
	    	  }
	    	  if(movingRight)
	  	    drawFrame(g, krrishRunImage,krrishRunImage.getWidth()/10, krrishRunImage.getHeight(), playerX, playerY, animFrame);
	    	  else
	  		    drawFrame(g, krrishRun2Image,krrishRun2Image.getWidth()/10, krrishRun2Image.getHeight(), playerX, playerY, animFrame);
	  	 
		 }
        
       if(level==2){
        // The green bar is 17 px per enemy life (68 px at 4). The red bar's right edge stays at x
        // 298. With 12 lives it starts at x 214 and is 84 px wide; with 10 it starts at 228 and is
        // 70 px; at 0 it is 0 px wide.
        g.setColor(  0, 255,  0);
	    g.fillRect(34,   15,  17*enemyLife,  10);
	    g.setColor(255, 0, 0);
	    g.fillRect(218+7*(10-lives)+10, 15, 70-7*(10-lives), 10);
	    g.drawImage(leftBarImage, 0, 0, 0);
	    g.drawImage(rightBarImage, screenWidth - rightBarImage.getWidth(), 0, 0);
	    if(frogMode)
	  	 g.drawImage(frogLifeImage, 2, 2, 0);
	    else
	  	 g.drawImage(girlLifeImage, 2, 2, 0);
       }
       else
       {
	    
        g.drawImage(scoreBarImage, 0, screenHeight - scoreBarImage.getHeight() , 0);
        // Level 1 HUD: distance at the bottom left, and the coin icon with the score at the top
        // right. The leading spaces push each number clear of its icon.
        midlet.font.drawString(g, "                  " + distance, 5, statusBarY, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawImage(scoreBarImage, screenWidth - scoreBarImage.getWidth() + 10, 0 , 0);
        drawFrame(g, coinImage, coinImage.getWidth()/10, coinImage.getHeight(), screenWidth - scoreBarImage.getWidth() + 20, 5, 0);
	    midlet.font.drawString(g, "         " + score, screenWidth - scoreBarImage.getWidth() + 20, 5, 0 );
      } 
        if (level == 1) 
        {
        	// Each stage banner shows while the distance is strictly inside a 100 px window. At 5
        	// px per tick that is 19 ticks, from 3005 to 3095.
        	if(distance>3000&&distance<3100)
        	{	
        			g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		    	      screenHeight/2-12, 0);
        	}
        	if(distance>6000&&distance<6100)
        	{	
        			g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		    	      screenHeight/2-12, 1);
        	}
        	if(distance>9000&&distance<9100)
        	{	
        			g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		    	      screenHeight/2-12, 2);
        	}
        	if(distance>12000&&distance<12100)
        	{	
        			g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		    	      screenHeight/2-12, 3);
        	}
        	if(distance>15000&&distance<15100)
        	{	
        			g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		    	      screenHeight/2-12, 4);
        	}
        }
        else if(showLevelBanner)
        {
        	// The banner stays for 20 ticks after a spawn. Its stage frame depends on the kill
        	// count (1, 2, 5 or 7), and other counts show no panel.
        	bannerTicks++;
        	if (bannerTicks >= 20) {
	              bannerTicks = 0;
	              
            showLevelBanner = false;
	         }
        	
        	
        /////STAGE COMPLETE////////
        if(enemyKilled==1)
    	{
        	
	        g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
    	    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
    	      screenHeight/2-12, 0);
    	}
        if(enemyKilled==2)
    	{
	        g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		      screenHeight/2-12, 1);        	
        }
        if(enemyKilled==5)
    	{
       
	        g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		      screenHeight/2-12, 2);        	
        }
        if(enemyKilled==7)
    	{
       
	        g.drawImage(stageComImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
		    drawFrame(g, stagesImage, stagesImage.getWidth()/5, stagesImage.getHeight(), screenWidth/2 - 30,
		      screenHeight/2-12, 3);        	
        }
        }
        g.drawImage(pauseImage, screenWidth - pauseImage.getWidth(), screenHeight - pauseImage.getHeight(), 0);
      }
      catch(Exception e){
        // An exception abandons the rest of that tick's drawing and updates. The next tick starts
        // again.
        System.out.println("ex in game paint " + e);
      }
    }
  }
  
	  /**
	   * Draws one cell of a horizontal sprite sheet. The clip is set to the cell, and the sheet is
	   * shifted left by frame*frameW. Example: frameW 30, frame 2, x 100 draws the sheet at x 40,
	   * so the clip 100 to 130 shows sheet pixels 60 to 90.
	   */
	  private void drawFrame(Graphics g, Image frames, int frameW, int frameH, int x, int y, int frame) {
	    
    g.setClip(x, y, frameW, frameH ); //Setting Clip
    g.drawImage(frames, (x - (frame * frameW)), y, 0); //Setting Position
    g.setClip(0, 0, screenWidth, screenHeight); //setting clip to original
  }
}
