/*
 * Builds the main menu's buttons from texture regions named after BUTTONS, stacks them top-down
 * and centred in the scene, and handles their clicks. A mode button sets the player's mode and
 * asks the game for scene 2; any other button sends its matching message to the activity.
 */
package com.nordano.nice.beta.menu;

import com.badlogic.gdx.math.Rectangle;
import com.nordano.lib.elements.ZButton;
import com.nordano.lib.utils.ScreenMetrics;
import com.nordano.lib.utils.TexturesManager;
import com.nordano.nice.beta.SceneMenu;
import com.nordano.nice.beta.extra.PlayerProfile;
import com.nordano.nice.beta.extra.SoundService;
import com.nordano.nice.beta.settings.StaticConstants;

import java.util.Arrays;

/**
 * The main menu's buttons in a centred column: one for each game mode, then Settings, Help,
 * Scores and Exit.
 */
public class MainMenu implements ZButton.ClickListener {
	/** The game modes' buttons first, indexed by mode, then those that send MESSAGES. */
	private static final String[] BUTTONS = { "btn_moves", "btn_time", "btn_settings", "btn_help", "btn_scores",
			"btn_exit" };
	private static final int MODES = 2;
	/**
	 * MESSAGES[k] belongs to BUTTONS[MODES + k], so the two arrays must change together.
	 */
	private static final int[] MESSAGES = { StaticConstants.MESSAGE_SHOW_SETTINGS, StaticConstants.MESSAGE_DIALOG_HELP,
			StaticConstants.MESSAGE_SHOW_SCORES, StaticConstants.MESSAGE_EXIT_APPLICATION };
	private static final float GAP_RIP = 10;

	private final SceneMenu scene;
	private final ZButton[] buttons = new ZButton[BUTTONS.length];

	public MainMenu(SceneMenu scene) {
		this.scene = scene;
		TexturesManager textures = TexturesManager.getInstance();
		float top = scene.height();
		for (int i = 0; i < buttons.length; i++) {
			ZButton button = new ZButton(BUTTONS[i], textures.getRegionByName(BUTTONS[i]),
					textures.getRegionByName(BUTTONS[i] + "_pressed"));
			// Button sizes come from the textures in pixels and are turned into rip to match the
			// scene's units.
			float width = ScreenMetrics.convertPixelToRip((int) button.width);
			float height = ScreenMetrics.convertPixelToRip((int) button.height);
			// y grows upward, so each button goes one gap plus its own height below the last. In a
			// scene 480 rip high with 40-rip buttons, the first sits at 430 and the second at 380.
			top -= GAP_RIP + height;
			button.setScreenFrame(new Rectangle((scene.width() - width) / 2, top, width, height));
			button.clickListener = this;
			buttons[i] = button;
			scene.addActor(button);
		}
	}

	public void touchDown(ZButton button) {
	}

	public void clicked(ZButton button) {
		SoundService.playButtonClick();
		// A button's position in buttons is its index in BUTTONS.
		int i = Arrays.asList(buttons).indexOf(button);
		if (i < MODES) {
			PlayerProfile.getInstance().setCurrentMode(i);
			scene.askGameToSwitchGameScene(2);
		} else {
			scene.sendEmptyMessageToActivity(MESSAGES[i - MODES]);
		}
	}
}
