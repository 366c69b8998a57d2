/*
 * Builds the game's dialogs and a loading toast for NiceActivity, which supplies the context, the
 * strings and the game actions the buttons trigger. Each create method inflates a layout, applies
 * the shared typeface and wraps the layout in a Dialog with the same style. Most buttons play a
 * click sound and then cancel the dialog. Closing work sits in the cancel listeners, so it runs
 * whether a button, the back key or an outside touch closed the dialog. The settings, crash and
 * rate-me dialogs also read or write static state in Settings, ZageCommonSettings and
 * ErrorReporter.
 */
package com.nordano.nice.beta;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.nordano.lib.utils.ErrorReporter;
import com.nordano.lib.utils.ZageCommonSettings;
import com.nordano.nice.beta.extra.PlayerProfile;
import com.nordano.nice.beta.extra.ShakeListener;
import com.nordano.nice.beta.extra.SoundService;
import com.nordano.nice.beta.settings.Settings;

public class NiceDialogs {

	/** The ids by which NiceActivity shows and removes these dialogs. */
	public static final int DIALOG_MENU      = 0;
	public static final int DIALOG_GAME_OVER = 1;
	public static final int DIALOG_EXIT      = 2;
	public static final int DIALOG_SETTINGS  = 3;
	public static final int DIALOG_CRASH     = 4;
	public static final int DIALOG_RATEME    = 5;
	public static final int DIALOG_HELP      = 6;
	
	/**
	 * Used as the context for inflation, strings and intents, and as the target of the game
	 * actions the buttons call; it is set once in the constructor.
	 */
	private NiceActivity niceActivity;
	

	public NiceDialogs(NiceActivity niceActivity) {		
		this.niceActivity = niceActivity;
	}


	/**
	 * Pause menu: the back key closes it, but an outside touch does not. Every button cancels the
	 * dialog, and the cancel listener resumes the game, so resumeGame also runs when the player
	 * picks menu or restart.
	 */
	protected Dialog createMenuDialog() {

		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_menu, null);

		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// menu button
		Button btnMenu = (Button) dialogLayout.findViewById(R.id.btn_menu);
		btnMenu.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.showMainMenu();
			}
		});

		// resume button
		Button btnResume = (Button) dialogLayout.findViewById(R.id.btn_resume);
		btnResume.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// restart button
		Button btnRestart = (Button) dialogLayout.findViewById(R.id.btn_restart);
		btnRestart.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.restartMode();
			}
		});

		dialog.setOnCancelListener( new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				niceActivity.resumeGame();
			}
		});

		dialog.setOnShowListener(new OnShowListener() {
			public void onShow(DialogInterface dialogInterface) {
			}
		});

		return dialog;
	}

	/**
	 * Game-over dialog: neither the back key nor an outside touch closes it. The player can leave
	 * only through the cross or menu button, which lead to the main menu, or through restart.
	 */
	protected Dialog createGameOverDialog() {

		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_gameover, null);

		// TextView "Game Over"
		final TextView textView = (TextView) dialogLayout.findViewById(R.id.textview_gameover);
		textView.setTypeface(Settings.MAIN_TYPEFACE);


		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.showMainMenu();
			}
		});

		// menu button
		Button btnMenu = (Button) dialogLayout.findViewById(R.id.btn_menu);
		btnMenu.setTypeface(Settings.MAIN_TYPEFACE);
		btnMenu.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.showMainMenu();
			}
		});

		// restart button
		Button btnRestart= (Button) dialogLayout.findViewById(R.id.btn_restart);
		btnRestart.setTypeface(Settings.MAIN_TYPEFACE);
		btnRestart.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.restartMode();
			}
		});

		// Removing the dialog makes the activity build a new one the next time it is requested
		// instead of reusing this instance.
		dialog.setOnCancelListener( new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				niceActivity.removeDialog(DIALOG_GAME_OVER);
			}
		});

		dialog.setOnShowListener(new OnShowListener() {
			public void onShow(DialogInterface dialogInterface) {
				// The text is filled on each show rather than at creation, so it reflects the mode
				// that is current when the dialog appears.
				textView.setText(PlayerProfile.getInstance().getCurrentMode().getGameOverString());
			}
		});

		return dialog;
	}

	/**
	 * Exit confirmation: the back key, an outside touch, the cross and no only close the dialog;
	 * only yes ends the activity.
	 */
	protected Dialog createExitDialog() {

		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_exit, null);

		// TextView "Exit?"
		TextView textView = (TextView) dialogLayout.findViewById(R.id.textview_exit);
		textView.setTypeface(Settings.MAIN_TYPEFACE);


		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// yes button
		Button btnYes = (Button) dialogLayout.findViewById(R.id.btn_yes);
		btnYes.setTypeface(Settings.MAIN_TYPEFACE);
		btnYes.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
				niceActivity.finish();
			}
		});

		// no button
		Button btnNo = (Button) dialogLayout.findViewById(R.id.btn_no);
		btnNo.setTypeface(Settings.MAIN_TYPEFACE);
		btnNo.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		return dialog;
	}

	/**
	 * Sound and music toggles plus shake sensitivity. The button backgrounds and the seek bar take
	 * the static values at creation time. The cancel listener removes the dialog, so each opening
	 * rebuilds it from the values current at that moment.
	 */
	protected Dialog createSettingsDialog() {

		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_settings, null);

		// TextView "Sound"
		TextView textViewSound = (TextView) dialogLayout.findViewById(R.id.textview_sound);
		textViewSound.setTypeface(Settings.MAIN_TYPEFACE);

		// TextView "Music"
		TextView textViewMusic = (TextView) dialogLayout.findViewById(R.id.textview_music);
		textViewMusic.setTypeface(Settings.MAIN_TYPEFACE);

		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// sound button
		Button soundButton = (Button) dialogLayout.findViewById(R.id.btn_settings_sound);
		soundButton.setBackgroundResource(ZageCommonSettings.soundEnabled
				? R.drawable.btn_sound_on
						: R.drawable.btn_sound_off);
		soundButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				// Flips the global flag, then redraws the button from the flag's new value, so the
				// icon follows the flag on every tap.
				ZageCommonSettings.soundEnabled = !ZageCommonSettings.soundEnabled;
				view.setBackgroundResource(ZageCommonSettings.soundEnabled
						? R.drawable.btn_sound_on
								: R.drawable.btn_sound_off);
			}
		});

		// music button
		Button musicButton = (Button) dialogLayout.findViewById(R.id.btn_settings_music);
		musicButton.setBackgroundResource(ZageCommonSettings.musicEnabled
				? R.drawable.btn_music_on
						: R.drawable.btn_music_off);
		musicButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				ZageCommonSettings.musicEnabled = !ZageCommonSettings.musicEnabled;
				view.setBackgroundResource(ZageCommonSettings.musicEnabled
						? R.drawable.btn_music_on
								: R.drawable.btn_music_off);

				// Unlike sound, the music toggle acts at once: turning it on starts music through
				// SoundService, and turning it off pauses it.
				if(ZageCommonSettings.musicEnabled){
					SoundService.startMusic01();
				}else{
					SoundService.pauseMusic();
				}
			}
		});

		// shake sensitivity
		final TextView shakeBarTextView = (TextView) dialogLayout.findViewById(R.id.seekbar_text);
		shakeBarTextView.setTypeface(Settings.MAIN_TYPEFACE);

		SeekBar sensitivityBar = (SeekBar) dialogLayout.findViewById(R.id.SensitivitySeekBar);
		// The sensitivity range is 0 to 100.
		sensitivityBar.setMax(100);
		sensitivityBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// fromUser is ignored, so this handles user drags and the setProgress call below in
			// the same way. It pushes the value to ShakeListener and Settings and updates the
			// label.
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ShakeListener.setSensitivity(progress);

				String shakeValue;

				// Bands: below 40 is low, 40 to 74 is medium, and 75 and above is high. For
				// example, 39 picks low, 40 picks medium and 75 picks high.
				if(progress < 40){
					shakeValue = niceActivity.getString(R.string.shake_value_low);
				}else if (progress >= 40 && progress < 75){
					shakeValue = niceActivity.getString(R.string.shake_value_meduim);
				}else{
					shakeValue = niceActivity.getString(R.string.shake_value_high);
				}

				// The chosen string is a format pattern that receives the numeric progress as its
				// argument.
				String progressText = String.format(shakeValue, progress);

				shakeBarTextView.setText(progressText);
				Settings.SHAKE_SENSITIVITY = progress;
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Set after the listener is attached, so the stored value passes through onProgressChanged
		// and fills the label and ShakeListener.
		sensitivityBar.setProgress(Settings.SHAKE_SENSITIVITY);

		// save settings
		dialog.setOnCancelListener( new OnCancelListener() {
			// Every way of closing goes through cancel, so preferences are saved on each close.
			// Removing the dialog forces the next opening to rebuild it with fresh values.
			public void onCancel(DialogInterface dialog) {
				Settings.getInstance().saveSharedPreferences();
				niceActivity.removeDialog(DIALOG_SETTINGS);
			}
		});
		
		return dialog;
	}
	
	/**
	 * Asks whether to send a crash report.
	 */
	protected Dialog createCrashDialog(){
		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_crash, null);

		// TextView "Crash"
		TextView textViewError = (TextView) dialogLayout.findViewById(R.id.textview_crash);
		textViewError.setTypeface(Settings.MAIN_TYPEFACE);
		
		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// yes button
		Button btnYes = (Button) dialogLayout.findViewById(R.id.btn_yes);
		btnYes.setTypeface(Settings.MAIN_TYPEFACE);
		btnYes.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				// The report is sent before cancel, and the cancel listener then clears the stored
				// errors. The errors are therefore cleared whether or not the player chose to send
				// them.
				ErrorReporter.getInstance().sendReport(niceActivity);
				dialog.cancel();
			}
		});

		// no button
		Button btnNo = (Button) dialogLayout.findViewById(R.id.btn_no);
		btnNo.setTypeface(Settings.MAIN_TYPEFACE);
		btnNo.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		dialog.setOnCancelListener(new OnCancelListener() {
			
			public void onCancel(DialogInterface dialog) {
				ErrorReporter.getInstance().clearErrorsWithoutSending();
			}
		});
		
		return dialog;
	}
	
	/**
	 * Asks the player to rate the game.
	 */
	protected Dialog createRateMeDialog(){
		
		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_rateme, null);

		// TextView "RateMe"
		TextView rateMeTextView = (TextView) dialogLayout.findViewById(R.id.textview_rateme);
		rateMeTextView.setTypeface(Settings.MAIN_TYPEFACE);
		
		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		// yes button
		Button btnYes = (Button) dialogLayout.findViewById(R.id.btn_yes);
		btnYes.setTypeface(Settings.MAIN_TYPEFACE);
		btnYes.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();	
				dialog.cancel();
				// Marks the prompt as answered, which SceneMenu checks before requesting this
				// dialog again.
				Settings.rateMeDialogHasBeenShown = true;
				
				// Opens the app's store listing through a view intent.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nordano.nice"));
				niceActivity.startActivity(i);
				
			}
		});

		// no button
		Button btnNo = (Button) dialogLayout.findViewById(R.id.btn_no);
		btnNo.setTypeface(Settings.MAIN_TYPEFACE);
		btnNo.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});


		dialog.setOnCancelListener(new OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				// Every close, including yes, resets the launch counter to 2. SceneMenu requests
				// this dialog only once the counter exceeds 8.
				Settings.currentLaunch = 2;
				
			}
		});
		
		return dialog;	
	}
	
	
	/**
	 * Help text with only a close control; the back key and an outside touch also close it.
	 */
	protected Dialog createHelpDialog(){
		
		// load layout
		View dialogLayout = LayoutInflater.from(niceActivity).inflate(R.layout.dialog_help, null);

		// help caption and text
		TextView helpCaption1 = (TextView) dialogLayout.findViewById(R.id.help_caption_1);
		helpCaption1.setTypeface(Settings.MAIN_TYPEFACE);
		
		TextView helpText1 = (TextView) dialogLayout.findViewById(R.id.help_text_1);
		helpText1.setTypeface(Settings.MAIN_TYPEFACE);
		
		// create dialog
		final Dialog dialog = new Dialog(niceActivity, R.style.Dialog_NICE);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// cancel button
		Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_settings_cross);
		btnCancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				playClick();
				dialog.cancel();
			}
		});

		
		return dialog;	
	}
	
	/**
	 * Returns the toast without showing it, so the caller decides when it appears. It uses a
	 * custom inflated layout and the long duration.
	 */
	public Toast createLoadingToast() {
		View layout = niceActivity.getLayoutInflater().inflate(R.layout.loading_toast, null);

		Toast loadingToast = new Toast(niceActivity);
		loadingToast.setDuration(Toast.LENGTH_LONG);
		loadingToast.setView(layout);

		return loadingToast;
	}

	/**
	 * Single place for the click sound that every dialog button plays.
	 */
	private void playClick(){
		SoundService.playButtonClick();
	}
}
