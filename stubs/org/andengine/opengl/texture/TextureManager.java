package org.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine's TextureManager: keeps which textures are loaded. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	/**
	 * Loaded at once; AndEngine queues it for GL.
	 */
	public void loadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
