/*
 * Static display facts set by initScreenMetrics from an activity and read everywhere else. Until
 * that call, both sizes are 0, density is 1 and the postfix is "mres".
 */
package com.nordano.lib.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The display's size and density. A rip is a density-independent unit: one pixel at 160 dpi.
 */
public class ScreenMetrics {
	public static int screenWidth;
	public static int screenHeight;
	public static float density = 1;
	/**
	 * Asset names are built from it: "lres" up to 120 dpi, "mres" up to 160, "hres" up to 240,
	 * "xhres" above.
	 */
	public static String resolution_postfix = "mres";

	public static void initScreenMetrics(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
		if (metrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
			resolution_postfix = "lres";
		} else if (metrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
			resolution_postfix = "mres";
		} else if (metrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
			resolution_postfix = "hres";
		} else {
			resolution_postfix = "xhres";
		}
	}

	public static int convertRipToPixel(int rip) {
		// Rounds to the nearest pixel: at density 1.5, 15 rip gives 22.5 and so 23 pixels.
		return Math.round(rip * density);
	}

	public static float convertPixelToRip(int pixel) {
		// Not rounded: 100 pixels at density 1.5 are about 66.67 rip.
		return pixel / density;
	}
}
