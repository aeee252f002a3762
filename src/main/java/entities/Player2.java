package entities;

/**
 * Player 2's stats, which Global_2 resets.
 */
public class Player2 {
	public static int health = 2000, score = 0;
	public static float speed = 300f;
}
