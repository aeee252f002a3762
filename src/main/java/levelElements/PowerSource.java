/*
 * Draws a 50-unit animated power pickup at the position held in rect and moves it along with the
 * player once the shared Global_2 flag says the player holds it. Each render call runs the whole
 * frame: render calls getFrame, which first calls Update to move the pickup and play its sound,
 * then picks the looping animation frame from a timer it advances by dt.
 */
package levelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

import java.util.UUID;

public class PowerSource extends Sprite {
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
     * The position is cast to int, so 12.7 becomes 12. A texture and a sound are created here for
     * every instance, and dispose must be called to release both.
     */
    public PowerSource(float _x, float _y) {
        this.uuid = UUID.randomUUID();
        rect = new Rectangle();
        rect.x = (int) _x;
        rect.y = (int) _y;
        rect.width = 50f;
        rect.height = 50f;
        _sw = 50;
        _sh = 50;
        pickup = Gdx.audio.newSound(Gdx.files.internal("sfx/pickup.ogg"));
        t1 = new Texture(Gdx.files.internal("powerSource.png"));
        // Frame i is cut from the strip's top row at x = i * 50, so the five frames start at x =
        // 0, 50, 100, 150 and 200.
        main = new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh);
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 0 * _sh, _sw, _sh));
        // Each instance gets its own random frame time between 0.1 and 0.4 seconds, so several
        // pickups on screen flicker out of step.
        on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.4f), frames, Animation.PlayMode.LOOP);
        frames.clear();
        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main);
    }
    /**
     * Advanced by 0.06 on each Update while carried and passed to cos and sin as the orbit angle.
     */
    private float angle = 1f;
    private Sound pickup;
    private boolean playOneSound;
    private void Update(final float dt) {
        if (!isDead) {
            // follow player
            if (Global_2.IsPlayerHavePowerSource) {
                // cos and sin stay within -1 to 1, so the pickup sits at most one unit from
                // Global_2.P on each axis, with a random jitter of 0.1 to 0.5 added to the angle
                // on every frame.
                rect.x = Global_2.P.x + MathUtils.cos(angle+MathUtils.random(0.1f, 0.5f));
                rect.y = Global_2.P.y + MathUtils.sin(angle+MathUtils.random(0.1f, 0.5f));
                angle += 0.06f;
                // Resets the angle to 1 after about 5983 carried updates, since 359 / 0.06 ≈ 5983.
                if (angle >= 360) {
                    angle = 1f;
                }
            }
            if (Global_2.IsPlayerHavePowerSource) {
                // The flag is set only when the sound actually plays, so a pickup made while muted
                // plays its sound on the first update after volume returns, and only once per
                // instance.
                if (!playOneSound) {
                    if (!Global_2.SetVolumeToZero) {
                        playOneSound = true;
                        pickup.play();
                    }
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
        // On the first call previousState is null, so the timer restarts at 0. After that it grows
        // by dt on each call.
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
     * The tint set here stays on the shared batch for whatever is drawn after this.
     */
    public void render(final tws game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose() {
        t1.dispose();
        pickup.dispose();
    }
}
