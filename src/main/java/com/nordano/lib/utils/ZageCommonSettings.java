/*
 * Global on/off switches for sound, music and vibration, all enabled at startup.
 */
package com.nordano.lib.utils;

public class ZageCommonSettings {

	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;
	public static boolean vibroEnabled = true;
}
