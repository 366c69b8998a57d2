/*
 * Static sound state for the app. initialize builds a sound pool holding the click and a looping
 * music player. The play methods honour the shared sound and music switches. dispose releases both
 * and nulls them, so later calls do nothing until initialize runs again.
 */
package com.nordano.nice.beta.extra;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.nordano.lib.utils.ZageCommonSettings;
import com.nordano.nice.beta.R;

/**
 * The button click and the looping music. A player that cannot be made is left out and skipped.
 */
@SuppressWarnings("deprecation")
public class SoundService {
	static SoundPool soundPool;
	static MediaPlayer music01;
	private static int buttonClickId;

	public static void initialize(Context context) {
		// Up to four sounds at once on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		buttonClickId = soundPool.load(context, R.raw.button_click, 1);
		music01 = MediaPlayer.create(context, R.raw.music01);
		if (music01 != null) {
			music01.setLooping(true);
		}
	}

	public static void playButtonClick() {
		if (ZageCommonSettings.soundEnabled && soundPool != null) {
			soundPool.play(buttonClickId, 1, 1, 0, 0, 1);
		}
	}

	public static void startMusic01() {
		// The isPlaying check means a second call leaves running music alone.
		if (ZageCommonSettings.musicEnabled && music01 != null && !music01.isPlaying()) {
			music01.start();
		}
	}

	public static void pauseMusic() {
		if (music01 != null && music01.isPlaying()) {
			music01.pause();
		}
	}

	public static void dispose() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		if (music01 != null) {
			music01.release();
			music01 = null;
		}
	}

	/**
	 * Releases both players and loads them again; music that was playing plays again.
	 */
	public static void restartSoundManager(Message msg, Context context, Handler handler) {
		boolean musicWasPlaying = music01 != null && music01.isPlaying();
		// The playing state must be read before dispose, since dispose releases the player and
		// nulls it.
		dispose();
		initialize(context);
		if (musicWasPlaying) {
			startMusic01();
		}
	}
}
