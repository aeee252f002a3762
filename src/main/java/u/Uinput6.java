package u;

import com.badlogic.gdx.Input.Keys;

/**
 * Player 6's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput6 {
	public static int[] P6Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P6Bindings = new int[] {Keys.N, Keys.B, Keys.G, Keys.V, Keys.M, Keys.F, Keys.R, Keys.T, Keys.Z};
	}
}
