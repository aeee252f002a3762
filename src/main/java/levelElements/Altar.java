/*
 * Shows a 300x300 altar image and, while the mouse is over it, draws its message as two-tone text
 * with a sound cue on entering and on leaving. render draws the image and then calls update, which
 * does the hover test through UsefulMethods and does the text drawing and sound switching. Two
 * private flags remember whether the entry sound has played, so that each cue sounds once per
 * hover.
 */
package levelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld59.game.tws;

import u.UsefulMethods;

public class Altar extends Sprite {

    private TextureRegion main;

    private Texture texture;

    public Color color;

    public Rectangle rect = new Rectangle();
    public Rectangle background;

    private int _sw;
    private int _sh;

    public boolean isClicked;
    public boolean isShowing;

    private String _message;

    private Color _bgColor;
    private Color _fgColor;

    private Sound lookAtSign;
    private Sound lookAwayFromSign;

    private boolean playSoundOnce;
    private boolean playAway;

    public Altar(float _x, float _y, String message, Color bgColor, Color fgColor)
    {

        // rect is both the draw position and the hover area, so moving or resizing it changes
        // both.
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 300;
        rect.height = 300;

        background = new Rectangle(_x, _y, 100, 100);

        _bgColor = bgColor;
        _fgColor = fgColor;

        _sw = 300;
        _sh = 300;

        _message = message;

        lookAtSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAtSign.ogg"));
        lookAwayFromSign = Gdx.audio.newSound(Gdx.files.internal("sfx/lookAwayFromSign.ogg"));

        texture = new Texture(Gdx.files.internal("altar.png"));

        main = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);

        color = Color.WHITE;

        // The Sprite's own bounds stay at the origin; drawing and hit testing go through rect, not
        // these bounds.
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main);
    }

    public void update(tws game, OrthographicCamera camera)
    {
        if (UsefulMethods.IsMouseInsideRectangle(rect, camera))
        {
            // When sound is muted on entry the flags stay false, so neither cue plays for that
            // hover.
            if (!playSoundOnce && Global_2.SetVolumeToZero == false)
            {
                playSoundOnce = true;
                playAway = true;
                lookAtSign.play();
            }

            // The scale is set back to 1 on every hover, because the shared font may have been
            // scaled elsewhere.
            game.font.getData().setScale(1);

            game.font.setColor(_bgColor);
            // The message sits 200 units left of the altar's corner; the second pass in the
            // foreground colour lands 2 units lower, so the first pass shows as an edge.
            game.font.draw(game.batch, _message + "", rect.x - 200, rect.y );

            game.font.setColor(_fgColor);
            game.font.draw(game.batch, _message + "", rect.x - 200, rect.y - 2);


        }
        else {
            // Leaving clears both flags, so the next entry plays the look-at cue again; if sound
            // was muted after entering, the flags stay set until an exit with sound on.
            if (playSoundOnce && playAway && Global_2.SetVolumeToZero == false)
            {
                playAway = false;
                playSoundOnce = false;
                lookAwayFromSign.play();
            }
        }
    }

    public TextureRegion getTextureRegion()
    {
        return main;
    }

    public void render(tws game, OrthographicCamera camera, float dt)
    {
        game.batch.setColor(color);
        game.batch.draw(getTextureRegion(), rect.x, rect.y);
        // update runs after the image is drawn, so the text lands on top; both need a begun batch.
        update(game, camera);
    }

    public void dispose()
    {
        texture.dispose();
        lookAtSign.dispose();
        lookAwayFromSign.dispose();
    }
}
