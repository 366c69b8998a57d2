/*
 * Stand-in for libgdx's old Android backend (no registry serves it): an Activity that hands touches
 * to Gdx.input's processor and calls render() about 60 times a second while it is resumed. There is
 * no GL surface: the renderer draws nothing.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class AndroidApplication extends Activity implements Application {
	private static final long FRAME_MILLIS = 16;
	private ApplicationListener listener;
	private Graphics graphics;
	private final Handler frameHandler = new Handler(Looper.getMainLooper());
	private boolean resumed;
	private final Runnable frame = new Runnable() {
		// Frames run on the main looper here, while libgdx renders on its GL thread.
		public void run() {
			if (resumed) {
				listener.render();
				frameHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	/**
	 * useGL20 is ignored here; libgdx's backend uses it to pick GLES 2.0 over 1.x.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		View view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return onTouch(event);
			}
		};
		graphics = new Graphics(view);
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = new Input();
		Gdx.files = new Files(getAssets());
		setContentView(view);
		listener.create();
		listener.resize(graphics.getWidth(), graphics.getHeight());
	}

	/** Down and up go as touchDown and touchUp of the pointer that changed, moves as touchDragged of each pointer. */
	private boolean onTouch(MotionEvent event) {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor == null) {
			return false;
		}
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			}
			break;
		}
		return true;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null) {
			listener.resume();
			resumed = true;
			frameHandler.post(frame);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener != null) {
			resumed = false;
			frameHandler.removeCallbacks(frame);
			listener.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listener != null) {
			listener.dispose();
		}
	}
}
