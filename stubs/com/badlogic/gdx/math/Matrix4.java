/* Stand-in for libgdx's old API (no registry serves it): the renderer draws nothing, so the matrix holds nothing. */
package com.badlogic.gdx.math;

/**
 * Holds no values, unlike libgdx's Matrix4, which keeps sixteen floats that start as the identity.
 */
public class Matrix4 {
}
