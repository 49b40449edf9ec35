/*
 * Shows a portrait tutorial menu built with AndEngine: a stretched background image, an animated
 * title, four menu entries and a back button, where each entry opens a video link in another
 * activity. AndEngine drives setup in a fixed order. onLoadEngine fixes a 480x800 camera and the
 * width and height fields. onLoadResources loads the textures and fonts into fields, and
 * onLoadScene builds the scenes from those fields. When the title's slide-in animation finishes,
 * it starts the entries' fly-in, and clicks arrive through onMenuItemClicked, which maps each
 * entry's ID to a link.
 */
package de.zalvania.xtreme.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import javax.microedition.khronos.opengles.GL10;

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
 * The activity is its own menu click listener, registered on the menu scene in createMenuScene.
 */
public class TutorialActivity extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Entry IDs run 0 to 3, each one more than the last; onMenuItemClicked switches on these
	 * values, so they must stay distinct.
	 */
	protected static final int MENU_SORTIEREN = 0;
	protected static final int MENU_RUNTERLEGEN = MENU_SORTIEREN + 1;
	protected static final int MENU_ANLEGEN = MENU_RUNTERLEGEN + 1;
	protected static final int MENU_AUSSETZEN = MENU_ANLEGEN + 1;

	// ===========================================================
	// Fields
	// ===========================================================

	protected Camera mCamera;

	private Font mFontTop;
	private Font mFontMenu;

	/**
	 * Kept as fields rather than locals so the title's modifier listener can start their fly-in
	 * animations after createMenuScene has returned.
	 */
	private IMenuItem sortierenMenuItem;
	private IMenuItem runterlegenMenuItem;
	private IMenuItem anlegenMenuItem;
	private IMenuItem aussetzenMenuItem;

	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mTutorialMenuTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mMenuTextureRegion;
	private TextureRegion mExitTextureRegion;

	protected Scene mMainScene;
	protected MenuScene mMenuScene;

	/**
	 * Logical screen size in camera units; both are zero until onLoadEngine sets them, and
	 * onLoadScene and createMenuScene scale and center by them, so those must run afterwards.
	 */
	int width = 0;
	int height = 0;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		width = 480;
		height = 800;
		// FillResolutionPolicy stretches this fixed 480x800 camera over the whole display, so
		// every position in this class is in these units whatever the device size.
		this.mCamera = new Camera(0, 0, width, height);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera));
	}

	@Override
	public void onLoadResources() {
		ZalvaniaBitmapTextureAtlas tGameFontTexture = new ZalvaniaBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mGameToptFontTexture = new ZalvaniaBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		/* Set the Texture-Asset Path. */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each graphic gets its own atlas with the image drawn at the origin, and the region is
		// cut from that corner at the image's size, here 480x100 inside a 512x128 atlas; each
		// atlas must be loaded into the texture manager before its regions are drawn.
		ZalvaniaBitmapTextureAtlas backTopTexture = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTopTexture, this, "topBack.png", 0, 0);
		mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(backTopTexture, 0, 0, 480, 100, true);
		mEngine.getTextureManager().loadTexture(backTopTexture);

		// TutorialIcon
		ZalvaniaBitmapTextureAtlas tutorialTexture = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialTexture, this, "tutorialIcon.png", 0, 0);
		mTutorialMenuTextureRegion = TextureRegionFactory.extractFromTexture(tutorialTexture, 0, 0, 128, 128, true);
		mEngine.getTextureManager().loadTexture(tutorialTexture);

		// BackIcon
		ZalvaniaBitmapTextureAtlas backTexture = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTexture, this, "backIcon128.png", 0, 0);
		mExitTextureRegion = TextureRegionFactory.extractFromTexture(backTexture, 0, 0, 128, 128, true);
		mEngine.getTextureManager().loadTexture(backTexture);

		ZalvaniaBitmapTextureAtlas buttonBackTopTexture = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonBackTopTexture, this, "buttonBack.png", 0, 0);
		// This 480x60 strip is shared as the background of the back button and of every menu
		// entry.
		mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(buttonBackTopTexture, 0, 0, 480, 60, true);
		mEngine.getTextureManager().loadTexture(buttonBackTopTexture);

		ZalvaniaBitmapTextureAtlas menuTexture = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTexture, this, "menu.png", 0, 0);
		// The 576x1024 region is rescaled to the camera size in onLoadScene.
		mMenuTextureRegion = TextureRegionFactory.extractFromTexture(menuTexture, 0, 0, 576, 1024, true);
		mEngine.getTextureManager().loadTexture(menuTexture);

		// Each font renders its glyphs into its own 512x512 atlas, so the atlas is loaded as a
		// texture and the font registered with the font manager before any text using it is drawn.
		FontFactory.setAssetBasePath("font/");
		this.mFontMenu = FontFactory.createFromAsset(tGameFontTexture, this, "berlin-sans-fb-demi-bold.ttf",
				UIConstants.FONTSIZEMENU, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(tGameFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFontMenu);

		// Manager Top Font
		this.mFontTop = FontFactory.createFromAsset(mGameToptFontTexture, this, "berlin-sans-fb-demi-bold.ttf",
				UIConstants.FONTSIZETOP, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mGameToptFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFontTop);
	}

	@Override
	public Scene onLoadScene() {
		this.mMenuScene = this.createMenuScene();

		this.mMainScene = new Scene();

		// Stretches the menu image over the whole camera: with 480x800 and a 576x1024 region, wtab
		// is 480/576 ≈ 0.833 and htab is 800/1024 = 0.78125. The float cast avoids integer
		// division, which would give 0 for both. Scaling about (0,0) keeps the top-left corner
		// pinned.
		float htab = (float) height / mMenuTextureRegion.getHeight();
		float wtab = (float) width / mMenuTextureRegion.getWidth();
		Sprite menuBack = new Sprite(0, 0, mMenuTextureRegion);
		menuBack.setScaleCenter(0, 0);
		menuBack.setScale(wtab, htab);
		this.mMainScene.attachChild(menuBack);

		// With modal drawing off, the main scene keeps drawing its background under the menu,
		// while modal update and touch keep it from updating or receiving touches while the menu
		// is shown.
		this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
		return this.mMainScene;
	}

	/**
	 * Builds the back button, the four entries hidden at scale zero, and the title, whose finished
	 * animation reveals the entries.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		// The back button is a plain sprite, not a menu item, so it bypasses onMenuItemClicked. It
		// finishes the activity when the finger lifts, and it returns true so every touch on it,
		// down and move included, is consumed. It starts at scale 0 below the screen at y 900,
		// then over one second fades in and grows to full size while moving from y 800 to 750.
		menuScene.attachChild(new IconAndTextSprite(mButtonBackTextureRegion, mExitTextureRegion, mFontMenu,
				getString(R.string.backTxt), 1, 1, 1, 1, 10) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					finish();
				return true;
			}

		});
		((IconAndTextSprite) menuScene.getChildByIndex(0)).setScale(0f);
		((IconAndTextSprite) menuScene.getChildByIndex(0)).setPosition(0f, 900f);

		((IconAndTextSprite) menuScene.getChildByIndex(0)).registerEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new AlphaModifier(1f, 0, 1), new ScaleModifier(1f, 0, 1), new MoveYModifier(1f,
						this.height, 750))));
		((IconAndTextSprite) menuScene.getChildByIndex(0)).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Because the sprite is attached as a plain child, it must be registered as a touch area
		// by hand, or onAreaTouched is never called.
		menuScene.registerTouchArea(((IconAndTextSprite) menuScene.getChildByIndex(0)));

		// Menüitem "Sortieren" erzeugen
		this.sortierenMenuItem = new IconAndTextMenuItem(MENU_SORTIEREN, mButtonBackTextureRegion,
				mTutorialMenuTextureRegion, this.mFontMenu, getString(R.string.sortieren), 1, 1, 1, 1, 10);
		// The decorator shows the entry at scale 0.9 while selected and 1.0 otherwise, and it
		// replaces the field, so later calls and the listener act on the wrapped item. Scale 0
		// hides the entry until its fly-in.
		this.sortierenMenuItem = new ScaleMenuItemDecorator(this.sortierenMenuItem, 0.9f, 1.0f);
		this.sortierenMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.sortierenMenuItem.setScale(0f);
		menuScene.addMenuItem(this.sortierenMenuItem);

		// Menüitem "Runterlegen" erzeugen
		this.runterlegenMenuItem = new IconAndTextMenuItem(MENU_RUNTERLEGEN, mButtonBackTextureRegion,
				mTutorialMenuTextureRegion, this.mFontMenu, getString(R.string.runterlegen), 1, 1, 1, 1, 10);
		// Set up like the first entry; only its text, ID and fly-in side differ.
		this.runterlegenMenuItem = new ScaleMenuItemDecorator(this.runterlegenMenuItem, 0.9f, 1.0f);
		this.runterlegenMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.runterlegenMenuItem.setScale(0f);
		menuScene.addMenuItem(this.runterlegenMenuItem);

		// Menüitem "Anlegen" erzeugen
		this.anlegenMenuItem = new IconAndTextMenuItem(MENU_ANLEGEN, mButtonBackTextureRegion, mTutorialMenuTextureRegion,
				this.mFontMenu, getString(R.string.anlegen), 1, 1, 1, 1, 10);
		this.anlegenMenuItem = new ScaleMenuItemDecorator(this.anlegenMenuItem, 0.9f, 1.0f);
		this.anlegenMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.anlegenMenuItem.setScale(0f);
		menuScene.addMenuItem(this.anlegenMenuItem);

		// Menüitem "Aussetzen" erzeugen
		this.aussetzenMenuItem = new IconAndTextMenuItem(MENU_AUSSETZEN, mButtonBackTextureRegion,
				mTutorialMenuTextureRegion, this.mFontMenu, getString(R.string.aussetzen), 1, 1, 1, 1, 10);
		this.aussetzenMenuItem = new ScaleMenuItemDecorator(this.aussetzenMenuItem, 0.9f, 1.0f);
		this.aussetzenMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.aussetzenMenuItem.setScale(0f);
		menuScene.addMenuItem(this.aussetzenMenuItem);

		// Sprite TutorialTxt erzeugen
		IconAndTextSprite tutorialSprite = new IconAndTextSprite(mTopBackTextureRegion, mTutorialMenuTextureRegion,
				mFontTop, getString(R.string.tutorial), 1, 1, 1, 1, 10);
		tutorialSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Over one second the title fades and grows from 0 to 1 while dropping from one title
		// height above the top edge down to y 0.
		SequenceEntityModifier seqmod = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1.0f, 0.0f,
				1.0f), new ScaleModifier(1.0f, 0f, 1.0f), new MoveYModifier(1.0f, 0 - tutorialSprite.getHeight(), 0.0f)));
		// Once the title has slid in, fly the menu items in from alternating sides
		seqmod.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Entries alternate sides. The first and third start just past the left edge at x
				// = -w, and the second and fourth start at x = 480 on the right edge. All end
				// centered at 240 - w/2, so a 300-wide entry stops at x 90, and each grows from
				// scale 0 to 1 over one second. Only x is animated, so the vertical spacing set by
				// buildAnimations is kept.
				sortierenMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
						new MoveXModifier(1f, 0 - sortierenMenuItem.getWidth(), width / 2 - sortierenMenuItem.getWidth() / 2),
						new ScaleModifier(1f, 0, 1))));
				runterlegenMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
						new MoveXModifier(1, width, width / 2 - runterlegenMenuItem.getWidth() / 2), new ScaleModifier(1,
								0, 1))));
				anlegenMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(
						1, 0 - anlegenMenuItem.getWidth(), width / 2 - anlegenMenuItem.getWidth() / 2), new ScaleModifier(1,
						0, 1))));
				aussetzenMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
						new MoveXModifier(1, width, width / 2 - aussetzenMenuItem.getWidth() / 2), new ScaleModifier(1, 0, 1))));
			}
		});
		// The x value centers the title; the y value of -300 only keeps it off-screen until the
		// modifier's first update moves it to its start height.
		tutorialSprite.setPosition(width / 2 - tutorialSprite.getWidth() / 2, -300);
		tutorialSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tutorialSprite.registerEntityModifier(seqmod);
		menuScene.attachChild(tutorialSprite);

		// Lays out the menu items added above, so it must come after every addMenuItem call or
		// later entries would not be placed.
		menuScene.buildAnimations();

		// With its background disabled, the menu scene does not clear the screen, so the main
		// scene's background sprite stays visible behind it.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;

	}

	/**
	 * For the four known IDs this opens the matching video link with an ACTION_VIEW intent and
	 * returns true; any other ID returns false.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_SORTIEREN:
			this.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=SVEIpxv3DlI")), 1);
			return true;
		case MENU_RUNTERLEGEN:
			this.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=hfJO-0bJMcE")), 1);
			return true;
		case MENU_ANLEGEN:
			this.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=IHLHZQb3EnI")), 1);
			return true;
		case MENU_AUSSETZEN:
			this.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=QkOTQY5zRBw")), 1);
			return true;
		default:
			return false;
		}
	}

	@Override
	public void onLoadComplete() {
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
		super.onDestroy();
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
	 * LayoutGameActivity inflates this layout and renders into the view with the ID below, so both
	 * must exist in the layout resources.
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
