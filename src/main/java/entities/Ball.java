package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import effects.Explosion;

/**
 * The projectile that the player and the enemy guns fire. Its owner sets sp, ep, dir, ballLife and
 * fired; each getFrame then moves it along dir and counts ballLife down. At 0 (a hit sets it there)
 * the ball is dead and its explosion plays where the ball was. The owner gives it back to its
 * Ballpit once explosion.isDead.
 */
public class Ball implements Pool.Poolable {

	public Rectangle rect;
	public Vector2 sp = new Vector2(), ep = new Vector2(), dir = new Vector2();
	public boolean fired;
	public int ballLife;
	public boolean isDead;
	public boolean canHit = true;
	public Color color;
	public Explosion explosion;
	public float speed = 400f;

	private TextureRegion main;

	public Ball() {
		rect = new Rectangle(0, 0, 20, 20);
		main = new TextureRegion(new Texture(Gdx.files.internal("ball.png")), 0, 0, 20, 20);
		color = new Color(Color.WHITE);
		explosion = new Explosion(0, 0);
	}

	public TextureRegion getFrame(OrthographicCamera camera, float dt) {
		if (fired && !isDead) {
			rect.x += dir.x * speed * dt;
			rect.y += dir.y * speed * dt;
			if (ballLife > 0)
				ballLife--;
			if (ballLife <= 0) {
				isDead = true;
				fired = false;
				// The 50 by 50 explosion is centred on the 20 by 20 ball.
				explosion.rect.x = rect.x - 15;
				explosion.rect.y = rect.y - 15;
			}
		}
		return main;
	}

	/**
	 * Called by the pool on free(): the next shot from this ball plays its explosion from the
	 * start again.
	 */
	@Override
	public void reset() {
		fired = false;
		isDead = false;
		canHit = true;
		ballLife = 0;
		explosion.isResetAnimation = false;
	}
}
