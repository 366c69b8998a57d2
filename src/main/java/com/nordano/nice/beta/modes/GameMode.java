/*
 * One way to play: its best score, its mode number on the score server, and the game-over text,
 * which is looked up through Settings and so needs Settings initialised first.
 */
package com.nordano.nice.beta.modes;

import com.nordano.nice.beta.settings.Settings;

/**
 * A way to play, with its best score and its mode on the score server.
 */
public class GameMode {
	public int maxScore;
	public int scoreloop_mode;
	private final int gameOverStringId;

	public GameMode(int scoreloopMode, int gameOverStringId, int maxScore) {
		this.scoreloop_mode = scoreloopMode;
		this.gameOverStringId = gameOverStringId;
		this.maxScore = maxScore;
	}

	public String getGameOverString() {
		return Settings.getInstance().getResources().getString(gameOverStringId);
	}
}
