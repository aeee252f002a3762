/*
 * Runs the beach level as a libGDX Screen. The constructor loads the music and sounds and places
 * the signs, the shark and, if the global flag is set, the power source. render picks one branch
 * per frame in a fixed order: the pause menu, then frame-spaced loading stages, then a timed intro
 * message, then gameplay. Gameplay draws everything and then checks the water, death, cave and win
 * regions, each of which can dispose this screen and switch to another. Flags in Global_2 and
 * static counters in tws are shared with other screens, and dispose frees the audio and the
 * player.
 */
package com.ld59.game;

import Global.CommonSounds;
import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;
import entities.Shark;

import levelElements.Beach;
import levelElements.BrownSign;
import levelElements.ElectricalSign;
import levelElements.InfoSign;
import levelElements.OrangeSign;
import levelElements.PowerSource;

import u.UsefulMethods;

public class TheBeach implements Screen {

    /**
     * Game object whose batch and font do all the drawing and whose setScreen performs every level
     * change.
     */
    final tws game;
    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;

    private Player player;

    int currentFrame = 1;
    int MAX_FRAMES = 5;

    /**
     * World size handed to the FitViewport and used to place the pause menu.
     */
    public int sw = tws.VW;
    public int sh = tws.VH;
    private Array<EvilShip> evilShips;
    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Sound death;

    private int isDeadTimer = 40;

    /**
     * Set once the last loading stage has run, which moves render from the loading branch to the
     * intro branch.
     */
    private boolean isEverythingLoaded;
    private String whatIsLoading = "";

    /**
     * Frames left before the next loading stage may run; each stage reloads it from DTSpd.
     */
    private int delayTimer;
    private int DTSpd = 2;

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
    /**
     * Set by the player stage, and required by the final loading stage before it can finish.
     */
    private boolean evilShipLoop;
    private boolean isEvilShipsAdded;
    /**
     * While positive, update shakes the camera and counts it down by one per gameplay frame.
     */
    private int cameraShakeTimer;

    /**
     * Rest position that update returns the camera to whenever no shake is running.
     */
    private float cameraInitX;
    private float cameraInitY;

    private boolean isCameraPositionInitialized;

    private boolean onetime;
    private boolean playSoundOnce;

    private boolean onlyGoThroughLevelEndOnce;

    /**
     * Explosions owned by the level; gameplay draws only the ones whose isDead is false.
     */
    private Array<Explosion> explosions;

    private Beach beach;

    private boolean isIntroMessageOver;
    /**
     * Counts down once per intro frame, so the message lasts 1800 render frames unless it is
     * skipped.
     */
    private int introMessageTimer = 30 * 60;

    public CommonSounds commonSounds;

    /**
     * Makes checkPlayerShipCollisions print its message on the first call only.
     */
    private boolean oneTimeCheck;

    private OrangeSign orangeSign;
    private OrangeSign orangeSign2;
    private OrangeSign orangeSign3;
    private BrownSign brownSign;
    private BrownSign brownSign2;
    private BrownSign brownSign3;

    private BrownSign brownSign4;
    private BrownSign brownSign5;
    private BrownSign brownSign6;

    private ElectricalSign electricalSign;
    private ElectricalSign electricalSign2;

    private InfoSign infoSign;
    private InfoSign infoSign2;
    private InfoSign infoSign3;
    private InfoSign infoSign4;
    private InfoSign infoSign5;
    private InfoSign infoSign6;

    private Shark shark;
    /**
     * Level the player arrived from: 3 places the player at the cave mouth and skips the intro;
     * every other value starts at the crash site.
     */
    private int _whatLevelAreYouComingFrom;

    private PowerSource powerSource;

    /**
     * Latched the first time the player enters the water. It stops the shark from being summoned
     * again and later picks the shark wording on the lose screen.
     */
    private boolean youOnlyDieBySharksOnce;

    /**
     * Loads all audio and level objects up front, but the player is built later, by a loading
     * stage in render.
     */
    public TheBeach(final tws game, int whatLevelAreYouComingFrom) {
        this.game = game;
        this._whatLevelAreYouComingFrom = whatLevelAreYouComingFrom;

        camera = new OrthographicCamera();
        vport = new FitViewport(sw, sh, camera);

        System.out.println("trying to create all the things!");

        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/ambience.ogg"));

        levelMusic.setLooping(true);
        levelMusic.setVolume(1f);

        camera.position.set(vport.getWorldWidth() / 2f, vport.getWorldHeight() / 2f, 0);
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

        // Pause menu figure, centred 210 units left of mid-screen and 235 below the top of the
        // world.
        pp = new PausePerson(sw / 2 - 210, sh - 235);

        // pause menu open/close sounds
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

        evilShips = new Array<EvilShip>();

        // Tops up the shared arrival counter: for example, 500 becomes 2500, while 1500 is left
        // alone. Gameplay then counts it down by one per frame.
        if (tws.ArriveTimer < 1000) {
            tws.ArriveTimer += 2000;
        }

        explosions = new Array<Explosion>();

        beach = new Beach(0, 0);

        orangeSign = new OrangeSign(130, 80, "Warning! Beware of large green monsters!", Color.TAN, Color.BLACK);
        orangeSign2 = new OrangeSign(330, 100, "Don't use the 'Obliteration Ray'", Color.TAN, Color.BLACK);
        orangeSign3 = new OrangeSign(1300, 130, "Warning! You feel electricty in the cave.", Color.TAN, Color.BLACK);

        brownSign = new BrownSign(100, 20, "Welcome to the Beach. Don't go swimming! (sharks)", Color.BROWN,
                Color.BLACK);

        brownSign2 = new BrownSign(170, 80, "A little late, don't ya think? We were SHOT DOWN by a green monster!",
                Color.BROWN, Color.BLACK);

        brownSign3 = new BrownSign(429, 182, "What's an obliteration ray???", Color.BROWN, Color.BLACK);

        brownSign4 = new BrownSign(230, 880, "There's nothing up here. Don't come up here. Seriously I almost died trying.",
                Color.BROWN, Color.BLACK);

        brownSign5 = new BrownSign(1522, 384, "NO EXIT", Color.BROWN, Color.BLACK);
        brownSign6 = new BrownSign(1045, 97, "We lost Bob, these signs are REAL!", Color.BROWN, Color.BLACK);

        electricalSign = new ElectricalSign(1346, 351, "Warning! Strong Electricity In cave.", Color.SKY, Color.BLACK);
        electricalSign2 = new ElectricalSign(1046, 351, "Watch for falling rocks, maybe.", Color.SKY, Color.BLACK);

        infoSign = new InfoSign(589, 108, "This is the way", Color.CYAN, Color.BLACK);
        infoSign2 = new InfoSign(11, 166, "This is Water", Color.CYAN, Color.BLACK);
        infoSign3 = new InfoSign(122, 813, "This is a Cliff", Color.CYAN, Color.BLACK);
        infoSign4 = new InfoSign(1520, 962, "This is SKY; how is this up here?", Color.CYAN, Color.BLACK);
        infoSign5 = new InfoSign(865, 648, "This is NOT sand", Color.CYAN, Color.BLACK);
        infoSign6 = new InfoSign(1467, 138, "This is a Beach", Color.CYAN, Color.BLACK);

        // The power source exists only if the flag is already set when the level is built; render
        // draws it under the same flag.
        if (Global_2.IsPlayerHavePowerSource) {
            powerSource = new PowerSource(100, 100);
        }

        // Kept at -400,-400 off screen until entering the water moves it under the player.
        shark = new Shark(-400, -400);

        // The world centre, which the first render sets again.
        cameraInitX = camera.position.x;
        cameraInitY = camera.position.y;

        commonSounds = new CommonSounds();

    }

    /**
     * Called at the end of every gameplay frame. While cameraShakeTimer is positive it moves the
     * camera by a random offset and applies it; otherwise it puts the camera back at the rest
     * position.
     */
    public void update(float dt){
        if (cameraShakeTimer > 0) {
            UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
            camera.update();
            cameraShakeTimer--;
        }else{
            camera.position.x = cameraInitX;
            camera.position.y = cameraInitY;
        }
    }

    @Override
    public void show() {
        // Replaces any earlier input processor each time the screen is shown, so Escape and key
        // rebinding reach this level.
        Gdx.input.setInputProcessor(new InputAdapter() {
            // Escape opens the pause menu, or steps back out of the key binding menus
            @Override
            public boolean keyDown(int keyCode) {
                // The branches are tested in order and only one runs per press. Escape while a key
                // is being set only cancels that capture, the next Escape leaves the key bindings
                // menu, and a third unpauses.
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {
                        enter.play(2f);
                    }
                    Global_2.IsPaused = true;

                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings
                        && Global_2.IsSetKey) {
                    if (!Global_2.SetVolumeToZero) {

                        enter2.play(2f);

                    }
                    Global_2.IsSetKey = false;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if (!Global_2.SetVolumeToZero) {

                        enter2.play(2f);

                    }
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;

                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {

                        enter2.play(2f);

                    }
                    Global_2.IsPaused = false;
                }
                // Escape in the set-key branch clears IsSetKey first, so Escape itself is not
                // stored as a binding; any other key pressed during capture is.
                if (Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }
                return true;
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    // Mouse button codes go into the same KeycodeSet slot, so a binding can be a
                    // mouse button, but only while paused.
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
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1f);

        // Uses camera.combined from the last camera.update, so a camera move counts only after it
        // has been applied.
        game.batch.setProjectionMatrix(camera.combined);

        // The resting camera position is the centre of the 1920x1080 world, whatever the window
        // size.
        if (!isCameraPositionInitialized) {
            // Set on the first render from the viewport's world size, so the shake and reset code
            // always returns to mid-world.
            cameraInitX = vport.getWorldWidth() * 0.5f;
            cameraInitY = vport.getWorldHeight() * 0.5f;
            isCameraPositionInitialized = true;
        }

        // The loading, intro and gameplay branches each end this batch themselves before leaving.
        game.batch.begin();

        if (Global_2.IsPaused) {
            ScreenUtils.clear(0.2f, 0.2f, 0.0f, 1f);
            // The pause menu is drawn around the world centre, so any shake offset is cleared
            // while paused.
            camera.position.x = vport.getWorldWidth() * 0.5f;
            camera.position.y = vport.getWorldHeight() * 0.5f;
            camera.update();
            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        } else if (!isEverythingLoaded) {

            game.font.setColor(Color.GRAY);
            // Places the text relative to the camera: with the camera at x 960 this gives x 420.
            // It is drawn twice, 2 units apart, for a shadow.
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 420, camera.position.y + 540 - 247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 418, camera.position.y + 540 - 245);

            // Only one stage runs per frame. With DTSpd 2, the level stage runs on the first frame
            // and the player stage on the third. On the fifth frame isEvilShipsAdded is set and
            // the check below finishes loading in that same frame.
            if (!isLevelAdded && delayTimer <= 0) {

                System.out.println("doing the beach");
                System.out.println("the floor is sand not everywhere, or course, or anything. There's just a lot of it.");

                whatIsLoading = "Loading: this will not take a while";
                isLevelAdded = true;
                delayTimer = DTSpd;
            } else if (!isPlayerAdded && delayTimer <= 0) {

                System.out.println("doing the Player(s), the player is still alive. You didn't dieeeee you crashed on a real beach with lots of SIGNS");
                whatIsLoading = "Loading: Constructing player";

                // Origin 3 starts the player at 1830,350 next to the cave exit; 1 and any other
                // value use 125,25.
                if (_whatLevelAreYouComingFrom == 1) {
                    player = new Player(125, 25);
                } else if (_whatLevelAreYouComingFrom == 3) {
                    player = new Player(1830, 350);
                } else {
                    player = new Player(125, 25);
                }

                // Health is static on Player, so it is refilled here on every entry to the level.
                Player.health = Player.healthMax;

                delayTimer = DTSpd;
                isPlayerAdded = true;
                evilShipLoop = true;
            } else if (!isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("breathe. We just not adding some trees.");
                System.out.println("why are we even here? Why is all the universes resources stuck here on one planet?");
                System.out.println("seriously, who put everything here? Even all the animals are here too.[earth]");

                if (evilShipLoop && delayTimer <= 0) {

                    whatIsLoading = "Loading: nothing evil right now. Just signs. only signs. sings of sins and signs for all times.";

                    System.out.println("no evil, just more signs");
                    isEvilShipsAdded = true;
                }
            }
            // Runs after the stage chain in the same frame, so the final stage and the switch to
            // the intro happen together.
            if (isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("heave a huge sigh of relief. You have successfully loaded the entire ocean. ;-)");
                isEverythingLoaded = true;
            }

            // Counted down after the stages, so a stage that just set the timer to 2 waits one
            // full further frame.
            if (delayTimer > 0) {
                delayTimer--;
            }

            game.batch.end();
        } else if (!isIntroMessageOver) {

            // coming back from the cave skips the intro
            if (_whatLevelAreYouComingFrom == 3) {
                introMessageTimer = 0;
            }

            game.font.getData().setScale(1f);
            game.font.setColor(Color.WHITE);
            // Uses the window width, not the world width: a 1920-pixel-wide window puts the text
            // at x 660.
            game.font.draw(game.batch, "You are crash landed on the BEACH",
                    (Gdx.graphics.getWidth() / 2) - 300, 760);
            game.font.setColor(Color.TAN);
            game.font.draw(game.batch, "You are crash landed on the BEACH",
                    (Gdx.graphics.getWidth() / 2) - 300, 759);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "The escape Signal's broken. You don't got this. Better find POWER!",
                    410, 664);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "The escape Signal's broken. You don't got this. Better find POWER!",
                    410, 665);
            game.font.setColor(Color.BLACK);

            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units",
                    510, 464);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units",
                    510, 465);
            game.font.setColor(Color.BLACK);

            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units",
                    610, 264);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units",
                    610, 265);
            game.font.setColor(Color.BLACK);

            game.font.getData().setScale(1f);

            game.batch.end();

            // A left click zeroes the countdown, so the intro ends at the check below in this
            // frame.
            if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
                introMessageTimer = 0;

                System.out.println("this is still doing something?, right? :O");
            }

            if (introMessageTimer > 0) {
                introMessageTimer--;
            }
            if (introMessageTimer <= 0) {
                isIntroMessageOver = true;
            }

        } else {

            // Draw order sets layering: the beach first, then signs, power source, shark, player,
            // shots, explosions, health bar and finally the HUD text on top.
            beach.render(game, camera, delta);

            orangeSign.render(game, camera, delta);
            orangeSign2.render(game, camera, delta);
            orangeSign3.render(game, camera, delta);

            brownSign.render(game, camera, delta);
            brownSign2.render(game, camera, delta);
            brownSign3.render(game, camera, delta);
            brownSign4.render(game, camera, delta);
            brownSign5.render(game, camera, delta);
            brownSign6.render(game, camera, delta);

            electricalSign.render(game, camera, delta);
            electricalSign2.render(game, camera, delta);

            infoSign.render(game, camera, delta);
            infoSign2.render(game, camera, delta);
            infoSign3.render(game, camera, delta);
            infoSign4.render(game, camera, delta);
            infoSign5.render(game, camera, delta);
            infoSign6.render(game, camera, delta);

            if (Global_2.IsPlayerHavePowerSource) {
                powerSource.render(game, camera, delta);
            }

            shark.render(game, camera, delta);

            // The batch tint comes from player.color, and the frame is offset by -15,-4 from the
            // collision rect.
            game.batch.setColor(player.color);
            game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);

            // small "P1" label at the player
            game.font.getData().setScale(0.4f);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "P1", player.rect.x, player.rect.y - 1);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "P1", player.rect.x, player.rect.y);

            game.font.getData().setScale(1f);

            // A live ball is drawn as itself. A dead ball is still drawn as its explosion until
            // that explosion is dead too.
            for (int d = 0; d < player.balls.size; d++) {
                if (player.balls.get(d).isDead == false) {
                    game.batch.setColor(player.balls.get(d).color);
                    game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x,
                            player.balls.get(d).rect.y);
                } else {
                    if (!player.balls.get(d).explosion.isDead) {
                        game.batch.setColor(player.balls.get(d).explosion.getColor());
                        game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta),
                                player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
                    }
                }
            }

            for (int d = 0; d < explosions.size; d++) {
                if (explosions.get(d).isDead == false) {
                    explosions.get(d).render(game, camera, delta);
                }
            }

            // The health bar follows the player, 50 units below the collision rect, and is scaled
            // by the static health and its maximum.
            game.batch.setColor(player.healthBar.color);
            player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health,
                    Player.healthMax);

            game.font.setColor(Color.WHITE);

            game.batch.setColor(Color.WHITE);
            game.font.getData().setScale(1f);

            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, player.p1displayScore, 12, 1068);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, player.p1displayScore, 13, 1069);

            game.font.setColor(Color.WHITE);
            // tws.Timer goes up once per gameplay frame and is later taken off the score when the
            // game is won.
            game.font.draw(game.batch, "Find the POWER!? :" + tws.Timer,
                    (Gdx.graphics.getWidth() / 2) - 300, 1068);
            game.font.setColor(Color.TAN);
            game.font.draw(game.batch, "Find the POWER!? :" + tws.Timer,
                    (Gdx.graphics.getWidth() / 2) - 300, 1069);

            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Level Beach", 1680, 1064);
            game.font.setColor(Color.TAN);
            game.font.draw(game.batch, "Level Beach", 1681, 1065);

            game.font.setColor(Color.BLACK);

            // The warning line is shown only while the evilShips list holds at least one ship.
            if (evilShips.size > 0) {
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "WARNING: There are signs", 20, 25);
                game.font.setColor(Color.TAN);
                game.font.draw(game.batch, "WARNING: There are signs", 21, 26);
                game.font.setColor(Color.BLACK);
            }

            game.font.getData().setScale(1f);
            game.batch.end();

            // Play is issued on every gameplay frame unless the global music pause flag is set.
            if (!Global_2.IsMusicPaused) {
                levelMusic.play();
            }

            checkPlayerShipCollisions();

            // restart the level
            if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
            	System.out.println("\r\r\r\r\r\r\r");
            	
                dispose();
                Global_2.resetPlayersStats();
                onlyGoThroughLevelEndOnce = false;

                game.setScreen(new TheBeach(game, _whatLevelAreYouComingFrom));

            }

            // entering the water summons the shark once
            if (player.rect.y < 10 && !youOnlyDieBySharksOnce) {
                youOnlyDieBySharksOnce = true;
                shark.canHit = true;
                shark.isDead = false;
                shark.isResetAnimation = false;
                shark.rect.x = player.rect.x;
                shark.rect.y = 0;
            }

            // Once the summoned shark reports isDead, the penalty and dying flag are applied again
            // on every frame until the player's death switches screens.
            if (youOnlyDieBySharksOnce && shark.isDead) {
                player.score -= 184573847;
                player.isDying = true;
            }

            // On death the camera goes back to 0,0 and the screen is freed. The lose message
            // depends on whether the shark was ever summoned.
            if (player.dead) {
            	System.out.println("you are a really dead? man, sorry. must have missed something, I have");
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();

                if (youOnlyDieBySharksOnce) {
                    game.setScreen(new LoseScreen(game, "You didn't read the signs. The Shark Got you."));
                } else {
                    game.setScreen(new LoseScreen(game, "You died!? HOW? What was it this time?"));
                }

            }


            // cave entrance on the right edge
            if (player.rect.y > 271 && player.rect.y < 581 && player.rect.x > 1842) {
            	System.out.println("the cave is before you. The cave wonders. What's really funny is i considered doing the cave of wonders as a take on signals and when naw, not going to doing that. Here we are.");
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                Global_2.WhatLevel = 3;
                tws.GameSettings.putInteger("whatLevel", 3);
                tws.GameSettings.flush();
                game.setScreen(new TheCave(game));
            }


            // bringing the power source back to the crash site wins the game
            if (Global_2.IsPlayerHavePowerSource && player.rect.x > 45 && player.rect.x < 45 + 49 && player.rect.y > 34 && player.rect.y < 34 + 57) {
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();

                player.score -= tws.Timer;
                player.updatep1ScoreDisplay();

                player.score += 20_000;

                dispose();
                // Saving level 0 records that the run is finished before the win screen takes
                // over.
                Global_2.WhatLevel = 0;
                tws.GameSettings.putInteger("whatLevel", 0);
                tws.GameSettings.flush();
                game.setScreen(new WinScreen(game));
            }
            
            // The shared arrival counter is decremented once per gameplay frame and stops at zero.
            if (tws.ArriveTimer > 0) {
                tws.ArriveTimer--;
            }

            tws.Timer++;
            update(delta);
        }

    }

    /**
     * Prints its message once, guarded by oneTimeCheck, and has no other effect.
     */
    private void checkPlayerShipCollisions(){
        if(!oneTimeCheck){
            oneTimeCheck = true;
            System.out.println("there's still nothing here now. at least there is a beach");
        }

    }

    /**
     * For each live ship it handles three things: body contact, enemy shots hitting the player,
     * and player shots hitting the ship. A body hit costs 50 health and sets canHit to false until
     * the ship and player no longer overlap, so one contact counts once. A hit ball is disabled
     * and its ballLife set to 0.
     */
    public void checkEvilShipCollisions(Array<EvilShip> evilShips) {

        for (int i = 0; i < evilShips.size; i++) {
            EvilShip d = evilShips.get(i);
            if (d.isDead == false) {
                if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                    d.canHit = false;

                    Player.health -= 50;
                    if (!Global_2.SetVolumeToZero) {
                        
                        commonSounds.playRandomHurtSound(6);

                    }
                    player.score -= 2;

                    // The extra 100-point penalty and the click are applied only on the hit that
                    // first takes health to zero or below.
                    if (!player.isDying && Player.health <= 0) {
                        player.score -= 100;
                        if (!Global_2.SetVolumeToZero) {
                            click.play();
                        }
                        player.isDying = true;

                    }

                } else if (!d.rect.overlaps(player.rect)) {
                    d.canHit = true;
                }

                for (Ball b : d.enemyGun.balls) {
                    if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {

                        b.canHit = false;
                        b.ballLife = 0;
                        // Damage comes from the current ship count: with 3 ships each enemy shot
                        // costs 20 health.
                        Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);

                        if (!Global_2.SetVolumeToZero) {

                            commonSounds.playRandomHurtSound(6);
                        }
                        player.score--;

                    }
                }

                for (Ball b : player.balls) {

                    if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {

                        b.canHit = false;
                        b.ballLife = 0;

                        // With 3 ships each player shot deals 12 damage, and it rises with the
                        // count.
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);

                        if (!Global_2.SetVolumeToZero) {

                            d.playRandomHurtSound(23);
                        }

                        player.score++;

                        // After removal, later balls in this inner loop skip the ship because its
                        // health is no longer positive.
                        if (!d.isDead && d.health <= 0) {
                            player.score += 100;

                            if (!Global_2.SetVolumeToZero) {
                                boom.play();

                            }
                            d.isDead = true;
                            // Removal shrinks evilShips.size, so later damage lookups in the same
                            // pass use the new count, and the next ship moves to this index.
                            evilShips.removeValue(d, true);
                            i--;
                        }
                    }
                }

            }

        }
    }

    /**
     * Damage to the player falls as the ship count rises: 30 at one ship or none, 20 at 2 to 3, 10
     * at 4 to 5, 5 at 6 to 7, 3 at 8 to 9, 2 at 10 to 11 and 1 from 12 up.
     */
    private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
        int s = evilShips.size;
        if (s <= 1) {
            return 30;
        } else if (s == 2 || s == 3) {
            return 20;
        } else if (s == 4 || s == 5) {
            return 10;
        } else if (s == 6 || s == 7) {
            return 5;
        } else if (s == 8 || s == 9) {
            return 3;
        } else if (s == 10 || s == 11) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Damage to a ship rises with the count: 10 at one or none, then 12, 14, 16, 18 and 20 for
     * each pair up to 11 ships, and 30 from 12 up.
     */
    private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
        int s = evilShips.size;
        if (s <= 1) {
            return 10;
        } else if (s == 2 || s == 3) {
            return 12;
        } else if (s == 4 || s == 5) {
            return 14;
        } else if (s == 6 || s == 7) {
            return 16;
        } else if (s == 8 || s == 9) {
            return 18;
        } else if (s == 10 || s == 11) {
            return 20;
        } else {
            return 30;
        }

    }

    
    /**
     * MathUtils.random(1, n) includes both ends. Values 1 to 6 play click, click2, click4, click5,
     * click6 and click7, and any larger value plays nothing. Nothing plays while the global
     * volume-zero flag is set.
     */
    public void playRandomClickSound(int numberOfSounds) {

        int randomSound = MathUtils.random(1, numberOfSounds);

        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }

    /**
     * Called right before every screen switch in render. It frees the music, all sounds loaded in
     * the constructor and the player.
     */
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


    /**
     * Passing true re-centres the camera on the world, then music is restarted if it stopped and
     * is not globally paused.
     */
    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
        if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.play();
        }
    }

    /**
     * Pauses only music that is playing and not paused by the global flag, so resume can restart
     * it later.
     */
    @Override
    public void hide() {
        if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.pause();
        }
    }

    @Override
    public void pause() {
        if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.pause();
        }

    }

    /**
     * Restarts the music after a system pause unless the global music pause flag is set.
     */
    @Override
    public void resume() {
        if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.play();
        }
    }
}
