/*
 * JUnit 5 tests that start the roachAttack6 Processing sketch once for the whole class, stop its
 * animation loop, and then play it from the test thread. They set mouse and key fields, call the
 * sketch's input handlers and render single frames on demand. The static app is shared, so each
 * test relies on resetGame plus the input fields and special marks that fresh() clears. The
 * helpers click, release, frame and place build game states, and shows and showsCount check the
 * result by reading pixels back from the screen.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * Starts the sketch as main does, stops its loop, then drives its own handlers as a player would.
 */
class roachAttack6Test {

	/**
	 * One sketch instance is used by every test, so a test can count only on what fresh()
	 * restores.
	 */
	static roachAttack6 app;

	@BeforeAll
	static void start() throws Exception {
		app = new roachAttack6();
		PApplet.runSketch(new String[] { "roachAttack6" }, app);
		// Waits until at least two frames have run, so setup is done before the loop is stopped.
		while (app.frameCount < 2) {
			Thread.sleep(20);
		}
		// From here on draw runs only when a test calls frame().
		app.noLoop();
		// Let a draw still under way finish before the test thread takes over.
		Thread.sleep(300);
	}

	@BeforeEach
	void fresh() {
		app.resetGame();
		app.cheatMode = false;
		app.mousePressed = false;
		app.keyPressed = false;
		app.key = 0;
		app.keyCode = 0;
		// Clearing special on every roach stops a power-up mark left by an earlier test from
		// turning a plain squish into a spray or bomb pickup.
		for (roachAttack6.roach r : app.myRoaches) {
			r.special = 0;
		}
	}

	/**
	 * Sets position and pressed flag before calling the handler, so it sees the state of a real
	 * press.
	 */
	void click(int x, int y) {
		app.mouseX = x;
		app.mouseY = y;
		app.mousePressed = true;
		app.mousePressed();
	}

	void release() {
		app.mousePressed = false;
		app.mouseReleased();
	}

	/** Runs draw() between the beginDraw() and endDraw() that Processing puts around it. */
	void frame() {
		app.g.beginDraw();
		app.draw();
		app.g.endDraw();
	}

	void startEasy() {
		// The point (100, 310) is on the easy button.
		click(100, 310);
		release();
	}

	/**
	 * Returns the roach so a test can chain a field change such as special.
	 */
	roachAttack6.roach place(int i, float x, float y) {
		roachAttack6.roach r = app.myRoaches[i];
		r.posX = x;
		r.posY = y;
		r.isHiding = false;
		return r;
	}

	/** Asserts that the screen shows img's colour at (x, y). */
	void shows(PImage img, int x, int y) {
		// Takes the centre pixel of img as the colour the screen must show at (x, y).
		assertEquals(img.get(img.width / 2, img.height / 2), app.get(x, y));
	}

	/** Width of what draw left in rows y0 to y1 that is not the end screen's colour. */
	int inkWidth(int y0, int y1) {
		// min starts past the right edge and max before the left, so if no pixel differs the width
		// comes out as -1 - 400 + 1 = -400.
		int bg = app.gameOver.get(0, 0), min = 400, max = -1;
		for (int y = y0; y <= y1; y++) {
			for (int x = 0; x < 400; x++) {
				if (app.get(x, y) != bg) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
			}
		}
		return max - min + 1;
	}

	/** Asserts that the end screen shows the kill count as text. */
	void showsCount(String text) {
		app.textFont(app.knockout32, 32);
		// Ink in rows 212 to 236 must be as wide as the text in that font, within 12 px.
		assertEquals(app.textWidth(text), inkWidth(212, 236), 12, text);
	}

	@Test
	void startScreenButtonsGlow() {
		assertEquals(400, app.width);
		assertEquals(400, app.height);
		assertTrue(app.intro);
		// Each row holds a button image and a point on it, and hovering there must draw that
		// image.
		Object[][] buttons = { { app.easyButton, 103, 310 }, { app.medButton, 184, 310 },
				{ app.difButton, 272, 310 }, { app.customButton, 188, 345 } };
		for (Object[] b : buttons) {
			app.mouseX = (int) b[1];
			app.mouseY = (int) b[2];
			frame();
			shows((PImage) b[0], app.mouseX, app.mouseY);
		}
		// At x = 10 no button is hovered, so the custom button's spot must show the intro picture.
		app.mouseX = 10;
		frame();
		shows(app.introPic, 188, 345);
	}

	@Test
	void presetLevels() {
		// Rows are { click x, timerVar, moveDist, level }, and breedTime must be timerVar / 2000,
		// so 19000 gives 9.5.
		int[][] levels = { { 100, 19000, 65, 1 }, { 184, 10000, 70, 2 }, { 272, 5000, 80, 3 } };
		for (int[] l : levels) {
			app.resetGame();
			click(l[0], 310);
			assertFalse(app.intro);
			assertEquals(l[1], app.timerVar);
			assertEquals(l[1] / 2000f, app.breedTime);
			assertEquals(l[2], app.moveDist);
			assertEquals(l[3], app.level);
			assertTrue(app.myRoaches[0].isActive && app.myRoaches[1].isActive);
		}
	}

	@Test
	void customGame() {
		click(188, 345);
		assertTrue(app.settings);
		assertFalse(app.intro);
		// These two frames drag slider 1 to its right end and slider 2 to its left end.
		app.mouseX = 337;
		app.mouseY = 143;
		frame();
		app.mouseX = 62;
		app.mouseY = 221;
		frame();
		click(80, 291);
		assertTrue(app.cheatMode);
		click(80, 305);
		assertFalse(app.cheatMode);
		// Starting keeps the slider values: moveDist 122, and timerVar 2000 from breedTime 1.
		click(300, 353);
		assertFalse(app.settings || app.intro);
		assertEquals(122, app.moveDist);
		assertEquals(2000, app.timerVar);

		app.resetGame();
		click(188, 345);
		// This button returns to the intro without starting a game.
		click(230, 353);
		assertTrue(app.intro);
		assertFalse(app.settings);
	}

	@Test
	void play() {
		startEasy();
		roachAttack6.roach r = place(0, 200, 200);
		roachAttack6.roach hider = place(1, 380, 170);
		// With the mouse 5 px to its right, the roach moves 2.5 px away to 197.5.
		app.mouseX = 205;
		app.mouseY = 200;
		frame();
		assertEquals(197.5f, r.posX);
		assertFalse(r.isHiding);
		assertTrue(hider.isHiding);

		// A roach timer just in the past makes the next frame breed a third roach.
		r.roachTimer = app.millis() - 1;
		frame();
		assertEquals(3, app.roachCount);
		assertTrue(app.breeding && app.myRoaches[2].isActive);
		shows(app.breed, 183, 390);
		assertEquals(app.color(25, 242, 0), app.get(19, 390));
	}

	@Test
	void squish() {
		startEasy();
		place(0, 200, 200);
		click(200, 200);
		assertEquals(1, app.squishCounter);
		assertEquals(200, app.squishX[0]);
		// The squished roach is moved to x 400 or x 10 rather than removed.
		assertTrue(app.myRoaches[0].posX == 400 || app.myRoaches[0].posX == 10);
		release();
		frame();
		// deadCounter takes the kill only on the frame after release.
		assertEquals(1, app.deadCounter);
	}

	@Test
	void sprayCan() {
		startEasy();
		place(0, 200, 200).special = 1;
		click(200, 200);
		assertTrue(app.sprayCanActive);
		release();
		int left = app.sprayCounter;
		assertEquals(8000, left, 100);
		// With the mouse up, shifting the timeout leaves sprayCounter unchanged.
		app.sprayTimeout -= 5000;
		frame();
		assertEquals(left, app.sprayCounter);

		// While pressed, the shift shows as a 5000 ms drop, and the roach under the can is
		// sprayed.
		click(200, 200);
		app.sprayTimeout -= 5000;
		place(1, 200, 200);
		frame();
		assertEquals(1, app.sprayedCounter);
		assertEquals(left - 5000, app.sprayCounter, 100);
		assertEquals(app.color(255, 0, 0), app.get(188, 241));
		shows(app.raid, 188, 227);

		// Once sprayTimeout has passed, the next frame takes the can away.
		app.sprayTimeout = app.millis() - 1;
		frame();
		assertFalse(app.sprayCanActive);
	}

	@Test
	void bomb() {
		startEasy();
		place(0, 200, 200).special = 2;
		click(200, 200);
		assertTrue(app.bombingActive);
		frame();
		shows(app.bomb, 200, 200);
		// With a bomb held, a click plants bomb 0 with a fuse of about 3000 ms instead of
		// squishing.
		click(100, 100);
		assertFalse(app.bombingActive);
		assertTrue(app.bombArray[0].bombSet);
		assertEquals(3000, app.bombArray[0].bombTimer - app.millis(), 100);
		// Roach 1 is 50 px off the bomb on both axes and roach 0 is 200 px off in x, so only roach
		// 1 is sprayed.
		place(1, 150, 150);
		place(0, 300, 100);
		app.mouseX = 200;
		app.mouseY = 300;
		frame();
		assertEquals(0, app.sprayedCounter);
		app.bombArray[0].bombTimer = app.millis() - 1;
		frame();
		assertEquals(1, app.sprayedCounter);
		assertEquals(150, app.sprayedX[0]);
		// The 30th bomb wraps bombCounter to 0 and must still go off.
		app.bombCounter = 29;
		app.bombingActive = true;
		click(50, 50);
		assertEquals(0, app.bombCounter);
		place(1, 60, 60);
		// The wrapped bomb sits in slot 29, so that slot's timer is the one forced to run out.
		app.bombArray[29].bombTimer = app.millis() - 1;
		frame();
		assertEquals(2, app.sprayedCounter);
	}

	@Test
	void cheatKeys() {
		startEasy();
		app.cheatMode = true;
		app.squishCounter = 5;
		frame();
		place(0, 200, 200);
		click(200, 200);
		// In cheat mode, five kills leave special at 0, and shift (16) and control (17) give bomb
		// and spray can instead.
		assertEquals(0, app.myRoaches[0].special);
		app.keyCode = 16;
		app.keyPressed();
		assertTrue(app.bombingActive);
		app.keyCode = 17;
		app.keyPressed();
		assertTrue(app.sprayCanActive);
		assertEquals(8000, app.sprayCounter, 100);
	}

	@Test
	void quit() {
		startEasy();
		app.mouseX = 200;
		app.mouseY = 300;
		app.keyPressed = true;
		app.keyCode = 16;
		// With key 0, shift leaves the plain background at (5, 5), while 'a' must change that
		// pixel.
		frame();
		shows(app.bgPic, 5, 5);
		app.key = 'a';
		app.keyCode = 65;
		frame();
		assertNotEquals(app.bgPic.get(5, 5), app.get(5, 5));

		// Pressing q ends the game, and one kill is shown in the singular.
		app.squishCounter = 1;
		app.key = 'q';
		app.keyPressed();
		frame();
		assertTrue(app.quit);
		shows(app.quitMessg, 204, 171);
		showsCount("1 ROACH");
	}

	@Test
	void infestation() {
		startEasy();
		app.roachCount = 31;
		app.mouseX = 200;
		app.mouseY = 300;
		// At 31 roaches one breed reaches 32, and the next breed sets infestation without adding a
		// roach.
		app.myRoaches[0].roachTimer = app.millis() - 1;
		frame();
		assertEquals(32, app.roachCount);
		assertFalse(app.infestation);
		app.myRoaches[0].roachTimer = app.millis() - 1;
		frame();
		assertTrue(app.infestation);
		assertEquals(32, app.roachCount);

		app.squishCounter = 7;
		frame();
		shows(app.loseMessg, 204, 171);
		showsCount("7 ROACHES");
		shows(app.gameOver, 195, 275);
		// At level 2 the lower button shows the easier-level image instead of game over.
		app.level = 2;
		frame();
		shows(app.easierLevel, 195, 275);
	}

	@Test
	void win() {
		startEasy();
		// From 200 kills, the first squish does not win and the second does, for 202.
		app.squishCounter = 200;
		frame();
		place(0, 200, 200);
		click(200, 200);
		assertFalse(app.win);
		frame();
		place(0, 200, 200);
		click(200, 200);
		assertTrue(app.win);
		frame();
		showsCount("202 ROACHES");
		shows(app.harderLevel, 195, 275);
		// Level 3 gets game over where level 1 got the harder-level image.
		app.level = 3;
		frame();
		shows(app.gameOver, 195, 275);
	}

	@Test
	void playAgain() {
		// Clicking play again from each end state returns to the intro with two roaches and no
		// kills.
		for (String screen : new String[] { "quit", "infestation", "win" }) {
			startEasy();
			app.roachCount = 5;
			app.squishCounter = 3;
			app.quit = screen.equals("quit");
			app.infestation = screen.equals("infestation");
			app.win = screen.equals("win");
			app.mouseX = 197;
			app.mouseY = 310;
			frame();
			shows(app.playAgainButton, 197, 310);
			click(197, 310);
			assertTrue(app.intro, screen);
			assertFalse(app.quit || app.infestation || app.win);
			assertEquals(2, app.roachCount);
			assertEquals(0, app.squishCounter);
			frame();
			assertEquals(0, app.deadCounter);
		}
	}

	@Test
	void hitBoxes() {
		startEasy();
		roachAttack6.roach r = place(0, 200, 200);
		// The hit box is a square with half side 15 px, or 25 px with the spray can: half - 1 on
		// both axes hits, and exactly half on one axis misses.
		for (int half : new int[] { 15, 25 }) {
			app.sprayCanActive = half == 25;
			int[][] offsets = { { half - 1, half - 1, 1 }, { 1 - half, 1 - half, 1 }, { half, 0, 0 }, { -half, 0, 0 },
					{ 0, half, 0 }, { 0, -half, 0 } };
			for (int[] o : offsets) {
				app.mouseX = 200 + o[0];
				app.mouseY = 200 + o[1];
				assertEquals(o[2] == 1, r.isOver(200, 200), half + ": " + o[0] + ", " + o[1]);
			}
		}

		app.sprayCanActive = false;
		// After a frame at (380, 170), the spot that hid a roach in play, a click, the spray and a
		// bomb all leave that roach untouched.
		place(0, 380, 170);
		place(1, 100, 100);
		app.mouseX = 380;
		app.mouseY = 170;
		frame();
		click(380, 170);
		assertEquals(0, app.squishCounter);
		app.sprayCanActive = true;
		app.sprayTimeout = app.millis() + 8000;
		frame();
		assertEquals(0, app.sprayedCounter);
		app.bombArray[0].bombExplode(380, 170);
		assertEquals(0, app.sprayedCounter);
	}

	@Test
	void powerUpMarks() {
		startEasy();
		// { kills so far, spray held, bomb held, mark expected }
		int[][] cases = { { 0, 0, 0, 0 }, { 5, 0, 0, 1 }, { 3, 0, 0, 2 }, { 7, 0, 0, 0 }, { 15, 1, 0, 2 },
				{ 15, 0, 1, 0 } };
		// Five kills give a spray mark (1) and three a bomb mark (2); at 15 kills, holding the can
		// gives 2 and holding a bomb gives 0.
		for (int[] c : cases) {
			app.myRoaches[0].special = 0;
			app.deadCounter = c[0];
			app.sprayCanActive = c[1] == 1;
			app.bombingActive = c[2] == 1;
			app.checkSpecial(0);
			assertEquals(c[3], app.myRoaches[0].special, "after " + c[0] + " kills");
		}
	}

	@Test
	void sliderMappings() {
		click(188, 345);
		// Rows are { mouseX, moveDist, breedTime } for slider 1 at y 143 and slider 2 at y 221.
		int[][] cases = { { 62, 30, 1 }, { 337, 122, 20 } };
		for (int[] c : cases) {
			app.mouseX = c[0];
			app.mouseY = 143;
			frame();
			app.mouseY = 221;
			frame();
			assertEquals(c[1], app.moveDist);
			assertEquals(c[2], app.breedTime);
		}
		app.resetGame();
		click(188, 345);
		assertEquals(337, app.slider1pos);
		assertEquals(20, (app.slider2pos - 61) / 14 + 1);
	}

	@Test
	void bombReach() {
		startEasy();
		// Two spots just inside the square of 100 px around the bomb, four on its edges.
		float[][] spots = { { 199, 199 }, { 1, 1 }, { 200, 100 }, { 0, 100 }, { 100, 200 }, { 100, 0 } };
		// Raising roachCount to six puts all placed roaches in play, and the two strictly inside
		// the square are sprayed in index order.
		app.roachCount = spots.length;
		for (int i = 0; i < spots.length; i++) {
			place(i, spots[i][0], spots[i][1]);
		}
		app.bombArray[0].bombExplode(100, 100);
		assertEquals(2, app.sprayedCounter);
		assertEquals(199, app.sprayedX[0]);
		assertEquals(1, app.sprayedX[1]);
	}
}
