/*
 * Draws a 500-unit animated ray at the position held in rect and moves it once the shared Global_2
 * flag for the obliteration ray is set. Each render call goes through getFrame, which first calls
 * Update to move the ray and count down its life, then picks the looping animation frame from a
 * timer advanced by dt. isDead is only set here; callers read it to stop using the ray.
 */
package levelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

import java.util.UUID;

public class Ray extends Sprite {
    public UUID uuid;
    public enum State {MAIN, ON}
    public State currentState;
    public State previousState;

    private Animation<TextureRegion> on;
    private float _stateTimer;
    private boolean isAnimationOver;
    private TextureRegion main;
    private Texture t1;
    public Color color;
    public Rectangle rect;
    private int _sw;
    private int _sh;
    public boolean isDead;
    public boolean isCarried;
    /**
     * The position is truncated to int. The texture created here is released only by dispose.
     */
    public Ray(float _x, float _y) {
        this.uuid = UUID.randomUUID();
        rect = new Rectangle();
        rect.x = (int) _x;
        rect.y = (int) _y;
        rect.width = 500f;
        rect.height = 500f;
        _sw = 500;
        _sh = 500;
        t1 = new Texture(Gdx.files.internal("ray.png"));
        main = new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh);
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Nine 500-pixel cells are taken from the top row, frame i at x = i * 500, so the strip
        // must be at least 4500 pixels wide.
        frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 6 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 8 * _sw, 0 * _sh, _sw, _sh));
        // At 0.01 seconds per frame, one full loop of nine frames lasts 0.09 seconds.
        on = new Animation<TextureRegion>(0.01f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main);
    }
    /**
     * Counts Update calls, not seconds. At 60 frames per second the 2000 calls last about 33
     * seconds.
     */
    private int deathTimer = 2000;
    private void Update(final float dt) {
        if (!isDead) {
            if (Global_2.IsPlayerTriggerTheObliterationRay) {
                // Over the 2000 triggered calls the ray drifts 800 units right and 400 units up.
                rect.x += 0.4f;
                rect.y += 0.2f;
                if (deathTimer > 0) {
                    deathTimer--;
                }
                // After the counter reaches 0, isDead makes Update skip everything, so the ray
                // stops moving but is still drawn.
                if (deathTimer <= 0) {
                    isDead = true;
                }
            }
        }
    }

    public TextureRegion getFrame(final OrthographicCamera camera, float dt) {
        Update(dt);
        currentState = getState();
        TextureRegion region;
        switch (currentState) {
            case MAIN:
                region = main;
                break;
            case ON:
                region = on.getKeyFrame(_stateTimer, true);
                break;
            default:
                region = on.getKeyFrame(_stateTimer, true);
                break;
        }
        // On the first call previousState is null, so the timer restarts at 0. After that it
        // accumulates dt.
        if (currentState != previousState) {
            isAnimationOver = false;
        }
        if (!isAnimationOver && currentState == previousState)
            _stateTimer = _stateTimer + dt;
        else
            _stateTimer = 0;
        previousState = currentState;
        return region;
    }
    public State getState() {
        return State.ON;
    }
    /**
     * The tint set here stays on the shared batch for later draws.
     */
    public void render(final tws game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose() {
        t1.dispose();
    }
}
