/*
 * Holds game-wide mutable state in static fields that any class can read and change, such as pause
 * and mute flags, level number, player speed and engine health. Two methods put the six player
 * classes' stats back to starting values.
 */
package Global;

import com.badlogic.gdx.math.Rectangle;

import entities.Player;
import entities.Player2;
import entities.Player3;
import entities.Player4;
import entities.Player5;
import entities.Player6;

public class Global_2 {

    public static Rectangle P = new Rectangle(0,0,32,32);
    public static Boolean IsPaused = false;
    public static Boolean SetVolumeToZero = false;
    public static Boolean IsMusicPaused = false;
    public static Boolean IsKeyBindings = false;
    public static Boolean IsSetKey = false;
    public static int WhatLevel = 0;
    public static int KeycodeSet = 0;

    public static int engineHealth = 100;
    /**
     * Speed for Player is kept here, while the other five player classes keep theirs in their own
     * speed field.
     */
    public static float p1Speed = 300f;


    public static Boolean IsPlayerHavePowerSource = false;
    public static Boolean IsPlayerTriggerTheObliterationRay = false;

    //reset the player stats
    public static void resetPlayersStats(){
        // Restores health to 2000 and clears the two power flags only; scores, speeds and
        // engineHealth keep their current values.
        Player.health = 2000;
        Player2.health = 2000;
        Player3.health = 2000;
        Player4.health = 2000;
        Player5.health = 2000;
        Player6.health = 2000;

        IsPlayerHavePowerSource = false;
        IsPlayerTriggerTheObliterationRay = false;

    }

    /**
     * Besides health and the power flags, zeroes every score and sets all six speeds back to 300
     * and engineHealth to 100.
     */
    public static void resetAllStats(){
        Player.health = 2000;
        Player.score = 0;
        p1Speed = 300f;

        Player2.health = 2000;
        Player2.score = 0;
        Player2.speed = 300f;

        Player3.health = 2000;
        Player3.score = 0;
        Player3.speed = 300f;

        Player4.health = 2000;
        Player4.score = 0;
        Player4.speed = 300f;

        Player5.health = 2000;
        Player5.score = 0;
        Player5.speed = 300f;

        Player6.health = 2000;
        Player6.score = 0;
        Player6.speed = 300f;

        engineHealth = 100;
        IsPlayerHavePowerSource = false;
        IsPlayerTriggerTheObliterationRay = false;
    }
}
