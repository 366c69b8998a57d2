/*
 * Image actor base class that adds a visibility switch, frame setup from a Rectangle, a local hit
 * test and scale-aware centring. It also supplies empty ZActor callbacks for subclasses to
 * override. zdraw is a public way into the protected draw.
 */
package com.nordano.lib.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class ZNode extends Image implements ZActor {
	protected ZScene parentScene; 
	public boolean visible = true;

	public ZNode(String actorName){
		super(actorName);
	}
	
	public void initialize() {
		
	}
	
	/**
	 * Sets only position and size; scale, origin and rotation are kept.
	 */
	public void setScreenFrame(Rectangle screenRectRip) {
		x = screenRectRip.getX();
		y = screenRectRip.getY();
		width = screenRectRip.getWidth(); 
		height = screenRectRip.getHeight();
	}
	
	public void initWithFrame(Rectangle screenRectRip, TextureRegion r) {
		setScreenFrame(screenRectRip);
		this.region = r;
	}
	
	protected void draw (SpriteBatch batch, float parentAlpha) {
		if (visible) {
			super.draw(batch, parentAlpha);
		}
	}
	
	public void zdraw (SpriteBatch batch, float parentAlpha) {
		draw(batch, parentAlpha);
	}
	
	public boolean pointInside(float x, float y) {
		// Uses local, unscaled coordinates with strict bounds, so edge points are outside.
		return (x > 0 && y > 0 && x < width && y < height);
	}
	
	public void setCenter(float xCenter, float yCenter) {
		// Takes the drawn size as scale times size. Example: width 100, scaleX 2 and centre 300
		// give x = 300 - 100 = 200.
		x = xCenter - (scaleX * width / 2);
		y = yCenter - (scaleY * height / 2);
	}
	
	public void setSameCenter(ZNode actor) {
		x = actor.getCenterX() - (scaleX * width / 2);
		y = actor.getCenterY() - (scaleY * height / 2);
	}
	
	public float getCenterX() {
		return x + (scaleX * width / 2);
	}
	
	public float getCenterY() {
		return y + (scaleY * height / 2);
	}

	@Override
	public void update() {		
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
	
}
