/*
 * Undoes a block reordering at the start of a file. It reads as many 128-byte blocks as the key
 * has characters, writes them back in the order the key's digits name, copies the rest of the file
 * unchanged and returns the whole result as an in-memory stream. Its working state lives in static
 * fields shared by every call.
 */
package com.nordano.lib.managers;

import com.badlogic.gdx.files.FileHandle;
import com.nordano.lib.utils.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BLGManager {

	public static String ENCRYPT_KEY = "70236541";

	public static final int SIZE_OF_BLOCK = 128;

	private static byte[] tempByteArray = new byte[SIZE_OF_BLOCK];

	private static int tempInt;

	private static InputStream input;

	private static ByteArrayOutputStream buffer;

	private static ArrayList<Node> blocks = new ArrayList<Node>();

	public BLGManager() {

	}

	public static InputStream decryptFile(FileHandle file) {
		input = file.read();

		blocks.clear();

		for (int i = 0; i < ENCRYPT_KEY.length(); i++) {
			try {
				input.read(tempByteArray);
			} catch (IOException e) {
				e.printStackTrace();
			}
			blocks.add(new Node(i, tempByteArray, ENCRYPT_KEY));
		}
		buffer = new ByteArrayOutputStream();
		// Write the leading blocks back in the order given by the key digits
		for (int j = 0; j < ENCRYPT_KEY.length(); j++) {
			try {
				// Each key digit is an index into blocks: for a key "10" the second block would be
				// written first and the first block second.
				buffer.write(blocks.get(
						Character.getNumericValue(ENCRYPT_KEY.charAt(j)))
						.getBlock());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {

			while ((tempInt = input.read(tempByteArray)) != -1) {
				buffer.write(tempByteArray, 0, tempInt);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new ByteArrayInputStream(buffer.toByteArray());
	}


}
