/*
 * Acts as the single point for switching scenes: it keeps one reference per scene kind, builds
 * menu and game scenes on request, disposes any earlier copy first, and hands the chosen scene to
 * the engine while recording the current scene and its type. The engine is read from
 * ResourcesManager when the instance is created, so ResourcesManager must be set up first. The
 * splash scene reaches the engine through the creation callback instead of setScene.
 */
package com.talrotor.manager;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager {

    private static final SceneManager INSTANCE = new SceneManager();
    
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene toothScene;
    private BaseScene levelSelectScene;
    private BaseScene worldSelectScene;
    private BaseScene loadingScene;
    
    /**
     * Starts as SCENE_SPLASH because createSplashScene sets currentScene but not this type.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    private BaseScene currentScene;

    /**
     * Captured once when the instance is built, not looked up again on each switch.
     */
    private Engine engine = ResourcesManager.getInstance().engine;

    public void setScene(BaseScene scene) {
        // The engine gets the scene first; the current scene and its type are then taken from the
        // scene itself, so the recorded type always matches the scene object.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
    
    public void setScene(SceneType sceneType) {
        // Maps a type to its stored field. SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH have no
        // field and fall to default, which does nothing. The fields are only filled by the create
        // and load methods.
        switch (sceneType){
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_TOOTH:
                setScene(toothScene);
                break;
            case SCENE_LEVELSELECT:
                setScene(levelSelectScene);
                break;
            case SCENE_WORLDSELECT:
                setScene(worldSelectScene);
                break;
            default:
                break;
        }
    }
    
    public void createMenuScene() {
		// Loads menu and tooth resources before the scene is built, then replaces any earlier menu
		// scene.
		ResourcesManager.getInstance().loadMenuResources();
    	ResourcesManager.getInstance().loadToothResources();
    	
        if(menuScene != null){
            disposeMenuScene();
        }
		menuScene = new MainMenuScene();
		
		getInstance().setScene(menuScene);
    }
 
    public void createMenuFromToothScene(Engine mEngine) {
        // Same as createMenuScene but loads no resources, so they must already be loaded.
        if(menuScene != null){
            disposeMenuScene();
        }
    	menuScene = new MainMenuScene();
		setScene(menuScene);
    }
    
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        
        splashScene = new SplashScene();
        // The scene goes to the engine through the callback, so setScene is not used here and
        // currentSceneType keeps its starting value.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeMenuScene() {
        // The scene is disposed before the reference is cleared, so the next create builds a fresh
        // one.
        menuScene.disposeScene();
        menuScene = null;
    }

    private void disposeLevelSelectScene() {
        levelSelectScene.disposeScene();
        levelSelectScene = null;
    }

    private void disposeWorldSelectScene() {
        worldSelectScene.disposeScene();
        worldSelectScene = null;
    }
    
    public void loadToothScene(Engine mEngine) {
        // Any earlier game scene is disposed before a new GameScene takes its place.
        if(toothScene != null){
            toothScene.disposeScene();
            toothScene = null;
        }
        
    	toothScene = new GameScene();
		setScene(toothScene);
    }

    public void loadMenuScene(Engine mEngine) {
		
        if(menuScene != null){
            disposeMenuScene();
        }
		menuScene =  new MainMenuScene();
		setScene(menuScene);
    }

    public void LoadLevel(int LevelNumber)
    {
        // GameData is initialized and the level number stored before loadToothScene runs, so the
        // value is set when the new GameScene is built.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        GameData.getInstance().SelectedLevel = LevelNumber;
        loadToothScene(engine);
    }
    
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_STORE,
        SCENE_ACCOMPLISH,
        SCENE_TOOTH,
        SCENE_LEVELSELECT,
        SCENE_WORLDSELECT
    }
    
    public static SceneManager getInstance() {
    	return INSTANCE;	
    }

    public SceneType getCurrentSceneType() {
    	return currentSceneType;
    }

    public BaseScene getCurrentScene() {
    	return currentScene;
    }


}
