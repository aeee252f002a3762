package u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;

/**
 * Reads a binding from Uinput1 and friends. A binding holds either a key code or a mouse button,
 * since the screens store whichever came in the same Global_2.KeycodeSet, so codes 0 to 4 are
 * taken as the mouse buttons of Input.Buttons and every other code as a key.
 */
public class UIDe {

	public static boolean IsMouseButton(int code) {
		return code >= Buttons.LEFT && code <= Buttons.FORWARD;
	}

	/** True while the binding is held this frame. */
	public static boolean Pressed(int code) {
		if (IsMouseButton(code))
			return Gdx.input.isButtonPressed(code);
		return Gdx.input.isKeyPressed(code);
	}

	/** True only on the frame the binding went down. */
	public static boolean JustPressed(int code) {
		if (IsMouseButton(code))
			return Gdx.input.isButtonJustPressed(code);
		return Gdx.input.isKeyJustPressed(code);
	}
}
