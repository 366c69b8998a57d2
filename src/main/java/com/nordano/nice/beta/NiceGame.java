/*
 * Sets up the game at start. The game itself takes the touches, the menu textures are loaded, and
 * two scenes sized in rip from the screen metrics are registered before scene 1 is shown. Pause
 * and resume are passed on to whichever scene is current.
 */
package com.nordano.nice.beta;

import com.badlogic.gdx.Gdx;
import com.nordano.lib.game.ZGame;
import com.nordano.lib.game.ZScene;
import com.nordano.lib.utils.ScreenMetrics;
import com.nordano.lib.utils.TexturesManager;

/**
 * The game: scene 1 is the main menu, scene 2 is where a game of the current mode runs.
 */
public class NiceGame extends ZGame {

	@Override
	public void create() {
		Gdx.input.setInputProcessor(this);
		TexturesManager.getInstance().loadTexturesFromFiles("textures", new String[] { "menu" }, true);
		// Scenes are measured in rip from ScreenMetrics, which must be initialised before create
		// runs, or both sizes are 0.
		float widthRip = ScreenMetrics.convertPixelToRip(ScreenMetrics.screenWidth);
		float heightRip = ScreenMetrics.convertPixelToRip(ScreenMetrics.screenHeight);
		registerGameScene(new SceneMenu(widthRip, heightRip, false, 1));
		registerGameScene(new ZScene(widthRip, heightRip, false, 2));
		switchGameScene(1);
	}

	@Override
	public void pause() {
		super.pause();
		if (currentScene != null) {
			currentScene.onPause();
		}
	}

	@Override
	public void resume() {
		super.resume();
		if (currentScene != null) {
			currentScene.onResume();
		}
	}

	/**
	 * Starts the current mode again: scene 2 is hidden and shown again.
	 */
	public void restartMode() {
		if (currentScene != null) {
			currentScene.onHide();
			// Clearing currentScene after its hide keeps switchGameScene from treating scene 2 as
			// already current, so it is shown again.
			currentScene = null;
		}
		switchGameScene(2);
	}
}
