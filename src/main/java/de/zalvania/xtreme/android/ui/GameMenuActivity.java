/*
 * Shows the game's start menu on an AndEngine scene and sends the player into a game, a store page
 * or a rating prompt. The engine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in turn. The first fixes a 480 by 800 camera whose size every scene builder
 * reads, the second loads the textures and fonts the builders draw with, and the third builds the
 * menu and two dialog scenes and hangs the menu under mMainScene as its child scene. Menu clicks
 * and dialog buttons start other activities with request code 1, 2 or 3. onActivityResult stores
 * that code in resumeCode, and onResume or onLoadComplete read it to show the menu, show a rating
 * dialog or finish.
 */
package de.zalvania.xtreme.android.ui;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.BuildProperties.PRODUCTVERSION;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IconAndTextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Acts as its own menu click listener. mMainScene stays the root scene throughout; only its child
 * scene is swapped between the menu, the buy dialog and the rating dialog.
 */
public class GameMenuActivity extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Menu item IDs handed to each IconAndTextMenuItem and matched again in onMenuItemClicked.
	 * MENU_LOAD_GAME is used only when a saved game exists.
	 */
	protected static final int MENU_GAME_START = 0;
	protected static final int MENU_LOAD_GAME = 1;
	protected static final int MENU_MULTIPLAYER_HOST_WIFI = 2;
	protected static final int MENU_MULTIPLAYER_HOST_3G = 3;
	protected static final int MENU_MULTIPLAYER_CLIENT_WIFI = 4;
	protected static final int MENU_MULTIPLAYER_CLIENT_3G = 5;
	/**
	 * Camera size in pixels. These stay zero until onLoadEngine sets 480 by 800, so no scene may
	 * be built before that call.
	 */
	int width = 0;
	int height = 0;


	protected Camera mCamera;
	protected Scene mMainScene;

	/**
	 * Child scenes of mMainScene. mRateBuyDialogScene holds whichever rating dialog the product
	 * version selects: the plain rate dialog or the rate-plus-buy one.
	 */
	protected MenuScene mMenuScene;
	protected Scene mBuyDialogScene;
	protected Scene mRateBuyDialogScene;


	/**
	 * Each region is cut from its own atlas in onLoadResources and shared by the menu and dialog
	 * builders.
	 */
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mMenuTextureRegion;
	private TextureRegion mGameMenuTextureRegion;
	private TextureRegion mNewGameMenuTextureRegion;
	private TextureRegion mNewLanGameMenuTextureRegion;
	private TextureRegion mConnectLanGameMenuTextureRegion;
	private TextureRegion mNewInetGameMenuTextureRegion;
	private TextureRegion mConnectInetGameMenuTextureRegion;
	private TextureRegion mLoadGameMenuTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mDialogTextureRegion;
	private TextureRegion mDialogButtonTextureRegion;
	private TextureRegion mBlackBackTextureRegion;


	/**
	 * mFontMenu labels the menu buttons, mFontTop the title bar, and mFontBlack every dialog text.
	 */
	private Font mFontMenu;
	private Font mFontTop;
	private Font mFontBlack;
	
	
	/**
	 * Kept as fields because the title's modifier listener animates them after createMenuScene has
	 * returned. loadMenuItem stays null unless a saved game existed when the menu was built.
	 */
	private IMenuItem startMenuItem;
	private IMenuItem loadMenuItem;
	private IMenuItem hostWiFiMenuItem;
	private IMenuItem client3gMenuItem;
	private IMenuItem host3gMenuItem;
	private IMenuItem clientWiFiMenuItem;


	/**
	 * Dialog button labels. Their touch handlers read these fields rather than locals, so rate and
	 * rateNoBuy point at the texts of whichever rating dialog was built last.
	 */
	private Text buy;
	private Text noBuy;
	private Text rateNoBuy;
	private Text rate;
	private Text rateBuy;

	/**
	 * 0 means there is nothing to handle. Otherwise it holds the request code of the activity that
	 * just returned: 1 from a game, 2 from the buy page opened by the buy dialog. Code 3 never
	 * stays here, because onActivityResult finishes on it.
	 */
	private int resumeCode = 0;


	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

	}


	/**
	 * Sets width and height before anything else reads them and returns a full-screen portrait
	 * engine. FillResolutionPolicy stretches the 480 by 800 camera over the whole surface rather
	 * than keeping its aspect ratio.
	 */
	@Override
	public Engine onLoadEngine() {
		width = 480;
		height = 800;

		mCamera = new Camera(0, 0, width, height);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this.mCamera));
	}

	/**
	 * Gives each image its own power-of-two atlas large enough to hold it, cuts one region from
	 * its top-left corner and uploads the atlas. For example, topBack.png is cut as 480 by 100
	 * from a 512 by 128 atlas. Region sizes are fixed numbers, not read from the files, so
	 * swapping in an image of another size means changing its numbers here too.
	 */
	@Override
	public void onLoadResources() {
		// Three font atlases, one per font. They are created up front but filled only at the end
		// of this method.
		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlas = null;
		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasFont =  null;
		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasFontMenu = null;
		
		mBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mBitmapTextureAtlasFont = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The black dialog font uses premultiplied-alpha filtering, unlike the two white fonts.
		mBitmapTextureAtlasFontMenu = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
		// Static prefix for every createFromAsset call below, so it must be set before them;
		// topBack.png is read as gfx/topBack.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasTopBack = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasTopBack, this, "topBack.png", 0, 0);
		this.mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasTopBack, 0, 0, 480, 100, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasTopBack);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasGame, this, "playGameIcon.png", 0, 0);
		this.mGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasExit = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasExit, this, "backIcon128.png", 0, 0);
		this.mExitTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasExit, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasExit);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasButtonBack = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasButtonBack, this, "buttonBack.png", 0, 0);
		this.mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasButtonBack, 0, 0, 480, 60, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasButtonBack);

		// The menu background is cut at 576 by 1024 and later stretched onto the 480 by 800 camera
		// by the sprite in onLoadScene.
		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasMenu = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasMenu, this, "menu.png", 0, 0);
		this.mMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasMenu, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasMenu);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasBack = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasBack, this, "back.png", 0, 0);
		// Full-screen backdrop drawn behind each dialog panel.
		this.mBlackBackTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasBack, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasBack);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasDialog = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasDialog, this, "Dialog.png", 0, 0);
		// 450 by 250 dialog panel. The dialog builders centre it, which at 480 by 800 puts its
		// corner at 15, 275.
		this.mDialogTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasDialog, 0, 0, 450, 250, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasDialog);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasDialogButton = new ZalvaniaBitmapTextureAtlas(128, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasDialogButton, this, "dialogButton.png", 0, 0);
		// 120 by 35 button plate. The dialog builders position their button labels from this
		// width.
		this.mDialogButtonTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasDialogButton, 0, 0, 120, 35, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasDialogButton);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasNewGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasNewGame, this, "newGameIcon.png", 0, 0);
		this.mNewGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasNewGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasNewGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasLoadGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLoadGame, this, "loadGameIcon.png", 0, 0);
		this.mLoadGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasLoadGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasLoadGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasLanNewGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLanNewGame, this, "newLanGameIcon.png", 0,	0);
		this.mNewLanGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasLanNewGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasLanNewGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasLanConnectGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLanConnectGame, this, "connectLanGameIcon.png", 0, 0);
		this.mConnectLanGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasLanConnectGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasLanConnectGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasInetNewGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasInetNewGame, this, "newInetIcon.png", 0, 0);
		this.mNewInetGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasInetNewGame, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasInetNewGame);

		ZalvaniaBitmapTextureAtlas mBitmapTextureAtlasInetConnectGame = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasInetConnectGame, this, "connectInetIcon.png", 0, 0);
		this.mConnectInetGameMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBitmapTextureAtlasInetConnectGame,	0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasInetConnectGame);
		
		// Fonts follow the same pattern under font/: each font is created on its own atlas, the
		// atlas is uploaded, and the font is registered with the font manager.
		FontFactory.setAssetBasePath("font/");
		// One typeface at three sizes: UIConstants supplies the two white sizes, and the black one
		// is 20.
		mFontMenu = FontFactory.createFromAsset(mBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZEMENU, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
	    mEngine.getFontManager().loadFont(mFontMenu);
	    
	    mFontTop = FontFactory.createFromAsset(mBitmapTextureAtlasFont, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasFont);
		mEngine.getFontManager().loadFont(mFontTop);
		
	    mFontBlack = FontFactory.createFromAsset(mBitmapTextureAtlasFontMenu, this, "berlin-sans-fb-demi-bold.ttf", 20, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlasFontMenu);
		mEngine.getFontManager().loadFont(mFontBlack);
	}

	/**
	 * Builds the scenes once the resources exist. The PAYED and UNDERGROUND versions get the plain
	 * rating dialog; every other version gets the one that also offers the buy link.
	 */
	@Override
	public Scene onLoadScene() {
		// Only the menu is attached now. The dialogs wait until a click or a returning activity
		// swaps them in.
		this.mMenuScene = this.createMenuScene();
		this.mBuyDialogScene = this.createBuyDialogScene();
		if (UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.PAYED) || UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.UNDERGROUND)){
			this.mRateBuyDialogScene = this.createRateDialogScene();
		} else {
			this.mRateBuyDialogScene = this.createRateAndBuyDialogScene();
		}
		mMainScene = new Scene();
		// Stretches the menu image over the full camera; the low z index ranks it beneath the
		// scene's other children.
		Sprite back = new Sprite(0f, 0f, width, height, this.mMenuTextureRegion);
		back.setZIndex(-1000);
		mMainScene.attachChild(back);
		// AndEngine's setChildScene flags are modal draw, modal update and modal touch. False lets
		// mMainScene keep drawing its background under the menu, while the two trues keep updates
		// and touches from reaching the parent. Every later swap in this class uses the same flags
		// except onKeyDown, which uses the one-argument form.
		this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
		return mMainScene;
	}

	/**
	 * Handles a pending resumeCode once the scenes exist, covering the case where onResume found
	 * no rating dialog yet. It then always clears resumeCode. With code 1 it shows the rating
	 * dialog if rating is enabled and the count is still 0, and otherwise finishes; with code 2 it
	 * shows the menu again.
	 */
	@Override
	public void onLoadComplete() {
		if (this.resumeCode == 1) {
			// Rating is due only while the database flag is on and the count is exactly 0. The
			// current count is handed to increaseRateCount just before the dialog is shown.
			if (((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()
					&& ((XTreme10Application) this.getApplication()).getDataBase().getRateCount() == 0) {
				((XTreme10Application) this.getApplication()).getDataBase().increaseRateCount(
						((XTreme10Application) this.getApplication()).getDataBase().getRateCount());
				// Built only when missing, with the same product-version choice as onLoadScene, so
				// the rate and rateNoBuy fields keep matching the dialog on screen.
				if (this.mRateBuyDialogScene == null) {
					if (UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.PAYED) || UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.UNDERGROUND)){
						this.mRateBuyDialogScene = this.createRateDialogScene();
					} else {
						this.mRateBuyDialogScene = this.createRateAndBuyDialogScene();
					}
				}
				this.mMainScene.setChildScene(this.mRateBuyDialogScene, false, true, true);
			} else {
				if (((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()) {
					((XTreme10Application) this.getApplication()).getDataBase().increaseRateCount(
							((XTreme10Application) this.getApplication()).getDataBase().getRateCount());
				}
				// Back from a game with no rating due, the menu activity closes instead of showing
				// the menu again.
				this.finish();
			}
		} else if (this.resumeCode == 2) {
			// Code 2 means the player came back from the buy page. The menu is rebuilt only if it
			// is missing, then replaces the buy dialog as child scene.
			if (this.mMenuScene == null) {
				this.mMenuScene = this.createMenuScene();
			}
			this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
		}
		// Cleared on every path so a later onResume or onLoadComplete does not handle the same
		// return twice.
		this.resumeCode = 0;
	}


	/**
	 * Builds the menu: a back button at the bottom, the title bar at the top, and five or six menu
	 * items, all starting at scale 0. The title's one-second fly-in runs first. Its listener then
	 * moves each item in from a side edge to the horizontal centre while growing it to full size.
	 */
	protected MenuScene createMenuScene() {
		MenuScene menuScene = new MenuScene(this.mCamera);
		// The back button is a plain sprite with its own touch area, not a menu item, so it has no
		// ID and bypasses onMenuItemClicked. Lifting a finger on it closes the activity.
		IconAndTextSprite exitTop = new IconAndTextSprite(this.mButtonBackTextureRegion, this.mExitTextureRegion, this.mFontMenu, this
				.getString(R.string.backTxt), 1, 1, 1, 1, 10) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionUp()) {
					GameMenuActivity.this.finish();
				}
				return true;
			}
		};
		// It starts hidden below the 800-pixel screen. Over one second it fades in, grows to full
		// size and rises from y = height (800) to 750.
		exitTop.setScale(0);
		exitTop.setPosition(0, 900);
		exitTop.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
				new ScaleModifier(1, 0, 1), new MoveYModifier(1, height, 750f))));
		exitTop.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.attachChild(exitTop);
		// Without this registration the overridden onAreaTouched would not be called.
		menuScene.registerTouchArea(exitTop);
		// Each item draws an icon and a label on the shared button plate. The decorator scales it
		// to 0.9 when selected and 1.0 otherwise. Items are added in this order: start, load, host
		// WiFi, client WiFi, host 3G, client 3G.
		this.startMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
				GameMenuActivity.MENU_GAME_START, 
				mButtonBackTextureRegion, 
				mNewGameMenuTextureRegion, 
				this.mFontMenu, 
				this.getString(R.string.startNewGame), 
				1, 1, 1, 1, 10), 0.9f, 1.0f);
		this.startMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Scale 0 keeps the item invisible until the title's listener grows it; the same holds for
		// every item below.
		this.startMenuItem.setScale(0);
		menuScene.addMenuItem(this.startMenuItem);
		// The load item exists only when the database returns a saved game. The title listener
		// repeats this check, and the two answers must match, because loadMenuItem is otherwise
		// left null.
		if (((XTreme10Application) this.getApplication()).getDataBase().loadGame() != null) {
			this.loadMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
					GameMenuActivity.MENU_LOAD_GAME, 
					mButtonBackTextureRegion, 
					this.mLoadGameMenuTextureRegion, 
					this.mFontMenu, 
					this.getString(R.string.loadGame), 
					1, 1, 1, 1, 10), 0.9f, 1.0f);
			this.loadMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.loadMenuItem.setScale(0);
			menuScene.addMenuItem(this.loadMenuItem);
		}
		this.hostWiFiMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
				GameMenuActivity.MENU_MULTIPLAYER_HOST_WIFI, 
				mButtonBackTextureRegion, 
				mNewLanGameMenuTextureRegion, 
				this.mFontMenu, 
				this.getString(R.string.hostWiFi), 
				1, 1, 1, 1, 10), 0.9f, 1.0f);
		this.hostWiFiMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.hostWiFiMenuItem.setScale(0);
		menuScene.addMenuItem(this.hostWiFiMenuItem);
		this.clientWiFiMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
				GameMenuActivity.MENU_MULTIPLAYER_CLIENT_WIFI, 
				mButtonBackTextureRegion, 
				mConnectLanGameMenuTextureRegion, 
				this.mFontMenu, 
				this.getString(R.string.clientWiFi), 
				1, 1, 1, 1, 10), 0.9f, 1.0f);
		this.clientWiFiMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.clientWiFiMenuItem.setScale(0);
		menuScene.addMenuItem(this.clientWiFiMenuItem);
		this.host3gMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
				GameMenuActivity.MENU_MULTIPLAYER_HOST_3G, 
				mButtonBackTextureRegion, 
				mNewInetGameMenuTextureRegion, 
				this.mFontMenu, 
				this.getString(R.string.host3g), 
				1, 1, 1, 1, 10), 0.9f, 1.0f);
		this.host3gMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.host3gMenuItem.setScale(0);
		menuScene.addMenuItem(this.host3gMenuItem);
		this.client3gMenuItem = new ScaleMenuItemDecorator(new IconAndTextMenuItem(
				GameMenuActivity.MENU_MULTIPLAYER_CLIENT_3G, 
				mButtonBackTextureRegion, 
				mConnectInetGameMenuTextureRegion, 
				this.mFontMenu, 
				this.getString(R.string.client3g), 
				1, 1, 1, 1, 10), 0.9f, 1.0f);
		this.client3gMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.client3gMenuItem.setScale(0);
		menuScene.addMenuItem(this.client3gMenuItem);
		// Title bar: the game icon and title text on the top banner, drawn with the larger top
		// font.
		IconAndTextSprite textTop = new IconAndTextSprite(this.mTopBackTextureRegion, this.mGameMenuTextureRegion, this.mFontTop, this.getString(R.string.gameMenuText), 1, 1, 1, 1, 10);
		textTop.setBlendFunction( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		// Over one second the title fades in, grows from 0, and drops from just above the screen
		// (y = minus its height) to y = 0.
		SequenceEntityModifier transTxt = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
					new ScaleModifier(1, 0, 1), new MoveYModifier(1, 0 - textTop.getHeight(), 0f)));
		// once the title has slid in, the menu items fly in alternately from the left and the right
		transTxt.addModifierListener(new IModifier.IModifierListener<IEntity>(){
			// Runs once the title has landed. Each item gets a one-second parallel move and scale,
			// entering from the left at x = minus its width or from the right at x = width. The
			// end x centres the item: one 300 pixels wide stops at 240 - 150 = 90.
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				GameMenuActivity.this.startMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, 0 - GameMenuActivity.this.startMenuItem.getWidth(), width/2 - GameMenuActivity.this.startMenuItem.getWidth()/2), 
						new ScaleModifier(1, 0, 1))));
				// With a saved game, start, host WiFi and client WiFi come from the left. Load,
				// host 3G and client 3G come from the right and also fade in.
				if (((XTreme10Application) GameMenuActivity.this.getApplication()).getDataBase().loadGame() != null) {
					GameMenuActivity.this.loadMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
							new MoveXModifier(1, width, width/2 - GameMenuActivity.this.loadMenuItem.getWidth()/2), new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.hostWiFiMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, 0 - GameMenuActivity.this.hostWiFiMenuItem.getWidth(), width/2 - GameMenuActivity.this.hostWiFiMenuItem.getWidth()/2), 
							new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.host3gMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
							new MoveXModifier(1, width, width/2 - GameMenuActivity.this.host3gMenuItem.getWidth()/2), new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.clientWiFiMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, 0 - GameMenuActivity.this.clientWiFiMenuItem.getWidth(), width/2 - GameMenuActivity.this.clientWiFiMenuItem.getWidth()/2), 
							new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.client3gMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
							new MoveXModifier(1, width, width/2 - GameMenuActivity.this.client3gMenuItem.getWidth()/2), new ScaleModifier(1, 0, 1))));
				} else {
					// Without a saved game the sides flip for the multiplayer items: host WiFi and
					// client WiFi come from the right and fade in, while host 3G and client 3G
					// come from the left. Start still comes from the left.
					GameMenuActivity.this.hostWiFiMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
							new MoveXModifier(1, width, width/2 - GameMenuActivity.this.hostWiFiMenuItem.getWidth()/2), new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.host3gMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, 0 - GameMenuActivity.this.host3gMenuItem.getWidth(), width/2 - GameMenuActivity.this.host3gMenuItem.getWidth()/2), 
							new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.clientWiFiMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), 
							new MoveXModifier(1, width, width/2 - GameMenuActivity.this.clientWiFiMenuItem.getWidth()/2), new ScaleModifier(1, 0, 1))));
					GameMenuActivity.this.client3gMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, 0 - GameMenuActivity.this.client3gMenuItem.getWidth(), width/2 - GameMenuActivity.this.client3gMenuItem.getWidth()/2), 
							new ScaleModifier(1, 0, 1))));
				}
			}
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
		});
		// Starts at y = -300, off screen. x is centred once here, and the modifier only ever
		// changes y.
		textTop.setPosition(width/2 - textTop.getWidth()/2 , -300);
		textTop.setBlendFunction( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		textTop.registerEntityModifier(transTxt);
		menuScene.attachChild(textTop);
		// Lays out the menu items, so it must come after the last addMenuItem call.
		menuScene.buildAnimations();
		// Disabled so the menu stays transparent and mMainScene's background sprite shows through.
		menuScene.setBackgroundEnabled(false);
		// Item taps go to onMenuItemClicked, which dispatches on the IDs set above.
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	/**
	 * Builds the dialog shown when a 3G item is picked outside the PAYED and UNDERGROUND versions:
	 * backdrop, centred panel, three text lines and two buttons. The buy button opens
	 * UIConstants.BUYURL with request code 2, which brings the menu back on return. The other
	 * button swaps the menu back in directly.
	 */
	protected Scene createBuyDialogScene() {
		Scene buyDialog = new Scene();
		Sprite back1 = new Sprite(0f, 0f, width, height, this.mBlackBackTextureRegion);
		back1.setZIndex(-900);
		buyDialog.attachChild(back1);
		// Centred panel: with the 450 by 250 region it sits at 15, 275 and spans y 275 to 525.
		Sprite dialog = new Sprite(width/2 - mDialogTextureRegion.getWidth()/2, height/2 - mDialogTextureRegion.getHeight()/2, this.mDialogTextureRegion);
		dialog.setZIndex(-800);
		buyDialog.attachChild(dialog);
		// Each text line is centred horizontally. The three lines sit 70 and 20 pixels above the
		// screen centre and at the centre itself.
		Text textDialog0 = new Text(0, 0, this.mFontBlack, this.getString(R.string.buyMultiplayerVersion));
		textDialog0.setPosition(width/2 - textDialog0.getWidth()/2, height/2 - textDialog0.getHeight()/2 - 70);
		buyDialog.attachChild(textDialog0);
		Text textDialog1 = new Text(0, 0, this.mFontBlack, this.getString(R.string.demoNotSupported1));
		textDialog1.setPosition(width/2 - textDialog1.getWidth()/2, height/2 - textDialog1.getHeight()/2 - 20);
		buyDialog.attachChild(textDialog1);
		Text textDialog2 = new Text(0, 0, this.mFontBlack, this.getString(R.string.demoNotSupported2));
		textDialog2.setPosition(width/2 - textDialog2.getWidth()/2, height/2 - textDialog2.getHeight()/2 - 0);
		buyDialog.attachChild(textDialog2);
		// Button plates sit 100 pixels left and right of centre and 60 below it. With the 120 by
		// 35 plate, the left one lands at 80, 442.5 and the right one at 280, 442.5.
		Sprite yes = new Sprite(-1000, -1000, this.mDialogButtonTextureRegion);
		yes.setPosition(width/2 - yes.getWidth()/2 - 100, height/2 - yes.getHeight()/2 + 60);
		yes.setZIndex(-700);
		buyDialog.attachChild(yes);
		Sprite no = new Sprite(-1000, -1000, this.mDialogButtonTextureRegion);
		no.setPosition(width/2 - no.getWidth()/2 + 100, height/2 - no.getHeight()/2 + 60);
		no.setZIndex(-700);
		buyDialog.attachChild(no);
		// Each dialog label handles its own touches and acts as the button. Its colour goes to
		// 255, 255, 255 on press and back to 0, 0, 0 on cancel, on a move off the label, and on
		// release.
		this.buy = new Text(0, 0, this.mFontBlack, this.getString(R.string.buyMultiplayerversionYes)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				// A cancelled gesture only resets the colour and never triggers the action.
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.buy.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.buy.setColor(255, 255, 255);
				}
				// A finger left of, right of or above the text removes the highlight. Only these
				// three edges are tested, and the highlight does not return if the finger comes
				// back.
				if (mTouchEvent.isActionMove()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.buy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.buy.getX() + GameMenuActivity.this.buy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.buy.getY()) {
						GameMenuActivity.this.buy.setColor(0, 0, 0);
					}
				}
				// On release the action fires unless the finger ended left of, right of or above
				// the text. In that case the release is consumed and only the colour is reset.
				if (mTouchEvent.isActionUp()) {
					if (mTouchEvent.getX() < GameMenuActivity.this.buy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.buy.getX() + GameMenuActivity.this.buy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.buy.getY()) {
						GameMenuActivity.this.buy.setColor(0, 0, 0);
						return true;
					}
					GameMenuActivity.this.buy.setColor(0, 0, 0);
					Intent buyIntent = new Intent(Intent.ACTION_VIEW);
					buyIntent.setData(Uri.parse(UIConstants.BUYURL));
					// With request code 2, onActivityResult keeps the activity alive, and onResume
					// or onLoadComplete shows the menu again afterwards.
					GameMenuActivity.this.startActivityForResult(buyIntent, 2);
				}
				return true;
			}
		};
		// The label is centred on the left plate: its centre lands at 140, the plate's centre (80
		// + 60).
		this.buy.setPosition(width/2 - this.buy.getWidth()/2 - 100, height/2 - this.buy.getHeight()/2 + 60);
		this.buy.setZIndex(-600);
		buyDialog.attachChild(this.buy);
		// The decline label reuses the R.string.ratingNo text.
		this.noBuy = new Text(0, 0, this.mFontBlack, this.getString(R.string.ratingNo)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.noBuy.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.noBuy.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()){
					if (	mTouchEvent.getX() < GameMenuActivity.this.noBuy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.noBuy.getX() + GameMenuActivity.this.noBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.noBuy.getY()) {
						GameMenuActivity.this.noBuy.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (mTouchEvent.getX() < GameMenuActivity.this.noBuy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.noBuy.getX() + GameMenuActivity.this.noBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.noBuy.getY()) {
						GameMenuActivity.this.noBuy.setColor(0, 0, 0);
						return true;
					}
					GameMenuActivity.this.noBuy.setColor(0, 0, 0);
					// The dialog is detached and the menu made the child scene again, the same
					// swap onKeyDown performs for the back key.
					GameMenuActivity.this.mMainScene.detachChild(GameMenuActivity.this.mBuyDialogScene);
					GameMenuActivity.this.mMainScene.setChildScene(GameMenuActivity.this.mMenuScene, false, true, true);
				}
				return true;
			}
		};
		// Centred on the right plate, at x 280 + 60 = 340.
		this.noBuy.setPosition(width/2 - this.noBuy.getWidth()/2 + 100, height/2 - this.noBuy.getHeight()/2 + 60);
		this.noBuy.setZIndex(-600);
		buyDialog.attachChild(this.noBuy);
		buyDialog.setBackgroundEnabled(false);
		buyDialog.registerTouchArea(this.buy);
		buyDialog.registerTouchArea(this.noBuy);
		// Touch area binding keeps sending move and up events to the label that got the down
		// event, even after the finger leaves it. This is what lets the move and release branches
		// see positions off the text.
		buyDialog.setTouchAreaBindingEnabled(true);
		return buyDialog;
	}
	
	/**
	 * Builds the two-button rating dialog used by the PAYED and UNDERGROUND versions. The rate
	 * button switches the database's rate flag off and opens UIConstants.RATEURL with request code
	 * 3, which makes onActivityResult finish this activity. The other button finishes it at once.
	 * Unlike the buy dialog, touch area binding stays off here.
	 */
	protected Scene createRateDialogScene() {
		Scene rateDialog = new Scene();
		Sprite back = new Sprite(0f, 0f, width, height, this.mBlackBackTextureRegion);
		rateDialog.attachChild(back);
		Sprite dialog = new Sprite(width/2 - mDialogTextureRegion.getWidth()/2, height/2 - mDialogTextureRegion.getHeight()/2, this.mDialogTextureRegion);
		rateDialog.attachChild(dialog);
		Text rateText0 = new Text(0, 0, this.mFontBlack, this.getString(R.string.appRating));
		rateText0.setPosition(width/2 - rateText0.getWidth()/2, height/2 - rateText0.getHeight()/2 - 70);
		rateDialog.attachChild(rateText0);
		Text rateText1 = new Text(0, 0, this.mFontBlack, this.getString(R.string.rateMessage1));
		rateText1.setPosition(width/2 - rateText1.getWidth()/2, height/2 - rateText1.getHeight()/2 - 20);
		rateDialog.attachChild(rateText1);
		Sprite yes = new Sprite(0, 0, this.mDialogButtonTextureRegion);
		// Plates are laid out from the panel's left edge: the first at 15 + 35 = 50, the second at
		// 50 + 120 + 10 = 180.
		yes.setPosition(dialog.getX() + 35, height/2 - yes.getHeight()/2 + 60);
		rateDialog.attachChild(yes);
		Sprite no = new Sprite(0, 0, this.mDialogButtonTextureRegion);
		no.setPosition(yes.getX() + yes.getWidth() + 10, height/2 - no.getHeight()/2 + 60);
		rateDialog.attachChild(no);
		// Uses the same press, move and release handling as the buy dialog labels; only the
		// release action differs.
		this.rate = new Text(0, 0, this.mFontBlack, this.getString(R.string.ratingYes)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.rate.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.rate.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()){
					if (	mTouchEvent.getX() < GameMenuActivity.this.rate.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rate.getX() + GameMenuActivity.this.rate.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rate.getY()) {
						GameMenuActivity.this.rate.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rate.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rate.getX() + GameMenuActivity.this.rate.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rate.getY()) {
						GameMenuActivity.this.rate.setColor(0, 0, 0);
						return true;
						
					}
					// The database's rate flag is switched off before the store page opens.
					GameMenuActivity.this.rate.setColor(0, 0, 0);
					((XTreme10Application) GameMenuActivity.this.getApplication()).getDataBase().setRateCountEnabled(false);
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse(UIConstants.RATEURL));
					// Request code 3 is neither 1 nor 2, so onActivityResult finishes the menu
					// when the player comes back.
					GameMenuActivity.this.startActivityForResult(rateIntent, 3);
				}
				return true;
			}
		};
		// Labels are centred on their plates; the rate text's centre lands at 50 + 60 = 110. The z
		// index of 5000 ranks it above the plates.
		this.rate.setPosition(yes.getX() + (yes.getWidth() / 2 - this.rate.getWidth() / 2), height / 2 - this.rate.getHeight() / 2 + 60);
		this.rate.setZIndex(5000);
		rateDialog.attachChild(this.rate);
		this.rateNoBuy = new Text(0, 0, this.mFontBlack, this.getString(R.string.ratingNo)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.rateNoBuy.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()){
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateNoBuy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rateNoBuy.getX() + GameMenuActivity.this.rateNoBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateNoBuy.getY()) {
						GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateNoBuy.getX() 
							|| mTouchEvent.getX() > GameMenuActivity.this.rateNoBuy.getX() + GameMenuActivity.this.rateNoBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateNoBuy.getY()) {
						GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
						return true;
						
					}
					GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					// Declining closes the menu activity outright.
					GameMenuActivity.this.finish();
				}
				
				return true;
			}
		};
		this.rateNoBuy.setPosition(no.getX() + (no.getWidth() / 2 - this.rateNoBuy.getWidth() / 2), height / 2 - this.rateNoBuy.getHeight() / 2 + 60);
		this.rateNoBuy.setZIndex(5000);
		rateDialog.attachChild(this.rateNoBuy);
		// Only the two labels take touches; the plates and panel are decoration.
		rateDialog.setBackgroundEnabled(false);
		rateDialog.registerTouchArea(this.rate);
		rateDialog.registerTouchArea(this.rateNoBuy);
		return rateDialog;
	}
	
	/**
	 * Rating dialog for the other product versions, with a third, middle button that opens
	 * UIConstants.BUYURL. Every action here either leaves with request code 3 or finishes
	 * directly, so the menu does not come back after this dialog.
	 */
	protected Scene createRateAndBuyDialogScene() {
		Scene rateBuyDialog = new Scene();
		Sprite back = new Sprite(0f, 0f, width, height, this.mBlackBackTextureRegion);
		rateBuyDialog.attachChild(back);
		Sprite dialog = new Sprite(width/2 - mDialogTextureRegion.getWidth()/2, height/2 - mDialogTextureRegion.getHeight()/2, this.mDialogTextureRegion);
		rateBuyDialog.attachChild(dialog);
		Text rateText0 = new Text(0, 0, this.mFontBlack, this.getString(R.string.appRating));
		rateText0.setPosition(width / 2 - rateText0.getWidth() / 2, height / 2 - rateText0.getHeight() / 2 - 70);
		rateBuyDialog.attachChild(rateText0);
		Text rateText1 = new Text(0, 0, this.mFontBlack, this.getString(R.string.rateMessage1));
		rateText1.setPosition(width / 2 - rateText1.getWidth() / 2, height / 2 - rateText1.getHeight() / 2 - 20);
		rateBuyDialog.attachChild(rateText1);
		Text rateText2 = new Text(0, 0, this.mFontBlack, this.getString(R.string.rateMessage2));
		rateText2.setPosition(width / 2 - rateText2.getWidth() / 2, height / 2 - rateText2.getHeight() / 2 - 0);
		rateBuyDialog.attachChild(rateText2);
		Sprite yes = new Sprite(0, 0, this.mDialogButtonTextureRegion);
		yes.setPosition(dialog.getX() + 35, height/2 - yes.getHeight()/2 + 60);
		rateBuyDialog.attachChild(yes);
		Sprite mid = new Sprite(0, 0, this.mDialogButtonTextureRegion);
		// Three plates sit in a row from x 50, 10 pixels apart, at 50, 180 and 310. The last ends
		// at 430, inside the panel's right edge at 465.
		mid.setPosition(yes.getX() + yes.getWidth() + 10, height/2 - mid.getHeight()/2 + 60);
		rateBuyDialog.attachChild(mid);
		Sprite no = new Sprite(0, 0, this.mDialogButtonTextureRegion);
		no.setPosition(mid.getX() + mid.getWidth() + 10, height/2 - no.getHeight()/2 + 60);
		rateBuyDialog.attachChild(no);
		this.rate = new Text(0, 0, this.mFontBlack, this.getString(R.string.ratingYes)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.rate.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.rate.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()){
					if (	mTouchEvent.getX() < GameMenuActivity.this.rate.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rate.getX() + GameMenuActivity.this.rate.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rate.getY()) {
						GameMenuActivity.this.rate.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rate.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rate.getX() + GameMenuActivity.this.rate.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rate.getY()) {
						GameMenuActivity.this.rate.setColor(0, 0, 0);
						return true;
					}
					GameMenuActivity.this.rate.setColor(0, 0, 0);
					((XTreme10Application) GameMenuActivity.this.getApplication()).getDataBase().setRateCountEnabled(false);
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse(UIConstants.RATEURL));
					GameMenuActivity.this.startActivityForResult(rateIntent, 3);
				}
				return true;
			}
		};
		this.rate.setPosition(yes.getX() + (yes.getWidth()/2 - this.rate.getWidth()/2), height/2 - this.rate.getHeight()/2 + 60);
		this.rate.setZIndex(5000);
		rateBuyDialog.attachChild(this.rate);
		this.rateBuy = new Text(0, 0, this.mFontBlack, this.getString(R.string.buyMultiplayerversionYes)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.rateBuy.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.rateBuy.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateBuy.getX() 
							|| mTouchEvent.getX() > GameMenuActivity.this.rateBuy.getX()+GameMenuActivity.this.rateBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateBuy.getY()) {
						GameMenuActivity.this.rateBuy.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateBuy.getX() 
							|| mTouchEvent.getX() > GameMenuActivity.this.rateBuy.getX() + GameMenuActivity.this.rateBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateBuy.getY()) {
						GameMenuActivity.this.rateBuy.setColor(0, 0, 0);
						return true;
					}
					GameMenuActivity.this.rateBuy.setColor(0, 0, 0);
					Intent buyIntent = new Intent(Intent.ACTION_VIEW);
					buyIntent.setData(Uri.parse(UIConstants.BUYURL));
					// Unlike the buy dialog's button, this one uses request code 3, so the menu
					// finishes once the store page returns.
					GameMenuActivity.this.startActivityForResult(buyIntent, 3);
				}
				return true;
			}
		};
		// Centred on the middle plate, at x 180 + 60 = 240, the screen centre.
		this.rateBuy.setPosition(mid.getX() + (mid.getWidth()/2 - this.rateBuy.getWidth()/2), height/2 - this.rateBuy.getHeight()/2 + 60);
		this.rateBuy.setZIndex(5000);
		rateBuyDialog.attachChild(this.rateBuy);
		// This overwrites the rateNoBuy field that createRateDialogScene also sets. Every path
		// that builds a rating dialog chooses the builder by the same product-version test, so the
		// field matches the dialog on screen.
		this.rateNoBuy = new Text(0, 0, this.mFontBlack, this.getString(R.string.ratingNo)) {
			@Override
			public boolean onAreaTouched(TouchEvent mTouchEvent, float pX, float pY) {
				if (mTouchEvent.isActionCancel()) {
					GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					return true;
				}
				if (mTouchEvent.isActionDown()) {
					GameMenuActivity.this.rateNoBuy.setColor(255, 255, 255);
				}
				if (mTouchEvent.isActionMove()){
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateNoBuy.getX()
							|| mTouchEvent.getX() > GameMenuActivity.this.rateNoBuy.getX() + GameMenuActivity.this.rateNoBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateNoBuy.getY()) {
						GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					}
				}
				if (mTouchEvent.isActionUp()) {
					if (	mTouchEvent.getX() < GameMenuActivity.this.rateNoBuy.getX() 
							|| mTouchEvent.getX() > GameMenuActivity.this.rateNoBuy.getX() + GameMenuActivity.this.rateNoBuy.getWidth()
							|| mTouchEvent.getY() < GameMenuActivity.this.rateNoBuy.getY()) {
						GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
						return true;
					}
					GameMenuActivity.this.rateNoBuy.setColor(0, 0, 0);
					GameMenuActivity.this.finish();
				}
				
				return true;
			}
		};
		this.rateNoBuy.setPosition(no.getX() + (no.getWidth()/2 - this.rateNoBuy.getWidth()/2), height/2 - this.rateNoBuy.getHeight()/2 + 60);
		this.rateNoBuy.setZIndex(5000);
		rateBuyDialog.attachChild(this.rateNoBuy);
		rateBuyDialog.setBackgroundEnabled(false);
		rateBuyDialog.registerTouchArea(this.rate);
		rateBuyDialog.registerTouchArea(this.rateBuy);
		rateBuyDialog.registerTouchArea(this.rateNoBuy);
		return rateBuyDialog;
	}


	/**
	 * Maps the tapped item's ID to an action. Game items start XTreme10UIActivity with request
	 * code 1 and five boolean extras describing the mode: loadGame, newGame, isMultiplayer, isHost
	 * and wifi. The 3G items do this only in the PAYED and UNDERGROUND versions and otherwise swap
	 * in the buy dialog.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
			case GameMenuActivity.MENU_GAME_START:
				Intent  gameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
				// The static UIConstants.NEUESSPIEL is set true here and for both WiFi modes,
				// false for a loaded game, and left unchanged for the 3G modes.
				UIConstants.NEUESSPIEL = true;
				gameIntent.putExtra("loadGame", false);
				gameIntent.putExtra("newGame", true);
				gameIntent.putExtra("isMultiplayer", false);
				gameIntent.putExtra("isHost", false);
				gameIntent.putExtra("wifi", false);
				// Request code 1 makes onResume, on return, either show the rating dialog or
				// finish the menu.
				startActivityForResult(gameIntent,1);
				return true;
			case GameMenuActivity.MENU_LOAD_GAME:
				Intent loadGameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
				UIConstants.NEUESSPIEL = false;
				loadGameIntent.putExtra("loadGame", true);
				loadGameIntent.putExtra("newGame", false);
				loadGameIntent.putExtra("isMultiplayer", false);
				loadGameIntent.putExtra("isHost", false);
				loadGameIntent.putExtra("wifi", false);
				startActivityForResult(loadGameIntent,1);
				return true;
			case GameMenuActivity.MENU_MULTIPLAYER_HOST_WIFI:
				Intent hostWiFiGameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
				UIConstants.NEUESSPIEL = true;
				hostWiFiGameIntent.putExtra("loadGame", false);
				hostWiFiGameIntent.putExtra("newGame", true);
				hostWiFiGameIntent.putExtra("isMultiplayer", true);
				hostWiFiGameIntent.putExtra("isHost", true);
				hostWiFiGameIntent.putExtra("wifi", true);
				startActivityForResult(hostWiFiGameIntent,1);
				return true;
			case GameMenuActivity.MENU_MULTIPLAYER_CLIENT_WIFI:
				Intent clientWiFiGameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
				UIConstants.NEUESSPIEL = true;
				clientWiFiGameIntent.putExtra("loadGame", false);
				clientWiFiGameIntent.putExtra("newGame", true);
				clientWiFiGameIntent.putExtra("isMultiplayer", true);
				clientWiFiGameIntent.putExtra("isHost", false);
				clientWiFiGameIntent.putExtra("wifi", true);
				startActivityForResult(clientWiFiGameIntent,1);
				return true;
			case GameMenuActivity.MENU_MULTIPLAYER_HOST_3G:
				if (UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.PAYED) || UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.UNDERGROUND)) {
					Intent hostGameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
					hostGameIntent.putExtra("newGame", true);
					hostGameIntent.putExtra("loadGame", false);
					hostGameIntent.putExtra("isMultiplayer", true);
					hostGameIntent.putExtra("isHost", true);
					hostGameIntent.putExtra("wifi", false);
					startActivityForResult(hostGameIntent, 1);
				} else {
					// Outside the PAYED and UNDERGROUND versions, the buy dialog replaces the menu
					// instead of a game starting.
					this.mMainScene.detachChild(this.mMenuScene);
					this.mMainScene.setChildScene(this.mBuyDialogScene, false, true, true);
				}
				return true;
			case GameMenuActivity.MENU_MULTIPLAYER_CLIENT_3G:
				if (UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.PAYED) || UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.UNDERGROUND)){
					Intent clientGameIntent = new Intent(GameMenuActivity.this, XTreme10UIActivity.class);
					clientGameIntent.putExtra("newGame", true);
					clientGameIntent.putExtra("loadGame", false);
					clientGameIntent.putExtra("isMultiplayer", true);
					clientGameIntent.putExtra("isHost", false);
					clientGameIntent.putExtra("wifi", false);
					startActivityForResult(clientGameIntent, 1);
				} else {
					this.mMainScene.detachChild(this.mMenuScene);
					this.mMainScene.setChildScene(this.mBuyDialogScene, false, true, true);
					// This path returns false, while the host 3G case returns true after the same
					// swap.
					return false;
				}
				return true;
			default:
				return false;
		}
	}


	/**
	 * Only the request code matters; resultCode and data are ignored. Codes 1 and 2 are stored for
	 * onResume, which Android calls after this method. Any other code, which here means 3 from the
	 * rating dialogs, finishes the menu at once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.resumeCode = requestCode;
		if (requestCode != 1 && requestCode != 2) {
			this.finish();
		}
	}

	/**
	 * Also runs on first start, when resumeCode is 0 and nothing happens. For code 2, or whenever
	 * rating is due, it acts only if mRateBuyDialogScene already exists, because the engine may
	 * not have built the scenes yet; in that case resumeCode stays set for onLoadComplete. With
	 * code 1 and no rating due, the outer else finishes the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.resumeCode == 0) {
			return;
		}
		// Trace for code 1 with the rate flag on and count 0: the outer test passes, the dialog
		// exists, and the inner test passes again. The count is then handed to increaseRateCount
		// and the rating dialog becomes the child scene.
		if (this.resumeCode == 2 || (((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()
				&& ((XTreme10Application) this.getApplication()).getDataBase().getRateCount() == 0)) {
			if (this.mRateBuyDialogScene != null) {
				if (this.resumeCode == 1) {
					if (	((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()
							&& ((XTreme10Application) this.getApplication()).getDataBase().getRateCount() == 0) {
						((XTreme10Application) this.getApplication()).getDataBase().increaseRateCount(
								((XTreme10Application) this.getApplication()).getDataBase().getRateCount());
						if (this.mRateBuyDialogScene == null) {
							if (UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.PAYED) || UIConstants.PRODUCTVERSION.equals(PRODUCTVERSION.UNDERGROUND)){
								this.mRateBuyDialogScene = this.createRateDialogScene();
							} else {
								this.mRateBuyDialogScene = this.createRateAndBuyDialogScene();
							}
						}
						this.mMainScene.setChildScene(this.mRateBuyDialogScene, false, true, true);
					} else {
						if (((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()) {
							((XTreme10Application) this.getApplication()).getDataBase().increaseRateCount(
									((XTreme10Application) this.getApplication()).getDataBase().getRateCount());
						}
						this.finish();
					}
				} else if (this.resumeCode == 2) {
					// Return from the buy page: the menu replaces the buy dialog as child scene.
					if (this.mMenuScene == null) {
						this.mMenuScene = this.createMenuScene();
					}
					this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
				}
				this.resumeCode = 0;
			}
		} else {
			// Any other non-zero code, which here means 1 with no rating due, ends the menu. While
			// the flag is on, the current count is still handed to increaseRateCount.
			if (((XTreme10Application) this.getApplication()).getDataBase().isRateCountEnabled()) {
				((XTreme10Application) this.getApplication()).getDataBase().increaseRateCount(((XTreme10Application) this.getApplication()).getDataBase().getRateCount());
			}
			this.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back normally goes to the default handling, which leaves the activity. While the buy dialog
	 * is the child scene, back instead returns to the menu and consumes the key. The null checks
	 * cover a press before onLoadScene has built mMainScene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.mMainScene == null || this.mMainScene.getChildScene() == null || !this.mMainScene.getChildScene().equals(this.mBuyDialogScene)) {
				return super.onKeyDown(keyCode, event);
			}
			this.mMainScene.detachChild(this.mBuyDialogScene);
			this.mMainScene.setChildScene(this.mMenuScene);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * AndEngine inflates this layout and renders into the view with the ID returned below, instead
	 * of taking over the whole window.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

}
