/*
 * Runs the game's start-up and lifecycle on top of AndEngine: the engine calls
 * onCreateEngineOptions, onSetContentView, onCreateResources, onCreateScene and onPopulateScene in
 * that order. The camera made in the first step sizes everything ResourceManager sets up, and rm
 * is taken in onSetContentView so the resource step can fill it. Key, pause and resume events are
 * routed to the scene SceneManager has up and to the three music tracks. GameManager's sound flags
 * hold what should be playing, so pausing leaves them alone and resuming reads them.
 */
package com.talvezo.soup.maker;

import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.chartboost.sdk.ChartBoost;
import com.talvezo.soup.maker.inapp.IabHelper;
import com.talvezo.soup.maker.inapp.IabResult;
import com.talvezo.soup.maker.inapp.Purchase;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * The launcher activity. It builds the engine with a camera of the screen's size, loads the music,
 * sounds and splash pack, and shows the main menu. In-app purchases end in
 * mPurchaseFinishedListener.
 */
public class GamePlayActivity extends LayoutGameActivity {
	/**
	 * Made in onCreateEngineOptions; onCreateResources passes its width and height to
	 * ResourceManager.setup, so it must exist by then.
	 */
	private Camera mCamera;
	/**
	 * Taken in onSetContentView; every later callback reads it.
	 */
	private ResourceManager rm;
	/**
	 * Taken in onCreateScene; onResumeGame reads its sound flags.
	 */
	private GameManager gm;

	/**
	 * A successful purchase unlocks the category its product id names; a failed one unlocks
	 * nothing.
	 */
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// Returning first keeps a failed result from reading the purchase at all.
			if (result.isFailure())
				return;
			Utility util = Utility.getInstance();
			// A product id equal to none of the seven constants falls through every branch and
			// unlocks nothing.
			String sku = purchase.getSku();
			// Unlock-all is matched first, and the whole chain stops at the first equal id.
			if (sku.equals(AppConsts.STORE_UNLOCK_ALL))
				util.buyAll();
			else if (sku.equals(AppConsts.STORE_UNLOCK_FLAVORS))
				util.buyFlavors();
			else if (sku.equals(AppConsts.STORE_UNLOCK_BOWLS))
				util.buyBowls();
			else if (sku.equals(AppConsts.STORE_UNLOCK_SPOONS))
				util.buySpoons();
			else if (sku.equals(AppConsts.STORE_UNLOCK_BACKGROUNDS))
				util.buyBgs();
			else if (sku.equals(AppConsts.STORE_UNLOCK_COVERS))
				util.buyCovers();
			else if (sku.equals(AppConsts.STORE_UNLOCK_SIDEORDERS))
				util.buySideOrders();
		}
	};

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans the device's pixels, so on the 480 x 800 test screen cameraWidth is 480
		// and cameraHeight is 800.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		mCamera = new Camera(0, 0, metrics.widthPixels, metrics.heightPixels);
		// True asks for full screen; the portrait orientation is fixed and FillResolutionPolicy
		// fills the view with the render surface.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	@Override
	protected int getLayoutID() {
		// This layout holds the render surface and the two ad views read in onSetContentView.
		return R.layout.gamegl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onSetContentView() {
		// The layout is set by super, so the findViewById calls below must come after it.
		super.onSetContentView();
		rm = ResourceManager.getInstance();
		rm._adLayout = findViewById(R.id.adslayout);
		rm._adView = findViewById(R.id.adView);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Sounds and the splash pack load here because MainMenu's loading screen and buttons,
		// built in onCreateScene, read them.
		rm.setup(mEngine, this, mCamera.getWidth(), mCamera.getHeight(), this);
		rm.loadMusicAndSoundResources();
		rm.loadSplashResources();
		rm.mHelper = new IabHelper(this);
		rm._cb = ChartBoost.getSharedChartBoost(this);
		// The engine does not move on to onCreateScene until this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		gm = GameManager.getInstance();
		// showScene already puts MainMenu on the engine; handing the same instance to the callback
		// keeps the engine's scene and the current scene the same.
		SceneManager.getInstance().showScene(MainMenu.getInstance());
		pOnCreateSceneCallback.onCreateSceneFinished(MainMenu.getInstance());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The back key goes to the picker or store open over the current scene, else to the scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key but back gets the activity's default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		ManagedScene scene = SceneManager.getInstance().getCurrentScene();
		// Example: with the flavor picker open over MainMenu, back goes to the DialogScene and
		// closes it; with nothing open, MainMenu's handler finishes the activity.
		if (scene.getChildScene() instanceof ManagedScene)
			scene = (ManagedScene) scene.getChildScene();
		scene.onKeyDown(keyCode, event);
		// Back is consumed even when the scene ignores it, so the default handling never closes
		// the activity.
		return true;
	}

	@Override
	public void onPauseGame() {
		// Only playing tracks are paused, and GameManager's flags stay as they were for
		// onResumeGame.
		for (Music music : new Music[] { rm.mainMenuBgMusic, rm.gamePlayMusic, rm.soundHeat }) {
			if (music.isPlaying())
				music.pause();
		}
	}

	/**
	 * Resumes what GameManager's flags say was playing.
	 */
	@Override
	public void onResumeGame() {
		// The flags are independent: during cooking inGameSound and heatSound are both set, so
		// both tracks resume while the menu music stays off.
		if (gm.mainMenuSound)
			rm.mainMenuBgMusic.play();
		if (gm.inGameSound)
			rm.gamePlayMusic.play();
		if (gm.heatSound)
			rm.soundHeat.play();
	}
}
