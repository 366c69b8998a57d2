/* Stand-in for libgdx's old API (no registry serves it): the screen's size and a GL that draws nothing. */
package com.badlogic.gdx;

import android.view.View;

import com.badlogic.gdx.graphics.GL10;

public class Graphics {
	private final View view;
	/**
	 * Here glClear does nothing; a real GL clears the buffers the mask names.
	 */
	private final GL10 gl = new GL10() {
		public void glClear(int mask) {
		}
	};

	public Graphics(View view) {
		this.view = view;
	}

	/** The view's size once it is laid out, the display's before. */
	public int getWidth() {
		return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
	}

	public GLCommon getGLCommon() {
		return gl;
	}
}
