package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's IGameInterface: the steps of the game's creation and its pause and resume. */
public interface IGameInterface {
	EngineOptions onCreateEngineOptions();

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	void onResumeGame();

	void onPauseGame();

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
