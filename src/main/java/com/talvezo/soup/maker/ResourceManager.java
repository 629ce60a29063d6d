/*
 * Holds one shared manager for the engine, the context, the camera size and the activity, plus
 * public fields for every texture pack, region library, music and sound the scenes use. Each area
 * has a public load/unload pair that hands off to a private or public worker. A load parses a
 * TexturePacker XML from assets, sends its texture to the engine and stores the region library in
 * a public field that scenes read directly. An unload releases the pack's texture and nulls the
 * pack field but leaves its library field set. setup must run before any load, because every
 * loader dereferences engine and context.
 */
package com.talvezo.soup.maker;

import android.content.Context;
import android.os.Vibrator;
import android.widget.FrameLayout;

import com.chartboost.sdk.ChartBoost;
import com.google.ads.AdView;
import com.talvezo.soup.maker.inapp.IabHelper;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One instance serves every scene, so a pack loaded by one scene stays visible to any other scene
 * until its unload method runs. Callers reach it through getInstance.
 */
public class ResourceManager {

    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    private static ResourceManager INSTANCE;
    /**
     * The engine and context here are set only by setup and stay null until then. Every texture
     * and audio loader calls engine and context, so a load before setup throws a
     * NullPointerException.
     */
    public GamePlayActivity activity;
    public Context context;
    public Engine engine;

    /**
     * Both music tracks are created once by loadMusicAndSounds and kept; the null checks there
     * stop later calls from recreating them.
     */
    public Music mainMenuBgMusic;
    public Music gamePlayMusic;
    /**
     * Although named like a sound, soundHeat is built through MusicFactory on the engine's music
     * manager, so it is a Music object with Music's controls.
     */
    public Music soundHeat;
    /**
     * Each effect stays null if its asset fails to load, so code that plays it has to allow for
     * null.
     */
    public Sound soundButton;
    public Sound soundPositive;
    public Sound soundNegative;
    public Sound soundItemDrop;
    public Sound soundItemMove;
    public Sound soundSelect;

    /**
     * The splash pack is assigned by loadSplashTextures and reset to null by unloadSplashTextures
     * once its texture has been released.
     */
    public TexturePack splashNMenuTexture;
    public BitmapTextureAtlas bgTextureAtlas;
    public ITextureRegion bgTextureRegion;


    public TexturePack selectFlavorTexture;
    public BitmapTextureAtlas flavorTextureAtlas;
    public ITextureRegion flavorTextureRegion;

    public BitmapTextureAtlas bowlTextureAtlas;
    public ITextureRegion bowlTextureRegion;

    public BitmapTextureAtlas spoonTextureAtlas;
    public ITextureRegion spoonTextureRegion;

    public BitmapTextureAtlas mixtureTextureAtlas;
    public ITextureRegion mixtureTextureRegion;

    public BitmapTextureAtlas sideOrderTextureAtlas;
    public ITextureRegion sideOrderTextureRegion;

    public BitmapTextureAtlas coverTextureAtlas;
    public ITextureRegion coverTextureRegion;

    /**
     * The five cooking packs all come from gfx/CookingScene/ and are loaded and released together
     * by the cooking-scene methods.
     */
    public TexturePack cookingSceneTexture;
    public TexturePack cookingIngredientsTexture;
    public TexturePack cookingInPanTexture;
    public TexturePack cookingChickenStockMoveTexture;
    /**
     * This steam pack field is shared: the cooking, topping and eating loaders each assign it, and
     * each matching unloader releases whatever pack it holds at that moment.
     */
    public TexturePack cookingSteamTexture;

    public TexturePack toppingTexture;
    public TexturePack largeToppingsTexture;

    public TexturePack eatingSceneTexture;

    public TexturePack storeTexture;
    public TexturePack dialogTexture;
    public TexturePack smallFlavorTextures;

    public TexturePack smallBgTextures;
    public TexturePack smallSoTextures;
    public TexturePack smallBowlTextures;
    public TexturePack smallSpoonsTextures;
    public TexturePack smallCoversTextures;

    /**
     * Each region library is filled right after its pack loads and is not cleared on unload, so it
     * can outlive the texture it refers to.
     */
    public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mSelectFlavorTexturePackTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mCookingSceneTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mCookingIngredientsTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mCookingInPanTextureRegionLibrary;
    /**
     * These two are tiled regions built by getTiled, with frame i taken from the region whose ID
     * is i in the pack.
     */
    public TiledTextureRegion mCookingChickenStockMoveRegionLibrary;
    public TiledTextureRegion mCookingSteamRegionLibrary;

    public TexturePackTextureRegionLibrary mToppingTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mDialogTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mEatingSceneTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mStoreTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mSmallFlavorTextureRegionLibrary;

    public TexturePackTextureRegionLibrary mSmallBgsRegionLibrary;
    public TexturePackTextureRegionLibrary mSmallSoRegionLibrary;
    public TexturePackTextureRegionLibrary mSmallBowlsRegionLibrary;
    public TexturePackTextureRegionLibrary mSmallSpoonsRegionLibrary;
    public TexturePackTextureRegionLibrary mSmallCoversRegionLibrary;

    public TexturePackTextureRegionLibrary largeToppingsTextureRegionLibrary;

    /**
     * These values are copied in by setup; nothing in this class reads them.
     */
    public float cameraWidth, cameraHeight;

    public Vibrator vibrator;

    public ChartBoost _cb;
    FrameLayout _adLayout;
    AdView _adView;

    /**
     * The first call builds an empty manager; setup has to follow before any load method is used.
     */
    public static ResourceManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourceManager();
        }
        return INSTANCE;
    }

    /**
     * The private constructor means getInstance is the only way to get an instance; it leaves
     * every field null or zero.
     */
    private ResourceManager() {
    }

    /**
     * Stores its arguments and nothing else, overwriting the values from any earlier call; no
     * resources are loaded here.
     */
    public void setup(final Engine pEngine, final Context pContext, final float pCameraWidth, final float pCameraHeight, GamePlayActivity _activity) {
        this.engine = pEngine;
        this.context = pContext;
        this.cameraWidth = pCameraWidth;
        this.cameraHeight = pCameraHeight;
        activity = _activity;
    }

    /**
     * Every public load/unload method in this class only forwards to its worker, so scenes depend
     * on these names and not on the workers.
     */
    public void loadStoreResources() {
        loadStoreTextures();
    }

    /**
     * The loader gets the base path gfx/StoreScene/, so image files named inside store.xml are
     * looked up under that folder. If parsing throws, the trace is printed and both fields keep
     * their previous values. Calling this twice without an unload replaces the field with a new
     * pack and drops the reference to the first one while its texture stays loaded.
     */
    private void loadStoreTextures() {
        try {
            this.storeTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/StoreScene/").loadFromAsset(this.context.getAssets(), "store.xml");
            // Hands the texture to the engine's texture manager; isLoadedToHardware only turns
            // true once the engine has actually uploaded it.
            this.storeTexture.loadTexture();
            // The library is read only after loadTexture, so if either earlier line throws, no new
            // library is stored.
            this.mStoreTextureRegionLibrary = this.storeTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadStoreResources() {
        unloadStoreTextures();
    }

    private void unloadStoreTextures() {
        // Both checks must pass; if the pack is null or its texture has not reached hardware yet,
        // nothing happens and the field keeps its pack, so an unload right after a load can be a
        // no-op.
        if (this.storeTexture != null && this.storeTexture.getTexture().isLoadedToHardware()) {
            // The texture is released first, and then the field is nulled so a second unload sees
            // null and does nothing.
            this.storeTexture.getTexture().unload();
            this.storeTexture = null;
        }
    }

    public void loadSelectFlavorResources() {
        loadSelectFlavorTextures();
    }

    private void loadSelectFlavorTextures() {
        try {
            // Same pattern as the store pack, reading SelectFlavor.xml under gfx/SelectFlavor/.
            this.selectFlavorTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/SelectFlavor/").loadFromAsset(this.context.getAssets(), "SelectFlavor.xml");
            this.selectFlavorTexture.loadTexture();
            this.mSelectFlavorTexturePackTextureRegionLibrary = this.selectFlavorTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSelectFlavorResources() {
        unloadSelectFlavorTextures();
    }

    private void unloadSelectFlavorTextures() {
        // As with the other unloaders, the field keeps its pack when the texture is not on
        // hardware.
        if (this.selectFlavorTexture != null && this.selectFlavorTexture.getTexture().isLoadedToHardware()) {
            this.selectFlavorTexture.getTexture().unload();
            this.selectFlavorTexture = null;
        }
    }

    public void loadCookingSceneResources() {
        loadCookingSceneTextures();
    }

    /**
     * All five packs share one try block and load in this order. If, say, cooking_inpan.xml fails
     * to parse, the first two packs are already loaded and the last three fields keep their old
     * values.
     */
    private void loadCookingSceneTextures() {
        try {
            this.cookingSceneTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "cooking.xml");
            this.cookingSceneTexture.loadTexture();
            this.mCookingSceneTextureRegionLibrary = this.cookingSceneTexture.getTexturePackTextureRegionLibrary();

            this.cookingIngredientsTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "cooking_ingredients.xml");
            this.cookingIngredientsTexture.loadTexture();
            this.mCookingIngredientsTextureRegionLibrary = this.cookingIngredientsTexture.getTexturePackTextureRegionLibrary();

            this.cookingInPanTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "cooking_inpan.xml");
            this.cookingInPanTexture.loadTexture();
            this.mCookingInPanTextureRegionLibrary = this.cookingInPanTexture.getTexturePackTextureRegionLibrary();

            this.cookingChickenStockMoveTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "cooking_chickenstock.xml");
            this.cookingChickenStockMoveTexture.loadTexture();
            // The chicken-stock sheet is turned into one tiled region so it can be stepped through
            // frame by frame; a sheet of 6 regions with IDs 0 to 5 gives frames 0 to 5 in that
            // order.
            this.mCookingChickenStockMoveRegionLibrary = getTiled(this.cookingChickenStockMoveTexture);

            this.cookingSteamTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "smoke.xml");
            this.cookingSteamTexture.loadTexture();
            // Building the steam region here ties it to the texture just loaded into
            // cookingSteamTexture.
            this.mCookingSteamRegionLibrary = getTiled(this.cookingSteamTexture);

        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadCookingSceneResources() {
        unloadCookingSceneTextures();
    }

    /**
     * Each of the five packs is checked on its own, so a missing or not-yet-uploaded pack does not
     * stop the others from being released.
     */
    private void unloadCookingSceneTextures() {
        if (this.cookingSceneTexture != null && this.cookingSceneTexture.getTexture().isLoadedToHardware()) {
            this.cookingSceneTexture.getTexture().unload();
            this.cookingSceneTexture = null;
        }

        if (this.cookingIngredientsTexture != null && this.cookingIngredientsTexture.getTexture().isLoadedToHardware()) {
            this.cookingIngredientsTexture.getTexture().unload();
            this.cookingIngredientsTexture = null;
        }

        if (this.cookingInPanTexture != null && this.cookingInPanTexture.getTexture().isLoadedToHardware()) {
            this.cookingInPanTexture.getTexture().unload();
            this.cookingInPanTexture = null;
        }

        // Releasing this pack does not clear mCookingChickenStockMoveRegionLibrary, which still
        // refers to its texture.
        if (this.cookingChickenStockMoveTexture != null && this.cookingChickenStockMoveTexture.getTexture().isLoadedToHardware()) {
            this.cookingChickenStockMoveTexture.getTexture().unload();
            this.cookingChickenStockMoveTexture = null;
        }

        // Because the steam field is shared, this also releases a steam pack that the topping or
        // eating loader put there.
        if (this.cookingSteamTexture != null && this.cookingSteamTexture.getTexture().isLoadedToHardware()) {
            this.cookingSteamTexture.getTexture().unload();
            this.cookingSteamTexture = null;
        }
    }

    public void loadEatingSceneResources() {
        loadEatingSceneTextures();
    }

    /**
     * After a full run, the eating, topping and steam packs are all loaded, with the steam pack
     * from the second smoke.xml load being the one kept in the field.
     */
    private void loadEatingSceneTextures() {
        try {
            this.eatingSceneTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/EatScene/").loadFromAsset(this.context.getAssets(), "eat.xml");
            this.eatingSceneTexture.loadTexture();
            this.mEatingSceneTextureRegionLibrary = this.eatingSceneTexture.getTexturePackTextureRegionLibrary();
            // loadToppingTextures catches its own parse errors, so a failure there does not skip
            // the steam reload below.
            loadToppingTextures();


            // At this point loadToppingTextures has already loaded smoke.xml into
            // cookingSteamTexture. That pack is released before this second load reassigns the
            // field, since the unload methods only ever see the pack assigned last.
            if (this.cookingSteamTexture != null && this.cookingSteamTexture.getTexture().isLoadedToHardware()) {
                this.cookingSteamTexture.getTexture().unload();
            }
            this.cookingSteamTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "smoke.xml");
            this.cookingSteamTexture.loadTexture();
            // The tiled region is rebuilt so it refers to the newly loaded steam texture, not the
            // one released above.
            this.mCookingSteamRegionLibrary = getTiled(this.cookingSteamTexture);
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadEatingSceneResources() {
        unloadEatingSceneTextures();
    }

    /**
     * Releases the eating pack, then the topping and steam packs through unloadToppingTextures,
     * matching what loadEatingSceneTextures loaded.
     */
    private void unloadEatingSceneTextures() {
        if (this.eatingSceneTexture != null && this.eatingSceneTexture.getTexture().isLoadedToHardware()) {
            this.eatingSceneTexture.getTexture().unload();
            this.eatingSceneTexture = null;
        }


        unloadToppingTextures();

        // By this point unloadToppingTextures has already nulled cookingSteamTexture when its
        // texture was on hardware. This check repeats that same test, so a steam texture that
        // never reached hardware is still left in place.
        if (this.cookingSteamTexture != null && this.cookingSteamTexture.getTexture().isLoadedToHardware()) {
            this.cookingSteamTexture.getTexture().unload();
            this.cookingSteamTexture = null;
        }

    }

    public void loadDialogResources() {
        loadDialogTextures();
    }


    private void loadDialogTextures() {
        try {
            // The dialog pack lives under gfx/Dialog/, the folder that also holds the small
            // flavor, background, side order, bowl, spoon and cover packs.
            this.dialogTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "dialog.xml");
            this.dialogTexture.loadTexture();
            this.mDialogTextureRegionLibrary = this.dialogTexture.getTexturePackTextureRegionLibrary();


        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadDialogResources() {
        unloadDialogTextures();
    }

    private void unloadDialogTextures() {
        if (this.dialogTexture != null && this.dialogTexture.getTexture().isLoadedToHardware()) {
            this.dialogTexture.getTexture().unload();
            this.dialogTexture = null;
        }
    }

    public void loadSmallFlavorResources() {
        loadSmallFlavorTextures();
    }

    private void loadSmallFlavorTextures() {
        try {
            // small_flavors.xml is one of six separate packs in gfx/Dialog/; each has its own
            // fields, so any one can be loaded or released without the others.
            this.smallFlavorTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_flavors.xml");
            this.smallFlavorTextures.loadTexture();
            this.mSmallFlavorTextureRegionLibrary = this.smallFlavorTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallFlavorResources() {
        unloadSmallFlavorTextures();
    }

    private void unloadSmallFlavorTextures() {
        // Same guard as the other unloaders: only a loaded, uploaded pack is released and nulled.
        if (this.smallFlavorTextures != null && this.smallFlavorTextures.getTexture().isLoadedToHardware()) {
            this.smallFlavorTextures.getTexture().unload();
            this.smallFlavorTextures = null;
        }
    }

    public void loadSplashResources() {
        loadSplashTextures();
    }

    boolean splashLoaded = false;

    private void loadSplashTextures() {
        try {
            // The splash pack reads splash.xml from gfx/MainMenu/; its region library is what
            // splash and menu sprites are taken from.
            this.splashNMenuTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/MainMenu/").loadFromAsset(this.context.getAssets(), "splash.xml");
            this.splashNMenuTexture.loadTexture();
            this.mSplashTexturePackTextureRegionLibrary = this.splashNMenuTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSplashResources() {
        unloadSplashTextures();
    }

    private void unloadSplashTextures() {
        // The region library field is kept after this release, like every other library.
        if (this.splashNMenuTexture != null && this.splashNMenuTexture.getTexture().isLoadedToHardware()) {
            this.splashNMenuTexture.getTexture().unload();
            this.splashNMenuTexture = null;
        }
    }

    /**
     * This also loads the steam pack, through loadToppingTextures.
     */
    public void loadToppingResources() {
        loadToppingTextures();
    }


    /**
     * Loads the topping pack and then a fresh steam pack, replacing whatever steam pack the field
     * held without releasing it. Both share one try block, so a topping parse failure also skips
     * the steam load.
     */
    private void loadToppingTextures() {
        try {
            this.toppingTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/ToppingScene/").loadFromAsset(this.context.getAssets(), "topping.xml");
            this.toppingTexture.loadTexture();
            this.mToppingTextureRegionLibrary = this.toppingTexture.getTexturePackTextureRegionLibrary();


            // This is the same smoke.xml with the same base path used by the cooking and eating
            // loaders.
            this.cookingSteamTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/CookingScene/").loadFromAsset(this.context.getAssets(), "smoke.xml");
            this.cookingSteamTexture.loadTexture();
            this.mCookingSteamRegionLibrary = getTiled(this.cookingSteamTexture);
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadToppingResources() {
        unloadToppingTextures();
    }

    /**
     * Releasing topping resources also releases the shared steam pack, which a loaded cooking
     * scene may still be drawing.
     */
    private void unloadToppingTextures() {
        if (this.toppingTexture != null && this.toppingTexture.getTexture().isLoadedToHardware()) {
            this.toppingTexture.getTexture().unload();
            this.toppingTexture = null;
        }

        // After this runs, any other unloader's steam check sees null and does nothing.
        if (this.cookingSteamTexture != null && this.cookingSteamTexture.getTexture().isLoadedToHardware()) {
            this.cookingSteamTexture.getTexture().unload();
            this.cookingSteamTexture = null;
        }
    }

    public void loadSmallBgsResources() {
        loadSmallBgsTextures();
    }

    /**
     * Unlike most workers this one is public, so scenes can call it directly; doing so has the
     * same effect as the wrapper.
     */
    public void loadSmallBgsTextures() {
        try {
            // small_bgs.xml is read from gfx/Dialog/ like the other small-item packs.
            this.smallBgTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_bgs.xml");
            this.smallBgTextures.loadTexture();
            this.mSmallBgsRegionLibrary = this.smallBgTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallBgsResources() {
        unloadSmallBgsTextures();
    }

    /**
     * Also public, and like the other unloaders it does nothing unless the pack is already on
     * hardware.
     */
    public void unloadSmallBgsTextures() {
        if (this.smallBgTextures != null && this.smallBgTextures.getTexture().isLoadedToHardware()) {
            this.smallBgTextures.getTexture().unload();
            this.smallBgTextures = null;
        }
    }

    public void loadSmallSideOrderResources() {
        loadSmallSideOrderTextures();
    }

    private void loadSmallSideOrderTextures() {
        try {
            // The side-order pack is stored in smallSoTextures and mSmallSoRegionLibrary.
            this.smallSoTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_sideorders.xml");
            this.smallSoTextures.loadTexture();
            this.mSmallSoRegionLibrary = this.smallSoTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallSideOrderResources() {
        unloadSmallSideOrderTextures();
    }

    /**
     * Public, like the other small-item unloaders, and guarded the same way.
     */
    public void unloadSmallSideOrderTextures() {
        if (this.smallSoTextures != null && this.smallSoTextures.getTexture().isLoadedToHardware()) {
            this.smallSoTextures.getTexture().unload();
            this.smallSoTextures = null;
        }
    }

    public void loadSmallBowlsResources() {
        loadSmallBowlsTextures();
    }

    private void loadSmallBowlsTextures() {
        try {
            // small_bowls.xml follows the same load, upload and library steps as the other
            // small-item packs.
            this.smallBowlTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_bowls.xml");
            this.smallBowlTextures.loadTexture();
            this.mSmallBowlsRegionLibrary = this.smallBowlTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallBowlsResources() {
        unloadSmallBowlsTextures();
    }

    /**
     * Public; releases and nulls smallBowlTextures only when its texture is on hardware.
     */
    public void unloadSmallBowlsTextures() {
        if (this.smallBowlTextures != null && this.smallBowlTextures.getTexture().isLoadedToHardware()) {
            this.smallBowlTextures.getTexture().unload();
            this.smallBowlTextures = null;
        }
    }

    public void loadSmallSpoonsResources() {
        loadSmallSpoonsTextures();
    }

    private void loadSmallSpoonsTextures() {
        try {
            // small_spoons.xml is read from gfx/Dialog/; a parse failure is printed and leaves
            // both fields as they were.
            this.smallSpoonsTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_spoons.xml");
            this.smallSpoonsTextures.loadTexture();
            this.mSmallSpoonsRegionLibrary = this.smallSpoonsTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallSpoonsResources() {
        unloadSmallSpoonsTextures();
    }

    /**
     * Public; same guard and release steps as the other small-item unloaders.
     */
    public void unloadSmallSpoonsTextures() {
        if (this.smallSpoonsTextures != null && this.smallSpoonsTextures.getTexture().isLoadedToHardware()) {
            this.smallSpoonsTextures.getTexture().unload();
            this.smallSpoonsTextures = null;
        }
    }

    public void loadSmallCoversResources() {
        loadSmallCoversTextures();
    }

    private void loadSmallCoversTextures() {
        try {
            // small_covers.xml is the sixth small-item pack in gfx/Dialog/.
            this.smallCoversTextures = new TexturePackLoader(this.engine.getTextureManager(), "gfx/Dialog/").loadFromAsset(this.context.getAssets(), "small_covers.xml");
            this.smallCoversTextures.loadTexture();
            this.mSmallCoversRegionLibrary = this.smallCoversTextures.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }

    public void unloadSmallCoversResources() {
        unloadSmallCoversTextures();
    }

    /**
     * Public; releases and nulls smallCoversTextures once its texture has reached hardware.
     */
    public void unloadSmallCoversTextures() {
        if (this.smallCoversTextures != null && this.smallCoversTextures.getTexture().isLoadedToHardware()) {
            this.smallCoversTextures.getTexture().unload();
            this.smallCoversTextures = null;
        }
    }

    // Builds a tiled region from all regions of the pack, in ID order.
    public TiledTextureRegion getTiled(TexturePack mTexturePack) {
        // The region count comes from the library's ID mapping, so the array is sized to the
        // number of regions in the pack.
        TexturePackTextureRegionLibrary packer = mTexturePack.getTexturePackTextureRegionLibrary();
        TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[packer.getIDMapping().size()];
        for (int i = 0; i < packer.getIDMapping().size(); i++) {
            // Slot i is filled with the region whose ID is i; with 3 regions, slots 0, 1 and 2 get
            // IDs 0, 1 and 2.
            regions[i] = packer.get(i);
        }
        // Every frame shares the pack's single texture, so releasing that pack's texture affects
        // every frame of this region.
        return new TiledTextureRegion(mTexturePack.getTexture(), regions);
    }

    /**
     * Audio has a load method but no matching unload here; the objects stay in their fields once
     * created.
     */
    public void loadMusicAndSoundResources() {
        loadMusicAndSounds();
    }

    /**
     * Both factories get the base path mfx/ before any asset is named, so each file name below is
     * looked up under that folder. Each asset is created only while its field is null: a second
     * call reuses what loaded and retries only what failed before. Every IllegalStateException and
     * IOException is caught and dropped, leaving that field null.
     */
    private void loadMusicAndSounds() {
        SoundFactory.setAssetBasePath("mfx/");
        MusicFactory.setAssetBasePath("mfx/");
        if (this.mainMenuBgMusic == null) {
            try {
                this.mainMenuBgMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.context, "menubg.ogg");
                // The volume is set only after creation succeeds, so a failed load never reaches
                // setVolume; 0.75f is three quarters of full volume.
                this.mainMenuBgMusic.setVolume(0.75f);
            } catch (final IllegalStateException e) {
                /* Nothing. */
            } catch (final IOException e) {
                /* Nothing. */
            }
        }
        if (this.gamePlayMusic == null) {
            try {
                this.gamePlayMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.context, "gameplay.ogg");
                // The gameplay track gets the same 0.75f volume as the menu track.
                this.gamePlayMusic.setVolume(0.75f);
            } catch (final IllegalStateException e) {
                /* Nothing. */
            } catch (final IOException e) {
                /* Nothing. */
            }
        }

        if (this.soundButton == null) {
            try {
                // Sound effects get no volume call here, so they play at the volume they were
                // created with.
                this.soundButton = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "click.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }

        if (this.soundPositive == null) {
            try {
                this.soundPositive = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "positive.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }

        if (this.soundNegative == null) {
            try {
                this.soundNegative = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "negative.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }

        if (this.soundItemDrop == null) {
            try {
                this.soundItemDrop = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "item_drop.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }
        if (this.soundItemMove == null) {
            try {
                this.soundItemMove = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "item_move.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }
        if (this.soundSelect == null) {
            try {
                this.soundSelect = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "select.ogg");
            } catch (final IllegalStateException e) {
            /* Nothing. */
            } catch (final IOException e) {
            /* Nothing. */
            }
        }

        if (soundHeat == null) {
            try {
                // Created with the context field directly instead of this.context; they are the
                // same field. No volume is set, unlike the two other music tracks.
                this.soundHeat = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), context,
                        "heat.ogg");
            } catch (final IllegalStateException e) {

            } catch (final IOException e) {

            }
        }
    }

    public IabHelper mHelper;
    final int RC_REQUEST = 10005;
    int bucket = 0;

}
