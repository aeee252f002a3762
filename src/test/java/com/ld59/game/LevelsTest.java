/*
 * Plays the three levels headless through GameHarness and checks their rules: how Space, the Beach
 * and the Cave hand over and save whatLevel, how ships, balls and touches cost health, that each
 * camera shows the whole world at any window size, that disposal frees resources, and how a ball
 * is fired, explodes and is pooled.
 */
package com.ld59.game;

import static com.ld59.game.GameHarness.click;
import static com.ld59.game.GameHarness.field;
import static com.ld59.game.GameHarness.frames;
import static com.ld59.game.GameHarness.framesUntil;
import static com.ld59.game.GameHarness.newGame;
import static com.ld59.game.GameHarness.processor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import effects.Explosion;

import entities.Ball;
import entities.CaveBoss;
import entities.EvilShip;
import entities.Player;
import entities.Shark;

import levelElements.Ray;

import org.junit.jupiter.api.Test;

class LevelsTest {

	/** Shows the level, lets it load, skips its intro with a click where it has one. */
	private static Player enterLevel(tws game, Screen level, int whatLevel, boolean hasIntro) {
		Global_2.WhatLevel = whatLevel;
		game.setScreen(level);
		// Eight frames let the level settle; a level with an intro then needs a click at the
		// window centre, and two more frames pass before the player is read from the screen's
		// private field.
		frames(game, 8);
		if (hasIntro)
			click(game, 960, 540);
		frames(game, 2);
		return field(level, "player");
	}

	@Test
	void spaceEndsOnTheBeachWhenTheShipIsDestroyed() {
		tws game = newGame();
		SpaceScreen space = new SpaceScreen(game);
		Player player = enterLevel(game, space, 1, true);
		Array<EvilShip> ships = field(space, "evilShips");
		EvilShip ship = ships.first();
		// Five health, and the ship placed on the player: the click at the window centre fires a
		// ball that the test expects to destroy it at once, ending the level.
		ship.health = 5;
		ship.rect.setPosition(player.rect.x, player.rect.y);

		click(game, 960, 540);

		assertEquals(0, ships.size);
		assertInstanceOf(TheBeach.class, game.getScreen());
		assertEquals(2, tws.GameSettings.getInteger("whatLevel"));
		frames(game, 8);
		assertFalse(GameHarness.<Player>field(game.getScreen(), "player").isShip, "the player walks on the Beach");
	}

	@Test
	void aShipTouchingThePlayerCostsFiftyHealthOncePerTouch() {
		tws game = newGame();
		SpaceScreen space = new SpaceScreen(game);
		Player player = enterLevel(game, space, 1, true);
		Array<EvilShip> ships = field(space, "evilShips");
		EvilShip ship = ships.first();
		ship.enemyGun.balls.clear();
		int health = Player.health;

		ship.rect.setPosition(player.rect.x, player.rect.y);
		// Four checks with the ship held on the player count as one touch, so 50 is taken only
		// once.
		for (int i = 0; i < 4; i++)
			space.checkEvilShipCollisions(ships);
		assertEquals(health - 50, Player.health, "one touch held over four frames");

		// Leaving for one check and coming back is a new touch.
		ship.rect.x += 500;
		space.checkEvilShipCollisions(ships);
		ship.rect.x -= 500;
		space.checkEvilShipCollisions(ships);
		assertEquals(health - 100, Player.health, "a new touch");
	}

	@Test
	void anEnemyBallTakingTheLastHealthStartsThePlayersDeath() {
		tws game = newGame();
		SpaceScreen space = new SpaceScreen(game);
		Player player = enterLevel(game, space, 1, true);
		Array<EvilShip> ships = field(space, "evilShips");
		Ball ball = new Ball();
		ball.rect.setPosition(player.rect.x, player.rect.y);
		ships.first().enemyGun.balls.add(ball);
		Player.health = 30;

		space.checkEvilShipCollisions(ships);
		assertTrue(player.isDying);
	}

	@Test
	void everyLevelViewsTheWholeWorldInASmallerWindowAlsoAfterAPause() {
		tws game = newGame();
		// A 1280 by 720 window, smaller than the world; the finally block puts back the harness
		// size for later tests.
		doReturn(1280).when(Gdx.graphics).getWidth();
		doReturn(720).when(Gdx.graphics).getHeight();
		try {
			Screen[] levels = {new SpaceScreen(game), new TheBeach(game, 1), new TheCave(game)};
			for (int i = 0; i < levels.length; i++) {
				// Levels 1 to 3 in order; i < 2 gives Space and the Beach their intro and the Cave
				// none.
				enterLevel(game, levels[i], i + 1, i < 2);
				OrthographicCamera camera = field(levels[i], "camera");
				assertEquals(960f, camera.position.x, levels[i] + " rests on the world centre");
				assertEquals(540f, camera.position.y);

				// ESCAPE through the captured input processor pauses and the next one resumes; the
				// orthographic combined matrix depends on world size and position, not the window,
				// so it must equal the reference camera's.
				processor.keyDown(Keys.ESCAPE);
				frames(game, 1);
				processor.keyDown(Keys.ESCAPE);
				frames(game, 1);
				assertArrayEquals(ControlsTest.worldCamera().combined.val, camera.combined.val, 0.0001f,
						levels[i] + " after a pause");
			}
		} finally {
			doReturn(1920).when(Gdx.graphics).getWidth();
			doReturn(1080).when(Gdx.graphics).getHeight();
		}
	}

	@Test
	void disposingAnExplosionASharkOrARayReleasesItsTextureAndSound() {
		newGame();
		Explosion explosion = new Explosion(0, 0);
		Shark shark = new Shark(0, 0);
		Ray ray = new Ray(0, 0);
		Texture[] textures = {field(explosion, "texture"), field(shark, "texture"), field(ray, "t1")};
		Sound boom = field(explosion, "boom"), roar = field(shark, "roar");

		explosion.dispose();
		shark.dispose();
		ray.dispose();

		// Mocked GL hands out texture handle 1, and a deleted texture's handle becomes 0.
		for (Texture texture : textures)
			assertEquals(0, texture.getTextureObjectHandle());
		verify(boom).dispose();
		verify(roar).dispose();
	}

	@Test
	void spaceEndsOnTheBeachWhenThePlayerIsKilled() {
		tws game = newGame();
		Player player = enterLevel(game, new SpaceScreen(game), 1, true);

		player.isDying = true;

		// 1200 frames is 20 seconds at the harness's 60 frames a second, room for the death to
		// play out.
		assertInstanceOf(TheBeach.class, framesUntil(game, TheBeach.class, 1200));
		assertEquals(2, tws.GameSettings.getInteger("whatLevel"));
	}

	@Test
	void theSpaceShipActsFromTheStartWhileTheCaveBossWaits() {
		tws game = newGame();
		Global_2.WhatLevel = 1;
		Player player = new Player(0, 500);
		// No level screen runs here, so the test puts the player's rectangle in Global_2.P itself
		// before the enemies render.
		Global_2.P = player.rect;
		EvilShip ship = new EvilShip(1700, 500);
		CaveBoss boss = new CaveBoss(1700, 500);
		OrthographicCamera camera = ControlsTest.worldCamera();

		game.batch.begin();
		for (int i = 0; i < 3; i++) {
			ship.render(game, camera, 1 / 60f);
			ship.enemyGun.render(game, camera, 1 / 60f, player);
			boss.render(game, camera, 1 / 60f);
			boss.enemyGun.render(game, camera, 1 / 60f, player);
		}
		game.batch.end();

		// 10000 is a CaveBoss's health when WhatLevel is 1; after three frames the ship has moved
		// and fired while the boss stays at 1700 with no balls.
		assertEquals(10000, ship.health);
		assertTrue(ship.rect.x < 1700, "the ship chases the player");
		assertEquals(1, ship.enemyGun.balls.size, "and shoots");
		assertEquals(1700f, boss.rect.x);
		assertEquals(0, boss.enemyGun.balls.size);
	}

	@Test
	void healthBarsShrinkWithHits() {
		tws game = newGame();
		Player player = new Player(0, 500);
		game.batch = mock(SpriteBatch.class);

		// Full health then a quarter of it: with the bar 20 wide and 2 high, the widths are 20 and
		// 20 * (healthMax / 4) / healthMax = 5.
		player.healthBar.render(game, null, 1 / 60f, 10, 20, Player.healthMax, Player.healthMax);
		player.healthBar.render(game, null, 1 / 60f, 10, 20, Player.healthMax / 4, Player.healthMax);

		verify(game.batch).draw(any(Texture.class), eq(10f), eq(20f), eq(20f), eq(2f));
		verify(game.batch).draw(any(Texture.class), eq(10f), eq(20f), eq(5f), eq(2f));
	}

	@Test
	void theBeachLeadsToTheCaveTheSharkAndTheWin() {
		tws game = newGame();
		Player player = enterLevel(game, new TheBeach(game, 1), 2, true);
		// 1850 across puts the player at the Beach's right-edge cave entrance; one frame later the
		// Cave is shown and whatLevel 3 saved.
		player.rect.setPosition(1850, 400);
		frames(game, 1);
		assertInstanceOf(TheCave.class, game.getScreen(), "the right-edge cave entrance");
		assertEquals(3, tws.GameSettings.getInteger("whatLevel"));

		player = enterLevel(game, new TheBeach(game, 1), 2, true);
		// Five units up is in the water, which the test expects to end on a LoseScreen within 300
		// frames.
		player.rect.setPosition(500, 5);
		Screen lose = framesUntil(game, LoseScreen.class, 300);
		assertInstanceOf(LoseScreen.class, lose, "the water summons the shark");
		assertTrue(GameHarness.<String>field(lose, "message").contains("Shark"));

		Global_2.IsPlayerHavePowerSource = true;
		// With the power source held, the Beach built with 3 has no intro, and (60, 50) is the
		// crash site, which wins and saves whatLevel 0.
		player = enterLevel(game, new TheBeach(game, 3), 2, false);
		player.rect.setPosition(60, 50);
		frames(game, 1);
		assertInstanceOf(WinScreen.class, game.getScreen(), "the power source at the crash site");
		assertEquals(0, tws.GameSettings.getInteger("whatLevel"));
	}

	@Test
	void theCaveLeadsBackToTheBeachGivesThePowerSourceAndHoldsTheRay() {
		tws game = newGame();
		Player player = enterLevel(game, new TheCave(game), 3, false);
		// (1731, 613) is where the Cave gives the power source; (30, 200) is its left exit back to
		// the Beach.
		player.rect.setPosition(1731, 613);
		frames(game, 1);
		assertTrue(Global_2.IsPlayerHavePowerSource);

		player.rect.setPosition(30, 200);
		frames(game, 1);
		assertInstanceOf(TheBeach.class, game.getScreen(), "the left exit");
		assertEquals(2, tws.GameSettings.getInteger("whatLevel"));

		enterLevel(game, new TheCave(game), 3, false);
		// Window (850, 880) is world (850, 200) after the y flip; the test then waits up to 2100
		// frames, 35 seconds, for the LoseScreen.
		click(game, 850, 880);
		assertTrue(Global_2.IsPlayerTriggerTheObliterationRay);
		Screen lose = framesUntil(game, LoseScreen.class, 2100);
		assertInstanceOf(LoseScreen.class, lose, "the Obliteration Ray");
		assertTrue(GameHarness.<String>field(lose, "message").contains("killed the entire world"));
	}

	@Test
	void aBallFliesDiesExplodesAndIsReusedWithAFreshExplosion() {
		tws game = newGame();
		Player player = enterLevel(game, new TheBeach(game, 3), 2, false);

		// Window (0, 540) is the world's left edge at mid height, so the ball flies left.
		click(game, 0, 540);
		Ball ball = player.balls.first();
		float startX = ball.rect.x;
		frames(game, 1);
		assertTrue(ball.rect.x < startX, "it flies toward the mouse");

		// Counting from 2, the loop should stop at 100, the player's ball life in frames.
		int life = 2; // the frame it was fired in and the one it flew in
		while (!ball.isDead && life < 200) {
			frames(game, 1);
			life++;
		}
		assertEquals(100, life, "it dies at the end of the player's ball life");
		frames(game, 1);
		assertFalse(ball.explosion.isDead, "its explosion plays");
		for (int i = 0; i < 100 && player.balls.contains(ball, true); i++)
			frames(game, 1);
		assertTrue(ball.explosion.isDead);
		assertFalse(player.balls.contains(ball, true), "it goes back to the pool once the explosion is over");

		click(game, 0, 540);
		assertSame(ball, player.balls.first(), "the pool hands it out again");
		frames(game, 3);
		// Setting ballLife to 0 is what a hit does; Ball.reset cleared isResetAnimation on free,
		// so this explosion plays again instead of staying finished.
		ball.ballLife = 0;
		frames(game, 1);
		assertTrue(ball.isDead, "a hit ends it");
		frames(game, 1);
		assertFalse(ball.explosion.isDead, "and it explodes afresh");
	}
}
