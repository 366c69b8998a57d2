/*
 * Keeps the player's options in static fields and moves them to and from shared preferences.
 * initialise stores the preferences and resources once. loadSharedPreferences then reads each
 * value, and saveSharedPreferences writes them all back in one commit. The sound and music
 * switches live in ZageCommonSettings and the rest here.
 */
package com.nordano.nice.beta.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.KeyEvent;

import com.nordano.lib.utils.ZageCommonSettings;
import com.nordano.nice.beta.utils.ZLog;

/**
 * The player's settings and launch count, kept in the game's shared preferences.
 */
public class Settings {
	private static Settings settings;
	private static final Object isInitialisedLock = new Object();

	/**
	 * Stored under "currentLaunch"; nothing in this class increases it.
	 */
	public static int currentLaunch = 0;
	public static boolean rateMeDialogHasBeenShown = false;
	/** 0 to 100. */
	public static int SHAKE_SENSITIVITY = 50;
	public static Typeface MAIN_TYPEFACE = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

	private SharedPreferences prefs;
	private Resources resources;

	/**
	 * Only the first call has effect.
	 */
	public static void initialise(SharedPreferences prefs, Resources resources) {
		synchronized (isInitialisedLock) {
			// The null check inside the lock makes any later call keep the first preferences and
			// resources.
			if (settings == null) {
				settings = new Settings();
				settings.prefs = prefs;
				settings.resources = resources;
			}
		}
	}

	public static Settings getInstance() {
		return settings;
	}

	public Resources getResources() {
		return resources;
	}

	public void loadSharedPreferences() {
		// Each field's current value is the default, so a key missing on a first launch leaves
		// that field unchanged.
		ZageCommonSettings.soundEnabled = prefs.getBoolean("soundEnabled", ZageCommonSettings.soundEnabled);
		ZageCommonSettings.musicEnabled = prefs.getBoolean("musicEnabled", ZageCommonSettings.musicEnabled);
		SHAKE_SENSITIVITY = prefs.getInt("shakeSensitivity", SHAKE_SENSITIVITY);
		currentLaunch = prefs.getInt("currentLaunch", currentLaunch);
		rateMeDialogHasBeenShown = prefs.getBoolean("rateMeDialogHasBeenShown", rateMeDialogHasBeenShown);
	}

	public void saveSharedPreferences() {
		// commit writes synchronously, so the values are stored by the time this returns.
		prefs.edit()
				.putBoolean("soundEnabled", ZageCommonSettings.soundEnabled)
				.putBoolean("musicEnabled", ZageCommonSettings.musicEnabled)
				.putInt("shakeSensitivity", SHAKE_SENSITIVITY)
				.putInt("currentLaunch", currentLaunch)
				.putBoolean("rateMeDialogHasBeenShown", rateMeDialogHasBeenShown)
				.commit();
	}

	public void getDeviceInfo() {
		ZLog.i("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
	}

	/**
	 * The keys that the game handles: Back, Menu and Search.
	 */
	public boolean isKeyAllowed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
