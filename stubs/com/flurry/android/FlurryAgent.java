/* Stand-in for Flurry analytics (the served package lacks these calls): sessions send nothing. */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	/**
	 * Both calls do nothing here, whereas Flurry's agent opens and closes an analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
