/*
 * Runs a slot-machine scene on AndEngine with a Box2D world and a Tiled map behind it. createScene
 * restores balance, bet and the last reel symbols from shared preferences and loads the map's
 * layers and objects. It then builds, in that order, the HUD pause menu, the machine with a pool
 * of 50 coin bodies, and three reels, since the reels are placed relative to the machine sprite.
 * Dragging the lever through its lower touch bands calls Spin, which charges the bet, rebuilds
 * each reel and scrolls it; when the third, longest reel stops, checkWon sets the multiplier, the
 * balance is credited and coins drop. The spining flag gates new spins and bet changes for the
 * whole round.
 */
package com.talrotor.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.ADboard;
import com.talrotor.tiledmap.Entities;
import com.talrotor.tiledmap.ShakeSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Receives touches on registered areas that reach the scene's area listener, such as the lever
 * bands, and raw scene touches, used for lever release.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener
{

	/**
	 * Name of the shared-preferences file that holds balance, bet and the three reel symbols
	 * between sessions.
	 */
	private static final String MYPREFS = "slotmachine";

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private HUD hud;
	private ADboard mADboard;
	/**
	 * Stays zero in this code and is only passed on to the level stats in roundWon.
	 */
	private int mAttempts;
	/**
	 * Public, so holders of this scene can reach the world; it is null after disposeScene.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld;

	// ---------------------------------------------
	// PAUSE MENU VARIABLES
	// ---------------------------------------------

	private Sprite boardMenu;
	private Sprite exittMenu;
	private Sprite restartMenu;
	private Sprite mSlotmachineSprite;
	private Sprite mSlotmachineBackSprite;
	private Sprite mWinSprite;
	private Sprite mGirlSprite;
	private AnimatedSprite mSpinAnimatedSprite;
	private ArrayList<Rectangle> mSpinRectangles;
	private AnimatedSprite mCoinButton;
	private AnimatedSprite mCoinMaxButton;
	private Text mBalanceText;
	private Text mBetText;

	/**
	 * Select the TMX file createScene loads and feed the unlock check in roundWon.
	 */
	private int mChapter, mLevel;
	/**
	 * Boxed Booleans, set in init before any use; isover lets roundWon act once, ismenushowed
	 * drives the back-key toggle.
	 */
	private Boolean isover, ismenushowed;

	/**
	 * Camera center captured when the scene is built and restored on exit.
	 */
	private float camcenterX, camcenterY;
	/**
	 * firstlayer is attached before lastlayer, so getFirstChild() returns it and everything on
	 * lastlayer draws above it.
	 */
	private Entity firstlayer;
	private Entity lastlayer;
	private ParallaxBackground2d mBackground;

	// The Tiled Map has tile layers and object groups
	private TMXTiledMap mTMXTiledMap;

	// For collisions
	private ContactListener mContactListener;

	/**
	 * Start time of the scene, stored with the level stats in roundWon.
	 */
	private long mTime;
	private Random mRandom;
	// Collision category bits and the mask they collide with
	private static final short WALL = 0x0001;
	private static final short OBJECT = 0x0002;
	private static final short MASK = WALL | OBJECT;
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group; walls
	 * are heavy at density 10 with 0.4 bounce and 0.3 friction.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
	/**
	 * Used by the coin bodies: density 2 and elasticity 0.7, in the OBJECT category so coins hit
	 * walls and each other.
	 */
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.7f, 0.3f, false, OBJECT, MASK, (short) 0);
	/**
	 * Keeps the default collision filter, with density 1, elasticity 0.4 and friction 0.5.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.4f, 0.5f, false);
	/**
	 * Each reel is a sprite showing its starting symbol, with a strip of random symbol sprites
	 * attached below it as children.
	 */
	private ShakeSprite mSlot1;
	private ShakeSprite mSlot2;
	private ShakeSprite mSlot3;
	/**
	 * Strip lengths; the launch methods divide them by 15 in integer math, giving 2, 3 and 4
	 * second scrolls, so reel 3 always stops last.
	 */
	private int slotcount1, slotcount2, slotcount3;
	/**
	 * Symbol ids 1 to 9 that name textures slot1 to slot9; each holds the symbol the next scroll
	 * leaves in view and is what checkWon scores.
	 */
	private int slot1a, slot2a, slot3a;
	/**
	 * True from Spin until reel 3 stops; blocks new spins and both bet buttons.
	 */
	private boolean spining;
	/**
	 * bet runs from 1 to 10, pay is the multiplier from checkWon, and balance is credited pay
	 * times bet.
	 */
	private int bet,pay,balance;
	private int coinwin;
	/**
	 * Fixed pool of 50 coin bodies filled in initSlotmachine and reused in ring order by
	 * launchCoins.
	 */
	private ArrayList<Body> mCoinsBody;
	private final static long[] ANIMATION = { 100, 100, 100, 100, 100, 20, 20, 50, 60, 70, 80 };
	private final static int[] FRAME = { 0, 1, 2, 3, 4, 3, 4, 3, 2, 1, 0 };
	/**
	 * Ring position in mCoinsBody of the last coin launched, kept within 0 to 49.
	 */
	private int coinindex;

	// ---------------------------------------------
	// INITIALIZATION
	// ---------------------------------------------

	private void init()
	{
		mAttempts = 0;
		mRandom = new Random(System.currentTimeMillis());
		ismenushowed = false;
		isover = false;
		mChapter = 1;
		mLevel = 1;
		mSpinRectangles = new ArrayList<Rectangle>();
		mCoinsBody = new ArrayList<Body>();
		slotcount1 = 40;
		slotcount2 = 50;
		slotcount3 = 60;
		// These defaults match those in loadPreferences, which createScene calls right after init
		// to override them with saved values.
		slot1a = 1;
		slot2a = 2;
		slot3a = 1;
		bet = 1;
		pay = 0;
		balance = 300;
		coinwin=0;
		spining = false;
		coinindex = 0;
	}

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return null;
	}

	@Override
	public void disposeScene()
	{
		// The world reference is nulled at the end, so a second call skips the physics cleanup.
		if (mPhysicsWorld != null)
		{
			// The world is taken off both the engine and this scene before its connectors are
			// cleared and it is disposed, so no step runs on a disposed world.
			resourcesManager.engine.unregisterUpdateHandler(this.mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			this.mPhysicsWorld.clearPhysicsConnectors();
			this.mPhysicsWorld.dispose();
			this.mPhysicsWorld = null;
		}
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed()
	{
		// The back key toggles the pause menu.
		if (ismenushowed)
		{
			hideMenu();
		} else
		{
			showMenu();
		}
	}

	private void exitGameScene()
	{
		// Both the activity's and this scene's preferences are written before leaving, so balance,
		// bet and reel symbols carry over.
		resourcesManager.activity.savePreferences();
		savePreferences();
		// The HUD is parked off screen and the camera stops chasing and returns to the center
		// saved in createScene before the menu scene takes over.
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromToothScene(engine);
	}

	private void createHUD()
	{
		// hud must exist before initBoard, which attaches the pause board to it.
		hud = new HUD();
		initBoard();
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		// With the anchor at the sprite center, this puts the banner's center half its height
		// below zero, outside the view until showADBoard moves it.
		mADboard.setPosition(400, -mADboard.getHeight() * 0.5f);
		hud.attachChild(mADboard);
		mADboard.init(hud);

		Sprite ad = new Sprite(400, 428, ResourcesManager.getInstance().mADboardRegion, vbom);
		hud.attachChild(ad);

		resourcesManager.camera.setHUD(hud);
	}

	private void initBoard()
	{
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		// The board waits far off screen until showMenu slides it in.
		boardMenu.setPosition(1000, 1000);
		hud.attachChild(boardMenu);

		exittMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Scaling up on press and back on release gives feedback; the action itself runs
				// only on release.
				if (pSceneTouchEvent.isActionDown())
				{
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp())
				{
					this.setScale(1);
					hideMenu();
					exitGameScene();
				}
				return true;
			}

		};
		// Positions are in the board's local space: exit at a quarter of its width and height,
		// restart at three quarters of the width.
		exittMenu.setPosition(boardMenu.getWidth() * 0.25f, boardMenu.getHeight() * 0.25f);
		exittMenu.setCullingEnabled(true);
		this.registerTouchArea(exittMenu);
		boardMenu.attachChild(exittMenu);

		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp())
				{
					this.setScale(1);
					hideMenu();
					// The balance, bet and reel symbols are saved first, so the new game starts
					// from them.
					savePreferences();
					resetGame();
				}
				return true;
			}

		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.75f, boardMenu.getHeight() * 0.25f);
		restartMenu.setCullingEnabled(true);
		this.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);

	}

	// ---------------------------------------------

	@Override
	public void createScene()
	{
		// init sets defaults and must run first; loadPreferences then overwrites balance, bet and
		// reel symbols with saved values.
		init();
		loadPreferences();

		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		// Attach order fixes the layers: firstlayer becomes the first child fetched by
		// initSlotmachine and the reel builders, and lastlayer draws on top.
		firstlayer = new Entity();
		this.attachChild(firstlayer);
		lastlayer = new Entity();
		this.attachChild(lastlayer);

		// Sets the Background
		createBackground();

		// 60 fixed steps per second. Gravity is twice the earth's and negative because y points up.
		// 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH * 2), false, 8, 3);

		// Load map
		try
		{
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(), vbom);
			// The path comes from chapter and level, so chapter 1 level 1 gives
			// tmx/Chapter1/Level1.tmx.
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/" + "Chapter" + mChapter + "/" + "Level" + mLevel + ".tmx");

		} catch (final TMXLoadException e)
		{

		}
		// Map size is taken from the first layer only and handed to every entity.
		float mMapWidth = 0;
		float mMapHeight = 0;

		// Sets up the tile layers
		for (final TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers())
		{
			if (mMapWidth == 0 && mMapHeight == 0)
			{
				mMapWidth = tmxLayer.getWidth();
				mMapHeight = tmxLayer.getHeight();
			}
			// Each layer is moved from the map onto this scene and given z-index 8.
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		// Loads entities from the TMX
		for (final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups())
		{
			for (final TMXObject object : group.getTMXObjects())
			{
				String type = "";
				// First check group's properties
				if (group.getTMXObjectGroupProperties().size() > 0)
				{
					// Only the first group property's value is taken, whatever its name.
					type = group.getTMXObjectGroupProperties().get(0).getValue();
				}
				// Then check object's properties (overrules group)
				final HashMap<String, String> properties = new HashMap<String, String>();
				final int N = object.getTMXObjectProperties().size();
				for (int i = 0; i < N; i++)
					properties.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());

				if (properties.containsKey("type"))
					type = properties.get("type");

				// Every object property, not only type, is passed to the entity factory with the
				// object's position, size and the map size.
				Entities.addEntity(resourcesManager.activity, this, object.getX(), object.getY(), object.getWidth(), object.getHeight(), type, mMapWidth, mMapHeight, properties);
			}
		}

		// Order matters: initSlotmachine needs the physics world for its coin bodies and creates
		// the machine sprite whose position the three reel builders read.
		createHUD();
		initSlotmachine();
		makeslotsprites1();
		makeslotsprites2();
		makeslotsprites3();
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);

		// Physics steps only from here on, after all bodies exist.
		this.registerUpdateHandler(mPhysicsWorld);

		// Box2D debug renderer
		if (resourcesManager.activity.DEBUG)
		{
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);
		}

		// User collisions
		mContactListener = new WorldContact(resourcesManager.activity, this);
		mPhysicsWorld.setContactListener(mContactListener);

		mTime = System.currentTimeMillis();

		this.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset()
			{
			}

			@Override
			public void onUpdate(final float pSecondsElapsed)
			{
			}
		});

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Down and move both count, so sliding a finger along the lever passes through the bands
		// in turn.
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())
		{
			// Compares the touched area with each of the five bands; index i is also the lever
			// frame to show.
			for (int i = 0; i < 5; i++)
			{
				if (pTouchArea.equals(mSpinRectangles.get(i)))
				{
					// The pull sound plays only when the frame changes, so moving within one band
					// stays silent.
					if(mSpinAnimatedSprite.getCurrentTileIndex()!=i)
					{
						SFXManager.playsPullSound(1f, 1f);
						
					mSpinAnimatedSprite.setCurrentTileIndex(i);
					}
					// Only the two lowest bands, indices 3 and 4, trigger a spin; Spin ignores
					// repeats while a round runs.
					if (i>=3) Spin();
				}
			}
		}
		// Returns false, so the touch is not marked as handled here.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// Releasing anywhere snaps the lever back to its rest frame 0.
		if(pSceneTouchEvent.isActionUp())
		{
			mSpinAnimatedSprite.setCurrentTileIndex(0);
		}
		return true;
	}

	private void createBackground()
	{
		mBackground = new ParallaxBackground2d(0, 0, 0);

		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, new Sprite(400, 240, resourcesManager.mGameBackgroundRegion, vbom), false, false, true));

		setBackground(mBackground);
	}

	private void savePreferences()
	{
		// Writes balance, bet and the three reel symbols; commit stores them synchronously before
		// returning.
		SharedPreferences gamePreferences = ResourcesManager.getInstance().activity.getSharedPreferences(MYPREFS, Activity.MODE_PRIVATE);
		SharedPreferences.Editor gamePrefEditor = gamePreferences.edit();
		gamePrefEditor.putInt("balance", balance);
		gamePrefEditor.putInt("bet", bet);
		gamePrefEditor.putInt("slot1", slot1a);
		gamePrefEditor.putInt("slot2", slot2a);
		gamePrefEditor.putInt("slot3", slot3a);	
		gamePrefEditor.commit();
	}

	private void loadPreferences()
	{
		SharedPreferences gamePreferences = ResourcesManager.getInstance().activity.getSharedPreferences(MYPREFS, Activity.MODE_PRIVATE);
		// Defaults equal those in init, so a first run starts with 300 credits, bet 1 and symbols
		// 1, 2 and 1.
		balance = gamePreferences.getInt("balance", 300);
		bet = gamePreferences.getInt("bet", 1);
		slot1a = gamePreferences.getInt("slot1", 1);
		slot2a = gamePreferences.getInt("slot2", 2);
		slot3a = gamePreferences.getInt("slot3", 1);
		
	}

	public void roundWon()
	{
		// isover makes the body run once per scene; later calls do nothing.
		if (!isover)
		{
			isover = true;
			// Save
			GameData.sStats.saveLevel(mLevel, mAttempts, mTime);
			ResourcesManager.getInstance().activity.statsHandler.sendEmptyMessage(1);
			// Open the next level
			if (((mChapter - 1) * (GameData.MAXLEVELS / GameData.MAXWORLDS)) + mLevel == GameData.getInstance().getCurrentLevel())
			{
				// Unlocks only when this level's global number, (chapter - 1) times levels per
				// world plus level, equals the current level; chapter 1 level 1 gives 1, so
				// replaying an earlier level unlocks nothing.
				GameData.getInstance().unlockNextLevel();
			}

		}

	}

	public void GameOver()
	{
		// Saves only the activity's data; this scene's balance and reels are not written here.
		resourcesManager.activity.savePreferences();
	}

	public void resetGame()
	{
		// Reloading rebuilds the scene through createScene, which reads back the preferences the
		// restart button saved.
		resourcesManager.activity.savePreferences();
		SceneManager.getInstance().loadToothScene(engine);
	}

	private void addFlystar(final float pX, final float pY, final float dx, final float dy, ITextureRegion pTexture, final Scene pScene)
	{
		// Particles spawn within a dx by dy rectangle placed at pX, pY.
		final IParticleEmitter emitter = new RectangleParticleEmitter(pX, pY, dx, dy);
		// 60 to 100 particles per second, with at most 200 alive.
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60, 100, 200, pTexture, this.vbom);

		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// Particles leave moving up at 30 to 60 px/s with up to 40 px/s sideways, while the -100
		// acceleration pulls them back down.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-40, 40, +30, +60));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0f, 360.0f));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f));

		// Between 0.7 and 1 s alpha falls from 1 to 0.6, and over the first 2 s scale shrinks from
		// 1.4 to 0.2.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1, 1, 0.6f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2, 1.4f, 0.2f));

		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f, 2.8f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 0.7f, 0));

		particleSystem.setZIndex(9);
		this.boardMenu.attachChild(particleSystem);
		this.sortChildren();

		// Spawning stops after 0.2 s, so each call gives one short burst; the second timer removes
		// the system after 1 s, and each timer unregisters itself to fire once.
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.setParticlesSpawnEnabled(false);
				resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
			}
		}));

		resourcesManager.engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.detachChildren();
				pScene.getLastChild().detachChild(particleSystem);
				resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
			}
		}));

	}

	private void showMenu()
	{
		ismenushowed = true;
		// Ignoring updates halts this scene's update handlers and modifiers, so the physics world
		// and reel scrolls freeze while the menu shows; the HUD is separate and keeps moving.
		this.setIgnoreUpdate(true);

		// PAUSE MENU
		// Animation
		boardMenu.clearEntityModifiers();
		// After clearing any half-finished slide, moves the board in 0.8 s from just past the
		// camera height down to y 288 with a bounce.
		boardMenu.registerEntityModifier(new MoveModifier(0.8f, 400, ResourcesManager.CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f, 400, 240 + 48, EaseBounceOut.getInstance()));
		// Logic
		mADboard.showADBoard();
	}

	private void hideMenu()
	{
		ismenushowed = false;
		this.setIgnoreUpdate(false);

		// PAUSE MENU
		// Animation
		boardMenu.clearEntityModifiers();
		// The same path in reverse, ending past the camera height.
		boardMenu.registerEntityModifier(new MoveModifier(0.8f, 400, 240 + 48, 400, ResourcesManager.CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f, EaseStrongOut.getInstance()));
		// Logic
		mADboard.hideADBoard();
	}
	private void initSlotmachine() {
		
		mGirlSprite = new Sprite(0, 240, resourcesManager.mGirlRegion, vbom);
		// x of half its width puts the sprite's left edge on the scene's left edge.
		mGirlSprite.setPosition(mGirlSprite.getWidth()*0.5f, 240);
		this.getFirstChild().attachChild(mGirlSprite);
		
		// Level Sprite
		mSlotmachineBackSprite = new Sprite(400, 240, resourcesManager.mSlotmachineBackRegion, vbom);
		// The backdrop goes on firstlayer before the reels, which join the same layer later, so
		// the reels draw over it.
		this.getFirstChild().attachChild(mSlotmachineBackSprite);
		mWinSprite = new Sprite(400, 240, resourcesManager.mWinRegion, vbom);
		this.getFirstChild().attachChild(mWinSprite);
		// Hidden until a round pays out; Spin hides it again.
		mWinSprite.setVisible(false);
		
		// Layer Sprite
		mSlotmachineSprite = new Sprite(400, 240, resourcesManager.mSlotmachineRegion, vbom);
		// On lastlayer, so it draws above every reel; the coin sprites attached later to the same
		// layer draw above it.
		lastlayer.attachChild(mSlotmachineSprite);
				
		//Spin animation
		mSpinAnimatedSprite = new AnimatedSprite(674, 141, resourcesManager.mSpinRegion, vbom);
		mSpinAnimatedSprite.setCurrentTileIndex(0);
		this.getFirstChild().attachChild(mSpinAnimatedSprite);
		Rectangle box;
		
			// Five invisible touch bands along the lever, top to bottom
			for(int i=0;i<5;i++)
			{
				// Band i is centered at (9 - 2i)/10 of the lever height and is 0.2 of it tall: i =
				// 0 spans 0.8 to 1.0 and i = 4 spans 0 to 0.2, tiling the sprite without overlap.
				box= new Rectangle(mSpinAnimatedSprite.getWidth()*0.5f, mSpinAnimatedSprite.getHeight()*(9-i*2)/10.0f, mSpinAnimatedSprite.getWidth(), mSpinAnimatedSprite.getHeight()*0.2f, vbom);
				this.registerTouchArea(box);
			box.setVisible(false);
			// List order equals band index, which onAreaTouched relies on.
			mSpinRectangles.add(box);
			mSpinAnimatedSprite.attachChild(box);
			}
		
		mCoinButton=new AnimatedSprite(0, 0, resourcesManager.mCoinButtonRegion, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Presses are ignored while spining; frame 1 shows the pressed button until
				// release.
				if(pSceneTouchEvent.isActionDown())
				{if(!spining)
				{
					this.setCurrentTileIndex(1);
					SFXManager.playsBetSound(1f, 1f);
					bet++;
					// Each press raises the bet by one, wrapping 10 back to 1.
					if(bet>10) bet=1;
					mBetText.setText(String.valueOf(bet));
				}}
				if(pSceneTouchEvent.isActionUp())
				{
					this.setCurrentTileIndex(0);
				}
				return true;
			}
		};
		mCoinButton.setCurrentTileIndex(0);
		mCoinButton.setPosition(441, mCoinButton.getHeight()*0.5f);
		this.registerTouchArea(mCoinButton);
		mSlotmachineSprite.attachChild(mCoinButton);
		
		mCoinMaxButton=new AnimatedSprite(0, 0, resourcesManager.mCoinMaxButtonRegion, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{if(!spining)
				{
					this.setCurrentTileIndex(1);
					SFXManager.playsBetSound(0.8f, 1f);
					// The max button sets the bet straight to 10.
					bet=10;
					mBetText.setText(String.valueOf(bet));
				}}
				if(pSceneTouchEvent.isActionUp())
				{
					this.setCurrentTileIndex(0);
				}
				return true;
			}
		};
		mCoinMaxButton.setCurrentTileIndex(0);
		mCoinMaxButton.setPosition(366, mCoinMaxButton.getHeight()*0.5f);
		this.registerTouchArea(mCoinMaxButton);
		mSlotmachineSprite.attachChild(mCoinMaxButton);			
		
		// The buffer holds 15 characters; the left anchor makes longer numbers grow rightward.
		mBalanceText = new Text(65, 29, ResourcesManager.getInstance().font, "300",15, vbom);
		mBalanceText.setAnchorCenterX(0);
		mBalanceText.setText(String.valueOf(balance));
		mSlotmachineSprite.attachChild(mBalanceText);

		mBetText = new Text(274, 29, ResourcesManager.getInstance().font, "1",15, vbom);
		mBetText.setText(String.valueOf(bet));
		mSlotmachineSprite.attachChild(mBetText);
		
		// One map instance is shared as user data by all 50 coin bodies, each tagged with type
		// coin.
		HashMap<String, String> mUserData = new HashMap<String, String>();// userdata

		for(int i=0;i<50;i++)
		{ Sprite mCoinSprite = new Sprite(2000, 2000, resourcesManager.mCoinRegion, vbom);
		lastlayer.attachChild(mCoinSprite);
		mCoinSprite.setScale(0.8f);
		Body mCoinBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mCoinSprite, BodyDef.BodyType.StaticBody, OBJECT_FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mCoinSprite, mCoinBody, true, true));
		mCoinSprite.setScale(1);
		mUserData.put("type","coin");
		mCoinBody.setUserData(mUserData);
		mCoinsBody.add(mCoinBody);
		
		}
		
	}
	private void makeslotsprites1() {
		// The reel's own texture is the stored symbol; child i sits i symbol heights below it.
		String mm="slot"+String.valueOf(slot1a);
		// The left reel sits 101 pixels (85 plus 16) right of the frame's left edge, with the
		// frame centered on its position.
		mSlot1 = new ShakeSprite(85-mSlotmachineSprite.getWidth()*0.5f + mSlotmachineSprite.getX()+16, mSlotmachineSprite.getY(), ResourcesManager.getInstance().sTextures.get(mm), vbom);
		this.getFirstChild().attachChild(mSlot1);
		int lasttype = slot1a;
		for (int i = 1; i <= slotcount1; i++)
		{
			// Draws 1 to 9; a repeat of the previous symbol moves to the next id, wrapping 9 to 1,
			// so neighbors never match; a previous 4 drawn again becomes 5.
			int type=mRandom.nextInt(9)+1;
			if(type==lasttype) type=type+1>9?1:type+1;
			mm="slot"+String.valueOf(type);
			Sprite tempSprite = new Sprite(mSlot1.getWidth()*0.5f,  mSlot1.getHeight()*0.5f - mSlot1.getHeight() * i, ResourcesManager.getInstance().sTextures.get(mm), vbom);
			mSlot1.attachChild(tempSprite);
			lasttype = type;
		
		// Records child slotcount1 - 1, the 39th, as the result, since the scroll leaves it where
		// the reel started.
		if(i==slotcount1-1) slot1a=type;
		
			}
		
		
	}
	private void makeslotsprites2() {
		String mm="slot"+String.valueOf(slot2a);
		// The middle reel sits on the frame's center x.
		mSlot2 = new ShakeSprite(mSlotmachineSprite.getX(), mSlotmachineSprite.getY(), ResourcesManager.getInstance().sTextures.get(mm), vbom);
		this.getFirstChild().attachChild(mSlot2);
			int lasttype = slot2a;
			for (int i = 1; i <= slotcount2; i++)
			{
				int type;
				// One draw in 20 allows any symbol 1 to 9; otherwise only 2 to 9 with 9 wrapping
				// to 2, so symbol 1 is rare on the middle reel.
				if (mRandom.nextInt(20) == 1) {
					type=mRandom.nextInt(9)+1;
					if(type==lasttype) type=type+1>9?1:type+1;
				} 
				else {
					type=mRandom.nextInt(8)+2;
					if(type==lasttype) type=type+1>9?2:type+1;
				}
				
				mm="slot"+String.valueOf(type);
				Sprite tempSprite = new Sprite(mSlot2.getWidth()*0.5f,  mSlot2.getHeight()*0.5f - mSlot2.getHeight() * i, ResourcesManager.getInstance().sTextures.get(mm), vbom);
				mSlot2.attachChild(tempSprite);
				lasttype = type;
				if(i==slotcount2-1) slot2a=type;
			}			
		
	}
	
	private void makeslotsprites3() {
		String mm="slot"+String.valueOf(slot3a);
		// The right reel sits 411 pixels (395 plus 16) right of the frame's left edge.
		mSlot3 = new ShakeSprite(395-mSlotmachineSprite.getWidth()*0.5f + mSlotmachineSprite.getX()+16, mSlotmachineSprite.getY(), ResourcesManager.getInstance().sTextures.get(mm), vbom);
		this.getFirstChild().attachChild(mSlot3);
		int lasttype = slot3a;
		for (int i = 1; i <= slotcount3; i++)
		{
			int type=mRandom.nextInt(9)+1;
			if(type==lasttype) type=type+1>9?1:type+1;
			mm="slot"+String.valueOf(type);
			Sprite tempSprite = new Sprite(mSlot3.getWidth()*0.5f,  mSlot3.getHeight()*0.5f - mSlot3.getHeight() * i, ResourcesManager.getInstance().sTextures.get(mm), vbom);
			mSlot3.attachChild(tempSprite);
			lasttype = type;
		
		if(i==slotcount3-1) slot3a=type;
		
			}
		
		
	}

	
	private void startSlot1(){
		// The old strip is detached and a new one is built starting from the current symbol before
		// it scrolls.
		this.getFirstChild().detachChild(mSlot1);
		makeslotsprites1();
		launchslot1();
	}

	private void startSlot2(){
		this.getFirstChild().detachChild(mSlot2);
		makeslotsprites2();
		launchslot2();
	}
	private void startSlot3(){
		this.getFirstChild().detachChild(mSlot3);
		makeslotsprites3();
		launchslot3();
	}
	
	private void launchslot1(){
		mSlot1.clearEntityModifiers();
		// Scrolls for 40/15 = 2 s in integer math and rises 128 * 39 = 4992 px, which with
		// 128-pixel symbols brings child 39 to where the reel began; start plays the spin sound,
		// finish the stop sound and a shake.
		mSlot1.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
		{
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
			{
				SFXManager.playsSpinning1Sound(1f, 1f);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				SFXManager.playsStop1Sound(1f, 1f);
				mSlot1.shake(0.4f, 3f);
				
			}
		}, 
				new MoveModifier(slotcount1/15, mSlot1.getX(), mSlot1.getY(), mSlot1.getX(), mSlot1.getY()+128*(slotcount1-1), EaseQuadIn.getInstance())
				));
	}
	private void launchslot2(){
		mSlot2.clearEntityModifiers();
		// Scrolls for 50/15 = 3 s and rises 128 * 49 = 6272 px, landing child 49 in view.
		mSlot2.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
			{
				SFXManager.playsSpinning2Sound(1f, 1f);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				SFXManager.playsStop2Sound(1f, 1f);
				mSlot2.shake(0.3f, 4f);
				
			}
		}, 
				new MoveModifier(slotcount2/15, mSlot2.getX(), mSlot2.getY(), mSlot2.getX(), mSlot2.getY()+128*(slotcount2-1), EaseQuadIn.getInstance())
				));
	}
	private void launchslot3(){
		mSlot3.clearEntityModifiers();
		// Scrolls for 60/15 = 4 s and rises 128 * 59 = 7552 px; as the longest scroll its finish
		// ends the round.
		mSlot3.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem)
			
			{
				SFXManager.playsSpinning3Sound(1f, 1f);
			}			

			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				mSlot3.shake(0.3f, 3f);
				// Cleared before the payout, so the lever and bet buttons work again.
				spining=false;
				SFXManager.playsStop3Sound(1f, 1f);
				checkWon();
				// checkWon reads the recorded symbols; with bet 3 and a single 3 showing, pay is 2
				// and 6 credits are added.
				coinwin=bet*pay;
				balance=balance+coinwin;
				if(coinwin>0){
					mWinSprite.setVisible(true);
					mBalanceText.setText(String.valueOf(balance));
					// The sound depends on the amount: 1, 2, 50 or more, or anything from 3 to 49.
					if(coinwin==1) SFXManager.playssCoin1Sound(1f, 1f);
					else if (coinwin==2) SFXManager.playssCoin2Sound(1f, 1f);
					else if(coinwin>=50) SFXManager.playssCoin50Sound(1f, 1f);
					else SFXManager.playssCoin5Sound(1f, 1f);
					
					// One coin per credit won, capped at 50 in launchCoins.
					launchCoins(coinwin);
				}
				
			}
		}, 
				new MoveModifier(slotcount3/15, mSlot3.getX(), mSlot3.getY(), mSlot3.getX(), mSlot3.getY()+128*(slotcount3-1), EaseQuadIn.getInstance())
				));
	}

	// Sets the payout multiplier for the final symbols of the three reels
	private void checkWon() {
		// First match wins, so order sets priority: triples of 1, 9, 8, 7 and 3 pay 150, 80, 50,
		// 20 and 10; any mix of 7 to 9 on all three, such as 7, 9, 8, pays 5; two 3s pay 5 and one
		// 3 pays 2.
		if(slot1a==1&&slot2a==1&&slot3a==1) pay=150;
		else if(slot1a==9&&slot2a==9&&slot3a==9) pay=80;
		else if(slot1a==8&&slot2a==8&&slot3a==8) pay=50;
		else if(slot1a==7&&slot2a==7&&slot3a==7) pay=20;
		else if(slot1a==3&&slot2a==3&&slot3a==3) pay=10;
		else if(slot1a>=7&&slot2a>=7&&slot3a>=7) pay=5;
		else if(slot1a==3&&slot2a==3) pay=5;
		else if(slot1a==3&&slot3a==3) pay=5;
		else if(slot2a==3&&slot3a==3) pay=5;
		else if(slot1a==3||slot2a==3||slot3a==3) pay=2;
		else pay=0;
	}

	/**
	 * Starts a round only when no reel is moving and the balance covers the bet. The flag stays
	 * set until reel 3 stops, so repeated lever touches during a spin do nothing. The bet is taken
	 * from the balance before any reel moves.
	 */
	private void Spin(){
		// A bet above the balance does nothing; with balance 5 and bet 10 the lever is ignored.
		if(!spining && balance>=bet)
		{
			spining=true;
			mWinSprite.setVisible(false);
			balance=balance-bet;
			SFXManager.playsSpinSound(1f, 1f);
			mBalanceText.setText(String.valueOf(balance));
			// The three reels start together and run concurrently; their different durations stop
			// them left to right.
			startSlot1();
			startSlot2();
			startSlot3();
		}
	}
	private void launchCoins(int count)
	{
		// The pool holds 50 bodies, so larger wins are capped.
		if(count>50) count=50;
		for(int i=0;i<count;i++)
		{
			// The index advances before use, so after init the first coin is index 1 and index 0
			// is reached on wrap.
			coinindex++;
			if(coinindex>49) coinindex=0;
			mCoinsBody.get(coinindex).setType(BodyDef.BodyType.StaticBody);
			mCoinsBody.get(coinindex).setLinearVelocity(0, 0);
			// The body is stopped as static, moved to x 200 to 599 px and y from the camera height
			// to 499 px above it, converted to meters, then made dynamic so gravity drops it into
			// view.
			mCoinsBody.get(coinindex).setTransform((mRandom.nextInt(400)+200)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (mRandom.nextInt(500)+ResourcesManager.CAMERA_HEIGHT)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			mCoinsBody.get(coinindex).setType(BodyDef.BodyType.DynamicBody);
		}
		
	}

}
