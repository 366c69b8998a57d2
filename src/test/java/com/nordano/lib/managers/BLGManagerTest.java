/*
 * Checks BLGManager.decryptFile on a temporary file: each leading block is replaced by the input
 * block that the key names, and everything after those blocks comes back unchanged.
 */
package com.nordano.lib.managers;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class BLGManagerTest {
	@Test
	public void leadingBlocksComeBackInKeyOrderAndTheRestIsCopied() throws Exception {
		int size = BLGManager.SIZE_OF_BLOCK;
		// Ten blocks, each filled with its number, and a short tail.
		byte[] data = new byte[10 * size + 50];
		for (int i = 0; i < data.length; i++) {
			// Each byte holds its block number, so any output block shows which input block it
			// came from.
			data[i] = (byte) (i / size);
		}
		File file = File.createTempFile("level", ".blg");
		file.deleteOnExit();
		Files.write(file.toPath(), data);

		InputStream in = BLGManager.decryptFile(new FileHandle(file));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);

		byte[] expected = data.clone();
		String key = BLGManager.ENCRYPT_KEY;
		for (int j = 0; j < key.length(); j++) {
			// Key character j is a digit naming the input block expected at output block j, for as
			// many blocks as the key has characters.
			Arrays.fill(expected, j * size, (j + 1) * size, (byte) Character.getNumericValue(key.charAt(j)));
		}
		assertArrayEquals(expected, out.toByteArray());
	}
}
