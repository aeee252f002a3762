package levelElements;

/**
 * The Cave level's background, cave.png.
 */
public class Cave extends LevelBackground {

	public Cave(float _x, float _y) {
		super(_x, _y, "cave.png");
	}
}
