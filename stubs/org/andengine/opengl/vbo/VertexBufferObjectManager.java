// Stand-in for AndEngine's VertexBufferObjectManager: passed to entities, holds nothing (no buffers).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
