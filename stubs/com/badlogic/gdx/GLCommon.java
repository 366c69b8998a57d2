/* Stand-in for libgdx's old API (no registry serves it): the GL calls that the engine makes. */
package com.badlogic.gdx;

public interface GLCommon {
	public void glClear(int mask);
}
