/*
 * Holds the two game modes, each built with its stored best score, and the mode the player picked.
 * initialise must run before getInstance returns anything but null, and the lock keeps two early
 * calls from building two profiles.
 */
package com.nordano.nice.beta.extra;

import android.content.SharedPreferences;

import com.nordano.nice.beta.R;
import com.nordano.nice.beta.modes.GameMode;

/**
 * The game modes with their best scores, and the one the player picked.
 */
public class PlayerProfile {
	private static PlayerProfile playerProfile;
	private static final Object isInitialisedLock = new Object();
	/** Mode 0 ends when no moves are left, mode 1 when time is up. */
	private final GameMode[] modes = new GameMode[2];
	private GameMode currentMode;

	/**
	 * Only the first call has effect.
	 */
	public static void initialise(SharedPreferences prefs) {
		synchronized (isInitialisedLock) {
			if (playerProfile == null) {
				playerProfile = new PlayerProfile(prefs);
			}
		}
	}

	public static PlayerProfile getInstance() {
		return playerProfile;
	}

	private PlayerProfile(SharedPreferences prefs) {
		// On a first launch both keys are missing, so both best scores start at 0.
		modes[0] = new GameMode(0, R.string.text_game_over_moves, prefs.getInt("maxScore0", 0));
		modes[1] = new GameMode(1, R.string.text_game_over_time, prefs.getInt("maxScore1", 0));
	}

	/**
	 * Null until the player picks a mode.
	 */
	public GameMode getCurrentMode() {
		return currentMode;
	}

	public void setCurrentMode(int mode) {
		// Only 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
		currentMode = modes[mode];
	}
}
