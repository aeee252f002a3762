/*
 * Checks the screen flow from start-up to the end screens: preferences copied into Global_2 when
 * the game is created, Space on the title opening the level saved under "whatLevel", and Enter on
 * the lose and win screens returning to the title with player stats set back. The two start-up
 * tests reset the harness and write preferences before calling create, so create reads the written
 * values. The end-screen tests start from newGame and run a few frames before changing stats.
 */
package com.ld59.game;

import static com.ld59.game.GameHarness.newGame;
import static com.ld59.game.GameHarness.processor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import entities.Player;
import entities.Player4;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ScreensTest {

	@Test
	void startReadsTheSettingsAndShowsTheTitle() {
		GameHarness.reset();
		Gdx.app.getPreferences("HD Preferences").putBoolean("isSoundMuted", true)
				.putBoolean("isMusicPaused", true).putInteger("whatLevel", 3).flush();
		tws game = new tws();
		game.create();

		assertTrue(Global_2.SetVolumeToZero);
		assertTrue(Global_2.IsMusicPaused);
		assertEquals(3, Global_2.WhatLevel);
		assertInstanceOf(TitleScreen.class, game.getScreen());
	}

	@ParameterizedTest
	@CsvSource({"0, SpaceScreen, 1", "2, TheBeach, 2", "3, TheCave, 3"})
	void spaceOnTheTitleStartsTheSavedLevel(int saved, String level, int stored) {
		GameHarness.reset();
		if (saved > 0)
			Gdx.app.getPreferences("HD Preferences").putInteger("whatLevel", saved).flush();
		tws game = new tws();
		game.create();

		processor.keyDown(Keys.SPACE);

		assertEquals(level, game.getScreen().getClass().getSimpleName());
		assertEquals(stored, tws.GameSettings.getInteger("whatLevel"));
	}

	@Test
	void enterOnTheLoseScreenGoesBackToTheTitle() {
		tws game = newGame();
		LoseScreen lose = new LoseScreen(game, "You didn't read the signs.");
		game.setScreen(lose);
		GameHarness.frames(game, 3);
		Player.health = 5;
		Global_2.IsPlayerHavePowerSource = true;

		// With IsPaused set, Enter must leave the lose screen in place, so the same key press is
		// tried once paused and once unpaused.
		Global_2.IsPaused = true;
		processor.keyDown(Keys.ENTER);
		assertTrue(game.getScreen() == lose, "Enter does nothing while paused");

		Global_2.IsPaused = false;
		processor.keyDown(Keys.ENTER);
		assertInstanceOf(TitleScreen.class, game.getScreen());
		assertEquals(2000, Player.health);
		assertFalse(Global_2.IsPlayerHavePowerSource);
		assertTrue(tws.GameSettings.getBoolean("isFairyEvent"));
	}

	@Test
	void enterOnTheWinScreenResetsEveryStat() {
		tws game = newGame();
		game.setScreen(new WinScreen(game));
		GameHarness.frames(game, 3);
		// Every stat is moved off its expected reset value (2000 health, 0 scores, 300 speeds, 100
		// engine health) so each assertion below can fail if that stat is not reset.
		Player.health = 5;
		Player.score = 20000;
		Player4.score = 7;
		Player4.speed = 1f;
		Global_2.p1Speed = 900f;
		Global_2.engineHealth = 3;

		processor.keyDown(Keys.ENTER);

		assertInstanceOf(TitleScreen.class, game.getScreen());
		assertEquals(2000, Player.health);
		assertEquals(0, Player.score);
		assertEquals(0, Player4.score);
		assertEquals(300f, Player4.speed);
		assertEquals(300f, Global_2.p1Speed);
		assertEquals(100, Global_2.engineHealth);
	}
}
