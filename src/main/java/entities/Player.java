/*
 * Drives player one as a libGDX sprite: each frame getFrame first runs update, which reads input,
 * moves and wraps the hitbox rect, sets the block, jump and duck flags and removes spent
 * fireballs, then asks getState to turn those flags into one State and returns the matching region
 * of a single 50x50-cell sprite sheet. _stateTimer ties the two halves together: getFrame advances
 * it while the state is unchanged, and checkIfAnimationsAreDone reads it on the next update to end
 * kicks and to stun after a drained block. The facing flags, health and score are static and so
 * shared by every instance, and rect is published to Global_2.P each update. dispose releases the
 * texture and sounds.
 */
package entities;

import Global.CommonSounds;
import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

import effects.Ballpit;
import effects.HealthBar;

import u.UIDe;
import u.Uinput1;
import u.UsefulMethods;

public class Player extends Sprite {
	/**
	 * getState returns exactly one of these per frame, checked in priority order from dying down
	 * to standing.
	 */
	public enum State {
		STANDLEFT, STANDRIGHT, STANDUP, STANDDOWN, WALKLEFT, WALKRIGHT, WALKUP, WALKDOWN, DUCKLEFT, DUCKRIGHT,
		DUCKUP, DUCKDOWN, JUMPLEFT, JUMPRIGHT, JUMPUP, JUMPDOWN, KICKLEFT, KICKRIGHT, KICKUP, KICKDOWN, DUCKKICKLEFT,
		DUCKKICKRIGHT, DUCKKICKUP, DUCKKICKDOWN, DYING, BLOCK100, BLOCK75, BLOCK50, BLOCK25, BLOCK0, STUNNED, SHIP
	}
	public State currentState;
	public State previousState;
	private Animation<TextureRegion> walkLeft, walkRight, walkUp, walkDown, jumpUp, jumpDown, jumpLeft, jumpRight,
			kickLeft, kickRight, kickUp, kickDown, block100, block75, block50, block25, block0, stunned, ship;
	private Texture t1;
	private TextureRegion standLeft, standRight, standUp, standDown;
	private TextureRegion duckLeft, duckRight, duckUp, duckDown;
	private TextureRegion dying;
	/**
	 * Seconds spent in the current state, used as the animation time; getFrame resets it to 0
	 * whenever the state changes.
	 */
	private float _stateTimer;
	public Color color;
	public Rectangle rect;
	public ShapeRenderer sr;
	public CommonSounds commonSounds;
	private boolean isAnimationOver;
	public boolean dead, rmove, lmove, umove, dmove, isDying, isShip;
	/**
	 * Facing direction, static so all instances share it; handleInput sets one and clears the
	 * other three, and because keys are read right, left, up, down, the last held key wins, e.g.
	 * right plus down leaves dn true.
	 */
	public static boolean ri, le, up, dn;
	/**
	 * Cell size of the sprite sheet; a region at column c, row r starts at (c * 50, r * 50).
	 */
	private int _sw, _sh;
	protected int MoveBufferX = 0;
	protected int MoveBufferY = 0;

	/**
	 * Number of MoveFalling calls spent drifting up and right before the fall starts.
	 */
	private int fallUpTimer = 100;
	/**
	 * Falling calls left before dead is set; the constructor sets 1000 on level 1 and 10
	 * otherwise.
	 */
	private int deathTimer = 0;
	private Sound death, explosion, sfx_jump, sfx_block;
	public int SpeedScale = 100;
	private float normSpeed = Global_2.p1Speed;
	/**
	 * Three quarters of the base speed, e.g. p1Speed 200 gives 150.
	 */
	private float diagSpeed = Global_2.p1Speed - Global_2.p1Speed / 4;
	private float sprintSpeed = Global_2.p1Speed * 2;
	private float jumpMax = 1;
	/**
	 * Counts down by 1 per Jumping call from jumpMax to -jumpMax, so once above the floor a jump
	 * takes three calls: one rising at timer 1, then two falling at 0 and -1.
	 */
	private float jumpingTimer = jumpMax;
	public boolean isJumping = false;
	public boolean isDucked;
	private boolean isJumped;
	private float duckSpeed = Global_2.p1Speed / 2;
	public float swirlingObjects;
	private boolean isKicked;
	public boolean isBlocked;
	public boolean isKicking;
	private boolean isDown;
	/**
	 * Frames of stun left; 300 at 4 power per frame would add 1200, but the bar is reset to 1000
	 * when the stun ends.
	 */
	private int isDownTimer = 300;
	public int powerBarMax = 1000;
	/**
	 * Compared against quarters of powerBarMax in getState to choose the block animation; at 0 or
	 * below the player shows BLOCK0 even without blocking.
	 */
	public int powerBarNumber = 1000;
	public HealthBar healthBar;
	/**
	 * Jump speed multiplier: reset to 2 when a jump starts, lowered by 0.01 on the rising call and
	 * raised by 0.01 on each falling one.
	 */
	private float reducer = 2f;
	/**
	 * Built from the static score once, at construction; it only changes when updatep1ScoreDisplay
	 * is called.
	 */
	public String p1displayScore = "P1: " + score;
	public static int health = 2000, healthMax = 2000;
	public static int score = 0;
	public Array<Ball> balls;
	private Ballpit ballpit;
	private Vector2 sp, ep;
	private Vector3 mousePos;
	/**
	 * Index fireballstuff uses for the ball it just added: raised only when balls already holds
	 * one and lowered when a ball is removed, so with one live ball it is 0 and with two it is 1.
	 */
	private int ammo = 0;
	private float speed = normSpeed;
	public boolean isCarryingBread;
	/**
	 * True while the block key is held after its sound has played, so the sound plays once per
	 * press.
	 */
	private boolean isBlocking;
	/**
	 * Set when the death sound is first attempted; it is only set when volume is on, so a muted
	 * start leaves it false.
	 */
	private boolean onlyDieOnce;

	/**
	 * Places a 20x40 hitbox at the given point, loads the sounds and sheet, and cuts every
	 * animation from it; level 1 starts in ship form.
	 */
	public Player(int _x, int _y) {
		rect = new Rectangle();
		rect.x = _x;
		rect.y = _y;
		rect.width = 20;
		rect.height = 40;
		_sw = 50;
		_sh = 50;
		System.out.println("x: " + _x + "y: " + _y);
		healthBar = new HealthBar(_x, _y, 20, 2);
		balls = new Array<Ball>();
		ballpit = new Ballpit();
		// Level 1 keeps the player falling for 1000 calls before dead is set, other levels for 10.
		if (Global_2.WhatLevel == 1)
			deathTimer = 1000;
		else
			deathTimer = 10;
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		explosion = Gdx.audio.newSound(Gdx.files.internal("sfx/ohno.ogg"));
		sfx_jump = Gdx.audio.newSound(Gdx.files.internal("sfx/jump.ogg"));
		sfx_block = Gdx.audio.newSound(Gdx.files.internal("sfx/mmm.ogg"));
		currentState = State.STANDRIGHT;
		previousState = State.STANDRIGHT;
		_stateTimer = 0;
		// The sheet every region below refers to; it must stay alive until dispose.
		t1 = new Texture(Gdx.files.internal("player.png"));
		// Row 0 columns 0 to 3 hold the left, right, up and down standing frames, and row 1 the
		// same order for ducking.
		standLeft = new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh);
		standRight = new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh);
		standUp = new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh);
		standDown = new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh);
		duckLeft = new TextureRegion(t1, 0 * _sw, 1 * _sh, _sw, _sh);
		duckRight = new TextureRegion(t1, 1 * _sw, 1 * _sh, _sw, _sh);
		duckUp = new TextureRegion(t1, 2 * _sw, 1 * _sh, _sw, _sh);
		duckDown = new TextureRegion(t1, 3 * _sw, 1 * _sh, _sw, _sh);
		dying = new TextureRegion(t1, 0 * _sw, 3 * _sh, _sw, _sh);
		// One list is refilled and cleared for each animation below.
		Array<TextureRegion> frames = new Array<TextureRegion>();
		// Each walk loop alternates the standing frame with its partner four columns to the right,
		// 0.1 s each.
		frames.add(new TextureRegion(t1, (0 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (4 * _sw), (0 * _sh), _sw, _sh));
		walkLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		frames.add(new TextureRegion(t1, (1 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (0 * _sh), _sw, _sh));
		walkRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		frames.add(new TextureRegion(t1, (2 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (6 * _sw), (0 * _sh), _sw, _sh));
		walkUp = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		frames.add(new TextureRegion(t1, (3 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (0 * _sh), _sw, _sh));
		walkDown = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		frames.add(new TextureRegion(t1, (0 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (0 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (4 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (1 * _sh), _sw, _sh));
		// NORMAL play mode runs the four frames once, 0.4 s in all, then holds the last frame.
		jumpLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (1 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (1 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (6 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (1 * _sh), _sw, _sh));
		jumpRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (2 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (2 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (0 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (1 * _sw), (2 * _sh), _sw, _sh));
		jumpUp = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (3 * _sw), (0 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (3 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (2 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (3 * _sw), (2 * _sh), _sw, _sh));
		jumpDown = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (4 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (2 * _sh), _sw, _sh));
		// Two 0.1 s frames, so isAnimationFinished turns true after 0.2 s and
		// checkIfAnimationsAreDone then clears isKicking.
		kickLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (6 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (2 * _sh), _sw, _sh));
		kickRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (4 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (2 * _sh), _sw, _sh));
		kickUp = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (6 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (2 * _sh), _sw, _sh));
		kickDown = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		// The block animations reuse the kick cells in row 2.
		frames.add(new TextureRegion(t1, (6 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (2 * _sh), _sw, _sh));
		block100 = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		frames.add(new TextureRegion(t1, (4 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (2 * _sh), _sw, _sh));
		block75 = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		frames.add(new TextureRegion(t1, (6 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (2 * _sh), _sw, _sh));
		block50 = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		frames.add(new TextureRegion(t1, (4 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (5 * _sw), (2 * _sh), _sw, _sh));
		block25 = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		frames.add(new TextureRegion(t1, (6 * _sw), (2 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (7 * _sw), (2 * _sh), _sw, _sh));
		// Plays once over 0.4 s; when it finishes, checkIfAnimationsAreDone sets isDown and the
		// player becomes stunned.
		block0 = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		frames.add(new TextureRegion(t1, (0 * _sw), (1 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (1 * _sw), (1 * _sh), _sw, _sh));
		stunned = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		
		frames.add(new TextureRegion(t1, (1 * _sw), (3 * _sh), _sw, _sh));
		frames.add(new TextureRegion(t1, (2 * _sw), (3 * _sh), _sw, _sh));
		ship = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		color = new Color(Color.WHITE);
		setBounds(-10, -40, _sw, _sh);
		// On level 1 the player is a ship; getState then returns SHIP ahead of every state but
		// dying, and jumping and ducking are refused.
		if (Global_2.WhatLevel == 1) {
			setRegion(ship.getKeyFrame(_stateTimer, true));
			isShip = true;
		}
		else
			setRegion(standRight);
		// Start facing right; being static, this also resets the facing of any other instance.
		ri = true;
		System.out.println("what am i? "+Global_2.WhatLevel+" sigh, you can't even say it right. It's what level is this. pbbfftt.");
		System.out.println("Am I fast yet? How fast? ::-->> read this ... idiot->"+Global_2.p1Speed);
		commonSounds = new CommonSounds();
	}

	/**
	 * Input is handled before checkIfDead, so rect has already moved this frame when the move
	 * flags are cleared; the flags only steer state choice.
	 */
	public void update(float dt, OrthographicCamera camera) {
		handleInput(dt, camera);
		checkIfDead();
		// Hands over the rect object itself, so readers of Global_2.P see later moves without
		// another assignment.
		Global_2.P = rect;
		if (!isDying) {
			// A new press of fire launches a ball; without one, isKicked is cleared unless a kick
			// animation is still running.
			if (UIDe.JustPressed(Uinput1.P1MasterFire()))
				fireballstuff(camera);
			else if (!isKicking)
				isKicked = false;
			// On the first frame of a press both this branch and the held branch run; setting
			// isBlocking here stops the held branch playing the sound again.
			if (UIDe.JustPressed(Uinput1.P1MasterBlock())) {
				isBlocked = true;
				isBlocking = true;
				if (!Global_2.SetVolumeToZero)
					sfx_block.play(0.1f);
			}
			// A held block plays its sound once, when it starts, not on every frame it is held.
			if (UIDe.Pressed(Uinput1.P1MasterBlock())) {
				isBlocked = true;
				if (!Global_2.SetVolumeToZero && !isBlocking)
					sfx_block.play(0.1f);
				isBlocking = true;
			}
			else {
				// Releasing block lifts isBlocked only when not stunned, so a stunned player keeps
				// the block flag.
				isBlocking = false;
				if (!isDown)
					isBlocked = false;
			}
			// Pressed rather than JustPressed, so holding jump starts a new jump on the frame
			// after the last one lands.
			if (UIDe.Pressed(Uinput1.P1MasterJump()) && !isJumping && !isBlocked && !isKicking && !isShip) {
				isJumped = true;
				isJumping = true;
				reducer = 2f;
				if (!Global_2.SetVolumeToZero)
					sfx_jump.play();
			} else if (!isJumping) {
				isJumped = false;
			}
			// handleInput ran before this line, so the duck speed it chose used the previous
			// frame's isDucked.
			if (UIDe.Pressed(Uinput1.P1MasterCrouch()) && !isJumping && !isBlocked && !isKicking && !isShip)
				isDucked = true;
			else
				isDucked = false;

			// Reads currentState and _stateTimer as left by the previous getFrame.
			checkIfAnimationsAreDone();

			// While stunned the bar refills by 4 per frame, e.g. from 0 to 1200 after 300 frames,
			// before the reset below sets it to 1000.
			if (isDown && isDownTimer > 0) {
				isDownTimer--;
				powerBarNumber += 4;
			}
			if (isDown && isDownTimer <= 0) {
				isDown = false;
				powerBarNumber = 1000;
				isDownTimer = 300;
			}

			// Walking backwards keeps removeIndex from shifting an unvisited ball into the slot
			// just checked.
			for (int i = balls.size - 1; i >= 0; i--) {
				Ball b = balls.get(i);
				if (b.explosion.isDead) {
					if (ammo > 0)
						ammo--;
					balls.removeIndex(i);
					// The ball goes back to the pool that fireballstuff draws from.
					ballpit.free(b);
				}
			}
		}
	}

	/**
	 * Fires a pooled ball from the hitbox corner toward the mouse position.
	 */
	private void fireballstuff(OrthographicCamera camera) {
		if (balls.size > 0)
			ammo++;
		// unproject turns the mouse's screen pixel, whose y grows downward, into world coordinates
		// through the camera.
		mousePos = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
		Ball ball = ballpit.obtain();
		ball.sp.x = rect.x;
		ball.sp.y = rect.y;
		ball.ep.x = mousePos.x;
		ball.ep.y = mousePos.y;
		balls.add(ball);
		sp = new Vector2(rect.x, rect.y);
		ep = new Vector2(mousePos.x, mousePos.y);
		// balls.get(ammo) is the ball just added, per the counting on ammo; its direction runs
		// from rect to the mouse.
		balls.get(ammo).dir = UsefulMethods.GetDirection(sp, ep);
		balls.get(ammo).rect.x = sp.x;
		balls.get(ammo).rect.y = sp.y;
		balls.get(ammo).fired = true;
		balls.get(ammo).ballLife = 100;
		balls.get(ammo).isDead = false;
		// Clearing both dead flags keeps the removal loop in update from dropping a reused pooled
		// ball at once.
		balls.get(ammo).explosion.isDead = false;
	}

	private void checkIfAnimationsAreDone() {
		if (isKicking) {
			if (currentState == State.KICKLEFT && kickLeft.isAnimationFinished(_stateTimer))
				isKicking = false;
			if (currentState == State.KICKRIGHT && kickRight.isAnimationFinished(_stateTimer))
				isKicking = false;
			if (currentState == State.KICKUP && kickUp.isAnimationFinished(_stateTimer))
				isKicking = false;
			if (currentState == State.KICKDOWN && kickDown.isAnimationFinished(_stateTimer))
				isKicking = false;
		}
		// Holding the last BLOCK0 frame to its end is what triggers the stun.
		if (currentState == State.BLOCK0 && block0.isAnimationFinished(_stateTimer))
			isDown = true;
	}

	/**
	 * Clearing the four move flags when dead or blocking keeps getState from choosing a walking,
	 * moving-duck or moving-jump state.
	 */
	public void checkIfDead() {
		if (dead) {
			rmove = false;
			lmove = false;
			umove = false;
			dmove = false;
		}
		if (isBlocked) {
			rmove = false;
			lmove = false;
			umove = false;
			dmove = false;
		}
	}

	/**
	 * Runs update first so the state and frame reflect this frame's input.
	 */
	public TextureRegion getFrame(float dt, OrthographicCamera camera) {
		update(dt, camera);
		TextureRegion region;
		currentState = getState();
		switch (currentState) {
		case STANDLEFT:
			region = standLeft;
			break;
		case STANDUP:
			region = standUp;
			break;
		case STANDDOWN:
			region = standDown;
			break;
		case WALKLEFT:
			region = walkLeft.getKeyFrame(_stateTimer, true);
			break;
		case WALKRIGHT:
			region = walkRight.getKeyFrame(_stateTimer, true);
			break;
		case WALKUP:
			region = walkUp.getKeyFrame(_stateTimer, true);
			break;
		case WALKDOWN:
			region = walkDown.getKeyFrame(_stateTimer, true);
			break;
		case DUCKLEFT:
			region = duckLeft;
			break;
		case DUCKRIGHT:
			region = duckRight;
			break;
		case DUCKUP:
			region = duckUp;
			break;
		case DUCKDOWN:
			region = duckDown;
			break;
		case JUMPLEFT:
			region = jumpLeft.getKeyFrame(_stateTimer, false);
			break;
		case JUMPRIGHT:
			region = jumpRight.getKeyFrame(_stateTimer, false);
			break;
		case JUMPUP:
			region = jumpUp.getKeyFrame(_stateTimer, false);
			break;
		case JUMPDOWN:
			region = jumpDown.getKeyFrame(_stateTimer, false);
			break;
		case KICKLEFT:
			region = kickLeft.getKeyFrame(_stateTimer, false);
			break;
		case KICKRIGHT:
			region = kickRight.getKeyFrame(_stateTimer, false);
			break;
		case KICKUP:
			region = kickUp.getKeyFrame(_stateTimer, false);
			break;
		case KICKDOWN:
			region = kickDown.getKeyFrame(_stateTimer, false);
			break;
		case DYING:
			region = dying;
			break;
		case BLOCK100:
			region = block100.getKeyFrame(_stateTimer, true);
			break;
		case BLOCK75:
			region = block75.getKeyFrame(_stateTimer, true);
			break;
		case BLOCK50:
			region = block50.getKeyFrame(_stateTimer, true);
			break;
		case BLOCK25:
			region = block25.getKeyFrame(_stateTimer, true);
			break;
		case BLOCK0:
			region = block0.getKeyFrame(_stateTimer, false);
			break;
		case STUNNED:
			region = stunned.getKeyFrame(_stateTimer, true);
			break;
		case SHIP:
			region = ship.getKeyFrame(_stateTimer, true);
			break;
		// STANDRIGHT lands here, as does any state without its own case, such as the duck-kick
		// states.
		default:
			region = standRight;
			break;
		}
		// On a state change the timer restarts at 0 so the new animation begins on its first
		// frame; in the same state it grows by dt, e.g. walking right at 0.15 s shows the second
		// frame.
		if (currentState != previousState)
			isAnimationOver = false;
		if (!isAnimationOver && currentState == previousState)
			_stateTimer = _stateTimer + dt;
		else
			_stateTimer = 0;
		previousState = currentState;
		return region;
	}

	public State getState() {
		if (isDying)
			return State.DYING;
		if (isShip)
			return State.SHIP;
		if (isDown)
			return State.STUNNED;
		// With powerBarMax 1000 the cutoffs are 750, 500, 250 and 0, e.g. a bar of 600 while
		// blocking gives BLOCK75.
		if (isBlocked && powerBarNumber > powerBarMax * .75)
			return State.BLOCK100;
		if (isBlocked && powerBarNumber > powerBarMax * .50)
			return State.BLOCK75;
		if (isBlocked && powerBarNumber > powerBarMax * .25)
			return State.BLOCK50;
		if (isBlocked && powerBarNumber > 0)
			return State.BLOCK25;
		if (powerBarNumber <= 0)
			return State.BLOCK0;
		if (isKicked && le)
			return State.KICKLEFT;
		if (isKicked && ri)
			return State.KICKRIGHT;
		if (isKicked && up)
			return State.KICKUP;
		if (isKicked && dn)
			return State.KICKDOWN;
		// Held movement keys are tested before facing, so a ducking or jumping sprite follows the
		// key being pressed.
		if (isDucked && lmove)
			return State.DUCKLEFT;
		if (isDucked && rmove)
			return State.DUCKRIGHT;
		if (isDucked && umove)
			return State.DUCKUP;
		if (isDucked && dmove)
			return State.DUCKDOWN;
		if (isDucked && le)
			return State.DUCKLEFT;
		if (isDucked && ri)
			return State.DUCKRIGHT;
		if (isDucked && up)
			return State.DUCKUP;
		if (isDucked && dn)
			return State.DUCKDOWN;
		if (isJumped && lmove)
			return State.JUMPLEFT;
		if (isJumped && rmove)
			return State.JUMPRIGHT;
		if (isJumped && umove)
			return State.JUMPUP;
		if (isJumped && dmove)
			return State.JUMPDOWN;
		if (isJumped && le)
			return State.JUMPLEFT;
		if (isJumped && ri)
			return State.JUMPRIGHT;
		if (isJumped && up)
			return State.JUMPUP;
		if (isJumped && dn)
			return State.JUMPDOWN;
		if (le && lmove && umove || le && lmove && dmove)
			return State.WALKLEFT;
		if (ri && rmove && dmove || ri && rmove && umove)
			return State.WALKRIGHT;
		if (up && umove && lmove || up && umove && rmove)
			return State.WALKUP;
		if (dn && dmove && lmove || dn && dmove && rmove)
			return State.WALKDOWN;
		if (lmove)
			return State.WALKLEFT;
		if (rmove)
			return State.WALKRIGHT;
		if (umove)
			return State.WALKUP;
		if (dmove)
			return State.WALKDOWN;
		if (le)
			return State.STANDLEFT;
		if (ri)
			return State.STANDRIGHT;
		if (up)
			return State.STANDUP;
		if (dn)
			return State.STANDDOWN;
		return State.STANDRIGHT;
	}

	private void handleInput(float dt, OrthographicCamera camera) {
		// Passed as the collision flag; while false each Move call shifts rect by speed * dt.
		boolean isCT = false;
		if (!isDying) {
			// Holding right and left together moves both ways for a net zero shift and leaves the
			// player facing left.
			if (UIDe.Pressed(Uinput1.P1MasterRight())) {
				MoveRight(speed, isCT, dt);
				le = false;
				ri = true;
				up = false;
				dn = false;
				rmove = true;
			} else
				rmove = false;
			if (UIDe.Pressed(Uinput1.P1MasterLeft())) {
				MoveLeft(speed, isCT, dt);
				le = true;
				ri = false;
				up = false;
				dn = false;
				lmove = true;
			} else
				lmove = false;
			if (UIDe.Pressed(Uinput1.P1MasterUp())) {
				MoveUp(speed, isCT, dt);
				up = true;
				dn = false;
				le = false;
				ri = false;
				umove = true;
			} else
				umove = false;
			if (UIDe.Pressed(Uinput1.P1MasterDown())) {
				MoveDown(speed, isCT, dt);
				up = false;
				dn = true;
				le = false;
				ri = false;
				dmove = true;
			} else
				dmove = false;

			// Leaving the world on one side wraps to the other, e.g. x = -3 becomes tws.MW.
			if (rect.x < 0)
				rect.x = tws.MW;
			if (rect.x > tws.MW)
				rect.x = 0;
			if (rect.y < 0)
				rect.y = tws.MH;
			if (rect.y > tws.MH)
				rect.y = 0;

			// Speed is chosen after this frame's moves, so a change takes effect on the next
			// frame.
			if (UIDe.Pressed(Uinput1.P1MasterSprint()))
				speed = sprintSpeed;
			else
				speed = normSpeed;
			if (isDucked)
				speed = duckSpeed;

			// Diagonals run at three quarters speed: with p1Speed 200, sprint 400 becomes 300,
			// duck 100 becomes 75, and normal becomes 150.
			if ((umove && lmove) || (umove && rmove) || (dmove && lmove) || (dmove && rmove)) {
				if (speed == sprintSpeed)
					speed = sprintSpeed - sprintSpeed / 4;
				else if (speed == duckSpeed)
					speed = duckSpeed - duckSpeed / 4;
				else
					speed = diagSpeed;
			} else if (sprintSpeed != speed && duckSpeed != speed)
				speed = normSpeed;
		}
		// A dying player falls at whatever speed was last chosen, since the speed block above is
		// skipped.
		if (isDying) {
			MoveFalling(speed, dt);
		}
		if (isJumping && !isDying) {
			Jumping(speed, dt);
		}
	}

	/**
	 * Rises diagonally at a fifth of speed for 100 calls, then falls straight down; with
	 * deathTimer 10, dead is set on the eleventh falling call.
	 */
	public void MoveFalling(float speed, float dt) {
		if (fallUpTimer > 0) {
			rect.y += speed * 0.2f * dt;
			rect.x += speed * 0.2f * dt;
			fallUpTimer--;
			// Plays one sound per death: the explosion on level 1 and the death sound elsewhere.
			if (!Global_2.SetVolumeToZero && !onlyDieOnce) {
				onlyDieOnce = true;
				if (Global_2.WhatLevel == 1) {
					System.out.println("It totally should play EXPLOSION sound here. I'm straining my ears, I just might hear it. PLEASE PLAY");
					if (!Global_2.SetVolumeToZero)
						explosion.play();
				} else
					if (!Global_2.SetVolumeToZero)
						death.play();
			}
		}
		else {
			rect.y -= 1 * speed * dt;
			if (deathTimer <= 0) {
				dead = true;
			}
			if (deathTimer > 0)
				deathTimer--;
		}
	}

	/**
	 * Below y 41 the player only climbs 1 unit per call and the timer is untouched; above it, with
	 * reducer starting at 2, one call rises by 1.99 * speed * dt, and two fall by 1.99 and then
	 * 2.00 times speed * dt.
	 */
	public void Jumping(float speed, float dt) {
		if (rect.y <= 41)
			rect.y += 1;
		else {
			if (jumpingTimer > 0) {
				reducer = (float) (reducer - 0.01);
				rect.y += speed * reducer * dt;
			}
			else {
				rect.y -= reducer * speed * dt;
				reducer = (float) (reducer + 0.01);
			}
			// Once the timer reaches -jumpMax it is reset for the next jump and isJumping ends.
			if (jumpingTimer <= -jumpMax) {
				jumpingTimer = jumpMax;
				isJumping = false;
			}
			else
				jumpingTimer -= 1;
		}
	}

	/**
	 * With isColl true the rect stays put; otherwise it shifts by speed * dt, e.g. 200 * 0.016 =
	 * 3.2 units, and the three methods below follow the same rule on their own axis and sign.
	 */
	public void MoveRight(float speed, boolean isColl, float dt) {
		if (isColl)
			rect.x -= 0;
		else
			rect.x += speed * dt;
	}

	public void MoveLeft(float speed, boolean isColl, float dt) {
		if (isColl)
			rect.x += 0;
		else
			rect.x -= speed * dt;
	}

	public void MoveUp(float speed, boolean isColl, float dt) {
		if (isColl)
			rect.y -= 0;
		else
			rect.y += speed * dt;
	}

	public void MoveDown(float speed, boolean isColl, float dt) {
		if (isColl)
			rect.y += 0;
		else
			rect.y -= speed * dt;
	}

	/**
	 * Must be called after score changes, since p1displayScore is not refreshed by anything else
	 * shown.
	 */
	public void updatep1ScoreDisplay() {
		p1displayScore = "P1: " + score;
	}

	/**
	 * The four sounds and the texture are released here.
	 */
	public void dispose() {
		// getFrame returns regions of this texture, so the player must not be drawn after this
		// call.
		t1.dispose();
		death.dispose();
		explosion.dispose();
		sfx_jump.dispose();
		sfx_block.dispose();
	}
}
