/*
 * A pressable image actor that swaps between two texture regions. A touchDown inside its bounds
 * marks it pressed, takes input focus for that pointer from the parent and notifies the listener.
 * touchUp releases that focus, clears the pressed flag and reports a click. draw picks the region
 * from the pressed flag each frame, and the preferred size comes from the unpressed region.
 */
package com.nordano.lib.elements;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Layout;
import com.nordano.lib.game.ZActor;
import com.nordano.lib.game.ZNode;

public class ZButton extends ZNode implements Layout, ZActor {
	public ClickListener clickListener;
	/**
	 * Set only by the hit test in touchDown and cleared in touchUp; it picks the drawn region and
	 * decides whether touchUp and touchDragged claim the event.
	 */
	protected boolean pressed = false;
	/**
	 * Index of the pointer that pressed the button, -1 before any press; focus is released only
	 * when touchUp comes from this pointer.
	 */
	protected int pointer = -1;

	public TextureRegion unpressedRegion;
	public TextureRegion pressedRegion;

	public ZButton (String actorName) {
		super(actorName);
		pressedRegion = new TextureRegion();
		unpressedRegion = new TextureRegion();
	}

	/**
	 * Both regions cover the same whole texture, so the look does not change when pressed; the
	 * origin is centred so scale and rotation pivot there.
	 */
	public ZButton (String actorName, Texture texture) {
		super(actorName);

		originX = texture.getWidth() / 2.0f;
		originY = texture.getHeight() / 2.0f;
		width = texture.getWidth();
		height = texture.getHeight();
		pressedRegion = new TextureRegion(texture);
		unpressedRegion = new TextureRegion(texture);
	}

	public ZButton (String actorName, TextureRegion unpressedRegion, TextureRegion pressedRegion) {
		super(actorName);

		// Math.abs keeps the size positive even if the region reports a negative width or height.
		width = Math.abs(unpressedRegion.getRegionWidth());
		height = Math.abs(unpressedRegion.getRegionHeight());
		originX = width / 2.0f;
		originY = height / 2.0f;

		// New TextureRegion objects are made, so later changes to this button's regions leave the
		// caller's objects alone.
		this.unpressedRegion = new TextureRegion(unpressedRegion);
		this.pressedRegion = new TextureRegion(pressedRegion);
	}

	public ZButton (String actorName, TextureRegion region) {
		this(actorName, region, region);
	}

	protected void draw (SpriteBatch batch, float parentAlpha) {
		TextureRegion region;
		if (pressed) {
			region = pressedRegion;
		} else {
			region = unpressedRegion;
		}

		// Alpha is multiplied by parentAlpha so fading a parent fades the button too.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		// The one-argument constructor's empty regions have no texture, so nothing is drawn until
		// real regions are set.
		if (visible && region.getTexture() != null) {
			if (scaleX == 1 && scaleY == 1 && rotation == 0) {
				batch.draw(region, x, y, width, height);
			} else {
				batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
			}
		}
	}

	protected boolean touchDown (float x, float y, int pointer) {
		// The bounds are local and strict, so a touch on an edge (x == 0 or x == width) misses,
		// and a miss also resets pressed to false.
		pressed = (x > 0 && y > 0 && x < width && y < height);
		if (pressed) {
			parent.focus(this, pointer);
			this.pointer = pointer;

			if (clickListener != null) {
				clickListener.touchDown(this);
			}
		}

		return pressed;
	}

	protected boolean touchUp (float x, float y, int pointer) {
		if (!pressed) {
			return false;
		}
		// Any touchUp while pressed still clears the flag and fires clicked, wherever it lands;
		// only the matching pointer hands focus back.
		if (pointer == this.pointer) {
			parent.focus(null, pointer);
		}

		pressed = false;
		if (clickListener != null) {
			clickListener.clicked(this);
		}
		return true;
	}

	protected boolean touchDragged (float x, float y, int pointer) {
		return pressed;
	}

	public Actor hit (float x, float y) {
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}

	public void layout () {
	}

	public float getPrefWidth () {
		return unpressedRegion.getRegionWidth();
	}

	public float getPrefHeight () {
		return unpressedRegion.getRegionHeight();
	}

	public void invalidate () {
	}

	/**
	 * touchDown fires on a press inside the bounds, and clicked fires on the release that follows.
	 */
	public interface ClickListener {
		public void touchDown (ZButton button);

		public void clicked (ZButton button);
	}
}
