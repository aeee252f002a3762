/*
 * Plays a one-shot 50 by 50 explosion animation with a boom sound, and flags itself dead when the
 * animation ends. The owner calls render every frame, which calls getFrame. getFrame runs update,
 * picks the key frame for the state timer, then advances that timer by dt. Each explosion loads
 * its own texture and sound, which only dispose releases.
 */
package effects;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld59.game.tws;

public  class Explosion extends Sprite {
	private Animation<TextureRegion> main;
	private Texture texture;
	public Color color;
	public Rectangle rect;
	private int spriteWidth;		//FRAME WIDTH OF THE EXPLOSION SPRITE SHEET
	private int spriteHeight;		//FRAME HEIGHT OF THE EXPLOSION SPRITE SHEET
	private boolean isAnimationOver;	//DO WE CONTINUE THE ANIMATION
	private float _stateTimer; 			//TIMER OF THE EXPLOSION ANIMATION
	public enum  State {MAIN};
	public State currentState;
	public State previousState;
	public float speed = 200f;
	public boolean isDead;				//IS THIS ITEM DEAD
	public boolean isResetAnimation;	//HAS THE EXPLOSION ANIMATION BEEN RESET
	public boolean canHit;				//DETERMINES IF THIS OBJECT IS CAPABLE OF HITTING YOU.
	private Sound boom;
	
	/**
	 * Drawing uses rect, not the sprite bounds, so an explosion made at (100, 200) draws at (150,
	 * 250).
	 */
	public Explosion(float x, float y)  {
		rect = new Rectangle();
		rect.x=(int)x+50;
		rect.y=(int)y+50;
		rect.width=50;
		rect.height=50;
		spriteWidth = 50;
		spriteHeight = 50;
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		texture = new Texture(Gdx.files.internal("explosion.png"));
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(new TextureRegion (texture, 0 * spriteWidth, 0 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 1 * spriteWidth, 0 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 2 * spriteWidth, 0 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 3 * spriteWidth, 0 * spriteHeight,spriteWidth, spriteHeight));		
		
		frames.add(new TextureRegion (texture, 0 * spriteWidth, 1 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 1 * spriteWidth, 1 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 2 * spriteWidth, 1 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 3 * spriteWidth, 1 * spriteHeight,spriteWidth, spriteHeight));
		
		frames.add(new TextureRegion (texture, 0 * spriteWidth, 2 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 1 * spriteWidth, 2 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 2 * spriteWidth, 2 * spriteHeight,spriteWidth, spriteHeight));
		frames.add(new TextureRegion (texture, 3 * spriteWidth, 2 * spriteHeight,spriteWidth, spriteHeight));
		
		// Twelve frames are read row by row from a four by three grid of 50-pixel cells, at 0.06 s
		// each, for 0.72 s in all. After 0.3 s the index is (int)(0.3 / 0.06) = 5, the second cell
		// of the second row.
		main = new Animation<TextureRegion>(0.06f, frames,Animation.PlayMode.NORMAL);
		frames.clear();
		color = Color.WHITE;		

		setBounds(0, 0, spriteWidth, spriteHeight);
		setOriginCenter();
		setRegion(main.getKeyFrame(_stateTimer,true));

	}

	/**
	 * isResetAnimation makes the timer reset and boom happen once per explosion; the boom is
	 * skipped while the stored mute setting is on.
	 */
	public void update(State state,float dt) {
		if(!isDead && !isResetAnimation) {
			isResetAnimation = true;
			_stateTimer = 0;
			setRegion(main.getKeyFrame(_stateTimer));	
			//play boom
	        if(!Global_2.SetVolumeToZero)
	        	boom.play(1);
		}			
		 // In normal play mode this becomes true once the timer reaches 0.72 s.
		 if (main.isAnimationFinished(_stateTimer)) {
			 isDead = true;
		 }				    
	}
	
	public TextureRegion getFrame(OrthographicCamera camera,float dt) {
		TextureRegion region;		
		currentState = getState();
		update(currentState,dt);
		switch (currentState) {		
		case MAIN:
			region = main.getKeyFrame(_stateTimer, false);
			break;
		default:
			region=main.getKeyFrame(_stateTimer, false);
			break;
		}
		
		// On the first call previousState is null, so the timer is zeroed rather than advanced;
		// after that the state stays MAIN and the timer grows by dt each frame.
		if(currentState != previousState)
			isAnimationOver = false;
		
		if(!isAnimationOver && currentState == previousState)
			_stateTimer += dt;
		else
			_stateTimer = 0f;  //reset			
		
		previousState=currentState; 
		
		return region;
	}

	public State getState() {
		return State.MAIN;
	}
	
	/**
	 * The colour stays set on the shared batch for whatever is drawn next.
	 */
	public void render(tws game,OrthographicCamera camera,float dt) {
		game.batch.setColor(color);
		game.batch.draw(getFrame(camera,dt),rect.x,rect.y);	
	}

	public void dispose() {
		texture.dispose();
		boom.dispose();
	}
}
