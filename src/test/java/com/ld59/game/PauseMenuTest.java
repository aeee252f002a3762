/*
 * Drives the pause menu through the shared harness's input processor and frame stepping, then
 * checks the Global_2 flags, the saved settings and the key bindings that each click changes. Both
 * tests open the menu with ESCAPE and step one frame before clicking any item. Clicks land on
 * fixed screen points, so the tests depend on the menu layout staying as it is.
 */
package com.ld59.game;

import static com.ld59.game.GameHarness.frames;
import static com.ld59.game.GameHarness.heldKeys;
import static com.ld59.game.GameHarness.newGame;
import static com.ld59.game.GameHarness.processor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import Global.Global_2;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;

import entities.Player;

import org.junit.jupiter.api.Test;

import u.Uinput1;

class PauseMenuTest {

	/** Left-clicks the menu's item number i; the menu sits near the top centre of the window. */
	private static void clickItem(tws game, int i) {
		// Items are spaced 50 pixels apart from y 335, so item 0 is clicked at (800, 335) and item
		// 3 at (800, 485).
		GameHarness.click(game, 800, 335 + 50 * i);
	}

	@Test
	void theMenuPausesSetsSoundAndMusicAndRebindsAKey() {
		tws game = newGame();
		Music music = GameHarness.lastMusic;
		processor.keyDown(Keys.ESCAPE);
		assertTrue(Global_2.IsPaused);
		frames(game, 1);

		clickItem(game, 1);
		assertTrue(Global_2.SetVolumeToZero);
		assertTrue(tws.GameSettings.getBoolean("isSoundMuted"));

		clickItem(game, 2);
		assertTrue(Global_2.IsMusicPaused);
		assertTrue(tws.GameSettings.getBoolean("isMusicPaused"));
		verify(music).pause();

		clickItem(game, 3);
		assertTrue(Global_2.IsKeyBindings);
		// On the key-bindings page, item 0 starts a capture for the binding that P1MasterRight
		// reads back.
		clickItem(game, 0);
		assertTrue(Global_2.IsSetKey);
		processor.keyDown(Keys.L);
		frames(game, 1);
		assertFalse(Global_2.IsSetKey);
		assertEquals(Keys.L, Uinput1.P1MasterRight());

		processor.keyDown(Keys.ESCAPE);
		assertFalse(Global_2.IsKeyBindings, "ESCAPE leaves the key-bindings page first");
		assertTrue(Global_2.IsPaused);
		processor.keyDown(Keys.ESCAPE);
		assertFalse(Global_2.IsPaused);

		// A fresh Player at x 500 is stepped one 1/60 s frame; D alone leaves x at 500, and adding
		// L moves it 5 pixels, which shows the new binding still holds after the menu closes.
		Player player = new Player(500, 500);
		heldKeys.add(Keys.D);
		player.getFrame(1 / 60f, ControlsTest.worldCamera());
		assertEquals(500f, player.rect.x, 0.01f, "the old key no longer moves the player");
		heldKeys.add(Keys.L);
		player.getFrame(1 / 60f, ControlsTest.worldCamera());
		assertEquals(505f, player.rect.x, 0.01f);
	}

	@Test
	void aClickWhileCapturingIsTheNewBindingNotAChoice() {
		tws game = newGame();
		processor.keyDown(Keys.ESCAPE);
		frames(game, 1);
		clickItem(game, 3);
		clickItem(game, 0);
		assertTrue(Global_2.IsSetKey);

		// (800, 385) is the same point as item 1, so this press lands where the menu's Left entry
		// sits while a capture is running.
		processor.touchDown(800, 385, 0, Buttons.LEFT);
		clickItem(game, 1);

		assertEquals(Buttons.LEFT, Uinput1.P1MasterRight());
		assertFalse(Global_2.IsSetKey, "the click over Left did not start another capture");
	}
}
