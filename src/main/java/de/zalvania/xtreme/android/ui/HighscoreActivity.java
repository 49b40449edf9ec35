/*
 * Shows the top-10 highscore table as an AndEngine scene on a fixed 480x800 portrait camera, and a
 * back button that closes the activity. AndEngine calls onLoadEngine, then onLoadResources, then
 * onLoadScene. Each step reads what the earlier one stored in fields: the logical size from
 * onLoadEngine, and the texture regions and fonts from onLoadResources. Rows come from the
 * application's database. The render surface lives inside the layout given by getLayoutID.
 */
package de.zalvania.xtreme.android.ui;

import android.graphics.Color;
import android.os.Bundle;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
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

public class HighscoreActivity extends LayoutGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================
	private int width = 0;
	/**
	 * Together with width, this stays 0 until onLoadEngine sets it to 800. It is then the camera
	 * size, the target size for the background scale, and the frame for centering the no-highscore
	 * text.
	 */
	private int height = 0;

	// ===========================================================

	private Font mFont;
	/**
	 * Size 20 font, used for every table row and for the no-highscore message.
	 */
	private Font mFont20;
	/**
	 * Font for the back button label.
	 */
	private Font mFontMenu;
	/**
	 * Font for the title, sized by UIConstants.FONTSIZETOP.
	 */
	private Font mFontTop;
	/**
	 * A 576x1024 region, stretched in onLoadScene to the 480x800 camera.
	 */
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mHighscoreMenuTextureRegion;

	protected Camera mCamera;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	/**
	 * Fixes the logical resolution at 480x800. FillResolutionPolicy stretches that to the whole
	 * screen whatever its aspect ratio, so every coordinate below is in this 480x800 space.
	 */
	public Engine onLoadEngine() {
		this.width = 480;
		this.height = 800;

		this.mCamera = new Camera(0, 0, width, height);

		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), this.mCamera));

	}

	/**
	 * Each image and each font gets its own power-of-two atlas, larger than the region actually
	 * used; for example, the 480x100 top bar sits in a 512x128 atlas. An atlas has to be loaded
	 * into the texture manager before it can be drawn, and each font also has to be loaded into
	 * the font manager.
	 */
	public void onLoadResources() {
		ZalvaniaBitmapTextureAtlas mFontTextureAtlas;
		ZalvaniaBitmapTextureAtlas mFontTopTextureAtlas;
		ZalvaniaBitmapTextureAtlas mFont20TextureAtlas;
		final ZalvaniaBitmapTextureAtlas mFontMenuTextureAtlas;

		mFontTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mFontTopTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mFont20TextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		mFontMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		// A static prefix for every createFromAsset call below, so it must be set before them; the
		// images are read from assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		final ZalvaniaBitmapTextureAtlas mTopBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTopBackTextureAtlas, this, "topBack.png", 0, 0);
		// Only the top-left 480x100 of the 512x128 atlas is used, so the padding never shows.
		mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(mTopBackTextureAtlas, 0, 0, 480, 100, true);
		mEngine.getTextureManager().loadTexture(mTopBackTextureAtlas);
		
		final ZalvaniaBitmapTextureAtlas mHighscoreMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHighscoreMenuTextureAtlas, this, "highscoreIcon.png", 0, 0);
		mHighscoreMenuTextureRegion = TextureRegionFactory.extractFromTexture(mHighscoreMenuTextureAtlas, 0, 0, 128, 128, true);
		mEngine.getTextureManager().loadTexture(mHighscoreMenuTextureAtlas);

		final ZalvaniaBitmapTextureAtlas mExitTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mExitTextureAtlas, this, "backIcon128.png", 0, 0);
		mExitTextureRegion = TextureRegionFactory.extractFromTexture(mExitTextureAtlas, 0, 0, 128, 128, true);
		mEngine.getTextureManager().loadTexture(mExitTextureAtlas);

		final ZalvaniaBitmapTextureAtlas mButtonBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mButtonBackTextureAtlas, this, "buttonBack.png", 0, 0);
		mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(mButtonBackTextureAtlas, 0, 0, 480, 60, true);
		mEngine.getTextureManager().loadTexture(mButtonBackTextureAtlas);

		final ZalvaniaBitmapTextureAtlas mBackgroundTextureAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTextureAtlas, this, "menu.png", 0, 0);
		// The 576x1024 image placed at the origin of a 1024x1024 atlas.
		mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(mBackgroundTextureAtlas, 0, 0, 576, 1024, true);
		mEngine.getTextureManager().loadTexture(mBackgroundTextureAtlas);

		// Same idea for fonts: the .ttf file is read from assets/font/. All four fonts share one
		// typeface and differ only in size.
		FontFactory.setAssetBasePath("font/");
		this.mFontTop = FontFactory.createFromAsset(mFontTopTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTopTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontTop);

		this.mFont = FontFactory.createFromAsset(mFontTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 26, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFont20 = FontFactory.createFromAsset(mFont20TextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFont20TextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont20);

		this.mFontMenu = FontFactory.createFromAsset(mFontMenuTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZEMENU, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontMenuTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontMenu);
	}

	public Scene onLoadScene() {
		final Scene scene = new Scene();

		// The scales are not uniform. Height is 800/1024 = 0.78125 and width is 480/576 ≈ 0.833,
		// so the image is squeezed to fill the camera exactly.
		final float scaleY = (float) this.height / mBackgroundTextureRegion.getHeight();
		final float scaleX = (float) this.width / mBackgroundTextureRegion.getWidth();
		final Sprite background = new Sprite(0, 0, mBackgroundTextureRegion);
		// Scaling about the top-left corner keeps the sprite anchored at (0,0), so it covers the
		// camera instead of shrinking toward its centre.
		background.setScaleCenter(0, 0);
		background.setScale(scaleX, scaleY);
		scene.setBackground(new SpriteBackground(background));

		// Titel
		float duration = 1;
		IconAndTextSprite titleBack;
		titleBack = new IconAndTextSprite(mTopBackTextureRegion, mHighscoreMenuTextureRegion, mFontTop, getString(R.string.highscore), 1, 1, 1, 1, 10);
		titleBack.setPosition(0, -300);
		// Over one second the title fades from 0 to 1 alpha and grows from scale 0 to 1. Its y is
		// driven from minus its own height down to 0, so it slides in from above the top edge.
		titleBack.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(duration, 0, 1), new ScaleModifier(duration, 0, 1), new MoveYModifier(duration, 0 - titleBack.getHeight(), 0))));
		// Standard alpha blending, so the alpha that the AlphaModifier sets actually makes the
		// title see-through while it fades in.
		titleBack.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(titleBack);

		
		// y of the first row. The column headers sit 50 px above it, at 170.
		int startY = 220;
		final XTreme10Application app = (XTreme10Application) getApplication();
		// A null result means no highscores and shows the ticker message instead. An empty,
		// non-null list shows the headers with no rows.
		ArrayList<Highscore> entries = app.getDataBase().getHighscoreTop10();
		if (entries != null) {
			final Text title1Txt = new Text(25, startY - 50, mFont, getString(R.string.rank), HorizontalAlign.CENTER);
			title1Txt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			scene.attachChild(title1Txt);

			final Text title2Txt = new Text(95, startY - 50, mFont, getString(R.string.name), HorizontalAlign.CENTER);
			title2Txt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			scene.attachChild(title2Txt);

			final Text title3Txt = new Text(255, startY - 50, mFont, getString(R.string.datum), HorizontalAlign.CENTER);
			title3Txt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			scene.attachChild(title3Txt);

			final Text title4Txt = new Text(375, startY - 50, mFont, getString(R.string.punkte), HorizontalAlign.CENTER);
			title4Txt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			scene.attachChild(title4Txt);

			for (int i = 0; i < entries.size(); i++) {
				// Each cell takes its x from its column header. The rank is the 1-based list
				// position with "#" appended, so index 0 shows "1#".
				final Text rankTxt = new Text(title1Txt.getX(), startY, mFont20, String.valueOf(i + 1) + "#", HorizontalAlign.CENTER);
				rankTxt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				scene.attachChild(rankTxt);

				final Text nameTxt = new Text(title2Txt.getX(), startY, mFont20, entries.get(i).getNickname(), HorizontalAlign.CENTER);
				nameTxt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				scene.attachChild(nameTxt);

				final Text datumTxt = new Text(title3Txt.getX(), startY, mFont20, entries.get(i).getDatum(), HorizontalAlign.CENTER);
				datumTxt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				scene.attachChild(datumTxt);

				// Built at (0,0) first because its own width is needed to centre it. The next line
				// sets x = header x + header width / 2 - text width / 2. For example, header x
				// 375, header width 80 and text width 40 give 395.
				final Text punkteTxt = new Text(0, 0, mFont20, String.valueOf(entries.get(i).getPunkte()), HorizontalAlign.CENTER);
				punkteTxt.setPosition(title4Txt.getX() + title4Txt.getWidth() / 2 - punkteTxt.getWidth() / 2, startY);
				punkteTxt.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				scene.attachChild(punkteTxt);

				// Rows are 46 px apart. With 10 entries the last row is at 220 + 9 * 46 = 634,
				// above the back button's final y of 750.
				startY = startY + 23 * 2;
			}
		} else {
			// A TickerText that reveals 10 characters per second. Its real position is set on the
			// next line to centre it: x = 240 - w/2 and y = 400 - h/2.
			final TickerText noHighscoresTxt = new TickerText(25, startY, mFont20, getString(R.string.noHighscore), HorizontalAlign.CENTER, 10);
			noHighscoresTxt.setPosition(width / 2 - noHighscoresTxt.getWidth() / 2, height / 2 - noHighscoresTxt.getHeight() / 2);
			scene.attachChild(noHighscoresTxt);
		}

		IconAndTextSprite backButton;
		// Closes the activity only on ACTION_UP. It returns true for every action, so the down and
		// move events on the button are consumed too and do not reach the scene.
		backButton = new IconAndTextSprite(mButtonBackTextureRegion, mExitTextureRegion, mFontMenu, getString(R.string.backTxt), 1, 1, 1, 1, 10) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_UP :
						{
							HighscoreActivity.this.finish();
							break;
						}
				}
				return true;
			};
		};
		// Starts at scale 0, so the button is invisible until the modifier grows it to full size.
		backButton.setScale(0);
		backButton.setPosition(HighscoreActivity.this.width * 0, 900);
		// Like the title animation, but the y slides up from the camera height, 800, to 750 near
		// the bottom edge.
		backButton.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(duration, 0, 1), new ScaleModifier(duration, 0, 1), new MoveYModifier(duration, height, 750))));
		backButton.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(backButton);
		// Without this registration the scene never calls onAreaTouched on the button.
		scene.registerTouchArea(backButton);

		// After a down on the back button, the move and up events that follow are delivered to it
		// even if the finger has left its bounds. This lets the ACTION_UP that finishes the
		// activity arrive.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	/**
	 * Nothing more to do once loading is done; the scene starts its own animations.
	 */
	public void onLoadComplete() {

	}

	/**
	 * These lifecycle overrides only pass on to the superclass, which pauses and resumes the
	 * engine itself.
	 */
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

	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout and finds the render surface in it by the id
		// returned from getRenderSurfaceViewID, so the two must match.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
