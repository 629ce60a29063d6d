/*
 * Builds the final serving screen: a background, a bowl carrying a spoon, the mixture and two
 * looping steam animations, a cover, a side order and five zoom-pulsing buttons. One button
 * captures the screen and sets that capture as the wallpaper. Another captures the screen twice,
 * with and then without the mixture, and then shows an EatingDialog. The back button and the back
 * key return to ToppingScene, while the home and make-more buttons reset GameManager and show
 * MainMenu. A single shared instance comes from getInstance; onLoadScene creates everything, and
 * onUnloadScene releases the resources and detaches the children.
 */
package com.talvezo.soup.maker;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.apptentive.android.sdk.Apptentive;
import com.talvezo.soup.maker.packerids.eat;
import com.talvezo.soup.maker.packerids.topping;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import java.io.IOException;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;

public class EatingScene extends ManagedScene {

	/**
	 * Shared instance, created on the first getInstance call and reused after that.
	 */
	private static EatingScene INSTANCE;

	private Sprite bgSprite;
	private AnimatedSprite steamAnim1;
	private AnimatedSprite steamAnim2;
	private Sprite largeBowl;
	private Sprite largeSideOrder;
	private Sprite largeSpoon;
	private Sprite largeCover;
	private Sprite soupMixture;
	private Sprite setAsWallpaper;
	private Sprite back;
	private Sprite eating;
	private Sprite mainMenu;
	private Sprite makeMore;

	/**
	 * Created on the UI thread when a capture starts and dismissed by the capture callbacks; the
	 * wallpaper flow and the eat flow both use it.
	 */
	ProgressDialog progressDialog;

	public static EatingScene getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EatingScene();
		}
		return INSTANCE;
	}

	public EatingScene() {
		// With binding enabled, once a touch area receives ACTION_DOWN, the later move and up
		// events of that touch go to it even if the finger slides off, so each button's ACTION_UP
		// check still fires.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	}

	@Override
	public void onLoadScene() {

		// Fills inherited helper fields that every button handler below relies on.
		util = Utility.getInstance();
		rm = ResourceManager.getInstance();
		sm = SceneManager.getInstance();
		gm = GameManager.getInstance();
		// The layout change is posted to the UI thread, the only thread Android lets touch views;
		// it pins the ad layout to the bottom center.
		rm.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rm._adLayout
						.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				rm._adLayout.setLayoutParams(params);
			}
		});

		rm._cb.showInterstitial("cache_interstitial");
		// Every texture region used below is read after this call, so it must run before any
		// sprite is built.
		rm.loadEatingSceneResources();
		steamAnim1 = new AnimatedSprite(util.getX(20, rm.cameraWidth),
				util.getY(20, rm.cameraHeight), rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim1);
		steamAnim2 = new AnimatedSprite(util.getX(150, rm.cameraWidth),
				util.getY(10, rm.cameraHeight), rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim2);

		bgSprite = new Sprite(0, 0, rm.bgTextureRegion, rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);
		largeBowl = new Sprite(util.getX(0, rm.cameraWidth), util.getY(400,
				rm.cameraHeight), rm.bowlTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeBowl);
		largeSideOrder = new Sprite(util.getX(320, rm.cameraWidth),
				util.getY(480, rm.cameraHeight), rm.sideOrderTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeSideOrder);
		// The spoon's x reads the bowl's width after util.setHeightAndWidth(largeBowl), so it
		// reflects whatever size that call set.
		largeSpoon = new Sprite(util.getX(largeBowl.getWidth() / 3,
				rm.cameraWidth), util.getY(-110, rm.cameraHeight),
				rm.spoonTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeSpoon);
		largeCover = new Sprite(util.getX(0, rm.cameraWidth), util.getY(550,
				rm.cameraHeight), rm.coverTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeCover);
		soupMixture = new Sprite(util.getX(10, rm.cameraWidth), util.getY(20,
				rm.cameraHeight), rm.mixtureTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(soupMixture);

		// Wallpaper button: on release it captures the scene under the name "c" and, on success,
		// decodes that image and sets it as the system wallpaper.
		setAsWallpaper = new Sprite(
				util.getX(140, rm.cameraWidth), util.getY(20, rm.cameraHeight),
				rm.mEatingSceneTextureRegionLibrary.get(eat.WALLPAPER_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Touch is registered on attach and removed on detach, so the button responds only
				// while it is in the scene; each button here follows this pattern.
				registerTouchArea(setAsWallpaper);
				setAsWallpaper.registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(setAsWallpaper);
				setAsWallpaper.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// hide the buttons so they are not part of the captured wallpaper
					setAsWallpaper.setVisible(false);
					mainMenu.setVisible(false);
					makeMore.setVisible(false);
					eating.setVisible(false);
					back.setVisible(false);

					// ProgressDialog has to be created on the UI thread, so it is posted there
					// while the capture is requested from this thread.
					rm.activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressDialog = ProgressDialog.show(rm.activity,
									"Please Wait....",
									"Personalizing your Wallpaper", true);
						}
					});
					ScreenCapture.IScreenCaptureCallback onsavingFileForWallpaper = new ScreenCapture.IScreenCaptureCallback() {

						@Override
						public void onScreenCaptureFailed(String pFilePath,
								Exception pException) {
							// A failed capture brings the buttons back so the screen stays usable.
							setAsWallpaper.setVisible(true);
							mainMenu.setVisible(true);
							makeMore.setVisible(true);
							back.setVisible(true);
							eating.setVisible(true);

							progressDialog.dismiss();

						}

						@Override
						public void onScreenCaptured(String pFilePath) {
							// The buttons return before the wallpaper is set, and an IOException
							// from setWallpaper is only printed, with nothing shown to the user.
							setAsWallpaper.setVisible(true);
							mainMenu.setVisible(true);
							makeMore.setVisible(true);
							back.setVisible(true);
							eating.setVisible(true);

							progressDialog.dismiss();

							try {
								// Decodes Soups/c.png under external storage, the location this
								// code expects the "c" capture to have.
								rm.context
										.setWallpaper(BitmapFactory.decodeFile(Environment
												.getExternalStorageDirectory()
												+ "/Soups/c.png"));
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					};
					Utility.save(EatingScene.this, rm.activity,
							(int) rm.cameraWidth, (int) rm.cameraHeight,
							onsavingFileForWallpaper, "c");
				}

				// Returning true consumes every touch action on this button, not only ACTION_UP.
				return true;
			}

		};
		util.setHeightAndWidth(setAsWallpaper);
		// Back button: on release it plays the click sound and shows ToppingScene.
		back = new Sprite(util.getX(AppConsts.BACK_BUTTON_X, rm.cameraWidth),
				util.getY(AppConsts.BACK_BUTTON_Y, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.BCK_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {

				registerTouchArea(this);
				back.registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				back.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();

					sm.showScene(ToppingScene.getInstance());
				}

				return true;
			}
		};
		util.setHeightAndWidth(back);
		// Eat button: it chains two captures, and the second starts only from the first one's
		// success callback, so "b" is taken after the mixture is hidden.
		eating = new Sprite(util.getX(320, rm.cameraWidth),
				util.getY(600, rm.cameraHeight),
				rm.mEatingSceneTextureRegionLibrary.get(eat.EAT_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(this);
				registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				clearEntityModifiers();
				super.onDetached();

			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					eating.setVisible(false);
					back.setVisible(false);
					setAsWallpaper.setVisible(false);
					mainMenu.setVisible(false);
					makeMore.setVisible(false);
					rm.activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressDialog = ProgressDialog.show(rm.activity,
									"Please Wait....", "Preparing Your Soup",
									true);
						}
					});
					// capture the scene with the soup ("a"), then without it ("b")
					ScreenCapture.IScreenCaptureCallback onsavingFirstFile = new ScreenCapture.IScreenCaptureCallback() {

						@Override
						public void onScreenCaptureFailed(String pFilePath,
								Exception pException) {
							setAsWallpaper.setVisible(true);
							mainMenu.setVisible(true);
							makeMore.setVisible(true);
							back.setVisible(true);
							eating.setVisible(true);

							progressDialog.dismiss();
						}

						@Override
						public void onScreenCaptured(String pFilePath) {
							// Hiding the mixture before the second capture makes "b" show the bowl
							// without soup.
							soupMixture.setVisible(false);

							ScreenCapture.IScreenCaptureCallback onsavingFile = new ScreenCapture.IScreenCaptureCallback() {
								private EatingDialog eatingDialog;

								@Override
								public void onScreenCaptureFailed(String pFilePath,
										Exception pException) {
									// The mixture is restored here as well, since it was hidden
									// after the first capture succeeded.
									soupMixture.setVisible(true);
									setAsWallpaper.setVisible(true);
									mainMenu.setVisible(true);
									makeMore.setVisible(true);
									back.setVisible(true);
									eating.setVisible(true);

									progressDialog.dismiss();
								}

								@Override
								public void onScreenCaptured(String pFilePath) {

									// On full success the buttons and the mixture stay hidden and
									// the EatingDialog covers the screen; no code in this callback
									// makes them visible again.
									progressDialog.dismiss();
									eatingDialog = new EatingDialog(rm.activity);
									eatingDialog.show();
								}
							};
							Utility.save(EatingScene.this, rm.activity,
									(int) rm.cameraWidth, (int) rm.cameraHeight,
									onsavingFile, "b");
						}

					};
					Utility.save(EatingScene.this, rm.activity,
							(int) rm.cameraWidth, (int) rm.cameraHeight,
							onsavingFirstFile, "a");

				}
				return true;
			}
		};
		util.setHeightAndWidth(eating);
		// Home button: its handler matches the make-more button below, since both reset the
		// selections and return to MainMenu.
		mainMenu = new Sprite(util.getX(10, rm.cameraWidth),
				util.getY(80, rm.cameraHeight),
				rm.mEatingSceneTextureRegionLibrary.get(eat.HOME_ID),
				rm.engine.getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);
				registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				clearEntityModifiers();
				super.onDetached();

			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					// The sound, music pause, reset and scene switch run on the engine's update
					// thread.
					rm.engine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							rm.soundButton.play();
							rm.gamePlayMusic.pause();
							// The sound flags are set to the main-menu state here because
							// resetGame clears only the selection indices, not these flags.
							gm.mainMenuSound = true;
							gm.inGameSound = false;
							
							gm.resetGame();
							sm.showScene(MainMenu.getInstance());
						}
					});
					
					// The rating prompt is posted to the UI thread separately from the scene
					// switch, so the two run in no fixed order.
					rm.activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Apptentive.getRatingModule()
							.run(rm.activity);

						}
					});
				
				}

				return true;
			}
		};
		util.setHeightAndWidth(mainMenu);
		// Make-more button: same flow as the home button, with the flag and music steps in a
		// slightly different order.
		makeMore = new Sprite(util.getX(270, rm.cameraWidth),
				util.getY(180, rm.cameraHeight),
				rm.mEatingSceneTextureRegionLibrary.get(eat.MAKE_MORE_ID),
				rm.engine.getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				clearEntityModifiers();
				super.onDetached();

			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					rm.engine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							rm.soundButton.play();
							gm.mainMenuSound = true;
							gm.inGameSound = false;
							rm.gamePlayMusic.pause();
							gm.resetGame();
							sm.showScene(MainMenu.getInstance());
						}
					});
				
					rm.activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
				Apptentive.getRatingModule()
							.run(rm.activity);

						}
					});
					
				}

				return true;
			}

		};
		util.setHeightAndWidth(makeMore);

		// Children draw in attach order, so the background comes first and the back and eat
		// buttons come last, on top of the bowl.
		attachChild(bgSprite);
		attachChild(mainMenu);
		attachChild(makeMore);

		attachChild(setAsWallpaper);

		attachChild(largeCover);
		attachChild(largeSideOrder);
		attachChild(largeBowl);
		// The spoon, mixture and steam are children of the bowl, so their positions are relative
		// to it and they move and hide with it.
		largeBowl.attachChild(largeSpoon);
		largeBowl.attachChild(soupMixture);
		largeBowl.attachChild(steamAnim1);
		largeBowl.attachChild(steamAnim2);

		attachChild(back);
		attachChild(eating);

		// Both steam animations loop (true) using AppConsts.AnimationSpeed.
		steamAnim1.animate(AppConsts.AnimationSpeed, true);
		steamAnim2.animate(AppConsts.AnimationSpeed, true);
	}

	/**
	 * Nothing runs on show or hide; all setup happens in onLoadScene.
	 */
	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {
		// Releases what onLoadScene loaded through loadEatingSceneResources, and detaches what it
		// attached, so a later load starts from an empty scene.
		rm.unloadEatingSceneResources();
		// Detaching runs each button's onDetached, which unregisters its touch area and clears its
		// modifiers.
		detachChildren();
	}

	/**
	 * The hardware back key on key-down goes to ToppingScene like the back button, but without the
	 * click sound.
	 */
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			sm.showScene(ToppingScene.getInstance());
		}
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

}
