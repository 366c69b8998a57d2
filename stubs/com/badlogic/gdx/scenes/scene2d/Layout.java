/* Stand-in for libgdx's old API (no registry serves it): marks an actor that lays itself out. */
package com.badlogic.gdx.scenes.scene2d;

/**
 * Declares no methods, unlike libgdx's Layout, which requires layout, invalidate and the preferred
 * sizes.
 */
public interface Layout {
}
