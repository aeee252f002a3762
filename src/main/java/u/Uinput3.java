package u;

import com.badlogic.gdx.Input.Keys;

/**
 * Player 3's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput3 {
	public static int[] P3Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P3Bindings = new int[] {Keys.NUMPAD_6, Keys.NUMPAD_4, Keys.NUMPAD_8, Keys.NUMPAD_5, Keys.NUMPAD_0, Keys.NUMPAD_7, Keys.NUMPAD_9, Keys.NUMPAD_1, Keys.NUMPAD_3};
	}
}
