package effects;

import com.badlogic.gdx.utils.Pool;

import entities.Ball;

/**
 * The pool that the player and the enemy guns take their balls from and give them back to once
 * their explosion is over. free() resets a ball, so a reused one explodes afresh.
 */
public class Ballpit extends Pool<Ball> {

	@Override
	protected Ball newObject() {
		return new Ball();
	}
}
