package com.talvezo.soup.maker;

import org.andengine.entity.scene.Scene;

/**
 * Switches the engine from one ManagedScene to the next and keeps the one that is up.
 */
public class SceneManager {
	private static SceneManager INSTANCE;
	private ManagedScene mCurrentScene;

	public static SceneManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SceneManager();
		return INSTANCE;
	}

	public ManagedScene getCurrentScene() {
		return mCurrentScene;
	}

	/**
	 * Hides and unloads the scene that is up, then loads the new one behind its loading screen,
	 * when it has one, sets it on the engine and shows it.
	 */
	public void showScene(final ManagedScene pScene) {
		ResourceManager rm = ResourceManager.getInstance();
		if (mCurrentScene != null) {
			mCurrentScene.onHideScene();
			mCurrentScene.onUnloadScene();
		}
		Scene loadingScreen = pScene.onLoadingScreenLoadAndShown();
		if (loadingScreen != null)
			rm.engine.setScene(loadingScreen);
		pScene.onLoadScene();
		if (loadingScreen != null)
			pScene.onLoadingScreenUnloadAndHidden();
		rm.engine.setScene(pScene);
		mCurrentScene = pScene;
		pScene.onShowScene();
	}
}
