/*
 * Taps the main menu's buttons by actor name and checks where each leads: the mode buttons open
 * scene 2 with a mode, settings and help open their dialogs, exit finishes.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.extra.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void modeButtonsPickTheModeAndOpenTheGame() {
		NiceActivity activity = Screen.launch();
		Screen.tap(activity, "btn_time");
		// Scene 2 is the game and scene 1 the main menu.
		assertEquals(2, Screen.game().getCurrentGameSceneId());
		// The time mode has scoreloop_mode 1 and the moves mode 0.
		assertEquals(1, PlayerProfile.getInstance().getCurrentMode().scoreloop_mode);
		// Returns to scene 1, where the mode buttons are.
		activity.showMainMenu();
		Screen.tap(activity, "btn_moves");
		assertEquals(2, Screen.game().getCurrentGameSceneId());
		assertEquals(0, PlayerProfile.getInstance().getCurrentMode().scoreloop_mode);
	}

	@Test
	public void settingsAndHelpButtonsOpenTheirDialogs() {
		NiceActivity activity = Screen.launch();
		Screen.tap(activity, "btn_settings");
		Screen.shownDialog(R.id.SensitivitySeekBar);
		ShadowDialog.getLatestDialog().cancel();
		Screen.tap(activity, "btn_help");
		Screen.shownDialog(R.id.help_text_1);
	}

	@Test
	public void exitButtonFinishesTheActivity() {
		NiceActivity activity = Screen.launch();
		Screen.tap(activity, "btn_exit");
		assertTrue(activity.isFinishing());
	}
}
