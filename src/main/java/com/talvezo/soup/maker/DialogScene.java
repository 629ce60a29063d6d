/*
 * Builds a modal picker for one item category chosen by the caller's string. It loads that
 * category's thumbnail textures and lays nine thumbnails in a grid inside a transparent,
 * vertically scrollable rectangle, drawn over a dialog background with a close button. Thumbnail
 * and rectangle touches feed a SurfaceScrollDetector, whose listener moves the rectangle within
 * bounds and toggles touchUp, so a release selects only when no scroll is running. Releasing an
 * unlocked thumbnail stores a zero-based index in GameManager, may reload a texture atlas and
 * switch scene, and clears the parent's child scene. A locked thumbnail starts a purchase flow
 * instead.
 */
package com.talvezo.soup.maker;

import android.view.KeyEvent;

import com.talvezo.soup.maker.packerids.dialog;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.SharedPrefManager;
import com.talvezo.soup.maker.utility.Utility;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.color.Color;

public class DialogScene extends ManagedScene implements IOnSceneTouchListener {

	/**
	 * Scene this dialog is shown on as a child; the close button, back key and unlocked selections
	 * dismiss the dialog by calling clearChildScene on it.
	 */
	Scene mParentScene;
	Sprite bgSprite;
	Sprite textSprite;
	CustomRectangle scrollBox;
	/**
	 * Category key, matched by exact, case-sensitive equals ("FLavors" has a capital L) in the
	 * constructor, in onAttached and in onAreaTouched.
	 */
	private String itemString;
	/**
	 * Positions in region; each thumbnail's user data is its array index plus one, so the user
	 * data runs 1 to 9.
	 */
	public int[] itemIds; 
	private Sprite close;
	/**
	 * Current y of scrollBox, seeded per category in the constructor and then changed by each
	 * onScroll delta.
	 */
	float mCurrentY;
	/**
	 * Cleared while a scroll is in progress so that lifting the finger after a drag does not count
	 * as a selection.
	 */
	boolean touchUp = true;
	public TexturePackTextureRegionLibrary region;
	public ArrayList<Sprite> itemsList;
	public SurfaceScrollDetector mScrollDetector;
	public ClickDetector mClickDetector;
	private boolean mToggleBox = true;

	/**
	 * Field initializers such as iScrollDetectorListener run before this body, so the listeners
	 * already exist when the detectors are built below.
	 */
	public DialogScene(Scene parentScene, String str) {
		util=Utility.getInstance();
		rm = ResourceManager.getInstance();
		sm = SceneManager.getInstance();
		gm = GameManager.getInstance();
		mParentScene = parentScene;
		this.itemString = str;

		rm.loadDialogResources();

		// Detectors are created before getAllItems because every thumbnail's touch handler
		// forwards events to them.
		mScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
		mClickDetector = new ClickDetector(iClickDetectorListener);
		

		// If str matches no branch, region and itemIds stay null, and getAllItems then throws a
		// NullPointerException on itemIds.length.
		if (str.equals("FLavors")) {
			rm.loadSmallFlavorResources();
			region = rm.mSmallFlavorTextureRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} else if (str.equals("Bgs")) {
			rm.loadSmallBgsResources();
			region = rm.mSmallBgsRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} else if (str.equals("Bowls")) {
			rm.loadSmallBowlsResources();
			region = rm.mSmallBowlsRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} else if (str.equals("Spoons")) {
			rm.loadSmallSpoonsResources();
			region = rm.mSmallSpoonsRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} else if (str.equals("SideOrders")) {
			rm.loadSmallSideOrderResources();
			region = rm.mSmallSoRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} else if (str.equals("Covers")) {
			rm.loadSmallCoversResources();
			region = rm.mSmallCoversRegionLibrary;
			this.itemIds = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		} 

		bgSprite = new Sprite(0, 0,
				rm.mDialogTextureRegionLibrary.get(dialog.DIALOUGE_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);
		// Close button placed from design coordinates (camera width minus 80, 20) converted by
		// util.getX and util.getY.
		close = new Sprite(util.getX(rm.cameraWidth - 80,rm.cameraWidth),util.getY( 20,rm.cameraHeight),rm.mDialogTextureRegionLibrary.get(dialog.CROSS_ID),rm.engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached()
			{
				// Registration follows attachment and onDetached undoes it, so the button only
				// receives touches while it is in the scene.
				registerTouchArea(this);
				close.registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}
			@Override
			public void onDetached()
			{
				close.clearEntityModifiers();
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Only the release acts. Dialog resources are unloaded at once, but the parent's
				// child scene is cleared later through a Runnable posted to the engine's update
				// thread, not inside this touch callback.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.unloadDialogResources();
					rm.engine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							mParentScene.clearChildScene();
							
						}
					});
				
					
				}

				return true;
			}
		};
		util.setHeightAndWidth(close);

		// Defaults give a 3 by 3 grid. Covers uses 2 columns by 5 rows, which is 10 slots for 9
		// items, so the last slot stays empty.
		int columns = 3;
		int rows = 3;
		int positionX = 0;
		int positionY = 0;
		int columnSpacing = 0;
		int rowSpacing = 0;

		if (itemString.equals("FLavors")) {
			mCurrentY = util.getY( 100,rm.cameraHeight);
			positionX = 0;
			positionY = 20;
			columnSpacing = 5;
			rowSpacing = 5;
		} else if (itemString.equals("Bgs")) {
			mCurrentY = util.getY( 120,rm.cameraHeight);
			positionX = 20;
			positionY = 20;
			columnSpacing = 5;
			rowSpacing = 5;
		} else if (itemString.equals("Bowls")) {
			mCurrentY =  util.getY( 130,rm.cameraHeight);
			positionX = 15;
			positionY = 20;
			columnSpacing = 5;
			rowSpacing = 15;
		} else if (itemString.equals("Spoons")) {
			mCurrentY =  util.getY( 120,rm.cameraHeight);
			positionX = 0;
			positionY = 20;
			columnSpacing = 5;
			rowSpacing = 5;
		} else if (itemString.equals("SideOrders")) {
			mCurrentY =  util.getY( 120,rm.cameraHeight);
			positionX = 50;
			positionY = 20;
			columnSpacing = 5;
			rowSpacing = 10;
		} 
			else if (itemString.equals("Covers")) {
			mCurrentY =  util.getY( 120,rm.cameraHeight);
			columns=2;
			rows=5;
			positionX = 60;
			positionY = 10;
			columnSpacing = 15;
			rowSpacing = 10;
		}

		// The box is as wide as the standard camera width and 600 design units tall, both scaled
		// to the real camera.
		scrollBox = new CustomRectangle(util.getX( 5,rm.cameraWidth), mCurrentY,util.getWidth(AppConsts.STANDARD_CAMERA_WIDTH,rm.cameraWidth),util.getHeight( 600,rm.cameraHeight)) {

			@Override
			public void onAttached()
			{
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached()
			{
				unregisterTouchArea(this);
				super.onDetached();
			}

		};

		// A transparent fill hides the rectangle while it still works as a touch area for
		// scrolling.
		scrollBox.setColor(Color.TRANSPARENT);

		// Items are created and attached into scrollBox by getAllItems before scrollBox joins the
		// scene, and scrollBox is attached last among these children.
		attachChild(bgSprite);
		attachChild(close);
		getAllItems(itemIds);
		attachChild(scrollBox);

		// Lay the items out row by row in a grid inside the scroll box
		float itemWidth = itemsList.get(0).getWidth();
		float itemHeight = itemsList.get(0).getHeight();
		boolean isOutside = false;
		for (int i = 0; i < rows; i++) {
			int itemX = positionX;
			for (int j = 0; j < columns; j++) {

				// For Covers, index i*2+j reaches 9 at row 4, column 1. Flagging isOutside lets
				// the outer loop stop too.
				if ((i * columns + j) >= itemsList.size()) {
					isOutside = true;
					break;
				}
				itemsList.get(i * columns + j).setPosition(itemX,
						positionY);

				itemX += columnSpacing + itemWidth;
			}
			if (isOutside) {
				break;
			}
			positionY += rowSpacing + itemHeight;
		}

		// The scene listener consumes every touch. The binding flags keep moves and releases going
		// to whatever got the ACTION_DOWN, so a drag continues even when the finger leaves that
		// thumbnail.
		this.setOnSceneTouchListener(this);
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Loading-screen and show or hide hooks do nothing; all loading happens in the constructor.
	 */
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

	@Override
	public void onLoadScene() {

	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {
		
		
	}

	/**
	 * Unloads the same dialog resources as the close button's release handler.
	 */
	@Override
	public void onUnloadScene() {
		rm.unloadDialogResources();

	}

	/**
	 * Builds one anonymous Sprite per id from region and attaches it to scrollBox, then stores the
	 * list in itemsList and returns it. It needs region set and scrollBox created first.
	 */
	public ArrayList<Sprite> getAllItems(int[] itemIds) {
		itemsList = new ArrayList<Sprite>();

		for (int i = 0; i < itemIds.length; i++) {
			itemsList.add(new Sprite(0, 0, region.get(itemIds[i]),rm.engine.getVertexBufferObjectManager()) {
				private Sprite lock;

				@Override
				public void onAttached()
				{
					// The lock overlay key is a category prefix plus user data plus "_LOCKED",
					// e.g. "FLAVOR_3_LOCKED" for the third flavor. A missing key reads as true, so
					// an item is locked until its flag is stored as false.
					if (itemString.equals("FLavors")) {
						if(SharedPrefManager.getBoolean("FLAVOR_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					} else if (itemString.equals("Bgs")) {
						if(SharedPrefManager.getBoolean("BG_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					} else if (itemString.equals("Bowls")){
						if(SharedPrefManager.getBoolean("BOWL_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					}  else if (itemString.equals("Spoons")) {
						if(SharedPrefManager.getBoolean("SPOON_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					}  else if (itemString.equals("SideOrders")) {
						if(SharedPrefManager.getBoolean("SIDEORDER_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					} else if (itemString.equals("Covers")){
						if(SharedPrefManager.getBoolean("COVER_"+this.getUserData()+"_LOCKED",true))
						{
							lock=new Sprite (0,0,rm.mDialogTextureRegionLibrary.get(2),rm.engine.getVertexBufferObjectManager());
							util.setHeightAndWidth(lock);
							attachChild(lock);	
						}
					}
					
					// Each thumbnail registers itself with the scene as a touch area on attach and
					// unregisters on detach.
					registerTouchArea(this);
					super.onAttached();
				}
				
				@Override
				public void onDetached()
				{
					unregisterTouchArea(this);
					super.onDetached();
				}

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// touchUp is read before this event reaches the scroll detector. The release
					// that ends a drag therefore still sees false, selects nothing, and only then
					// does the detector set touchUp back to true.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						if (touchUp) {
							if (itemString.equals("FLavors")) {
								if(!SharedPrefManager.getBoolean("FLAVOR_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									// User data is one-based, so the fourth thumbnail stores 3.
									// Flavors load no texture here and move straight to
									// CookingScene.
									gm.selectedFlavor = (Integer)this.getUserData() - 1;				
									mParentScene.clearChildScene();
									sm.showScene(CookingScene.getInstance());

								}
								else
								{
									// Locked items play the negative sound and start a purchase
									// with a product id per category. All six categories pass the
									// same request code and listener.
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_flavors", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							} else if (itemString.equals("Bgs")) {
								if(!SharedPrefManager.getBoolean("BG_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									gm.selectedBg = (Integer)this.getUserData() - 1;
									// The atlas is made on first use. Later, its sources are
									// cleared so the new image replaces the old one at 0,0. Each
									// category has a fixed atlas size that the asset must fit.
									if(rm.bgTextureAtlas ==null)
										rm.bgTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(),480, 150, TextureOptions.BILINEAR);
									else
										rm.bgTextureAtlas.clearTextureAtlasSources();
									
									// The asset path is built from the zero-based selectedBg, e.g.
									// ".../bgs/3.png" for the fourth thumbnail.
									rm.bgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rm.bgTextureAtlas, rm.context.getAssets(),"gfx/ToppingScene/bgs/" + gm.selectedBg + ".png", 0, 0);
									rm.bgTextureAtlas.load();
									mParentScene.clearChildScene();
								}
								else
								{
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_backgrounds", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							} else if (itemString.equals("Bowls")) {
								if(!SharedPrefManager.getBoolean("BOWL_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									gm.selectedBowl = (Integer)this.getUserData() - 1;
									if(rm.bowlTextureAtlas ==null)
										rm.bowlTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(), 350, 260, TextureOptions.BILINEAR);
									else
										rm.bowlTextureAtlas.clearTextureAtlasSources();
									
									rm.bowlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rm.bowlTextureAtlas, rm.context.getAssets(),"gfx/CookingScene/bowls/" + gm.selectedBowl + ".png", 0, 0);
									rm.bowlTextureAtlas.load();
									mParentScene.clearChildScene();
									// Bowls, like Flavors, switch scene after closing the dialog;
									// backgrounds, spoons, side orders and covers only close it.
									sm.showScene(ToppingScene.getInstance());
									
								}
								else
								{
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_bowls", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							} else if (itemString.equals("Spoons")) {
								if(!SharedPrefManager.getBoolean("SPOON_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									gm.selectedSpoon = (Integer)this.getUserData() - 1;
									if(rm.spoonTextureAtlas ==null)
										rm.spoonTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(), 240, 290, TextureOptions.BILINEAR);
									else
										rm.spoonTextureAtlas.clearTextureAtlasSources();
									
									rm.spoonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rm.spoonTextureAtlas, rm.context.getAssets(),"gfx/ToppingScene/spoons/" + gm.selectedSpoon + ".png", 0, 0);
									rm.spoonTextureAtlas.load();
									mParentScene.clearChildScene();
									
								}
								else
								{
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_spoons", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							} else if (itemString.equals("SideOrders")) {
								if(!SharedPrefManager.getBoolean("SIDEORDER_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									gm.selectedSideOrder = (Integer)this.getUserData() - 1;
									if(rm.sideOrderTextureAtlas ==null)
										rm.sideOrderTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(), 140, 150, TextureOptions.BILINEAR);
									else
										rm.sideOrderTextureAtlas.clearTextureAtlasSources();
									
									rm.sideOrderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rm.sideOrderTextureAtlas, rm.context.getAssets(),"gfx/ToppingScene/sideorders/" + gm.selectedSideOrder + ".png", 0, 0);
									rm.sideOrderTextureAtlas.load();
									mParentScene.clearChildScene();
									
								}
								else
								{
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_sideorders", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							} else if (itemString.equals("Covers")) {
								if(!SharedPrefManager.getBoolean("COVER_"+this.getUserData()+"_LOCKED",true))
								{
									rm.soundPositive.play();
									gm.selectedCover = (Integer)this.getUserData() - 1;
									if(rm.coverTextureAtlas ==null)
										rm.coverTextureAtlas = new BitmapTextureAtlas(rm.engine.getTextureManager(),480, 150, TextureOptions.BILINEAR);
									else
										rm.coverTextureAtlas.clearTextureAtlasSources();
									
									rm.coverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rm.coverTextureAtlas, rm.context.getAssets(),"gfx/ToppingScene/covers/" + gm.selectedCover + ".png", 0, 0);
									rm.coverTextureAtlas.load();
						   			mParentScene.clearChildScene();
									
								}
								else
								{
									rm.soundNegative.play();
									rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_covers", 10005, rm.activity.mPurchaseFinishedListener,"");
								}
								
							}
						}
					}
					// Every event, not just releases, reaches both detectors, so drags that start
					// on a thumbnail still scroll the box.
					mClickDetector.onTouchEvent(pSceneTouchEvent);
			        mScrollDetector.onTouchEvent(pSceneTouchEvent);
			        return true;
				}

			});
			// User data is set before attachChild, so it is already present when onAttached builds
			// the lock preference key.
			itemsList.get(i).setUserData(i + 1);
			scrollBox.attachChild(itemsList.get(i));
			util.setHeightAndWidth(itemsList.get(i));
		}

		return itemsList;
	}

	/**
	 * Returns true for every scene-level touch not taken by a touch area.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return true;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		// Dismisses on the back key's down action only, so one press closes the dialog once.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			mParentScene.clearChildScene();
		}
	}

	ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new ScrollDetector.IScrollDetectorListener() {

		@Override
		public void onScrollStarted(ScrollDetector pScrollDetector,
				int pPointerID, float pDistanceX, float pDistanceY) {
			// Blocks selection on release until the scroll ends.
			touchUp = false;
		}

		@Override
		public void onScrollFinished(ScrollDetector pScrollDetector,
				int pPointerID, float pDistanceX, float pDistanceY) {
			touchUp = true;
		}

		@Override
		public void onScroll(ScrollDetector pScrollDetector, int pPointerID,
				float pDistanceX, float pDistanceY) {
			// Bounds are design values of -320 and 320 converted by util.getY. Example in design
			// units: mCurrentY 300 plus a drag of 50 gives 350, pinned to 320.
			float startingPoint = util.getY(-320, rm.cameraHeight);
			float endingPoint = util.getY(320, rm.cameraHeight);
			// The drag delta is added first. Outside the range, mCurrentY is then pinned to the
			// nearer bound; inside it, the box moves to it. The box x is always reset to 0.
			mCurrentY += pDistanceY;
			if (mCurrentY < startingPoint || mCurrentY > endingPoint) {
				if (mCurrentY < startingPoint) {
					mCurrentY = startingPoint;
					scrollBox.setPosition(0, mCurrentY);
				} else {
					mCurrentY = endingPoint;
					scrollBox.setPosition(0, mCurrentY);
				}
			} else {
				scrollBox.setPosition(0, mCurrentY);
			}
		}

	};
	
	/**
	 * onClick is empty, so selection does not depend on the click detector; it is decided by
	 * touchUp in the thumbnails' handlers.
	 */
	ClickDetector.IClickDetectorListener iClickDetectorListener = new ClickDetector.IClickDetectorListener() {
		
		@Override
		public void onClick(ClickDetector pClickDetector, int pPointerID,
				float pSceneX, float pSceneY) {
		}
	};

	/**
	 * Inner class, so it reads rm from the enclosing dialog; rm must be set before one is
	 * constructed, as the constructor does.
	 */
	class CustomRectangle extends Rectangle {

		public CustomRectangle(float pX, float pY, float pWidth,
				float pHeight) {
			super(pX, pY, pWidth, pHeight, rm.engine
					.getVertexBufferObjectManager());
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {

			// Forwards only to the scroll detector, so dragging on empty space in the box scrolls
			// it, and returning true consumes the touch.
			mScrollDetector.onTouchEvent(pSceneTouchEvent);
			return true;
		}

	}

}
