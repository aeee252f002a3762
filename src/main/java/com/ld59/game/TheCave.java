/*
 * Runs one playable level as a libGDX Screen. It moves through a few frames of staged loading,
 * then an intro message, then the cave itself, with signs, a power source, a shark trap, a boss
 * and a ray that ends the game. Each frame, render() picks one mode from the shared pause flag and
 * its own loading and intro flags, draws that mode, and in gameplay runs the collision checks,
 * trigger zones and screen changes before update() applies camera shake. The input handler set in
 * show() only flips the pause and key-binding flags in Global_2, which render() then reads. Score
 * and health sit in static Player fields, so hits here change values other screens also see.
 * Leaving by death, the ray, a restart or the left-edge exit calls dispose() before the next
 * screen is set.
 */
package com.ld59.game;

import Global.CommonSounds;
import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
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
import entities.CaveBoss;
import entities.PausePerson;
import entities.Player;
import entities.Shark;

import levelElements.Altar;
import levelElements.BrownSign;
import levelElements.Cave;
import levelElements.NoSwimmingSign;
import levelElements.ObliterationRay;
import levelElements.OrangeSign;
import levelElements.PowerSource;
import levelElements.Ray;

import u.UsefulMethods;

/**
 * Keeps each level object in its own field, all built once in the constructor; render() reads and
 * changes them every frame, and dispose() releases the audio and the player.
 */
public class TheCave implements Screen {
    /**
     * Supplies the shared batch and font for all drawing, and setScreen for every level change.
     */
    final tws game;
    
    private Music levelMusic;
    
    private OrthographicCamera  camera;
    private Viewport vport;
    private Player player;
    
    int currentFrame = 1;
    int MAX_FRAMES = 5;
    
    public int sw = tws.VW;//stands for screen width
    public int sh = tws.VH;//stands for screen height;
    
    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Sound death;

    /**
     * Loading stage flags, set in the order level, player, ships, then everything. render() tests
     * them in an else-if chain, so at most one stage advances per frame.
     */
    private boolean isEverythingLoaded, isLevelAdded, isPlayerAdded, isEvilShipsAdded;
    /**
     * Frames left before the next loading stage may run. It is counted down once per loading
     * frame, after the stage checks.
     */
    private int delayTimer;
    /**
     * Each loading stage sets delayTimer to this. With 2, stages run on frames 1, 3 and 5, and
     * loading ends on frame 5 because the ships stage does not reset the timer.
     */
    private int DTSpd = 2;
    /**amount of time each frame/stage of level loading should take in units**/
    private String whatIsLoading = "";

    private Sound reverseSlide, click, click2, click3, click4, click5, click6, click7, boom;
    private boolean evilShipLoop;
    /**
     * Frames of shake left. While it is positive, update() jitters the camera; at zero, update()
     * pins the camera back to cameraInitX/Y.
     */
    private int cameraShakeTimer;
    private float cameraInitX, cameraInitY;
    /**
     * Lets render() set the shake rest position only once, on its first gameplay-independent
     * frame.
     */
    private boolean isCameraPositionInitialized;
    private Array<Explosion> explosions;
    private Cave cave;
    private boolean isIntroMessageOver;
    /**
     * Counted in frames: one decrement per intro frame.
     */
    private int introMessageTimer = 1800;
    public CommonSounds commonSounds;
    /**
     * Makes the log line in checkPlayerShipCollisions print only on the first call.
     */
    private boolean oneTimeCheck;
    private OrangeSign orangeSign, orangeSign2, orangeSign3, orangeSign4, orangeSign5, orangeSign6, orangeSign7;
    private BrownSign brownSign, brownSign2, brownSign3, brownSign4, brownSign5, brownSign6, brownSign7;
    private NoSwimmingSign noSwimmingSign;
    private ObliterationRay obliterationRay;
    private Altar altar;
    private PowerSource powerSource;
    private Ray ray;
    private Shark shark;
    private CaveBoss caveBoss;
    /**
     * Set when the player first enters the water zone. It arms the shark-death check and chooses
     * which lose message is shown.
     */
    private boolean youOnlyDieBySharksOnce;
    /**
     * Keeps the boss spawn block from running more than once, so the boss is not snapped back to
     * its start point every frame.
     */
    private boolean isBossSpawned;
    private boolean onlyGoThroughLevelEndOnce;
    
    
    public TheCave(tws game) {
    	this.game = game;
    	camera = new OrthographicCamera();
    	vport = new FitViewport(sw, sh, camera);
    	System.out.println("trying to create all the things!");
    	levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/nightAmbience.ogg"));
    	levelMusic.setLooping(true);
    	levelMusic.setVolume(1);
    	// Centres the camera on the world, so world coordinates 0..sw and 0..sh map onto the
    	// screen.
    	camera.position.set(vport.getWorldWidth()/2,vport.getWorldHeight()/2,0);
 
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
    	
    	// The pause figure is placed in the world, where the paused camera looks.
    	pp = new PausePerson(sw/2-210, sh-235.0f);
    	
    	enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));//selected
    	enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));//unselected
    	// Tops up the shared arrival timer when it is low. For example, 500 becomes 2500, while
    	// 1200 is left alone. The timer then counts down once per gameplay frame.
    	if (tws.ArriveTimer < 1000) {
	    	tws.ArriveTimer += 2000;
	    }
    	explosions = new Array<Explosion>();
    	// The cave backdrop sits at the world origin and is drawn first, so later objects appear
    	// on top of it.
    	cave = new Cave(0,0);
    	
    	orangeSign = new OrangeSign(130, 400.f, "Warning! Don't fire the Obliteration Ray!", Color.PURPLE, Color.BLACK);
    	orangeSign2 = new OrangeSign(525, 473.f, "PLEASE DO NOT FIRE the 'Obliteration Ray'", Color.PURPLE, Color.BLACK);
    	orangeSign3 = new OrangeSign(987, 592.f, "Not the obileration Ray nooooo.", Color.PURPLE, Color.BLACK);
    	orangeSign4 = new OrangeSign(964, 125.f, "Warning! Don't CLICK on this, it kill you.", Color.PURPLE, Color.BLACK);
    	orangeSign5 = new OrangeSign(1276, 688.f, "People before you have died.", Color.PURPLE, Color.BLACK);
    	orangeSign6 = new OrangeSign(1531, 705.f, "shhh, ppsstt down there.", Color.PURPLE, Color.BLACK);
    	orangeSign7 = new OrangeSign(1811, 334.f, "Grab it!", Color.PURPLE, Color.BLACK);
    	
    	brownSign = new BrownSign(496, 102.f, "We are using the obiteration ray righ ;p'].", Color.BROWN, Color.BLACK);
    	brownSign2 = new BrownSign(222, 144.f, "It's so dark in here.", Color.BROWN, Color.BLACK);
    	brownSign3 = new BrownSign(428, 337.f, "That looks suspicious. Should we?", Color.BROWN, Color.BLACK);
    	brownSign4 = new BrownSign(816, 467.f, "Yeah, let's go get it.", Color.BROWN, Color.BLACK);
    	brownSign5 = new BrownSign(1186, 530.f, "Oh, not safe! Run!", Color.BROWN, Color.BLACK);
    	brownSign6 = new BrownSign(1404, 329.f, "This Sign Survived the Apocalypse!", Color.BROWN, Color.BLACK);
    	brownSign7 = new BrownSign(1208, 189.f, "Psst. *cough* He's gone, drowned immediately!", Color.BROWN, Color.BLACK);
    	
    	
    	noSwimmingSign = new NoSwimmingSign(1500, 40.f, "No Swimming!", Color.RED, Color.BLACK);
    	obliterationRay = new ObliterationRay(700, 40.f, "You Are Dead!!!", Color.WHITE, Color.PURPLE);
    	powerSource = new PowerSource(1731, 613.f);
    	ray = new Ray(700, 40.f);
    	altar = new Altar(1600, 440.f, "I Hold a deep powerful power artifact!", Color.GOLD, Color.WHITE);
    	// The shark and the boss wait off-screen at (-400, -400) until render() moves them in
    	// through their trigger zones.
    	shark = new Shark(-400,-400);
    	caveBoss = new CaveBoss(-400,-400);
    	
    	// These are provisional; the first render() call overwrites them with the world centre.
    	cameraInitX = camera.position.x;
    	cameraInitY = camera.position.y;
    	
    	commonSounds = new CommonSounds();
    }
    
    /**
     * Applies camera shake after each gameplay frame. Because render() sets the projection from
     * camera.combined before drawing, a shake takes effect on the next frame.
     */
    public void update(float dt) {
    	//remember anything that happens here is physics stuff and I like to keep most of it in separate functions outside of here, and call them when appropriate.
    	if (cameraShakeTimer > 0) {
    		UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
    		camera.update();
    		cameraShakeTimer--;
    	}
    	else {
    		// Returns the camera to the rest position whenever no shake is active, undoing any
    		// offset left by the last shake frame.
    		camera.position.x = cameraInitX;
    		camera.position.y = cameraInitY;
    	}
    }
    
    @Override
    public void show() {
    	//this should handle all the button clicky key stuff for us.
    	Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
            	// The ESC branches are tested in order and only the first match runs: pause,
            	// cancel key capture, leave key bindings, then unpause.
            	if (keyCode == Keys.ESCAPE && !Global_2.IsPaused) {
            		if (!Global_2.SetVolumeToZero) {
            			enter.play(2);
            		}
            		Global_2.IsPaused = true;
            	}
            	else if (keyCode == Keys.ESCAPE && Global_2.IsPaused 
            			&& Global_2.IsKeyBindings && Global_2.IsSetKey) {
            		if (!Global_2.SetVolumeToZero) {
            			enter2.play(2);
            		}
            		Global_2.IsSetKey = false;
            	}
            	else if (keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
            		if (!Global_2.SetVolumeToZero) {
            			enter2.play(2);
            		}
            		Global_2.IsKeyBindings = false;
            		pp.IsSwitchingToKeyBindings = true;
            	}
            	else if (keyCode == Keys.ESCAPE && Global_2.IsPaused) {
            		if (!Global_2.SetVolumeToZero) {
            			enter2.play(2);
            		}
            		Global_2.IsPaused = false;
                }
            	// While a key is being captured, the pressed code becomes the new binding. An ESC
            	// that cancelled capture above has already cleared IsSetKey, so ESC is never
            	// stored.
            	if (Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }
            	return true;
            }
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
            	if (Global_2.IsSetKey && Global_2.IsPaused) {
            		Global_2.KeycodeSet = button;
            	}
            	return true;
            }
            
        });
    	
    }
    
    @Override
    public void render(float delta) {
      	Gdx.gl.glClearColor(0, 0, 0, 0);
      	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // This clear runs after the glClear above, so its dark brown colour is what the frame
        // starts with.
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        // The projection must be set before begin(), because the batch uses the camera as it is at
        // that moment.
        game.batch.setProjectionMatrix(camera.combined);
        
        // Runs on the first render only. It sets the rest position to the centre of the world,
        // which update() snaps back to after a shake.
        if (!isCameraPositionInitialized) {
        	cameraInitX = vport.getWorldWidth() * 0.5f;
        	cameraInitY = vport.getWorldHeight() * 0.5f;
        	isCameraPositionInitialized = true;
        }
        game.batch.begin();
        // The pause menu draws over a yellow-brown clear. The camera is recentred so the menu,
        // placed in world coordinates, is in view even after a shake.
        if (Global_2.IsPaused) {
        	ScreenUtils.clear(0.2f, 0.2f, 0.0f, 1);
        	camera.position.x = vport.getWorldWidth() * 0.5f;
        	camera.position.y = vport.getWorldHeight() * 0.5f;
        	camera.update();
        	pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        }
        else if (!isEverythingLoaded) {
        	game.font.setColor(Color.GRAY);
        	// The same text is drawn twice, two pixels apart in grey and dark grey, which gives a
        	// drop shadow. Its position is taken relative to the camera.
        	game.font.draw(game.batch, whatIsLoading, camera.position.x-960+420, camera.position.y + 540 - 247);
        	game.font.setColor(Color.DARK_GRAY);
        	game.font.draw(game.batch, whatIsLoading, camera.position.x-960+418, camera.position.y + 540 - 245);
        	
        	// On the first loading frame delayTimer is 0, so this stage runs and sets it to 2. The
        	// decrement below then leaves 1, so frame 2 does nothing.
        	if (!isLevelAdded && delayTimer <= 0) {
        		System.out.println("doing the beach");
        		System.out.println("the floor is sand and rock.");
        		whatIsLoading = "Loading: this will not take a while";
        		isLevelAdded = true;
        		delayTimer = DTSpd;
        	}
        	else if (!isPlayerAdded && delayTimer <= 0) {
        		System.out.println("doing the Player(s), the player is still alive. hello cave of wonders bbzztteezzzz");
        		whatIsLoading = "Loading: Constructing player";
        		player = new Player(125, 250);
        		// Health is static and outlives earlier screens, so it is refilled here when the
        		// player is created.
        		Player.health = Player.healthMax;
        		delayTimer = DTSpd;
        		isPlayerAdded = true;
        		evilShipLoop = true;
        	}
        	else if (!isEvilShipsAdded && delayTimer <= 0) {
        		System.out.println("Who disturbs my slapstick?");
        		System.out.println("why are we even in this cave?");
        		System.out.println("seriously, who put everything here, in a cave? Even none of the animals are here.");
        		// evilShipLoop was set by the player stage, so this always completes the stage
        		// once it is reached.
        		if (evilShipLoop && delayTimer <= 0) {
        			whatIsLoading = "Loading: LOAD MORE SIGNS. DROP THEM IN BY THE MILLIONS.";
        			System.out.println("there is one lurker. find him. ok maybe 2. *them");
        			isEvilShipsAdded = true;
        		}
        	}
        	// Checked in the same frame as the ships stage, so loading finishes on that frame
        	// without waiting out another delay.
        	if (isEvilShipsAdded && delayTimer <= 0) {
        		System.out.println("whew, we can now enter the cave of wonders. It's flat! Where's the staircase? Who made this? I feel gibted! I demand to see a lawyer!");
        		isEverythingLoaded = true;
        	}
        	if (delayTimer > 0) {
        		delayTimer--;
        	}
        	game.batch.end(); //only end it here since the rest does that too.
        }
        else {
        	// Gameplay mode draws back to front: cave, ray device, altar, power source, signs,
        	// shark, player, boss, projectiles, explosions, then the HUD.
        	if (isIntroMessageOver) {
	        	cave.render(game, camera, delta);
	        	obliterationRay.render(game, camera, delta);
	        	altar.render(game, camera, delta);
	        	powerSource.render(game, camera, delta);
	        	orangeSign.render(game, camera, delta);
	        	orangeSign2.render(game, camera, delta);
	        	orangeSign3.render(game, camera, delta);
	        	orangeSign4.render(game, camera, delta);
	        	orangeSign5.render(game, camera, delta);
	        	orangeSign6.render(game, camera, delta);
	        	orangeSign7.render(game, camera, delta);
	        	brownSign.render(game, camera, delta);
	        	brownSign2.render(game, camera, delta);
	        	brownSign3.render(game, camera, delta);
	        	brownSign4.render(game, camera, delta);
	        	brownSign5.render(game, camera, delta);
	        	brownSign6.render(game, camera, delta);
	        	brownSign7.render(game, camera, delta);
	        	noSwimmingSign.render(game, camera, delta);
	            shark.render(game, camera, delta);
	            
	            // The player tint stays on the batch for the frame and the label. Later draws set
	            // their own colour before drawing.
	            game.batch.setColor(player.color);
	            /**-15 will adjust the head of the frame in the middle of the health bar**/
	            game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);
	            // The label is drawn small, twice with a one-pixel shift for an outline. The scale
	            // is then restored so the HUD text below is full size.
	            game.font.getData().setScale(.4f);
	            game.font.setColor(Color.WHITE);
	            game.font.draw(game.batch, "P1", player.rect.x, player.rect.y-1);
	            game.font.setColor(Color.ORANGE);
	            game.font.draw(game.batch, "P1", player.rect.x, player.rect.y);
	            game.font.getData().setScale(1f);
	            
	            // The boss, its gun, both health bars and the gun's shots are drawn only while the
	            // boss is alive.
	            if (!caveBoss.isDead) {
	            	game.batch.setColor(caveBoss.color);
		            caveBoss.render(game, camera, delta);
		            game.batch.setColor(caveBoss.healthBar.color);
		            caveBoss.healthBar.render(game, camera, delta, caveBoss.rect.x + 10, caveBoss.rect.y - 50, caveBoss.health, caveBoss.healthMax);
		            game.batch.setColor(caveBoss.enemyGun.healthBar.color);
		            caveBoss.enemyGun.healthBar.render(game, camera, delta, caveBoss.enemyGun.rect.x + 10, caveBoss.enemyGun.rect.y - 50, caveBoss.enemyGun.health, caveBoss.enemyGun.healthMax);
		            caveBoss.enemyGun.render(game, camera, delta, player);
		            // A live shot is drawn at its rect offset by (-20, +50). A dead shot shows its
		            // explosion until that explosion is also dead, then nothing.
		            for (int eg = 0; eg < caveBoss.enemyGun.balls.size; eg++) {
		            	if (!caveBoss.enemyGun.balls.get(eg).isDead){
		            		game.batch.setColor(caveBoss.enemyGun.balls.get(eg).color);
			            	game.batch.draw(caveBoss.enemyGun.balls.get(eg).getFrame(camera, delta), 
			            			caveBoss.enemyGun.balls.get(eg).rect.x - 20, caveBoss.enemyGun.balls.get(eg).rect.y + 50);
			            }
			            else {
			            	if (!caveBoss.enemyGun.balls.get(eg).explosion.isDead) {
			                	game.batch.setColor(caveBoss.enemyGun.balls.get(eg).explosion.getColor());
			                	game.batch.draw(caveBoss.enemyGun.balls.get(eg).explosion.getFrame(camera, delta), 
			                			caveBoss.enemyGun.balls.get(eg).explosion.rect.x, 
			                			caveBoss.enemyGun.balls.get(eg).explosion.rect.y);
			            	}
			            }
		            }
		        }
	            
	            // The player's shots use the same live-then-explosion rule as the boss shots, but
	            // with no draw offset.
	            for (int d = 0; d < player.balls.size; d++) {
	            	if (!player.balls.get(d).isDead){
	            		game.batch.setColor(player.balls.get(d).color);
		            	game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
		            }
		            else {
		            	if (!player.balls.get(d).explosion.isDead) {
		                	game.batch.setColor(player.balls.get(d).explosion.getColor());
		                	game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
		            	}
		            }
	            }
	            
	            // Only explosions that are not dead are rendered. Finished ones stay in the array
	            // but are skipped.
	            for (int d = 0; d < explosions.size; d++) {
	        		if (!explosions.get(d).isDead) {
	        			explosions.get(d).render(game, camera, delta);
	        		}
	            }
	            // The bar sits 50 units below the player and is filled from the static health and
	            // max.
	            game.batch.setColor(player.healthBar.color);
	            player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y-50, Player.health, Player.healthMax);
	            
	            game.font.setColor(Color.WHITE);
            	game.batch.setColor(Color.WHITE);
		        game.font.getData().setScale(1f);
			    game.font.setColor(Color.WHITE);
			    // HUD text uses fixed world coordinates near the top of the world, and each line
			    // is drawn twice with a one-pixel shift for an outline.
			    game.font.draw(game.batch, player.p1displayScore, 12f, 1068f);
			    game.font.setColor(Color.ORANGE);
			    game.font.draw(game.batch, player.p1displayScore, 13f, 1069f);
			    game.font.setColor(Color.BLACK);
			    game.font.draw(game.batch, "HE has the booster, the POWER! :"+tws.Timer, Gdx.graphics.getWidth()/2-300, 1068f);
			    game.font.setColor(Color.PURPLE);
			    game.font.draw(game.batch, "HE has the booster, the POWER! :"+tws.Timer, Gdx.graphics.getWidth()/2-300, 1069f);
			    game.font.setColor(Color.BLACK);
			    game.font.draw(game.batch, "Level Cave", 1680f, 1064f);
			    game.font.setColor(Color.PURPLE);
			    game.font.draw(game.batch, "Level Cave", 1681f, 1065f);
			    game.font.setColor(Color.BLACK);
			    if (caveBoss.isBossHere) {
				    game.font.setColor(Color.BLACK);
				    game.font.draw(game.batch, 
				    "WARNING: The Signs were Correct", 
				    20f, 25f);
				    game.font.setColor(Color.PURPLE);
				    game.font.draw(game.batch, 
				    "WARNING: The Signs were Correct", 
				    21f, 26f);
				    game.font.setColor(Color.BLACK);
			    }
			    // The ray is drawn only once the global trigger flag is set; its death ends the
			    // game below.
			    if (Global_2.IsPlayerTriggerTheObliterationRay) {
			    	ray.render(game, camera, delta);
			    }
			    game.font.getData().setScale(1f);
	        game.batch.end();
	        
	        // Music is started every gameplay frame unless the player paused it in the menu.
	        if (!Global_2.IsMusicPaused) {levelMusic.play();}
	        // Collisions are checked after drawing, so their effects show on the next frame.
	        checkCaveBossCollisions();
	        checkPlayerShipCollisions();
	        
	        // Q restarts the level. This screen is disposed and the stats are reset before a fresh
	        // TheCave is built.
	        if (Gdx.input.isKeyJustPressed(Keys.Q)) {
	        	System.out.println("\r\r\r\r\r\r\r");
	            dispose();
	            Global_2.resetPlayersStats();
	            onlyGoThroughLevelEndOnce = false;
	            game.setScreen(new TheCave(game));
	        }
	        // Water zone: y under 30 and x between 1493 and 1676. On the first entry, the shark is
	        // revived under the player at y = 0.
	        if (player.rect.y < 30 && player.rect.x > 1493 && player.rect.x < 1676 && !youOnlyDieBySharksOnce) {
	        	youOnlyDieBySharksOnce = true;
	        	shark.canHit = true;
	        	shark.isDead = false;
	        	shark.isResetAnimation = false;
	        	shark.rect.x = player.rect.x;
	        	shark.rect.y = 0;
	        }
	        // On each frame after that in which the shark reports dead, the score drops by that
	        // amount and the player is set dying.
	        if (youOnlyDieBySharksOnce && shark.isDead) {
            	Player.score -= 184573847;
            	player.isDying = true;
            }
            // The lose message depends on whether the shark trap was sprung, even if the death
            // came from something else.
            if (player.dead){
            	System.out.println("You died in the cave. What?");
            	camera.position.y = 0;
            	camera.position.x = 0;
            	camera.update();
            	dispose();
            	if (youOnlyDieBySharksOnce) {
            		game.setScreen(new LoseScreen(game, "You didn't read the signs. The Shark Got you AGAIN."));
            	}
            	else {
            		game.setScreen(new LoseScreen(game, "You died!? HOW? Did the Green Monster kill you? I'm so sorry."));
            	}
            }
            // When the ray finishes, the level ends in a loss no matter what the player's health
            // is.
            if (ray.isDead) {
            	System.out.println("You ended the entire world.");
            	camera.position.y = 0;
            	camera.position.x = 0;
            	camera.update();
             	dispose();
             	game.setScreen(new LoseScreen(game, "I know you read the signs, You just killed the entire world."));
            }
            // Left-edge exit: x under 66 with y between 118 and 443 returns the player to the
            // beach.
            if (player.rect.y > 118 && player.rect.y < 443 && player.rect.x < 66) {
            	System.out.println("Going back to the Beach! Hope you didn't leave by accident... you might have. haha");
            	camera.position.y = 0;
            	camera.position.x = 0;
            	camera.update();
            	dispose();
            	// The level choice is saved to preferences and flushed, so it persists before the
            	// screen changes.
            	Global_2.WhatLevel = 2;
                tws.GameSettings.putInteger("whatLevel", 2);
        		tws.GameSettings.flush();
            	game.setScreen(new TheBeach(game, 3));
            }
            // Crossing x = 1000 spawns the boss once at (1500, 500) and lets it deal contact
            // damage.
            if (player.rect.x > 1000 && !isBossSpawned) {
            	isBossSpawned = true;
            	caveBoss.isBossHere = true;
            	caveBoss.canHit = true;
            	caveBoss.rect.x = 1500;
            	caveBoss.rect.y = 500;
            	System.out.println("boss should be able to move now: OH NO HE DID> HES ALLLVIEI");
            }
	        
	        // These counters advance only in gameplay frames; pause, loading and the intro leave
	        // them unchanged.
	        if (tws.ArriveTimer > 0) {
	    		tws.ArriveTimer--;
	    	}
	        tws.Timer++;
	        update(delta);
        }
    	else {
    		introMessageTimer = 0;
    		game.font.getData().setScale(1f);
    		game.font.setColor(Color.WHITE);
		    game.font.draw(game.batch, 
		    "There is a cave here, but ye shall not see this message", 
		    Gdx.graphics.getWidth()/2-300, 760f);
		    game.font.setColor(Color.PURPLE);
		    game.font.draw(game.batch, 
		    "There is a cave here, but ye shall not see this message", 
		    Gdx.graphics.getWidth()/2-300, 759f);
		    
		    game.font.setColor(Color.PURPLE);
		    game.font.draw(game.batch, 
		    "This cave might have the power", 
		    410f, 664f);
		    game.font.setColor(Color.WHITE);
		    game.font.draw(game.batch, 
		    "This cave might have the power", 
		    410f, 665f);
		    game.font.setColor(Color.BLACK);
		    
		    game.font.setColor(Color.GREEN);
		    game.font.draw(game.batch, 
		    "Message Will Vanish in: "+introMessageTimer+" units", 
		    510f, 464f);
		    game.font.setColor(Color.WHITE);
		    game.font.draw(game.batch, 
		    "Message Will Vanish in: "+introMessageTimer+" units", 
		    510f, 465f);
		    game.font.setColor(Color.BLACK);
		    
		    game.font.setColor(Color.CYAN);
		    game.font.draw(game.batch, 
		    "click left mouse to skip... --> this: "+introMessageTimer+" units", 
		    610f, 264f);
		    game.font.setColor(Color.WHITE);
		    game.font.draw(game.batch, 
		    "click left mouse to skip... --> this: "+introMessageTimer+" units", 
		    610f, 265f);
		    game.font.setColor(Color.BLACK);
		    game.font.getData().setScale(1f);
    		game.batch.end();
    		
    		// A left click skips the intro, but only while not paused and only before it has
    		// ended.
    		if (Gdx.input.isButtonJustPressed(Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
    			introMessageTimer = 0;
    			System.out.println("just going to trigger it quickly this time");
    		}
    		if (introMessageTimer > 0) {
            	introMessageTimer--;
            }
            // Once this flag is set, later frames take the gameplay branch.
            if (introMessageTimer <= 0) {isIntroMessageOver = true;}
    	}
        }
    }
    
	/**
	 * Gives the power-source reward. It runs after the boss check on each gameplay frame.
	 */
	private void checkPlayerShipCollisions() {
    	if (!oneTimeCheck) {
    		oneTimeCheck = true;
    		System.out.println("At least there is a couple things in here that seem interesting. Like that floating ball on the pedistal. Didn't I see this in a movie once? Yeah, lets go grab it to get the ball rolling!");
    	}
    	// The check is not one-shot, so 1000 points are added on each frame the two rects overlap.
    	// The global flag is set only the first time.
    	if (powerSource.rect.overlaps(player.rect)) {
    		Player.score += 1000;
    		if (!Global_2.IsPlayerHavePowerSource) {
    			Global_2.IsPlayerHavePowerSource = true;
    		}
    	}
    }
    
    /**
     * Applies boss contact damage, boss shot damage and player shot damage. Nothing here runs once
     * the boss is dead.
     */
    public void checkCaveBossCollisions() {
    	if (!caveBoss.isDead) {
	    	// canHit toggles each frame, so a steady overlap hits on every other frame. Over 4
	    	// frames, hits land on frames 1 and 3, costing 20 health and 4 score.
	    	if (Player.health > 0 && caveBoss.rect.overlaps(player.rect) && caveBoss.canHit && !caveBoss.isDying) {
	        	caveBoss.canHit = false;
	        	Player.score -= 2;
	        	Player.health -= 10;
	        	if (!Global_2.SetVolumeToZero) {
	        		commonSounds.playRandomHurtSound(6); //6 is the random number of hurt sounds we have
	        	}
	        	
	        	// The death penalty and sound fire only once, because isDying is checked before it
	        	// is set.
	        	if (!player.isDying && Player.health <= 0) {
	        		Player.score -= 100;
	        		if (!Global_2.SetVolumeToZero) {death.play();}
	        		player.isDying = true;
	        	}
	        }
	        else {
	        	caveBoss.canHit = true;
	        }
	    	
	    	// Each enemy shot can hit only once: canHit is cleared and its life is set to 0. It
	    	// costs 1 health and 1 score.
	    	for (Ball b: caveBoss.enemyGun.balls) {
		        if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
		        	b.canHit = false;
		        	b.ballLife = 0;
		        	Player.score -= 1;
		        	Player.health -= 1;
		        	if (!Global_2.SetVolumeToZero) {
		        		commonSounds.playRandomHurtSound(6); //6 is the random number of hurt sounds we have
		        	}
		        	if (!player.isDying && Player.health <= 0) {
		        		Player.score -= 100;
		        		if (!Global_2.SetVolumeToZero) {death.play();}
		        		player.isDying = true;
		        	}
		        }
		    }
	    	
	    	// Player shots have no canHit gate. Each overlapping live shot takes 1 boss health and
	    	// ends its own life.
	    	for (Ball b: player.balls) {
		    	if (caveBoss.health > 0 && b.rect.overlaps(caveBoss.rect) && !b.isDead) {
		    		b.ballLife = 0;
		        	Player.score += 1;
		        	caveBoss.health -= 1;
		        	if (!Global_2.SetVolumeToZero) {
		        		caveBoss.playRandomHurtSound(23);
		        	}
		        	// The kill bonus fires once, because isDead is set here and gates this whole
		        	// method.
		        	if (!caveBoss.isDead && caveBoss.health <= 0) {
		        		Player.score += 1000;
		        		if (!Global_2.SetVolumeToZero) {death.play();}
		        		caveBoss.isDead = true;
		        	}
		        }
		    }
    	}
    }
    
    /**
     * MathUtils.random picks from 1 to numberOfSounds inclusive. Values 1 to 6 each play one
     * click, and any higher value plays nothing.
     */
    public void playRandomClickSound(int numberOfSounds) {
		int randomSound= MathUtils.random(1, numberOfSounds);
    	if (!Global_2.SetVolumeToZero) {
	    	if (randomSound == 1) {
	    		click.play();
	    	}
	    	else if (randomSound == 2) {
	    		click2.play();
	    	}
	    	else if (randomSound == 3) {
	    		click4.play();
	    	}
	    	else if (randomSound == 4) {
	    		click5.play();
	    	}
	    	else if (randomSound == 5) {
	    		click6.play();
	    	}
	    	else if (randomSound == 6) {
	    		click7.play();
	    	}
    	}
    }
    
    /**
     * Releases the sounds, music and player created by this screen. It is called before each
     * screen change made here.
     */
    @Override
    public void dispose () {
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
    	// Passing true recentres the camera on the resized world. Music restarts unless it was
    	// paused in the menu.
    	vport.update(width, height, true);
    	if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
        	levelMusic.play();
        }
    }

    @Override
    public void hide() {
    	// Pauses only music that is playing and not paused by the player, so resume() and resize()
    	// can restart it.
    	if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
        	levelMusic.pause();
        }
    }
    
	@Override
	public void pause() {
		// Same rule as hide(): music paused by the player is left as it is.
		if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
        	levelMusic.pause();
        }
	}

	@Override
	public void resume() {
		// Restarts music after the app regains focus, unless the player had paused it.
		if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
        	levelMusic.play();
        }
	}
}
