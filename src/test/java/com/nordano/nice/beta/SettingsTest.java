/*
 * Toggles sound and music and moves the shake slider in the settings dialog, and checks the button
 * images and labels. It then relaunches with reset in-memory values to see the choices come back.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordano.lib.game.Screen;
import com.nordano.lib.utils.ZageCommonSettings;
import com.nordano.nice.beta.settings.Settings;
import com.nordano.nice.beta.settings.StaticConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The drawable resource a button's background was built from, which tells the on and off
	 * images apart.
	 */
	private static int imageOf(Dialog dialog, int buttonId) {
		View button = dialog.findViewById(buttonId);
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void settingsDialogChangesSavesAndReloadsTheSettings() {
		NiceActivity activity = Screen.launch();
		Dialog settings = Screen.message(StaticConstants.MESSAGE_SHOW_SETTINGS);
		assertEquals(R.drawable.btn_sound_on, imageOf(settings, R.id.btn_settings_sound));
		Screen.click(settings, R.id.btn_settings_sound);
		Screen.click(settings, R.id.btn_settings_music);
		assertFalse(ZageCommonSettings.soundEnabled || ZageCommonSettings.musicEnabled);
		assertEquals(R.drawable.btn_sound_off, imageOf(settings, R.id.btn_settings_sound));
		assertEquals(R.drawable.btn_music_off, imageOf(settings, R.id.btn_settings_music));

		SeekBar bar = settings.findViewById(R.id.SensitivitySeekBar);
		TextView label = settings.findViewById(R.id.seekbar_text);
		// These values sit on each side of both thresholds: 39 reads low, 40 and 74 medium, 75
		// high, and each label carries the progress value.
		int[] progress = { 39, 40, 74, 75 };
		int[] labels = { R.string.shake_value_low, R.string.shake_value_meduim, R.string.shake_value_meduim,
				R.string.shake_value_high };
		for (int i = 0; i < progress.length; i++) {
			bar.setProgress(progress[i]);
			assertEquals(activity.getString(labels[i], progress[i]), label.getText().toString());
		}
		// The last move, 75, is what Settings keeps.
		assertEquals(75, Settings.SHAKE_SENSITIVITY);
		settings.cancel();
		// This closes the dialog before the next launch.
		Screen.idle();

		// The next launch, in a new process, reads them back.
		ZageCommonSettings.soundEnabled = ZageCommonSettings.musicEnabled = true;
		Settings.SHAKE_SENSITIVITY = 50;
		Screen.launch();
		settings = Screen.message(StaticConstants.MESSAGE_SHOW_SETTINGS);
		assertEquals(R.drawable.btn_sound_off, imageOf(settings, R.id.btn_settings_sound));
		assertEquals(R.drawable.btn_music_off, imageOf(settings, R.id.btn_settings_music));
		assertEquals(75, ((SeekBar) settings.findViewById(R.id.SensitivitySeekBar)).getProgress());
	}
}
