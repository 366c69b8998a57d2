/*
 * Per-frame update, plus show, hide, pause and resume callbacks that ZScene sends to each actor.
 */
package com.nordano.lib.game;

public interface ZActor{
	public void update();
	public void onShow();
	public void onHide();
	public void onPause();
	public void onResume();
}
