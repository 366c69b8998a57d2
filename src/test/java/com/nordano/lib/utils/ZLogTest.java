/*
 * Checks that ZLog writes strings and numbers under the "nICE" tag and that a launch logs the
 * device model first.
 */
package com.nordano.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.utils.ZLog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZLogTest {
	/**
	 * Messages logged under "nICE" so far, in logging order, read from Robolectric's log shadow.
	 */
	private static List<String> logged() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nICE")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void messagesAreLoggedUnderTheGamesTag() {
		Screen.launch();
		assertTrue(logged().toString(), logged().get(0).contains(Build.MODEL));
		// Clearing the log makes the next list start with "started".
		ShadowLog.clear();
		ZLog.i("started");
		ZLog.i(3);
		ZLog.i(2.5f);
		ZLog.i(1.25);
		// Each number is logged in its Java string form, so 2.5f gives "2.5".
		assertEquals(List.of("started", "3", "2.5", "1.25"), logged());
	}
}
