/*
 * Builds a full-screen AndEngine options menu in which each setting is a tappable text row with a
 * marker sprite beside it, and writes each change at once to the application's database object or
 * to shared preferences. The engine calls onLoadEngine, onLoadResources and onLoadScene in turn:
 * the first fixes the 480x800 coordinate space, the second loads every texture and font, and the
 * third lays out the scene with those values. Every row starts at scale zero and all markers start
 * hidden. A chain of modifier listeners first drops the header in, then slides the rows in, and
 * only when the last row arrives are the markers set from the stored settings. Touch handlers on
 * the rows then keep the markers and the stored values in step; the back button closes the
 * activity.
 */
package de.zalvania.xtreme.android.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import javax.microedition.khronos.opengles.GL11;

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
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Depends on LayoutGameActivity to host the render surface inside an XML layout; all state lives
 * in fields that onLoadResources fills and onLoadScene reads, so neither may run before the engine
 * exists.
 */
public class OptionsActivity extends LayoutGameActivity {

  /**
   * Created in onLoadEngine with the fixed 480x800 size; the same object is handed to the
   * EngineOptions.
   */
  protected Camera mCamera;
  /**
   * Holds the 576x1024 menu image; onLoadScene uses its size to compute the stretch factors for
   * the background.
   */
  private TextureRegion mBackgroundTextureRegion;

  /**
   * One 30x30 region shared by every Haken sprite in the scene; its width and height also set the
   * x offset and vertical centring of all markers.
   */
  private TextureRegion mHakenTextureRegion;
  /**
   * Also 30x30, so a Deaktiviert sprite placed with the Haken dimensions lands exactly on top of
   * its Haken partner.
   */
  private TextureRegion mDeaktiviertTextureRegion;
  private TextureRegion mOptionsMenuTextureRegion;
  private TextureRegion mExitTextureRegion;
  /**
   * 480x60 strip used as the back button's background, so the button spans the full camera width.
   */
  private TextureRegion mButtonBackTextureRegion;
  /**
   * 480x100 strip used behind the options header at the top of the screen.
   */
  private TextureRegion mTopBackTextureRegion;
  
  /**
   * Row labels use this 22-point font; the header and back button use mFontTop and mFontMenu,
   * whose sizes come from UIConstants.
   */
  private Font mFont;
  private Font mFontTop;
  private Font mFontMenu;
 
  /**
   * Row labels are fields rather than locals because each anonymous touch handler refers to its
   * own text by name, and the header's modifier listener must reach all of them to start their
   * slide-in.
   */
  private Text vibrationText;
  private Text jokerText;
  private Text skipText;
  private Text colorBlindText;
  private Text anfaengerKIText;
  private Text normalKIText;
  private Text hardKIText;
  private Text individuelleStufenText;
  private Text gemeinsameStufenText;
  private Text normaleGeschwindigkeitText;
  private Text schnelleGeschwindigkeitText;
  
  /**
   * Stay 0 until onLoadEngine sets them; every layout number in onLoadScene is derived from them,
   * so they must be set before the scene is built.
   */
  private int width = 0;
  private int height = 0;

  /**
   * Only forwards to LayoutGameActivity, which starts the engine load sequence.
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
  }

  /**
   * Hard-codes a 480x800 portrait camera; all positions in this class are in these units, not in
   * device pixels.
   */
  @Override
  public Engine onLoadEngine() {
	width = 480;
	height = 800;
	mCamera = new Camera(0, 0, width, height);
	// The first argument requests fullscreen, and FillResolutionPolicy stretches the 480x800
	// camera to the whole surface, so the aspect ratio may be distorted on other screens.
	return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera));
  }

  /**
   * Every texture follows the same steps: create a power-of-two atlas, draw the PNG into it at
   * (0,0), cut out a region of the real image size, then load the atlas into the texture manager
   * so it can be drawn.
   */
  @Override
  public void onLoadResources() {
	// Three empty 512x512 atlases, one per font; FontFactory fills them with glyphs further down,
	// so they must exist before the fonts are created.
	final ZalvaniaBitmapTextureAtlas onlineFontTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	final ZalvaniaBitmapTextureAtlas onlineFontTopTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	final ZalvaniaBitmapTextureAtlas onlineFontMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	
	// Must be set before any createFromAsset call, because the asset names below are relative to
	// this folder.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

	final ZalvaniaBitmapTextureAtlas topBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(topBackTextureAtlas, this, "topBack.png", 0, 0);
	// The atlas is 512x128 because textures here use power-of-two sizes; the region cuts out only
	// the 480x100 image area, so the unused right and bottom edges are never drawn.
	mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(topBackTextureAtlas, 0, 0, 480, 100, true);
	this.mEngine.getTextureManager().loadTexture(topBackTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas optionsMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsMenuTextureAtlas, this, "optionsIcon.png", 0, 0);
	// The icon fills its whole 128x128 atlas, so the region equals the atlas.
	mOptionsMenuTextureRegion = TextureRegionFactory.extractFromTexture(optionsMenuTextureAtlas, 0, 0, 128, 128, true);
	this.mEngine.getTextureManager().loadTexture(optionsMenuTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas exitTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitTextureAtlas, this, "backIcon128.png", 0, 0);
	mExitTextureRegion = TextureRegionFactory.extractFromTexture(exitTextureAtlas, 0, 0, 128, 128, true);
	this.mEngine.getTextureManager().loadTexture(exitTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas buttonBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonBackTextureAtlas, this, "buttonBack.png", 0, 0);
	// Region 480x60 inside a 512x64 atlas, by the same power-of-two rule.
	mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(buttonBackTextureAtlas, 0, 0, 480, 60, true);
	this.mEngine.getTextureManager().loadTexture(buttonBackTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas backgroundTextureAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, this, "menu.png", 0, 0);
	// 576x1024 is the source image size; onLoadScene scales it down to 480x800, so the region must
	// match the image exactly or the stretch factors would be wrong.
	mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(backgroundTextureAtlas, 0, 0, 576, 1024, true);
	this.mEngine.getTextureManager().loadTexture(backgroundTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas deaktiviertTextureAtlas = new ZalvaniaBitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(deaktiviertTextureAtlas, this, "deaktiviert.png", 0, 0);
	// 30x30 image in a 32x32 atlas; the same holds for the Haken atlas below.
	mDeaktiviertTextureRegion = TextureRegionFactory.extractFromTexture(deaktiviertTextureAtlas, 0, 0, 30, 30, true);
	this.mEngine.getTextureManager().loadTexture(deaktiviertTextureAtlas);
	
	final ZalvaniaBitmapTextureAtlas hakenTextureAtlas = new ZalvaniaBitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(hakenTextureAtlas, this, "haken.png", 0, 0);
	mHakenTextureRegion = TextureRegionFactory.extractFromTexture(hakenTextureAtlas, 0, 0, 30, 30, true);
	this.mEngine.getTextureManager().loadTexture(hakenTextureAtlas);
	
	// Font assets are read from a different folder than the graphics, so this path must be set
	// before any FontFactory call.
	FontFactory.setAssetBasePath("font/");
	// Each font needs both steps: its atlas goes to the texture manager and the font itself to the
	// font manager, or its glyphs would not be drawn.
	mFontTop = FontFactory.createFromAsset(onlineFontTopTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true, Color.WHITE);
	mEngine.getTextureManager().loadTexture(onlineFontTopTextureAtlas);
	mEngine.getFontManager().loadFont(this.mFontTop);
	
	// The row label font; every row's height, and so the vertical spacing of the whole menu,
	// depends on this size.
	mFont = FontFactory.createFromAsset(onlineFontTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 22, true, Color.WHITE);
	mEngine.getTextureManager().loadTexture(onlineFontTextureAtlas);
	mEngine.getFontManager().loadFont(this.mFont);

	mFontMenu = FontFactory.createFromAsset(onlineFontMenuTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZEMENU, true, Color.WHITE);
	mEngine.getTextureManager().loadTexture(onlineFontMenuTextureAtlas);
	mEngine.getFontManager().loadFont(this.mFontMenu);
  }

  /**
   * Nothing to do here, because the scene already schedules all its animations and marker setup
   * itself.
   */
  @Override
  public void onLoadComplete() {

  }

  /**
   * Rows are placed top to bottom; each row's y is computed from the previous row's getY() and
   * getHeight(), so rows must be positioned in this order. The Text height is its unscaled height,
   * so setScale(0) does not shrink the spacing.
   */
  @Override
  public Scene onLoadScene() {
	final Scene scene = new Scene();

	// With width 480: 480*17 = 8160, and 8160/100 = 81 in integer division, so every label starts
	// at x = 81.
	final float marginLeft = (width*17)/100;
	
	// Skalierungsfaktor für das Hintergrundbild auf die Bildschirmgröße
	float scaleFactorY = (float)height/mBackgroundTextureRegion.getHeight();
	// Example: 800/1024 = 0.78125 and 480/576 ≈ 0.8333, so the 576x1024 image becomes exactly
	// 480x800.
	float scaleFactorX = (float)width/mBackgroundTextureRegion.getWidth();
	final Sprite sprite = new Sprite(0, 0, mBackgroundTextureRegion);
	// Scaling around the top-left corner keeps the image anchored at (0,0); around its middle, the
	// shrunken image would sit inset from every edge.
	sprite.setScaleCenter(0, 0);
	sprite.setScale(scaleFactorX, scaleFactorY);
	scene.setBackground(new SpriteBackground(sprite));

	// The back button; the trailing numbers are layout arguments to IconAndTextSprite, whose class
	// is not part of this file.
	final IconAndTextSprite exit = new IconAndTextSprite(mButtonBackTextureRegion, mExitTextureRegion, mFontMenu, getString(R.string.backTxt), 1, 1, 1, 1, 10) {
      @Override
      public boolean onAreaTouched(final TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	// Only the release closes the activity; returning true for every action consumes the
    	// gesture so nothing below it reacts.
    	if (event.isActionUp()) {
    	  finish();
    	}
    	return true;
      }
    };
	// Starts invisible through scale 0 and placed at y = 900, below the 800-high camera. Over one
	// second the modifier fades it in, grows it to full size and moves it from y = 800 to 750, so
	// its 60-high strip ends at the bottom edge.
	exit.setScale(0);
	exit.setPosition(0, 900f);
	exit.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f), new ScaleModifier(1f, 0f, 1f), new MoveYModifier(1f, height, 750f))));
	exit.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(exit);
	scene.registerTouchArea(exit);
	
	// Each on/off row has a Haken and a Deaktiviert sprite at the same spot; both stay hidden
	// until the stored value is read after the slide-in, and afterwards exactly one of the two is
	// visible.
	final Sprite vibrationHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite vibrationDeaktiviert = new Sprite(0, 0, this.mDeaktiviertTextureRegion);
	vibrationHaken.setVisible(false);
	vibrationDeaktiviert.setVisible(false);
	// The handler below is repeated for every row: press darkens the label, leaving the label's
	// box restores white, and a release inside the box performs the action. The box test compares
	// touch coordinates with the label's own x, y, width and height in scene units.
	vibrationText = new Text(0, 0, this.mFont, getString(R.string.vibration), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A cancelled gesture restores the label colour and returns at once, so no action can
		// follow.
		if (event.isActionCancel()) {
		  vibrationText.setColor(255, 255, 255);
		  return true;
		}
		// Black serves as the pressed highlight; the colour is reset to white by cancel, by moving
		// out or by a release inside.
		if (event.isActionDown()) {
		  vibrationText.setColor(0, 0, 0);
		}
		// Because the scene binds touch areas, move events keep arriving after the finger leaves
		// the label; the bounds check is what detects that and removes the highlight.
		if (event.isActionMove()) {
		  if ((event.getX() < vibrationText.getX()) || (event.getX() > (vibrationText.getX() + vibrationText.getWidth())) || (event.getY() < vibrationText.getY()) || (event.getY() > (vibrationText.getY() + vibrationText.getHeight()))) {
			vibrationText.setColor(255, 255, 255);
		  }
		}
		// The same box test, negated, means the action only fires if the finger is released over
		// the label; a release outside does nothing.
		if (event.isActionUp()) {
		  if (!((event.getX() < vibrationText.getX()) || (event.getX() > (vibrationText.getX() + vibrationText.getWidth())) || (event.getY() < vibrationText.getY()) || (event.getY() > (vibrationText.getY() + vibrationText.getHeight())))) {
			vibrationText.setColor(255, 255, 255);
			// Reads the current value and writes its opposite, then swaps the two markers so the
			// screen matches the new stored value.
			if (((XTreme10Application) getApplication()).getDataBase().isVibrationEnabled()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setVibrationEnabled(false);
			  vibrationHaken.setVisible(false);
			  vibrationDeaktiviert.setVisible(true);
			} else {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setVibrationEnabled(true);
			  vibrationHaken.setVisible(true);
			  vibrationDeaktiviert.setVisible(false);
			}
		  }
		}
		return true;
      }
    };
	// y = 170 fixes the top row; every other row is placed relative to it. Scale 0 hides the label
	// until the slide-in modifier grows it.
	vibrationText.setPosition(marginLeft, 170f);
	vibrationText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	vibrationText.setScale(0);
	scene.attachChild(vibrationText);
	scene.registerTouchArea(vibrationText);
	
	// Puts the marker just left of the label: 81 − 30 − (960/100 = 9) = 42, so the marker spans x
	// 42 to 72 and leaves a 9-unit gap before the text at 81.
	final float vibrationHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	// Centres the 30-high marker on the label's vertical middle; for example a label at y = 170
	// with height 26 gives 170 + 13 − 15 = 168.
	final float vibrationHakenPosY = vibrationText.getY()+vibrationText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	vibrationHaken.setPosition(vibrationHakenPosX, vibrationHakenPosY);
	vibrationHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(vibrationHaken);
	  
	// Uses the Haken region size on purpose: both regions are 30x30, so the Deaktiviert sprite
	// covers the same spot and only visibility decides which one shows.
	final float vibrationDeaktiviertPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float vibrationDeaktiviertPosY = vibrationText.getY()+vibrationText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	vibrationDeaktiviert.setPosition(vibrationDeaktiviertPosX, vibrationDeaktiviertPosY);
	vibrationDeaktiviert.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(vibrationDeaktiviert);
	
	final Sprite jokerHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite jokerDeaktiviert = new Sprite(0, 0, this.mDeaktiviertTextureRegion);
	jokerHaken.setVisible(false);
	jokerDeaktiviert.setVisible(false);
	// Same pattern as the vibration row, backed by the joker flag in the database object.
	jokerText = new Text(0, 0, this.mFont, getString(R.string.withJoker), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  jokerText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  jokerText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < jokerText.getX()) || (event.getX() > (jokerText.getX() + jokerText.getWidth())) || (event.getY() < jokerText.getY()) || (event.getY() > (jokerText.getY() + jokerText.getHeight()))) {
			jokerText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < jokerText.getX()) || (event.getX() > (jokerText.getX() + jokerText.getWidth())) || (event.getY() < jokerText.getY()) || (event.getY() > (jokerText.getY() + jokerText.getHeight())))) {
			jokerText.setColor(255, 255, 255);
			if (((XTreme10Application) getApplication()).getDataBase().isWithJoker()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setWithJoker(false);
			  jokerHaken.setVisible(false);
			  jokerDeaktiviert.setVisible(true);
			} else {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setWithJoker(true);
			  jokerHaken.setVisible(true);
			  jokerDeaktiviert.setVisible(false);
			}
		  }
		}
		return true;
      }
    };
	// The row gap is height/100 = 8 units below the previous label; the same gap is used between
	// the rows of each group.
	jokerText.setPosition(marginLeft, vibrationText.getY()+vibrationText.getHeight()+(height/100));
	jokerText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	jokerText.setScale(0);
	scene.attachChild(jokerText);
	scene.registerTouchArea(jokerText);
	
	final float jokerHakenPosX = marginLeft - mHakenTextureRegion.getWidth()- ((2*width)/100);
	final float jokerHakenPosY = jokerText.getY()+jokerText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	jokerHaken.setPosition(jokerHakenPosX, jokerHakenPosY);
	jokerHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(jokerHaken);
	
	final float jokerDeaktiviertPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float jokerDeaktiviertPosY = jokerText.getY()+jokerText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	jokerDeaktiviert.setPosition(jokerDeaktiviertPosX, jokerDeaktiviertPosY);
	jokerDeaktiviert.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(jokerDeaktiviert);
	
	final Sprite skipHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite skipDeaktiviert = new Sprite(0, 0, this.mDeaktiviertTextureRegion);
	skipHaken.setVisible(false);
	skipDeaktiviert.setVisible(false);
	// Same pattern again, backed by the skip-card flag.
	skipText = new Text(0, 0, this.mFont, getString(R.string.withAussetzen), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  skipText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  skipText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < skipText.getX()) || (event.getX() > (skipText.getX() + skipText.getWidth())) || (event.getY() < skipText.getY()) || (event.getY() > (skipText.getY() + skipText.getHeight()))) {
			skipText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < skipText.getX()) || (event.getX() > (skipText.getX() + skipText.getWidth())) || (event.getY() < skipText.getY()) || (event.getY() > (skipText.getY() + skipText.getHeight())))) {
			skipText.setColor(255, 255, 255);
			if (((XTreme10Application) getApplication()).getDataBase().isWithSkipcards()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setWithSkipcards(false);
			  skipHaken.setVisible(false);
			  skipDeaktiviert.setVisible(true);
			} else {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setWithSkipcards(true);
			  skipHaken.setVisible(true);
			  skipDeaktiviert.setVisible(false);
			}
		  }
		}
		return true;
      }
    };
	skipText.setPosition(marginLeft, jokerText.getY()+jokerText.getHeight()+(height/100));
	skipText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	skipText.setScale(0);
	scene.attachChild(skipText);
	scene.registerTouchArea(skipText);
	
	final float skipHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float skipHakenPosY = skipText.getY()+skipText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	skipHaken.setPosition(skipHakenPosX, skipHakenPosY);
	skipHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(skipHaken);
	
	final float skipDeaktiviertPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float skipDeaktiviertPosY = skipText.getY()+skipText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	skipDeaktiviert.setPosition(skipDeaktiviertPosX, skipDeaktiviertPosY);
	skipDeaktiviert.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(skipDeaktiviert);
	
	final Sprite colorBlindHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite colorBlindDeaktiviert = new Sprite(0, 0, this.mDeaktiviertTextureRegion);
	colorBlindHaken.setVisible(false);
	colorBlindDeaktiviert.setVisible(false);
	// Unlike the other toggles, this one is stored in shared preferences instead of in the
	// database object.
	colorBlindText = new Text(0, 0, this.mFont, getString(R.string.forColorBlind), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  colorBlindText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  colorBlindText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < colorBlindText.getX()) || (event.getX() > (colorBlindText.getX() + colorBlindText.getWidth())) || (event.getY() < colorBlindText.getY()) || (event.getY() > (colorBlindText.getY() + colorBlindText.getHeight()))) {
			colorBlindText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < colorBlindText.getX()) || (event.getX() > (colorBlindText.getX() + colorBlindText.getWidth())) || (event.getY() < colorBlindText.getY()) || (event.getY() > (colorBlindText.getY() + colorBlindText.getHeight())))) {
			colorBlindText.setColor(255, 255, 255);
			// Private preferences file "XT10Pref" and key "forColorBlind"; a missing key reads as
			// false, so the first tap turns the option on.
			SharedPreferences settings = getSharedPreferences("XT10Pref", MODE_PRIVATE);
			if (settings.getBoolean("forColorBlind", false)) {
			  colorBlindHaken.setVisible(false);
			  colorBlindDeaktiviert.setVisible(true);
			  SharedPreferences.Editor editor = settings.edit();
			  editor.putBoolean("forColorBlind", false);
			  // apply() queues the write asynchronously and does not report failure, so the touch
			  // handler does not wait on storage.
			  editor.apply();
			} else {
			  colorBlindHaken.setVisible(true);
			  colorBlindDeaktiviert.setVisible(false);
			  SharedPreferences.Editor editor = settings.edit();
			  editor.putBoolean("forColorBlind", true);
			  editor.apply();
			}
		  }
		}
		return true;
      }
    };
	// The label's x is later animated by the slide-in, but its y set here stays fixed, because
	// only MoveXModifier runs on the rows.
	colorBlindText.setPosition(marginLeft, skipText.getY()+colorBlindText.getHeight()+(height/100));
	colorBlindText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	colorBlindText.setScale(0);
	scene.attachChild(colorBlindText);
	scene.registerTouchArea(colorBlindText);
	
	final float colorBlindHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float colorBlindHakenPosY = colorBlindText.getY()+colorBlindText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	colorBlindHaken.setPosition(colorBlindHakenPosX, colorBlindHakenPosY);
	colorBlindHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(colorBlindHaken);
	
	final float colorBlindDeaktiviertPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float colorBlindDeaktiviertPosY = colorBlindText.getY()+colorBlindText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	colorBlindDeaktiviert.setPosition(colorBlindDeaktiviertPosX, colorBlindDeaktiviertPosY);
	colorBlindDeaktiviert.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(colorBlindDeaktiviert);
	
	// The three difficulty rows act as one radio group: any tap selects that row, shows its Haken
	// and hides the other two; there is no Deaktiviert sprite in this group.
	final Sprite anfaengerKIHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite normalKIHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite hardKIHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	anfaengerKIHaken.setVisible(false);
	normalKIHaken.setVisible(false);
	hardKIHaken.setVisible(false);
	// Unlike the on/off toggles, a release here always writes, even if this level is already
	// selected.
	anfaengerKIText = new Text(0, 0, this.mFont, getString(R.string.anfaengerGrp), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  anfaengerKIText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  anfaengerKIText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < anfaengerKIText.getX()) || (event.getX() > (anfaengerKIText.getX() + anfaengerKIText.getWidth())) || (event.getY() < anfaengerKIText.getY()) || (event.getY() > (anfaengerKIText.getY() + anfaengerKIText.getHeight()))) {
			anfaengerKIText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < anfaengerKIText.getX()) || (event.getX() > (anfaengerKIText.getX() + anfaengerKIText.getWidth())) || (event.getY() < anfaengerKIText.getY()) || (event.getY() > (anfaengerKIText.getY() + anfaengerKIText.getHeight())))) {
			// A notice is shown on every selection of this level, before the flags are written.
			toast(getString(R.string.warnAnfaenger));
			// The three levels are stored as two flags: beginner writes (schwer false, anfaenger
			// true), normal writes both false and hard writes (schwer true, anfaenger false); both
			// flags are always written so no stale value remains.
			anfaengerKIText.setColor(255, 255, 255);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIschwer(false);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIanfaenger(true);
			anfaengerKIHaken.setVisible(true);
			normalKIHaken.setVisible(false);
			hardKIHaken.setVisible(false);
			
		  }
		}
		return true;
      }
    };
	// A larger gap, 5*800/100 = 40 units, separates this group from the toggles above it.
	anfaengerKIText.setPosition(marginLeft, colorBlindText.getY()+colorBlindText.getHeight()+((5*height)/100));
	anfaengerKIText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	anfaengerKIText.setScale(0);
	scene.attachChild(anfaengerKIText);
	scene.registerTouchArea(anfaengerKIText);
	
	final float anfaengerKIHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float anfaengerKIHakenPosY = anfaengerKIText.getY()+anfaengerKIText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	anfaengerKIHaken.setPosition(anfaengerKIHakenPosX, anfaengerKIHakenPosY);
	anfaengerKIHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(anfaengerKIHaken);
	
	// Normal has no flag of its own; it is stored as both difficulty flags false.
	normalKIText = new Text(0, 0, this.mFont, getString(R.string.normalGrp), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  normalKIText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  normalKIText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < normalKIText.getX()) || (event.getX() > (normalKIText.getX() + normalKIText.getWidth())) || (event.getY() < normalKIText.getY()) || (event.getY() > (normalKIText.getY() + normalKIText.getHeight()))) {
			normalKIText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < normalKIText.getX()) || (event.getX() > (normalKIText.getX() + normalKIText.getWidth())) || (event.getY() < normalKIText.getY()) || (event.getY() > (normalKIText.getY() + normalKIText.getHeight())))) {
			normalKIText.setColor(255, 255, 255);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIschwer(false);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIanfaenger(false);
			// Exactly one of the three group markers is left visible after any selection.
			anfaengerKIHaken.setVisible(false);
			normalKIHaken.setVisible(true);
			hardKIHaken.setVisible(false);
		  }
		}
		return true;
      }
    };
	normalKIText.setPosition(marginLeft, anfaengerKIText.getY()+anfaengerKIText.getHeight()+(height/100));
	normalKIText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	normalKIText.setScale(0);
	scene.attachChild(normalKIText);
	scene.registerTouchArea(normalKIText);
	
	final float normalKIHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float normalKIHakenPosY = normalKIText.getY()+normalKIText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	normalKIHaken.setPosition(normalKIHakenPosX, normalKIHakenPosY);
	normalKIHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(normalKIHaken);
	
	// Last row of the difficulty group; the same two-flag encoding applies.
	hardKIText = new Text(0, 0, this.mFont, getString(R.string.hardGrp), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  hardKIText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  hardKIText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < hardKIText.getX()) || (event.getX() > (hardKIText.getX() + hardKIText.getWidth())) || (event.getY() < hardKIText.getY()) || (event.getY() > (hardKIText.getY() + hardKIText.getHeight()))) {
			hardKIText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < hardKIText.getX()) || (event.getX() > (hardKIText.getX() + hardKIText.getWidth())) || (event.getY() < hardKIText.getY()) || (event.getY() > (hardKIText.getY() + hardKIText.getHeight())))) {
			hardKIText.setColor(255, 255, 255);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIschwer(true);
			((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setKIanfaenger(false);
			anfaengerKIHaken.setVisible(false);
			normalKIHaken.setVisible(false);
			hardKIHaken.setVisible(true);
		  }
		}
		return true;
      }
    };
	hardKIText.setPosition(marginLeft, normalKIText.getY()+normalKIText.getHeight()+(height/100));
	hardKIText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	hardKIText.setScale(0);
	scene.attachChild(hardKIText);
	scene.registerTouchArea(hardKIText);
	
	// Same x and centring rule as the other markers, written inline instead of through locals.
	hardKIHaken.setPosition(marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100), hardKIText.getY()+hardKIText.getHeight()/2-mHakenTextureRegion.getHeight()/2);
	hardKIHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(hardKIHaken);
	
	// The next two rows form a two-way choice backed by the single isAndererModus flag: false
	// selects the individual row, true the shared row.
	final Sprite individuelleStufenHaken = new Sprite(0, 0, this.mHakenTextureRegion);


	final Sprite gemeinsameStufenHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	individuelleStufenHaken.setVisible(false);
	gemeinsameStufenHaken.setVisible(false);

	// Tapping this row only writes and swaps markers when the flag is currently true; tapping the
	// row that is already selected changes nothing.
	individuelleStufenText = new Text(0, 0, this.mFont, getString(R.string.individualmodus), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  individuelleStufenText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  individuelleStufenText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < individuelleStufenText.getX()) || (event.getX() > (individuelleStufenText.getX() + individuelleStufenText.getWidth())) || (event.getY() < individuelleStufenText.getY()) || (event.getY() > (individuelleStufenText.getY() + individuelleStufenText.getHeight()))) {
			individuelleStufenText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < individuelleStufenText.getX()) || (event.getX() > (individuelleStufenText.getX() + individuelleStufenText.getWidth())) || (event.getY() < individuelleStufenText.getY()) || (event.getY() > (individuelleStufenText.getY() + individuelleStufenText.getHeight())))) {
			individuelleStufenText.setColor(255, 255, 255);
			// The guard skips a redundant write when this option is already active.
			if (((XTreme10Application) getApplication()).getDataBase().isAndererModus()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setAndererModus(false);
			  gemeinsameStufenHaken.setVisible(false);
			  individuelleStufenHaken.setVisible(true);
			}
		  }
		}
		return true;
      }
    };
	// Another 40-unit gap marks the start of the Stufen group.
	individuelleStufenText.setPosition(marginLeft, hardKIText.getY()+hardKIText.getHeight()+((5*height)/100));
	individuelleStufenText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	individuelleStufenText.setScale(0);
	scene.attachChild(individuelleStufenText);
	scene.registerTouchArea(individuelleStufenText);
	
	final float individuelleStufenHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float individuelleStufenHakenPosY = individuelleStufenText.getY()+individuelleStufenText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	individuelleStufenHaken.setPosition(individuelleStufenHakenPosX, individuelleStufenHakenPosY);
	individuelleStufenHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(individuelleStufenHaken);
	
	// Mirror of the row above: only acts when the flag is currently false.
	gemeinsameStufenText = new Text(0, 0, this.mFont, getString(R.string.gemeinsameStufen), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  gemeinsameStufenText.setColor(255, 255, 255);
		  return true;
	    }
		if (event.isActionDown()) {
		  gemeinsameStufenText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
	      if ((event.getX() < gemeinsameStufenText.getX()) || (event.getX() > (gemeinsameStufenText.getX() + gemeinsameStufenText.getWidth())) || (event.getY() < gemeinsameStufenText.getY()) || (event.getY() > (gemeinsameStufenText.getY() + gemeinsameStufenText.getHeight()))) {
			gemeinsameStufenText.setColor(255, 255, 255);
	      }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < gemeinsameStufenText.getX()) || (event.getX() > (gemeinsameStufenText.getX() + gemeinsameStufenText.getWidth())) || (event.getY() < gemeinsameStufenText.getY()) || (event.getY() > (gemeinsameStufenText.getY() + gemeinsameStufenText.getHeight())))) {
			gemeinsameStufenText.setColor(255, 255, 255);
			// The negated check means a second tap on the already selected row does nothing.
			if (!((XTreme10Application) getApplication()).getDataBase().isAndererModus()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setAndererModus(true);
			  individuelleStufenHaken.setVisible(false);
			  gemeinsameStufenHaken.setVisible(true);
			}
	      }
		}
		return true;
      }
    };
	// Placed 8 units below the individual row, like the other rows within a group.
	gemeinsameStufenText.setPosition(marginLeft, individuelleStufenText.getY()+individuelleStufenText.getHeight()+(height/100));
	gemeinsameStufenText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	gemeinsameStufenText.setScale(0);
	scene.attachChild(gemeinsameStufenText);
	scene.registerTouchArea(gemeinsameStufenText);
	
	final float gemeinsameStufenHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float gemeinsameStufenHakenPosY = gemeinsameStufenText.getY()+gemeinsameStufenText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	gemeinsameStufenHaken.setPosition(gemeinsameStufenHakenPosX, gemeinsameStufenHakenPosY);
	gemeinsameStufenHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(gemeinsameStufenHaken);
	
	// Final two-way choice, backed by isNormaleGeschwindigkeit: true selects the normal row, false
	// the fast row.
	final Sprite normalGSHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	final Sprite schnellGSHaken = new Sprite(0, 0, this.mHakenTextureRegion);
	normalGSHaken.setVisible(false);
	schnellGSHaken.setVisible(false);
	// Writes only when switching away from fast, like the Stufen rows.
	normaleGeschwindigkeitText = new Text(0, 0, this.mFont, getString(R.string.normalGeschwindigkiet), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    if (event.isActionCancel()) {
		  normaleGeschwindigkeitText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  normaleGeschwindigkeitText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < normaleGeschwindigkeitText.getX()) || (event.getX() > (normaleGeschwindigkeitText.getX() + normaleGeschwindigkeitText.getWidth())) || (event.getY() < normaleGeschwindigkeitText.getY()) || (event.getY() > (normaleGeschwindigkeitText.getY() + normaleGeschwindigkeitText.getHeight()))) {
			normaleGeschwindigkeitText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < normaleGeschwindigkeitText.getX()) || (event.getX() > (normaleGeschwindigkeitText.getX() + normaleGeschwindigkeitText.getWidth())) || (event.getY() < normaleGeschwindigkeitText.getY()) || (event.getY() > (normaleGeschwindigkeitText.getY() + normaleGeschwindigkeitText.getHeight())))) {
			normaleGeschwindigkeitText.setColor(255, 255, 255);
			// Skips the write and the marker swap when normal speed is already stored.
			if (!((XTreme10Application) getApplication()).getDataBase().isNormaleGeschwindigkeit()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setNormaleGeschwindigkeit(true);
			  normalGSHaken.setVisible(true);
			  schnellGSHaken.setVisible(false);
			}
		  }
		}
		return true;
	  }
	};
	// A 40-unit gap again separates this group from the previous one.
	normaleGeschwindigkeitText.setPosition(marginLeft, gemeinsameStufenText.getY()+gemeinsameStufenText.getHeight()+((5*height)/100));
	normaleGeschwindigkeitText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	normaleGeschwindigkeitText.setScale(0);
	scene.attachChild(normaleGeschwindigkeitText);
	scene.registerTouchArea(normaleGeschwindigkeitText);
	
	final float normalGSHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float normalGSHakenPosY = normaleGeschwindigkeitText.getY()+normaleGeschwindigkeitText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	normalGSHaken.setPosition(normalGSHakenPosX, normalGSHakenPosY);
	normalGSHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(normalGSHaken);
	
	// The last row; its slide-in modifier carries the listener that finally shows all markers.
	schnelleGeschwindigkeitText = new Text(0, 0, this.mFont, getString(R.string.schnelleGeschwindigkeit), HorizontalAlign.CENTER) {
	  @Override
	  public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.isActionCancel()) {
		  schnelleGeschwindigkeitText.setColor(255, 255, 255);
		  return true;
		}
		if (event.isActionDown()) {
		  schnelleGeschwindigkeitText.setColor(0, 0, 0);
		}
		if (event.isActionMove()) {
		  if ((event.getX() < schnelleGeschwindigkeitText.getX()) || (event.getX() > (schnelleGeschwindigkeitText.getX() + schnelleGeschwindigkeitText.getWidth())) || (event.getY() < schnelleGeschwindigkeitText.getY()) || (event.getY() > (schnelleGeschwindigkeitText.getY() + schnelleGeschwindigkeitText.getHeight()))) {
			schnelleGeschwindigkeitText.setColor(255, 255, 255);
		  }
		}
		if (event.isActionUp()) {
		  if (!((event.getX() < schnelleGeschwindigkeitText.getX()) || (event.getX() > (schnelleGeschwindigkeitText.getX() + schnelleGeschwindigkeitText.getWidth())) || (event.getY() < schnelleGeschwindigkeitText.getY()) || (event.getY() > (schnelleGeschwindigkeitText.getY() + schnelleGeschwindigkeitText.getHeight())))) {
			schnelleGeschwindigkeitText.setColor(255, 255, 255);
			// Acts only when normal speed is currently stored, so a repeat tap on this row changes
			// nothing.
			if (((XTreme10Application) getApplication()).getDataBase().isNormaleGeschwindigkeit()) {
			  ((XTreme10Application)OptionsActivity.this.getApplication()).getDataBase().setNormaleGeschwindigkeit(false);
			  normalGSHaken.setVisible(false);
			  schnellGSHaken.setVisible(true);
			}
		  }
		}
		return true;
	  }
	};
	// Positioned last, so its y depends on every row above it.
	schnelleGeschwindigkeitText.setPosition(marginLeft, normaleGeschwindigkeitText.getY()+normaleGeschwindigkeitText.getHeight()+(height/100));
	schnelleGeschwindigkeitText.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	schnelleGeschwindigkeitText.setScale(0);
	scene.attachChild(schnelleGeschwindigkeitText);
	scene.registerTouchArea(schnelleGeschwindigkeitText);
	
	final float schnellGSHakenPosX = marginLeft - mHakenTextureRegion.getWidth() - ((2*width)/100);
	final float schnellGSHakenPosY = schnelleGeschwindigkeitText.getY()+schnelleGeschwindigkeitText.getHeight()/2-mHakenTextureRegion.getHeight()/2;
	schnellGSHaken.setPosition(schnellGSHakenPosX, schnellGSHakenPosY);
	schnellGSHaken.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(schnellGSHaken);
	
	// The header has no touch handler and is not registered as a touch area; it is only shown and
	// animated.
	final IconAndTextSprite options = new IconAndTextSprite(mTopBackTextureRegion, mOptionsMenuTextureRegion, mFontTop, getString(R.string.options), 1, 1, 1, 1, 10);
	options.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	// Over one second the header fades from 0 to 1, grows from 0 to full size and drops from just
	// above the screen (y = −height) to y = 0.
	SequenceEntityModifier sem = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f), new ScaleModifier(1f, 0f, 1f), new MoveYModifier(1f, 0f - options.getHeight(), 0f)));
	// Everything else is started from this listener, so the rows begin moving only after the
	// header has settled.
	sem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
      @Override
      public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
      @Override
      public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    	// The toggle rows and the Stufen rows enter from the left, starting one label width
    	// off-screen so they are hidden at the start, and stop at marginLeft = 81.
    	vibrationText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - vibrationText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
        jokerText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - jokerText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
		skipText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - skipText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
		colorBlindText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - colorBlindText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
		// The difficulty rows and the speed rows enter from the right edge at x = 480, so the
		// groups alternate in direction.
		anfaengerKIText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, marginLeft), new ScaleModifier(1f, 0f, 1f))));
		normalKIText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, marginLeft), new ScaleModifier(1f, 0f, 1f))));
		hardKIText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, marginLeft), new ScaleModifier(1f, 0f, 1f))));
		individuelleStufenText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - individuelleStufenText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
		gemeinsameStufenText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, 0f - gemeinsameStufenText.getWidth(), marginLeft), new ScaleModifier(1f, 0f, 1f))));
		normaleGeschwindigkeitText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, marginLeft), new ScaleModifier(1f, 0f, 1f))));
		// A separate local modifier for the last row, needed because a listener is attached to it
		// before it is registered.
		SequenceEntityModifier sem = new SequenceEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, width, marginLeft), new ScaleModifier(1f, 0f, 1f)));
		// Nach dem Einfliegen der letzten Zeile die Haken gemäß den gespeicherten Einstellungen anzeigen
		sem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
          @Override
          public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
          @Override
          public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            // Runs once the last row has arrived. Every row uses the same one-second length and
            // starts on the same frame, so the markers appear together with the finished layout.
            if (((XTreme10Application) getApplication()).getDataBase().isVibrationEnabled()) {
      		  vibrationHaken.setVisible(true);
      		  vibrationDeaktiviert.setVisible(false);
      		} else {
      		  vibrationHaken.setVisible(false);
      		  vibrationDeaktiviert.setVisible(true);
      		}
            if (((XTreme10Application) getApplication()).getDataBase().isWithJoker()) {
      		  jokerHaken.setVisible(true);
      		  jokerDeaktiviert.setVisible(false);
      		} else {
      		  jokerHaken.setVisible(false);
      		  jokerDeaktiviert.setVisible(true);
      		}
            if (((XTreme10Application) getApplication()).getDataBase().isWithSkipcards()) {
       		  skipHaken.setVisible(true);
       		  skipDeaktiviert.setVisible(false);
       		} else {
       		  skipHaken.setVisible(false);
       		  skipDeaktiviert.setVisible(true);
       		}
            
            // The three checks map the two flags back onto one marker: anfaenger true shows
            // beginner, schwer true shows hard and overrides if both are true, and both false
            // shows normal.
            if (((XTreme10Application) getApplication()).getDataBase().isKIanfaenger()) {
     		  anfaengerKIHaken.setVisible(true);
     		  normalKIHaken.setVisible(false);
     		  hardKIHaken.setVisible(false);
     		}
            
            if (((XTreme10Application) getApplication()).getDataBase().isKIschwer()) {
       		  anfaengerKIHaken.setVisible(false);
       		  normalKIHaken.setVisible(false);
       		  hardKIHaken.setVisible(true);
       		}
            
            // Covers the normal level, which has no flag of its own.
            if (!((XTreme10Application) getApplication()).getDataBase().isKIanfaenger() && !((XTreme10Application) getApplication()).getDataBase().isKIschwer()) {
       		  anfaengerKIHaken.setVisible(false);
       		  normalKIHaken.setVisible(true);
       		  hardKIHaken.setVisible(false);
       		}
            
            // True shows the shared-Stufen marker, false the individual one, matching how the two
            // rows write the flag.
            if (((XTreme10Application) getApplication()).getDataBase().isAndererModus()) {
        	  gemeinsameStufenHaken.setVisible(true);
        	  individuelleStufenHaken.setVisible(false);
        	} else {
        	  gemeinsameStufenHaken.setVisible(false);
        	  individuelleStufenHaken.setVisible(true);
        	}
            if (((XTreme10Application) getApplication()).getDataBase().isNormaleGeschwindigkeit()) {
          	  normalGSHaken.setVisible(true);	
          	  schnellGSHaken.setVisible(false);
          	} else {
          	  normalGSHaken.setVisible(false);
          	  schnellGSHaken.setVisible(true);
          	}
            // Read from the same preferences file and key the color-blind row writes, with the
            // same false default.
            SharedPreferences settings = getSharedPreferences("XT10Pref", MODE_PRIVATE);
	  	    if (settings.getBoolean("forColorBlind", false)) {
	  	      colorBlindHaken.setVisible(true);
	  		  colorBlindDeaktiviert.setVisible(false);
	  		} else {
	  		  colorBlindHaken.setVisible(false);
	  		  colorBlindDeaktiviert.setVisible(true);
	  		}
          }
    	});
    	// Registering the last row's modifier here, after its listener was added, ensures the
    	// marker refresh fires at the end of this row's slide.
    	schnelleGeschwindigkeitText.registerEntityModifier(sem);  
      }
    });
    // Centres the header horizontally; for example a 300-wide header sits at 240 − 150 = 90. The
    // −300 start keeps it off-screen until the modifier's first step sets y to −height.
    options.setPosition((width/2) - (options.getWidth()/2f), -300);
    // Registering the modifier starts the whole chain: header, then rows, then markers.
    options.registerEntityModifier(sem);
	scene.attachChild(options);
	
	// Binding keeps sending a gesture's move and up events to the area that got the down event,
	// which the row handlers rely on to clear their highlight when the finger slides off.
	scene.setTouchAreaBindingEnabled(true);

	return scene;
  }

  /**
   * These lifecycle overrides only call the superclass, which pauses and resumes the engine.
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

  /**
   * LayoutGameActivity inflates this layout and looks up the render surface by the id returned
   * below; both must exist in the resources.
   */
  @Override
  protected int getLayoutID() {
	return R.layout.main;
  }

  /**
   * The view with this id in R.layout.main becomes the engine's drawing surface.
   */
  @Override
  protected int getRenderSurfaceViewID() {
	return R.id.game_rendersurfaceview;
  }

  /**
   * Posts the Toast with runOnUiThread, because a Toast must be shown from the Android UI thread
   * while this method is called from a touch handler.
   */
  protected void toast(final String pMessage) {
	this.runOnUiThread(new Runnable() {
	  @Override
	  public void run() {
		Toast.makeText(OptionsActivity.this, pMessage, Toast.LENGTH_SHORT).show();
	  }
	});
  }

  @Override
  public void onStart() {
    super.onStart();
  }
  
  /**
   * Forwards only; no resources are released here.
   */
  @Override
  public void onStop() {
    super.onStop();
  }
}
