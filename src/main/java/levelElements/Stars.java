package levelElements;

/**
 * The Space level's background, stars.png.
 */
public class Stars extends LevelBackground {

	public Stars(float _x, float _y) {
		super(_x, _y, "stars.png");
	}
}
