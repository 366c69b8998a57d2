/*
 * Checks that the exit dialog, opened by Back, finishes the activity only on Yes, and that the
 * help message shows the level 1 caption and closes on the cross.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nordano.lib.game.Screen;
import com.nordano.nice.beta.settings.StaticConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	@Test
	public void exitDialogFinishesOnlyOnYes() {
		NiceActivity activity = Screen.launch();
		Screen.key(activity, KeyEvent.KEYCODE_BACK);
		Dialog exit = Screen.shownDialog(R.id.textview_exit);
		Screen.click(exit, R.id.btn_no);
		assertFalse(exit.isShowing());
		// Each later Back is expected to show this same Dialog instance again, since the test
		// keeps clicking the first one it found.
		Screen.key(activity, KeyEvent.KEYCODE_BACK);
		Screen.click(exit, R.id.btn_settings_cross);
		assertFalse(exit.isShowing());
		Screen.key(activity, KeyEvent.KEYCODE_BACK);
		// A touch at -50,-50 lies outside the dialog window; idling lets the dismissal finish
		// before the check.
		exit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		Screen.idle();
		assertFalse(exit.isShowing());
		// No, the cross and a touch outside all closed the dialog without finishing the activity.
		assertFalse(activity.isFinishing());

		Screen.key(activity, KeyEvent.KEYCODE_BACK);
		Screen.click(exit, R.id.btn_yes);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpDialogShowsTheHelpAndCloses() {
		NiceActivity activity = Screen.launch();
		Dialog help = Screen.message(StaticConstants.MESSAGE_DIALOG_HELP);
		TextView caption = Screen.shownDialog(R.id.help_caption_1).findViewById(R.id.help_caption_1);
		assertEquals(activity.getString(R.string.help_level1_caption), caption.getText().toString());
		Screen.click(help, R.id.btn_settings_cross);
		assertFalse(help.isShowing());
	}
}
