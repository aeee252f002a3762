/*
 * Runs one fixed enemy turret that, on each render call, retires finished projectiles, counts down
 * a fire timer and, when the timer runs out, aims a pooled Ball at the player's current position
 * and plays a shot sound. render drives everything through getFrame and update, so gun logic
 * advances only as often as render is called. getClosestEnemy writes targetX and targetY, and
 * fireballstuff then reads them to set up the new ball's start, end and direction. Active balls
 * stay in the public balls array until their explosion reports dead, then go back to the Ballpit.
 * Setting isBroken stops all of this and switches the drawn image.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

import effects.Ballpit;
import effects.HealthBar;

import java.util.HashMap;
import java.util.Iterator;

import u.UsefulMethods;

/** Class to deal with one enemy gun, firing balls at the player and getting images*/
public class EnemyGun extends Sprite{

    public int health = 100, healthMax = 100;
    /**
     * Copied into each new ball's ballLife, so every shot starts with the same life of 440.
     */
    public int firingDistance = 440;

    private TextureRegion main;
    private TextureRegion broken;

    private Texture t1;

    public Color color;

    public Rectangle rect;

    public boolean isBroken;

    /**
     * Frame size of 100 by 100, used to cut regions from the sheet, size the sprite bounds and set
     * the health bar width.
     */
    private int _sw, _sh;

    public HealthBar healthBar;

    /**
     * A ball stays here from the moment it is fired until its explosion is dead, then it is
     * returned to ballpit for reuse.
     */
    public Array<Ball> balls;
    private Ballpit ballpit;
    /**
     * Lowered once per update; when it is zero or below, a shot is fired and the timer is reset to
     * fireDelay.
     */
    private int timer;

    /**
     * Both are replaced with new vectors on every shot and hold the gun position and the target of
     * the latest shot; getClosestEnemy also overwrites ep with the player position.
     */
    public Vector2 sp = new Vector2(0, 0);
    public Vector2 ep = new Vector2(0, 0);

    Vector2 dir = new Vector2();

    /**
     * Used as the index in balls of the ball whose fields fireballstuff initialises; it rises in
     * fireballstuff and falls in update.
     */
    private int ammo;

    /**
     * Written only by setTargetToClosestItem; while the player is dead they keep the last target,
     * so shots keep going to that spot.
     */
    private float targetX, targetY;


    public int fireDelay = 20;

    private Sound pew;
    //  ---------------------------------------------------------------------------
    public EnemyGun (float _x, float _y) {
        rect = new Rectangle();
        rect.x = (int) _x;
        rect.y = (int) _y;
        rect.width = 100;
        rect.height = 100;

        _sw = 100;
        _sh = 100;

        healthBar = new HealthBar (_x, _y, _sw, 2);

        balls = new Array<Ball>();
        ballpit = new Ballpit();

        // MathUtils.random(int, int) includes both ends, so each gun waits 20 to 40 update calls
        // between shots, and guns built together rarely fire in step.
        fireDelay = MathUtils.random(20, 40);
        pew = Gdx.audio.newSound(Gdx.files.internal("sfx/pew.ogg"));

        t1 = new Texture (Gdx.files.internal("gun.png"));
        // Both regions come from one sheet: main is the leftmost 100 pixel square and broken is
        // the square right next to it.
        main = new TextureRegion(t1, 0*_sw, 0*_sh, _sw, _sh);
        broken = new TextureRegion(t1, 1*_sw, 0*_sh, _sw, _sh); /** This is the broken image state*/

        color = Color.WHITE;

        // These sprite bounds sit at the origin; render draws at rect's position instead.
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main);
    }
//  ---------------------------------------------------------------------------
    private void update (OrthographicCamera camera, final Player player) {
        // A broken gun neither retires its balls nor fires.
        if (!isBroken) {
            for (Iterator<Ball> iterator = balls.iterator(); iterator.hasNext();) {
                Ball b = iterator.next();
                // A ball whose explosion has finished is removed by identity and handed back to
                // the pool, and ammo is lowered but never below zero.
                if (b.explosion.isDead) {
                    if (ammo >0) {
                        ammo--;
                    }
                    balls.removeValue(b, true);
                    ballpit.free(b);
                }
            }
            // With fireDelay 20, a shot resets the timer to 20 and the check below drops it to 19
            // in the same call; the next 19 calls bring it to 0, and the 21st call fires, giving
            // one shot every 20 calls.
            if (timer<=0) {
                timer = fireDelay;
                fireballstuff(camera, player);
            }
            if (timer>0) {
                timer--;
            }
        }
    }
//  ---------------------------------------------------------------------------
    private void fireballstuff(OrthographicCamera camera, Player player) {
        // ammo goes up only when balls already held a ball before the add below, so a shot into an
        // empty array leaves ammo unchanged.
        if (balls.size >0) {
            ammo++;
        }
//  ---------------------------------------------------------------------------
        getClosestEnemy(player);

        // The getClosestEnemy call above has just refreshed targetX and targetY, and the end point
        // is read from those fields rather than from its return value.
        sp = new Vector2(rect.x, rect.y);
        ep = new Vector2(targetX, targetY);

        // obtain hands back a pooled or new ball; its start and end are set before it is appended
        // to the end of balls.
        Ball ball = ballpit.obtain();
        ball.sp.x = rect.x;
        ball.sp.y = rect.y;

        ball.ep.x = ep.x;
        ball.ep.y = ep.y;
        balls.add(ball);
        /**Ball has been sent init's.*/
        balls.get(ammo).dir = UsefulMethods.GetDirection(sp, ep);
        // These writes go to the ball at index ammo, setting its rect to the gun position, its
        // life to firingDistance and its live flags.
        balls.get(ammo).rect.x = sp.x;
        balls.get(ammo).rect.y = sp.y;
        balls.get(ammo).fired = true;
        balls.get(ammo).ballLife = firingDistance;
        balls.get(ammo).isDead = false;
        balls.get(ammo).canHit = true;
        balls.get(ammo).explosion.isDead = false;
//  ---------------------------------------------------------------------------
        if (!Global_2.SetVolumeToZero) {
            // Plays at 20 percent volume unless the global mute flag is set.
            pew.play(0.2f);
        }
    }
    //  ---------------------------------------------------------------------------
    public Vector2 GetDirection (Vector2 sp, Vector2 ep) {
        // Vector2.sub and nor change ep in place, so the caller's end vector itself becomes the
        // unit direction; when the two points coincide, nor leaves a zero vector.
        return ep.sub(sp).nor();
    }
    //  ---------------------------------------------------------------------------
    private Vector2 getClosestEnemy (Player player) {
        // Acts as a ceiling: a player 1000000 or more away does not count as closer, and the
        // previous end point is stored under the key 1000000.
        float closestDistance = 1000000;
        Vector2 _sp = new Vector2 (rect.x, rect.y);
        Vector2 _ep = new Vector2 (ep.x, ep.y);
        // Holds at most one entry here, keyed by distance.
        HashMap<Float , Vector2> _distances = new HashMap<Float, Vector2>();
        float dist;

        if (!player.dead) {
            ep = new Vector2(player.rect.x, player.rect.y); /**We change ep which then gets sent back*/
            dist = UsefulMethods.GetDistance(_sp, ep);
            if (dist < closestDistance) {
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep); /**Add each result to hashmap with input equal to it's distance from the gun*/
        }
    //  ---------------------------------------------------------------------------
        for (Float key: _distances.keySet()) {
            if (key < closestDistance) {
                closestDistance = key; /**Use hashmap keys to find the closest distance*/
            }
        }
    //  ---------------------------------------------------------------------------
        Vector2 td = _distances.get(closestDistance); /**Use the cloestest distance to get the Vector2 (rather than the key which is a Float*/
        // When the player is dead the map is empty and get returns null, so the target fields are
        // left alone and the gun keeps aiming where it last aimed.
        if (!isEmpty(td)) { /**If whoever is left isn't null*/
            setTargetToClosestItem(td.x, td.y); /**Send the found X and Y which is the closest objects to the Projectile*/
        } else {
            td = new Vector2(rect.x, rect.y); /**In order to not return null, we must return a Vector2 that isn't null*/
        }
        return td; /**It will always be not null.*/
    }
    //  ---------------------------------------------------------------------------
    private boolean isEmpty(Vector2 v) {
        if (v == null) {
            return true;
        }
        return false;
    }
//  ---------------------------------------------------------------------------
    private void setTargetToClosestItem(float _x, float _y) {
        targetX = _x;
        targetY = _y;
    }
//  ---------------------------------------------------------------------------
    public TextureRegion getFrame (OrthographicCamera camera, float dt, final Player player) {
        // Getting a frame also advances the gun by one update step.
        update(camera, player);
        return getTextureRegion(); /**This just gets the 2 option images of the gun*/
    }
//  ---------------------------------------------------------------------------
    public TextureRegion getTextureRegion() {
        if (isBroken)
            return broken; /**Broken image once the gun is broken.*/

        return main;
    }
//  ---------------------------------------------------------------------------
    public void render (tws game, OrthographicCamera camera, float dt, final Player player) {
        // The batch keeps this tint for later draws until another call changes it.
        game.batch.setColor(color);
        // Draws the region at its own 100 by 100 size, with its bottom-left corner at rect's
        // position.
        game.batch.draw(getFrame(camera, dt, player), rect.x, rect.y);
    }
//  ---------------------------------------------------------------------------
    public void dispose() {
        // Each gun loads its own sound and texture in the constructor, so each gun must be
        // disposed.
        pew.dispose();
        t1.dispose();
    }
//  ---------------------------------------------------------------------------
}
