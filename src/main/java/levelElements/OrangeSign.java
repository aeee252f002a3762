/*
 * Shows a 50x50 orange sign texture whose message appears at the sign's corner while the mouse is
 * over it. Entering the area plays one cue and leaving plays another, each once per hover. render
 * draws the sign and then calls update, so the message is drawn over the texture in the same batch
 * pass. Two flags keep the cues paired so they do not repeat on every frame.
 */
package levelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld59.game.tws;

import u.UsefulMethods;

public class OrangeSign extends Sprite {

	private TextureRegion main;
	private Texture t1;

	public Color color;

	public Rectangle rect;
	public Rectangle background;

	private int _sw, _sh;

	public boolean isClicked;
	public boolean isShowing;

	private String _message;

	private Color _bgColor;
	private Color _fgColor;

	private Sound lookAtSign;
	private Sound lookAwayFromSign;

	/**
	 * playSoundOnce blocks repeat enter cues during a hover; playAway allows one leave cue after
	 * each enter cue.
	 */
	private boolean playSoundOnce;
	private boolean playAway;

	public OrangeSign(float _x, float _y, String message, Color bgColor, Color fgColor) {

		rect = new Rectangle();
		rect.x = (int) _x;
		rect.y = (int) _y;
		rect.width = 50;
		rect.height = 50;

		// Matches rect in size and position; hover checks use rect only.
		background = new Rectangle(_x, _y, 50, 50);

		_bgColor = bgColor;
		_fgColor = fgColor;

		_sw = 50;
		_sh = 50;

		_message = message;

		lookAtSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAtSign.ogg"));
		lookAwayFromSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAwayFromSign.ogg"));

		t1 = new Texture(Gdx.files.internal("orangeSign.png"));
		main = new TextureRegion(t1, 0, 0 * _sh, _sw, _sh);

		color = Color.WHITE;

		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);

	}

	public void update(tws game, OrthographicCamera camera) {

		if (UsefulMethods.IsMouseInsideRectangle(rect, camera)) {

			if (playSoundOnce == false) {
				// Muted volume leaves both flags unchanged, so no cue plays and no leave cue is
				// armed.
				if (Global_2.SetVolumeToZero == false) {
					playSoundOnce = true;
					playAway = true;
					lookAtSign.play();
				}
			}

			game.font.getData().setScale(1f);
			// A background-coloured pass and then a foreground pass two pixels lower form an
			// outline; for a sign at y 120 the text is drawn at y 120 and 118.
			game.font.setColor(_bgColor);
			game.font.draw(game.batch, "" + _message, rect.x, rect.y);
			game.font.setColor(_fgColor);
			game.font.draw(game.batch, "" + _message, rect.x, rect.y - 2);
		} else {
			if (playSoundOnce == true && playAway == true) {
				// The flags reset only when volume is on; muting mid-hover keeps playSoundOnce
				// set, which silences the next enter cue.
				if (Global_2.SetVolumeToZero == false) {
					playAway = false;
					playSoundOnce = false;
					lookAwayFromSign.play();
				}
			}
		}
	}

	public TextureRegion getTextureRegion() {
		return main;
	}

	public void render(tws game, OrthographicCamera camera, float dt) {
		game.batch.setColor(color);
		game.batch.draw(getTextureRegion(), rect.x, rect.y);
		update(game, camera);
	}

	/**
	 * Frees this sign's texture and both sounds.
	 */
	public void dispose() {
		t1.dispose();
		lookAtSign.dispose();
		lookAwayFromSign.dispose();
	}
}
