package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: filtering is the renderer's business. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
