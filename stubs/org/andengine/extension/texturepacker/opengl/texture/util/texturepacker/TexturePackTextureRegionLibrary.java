package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/** Stand-in for the texture-packer extension's region library: a pack's regions by id. */
public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pTexturePackerTextureRegion) {
		this.mIDMapping.put(pTexturePackerTextureRegion.getID(), pTexturePackerTextureRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return this.mIDMapping.get(pID);
	}

	public HashMap<Integer, TexturePackerTextureRegion> getIDMapping() {
		return this.mIDMapping;
	}
}
