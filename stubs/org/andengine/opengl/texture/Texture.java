package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: loading and unloading go through the texture manager. */
public class Texture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;

	public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mTextureManager.isTextureLoaded(this);
	}
}
