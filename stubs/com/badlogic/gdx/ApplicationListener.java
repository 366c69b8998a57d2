/* Stand-in for libgdx's old API (no registry serves it): the application's life cycle. */
package com.badlogic.gdx;

public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
