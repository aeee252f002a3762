package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.ld59.game.tws;

/**
 * A bar whose length follows health over healthMax. Callers set the batch colour from color
 * first, so the bar is drawn from a single white pixel stretched to size.
 */
public class HealthBar {

	public Color color;

	private float width, height;
	private Texture pixel;

	public HealthBar(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		color = new Color(Color.GREEN);
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		pixel = new Texture(pixmap);
		pixmap.dispose();
	}

	/**
	 * Draws at (x, y) a bar of width * health / healthMax by height. Health below zero draws no bar.
	 */
	public void render(tws game, OrthographicCamera camera, float dt, float x, float y, int health, int healthMax) {
		game.batch.draw(pixel, x, y, width * Math.max(health, 0) / healthMax, height);
	}
}
