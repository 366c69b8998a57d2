/*
 * Holds a copy of one block of file bytes with its index and the key, and orders blocks by the key
 * character at each index; the copy lets a caller refill one buffer for every block.
 */
package com.nordano.lib.utils;

public class Node implements Comparable<Node>{
	
	int positionInKeyForSorting;
	byte[] block;
	private String key;
	
	public Node (int number, byte[] block, String key){
		this.positionInKeyForSorting = number;
		this.block = block.clone();
		this.key = key;
	}
	
	public int getNumber(){
		return this.positionInKeyForSorting;
	}
	
	public byte[] getBlock(){
		return this.block;
	}

	/**
	 * Orders by the key character at each node's position.
	 */
	@Override
	public int compareTo(Node another) {
		return Character.compare(key.charAt(positionInKeyForSorting), key.charAt(another.getNumber()));
	}

}
