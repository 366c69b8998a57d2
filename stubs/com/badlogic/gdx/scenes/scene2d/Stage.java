/* Stand-in for libgdx's old API (no registry serves it): a root group in stage units, fed by screen touches. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage {
	protected final float width;
	protected final float height;
	protected final Group root = new Group("root");
	protected final OrthographicCamera camera = new OrthographicCamera();
	protected final SpriteBatch batch = new SpriteBatch();

	/** The stage's size in its own units; the aspect ratio is not kept, as nothing is rendered. */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void draw() {
		// The camera is not updated and the batch gets no projection matrix here, unlike libgdx's
		// Stage, which sets both before drawing.
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	/** Screen pixels, y down, become stage units, y up. */
	public boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(toStageX(x), toStageY(y), pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return root.touchUp(toStageX(x), toStageY(y), pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return root.touchDragged(toStageX(x), toStageY(y), pointer);
	}

	private float toStageX(int x) {
		return x * width / Gdx.graphics.getWidth();
	}

	private float toStageY(int y) {
		return (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
	}
}
