package entities;

/**
 * Player 3's stats, which Global_2 resets.
 */
public class Player3 {
	public static int health = 2000, score = 0;
	public static float speed = 300f;
}
