/*
 * Shows an information screen on a fixed 480x800 portrait camera with a scaled background, centred
 * text lines about the app, an animated logo, a back button and three social-network buttons.
 * onLoadEngine sets the width and height fields, onLoadResources loads every texture and font into
 * the engine, and onLoadScene builds the scene from those regions and dimensions. The logo's
 * entrance animation has a listener that starts the social buttons' fade-in, so the buttons stay
 * at scale 0 until the logo has arrived. A touch on the back button ends the activity, and a touch
 * on a social button opens a web page through a VIEW intent.
 */
package de.zalvania.xtreme.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES20;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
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
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class InfoActivity extends BaseGameActivity {

	/**
	 * Covers the fixed 480x800 virtual area; FillResolutionPolicy stretches it to the real screen.
	 */
	protected Camera mCamera;

	/**
	 * Both sizes stay 0 until onLoadEngine sets them, and onLoadScene relies on them for every
	 * position and scale.
	 */
	private int width = 0;
	private int height = 0;

	private Font mFont;

	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mZalvaniaLogoRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mButtonBackTextureRegion;

	/**
	 * The three social-button regions are 56x56 images inside 64x64 atlases.
	 */
	private TextureRegion mMenuGoogleRegion;
	private TextureRegion mMenuFacebookRegion;
	private TextureRegion mMenuTwitterRegion;

	/**
	 * Uses the same typeface and size as mFont but is white; it is used only for the back-button
	 * label.
	 */
	private Font mFontMenu;

	/**
	 * Stored as fields rather than locals so that the logo's modifier listener can start their
	 * fade-in after onLoadScene has returned.
	 */
	private Sprite facebook;
	private Sprite google;
	private Sprite twitter;

	@Override
	public Engine onLoadEngine() {
		width = 480;
		height = 800;

		// All scene coordinates below are in this 480x800 camera space, not in device pixels.
		mCamera = new Camera(0, 0, width, height);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera));
	}

	/**
	 * Each atlas has its region extracted with fixed pixel sizes, so an asset must fit the atlas
	 * and the given rectangle. Every atlas is passed to the texture manager, because a region on
	 * an unloaded atlas does not render.
	 */
	@Override
	public void onLoadResources() {

		// Texture
		ZalvaniaBitmapTextureAtlas mFontTexture = new ZalvaniaBitmapTextureAtlas(512,
				512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mMenuFontTexture = new ZalvaniaBitmapTextureAtlas(512,
				512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		ZalvaniaBitmapTextureAtlas backgroundTexture;
		ZalvaniaBitmapTextureAtlas exitTexture;
		ZalvaniaBitmapTextureAtlas zalvaniaLogoTexture;

		ZalvaniaBitmapTextureAtlas twitterTexture;
		ZalvaniaBitmapTextureAtlas facebookTexture;
		ZalvaniaBitmapTextureAtlas googleTexture;

		// Every texture asset name below is resolved under this folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// This variable holds two atlases in turn; the 512x64 one is already loaded before the
		// variable is reassigned at the menu image, so both stay in use.
		backgroundTexture = new ZalvaniaBitmapTextureAtlas(512, 64,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				backgroundTexture, this, "buttonBack.png", 0, 0);
		// Takes 480x60 of the 512x64 atlas, which is the full camera width for the back-button
		// strip.
		mButtonBackTextureRegion = TextureRegionFactory
				.extractFromTexture(backgroundTexture, 0, 0, 480, 60, true);
		mEngine.getTextureManager().loadTexture(backgroundTexture);

		exitTexture = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitTexture,
				this, "backIcon128.png", 0, 0);
		mExitTextureRegion = TextureRegionFactory.extractFromTexture(
				exitTexture, 0, 0, 128, 128, true);
		mEngine.getTextureManager().loadTexture(exitTexture);

		backgroundTexture = new ZalvaniaBitmapTextureAtlas(1024, 1024,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				backgroundTexture, this, "menu.png", 0, 0);
		// 576x1024 is stretched in onLoadScene to 480x800 by unequal X and Y scales.
		mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(
				backgroundTexture, 0, 0, 576, 1024, true);
		mEngine.getTextureManager().loadTexture(backgroundTexture);

		zalvaniaLogoTexture = new ZalvaniaBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				zalvaniaLogoTexture, this, "bit_logo.png", 0, 0);
		mZalvaniaLogoRegion = TextureRegionFactory.extractFromTexture(
				zalvaniaLogoTexture, 0, 0, 495, 171, true);
		mEngine.getTextureManager().loadTexture(zalvaniaLogoTexture);

		twitterTexture = new ZalvaniaBitmapTextureAtlas(64, 64,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(twitterTexture,
				this, "twitterbutton.png", 0, 0);
		mMenuTwitterRegion = TextureRegionFactory.extractFromTexture(
				twitterTexture, 0, 0, 56, 56, true);
		mEngine.getTextureManager().loadTexture(twitterTexture);

		facebookTexture = new ZalvaniaBitmapTextureAtlas(64, 64,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(facebookTexture,
				this, "fbbutton.png", 0, 0);
		mMenuFacebookRegion = TextureRegionFactory.extractFromTexture(
				facebookTexture, 0, 0, 56, 56, true);
		mEngine.getTextureManager().loadTexture(facebookTexture);

		googleTexture = new ZalvaniaBitmapTextureAtlas(64, 64,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(googleTexture,
				this, "googlebutton.png", 0, 0);
		mMenuGoogleRegion = TextureRegionFactory.extractFromTexture(
				googleTexture, 0, 0, 56, 56, true);
		mEngine.getTextureManager().loadTexture(googleTexture);

		// Fonts
		FontFactory.setAssetBasePath("font/");
		// Each font needs its atlas loaded into the texture manager and the font loaded into the
		// font manager before Text objects can draw with it.
		mFont = FontFactory.createFromAsset(mFontTexture, this,
				"berlin-sans-fb-demi-bold.ttf", 20, true, Color.LTGRAY);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		mFontMenu = FontFactory.createFromAsset(mMenuFontTexture, this,
				"berlin-sans-fb-demi-bold.ttf", 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mMenuFontTexture);
		mEngine.getFontManager().loadFont(mFontMenu);

	}

	/**
	 * Builds the whole scene at once. Texts are stacked from y=300 downwards, each one placed from
	 * the previous text's Y plus its height, so that Text objects must exist before the next one
	 * is positioned.
	 */
	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		// Background
		{
			// For example, scaleY = 800/1024 = 0.78125 and scaleX = 480/576 ≈ 0.833. With the
			// scale centre at (0,0) the image fills the camera from the top-left corner.
			final float scaleY = (float) this.height
					/ (float) this.mBackgroundTextureRegion.getHeight();
			final float scaleX = (float) this.width
					/ (float) this.mBackgroundTextureRegion.getWidth();

			final Sprite bg = new Sprite(0, 0, mBackgroundTextureRegion);
			bg.setScaleCenter(0, 0);
			bg.setScale(scaleX, scaleY);
			scene.setBackground(new SpriteBackground(bg));
		}

		/* back button */
		{
			final IconAndTextSprite exitBtnLogo = new IconAndTextSprite(
					mButtonBackTextureRegion, mExitTextureRegion, mFontMenu,
					getString(R.string.backTxt), 1, 1, 1, 1,
					10) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Every touch action is consumed by returning true, but only the finger lift
					// closes the screen, so a press alone does nothing.
					if (pSceneTouchEvent.isActionUp()) {
						InfoActivity.this.finish();
					}
					return true;
				}
			};
			// Starts invisible and below the 800-high view, at y=900.
			exitBtnLogo.setScale(0f);
			exitBtnLogo.setPosition(0f, 900f);
			// Over one second the button fades in, grows from 0 to full size and slides from y=800
			// up to 750, ending with its 60-pixel strip flush with the bottom edge.
			exitBtnLogo.registerEntityModifier(new SequenceEntityModifier(
					new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
							new ScaleModifier(1f, 0f, 1f), new MoveYModifier(
									1f, height, 750f))));
			// Standard alpha blending, needed so that the fading alpha and the transparent parts
			// of the icon are drawn correctly.
			exitBtnLogo.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);
			scene.attachChild(exitBtnLogo);
			scene.registerTouchArea(exitBtnLogo);
		}

		/* Twitter */
		twitter = new Sprite(0, 0, mMenuTwitterRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Opens the page on finger lift through an ACTION_VIEW intent, which the system
				// hands to an app able to show the URI.
				if (pSceneTouchEvent.isActionUp()) {
					Uri uri = Uri.parse("https://twitter.com/#!/exampleStudio");
					Intent browserIntent = new Intent("android.intent.action.VIEW",
							uri);
					InfoActivity.this.startActivity(browserIntent);

				}
				return true;
			}
		};
		// Centred with integer arithmetic: x = 240 - 28 = 212 and y = 800 - 800*22/100 = 800 - 176
		// = 624.
		twitter.setPosition(width / 2 - twitter.getWidth() / 2, height - height
				* 22 / 100);
		// Kept at scale 0 until the logo listener starts its fade-in.
		twitter.setScale(0f);
		scene.attachChild(twitter);
		scene.registerTouchArea(twitter);

		/* Google */
		google = new Sprite(0, 0, mMenuGoogleRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					Uri uri = Uri
							.parse("https://plus.google.com/b/000000000000000000000/000000000000000000000/posts");
					Intent browserIntent = new Intent("android.intent.action.VIEW",
							uri);
					InfoActivity.this.startActivity(browserIntent);
				}
				return true;
			}
		};
		// Placed 30 pixels right of the Twitter button: x = 212 + 56 + 30 = 298, on the same row
		// y=624.
		google.setPosition(twitter.getX() + twitter.getWidth() + 30, height
				- height * 22 / 100);
		google.setScale(0f);
		scene.attachChild(google);
		scene.registerTouchArea(google);

		/* Facebook */
		facebook = new Sprite(0, 0, mMenuFacebookRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					Uri uri = Uri.parse("https://www.facebook.com/exampleStudio");
					Intent browserIntent = new Intent("android.intent.action.VIEW",
							uri);
					InfoActivity.this.startActivity(browserIntent);
				}
				return true;
			}
		};
		// Mirrors Google on the left: x = 212 - 30 - 56 = 126, so the three buttons form a centred
		// row.
		facebook.setPosition(twitter.getX() - 30 - facebook.getWidth(), height
				- height * 22 / 100);
		facebook.setScale(0f);
		scene.attachChild(facebook);
		scene.registerTouchArea(facebook);

		/* copyright */
		final Text copyright = new Text(0, 0, mFont,
				getString(R.string.copyright));
		// Centred horizontally from the measured text width. y=300 anchors the whole text block
		// that follows.
		copyright.setPosition(width / 2 - copyright.getWidth() / 2, 300);

		scene.attachChild(copyright);

		/* Text software */
		final Text plsoft = new Text(0, 0, mFont, "Software: "
				+ getString(R.string.app_name));
		plsoft.setPosition(width / 2 - plsoft.getWidth() / 2, copyright.getY()
				+ copyright.getHeight() + height * 3 / 100);
		scene.attachChild(plsoft);

		/* version */
		final Text version = new Text(0, 0, mFont, "Version: "
				+ BuildProperties.getBuildVersion() + "."
				+ BuildProperties.getBuildVersionCode());
		// 0.1f*height/100 is 0.8 pixels here, so the version, package and product lines sit almost
		// touching each other.
		version.setPosition(width / 2 - version.getWidth() / 2,
				plsoft.getY() + plsoft.getHeight() + 0.1f * height / 100);
		scene.attachChild(version);

		/* apk */
		final Text apk = new Text(0, 0, mFont, "Package: " + this.getPackageName());
		apk.setPosition(width / 2 - apk.getWidth() / 2,
				version.getY() + version.getHeight() + 0.1f * height / 100);

		scene.attachChild(apk);

		/* product version */
		final Text pv = new Text(0, 0, mFont, "Product version: "
				+ UIConstants.PRODUCTVERSION);
		pv.setPosition(width / 2 - pv.getWidth() / 2,
				apk.getY() + apk.getHeight() + 0.1f * height / 100);
		scene.attachChild(pv);

		/* Text company and company's mail */
		final Text company = new Text(0, 0, mFont, getString(R.string.company));
		// Again a 24-pixel gap, which starts a new group for the company name and mail address.
		company.setPosition(width / 2 - company.getWidth() / 2,
				pv.getY() + pv.getHeight() + 3 * height / 100);
		scene.attachChild(company);

		final Text compamail = new Text(0, 0, mFont,
				getString(R.string.companyemail));
		compamail.setPosition(width / 2 - compamail.getWidth() / 2,
				company.getY() + company.getHeight() + 0.1f * height / 100);
		scene.attachChild(compamail);

		/* Logo */
		final Sprite zalvaniaLogo = new Sprite(0, -300f, mZalvaniaLogoRegion);
		zalvaniaLogo.setScale(0.75f);

		// Over one second the logo fades in, scales from 0 to 0.75 and moves from just above the
		// top edge, at minus its height (-171), down to 800*10/100 = 80.
		final SequenceEntityModifier inAndOut = new SequenceEntityModifier(
				new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
						new ScaleModifier(1f, 0f, 0.75f), new MoveYModifier(1f,
								0f - zalvaniaLogo.getHeight(), height * 10 / 100)));
		// once the logo is in, fade in the social buttons
		inAndOut.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Each button gets its own new modifier, because a modifier instance tracks its
				// own elapsed time and cannot be shared between entities.
				twitter.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
								new ScaleModifier(1f, 0f, 1f))));
				google.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
								new ScaleModifier(1f, 0f, 1f))));
				facebook.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
								new ScaleModifier(1f, 0f, 1f))));
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

		});

		zalvaniaLogo.registerEntityModifier(inAndOut);

		scene.attachChild(zalvaniaLogo);
		// Keeps the move and up events of a gesture bound to the touch area that received the down
		// event, so each button sees the finger lift for its own press.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}

	/**
	 * No work is needed after loading; the animations start from onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
