/*
 * Shows an animated win screen and routes its keyboard input. show() plays an entry sound and
 * starts looped music. It also installs a handler that steps Global_2's pause and key-binding
 * flags back one level on Escape, or on Enter frees the audio, resets stats and opens TitleScreen.
 * Each render() either hands the frame to the PausePerson pause menu or advances a frame-counted
 * reveal in dropTitleLetters. In that reveal the title shrinks into place, then the score and
 * hints, then after a delay the Enter prompt and a scrolling line. Each stage ends with a thump
 * and a camera shake.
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

public class WinScreen implements Screen{

    /**
     * Shared game object whose batch and font every draw call here uses.
     */
    final tws game;
    private OrthographicCamera camera;
    private Viewport vport;

    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Music chillMusic;

    private float cameraInitX, cameraInitY;
    private boolean isCameraPositionInitialized;
    /**
     * Font scale of the title line, lowered by 1 each unpaused frame from 100 down to 3.
     */
    private float titleTimerOne = 100;
    /**
     * Starting font scale of the score and hint block, counted down to 1 once the title has
     * landed.
     */
    private float titleTimerTwo = MathUtils.random(50f, 70f);
    private boolean isTitleLettersDown;
    /**
     * One-shot stage flags: _isTwo is set when the title reaches scale 3, and _isThree when the
     * score block reaches scale 1.
     */
    private boolean _isTwo, _isThree;
    /**
     * Frames of camera shake left; each stage end sets it to 15, and the scrolling line's right
     * edge sets it to 10.
     */
    private int cameraShakeTimer;

    private Sound thump;

    private Sound sfx_titlescreen;

    private float menuItemTimer0 = MathUtils.random(40f, 60f);
    private boolean isMenuDone;
    /**
     * timer and timer2 oscillate slowly and scale the prompt positions so the text wobbles; timer
     * bounces between about 0.648 and 0.67, and timer2 drops from 0.8 and then bounces near 0.5.
     */
    private float timer = 0.7f;
    private float timer2 = 0.8f;
    private boolean up, up2;

    /**
     * Vertical fraction of the window height for the title, eased from 1.502 down to 1 by a drop
     * rate that itself grows each frame.
     */
    private float _posY = 1.502f;
    private float _posYS = 0.001f;
    private float _rateOfDrop = 0.001f;

    /**
     * Frames to wait after the score block lands before the Enter prompt appears.
     */
    private int _isDelayTimer = MathUtils.random(40, 60);

    private boolean _isDelay;

    /**
     * Position of the scrolling "You survived" line; X starts at 0, and Y is reset to 62–64 each
     * frame.
     */
    private float nameZoomX, nameZoomY;
    private boolean isNameZoomRight, isNameZoomUp;

    public WinScreen(final tws game) {
        this.game = game;

        camera = new OrthographicCamera();
        vport = new FitViewport(tws.VW,tws.VH,camera);
        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));

        // The pause-menu figure is placed relative to the window size at construction, so it does
        // not follow later resizes.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235.0f);
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/twsMusic.ogg"));
        // Looping is set once here, so show() only has to set the volume and start playback.
        chillMusic.setLooping(true);

        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/select.ogg"));

    }

    @Override
    public void show()
    {
        if(!Global_2.SetVolumeToZero) sfx_titlescreen.play();
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode)
            {
                // The branches run from the plain unpaused case to the most nested paused state,
                // and the else-if chain makes each Escape undo exactly one level. Example: while
                // capturing a key in the bindings menu, Escape only clears IsSetKey and stays in
                // the bindings menu.
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero) enter.play(2.0f);
                    Global_2.IsPaused = true;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                    if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                    // Clearing IsSetKey here also makes the capture check below fail, so the
                    // Escape that cancels a capture is never stored as the new key.
                    Global_2.IsSetKey = false;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                    Global_2.IsKeyBindings = false;
                    // Tells the pause figure to animate the switch back from the bindings view.
                    pp.IsSwitchingToKeyBindings = true;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero) enter2.play(2.0f);
                    Global_2.IsPaused = false;
                }else if (keyCode == Input.Keys.ENTER && !Global_2.IsPaused){
                    // The audio is released before the screen switch, so this instance cannot play
                    // sounds after Enter.
                    dispose();
                    ScreenUtils.clear(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    // Stats are reset before the title screen is built so the next run starts
                    // fresh.
                    Global_2.resetAllStats();
                    game.setScreen(new TitleScreen(game));
                }
                // Runs after the branch chain, so any key other than the Escape handled above,
                // Enter included, becomes the captured binding.
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = keyCode;
                }
                return true;
            }

            public boolean touchDown(int x, int y, int pointer, int button)
            {
                // Mouse buttons are captured as bindings whenever IsSetKey is set, without
                // checking the pause flag.
                if(Global_2.IsSetKey) {
                    Global_2.KeycodeSet = button;
                }
                return true;
            }
        });

        chillMusic.setVolume(0.7f);
        // Respects a music pause chosen elsewhere; the volume is still set so a later play uses
        // 0.7.
        if(!Global_2.IsMusicPaused) chillMusic.play();
    }

    @Override
    public void render (float delta) {
        ScreenUtils.clear(0.1f, 0.1f, 0.0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The projection is taken from the camera as last updated, so a shake applied at the end
        // of one frame shows up in the next.
        game.batch.setProjectionMatrix(camera.combined);

        // The camera's starting position is recorded on the first frame only; shakes are undone by
        // restoring this position.
        if(!isCameraPositionInitialized) {
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;
            isCameraPositionInitialized = true;
        }

        game.batch.begin();

        // While paused the reveal animation is frozen, because all of its counters advance only
        // inside dropTitleLetters.
        if(Global_2.IsPaused) {
            pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
        }
        else {
            dropTitleLetters(camera);

            game.batch.end();

            // The random step is applied every frame, not scaled by delta, so the wobble speed
            // depends on the frame rate.
            if(timer <= 0.648f) {
                up = true;
            }
            if(up) {
                timer += MathUtils.random(0.001f, 0.0005f);
            }
            else {
                timer -= MathUtils.random(0.001f, 0.0005f);
            }
            if(timer >= 0.67f) {
                up = false;
            }
            if(timer2 <= 0.5f) {
                up2 = true;
            }
            if(up2) {
                timer2 += MathUtils.random(0.0001f, 0.0005f);
            }
            else {
                timer2 -= MathUtils.random(0.0001f, 0.0005f);
            }
            if(timer2 >= 0.501f) {
                up2 = false;
            }

            // Q builds a fresh WinScreen, which restarts the whole reveal sequence with new random
            // timings.
            if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                game.setScreen(new WinScreen(game));
            }
        }
    }

    /**
     * Draws every stage of the reveal and advances their counters by one per call, so it must be
     * called once per frame between batch.begin and batch.end. Example: the title takes 97 frames
     * to go from scale 100 to 3. The score block then takes 49 to 69 more frames, and the Enter
     * prompt follows after another 41 to 61 frame delay.
     */
    public void dropTitleLetters(OrthographicCamera camera) {
        if(!isTitleLettersDown) {
            float _targetWidth = 1950;
            int _halign = 0;
            boolean _wrap = true;
            float _endPosY = 1;
            float _endPosYS = 0.8f;
            float _endScale = 3;
            float _endMenuScale = 1;
            float _o =  1000.0f;

            // Each pair of draws uses slightly offset copies in two colours to give the text a
            // drop-shadow look.
            game.font.getData().setScale(titleTimerOne);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, "YOU HAVE WON WINNER!", Gdx.graphics.getWidth()*0.12f-400, Gdx.graphics.getHeight()*_posY+2-150, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "YOU HAVE WON WINNER!", Gdx.graphics.getWidth()*0.122f-400, Gdx.graphics.getHeight()*_posY+4-150, _targetWidth, _halign, _wrap);

            game.font.getData().setScale(3);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "They got your signal, you're saved!!", Gdx.graphics.getWidth()*0.122f-600, Gdx.graphics.getHeight()*_posY+4-381, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "They got your signal, you're saved!!", Gdx.graphics.getWidth()*0.122f-600, Gdx.graphics.getHeight()*_posY+4-380, _targetWidth, _halign, _wrap);

            // The scale is reset after each block so later draws, and other screens sharing the
            // font, start from 1.
            game.font.getData().setScale(1);
            titleTimerOne -= 1;
            if(titleTimerOne <= _endScale) {
                titleTimerOne = _endScale;
                // The _isTwo guard makes the thump and shake fire once, even though the scale
                // stays clamped at 3 on later frames.
                if(!_isTwo) {
                    cameraShakeTimer = 15;
                    if(!Global_2.SetVolumeToZero) thump.play();
                }
                _isTwo = true;
            }

            // Clamp first and then step, so _posY never goes below 1. Example: at 1.005 with a
            // rate of 0.01 it steps to 0.995, and the next frame clamps it to 1.
            if(_posY <= _endPosY) {
                _posY = _endPosY;
            }
            if(_posY > _endPosY) {
                _posY -= _rateOfDrop;
            }
            if(_posYS >= _endPosYS) {
                _posYS = _endPosYS;
            }
            if(_posYS < _endPosYS) {
                _posYS += _rateOfDrop;
            }
            // The drop accelerates by 0.0001 per frame until the rate hits 0.01, which makes the
            // title ease in.
            if(_rateOfDrop >= 0.01f) {
                _rateOfDrop = 0.01f;
            }
            else {
                _rateOfDrop += 0.0001f;
            }

            if(_isTwo) {
                // During the shrink the font scale follows titleTimerTwo; once it reaches 1, the
                // shadow copy uses 1.02 so it sits slightly larger behind the white text.
                if(titleTimerTwo > _endMenuScale) {
                    game.font.getData().setScale(titleTimerTwo);
                }
                else {
                    game.font.getData().setScale(1.02f);
                }
                game.font.setColor(Color.BLUE);
                game.font.draw(game.batch, "Score: " + Player.score, Gdx.graphics.getWidth()*0.201f-_o, Gdx.graphics.getHeight()*0.401f, _targetWidth, _halign, _wrap);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Score: " + Player.score, Gdx.graphics.getWidth()*0.201f-_o, Gdx.graphics.getHeight()*0.402f, _targetWidth, _halign, _wrap);

                game.font.draw(game.batch, "sersiuly go see pixel prophecy for more fun :D", Gdx.graphics.getWidth()*0.491f-_o, Gdx.graphics.getHeight()*0.101f, _targetWidth, _halign, _wrap);

                game.font.setColor(Color.BLUE);
                game.font.draw(game.batch, "PPSSSSTTTT *whispers* pixel ... prophecy", Gdx.graphics.getWidth()*0.091f-_o, Gdx.graphics.getHeight()*0.101f, _targetWidth, _halign, _wrap);

                game.font.setColor(Color.GRAY);
                // The prompt's height follows timer2, so it bobs slightly as timer2 oscillates.
                game.font.draw(game.batch, "Press Enter For Advance", Gdx.graphics.getWidth()*0.151f-_o, Gdx.graphics.getHeight()*timer2/2*1.201f, _targetWidth, _halign, _wrap);
                if(titleTimerTwo > _endMenuScale) {
                    game.font.getData().setScale(titleTimerTwo);
                }
                else {
                    game.font.getData().setScale(1);
                }
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Press Enter For Advance", Gdx.graphics.getWidth()*0.15f-_o, Gdx.graphics.getHeight()*timer2/2*1.2f, _targetWidth, _halign, _wrap);
                game.font.getData().setScale(1);

                titleTimerTwo -= 1;
                if(titleTimerTwo <= _endMenuScale) {
                    titleTimerTwo = _endMenuScale;
                    if(!_isThree) {
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero) thump.play();
                    }
                    _isThree = true;
                }
            }
            // The delay counts down from its random start to -1 before the prompt starts drawing.
            if(_isThree && _isDelayTimer >= 0) {
                _isDelayTimer--;
            }
            if(_isThree && _isDelayTimer < 0) {
                _isDelay = true;
            }
            if(_isThree && _isDelay) {
                if(menuItemTimer0 > _endMenuScale) {
                    game.font.getData().setScale(menuItemTimer0);
                }
                else {
                    game.font.getData().setScale(1.02f);
                }
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "PRESS ENTER, I'm sure at this point, you earned it", Gdx.graphics.getWidth()*timer2/2*0.266f, Gdx.graphics.getHeight()*timer2/2*0.79f);
                if(menuItemTimer0 > _endMenuScale) {
                    game.font.getData().setScale(menuItemTimer0);
                }
                else {
                    game.font.getData().setScale(1);
                }
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, "PRESS ENTER, I'm sure at this point, you earned it", Gdx.graphics.getWidth()*timer/2*0.217f, Gdx.graphics.getHeight()*timer/2*0.6f);
                game.font.getData().setScale(1);
                menuItemTimer0 -= 1;
                if(menuItemTimer0 <= _endMenuScale) {
                    menuItemTimer0 = _endMenuScale;
                    // isMenuDone limits the final thump and shake to the first frame the prompt
                    // reaches scale 1.
                    if(!isMenuDone) {
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero) thump.play();
                    }
                    isMenuDone = true;
                }
                game.font.getData().setScale(1);
                // Draws two yellow-to-white copies behind the cyan line, shifted one pixel against
                // its direction of travel; i is 0 or 1, which gives blue components of 1 and 0.9.
                for(int i = 0; i < 2; i++) {
                    game.font.setColor(1, 1, setColorNumber(i), 1);
                    if(isNameZoomRight && isNameZoomUp) {
                        game.font.draw(game.batch, "You survived, somehow. Good job!", nameZoomX-1*i, nameZoomY-1*i);
                    }
                    else if(isNameZoomRight && !isNameZoomUp) {
                        game.font.draw(game.batch, "You survived, somehow. Good job!", nameZoomX-1*i, nameZoomY+1*i);
                    }
                    else if(!isNameZoomRight && isNameZoomUp) {
                        game.font.draw(game.batch, "You survived, somehow. Good job!", nameZoomX+1*i, nameZoomY-1*i);
                    }
                    else {
                        game.font.draw(game.batch, "You survived, somehow. Good job!", nameZoomX+1*i, nameZoomY+1*i);
                    }
                }
                game.font.setColor(Color.CYAN);
                game.font.draw(game.batch, "You survived, somehow. Good job!", nameZoomX, nameZoomY);
                game.font.getData().setScale(1);
                // The line moves right quickly (4–6 px per frame) until X reaches 714. It then
                // drifts left slowly (0.2–1 px per frame) back to 16, with a short shake at each
                // right turn.
                if(nameZoomX <= 16) {
                    isNameZoomRight = true;
                }
                if(nameZoomX >= 16+698) {
                    isNameZoomRight = false;
                    cameraShakeTimer = 10;
                }
                if(isNameZoomRight) {
                    nameZoomX += MathUtils.random(4f, 6f);
                }
                else {
                    nameZoomX -= MathUtils.random(0.2f, 1f);
                }
                if(nameZoomY <= -16) {
                    nameZoomY = tws.MH;
                }
                nameZoomY = MathUtils.random(62f, 64f);
            }

            // The shake is applied after drawing, so it moves the camera for the next frame; once
            // the timer runs out, the camera snaps back to the position recorded on the first
            // frame.
            if(cameraShakeTimer > 0) {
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
    /**
     * Maps an index to a colour component that falls by 0.1 per step. Example: 0 gives 1 and 3
     * gives 0.7; 9 and 10 both give 0.1, and any other value gives 1.
     */
    private float setColorNumber(int i) {
        if(i == 0) {
            return 1;
        }
        if(i == 1) {
            return 0.9f;
        }
        if(i == 2) {
            return 0.8f;
        }
        if(i == 3) {
            return 0.7f;
        }
        if(i == 4) {
            return 0.6f;
        }
        if(i == 5) {
            return 0.5f;
        }
        if(i == 6) {
            return 0.4f;
        }
        if(i == 7) {
            return 0.3f;
        }
        if(i == 8) {
            return 0.2f;
        }
        if(i == 9) {
            return 0.1f;
        }
        if(i == 10) {
            return 0.1f;
        }
        return 1;
    }

    @Override
    public void hide() {
        // Removes the input handler so key presses stop reaching this screen once another screen
        // takes over.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height){
        // Passing true re-centres the camera on the fixed world size each resize.
        vport.update(width, height, true);
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose(){
        // Frees all five audio assets that the constructor loads.
        sfx_titlescreen.dispose();
        enter.dispose();
        enter2.dispose();
        thump.dispose();
        chillMusic.dispose();
    }
}
