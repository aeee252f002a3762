package u;

import com.badlogic.gdx.Input.Keys;

/**
 * The spare slot's bindings, in Uinput1's order: right, left, up, down, sprint, jump, crouch, fire, block.
 */
public class Uinput {
	public static int[] P0Bindings = new int[9];

	public static void LoadDefaultInputs() {
		P0Bindings = new int[] {Keys.L, Keys.J, Keys.I, Keys.K, Keys.H, Keys.U, Keys.O, Keys.P, Keys.Y};
	}
}
