/*
 * Checks that CoordinatesParser reads the test coordinates file chosen by the resolution postfix
 * and returns each frame as a Rect, or null for an unknown name.
 */
package com.nordano.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoordinatesParserTest {
	@Test
	public void rectanglesByFrameNameFromTheFileWithThePostfix() {
		CoordinatesParser.initialise(RuntimeEnvironment.getApplication().getResources());
		// The postfix is set by hand because the file name is built from it.
		ScreenMetrics.resolution_postfix = "mres";
		// src/test/assets/coordinates/testmres.plist: board 10 20 30 40, button 0 5 100 50.
		CoordinatesParser.getInstance().parseFiles(new String[] { "test" }, true);
		// The file gives x, y, width and height, while Rect takes right and bottom, so 10 20 30 40
		// becomes 10, 20, 40, 60.
		assertEquals(new Rect(10, 20, 40, 60), CoordinatesParser.getInstance().getRectByFrameName("board"));
		assertEquals(new Rect(0, 5, 100, 55), CoordinatesParser.getInstance().getRectByFrameName("button"));
		assertNull(CoordinatesParser.getInstance().getRectByFrameName("unknown"));
	}
}
