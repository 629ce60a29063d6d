package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the texture-packer extension's loader. It reads a pack from the assets: a texture
 * element naming its image (beside the XML) and size, and one textureregion element per id with
 * x, y, width and height.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			final Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			if (!"texture".equals(texture.getTagName())) {
				throw new TexturePackParseException("Not a texture pack: " + pAssetPath);
			}
			// The image is only opened here to check that it exists; it is not decoded, unlike the
			// extension's loader, which makes the texture from that image.
			pAssetManager.open(this.mAssetBasePath + texture.getAttribute("file")).close();
			final Texture packTexture = new Texture(this.mTextureManager, Integer.parseInt(texture.getAttribute("width")), Integer.parseInt(texture.getAttribute("height")));
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(packTexture, Integer.parseInt(region.getAttribute("x")), Integer.parseInt(region.getAttribute("y")),
						Integer.parseInt(region.getAttribute("width")), Integer.parseInt(region.getAttribute("height")), Integer.parseInt(region.getAttribute("id"))));
			}
			return new TexturePack(packTexture, library);
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
