package u;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;

/**
 * Player 1's bindings, each a key code or a mouse button. The order is the one the pause menu
 * lists: right, left, up, down, sprint, jump, crouch, fire, block. None of the defaults is a key
 * the screens use themselves (ESCAPE, Q, SPACE, ENTER).
 */
public class Uinput1 {
	public static final String[] P1ActionNames = {"Right", "Left", "Up", "Down", "Sprint", "Jump", "Crouch", "Fire", "Block"};
	public static int[] P1Bindings = new int[P1ActionNames.length];

	public static void LoadDefaultInputs() {
		P1Bindings = new int[] {Keys.D, Keys.A, Keys.W, Keys.S, Keys.SHIFT_LEFT, Keys.E, Keys.C, Buttons.LEFT, Buttons.RIGHT};
	}

	public static int P1MasterRight() {
		return P1Bindings[0];
	}

	public static int P1MasterLeft() {
		return P1Bindings[1];
	}

	public static int P1MasterUp() {
		return P1Bindings[2];
	}

	public static int P1MasterDown() {
		return P1Bindings[3];
	}

	public static int P1MasterSprint() {
		return P1Bindings[4];
	}

	public static int P1MasterJump() {
		return P1Bindings[5];
	}

	public static int P1MasterCrouch() {
		return P1Bindings[6];
	}

	public static int P1MasterFire() {
		return P1Bindings[7];
	}

	/** The block: Player sets isBlocked while it is held. */
	public static int P1MasterBlock() {
		return P1Bindings[8];
	}
}
