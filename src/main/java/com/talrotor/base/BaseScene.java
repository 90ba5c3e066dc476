/*
 * Abstract base for the game's scenes. Its field initializers copy the engine, activity, vertex
 * buffer manager and camera from the ResourcesManager singleton, and then the constructor calls
 * createScene. ResourcesManager.prepareManager must therefore run before any scene is built.
 */
package com.talrotor.base;

import android.app.Activity;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.miveza.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	protected ResourcesManager resourcesManager = ResourcesManager.getInstance();
	protected Engine engine = resourcesManager.engine;
	protected Activity activity = resourcesManager.activity;
	protected VertexBufferObjectManager vbom = resourcesManager.vbom;
	protected ShakeCamera camera = resourcesManager.camera;
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public BaseScene()
	{
		// This runs before any subclass field initializer or constructor body, so createScene
		// cannot rely on subclass fields that those would assign.
		this.createScene();
	}
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void createScene();
	
	public abstract void onBackKeyPressed();
	
	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
}
