// Stand-in for AndEngine's ITextureAtlasBuilder: builder type for buildable atlases, with its failure exception.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
