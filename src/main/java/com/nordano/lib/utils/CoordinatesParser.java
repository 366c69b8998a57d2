/*
 * Loads sprite rectangles from text assets and keeps them in one map by frame name. initialise
 * stores the Resources that parseEntireFile opens assets through, so it must run before any
 * parsing. getInstance instead builds an instance without Resources when none exists, and a later
 * initialise replaces that instance. parseFiles merges every file's entries into the shared map,
 * where a later file overwrites an earlier entry with the same name.
 */
package com.nordano.lib.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class CoordinatesParser {
	private static CoordinatesParser coordinatesParser;
	private static boolean isInitialised = false;
	private static final Object isInitialisedLock = new Object();
	private Resources gameResources;
	HashMap<String, Rect> allRectangles = new HashMap<String, Rect>();
	
	public static CoordinatesParser getInstance(){
		if(coordinatesParser == null){
			coordinatesParser = new CoordinatesParser();
		}
		return coordinatesParser;
	}
	
	public static void initialise(Resources gameResources){
		synchronized(isInitialisedLock){
			if(!isInitialised){
				coordinatesParser = new CoordinatesParser();
				coordinatesParser.gameResources = gameResources;
				isInitialised = true;
			}
		}
	}
	
	private CoordinatesParser(){}
	
	/**
	 * Parses a coordinates file and returns HashMap with all rectangles
	 * @param fileName asset path without the ".plist" extension
	 * @return HashMap<String, Rect> of frame names to rectangles
	 */
	public HashMap<String, Rect> parseEntireFile(String fileName){
		HashMap<String, Rect> rectangles = new HashMap<String, Rect>();
		AssetManager assetManager = gameResources.getAssets();
		InputStream inStream;
		try {
			inStream = assetManager.open(fileName + ".plist");
			InputStreamReader isReader = new InputStreamReader(inStream);
			BufferedReader bufReader = new BufferedReader(isReader);
			String cName;
			String cRectString;
			
			// Entries come in line pairs: a frame name, then "x y width height" separated by
			// single spaces.
			while((cName = bufReader.readLine()) != null){
				cRectString = bufReader.readLine();
				String [] c = cRectString.split(" ");
				// Rect takes right and bottom edges, so width and height are added to x and y: "10
				// 20 30 40" gives Rect(10, 20, 40, 60).
				rectangles.put(cName, new Rect(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]) + Integer.parseInt(c[0]), Integer.parseInt(c[3]) + Integer.parseInt(c[1])));
			}
			
			inStream.close();
		} catch (IOException e) {
			// On a read error the entries parsed so far are returned, possibly none.
			e.printStackTrace();
		}
		return rectangles;
	}
	
	/**
	 * Parses and puts in HashMap a number of coordinates files from list
	 */
	public void parseFiles(String [] someFiles, boolean withResPostfix){
		for(int i = 0; i < someFiles.length; i++){
			String fileName = someFiles[i];
			if(withResPostfix){
				fileName += ScreenMetrics.resolution_postfix;
			}
			// For "menu" with postfix "hres" this opens coordinates/menuhres.plist.
			HashMap<String, Rect> cuEntireFileHash = parseEntireFile("coordinates/" + fileName);
			allRectangles.putAll(cuEntireFileHash);
		}
	}
	
	public Rect getRectByFrameName(String frameName){
		Rect rect = null;
		if(allRectangles.containsKey(frameName)){
			rect = allRectangles.get(frameName);
		}
		return rect;
	}
	
}
