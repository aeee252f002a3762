package u;

import com.badlogic.gdx.Input.Keys;

/**
 * Player 2's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput2 {
	public static int[] P2Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P2Bindings = new int[] {Keys.RIGHT, Keys.LEFT, Keys.UP, Keys.DOWN, Keys.SHIFT_RIGHT, Keys.CONTROL_RIGHT, Keys.ALT_RIGHT, Keys.SLASH, Keys.PERIOD};
	}
}
