/*
 * Builds and drives the cooking screen as one reused scene. onLoadScene loads textures through the
 * resource manager, builds every sprite and attaches the base layer. Each later ingredient, the
 * flavor and the spoon are attached from a callback of the step before, so their onAttached
 * methods do the slide-in and register their touch areas. Taps arrive as ACTION_UP on each
 * sprite's own touch area, which is dropped on the tap or when its fall ends. Progress lives in
 * shared fields: the sprite fields that addNextIngredient and addFlavor replace, alphaIncrement,
 * which counts stirring and drives every fade, and steamAnim2Started.
 */
package com.talvezo.soup.maker;

import android.view.KeyEvent;

import com.talvezo.soup.maker.packerids.cooking;
import com.talvezo.soup.maker.packerids.cooking_ingredients;
import com.talvezo.soup.maker.packerids.cooking_inpan;
import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Runs the cooking step as a fixed chain. Dropping the chicken stock enables the stove, and the
 * stove brings in the capsicum. Then come the carrot, the celery, the flavor's own ingredient and
 * the flavor, whose pour brings in the spoon. Stirring with the dipped spoon blends the mixture
 * and shows forward. Each step is started from the previous step's modifier or timer callback, so
 * moving one of those calls breaks every later step.
 */
public class CookingScene extends ManagedScene {

	/**
	 * Single shared instance handed out by getInstance; onLoadScene resets the stirring fields so
	 * a reused instance starts fresh on every load.
	 */
	private static CookingScene INSTANCE = null;

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static CookingScene getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CookingScene();
		}

		return INSTANCE;
	}

	/**
	 * With all bindings off, each down or move event goes to whichever touch area lies under the
	 * finger at that moment. So the pan only receives move events while the finger is over it, and
	 * it can refuse the ones outside its stirring box.
	 */
	public CookingScene() {

		setOnSceneTouchListenerBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionMoveEnabled(false);
	}

	/**
	 * fire and mixture start fully transparent, and forward stays detached until the mixture is
	 * fully blended.
	 */
	private Sprite bgSprite, fire, backward, forward, pan, spoon, dippedSpoon,
			flavor, stoveButton, mixture;
	/**
	 * stockMoveAnim takes the still chicken stock's place once the stove has heated. The two steam
	 * animations start hidden: the first runs after the celery lands, the second halfway through
	 * stirring.
	 */
	private AnimatedSprite steamAnim1, stockMoveAnim, steamAnim2;
	/**
	 * Each ingredient is a pair: a tappable sprite that slides in and falls, and an in-pan sprite
	 * attached where it lands. nextIngredient and inPanIngredient are rebuilt by addNextIngredient
	 * for the selected flavor.
	 */
	private Sprite carrot, inPanCarrot, chickenStock, inPanChickenStock,
			capsicum, inPanCapsicum, nextIngredient, inPanIngredient, celery,
			inPanCelery;
	/**
	 * Also serves as the stirring progress: it is 0 at load and at the stove tap, grows by 0.005
	 * per accepted move over the pan, and is pinned to 1 once blending ends.
	 */
	float alphaIncrement; // for mixture's alpha
	/**
	 * Keeps the second steam animation from being restarted by every stir after the halfway mark.
	 */
	private boolean steamAnim2Started = false;

	@Override
	public Scene onLoadingScreenLoadAndShown() {

		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

	/**
	 * Order matters here. The managers must be fetched and the cooking resources loaded before any
	 * sprite reads a texture region. The add methods must run before the attach calls at the end.
	 * The attach order sets the draw order, so later children draw over earlier ones.
	 */
	@Override
	public void onLoadScene() {
		util = Utility.getInstance();
		rm = ResourceManager.getInstance();
		sm = SceneManager.getInstance();
		gm = GameManager.getInstance();

		// Reset because the instance is shared; otherwise a second load would keep the blended
		// level and the started steam flag.
		alphaIncrement = 0f;
		steamAnim2Started = false;
		rm.loadCookingSceneResources();

		bgSprite = new Sprite(0, 0,
				rm.mCookingSceneTextureRegionLibrary.get(cooking.BG_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(bgSprite);

		// Flavor for mixture
		if (rm.mixtureTextureAtlas == null) {
			// The mixture atlas lives on the resource manager and is kept between loads. When it
			// is reused, its old sources are cleared so the new flavor's image is the only one
			// placed at 0,0.
			rm.mixtureTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 325, 150,
					TextureOptions.BILINEAR);
		} else {
			rm.mixtureTextureAtlas.clearTextureAtlasSources();
		}
		// The file is picked by the selected flavor's number; flavor 2, for example, reads
		// gfx/CookingScene/mixtures/2.png.
		rm.mixtureTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.mixtureTextureAtlas, rm.context.getAssets(),
						"gfx/CookingScene/mixtures/" + gm.selectedFlavor
								+ ".png", 0, 0);
		rm.mixtureTextureAtlas.load();

		mixture = new Sprite(util.getX(80, rm.cameraWidth), util.getY(355,
				rm.cameraHeight), rm.mixtureTextureRegion,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(mixture);
		// Invisible at first; stirring raises its alpha step by step through alphaIncrement.
		mixture.setAlpha(0f);

		// animated steams . . .
		steamAnim1 = new AnimatedSprite(util.getX(130, rm.cameraWidth),
				util.getY(310, rm.cameraHeight), rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim1);
		steamAnim1.setVisible(false);

		steamAnim2 = new AnimatedSprite(util.getX(190, rm.cameraWidth),
				util.getY(310, rm.cameraHeight), rm.mCookingSteamRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(steamAnim2);
		steamAnim2.setVisible(false);

		// Stirring with the dipped spoon inside the pan mixes the soup
		pan = new Sprite(util.getX(10, rm.cameraWidth), util.getY(310,
				rm.cameraHeight), rm.mCookingSceneTextureRegionLibrary.get(cooking.PAN_ID),
				rm.engine.getVertexBufferObjectManager()) {
			// Only move events inside a box over the pan count as stirring. The box spans design x
			// 130 to 130 plus width 200 and y 380 to 380 plus height 90, each mapped through util.
			// Moves outside it return false so the event is not consumed. Down and up events, and
			// moves inside the box, return true.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean updateTouch = true;
				// The box is in scene coordinates, so the local touch point is converted first.
				float[] coordinates = convertLocalToSceneCoordinates(
						pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

					float startX = util.getX(130, rm.cameraWidth);
					float endX = startX + util.getWidth(200, rm.cameraWidth);
					float startY = util.getY(380, rm.cameraHeight);
					float endY = startY + util.getHeight(90, rm.cameraHeight);
					if (coordinates[0] > startX && coordinates[0] < endX
							&& coordinates[1] > startY
							&& coordinates[1] < endY) {
						dippedSpoon.setX(coordinates[0]);
						// Here this is the pan, so the dipped spoon is drawn two thirds of the
						// pan's height above the finger and follows it around.
						dippedSpoon.setY(coordinates[1] - this.getHeight()
								* (2.0f / 3.0f));

						// Worked numbers: after about 100 accepted moves alphaIncrement reaches
						// 0.5, so the mixture shows at half opacity and the in-pan pieces at 0.45.
						// After about 190 moves it reaches 0.95 and blending ends. Steps of 0.005
						// in float do not add up exactly, so these counts can be off by one.
						alphaIncrement += 0.005f;
						mixture.setAlpha(alphaIncrement);
						// The in-pan pieces are attached after the mixture and draw over it, so
						// they fade out as the mixture fades in.
						stockMoveAnim.setAlpha(0.95f - alphaIncrement);
						inPanCapsicum.setAlpha(0.95f - alphaIncrement);
						inPanCarrot.setAlpha(0.95f - alphaIncrement);
						inPanCelery.setAlpha(0.95f - alphaIncrement);
						inPanIngredient.setAlpha(0.95f - alphaIncrement);

						// At the halfway mark the second steam loop starts, and only once.
						if (alphaIncrement >= 0.5f && !steamAnim2Started) {
							steamAnim2.setVisible(true);
							steamAnim2.animate(AppConsts.AnimationSpeed, true);
							steamAnim2Started = true;
						}

						// the mixture is fully blended
						if (alphaIncrement >= 0.95f) {
							// The mixture keeps the last alpha set just above. The ingredient
							// layers are hidden rather than left faint, and the pan drops its
							// touch area so stirring cannot go on.
							alphaIncrement = 1f;
							stockMoveAnim.setVisible(false);
							inPanCapsicum.setVisible(false);
							inPanCarrot.setVisible(false);
							inPanCelery.setVisible(false);
							inPanIngredient.setVisible(false);
							unregisterTouchArea(pan);
							// Shows the forward button to go to the dialog
							// scene
							if (!forward.hasParent()) {
								// The parent check keeps forward from being attached a second
								// time.
								CookingScene.this.attachChild(forward);
							}
						}
					} else {
						updateTouch = false;
					}

				}
				return updateTouch;
			}
		};
		util.setHeightAndWidth(pan);

		// Creates spoon appearing from outside the scene
		spoon = new Sprite(util.getX(rm.cameraWidth, rm.cameraWidth),
				util.getY(0, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.SPOON_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				super.onAttached();
			}

			@Override
			public void onDetached() {
				super.onDetached();
			}

		};
		util.setHeightAndWidth(spoon);

		// spoon dipped in the pan, enables stirring once attached
		dippedSpoon = new Sprite(util.getX(200, rm.cameraWidth),
				util.getY(250, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.SPOON_DIP_ID),
				rm.engine.getVertexBufferObjectManager()) {
			// Attaching the dipped spoon is what makes the pan touchable, so stirring cannot begin
			// before the spoon has landed.
			@Override
			public void onAttached() {
				registerTouchArea(pan);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				super.onDetached();
			}

		};
		util.setHeightAndWidth(dippedSpoon);

		// Kept invisible through zero alpha until the stove tap fades it in.
		fire = new Sprite(util.getX(170, rm.cameraWidth / 2f),
				util.getY(490, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.FLAME_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(fire);
		fire.setAlpha(0f);

		stoveButton = new Sprite(util.getX(230, rm.cameraWidth),
				util.getY(630, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.STOVE_BUTTON_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// The button is attached at load but stays untappable until the chicken stock has
				// dropped into the pan and registers it.
				unregisterTouchArea(stoveButton);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				// Also stops the pulse that the chicken stock's landing started on this button.
				stoveButton.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// One tap turns the knob half a turn over 0.5 s and lights the stove. Dropping the
				// touch area first makes the button single use.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					alphaIncrement = 0f;
					// Removes the pulse that marked the button as ready, so the rotation runs
					// alone.
					stoveButton.clearEntityModifiers();
					unregisterTouchArea(this);
					rm.soundButton.play();
					stoveButton.setRotationCenter(
							stoveButton.getWidth() / 2f,
							stoveButton.getHeight() / 2f);
					stoveButton
							.registerEntityModifier(new RotationAtModifier(
									0.5f, 0f, 180f,
									stoveButton.getWidth() / 2f,
									stoveButton.getHeight() / 2f));

					// The fire fades in over 2 s. A 2 s timer started with the fade starts the
					// looping heat sound and swaps the still stock for its animation. From the
					// fade's end a further 3 s brings in the capsicum, about 5 s after the tap.
					fire.registerEntityModifier(new AlphaModifier(2f, 0f, 1f,
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
									// Adds util's zoom modifier to the fire alongside the fade.
									fire.registerEntityModifier(util
											.zoomInOutModifier(0.1f));
									CookingScene.this.registerUpdateHandler(new TimerHandler(2f,
											false, new ITimerCallback() {

												@Override
												public void onTimePassed(
														TimerHandler pTimerHandler) {
													// gm.heatSound records that the loop is playing; the
													// backward button, the back key and forward each
													// stop the sound and clear the flag.
													rm.soundHeat
															.setLooping(true);
													rm.soundHeat.play();
													gm.heatSound = true;

													// The still stock and its in-pan copy are hidden and
													// the moving animation, placed near the same spot,
													// takes over.
													chickenStock
															.setVisible(false);
													inPanChickenStock
															.setVisible(false);
													stockMoveAnim
															.setVisible(true);
													stockMoveAnim.animate(AppConsts.AnimationSpeed,
															true);
												}
											}));

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {

									CookingScene.this.registerUpdateHandler(new TimerHandler(3f,
											false, new ITimerCallback() {

												@Override
												public void onTimePassed(
														TimerHandler pTimerHandler) {
													// Attaching capsicum runs its onAttached, which
													// slides it in and registers its touch area; that is
													// how the next step begins.
													CookingScene.this.attachChild(capsicum);
												}
											}));

								}
							}));

				}

				return true;
			}
		};
		util.setHeightAndWidth(stoveButton);

		// These build sprites without attaching them. The chicken stock is attached below and
		// slides in at load; the rest wait for the step before to attach them.
		addChickenStock();
		addCapsicum();
		addCarrot();
		addCelery();

		// backward button
		backward = new Sprite(util.getX(AppConsts.BACK_BUTTON_X, rm.cameraWidth),
				util.getY(AppConsts.BACK_BUTTON_Y, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.BCK_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// The back button is touchable only while attached, and it pulses for as long as
				// it is shown.
				registerTouchArea(backward);
				backward.registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(backward);
				backward.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Returns to the main menu without calling gm.resetGame, unlike the back key.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					rm.gamePlayMusic.pause();
					gm.mainMenuSound = true;
					gm.inGameSound = false;
					rm.soundHeat.stop();
					gm.heatSound = false;

					sm.showScene(MainMenu.getInstance());
				}
				return true;
			}
		};
		util.setHeightAndWidth(backward);

		// forward button
		forward = new Sprite(util.getX(AppConsts.FWD_BUTTON_X, rm.cameraWidth),
				util.getY(AppConsts.FWD_BUTTON_Y, rm.cameraHeight),
				rm.mCookingSceneTextureRegionLibrary.get(cooking.FWRD_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Attached only when blending finishes, so this registration is the first moment
				// forward can be tapped.
				registerTouchArea(forward);
				forward.registerEntityModifier(util.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(forward);
				forward.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					rm.soundHeat.stop();
					gm.heatSound = false;

					// All three modal flags are set, so this scene stops drawing, updating and
					// taking touches while the dialog is on top.
					setChildScene(new DialogScene(CookingScene.this, "Bowls"),
							true, true, true);
				}
				return true;
			}
		};
		util.setHeightAndWidth(forward);

		// Attach order is draw order: fire sits behind the pan, the mixture over the stock
		// animation, and the steam and back button above those. Sprites attached later in the
		// chain draw over all of them.
		attachChild(bgSprite);
		attachChild(fire);
		attachChild(pan);
		attachChild(stoveButton);
		attachChild(chickenStock);
		attachChild(stockMoveAnim);
		attachChild(mixture);
		attachChild(steamAnim1);
		attachChild(steamAnim2);
		attachChild(backward);
	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {

		// Releases the cooking resources first, then detaches every child through a runnable
		// posted to the activity's UI thread.
		rm.unloadCookingSceneResources();
		rm.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();

			}
		});

	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

		// Acts only on the down press of the back key, so the release does not trigger a second
		// switch.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			gm.mainMenuSound = true;
			gm.inGameSound = false;
			rm.gamePlayMusic.pause();
			rm.soundHeat.stop();
			gm.heatSound = false;
			// Unlike the backward button, the back key also resets the game state before returning
			// to the menu.
			gm.resetGame();

			sm.showScene(MainMenu.getInstance());
		}

	}

	/**
	 * Builds stockMoveAnim, the in-pan stock and the tappable stock. The tappable stock's
	 * onAttached runs when onLoadScene attaches it, so it slides in at load. Its landing is the
	 * only thing that enables the stove, and every later step hangs off that.
	 */
	private void addChickenStock() {
		stockMoveAnim = new AnimatedSprite(util.getX(80, rm.cameraWidth),
				util.getY(360, rm.cameraHeight),
				rm.mCookingChickenStockMoveRegionLibrary,
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(stockMoveAnim);
		// Stays hidden until the stove's 2 s timer swaps it in.
		stockMoveAnim.setVisible(false);

		inPanChickenStock = new Sprite(util.getX(80, rm.cameraWidth),
				util.getY(355, rm.cameraHeight),
				rm.mCookingInPanTextureRegionLibrary.get(cooking_inpan.CHICKEN_STOCK_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(inPanChickenStock);

		chickenStock = new Sprite(util.getX(rm.cameraWidth + 10,
				rm.cameraWidth), util.getY(45, rm.cameraHeight),
				rm.mCookingIngredientsTextureRegionLibrary.get(cooking_ingredients.CHICKEN_STOCK_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(chickenStock);
				// The target x is the camera center minus half the sprite width, which centers it.
				// For example, a 200 wide sprite on a 480 wide camera ends at 140.
				chickenStock.registerEntityModifier(new MoveXModifier(.2f,
						chickenStock.getX(), rm.cameraWidth / 2f
								- chickenStock.getWidth() / 2f,
						EaseBounceOut.getInstance()));
				rm.soundItemMove.play();
				// Here the pulse starts together with the slide; the later ingredients hold it
				// back 0.2 s with a timer until their slide is over.
				chickenStock.registerEntityModifier(util
						.zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(chickenStock);
				chickenStock.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A tap clears the pulse and drops the stock over 1 s to design y 330 with a
				// bounce.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundItemDrop.play();
					chickenStock.clearEntityModifiers();

					chickenStock.registerEntityModifier(new MoveYModifier(1f,
							chickenStock.getY(), util.getY(330, rm.cameraHeight),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The tappable copy is hidden rather than detached, and the
									// in-pan copy is attached in its place.
									unregisterTouchArea(chickenStock);
									chickenStock.setVisible(false);
									CookingScene.this.attachChild(inPanChickenStock);

									// now shows stove button;

									registerTouchArea(stoveButton);
									// The stove button dropped its own touch area in its
									// onAttached at load. Registering it here, with a pulse to
									// show it is ready, is what unlocks the stove.
									stoveButton.registerEntityModifier(util
											.zoomInOutModifier(0.5f));

								}
							}, EaseBounceOut.getInstance()));

				}
				return true;
			}
		};
		util.setHeightAndWidth(chickenStock);

	}

	/**
	 * Same pattern as the chicken stock. The stove's timer attaches the capsicum, and its landing
	 * attaches inPanCapsicum and then the carrot.
	 */
	private void addCapsicum() {
		inPanCapsicum = new Sprite(util.getX(100, rm.cameraWidth),
				util.getY(370, rm.cameraHeight),
				rm.mCookingInPanTextureRegionLibrary.get(cooking_inpan.CAPSICUM_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(inPanCapsicum);

		capsicum = new Sprite(util.getX(rm.cameraWidth + 10, rm.cameraWidth),
				util.getY(45, rm.cameraHeight),
				rm.mCookingIngredientsTextureRegionLibrary.get(cooking_ingredients.CAPSICUM_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(capsicum);
				capsicum.registerEntityModifier(new MoveXModifier(.2f, capsicum
						.getX(), rm.cameraWidth / 2f - capsicum.getWidth() / 2f,
						EaseBounceOut.getInstance()));
				rm.soundItemMove.play();

				// The 0.2 s timer matches the slide's length, so the pulse starts only once the
				// sprite has reached the center.
				CookingScene.this.registerUpdateHandler(new TimerHandler(0.2f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								capsicum.registerEntityModifier(util
										.zoomInOutModifier(0.5f));
							}
						}));

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(capsicum);
				capsicum.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundItemDrop.play();
					capsicum.clearEntityModifiers();

					capsicum.registerEntityModifier(new MoveYModifier(1f,
							capsicum.getY(), util.getY(330, rm.cameraHeight),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// Landing hides the capsicum, puts its in-pan copy in place
									// and attaches the carrot, whose onAttached starts the next
									// step.
									unregisterTouchArea(capsicum);
									capsicum.setVisible(false);
									CookingScene.this.attachChild(inPanCapsicum);

									// now shows carrot to user

									CookingScene.this.attachChild(carrot);

								}
							}, EaseBounceOut.getInstance()));

				}
				return true;
			}
		};
		util.setHeightAndWidth(capsicum);

	}

	/**
	 * The capsicum's landing attaches the carrot, and the carrot's landing attaches inPanCarrot
	 * and the celery, in the same tap-to-fall pattern.
	 */
	private void addCarrot() {
		inPanCarrot = new Sprite(util.getX(100, rm.cameraWidth),
				util.getY(370, rm.cameraHeight),
				rm.mCookingInPanTextureRegionLibrary.get(cooking_inpan.CARROT_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(inPanCarrot);

		carrot = new Sprite(util.getX(rm.cameraWidth + 10, rm.cameraWidth),
				util.getY(45, rm.cameraHeight),
				rm.mCookingIngredientsTextureRegionLibrary.get(cooking_ingredients.CARROT_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(carrot);
				carrot.registerEntityModifier(new MoveXModifier(.2f, carrot
						.getX(), rm.cameraWidth / 2f - carrot.getWidth() / 2f,
						EaseBounceOut.getInstance()));
				rm.soundItemMove.play();

				CookingScene.this.registerUpdateHandler(new TimerHandler(0.2f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								carrot.registerEntityModifier(util
										.zoomInOutModifier(0.5f));
							}
						}));

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(carrot);
				carrot.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundItemDrop.play();
					carrot.clearEntityModifiers();

					carrot.registerEntityModifier(new MoveYModifier(1f, carrot
							.getY(), util.getY(330, rm.cameraHeight),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									unregisterTouchArea(carrot);
									carrot.setVisible(false);
									CookingScene.this.attachChild(inPanCarrot);

									// now shows celery to user
									CookingScene.this.attachChild(celery);

								}
							}, EaseBounceOut.getInstance()));

				}
				return true;
			}
		};
		util.setHeightAndWidth(carrot);

	}

	/**
	 * The celery's landing puts inPanCelery in place, builds and attaches the ingredient that
	 * matches gm.selectedFlavor, and starts the first steam loop.
	 */
	private void addCelery() {
		inPanCelery = new Sprite(util.getX(100, rm.cameraWidth),
				util.getY(370, rm.cameraHeight),
				rm.mCookingInPanTextureRegionLibrary.get(cooking_inpan.CELERY_ID),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(inPanCelery);

		celery = new Sprite(util.getX(rm.cameraWidth, rm.cameraWidth),
				util.getY(45, rm.cameraHeight),
				rm.mCookingIngredientsTextureRegionLibrary.get(cooking_ingredients.CELERY_ID),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(celery);
				celery.registerEntityModifier(new MoveXModifier(.2f, celery
						.getX(), rm.cameraWidth / 2f - celery.getWidth() / 2f,
						EaseBounceOut.getInstance()));
				rm.soundItemMove.play();

				CookingScene.this.registerUpdateHandler(new TimerHandler(0.2f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								celery.registerEntityModifier(util
										.zoomInOutModifier(0.5f));
							}
						}));

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(celery);
				celery.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundItemDrop.play();
					celery.clearEntityModifiers();

					celery.registerEntityModifier(new MoveYModifier(1f, celery
							.getY(), util.getY(330, rm.cameraHeight),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// After the in-pan celery, the branch below hands the flavor
									// number to addNextIngredient, which keeps it for addFlavor;
									// the two ids pick the tappable and the in-pan texture
									// regions.
									unregisterTouchArea(celery);
									celery.setVisible(false);
									CookingScene.this.attachChild(inPanCelery);

									// now shows the flavor's own ingredient to user
									if (gm.selectedFlavor == 0)
										addNextIngredient(0, cooking_ingredients.CORN_ID,
												cooking_inpan.CORN_ID);
									else if (gm.selectedFlavor == 1)
										addNextIngredient(1, cooking_ingredients.CHICKEN_ID,
												cooking_inpan.CHICKEN_ID);
									else if (gm.selectedFlavor == 2)
										addNextIngredient(2, cooking_ingredients.EGG_ID,
												cooking_inpan.EGG_ID);
									else if (gm.selectedFlavor == 3)
										addNextIngredient(3, cooking_ingredients.CHILI_ID,
												cooking_inpan.CHILI_ID);
									else if (gm.selectedFlavor == 4)
										addNextIngredient(4, cooking_ingredients.CHILI_ID,
												cooking_inpan.CHILI_ID);
									else if (gm.selectedFlavor == 5)
										addNextIngredient(5, cooking_ingredients.MUSHROOM_ID,
												cooking_inpan.MUSHROOM_ID);
									else if (gm.selectedFlavor == 6)
										addNextIngredient(6, cooking_ingredients.TOMATO_ID,
												cooking_inpan.TOMATO_ID);
									else if (gm.selectedFlavor == 7)
										addNextIngredient(7, cooking_ingredients.MUSHROOM_ID,
												cooking_inpan.MUSHROOM_ID);
									else if (gm.selectedFlavor == 8)
										addNextIngredient(8, cooking_ingredients.PRAWNS_ID,
												cooking_inpan.PRAWNS_ID);

									// Only flavors 0 to 8 select an ingredient; flavor 0, for
									// example, brings in the corn.
									CookingScene.this.attachChild(nextIngredient);

									// animating steam anim 1
									steamAnim1.setVisible(true);
									// Loops the first steam animation until the scene unloads;
									// nothing here stops it.
									steamAnim1.animate(AppConsts.AnimationSpeed, true);

								}
							}, EaseBounceOut.getInstance()));

				}
				return true;
			}
		};
		util.setHeightAndWidth(celery);

	}

	/**
	 * Rebuilds inPanIngredient and nextIngredient on every call, taking textures from the two ids.
	 * flavorId is final so the landing callback can pass it on to addFlavor. The pan's stirring
	 * handler fades inPanIngredient, so this method must have run before stirring starts.
	 */
	private void addNextIngredient(final int flavorId, int ingId, int inPanIngId) {
		inPanIngredient = new Sprite(util.getX(100, rm.cameraWidth),
				util.getY(370, rm.cameraHeight),
				rm.mCookingInPanTextureRegionLibrary.get(inPanIngId),
				rm.engine.getVertexBufferObjectManager());
		util.setHeightAndWidth(inPanIngredient);

		// Starts at design x cameraWidth + 10 and slides to the center once attached.
		nextIngredient = new Sprite(util.getX(rm.cameraWidth + 10,
				rm.cameraWidth), util.getY(45, rm.cameraHeight),
				rm.mCookingIngredientsTextureRegionLibrary.get(ingId),
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(nextIngredient);
				nextIngredient.registerEntityModifier(new MoveXModifier(.2f,
						nextIngredient.getX(), rm.cameraWidth / 2f
								- nextIngredient.getWidth() / 2f,
						EaseBounceOut.getInstance()));
				rm.soundItemMove.play();

				CookingScene.this.registerUpdateHandler(new TimerHandler(0.2f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								nextIngredient.registerEntityModifier(util
										.zoomInOutModifier(0.5f));
							}
						}));

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(nextIngredient);
				nextIngredient.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundItemDrop.play();
					nextIngredient.clearEntityModifiers();

					nextIngredient.registerEntityModifier(new MoveYModifier(1f,
							nextIngredient.getY(), util.getY(330,
									rm.cameraHeight),
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									unregisterTouchArea(nextIngredient);
									nextIngredient.setVisible(false);
									// addFlavor has to run before flavor is attached because it
									// creates the sprite; the attach then starts its slide-in.
									CookingScene.this.attachChild(inPanIngredient);

									// now shows flavor to user
									addFlavor(flavorId);
									CookingScene.this.attachChild(flavor);

								}
							}, EaseBounceOut.getInstance()));

				}
				return true;
			}
		};
		util.setHeightAndWidth(nextIngredient);

	}

	/**
	 * Loads the flavor's image into the shared flavor atlas, clearing old sources when the atlas
	 * is reused, and builds the flavor sprite. A tap on it pours, sprays drops, puts it back and
	 * brings in the spoon. For example, flavorId 3 loads gfx/SelectFlavor/flavors/3.png.
	 */
	private void addFlavor(final int flavorId) {
		if (rm.flavorTextureAtlas == null) {
			rm.flavorTextureAtlas = new BitmapTextureAtlas(
					rm.engine.getTextureManager(), 160, 170,
					TextureOptions.BILINEAR);
		} else {
			rm.flavorTextureAtlas.clearTextureAtlasSources();
		}
		rm.flavorTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(rm.flavorTextureAtlas, rm.context.getAssets(),
						"gfx/SelectFlavor/flavors/" + flavorId + ".png", 0, 0);
		rm.flavorTextureAtlas.load();

		// Now Flavor
		flavor = new Sprite(util.getX(600, rm.cameraWidth), util.getY(45,
				rm.cameraHeight), rm.flavorTextureRegion,
				rm.engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(flavor);
				rm.soundItemMove.play();

				// Slides from design x 600 to 190 over 0.2 s; the 1 s timer below adds the pulse
				// after it has settled.
				flavor.registerEntityModifier(new MoveXModifier(.2f, flavor
						.getX(), util.getX(190, rm.cameraWidth),
						EaseBounceOut.getInstance()));
				CookingScene.this.registerUpdateHandler(new TimerHandler(1f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {

								flavor.registerEntityModifier(util
										.zoomInOutModifier(0.5f));
							}
						}));
				super.onAttached();
			}

			@Override
			public void onDetached() {

				unregisterTouchArea(flavor);
				flavor.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Dropping the touch area first means the pour runs only once.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					rm.soundButton.play();
					unregisterTouchArea(flavor);
					flavor.clearEntityModifiers();

					// Tilts by -135 degrees over 1 s; the spray starts only when the tilt has
					// finished.
					flavor.registerEntityModifier(new RotationByModifier(1f,
							-135f, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

									// The particle system is attached to flavor, so this point
									// lies in flavor's local space at design offset 20,10. The
									// drops move and rotate with the tilted sprite.
									final PointParticleEmitter particleEmitter = new PointParticleEmitter(
											util.getX(20, rm.cameraWidth),
											util.getY(10, rm.cameraHeight));
									// The rate is fixed at 50 particles per second, with at most
									// 300 alive; with the 1 s lifetime set below, about 50 are on
									// screen at once.
									final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(
											particleEmitter, 50, 50, 300,
											rm.mCookingSceneTextureRegionLibrary
													.get(cooking.FLAVOR_DROP_ID),
											rm.engine
													.getVertexBufferObjectManager());

									particleSystem
											.addParticleInitializer(new ExpireParticleInitializer<>(
													1.0f));
									// The single value constructor applies -100 as the
									// acceleration on both axes.
									particleSystem
											.addParticleInitializer(new AccelerationParticleInitializer<>(
													-100));
									// Each particle draws its starting velocity from these ranges:
									// x between mapped -100 and -70, y between mapped -150 and
									// -180.
									particleSystem
											.addParticleInitializer(new VelocityParticleInitializer<>(
													util.getX(-100,
															rm.cameraWidth),
													util.getX(-70,
															rm.cameraWidth),
													util.getY(-150,
															rm.cameraHeight),
													util.getY(-180,
															rm.cameraHeight)));

									flavor.attachChild(particleSystem);

									// After 2 s of spraying, the pour ends and the spoon enters.
									CookingScene.this.registerUpdateHandler(new TimerHandler(2f,
											false, new ITimerCallback() {

												@Override
												public void onTimePassed(
														TimerHandler pTimerHandler) {
													// Stopping spawns lets drops already out finish
													// their 1 s life; the system stays attached to
													// flavor.
													particleSystem
															.setParticlesSpawnEnabled(false);
													// Turning back 70 degrees leaves the flavor tilted
													// at -65 overall. The sequence then slides it to
													// design x 600 in 0.2 s, taking 1.2 s in all.
													RotationByModifier rotModifier = new RotationByModifier(
															1f, 70f);
													MoveXModifier movModifier = new MoveXModifier(
															.2f, flavor.getX(),
															util.getX(600,
																	rm.cameraWidth));
													SequenceEntityModifier seqModifier = new SequenceEntityModifier(
															rotModifier,
															movModifier);
													flavor.registerEntityModifier(seqModifier);

													CookingScene.this.attachChild(spoon);
													// The spoon jumps over 0.5 s to design 200,250, the
													// same spot where dippedSpoon was created, so the
													// swap at the end shows no shift.
													spoon.registerEntityModifier(new JumpModifier(
															.5f,
															spoon.getX(),
															util.getX(200,
																	rm.cameraWidth),
															spoon.getY(),
															util.getY(250,
																	rm.cameraHeight),
															2f,
															new IEntityModifier.IEntityModifierListener() {

																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {

																}

																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {

																	// Swapping in dippedSpoon runs its onAttached, which
																	// registers the pan and opens the stirring step.
																	CookingScene.this.detachChild(spoon);
																	CookingScene.this.attachChild(dippedSpoon);

																}
															}));

												}
											}));

								}
							}));

				}
				return true;
			}
		};
		util.setHeightAndWidth(flavor);

	}

}
