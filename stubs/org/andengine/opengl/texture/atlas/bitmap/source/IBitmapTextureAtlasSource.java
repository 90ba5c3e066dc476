// Stand-in for AndEngine's IBitmapTextureAtlasSource: marker type for the atlas builder's source parameter.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
