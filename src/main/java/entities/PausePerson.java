package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.ld59.game.tws;

import u.UIDe;
import u.Uinput1;
import u.UsefulMethods;

/**
 * The pause menu every screen draws while Global_2.IsPaused. Its main page resumes, turns sound
 * and music on or off (kept in tws.GameSettings) and opens the key-bindings page, which lists
 * Uinput1's actions; choosing one captures the next key or mouse button that the screen's input
 * adapter stores in Global_2.KeycodeSet. Items are chosen with a left click. ESCAPE is handled by
 * the screens themselves.
 */
public class PausePerson {

	/** Set by the screens when ESCAPE leaves the key-bindings page; read and cleared here. */
	public boolean IsSwitchingToKeyBindings;

	private static final int NO_CODE = Keys.ANY_KEY;
	private static final float MENU_WIDTH = 420, ITEM_HEIGHT = 50;
	private static final String[] MOUSE_BUTTONS = {"Mouse Left", "Mouse Right", "Mouse Middle", "Mouse Back", "Mouse Forward"};

	private float x, y;
	private Rectangle itemRect = new Rectangle();
	private int captureAction = -1;

	public PausePerson(float _x, float _y) {
		x = _x;
		y = _y;
	}

	/**
	 * Called right after game.batch.begin(); draws the current page with the given font and ends
	 * the batch. The camera turns the mouse into world units to find the item under it.
	 */
	public void RenderEntirePauseMenu(float delta, tws game, BitmapFont font, Music music, OrthographicCamera camera) {
		if (IsSwitchingToKeyBindings) {
			IsSwitchingToKeyBindings = false;
			captureAction = -1;
		}
		boolean clicked = UIDe.JustPressed(Buttons.LEFT);
		// While a key is being captured a click is the captured button, not a choice of item.
		if (Global_2.IsSetKey) {
			clicked = false;
			if (Global_2.KeycodeSet != NO_CODE && captureAction >= 0) {
				Uinput1.P1Bindings[captureAction] = Global_2.KeycodeSet;
				Global_2.IsSetKey = false;
			}
		}
		String[] items = Global_2.IsKeyBindings ? keyBindingItems() : mainItems();

		font.getData().setScale(2f);
		font.setColor(Color.WHITE);
		font.draw(game.batch, Global_2.IsKeyBindings ? "KEY BINDINGS" : "PAUSED", x, y);
		int chosen = -1;
		for (int i = 0; i < items.length; i++) {
			float itemY = y - ITEM_HEIGHT * (i + 1.5f);
			itemRect.set(x, itemY - ITEM_HEIGHT, MENU_WIDTH, ITEM_HEIGHT);
			boolean isHovered = UsefulMethods.IsMouseInsideRectangle(itemRect, camera);
			font.setColor(isHovered ? Color.YELLOW : Color.LIGHT_GRAY);
			font.draw(game.batch, items[i], x, itemY - 10);
			if (isHovered && clicked)
				chosen = i;
		}
		font.getData().setScale(1f);
		font.setColor(Color.WHITE);
		game.batch.end();

		if (chosen >= 0) {
			if (Global_2.IsKeyBindings)
				startCapture(chosen);
			else
				chooseMainItem(chosen, music);
		}
	}

	private String[] mainItems() {
		return new String[] {"Resume", "Sound: " + (Global_2.SetVolumeToZero ? "OFF" : "ON"),
				"Music: " + (Global_2.IsMusicPaused ? "OFF" : "ON"), "Key bindings"};
	}

	private String[] keyBindingItems() {
		String[] items = new String[Uinput1.P1ActionNames.length];
		for (int i = 0; i < items.length; i++) {
			if (Global_2.IsSetKey && i == captureAction)
				items[i] = Uinput1.P1ActionNames[i] + ": press a key or button";
			else
				items[i] = Uinput1.P1ActionNames[i] + ": " + bindingName(Uinput1.P1Bindings[i]);
		}
		return items;
	}

	private String bindingName(int code) {
		if (UIDe.IsMouseButton(code))
			return MOUSE_BUTTONS[code];
		return Keys.toString(code);
	}

	private void chooseMainItem(int item, Music music) {
		if (item == 0) {
			Global_2.IsPaused = false;
		} else if (item == 1) {
			Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
			tws.GameSettings.putBoolean("isSoundMuted", Global_2.SetVolumeToZero);
			tws.GameSettings.flush();
		} else if (item == 2) {
			Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
			tws.GameSettings.putBoolean("isMusicPaused", Global_2.IsMusicPaused);
			tws.GameSettings.flush();
			if (Global_2.IsMusicPaused)
				music.pause();
			else
				music.play();
		} else {
			Global_2.IsKeyBindings = true;
		}
	}

	private void startCapture(int action) {
		captureAction = action;
		Global_2.KeycodeSet = NO_CODE;
		Global_2.IsSetKey = true;
	}
}
