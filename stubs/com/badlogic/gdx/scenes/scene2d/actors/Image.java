/* Stand-in for libgdx's old API (no registry serves it): an actor that draws a region in its bounds. */
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	public TextureRegion region;

	public Image(String name) {
		super(name);
	}

	protected void draw(SpriteBatch batch, float parentAlpha) {
		if (region != null) {
			// The actor's colour and parentAlpha are not applied here, unlike libgdx's Image,
			// which tints the batch with them.
			batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}
	}

	public Actor hit(float x, float y) {
		return x >= 0 && y >= 0 && x < width && y < height ? this : null;
	}
}
