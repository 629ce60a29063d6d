package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions of the asset image's size. */
public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The path is used as given, with no factory-wide asset base path put in front as
		// AndEngine does.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		final TextureRegion textureRegion = new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight);
		pBitmapTextureAtlas.addTextureAtlasSource(textureRegion);
		return textureRegion;
	}
}
