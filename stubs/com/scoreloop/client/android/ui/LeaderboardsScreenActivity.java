/* Stand-in for Scoreloop, a game score server that no registry serves: lists the kept scores of a mode as text. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scores come only from this process's memory and show as plain text, unlike Scoreloop's
		// screen, which loads the leaderboard from its server.
		int mode = getIntent().getIntExtra("mode", 0);
		List<Score> scores = new ArrayList<Score>();
		for (Score score : ScoreloopManagerSingleton.get().getScores()) {
			if (score.getMode() != null && score.getMode() == mode) {
				scores.add(score);
			}
		}
		Collections.sort(scores, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return b.getResult().compareTo(a.getResult());
			}
		});
		StringBuilder text = new StringBuilder("Mode " + mode + "\n");
		for (int i = 0; i < scores.size(); i++) {
			text.append(i + 1).append(". ").append(scores.get(i).getResult().longValue())
					.append(" (level ").append(scores.get(i).getLevel()).append(")\n");
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
