/* Stand-in for libgdx's old API (no registry serves it): the running application. */
package com.badlogic.gdx;

public interface Application {
	public Graphics getGraphics();
}
