/*
 * Starts a game through a mode button, adds a counting actor to the game scene, and drives the
 * pause menu opened by Back and the game-over dialog. It checks which scene follows, whether the
 * game stays paused, and how often the scene's actors are updated, shown and hidden.
 */
package com.nordano.nice.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.nordano.lib.game.Screen;
import com.nordano.lib.game.ZNode;
import com.nordano.nice.beta.settings.StaticConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	/** Counts what scene 2 does to its actors: updates, shows and hides. */
	private final int[] calls = new int[3];
	private NiceActivity activity;

	private void startGame(String modeButton) {
		activity = Screen.launch();
		Screen.tap(activity, modeButton);
		// The probe joins scene 2 after the tap has opened it, so the counts only cover what
		// happens after the game first shows.
		Screen.scene().addActor(new ZNode("probe") {
			@Override
			public void update() {
				calls[0]++;
			}

			@Override
			public void onShow() {
				calls[1]++;
			}

			@Override
			public void onHide() {
				calls[2]++;
			}
		});
	}

	/**
	 * Back in a running game opens the pause menu, found by its resume button, and pauses the
	 * game.
	 */
	private Dialog openPauseMenu() {
		assertTrue(Screen.key(activity, KeyEvent.KEYCODE_BACK));
		Dialog menu = Screen.shownDialog(R.id.btn_resume);
		assertTrue(Screen.game().isPaused());
		return menu;
	}

	private static void click(Dialog dialog, int buttonId) {
		Screen.click(dialog, buttonId);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void resumeCrossAndBackResumeThePausedGame() {
		startGame("btn_moves");
		Dialog menu = openPauseMenu();
		// These are the updates before the pause; a paused render must leave this count unchanged
		// and a resumed one raise it.
		int updates = calls[0];
		Screen.game().render();
		assertEquals(updates, calls[0]);
		click(menu, R.id.btn_resume);
		assertFalse(Screen.game().isPaused());
		Screen.game().render();
		assertTrue(calls[0] > updates);

		// The cross and Back on the dialog resume the game just as Resume does.
		click(openPauseMenu(), R.id.btn_settings_cross);
		assertFalse(Screen.game().isPaused());
		menu = openPauseMenu();
		menu.onBackPressed();
		Screen.idle();
		assertFalse(menu.isShowing() || Screen.game().isPaused());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pauseMenuShowsEachLabelWholeOnOneLine() {
		startGame("btn_moves");
		Dialog menu = openPauseMenu();
		for (int id : new int[] {R.id.btn_resume, R.id.btn_menu, R.id.btn_restart}) {
			Button button = menu.findViewById(id);
			float label = button.getPaint().measureText(button.getText().toString());
			// The space inside the padding must hold the measured label, and the first line must
			// end at the text's end, so nothing wraps.
			assertTrue(button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight() >= label);
			assertEquals(1, button.getLayout().getLineCount());
			assertEquals(button.getText().length(), button.getLayout().getLineEnd(0));
		}
	}

	@Test
	public void menuLeavesForTheMainMenuAndRestartStartsTheModeAgain() {
		startGame("btn_moves");
		click(openPauseMenu(), R.id.btn_menu);
		assertEquals(1, Screen.game().getCurrentGameSceneId());
		assertFalse(Screen.game().isPaused());
		// Leaving hides the game scene once.
		assertEquals(1, calls[2]);

		Screen.tap(activity, "btn_time");
		// Trace: the probe was hidden once by Menu and shown once when btn_time opened the game
		// again; Restart hides and shows the same scene, which gives 2 and 2.
		click(openPauseMenu(), R.id.btn_restart);
		assertEquals(2, Screen.game().getCurrentGameSceneId());
		assertFalse(Screen.game().isPaused());
		assertEquals(2, calls[2]);
		assertEquals(2, calls[1]);
	}

	@Test
	public void gameOverShowsTheModesTextAndLeavesTheGame() {
		startGame("btn_time");
		Dialog gameOver = Screen.message(StaticConstants.MESSAGE_GAME_OVER);
		TextView text = gameOver.findViewById(R.id.textview_gameover);
		assertEquals(activity.getString(R.string.text_game_over_time), text.getText().toString());
		// Restart after game over shows the game scene once; the probe joined after its first
		// show, so the count is 1.
		click(gameOver, R.id.btn_restart);
		assertEquals(2, Screen.game().getCurrentGameSceneId());
		assertEquals(1, calls[1]);

		activity.showMainMenu();
		Screen.tap(activity, "btn_moves");
		gameOver = Screen.message(StaticConstants.MESSAGE_GAME_OVER);
		text = gameOver.findViewById(R.id.textview_gameover);
		assertEquals(activity.getString(R.string.text_game_over_moves), text.getText().toString());
		click(gameOver, R.id.btn_menu);
		assertEquals(1, Screen.game().getCurrentGameSceneId());

		Screen.tap(activity, "btn_moves");
		// Unlike in the pause menu, the cross here leaves for the main menu.
		click(Screen.message(StaticConstants.MESSAGE_GAME_OVER), R.id.btn_settings_cross);
		assertEquals(1, Screen.game().getCurrentGameSceneId());
	}
}
