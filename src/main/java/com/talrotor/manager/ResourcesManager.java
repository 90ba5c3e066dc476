/*
 * Eagerly created singleton that holds the engine objects and every texture region and font the
 * scenes draw with. prepareManager fills in the engine, activity, camera, vertex buffer manager
 * and context, and it must run before any load method, because each load method uses the
 * activity's texture manager and assets. The splash, the menu and the game each have their own
 * load path. It creates regions from assets, packs them into atlases with a Black Pawn builder,
 * and uploads them. Matching unload methods free the atlases, while the region fields keep their
 * references.
 */
package com.talrotor.manager;

import android.content.Context;
import android.graphics.Color;

import com.miveza.activity.GameActivity;
import com.miveza.activity.ShakeCamera;

import java.util.HashMap;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager 
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	public  static final int CAMERA_WIDTH = 800;
	public  static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Built when the class loads, so its engine fields stay null until prepareManager assigns
	 * them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Font font;
	public Context context;
	/**
	 * Maps the keys "slot1" to "slot9" to the slot regions. loadNewGameGraphics replaces it with a
	 * new map on each call.
	 */
	public HashMap<String, ITextureRegion> sTextures;
	
	
	//---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	//---------------------------------------------
	
	// Main
	public ITextureRegion splash_region;
	
	// Menu
	public ITextureRegion menu_background_region;
	public ITextureRegion mPlayButtonRegion;
	public ITiledTextureRegion soundMenuRegion;
	public ITiledTextureRegion mCoinButtonRegion;
	public ITiledTextureRegion mCoinMaxButtonRegion;
	
	
	private BitmapTextureAtlas splashTextureAtlas;
	
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtals;
	/**
	 * Holds the nine slot images plus the win and coin regions.
	 */
	public BuildableBitmapTextureAtlas GuyTextureAtals;

	
	//---------------------------------------------
	// Game TEXTURES & TEXTURE REGIONS
	//---------------------------------------------
	
	public ITextureRegion mSlotmachineBackRegion;
	public ITextureRegion mSlotmachineRegion;
	public ITextureRegion mGirlRegion;
	public ITiledTextureRegion mSpinRegion;
	public ITextureRegion mSlot1Region;
	public ITextureRegion mSlot2Region;
	public ITextureRegion mSlot3Region;
	public ITextureRegion mSlot4Region;
	public ITextureRegion mSlot5Region;
	public ITextureRegion mSlot6Region;
	public ITextureRegion mSlot7Region;
	public ITextureRegion mSlot8Region;
	public ITextureRegion mSlot9Region;
	public ITextureRegion mWinRegion;
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;
	public ITextureRegion mGameBackgroundRegion;
	public ITextureRegion mCoinRegion;
	public ITextureRegion mADboardRegion;
	public ITextureRegion mParticleStarRegion;
	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	
	public void loadMenuResources() 
	{
		// Graphics come first, then audio, then fonts. loadMenuAudio is currently empty.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * Builds the game atlases. loadGameFonts is empty, so the menu font is the only font this
	 * class creates.
	 */
	public void loadToothResources() 
	{
		
		loadNewGameGraphics();
		loadGameFonts();
	}
	
	private void loadMenuGraphics()
	{
		// The asset base path is static state in the region factory, so each loader sets its own
		// folder before it creates regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		// A tiled region cut 2 by 1, which gives two side-by-side frames from one image.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		
		
		
		
		try 
		{
			// The builder arguments are border spacing, source spacing and source padding. Padding
			// of 1 pixel around each image keeps bilinear filtering from sampling a neighbour.
			// build must come before load, because it places the sources in the atlas.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
			
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		} 
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// The error is only logged. If the first build throws, the second atlas is neither
			// built nor loaded, and its regions stay unplaced.
			Debug.e(e);
		}
	}
	private void loadMenuAudio()
	{
	}
	private void loadMenuFonts()
	{
		FontFactory.setAssetBasePath("font/");
		// The glyphs go into their own 1024 by 1024 texture, separate from the menu atlases.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 40, anti-aliased, white, read from font/font.ttf in the assets.
		font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 40, true, Color.WHITE);
		font.load();
	}
	
	private void loadNewGameGraphics()
	{
		// A new map on every call, so entries from an earlier load are dropped.
		sTextures=new HashMap<String, ITextureRegion>();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		
		//BACKGROUND
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
		
		
		//ENEMY
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mSlotmachineBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "slotmachineback.png");
		mSlotmachineRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "slotmachine.png");
		mGirlRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "girl.png");
		// Cut into 5 frames in one row.
		mSpinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "spin.png",5,1);
	
		
		//MENU
		GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_reset.png");
		mParticleStarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "particle_star.png");
		mCoinButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtals, activity, "btn_coin.png",2,1);
		mCoinMaxButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtals, activity, "btn_betmax.png",2,1);
		mADboardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "adboard.png");
		
		//SLOTS
		GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSlot1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot1.png");
		mSlot2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot2.png");
		mSlot3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot3.png");
		mSlot4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot4.png");
		mSlot5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot5.png");
		mSlot6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot6.png");
		mSlot7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot7.png");
		mSlot8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot8.png");
		mSlot9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "slot9.png");
		mWinRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "win.png");
		mCoinRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "coin.png");

		// These keys let callers fetch a slot image by name instead of by field.
		sTextures.put("slot1",mSlot1Region);
		sTextures.put("slot2",mSlot2Region);
		sTextures.put("slot3",mSlot3Region);
		sTextures.put("slot4",mSlot4Region);
		sTextures.put("slot5",mSlot5Region);
		sTextures.put("slot6",mSlot6Region);
		sTextures.put("slot7",mSlot7Region);
		sTextures.put("slot8",mSlot8Region);
		sTextures.put("slot9",mSlot9Region);

		try 
		{
			// The background atlas uses no padding, while the other three use 1 pixel.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			
			// All four builds run before any load. If any build throws, none of the four atlases
			// is loaded.
			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtals.load();
			this.GuyTextureAtals.load();
			
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}
	
	private void loadGameFonts()
	{
	}
	
	/**
	 * A plain atlas with the image placed at 0,0 by hand, so no build step is needed.
	 */
	public void loadSplashScreen() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 256 by 256 with plain BILINEAR options, unlike the premultiplied-alpha atlases used
		// elsewhere.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}
	public void unloadSplashScreen() 
	{
		// Requires loadSplashScreen to have run, because splashTextureAtlas is only assigned
		// there. Setting the region to null afterwards lets it be collected.
		splashTextureAtlas.unload();
		splash_region = null;
	}

	public void unloadToothTextures() 
	{
		// The region fields and sTextures still point at these atlases. loadToothResources must
		// run again before they are drawn.
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtals.unload();
		GuyTextureAtals.unload();
		// This only asks the virtual machine to collect. It does not force a collection.
		System.gc();
	}
	
	public void unloadMenuTextures() 
	{
		// Only the background atlas is unloaded. menuOtherAtlas and the font stay loaded.
		menuTextureAtlas.unload();
	}
	
	public void loadMenuTextures() 
	{
		// This reloads the atlas that was built earlier without rebuilding it. It relies on
		// loadMenuGraphics having run once, and the region positions stay valid.
		menuTextureAtlas.load();
	}
	
	/**
	 * Assigns the shared references on the singleton. Scenes copy these values when they are
	 * constructed, so later calls do not update scenes that already exist.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) 
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}
	
	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
		
	public static ResourcesManager getInstance() 
	{
		return INSTANCE;
	}
}
