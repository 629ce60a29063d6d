/*
 * Builds the topping screen, which shows the finished bowl together with the cover, side order,
 * spoon and background picked so far, plus four selector sprites that open a DialogScene for one
 * category each. onLoadScene loads the topping resources and refills five shared texture atlases
 * in rm from asset paths built from the selections held in gm. It then creates every sprite and
 * attaches them in drawing order, with the spoon, soup mixture and steam placed as children of the
 * bowl. The back button, the device back key and the forward button move to CookingScene or
 * EatingScene through sm. onUnloadScene releases the resources and detaches everything.
 */
package com.talvezo.soup.maker;

import android.view.KeyEvent;

import com.talvezo.soup.maker.packerids.topping;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

public class ToppingScene extends ManagedScene {
	/**
	 * Created lazily on the first getInstance call, after which every call returns this same
	 * object.
	 */
	private static ToppingScene INSTANCE = null;

	private Sprite bgSprite;
	private Sprite largeBowl;
	private Sprite largeSideOrder;
	private Sprite largeSpoon;
	private Sprite largeCover;
	private Sprite soupMixture;

	private AnimatedSprite steamAnim1;
	private AnimatedSprite steamAnim2;

	private Sprite selectCover;
	private Sprite selectSpoon;
	private Sprite selectSideorder;
	private Sprite selectBg;

	private Sprite back;
	private Sprite forward;

	public static ToppingScene getInstance() {
		if (INSTANCE == null)
			INSTANCE = new ToppingScene();
		return INSTANCE;
	}

	/**
	 * With binding on action down, the move and up events of a touch keep going to the area that
	 * got its down event. That lets the ACTION_UP checks below fire even if the finger drifts off
	 * the sprite.
	 */
	public ToppingScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	float[] coordinates;

	@Override
	public void onLoadScene() {
		util = Utility.getInstance();
		rm = ResourceManager.getInstance();
		sm = SceneManager.getInstance();
		gm = GameManager.getInstance();

		// Called before any sprite is built, since the sprites below take their regions from rm.
		// onUnloadScene undoes it with unloadToppingResources.
		rm.loadToppingResources();

		// Both steam sprites are attached to largeBowl further down, so these coordinates are
		// measured from the bowl, not from the scene.
		steamAnim1 = new AnimatedSprite(util.getX(20.0f, rm.cameraWidth),
				util.getY(20.0f, rm.cameraHeight),
				rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim1);

		steamAnim2 = new AnimatedSprite(util.getX(150.0f, rm.cameraWidth),
				util.getY(10.0f, rm.cameraHeight),
				rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim2);

		selectCover = new Sprite(util.getX(30.0f, rm.cameraWidth),
				util.getY(30.0f, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.NAPKIN_ID),
				rm.engine.getVertexBufferObjectManager()) {
			// Registering the touch area on attach and unregistering it on detach keeps the
			// scene's touch list matched to what is on screen. This matters after detachChildren
			// in onUnloadScene.
			@Override
			public void onAttached() {
				ToppingScene.this.registerTouchArea(selectCover);
				selectCover.registerEntityModifier(util
						.springModifier(0.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(selectCover);
				selectCover.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Acting only on ACTION_UP opens one dialog per tap. Otherwise the down event and
				// every move event would open one as well.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					// The category string tells the dialog which set of choices to offer. With all
					// three modal flags true, this scene is not drawn, updated or touched while
					// the dialog is open.
					setChildScene(new DialogScene(ToppingScene.this, "Covers"),
							true, true, true);
				}
				// Returning true for every action consumes the down and move events too, so they
				// do not reach any area beneath.
				return true;
			}
		};
		util.setHeightAndWidth(selectCover);

		// Same pattern as selectCover: spring modifier on attach, cleared on detach, and a dialog
		// on release, here for side orders.
		selectSideorder = new Sprite(util.getX(230.0f, rm.cameraWidth),
				util.getY(70.0f, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.SIDEORDER_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				ToppingScene.this.registerTouchArea(selectSideorder);
				selectSideorder.registerEntityModifier(util
						.springModifier(0.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(selectSideorder);
				selectSideorder.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					setChildScene(new DialogScene(ToppingScene.this,
							"SideOrders"), true, true, true);
				}
				return true;
			}
		};
		util.setHeightAndWidth(selectSideorder);

		// Same pattern again, opening the dialog for spoons.
		selectSpoon = new Sprite(util.getX(30.0f, rm.cameraWidth),
				util.getY(190.0f, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.SPOON_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				ToppingScene.this.registerTouchArea(selectSpoon);
				selectSpoon.registerEntityModifier(util
						.springModifier(0.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(selectSpoon);
				selectSpoon.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					setChildScene(
							new DialogScene(ToppingScene.this, "Spoons"), true,
							true, true);
				}
				return true;
			}
		};
		util.setHeightAndWidth(selectSpoon);

		// Same pattern again, opening the dialog for backgrounds.
		selectBg = new Sprite(util.getX(230.0f, rm.cameraWidth),
				util.getY(220.0f, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.WALLPAPER_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				ToppingScene.this.registerTouchArea(selectBg);
				selectBg.registerEntityModifier(util
						.springModifier(0.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(selectBg);
				selectBg.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					setChildScene(new DialogScene(ToppingScene.this, "Bgs"),
							true, true, true);
				}
				return true;
			}
		};
		util.setHeightAndWidth(selectBg);

		// The atlas is created once at a fixed 480 by 800 and reused afterwards. On later loads
		// its old sources are cleared so the new image can go at 0,0 without stacking on the
		// previous one. Each background image must fit within that size.
		if (rm.bgTextureAtlas == null)
			rm.bgTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 480,
					800, TextureOptions.BILINEAR);
		else
			rm.bgTextureAtlas.clearTextureAtlasSources();

		// The asset name is the selection plus ".png". For example, a selectedBg of 3 loads
		// gfx/ToppingScene/bgs/3.png.
		rm.bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.bgTextureAtlas, rm.context.getAssets(),
						"gfx/ToppingScene/bgs/" + gm.selectedBg + ".png", 0, 0);
		// The atlas is loaded after its source is set, so the region is ready before bgSprite is
		// built.
		rm.bgTextureAtlas.load();

		bgSprite = new Sprite(0, 0, rm.bgTextureRegion, rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);

		if (rm.bowlTextureAtlas == null)
			rm.bowlTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 350, 260,
					TextureOptions.BILINEAR);
		else
			rm.bowlTextureAtlas.clearTextureAtlasSources();

		// The bowl image comes from the cooking scene's bowl folder, so the choice made there is
		// shown here.
		rm.bowlTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.bowlTextureAtlas, rm.context.getAssets(),
						"gfx/CookingScene/bowls/" + gm.selectedBowl + ".png",
						0, 0);
		rm.bowlTextureAtlas.load();

		// The spoon, mixture and steam are positioned relative to this sprite, and its width sets
		// the spoon's x offset.
		largeBowl = new Sprite(util.getX(0.0f, rm.cameraWidth),
				util.getY(400.0f, rm.cameraHeight), rm.bowlTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeBowl);

		// Same reuse rule as the background atlas, at 140 by 150 for the side-order image.
		if (rm.sideOrderTextureAtlas == null)
			rm.sideOrderTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 140, 150,
					TextureOptions.BILINEAR);
		else
			rm.sideOrderTextureAtlas.clearTextureAtlasSources();

		rm.sideOrderTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.sideOrderTextureAtlas,
						rm.context.getAssets(), "gfx/ToppingScene/sideorders/"
								+ gm.selectedSideOrder + ".png", 0, 0);
		rm.sideOrderTextureAtlas.load();

		largeSideOrder = new Sprite(util.getX(320.0f, rm.cameraWidth),
				util.getY(480.0f, rm.cameraHeight), rm.sideOrderTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeSideOrder);

		// Same reuse rule, at 240 by 290 for the spoon image.
		if (rm.spoonTextureAtlas == null) {
			rm.spoonTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 240, 290,
					TextureOptions.BILINEAR);
		} else {
			rm.spoonTextureAtlas.clearTextureAtlasSources();
		}
		rm.spoonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.spoonTextureAtlas, rm.context.getAssets(),
						"gfx/ToppingScene/spoons/" + gm.selectedSpoon + ".png",
						0, 0);
		rm.spoonTextureAtlas.load();

		// The x offset depends on the bowl's width, so largeBowl must be built and sized before
		// this line. For a width of 350 the raw offset is 350 / 3 = 116.67. The spoon is
		// attached to the bowl, so this position is measured from the bowl, not from the scene.
		largeSpoon = new Sprite(
				util.getX(largeBowl.getWidth() / 3, rm.cameraWidth),
				util.getY(-110.0f, rm.cameraHeight), rm.spoonTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeSpoon);

		// Same reuse rule, at 480 by 150 for the cover image.
		if (rm.coverTextureAtlas == null)
			rm.coverTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 480, 150,
					TextureOptions.BILINEAR);
		else
			rm.coverTextureAtlas.clearTextureAtlasSources();

		rm.coverTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.coverTextureAtlas, rm.context.getAssets(),
						"gfx/ToppingScene/covers/" + gm.selectedCover + ".png",
						0, 0);
		rm.coverTextureAtlas.load();

		largeCover = new Sprite(util.getX(0.0f, rm.cameraWidth),
				util.getY(550.0f, rm.cameraHeight), rm.coverTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(largeCover);

		// Reuses rm.mixtureTextureRegion as it already stands in rm, since this method does not
		// load it. Being a child of the bowl, its position is measured from the bowl.
		soupMixture = new Sprite(util.getX(10.0f, rm.cameraWidth),
				util.getY(20.0f, rm.cameraHeight), rm.mixtureTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(soupMixture);

		back = new Sprite(util.getX(AppConsts.BACK_BUTTON_X, rm.cameraWidth),
				util.getY(AppConsts.BACK_BUTTON_Y, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.BCK_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// This registers the anonymous sprite itself, which is the same object later
				// stored in back.
				ToppingScene.this.registerTouchArea(this);
				back.registerEntityModifier(util
						.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(this);
				back.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					// Going back shows the cooking scene through the scene manager, the same
					// target as the device back key.
					sm.showScene(CookingScene.getInstance());
				}
				return true;
			}
		};
		util.setHeightAndWidth(back);

		forward = new Sprite(util.getX(AppConsts.FWD_BUTTON_X, rm.cameraWidth),
				util.getY(AppConsts.FWD_BUTTON_Y, rm.cameraHeight),
				rm.mToppingTextureRegionLibrary.get(topping.FWRD_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Same attach and detach handling as the back button, with a zoom modifier instead
				// of a spring.
				ToppingScene.this.registerTouchArea(this);
				forward.registerEntityModifier(util
						.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				ToppingScene.this.unregisterTouchArea(this);
				forward.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					// Moves on to the eating scene.
					sm.showScene(EatingScene.getInstance());
				}
				return true;
			}
		};
		util.setHeightAndWidth(forward);

		// The order of attachment is the drawing order: background first, then the selectors,
		// cover, side order and bowl. The bowl's children are drawn over the bowl, and the two
		// buttons are drawn last, on top of everything.
		attachChild(bgSprite);

		attachChild(selectCover);
		attachChild(selectSideorder);
		attachChild(selectSpoon);
		attachChild(selectBg);

		attachChild(largeCover);
		attachChild(largeSideOrder);
		attachChild(largeBowl);
		// Attaching to largeBowl rather than the scene makes these sprites move with the bowl and
		// draw right after it.
		largeBowl.attachChild(largeSpoon);
		largeBowl.attachChild(soupMixture);
		largeBowl.attachChild(steamAnim1);
		largeBowl.attachChild(steamAnim2);

		attachChild(forward);
		attachChild(back);

		// Passing true loops the steam frames for as long as the scene stays attached.
		steamAnim1.animate(AppConsts.AnimationSpeed, true);
		steamAnim2.animate(AppConsts.AnimationSpeed, true);
	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// This releases what loadToppingResources loaded at the start of onLoadScene, and detaches
		// what it attached, so a later load starts from an empty scene.
		rm.unloadToppingResources();
		detachChildren();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		// Checking ACTION_DOWN makes one press trigger a single scene change, not one more on the
		// key's up event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			sm.showScene(CookingScene.getInstance());
		}
	}

}
