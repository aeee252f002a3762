package u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Small helpers shared by the screens, the player, the enemies and the level elements.
 */
public class UsefulMethods {

	/**
	 * Camera shake: nudges the camera by up to range units on each axis, times speed. The caller
	 * updates the camera and puts it back once its shake counter runs out.
	 */
	public static void MoveCameraAroundRandomly(OrthographicCamera camera, float speed, float range) {
		camera.position.x += MathUtils.random(-range, range) * speed;
		camera.position.y += MathUtils.random(-range, range) * speed;
	}

	/**
	 * The unit direction from sp to ep, as a new vector; neither point is changed. Equal points
	 * give the zero vector.
	 */
	public static Vector2 GetDirection(Vector2 sp, Vector2 ep) {
		return new Vector2(ep).sub(sp).nor();
	}

	public static float GetDistance(Vector2 a, Vector2 b) {
		return a.dst(b);
	}

	/**
	 * Whether the mouse, unprojected through the camera into world units, lies in the rectangle.
	 */
	public static boolean IsMouseInsideRectangle(Rectangle rect, OrthographicCamera camera) {
		Vector3 mousePos = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
		return rect.contains(mousePos.x, mousePos.y);
	}
}
