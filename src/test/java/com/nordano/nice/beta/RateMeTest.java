/*
 * Drives four launches with preset launch counts and checks when the rate-me dialog appears, what
 * No and Yes do to the count, that Yes opens the market page, and that no dialog follows the Yes.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {

	private static ActivityController<NiceActivity> launch() {
		ActivityController<NiceActivity> controller = Robolectric.buildActivity(NiceActivity.class).setup();
		Screen.idle();
		return controller;
	}

	@Test
	public void rateMeComesFromTheNinthLaunchUntilRated() {
		// A stored count of 7 makes this launch the 8th, which shows no dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("nICE", Context.MODE_PRIVATE).edit()
				.putInt("currentLaunch", 7).commit();
		launch().pause();
		assertNull(ShadowDialog.getLatestDialog());

		Settings.currentLaunch = 0; // each launch is a new process
		ActivityController<NiceActivity> controller = launch();
		Screen.click(Screen.shownDialog(R.id.textview_rateme), R.id.btn_no);
		// The 9th launch shows the dialog; No leaves the count at 2, not 9.
		assertEquals(2, Settings.currentLaunch);

		// Saving 9 at pause makes the next launch the 10th, so the dialog shows again.
		Settings.currentLaunch = 9;
		controller.pause();
		Settings.currentLaunch = 0;
		controller = launch();
		NiceActivity activity = controller.get();
		Screen.click(Screen.shownDialog(R.id.textview_rateme), R.id.btn_yes);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.nordano.nice", market.getDataString());
		assertEquals(2, Settings.currentLaunch);

		// Count 20 and a cleared shown flag would meet the launch rule, so the missing dialog
		// comes from the earlier Yes.
		Settings.currentLaunch = 20;
		controller.pause();
		Settings.currentLaunch = 0;
		Settings.rateMeDialogHasBeenShown = false;
		ShadowDialog.reset();
		launch();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
