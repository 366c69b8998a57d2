/*
 * Tests ZGame's scene handling with scenes whose single full-screen actor logs every update, draw,
 * show, hide and touch into calls. The tests cover registering scenes by id, switching with its
 * hide and show, and rendering only the current scene, with update skipped while paused. They also
 * cover routing touches and passing scene messages to the activity's handler.
 */
package com.nordano.lib.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZGameTest {
	private final ZGame game = new ZGame();
	private final List<String> calls = new ArrayList<String>();

	/** A scene the size of the screen with one actor that notes what the scene does to it. */
	private ZScene scene(final int id) {
		ZScene scene = new ZScene(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, id);
		ZNode actor = new ZNode("actor" + id) {
			@Override
			public void update() {
				calls.add("update " + id);
			}

			@Override
			protected void draw(SpriteBatch batch, float parentAlpha) {
				calls.add("draw " + id);
			}

			@Override
			public void onShow() {
				calls.add("show " + id);
			}

			@Override
			public void onHide() {
				calls.add("hide " + id);
			}

			@Override
			protected boolean touchDown(float x, float y, int pointer) {
				calls.add("touch " + id + " at " + (int) x + "," + (int) y);
				return true;
			}
		};
		actor.width = Gdx.graphics.getWidth();
		actor.height = Gdx.graphics.getHeight();
		scene.addActor(actor);
		return scene;
	}

	@Before
	public void startTheHost() {
		// The activity sets up Gdx, which render and the touches use.
		Screen.launch();
	}

	@Test
	public void scenesAreRegisteredByIdAndSwitched() {
		ZScene first = scene(1);
		// Registering null must not throw.
		game.registerGameScene(null);
		game.registerGameScene(first);
		// A second scene with id 1 does not replace the first, as the assertSame below shows.
		game.registerGameScene(scene(1));
		game.registerGameScene(scene(2));
		game.switchGameScene(1);
		assertSame(first, game.currentScene);
		game.switchGameScene(2);
		// Switching to the scene already current calls neither hide nor show.
		game.switchGameScene(2);
		assertEquals(2, game.getCurrentGameSceneId());
		assertEquals(List.of("show 1", "hide 1", "show 2"), calls);
		try {
			// An id that was never registered throws IllegalStateException.
			game.switchGameScene(3);
			throw new AssertionError("an unknown id must throw");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void renderUpdatesAndDrawsTheCurrentSceneUnlessPaused() {
		game.registerGameScene(scene(1));
		game.registerGameScene(scene(2));
		game.render();
		// With no scene switched to, render does nothing.
		assertTrue(calls.isEmpty());
		game.switchGameScene(2);
		calls.clear();
		game.render();
		assertEquals(List.of("update 2", "draw 2"), calls);
		calls.clear();
		game.currentScene.onPause();
		game.render();
		// A paused scene is still drawn but not updated.
		assertEquals(List.of("draw 2"), calls);
	}

	@Test
	public void touchesGoToTheCurrentScene() {
		// Without a current scene the touch is not handled.
		assertFalse(game.touchDown(10, 10, 0, 0));
		game.registerGameScene(scene(1));
		game.registerGameScene(scene(2));
		game.switchGameScene(2);
		calls.clear();
		assertTrue(game.touchDown(10, Gdx.graphics.getHeight() - 30, 0, 0));
		// Screen y height - 30 reaches the actor as y 30: y is flipped and, since the scene has
		// the screen's size, not scaled.
		assertEquals(List.of("touch 2 at 10,30"), calls);
	}

	@Test
	public void scenesMessagesReachTheActivitysHandler() {
		final List<Integer> received = new ArrayList<Integer>();
		game.setActivityHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.what);
			}
		});
		ZScene scene = scene(1);
		scene.sendEmptyMessageToActivity(5);
		game.registerGameScene(scene);
		scene.sendEmptyMessageToActivity(7);
		scene.sendMessageToActivity(Message.obtain(null, 9));
		Screen.idle();
		// 7 and 9 arrive but not 5, which was sent before the scene was registered with the game
		// that holds the handler.
		assertEquals(List.of(7, 9), received);
	}
}
