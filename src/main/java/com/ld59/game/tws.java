/*
 * Sets up the shared drawing objects and saved settings, then hands control to the title screen.
 * On start it builds a camera behind a fixed 1920 by 1080 FitViewport, a sprite batch and a white
 * bitmap font. It then copies stored sound, music and level settings into Global_2, loads default
 * inputs for Uinput through Uinput6, stores a new UIDe and opens TitleScreen. From then on, each
 * frame is drawn by the current screen with the public batch.
 */
package com.ld59.game;

import Global.Global_2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;

import u.UIDe;
import u.Uinput;
import u.Uinput1;
import u.Uinput2;
import u.Uinput3;
import u.Uinput4;
import u.Uinput5;
import u.Uinput6;

public class tws extends Game {
	public SpriteBatch batch;
	public BitmapFont font;
	public BitmapFont screenFont;
	public static final int MW = 1920;		//MAX WIDTH WE WILL EVER USE AT FULL SCREEN
	public static final int MH = 1080;		//MAX HEIGHT
	public static final int VW = 1920;		//CAMERA VIEWPORT WIDTH
	public static final int VH = 1080;		//CAMERA VIEWPORT HEIGHT
	public static final int LW = 720;		//VISIBLE GAME WIDTH
	public static final int LH = 480;		//VISIBLE GAME HEIGHT
	public static final int TW = 16;		//TILE WIDTH
	public static final int TH = 16;		//TILE HEIGHT
	public static final int TTH = 16; 	//TILED TEXTURE HEIGHT
	public static final int TTW = 16; 	//TILED TEXTURE WIDTH
	public static Preferences GameSettings = null;
	public static float Speed = 200f;
	public static int NumberOfPeople = 1;
	public static int ArriveTimer = 1000;
	public static int Timer = 0;
	private OrthographicCamera camera;
	private FitViewport vport;
	private UIDe uIde;
	public void create () {
		camera = new OrthographicCamera();
		vport = new FitViewport(VW, VH, camera);
		batch = new SpriteBatch();
		font = new BitmapFont(Gdx.files.internal("tws.fnt"));
		font.setColor(Color.WHITE);
		// Keys missing from the preferences read as false and 0, so a first run starts unmuted,
		// with music playing and level 0.
		GameSettings = Gdx.app.getPreferences("HD Preferences");
		Global_2.SetVolumeToZero = GameSettings.getBoolean("isSoundMuted");
		Global_2.IsMusicPaused = GameSettings.getBoolean("isMusicPaused");
		Global_2.WhatLevel = GameSettings.getInteger("whatLevel");
		
		LoadAllTheDefaultInputs();
		
		setuIde(new UIDe());		//runs once...
		
		System.out.println("Controllers are always beating us to birth. It is just a fact of life. Brew that one and stew it.");
		
		// Runs last, so the title screen, which receives this game, finds the batch, font,
		// settings and UIDe already in place.
		setScreen(new TitleScreen(this));
	}

	private void LoadAllTheDefaultInputs() {
			Uinput.LoadDefaultInputs();
			Uinput1.LoadDefaultInputs();
			Uinput2.LoadDefaultInputs();
			Uinput3.LoadDefaultInputs();
			Uinput4.LoadDefaultInputs();
			Uinput5.LoadDefaultInputs();
			Uinput6.LoadDefaultInputs();
		
	}

	public void render () {		
		super.render(); //calls render of the current screen
	}
	
	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera. A 1280 by 1024 window scales by 1280/1920 to a 1280
		// by 720 picture, with 152-pixel bars above and below.
		vport.update(width, height, true);
	}
	
	public void dispose () {
		batch.dispose();
		font.dispose();
	}

	public UIDe getuIde() {
		return uIde;
	}

	public void setuIde(UIDe uIde) {
		this.uIde = uIde;
	}
}
