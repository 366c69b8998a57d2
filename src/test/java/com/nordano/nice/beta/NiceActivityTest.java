/*
 * Checks the activity's start (loading toast, main menu, launch count), which keys open the exit
 * dialog, the exit message, and that pausing the activity freezes the game's scene updates.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.nordano.lib.game.Screen;
import com.nordano.lib.game.ZNode;
import com.nordano.nice.beta.settings.Settings;
import com.nordano.nice.beta.settings.StaticConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NiceActivityTest {

	@Test
	public void startShowsLoadingAndMainMenuAndKeepsTheLaunchCount() {
		ActivityController<NiceActivity> controller = Robolectric.buildActivity(NiceActivity.class).setup();
		// Idling runs what the start posted, so the loading toast and scene 1 are in place before
		// the checks.
		Screen.idle();
		assertNotNull(ShadowToast.getLatestToast());
		assertEquals(1, Screen.game().getCurrentGameSceneId());
		assertEquals(1, Settings.currentLaunch);
		controller.pause();

		Settings.currentLaunch = 0; // a new process
		Screen.launch();
		// The count is read back from storage, not from the zeroed field, so the second launch
		// counts 2.
		assertEquals(2, Settings.currentLaunch);
	}

	@Test
	public void backAndMenuKeysOpenTheExitDialogInTheMainMenu() {
		NiceActivity activity = Screen.launch();
		assertTrue(Screen.key(activity, KeyEvent.KEYCODE_BACK));
		Screen.shownDialog(R.id.textview_exit).cancel();
		Screen.key(activity, KeyEvent.KEYCODE_MENU);
		Screen.shownDialog(R.id.textview_exit).cancel();
		// A key it does not handle, such as Enter, returns false, so the event counts as
		// unhandled.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
	}

	@Test
	public void exitMessageFinishesTheActivity() {
		NiceActivity activity = Screen.launch();
		Screen.message(StaticConstants.MESSAGE_EXIT_APPLICATION);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausingTheActivityPausesTheGameAndItsScene() {
		ActivityController<NiceActivity> controller = Robolectric.buildActivity(NiceActivity.class).setup();
		// A one-element array lets the anonymous actor change the count.
		final int[] updates = { 0 };
		Screen.scene().addActor(new ZNode("probe") {
			@Override
			public void update() {
				updates[0]++;
			}
		});
		controller.pause();
		assertTrue(Screen.game().isPaused());
		// While paused, render does not reach the scene's actors; after resume one render gives
		// exactly one update.
		Screen.game().render();
		assertEquals(0, updates[0]);
		controller.resume();
		assertFalse(Screen.game().isPaused());
		Screen.game().render();
		assertEquals(1, updates[0]);
	}
}
