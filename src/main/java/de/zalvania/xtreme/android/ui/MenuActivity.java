/*
 * Builds and runs the game's animated main menu on AndEngine. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in that order: the first fixes a 480x800 camera, the second
 * uploads every texture and both fonts, and the third puts a scaled background behind a modal
 * MenuScene. In the menu, the header flies in first, and when it finishes its listener slides in
 * the menu items and grows the social sprites. Item taps reach onMenuItemClicked, which starts the
 * matching activity or opens a URL. The exit and social sprites handle their own touches.
 */
package de.zalvania.xtreme.android.ui;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.Eula;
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
 * The MenuActivity is the main menu class
 * 
 */
public class MenuActivity extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_START = 0;
	/**
	 * Each MENU_ constant is the ID given to one IconAndTextMenuItem and matched by a case in
	 * onMenuItemClicked, so the values must stay distinct; an ID with no case falls to the default
	 * branch and returns false.
	 */
	protected static final int MENU_PROFILE = 1;
	protected static final int MENU_OPTIONS = 2;
	protected static final int MENU_HELP = 3;
	protected static final int MENU_TUTORIAL = 4;
	protected static final int MENU_ACHIEVEMENTS = 5;
	protected static final int MENU_INFO = 6;
	protected static final int MENU_RATE = 7;

	// ===========================================================
	// Fields
	// ===========================================================

	protected Camera mCamera;
	/**
	 * mMainScene only holds the background sprite; mMenuScene is attached to it as a child scene
	 * and does all drawing of the menu and all touch handling.
	 */
	protected Scene mMainScene;
	protected MenuScene mMenuScene;
	/**
	 * Region for the menu background, 576x1024; onLoadScene reads its size to work out the scale
	 * that fits it to the camera.
	 */
	private TextureRegion mMenuTextureRegion;
	private TextureRegion mMenuIconTextureRegion;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mPlayMenuTextureRegion;
	private TextureRegion mProfileMenuTextureRegion;
	private TextureRegion mOptionsMenuTextureRegion;
	private TextureRegion mDocumentationMenuTextureRegion;
	private TextureRegion mAchievementsMenuTextureRegion;
	private TextureRegion mInfoMenuTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mStarsTextureRegion;
	private TextureRegion mTutorialMenuTextureRegion;

	private TextureRegion mMenuTwitterRegion;
	private TextureRegion mMenuFacebookRegion;
	private TextureRegion mMenuGoogleRegion;

	private Font mFontMenu;
	private Font mFontTop;

	/**
	 * The decorated items are kept in fields, not locals, because the header's modifier listener
	 * registers their slide-in modifiers long after createMenuScene has returned.
	 */
	private IMenuItem startMenuItem;
	private IMenuItem profileMenuItem;
	private IMenuItem optionsMenuItem;
	private IMenuItem helpMenuItem;
	private IMenuItem achievementsMenuItem;
	private IMenuItem aboutMenuItem;
	private IMenuItem rateMenuItem;
	private IMenuItem tutorialMenuItem;

	/**
	 * Held in fields for the same reason as the menu items: the header listener starts their
	 * scale-in animations later.
	 */
	private Sprite twitter;
	private Sprite facebook;
	private Sprite google;
	/**
	 * Stay 0 until onLoadEngine sets them, so onLoadScene and createMenuScene, which divide by and
	 * centre on them, depend on that call coming first.
	 */
	int width = 0;
	int height = 0;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		// The superclass call must come first; the Eula is then built with this activity and shown
		// on every creation, including re-creation with a saved state.
		super.onCreate(pSavedInstanceState);

		Eula eula = new Eula(this);
		eula.show();
	}

	@Override
	public Engine onLoadEngine() {
		// A fixed 480x800 logical size; every position and scale in this class is worked out in
		// these units, not device pixels.
		width = 480;
		height = 800;
		this.mCamera = new Camera(0, 0, width, height);
		// Fullscreen, portrait, and a FillResolutionPolicy that stretches the 480x800 camera over
		// the whole surface, so the aspect ratio can change on screens that are not 3:5.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// The two font atlases are created first but only loaded at the end of the method, after
		// FontFactory has drawn glyphs into them.
		final ZalvaniaBitmapTextureAtlas fontmenu = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		final ZalvaniaBitmapTextureAtlas fonttop = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Set before any createFromAsset call so the bare file names below resolve under the gfx/
		// asset folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Menu Top
		final ZalvaniaBitmapTextureAtlas menuTopAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Draws the image at 0,0 in the atlas. The region that createFromAsset returns is dropped,
		// and the next line cuts an explicitly sized region instead.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTopAtlas, this, "topBack.png", 0, 0);
		// Only the 480x100 image area is used out of the 512x128 atlas, which is larger than the
		// image.
		this.mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(menuTopAtlas, 0, 0, 480, 100, true);
		// Without this upload the region would point at a texture that never reaches the GPU; the
		// same three steps repeat for each atlas below.
		this.mEngine.getTextureManager().loadTexture(menuTopAtlas);

		// Menu Icon
		final ZalvaniaBitmapTextureAtlas menuIconAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconAtlas, this, "menuIcon.png", 0, 0);
		this.mMenuIconTextureRegion = TextureRegionFactory.extractFromTexture(menuIconAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconAtlas);

		// Menu Button Back
		final ZalvaniaBitmapTextureAtlas menuButtonAtlas = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonAtlas, this, "buttonBack.png", 0, 0);
		// The button backdrop is 480x60 inside a 512x64 atlas; all eight menu items and the exit
		// sprite reuse this one region.
		this.mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(menuButtonAtlas, 0, 0, 480, 60, true);
		this.mEngine.getTextureManager().loadTexture(menuButtonAtlas);

		// Menu Icon Play
		final ZalvaniaBitmapTextureAtlas menuIconPlayerAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconPlayerAtlas, this, "playGameIcon.png", 0, 0);
		this.mPlayMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconPlayerAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconPlayerAtlas);

		// Menu Icon Profile
		final ZalvaniaBitmapTextureAtlas menuIconProfileAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconProfileAtlas, this, "profileIcon.png", 0, 0);
		this.mProfileMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconProfileAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconProfileAtlas);

		// Menu Icon Options
		final ZalvaniaBitmapTextureAtlas menuIconOptionsAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconOptionsAtlas, this, "optionsIcon.png", 0, 0);
		this.mOptionsMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconOptionsAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconOptionsAtlas);

		// Menu Icon Documentation
		final ZalvaniaBitmapTextureAtlas menuIconDocumentationAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconDocumentationAtlas, this, "documentationIcon.png", 0, 0);
		this.mDocumentationMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconDocumentationAtlas, 0, 0,
				128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconDocumentationAtlas);

		// Menu Icon Tutorial
		final ZalvaniaBitmapTextureAtlas menuIconTutorialAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconTutorialAtlas, this, "tutorialIcon.png", 0, 0);
		this.mTutorialMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconTutorialAtlas, 0, 0,
				128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconTutorialAtlas);
		
		
		// Menu Icon Achievements
		final ZalvaniaBitmapTextureAtlas menuIconAchievementsAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconAchievementsAtlas, this, "highscoreIcon.png", 0, 0);
		this.mAchievementsMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconAchievementsAtlas, 0, 0, 128,
				128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconAchievementsAtlas);
		

		// Menu Icon Info
		final ZalvaniaBitmapTextureAtlas menuIconInfoAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconInfoAtlas, this, "infoIcon.png", 0, 0);
		this.mInfoMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuIconInfoAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconInfoAtlas);
		

		// Menu Icon Exit
		final ZalvaniaBitmapTextureAtlas menuIconExitAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconExitAtlas, this, "exitIcon.png", 0, 0);
		this.mExitTextureRegion = TextureRegionFactory.extractFromTexture(menuIconExitAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconExitAtlas);

		// Menu Icon Stars
		final ZalvaniaBitmapTextureAtlas menuIconStarsAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconStarsAtlas, this, "starsIcon.png", 0, 0);
		this.mStarsTextureRegion = TextureRegionFactory.extractFromTexture(menuIconStarsAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(menuIconStarsAtlas);

		// Menu Background
		final ZalvaniaBitmapTextureAtlas menuBackgroundAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBackgroundAtlas, this, "menu.png", 0, 0);
		// The background covers 576x1024 of a 1024x1024 atlas; its size sets the scale factors in
		// onLoadScene.
		this.mMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuBackgroundAtlas, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(menuBackgroundAtlas);

		// Menu Twitter
		final ZalvaniaBitmapTextureAtlas twitterAtlas = new ZalvaniaBitmapTextureAtlas(64, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(twitterAtlas, this, "twitterbutton.png", 0, 0);
		// Each social button is 45x45 inside its own 64x64 atlas; the 45-pixel width sets the
		// spacing worked out in createMenuScene.
		this.mMenuTwitterRegion = TextureRegionFactory.extractFromTexture(twitterAtlas, 0, 0, 45, 45, true);
		this.mEngine.getTextureManager().loadTexture(twitterAtlas);

		// Menu Facebook
		final ZalvaniaBitmapTextureAtlas facebookAtlas = new ZalvaniaBitmapTextureAtlas(64, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(facebookAtlas, this, "fbbutton.png", 0, 0);
		this.mMenuFacebookRegion = TextureRegionFactory.extractFromTexture(facebookAtlas, 0, 0, 45, 45, true);
		this.mEngine.getTextureManager().loadTexture(facebookAtlas);

		// Menu Google
		final ZalvaniaBitmapTextureAtlas googleAtlas = new ZalvaniaBitmapTextureAtlas(64, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(googleAtlas, this, "googlebutton.png", 0, 0);
		this.mMenuGoogleRegion = TextureRegionFactory.extractFromTexture(googleAtlas, 0, 0, 45, 45, true);
		this.mEngine.getTextureManager().loadTexture(googleAtlas);

		// Fonts
		FontFactory.setAssetBasePath("font/");
		// One TTF at two sizes: UIConstants.FONTSIZEMENU for item labels, UIConstants.FONTSIZETOP
		// for the header.
		this.mFontMenu = FontFactory.createFromAsset(fontmenu, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZEMENU, true, Color.WHITE);

		// Both the atlas upload and the font manager registration are needed before the font can
		// render text.
		this.mEngine.getTextureManager().loadTexture(fontmenu);
		this.mEngine.getFontManager().loadFont(this.mFontMenu);
		this.mFontTop = FontFactory.createFromAsset(fonttop, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(fonttop);
		this.mEngine.getFontManager().loadFont(this.mFontTop);
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public Scene onLoadScene() {
		// The menu scene is built before the main scene so it can be set as its child right after
		// the background is attached.
		this.mMenuScene = this.createMenuScene();

		this.mMainScene = new Scene();

		// The axes are scaled independently. With 800/1024 = 0.78125 and 480/576 ≈ 0.833, the
		// 576x1024 image fills exactly 480x800, and its proportions change.
		float scaleY = (float) height / mMenuTextureRegion.getHeight();
		float scaleX = (float) width / mMenuTextureRegion.getWidth();

		Sprite backgroundFile = new Sprite(0, 0, mMenuTextureRegion);
		// Scaling about 0,0 keeps the sprite anchored to the top-left corner; around the default
		// centre it would shrink inward and leave borders.
		backgroundFile.setScaleCenter(0, 0);
		backgroundFile.setScale(scaleX, scaleY);
		this.mMainScene.attachChild(backgroundFile);
		// Draw is not modal, so the background stays visible beneath the menu, while updates and
		// touches are modal and go only to the menu scene.
		this.mMainScene.setChildScene(this.mMenuScene, false, true, true);

		return this.mMainScene;
	}

	/**
	 * Builds the whole menu scene. Every sprite and item starts at scale 0 or off-screen; only the
	 * exit sprite and the header animate at once, and the header's finish listener triggers all
	 * the rest.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The exit control is a plain sprite, not a menu item, so it is never passed to
		// onMenuItemClicked and handles its own touch below.
		IconAndTextSprite exitSprite = new IconAndTextSprite(this.mButtonBackTextureRegion, this.mExitTextureRegion, this.mFontMenu,
				this.getString(R.string.quit), 1f, 1f, 1f, 1f, 10) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only on the finger-up event, so a press that starts here does not close the
				// activity until it is released.
				if (pTouchEvent.isActionUp()) {
					finish();
				}
				// Returns true for every touch event, down and move included, so the scene treats
				// each as handled.
				return true;
			}
		};
		// It starts at scale 0 and at y = 900, below the 800-high camera, so it is hidden before
		// its modifier's first step.
		exitSprite.setScale(0);
		exitSprite.setPosition(0f, 900);
		// Runs at once, in parallel with the header: over one second it fades from 0 to 1 alpha,
		// grows from 0 to full size and rises from y = height (800) to 750.
		exitSprite.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0, 1), new ScaleModifier(1f, 0, 1), new MoveYModifier(1f, height, 750f))));
		// Standard alpha blending, needed for the AlphaModifier fade to show as transparency; the
		// header and every menu item set the same function.
		exitSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.attachChild(exitSprite);
		// Plain sprites must be registered as touch areas by hand; addMenuItem does this for menu
		// items.
		menuScene.registerTouchArea(exitSprite);

		/* Facebook/Twitter/Google+ */
		this.twitter = new Sprite(0, 0, this.mMenuTwitterRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Like the exit sprite, this sprite opens the link only on finger-up and consumes
				// every touch event it receives.
				if (pTouchEvent.isActionUp()) {
					Uri uri = Uri.parse("https://twitter.com/#!/exampleStudio");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				return true;
			}
		};
		// Centres twitter horizontally: 480/2 − 45/2 = 217.5. The other two sprites are placed
		// relative to this x.
		twitter.setPosition(width / 2 - twitter.getWidth() / 2, 685);
		// Scale 0 hides it until the header finishes; it is registered as a touch area below while
		// still at scale 0.
		twitter.setScale(0);
		menuScene.attachChild(twitter);
		menuScene.registerTouchArea(twitter);

		google = new Sprite(0, 0, this.mMenuGoogleRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.isActionUp()) {
					Uri uri = Uri.parse("https://plus.google.com/b/000000000000000000000/000000000000000000000/posts");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				return true;
			}
		};
		// Puts google 30 units to the right of twitter: 217.5 + 45 + 30 = 292.5.
		google.setPosition(twitter.getX() + twitter.getWidth() + 30, 685);
		google.setScale(0);
		menuScene.attachChild(google);
		menuScene.registerTouchArea(google);

		facebook = new Sprite(0, 0, this.mMenuFacebookRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.isActionUp()) {
					Uri uri = Uri.parse("https://www.facebook.com/ExampleStudioGame");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				return true;
			}
		};
		// Puts facebook 30 units to the left of twitter: 217.5 − 30 − 45 = 142.5, so the row is
		// symmetric about the centre.
		facebook.setPosition(twitter.getX() - 30 - facebook.getWidth(), 685);
		facebook.setScale(0);
		menuScene.attachChild(facebook);
		menuScene.registerTouchArea(facebook);

		/* Norm Menu Item */
		final IMenuItem playMenuItem = new IconAndTextMenuItem(MENU_START, this.mButtonBackTextureRegion, this.mPlayMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.startGame), 1f, 1f, 1f, 1f, 10);
		// The decorator scales the item to 0.9 while it is selected and back to 1.0 otherwise,
		// which gives press feedback.
		this.startMenuItem = new ScaleMenuItemDecorator(playMenuItem, 0.9f, 1.0f);
		this.startMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Starts collapsed; a ScaleModifier from 0 to 1, started later by the header's listener,
		// makes it visible.
		this.startMenuItem.setScale(0);
		// Items are laid out in the order they are added here when buildAnimations runs; the same
		// pattern repeats for the seven items below.
		menuScene.addMenuItem(this.startMenuItem);

		final IMenuItem profillMenuItem = new IconAndTextMenuItem(MENU_PROFILE, this.mButtonBackTextureRegion, this.mProfileMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.profile), 1f, 1f, 1f, 1f, 10);
		this.profileMenuItem = new ScaleMenuItemDecorator(profillMenuItem, 0.9f, 1.0f);
		this.profileMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.profileMenuItem.setScale(0);
		menuScene.addMenuItem(this.profileMenuItem);

		final IMenuItem optionsMenuItem = new IconAndTextMenuItem(MENU_OPTIONS, this.mButtonBackTextureRegion, this.mOptionsMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.options), 1f, 1f, 1f, 1f, 10);
		this.optionsMenuItem = new ScaleMenuItemDecorator(optionsMenuItem, 0.9f, 1.0f);
		this.optionsMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.optionsMenuItem.setScale(0);
		menuScene.addMenuItem(this.optionsMenuItem);

		final IMenuItem helpMenuItem = new IconAndTextMenuItem(MENU_HELP, this.mButtonBackTextureRegion, this.mDocumentationMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.help), 1f, 1f, 1f, 1f, 10);
		this.helpMenuItem = new ScaleMenuItemDecorator(helpMenuItem, 0.9f, 1.0f);
		this.helpMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.helpMenuItem.setScale(0);
		menuScene.addMenuItem(this.helpMenuItem);

		final IMenuItem tutorialMenuItem = new IconAndTextMenuItem(MENU_TUTORIAL, this.mButtonBackTextureRegion, this.mTutorialMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.tutorial), 1f, 1f, 1f, 1f, 10);
		this.tutorialMenuItem = new ScaleMenuItemDecorator(tutorialMenuItem, 0.9f, 1.0f);
		this.tutorialMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.tutorialMenuItem.setScale(0);
		menuScene.addMenuItem(this.tutorialMenuItem);

		final IMenuItem achievementsMenuItem = new IconAndTextMenuItem(MENU_ACHIEVEMENTS, this.mButtonBackTextureRegion, this.mAchievementsMenuTextureRegion,
				this.mFontMenu, this.getString(R.string.highscore), 1f, 1f, 1f, 1f, 10);
		this.achievementsMenuItem = new ScaleMenuItemDecorator(achievementsMenuItem, 0.9f, 1.0f);
		this.achievementsMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.achievementsMenuItem.setScale(0);
		menuScene.addMenuItem(this.achievementsMenuItem);

		final IMenuItem infoMenuItem = new IconAndTextMenuItem(MENU_INFO, this.mButtonBackTextureRegion, this.mInfoMenuTextureRegion, this.mFontMenu,
				this.getString(R.string.info), 1f, 1f, 1f, 1f, 10);
		this.aboutMenuItem = new ScaleMenuItemDecorator(infoMenuItem, 0.9f, 1.0f);
		this.aboutMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.aboutMenuItem.setScale(0);
		menuScene.addMenuItem(this.aboutMenuItem);

		final IMenuItem rateMenuItem = new IconAndTextMenuItem(MENU_RATE, this.mButtonBackTextureRegion, this.mStarsTextureRegion, this.mFontMenu,
				this.getString(R.string.ratingYes), 1f, 1f, 1f, 1f, 10);
		this.rateMenuItem = new ScaleMenuItemDecorator(rateMenuItem, 0.9f, 1.0f);
		this.rateMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.rateMenuItem.setScale(0);
		menuScene.addMenuItem(this.rateMenuItem);

		/* Menu header; its fly-in animation starts the menu item animations when finished */

		IconAndTextSprite topSprite = new IconAndTextSprite(this.mTopBackTextureRegion, this.mMenuIconTextureRegion, this.mFontTop,
				this.getString(R.string.menuText), 1f, 1f, 1f, 1f, 10);

		// One second of parallel fade-in, grow-in and a drop from y = −headerHeight to 0, which
		// brings the header down from above the top edge.
		SequenceEntityModifier topmovemodifier = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0, 1),
				new ScaleModifier(1f, 0, 1), new MoveYModifier(1f, -topSprite.getHeight(), 0.0f)));

		// The listener holds the order of the intro: nothing but the exit sprite moves until the
		// header has landed.
		topmovemodifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// The items come in from alternating sides: odd ones from x = width (480) at the
				// right edge, even ones from x = −itemWidth at the left. Each ends at (width/2) −
				// itemWidth/2 and scales 0 to 1 over one second. Only X is animated, so the
				// vertical layout from buildAnimations stays in place.
				MenuActivity.this.rateMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, (width / 2) - MenuActivity.this.rateMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				aboutMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, (0 - aboutMenuItem.getWidth()), (width / 2) - aboutMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				MenuActivity.this.achievementsMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, (width / 2) - MenuActivity.this.achievementsMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				MenuActivity.this.tutorialMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, (0 - MenuActivity.this.tutorialMenuItem.getWidth()), (width / 2) - MenuActivity.this.tutorialMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				
				MenuActivity.this.helpMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, (width / 2) - MenuActivity.this.helpMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				MenuActivity.this.optionsMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, (0 - MenuActivity.this.optionsMenuItem.getWidth()), (width / 2) - MenuActivity.this.optionsMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				profileMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, (width / 2) - profileMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				startMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, (0 - startMenuItem.getWidth()), (width / 2) - startMenuItem.getWidth() / 2), new ScaleModifier(1f, 0, 1))));
				
				// The social sprites only fade and scale in; their positions were fixed in
				// createMenuScene.
				twitter.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0, 1), new ScaleModifier(1f, 0, 1))));
				google.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0, 1), new ScaleModifier(1f, 0, 1))));
				facebook.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0, 1), new ScaleModifier(1f, 0, 1))));
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {	
				}
		});

		// The −300 start keeps the header off-screen until the MoveYModifier's first update sets
		// it to −height.
		topSprite.setPosition(0f, -300f);

		topSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		topSprite.registerEntityModifier(topmovemodifier);

		// Attached after the menu items so it is drawn on top of them.
		menuScene.attachChild(topSprite);

		// Computes the menu items' layout inside the scene.
		menuScene.buildAnimations();

		// Without this the menu scene's own background would cover the main scene's background
		// sprite drawn behind it.
		menuScene.setBackgroundEnabled(false);

		// Routes every menu item tap to onMenuItemClicked below.
		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	/**
	 * Maps a tapped item's ID to an action and returns true when it handled the tap. All branches
	 * other than MENU_RATE start another activity of this app.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {

		switch (pMenuItem.getID()) {
			case MENU_START:
				// With no nickname stored yet, the profile screen opens first with startGame=true;
				// with a nickname stored, GameMenuActivity opens directly.
				if (((XTreme10Application)this.getApplication()).getDataBase().getNickname() == null) {
					Intent i = new Intent(this, ProfileActivity.class);
					// The flag tells ProfileActivity whether the user reached it while trying to
					// start a game.
					i.putExtra("startGame", true);
					this.startActivity(i);
				} else {
					this.startActivity(new Intent(this, GameMenuActivity.class));	
				}
				return true;
			case MENU_PROFILE:
				Intent i = new Intent(this, ProfileActivity.class);
				// The profile entry always passes false, unlike the start branch above.
				i.putExtra("startGame", false);
				this.startActivity(i);
				return true;
			case MENU_OPTIONS:
				this.startActivity(new Intent(this, OptionsActivity.class));
				return true;
			case MENU_HELP:
				this.startActivity(new Intent(this, DocumentationActivity.class));
				return true;
			case MENU_TUTORIAL:
				this.startActivity(new Intent(this, TutorialActivity.class));
				return true;
			case MENU_ACHIEVEMENTS:
				this.startActivity(new Intent(this, HighscoreActivity.class));
				return true;
			case MENU_INFO:
				this.startActivity(new Intent(this, InfoActivity.class));

				return true;
			case MENU_RATE:
				// Lets the system pick a handler for UIConstants.RATEURL; no matching activity is
				// checked for before startActivity.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(UIConstants.RATEURL));
				startActivity(intent);
				return true;
			default:
				// Any ID without a case is reported as not handled.
				return false;
		}
	}

	@Override
	protected int getLayoutID() {
		// The activity's XML layout, which must contain the render surface view named below.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The ID of the view in R.layout.main where the engine renders.
		return R.id.game_rendersurfaceview;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Application-level teardown runs after the activity's own; it is tied to the end of this
		// menu activity.
		super.onDestroy();
		((XTreme10Application) this.getApplication()).destroyApplication();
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
	 * Builds a plain-text ACTION_SEND intent so the user can share an invite through any app that
	 * accepts text.
	 */
	private void onInviteClicked() {
		ZalvaniaLog.v("XTREMEAPP","MenuActivity onInviteClicked");
		// The message is "Play ", the app name, a space, then UIConstants.INVITEURL as parsed to a
		// Uri and turned back into a string by the concatenation.
		String message = "Play " + getString(R.string.app_name) + " " + Uri.parse(UIConstants.INVITEURL);
		Intent inviteIntent = new Intent();
		inviteIntent.setAction(Intent.ACTION_SEND);
		inviteIntent.putExtra(Intent.EXTRA_TEXT, message);
		inviteIntent.setType("text/plain");
		startActivity(inviteIntent);
    }

}
