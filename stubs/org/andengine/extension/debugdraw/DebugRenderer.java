// Stand-in for AndEngine's DebugRenderer: an entity that keeps the physics world it was given and draws nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	private final FixedStepPhysicsWorld mPhysicsWorld;
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public DebugRenderer(final FixedStepPhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mPhysicsWorld = pPhysicsWorld;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}
}
