/*
 * Application entry point that keeps scenes in a map keyed by scene id and forwards rendering and
 * touch input to one current scene. A scene must be registered before switchGameScene is called
 * with its id, or switching throws. Registering also links the scene back to this game, so the
 * scene can ask for switches and post Android Handler messages through it. Each render clears the
 * colour buffer, then updates and draws the current scene while holding its monitor. Key, move and
 * scroll events are never consumed.
 */
package com.nordano.lib.game;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

import java.util.HashMap;

public class ZGame implements ApplicationListener, InputProcessor {
	
	/**
	 * Only pause and resume set this flag; scenes are not told about it here.
	 */
	private boolean isPaused;
	private HashMap<Integer, ZScene> gameScenes =  new HashMap<Integer, ZScene>();
	private Handler activityHandler;
	protected ZScene currentScene;
	
	protected HashMap<Integer, ZScene> getGameScenes() {
		return gameScenes;
	}
	
	public void registerGameScene(ZScene newGameScene) {
		if (newGameScene == null || gameScenes == null)
			return;
		// For a duplicate id the first scene stays, and the new one is neither stored nor linked
		// to this game.
		if (!gameScenes.containsKey(newGameScene.getSceneId())) {
			gameScenes.put(newGameScene.getSceneId(), newGameScene);
			newGameScene.setZGame(this);
		} else {
			Log.i("WARNING", "There is already a scene with such ID");
		}
	}
	
	public void switchGameScene(int newGameSceneId) {
		if (gameScenes.containsKey(newGameSceneId)) {
			ZScene newScene = gameScenes.get(newGameSceneId);
			// Switching to the scene already shown does nothing. Otherwise the old scene's onHide
			// runs before the new scene's onShow, and currentScene changes only after onShow, so
			// getCurrentGameSceneId still reports the old id during onShow.
			if (newScene != currentScene) {
				if (currentScene != null) {
					currentScene.onHide();
				}
				newScene.onShow();
				currentScene = newScene;
			}
		} else {
			throw new IllegalStateException("switchGameScene (ZGame class) method");
		}	
	}
	
	public int getCurrentGameSceneId() {
		// Returns -1 until the first successful switch.
		return currentScene != null ? currentScene.getSceneId() : -1;
	}
	
	@Override
	public void create () {
	}

	@Override
	public void dispose() {
	}
	
	@Override
	public void render () {
	  Gdx.app.getGraphics().getGLCommon().glClear(GL10.GL_COLOR_BUFFER_BIT);
	  if (currentScene != null) {
		  // Code elsewhere that synchronizes on the same scene object cannot run in the middle of
		  // this update and draw.
		  synchronized (currentScene) {
			currentScene.update();
			currentScene.draw();  
		  }
	  }
	}
	
	@Override
	public void resume() {
	  isPaused = false;
	}

	@Override
	public void resize(int width, int height) {
	}
	
	@Override
	public void pause() {
	  isPaused = true;
	}
	
	public boolean isPaused() {
		return isPaused;
	}
	
	//////////////////////////////////////
	// input methods
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Screen coordinates pass through unchanged; with no current scene the event is left
		// unhandled.
		return currentScene != null ? currentScene.touchDown(x, y, pointer, button) : false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return currentScene != null ? currentScene.touchUp(x, y, pointer, button) : false;
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return currentScene != null ? currentScene.touchDragged(x, y, pointer) : false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}
	
	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
	///////////////////////////
	/// activity messaging
	public void setActivityHandler(Handler activityHandler) {
		// Until a handler is set, both send methods drop their messages.
		this.activityHandler = activityHandler;
	}
	
	public void sendMessageToActivity(Message msg) {
		if (activityHandler != null) {
			// Any exception from sending is caught here, so callers never see a send failure.
			try {
				activityHandler.sendMessage(msg);
			} catch (Exception e) {
				
			}
		}
	}
	public void sendEmptyMessageToActivity(int what) {
		if (activityHandler != null) {
			try {
				activityHandler.sendEmptyMessage(what);
			} catch (Exception e) {
				
			}
		}
	}
	
}
