/*
 * Checks a ZButton's touch handling and drawing through a ZGame. A press inside the button
 * notifies touchDown and the release clicks. The pointer that pressed keeps the button while
 * dragged away. A zero scale or a hidden flag changes what zdraw sends to the batch.
 */
package com.nordano.lib.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.nordano.lib.game.RecordingBatch;
import com.nordano.lib.game.ZGame;
import com.nordano.lib.game.ZScene;
import com.nordano.lib.game.Screen;
import com.nordano.lib.utils.TexturesManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZButtonTest {
	private final ZGame game = new ZGame();
	private final List<String> events = new ArrayList<String>();
	private ZButton button;
	private int screenHeight;

	@Before
	public void buttonInAScene() {
		// Launching the activity sets up Gdx, whose screen height is needed to flip y.
		Screen.launch();
		screenHeight = Gdx.graphics.getHeight();
		// The scene is the size of the screen, so stage units are pixels with y up.
		ZScene scene = new ZScene(Gdx.graphics.getWidth(), screenHeight, false, 1);
		button = new ZButton("button", new TextureRegion());
		button.setScreenFrame(new Rectangle(100, 100, 50, 20));
		button.clickListener = new ZButton.ClickListener() {
			public void touchDown(ZButton button) {
				events.add("down");
			}

			public void clicked(ZButton button) {
				events.add("clicked");
			}
		};
		scene.addActor(button);
		game.registerGameScene(scene);
		game.switchGameScene(1);
	}

	@Test
	public void aTouchInsidePressesAndTheReleaseClicks() {
		// Screen y counts down from the top, so screenHeight - 110 is scene y 110, inside the
		// frame's 100 to 120.
		assertTrue(game.touchDown(120, screenHeight - 110, 0, 0));
		assertEquals(List.of("down"), events);
		assertTrue(game.touchUp(120, screenHeight - 110, 0, 0));
		assertEquals(List.of("down", "clicked"), events);
	}

	@Test
	public void aTouchOnTheEdgeDoesNotPress() {
		// x 100 is the frame's left edge, which counts as outside.
		assertFalse(game.touchDown(100, screenHeight - 110, 0, 0));
		assertFalse(game.touchUp(100, screenHeight - 110, 0, 0));
		assertTrue(events.isEmpty());
	}

	@Test
	public void thePressingPointerKeepsTheButton() {
		game.touchDown(120, screenHeight - 110, 0, 0);
		assertTrue(game.touchDragged(10, 10, 0));
		// Pointer 1 is ignored while pointer 0 holds the button.
		assertFalse(game.touchDown(10, 10, 1, 0));
		assertFalse(game.touchUp(10, 10, 1, 0));
		assertEquals(List.of("down"), events);
		// Pointer 0's release still clicks, although it was dragged far outside the frame.
		assertTrue(game.touchUp(10, 10, 0, 0));
		assertEquals(List.of("down", "clicked"), events);
		// The button is already released, so a second up is not handled.
		assertFalse(game.touchUp(120, screenHeight - 110, 0, 0));
	}

	@Test
	public void aHiddenOrZeroScaledButtonIsNotDrawn() {
		ZButton exit = new ZButton("exit", TexturesManager.getInstance().getRegionByName("btn_exit"));
		RecordingBatch batch = new RecordingBatch();
		exit.zdraw(batch, 1);
		assertEquals(exit.width, batch.bounds.get(0)[2], 0);
		exit.scaleX = exit.scaleY = 0;
		exit.zdraw(batch, 1);
		// A zero scale still draws, but 0 wide.
		assertEquals(0, batch.bounds.get(1)[2], 0);
		exit.scaleX = exit.scaleY = 1;
		exit.visible = false;
		exit.zdraw(batch, 1);
		// Hidden, the button draws nothing, leaving only the two earlier draws.
		assertEquals(2, batch.bounds.size());
	}
}
