/*
 * Game-over screen that shows the message passed in and then plays staged text animations. A huge
 * red headline shrinks and drops into place, then the score and hint lines shrink in, then after a
 * short delay a pulsing prompt and a drifting line with a fading trail appear. The camera shakes
 * and a thump plays as each stage finishes. The input handler set in show drives the pause state
 * shared in Global_2, and while paused, render hands drawing to PausePerson's menu. Enter resets
 * player stats, saves a setting and switches to TitleScreen.
 */
package com.ld59.game;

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
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;
import entities.Player;

import u.UsefulMethods;

public class LoseScreen implements Screen{
    /**
     * Supplies the shared batch and font that every draw call in this screen uses.
     */
    final tws game;
    private OrthographicCamera camera;
    private Viewport vport;
    private PausePerson pp;
    private Sound enter, enter2;
    private Music chillMusic;
    /**
     * Camera origin, captured on the first render so the shake can snap back to it.
     */
    private float cameraInitX, cameraInitY;
    private boolean isCameraPositionInitialized;
    /**
     * Font scale of the headline; it starts at 100 and drops by one per frame until it is clamped
     * at 2.0.
     */
    private float titleTimerOne = 100;
    /**
     * Font scale of the stage-two lines; it starts at a random value from 50 to 70 and falls by
     * one per frame to 1.0.
     */
    private float titleTimerTwo = MathUtils.random(50f, 70f);
    /**
     * Stage flags, each set only when the previous stage's scale timer reaches its end value.
     */
    private boolean isTitleLettersDown, _isTwo, _isThree;
    /**
     * Frames of camera shake still to play; each stage end sets it to 15.
     */
    private int cameraShakeTimer;
    private Sound thump, sfx_titlescreen;
    private float menuItemTimer0 = MathUtils.random(40f, 60f);
    private boolean isMenuDone;
    /**
     * Phase values for the prompt motion: timer bounces between about 0.648 and 0.670, timer2
     * between 0.500 and 0.501.
     */
    private float timer = 0.5f, timer2 = 0.5f;
    private boolean up, up2;
    /**
     * _posY is the headline's y as a fraction of screen height; it starts above the top at 1.502
     * and falls to 0.902, with the drop rate growing each frame.
     */
    private float _posY = 1.502f, _posYS = 0.001f, _rateOfDrop = 0.001f;
    /**
     * Frames to wait after stage two ends before the third stage starts drawing.
     */
    private int _isDelayTimer = MathUtils.random(40, 60);
    private boolean _isDelay;

    private String message;
    /**
     * Position of the drifting line; it starts at 0,0, so the first frame turns it rightward.
     */
    private float nameZoomX, nameZoomY;
    private boolean isNameZoomRight, isNameZoomUp;

    public LoseScreen(final tws game, String _message) {
        this.game = game;
        // Setting a camera object.
        camera = new OrthographicCamera();
        // Setting the viewport object.
        vport = new FitViewport(tws.VW, tws.VH, camera);
        // Sound effect played when the screen is shown.
        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));
        // The pause menu position is computed once from the window size at construction.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235);
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/twsMusic.ogg"));
        chillMusic.setLooping(true);
        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/select3.ogg"));
        // Appended to both the headline and the drifting line.
        message = _message;
    }

    @Override
    public void show() {

        // Every sound in this screen is gated on Global_2.SetVolumeToZero the same way.
        if(!Global_2.SetVolumeToZero) sfx_titlescreen.play();

        // Handles key and touch input.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                // Escape while not paused opens the pause menu.
                if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero) enter.play(2.0f);
                    Global_2.IsPaused = true;
                }
                // Escape while paused backs out one level of the pause menu.
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    // The order of these checks makes each Escape press back out one level: first
                    // key capture, then the key-bindings page, then the pause itself.
                    if(Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                        if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                        Global_2.IsSetKey = false;
                    }
                    else if(Global_2.IsPaused && Global_2.IsKeyBindings) {
                        if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                        Global_2.IsKeyBindings = false;
                        // Flags the switch on PausePerson as the key-bindings page closes.
                        pp.IsSwitchingToKeyBindings = true;
                    }
                    else {
                        if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                        Global_2.IsPaused = false;
                    }
                }
                else if(keyCode == Input.Keys.ENTER && !Global_2.IsPaused) {
                    // Enter leaves only while not paused, so it cannot fire from inside the pause
                    // menu.
                    System.out.println("trying to leave!!");
                    Global_2.resetPlayersStats();
                    // Releases this screen's audio before the title screen is built.
                    dispose();
                    ScreenUtils.clear(0f, 0f, 0f, 1f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    System.out.println("we are ready to go to the titlescreen!!");
                    tws.GameSettings.putBoolean("isFairyEvent", true);
                    // The flush writes isFairyEvent to storage before TitleScreen is constructed.
                    tws.GameSettings.flush();
                    game.setScreen(new TitleScreen(game));
                }

                // Runs after the branches above, so an Escape that just cleared IsSetKey is not
                // stored as a binding.
                if(Global_2.IsSetKey && Global_2.IsPaused) Global_2.KeycodeSet = keyCode;

                return true;
            }

            public boolean touchDown (int x, int y, int pointer, int button) {
                // Stores the mouse button code as the binding whenever key capture is active.
                if(Global_2.IsSetKey) Global_2.KeycodeSet = button;

                return true;
            }
        });

        // Music initialization and playing.
        chillMusic.setVolume(0.7f);
        // Music honours the shared music-paused flag, so it may stay silent while sound effects
        // still play.
        if(!Global_2.IsMusicPaused) chillMusic.play();
    }

    @Override
    public void render(float delta) {
        // Clears the screen and set a base color.
        ScreenUtils.clear(0.2f, 0f, 0f, 1f);

        // Clears the screen to the coloring scheme.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Setting up the camera and stuff. Needs to repeat.
        game.batch.setProjectionMatrix(camera.combined);

        // Runs once, before any shake has moved the camera, so the stored values are the true
        // origin.
        if(!isCameraPositionInitialized) {
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;
            isCameraPositionInitialized = true;
        }

        // Rendering part of the code.
        game.batch.begin();

        if(Global_2.IsPaused) {
            pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
        }
        else {
            // Draws every animation stage and moves the camera; the batch is closed right after
            // it.
            dropTitleLetters(camera);
            game.batch.end();

            // Timers for a pulsing text effect.
            if(timer <= 0.648f) up = true;
            // Each frame nudges timer up or down by a small random step, and the two bounds
            // reverse its direction.
            if(up) timer += MathUtils.random(0.001f,0.0005f);
            else timer -= (MathUtils.random(0.001f, 0.0005f));
            if(timer >= 0.670f) up = false;

            if(timer2 <= 0.500f) up2 = true;
            if(up2) timer2 += MathUtils.random(0.0001f, 0.0005f);
            else timer2 -= (MathUtils.random(0.0001f, 0.0005f));
            if(timer2 >= 0.501f) up2 = false;

            // Q rebuilds this screen with a fixed message after releasing the current audio.
            if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                game.setScreen(new LoseScreen(game, "ok, why did you restart this?"));
            }
        }
    }

    public void dropTitleLetters(OrthographicCamera camera) {
        // Text animation
        // Drop letters for the title screen.
        if(!isTitleLettersDown) {
            // Layout settings shared by the wrapped draws: 750 px wrap width, left alignment and
            // no extra offset (_o is 0).
            float _targetWidth = 750, _endPosY = 0.902f, _endPosYS = 0.91f, _endScale = 2.0f, _endMenuScale = 1.0f, _o = 0;
            int _halign = 0;
            boolean _wrap = true;

            // The black copy is drawn 1% of the width to the right of the red copy, which gives a
            // drop shadow.
            game.font.getData().setScale(titleTimerOne);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "What? "+message, Gdx.graphics.getWidth() * 0.22f, (Gdx.graphics.getHeight() * _posY) - _o, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "What? "+message, Gdx.graphics.getWidth() * 0.21f, (Gdx.graphics.getHeight() * _posY) - _o, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1.0f);
            titleTimerOne--;
            // From 100, the scale reaches 2.0 after 98 frames; _isTwo makes the thump and the
            // 15-frame shake happen only once.
            if(titleTimerOne <= _endScale) {
                titleTimerOne = _endScale;
                if(!_isTwo) {
                    cameraShakeTimer = 15;
                    if(!Global_2.SetVolumeToZero) thump.play();
                }
                _isTwo = true;
            }
            // The clamp runs before the step, so _posY settles exactly on 0.902.
            if(_posY <= _endPosY) _posY = _endPosY;
            if(_posY > _endPosY) _posY -= _rateOfDrop;
            if(_posYS >= _endPosYS) _posYS = _endPosYS;
            if(_posYS < _endPosYS) _posYS += _rateOfDrop;
            // The drop rate grows by 0.0001 per frame from 0.001, so it hits its 0.01 cap after
            // about 90 frames.
            if (_rateOfDrop >= 0.01f) _rateOfDrop = 0.01f;
            else _rateOfDrop += 0.0001f;

            if(_isTwo) {
                // Once the scale reaches 1.0, the shadow uses 1.02 and the top layer uses 1.0,
                // which leaves a slight outline.
                if(titleTimerTwo > _endMenuScale) game.font.getData().setScale(titleTimerTwo);
                else game.font.getData().setScale(1.02f);
                game.font.setColor(Color.BLACK);
                game.font.draw(game.batch, "P1 Score: "+ Player.score, Gdx.graphics.getWidth() * 0.103f - _o, (Gdx.graphics.getHeight() * 0.401f), _targetWidth, _halign, _wrap);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "P1 Score: "+ Player.score, Gdx.graphics.getWidth() * 0.101f - _o, (Gdx.graphics.getHeight() * 0.403f), _targetWidth, _halign, _wrap);

                game.font.setColor(Color.BLACK);
                game.font.draw(game.batch, "your scores... why?! :(", Gdx.graphics.getWidth() * 0.341f - _o, (Gdx.graphics.getHeight() * 0.401f), _targetWidth, _halign, _wrap);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "your scores... why?! :(", Gdx.graphics.getWidth() * 0.341f - _o, (Gdx.graphics.getHeight() * 0.403f), _targetWidth, _halign, _wrap);

                game.font.setColor(Color.BLACK);
                game.font.draw(game.batch, "Is there more? Maybe look for the signs?", Gdx.graphics.getWidth() * 0.441f - _o, (Gdx.graphics.getHeight() * 0.101f), _targetWidth, _halign, _wrap);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "Is there more? Maybe look for the signs?", Gdx.graphics.getWidth() * 0.441f - _o, (Gdx.graphics.getHeight() * 0.103f), _targetWidth, _halign, _wrap);

                game.font.setColor(Color.WHITE);
                // The prompt's y follows timer2: at 0.5 it is height × 0.25 × 1.401, about 35% of
                // the screen height.
                game.font.draw(game.batch, "Press Enter To Start", (Gdx.graphics.getWidth() * 0.01f - 100), (Gdx.graphics.getHeight() * timer2 / 2) * 1.401f, _targetWidth, _halign, _wrap);
                if(titleTimerTwo > _endMenuScale) game.font.getData().setScale(titleTimerTwo);
                else game.font.getData().setScale(1.0f);
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, "Press Enter To Start", (Gdx.graphics.getWidth() * 0.01f - 101), (Gdx.graphics.getHeight() * timer2 / 2) * 1.400f, _targetWidth, _halign, _wrap);
                game.font.getData().setScale(1.0f);
                titleTimerTwo--;
                // This clamp ends stage two and starts the delay countdown through _isThree.
                if(titleTimerTwo <= _endMenuScale) {
                    titleTimerTwo = _endMenuScale;
                    if(!_isThree) {
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero) thump.play();
                    }
                    _isThree = true;
                }
            }

            // The countdown runs while the value is 0 or more; from 50 it takes 51 frames to reach
            // -1 and set _isDelay.
            if(_isThree && _isDelayTimer >= 0) _isDelayTimer--;
            if(_isThree && _isDelayTimer < 0) _isDelay = true;

            if(_isThree && _isDelay) {
                if(menuItemTimer0 > _endMenuScale) game.font.getData().setScale(menuItemTimer0);
                else game.font.getData().setScale(1.02f);

                // Drawing the layered text boxes.
                game.font.setColor(Color.DARK_GRAY);
                // The shadow is placed using timer2 and the red layer using timer, so the two
                // layers drift slightly apart as the timers move.
                game.font.draw(game.batch, "PRESS ENTER?!,      ...      please.", ((Gdx.graphics.getWidth() * timer2 / 4) * 0.366f), (Gdx.graphics.getHeight() * timer2 / 2 * 0.79f));

                if(menuItemTimer0 > _endMenuScale) game.font.getData().setScale(menuItemTimer0);
                else game.font.getData().setScale(1.0f);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "PRESS ENTER?!,      ...      please.", (Gdx.graphics.getWidth() * timer / 4) * 0.283f, (Gdx.graphics.getHeight() * timer / 2 * 0.6f));

                game.font.getData().setScale(0.6f);
                game.font.setColor(Color.BLACK);
                game.font.draw(game.batch, "PIXEL PROPHECY Just released a new Post mortem, check it out!", (Gdx.graphics.getWidth() * 0.1f - 220), (Gdx.graphics.getHeight() * 0.101f - 50), _targetWidth, _halign, _wrap);
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, "PIXEL PROPHECY Just released a new Post mortem, check it out!", (Gdx.graphics.getWidth() * 0.1f - 220), (Gdx.graphics.getHeight() * 0.103f - 50), _targetWidth, _halign, _wrap);
                menuItemTimer0--;
                // Same once-only thump and shake as the earlier stages, guarded by isMenuDone.
                if(menuItemTimer0 <= _endMenuScale) {
                    menuItemTimer0 = _endMenuScale;
                    if(!isMenuDone) {
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero) thump.play();
                    }
                    isMenuDone = true;
                }

                // Fading trail behind the drifting name text.
                game.font.getData().setScale(1.0f);
                // Ten copies drawn 10 px apart on each axis, on the side opposite the direction of
                // travel, with red fading from 1.0 to 0.1 so the trail lags behind the line.
                for(int i = 0; i < 10; i++) {
                    game.font.setColor(setColorNumber(i),0, 0, 1.0f);
                    if(isNameZoomRight && isNameZoomUp) {
                        game.font.draw(game.batch, "You, *ahem*, "+message+" hahaha!", nameZoomX - (10*i), nameZoomY - (10*i));
                    }
                    else if(isNameZoomRight && !isNameZoomUp) {
                        game.font.draw(game.batch, "You, *ahem*, "+message+" hahaha!", nameZoomX - (10*i), nameZoomY + (10*i));
                    }
                    else if(!isNameZoomRight && isNameZoomUp) {
                        game.font.draw(game.batch, "You, *ahem*, "+message+" hahaha!", nameZoomX + (10*i), nameZoomY - (10*i));
                    }
                    else {
                        game.font.draw(game.batch, "You, *ahem*, "+message+" hahaha!", nameZoomX + (10*i), nameZoomY + (10*i));
                    }
                }
                game.font.setColor(Color.MAROON);
                game.font.draw(game.batch, "You, *ahem*, "+message+" hahaha!", nameZoomX, nameZoomY);
                game.font.getData().setScale(1.0f);

                // Bounces horizontally between 16 and 1120, moving right at 0.2 to 0.5 px per
                // frame and left at 0.5 to 1.0.
                if(nameZoomX <= 16) isNameZoomRight = true;
                if(nameZoomX >= 1120) isNameZoomRight = false;
                if(isNameZoomRight) nameZoomX += MathUtils.random(0.2f, 0.5f);
                else nameZoomX -= MathUtils.random(0.5f, 1.0f);
                // The line falls every frame and wraps to the top (tws.MH) once it passes -16.
                if(nameZoomY <= -16) nameZoomY = tws.MH;
                nameZoomY -= MathUtils.random(0.2f, 2.0f);
            }

            // Camera shake logic.
            if(cameraShakeTimer > 0) {
                // While frames remain, the camera is moved randomly each frame; once they run out,
                // the else branch restores the captured origin.
                UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);
                camera.update();
                cameraShakeTimer--;
            }
            else {
                camera.position.x = cameraInitX;
                camera.position.y = cameraInitY;
                camera.update();
            }
        }
    }

    private float setColorNumber(int i) {

        // Maps i from 0 to 9 to a fade of 1.0 − 0.1·i; 10 also gives 0.1, and any other value
        // gives 1.0.
        if(i == 0) return 1.0f;
        else if(i == 1) return 0.9f;
        else if(i == 2) return 0.8f;
        else if(i == 3) return 0.7f;
        else if(i == 4) return 0.6f;
        else if(i == 5) return 0.5f;
        else if(i == 6) return 0.4f;
        else if(i == 7) return 0.3f;
        else if(i == 8) return 0.2f;
        else if(i == 9) return 0.1f;
        else if(i == 10) return 0.1f;
        else return 1.0f;
    }

    @Override
    public void hide() {
        // Detaches this screen's handler so it stops receiving input once another screen is shown.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera in the fitted viewport.
        vport.update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override // Disposes the objects used.
    public void dispose() {
        // Called from the Enter and Q handlers just before the screen is replaced.
        sfx_titlescreen.dispose();
        enter.dispose();
        enter2.dispose();
        thump.dispose();
        chillMusic.dispose();
    }
}
