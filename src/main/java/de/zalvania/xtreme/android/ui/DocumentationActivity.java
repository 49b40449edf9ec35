/*
 * Shows the help screen as an AndEngine game activity with a 480x800 portrait camera, a header,
 * the help text and a back button. AndEngine calls onLoadEngine, onLoadResources and onLoadScene
 * in that order, so every texture region and font field is filled before onLoadScene reads it. A
 * tap on the back button ends the activity.
 */
package de.zalvania.xtreme.android.ui;

import android.graphics.Color;

import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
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
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Hilfe: kurze Beschreibung der Spielregeln
 */
public class DocumentationActivity extends LayoutGameActivity {

	/**
	 * Camera size in scene units. The background is scaled to exactly this area, and the back
	 * button sits near its bottom edge at y 750.
	 */
	private static final int WIDTH = 480;
	private static final int HEIGHT = 800;

	private Font mFontTop;
	private Font mFontMenu;
	private Font mFont;
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mHelpTextureRegion;
	private TextureRegion mExitTextureRegion;

	public Engine onLoadEngine() {
		// FillResolutionPolicy stretches the 480x800 camera over the whole render surface, so the
		// fixed coordinates used in onLoadScene hold on any screen size.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				new Camera(0, 0, WIDTH, HEIGHT)));
	}

	public void onLoadResources() {
		// Must be set before the bild calls, because createFromAsset resolves each file name
		// against it; topBack.png, for example, is read as gfx/topBack.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mTopBackTextureRegion = bild("topBack.png", 512, 128, 480, 100);
		mHelpTextureRegion = bild("documentationIcon.png", 128, 128, 128, 128);
		mExitTextureRegion = bild("backIcon128.png", 128, 128, 128, 128);
		mButtonBackTextureRegion = bild("buttonBack.png", 512, 64, 480, 60);
		// The background region is 576x1024 inside a 1024x1024 atlas, and onLoadScene scales it
		// down to the camera.
		mBackgroundTextureRegion = bild("menu.png", 1024, 1024, 576, 1024);

		// The same ordering rule holds for fonts: the ttf file named in schrift is looked up under
		// font/.
		FontFactory.setAssetBasePath("font/");
		mFontTop = schrift(UIConstants.FONTSIZETOP);
		mFontMenu = schrift(UIConstants.FONTSIZEMENU);
		mFont = schrift(20);
	}

	/**
	 * Lädt ein Bild aus gfx/ und liefert den Ausschnitt (0, 0, w, h)
	 */
	private TextureRegion bild(String datei, int atlasW, int atlasH, int w, int h) {
		// Each image gets its own atlas, large enough to hold it, for example a 512x128 atlas for
		// the 480x100 header. The image is placed at the atlas origin, and the returned region
		// cuts exactly w by h from there; the region returned by createFromAsset is not used.
		ZalvaniaBitmapTextureAtlas atlas = new ZalvaniaBitmapTextureAtlas(atlasW, atlasH,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, datei, 0, 0);
		// Uses mEngine, which the base activity sets from onLoadEngine before resources are
		// loaded.
		mEngine.getTextureManager().loadTexture(atlas);
		return TextureRegionFactory.extractFromTexture(atlas, 0, 0, w, h, true);
	}

	/**
	 * Lädt die Spielschrift in der gegebenen Größe
	 */
	private Font schrift(int groesse) {
		// Every font size gets its own 512x512 atlas. The atlas must be in the texture manager and
		// the font in the font manager before text in that font can be drawn.
		ZalvaniaBitmapTextureAtlas atlas = new ZalvaniaBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		Font font = FontFactory.createFromAsset(atlas, this, "berlin-sans-fb-demi-bold.ttf", groesse, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(atlas);
		mEngine.getFontManager().loadFont(font);
		return font;
	}

	public Scene onLoadScene() {
		final Scene scene = new Scene();

		final Sprite background = new Sprite(0, 0, mBackgroundTextureRegion);
		// With the scale center at the origin, the sprite shrinks toward its top-left corner and
		// stays at (0, 0). For example, 480/576 ≈ 0.833 horizontally and 800/1024 = 0.78125
		// vertically, so the picture is squeezed unevenly.
		background.setScaleCenter(0, 0);
		background.setScale((float) WIDTH / mBackgroundTextureRegion.getWidth(),
				(float) HEIGHT / mBackgroundTextureRegion.getHeight());
		scene.setBackground(new SpriteBackground(background));

		scene.attachChild(new IconAndTextSprite(mTopBackTextureRegion, mHelpTextureRegion, mFontTop,
				getString(R.string.help), 1, 1, 1, 1, 10));

		// The help text starts at y 130, below the 100-pixel-high header region.
		scene.attachChild(new Text(25, 130, mFont, getString(R.string.helpText), HorizontalAlign.LEFT));

		IconAndTextSprite backButton = new IconAndTextSprite(mButtonBackTextureRegion, mExitTextureRegion, mFontMenu,
				getString(R.string.backTxt), 1, 1, 1, 1, 10) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Finishing only on the up event ends the screen when the finger is lifted, not
				// when it goes down. True is returned for every phase, so each touch counts as
				// handled.
				if (pSceneTouchEvent.isActionUp()) {
					finish();
				}
				return true;
			}
		};
		backButton.setPosition(0, 750);
		scene.attachChild(backButton);
		// Without this registration the button would be drawn, but onAreaTouched would never be
		// called.
		scene.registerTouchArea(backButton);
		return scene;
	}

	/**
	 * Nothing is left to do after loading; the scene is complete once onLoadScene returns.
	 */
	public void onLoadComplete() {
	}

	@Override
	protected int getLayoutID() {
		// This layout must contain the view whose id getRenderSurfaceViewID returns, because
		// LayoutGameActivity looks for the render surface inside it.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
