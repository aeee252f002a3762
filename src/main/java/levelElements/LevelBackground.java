/*
 * Loads the named image, cuts a tws.MW by tws.MH region from its top-left corner, and draws it at
 * rect's corner tinted by color; subclasses only supply the file name.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld59.game.tws;

/**
 * A level's background image over the 1920 by 1080 world, drawn first in the frame at rect.
 */
public class LevelBackground extends Sprite {

	private TextureRegion main;
	private Texture t1;

	public Color color;

	public Rectangle rect;

	protected LevelBackground(float _x, float _y, String image) {
		rect = new Rectangle((int) _x, (int) _y, tws.MW, tws.MH);
		t1 = new Texture(Gdx.files.internal(image));
		main = new TextureRegion(t1, 0, 0, tws.MW, tws.MH);
		color = Color.WHITE;
		setBounds(0, 0, tws.MW, tws.MH);
		setRegion(main);
	}

	public void render(tws game, OrthographicCamera camera, float dt) {
		// The batch keeps this tint after the call, so whatever is drawn next in the frame gets it
		// too.
		game.batch.setColor(color);
		game.batch.draw(main, rect.x, rect.y);
	}
}
