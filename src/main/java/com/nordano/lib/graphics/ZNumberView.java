/*
 * Draws a non-negative integer from ten digit images that TexturesManager looks up by name. Each
 * digit is scaled to a common height while keeping its aspect ratio. initNumberView must run
 * before drawing, since it sets the sizes, anchor point and alignment and loads the regions and
 * their widths. setNumberToDraw stores the absolute value: in NDISCRETE mode the shown number
 * jumps straight there, and in NCONTINUOUS mode update steps the shown number by incrementValue
 * every drawingSpeed ms until it reaches the target. calculateDigits splits the shown number into
 * digits with the least significant first and sums their widths, and draw lays the digits out from
 * fixedPointRip.
 */
package com.nordano.lib.graphics;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nordano.lib.game.ZNode;
import com.nordano.lib.utils.ScreenMetrics;
import com.nordano.lib.utils.TexturesManager;

public class ZNumberView extends ZNode {
	public static final int NUMBER_OF_DIGITS = 10;
	public static final int MAX_DIGIT_COUNT = 10;
	public static int ALIGN_LEFT = 0;
	public static int ALIGN_RIGHT = 1;
	public static int ALIGN_CENTER = 2;
	private TextureRegion[] regions = new TextureRegion[NUMBER_OF_DIGITS];
	private float[] digits_width = new float[NUMBER_OF_DIGITS];
	private float[] digits_width_rip = new float[NUMBER_OF_DIGITS];
	/**
	 * Index 0 holds the units digit; lastDigitIndex is the highest index in use.
	 */
	public int[] digitsToDraw = new int[MAX_DIGIT_COUNT];
	public int lastDigitIndex = 0;
	private int theNumberToDraw = 0;
	private int theRealValue = 0;
	private int previousRealValue = 0;
	private long previousUpdateTime = 0;
	private boolean shouldCallUpdate = false;
	private int align;
	private int sizePix;
	private int sizeRip;
	private PointF fixedPointRip;
	private float numberWidthRip = 0;
	private float farRightPositionRip = 0;
	private String[] digitsFramesNames;
	public NumberDrawingMode drawingMode = NumberDrawingMode.NDISCRETE;
	private int incrementValue = 1;
	private int drawingSpeed = 50;
	private boolean digitsDrawingDirection = true;
	private TexturesManager texturesManager;
	
	public enum NumberDrawingMode  {
		NDISCRETE,
		NCONTINUOUS
	}

	public ZNumberView(String actorName) {
		super(actorName);
		texturesManager = TexturesManager.getInstance();
	}
	
	/**
	 * digitsFramesNames needs at least ten entries, with entry i naming the image for digit i, and
	 * sizePix must be set before initRegions because the widths scale by it.
	 */
	public void initNumberView(PointF fixedPointRip, String[] digitsFramesNames, int align, int sizeRip) {
		this.sizeRip = sizeRip;
		this.sizePix = ScreenMetrics.convertRipToPixel(sizeRip);
		setNumberToDraw(0);
		this.digitsFramesNames = digitsFramesNames;
		setFixedPointRip(fixedPointRip);
		setAlignment(align);
		initRegions();
	}
	
	private void initRegions() {
		for (int i = 0; i < NUMBER_OF_DIGITS; i++) {
			TextureRegion currentRegion = texturesManager.getRegionByName(digitsFramesNames[i]);
			regions[i] = currentRegion;
		}
		setCorrectDigitsWidth();
	}
	
	private void setCorrectDigitsWidth() {
		for (int i = 0; i < NUMBER_OF_DIGITS; i++) {
			TextureRegion currentRegion = regions[i];
			int frameWidthOnTexturePix = currentRegion.getRegionWidth();
			int frameHeightOnTexturePix = currentRegion.getRegionHeight();
			// Example: a 20x40 px frame with sizePix 80 gives coeff 2 and a width of 40 px, which
			// is truncated to int before conversion.
			float coeff = (float)sizePix / frameHeightOnTexturePix;
			digits_width[i] = (frameWidthOnTexturePix * coeff);
			digits_width_rip[i]  = ScreenMetrics.convertPixelToRip((int)digits_width[i]);
		}
	}
	
	public void setNumberToDraw(int theNumberToDraw) {
		// Negative inputs show their magnitude, so -42 is shown as 42.
		theRealValue = Math.abs(theNumberToDraw);
		if (drawingMode == NumberDrawingMode.NDISCRETE) {
			this.theNumberToDraw = theRealValue;
		} else {
			// The shown number restarts from the previous target and then counts toward the new
			// one. Example: with a previous target of 10, setting 25 shows 10 and update counts up
			// to 25. Setting 0 always restarts the animation.
			if ((previousRealValue != theRealValue) || (theRealValue == 0)) {
				this.theNumberToDraw = previousRealValue;
				previousRealValue = theRealValue;
				shouldCallUpdate = true;
			}
		}
		calculateDigits();
	}
	
	public int getRealValue() {
		return theRealValue;
	}
	
	public void increaseNumberToDrawBy(int increment) {
		// Adds to the shown number, not the target, so during an animation the new target is based
		// on what is on screen.
		setNumberToDraw(theNumberToDraw + increment);
	}
	
	public void increaseInstantly() {
		theNumberToDraw = theRealValue;
		previousRealValue = theRealValue;
		calculateDigits();
	}
	
	private void calculateDigits() {
		int curModulusDivider = 10;
		int curIntegerDivider = 1;
		numberWidthRip = 0;
		for (int i = 0; i < MAX_DIGIT_COUNT; i++) digitsToDraw[i] = 0;
		for (int i = 0; i < MAX_DIGIT_COUNT; i++) {
			// Trace for 305: the digits come out as 5, 0 and 3, and the loop stops at i = 2
			// because 1000 > 305. For 0 it stops at i = 0, so a single 0 is drawn.
			digitsToDraw[i] = (theNumberToDraw % curModulusDivider) / curIntegerDivider;
			numberWidthRip += digits_width_rip[digitsToDraw[i]];
			if (curModulusDivider > theNumberToDraw) {
				lastDigitIndex = i;
				return;
			} else {
				curModulusDivider *= 10;
				curIntegerDivider *=10;
			}
		}
		// Reached only after all ten slots are filled.
		lastDigitIndex = 9;
	}
	
	/**
	 * Sets the step interval (ms) and step size used in NCONTINUOUS drawing mode
	 * @param drawingSpeed
	 * @param incrementValue
	*/
	public void setContinuousDrawingParameters(int drawingSpeed, int incrementValue) {
		this.drawingSpeed = drawingSpeed;
		this.incrementValue = incrementValue;
	}
	
	public void update() {
		if (shouldCallUpdate) {
			if (drawingMode == NumberDrawingMode.NCONTINUOUS) {
				// A step happens at most once per drawingSpeed ms. Example: with 50 ms and an
				// increment of 1, going from 10 to 40 takes 30 steps, or at least 1.5 s.
				if (SystemClock.uptimeMillis() - previousUpdateTime > drawingSpeed) {
					previousUpdateTime = SystemClock.uptimeMillis();
					theNumberToDraw += incrementValue;
					// An overshoot snaps to the target and ends the animation. Example: with
					// increment 3, going from 10 to 20 shows 13, 16, 19, then 22, which is clamped
					// to 20. A negative increment counts down in the same way.
					if ((theNumberToDraw > theRealValue && incrementValue >= 0) || 
						(theNumberToDraw < theRealValue && incrementValue < 0)) {
						theNumberToDraw = theRealValue;
						shouldCallUpdate = false;
					}
					calculateDigits();
				}
			}
		}
	}
	
	protected void draw (SpriteBatch batch, float parentAlpha) {
		if (visible) {
			float currLeftPosX = 0;
			// Left and centre draw the most significant digit first, moving rightward. Right
			// treats the fixed x as the right edge and draws the units digit first, moving
			// leftward. Centre starts half the scaled total width to the left of the fixed x.
			if (align == ALIGN_LEFT) {
				currLeftPosX = fixedPointRip.x;
				digitsDrawingDirection = true;
			} else if (align == ALIGN_RIGHT){
				currLeftPosX = fixedPointRip.x;
				digitsDrawingDirection = false;
			} else if (align == ALIGN_CENTER){
				digitsDrawingDirection = true;
				currLeftPosX = fixedPointRip.x - ((scaleX * numberWidthRip) / 2f);
			}
			
			if (digitsDrawingDirection) {
				for (int i = lastDigitIndex; i >= 0; i--) {
					int digitToDraw = digitsToDraw[i];
					float w = scaleX * digits_width_rip[digitToDraw];
					batch.draw(regions[digitToDraw], currLeftPosX, fixedPointRip.y, w, sizeRip * scaleY);
					// Leaves a one-unit gap after each digit.
					currLeftPosX += w + 1;
				}
				// The right edge after the last digit and its gap; in right alignment it is the
				// fixed x instead.
				farRightPositionRip = currLeftPosX;
			} else {
				farRightPositionRip = currLeftPosX;
				for (int i = 0; i <= lastDigitIndex; i++) {
					int digitToDraw = digitsToDraw[i];
					float w = scaleX * digits_width_rip[digitToDraw];
					currLeftPosX -= w + 1;
					batch.draw(regions[digitToDraw], currLeftPosX, fixedPointRip.y, w, sizeRip * scaleY);
				}			
			}
			
		}
	}
	
	public float getFarRightPositionRip() {
		return farRightPositionRip;
	}
	
	public void setAlignment(int align) {
		// Any value outside 0..2 falls back to left alignment.
		if (align >= 0 && align <= 2)
			this.align = align; else this.align = ALIGN_LEFT;
	}
	
	public void setFixedPointRip(PointF fixedPointRip) {
		this.fixedPointRip = fixedPointRip;
	}
	
	/**
	 * Uses the frame height as the new sizePix and rebuilds the digit widths and digit split from
	 * it; sizeRip is not changed.
	 */
	public void setFrameInRip(Rect frame) {
		sizePix = frame.height();
		setCorrectDigitsWidth();
		calculateDigits();
	}
	
	protected int getSizePix() {
		return sizePix;
	}

	protected int getSizeRip() {
		return sizeRip;
	}

	
}
