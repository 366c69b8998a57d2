/*
 * Main-menu scene that, each time it is shown, asks the hosting activity to open the crash dialog
 * when ErrorReporter reports a crash, or otherwise the rate-me dialog once enough launches have
 * passed.
 */
package com.nordano.nice.beta;

import com.nordano.lib.game.ZScene;
import com.nordano.lib.utils.ErrorReporter;
import com.nordano.nice.beta.extra.PlayerProfile;
import com.nordano.nice.beta.menu.MainMenu;
import com.nordano.nice.beta.settings.Settings;
import com.nordano.nice.beta.settings.StaticConstants;

public class SceneMenu extends ZScene {

	private MainMenu mainMenu;
	
	private PlayerProfile playerProfile;
	private Settings settings;
	
	private boolean hasCrashed = false;
	
	public SceneMenu(float width, float height, boolean stretch, int id) {
		super(width, height, stretch, id);		
		playerProfile = PlayerProfile.getInstance();
		settings = Settings.getInstance();
		mainMenu = new MainMenu(this);
	}

	@Override
	public void onShow() {

		// The crash check must run first: it sets hasCrashed, which checkRateMe reads to skip the
		// rate-me prompt.
		checkCrash();
		checkRateMe();
	}

	private void checkCrash(){
		hasCrashed = ErrorReporter.getInstance().hasCrashed();
		if(hasCrashed){
			// ask the activity to show the crash dialog
			sendEmptyMessageToActivity(StaticConstants.MESSAGE_SHOW_DIALOG_CRASH);
		}
	}
	
	private void checkRateMe(){
		// Requires a currentLaunch of 9 or more, no crash, and no earlier yes on the rate-me
		// dialog.
		if(Settings.currentLaunch > 8 && !hasCrashed && !Settings.rateMeDialogHasBeenShown)
			// ask the activity to show the rate-me dialog
			sendEmptyMessageToActivity(StaticConstants.MESSAGE_SHOW_DIALOG_RATEME);

	}
}
