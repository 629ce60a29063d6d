/*
 * Builds a store screen: a full-screen background, a transparent scrollable rectangle holding
 * seven stacked purchase buttons, and a header drawn above them. Every touch on a button or on the
 * rectangle goes to a shared scroll detector, and button touches also go to a click detector.
 * Starting a scroll clears touchUp, and finishing a scroll or a click sets it again. A button
 * launches its in-app purchase only on ACTION_UP while touchUp is true, then clears the parent
 * scene's child scene. Store resources are loaded in the constructor and released in
 * onUnloadScene.
 */
package com.talvezo.soup.maker;

import android.view.KeyEvent;

import com.talvezo.soup.maker.packerids.store;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.color.Color;

public class StoreScene extends ManagedScene implements IOnSceneTouchListener {

	/**
	 * Scene that hosts this store; its child scene is cleared right after any purchase flow is
	 * launched.
	 */
	Scene mParentScene;
	private Sprite bgSprite, header;
	private Sprite buyAll, buyFlavors, buyBowls, buySpoons, buyBgs, buyCovers, buySideOrders;
	public SurfaceScrollDetector mScrollDetector;
	public ClickDetector mClickDetector;
	/**
	 * Container that moves vertically; every purchase button is its child, so moving it scrolls
	 * all of them together.
	 */
	CustomRectangle scrollBox;
	/**
	 * Starts true so the first tap can buy; it stays false while a drag is in progress, which
	 * stops a drag that ends on a button from buying.
	 */
	boolean touchUp = true;
	
	public StoreScene(Scene parentScene) {
		super();
		util = Utility.getInstance();
		rm = ResourceManager.getInstance();
		mParentScene = parentScene;
		this.setOnSceneTouchListener(this);
		// Binding on ACTION_DOWN keeps sending later MOVE and UP events to the touch area that got
		// the DOWN, even when the finger leaves it, so the detectors see the whole gesture.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Must run before the texture regions are read from mStoreTextureRegionLibrary below.
		rm.loadStoreResources();
		// The listener fields further down are instance initializers, so they are already set when
		// the constructor body reaches this line.
		mScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
		mClickDetector = new ClickDetector(iClickDetectorListener);
		bgSprite = new Sprite(0, 0, rm.mStoreTextureRegionLibrary.get(store.BG_ID), rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);
		this.attachChild(bgSprite);
		
		header = new Sprite(0, 0, rm.mStoreTextureRegionLibrary.get(store.TITLE_ID), rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(header);
		
		// The rectangle is as large as the background, so drags in the gaps between buttons still
		// reach the scroll detector through its own onAreaTouched.
		float scrollBoxWidth = bgSprite.getWidth();
		float scrollBoxHeight = bgSprite.getHeight();
		scrollBox = new CustomRectangle(0, 0, scrollBoxWidth, scrollBoxHeight);
		scrollBox.setColor(Color.TRANSPARENT);
		
		float buyAllX = util.getX(10f, rm.cameraWidth);
		float buyAllY = util.getY(190f, rm.cameraHeight);
		// First button of the column; every later button is placed relative to the one created
		// before it, so this creation order sets the layout.
		buyAll = new Sprite(buyAllX, buyAllY, rm.mStoreTextureRegionLibrary.get(store.B0_ID), rm.engine.getVertexBufferObjectManager()) {
			@Override
		    public void onAttached() {
		        // Touch registration follows attachment, so a detached button stops getting
		        // touches.
		        registerTouchArea(this);
		        super.onAttached();
		    }

		    @Override
		    public void onDetached() {
		        unregisterTouchArea(this);
		        super.onDetached();
		    }

		    @Override
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	// touchUp is read before this UP event reaches the detectors, so it still holds
		    	// the value from before the gesture ended; a drag left it false and no purchase
		    	// starts.
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
		    			// All buttons share request code 10005 and the activity's
		    			// purchase-finished listener, and differ only in the product id string.
		    			rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_all", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	// Events are forwarded on every action, whether or not a purchase was launched, so
		    	// both detectors keep a complete gesture.
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buyAll);
		scrollBox.attachChild(buyAll);
		
		// Buttons below the first use x 25 rather than 10.
		float buyFlavorsX = util.getX(25f, rm.cameraWidth);
		// y is the previous button's bottom edge plus a gap. For example, with buyAll at 190, a
		// height of 100 and a gap of 10, buyFlavors sits at 300.
		float buyFlavorsY = (buyAll.getY() + buyAll.getHeight()) + util.getY(10f, rm.cameraHeight);
		buyFlavors = new Sprite(buyFlavorsX, buyFlavorsY, rm.mStoreTextureRegionLibrary.get(store.B1_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
						rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_flavors", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buyFlavors);
		scrollBox.attachChild(buyFlavors);
		
		float buyBowlsX = util.getX(25f, rm.cameraWidth);
		float buyBowlsY = (buyFlavors.getY() + buyFlavors.getHeight()) + util.getY(10f, rm.cameraHeight);
		buyBowls = new Sprite(buyBowlsX, buyBowlsY, rm.mStoreTextureRegionLibrary.get(store.B2_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
						rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_bowls", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buyBowls);
		scrollBox.attachChild(buyBowls);
		
		float buySpoonsX = util.getX(25f, rm.cameraWidth);
		float buySpoonsY = (buyBowls.getY() + buyBowls.getHeight()) + util.getY(10f, rm.cameraHeight);
		buySpoons = new Sprite(buySpoonsX, buySpoonsY, rm.mStoreTextureRegionLibrary.get(store.B3_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
						rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_spoons", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buySpoons);
		scrollBox.attachChild(buySpoons);
		
		float buyBgsX = util.getX(25f, rm.cameraWidth);
		float buyBgsY = (buySpoons.getY() + buySpoons.getHeight()) + util.getY(10f, rm.cameraHeight);
		buyBgs = new Sprite(buyBgsX, buyBgsY, rm.mStoreTextureRegionLibrary.get(store.B4_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
						rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_backgrounds", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buyBgs);
		scrollBox.attachChild(buyBgs);
		
		float buyCoversX = util.getX(25f, rm.cameraWidth);
		float buyCoversY = (buyBgs.getY() + buyBgs.getHeight()) + util.getY(10f, rm.cameraHeight);
		buyCovers = new Sprite(buyCoversX, buyCoversY, rm.mStoreTextureRegionLibrary.get(store.B5_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
						rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_covers", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buyCovers);
		scrollBox.attachChild(buyCovers);
		
		float buySideOrdersX = util.getX(25f, rm.cameraWidth);
		float buySideOrdersY = (buyCovers.getY() + buyCovers.getHeight()) + util.getY(10f, rm.cameraHeight);
		buySideOrders = new Sprite(buySideOrdersX, buySideOrdersY, rm.mStoreTextureRegionLibrary.get(store.B6_ID), rm.engine.getVertexBufferObjectManager()) {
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
		    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {                	                    
		    	
		    	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		    		if(touchUp){
		    			rm.mHelper.launchPurchaseFlow(rm.activity, "unlock_sideorders", 10005,
		        				rm.activity.mPurchaseFinishedListener, "");
						mParentScene.clearChildScene();
		    		}
				}
		    	
		    	mClickDetector.onTouchEvent(pSceneTouchEvent);
		    	mScrollDetector.onTouchEvent(pSceneTouchEvent);
		    	return true;
		    }
		};
		util.setHeightAndWidth(buySideOrders);
		scrollBox.attachChild(buySideOrders);
		
		// Header is attached after scrollBox, so it is drawn on top while the buttons scroll under
		// it.
		this.attachChild(scrollBox);
		this.attachChild(header);
		
		// The rectangle is registered here, while each button registers itself in onAttached.
		registerTouchArea(scrollBox);
		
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

	@Override
	public void onUnloadScene() {
		// Pairs with loadStoreResources in the constructor.
		rm.unloadStoreResources();
		
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Returns null, so no loading screen is shown for this scene.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Consumes every scene-level touch; scrolling and buying are driven only by the registered
		// touch areas.
		return true;
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event){
		// Acts only on ACTION_DOWN, so one back press makes one showScene call and not a second on
		// key release.
		if((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
			SceneManager.getInstance().showScene(MainMenu.getInstance());
		}
	}
	/**
	 * Lowest Y, in the units passed to util.getY, that scrollBox may reach; 0 is the top bound.
	 */
	final int SCROLL_LIMIT = -900;
	/**
	 * Running Y of scrollBox. It starts at 0, matching the rectangle's initial position, and is
	 * changed only in onScroll.
	 */
	float mCurrentY;
	ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new ScrollDetector.IScrollDetectorListener(){

		@Override
		public void onScroll(ScrollDetector pScrollDetector, int pPointerID,
				float pDistanceX, float pDistanceY) {
			// Keep the scroll box between SCROLL_LIMIT and 0, snapping back when it overshoots
			mCurrentY+=pDistanceY;
			// Clamps the running value itself, not just the drawn position, so a later drag back
			// starts from the bound. For example, if the limit maps to -900 and mCurrentY is -880,
			// a drag of -50 gives -930, which is reset to -900.
			if (mCurrentY < util.getY(SCROLL_LIMIT, rm.cameraHeight) || mCurrentY > util.getY(0, rm.cameraHeight)){
				if(mCurrentY<util.getY(SCROLL_LIMIT, rm.cameraHeight)){
					mCurrentY = util.getY(SCROLL_LIMIT, rm.cameraHeight);
					scrollBox.setPosition(0, mCurrentY);
				}
				else{
					mCurrentY = util.getY(0, rm.cameraHeight);
					scrollBox.setPosition(0, mCurrentY);
				}
			}
			else
			{
				// The box is moved to the Y that already includes this event's distance.
				scrollBox.setPosition(0, mCurrentY);
			}
			
		}

		@Override
		public void onScrollFinished(ScrollDetector pScrollDetector,
				int pPointerID, float pDistanceX, float pDistanceY) {
			// Re-enables buying once the drag has ended. Because buttons check touchUp before
			// forwarding the UP event, this affects the next gesture, not the current one.
			touchUp = true;
			
		}

		@Override
		public void onScrollStarted(ScrollDetector pScrollDetector,
				int pPointerID, float pDistanceX, float pDistanceY) {
			// Blocks purchases for the rest of this gesture.
			touchUp=false;
		}};
	
	
	ClickDetector.IClickDetectorListener iClickDetectorListener = new ClickDetector.IClickDetectorListener(){

		@Override
		public void onClick(ClickDetector pClickDetector, int pPointerID,
				float pSceneX, float pSceneY) {
			// A click also re-enables buying. Only the buttons feed the click detector.
			touchUp = true;
			
		}};	
	
	/**
	 * Inner, non-static class so it can use the outer scene's rm and mScrollDetector.
	 */
	class CustomRectangle extends Rectangle{
	    
		public CustomRectangle(float pX, float pY, float pWidth, float pHeight) {
			super(pX, pY, pWidth, pHeight, rm.engine.getVertexBufferObjectManager());
		}

	    @Override
	    public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	
	    		// Feeds only the scroll detector, so a touch in the gaps can move the list but can
	    		// never count as a click.
	    		mScrollDetector.onTouchEvent(pSceneTouchEvent);
	    		return true;
	    }
	}


}
