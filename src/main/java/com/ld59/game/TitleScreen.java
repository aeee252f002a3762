/*
 * Runs the animated title screen of a libGDX game: it plays a select sound and looping music when
 * shown, installs a key and mouse handler, and on SPACE resets player stats and switches to a
 * level screen picked from Global_2.WhatLevel. Pause and key-rebinding state lives in static flags
 * on Global_2, which the handler flips and PausePerson reads while drawing the menu. Each render
 * frame clears the screen, then either hands all drawing to the pause menu or calls
 * dropTitleLetters. After the batch ends, render advances the timers and orbit angles that the
 * next frame's drawing uses. dropTitleLetters draws with the current state and then advances its
 * own scroll and bounce state, so drawing and motion are split between the two methods.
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
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;

import u.UsefulMethods;

public class TitleScreen implements Screen {
    /**
     * Supplies the shared SpriteBatch and font used for every draw call here, and is the target of
     * setScreen when leaving this screen.
     */
    final tws game;
    private OrthographicCamera camera;
    private Viewport vport;
    private PausePerson pp;
    private Sound enter,enter2;
    private Music chillMusic;
    /**
     * Camera position recorded on the first render call; the camera snaps back to it whenever no
     * shake is pending.
     */
    private float cameraInitX;
    private float cameraInitY;
    private boolean isCameraPositionInitialized;
    /**
     * Frames of camera shake still to play; dropTitleLetters counts it down by one each frame
     * while it is above zero.
     */
    private int cameraShakeTimer;
    /**
     * Starts at the bottom of its 0.500 to 0.501 bounce band, so render switches it to rising on
     * the first unpaused frame.
     */
    private float timer2 = 0.2f;
    private Sound thump,sfx_titlescreen;
    /**
     * Orbit positions of the six floating captions: render adds a cosine/sine swing to each pair,
     * dropTitleLetters draws with the result and then resets the pair to a fixed base.
     */
    private float widthX,heightY;
    private float widthX2,heightY2;
    private float widthX3,heightY3;
    private float widthX4,heightY4;
    private float widthX5,heightY5;
    private float widthX6,heightY6;
    /**
     * Position of the moving credit line; x bounces between 16 and 714, y stays where it starts.
     */
    private float nameZoomX = 16f;
    private float nameZoomY = 16f;
    private boolean isNameZoomRight;
    private boolean isNameZoomUp;
    /**
     * Counts up by 0.3 per frame to 100 and then restarts; upLocation is re-rolled at each restart
     * and scales how far the "enhance the signs" caption drifts.
     */
    private float timer3;
    private float upLocation;
    /**
     * Mouse position in world coordinates; it is set before dropTitleLetters runs each unpaused
     * frame, so drawing never sees it unset.
     */
    private Vector3 mousePos;
    private float widthMouse;
    private float heightMouse;
    /**
     * Loads all audio up front so show() can play it at once. Each Sound and Music made here is
     * released only in dispose().
     */
    public TitleScreen(tws game) {
        this.game = game;

        camera = new OrthographicCamera();
        vport = new FitViewport(tws.VW, tws.VH, camera);

        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select.ogg"));
        // Places the pause menu from the window size at construction time, so later resizes do not
        // move it.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/twsMusic.ogg"));
        chillMusic.setLooping(true);
        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        // The first pass of each scrolling line uses a speed of 1 to 5 per frame. Once a line
        // wraps, dropTitleLetters rerolls its speed from the slower 0.1 to 1 range.
        textUpSpeed = MathUtils.random(1.0f,5f);
        textUpSpeed2 = MathUtils.random(1.0f,5f);
        textUpSpeed3 = MathUtils.random(1.0f,5f);
        textUpSpeed4 = MathUtils.random(1.0f,5f);
        textUpSpeed5 = MathUtils.random(1.0f,5f);
        textUpSpeed6 = MathUtils.random(1.0f,5f);
        textUpSpeed7 = MathUtils.random(1.0f,5f);
        textUpSpeed8 = MathUtils.random(1.0f,5f);
    }

    @Override
    public void show() {
        // Every sound in this screen is guarded by SetVolumeToZero, so muting in the pause menu
        // silences the title effects too.
        if(!Global_2.SetVolumeToZero){
        sfx_titlescreen.play();
        }
        // The handler keeps no state of its own. Everything it changes is on Global_2 or on pp, so
        // the pause menu sees the change on the next frame.
        Gdx.input.setInputProcessor(
            new InputAdapter() {

                @Override
                public boolean keyDown(int keyCode) {
                    // The ESC branches are ordered from the most specific state to the least.
                    // Escape first cancels a pending key capture, then leaves the key-bindings
                    // page, and only then unpauses. If the plain IsPaused test came first, it
                    // would swallow the deeper cases.
                    if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused){
                        if(!Global_2.SetVolumeToZero){
                        enter.play(2.0f);
                        }
                        Global_2.IsPaused = true;
                    }
                    else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey){
                        if(!Global_2.SetVolumeToZero){
                        enter2.play(2.0f);
                        }
                        Global_2.IsSetKey = false;
                    }
                    else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings){
                        if(!Global_2.SetVolumeToZero){
                        enter2.play(2.0f);
                        }
                        Global_2.IsKeyBindings = false;
                        // Tells PausePerson that the key-bindings page was just left, so it can
                        // react on its next render.
                        pp.IsSwitchingToKeyBindings = true;
                    }
                    else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused){
                        if(!Global_2.SetVolumeToZero){
                        enter2.play(2.0f);
                        }
                        Global_2.IsPaused = false;
                    }
                    else if(keyCode == Input.Keys.SPACE && !Global_2.IsPaused){
                        // SPACE starts the game only while unpaused. Stats are reset and this
                        // screen's audio is released before the next screen is created, since the
                        // title screen is not reused.
                        Global_2.resetPlayersStats();
                        dispose();
                        ScreenUtils.clear(0, 0, 0, 1);
                        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                        System.out.println("oh? you pressed start. Launch launch launch get us off this planet, get out there in our hip new cool spaceship gogogogogogogoggogogogogo, oh crap what is THAT????");
                        // A saved level of 0 or below is clamped to 1 and written to GameSettings
                        // with a flush, so a fresh save starts at the space level. Levels 2 and 3
                        // go straight to the beach and the cave.
                        if(Global_2.WhatLevel <= 1){
                            Global_2.WhatLevel = 1;
                            tws.GameSettings.putInteger("whatLevel", 1);
                            tws.GameSettings.flush();
                            game.setScreen(new SpaceScreen(game));
                        }
                        else if(Global_2.WhatLevel == 2){
                            game.setScreen(new TheBeach(game,2));
                        }
                        else if(Global_2.WhatLevel == 3){
                            game.setScreen(new TheCave(game));
                        }
                    }
                    // While a rebinding is pending in the pause menu, any key press, including the
                    // ones handled above, is stored as the new binding for the menu to pick up.
                    if(Global_2.IsSetKey && Global_2.IsPaused){
                        Global_2.KeycodeSet = keyCode;
                    }
                    return true;
                }

                @Override
                public boolean touchDown(int x, int y, int pointer, int button) {
                    // Mouse buttons can be bound as well: the button index is stored in the same
                    // KeycodeSet slot as key codes, and this happens even when not paused.
                    if(Global_2.IsSetKey){
                        Global_2.KeycodeSet = button;
                    }
                    return true;
                }
            });
        // Volume is set on every show, but playback starts only if the music was not paused from
        // the menu, so that choice survives returning to this screen.
        chillMusic.setVolume(0.7f);
        if(!Global_2.IsMusicPaused){
            chillMusic.play();
        }
    }

    @Override
    public void render(float delta) {
        // Clears to a dark blue-grey before anything is drawn, so old frames do not show through
        // the text.
        ScreenUtils.clear(0.2f, 0.2f, 0.3f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.setProjectionMatrix(camera.combined);

        // The camera position is read here rather than in the constructor, so it reflects any
        // change the viewport made before the first frame.
        if (!isCameraPositionInitialized) {
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;
            isCameraPositionInitialized = true;
        }

        game.batch.begin();
        // While paused, the pause menu is the only thing drawn, and none of the animation state
        // below moves, so the title resumes where it stopped.
        if (Global_2.IsPaused) {
            pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
        }
        else {
        // Converts window pixels, whose y runs downward, into the FitViewport's world units, so
        // the mouse-following caption lines up with the cursor at any window size.
        mousePos = vport.unproject(new Vector3(Gdx.input.getX(),Gdx.input.getY(),0));
        dropTitleLetters(camera);
        game.batch.end();

            // timer bounces between about 0.648 and 0.670: below the floor it turns upward, and
            // past the ceiling it turns back down.
            if(timer <= 0.648f){
                up = true;
            }
            if(up){
            timer += MathUtils.random(0.001f,0.0005f);
            }
            else {
            timer -= MathUtils.random(0.001f,0.0005f);
            }
                if(timer >= 0.670f){
                    up = false;
            }
                // timer2 wobbles inside 0.500 to 0.501, which gives the SPACE prompt and the small
                // caption a slight jitter.
                if(timer2 <= 0.500f){
                    up2 = true;
            }
            if(up2){
                timer2 += MathUtils.random(0.0001f,0.0005f);
            }
            else {
                timer2 -= MathUtils.random(0.0001f,0.0005f);
            }
                if(timer2 >= 0.501f){
                    up2 = false;
            }
                // A new drift factor is rolled only on reset. At 0.3 per frame, timer3 goes from 0
                // to 100 in about 334 frames, so the "enhance the signs" caption runs one sweep
                // per roll.
                if(timer3 >= 100f){
                    upLocation = MathUtils.random(0.01f,0.07f);
                    timer3 = 0f;
                }
                if(timer3 < 100f){
                    timer3 += 0.3f;
                }

            // dropTitleLetters resets widthX and heightY to a base after drawing, so at draw time
            // each caption sits at base plus this one-frame swing. For this caption that is
            // 20·cos(angle) across and 200·sin(angle) up. MathUtils takes radians, so a step of
            // 0.01 gives one full swing in about 628 frames.
            widthX += (20 * MathUtils.cos(angle)); // radius * cos(angle)
            heightY += 100 * MathUtils.sin(angle) * 2; // radius * sin(angle)
            angle += 0.01f; // add some angle to move to the left position
            // Wrapping keeps the angle from growing without bound. Each of the six angles starts
            // at a different value, so the captions never move in step.
            if(angle >= 360f){
                angle = 1f;
            }
             widthX2 += (10 * MathUtils.cos(angle2) * 1.5f); // radius * cos(angle)
            heightY2 -= 110 * MathUtils.sin(angle2); // radius * sin(angle)
            angle2 += 0.01f; // add some angle to move to the left position
            if(angle2 >= 360f){
                angle2 = 1f;
            }
             widthX3 += (20 * MathUtils.cos(angle3) * 1.5f); // radius * cos(angle)
            heightY3 -= 120 * MathUtils.sin(angle3); // radius * sin(angle)
            angle3 += 0.01f; // add some angle to move to the left position
            if(angle3 >= 360f){
                angle3 = 1f;
            }
             widthX4 += (20 * MathUtils.cos(angle4) * 1.5f); // radius * cos(angle)
            heightY4 += 110 * MathUtils.sin(angle4); // radius * sin(angle)
            angle4 += 0.01f; // add some angle to move to the left position
            if(angle4 >= 360f){
                angle4 = 1f;
            }
             widthX5 += (20 * MathUtils.cos(angle5) * 1.5f); // radius * cos(angle)
            heightY5 += 115 * MathUtils.sin(angle5); // radius * sin(angle)
            angle5 += 0.01f; // add some angle to move to the left position
            if(angle5 >= 360f){
                angle5 = 1f;
            }
             widthX6 += (11 * MathUtils.cos(angle6) * 1.5f); // radius * cos(angle)
            heightY6 += 111 * MathUtils.sin(angle6); // radius * sin(angle)
            angle6 += 0.01f; // add some angle to move to the left position
            if(angle6 >= 360f){
                angle6 = 1f;
            }
            // Unlike the other captions, this one is computed from the cursor each frame: 30·cos
            // across and 100·sin up. Its angle steps ten times slower than the others, so the sway
            // around the mouse is gentle.
            widthMouse = mousePos.x  + ( 20 * MathUtils.cos(angle7) * 1.5f); // radius * cos(angle)
            heightMouse = mousePos.y + (100 * MathUtils.sin(angle7)); // radius * sin(angle)
            angle7 += 0.001f; // add some angle to move to the left position
            if(angle7 >= 360f){
                angle7 = 1f;
            }
            // Q rebuilds the title screen from scratch, which rerolls every speed and position and
            // restarts the music.
            if(Gdx.input.isKeyJustPressed(Input.Keys.Q)){
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                game.setScreen(new TitleScreen(game));
            }
    }
    }
    /**
     * Draws the whole unpaused title. It must run between batch.begin and batch.end, and it also
     * advances the scroll, credit bounce and camera shake state, so calling it twice in a frame
     * would move things twice as fast.
     */
    public void dropTitleLetters(OrthographicCamera camera){
        float _targetWidth = 1200f;
        int _halign = Align.center;
        boolean _wrap = false;
        // Shared vertical offset taken off most of the scrolling lines.
        float _o = 50f;//offset
        // Each scrolling line is drawn 50 times per frame, with copies 1 pixel apart plus a scaled
        // screen offset, to make a thick trail. A black copy 10 pixels lower (or 2 pixels off for
        // the smaller text) is drawn first as a shadow.
        for(int i = 0;i < 50;i++) {
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BLACK);
            // Copy offset example on a 1280x720 window with i = 0: setScaleSizeY gives 3, so x =
            // textX + 1280·0.126·3 − 200 = textX + 283.84. The shadow's y is textUp + 720·0.302·3
            // − 60 = textUp + 592.32. For i of 21 or more the scale falls back to 3, so those
            // copies gather near the i = 0 copy.
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)) - 200, (textUp + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSizeY(i)) - _o - 10, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(2f);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)) - 200, (textUp + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSizeY(i)) - _o, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX2 + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSize(i)) - 200, (textUp2 + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSize(i)) - _o - 10, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX2 + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSize(i)) - 200, (textUp2 + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSize(i)) - _o, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX3 + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)) - 200, (textUp3 + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSizeY(i)) - _o - 10, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(2f);
            game.font.setColor(Color.FIREBRICK);
            game.font.draw(game.batch, "THERE WERE SIGNS", (textX3 + i) + (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)) - 200, (textUp3 + i) + (Gdx.graphics.getHeight() * 0.302f * setScaleSizeY(i)) - _o, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1.5f);
            game.font.setColor(Color.DARK_GRAY);
            // The digits and symbols lines keep a fixed horizontal offset and scale only their
            // vertical spread, so their copies stack upward instead of fanning sideways.
            game.font.draw(game.batch, "1234567890", (textX4 + i) + (Gdx.graphics.getWidth() * 0.126f) - 650, (textUp4 + i) + (Gdx.graphics.getHeight() * 0.304f * setScaleSizeY(i)) - _o + 100, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1.5f);
            game.font.setColor(Color.NAVY);
            game.font.draw(game.batch, "!@#$%^&*()-=_+]}\\\\|[{;':\\\",./<>?`~", (textX5 + i) + (Gdx.graphics.getWidth() * 0.126f) + 670, (textUp5 + i) + (Gdx.graphics.getHeight() * 0.306f * setScaleSizeY(i)) - _o - 150, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1f);
            game.font.setColor(Color.BLACK);
            // For this line the scaled offset is subtracted from x, so its trail fans leftward
            // while the other lines fan right.
            game.font.draw(game.batch, "I used to read signs. Now I just run them over...", (textX6 + 2) + i - (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)), (textUp6 + i) + (Gdx.graphics.getHeight() * 0.308f * setScaleSizeY(i)) - _o - 100, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.PURPLE);
            game.font.draw(game.batch, "I used to read signs. Now I just run them over...", (textX6 + i) - (Gdx.graphics.getWidth() * 0.126f * setScaleSizeY(i)), (textUp6 + 2 + i) + (Gdx.graphics.getHeight() * 0.308f * setScaleSizeY(i)) - _o - 100, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "_____________ there are lines, ........... and there are signs.", (textX7 + 2 + i) + (Gdx.graphics.getWidth() * 0.126f), (textUp7 + i) + (Gdx.graphics.getHeight() * 0.3012f * setScaleSizeY(i)) - _o - 250, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "_____________ there are lines, ........... and there are signs.", (textX7 + i) + (Gdx.graphics.getWidth() * 0.126f), (textUp7 + i) + (Gdx.graphics.getHeight() * 0.3012f * setScaleSizeY(i)) - _o - 248, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "in the dusty wilderness of being lost, a sign can guide the way, ... maybe", (textX8 + 2 + i) + (Gdx.graphics.getWidth() * 0.126f), (textUp8 + i) + (Gdx.graphics.getHeight() * 0.3012f * setScaleSize2(i)) - _o - 248, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.TAN);
            game.font.draw(game.batch, "in the dusty wilderness of being lost, a sign can guide the way, ... maybe", (textX8 + i) + (Gdx.graphics.getWidth() * 0.126f), (textUp8 + 2 + i) + (Gdx.graphics.getHeight() * 0.3012f * setScaleSize2(i)) - _o - 248, _targetWidth, _halign, _wrap);
        }
            game.font.getData().setScale(1f);
            game.font.setColor(Color.BLACK);
            // Each caption is drawn twice, a black copy 2 pixels off and then a colored copy, for
            // a drop-shadow look. Its position comes from the orbit values that render updated.
            game.font.draw(game.batch, "read all of them?", widthX - 202, heightY - 150, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "read all of them?", widthX - 200, heightY - 150, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "like anyone has time for that", widthX2 - 102, heightY2 - 50, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "like anyone has time for that", widthX2 - 100, heightY2 - 50, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "but maybe I'll try", widthX3 + 102, heightY3 - 150, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "but maybe I'll try", widthX3 + 100, heightY3 - 150, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "signs are for seekers, not retreaters!", widthX4 - 2, heightY4 - 50, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.SKY);
            game.font.draw(game.batch, "signs are for seekers, not retreaters!", widthX4, heightY4 - 50, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "I love my son", widthX5 - 2, heightY5 - 75, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.PURPLE);
            game.font.draw(game.batch, "I love my son", widthX5, heightY5 - 75, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            game.font.draw(game.batch, "my horse was faster!", widthX6 - 2, heightY6 - 25, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.VIOLET);
            game.font.draw(game.batch, "my horse was faster!", widthX6, heightY6 - 25, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            // Drifts outward with timer3. For example, with timer3 = 50 and upLocation = 0.05 it
            // sits 1000 units right of widthX6 and 50 units above heightY6, then jumps back when
            // timer3 resets.
            game.font.draw(game.batch, "enhance the signs", widthX6 + 402*timer3 * upLocation, heightY6 + 100*timer3 * 0.1f, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.PINK);
            game.font.draw(game.batch, "enhance the signs", widthX6 + 400*timer3 * upLocation, heightY6 + 100*timer3 * 0.1f, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(0.5f);
            game.font.setColor(Color.BLACK);
            // Fixed near the bottom of the screen; only timer2's small jitter moves it.
            game.font.draw(game.batch, "have you seen the signs?", 802, 100 + timer2, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, "have you seen the signs?", 800, 100 + timer2, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1f);
            game.font.setColor(Color.BLACK);
            // Here the shadow and the colored text use different x formulas, and y is heightY6
            // scaled by timer3, so the caption sweeps upward from near zero on each timer3 cycle.
            game.font.draw(game.batch, "ssiiggnnss!", widthX6 - (2*timer3 * upLocation), heightY6*timer3 * 0.1f, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.SCARLET);
            game.font.draw(game.batch, "ssiiggnnss!", widthX6*timer3 * upLocation, heightY6*timer3 * 0.1f, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.BLACK);
            // Four layers are stacked a few pixels apart, from darkest to white, around the
            // swaying cursor position computed in render.
            game.font.draw(game.batch, "There were signs", widthMouse - 606, heightMouse - 51, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.MAROON);
            game.font.draw(game.batch, "There were signs", widthMouse - 604, heightMouse - 51, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "There were signs", widthMouse - 602, heightMouse - 51, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "There were signs", widthMouse - 600, heightMouse - 50, _targetWidth, _halign, _wrap);
            // Resetting to the base makes render's per-frame swing an offset from this point
            // rather than an accumulating drift. On a 1280x720 window the base is x = 640·0.15 +
            // 75 = 171 and y = 180·1.2 = 216.
            widthX  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY =  Gdx.graphics.getHeight()/4 * 1.2f;
            widthX2  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY2 =  Gdx.graphics.getHeight()/4 * 1.2f;
            widthX3  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY3 =  Gdx.graphics.getHeight()/4 * 1.2f;
            widthX4  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY4 =  Gdx.graphics.getHeight()/4 * 1.2f;
            widthX5  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY5 =  Gdx.graphics.getHeight()/4 * 1.2f;
            widthX6  = (Gdx.graphics.getWidth()/2 * 0.15f) + 75;
            heightY6 =  Gdx.graphics.getHeight()/4 * 1.2f;
            // Reset to the raw cursor. Render adds the sway back before the next draw.
            widthMouse =  mousePos.x;
            heightMouse =  mousePos.y;
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BLACK);
            // The prompt's x follows timer2. With width 1280 and timer2 = 0.5, x = 1280·0.5/2·0.15
            // + 105 = 153 for the shadow and 148 for the text. A third copy at scale 1.99 is drawn
            // over the white one in yellow.
            game.font.draw(game.batch, "press SPACE to Start!", (Gdx.graphics.getWidth() * timer2/2 * 0.15f) + 105, Gdx.graphics.getHeight()/4.5f * 1.2f, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "press SPACE to Start!", (Gdx.graphics.getWidth() * timer2/2 * 0.15f) + 100, Gdx.graphics.getHeight()/4.5f * 1.2f, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1.99f);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "press SPACE to Start!", (Gdx.graphics.getWidth() * timer2/2 * 0.15f) + 100, Gdx.graphics.getHeight()/4.5f * 1.2f, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1f);
            // Two echo copies of the credit are drawn. Their blue component comes from
            // setColorNumber (1.0, then 0.9), and each copy trails 16 pixels across and 20 pixels
            // vertically per step, with the direction picked from the two direction flags.
            for(int i = 0;i < 2; i++){
                game.font.setColor(0.2f,0.4f,setColorNumber(i),1f);
                if(isNameZoomRight && isNameZoomUp){
                    game.font.draw(game.batch, "By Pixelwright!", nameZoomX - (16*i), nameZoomY - (20*i));
                }
            else if(isNameZoomRight && !isNameZoomUp){
                    game.font.draw(game.batch, "By Pixelwright!", nameZoomX - (16*i), nameZoomY + (20*i));
                }
                else if(!isNameZoomRight && isNameZoomUp){
                    game.font.draw(game.batch, "By Pixelwright!", nameZoomX + (16*i), nameZoomY - (20*i));
                }
                else {
                    game.font.draw(game.batch, "By Pixelwright!", nameZoomX + (16*i), nameZoomY + (20*i));
                }
            }
            game.font.getData().setScale(1f);
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, "By Pixelwright!", nameZoomX, nameZoomY + 50);
            game.font.getData().setScale(1f);
            // Scrolling lines respawn with x in [-500, 580].
            float _offsetX = -500;
            // Bounces the credit between x = 16 and x = 714, with a random step of 2 to 4 units
            // per frame, so the speed varies.
            if(nameZoomX <= 16) {
                isNameZoomRight = true;
            }
            if(nameZoomX >= 16 + 698){
                isNameZoomRight = false;
            }
            if(isNameZoomRight) {
                nameZoomX += MathUtils.random(2f,4f);
            }
            else {
                nameZoomX -= MathUtils.random(2f,4f);
            }
            // Once a line passes y = 1030, it restarts 1080 units below zero with a slower speed
            // and a new random x. At a speed of 0.5, a full crossing of 2110 units takes about
            // 4220 frames.
            if(textUp >= 1030){
                textUp = -1080;
                textUpSpeed = MathUtils.random(0.1f,1f);
                textX = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp += textUpSpeed;
            if(textUp2 >= 1030){
                textUp2 = -1080;
                textUpSpeed2 = MathUtils.random(0.1f,1f);
                textX2 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp2 += textUpSpeed2;
            if(textUp3 >= 1030){
                textUp3 = -1080;
                textUpSpeed3 = MathUtils.random(0.1f,1f);
                textX3 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp3 += textUpSpeed3;
            if(textUp4 >= 1030){
                textUp4 = -1080;
                textUpSpeed4 = MathUtils.random(0.1f,1f);
                textX4 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp4 += textUpSpeed4;
            if(textUp5 >= 1030){
                textUp5 = -1080;
                textUpSpeed5 = MathUtils.random(0.1f,1f);
                textX5 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp5 += textUpSpeed5;
            if(textUp6 >= 1030){
                textUp6 = -1080;
                textUpSpeed6 = MathUtils.random(0.1f,1f);
                textX6 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp6 += textUpSpeed6;
            if(textUp7 >= 1030){
                textUp7 = -1080;
                textUpSpeed7 = MathUtils.random(0.1f,1f);
                textX7 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp7 += textUpSpeed7;
            if(textUp8 >= 1030){
                textUp8 = -1080;
                textUpSpeed8 = MathUtils.random(0.1f,1f);
                textX8 = MathUtils.random(_offsetX,1080 + _offsetX);
            }
            textUp8 += textUpSpeed8;
            // While shake frames remain, the camera is nudged and updated. Otherwise it is put
            // back at the position captured on the first render.
            if (cameraShakeTimer > 0) {
                UsefulMethods.MoveCameraAroundRandomly(camera,1, 1);
                camera.update();
                cameraShakeTimer--;
            } else {
                camera.position.x = cameraInitX;
                camera.position.y = cameraInitY;
            }
    }
    /**
     * Per-line scroll speeds: rolled at 1 to 5 in the constructor, then at 0.1 to 1 on each wrap.
     */
    private float textUpSpeed;
    private float textUpSpeed2;
    private float textUpSpeed3;
    private float textUpSpeed4;
    private float textUpSpeed5;
    private float textUpSpeed6;
    private float textUpSpeed7;
    private float textUpSpeed8;
    /**
     * All eight lines start 16 units up and scroll until they reach 1030.
     */
    private float textUp = 16f;
    private float textUp2 = 16f;
    private float textUp3 = 16f;
    private float textUp4 = 16f;
    private float textUp5 = 16f;
    private float textUp6 = 16f;
    private float textUp7 = 16f;
    private float textUp8 = 16f;
    /**
     * Starting x of each scrolling line, spread apart so the first pass does not overlap; later
     * values come from the respawn roll.
     */
    private float textX = 116f;
    private float textX2 = -216f;
    private float textX3 = -316f;
    private float textX4 = -416f;
    private float textX5 = -116f;
    private float textX6 = 416f;
    private float textX7 = -116f;
    private float textX8 = -50f;
    /**
     * Starting phases of the seven sway angles; each advances by a fixed step per render frame.
     */
    private float angle = 1f; // used to change position with sine and cosine 'layering'.
    private float angle2 = 60f;
    private float angle3 = 120;
    private float angle4 = 180f;
    private float angle5 = 240f;
    private float angle6 = 300f;
    private float angle7 = 60f;
    /**
     * Bounced by render between about 0.648 and 0.670, with the up flag setting its direction; up2
     * does the same for timer2.
     */
    private float timer = 0.02f;
    private boolean up, up2;
    /**
     * Scale factor for copy index i: 4.0 at i = 0, falling by 0.2 per step to 0.2 at i = 19, then
     * 0.1 at 20. Any other index, including 21 to 49 from the draw loop, gets 3.0.
     */
    private float setScaleSize(int i) {
        if(i == 0){
            return 4.0f;
        }
        if(i == 1){
            return 3.8f;
        }
        if(i == 2){
            return 3.6f;
        }
        if(i == 3){
            return 3.4f;
        }
        if(i == 4){
            return 3.2f;
        }
        if(i == 5){
            return 3.0f;
        }
        if(i == 6){
            return 2.8f;
        }
        if(i == 7){
            return 2.6f;
        }
        if(i == 8){
            return 2.4f;
        }
        if(i == 9){
            return 2.2f;
        }
        if(i == 10){
            return 2.0f;
        }
        if(i == 11){
            return 1.8f;
        }
        if(i == 12){
            return 1.6f;
        }
        if(i == 13){
            return 1.4f;
        }
        if(i == 14){
            return 1.2f;
        }
        if(i == 15){
            return 1.0f;
        }
        if(i == 16){
            return 0.8f;
        }
        if(i == 17){
            return 0.6f;
        }
        if(i == 18){
            return 0.4f;
        }
        if(i == 19){
            return 0.2f;
        }
        if(i == 20){
            return 0.1f;
        }
        return 3.0f;
    }
    /**
     * Like setScaleSize but 0.1 lower at each step, from 3.9 at i = 0 to 0.1 at 19, and 0.09 at
     * 20. Every other index returns 3.0.
     */
    private float setScaleSize2(int i) {
        if(i == 0){
            return 3.9f;
        }
        if(i == 1){
            return 3.7f;
        }
        if(i == 2){
            return 3.5f;
        }
        if(i == 3){
            return 3.3f;
        }
        if(i == 4){
            return 3.1f;
        }
        if(i == 5){
            return 2.9f;
        }
        if(i == 6){
            return 2.7f;
        }
        if(i == 7){
            return 2.5f;
        }
        if(i == 8){
            return 2.3f;
        }
        if(i == 9){
            return 2.1f;
        }
        if(i == 10){
            return 1.9f;
        }
        if(i == 11){
            return 1.7f;
        }
        if(i == 12){
            return 1.5f;
        }
        if(i == 13){
            return 1.3f;
        }
        if(i == 14){
            return 1.1f;
        }
        if(i == 15){
            return 0.9f;
        }
        if(i == 16){
            return 0.7f;
        }
        if(i == 17){
            return 0.5f;
        }
        if(i == 18){
            return 0.3f;
        }
        if(i == 19){
            return 0.1f;
        }
        if(i == 20){
            return 0.09f;
        }
        return 3.0f;
    }
/**
 * Gentler slope used for most vertical spreads: 3 at i = 0, dropping by 0.1 to 1 at i = 20, and 3
 * for any other index.
 */
private float setScaleSizeY(int i) {
     if(i == 0){
        return 3;
        }
      if(i == 1){
        return 2.9f;
        }
        if(i == 2){
        return 2.8f;
        }
        if(i == 3){
        return 2.7f;
        }
        if(i == 4){
        return 2.6f;
        }
        if(i == 5){
        return 2.5f;
        }
        if(i == 6){
        return 2.4f;
        }
        if(i == 7){
        return 2.3f;
        }
        if(i == 8){
        return 2.2f;
        }
        if(i == 9){
        return 2.1f;
        }
        if(i == 10){
        return 2f;
        }
        if(i == 11){
        return 1.9f;
        }
        if(i == 12){
        return 1.8f;
        }
        if(i == 13){
        return 1.7f;
        }
        if(i == 14){
        return 1.6f;
        }
        if(i == 15){
        return 1.5f;
        }
        if(i == 16){
        return 1.4f;
        }
        if(i == 17){
        return 1.3f;
        }
        if(i == 18){
        return 1.2f;
        }
        if(i == 19){
        return 1.1f;
        }
        if(i == 20){
        return 1f;
        }

    return 3;
}
    /**
     * Blue component for the credit echoes: 1.0 at i = 0, falling by 0.1 per step, with both 9 and
     * 10 at 0.1. Every other index returns 1.0. The draw loop only passes 0 and 1.
     */
    private float setColorNumber(int i) {
        if(i == 0){
            return 1.0f;
        }
        if(i == 1){
            return 0.90f;
        }
        if(i == 2){
            return 0.80f;
        }
        if(i == 3){
            return 0.70f;
        }
        if(i == 4){
            return 0.60f;
        }
        if(i == 5){
            return 0.50f;
        }
        if(i == 6){
            return 0.40f;
        }
        if(i == 7){
            return 0.30f;
        }
        if(i == 8){
            return 0.20f;
        }
        if(i == 9){
            return 0.10f;
        }
        if(i == 10){
            return 0.10f;
        }
        return 1.0f;
    }
    @Override
    public void hide() {
        // Removes this screen's handler so its key and mouse logic no longer runs after the screen
        // is hidden.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void resize(int width, int height) {
        // A minimized window can report a zero size, so the viewport update is skipped then. The
        // true flag recenters the camera on the viewport.
        if (width <= 0 || height <= 0) {
            return;
        }
        vport.update(width, height, true);
    }

    @Override
    public void dispose() {
        // Releases every Sound and the Music created in the constructor. After this they must not
        // be played, so the SPACE and Q paths switch screens right after calling it.
        sfx_titlescreen.dispose();
        enter.dispose();
        enter2.dispose();
        thump.dispose();
        chillMusic.dispose();
    }
}
