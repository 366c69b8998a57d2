/* Stand-in for libgdx's old API (no registry serves it): a file in the app's assets or on disk. */
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final AssetManager assets;
	private final File file;

	/** A plain file. */
	public FileHandle(File file) {
		this(null, file.getPath());
	}

	/** A file in assets, or a plain file where assets is null. */
	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.file = new File(path);
	}

	public InputStream read() {
		try {
			return assets != null ? assets.open(file.getPath()) : new FileInputStream(file);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + file, e);
		}
	}

	/** The file of that name in the same folder. */
	public FileHandle sibling(String name) {
		return new FileHandle(assets, new File(file.getParentFile(), name).getPath());
	}
}
