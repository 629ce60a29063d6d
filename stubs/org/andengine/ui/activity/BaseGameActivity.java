/*
 * Resources, scene and populate run synchronously inside onCreate in this stub, whereas AndEngine
 * starts them only once the render surface has been created.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. onCreate runs the game's creation: engine options,
 * engine, content view, resources, scene and populate, then sets the scene on the engine. The
 * engine ticks while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.onSetContentView();
		this.onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(final Scene pScene) {
						BaseGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
								BaseGameActivity.this.mEngine.setScene(pScene);
							}
						});
					}
				});
			}
		});
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
		this.onPauseGame();
	}

	@Override
	public void onResumeGame() {
	}

	@Override
	public void onPauseGame() {
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
