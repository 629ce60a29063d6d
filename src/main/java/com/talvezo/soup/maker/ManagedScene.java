package com.talvezo.soup.maker;

import android.view.KeyEvent;

import com.talvezo.soup.maker.utility.Utility;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager can show. SceneManager calls the hooks in this order: the loading
 * screen, load, show; and hide then unload when another scene takes over.
 */
public abstract class ManagedScene extends Scene {
	protected Utility util;
	protected ResourceManager rm;
	protected SceneManager sm;
	protected GameManager gm;

	/**
	 * Returns the scene shown while onLoadScene runs, or null for none.
	 */
	public abstract Scene onLoadingScreenLoadAndShown();

	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();

	public abstract void onKeyDown(int keyCode, KeyEvent event);
}
