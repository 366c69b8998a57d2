/* Stand-in for libgdx's old API (no registry serves it): OpenGL ES 1.0 constants. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.GLCommon;

public interface GL10 extends GLCommon {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;
}
