/*
 * Drives a real Player and a BrownSign through the GameHarness input mock. It checks that held or
 * just-pressed bindings move, fire, jump and block, that the block sound plays once per press, and
 * that a sign's message follows the mouse. Each test starts from newGame, so shared statics and
 * bindings begin at their defaults.
 */
package com.ld59.game;

import static com.ld59.game.GameHarness.heldButtons;
import static com.ld59.game.GameHarness.heldKeys;
import static com.ld59.game.GameHarness.justButtons;
import static com.ld59.game.GameHarness.newGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import Global.Global_2;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.FitViewport;

import entities.Player;

import levelElements.BrownSign;

import org.junit.jupiter.api.Test;

class ControlsTest {

	/** The levels' camera: the 1920 by 1080 world fitted to the window. */
	static OrthographicCamera worldCamera() {
		OrthographicCamera camera = new OrthographicCamera();
		// With centring on and a window the size of the world, the camera sits at (960, 540) and
		// window pixels map one to one onto world units, with y flipped by unproject.
		new FitViewport(1920, 1080, camera).update(1920, 1080, true);
		return camera;
	}

	@Test
	void heldBindingsMoveThePlayerAndMouseButtonBindingsFireAndBlock() {
		newGame();
		Global_2.WhatLevel = 2;
		Player player = new Player(500, 500);
		OrthographicCamera camera = worldCamera();

		heldKeys.add(Keys.D);
		// The expected 505 is 500 plus 5 units for one 1/60 s frame, which is 300 units a second.
		player.getFrame(1 / 60f, camera);
		assertEquals(505f, player.rect.x, 0.01f);
		heldKeys.clear();
		player.getFrame(1 / 60f, camera);
		assertEquals(505f, player.rect.x, 0.01f, "a released binding does not move it");

		// Buttons.LEFT is the default fire binding and UIDe reads it with isButtonJustPressed, so
		// one frame with it just pressed fires exactly one ball.
		justButtons.add(Buttons.LEFT);
		player.getFrame(1 / 60f, camera);
		assertEquals(1, player.balls.size, "the left mouse button fires");
		justButtons.clear();

		heldButtons.add(Buttons.RIGHT);
		player.getFrame(1 / 60f, camera);
		assertTrue(player.isBlocked, "the right mouse button blocks");
	}

	@Test
	void everyJumpRisesAndAHeldBlockPlaysItsSoundOncePerPress() {
		newGame();
		Global_2.WhatLevel = 2;
		Player player = new Player(500, 500);
		OrthographicCamera camera = worldCamera();

		heldKeys.add(Keys.E);
		player.getFrame(1 / 60f, camera);
		// Each pass expects a rise, and the key is still held, so a new jump starts after the
		// player lands.
		for (int jump = 1; jump <= 2; jump++) {
			float y = player.rect.y;
			player.getFrame(1 / 60f, camera);
			assertTrue(player.rect.y > y, "jump " + jump + " rises");
			player.getFrame(1 / 60f, camera);
			player.getFrame(1 / 60f, camera); // it lands and the held key starts the next jump
		}
		heldKeys.clear();

		Sound block = GameHarness.field(player, "sfx_block");
		for (int press = 1; press <= 2; press++) {
			justButtons.add(Buttons.RIGHT);
			heldButtons.add(Buttons.RIGHT);
			// justButtons is cleared after the first of the 30 frames, so the press counts as new
			// only once while the button stays held.
			for (int i = 0; i < 30; i++) {
				player.getFrame(1 / 60f, camera);
				justButtons.clear();
			}
			heldButtons.clear();
			player.getFrame(1 / 60f, camera);
			// Mockito counts every call since the mock was made, so times(press) means exactly one
			// new play per press.
			verify(block, times(press)).play(0.1f);
		}
	}

	@Test
	void aSignShowsItsMessageOnlyWhileTheMouseIsOverIt() {
		tws game = newGame();
		game.font = spy(game.font);
		BrownSign sign = new BrownSign(100, 100, "NO EXIT", Color.BROWN, Color.BLACK);
		OrthographicCamera camera = worldCamera();

		// Window (120, 960) unprojects to world (120, 120), 20 units right of and above the sign's
		// corner at (100, 100).
		GameHarness.mouseX = 120;
		GameHarness.mouseY = 1080 - 120;
		game.batch.begin();
		sign.render(game, camera, 1 / 60f);
		game.batch.end();
		verify(game.font, times(2)).draw(any(Batch.class), eq("NO EXIT"), anyFloat(), anyFloat());

		clearInvocations(game.font);
		GameHarness.mouseX = 500;
		game.batch.begin();
		sign.render(game, camera, 1 / 60f);
		game.batch.end();
		verify(game.font, never()).draw(any(Batch.class), eq("NO EXIT"), anyFloat(), anyFloat());
	}
}
