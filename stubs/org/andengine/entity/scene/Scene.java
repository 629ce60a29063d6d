package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Scene. A touch goes to the child scene first; when the child scene
 * does not take it and its touch is modal, nowhere else. Otherwise it goes to the registered touch
 * areas that contain it, first registered first, until one takes it, and then to the scene's touch
 * listener. The binding flags are kept and not used.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (this.mChildSceneModalTouch) {
				return false;
			}
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final ITouchArea touchArea : this.mTouchAreas.toArray(new ITouchArea[0])) {
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
