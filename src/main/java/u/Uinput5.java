package u;

import com.badlogic.gdx.Input.Keys;

/**
 * Player 5's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput5 {
	public static int[] P5Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P5Bindings = new int[] {Keys.F2, Keys.F1, Keys.F3, Keys.F4, Keys.F5, Keys.F6, Keys.F7, Keys.F8, Keys.F9};
	}
}
