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
		player.getFrame(1 / 60f, camera);
		assertEquals(505f, player.rect.x, 0.01f);
		heldKeys.clear();
		player.getFrame(1 / 60f, camera);
		assertEquals(505f, player.rect.x, 0.01f, "a released binding does not move it");

		justButtons.add(Buttons.LEFT);
		player.getFrame(1 / 60f, camera);
		assertEquals(1, player.balls.size, "the left mouse button fires");
		justButtons.clear();

		heldButtons.add(Buttons.RIGHT);
		player.getFrame(1 / 60f, camera);
		assertTrue(player.isBlocked, "the right mouse button blocks");
	}

	@Test
	void aSignShowsItsMessageOnlyWhileTheMouseIsOverIt() {
		tws game = newGame();
		game.font = spy(game.font);
		BrownSign sign = new BrownSign(100, 100, "NO EXIT", Color.BROWN, Color.BLACK);
		OrthographicCamera camera = worldCamera();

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
