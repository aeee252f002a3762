/*
 * A boss enemy sprite that, only while isBossHere is set, moves toward a target point, enables and
 * carries an EnemyGun2, and counts down a dying phase before marking itself dead. render draws the
 * frame returned by getFrame, and getFrame calls update first, so each render call also advances
 * the boss by one step. When walkTimer runs out, update picks a new heading: toward the point read
 * from Global_2.P through getClosestEnemy, or toward a random spot on the left edge when isFat is
 * set. Hurt, eat and roar sounds are loaded in the constructor and picked by random index, and
 * dispose releases the texture and every sound.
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
import com.ld59.game.tws;

import effects.HealthBar;

import java.util.HashMap;
import java.util.UUID;

import u.UsefulMethods;

public class CaveBoss extends Sprite{
	/**
	 * Starting health, which the constructor replaces with 10000 when Global_2.WhatLevel is 1.
	 */
	public int health = 175;
	public int healthMax = 100;
	private Texture t1;
	private TextureRegion main;
	public Color color;
	public float speed = 100f;
	
	public Rectangle rect;
	
	public boolean rmove, lmove, umove, dmove;
	public boolean isDying;
	/**
	 * Static, so they are shared by every instance and hold whichever boss last ran
	 * getCorrectWalkingAnimation; each branch there leaves exactly one of the four true.
	 */
	public static boolean r, l, u, d;
	
	private int _sw, _sh;
	
	protected int MoveBufferX = 0, MoveBufferY = 0;
	private Sound sfx_death;	private Sound hurt, hurt2, hurt3, hurt4, hurt5, hurt6, hurt7, hurt8, hurt9, hurt10,
			hurt11, hurt12, hurt13, hurt14, hurt15, hurt16, hurt17, hurt18, hurt19, hurt20, hurt21, hurt22, hurt23,
			hurt24, hurt25, eat, eat2, eat3, eat4, eat5, eat6, eat7, eat8, eat9, eat10, eat11, roar, roar2,
			roar3, roar4, roar5;
	
	public int SpeedScale = 20;
	public boolean isJumping = false;
	Vector2 position = new Vector2();
	Vector2 velocity = new Vector2();
	Vector2 movement = new Vector2();
	Vector2 touch = new Vector2();
	Vector2 dir = new Vector2();
	/**
	 * Start and end of the current leg. GetDirection changes ep in place, so after a new heading
	 * is picked ep holds the unit direction, not the target.
	 */
	public Vector2 sp = new Vector2(0f, 0f), ep = new Vector2(0f, 0f);
	public boolean isWait = true;
	public boolean getDir;
	public boolean isDead;
	public boolean isEating, isFat; //isFat = wants to eat
	/**
	 * While isDying and this is positive, update only plays the death sound once and counts down;
	 * at zero or below, the next update sets isDead.
	 */
	private int isDyingTimer;
	private boolean playOnce;	private float targetX, targetY;
	/**
	 * walkTimerMax is drawn once per instance. With 50, update picks a new heading every 50 calls:
	 * 0 becomes 50, then 49 decrements bring it back to 0.
	 */
	private int walkTimer, walkTimerMax = MathUtils.random(10, 200);
	/**
	 * Fixed at construction by a coin flip; true makes the facing flags follow the horizontal
	 * axis, false the vertical one.
	 */
	private boolean isChosen; //are we doing x or y?
	public boolean canHit = true;
	public boolean isBossHere = false;
	private boolean isOneEatSound;
	
	public EnemyGun2 enemyGun;
	public HealthBar healthBar;
	
	public int amethystStockpile, copperStockpile, diamondStockpile, goldStockpile, platinumStockpile, rubyStockpile,
			sapphireStockpile, silverStockpile, topazStockpile;
	
	public UUID uuid = UUID.randomUUID(); //Generate a UUID once and only once
	public boolean isHolding;
	
	public CaveBoss(int _x, int _y) {
		rect = new Rectangle();
		rect.x = _x;
		rect.y = _y;
		rect.width = 100;
		rect.height = 100;
		_sw = 100;
		_sh = 100;
		
		// Both start at the spawn point; update moves the gun to the boss every frame while the
		// boss is present.
		enemyGun = new EnemyGun2(_x, _y);
		healthBar = new HealthBar(_x, _y, 100, 2);
		
		if(Global_2.WhatLevel == 1){
			health = 10000;
		}
		if(MathUtils.random(1, 2) == 1){
			isChosen = true;
		}
		position.set(rect.getX(), rect.getY());
		sfx_death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech.ogg"));
		hurt2 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech2.ogg"));
		hurt3 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech3.ogg"));
		hurt4 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech4.ogg"));
		hurt5 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech5.ogg"));
		hurt6 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech6.ogg"));
		hurt7 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech7.ogg"));
		hurt8 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech8.ogg"));
		hurt9 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech9.ogg"));
		hurt10 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech10.ogg"));
		hurt11 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech11.ogg"));
		hurt12 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech12.ogg"));
		hurt13 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech13.ogg"));
		hurt14 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech14.ogg"));
		hurt15 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech15.ogg"));
		hurt16 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSpeech16.ogg"));
		hurt17 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilSigh.ogg"));
		hurt18 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilLaugh2.ogg"));
		hurt19 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilLaugh.ogg"));
		hurt20 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilHurt.ogg"));
		hurt21 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilHurt2.ogg"));
		hurt22 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilCough.ogg"));
		hurt23 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilCough2.ogg"));
		hurt24 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilCough3.ogg"));
		hurt25 = Gdx.audio.newSound(Gdx.files.internal("sfx/evilCough4.ogg"));
		eat = Gdx.audio.newSound(Gdx.files.internal("sfx/eat.ogg"));
		eat2 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat2.ogg"));
		eat3 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat3.ogg"));
		eat4 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat4.ogg"));
		eat5 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat5.ogg"));
		eat6 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat6.ogg"));
		eat7 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat7.ogg"));
		eat8 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat8.ogg"));
		eat9 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat9.ogg"));
		eat10 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat10.ogg"));
		eat11 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat11.ogg"));
		roar = Gdx.audio.newSound(Gdx.files.internal("sfx/roar.ogg"));
		roar2 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar2.ogg"));
		roar3 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar3.ogg"));
		roar4 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar4.ogg"));
		roar5 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar5.ogg"));
		
		t1 = new Texture(Gdx.files.internal("enemyThing.png"));
		// Uses the top-left 100×100 tile of the texture as the only frame.
		main = new TextureRegion(t1, 0*_sw, 0*_sh, _sw, _sh);
		// Each channel is between 0.5 and 1. update assigns this same Color object to the gun, so
		// changing one changes both.
		color = new Color(MathUtils.random(0.5f, 1f), MathUtils.random(0.5f, 1f), MathUtils.random(0.5f, 1f), 1f);
		
		setBounds(0, 0, _sw, _sh);
		setRegion(main);
		r = true;
	}
	
	/**
	 * Vector2.sub and nor modify ep and return it, so the returned vector is ep itself. The
	 * caller's ep and dir then point to the same unit vector.
	 */
	public Vector2 GetDirection(Vector2 sp, Vector2 ep){
		//vector between start point and target point
		return ep.sub(sp).nor();
	}
    
	public void update(float dt, OrthographicCamera camera) {
		// An absent boss only marks its gun broken; it does not move, count down or change its
		// facing.
		if(isBossHere){
			enemyGun.isBroken = false;
			
			// Puts the gun 5 units left of the boss's left edge and at the top of its 100-unit
			// height.
			enemyGun.rect.x = rect.x - 5; //correct gun position
			enemyGun.rect.y = rect.y + 100;
			
			enemyGun.color = this.color;
			
			if(isDying && isDyingTimer > 0){
				if(!Global_2.SetVolumeToZero && !playOnce){
					playOnce = true;
					sfx_death.play(1f);
				}
				isDyingTimer--;
			} else{
				if(isDying && isDyingTimer <= 0){
					isDead = true;
				}
				if(isDead){
					// A dead boss stays put. Clearing playOnce lets the death sound play again if
					// a new dying phase starts.
					rect.x += 0;
					rect.y += 0;
					playOnce = false;
				} else{
					if(walkTimer <= 0){
						walkTimer = walkTimerMax;
						// New heading only when the timer has run out; between refreshes the boss
						// keeps going along the same dir.
						sp = new Vector2(rect.x, rect.y);
						if(!isFat){
							getClosestEnemy();
							ep = new Vector2(targetX, targetY);
							dir = GetDirection(sp, ep);
						} else{
							// x is always 0 and y is random in 540..960, so an isFat boss heads
							// for the left edge.
							ep = new Vector2(0, 0 + MathUtils.random(540, 960));
							dir = GetDirection(sp, ep);
						}
					}
					if(walkTimer > 0){
						walkTimer--;
					}
					// dir is a unit vector, so the step is speed*dt. At speed 100, dt 0.016 and
					// dir (1,0) that is 1.6 units. speed grows by 0.01 per update, about 110 after
					// 1000 updates.
					rect.x += (dir.x * speed) * dt;
					rect.y += (dir.y * speed) * dt;
					speed = speed + 0.01f;
				}
			}
			checkIfAnimationsAreDone();	
			getCorrectWalkingAnimation(dt);
		} else{
			enemyGun.isBroken = true;
		}
	}
	
	private void checkIfAnimationsAreDone(){
		// The private isOneEatSound flag is never cleared in this class, so the eat sound plays
		// only on the first update that sees isEating. It picks from the first five eat sounds.
		if(isEating && !isOneEatSound){
			isOneEatSound = true;
			if(!Global_2.SetVolumeToZero){
				playRandomEatSound(5);
			}
		}
	}
	
	/**
	 * Measures the distance from the boss to the Global_2.P point. A closer-than-1000000 result
	 * becomes the candidate, is stored in a map keyed by distance, and the smallest key is looked
	 * up. update only uses the side effect on targetX and targetY, not the returned vector.
	 */
	private Vector2 getClosestEnemy(){ //track closest target by distance; currently only the player
		float closestDistance = 1000000f;
		Vector2 _sp = new Vector2(rect.x, rect.y);
		Vector2 _ep = new Vector2(ep.x, ep.y);
		HashMap<Float, Vector2> _distances = new HashMap<Float, Vector2>();
		
		ep = new Vector2(Global_2.P.x, Global_2.P.y);
		float dist2 = UsefulMethods.GetDistance(_sp, ep);
		if(dist2 < closestDistance){
			closestDistance = dist2;
			_ep = ep;
		}
		
		// With one candidate the map holds one entry. If the distance is 1000000 or more, the key
		// stays 1000000 and the value is the copy of the previous ep.
		_distances.put(closestDistance, _ep);
		//Now go through keys of your hashmap and find the lowest, therefore one that's closest to here
		for(Float key : _distances.keySet()){
		  if(key < closestDistance){
		   closestDistance = key;
		  }
		}
		
		Vector2 td = _distances.get(closestDistance);
		// Only a non-null entry changes targetX and targetY. The fallback centre point is returned
		// but does not become the target.
		if(!isEmpty(td)){
			setTargetToClosestItem(td.x, td.y); //x and y it's attracted to
		} else {
			td = new Vector2(960, 540);
		}
				
		return td;
	}
	
	private boolean isEmpty(Vector2 v){
		if(v == null){
		   return true;
		}
		return false;
	}
	
	private void setTargetToClosestItem(float _x, float _y){
		targetX = _x;
		targetY = _y;
	}
	
	/**
	 * dt is not used. On the isFat path targetX and targetY are not refreshed, so facing follows
	 * the last target set by getClosestEnemy.
	 */
	private void getCorrectWalkingAnimation(float dt){
		if(isChosen){
			// A tie (target equal to rect.x or rect.y) counts as left or down.
			if(targetX > rect.x){
				rmove = true;
				lmove = false;
				r = true;
				l = false;
				u = false;
				d = false;
			} else if(targetX <= rect.x){
				lmove = true;
				rmove = false;
				l = true;
				r = false;
				u = false;
				d = false;
			}
		} else{
			if(targetY > rect.y){
				umove = true;
				dmove = false;
				u = true;
				d = false;
				l = false;
				r = false;
			} else if(targetY <= rect.y){
				dmove = true;
				umove = false;
				d = true;
				u = false;
				l = false;
				r = false;
			}
		}
	}
	
	/**
	 * Any extra call per frame moves the boss again, since update runs on every call.
	 */
	public TextureRegion getFrame(OrthographicCamera camera, float dt) {
		update(dt, camera);
		return main;
	}
	
	/**
	 * The index is in 1..numberOfSounds, and anything above 24 plays hurt25. With 30, hurt25 gets
	 * 6 chances in 30.
	 */
	public void playRandomHurtSound(int numberOfSounds){
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero){
			if(randomSound == 1){
				hurt.play();
			} else if(randomSound == 2){
				hurt2.play();
			} else if(randomSound == 3){
				hurt3.play();
			} else if(randomSound == 4){
				hurt4.play();
			} else if(randomSound == 5){
				hurt5.play();
			} else if(randomSound == 6){
				hurt6.play();
			} else if(randomSound == 7){
				hurt7.play();
			} else if(randomSound == 8){
				hurt8.play();
			} else if(randomSound == 9){
				hurt9.play();
			} else if(randomSound == 10){
				hurt10.play();
			} else if(randomSound == 11){
				hurt11.play();
			} else if(randomSound == 12){
				hurt12.play();
			} else if(randomSound == 13){
				hurt13.play();
			} else if(randomSound == 14){
				hurt14.play();
			} else if(randomSound == 15){
				hurt15.play();
			} else if(randomSound == 16){
				hurt16.play();
			} else if(randomSound == 17){
				hurt17.play();
			} else if(randomSound == 18){
				hurt18.play();
			} else if(randomSound == 19){
				hurt19.play();
			} else if(randomSound == 20){
				hurt20.play();
			} else if(randomSound == 21){
				hurt21.play();
			} else if(randomSound == 22){
				hurt22.play();
			} else if(randomSound == 23){
				hurt23.play();
			} else if(randomSound == 24){
				hurt24.play();
			} else{
				hurt25.play();
			}
		}
	}
	
	/**
	 * Indexes above 11 play nothing; with 15, 4 draws in 15 are silent.
	 */
	public void playRandomEatSound(int numberOfSounds){
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero){
			if(randomSound == 1){
				eat.play();
			} else if(randomSound == 2){
				eat2.play();
			} else if(randomSound == 3){
				eat3.play();
			} else if(randomSound == 4){
				eat4.play();
			} else if(randomSound == 5){
				eat5.play();
			} else if(randomSound == 6){
				eat6.play();
			} else if(randomSound == 7){
				eat7.play();
			} else if(randomSound == 8){
				eat8.play();
			} else if(randomSound == 9){
				eat9.play();
			} else if(randomSound == 10){
				eat10.play();
			} else if(randomSound == 11){
				eat11.play();
			}
		}
	}
	
	/**
	 * Indexes above 5 play nothing.
	 */
	public void playRandomRoarSound(int numberOfSounds){
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero){
			if(randomSound == 1){
				roar.play();
			} else if(randomSound == 2){
				roar2.play();
			} else if(randomSound == 3){
				roar3.play();
			} else if(randomSound == 4){
				roar4.play();
			} else if(randomSound == 5){
				roar5.play();
			}
		}
	}
	
	/**
	 * Releases the texture and all 42 sounds (death, 25 hurt, 11 eat, 5 roar). Playing or drawing
	 * afterwards uses released resources.
	 */
	public void dispose(){
		t1.dispose();
		sfx_death.dispose();		hurt.dispose();		hurt2.dispose();		hurt3.dispose();		hurt4.dispose();		hurt5.dispose();
		hurt6.dispose();		hurt7.dispose();		hurt8.dispose();		hurt9.dispose();		hurt10.dispose();		hurt11.dispose();
		hurt12.dispose();		hurt13.dispose();		hurt14.dispose();		hurt15.dispose();		hurt16.dispose();		hurt17.dispose();
		hurt18.dispose();		hurt19.dispose();		hurt20.dispose();		hurt21.dispose();		hurt22.dispose();		hurt23.dispose();
		hurt24.dispose();		hurt25.dispose();		eat.dispose();		eat2.dispose();		eat3.dispose();		eat4.dispose();
		eat5.dispose();		eat6.dispose();		eat7.dispose();		eat8.dispose();		eat9.dispose();		eat10.dispose();
		eat11.dispose();		roar.dispose();		roar2.dispose();		roar3.dispose();		roar4.dispose();		roar5.dispose();
	}
	
	/**
	 * Draws at rect's corner at the region's natural size; the Sprite bounds set in the
	 * constructor are not used here.
	 */
	public void render(tws game, OrthographicCamera camera, float dt){
		game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
	}
}
