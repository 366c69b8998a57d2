/*
 * Test helpers that drive the real activity under Robolectric. They launch it, find the game and
 * scene it set up, and send taps, keys and messages through the same Android paths that a user's
 * input takes. Each action ends by idling the main looper, so handlers and dialogs posted in reply
 * have run before the test checks.
 */
package com.nordano.lib.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.nordano.nice.beta.NiceActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the game shows, for tests: the game that takes the touches, its current scene and its
 * actors, and touches on them through the activity's view.
 */
public class Screen {
	/** Starts the game as a user would and runs what it posted. */
	public static NiceActivity launch() {
		NiceActivity activity = Robolectric.buildActivity(NiceActivity.class).setup().get();
		idle();
		return activity;
	}

	public static ZGame game() {
		// The game is found as the input processor, which NiceGame.create sets to itself.
		return (ZGame) Gdx.input.getInputProcessor();
	}

	public static ZScene scene() {
		return game().currentScene;
	}

	public static Actor actor(String name) {
		// Only the root's direct actors are searched, and the first name match wins; a missing
		// actor fails the test.
		for (Actor actor : scene().getRoot().getActors()) {
			if (name.equals(actor.name)) {
				return actor;
			}
		}
		throw new AssertionError("no actor " + name);
	}

	/** A touch down and up at the actor's centre, in screen pixels, through the activity's view. */
	public static void tap(Activity activity, String name) {
		Actor actor = actor(name);
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scene units are scaled to screen pixels: in a 480-unit-wide scene on a 960-pixel screen,
		// an actor centred at 100 is tapped at x 200.
		float x = (actor.x + actor.width / 2) * Gdx.graphics.getWidth() / scene().width();
		// Scene y counts up from the bottom and screen y down from the top, so the value is
		// flipped.
		float y = Gdx.graphics.getHeight() - (actor.y + actor.height / 2) * Gdx.graphics.getHeight() / scene().height();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** A key pressed and released through the activity's window; returns whether the press was handled. */
	public static boolean key(Activity activity, int keyCode) {
		View decor = activity.getWindow().getDecorView();
		// Only the down event's result is returned; the up is still sent so the key is not left
		// pressed.
		boolean handled = decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
		return handled;
	}

	/** Sends a message from the current scene to the activity; returns the dialog shown last. */
	public static Dialog message(int what) {
		scene().sendEmptyMessageToActivity(what);
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog shown last, which must be showing and hold the view. */
	public static Dialog shownDialog(int viewId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing() || dialog.findViewById(viewId) == null) {
			throw new AssertionError("no dialog with that view is showing");
		}
		return dialog;
	}

	public static void click(Dialog dialog, int viewId) {
		dialog.findViewById(viewId).performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
