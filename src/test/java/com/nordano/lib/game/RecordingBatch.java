/*
 * A test batch that records draws instead of rendering them, so tests can read which regions were
 * drawn and where.
 */
package com.nordano.lib.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch that keeps each draw's region and x, y, width and height, scaled about the origin.
 */
public class RecordingBatch extends SpriteBatch {
	public final List<TextureRegion> regions = new ArrayList<TextureRegion>();
	public final List<float[]> bounds = new ArrayList<float[]>();

	@Override
	public void draw(TextureRegion region, float x, float y, float width, float height) {
		regions.add(region);
		bounds.add(new float[] { x, y, width, height });
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		// Scaling about the origin moves the corner: origin 10 at scale 0.5 shifts x by 5 and
		// halves the width. Rotation is dropped.
		draw(region, x + originX * (1 - scaleX), y + originY * (1 - scaleY), width * scaleX, height * scaleY);
	}
}
