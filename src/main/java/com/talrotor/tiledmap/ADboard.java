/*
 * A transparent rectangle holding a row of ten tappable game icons that slides in or out at the
 * top or bottom edge of the screen. init loads the icons into one packed texture atlas, creates a
 * sprite for each, registers it on the given HUD and attaches it to this rectangle, so init must
 * run before the board can react to taps. Each icon opens a store page through an ACTION_VIEW
 * intent when released. showADBoard and hideADBoard pick the edge from the board's current y and
 * animate it over one second.
 */
package com.talrotor.tiledmap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.talrotor.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle{
	/**
	 * Set by init; the icons' touch areas are registered on it, so the HUD, not this rectangle,
	 * delivers their touches.
	 */
	private HUD hud;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Shared by all ten icons; each release replaces it with a fresh intent before launching.
	 */
	private Intent intent;

	private ITextureRegion mGame1Region;
	private ITextureRegion mGame2Region;
	private ITextureRegion mGame3Region;
	private ITextureRegion mGame4Region;
	private ITextureRegion mGame5Region;
	private ITextureRegion mGame6Region;
	private ITextureRegion mGame7Region;
	private ITextureRegion mGame8Region;
	private ITextureRegion mGame9Region;
	private ITextureRegion mGame10Region;
	/**
	 * One 512x512 atlas holds all ten icons; it is built and loaded only after every region has
	 * been added in init.
	 */
	private BuildableBitmapTextureAtlas GamesTextureAtlas;

	public ADboard(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		// Only the rectangle's own fill is made fully transparent, so what shows of the board is
		// the icons attached later.
		this.setAlpha(0);
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}
	
	/**
	 * Expects a non-null HUD, since every icon's touch area is registered on it.
	 */
	public void init(HUD phud) {
		this.hud = phud;
		// The base path is a static setting of the factory, so it also applies to any later
		// createFromAsset calls elsewhere until changed again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ads/");
		GamesTextureAtlas = new BuildableBitmapTextureAtlas(
				ResourcesManager.getInstance().activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Regions only reserve their images here; their places in the atlas are assigned when it
		// is built below.
		mGame1Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game1.png");
		mGame2Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game2.png");
		mGame3Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game3.png");
		mGame4Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game4.png");
		mGame5Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game5.png");
		mGame6Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game6.png");
		mGame7Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game7.png");
		mGame8Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game8.png");
		mGame9Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game9.png");
		mGame10Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GamesTextureAtlas,ResourcesManager.getInstance().activity,
						"game10.png");
		// If the ten images cannot be packed into 512x512 the builder throws, the error is only
		// logged and load is skipped, so the regions end up with no loaded texture.
		try {
			this.GamesTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			this.GamesTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e1) {
			Debug.e(e1);
		}
		Sprite mGame1 = new Sprite(0, 0, mGame1Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				// Pressing grows the icon to 110 percent as feedback; release returns it to normal
				// size and opens the store page.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.example.game1"));
					// startActivity throws if no installed app handles market: URIs. The error is only
					// logged and the game goes on.
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				// Returning true for every event keeps the touch from passing on to other areas.
				return true;
			}
		};
		// Sprites are centre-anchored, so half the icon width puts the first icon's left edge on
		// the board's left edge, and half the board height centres the row vertically.
		mGame1.setPosition(mGame1.getWidth()*0.5f, this.getHeight()*0.5f);
		// The touch area goes on the HUD and the sprite onto this board; both are needed for the
		// icon to be tappable and drawn with the board.
		hud.registerTouchArea(mGame1);
		this.attachChild(mGame1);
		Sprite mGame2 = new Sprite(0, 0, mGame2Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
				    intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game2"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		// Each icon's centre goes one own width right of the previous centre, so icons sit edge to
		// edge when they share a width; with 80-pixel icons the centres fall at 40, 120, 200 and
		// so on.
		mGame2.setPosition(mGame1.getX() + mGame2.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame2);
		this.attachChild(mGame2);
		Sprite mGame3 = new Sprite(0, 0, mGame3Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game3"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame3.setPosition(mGame2.getX() + mGame3.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame3);
		this.attachChild(mGame3);
		Sprite mGame4 = new Sprite(0, 0, mGame4Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game4"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame4.setPosition(mGame3.getX() + mGame4.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame4);
		this.attachChild(mGame4);
		Sprite mGame5 = new Sprite(0, 0, mGame5Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game5"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame5.setPosition(mGame4.getX() + mGame5.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame5);
		this.attachChild(mGame5);
		Sprite mGame6 = new Sprite(0, 0, mGame6Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game6"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame6.setPosition(mGame5.getX() + mGame6.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame6);
		this.attachChild(mGame6);
		Sprite mGame7 = new Sprite(0, 0, mGame7Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game7"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame7.setPosition(mGame6.getX() + mGame7.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame7);
		this.attachChild(mGame7);
		Sprite mGame8 = new Sprite(0, 0, mGame8Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game8"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame8.setPosition(mGame7.getX() + mGame8.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame8);
		this.attachChild(mGame8);
		Sprite mGame9 = new Sprite(0, 0, mGame9Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game9"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		mGame9.setPosition(mGame8.getX() + mGame9.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame9);
		this.attachChild(mGame9);
		Sprite mGame10 = new Sprite(0, 0, mGame10Region, mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("market://details?id=com.example.game10"));
					try {
						ResourcesManager.getInstance().activity.startActivity(intent);
					} catch (final ActivityNotFoundException e) {
						Debug.e(e);
					}
				}
				return true;
			}
		};
		// With ten icons of equal width w the last centre sits at 9.5w and the row ends at 10w, so
		// a board narrower than that leaves the last icons past its right edge.
		mGame10.setPosition(mGame9.getX() + mGame10.getWidth(), this.getHeight()*0.5f);
		hud.registerTouchArea(mGame10);
		this.attachChild(mGame10);
	}

	/**
	 * A y above 240 is taken to mean the board belongs at the top edge, otherwise at the bottom.
	 * Modifiers are cleared first so a show started during a hide takes over instead of both
	 * moving the board.
	 */
	public void showADBoard(){
		if (this.getY() > 240.0f) {
			this.clearEntityModifiers();
			// Jumps to just above the top edge and slides down until it rests inside it; with a
			// camera height of 480 and a 100-high board the centre goes from 530 to 430 over one
			// second, easing out strongly.
			this.registerEntityModifier(new MoveModifier(1.0f, this.getX(), ResourcesManager.CAMERA_HEIGHT + this.getHeight()*0.5f, this.getX(), ResourcesManager.CAMERA_HEIGHT - this.getHeight()*0.5f,EaseStrongOut.getInstance()));
		}else{
			this.clearEntityModifiers();
			// Jumps to just below the bottom edge and slides up to rest on it; a 100-high board
			// moves its centre from -50 to 50.
			this.registerEntityModifier(new MoveModifier(1.0f,this.getX(), -this.getHeight()*0.5f, this.getX(), this.getHeight()*0.5f, EaseStrongOut.getInstance()));
		}
	}

	/**
	 * Mirrors showADBoard with the same 240 test, so the board leaves by the edge it came from;
	 * start positions are fixed, not the current y.
	 */
	public void hideADBoard(){
		if (this.getY() > 240.0f) {
			this.clearEntityModifiers();
			// Top case: the centre goes from CAMERA_HEIGHT - h/2 to CAMERA_HEIGHT + h/2, ending
			// fully above the screen and still above 240 for the next call.
			this.registerEntityModifier(new MoveModifier(1.0f,this.getX(), ResourcesManager.CAMERA_HEIGHT - this.getHeight()*0.5f, this.getX(), ResourcesManager.CAMERA_HEIGHT + this.getHeight()*0.5f, EaseStrongOut.getInstance()));
		}else{
			this.clearEntityModifiers();
			// Bottom case: the centre goes from h/2 to -h/2, ending fully below the screen and
			// below 240 for the next call as long as h/2 stays under 240.
			this.registerEntityModifier(new MoveModifier(1.0f, this.getX(), this.getHeight()*0.5f , this.getX(), -this.getHeight()*0.5f, EaseStrongOut.getInstance()));
		}
	}
}
