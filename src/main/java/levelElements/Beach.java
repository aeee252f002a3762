package levelElements;

/**
 * The Beach level's background, beach.png.
 */
public class Beach extends LevelBackground {

	public Beach(float _x, float _y) {
		super(_x, _y, "beach.png");
	}
}
