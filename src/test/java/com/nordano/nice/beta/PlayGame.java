/*
 * Builds the activity and lets three seconds of main-looper time pass. It then prints the current
 * scene id, each root actor's name, position and size in rips, the texts of the latest dialog if
 * it still shows, and whether a toast appeared.
 */
package com.nordano.nice.beta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.nordano.lib.game.Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as a user would, under Robolectric, and prints what is on screen. Run with
 * mvn test -Dtest=PlayGame (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	@Test
	public void play() {
		Robolectric.buildActivity(NiceActivity.class).setup();
		// With a frame every 16 ms, three seconds run about 187 frames, along with every task
		// posted in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene: " + Screen.game().getCurrentGameSceneId());
		for (Actor actor : Screen.scene().getRoot().getActors()) {
			System.out.printf("  button %s at %.0f,%.0f size %.0fx%.0f rip%n", actor.name, actor.x, actor.y,
					actor.width, actor.height);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("Dialog: " + (dialog != null && dialog.isShowing()
				? texts(dialog.findViewById(android.R.id.content)) : "none"));
		Toast toast = ShadowToast.getLatestToast();
		System.out.println("Toast: " + (toast != null ? "shown, " + toast.getView().getClass().getSimpleName()
				+ " of the loading image" : "none"));
	}

	/**
	 * Walks the views depth first: a TextView gives its text in brackets, a group the texts of its
	 * children in order, and any other view an empty string.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return "[" + ((TextView) view).getText() + "] ";
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}
}
