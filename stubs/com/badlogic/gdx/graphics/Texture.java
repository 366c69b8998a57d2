/* Stand-in for libgdx's old API (no registry serves it): a PNG image; only its size is read, as nothing is rendered. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	private final int width;
	private final int height;

	/**
	 * Only the size is read from the PNG header, unlike libgdx, which decodes the image into an
	 * OpenGL texture.
	 */
	public Texture(FileHandle file) {
		// A PNG starts with its 8-byte signature and the IHDR chunk's length and type, then its width and height.
		try (DataInputStream in = new DataInputStream(file.read())) {
			in.readFully(new byte[16]);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture", e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
