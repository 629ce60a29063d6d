package com.talvezo.soup.maker;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.talvezo.soup.maker.packerids.splash;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The first scene, built from the splash pack. Play opens the flavor picker and Store the store,
 * each as a child scene; More Fun opens the developer's page in the browser.
 */
public class MainMenu extends ManagedScene {
	private static MainMenu INSTANCE;
	private Scene loadingScreen;

	public static MainMenu getInstance() {
		if (INSTANCE == null)
			INSTANCE = new MainMenu();
		return INSTANCE;
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		util = Utility.getInstance();
		rm = ResourceManager.getInstance();
		loadingScreen = new Scene();
		Sprite loading = new Sprite(0, 0,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.LOADING_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(loading);
		loadingScreen.attachChild(loading);
		return loadingScreen;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		loadingScreen.detachChildren();
	}

	@Override
	public void onLoadScene() {
		sm = SceneManager.getInstance();
		gm = GameManager.getInstance();

		Sprite bgSprite = new Sprite(0, 0,
				rm.mSplashTexturePackTextureRegionLibrary.get(splash.SPLASH_BCK_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);
		attachChild(bgSprite);

		// Play hands the music over to the round's track before the flavor picker opens.
		addButton(splash.PLAY_ID, 380, new Runnable() {
			@Override
			public void run() {
				rm.mainMenuBgMusic.pause();
				gm.mainMenuSound = false;
				gm.inGameSound = true;
				rm.gamePlayMusic.play();
				setChildScene(new DialogScene(MainMenu.this,
						AppConsts.DIALOG_ITEM_FLAVORS), true, true, true);
			}
		});
		addButton(splash.STORE_ID, 480, new Runnable() {
			@Override
			public void run() {
				setChildScene(new StoreScene(MainMenu.this), true, true, true);
			}
		});
		addButton(splash.MOREFUN_ID, 580, new Runnable() {
			@Override
			public void run() {
				rm.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						rm.activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(AppConsts.MARKET_URI)));
					}
				});
			}
		});
	}

	/**
	 * Places a button of the splash pack at x 140 and the given y, acting on release.
	 */
	private void addButton(int regionId, float y, final Runnable action) {
		Sprite button = new Sprite(util.getX(140, rm.cameraWidth), util.getY(y,
				rm.cameraHeight),
				rm.mSplashTexturePackTextureRegionLibrary.get(regionId),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					action.run();
				}
				return true;
			}
		};
		util.setHeightAndWidth(button);
		attachChild(button);
	}

	@Override
	public void onShowScene() {
		if (gm.mainMenuSound)
			rm.mainMenuBgMusic.play();
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// A picker or the store still open closes with the menu.
		clearChildScene();
		detachChildren();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			rm.activity.finish();
		}
	}
}
