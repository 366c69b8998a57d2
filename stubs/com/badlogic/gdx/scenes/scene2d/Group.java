/* Stand-in for libgdx's old API (no registry serves it): an actor holding actors, drawn and touched in order. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Group extends Actor {
	private final List<Actor> actors = new ArrayList<Actor>();
	private final Map<Integer, Actor> focusedActors = new HashMap<Integer, Actor>();

	public Group(String name) {
		super(name);
	}

	/** The live list of actors, the first drawn first. */
	public List<Actor> getActors() {
		return actors;
	}

	public void addActor(Actor actor) {
		actors.add(actor);
		actor.parent = this;
	}

	/** Sends the pointer's touchUp and touchDragged to the actor, or, for null, to the actors again. */
	public void focus(Actor actor, int pointer) {
		if (actor == null) {
			focusedActors.remove(pointer);
		} else {
			focusedActors.put(pointer, actor);
		}
	}

	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (int i = 0; i < actors.size(); i++) {
			actors.get(i).draw(batch, parentAlpha);
		}
	}

	/** Public entry to draw. */
	public void zdraw(SpriteBatch batch, float parentAlpha) {
		draw(batch, parentAlpha);
	}

	public Actor hit(float x, float y) {
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor child = actors.get(i);
			Actor hit = child.hit(toChildX(child, x), toChildY(child, y));
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}

	protected boolean touchDown(float x, float y, int pointer) {
		return deliver(0, x, y, pointer);
	}

	protected boolean touchUp(float x, float y, int pointer) {
		return deliver(1, x, y, pointer);
	}

	protected boolean touchDragged(float x, float y, int pointer) {
		return deliver(2, x, y, pointer);
	}

	/**
	 * Touch 0 (down) goes to the topmost actor that the point hits and that takes it; up and
	 * dragged go to the pointer's focused actor where there is one, else the same way.
	 */
	private boolean deliver(int touch, float x, float y, int pointer) {
		Actor focused = touch == 0 ? null : focusedActors.get(pointer);
		if (focused != null) {
			return send(focused, touch, toChildX(focused, x), toChildY(focused, y), pointer);
		}
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor child = actors.get(i);
			float childX = toChildX(child, x), childY = toChildY(child, y);
			if (child.hit(childX, childY) != null && send(child, touch, childX, childY, pointer)) {
				return true;
			}
		}
		return false;
	}

	private static boolean send(Actor actor, int touch, float x, float y, int pointer) {
		switch (touch) {
		case 0:
			return actor.touchDown(x, y, pointer);
		case 1:
			return actor.touchUp(x, y, pointer);
		default:
			return actor.touchDragged(x, y, pointer);
		}
	}

	/** The point in the child's coordinates: moved to its corner and scaled about its origin. */
	private static float toChildX(Actor child, float x) {
		// The child's rotation is ignored here, unlike libgdx's Group, which also turns the point
		// by it.
		return (x - child.x - child.originX) / child.scaleX + child.originX;
	}

	private static float toChildY(Actor child, float y) {
		return (y - child.y - child.originY) / child.scaleY + child.originY;
	}
}
