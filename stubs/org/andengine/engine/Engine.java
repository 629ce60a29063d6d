package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Engine. While started it ticks every 16 ms on the main thread's
 * Looper: each tick runs what runOnUpdateThread queued, then updates the scene. Touches on the
 * render surface reach the scene in camera coordinates. It renders nothing.
 */
public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Updates run on the main thread here, while AndEngine runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Every tick reports a fixed 0.016 s, whatever time really passed, unlike AndEngine,
			// which measures the time between updates.
			Engine.this.onUpdate(TICK_MILLIS / 1000f);
			Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene == null) {
			return false;
		}
		final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
		this.mScene.onSceneTouchEvent(TouchEvent.obtain(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY,
				pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(pMotionEvent.getActionIndex()), pMotionEvent));
		return true;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}
}
