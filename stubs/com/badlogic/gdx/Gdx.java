/* Stand-in for libgdx's old API (no registry serves it): the globals that AndroidApplication sets. */
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
}
