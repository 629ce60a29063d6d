package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/** Stand-in for the texture-packer extension's TexturePackParseException: a missing or malformed pack. */
public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final String pMessage) {
		super(pMessage);
	}

	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
