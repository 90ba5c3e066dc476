/*
 * Reuses sprites that share one texture region. Each sprite is attached to the given scene once,
 * when it is allocated, and stays attached. ObtainSprite takes a sprite from the pool, resets it,
 * unfreezes it, shows it and moves it. Recycling hides it, parks it at (0, 700) and stops its
 * updates before returning it to the pool. The two constructors differ only in the scene type they
 * accept.
 */
package com.talrotor.tiledmap;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.miveza.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite>{

	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private BaseScene mScene;
	
	public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent,GameScene toothscene){
		mTextureRegion=pTextureRegion;
		mParent=pParent;
		mScene=toothscene;
	}
	
	public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent,MainMenuScene MainMenuScene){
		mTextureRegion=pTextureRegion;
		mParent=pParent;
		mScene=MainMenuScene;
	}
	
	@Override
	public synchronized Sprite obtainPoolItem(){
		// reset returns the entity's state, modifiers included, to its defaults before the sprite
		// is reused.
		Sprite mBullet=super.obtainPoolItem();
		
		mBullet.reset();
		
		return mBullet;
	}
	
	@Override
	public synchronized void recyclePoolItem(Sprite mBullet){
		
		// Hidden and ignoring updates, the sprite stays in the scene but costs little until it is
		// obtained again.
		mBullet.setVisible(false);
		mBullet.setPosition(0,700);
		mBullet.setIgnoreUpdate(true);
		
		super.recyclePoolItem(mBullet);
		
	}
	
	@Override
	protected Sprite onAllocatePoolItem(){
		Sprite mBullet;
	
	   
	    mBullet=new Sprite(0,480,mTextureRegion,ResourcesManager.getInstance().vbom);;
	    
	    // The scene must be non-null here, because every new sprite is attached at allocation; the
	    // z-index only takes effect when the scene sorts its children.
	    mScene.attachChild(mBullet);
	    mBullet.setZIndex(1);
	    mBullet.setVisible(true);
	    
		 return mBullet;
		 
	}
	
	/**
	 * The only path that makes a pooled sprite visible and updating again at the given position.
	 */
	public Sprite ObtainSprite(float px,float py){
		Sprite mBullet=obtainPoolItem();
		
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px,py);
		
		return mBullet;
	}
}
