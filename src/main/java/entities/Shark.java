/*
 * Plays a one-shot six-frame shark animation at a fixed spot, roaring when it starts and raising
 * isDead once the clip has run out. Each render call goes to getFrame, which first calls update to
 * start the run or detect its end, then picks the frame for the current timer and advances that
 * timer by dt. The flags isResetAnimation, isDead and canHit are public, so the caller decides
 * when a run starts, whether it roars and what happens once it is dead.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

public class Shark extends Sprite {
    public enum State {MAIN };

    public State currentState;
    public State previousState;

    private Animation<TextureRegion> main;

    private Texture texture;

    public Color color;

    public Rectangle rect;

    private int _sw;
    private int _sh;

    private boolean isAnimationOver;

    private float _stateTimer;

    public float speed = 200;

    public boolean isDead;

    public boolean isResetAnimation;

    public boolean canHit;

    private Sound roar;

    public Shark(float _x, float _y)
    {
        rect = new Rectangle();
        // The drawn position is offset 100 units right and up from the given point, and the int
        // casts drop any fraction.
        rect.x = (int)_x + 100;
        rect.y = (int)_y + 100;

        rect.width = 100;
        rect.height = 100;

        _sw = 100;
        _sh = 100;

        roar = Gdx.audio.newSound(Gdx.files.internal("sfx/sharkRoar.ogg"));

        texture = new Texture(Gdx.files.internal("shark.png"));

        Array<TextureRegion> frames = new Array<TextureRegion>();

        // Six 100x100 frames are cut left to right from the top row of the sheet, so the image
        // must be at least 600 pixels wide.
        frames.add(new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 2 * _sw, 0 * _sh, _sw, _sh));

        frames.add(new TextureRegion(texture, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 4 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 5 * _sw, 0 * _sh, _sw, _sh));

        // At 0.1 s per frame in NORMAL mode the clip lasts 0.6 s and then holds its last frame
        // rather than looping.
        main = new Animation<TextureRegion> (0.1f, frames, Animation.PlayMode.NORMAL);

        frames.clear();

        color = Color.WHITE;

        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer, true));
    }

    public void update(State cs, float dt)
    {
        // This block runs only while both flags are false, so a run starts once; clearing
        // isResetAnimation and isDead starts another.
        if (!isDead && !isResetAnimation)
        {
            isResetAnimation = true;
            _stateTimer = 0;
            setRegion(main.getKeyFrame(_stateTimer));
            // The roar needs sound not muted and canHit set at the moment the run starts; setting
            // canHit later in the run has no effect.
            if (Global_2.SetVolumeToZero == false && canHit)
            {
                roar.play(1f);
            }
        }

        // The clip counts as finished once the timer reaches 0.6 s (frame index 6, past the last
        // index 5); at 60 fps, with dt near 0.0167, that takes about 36 calls.
        if (main.isAnimationFinished(_stateTimer))
        {
            isDead = true;
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt)
    {
        currentState = getState();
        update(currentState, dt);

        TextureRegion region;

        switch (currentState)
        {
            case MAIN:
                // The frame is looked up before the timer moves, so it reflects the time as of the
                // previous call.
                region = main.getKeyFrame(_stateTimer, false);
                break;
            default:
                region = main.getKeyFrame(_stateTimer, false);
                break;
        }

        // On the first call previousState is still null, which sends the timer to 0; after that it
        // grows by dt on every call while the state stays MAIN.
        if (currentState != previousState)
        {
            isAnimationOver = false;
        }

        if (!isAnimationOver && currentState == previousState)
        {
            _stateTimer += dt;
        }
        else
        {
            _stateTimer = 0;
        }

        previousState = currentState;

        return region;
    }

    public State getState()
    {
        return State.MAIN;
    }

    /**
     * The batch must already be begun; the tint stays set on the batch for whatever is drawn next.
     */
    public void render(tws game, OrthographicCamera camera, float dt)
    {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose()
    {
        texture.dispose();
        roar.dispose();
    }

}
