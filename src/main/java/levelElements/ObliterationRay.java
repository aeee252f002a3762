/*
 * Shows a 300x300 ray device that the player triggers by pressing the master fire input while the
 * mouse is over it. A press sets a global flag that other code can read, and the first such press
 * plays the ray sound and a cue. Leaving the area plays a leave cue and allows the sounds to play
 * again. render draws the device and then calls update each frame.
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

import u.UIDe;
import u.Uinput1;
import u.UsefulMethods;

public class ObliterationRay extends Sprite {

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
	 * A third sound, played only with the first triggering press.
	 */
	private Sound ray;

	private boolean playSoundOnce;
	private boolean playAway;

	public ObliterationRay(float _x, float _y, String message, Color bgColor, Color fgColor) {

		rect = new Rectangle();
		rect.x = (int) _x;
		rect.y = (int) _y;
		rect.width = 300;
		rect.height = 300;

		// 100x100 even though the device and its hover rect are 300x300.
		background = new Rectangle(_x, _y, 100, 100);

		_bgColor = bgColor;
		_fgColor = fgColor;

		_sw = 300;
		_sh = 300;

		_message = message;

		lookAtSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAtSign.ogg"));
		lookAwayFromSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAwayFromSign.ogg"));
		ray = Gdx.audio.newSound(Gdx.files.internal("sfx/ray.ogg"));

		t1 = new Texture(Gdx.files.internal("obliterationRay.png"));
		main = new TextureRegion(t1, 0, 0 * _sh, _sw, _sh);

		color = Color.WHITE;

		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);

	}

	public void update(tws game, OrthographicCamera camera) {

		if (UsefulMethods.IsMouseInsideRectangle(rect, camera)) {

			// Both conditions must hold on the same frame: the mouse over rect and a fresh press
			// of the fire input.
			if (UIDe.JustPressed(Uinput1.P1MasterFire())) {

				// The flag is only ever set to true here; nothing in this class clears it, so once
				// set it stays true.
				Global_2.IsPlayerTriggerTheObliterationRay = true;

				// Repeated presses during one hover keep setting the flag but play no further
				// sound until the mouse leaves.
				if (playSoundOnce == false) {
					if (Global_2.SetVolumeToZero == false) {
						playSoundOnce = true;
						playAway = true;
						ray.play();
						lookAtSign.play();
					}
				}

				// The message sits inside the press branch, so it is drawn only on the frame of
				// the press and not for the whole hover.
				game.font.getData().setScale(1f);
				game.font.setColor(_bgColor);
				game.font.draw(game.batch, "" + _message, rect.x, rect.y);
				game.font.setColor(_fgColor);
				game.font.draw(game.batch, "" + _message, rect.x, rect.y - 2);

			}

		} else {
			// The leave cue needs an earlier press during the hover; hovering without pressing
			// leaves playAway false, so no leave cue plays.
			if (playSoundOnce == true && playAway == true) {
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
	 * Frees the texture and all three sounds.
	 */
	public void dispose() {
		t1.dispose();
		lookAtSign.dispose();
		lookAwayFromSign.dispose();
		ray.dispose();
	}
}
