package com.ld59.game.lwjgl3;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.ld59.game.tws;

/** Launches the desktop (LWJGL3) application. */
public class Lwjgl3Launcher {
    public static void main(String[] args) {
        // When a new JVM was started, this one must stop here, or two windows would open.
        if (StartupHelper.startNewJvmIfRequired()) return; // This handles macOS support and helps on Windows.
        createApplication();
    }

    private static Lwjgl3Application createApplication() {
        return new Lwjgl3Application(new tws(), getDefaultConfiguration());
    }

    private static Lwjgl3ApplicationConfiguration getDefaultConfiguration() {
        Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
        // The title gets one of eight random taglines, picked once at launch.
        configuration.setTitle("There Were Signs ::-> " + getGlobalMessage());
        //// Vsync limits the frames per second to what your hardware can display, and helps eliminate
        //// screen tearing. This setting doesn't always work on Linux, so the line after is a safeguard.
        configuration.useVsync(true);
        //// Limits FPS to the refresh rate of the currently active monitor, plus 1 to try to match fractional
        //// refresh rates. The Vsync setting above should limit the actual FPS to match the monitor.
        configuration.setForegroundFPS(Lwjgl3ApplicationConfiguration.getDisplayMode().refreshRate + 1);
        // If you remove the above line and set Vsync to false, you can get unlimited FPS, which can be
        // useful for testing performance, but can also be very stressful to some hardware.
        // You may also need to configure GPU drivers to fully disable Vsync; this can cause screen tearing.

        configuration.setWindowedMode(tws.MW, tws.MH);

        // You can choose any number of icon files as long as you list them here.
        // There should at least be 1 icon file, even though it isn't required here.
        configuration.setWindowIcon("libgdx128.png", "libgdx64.png", "libgdx32.png", "libgdx16.png");
        return configuration;
    }

    private static String getGlobalMessage() {
		String message = "";
		// Both bounds are inclusive, so 1 to 8 are possible. The final else catches 8.
		int randomNumber = MathUtils.random(1,8);
		if(randomNumber == 1)
			message = "It's time to destroy all mankind carrying signs.";
		else if(randomNumber == 2)
			message = "Now built with 30% more effort minus 10% grit and 30% seaweed soup signs.";
		else if(randomNumber == 3)
			message = "It's just a game, not a dictionary, look for the signs.";
		else if(randomNumber == 4)
			message = "EAT DIRT SCUM, find yourself another way to the moon, there might be signs even there.";
		else if(randomNumber == 5)
			message = "Chill, just relax. You got this. This game is simply a way to be at ease and find the signs.";
		else if(randomNumber == 6)
			message = "Thirteen others before you lived and died. At least that many... signs.";
		else if(randomNumber == 7)
			message = "If you receive this recording in error, check the number and dial the call again. Did you get the sign?";
		else
			message = "Breakfast is the only true and benevolent meal of the day, along with a big fat sign.";
		
    	return message;
	}    
}
