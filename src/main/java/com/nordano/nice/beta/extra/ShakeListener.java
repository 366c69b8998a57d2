/*
 * Holds one static shake sensitivity, set by setSensitivity and kept exactly as given, with no
 * range check.
 */
package com.nordano.nice.beta.extra;

/**
 * Keeps how strongly the device must be shaken to count, 0 to 100.
 */
public class ShakeListener {
	private static int sensitivity;

	public static void setSensitivity(int sensitivity) {
		ShakeListener.sensitivity = sensitivity;
	}
}
