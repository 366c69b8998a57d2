/* Stand-in for libgdx's old API (no registry serves it): reads libgdx's text pack format into named regions. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	/**
	 * A blank line starts a page: its image's name, then the page's "key: value" lines. Each region
	 * is a line with its name, then indented "key: value" lines, of which xy and size are read.
	 */
	public TextureAtlas(FileHandle packFile) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read()))) {
			Texture page = null;
			String name = null;
			int[] xy = null;
			String line;
			boolean newPage = true;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					newPage = true;
				} else if (newPage) {
					page = new Texture(packFile.sibling(line.trim()));
					newPage = false;
				} else if (!Character.isWhitespace(line.charAt(0))) {
					// A page's own "key: value" lines come before its regions.
					name = line.indexOf(':') < 0 ? line.trim() : null;
				} else if (name != null && line.trim().startsWith("xy:")) {
					xy = readPair(line);
				} else if (name != null && line.trim().startsWith("size:")) {
					int[] size = readPair(line);
					// A region here is built only from xy and size, and the rotate, orig, offset
					// and index lines are skipped, unlike libgdx, which reads them into the
					// AtlasRegion.
					regions.add(new AtlasRegion(page, xy[0], xy[1], size[0], size[1], name));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Error reading pack file: " + packFile, e);
		}
	}

	private static int[] readPair(String line) {
		String[] values = line.substring(line.indexOf(':') + 1).split(",");
		return new int[] { Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()) };
	}

	public List<AtlasRegion> getRegions() {
		return regions;
	}

	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, int x, int y, int width, int height, String name) {
			super(texture, x, y, width, height);
			this.name = name;
		}
	}
}
