/*
 * Runs one space-shooter level as a libGDX screen: a short staged loading sequence, then a timed
 * intro message, then gameplay with one enemy ship that fires balls at the player. Each render
 * first checks the global pause flag in Global_2; while paused it draws only the pause menu, and
 * the key handler set in show() moves between pause, key-binding and key-capture states. During
 * play, render draws everything, then runs the collision checks, then decides between restart,
 * defeat and victory. Defeat and victory both save level 2 to the preferences and switch to
 * TheBeach. Health and score live in static fields on Player and are shared with the rest of the
 * game.
 */
package com.ld59.game;

import Global.CommonSounds;
import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.Explosion;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;

import levelElements.Stars;

import u.UsefulMethods;

public class SpaceScreen implements Screen {
	final tws game;
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame = 1;
	int MAX_FRAMES = 5;
	public int sw = tws.VW;
	public int sh = tws.VH;
	/**
	 * Enemy ships still in play; checkEvilShipCollisions removes a ship as soon as its health
	 * reaches zero, and an empty array is what triggers the level end in render.
	 */
	private Array<EvilShip> evilShips;
	private PausePerson pp;
	private Sound enter;
	private Sound enter2;
	private Sound death;
	private int isDeadTimer = 40;
	/**
	 * Loading flags. isLevelAdded, isPlayerAdded and isEvilShipsAdded are set in that order, each
	 * one only after delayTimer has counted back to zero; isEverythingLoaded then switches render
	 * to the intro and gameplay branches.
	 */
	private boolean isEverythingLoaded;
	private String whatIsLoading = "";
	/**
	 * Frames left before the next loading stage may run; each stage sets it to DTSpd and the
	 * loading branch lowers it by one per frame.
	 */
	private int delayTimer;
	private int DTSpd = 2;// delay time speed
	private boolean isLevelAdded;
	private boolean isPlayerAdded;
	private Sound reverseSlide;
	private Sound click;
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	private Sound boom;
	private boolean evilShipLoop;
	private boolean isEvilShipsAdded;
	/**
	 * While above zero, update() shakes the camera and lowers this by one per frame; at zero the
	 * camera snaps back to cameraInitX and cameraInitY.
	 */
	private int cameraShakeTimer;
	private float cameraInitX;
	private float cameraInitY;
	private boolean isCameraPositionInitialized;
	private boolean onetime;
	private boolean playSoundOnce;
	/**
	 * Keeps the level-end block in render from running more than once, because render keeps being
	 * called until the new screen takes over.
	 */
	private boolean onlyGoThroughLevelEndOnce;
	private Array<Explosion> explosions;
	private Stars stars;
	private boolean isIntroMessageOver;
	/**
	 * Counted in rendered frames, not seconds: 30 * 60 = 1800 frames, which is 30 seconds at 60
	 * frames per second.
	 */
	private int introMessageTimer = 30 * 60;
	public CommonSounds commonSounds;
	private boolean oneTimeCheck;

	public SpaceScreen(final tws game) {
		this.game = game;
	
		// set up camera and viewport
		camera = new OrthographicCamera();
		vport = new FitViewport(sw, sh, camera);
	
		System.out.println("trying to create all the things!");
	
		// The engine loop is only created here; it starts from render's gameplay branch, resize or
		// resume, and each of these first checks Global_2.IsMusicPaused.
		levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/engine.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1.0f);
	
		// center the camera and update
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		// The pause menu is placed in the 1920x1080 world, where the paused camera looks.
		pp = new PausePerson(sw / 2 - 210, sh - 235.0f);
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
	
		evilShips = new Array<EvilShip>();
	
		// Tops up the shared arrival timer when it is low: 0 becomes 2000 and 999 becomes 2999,
		// while 1000 or more is left alone. Gameplay frames count it back down to zero.
		if(tws.ArriveTimer < 1000) {
			tws.ArriveTimer += 2000;
		}
		explosions = new Array<Explosion>();
		stars = new Stars(0,0);
		// These hold the world centre (960, 540), which the first render sets again.
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
		 commonSounds = new CommonSounds();
}

	/**
	 * Called at the end of each gameplay frame, after the batch has ended, so any camera move here
	 * first shows in the next frame's projection.
	 */
	public void update(float dt) {
		if (cameraShakeTimer > 0) {
		    // Jitters the camera by a random step each frame; the arguments 1 and 4 are passed
		    // through as given.
		    UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);  // Specified speed and range
		    camera.update(); // Make sure to update the camera each frame
		    cameraShakeTimer--; // Decrement the shake timer
		} else {
		    camera.position.x = cameraInitX;
		    camera.position.y = cameraInitY;
		}
	}

	

	@Override
	public void show() {

	// Escape is handled as a ladder of checks, from the deepest state outward: not paused goes to
	// paused; capturing a key cancels the capture; the key-binding menu closes and PausePerson is
	// told to switch back; otherwise the game unpauses. Only one branch runs per press.
	InputProcessor pausedInput = new InputAdapter() {

			@Override
		public boolean keyDown(int keycode) {
			if (keycode == Keys.ESCAPE && !Global_2.IsPaused) {
				if (!Global_2.SetVolumeToZero)
					enter.play(2);
				Global_2.IsPaused = true;
			}
			else if (keycode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
				if (!Global_2.SetVolumeToZero)
					enter2.play(2);
				Global_2.IsSetKey = false;
			}
			else
				if (keycode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
				if (!Global_2.SetVolumeToZero)
					enter2.play(2);
				Global_2.IsKeyBindings = false;
				pp.IsSwitchingToKeyBindings = true;
			}
				else
			if (keycode == Keys.ESCAPE && Global_2.IsPaused) {

				if (!Global_2.SetVolumeToZero)
					enter2.play(2);
				Global_2.IsPaused = false;

			}
			// This runs after the Escape ladder, so an Escape that cancelled the capture has
			// already cleared IsSetKey and is not stored as the new binding. Any other key pressed
			// during capture is stored.
			if (Global_2.IsSetKey) {
			           Global_2.KeycodeSet = keycode; // Assign the pressed key to KeycodeSet
			}//end of check if IsSetKey

			// Returning true marks every key as handled, even keys that change nothing.
			return true;
		}
		// if IsSetKey is on and IsPaused is on
		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			if(Global_2.IsSetKey && Global_2.IsPaused) {
			// Mouse buttons can be bound too: during capture the button code goes into the same
			// KeycodeSet field as key codes.
			Global_2.KeycodeSet = button; // Assign the pressed key to KeycodeSet
		
			}
			return true;
		}

	}
	
	;
		Gdx.input.setInputProcessor(pausedInput);
	}

	@Override
	public void render(float delta) {
		// clear the screen
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// This second clear sets the final background colour, a near-black brown.
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1.0f);

		// The projection comes from the camera as it was left by the previous frame's update() or
		// by the pause branch.
		game.batch.setProjectionMatrix(camera.combined);

		// Caches the world centre once; update() returns the camera to this point whenever no
		// shake is running.
		if (!isCameraPositionInitialized) {
			cameraInitX = vport.getWorldWidth() * 0.5f; // Cache initial X position
			cameraInitY = vport.getWorldHeight() * 0.5f; // Cache initial Y position
			isCameraPositionInitialized = true;

		}
		game.batch.begin();

		if (Global_2.IsPaused) {

			ScreenUtils.clear(0.0f, 0.0f, 0.0f, 1.0f);

			// The pause menu is always drawn from the world centre, so a shake in progress or an
			// earlier offset does not move it.
			camera.position.x = vport.getWorldWidth() * 0.5f;
			camera.position.y = vport.getWorldHeight() * 0.5f;
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);

		}

		else if (!isEverythingLoaded) {
			game.font.setColor(Color.GRAY);
			game.font.draw(game.batch, whatIsLoading, camera.position.x - (vport.getWorldWidth() / 2) + 420, camera.position.y + (vport.getWorldHeight() / 2) - 247);

			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch, whatIsLoading, camera.position.x - (vport.getWorldWidth() / 2) + 418, camera.position.y + (vport.getWorldHeight() / 2) - 245);

			// Loading advances one stage per DTSpd wait. Trace with DTSpd 2: frame 1 adds the
			// level and sets the timer to 2, which the end of the frame lowers to 1; frame 2
			// lowers it to 0; frame 3 adds the player; frame 5 adds the ships; frame 7 sets
			// isEverythingLoaded.
			if (!isLevelAdded && delayTimer <= 0) {

				System.out.println("doing the level");
				System.out.println("there is no floor, just space.");
				whatIsLoading = "Loading: WEEEE floatin in SPAAAAACEEEEEEEE";
				isLevelAdded = true;
				delayTimer = DTSpd;

			}
			else if (!isPlayerAdded && delayTimer <= 0) {

				System.out.println("doing the Player(s)");
				whatIsLoading = "Loading: Constructing player";
				// The player starts at the left edge, x 0, with a random whole-number height from
				// 0 to tws.MH inclusive.
				player = new Player(0, MathUtils.random(0, tws.MH));
				delayTimer = DTSpd;
				isPlayerAdded = true;
				evilShipLoop = true;
			
			}
			
			else if (!isEvilShipsAdded && delayTimer <= 0) {

				System.out.println("There's nothing here but stars");
				System.out.println("do you have a death wish? there has got to be something here.");
				System.out.println("wait, something is coming, it's ugly, OH MY IT's UGLY");

			// evilShipLoop is set only when the player is added, so the ship stage cannot run
			// before the player exists.
			if (evilShipLoop) {	
				if (evilShipLoop && delayTimer <= 0) {

		            whatIsLoading = "Loading: something evil this way comes";
		            System.out.println(
		                    "it's lurking in space with lots of eyes. I can see them all looking deep into my spaceship's soul");

		            // Initialize evilShips array
		            evilShips = new Array<EvilShip>();

		            // Create one EvilShip at random coordinates
		            for (int x = 0; x < 1; x++) {

		                // The ship appears near the right side, x from 1650 to 1750 and y from 42
		                // to 814, both inclusive.
		                evilShips.add(new EvilShip(MathUtils.random(1650, 1750), MathUtils.random(42, 814)));

		                if (x + 1 == 1) {
		                    isEvilShipsAdded = true;
		                    delayTimer = DTSpd;
		                   
		                }
		            }
		            isEvilShipsAdded = true;
		        }
		    }
			
			
				
			}

			// This is checked in the same frame the ships are added, but the timer was just set to
			// DTSpd, so loading finishes only after that wait runs out.
			if (isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("goodluck don't die behappy have kids get married and climb a mountain have babies and be happy forever");
				
				
				isEverythingLoaded = true;

			}

			if (delayTimer > 0) {
				delayTimer--;
			}

			game.batch.end();

		} // end of isEverythingLoaded
		else {
			 if(!isIntroMessageOver) {
				
				stars.render(game,camera, delta);
				
				game.font.getData().setScale(1.0f);
				game.font.setColor(Color.WHITE);
				// Each message is drawn twice with a one-unit offset in two colours to give a
				// shadowed look. This x offset follows the window's pixel width, while the other
				// lines use fixed world coordinates.
				game.font.draw(game.batch, "You are flying through SPAAAACE", (Gdx.graphics.getWidth()/2)-300, 760);
				game.font.setColor(Color.SKY);
				game.font.draw(game.batch, "You are flying through SPAAAACE", (Gdx.graphics.getWidth()/2)-300, 759);
				
				game.font.setColor(Color.BLUE);
		        game.font.draw(game.batch, "The escape Signal's good. You got this.", 410, 664);
		        game.font.setColor(Color.WHITE);
		        game.font.draw(game.batch, "The escape Signal's good. You got this.", 410, 665);
		        
		        game.font.setColor(Color.BLACK);
		        game.font.setColor(Color.GREEN);
		        // Shows the raw frame count left, e.g. 1800 on the first intro frame.
		        game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer +" units", 510, 464);
		        game.font.setColor(Color.WHITE);
		        game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 465);
		        game.font.setColor(Color.BLACK);
		        
		        
		        game.font.setColor(Color.CYAN);
		        game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer +" units", 610, 264);
		        game.font.setColor(Color.WHITE);
		        game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 265);
		        game.font.setColor(Color.BLACK);
				
				game.font.getData().setScale(1.0f);
				

			 game.batch.end();
			 // A left click sets the timer to 0, so the decrement below is skipped and the check
			 // after it ends the intro in the same frame.
			 if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
					introMessageTimer = 0;
					System.out.println("no, you did not just buy a box of whoppers");
				}
			 if(introMessageTimer > 0) {
					introMessageTimer--;
				}
				if(introMessageTimer <= 0) {
					isIntroMessageOver = true;
				}
				
			 }
			 else {

			stars.render(game,camera, delta);

			game.batch.setColor(player.color);
				game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);
				game.font.getData().setScale(0.4f);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "P1", player.rect.x, player.rect.y-1);
				game.font.setColor(Color.ORANGE);
		        game.font.draw(game.batch, "P1", player.rect.x, player.rect.y);
		        game.font.getData().setScale(1.0f);
				// Only ships not marked dead are drawn. Each one's health bar, and its gun's bar,
				// sit 10 units right of and 50 units below the thing they belong to.
				for (int d = 0; d < evilShips.size; d++) {
					if (!evilShips.get(d).isDead) {
						game.batch.setColor(evilShips.get(d).color);
						evilShips.get(d).render(game, camera, delta);
						
						game.batch.setColor(evilShips.get(d).healthBar.color);
						evilShips.get(d).healthBar.render(game, camera, delta,
								evilShips.get(d).rect.x + 10, evilShips.get(d).rect.y - 50,
								evilShips.get(d).health, evilShips.get(d).healthMax);
						//enemy gun health bar
						
						game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
						evilShips.get(d).enemyGun.healthBar.render(game, camera, delta,
								evilShips.get(d).enemyGun.rect.x + 10, evilShips.get(d).enemyGun.rect.y - 50,
								evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);
						evilShips.get(d).enemyGun.render(game, camera, delta,player);
						// A live enemy ball is drawn shifted 20 left and 50 up from its rect. Once
						// dead, its own explosion is drawn instead until that explosion is dead
						// too.
						for (int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
							if (!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
								
								game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
								game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta),
										evilShips.get(d).enemyGun.balls.get(eg).rect.x - 20,
										evilShips.get(d).enemyGun.balls.get(eg).rect.y +50);
							}
							else if (!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead) {
								game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
								game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta),
										evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x,
										evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
							}
							
						}// end of balls
					}
				}

			

				// Player balls follow the same live-or-explosion rule, but are drawn at their rect
				// with no offset.
				for (int d = 0; d < player.balls.size; d++) {
					if (!player.balls.get(d).isDead) {
						game.batch.setColor(player.balls.get(d).color);
						game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x,
								player.balls.get(d).rect.y);
					}
					else
						if (!player.balls.get(d).explosion.isDead) {
							game.batch.setColor(player.balls.get(d).explosion.getColor());
							game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x,
									player.balls.get(d).explosion.rect.y);
						}
				}//end of balls
				
				for (int d = 0; d < explosions.size; d++) {
					if (!explosions.get(d).isDead) {
						explosions.get(d).render(game, camera, delta);
					}
				}

				game.batch.setColor(player.healthBar.color);
				// Health is read from static fields on Player, the same ones the collision checks
				// lower.
				player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health,
						Player.healthMax);

				game.font.setColor(Color.WHITE);
				game.batch.setColor(Color.WHITE);
				game.font.getData().setScale(1.0f);
				game.font.setColor(Color.WHITE);
		        game.font.draw(game.batch, player.p1displayScore, 12, 1068);
		        game.font.setColor(Color.ORANGE);
		        game.font.draw(game.batch, player.p1displayScore, 13, 1069);
		        
		        game.font.setColor(Color.SKY);
				// tws.Timer goes up by one each gameplay frame and, at the level end, is taken off
				// the score, so this figure shows the score cost building up.
				game.font.draw(game.batch, "He's interupted your broadcast, your SIGNAL! KILL HIM :"+tws.Timer, (Gdx.graphics.getWidth()/2)-300, 1068);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "He's interupted your broadcast, your SIGNAL! KILL HIM :"+tws.Timer, (Gdx.graphics.getWidth()/2)-300, 1069);
				
		        game.font.setColor(Color.RED);
		        game.font.draw(game.batch, "Level Space", 1680, 1064);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Level Space", 1681, 1065);
				game.font.setColor(Color.BLACK);
				if (evilShips.size > 0) {
					 game.font.setColor(Color.FOREST);
				game.font.draw(game.batch, "WARNING: He's BIG, and GREEN", 20, 25);
				 game.font.setColor(Color.WHITE);
			     game.font.draw(game.batch, "WARNING: He's BIG, and GREEN", 21, 26);
			     game.font.setColor(Color.BLACK);
				}
				game.font.getData().setScale(1.0f);

			game.batch.end();
			
			if(!Global_2.IsMusicPaused) {
			levelMusic.play();
			}

			// Collisions run after drawing, so a ship removed here disappears from the next frame.
			// If the last ship dies, the victory check below sees an empty array in this same
			// frame.
			checkEvilShipCollisions(evilShips);
			checkPlayerShipCollisions();

			// Q restarts the level: this screen's audio is freed, the shared player stats are
			// reset, and a fresh SpaceScreen goes through loading and the intro again.
			if (Gdx.input.isKeyJustPressed(Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");

				dispose();
				Global_2.resetPlayersStats();
				onlyGoThroughLevelEndOnce = false;

				game.setScreen(new SpaceScreen(game));
			}
			// On defeat the camera is reset, level 2 is written to both the global field and the
			// saved preferences, and play moves to TheBeach with argument 1.
			if (player.dead) {
				System.out.println(
						"I can't believe you couldn't kill one space alien. You were like totally free, and now you go and do this.");
				// reset camera
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();

				dispose();
				Global_2.WhatLevel = 2;
				tws.GameSettings.putInteger("whatLevel", 2);
				tws.GameSettings.flush(); // save to prefs
				game.setScreen(new TheBeach(game, 1));
			}
			// Victory takes the elapsed frame count off the score, e.g. a score of 250 after 200
			// frames becomes 50, then saves and switches screens the same way defeat does.
			if (evilShips.size == 0 && !onlyGoThroughLevelEndOnce) {
				onlyGoThroughLevelEndOnce = true;
				// you must be good at killing :-).
				Player.score = Player.score - tws.Timer;
				player.updatep1ScoreDisplay();
				// reverseSlide plays only when sound is on, and playSoundOnce keeps it to a single
				// play.
				if (!Global_2.SetVolumeToZero) {
					if (!playSoundOnce) {
						playSoundOnce = true;
						reverseSlide.play();
					}
				}
				// reset camera
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();

				dispose();
				Global_2.WhatLevel = 2;
				tws.GameSettings.putInteger("whatLevel", 2);
				tws.GameSettings.flush(); // save to prefs
				game.setScreen(new TheBeach(game, 1));

			}
			// Counts down to zero and stops there.
			if(tws.ArriveTimer > 0)
				tws.ArriveTimer--;
			tws.Timer++;
			update(delta);
			 }
		}

	}

	/**
	 * Prints its message on the first call only; oneTimeCheck stays true for the life of the
	 * screen.
	 */
	private void checkPlayerShipCollisions() {
		if(!oneTimeCheck) {
			oneTimeCheck = true;
			System.out.println("there's nothing her now. Just lay your weapon down and walk in way.");
		}
	}

	/**
	 * For each living ship, three checks run in turn: the ship touching the player, enemy balls
	 * hitting the player, and player balls hitting the ship. Damage and score go to the static
	 * fields on Player and to the ship's own health.
	 */
	public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
	    Array.ArrayIterator<EvilShip> iterator = evilShips.iterator();
	    while (iterator.hasNext()) {
	        EvilShip d = iterator.next();
	        if (!d.isDead) {
	            // Contact costs 50 health and 2 points. canHit then stays false until the ship no
	            // longer overlaps the player, so staying in contact does not repeat the damage.
	            // Two separate contacts take health from 100 to 0.
	            if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
	                d.canHit = false;
	                Player.health -= 50;
	                if(!Global_2.SetVolumeToZero)
					commonSounds.playRandomHurtSound(6);
	                Player.score -= 2;
	                if (!player.isDying) {
	                    // Death is flagged only once: isDying guards the extra 100-point penalty.
	                    // The check is skipped once health is already 0 or less, because the outer
	                    // condition needs positive health.
	                    if (Player.health <= 0) {
	                        Player.score -= 100;
	                        player.isDying = true;
	                    }
	                }
	            } else if (!d.rect.overlaps(player.rect)) {
	                d.canHit = true;
	            }
	            //enemy ball hit player
	            Array.ArrayIterator<Ball> ball_iterator = d.enemyGun.balls.iterator();
	            while (ball_iterator.hasNext()) {
	                Ball b = ball_iterator.next();
	                // Each enemy ball can hurt the player once, because canHit is cleared on the
	                // first hit. With one ship on the screen each hit costs 30 health and 1 point.
	                if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
	                    b.canHit = false;
	                    b.ballLife = 0;
	                    Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
	                    if(!Global_2.SetVolumeToZero)
	                    commonSounds.playRandomHurtSound(6);
	                    Player.score--;
	                    if (!player.isDying && Player.health <= 0) {
	                        Player.score -= 100;
	                        player.isDying = true;
	                    }
	                }
	            }
	            //player ball hit evil ship
	            Array.ArrayIterator<Ball> p1balls_iterator = player.balls.iterator();
	            while (p1balls_iterator.hasNext()) {
	                Ball b = p1balls_iterator.next();
	                // Each live player ball that overlaps a ship with health left costs that ship
	                // 10 health when one ship is in play, and gives 1 point. The hit that takes
	                // the ship to zero or below adds 100 more, plays the boom if sound is on, and
	                // removes the ship from the array.
	                if (d.health > 0 && b.rect.overlaps(d.rect)) {
	                    if (!b.isDead) {
	                        b.ballLife = 0;
	                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
	                        if(!Global_2.SetVolumeToZero)
	                        d.playRandomHurtSound(23);
	                        Player.score++;
	                        if (!d.isDead) {
	                            if (d.health <= 0) {
	                            	Player.score += 100;
	                            	if(!Global_2.SetVolumeToZero)
	                            	boom.play();
	                                d.isDead = true;
	                                evilShips.removeValue(d, true);
	                            }
	                        }
	                    }
	                }
	            }
	        }//end of not marked as dead
	        
	    }
	}

	/**
	 * Damage an enemy ball does to the player. An array with one ship or none gives 30; the final
	 * return gives 1.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;

		if (s <= 1)
			return 30;
		else
			if (s == 2 && s == 3)
				return 20;
			else
				if (s == 4 && s == 5)
					return 10;
				else
					if (s == 6 && s == 7)
						return 5;
					else
						if (s == 8 && s == 9)
							return 3;
						else
							if (s == 10 && s == 11)
								return 2;

		return 1;

	}
	
	/**
	 * Damage a player ball does to an enemy ship. An array with one ship or none gives 10; the
	 * final return gives 30.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;

		if (s <= 1)
			return 10;
		else
			if (s == 2 && s == 3)
				return 12;
			else
				if (s == 4 && s == 5)
					return 14;
				else
					if (s == 6 && s == 7)
						return 16;
					else
						if (s == 8 && s == 9)
							return 18;
						else
							if (s == 10 && s == 11)
								return 20;

		return 30;

	}

	public void playRandomClickSound(int numberOfSounds) {
		// MathUtils.random with ints includes both ends, so the argument is the largest value that
		// can be drawn. Values 1 to 6 each pick a click sound, and anything above 6 plays nothing.
		int randomSound = MathUtils.random(1, numberOfSounds);
		if (!Global_2.SetVolumeToZero) {
		if (randomSound == 1)
			click.play();
		else
			if (randomSound == 2)
				click2.play();
			else
				if (randomSound == 3)
					click4.play();
				else
					if (randomSound == 4)
						click5.play();
					else
						if (randomSound == 5)
							click6.play();
						else
							if (randomSound == 6)
								click7.play();
		}
	}

	@Override
	public void dispose() {
		enter.dispose();
		enter2.dispose();
		levelMusic.dispose();
		player.dispose();
		click.dispose();
		click2.dispose();
		click3.dispose();
		click4.dispose();
		click5.dispose();
		click6.dispose();
		click7.dispose();
		boom.dispose();
		death.dispose();
		reverseSlide.dispose();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the world for the new window size.
		vport.update(width, height, true);
		if (!levelMusic.isPlaying()) {
			if (!Global_2.IsMusicPaused)
				levelMusic.play();
		}
	}

	@Override
	public void hide() {
		// Music is paused only if it is playing and the global music pause is off, so a loop the
		// player muted through the pause menu keeps that state.
		if (levelMusic.isPlaying())
			if (!Global_2.IsMusicPaused)
				levelMusic.pause();
	}

	@Override
	public void pause() {
		if (levelMusic.isPlaying())
			if (!Global_2.IsMusicPaused)
				levelMusic.pause();
	}

	@Override
	public void resume() {
		if (!levelMusic.isPlaying())
			if (!Global_2.IsMusicPaused)
				levelMusic.play(); }

}
