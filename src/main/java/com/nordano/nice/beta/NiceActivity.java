/*
 * Hosts the libGDX game on Android and ties it to native dialogs, stored settings, analytics and
 * the Scoreloop leaderboard. onCreate sets up shared services and all dialogs, then creates the
 * game and gives it a Handler. Through that Handler the game asks the activity, by message code,
 * to show dialogs, submit scores or finish. Back-key handling depends on the game's current scene,
 * and each dialog is built once up front and handed to Android from onCreateDialog by id. Settings
 * are saved on every pause and the process exits on destroy.
 */
package com.nordano.nice.beta;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.nordano.lib.utils.ErrorReporter;
import com.nordano.lib.utils.ScreenMetrics;
import com.nordano.lib.utils.TexturesManager;
import com.nordano.nice.beta.extra.PlayerProfile;
import com.nordano.nice.beta.extra.SoundService;
import com.nordano.nice.beta.modes.GameMode;
import com.nordano.nice.beta.settings.Settings;
import com.nordano.nice.beta.settings.StaticConstants;
import com.flurry.android.FlurryAgent;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

@SuppressWarnings("deprecation")
public class NiceActivity extends AndroidApplication {

	private NiceGame niceGame;
	private FrameLayout parentView;
	/* Dialogs and toasts */
	private Dialog menuDialog;
	private Dialog gameOverDialog;
	private Dialog exitDialog;
	private Dialog ratemeDialog;
	private Dialog settingsDialog;
	private Dialog crashDialog;
	private Dialog helpDialog;
	private Toast loadingToast;
	private int currentDialogId;
	private Handler activityHandler;
	private Settings settings;
	private NiceDialogs niceDialogs;
	/**
	 * Fixed Scoreloop level attached to every submitted score.
	 */
	private final int SCORELOOP_LEVEL = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentView = new FrameLayout(this);
		initServices();
		createDialogsAndToasts();
		// The toast exists only after createDialogsAndToasts has run, so this order is required.
		loadingToast.show();
		Settings.currentLaunch++;
		niceGame = new NiceGame();
		activityHandler = createHandler();
		// The handler is handed to the game before initialize starts it, so the game already holds
		// it when it begins running.
		niceGame.setActivityHandler(activityHandler);
		initialize(niceGame, true);
		ScoreloopManagerSingleton.init(this);
	}

	private void initServices() {
		SharedPreferences prefs = getSharedPreferences("nICE",
				Context.MODE_PRIVATE);
		ScreenMetrics.initScreenMetrics(this);
		ErrorReporter.getInstance().initialize(this);
		SoundService.initialize(this);
		Settings
				.initialise(prefs, this.getApplicationContext().getResources());
		settings = Settings.getInstance();

		TexturesManager.init(getResources());

		// Folds the outer resolution postfixes onto their neighbours, lres to mres and xhres to
		// hres. TexturesManager and CoordinatesParser append this postfix to asset names, so it
		// must be settled before any assets load.
		if (ScreenMetrics.resolution_postfix.equals("lres")) {
			ScreenMetrics.resolution_postfix = "mres";
		} else {
			if (ScreenMetrics.resolution_postfix.equals("xhres")) {
				ScreenMetrics.resolution_postfix = "hres";
			}
		}

		settings.loadSharedPreferences();
		settings.getDeviceInfo();
		PlayerProfile.initialise(prefs);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Preferences are written on every pause, so changes survive the app going to the
		// background.
		settings.saveSharedPreferences();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Portrait orientation is requested again on every resume.
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onDestroy() {
		SoundService.dispose();
		super.onDestroy();
		System.runFinalization();
		// Ending the process means every static singleton, such as Settings and TexturesManager,
		// starts fresh on the next launch.
		System.exit(0);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics session spans onStart to onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Creating handler to receive messages from other classes
	 */
	private Handler createHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The game posts these codes to open dialogs, show or submit scores, or finish;
				// codes not listed are ignored.
				switch (msg.what) {
				case StaticConstants.MESSAGE_DIALOG_HELP:
					showHelpDialog();
					break;
				case StaticConstants.MESSAGE_SHOW_SETTINGS:
					showSettingsDialog();
					break;
				case StaticConstants.MESSAGE_SHOW_DIALOG_RATEME:
					showRatemeDialog();
					break;
				case StaticConstants.MESSAGE_EXIT_APPLICATION:
					finish();
					break;
				case StaticConstants.MESSAGE_GAME_OVER:
					showGameOverDialog();
					break;
				case StaticConstants.MESSAGE_SHOW_DIALOG_CRASH:
					showDialogCrash();
					break;
				case StaticConstants.MESSAGE_SHOW_SCORES:
					showHighScores();
					break;
				case StaticConstants.MESSAGE_SUBMIT_SCORELOOP:
					submitScore();
					break;
				case 31465:
					SoundService.restartSoundManager(msg,
							getApplicationContext(), activityHandler);
					break;
				}
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys that the settings reject are reported as unhandled before any other check.
		if (!settings.isKeyAllowed(keyCode)) {
			return false;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
			return false;
		case KeyEvent.KEYCODE_BACK:
			// On scene 1, the scene that showMainMenu switches to, Back offers to exit; on scene 2
			// it opens the pause menu; on any other scene the default handling runs.
			switch (niceGame.getCurrentGameSceneId()) {
			case 1:
				showExitDialog();
				return true;
			case 2:
				showMenu();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (isMenuAvailable()) {
			// The menu key reuses the Back handling, opening the exit or pause dialog for the
			// current scene.
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
		} else {
			return false;
		}
		return true;
	}

	private boolean isMenuAvailable() {
		return (niceGame != null);
	}

	private void createDialogsAndToasts() {
		// Dialogs and Toasts
		niceDialogs = new NiceDialogs(this);
		menuDialog = niceDialogs.createMenuDialog();
		gameOverDialog = niceDialogs.createGameOverDialog();
		exitDialog = niceDialogs.createExitDialog();
		loadingToast = niceDialogs.createLoadingToast();
		settingsDialog = niceDialogs.createSettingsDialog();
		crashDialog = niceDialogs.createCrashDialog();
		ratemeDialog = niceDialogs.createRateMeDialog();
		helpDialog = niceDialogs.createHelpDialog();
	}

	private void showMenu() {
		if (niceGame != null) {
			if (niceGame.isPaused()) {
				// When the game is already paused, repeated presses show nothing more.
				return;
			}
			niceGame.pause();
		}
		showDialog(NiceDialogs.DIALOG_MENU);
	}

	public void resumeGame() {
		if (niceGame != null && niceGame.isPaused()) {
			niceGame.resume();
		}
	}

	private void showGameOverDialog() {
		showDialog(NiceDialogs.DIALOG_GAME_OVER);
	}

	private void showSettingsDialog() {
		showDialog(NiceDialogs.DIALOG_SETTINGS);
	}

	private void showExitDialog() {
		showDialog(NiceDialogs.DIALOG_EXIT);
	}

	private void showDialogCrash() {
		showDialog(NiceDialogs.DIALOG_CRASH);
	}

	private void showHelpDialog() {
		showDialog(NiceDialogs.DIALOG_HELP);
	}

	private void showRatemeDialog() {
		showDialog(NiceDialogs.DIALOG_RATEME);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		currentDialogId = id;
		// Android asks for each id once and reuses the returned dialog afterwards; an unknown id
		// yields null.
		switch (id) {
		case NiceDialogs.DIALOG_MENU:
			dialog = menuDialog;
			break;
		case NiceDialogs.DIALOG_GAME_OVER:
			dialog = gameOverDialog;
			break;
		case NiceDialogs.DIALOG_EXIT:
			dialog = exitDialog;
			break;
		case NiceDialogs.DIALOG_SETTINGS:
			dialog = settingsDialog;
			break;
		case NiceDialogs.DIALOG_CRASH:
			dialog = crashDialog;
			break;
		case NiceDialogs.DIALOG_RATEME:
			dialog = ratemeDialog;
			break;
		case NiceDialogs.DIALOG_HELP:
			dialog = helpDialog;
			break;
		}
		return dialog;
	}

	public void showMainMenu() {
		if (niceGame != null) {
			// The game is unpaused before the switch, so the main menu scene does not open paused.
			resumeGame();
			niceGame.switchGameScene(1);
		}
	}

	public void restartMode() {
		if (niceGame != null) {
			niceGame.restartMode();
		}
	}

	// Scoreloop

	private void showHighScores() {
		Intent launchNextActivity = new Intent(this,
				LeaderboardsScreenActivity.class);
		launchNextActivity.putExtra("leaderboard", 0);
		launchNextActivity.putExtra("mode", 1);
		// The score is submitted before the leaderboard opens, so the list can include it.
		submitScore();
		startActivity(launchNextActivity);
	}

	/**
	 * Submits the current mode's best score to Scoreloop
	 */
	protected void submitScore() {
		GameMode mode = PlayerProfile.getInstance().getCurrentMode();
		if (mode == null) {
			// Nothing is submitted while no game mode is selected.
			return;
		}
		double value = mode.maxScore;
		// The value is the mode's maxScore, tagged with the fixed level and the mode's Scoreloop
		// mode.
		Score score = new Score(Double.valueOf(value), null);
		score.setLevel(SCORELOOP_LEVEL);
		score.setMode(mode.scoreloop_mode);
		ScoreloopManagerSingleton.get().onGamePlayEnded(score);

	}

}
