package com.ld59.game.lwjgl3;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * On macOS, LWJGL3 needs the JVM started with -XstartOnFirstThread. When this JVM was not, the
 * game is started again in a new JVM that is, and this one must stop. Everywhere else nothing
 * happens.
 */
public class StartupHelper {

	/** Set on the JVM this class starts, so that it never starts yet another one. */
	private static final String RESTARTED = "ld59.restarted";

	/**
	 * Returns true only when a new JVM was started for the game (and has ended); the caller then
	 * returns. Returns false when this JVM can run the game itself.
	 */
	public static boolean startNewJvmIfRequired() {
		if (!System.getProperty("os.name", "").toLowerCase().contains("mac"))
			return false;
		// The macOS java launcher sets this variable when it honoured -XstartOnFirstThread.
		if ("1".equals(System.getenv("JAVA_STARTED_ON_FIRST_THREAD_" + ProcessHandle.current().pid())))
			return false;
		if (Boolean.getBoolean(RESTARTED))
			return false;

		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-XstartOnFirstThread");
		command.add("-D" + RESTARTED + "=true");
		command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(Lwjgl3Launcher.class.getName());
		try {
			new ProcessBuilder(command).inheritIO().start().waitFor();
		} catch (Exception e) {
			System.err.println("Could not start a new JVM with -XstartOnFirstThread: " + e);
			return false;
		}
		return true;
	}
}
