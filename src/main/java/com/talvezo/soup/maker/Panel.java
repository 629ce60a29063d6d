/*
 * Shows the finished soup in a dialog and lets the user eat it away with taps. The constructor
 * loads a background and the soup image from a Soups folder on external storage. It copies the
 * soup once into an off-screen bitmap, result, through the canvas field. doDraw stacks the
 * background, result and two buttons. onTouchEvent either handles a button, which resets the game,
 * shows the main menu, dismisses the dialog and releases the eat sound, or cuts a bite out of
 * result. A ViewThread is started and stopped with the surface.
 */
package com.talvezo.soup.maker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.apptentive.android.sdk.Apptentive;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.ui.activity.BaseGameActivity;

public class Panel extends SurfaceView implements SurfaceHolder.Callback  {
	Bitmap bgr,MakeMore,Menu; 
	 Paint paint;

	private Canvas canvas;

	/** The thread that actually draws the animation */
	private ViewThread mThread;
	int X = -100, Y = -100;
	int count = 0;

	private Utility util = Utility.getInstance();
	private ResourceManager rm = ResourceManager.getInstance();
	private SceneManager sm = SceneManager.getInstance();
	private GameManager gm = GameManager.getInstance();
	private Paint p;
	private Context mContext;
	Bitmap result;
	private Bitmap mask;
	MediaPlayer ButtonSound,EatSound;
	Dialog mDialog;
	
	BaseGameActivity gamePlay;

	public Panel(BaseGameActivity context, Dialog dialog) {
		super(context);
		gamePlay = context;
		mDialog = dialog;
		getHolder().addCallback(this);
		mThread = new ViewThread(this);
		mContext = context;
		EatSound = MediaPlayer.create(context, R.raw.eat);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

		bgr = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Soups/b.png", opt);
		
		MakeMore = BitmapFactory.decodeResource(getResources(),
				R.drawable.umake_more);
		Menu = BitmapFactory.decodeResource(getResources(),
				R.drawable.umain_menu);
		
		// The file has to decode, since its bitmap goes straight into createScaledBitmap.
		// Stretching it to the camera size makes it line up with result at 0,0.
		bgr = Bitmap.createScaledBitmap(bgr, (int) rm.cameraWidth,
				(int) rm.cameraHeight, true);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		paint.setColor(Color.TRANSPARENT);
		paint.setAlpha(0);

		canvas = new Canvas();
		
		Bitmap mainImage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Soups/a.png", opt);
	
		mask = BitmapFactory.decodeResource(getResources(), R.drawable.image2);
		mask = Bitmap.createScaledBitmap(mask, 80, 80, true);
		// The canvas field stays bound to result. mainImage is drawn into it once here, unscaled
		// at 0,0, and every later bite edits this bitmap rather than the screen.
		result = Bitmap.createBitmap((int) rm.cameraWidth,(int) rm.cameraHeight, Bitmap.Config.ARGB_8888);
		canvas.setBitmap(result);

		p = new Paint();
		p.setFilterBitmap(false);
		canvas.drawBitmap(mainImage, 0, 0, p);

		Toast.makeText(mContext, "Tap to Eat...", Toast.LENGTH_SHORT).show();
	}

	

	/**
	 * The parameter shadows the canvas field, so this draws onto the surface canvas passed in,
	 * while the field keeps editing result. The order layers result over the background and the
	 * buttons over both. Button positions must match the hit tests in onTouchEvent.
	 */
	public void doDraw(Canvas canvas) {

		canvas.drawBitmap(bgr, 0, 0, null);
	
		canvas.drawBitmap(result, 0, 0, null);

		canvas.drawBitmap(MakeMore, util.getX(290, rm.cameraWidth), util.getY(50, rm.cameraHeight), null);
		canvas.drawBitmap(Menu, util.getX(30, rm.cameraWidth), util.getY(40, rm.cameraHeight), null);
		
		
		
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Only DOWN, MOVE and UP are handled. Every event is still consumed by the return true
		// below, which keeps the rest of a gesture coming to this view.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			X = (int) event.getX();
			Y = (int) event.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			X = (int) event.getX();
			Y = (int) event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			
			// The hit box's corner is the design point (290, 50) where the button is drawn, and its
			// size is the button bitmap's size.
			if(event.getX() >  util.getX(290, rm.cameraWidth)&& event.getX() <  util.getX(290, rm.cameraWidth)+MakeMore.getWidth() && event.getY() > util.getY(50, rm.cameraHeight) &&  event.getY() <  util.getY(50, rm.cameraHeight)+MakeMore.getHeight() ) {

				rm.soundButton.play();

				// Touches arrive on the UI thread, so runOnUiThread runs this runnable at once,
				// before the dismiss below. The Menu branch instead queues its game work on the
				// engine's update thread.
				rm.activity.runOnUiThread(new Runnable() {
					public void run() {           
						Apptentive.getRatingModule().run(rm.activity);
						rm.gamePlayMusic.pause();

						gm.mainMenuSound = true;
						gm.inGameSound = false;
						gm.resetGame();
			    		sm.showScene(MainMenu.getInstance());

					}
				});
				mDialog.dismiss();
				// After release, any start call on this player throws IllegalStateException, which
				// the catch below absorbs.
				EatSound.release();

				
			} 
			
			else if(event.getX() >  util.getX(30, rm.cameraWidth)&& event.getX() <  util.getX(30, rm.cameraWidth)+Menu.getWidth() && event.getY() > util.getY(40, rm.cameraHeight) &&  event.getY() <  util.getY(40, rm.cameraHeight)+Menu.getHeight() ) {

				
				rm.engine.runOnUpdateThread(new Runnable() {
					public void run() {           
						rm.soundButton.play();
						rm.gamePlayMusic.pause();

						gm.mainMenuSound = true;
						gm.inGameSound = false;
						gm.resetGame();
			    		sm.showScene(MainMenu.getInstance());

					}
				});
				rm.activity.runOnUiThread(new Runnable() {
					public void run() {           
						Apptentive.getRatingModule().run(rm.activity);

						
					}
				});
				mDialog.dismiss();
				EatSound.release();
				
			} else{
				// Punch a mask-shaped hole into the soup image where the user tapped
				p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
				// With DST_IN, each pixel of result inside the 80x80 mask square keeps its colour,
				// but its alpha is multiplied by the mask's alpha. Pixels outside the square are
				// untouched. For a tap at (200, 300), the square spans 160 to 240 across and 260
				// to 340 down.
				canvas.drawBitmap(mask, event.getX()-(mask.getWidth()/2), event.getY()-(mask.getHeight()/2), p);
				p.setXfermode(null);
				try {
					EatSound.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
			break;
		}

		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The ViewThread made in the constructor is never started, so on the first call it is not
		// alive and gets replaced. A new one is built each time because a finished Java thread
		// cannot be started again.
		if (!mThread.isAlive()) {
			mThread = new ViewThread(this);
			mThread.setRunning(true);
			mThread.start();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mThread.isAlive()) {
			mThread.setRunning(false);
		}

	}
	
	public int getX(float x){
		// The factors of 100 cancel, so the result is x / STANDARD_CAMERA_WIDTH times the display
		// width, truncated. An x of half the standard width maps to half the display width. getY
		// does the same with heights.
		return (int) (100 * x / AppConsts.STANDARD_CAMERA_WIDTH / 100 * getScreenWidth());
	}

	private float getScreenWidth(){
		Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 

		return display.getWidth();
	}

	public int getY(float y){
		return (int) (100 * y / AppConsts.STANDARD_CAMERA_HEIGHT / 100 * getScreenHeight());
	}
	private float getScreenHeight(){
		Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 

		return display.getHeight();
	}
}
