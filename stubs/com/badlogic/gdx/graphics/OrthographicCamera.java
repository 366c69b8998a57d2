/* Stand-in for libgdx's old API (no registry serves it): the renderer draws nothing, so the camera computes nothing. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
	public final Matrix4 combined = new Matrix4();

	/**
	 * This is empty here, unlike libgdx, where update recomputes the projection, view and combined
	 * matrices.
	 */
	public void update() {
	}
}
