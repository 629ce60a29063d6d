package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: its tiles, of the size of the first. */
public class TiledTextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	@Override
	public float getWidth() {
		// This is always the first tile's width, while AndEngine's region reports the current
		// tile's.
		return this.mTextureRegions[0].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[0].getHeight();
	}
}
