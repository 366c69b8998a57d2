/*
 * Holds values shared across the app: one Random instance, the log tag, and integer IDs for
 * messages and actions, all sixteen IDs distinct from one another.
 */
package com.nordano.nice.beta.settings;

import java.util.Random;

public class StaticConstants {
    /**
     * Public and non-final, so any code can reassign it, and all callers draw from one shared
     * sequence.
     */
    public static Random rand = new Random();

    /**
     * ZLog attaches this tag to every log line it writes.
     */
    public static final String TAG = "nICE";

    // Message IDs
    public static final int MESSAGE_SHOW_DIALOG_CRASH = 12325;
    public static final int MESSAGE_SHOW_DIALOG_RATEME = 12329;
    public static final int MESSAGE_DIALOG_HELP = 14329;
    public static final int MESSAGE_EXIT_APPLICATION = 87996;
    public static final int MESSAGE_GAME_OVER = 13896;
    public static final int MESSAGE_SHOW_MENU = 97866;
    public static final int MESSAGE_SHOW_SETTINGS = 89331;
    public static final int MESSAGE_SHOW_SCORES = 15569;
    public static final int MESSAGE_SUBMIT_SCORELOOP = 15678;

    // Action IDs
    public static final int ACTION_STAR_GLITTER = 10123;
    /**
     * One above ACTION_STAR_GLITTER, pairing stop with start.
     */
    public static final int ACTION_STAR_GLITTER_STOP = 10124;
    public static final int ACTION_HINT_NOT_AVAILABLE = 11146;
    public static final int ACTION_SHOW_HINT = 11145;
    public static final int ACTION_RESTART_SCENE_GAMEPLAY = 11071;
    public static final int ACTION_SHOW_WATER = 33781;
    public static final int ACTION_HIDE_WATER = 33789;
}
