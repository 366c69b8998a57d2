/*
 * Stage that accepts only ZActor actors and passes lifecycle calls on to them by walking the root
 * group's actor list: update each frame unless paused, plus show, hide, pause and resume. draw
 * renders the root through zdraw between batch begin and end. Scene switches and activity messages
 * go through the ZGame that registerGameScene links in; before that link exists, those calls do
 * nothing.
 */
package com.nordano.lib.game;

import android.os.Message;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.List;

public class ZScene extends Stage{
	private boolean isPaused;
	private int sceneId;
	private ZGame parentGame;
	/**
	 * Fetched once from the root group; the loops below walk it by index and cast each entry to
	 * ZActor.
	 */
	private List<Actor> actors;
	
	public ZScene(float width, float height, boolean keepAspectRatio, int sceneId) {
		super(width, height, keepAspectRatio);
		this.sceneId = sceneId;
		this.actors = getRoot().getActors();
		// The camera and projection matrix are set once here, not on every draw.
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		isPaused = false;
	}
	
	@Override
	public void draw () {
	  batch.begin();
	  root.zdraw(batch, 1);
	  batch.end();
	}
	
	@Override
	public void addActor(Actor actor) {
		// Other actors are dropped without notice, which keeps the ZActor casts in the loops from
		// failing for actors added this way.
		if (actor instanceof ZActor) {
			root.addActor(actor);
		}
	}
	
	public void update() {
		// Pausing skips only the updates; draw still runs every frame.
		if (!isPaused) {
			for (int i = 0; i < actors.size(); i++) {
				ZActor currentActor = (ZActor)actors.get(i);
				currentActor.update();
			}
		}
	}
	
	public int getSceneId() {
		return sceneId;
	}

	public void onShow() {
		for (int i = 0; i < actors.size(); i++) {
			ZActor currentActor = (ZActor)actors.get(i);
			currentActor.onShow();
		}
	}
	
	public void onHide() {
		for (int i = 0; i < actors.size(); i++) {
			ZActor currentActor = (ZActor)actors.get(i);
			currentActor.onHide();
		}
	}
	
	public void onPause() {
		isPaused = true;
		for (int i = 0; i < actors.size(); i++) {
			ZActor currentActor = (ZActor)actors.get(i);
			currentActor.onPause();
		}
	}
	
	public void onResume() {
		isPaused = false;
		for (int i = 0; i < actors.size(); i++) {
			ZActor currentActor = (ZActor)actors.get(i);
			currentActor.onResume();
		}
	}
	
	public void askGameToSwitchGameScene(int newSceneId) {
		if (parentGame != null) {
			parentGame.switchGameScene(newSceneId);
		}
	}
	
	protected void setZGame(ZGame parentGame) {
		this.parentGame = parentGame;
	}
	
	public void sendMessageToActivity(Message msg) {
		if (parentGame != null) {
			try {
				parentGame.sendMessageToActivity(msg);
			} catch (Exception e) {
				
			}
		}
	}
	public void sendEmptyMessageToActivity(int what) {
		if (parentGame != null) {
			try {
				parentGame.sendEmptyMessageToActivity(what);
			} catch (Exception e) {
				
			}
		}
	}
}
