package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;

import java.util.ArrayList;

/** Stand-in for AndEngine's BitmapTextureAtlas: a texture that keeps the regions placed on it. */
public class BitmapTextureAtlas extends Texture {
	private final ArrayList<ITextureRegion> mTextureAtlasSources = new ArrayList<ITextureRegion>();

	/**
	 * The texture options are dropped here, whereas AndEngine's atlas keeps them for its
	 * filtering.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight);
	}

	void addTextureAtlasSource(final ITextureRegion pTextureRegion) {
		this.mTextureAtlasSources.add(pTextureRegion);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}
}
