package entities;

/**
 * Player 6's stats, which Global_2 resets.
 */
public class Player6 {
	public static int health = 2000, score = 0;
	public static float speed = 300f;
}
