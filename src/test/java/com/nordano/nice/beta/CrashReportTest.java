/*
 * Feeds an exception to the default uncaught-exception handler and relaunches, then checks that
 * the crash dialog's Yes mails the stored report through a chooser and that both Yes and No clear
 * it.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordano.lib.game.Screen;
import com.nordano.lib.utils.ErrorReporter;
import com.nordano.nice.beta.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	private static NiceActivity crashThenLaunch() {
		Screen.launch();
		// The second launch finds the recorded crash and shows the dialog that holds
		// textview_crash.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("board lost"));
		// Past the 8th launch, but a pending crash report keeps the rate-me dialog away.
		Settings.currentLaunch = 20;
		return Screen.launch();
	}

	@Test
	public void yesSendsTheStoredReportByEmailAndClearsIt() {
		NiceActivity activity = crashThenLaunch();
		Screen.click(Screen.shownDialog(R.id.textview_crash), R.id.btn_yes);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in its EXTRA_INTENT extra, as
		// Intent.createChooser builds it.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String report = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body holds the exception's toString and a version line; the subject holds the app
		// name.
		assertTrue(report, report.contains("java.lang.IllegalStateException: board lost"));
		assertTrue(report, report.contains("Version: 1.0"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name)));
		assertFalse(ErrorReporter.getInstance().hasCrashed());
	}

	@Test
	public void noClearsTheStoredReport() {
		crashThenLaunch();
		Screen.click(Screen.shownDialog(R.id.textview_crash), R.id.btn_no);
		assertFalse(ErrorReporter.getInstance().hasCrashed());
	}
}
