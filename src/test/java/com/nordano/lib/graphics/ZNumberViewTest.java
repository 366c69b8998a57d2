/*
 * Tests ZNumberView with digit textures of known sizes. They check how a number is split into
 * digits, where the digits are drawn for each alignment, how a frame scales them, and how
 * continuous mode steps toward its target as the clock advances.
 */
package com.nordano.lib.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.Rect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nordano.lib.game.RecordingBatch;
import com.nordano.lib.utils.TexturesManager;
import com.nordano.lib.game.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ZNumberViewTest {
	/** d0 to d9 are 40 pixels high and 20 wide, but d1, which is 10 wide. */
	private static final String[] DIGITS = { "d0", "d1", "d2", "d3", "d4", "d5", "d6", "d7", "d8", "d9" };
	private ZNumberView view;

	@Before
	public void digitsLoaded() {
		Screen.launch();
		TexturesManager.getInstance().loadTexturesFromFiles("textures", new String[] { "digits" }, true);
		view = new ZNumberView("number");
		view.initNumberView(new PointF(100, 50), DIGITS, ZNumberView.ALIGN_LEFT, 40);
	}

	private int shown() {
		int number = 0;
		// digitsToDraw keeps the ones digit first, so the number is rebuilt from lastDigitIndex
		// down.
		for (int i = view.lastDigitIndex; i >= 0; i--) {
			number = number * 10 + view.digitsToDraw[i];
		}
		return number;
	}

	/** Each drawn digit as "digit@x width", all at y 50 and 40 high. */
	private List<String> drawn() {
		List<TextureRegion> regions = new ArrayList<TextureRegion>();
		for (String digit : DIGITS) {
			regions.add(TexturesManager.getInstance().getRegionByName(digit));
		}
		RecordingBatch batch = new RecordingBatch();
		view.zdraw(batch, 1);
		List<String> digits = new ArrayList<String>();
		for (int i = 0; i < batch.regions.size(); i++) {
			float[] bounds = batch.bounds.get(i);
			assertEquals(50, bounds[1], 0);
			assertEquals(40, bounds[3], 0);
			digits.add(regions.indexOf(batch.regions.get(i)) + "@" + (int) bounds[0] + " " + (int) bounds[2]);
		}
		return digits;
	}

	@Test
	public void digitsOfANumber() {
		view.setNumberToDraw(305);
		// 305 is stored as 5, 0, 3 with lastDigitIndex 2, and 0 still keeps one digit.
		assertEquals(2, view.lastDigitIndex);
		assertEquals(List.of(5, 0, 3), List.of(view.digitsToDraw[0], view.digitsToDraw[1], view.digitsToDraw[2]));
		view.setNumberToDraw(0);
		assertEquals(0, view.lastDigitIndex);
		assertEquals(0, view.digitsToDraw[0]);
		view.setNumberToDraw(10);
		assertEquals(10, shown());
	}

	@Test
	public void leftRightAndCentrePlacement() {
		view.setNumberToDraw(315);
		// Left-aligned digits start at x 100 with a 1-pixel gap: 3 spans 100 to 120, 1 starts at
		// 121 and 5 at 132.
		assertEquals(List.of("3@100 20", "1@121 10", "5@132 20"), drawn());
		view.setAlignment(ZNumberView.ALIGN_RIGHT);
		// Right-aligned digits are drawn ones first, leftward from x 100: 5 ends at 99, 1 at 78
		// and 3 at 67.
		assertEquals(List.of("5@79 20", "1@68 10", "3@47 20"), drawn());
		view.setAlignment(ZNumberView.ALIGN_CENTER);
		// Centred, the 52-pixel run of 20 + 1 + 10 + 1 + 20 spans 75 to 127, around x 100.
		assertEquals(List.of("3@75 20", "1@96 10", "5@107 20"), drawn());
	}

	@Test
	public void theFrameSetsTheDigitsSize() {
		view.setNumberToDraw(31);
		view.setFrameInRip(new Rect(0, 0, 100, 80));
		// A frame 80 high doubles the 40-pixel digits, so 3 is 40 wide and 1 is 20, still 1 pixel
		// apart from x 100.
		assertEquals(List.of("3@100 40", "1@141 20"), drawn());
	}

	@Test
	public void continuousModeCountsUpToItsTargetOverTime() {
		view.drawingMode = ZNumberView.NumberDrawingMode.NCONTINUOUS;
		view.setContinuousDrawingParameters(50, 30);
		view.setNumberToDraw(100);
		// In continuous mode a new target does not change what is shown at once.
		assertEquals(0, shown());
		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(60));
			view.update();
			shown.add(shown());
		}
		// Each 60 ms step raises the shown value by 30 until it stops at the target, 100.
		assertEquals(List.of(30, 60, 90, 100, 100), shown);
		assertEquals(100, view.getRealValue());
	}
}
