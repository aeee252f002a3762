/*
 * Shows a 100x100 portal at a fixed world position, looping a four-frame animation while active
 * and showing a still frame once isDead is set. render calls getFrame every frame with the frame
 * delta. getFrame asks getState for the state, picks a region from the timer built up so far, and
 * then advances or resets that timer. The portal.png texture belongs to the instance and is freed
 * in dispose.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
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

public class Exit extends Sprite {

	public UUID uuid = UUID.randomUUID();

	public boolean isDead;
	public boolean canHit;
	public boolean isClicked;

	public enum State {
		MAIN, ON
	};

	public State currentState;
	public State previousState;

	private TextureRegion main;
	private Texture t1;
	private Animation<TextureRegion> on;

	private float _stateTimer;
	private boolean isAnimationOver;

	public Color color;

	public Rectangle rect;

	/**
	 * One frame's width and height in texture pixels; frame n starts at x = n * _sw in the strip's
	 * top row.
	 */
	private int _sw, _sh;

	public Exit(float _x, float _y) {

		rect = new Rectangle();
		rect.x = (int) _x;
		rect.y = (int) _y;
		rect.width = 100;
		rect.height = 100;

		_sw = 100;
		_sh = 100;

		System.out.println("The exit is open! x: " + _x+"y: "+_y);

		currentState = State.MAIN;
		// previousState starts as ON. While isDead is false, the first getFrame yields ON, sees no
		// state change and starts counting time at once.
		previousState = State.ON;
		_stateTimer = 0;

		t1 = new Texture(Gdx.files.internal("portal.png"));
		main = new TextureRegion(t1, 0, 0 * _sh, _sw, _sh);

		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh));
		// Each portal picks its own frame duration between 0.2 and 0.4 seconds, so portals animate
		// at different speeds; at 0.3 a full four-frame loop takes 1.2 seconds.
		on = new Animation<TextureRegion>(MathUtils.random(0.2f, 0.4f), frames, Animation.PlayMode.LOOP);
		frames.clear();

		color = Color.WHITE;
		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);

	}

	public TextureRegion getFrame(float dt, OrthographicCamera camera) {

		currentState = getState();

		TextureRegion region;

		update();

		switch (currentState) {
		case MAIN:
			region = main;
			break;
		case ON:
			// The frame is chosen from the timer before this call's dt is added; with 0.3 per
			// frame and a timer of 1.4, index 4 wraps in loop mode back to frame 0.
			region = on.getKeyFrame(_stateTimer, true);
			break;
		default:
			region = on.getKeyFrame(_stateTimer, true);
			break;
		}

		// Time builds up only while the state holds; any change sends the timer back to zero, so
		// the animation restarts from its first frame.
		if (currentState != previousState) {
			isAnimationOver = false;
		}

		if (!isAnimationOver && currentState == previousState) {
			_stateTimer = _stateTimer + dt;
		} else {
			_stateTimer = 0;
		}

		previousState = currentState;

		return region;
	}

	private void update() {

	}

	public State getState() {

		if (isDead) {
			return State.MAIN;
		}

		return State.ON;

	}
	public void render(tws game, OrthographicCamera camera, float dt) {
		game.batch.setColor(color);
		// Drawing uses rect's corner, not the Sprite bounds set in the constructor, which stay at
		// 0,0.
		game.batch.draw(getFrame(dt, camera), rect.x, rect.y);
	}

	public void dispose() {
		t1.dispose();
	}
}
