/*
 * Gathers libGDX texture regions from atlas files into one map keyed by region name. init must run
 * first, since getInstance returns null before it and again after release. loadTexturesFromFiles
 * builds each path from the folder, "/", the name, an optional resolution postfix and ".txt". A
 * region whose name repeats overwrites the earlier one.
 */
package com.nordano.lib.utils;

import android.content.res.Resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class TexturesManager {
	private static TexturesManager texturesManager;
	private static boolean isInitialised = false;
	private static final Object isInitialisedLock = new Object();
	private static Resources appResources;
	private HashMap<String, TextureRegion> allRegions = new HashMap<String, TextureRegion>();
	
	private TexturesManager(){}
	
	public static TexturesManager getInstance(){
		return texturesManager;
	}
	
	public static void init(Resources applicationResources){
		synchronized(isInitialisedLock){
			if(!isInitialised){
				texturesManager = new TexturesManager();
				appResources = applicationResources;
				isInitialised = true;
			}
		}
	}
	
	public static void release(){
		synchronized(isInitialisedLock){
			if(isInitialised){
				if(texturesManager != null){
					// After release, a later init creates a fresh instance with an empty region
					// map.
					texturesManager = null;
				}
				isInitialised = false;
			}
		}
	}
	
	public void loadTexturesFromFile(String filename){		
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(filename));
		for(int i = 0; i < atlas.getRegions().size(); i++){
			TextureAtlas.AtlasRegion cRegion = atlas.getRegions().get(i);
			allRegions.put(cRegion.name, cRegion);
		}
	}
	
	public void loadTexturesFromFiles(String folder, String [] someFiles, boolean withResPostfix){
		for(int i = 0; i < someFiles.length; i++){
			String fileName = someFiles[i];
			if(withResPostfix){
				fileName += ScreenMetrics.resolution_postfix;
			}
			// For folder "atlas", file "menu" and postfix "hres" this loads atlas/menuhres.txt.
			loadTexturesFromFile(folder + "/" + fileName + ".txt");
		}
	}
	
	/**
	 * Returns null for names that no loaded atlas contained.
	 */
	public TextureRegion getRegionByName(String frameName){
		TextureRegion region = null;
		if(allRegions.containsKey(frameName)){
			region = allRegions.get(frameName);
		}
		return region;
	}
	
	
}
