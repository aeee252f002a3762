package u;

import com.badlogic.gdx.Input.Keys;

/**
 * Player 4's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput4 {
	public static int[] P4Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P4Bindings = new int[] {Keys.NUM_3, Keys.NUM_1, Keys.NUM_5, Keys.NUM_2, Keys.NUM_4, Keys.NUM_6, Keys.NUM_7, Keys.NUM_8, Keys.NUM_9};
	}
}
