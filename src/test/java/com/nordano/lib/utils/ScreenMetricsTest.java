/*
 * Checks, for ldpi to xhdpi displays, the resolution postfix ScreenMetrics computes from the
 * density and the one the game keeps after launch, and at hdpi the rip and pixel conversions.
 */
package com.nordano.lib.utils;

import static org.junit.Assert.assertEquals;

import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.NiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenMetricsTest {
	/** Starts the game and gives the postfix that the display's density makes before the game maps it. */
	private static String start() {
		NiceActivity activity = Screen.launch();
		String gamePostfix = ScreenMetrics.resolution_postfix;
		// Recomputing here overwrites the postfix the launch left, so the first word of the result
		// is the density's own and the second the game's: ldpi gives "lres mres" and xhdpi "xhres
		// hres".
		ScreenMetrics.initScreenMetrics(activity);
		return ScreenMetrics.resolution_postfix + " " + gamePostfix;
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void lowDensity() {
		assertEquals("lres mres", start());
	}

	@Test
	@Config(qualifiers = "mdpi")
	public void mediumDensity() {
		assertEquals("mres mres", start());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void highDensityConvertsRipsAndKeepsTheMenuSize() {
		assertEquals("hres hres", start());
		// At hdpi one rip is 1.5 pixels: 10 rip gives 15 pixels and 300 pixels give 200 rip.
		assertEquals(15, ScreenMetrics.convertRipToPixel(10));
		assertEquals(200, ScreenMetrics.convertPixelToRip(300), 0);
		// The hres buttons are 300 pixels wide, 200 rip as in mres.
		assertEquals(200, Screen.actor("btn_exit").width, 0);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void extraHighDensity() {
		assertEquals("xhres hres", start());
	}
}
