/* Stand-in for Scoreloop, a game score server that no registry serves: scores are kept in memory. */
package com.scoreloop.client.android.ui;

import android.content.Context;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton manager;
	private final List<Score> scores = new ArrayList<Score>();

	public static void init(Context context) {
		if (manager == null) {
			manager = new ScoreloopManagerSingleton();
		}
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	/**
	 * Only appends to the in-memory list, unlike Scoreloop, which submits the score to its server.
	 */
	public void onGamePlayEnded(Score score) {
		scores.add(score);
	}

	List<Score> getScores() {
		return scores;
	}
}
