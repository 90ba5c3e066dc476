// Stand-in for AndEngine's TMXLoader: reads a Tiled map's layer sizes and object groups from the app's assets.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class TMXLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
		mTextureManager = pTextureManager;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	// A missing or malformed map throws TMXLoadException with the cause.
	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			return readMap(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (final IOException | ParserConfigurationException | SAXException | RuntimeException e) {
			throw new TMXLoadException("Could not load TMX map: " + pAssetPath, e);
		}
	}

	// Tile layers keep only their size in pixels. Tilesets are ignored.
	private static TMXTiledMap readMap(final Element pMap) {
		// AndEngine also loads each tileset's texture through the texture manager and builds
		// drawable tiles. Here both managers are kept but never used.
		final int tileWidth = getIntAttribute(pMap, "tilewidth");
		final int tileHeight = getIntAttribute(pMap, "tileheight");
		final TMXTiledMap tiledMap = new TMXTiledMap();
		// Map, layer and tileset properties are not read, though AndEngine keeps them. Only
		// object-group and object properties are read.
		for (final Element layer : getChildElements(pMap, "layer")) {
			tiledMap.getTMXLayers().add(new TMXLayer(getIntAttribute(layer, "width") * tileWidth, getIntAttribute(layer, "height") * tileHeight));
		}
		for (final Element groupElement : getChildElements(pMap, "objectgroup")) {
			final TMXObjectGroup group = new TMXObjectGroup();
			for (final Element property : getPropertyElements(groupElement))
				group.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(property.getAttribute("name"), property.getAttribute("value")));
			for (final Element objectElement : getChildElements(groupElement, "object")) {
				final TMXObject object = new TMXObject(getIntAttribute(objectElement, "x"), getIntAttribute(objectElement, "y"), getIntAttribute(objectElement, "width"), getIntAttribute(objectElement, "height"));
				for (final Element property : getPropertyElements(objectElement))
					object.getTMXObjectProperties().add(new TMXObjectProperty(property.getAttribute("name"), property.getAttribute("value")));
				group.getTMXObjects().add(object);
			}
			tiledMap.getTMXObjectGroups().add(group);
		}
		return tiledMap;
	}

	private static ArrayList<Element> getChildElements(final Element pElement, final String pTagName) {
		final ArrayList<Element> elements = new ArrayList<Element>();
		for (Node node = pElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE && pTagName.equals(((Element) node).getTagName()))
				elements.add((Element) node);
		}
		return elements;
	}

	private static ArrayList<Element> getPropertyElements(final Element pElement) {
		final ArrayList<Element> properties = new ArrayList<Element>();
		for (final Element propertiesElement : getChildElements(pElement, "properties"))
			properties.addAll(getChildElements(propertiesElement, "property"));
		return properties;
	}

	// A missing attribute reads as 0; decimals ("12.5") are rounded.
	private static int getIntAttribute(final Element pElement, final String pName) {
		// Rounding differs from AndEngine, whose integer parsing fails on a decimal value.
		return pElement.hasAttribute(pName) ? Math.round(Float.parseFloat(pElement.getAttribute(pName))) : 0;
	}
}
