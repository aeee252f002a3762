package com.ld59.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import Global.Global_2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import u.Uinput1;

/**
 * Runs the game's own classes headless: libGDX's headless backend with a mocked GL that compiles
 * every shader, a 1920 by 1080 window at 60 frames a second, silent mocked audio, and an input
 * mock whose keys, buttons and mouse the tests set. Settings are kept under target/.
 */
public class GameHarness {

	public static final Set<Integer> heldKeys = new HashSet<Integer>(), justKeys = new HashSet<Integer>();
	public static final Set<Integer> heldButtons = new HashSet<Integer>(), justButtons = new HashSet<Integer>();
	public static int mouseX, mouseY;
	public static InputProcessor processor;
	public static Music lastMusic;

	private static boolean started;

	/** A started game on its title screen, with every shared value back at its start. */
	public static tws newGame() {
		reset();
		tws game = new tws();
		game.create();
		return game;
	}

	public static void reset() {
		start();
		Global_2.IsPaused = false;
		Global_2.SetVolumeToZero = false;
		Global_2.IsMusicPaused = false;
		Global_2.IsKeyBindings = false;
		Global_2.IsSetKey = false;
		Global_2.WhatLevel = 0;
		Global_2.KeycodeSet = 0;
		Global_2.resetAllStats();
		Uinput1.LoadDefaultInputs();
		Gdx.app.getPreferences("HD Preferences").clear();
		Gdx.app.getPreferences("HD Preferences").flush();
		heldKeys.clear();
		justKeys.clear();
		heldButtons.clear();
		justButtons.clear();
		mouseX = mouseY = 0;
	}

	private static void start() {
		if (started)
			return;
		started = true;
		System.setProperty("user.home", new File("target/test-home").getAbsolutePath());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);

		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_COMPILE_STATUS))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(call -> status(call.getArgument(2), call.getArgument(1), GL20.GL_LINK_STATUS))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;

		Graphics graphics = spy(Gdx.graphics);
		doReturn(1920).when(graphics).getWidth();
		doReturn(1080).when(graphics).getHeight();
		doReturn(1 / 60f).when(graphics).getDeltaTime();
		Gdx.graphics = graphics;

		Input input = mock(Input.class);
		when(input.isKeyPressed(anyInt())).thenAnswer(call -> heldKeys.contains(call.getArgument(0)));
		when(input.isKeyJustPressed(anyInt())).thenAnswer(call -> justKeys.contains(call.getArgument(0)));
		when(input.isButtonPressed(anyInt())).thenAnswer(call -> heldButtons.contains(call.getArgument(0)));
		when(input.isButtonJustPressed(anyInt())).thenAnswer(call -> justButtons.contains(call.getArgument(0)));
		when(input.getX()).thenAnswer(call -> mouseX);
		when(input.getY()).thenAnswer(call -> mouseY);
		doAnswer(call -> processor = call.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;

		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(call -> lastMusic = mock(Music.class));
		Gdx.audio = audio;
	}

	private static Object status(IntBuffer params, int query, int okQuery) {
		params.put(0, query == okQuery ? 1 : 0);
		return null;
	}

	/** Renders n frames; keys and buttons pressed "just now" count for the first one only. */
	public static void frames(tws game, int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			justKeys.clear();
			justButtons.clear();
		}
	}

	/** One frame in which the left mouse button goes down at the given window position. */
	public static void click(tws game, int x, int y) {
		mouseX = x;
		mouseY = y;
		justButtons.add(Input.Buttons.LEFT);
		frames(game, 1);
	}

	/** Renders until the game shows a screen of the given class, at most max frames. */
	public static Screen framesUntil(tws game, Class<? extends Screen> screen, int max) {
		for (int i = 0; i < max && !screen.isInstance(game.getScreen()); i++)
			frames(game, 1);
		return game.getScreen();
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
