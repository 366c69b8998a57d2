/*
 * Stores best scores for both modes and submits through the submit message before and after
 * picking the time mode. It then opens the leaderboard from the scores button and reads its list.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.settings.StaticConstants;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	@Test
	public void theCurrentModesBestScoreIsSubmittedAndListed() {
		// maxScore1 belongs to the time mode, scoreloop_mode 1, so 4321 is the score expected on
		// the board.
		RuntimeEnvironment.getApplication().getSharedPreferences("nICE", Context.MODE_PRIVATE).edit()
				.putInt("maxScore0", 99).putInt("maxScore1", 4321).commit();
		NiceActivity activity = Screen.launch();
		// No mode is picked yet: nothing is submitted.
		Screen.message(StaticConstants.MESSAGE_SUBMIT_SCORELOOP);
		Screen.tap(activity, "btn_time");
		Screen.message(StaticConstants.MESSAGE_SUBMIT_SCORELOOP);
		activity.showMainMenu();
		Screen.tap(activity, "btn_scores");

		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The scores button starts the leaderboard activity, which the test then builds itself
		// from the same intent.
		assertEquals(LeaderboardsScreenActivity.class.getName(), intent.getComponent().getClassName());
		LeaderboardsScreenActivity leaderboard = Robolectric.buildActivity(LeaderboardsScreenActivity.class, intent)
				.setup().get();
		String list = ((TextView) ((ViewGroup) leaderboard.findViewById(android.R.id.content)).getChildAt(0))
				.getText().toString();
		// Exactly two lines are listed, both 4321; mode 0's 99 is not among them.
		assertTrue(list, list.contains("1. 4321 (level 1)\n2. 4321 (level 1)\n"));
		assertFalse(list, list.contains("3."));
	}
}
