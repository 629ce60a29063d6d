/*
 * Converts sizes and positions from a fixed design resolution to the current camera, builds
 * looping AndEngine animations, saves screenshots of a scene to external storage, and clears
 * stored lock flags for shop items. The camera size comes from ResourceManager at each call, so
 * the results follow whatever the camera holds at that moment. The animation builders return new
 * modifiers each time and keep no state here. The screenshot helper lives on the scene until the
 * capture reports back.
 */
package com.talvezo.soup.maker.utility;

import android.os.Environment;

import com.talvezo.soup.maker.ResourceManager;

import java.io.File;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;

public class Utility {
	
	/**
	 * Eager singleton; the class holds no other state, so every instance method works only from
	 * its arguments and ResourceManager.
	 */
	private static final Utility INSTANCE = new Utility();

	public static Utility getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Turns h into a percentage of STANDARD_CAMERA_HEIGHT and applies that percentage to
	 * cameraHeight. The outer (int) cast drops any fraction of the scaled size, so 95.9 becomes
	 * 95.
	 */
	public int getHeight(int h, float cameraHeight) {
		return (int) ((100 * h / AppConsts.STANDARD_CAMERA_HEIGHT) / 100.0 * cameraHeight);
	}

	/**
	 * As with getHeight, the percentage of the 480-wide design width is cut to a whole number. For
	 * example, w = 100 gives 20, and with cameraWidth 480 the result is 96.
	 */
	public int getWidth(int w, float cameraWidth) {
		return (int) ((100 * w / AppConsts.STANDARD_CAMERA_WIDTH) / 100.0 * cameraWidth);
	}

	/**
	 * The math is floating point, so the percentage keeps its fraction. For example, f = 10 with
	 * cameraHeight 1280 gives 16.0.
	 */
	public float getY(float f, float cameraHeight) {
		return (float) ((100 * f) / AppConsts.STANDARD_CAMERA_HEIGHT / 100.0 * cameraHeight);
	}

	/**
	 * Width counterpart of getY: the same floating-point percentage, taken against
	 * STANDARD_CAMERA_WIDTH.
	 */
	public float getX(float f, float cameraWidth) {
		return (float) ((100 * f) / AppConsts.STANDARD_CAMERA_WIDTH / 100.0 * cameraWidth);
	}
	
	/**
	 * Reads the sprite's current size, so calling this twice scales it twice. The int casts drop
	 * fractions before scaling: a width of 99.7 is treated as 99.
	 */
	public void setHeightAndWidth(Sprite sp) {
		sp.setHeight(getHeight((int)sp.getHeight(),ResourceManager.getInstance().cameraHeight));
		sp.setWidth(getWidth((int)sp.getWidth(),ResourceManager.getInstance().cameraWidth));
	}
	
	/**
	 * Runs for Integer.MAX_VALUE loops, so in practice it never ends. Each loop takes 2 × speed
	 * seconds: scale 1.1 down to 0.9, then back up to 1.1. The entity jumps to scale 1.1 when the
	 * modifier starts.
	 */
	public LoopEntityModifier zoomInOutModifier(float speed) {
		return (new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {}
			}, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {
				@Override
				public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
				@Override
				public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
			}, 
			new SequenceEntityModifier(
					new ScaleModifier(speed, 1.1f, 0.9f),
					new ScaleModifier(speed, 0.9f, 1.1f)))
			);
	}
	
	/**
	 * Rotations are relative and add up to zero in each loop: +5, -5, -5, +5 degrees. The entity
	 * swings 5 degrees each side of its starting angle and returns to it every 4 × speed seconds.
	 */
	public LoopEntityModifier springModifier(float speed) {
		return (new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity)	{}
			}, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {
				@Override
				public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
				@Override
				public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
			}, 
				new SequenceEntityModifier(
						new RotationByModifier(speed, +5),
						new RotationByModifier(speed, -5),
						new RotationByModifier(speed, -5),
						new RotationByModifier(speed, +5)
						))
						);
	}
	
	/**
	 * Each loop turns the entity a relative 360 degrees in speed seconds. Because the turn is
	 * relative, the rotation value keeps growing loop after loop instead of being reset.
	 */
	public LoopEntityModifier revolveModifier(float speed) {
		return (new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
			{
			}
			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity)
			{
			}
		}, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {
			@Override
			public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount)
			{
			}

			@Override
			public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount)
			{
			}
		}, 
			new SequenceEntityModifier(
					new RotationByModifier(speed, +360)
				)
				)
				);
	}
	
	/**
	 * The offset getY(10) is worked out once, when the modifier is built. The first leg moves from
	 * pFromY to pToY minus that offset over speed seconds. The second leg starts at pToY and ends
	 * at pFromY plus the offset, and lasts speed + 1 seconds.
	 */
	public LoopEntityModifier vibration(float pFromY, final float pToY, int speed) {
		return (new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity)	{}
			}, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {
				@Override
				public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
				@Override
				public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
			}, new SequenceEntityModifier(
					new MoveYModifier(speed, pFromY, (pToY-getY(10, ResourceManager.getInstance().cameraHeight))),
					new MoveYModifier(speed + 1, pToY, (getY(10, ResourceManager.getInstance().cameraHeight) + pFromY))
					))
			);
	}
	
	/**
	 * The X and Y arguments are not read. Each of the 20 loops moves by (getX(30), getY(-100)) and
	 * then by the opposite amount, 0.1 s each. The entity ends where it began after about 4
	 * seconds.
	 */
	public LoopEntityModifier sprinkle(float X,float Y) {
		return (new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity)	{}
			}, 20, new LoopEntityModifier.ILoopEntityModifierListener() {
				@Override
				public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}
				@Override
				public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {}	
			}, new SequenceEntityModifier(
					new MoveByModifier(0.1f,getX(30, ResourceManager.getInstance().cameraWidth),getY(-100, ResourceManager.getInstance().cameraHeight)),
					new MoveByModifier(0.1f,getX(-30, ResourceManager.getInstance().cameraWidth),getY(100, ResourceManager.getInstance().cameraHeight))
					))
					);
	}
	
	/**
	 * The ScreenCapture entity has to be attached to the scene so that it can grab the frame while
	 * the scene draws. It is detached again only through the callbacks below. An existing file of
	 * the same name is overwritten.
	 */
	public static void save( final Scene pScene,final BaseGameActivity pContext,int viewWidth, int viewHeight,final ScreenCapture.IScreenCaptureCallback pCaptureListener, String fName)	{
		final ScreenCapture screenCapture = new ScreenCapture();
		pScene.attachChild(screenCapture);
		// Creates the Soups folder on external storage if it is missing, before a file is written
		// into it.
		File dir=new File(Environment.getExternalStorageDirectory() + "/Soups/");
		if(!dir.exists())
		{
		  dir.mkdirs();
		}
		final String fileName = Environment.getExternalStorageDirectory() + "/Soups/"+fName+".png";
		screenCapture.capture(viewWidth, viewHeight, fileName, new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath) {
						// The caller's listener is optional and always runs on the UI thread,
						// whichever thread reports the capture.
						pContext.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (pCaptureListener != null) {
											pCaptureListener.onScreenCaptured(pFilePath);
										}
									}
								});

						// The helper entity is detached on the update thread, where scene-graph
						// changes belong, so it is removed after each capture.
						pContext.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										pScene.detachChild(screenCapture);
									}
								});
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath, final Exception pException)
					{
						pContext.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (pCaptureListener != null) {
											pCaptureListener.onScreenCaptureFailed(pFilePath, pException);
										}
										// The stack trace is printed even when a listener is
										// present, after the listener has been told of the
										// failure.
										pException.printStackTrace();
									}
								});

						// Detaching on failure too means a failed capture does not leave the
						// helper attached to the scene.
						pContext.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										pScene.detachChild(screenCapture);
									}
								});
					}
				});
	}
	
	/**
	 * Marks items 4 to 9 as unlocked. The puts are only saved when commit() runs at the end. Items
	 * 1 to 3 are not touched, and the same pattern repeats in each buy method below.
	 */
	public void buyFlavors(){
		SharedPrefManager.putBoolean("FLAVOR_4_LOCKED", false);
		SharedPrefManager.putBoolean("FLAVOR_5_LOCKED", false);
		SharedPrefManager.putBoolean("FLAVOR_6_LOCKED", false);
		SharedPrefManager.putBoolean("FLAVOR_7_LOCKED", false);
		SharedPrefManager.putBoolean("FLAVOR_8_LOCKED", false);
		SharedPrefManager.putBoolean("FLAVOR_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	public void buyBowls(){
		SharedPrefManager.putBoolean("BOWL_4_LOCKED", false);
		SharedPrefManager.putBoolean("BOWL_5_LOCKED", false);
		SharedPrefManager.putBoolean("BOWL_6_LOCKED", false);
		SharedPrefManager.putBoolean("BOWL_7_LOCKED", false);
		SharedPrefManager.putBoolean("BOWL_8_LOCKED", false);
		SharedPrefManager.putBoolean("BOWL_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	public void buySpoons(){
		SharedPrefManager.putBoolean("SPOON_4_LOCKED", false);
		SharedPrefManager.putBoolean("SPOON_5_LOCKED", false);
		SharedPrefManager.putBoolean("SPOON_6_LOCKED", false);
		SharedPrefManager.putBoolean("SPOON_7_LOCKED", false);
		SharedPrefManager.putBoolean("SPOON_8_LOCKED", false);
		SharedPrefManager.putBoolean("SPOON_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	public void buyBgs(){
		SharedPrefManager.putBoolean("BG_4_LOCKED", false);
		SharedPrefManager.putBoolean("BG_5_LOCKED", false);
		SharedPrefManager.putBoolean("BG_6_LOCKED", false);
		SharedPrefManager.putBoolean("BG_7_LOCKED", false);
		SharedPrefManager.putBoolean("BG_8_LOCKED", false);
		SharedPrefManager.putBoolean("BG_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	public void buySideOrders(){
		SharedPrefManager.putBoolean("SIDEORDER_4_LOCKED", false);
		SharedPrefManager.putBoolean("SIDEORDER_5_LOCKED", false);
		SharedPrefManager.putBoolean("SIDEORDER_6_LOCKED", false);
		SharedPrefManager.putBoolean("SIDEORDER_7_LOCKED", false);
		SharedPrefManager.putBoolean("SIDEORDER_8_LOCKED", false);
		SharedPrefManager.putBoolean("SIDEORDER_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	public void buyCovers(){
		SharedPrefManager.putBoolean("COVER_4_LOCKED", false);
		SharedPrefManager.putBoolean("COVER_5_LOCKED", false);
		SharedPrefManager.putBoolean("COVER_6_LOCKED", false);
		SharedPrefManager.putBoolean("COVER_7_LOCKED", false);
		SharedPrefManager.putBoolean("COVER_8_LOCKED", false);
		SharedPrefManager.putBoolean("COVER_9_LOCKED", false);
		SharedPrefManager.commit();
	}
	
	/**
	 * Unlocks every category in turn. Each call commits on its own, so six separate commits
	 * happen.
	 */
	public void buyAll(){
		Utility.getInstance().buyFlavors();
		Utility.getInstance().buyBowls();
		Utility.getInstance().buySpoons();
		Utility.getInstance().buyBgs();
		Utility.getInstance().buyCovers();
		Utility.getInstance().buySideOrders();
	}
}
