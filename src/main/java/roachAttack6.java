import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class roachAttack6 extends PApplet {
	
	/**
	 * Roach pool size and number of roaches currently in play
	 */
	int MAX, roachCount;
	
	/**
	 * Declare global variables
	 */
	roach[] myRoaches;
	bomb[] bombArray;
	float[] squishX;
	float[] squishY;
	float[] squishRot;
	float[] sprayedX;
	float[] sprayedY;
	float[] sprayedRot;
	float warningTimer;
	int squishCounter, sprayedCounter, deadCounter;
	float breedTime;
	int bombCounter;
	int sprayCounter;
	int sprayTimeout;
	int level;
	boolean infestation, win, intro, quit, settings;
	int slider1pos, slider2pos;

	/**
	 * Fonts
	 */
	PFont knockout, knockout32;
	
	/**
	 * Images
	 */
	PImage introPic, settingsBG, thumb, squish, squish_a, dead, dead_a, bgPic, spoon, spoon_a, tea, tea_a, breed;
	PImage scoreBoard, spray, spray_a, raid_a, raid, bomb, bomb_a, bombset, bombset_a;
	PImage easyButton, medButton, difButton, gameOver, playAgainButton, playButton, cancelButton, customButton;
	PImage loseMessg, quitMessg, harderLevel, easierLevel, bombTiny, bombTiny_a, QtoQuit, QtoQuit_a;
	
	/**
	 * Boolean flags
	 */
	boolean breeding, sprayCanActive, sprayCanPaused, bombingActive, cheatMode;
	
	/**
	 * Difficulty settings
	 */
	int moveDist, moveSpeed, timerVar;
	
	public static void main(String[] args) {
		PApplet.main("roachAttack6");
	}

	public void settings() {
		size(400, 400);
	}

	/**
	 * Sets up the program.
	 * Execution of setup begins as soon as the program is run and is 
	 * executed just once. This function permits the setting of all values 
	 * that are common to the main program body, or any of its sub-functions.
	 */
	public void setup() {
		initialize();
		/**
		 * Basic environment settings
		 */
		imageMode(CENTER);
		noStroke();
		frameRate(25);
		
		//Initialize the roaches
		for(int i=0; i < MAX; i++){ 
		    myRoaches[i] = new roach(); 
		}
		
		//Initialize the game
		resetGame();
		
		//Always make sure it's turned off
		cheatMode = false;
	}

	/**
	 * Continuously executes the statements within the block that follows.
	 * This function loops continuously, executing the lines of code it 
	 * contains, unless there is a command included to disrupt the flow, 
	 * which are break and return.
	 */
	public void draw() {
		// deadCounter is refreshed only here, so squish, poison and checkSpecial see the total as
		// of the last frame, not counting kills made since.
		deadCounter = squishCounter + sprayedCounter; 
		
		// The flags are tested in this order, so quit wins over infestation, then win, intro and
		// settings; gameplay runs only when all are false.
		if (intro || infestation || win || quit || settings){
			if (quit){				
				image(gameOver, 200, 200);
				image(quitMessg, 204, 171);
				textFont(knockout32, 32);
				fill(242, 231, 210);
				textAlign(CENTER);
				if (deadCounter == 1){
					text(deadCounter + " ROACH", 198, 235);
				}else{
					text(deadCounter + " ROACHES", 198, 235);
				}
				
				if (isOver(146, 301, 106, 19)){
					image(playAgainButton, 197, 310);
				}
			/**
			 * infestation screen
			 */
			}else if (infestation){
				image(gameOver, 200, 200);
				image(loseMessg, 204, 171);
				textFont(knockout32, 32);
				fill(242, 231, 210);
				textAlign(CENTER);
				if (deadCounter == 1){
					text(deadCounter + " ROACH", 198, 235);
				}else{
					text(deadCounter + " ROACHES", 198, 235);
				}
				
				if (level > 1){
					image(easierLevel, 195, 275);
				}
				
				if (isOver(146, 301, 106, 19)){
					image(playAgainButton, 197, 310);
				}
				
			/**
			 * victory screen
			 */
			}else if (win){
				image(gameOver, 200, 200);
				textFont(knockout32, 32);
				fill(242, 231, 210);
				textAlign(CENTER);
				text(deadCounter + " ROACHES", 196, 235);
				
				if (level < 3){
					image(harderLevel, 195, 275);
				}
				
				if (isOver(146, 301, 106, 19)){
					image(playAgainButton, 197, 310);
				}
				
			/**
			 * Start screen
			 */
			}else if (intro){
				image(introPic, 200, 200);
								
				if (isOver(69, 300, 68, 20)){
					//glow for easy
					image(easyButton, 103, 310);			
				}else if (isOver(144, 300, 81, 20)){
					//glow for medium
					image(medButton, 184, 310);					
				}else if (isOver(232, 300, 81, 20)){
					//glow for hard
					image(difButton, 272, 310);					
				}else if (isOver(142, 335, 90, 20)){
					//glow for custom
					image(customButton, 188, 345);
				}
				
			/**
			 * Settings screen
			 */
			}else if (settings){
				image(settingsBG, 200, 200);
				image(thumb, slider1pos, 143);
				image(thumb, slider2pos, 221);
				
				fill(255);
				if (cheatMode){
					rect(70, 290, 6, 3);
				}else{
					rect(70, 305, 6, 3);
				}
				
				if (isOver(269, 344, 67, 20)){
					//glow for play				
					image(playButton, 302, 353);					
				}else if (isOver(199, 344, 67, 20)){
					//glow for cancel
					image(cancelButton, 232, 353);					
				}
				
				if (mousePressed){
					if (isOver(61, 135, 277, 16)){
						// The slider track spans mouseX 62 to 337 and mouseX is an int, so this is
						// integer division: 62 gives 30 and 337 gives 122.
						moveDist = (mouseX - 61)/3+30;
						slider1pos = mouseX;
					}else if (isOver(61, 213, 277, 16)){
						// Same track mapped to 1..20 in steps of 14 pixels; startGame later turns
						// it into breedTime*2000 ms, e.g. 9.5 gives 19000.
						breedTime = (mouseX-61)/14+1;
						slider2pos = mouseX;
					}
				}				
			}
			
		}else{
			
			image(bgPic, 200, 184);
			
			drawDead();
			
			for(int i=0; i < roachCount; i++){ 
			    push();
				// Each roach gets a fresh random flee range every frame, between 10 and the
				// difficulty's moveDist.
				myRoaches[i].moveRoach(random(10, moveDist));
				myRoaches[i].drawRoach();
				pop();
			}
			
			// The spoon and tea are drawn after the roaches, so they cover the hiding zones tested
			// in moveRoach.
			spoon.mask(spoon_a);
			image(spoon, 373, 175);
			tea.mask(tea_a);
			image(tea, 22, 321);
			
			/**
			 * Press q to quit
			 */
			if(keyPressed && (key != 'q') && (keyCode != SHIFT) && (keyCode != CONTROL)){
				fill(46, 26, 8, 150);
				rect(0, 0, 400, 20);
				fill(255, 200);
				textFont(knockout);
				textAlign(CENTER);
				text("PRESS 'Q' TO QUIT", 200, 13);
			}
			
			/**
			 * Mouse event handler
			 */			
			if(mousePressed){
				if(sprayCanActive == true){
					fill(200, 40);
				    for(int i=0; i<25; i++){
				    	float ellipseX = random(mouseX-30, mouseX+30);
				    	float ellipseY = random(mouseY-30, mouseY+30);
				    	ellipse(ellipseX, ellipseY, 15, 15);
				    	ellipse(ellipseX, ellipseY, 5, 5);
					}
				    // The remaining spray time is recomputed only while the button is held;
				    // mouseReleased saves it and mousePressed pushes sprayTimeout forward by it,
				    // so the can drains only while spraying.
				    sprayCounter = sprayTimeout - millis();
				}
				
				for(int i=0; i < roachCount; i++){ 
		              //if roach is sprayed
		              if (myRoaches[i].isOver(myRoaches[i].posX, myRoaches[i].posY) && (sprayCanActive) && !(myRoaches[i].isHiding)){
		            	  poison(i);
		              }
		        }
			}
			
			/**
			 * Spray can and bomb cursors
			 */
			if(sprayCanActive == true){
				raid.mask(raid_a);
				image(raid, mouseX, mouseY+20);
				fill(255, 0, 0);
				// 8000 ms of spray divided by 270 gives a bar up to 30 pixels tall, shrinking to 1
				// pixel as sprayCounter nears 0.
				rect(mouseX-13, (mouseY+44-((sprayCounter/270)+1)), 4, (sprayCounter/270)+1);
				stroke(100);
				line(mouseX-14, (mouseY+44-((sprayCounter/270)+1)), mouseX-8, (mouseY+44-((sprayCounter/270)+1)));
				noStroke();
				if(bombingActive == true){
					bombTiny.mask(bombTiny_a);
					image(bombTiny, mouseX+14, mouseY+38);
				}
				if(sprayCounter < 1){
					sprayCanActive = false;
				}
			}else if(bombingActive == true){
					bomb.mask(bomb_a);
					image(bomb, mouseX, mouseY);
			}
	
			for(int i=0; i < 30; i++){ 
		          bombArray[i].updateBomb();
		          bombArray[i].displayBomb();
		    }
			
			/**
			 * Displays the scoreboard
			 */
			fill(213, 210, 206);
			image(scoreBoard, 200, 384);
			
			textFont(knockout32, 32);
			textAlign(LEFT);				
			text(deadCounter, 308.5f, 396);
			
			for(int i = 0; i < roachCount; i++)
			{
				// Each roach in play adds a 4-pixel bar, shading from green at i=0 to (250,125,0)
				// at i=20.
				fill(i*12.5f, 255f-(i*6.5f), 0);
				rect(10+(4*i), 385, 3, 11);
			}
			
			if (breeding){
				if (warningTimer < millis()){
					breeding = false;
				}else{
					image(breed, 183, 390);
				}
			}
		}
	
	}
	
	/**
	 * The mouseReleased() function is called once every time a mouse button
	 * is released. Mouse using programs often need to check if a mouse button 
	 * is being pressed, use (mousePressed).
	 */
	public void mouseReleased() {
		if(sprayCanActive == true){
			sprayCounter = sprayTimeout - millis();
			sprayCanPaused = true;
		}
	}
	
	/**
	 * Function to draw the roaches once they've been
	 * either squished or poisoned
	 */
	void drawDead(){
		
		/**
		 * Squished roaches
		 */
		for(int i=0; i < squishCounter; i++){ 
			push();
	        translate(squishX[i], squishY[i]);
	        rotate(squishRot[i]+degrees(90));
	        squish.mask(squish_a);
			image(squish, 0, 0);
		        pop();
		}
		
		/**
		 * Sprayed roaches
		 */
		for(int i=0; i < sprayedCounter; i++){ 
			push();
	        translate(sprayedX[i], sprayedY[i]);
	        rotate(sprayedRot[i]+degrees(90));	        
	        dead.mask(dead_a);
			image(dead, 0, 0);
		        pop();
		}
	}

	/**
	 * Squish function - executed when a roach is clicked
	 */
	void squish(int roachNumber){
		squishX[squishCounter] = myRoaches[roachNumber].posX;
		squishY[squishCounter] = myRoaches[roachNumber].posY;
		squishRot[squishCounter] = myRoaches[roachNumber].angle;
		squishCounter++;
		
		// Because deadCounter lags by a frame, the win can only be seen at the next draw; the
		// dead-position arrays hold 300 entries.
		if(deadCounter > 200){
			win = true;
		}
		
		// Resetting first moves the roach back to a spawn point inside a hiding zone, so one spray
		// stroke cannot poison it twice in the same frame.
		resetRoach(roachNumber);
		checkSpecial(roachNumber);
	}
	
	/**
	 * Poison function - executed when a roach is sprayed or bombed
	 */
	void poison(int roachNumber){
		
		sprayedX[sprayedCounter] = myRoaches[roachNumber].posX;
		sprayedY[sprayedCounter] = myRoaches[roachNumber].posY;
		sprayedRot[sprayedCounter] = myRoaches[roachNumber].angle;
		sprayedCounter++;
		
		if(deadCounter > 200){
			win = true;
		}
		
		resetRoach(roachNumber);
		checkSpecial(roachNumber);
	}
	
	/**
	 * Resets the roach position and timer
	 */
	void resetRoach(int roachNumber){		
		
		// random(0,2) returns a value in [0,2), so this picks each spawn point with equal odds.
		if(parseInt(random(0,2)) == 0){
			myRoaches[roachNumber].posX = 400;
			myRoaches[roachNumber].posY = 150;			
		}else{
			myRoaches[roachNumber].posX = 10;
			myRoaches[roachNumber].posY = 320;
		}
		
		myRoaches[roachNumber].roachTimer = millis() + timerVar;
	}
	
	/*
	 * Function for detecting mouseover
	 */
	boolean isOver(int x, int y, int width, int height){
	        // Strict comparisons, so a cursor exactly on the rectangle's edge does not count as
	        // over it.
	        if(mouseX > x && mouseX < x + width &&
	           mouseY > y && mouseY < y + height) {
		return true;
	   }else{
	       return false;
	    }
	}
	
	/*
	 * Acitvate special if required
	 */
	void checkSpecial(int roachNumber){
		//if the roach carried the spray can power up, activate it
		if(myRoaches[roachNumber].special == 1){
			sprayCanActive = true;
			sprayCanPaused = true;
			sprayTimeout = millis() + 8000;
			sprayCounter = sprayTimeout - millis();
		//if the roach carried the bomb power up, activate it
		}else if(myRoaches[roachNumber].special == 2){
			bombingActive = true;
		}
		
		//activate power up if applicable
		if ((deadCounter % 5 == 0) && (!cheatMode) && (!sprayCanActive) && (!bombingActive) && (deadCounter > 0)){
			myRoaches[roachNumber].special = 1;
		}else if ((deadCounter % 3 == 0) && (!cheatMode) && (!bombingActive) && (deadCounter > 0)){
			myRoaches[roachNumber].special = 2;
		}else{
			myRoaches[roachNumber].special = 0;
		}
	}
	
	/**
	 * Reset game settings
	 */
	void resetGame(){		
		quit = false;
		settings = false;
		intro = true;
		infestation = false;
		win = false;
		squishCounter = 0;
		sprayedCounter = 0;
		deadCounter = 0;
		bombingActive = false;
		sprayCanActive = false;
		sprayCanPaused = false;
		bombCounter = 0;	
		for(int i=0; i < 30; i++){ 
		    bombArray[i] = new bomb(); 
		}
		breeding = false;
		
		// Roaches in play are sent back to the spawn points before roachCount drops to 2, which is why
		// this loop precedes the assignment.
		for(int i=0; i < roachCount; i++){
			resetRoach(i);
		}

		roachCount = 2;
	}
	
	/**
	 * Begin the game
	 */
	void startGame(int timerVar){

		this.timerVar = timerVar;
		
		myRoaches[0].isActive = true;
		myRoaches[1].isActive = true;
		
		myRoaches[0].roachTimer = millis() + this.timerVar;
		myRoaches[1].roachTimer = millis() + this.timerVar;
		
		intro = false;
	}
	
	/**
	 * Executed whenever mouse is pressed
	 */
	public void mousePressed() {
		if(sprayCanPaused == true){
			sprayTimeout = millis() + sprayCounter;
			sprayCanPaused = false;
		}
		// The intro hit boxes here must match the glow boxes drawn in draw.
		if(intro){
			if (isOver(69, 300, 68, 20)){
				breedTime = 9.50f;
				startGame(parseInt(breedTime*2000f));
				moveDist = 65;
				moveSpeed = 2;
				level = 1;
				cheatMode = false;
				
			}else if (isOver(144, 300, 81, 20)){
				breedTime = 5;
				startGame(parseInt(breedTime*2000f));
				moveDist = 70;
				moveSpeed = 2;
				level = 2;	
				cheatMode = false;
				
			}else if (isOver(232, 300, 81, 20)){
				breedTime = 2.50f;
				startGame(parseInt(breedTime*2000f));
				moveDist = 80;
				moveSpeed = 2;
				level = 3;	
				cheatMode = false;
				
			}else if (isOver(142, 335, 90, 20)){
				settings = true;
				intro = false;
				//set level to medium defaults
				moveSpeed = 2;
				level = 2;
				
				//set sliders to the current values
				slider1pos = (moveDist-30)*3 + 61;
				// Inverse of the slider mapping in draw, e.g. the default breedTime 9.5 puts the
				// thumb at 180.
				slider2pos = parseInt((breedTime-1)*14) + 61;
			}			
		}else if(infestation || win || quit){
			if (isOver(146, 301, 106, 19)){
				image(playAgainButton, 197, 310);
				resetGame();				
			}
		}else if(settings){
			if (isOver(269, 344, 67, 20)){	
				image(playButton, 302, 353);
				
				settings = false;
				moveSpeed = 2;
				startGame(parseInt(breedTime*2000f));
				
			}else if (isOver(199, 344, 67, 20)){
				image(cancelButton, 232, 353);
				resetGame();
				
			}else if (isOver(65, 286, 37, 11)){
				//enable
				cheatMode = true;	
			}else if (isOver(65, 300, 37, 11)){
				//disable
				cheatMode = false;				
			}		
		}
		
		/**
		 * Bomb check
		 */
		if((bombingActive == true) && (!(sprayCanActive))){
			bombArray[bombCounter].setBomb(mouseX, mouseY);
		}
		
		if(!settings && !win && !quit && !infestation && !intro){
			for(int i=0; i < roachCount; i++){ 
	              //if roach is squished
	              if (myRoaches[i].isOver(myRoaches[i].posX, myRoaches[i].posY) && !(myRoaches[i].isHiding)){
	            	  squish(i);
	              }
			}
		}
	}
	
	/**
	 * executed when key is pressed
	 */
	public void keyPressed(){
		
		if((keyCode == SHIFT) && (cheatMode == true)){
			bombingActive = true;
		}
		if((keyCode == CONTROL) && (cheatMode == true)){
			sprayCanActive  = true;
			// Marked paused so the next mouse press re-bases sprayTimeout from the stored 8000 ms.
			sprayCanPaused = true;			
			sprayTimeout = millis() + 8000;
			sprayCounter = sprayTimeout - millis();
		}
		if((key == 'q')){
			quit = true;
		}
	}

	
	/**
	 * Initialize the main class
	 */
	private final void initialize() {
		
		MAX = 36;
		roachCount = 2;
		// Arrays are sized here, at the start of setup, because setup fills them with MAX roaches
		// and 30 bombs.
		myRoaches = new roach[MAX]; 
		bombArray = new bomb[30]; 
		squishX = new float[300];
		squishY = new float[300];
		squishRot = new float[300];
		sprayedX = new float[300];
		sprayedY = new float[300];
		sprayedRot = new float[300];
		breedTime = 9.50f;
		slider1pos = 100;
		slider2pos = 100;

		knockout = loadFont("Knockout-HTF52-Cruiserweight-12.vlw");
		knockout32 = loadFont("Knockout-HTF52-Cruiserweight-32.vlw");
		introPic = loadImage("intro.jpg");
		settingsBG = loadImage("settings.jpg");
		thumb = loadImage("thumb.gif");
		squish = loadImage("squish.gif");
		squish_a = loadImage("squish_alpha.gif");
		dead = loadImage("deadroach.gif");
		dead_a = loadImage("dead_alpha.gif");
		bgPic = loadImage("background.jpg");
		spoon = loadImage("spoon.jpg");
		spoon_a = loadImage("spoon_alpha.gif");
		tea = loadImage("tea.jpg");
		tea_a = loadImage("tea_alpha.gif");
		breed = loadImage("breeding.gif");
		scoreBoard = loadImage("scoreboard.gif");
		spray = loadImage("spraycan.gif");
		spray_a = loadImage("spray_alpha.gif");
		raid_a = loadImage("raid_alpha.gif");
		raid = loadImage("raid.gif");
		bomb = loadImage("bomb.gif");
		bomb_a = loadImage("bomb_a.gif");
		bombset = loadImage("bombset.jpg");
		bombset_a = loadImage("bombset_a.gif");
		easyButton = loadImage("easyButton.jpg");
		medButton = loadImage("medButton.jpg");
		difButton = loadImage("difButton.jpg");
		gameOver = loadImage("gameOver.jpg");
		playAgainButton = loadImage("playAgainButton.jpg");
		playButton = loadImage("playButton.jpg");
		cancelButton = loadImage("cancelButton.jpg");
		customButton = loadImage("customButton.jpg");
		loseMessg = loadImage("loseMessg.jpg");
		quitMessg = loadImage("quitMessg.jpg");
		harderLevel = loadImage("harderLevel.jpg");
		easierLevel = loadImage("easierLevel.jpg");
		bombTiny = loadImage("bombTiny.gif");
		bombTiny_a = loadImage("bombTiny_a.gif");
		QtoQuit = loadImage("QtoQuit.gif");
		QtoQuit_a = loadImage("QtoQuit_a.gif");
		
		//Default difficulty
		moveDist = 50;
		// Equals the easy setting, 9.5 times 2000 ms.
		timerVar = 19000;
	}
	

	//roach class begins
	class roach {
		
		/**
		 * Declare variables to use on newly initialized roach
		 */     
		float posX, posY, dy, dx, delta, mx, my, angle;
		PImage roachPic, roachPic_a, roachPic_b, roachPic_g;	
		boolean isActive, isHiding;
		int special;
		float roachTimer;
		
		/**
		 * Moves the roach
		 */
		void moveRoach(float roachRange){

			dx = mouseX - posX;
			dy = mouseY - posY;
			delta = sqrt(dx * dx + dy * dy);
			
			if (delta < roachRange) {
				// The roach steps away from the cursor by half the x distance and a third of the y
				// distance when moveSpeed is 2, e.g. a cursor 20 pixels to its right moves it 10
				// pixels left.
				posX -= dx/moveSpeed;
				posY -= dy/(moveSpeed+1);
				
				//for rotating effect
				angle = atan2(dy, dx);
			}
	
			// Out-of-bounds roaches are thrown back to a random spot just inside the edge rather
			// than clamped.
			if (posX < 10) {
				posX = random(15, 25);
			}else if (posX > 390) { // if the roaches are too close to the sides, brings them back in bounce style
				posX = random(375, 385);
			}
			
			if (posY < 10) {
				posY = random(15, 25);
			}else if (posY > 365) { // if the roaches are too close to the bottom, brings them back in bounce style
				posY = random(350, 360);
			}
			
			// These rectangles lie under the spoon and the tea; both spawn points (400,150) and
			// (10,320) fall inside them, so new roaches start hidden and cannot be squished,
			// sprayed or bombed.
			if(((posX > 357) && (posY > 139) && (posY < 200)) || ((posX < 25) && (posY > 303) && (posY < 339))){
				isHiding  = true;
			}else{
				isHiding = false;
			}
		}
	
		/**
		 * Draws the roach
		 */
		void drawRoach(){
			push();
	    	translate(posX, posY);
	        rotate(angle-radians(90));
	        
	        if(special == 0){
		        roachPic.mask(roachPic_a);
				image(roachPic, 0, 0);
	        }else if(special == 1){
	        	roachPic_g.mask(roachPic_a);
				image(roachPic_g, 0, 0);
	        }else if(special == 2){
	        	roachPic_b.mask(roachPic_a);
		        image(roachPic_b, 0, 0);
	        }
	        
	        fill(255, 255);	
			textFont(knockout, 8);
			textAlign(CENTER);			
			// The countdown shows remaining time in units of 2 seconds, matching the breedTime
			// value chosen on the menu.
			text(parseInt((roachTimer-millis())/1000f/2f)+1, 1, 1);
			
	        pop();
			
			//Breed a new roach when the timer runs out
			if(roachTimer < millis() && isActive == true){
				roachTimer = millis() + timerVar;
				special = 0;

				warningTimer = millis() + 400;
				breeding = true;
				
				// roachCount can grow to at most 32 before infestation ends the game, so myRoaches[roachCount]
				// never goes past index 31 of 36.
				if(roachCount > MAX - 5){
					infestation = true;
				}
				
				if(infestation == false){
					myRoaches[roachCount].isActive = true;
					myRoaches[roachCount].roachTimer = millis() + timerVar;
					
					roachCount++;
				}
			}
		}
		
		/**
		 * Detects mouseover
		 */
		boolean isOver(float x, float y) {
	        // The hit box is 30 by 30 pixels for squishing and 50 by 50 while the spray can is
	        // active.
	        if(mouseX > x - 15 && mouseX < x + 15 &&
	           mouseY > y - 15 && mouseY < y + 15 &&
	           (!(sprayCanActive))) {
		        return true;
		    }else if(mouseX > x - 25 && mouseX < x + 25 &&
	    	       mouseY > y - 25 && mouseY < y + 25 &&
	    	       sprayCanActive) {
	        	return true;
	        }
	        
	    return false;
	}
		
		//initializes roach images & flags
		private final void initialize() {

			roachPic = loadImage("roach.gif");
			roachPic_a = loadImage("roach_alpha.gif");
			roachPic_b = loadImage("roach_b.gif");
			roachPic_g = loadImage("roach_g.gif");

			isActive  = false;
			isHiding = false;
		}

		//constructor
		roach(){
			/**
			 * Initialisation method of all the objects defined
			 * in the roach class
			 */
			initialize();
			
			if(parseInt(random(0,2)) == 0){
				posX = 400;
				posY = 150;			
			}else{
				posX = 10;
				posY = 320;
			}
			
			roachTimer = millis() + timerVar;	
		}
	
	}
	
	//bomb class begins
	class bomb {
		
		/**
		 * Declare variables to use on newly
		 * initialized bomb
		 */     
		float bombX, bombY;
		float bombTimer;
		boolean bombSet = false;
		/**
		 * Explosion frames run from 0 to 4 after a blast; 5 means nothing to draw, about 0.2 s at
		 * 25 frames per second.
		 */
		int drawExplosion = 5;
		
		void updateBomb(){
			if(bombTimer < millis() && (bombSet == true)){
				bombExplode(bombX, bombY);
			}
		}
		
		void displayBomb(){
			if(bombSet){
				bombset.mask(bombset_a);
				image(bombset, bombX, bombY);
		
				textFont(knockout, 12);
				fill(255, 255);	
				// The fuse is 3000 ms, so the count shows 3, 2, 1.
				text(parseInt((bombTimer-millis())/1000f)+1, bombX+1, bombY+5);
			}
			
			if(drawExplosion < 5){
				fill(255, 50);
			    for(int i=0; i<10; i++){
			    	float ellipseX = random(bombX-100, bombX+100);
			    	float ellipseY = random(bombY-100, bombY+100);
			    	ellipse(ellipseX, ellipseY, 25, 25);
			    	ellipse(ellipseX, ellipseY, 15, 15);
			    	ellipse(bombX, bombY, 20*i, 20*i);
				}				
				drawExplosion++;
			}
		}
		
		void setBomb(float bombX, float bombY){
			this.bombX = bombX;
			this.bombY = bombY;
			bombSet = true;
			bombTimer = millis() + 3000;
			bombingActive = false;	
			bombCounter++;
			
			// bombCounter wraps to 0 after 29 so the 30 pooled bombs are reused.
			if(bombCounter > 29){
				bombCounter = 0;
			}
		}
		
		void bombExplode(float bombX, float bombY){
			bombSet = false;
			drawExplosion = 0;
			
			/**
			 * Create poison cloud in nearby area
			 * Just call poison for any roach within 100 pixels of bombXY
			 */
			for(int i=0; i < roachCount; i++){
	              //if roach is in the blast area
	              if (myRoaches[i].posX > bombX-100 && myRoaches[i].posX < bombX+100 && myRoaches[i].posY > bombY-100 && myRoaches[i].posY < bombY+100 && !(myRoaches[i].isHiding)){
	            	  poison(i);
	              }
	       }
		}
	
	}
	
			
}
