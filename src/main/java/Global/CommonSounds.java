/*
 * Loads a fixed set of libGDX sound clips from the internal sfx folder when constructed, and plays
 * one clip at random from the hurt, kick, click or eat group on request. Each play method draws an
 * integer from 1 to its argument, then maps that draw to one clip of its group, unless the shared
 * Global_2.SetVolumeToZero flag is set. Every clip holds native audio memory until dispose is
 * called. dispose should run once when the owner is finished, and no play method may be called
 * after it.
 */
package Global;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

public class CommonSounds {

    /**
     * Reachable only through the play methods and dispose; each holds one loaded clip from
     * construction until dispose releases it.
     */
    private Sound hurt, hurt2, hurt3, hurt4, hurt5, hurt6, hurt7, hurt8,
            death, eat, eat2, eat3, eat4, eat5, eat6, eat7, eat8, eat9, eat10, eat11,
            sfx_jump, sfx_kick, sfx_kick2, sfx_kick3, sfx_kick4, sfx_block, sfx_kick5, sfx_kick6;

    /**
     * Public so callers can play one chosen click directly instead of a random one.
     */
    public Sound click, click2, click3,
            click4, click5, click6, click7;

    /**
     * Each newSound call loads its file at once, so this constructor needs a running libGDX
     * application, since Gdx.audio and Gdx.files are set only then; a file that cannot be loaded
     * makes newSound throw and no instance is built.
     */
    public CommonSounds() {
        hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt.ogg"));
        hurt2 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt2.ogg"));
        hurt3 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt3.ogg"));
        hurt4 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt4.ogg"));
        hurt5 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt5.ogg"));
        hurt6 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt6.ogg"));
        hurt7 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt7.ogg"));
        hurt8 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt8.ogg"));
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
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
        click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
        click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
        click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
        click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        sfx_jump = Gdx.audio.newSound(Gdx.files.internal("sfx/jump.ogg"));
        sfx_block = Gdx.audio.newSound(Gdx.files.internal("sfx/mmm.ogg"));
        sfx_kick = Gdx.audio.newSound(Gdx.files.internal("sfx/kick.ogg"));
        sfx_kick2 = Gdx.audio.newSound(Gdx.files.internal("sfx/kick2.ogg"));
        sfx_kick3 = Gdx.audio.newSound(Gdx.files.internal("sfx/kick3.ogg"));
        sfx_kick4 = Gdx.audio.newSound(Gdx.files.internal("sfx/kick4.ogg"));
        // sfx_kick5 and sfx_kick6 load kick.ogg and kick2.ogg again, so playRandomKickSound(6)
        // plays each of those two recordings on 2 of the 6 possible draws.
        sfx_kick5 = Gdx.audio.newSound(Gdx.files.internal("sfx/kick.ogg"));
        sfx_kick6 = Gdx.audio.newSound(Gdx.files.internal("sfx/kick2.ogg"));
    }

    // Method to play a random hurt sound this takes in an int representing the number of sounds to be used "playRandomHurtSound(4);"
    public void playRandomHurtSound(int numberOfSounds) {
        // MathUtils.random(1, n) includes both ends, so an argument of 4 gives 1, 2, 3 or 4 with
        // equal chance; the draw is made even when sound is muted.
        int randomSound = MathUtils.random(1, numberOfSounds);

        // When the shared mute flag is true the draw is discarded and no clip plays.
        if (!Global_2.SetVolumeToZero) {
            // Only draws 1 to 8 have a branch, so an argument above 8 leaves some draws silent:
            // with 10, draws 9 and 10 play nothing.
            if (randomSound == 1) {
                hurt.play();
            } else if (randomSound == 2) {
                hurt2.play();
            } else if (randomSound == 3) {
                hurt3.play();
            } else if (randomSound == 4) {
                hurt4.play();
            } else if (randomSound == 5) {
                hurt5.play();
            } else if (randomSound == 6) {
                hurt6.play();
            } else if (randomSound == 7) {
                hurt7.play();
            } else if (randomSound == 8) {
                hurt8.play();
            }
        }
    }

    // Method to play a random kick sound this takes in an int representing the number of sounds to be used "playRandomKickSound(4);"
    public void playRandomKickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);

        if (!Global_2.SetVolumeToZero) {
            // Each kick plays at volume 1f. The final else catches every draw from 6 up, so
            // playRandomKickSound(10) plays sfx_kick6 for draws 6 to 10, five times in ten.
            if (randomSound == 1) {
                sfx_kick.play(1f);
            } else if (randomSound == 2) {
                sfx_kick2.play(1f);
            } else if (randomSound == 3) {
                sfx_kick3.play(1f);
            } else if (randomSound == 4) {
                sfx_kick4.play(1f);
            } else if (randomSound == 5) {
                sfx_kick5.play(1f);
            } else {
                sfx_kick6.play(1f);
            }
        }
    }

    // Method to play a random click sound this takes in an int representing the number of sounds to be used "playRandomClickSound(4);"
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);

        if (!Global_2.SetVolumeToZero) {
            // Draws after 2 map to clips with an offset: draw 3 plays click4 and draw 6 plays
            // click7, and draws above 6 play nothing.
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }

    // Method to play a random eating sound this takes in an int representing the number of sounds to be used "playRandomEatSound(4);"
    public void playRandomEatSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);

        if (!Global_2.SetVolumeToZero) {
            // The final else takes every draw from 11 upward, so an argument of 11 or more always
            // plays a clip, with eat11 taking the extra share: with 13, eat11 plays on 3 of 13
            // draws.
            if (randomSound == 1) {
                eat.play();
            } else if (randomSound == 2) {
                eat2.play();
            } else if (randomSound == 3) {
                eat3.play();
            } else if (randomSound == 4) {
                eat4.play();
            } else if (randomSound == 5) {
                eat5.play();
            } else if (randomSound == 6) {
                eat6.play();
            } else if (randomSound == 7) {
                eat7.play();
            } else if (randomSound == 8) {
                eat8.play();
            } else if (randomSound == 9) {
                eat9.play();
            } else if (randomSound == 10) {
                eat10.play();
            } else {
                eat11.play();
            }
        }
    }

    /**
     * Frees the native memory of every clip loaded in the constructor. Call it only once, because
     * the Sound objects stay referenced here but must not be played afterwards.
     */
    public void dispose() {
        //release the sound resources
        death.dispose();
        hurt.dispose();
        hurt2.dispose();
        hurt3.dispose();
        hurt4.dispose();
        hurt5.dispose();
        hurt6.dispose();
        hurt7.dispose();
        hurt8.dispose();
        eat.dispose();
        eat2.dispose();
        eat3.dispose();
        eat4.dispose();
        eat5.dispose();
        eat6.dispose();
        eat7.dispose();
        eat8.dispose();
        eat9.dispose();
        eat10.dispose();
        eat11.dispose();
        sfx_jump.dispose();
        sfx_kick.dispose();
        sfx_kick2.dispose();
        sfx_kick3.dispose();
        sfx_kick4.dispose();
        sfx_block.dispose();
        sfx_kick5.dispose();
        sfx_kick6.dispose();
        click.dispose();
        click2.dispose();
        click3.dispose();
        click4.dispose();
        click5.dispose();
        click6.dispose();
        click7.dispose();
    }
}
