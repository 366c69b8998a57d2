/*
 * Opens the settings dialog with sound and music on. It checks the click sound of the dialog's
 * buttons, what the music switch does to music01, and that the restart message rebuilds
 * SoundService's pool and player.
 */
package com.nordano.nice.beta.extra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.nordano.lib.game.Screen;
import com.nordano.lib.utils.ZageCommonSettings;
import com.nordano.nice.beta.R;
import com.nordano.nice.beta.settings.StaticConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {
	private Dialog settings;

	@Before
	public void launchWithSettingsOpen() {
		// Robolectric's media player plays any source it is told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ZageCommonSettings.soundEnabled = ZageCommonSettings.musicEnabled = true;
		Screen.launch();
		settings = Screen.message(StaticConstants.MESSAGE_SHOW_SETTINGS);
	}

	private void click(int buttonId) {
		Screen.click(settings, buttonId);
	}

	@Test
	public void dialogButtonsClickOnlyWhileSoundIsOn() {
		// Sound is on when this switch is pressed, so its click plays; the switch then turns sound
		// off, and the music switch plays nothing.
		click(R.id.btn_settings_sound);
		assertTrue(shadowOf(SoundService.soundPool).wasResourcePlayed(R.raw.button_click));
		shadowOf(SoundService.soundPool).clearPlayed();
		click(R.id.btn_settings_music);
		assertFalse(shadowOf(SoundService.soundPool).wasResourcePlayed(R.raw.button_click));
	}

	@Test
	public void musicSwitchStartsAndPausesTheMusic() {
		// Music starts on, so the clicks turn it off, on, off.
		click(R.id.btn_settings_music);
		assertFalse(SoundService.music01.isPlaying());
		click(R.id.btn_settings_music);
		assertTrue(SoundService.music01.isPlaying());
		click(R.id.btn_settings_music);
		assertFalse(SoundService.music01.isPlaying());
	}

	@Test
	public void restartMessageReloadsTheSoundAndKeepsTheMusicPlaying() {
		// The two clicks leave the music playing before the message.
		click(R.id.btn_settings_music);
		click(R.id.btn_settings_music);
		SoundPool pool = SoundService.soundPool;
		MediaPlayer music = SoundService.music01;
		// Both objects are replaced, and the new player plays since music is still on.
		Screen.message(31465);
		assertNotSame(pool, SoundService.soundPool);
		assertNotSame(music, SoundService.music01);
		assertTrue(SoundService.music01.isPlaying());
	}
}
